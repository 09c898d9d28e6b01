/*
 * Connects MoreRecentMeetingActivity's five annotated fields to views in its layout, and sends
 * clicks on the back button and the title to the activity's onViewClicked through debounced
 * listeners. The two clickable views are kept here so unbind can later detach their listeners
 * after nulling the activity's fields. unbind may run only once.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MoreRecentMeetingActivity_ViewBinding implements Unbinder {
  private MoreRecentMeetingActivity target;

  private View titleBarBackBtnClickView;

  private View titleBarNameClickView;

  /**
   * Looks views up under the window's decor view, so this must run after setContentView, as
   * ButterKnife.bind in onCreate does.
   */
  public MoreRecentMeetingActivity_ViewBinding(MoreRecentMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreRecentMeetingActivity_ViewBinding(final MoreRecentMeetingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    titleBarNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, refresh layout and empty-state view are required but have no click handling.
    target.rcMeetingTitle = Utils.findRequiredViewAsType(source, R.id.rc_meeting_title, "field 'rcMeetingTitle'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MoreRecentMeetingActivity target = this.target;
    // Throws on a repeat call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.rcMeetingTitle = null;
    target.productRefresh = null;
    target.noData = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    titleBarBackBtnClickView.setOnClickListener(null);
    titleBarBackBtnClickView = null;
    titleBarNameClickView.setOnClickListener(null);
    titleBarNameClickView = null;
  }
}
