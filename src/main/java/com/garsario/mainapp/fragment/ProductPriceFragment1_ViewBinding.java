/*
 * Finds the no-data view, the list and the refresh layout by their ids and puts them into the
 * fragment's fields, then sets those fields to null again on unbind. The fragment calls unbind
 * from onDestroyView.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ProductPriceFragment1_ViewBinding implements Unbinder {
  private ProductPriceFragment1 target;

  public ProductPriceFragment1_ViewBinding(ProductPriceFragment1 target, View source) {
    this.target = target;

    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.rcIndex = Utils.findRequiredViewAsType(source, R.id.rc_index, "field 'rcIndex'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductPriceFragment1 target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.rcIndex = null;
    target.productRefresh = null;
  }
}
