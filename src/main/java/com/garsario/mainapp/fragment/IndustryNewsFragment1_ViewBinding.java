/*
 * Binds three views of IndustryNewsFragment1 (the empty-state layout, the list and the
 * pull-to-refresh layout) by id from the given view. Each view's type is checked and binding fails
 * if one is missing; unbind nulls the fields again.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class IndustryNewsFragment1_ViewBinding implements Unbinder {
  private IndustryNewsFragment1 target;

  public IndustryNewsFragment1_ViewBinding(IndustryNewsFragment1 target, View source) {
    this.target = target;

    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.rcIndex = Utils.findRequiredViewAsType(source, R.id.rc_index, "field 'rcIndex'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndustryNewsFragment1 target = this.target;
    // unbind works only once, because the first call nulls target and a second call then throws;
    // the local copy lets the fields still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.rcIndex = null;
    target.productRefresh = null;
  }
}
