/*
 * Binds HotelDetailActivity's sixteen annotated views to its fields. Clicks on three of them (the
 * back button, the introduction toggle and the phone row) are routed to the activity's
 * onViewClicked. The constructor finds each view by id under a root view, casts it to the field's
 * type and assigns it. For the three clickable views it also keeps its own reference and sets a
 * debouncing listener. unbind, allowed only once, nulls every field and removes those three
 * listeners.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.youth.banner.Banner;

public class HotelDetailActivity_ViewBinding implements Unbinder {
  private HotelDetailActivity target;

  private View titleBarBackBtnView;

  private View hotelMoreJieshaoView;

  private View hotelPhoneView;

  @UiThread
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target) {
    // Binds against the window's decor view. The activity must have called setContentView first;
    // the activity binds right after setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailActivity_ViewBinding(final HotelDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id under source makes findRequiredView throw. The quoted text names the field and
    // click method in that error.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    // The reference is kept so unbind can detach the listener after the activity's field is
    // cleared.
    titleBarBackBtnView = view;
    // doClick forwards the clicked view, so onViewClicked can tell the three sources apart by id;
    // the debouncing base filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.topAdViewPager = Utils.findRequiredViewAsType(source, R.id.topAdViewPager, "field 'topAdViewPager'", Banner.class);
    target.ivTopicHot = Utils.findRequiredViewAsType(source, R.id.iv_topic_hot, "field 'ivTopicHot'", ImageView.class);
    target.ivTopicFf = Utils.findRequiredViewAsType(source, R.id.iv_topic_ff, "field 'ivTopicFf'", ImageView.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", TextView.class);
    target.topicAdress = Utils.findRequiredViewAsType(source, R.id.topic_adress, "field 'topicAdress'", TextView.class);
    target.topicTimes = Utils.findRequiredViewAsType(source, R.id.topic_times, "field 'topicTimes'", TextView.class);
    target.hotelJieshao = Utils.findRequiredViewAsType(source, R.id.hotel_jieshao, "field 'hotelJieshao'", TextView.class);
    // The introduction toggle is bound both as a TextView field and as a click source, because
    // onViewClicked rewrites its text and icon.
    view = Utils.findRequiredView(source, R.id.hotel_more_jieshao, "field 'hotelMoreJieshao' and method 'onViewClicked'");
    target.hotelMoreJieshao = Utils.castView(view, R.id.hotel_more_jieshao, "field 'hotelMoreJieshao'", TextView.class);
    hotelMoreJieshaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotelTitle = Utils.findRequiredViewAsType(source, R.id.hotel_title, "field 'hotelTitle'", TextView.class);
    target.rcPrice = Utils.findRequiredViewAsType(source, R.id.rc_price, "field 'rcPrice'", RecyclerView.class);
    target.hotelBeizhu = Utils.findRequiredViewAsType(source, R.id.hotel_beizhu, "field 'hotelBeizhu'", TextView.class);
    target.hotelAdress = Utils.findRequiredViewAsType(source, R.id.hotel_adress, "field 'hotelAdress'", TextView.class);
    // The phone row is cast to LinearLayout to match the field that initData enables, disables and
    // recolors.
    view = Utils.findRequiredView(source, R.id.hotel_phone, "field 'hotelPhone' and method 'onViewClicked'");
    target.hotelPhone = Utils.castView(view, R.id.hotel_phone, "field 'hotelPhone'", LinearLayout.class);
    hotelPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price section container, whose visibility initData switches according to whether the
    // response has a hotel list.
    target.hotelMore = Utils.findRequiredViewAsType(source, R.id.hotel_more_, "field 'hotelMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailActivity target = this.target;
    // A repeated unbind throws. The target is held in a local so its fields can be nulled after
    // this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.topAdViewPager = null;
    target.ivTopicHot = null;
    target.ivTopicFf = null;
    target.topicTitle = null;
    target.topicAdress = null;
    target.topicTimes = null;
    target.hotelJieshao = null;
    target.hotelMoreJieshao = null;
    target.hotelTitle = null;
    target.rcPrice = null;
    target.hotelBeizhu = null;
    target.hotelAdress = null;
    target.hotelPhone = null;
    target.hotelMore = null;

    // Removing the listeners drops the anonymous listeners that reference the activity, then the
    // kept view references are cleared.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    hotelMoreJieshaoView.setOnClickListener(null);
    hotelMoreJieshaoView = null;
    hotelPhoneView.setOnClickListener(null);
    hotelPhoneView = null;
  }
}
