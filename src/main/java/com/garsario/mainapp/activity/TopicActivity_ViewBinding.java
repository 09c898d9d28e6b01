/*
 * Connects TopicActivity's view fields to the views in its layout and forwards clicks on five of
 * them to onViewClicked. The constructor looks up each view by id under the source view and fails
 * if one is missing or has the wrong type. It keeps the clickable views so that unbind can detach
 * their listeners. unbind clears the activity's fields and listeners, and may run only once per
 * binding.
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

public class TopicActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private TopicActivity target;

  /**
   * Clickable views, kept only so that unbind can remove their listeners.
   */
  private View titleBarBackBtnView;
  private View tvMeetingBeforView;
  private View ivMeetingZhushouView;
  private View tvTimeView;
  private View tvRecentView;

  public TopicActivity_ViewBinding(TopicActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // one of these ids breaks binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the one
    // in progress, and then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_meeting_befor, "field 'tvMeetingBefor' and method 'onViewClicked'");
    target.tvMeetingBefor = Utils.castView(view, R.id.tv_meeting_befor, "field 'tvMeetingBefor'", TextView.class);
    tvMeetingBeforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcMeeting = Utils.findRequiredViewAsType(source, R.id.rc_meeting, "field 'rcMeeting'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_meeting_zhushou, "field 'ivMeetingZhushou' and method 'onViewClicked'");
    target.ivMeetingZhushou = Utils.castView(view, R.id.iv_meeting_zhushou, "field 'ivMeetingZhushou'", ImageView.class);
    ivMeetingZhushouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recent, "field 'tvRecent' and method 'onViewClicked'");
    target.tvRecent = Utils.castView(view, R.id.tv_recent, "field 'tvRecent'", TextView.class);
    tvRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicActivity target = this.target;
    // A second unbind throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.tvMeetingBefor = null;
    target.rcMeeting = null;
    target.productRefresh = null;
    target.ivMeetingZhushou = null;
    target.noData = null;
    target.tvTime = null;
    target.tvRecent = null;

    // Removing the listeners stops the views from holding references back to the activity.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    tvMeetingBeforView.setOnClickListener(null);
    tvMeetingBeforView = null;
    ivMeetingZhushouView.setOnClickListener(null);
    ivMeetingZhushouView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvRecentView.setOnClickListener(null);
    tvRecentView = null;
  }
}
