/*
 * Binds the views of MeetingRecentDetailActivity to its fields and sends clicks on five of them to
 * its onViewClicked method. The constructor looks up each view by id under the source view, casts
 * it to the field's type and stores it on the target. The five clickable views are also kept in
 * the view7f... fields so that unbind can detach their listeners. unbind may be called only once,
 * and after it every bound field on the activity is null again.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.garsario.mainapp.view.MyScrollView;

public class MeetingRecentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only from construction until unbind. A null value marks the binding as
   * already cleared.
   */
  private MeetingRecentDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other four view fields below do
   * the same for their own views.
   */
  private View view7f09049b;

  private View view7f0900ff;

  private View view7f0904b8;

  private View view7f090266;

  private View view7f09043d;

  /**
   * Searches from the activity window's decor view. setContentView must already have run, or the
   * required lookups below throw.
   */
  public MeetingRecentDetailActivity_ViewBinding(MeetingRecentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A view missing from source makes Utils throw IllegalStateException,
   * and a view of another class fails the cast. The quoted description strings are used only in
   * those error messages.
   */
  public MeetingRecentDetailActivity_ViewBinding(final MeetingRecentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up untyped and then cast. That lets
    // the same reference be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f09049b = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap gives one onViewClicked call. All five listeners call the same
    // method, which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    view7f09043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivTopicTitle = Utils.findRequiredViewAsType(source, R.id.iv_topic_title, "field 'ivTopicTitle'", ImageView.class);
    target.topicDay = Utils.findRequiredViewAsType(source, R.id.topic_day, "field 'topicDay'", TextView.class);
    target.topicShi = Utils.findRequiredViewAsType(source, R.id.topic_shi, "field 'topicShi'", TextView.class);
    target.topicFen = Utils.findRequiredViewAsType(source, R.id.topic_fen, "field 'topicFen'", TextView.class);
    target.topicMiao = Utils.findRequiredViewAsType(source, R.id.topic_miao, "field 'topicMiao'", TextView.class);
    target.ivTopicHot = Utils.findRequiredViewAsType(source, R.id.iv_topic_hot, "field 'ivTopicHot'", ImageView.class);
    target.ivTopicFf = Utils.findRequiredViewAsType(source, R.id.iv_topic_ff, "field 'ivTopicFf'", ImageView.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", TextView.class);
    target.topicAdress = Utils.findRequiredViewAsType(source, R.id.topic_adress, "field 'topicAdress'", TextView.class);
    target.topicTimes = Utils.findRequiredViewAsType(source, R.id.topic_times, "field 'topicTimes'", TextView.class);
    target.meetingRecentTop = Utils.findRequiredViewAsType(source, R.id.meeting_recent_top, "field 'meetingRecentTop'", LinearLayout.class);
    target.meetingafterIv = Utils.findRequiredViewAsType(source, R.id.meetingafter_iv, "field 'meetingafterIv'", ImageView.class);
    target.meetingafterTitle = Utils.findRequiredViewAsType(source, R.id.meetingafter_title, "field 'meetingafterTitle'", TextView.class);
    target.meetingafterZiliao = Utils.findRequiredViewAsType(source, R.id.meetingafter_ziliao, "field 'meetingafterZiliao'", TextView.class);
    target.meetingafterDinggou = Utils.findRequiredViewAsType(source, R.id.meetingafter_dinggou, "field 'meetingafterDinggou'", TextView.class);
    target.meetingafterTop = Utils.findRequiredViewAsType(source, R.id.meetingafter_top, "field 'meetingafterTop'", LinearLayout.class);
    target.rcHezuo = Utils.findRequiredViewAsType(source, R.id.rc_hezuo, "field 'rcHezuo'", RecyclerView.class);
    // The field named title is bound as a RecyclerView, so the view at this id must be a
    // RecyclerView or the cast fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RecyclerView.class);
    target.rcXiangxun = Utils.findRequiredViewAsType(source, R.id.rc_xiangxun, "field 'rcXiangxun'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.topic_hotel_detail, "field 'topicHotelDetail' and method 'onViewClicked'");
    target.topicHotelDetail = Utils.castView(view, R.id.topic_hotel_detail, "field 'topicHotelDetail'", TextView.class);
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvHotelAdress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_adress, "field 'tvHotelAdress'", TextView.class);
    target.ivm = Utils.findRequiredViewAsType(source, R.id.ivm, "field 'ivm'", LinearLayout.class);
    target.tvHotelPhone = Utils.findRequiredViewAsType(source, R.id.tv_hotel_phone, "field 'tvHotelPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meeting_enroller_more, "field 'meetingEnrollerMore' and method 'onViewClicked'");
    target.meetingEnrollerMore = Utils.castView(view, R.id.meeting_enroller_more, "field 'meetingEnrollerMore'", TextView.class);
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.noDataBaoming = Utils.findRequiredViewAsType(source, R.id.no_data_baoming, "field 'noDataBaoming'", RelativeLayout.class);
    target.rcBaoming = Utils.findRequiredViewAsType(source, R.id.rc_baoming, "field 'rcBaoming'", RecyclerView.class);
    target.mettingInit = Utils.findRequiredViewAsType(source, R.id.metting_init, "field 'mettingInit'", LinearLayout.class);
    // The cast requires the layout to declare MyScrollView, or a subclass of it, at this id.
    target.scrollMeeting = Utils.findRequiredViewAsType(source, R.id.scroll_meeting, "field 'scrollMeeting'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.coomit, "field 'coomit' and method 'onViewClicked'");
    target.coomit = Utils.castView(view, R.id.coomit, "field 'coomit'", TextView.class);
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.hotelMode = Utils.findRequiredViewAsType(source, R.id.hotel_mode, "field 'hotelMode'", LinearLayout.class);
    target.baomingMode = Utils.findRequiredViewAsType(source, R.id.baoming_mode, "field 'baomingMode'", LinearLayout.class);
    target.daojishi = Utils.findRequiredViewAsType(source, R.id.daojishi, "field 'daojishi'", LinearLayout.class);
    target.tvHqSee = Utils.findRequiredViewAsType(source, R.id.tv_hq_see, "field 'tvHqSee'", TextView.class);
    target.tvHhSee = Utils.findRequiredViewAsType(source, R.id.tv_hh_see, "field 'tvHhSee'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target and then clears it, so a second call finds null and throws instead of running
    // the body again.
    MeetingRecentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, in the same set that the constructor
    // assigned.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.shareBtn = null;
    target.ivTopicTitle = null;
    target.topicDay = null;
    target.topicShi = null;
    target.topicFen = null;
    target.topicMiao = null;
    target.ivTopicHot = null;
    target.ivTopicFf = null;
    target.topicTitle = null;
    target.topicAdress = null;
    target.topicTimes = null;
    target.meetingRecentTop = null;
    target.meetingafterIv = null;
    target.meetingafterTitle = null;
    target.meetingafterZiliao = null;
    target.meetingafterDinggou = null;
    target.meetingafterTop = null;
    target.rcHezuo = null;
    target.title = null;
    target.rcXiangxun = null;
    target.topicHotelDetail = null;
    target.tvHotelName = null;
    target.tvHotelAdress = null;
    target.ivm = null;
    target.tvHotelPhone = null;
    target.meetingEnrollerMore = null;
    target.noDataBaoming = null;
    target.rcBaoming = null;
    target.mettingInit = null;
    target.scrollMeeting = null;
    target.coomit = null;
    target.hotelMode = null;
    target.baomingMode = null;
    target.daojishi = null;
    target.tvHqSee = null;
    target.tvHhSee = null;

    // The constructor always assigns these five fields before it returns, so they are non-null
    // here. Clearing each listener removes the anonymous listener's reference to the activity.
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09043d.setOnClickListener(null);
    view7f09043d = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
  }
}
