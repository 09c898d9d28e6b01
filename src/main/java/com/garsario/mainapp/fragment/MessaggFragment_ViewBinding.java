/*
 * Binds a MessaggFragment layout the same way: each view is found by resource id and stored in a
 * fragment field, and clicks on five views are forwarded to the fragment's onViewClicked. All
 * lookups are required, so the constructor throws on a missing id or a view of the wrong type.
 * Private references to the clickable views let unbind remove their listeners after the fragment's
 * fields are cleared, and nulling target makes a repeated unbind fail fast.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.angmarch.views.NiceSpinner;

public class MessaggFragment_ViewBinding implements Unbinder {
  private MessaggFragment target;

  /**
   * Kept separately from the fragment's fields, which unbind nulls before it detaches listeners
   * from these views.
   */
  private View noMsgTipsLayoutView;
  private View tvManagerView;
  private View tvReadView;
  private View tvDeletView;
  private View msgGoToLoginView;

  public MessaggFragment_ViewBinding(final MessaggFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: found without a type, cast to the field's type, stored
    // above, then given a listener.
    View view;
    // The spinner and tab layout are plain lookups with no listener, so unbind only has to null
    // their fields.
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.mTabTitle, "field 'mTabTitle'", TabLayout.class);
    // The description string only feeds the exception message raised if this id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.noMsgTipsLayout, "field 'noMsgTipsLayout' and method 'onViewClicked'");
    target.noMsgTipsLayout = Utils.castView(view, R.id.noMsgTipsLayout, "field 'noMsgTipsLayout'", RelativeLayout.class);
    noMsgTipsLayoutView = view;
    // Rapid repeat clicks are ignored until the pending one has been handled; all five listeners
    // share onViewClicked, which must branch on the clicked view.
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
    // cbAll is requested as a CheckBox here, so a layout whose cb_all is a plain TextView fails
    // this cast.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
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
 }

  @Override
  public void unbind() {
    MessaggFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view hierarchy without keeping those views
    // reachable.
    target.niceSpinner = null;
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

    // Each anonymous listener holds target, so detaching them keeps the views from referencing the
    // fragment after release.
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
