/*
 * Links three fields of SteelPlanFragment to views in the inflated layout. The constructor finds
 * each field's view by id in source and casts it to the field's type, failing if one is absent,
 * and unbind sets the fields back to null.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class SteelPlanFragment_ViewBinding implements Unbinder {
  private SteelPlanFragment target;

  public SteelPlanFragment_ViewBinding(SteelPlanFragment target, View source) {
    this.target = target;

    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.rcSteelplan = Utils.findRequiredViewAsType(source, R.id.rc_steelplan, "field 'rcSteelplan'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SteelPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the null check above instead of touching
    // the fragment.
    this.target = null;

    target.noData = null;
    target.rcSteelplan = null;
    target.productRefresh = null;
  }
}
