/*
 * Binds views from the fragment's inflated layout into ProductFragment's fields and routes clicks
 * on product_compile_tv to onViewClicked through a debounced listener. Each lookup uses a
 * required-view helper, so a missing id or a view of the wrong class fails while binding instead
 * of leaving a null field. unbind reverses the work: it nulls every bound field, detaches the one
 * click listener, and may run only once.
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
import com.google.android.material.appbar.AppBarLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ProductFragment_ViewBinding implements Unbinder {
    private ProductFragment target;

    /**
     * Kept only so unbind can detach the click listener, because the target field alone is cleared
     * there.
     */
    private View productCompileTvView;

    public ProductFragment_ViewBinding(final ProductFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the same view gets the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.product_compile_tv, "field 'productCompileTv' and method 'onViewClicked'");
        target.productCompileTv = Utils.castView(view, R.id.product_compile_tv, "field 'productCompileTv'", TextView.class);
        productCompileTvView = view;
        // The debouncing listener suppresses a rapid second click, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcProductAttention = Utils.findRequiredViewAsType(source, R.id.rc_product_attention, "field 'rcProductAttention'", SwipeRecyclerView.class);
        target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.appBarlayout = Utils.findRequiredViewAsType(source, R.id.appBarlayout, "field 'appBarlayout'", AppBarLayout.class);
        target.rvSortLeft = Utils.findRequiredViewAsType(source, R.id.rv_sort_left, "field 'rvSortLeft'", RecyclerView.class);
        target.rvSortRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rvSortRight'", RecyclerView.class);
        target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
        target.tA = Utils.findRequiredViewAsType(source, R.id.t_a, "field 'tA'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductFragment target = this.target;
        // A second unbind finds target already null and throws, which catches double teardown
        // instead of silently repeating it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productCompileTv = null;
        target.rcProductAttention = null;
        target.rlAvatar = null;
        target.rlHeader = null;
        target.appBarlayout = null;
        target.rvSortLeft = null;
        target.rvSortRight = null;
        target.productRefresh = null;
        target.tA = null;
        target.toolbar = null;

        // Removing the listener drops the anonymous class that still holds the fragment, so the
        // view no longer keeps it alive.
        productCompileTvView.setOnClickListener(null);
        productCompileTvView = null;

    }
}
