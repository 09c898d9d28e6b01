/*
 * Binds a MessageFragment's fields to views found by id under a root view, using ButterKnife's
 * helpers, and sends clicks on twelve of those views to the fragment's single onClick(View)
 * handler. The constructor does every lookup, cast and listener install in one pass, so the
 * fragment's fields are usable as soon as it returns. A layout id that is missing or of the wrong
 * class makes construction fail. Each clickable view is also kept in a private field here, so
 * unbind() can detach its listener after the fragment's own fields are cleared, and unbind() may
 * run only once per binding.
 */
package com.garsario.mainapp.fragment;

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
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null value is how a second unbind() call is
   * detected.
   */
  private MessageFragment target;

  /**
   * Kept beside the fragment's own field so unbind() can still remove the listener after
   * target.tvManager has been nulled; the other *View fields below follow the same rule, one per
   * view that has a click listener.
   */
  private View tvManagerView;

  private View messzgeSystemView;

  private View messzgeAdverttsingView;

  private View messzgeWebimView;

  private View messzgeCollegeView;

  private View mssagetxtAllView;

  private View mssageTxtUnreadView;

  private View tvReadView;

  private View tvDeletView;

  private View hyTopView;

  private View noMsgTipsLayoutView;

  private View msgGoToLoginView;

  /**
   * source must be a root whose hierarchy holds every id listed below. findRequiredView and
   * castView throw IllegalStateException naming the field, and the method for clickable views,
   * when an id is absent or the view is not of the expected class, so a layout change that drops
   * or retypes any of these views fails here instead of later with a null field.
   */
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while that view is cast for the
    // fragment field, saved for unbind(), and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    tvManagerView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread after the previous one, so a rapid double tap reaches onClick once. Every clickable
    // view here calls the same target.onClick, which has to tell them apart from the View
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messzge_system, "field 'messzgeSystem' and method 'onClick'");
    target.messzgeSystem = Utils.castView(view, R.id.messzge_system, "field 'messzgeSystem'", TextView.class);
    messzgeSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messzge_adverttsing, "field 'messzgeAdverttsing' and method 'onClick'");
    target.messzgeAdverttsing = Utils.castView(view, R.id.messzge_adverttsing, "field 'messzgeAdverttsing'", TextView.class);
    messzgeAdverttsingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messzge_webim, "field 'messzgeWebim' and method 'onClick'");
    target.messzgeWebim = Utils.castView(view, R.id.messzge_webim, "field 'messzgeWebim'", TextView.class);
    messzgeWebimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messzge_college, "field 'messzgeCollege' and method 'onClick'");
    target.messzgeCollege = Utils.castView(view, R.id.messzge_college, "field 'messzgeCollege'", TextView.class);
    messzgeCollegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view with no click handler goes through findRequiredViewAsType, which finds and casts in
    // one step and keeps no copy here, because unbind() has no listener to detach from it.
    target.messzgeSubscribe = Utils.findRequiredViewAsType(source, R.id.messzge_subscribe, "field 'messzgeSubscribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mssagetxt_all, "field 'mssagetxtAll' and method 'onClick'");
    target.mssagetxtAll = Utils.castView(view, R.id.mssagetxt_all, "field 'mssagetxtAll'", TextView.class);
    mssagetxtAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mssage_txt_unread, "field 'mssageTxtUnread' and method 'onClick'");
    target.mssageTxtUnread = Utils.castView(view, R.id.mssage_txt_unread, "field 'mssageTxtUnread'", TextView.class);
    mssageTxtUnreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list, scroll view and pull-to-refresh container are only located and cast here; no
    // adapter or listener is attached to them in this class.
    target.rcMssageTxt = Utils.findRequiredViewAsType(source, R.id.rc_mssage_txt, "field 'rcMssageTxt'", RecyclerView.class);
    target.scrollMeeting = Utils.findRequiredViewAsType(source, R.id.scroll_meeting, "field 'scrollMeeting'", MyScrollView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delet, "field 'tvDelet' and method 'onClick'");
    target.tvDelet = Utils.castView(view, R.id.tv_delet, "field 'tvDelet'", TextView.class);
    tvDeletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rManager = Utils.findRequiredViewAsType(source, R.id.r_manager, "field 'rManager'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.hy_top, "field 'hyTop' and method 'onClick'");
    target.hyTop = Utils.castView(view, R.id.hy_top, "field 'hyTop'", ImageView.class);
    hyTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A whole RelativeLayout, not just a text view, takes a click here and forwards it to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.noMsgTipsLayout, "field 'noMsgTipsLayout' and method 'onClick'");
    target.noMsgTipsLayout = Utils.castView(view, R.id.noMsgTipsLayout, "field 'noMsgTipsLayout'", RelativeLayout.class);
    noMsgTipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgGoToLogin, "field 'msgGoToLogin' and method 'onClick'");
    target.msgGoToLogin = Utils.castView(view, R.id.msgGoToLogin, "field 'msgGoToLogin'", TextView.class);
    msgGoToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msgNotLoginLayout = Utils.findRequiredViewAsType(source, R.id.msgNotLoginLayout, "field 'msgNotLoginLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before anything else makes a second unbind() hit
    // the null check and throw instead of clearing twice.
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the fragment from holding views it no longer shows; the
    // fragment must not read these fields after unbind() until a new binding is made.
    target.tvManager = null;
    target.messzgeSystem = null;
    target.messzgeAdverttsing = null;
    target.messzgeWebim = null;
    target.messzgeCollege = null;
    target.messzgeSubscribe = null;
    target.mssagetxtAll = null;
    target.mssageTxtUnread = null;
    target.rcMssageTxt = null;
    target.scrollMeeting = null;
    target.productRefresh = null;
    target.cbAll = null;
    target.tvSelect = null;
    target.tvRead = null;
    target.tvDelet = null;
    target.rManager = null;
    target.hyTop = null;
    target.noMsgTipsLayout = null;
    target.msgGoToLogin = null;
    target.msgNotLoginLayout = null;

    // Listeners are removed through the saved copies because the fragment's fields were cleared
    // above; each anonymous listener captures target, so leaving one attached would keep the
    // fragment reachable from the view and let it still receive onClick.
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    messzgeSystemView.setOnClickListener(null);
    messzgeSystemView = null;
    messzgeAdverttsingView.setOnClickListener(null);
    messzgeAdverttsingView = null;
    messzgeWebimView.setOnClickListener(null);
    messzgeWebimView = null;
    messzgeCollegeView.setOnClickListener(null);
    messzgeCollegeView = null;
    mssagetxtAllView.setOnClickListener(null);
    mssagetxtAllView = null;
    mssageTxtUnreadView.setOnClickListener(null);
    mssageTxtUnreadView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
    tvDeletView.setOnClickListener(null);
    tvDeletView = null;
    hyTopView.setOnClickListener(null);
    hyTopView = null;
    noMsgTipsLayoutView.setOnClickListener(null);
    noMsgTipsLayoutView = null;
    msgGoToLoginView.setOnClickListener(null);
    msgGoToLoginView = null;
  }
}
