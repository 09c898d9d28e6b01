/*
 * Connects ProductFragment1's ButterKnife fields to its layout. The constructor looks up each view
 * by ID in the given root, casts it and assigns it to the fragment, and sends clicks on
 * product_compile_tv through a debouncing listener to onViewClicked. unbind undoes all of this
 * once.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ProductFragment1_ViewBinding implements Unbinder {
  private ProductFragment1 target;

  private View productCompileView;

  public ProductFragment1_ViewBinding(final ProductFragment1 target, View source) {
    this.target = target;

    View view;
    // The error text names the field and method, so a layout without this ID fails with a clear
    // message.
    view = Utils.findRequiredView(source, R.id.product_compile_tv, "field 'productCompileTv' and method 'onViewClicked'");
    target.productCompileTv = Utils.castView(view, R.id.product_compile_tv, "field 'productCompileTv'", TextView.class);
    // Kept so unbind can remove the click listener after the fragment's field has been cleared.
    productCompileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.productAttentionRc = Utils.findRequiredViewAsType(source, R.id.product_attention_rc, "field 'productAttentionRc'", RecyclerView.class);
    target.tab_product = Utils.findRequiredViewAsType(source, R.id.tab_cfo, "field 'tab_product'", TabLayout.class);
    target.productUnattentionRc = Utils.findRequiredViewAsType(source, R.id.product_unattention_rc, "field 'productUnattentionRc'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tabAttention = Utils.findRequiredViewAsType(source, R.id.tab_attention, "field 'tabAttention'", TabLayout.class);
    target.noDataAttention = Utils.findRequiredViewAsType(source, R.id.no_data_attention, "field 'noDataAttention'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductFragment1 target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the fragment no longer holds the views.
    target.productCompileTv = null;
    target.productAttentionRc = null;
    target.tab_product = null;
    target.productUnattentionRc = null;
    target.noData = null;
    target.productRefresh = null;
    target.tv01 = null;
    target.tabAttention = null;
    target.noDataAttention = null;

    productCompileView.setOnClickListener(null);
    productCompileView = null;
  }
}
