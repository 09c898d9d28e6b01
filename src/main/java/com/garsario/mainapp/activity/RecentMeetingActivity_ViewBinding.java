/*
 * Links the activity's annotated fields to views in its layout and its back button to
 * onViewClicked. ButterKnife.bind(this) creates it, taking the window's decor view as the source.
 * Every lookup is required, so a missing id or a view of the wrong type throws while binding.
 * unbind sets every field to null and detaches the back button listener, and it may run only once.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class RecentMeetingActivity_ViewBinding implements Unbinder {
  private RecentMeetingActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View titleBarBackBtnView;

  @UiThread
  public RecentMeetingActivity_ViewBinding(RecentMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentMeetingActivity_ViewBinding(final RecentMeetingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.rcMeetingTitle = Utils.findRequiredViewAsType(source, R.id.rc_meeting_title, "field 'rcMeetingTitle'", RecyclerView.class);
    target.rcMeeting = Utils.findRequiredViewAsType(source, R.id.rc_meeting, "field 'rcMeeting'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentMeetingActivity target = this.target;
    // Clearing target marks the binding as spent, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.rcMeetingTitle = null;
    target.rcMeeting = null;
    target.productRefresh = null;
    target.noData = null;

    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
  }
}
