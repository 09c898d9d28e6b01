/*
 * Finds the views of a MessagesFragment layout by resource id, assigns them to the fragment's
 * fields and sends clicks on five of them to the fragment's single onViewClicked method; unbind
 * undoes all of it. Every lookup is required, so the constructor throws if the source hierarchy
 * lacks any id or holds a view of another type. The five clickable views are also kept privately
 * so unbind can detach their listeners, and a null target marks a binding already released.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.CommonTabLayout;
import com.garsario.mainapp.R;
import com.garsario.mainapp.view.materialspinner.MaterialSpinner;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  /**
   * These copies of the clickable views exist because unbind clears the fragment's fields first
   * and still needs the views afterwards to remove their listeners.
   */
  private View noMsgTipsLayoutView;
  private View tvManagerView;
  private View tvReadView;
  private View tvDeletView;
  private View msgGoToLoginView;

  public MessagesFragment_ViewBinding(final MessagesFragment target, View source) {
    this.target = target;

    // Shared slot for each clickable lookup: the view is found untyped, cast to its field type,
    // remembered, then given a listener.
    View view;
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.mTabTitle, "field 'mTabTitle'", CommonTabLayout.class);
    // The quoted description is only used to build the exception message when this id is missing.
    view = Utils.findRequiredView(source, R.id.noMsgTipsLayout, "field 'noMsgTipsLayout' and method 'onViewClicked'");
    target.noMsgTipsLayout = Utils.castView(view, R.id.noMsgTipsLayout, "field 'noMsgTipsLayout'", RelativeLayout.class);
    noMsgTipsLayoutView = view;
    // The debouncing listener drops clicks arriving before an earlier click has been handled, so a
    // fast double tap reaches onViewClicked once; the fragment tells the five sources apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reMessage = Utils.findRequiredViewAsType(source, R.id.re_message, "field 'reMessage'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbAll is looked up as a TextView, so the fragment's field type must accept a TextView.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delet, "field 'tvDelet' and method 'onViewClicked'");
    target.tvDelet = Utils.castView(view, R.id.tv_delet, "field 'tvDelet'", TextView.class);
    tvDeletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rManager = Utils.findRequiredViewAsType(source, R.id.r_manager, "field 'rManager'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.msgGoToLogin, "field 'msgGoToLogin' and method 'onViewClicked'");
    target.msgGoToLogin = Utils.castView(view, R.id.msgGoToLogin, "field 'msgGoToLogin'", TextView.class);
    msgGoToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgNotLoginLayout = Utils.findRequiredViewAsType(source, R.id.msgNotLoginLayout, "field 'msgNotLoginLayout'", LinearLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
 }

  @Override
  public void unbind() {
    MessagesFragment target = this.target;
    // A second call throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its view hierarchy without keeping those
    // views reachable.
    target.mTabTitle = null;
    target.noMsgTipsLayout = null;
    target.reMessage = null;
    target.productRefresh = null;
    target.tvManager = null;
    target.cbAll = null;
    target.tvRead = null;
    target.tvDelet = null;
    target.rManager = null;
    target.msgGoToLogin = null;
    target.msgNotLoginLayout = null;
    target.tvSelect = null;
    target.spinner = null;

    // Each listener captures target, so removing them stops the views from holding the fragment
    // once the binding is released.
    noMsgTipsLayoutView.setOnClickListener(null);
    noMsgTipsLayoutView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
    tvDeletView.setOnClickListener(null);
    tvDeletView = null;
    msgGoToLoginView.setOnClickListener(null);
    msgGoToLoginView = null;
  }
}
