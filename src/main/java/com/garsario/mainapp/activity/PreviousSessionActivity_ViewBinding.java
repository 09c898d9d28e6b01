/*
 * Connects the activity's annotated fields to views looked up in a root view, and routes clicks on
 * the back button and the year label to onViewClicked. The constructor must run after the layout
 * is set, because every lookup is required and fails if a view is missing. unbind then drops those
 * references and listeners.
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

public class PreviousSessionActivity_ViewBinding implements Unbinder {
  private PreviousSessionActivity target;

  private View titleBarBackBtnView;
  private View tvTimeView;

  @UiThread
  public PreviousSessionActivity_ViewBinding(PreviousSessionActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousSessionActivity_ViewBinding(final PreviousSessionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // Both click handlers go through DebouncingOnClickListener, which filters out repeated rapid
    // clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcLateMeeting = Utils.findRequiredViewAsType(source, R.id.rc_late_meeting, "field 'rcLateMeeting'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousSessionActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.tvTime = null;
    target.rcLateMeeting = null;
    target.productRefresh = null;
    target.noData = null;

    // The listeners are removed from the views that were kept in fields, so the views no longer
    // call back into the activity after unbinding.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
