/*
 * Connects ConferenceTopicActivity's annotated fields to views in its layout and routes clicks on
 * four views to its onViewClicked, in ButterKnife's generated binding pattern. The constructor
 * looks up each view by id, assigns the fields and keeps the clickable views. unbind later
 * detaches those views' listeners and nulls every field it set.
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

public class ConferenceTopicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ConferenceTopicActivity target;

  private View titleBarBackBtnView;

  private View tvMeetingBeforView;

  private View tvRecView;

  /**
   * The activity has no field for iv_meeting_zhushou, so this reference exists only so unbind can
   * detach that view's listener.
   */
  private View meetingAssistantView;

  public ConferenceTopicActivity_ViewBinding(ConferenceTopicActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceTopicActivity_ViewBinding(final ConferenceTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a rapid double
    // tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.rcMeetingTitle = Utils.findRequiredViewAsType(source, R.id.rc_meeting_title, "field 'rcMeetingTitle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_meeting_befor, "field 'tvMeetingBefor' and method 'onViewClicked'");
    target.tvMeetingBefor = Utils.castView(view, R.id.tv_meeting_befor, "field 'tvMeetingBefor'", TextView.class);
    tvMeetingBeforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcMeeting = Utils.findRequiredViewAsType(source, R.id.rc_meeting, "field 'rcMeeting'", RecyclerView.class);
    target.rcMeetingNews = Utils.findRequiredViewAsType(source, R.id.rc_meeting_news, "field 'rcMeetingNews'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rec, "field 'tvRec' and method 'onViewClicked'");
    target.tvRec = Utils.castView(view, R.id.tv_rec, "field 'tvRec'", TextView.class);
    tvRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_meeting_zhushou, "method 'onViewClicked'");
    meetingAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConferenceTopicActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.rcMeetingTitle = null;
    target.tvMeetingBefor = null;
    target.rcMeeting = null;
    target.rcMeetingNews = null;
    target.productRefresh = null;
    target.noData = null;
    target.tvRec = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the released activity.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    tvMeetingBeforView.setOnClickListener(null);
    tvMeetingBeforView = null;
    tvRecView.setOnClickListener(null);
    tvRecView = null;
    meetingAssistantView.setOnClickListener(null);
    meetingAssistantView = null;
  }
}
