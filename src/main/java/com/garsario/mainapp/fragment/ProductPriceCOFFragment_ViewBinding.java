/*
 * Binds ProductPriceCOFFragment's seven view fields from its layout and sends clicks on both
 * productGoToLogin and CFOLayout to the same onViewClicked, which tells them apart by view id.
 * Every lookup is required, so a missing id or a mismatched view class fails while binding. unbind
 * nulls the fields, detaches both listeners, and throws if it is called a second time.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ProductPriceCOFFragment_ViewBinding implements Unbinder {
    private ProductPriceCOFFragment target;

    /**
     * Both clickable views are kept here because unbind clears the target's fields before it
     * detaches their listeners.
     */
    private View productGoToLoginView;
    private View cfoLayoutView;

    public ProductPriceCOFFragment_ViewBinding(final ProductPriceCOFFragment target, View source) {
        this.target = target;

        View view;
        target.contentLoadingTip = Utils.findRequiredViewAsType(source, R.id.contentLoadingTip, "field 'contentLoadingTip'", TextView.class);
        target.rcIndexTitle = Utils.findRequiredViewAsType(source, R.id.rc_index_title, "field 'rcIndexTitle'", RecyclerView.class);
        target.rcIndex = Utils.findRequiredViewAsType(source, R.id.rc_index, "field 'rcIndex'", RecyclerView.class);
        target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
        // The same found view supplies both the field and the click target, so the cast and the
        // listener refer to one object.
        view = Utils.findRequiredView(source, R.id.productGoToLogin, "field 'productGoToLogin' and method 'onViewClicked'");
        target.productGoToLogin = Utils.castView(view, R.id.productGoToLogin, "field 'productGoToLogin'", TextView.class);
        productGoToLoginView = view;
        // The debounced listener suppresses a rapid repeat tap, so LoginActivity is not started
        // twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.CFOLayout, "field 'CFOLayout' and method 'onViewClicked'");
        target.CFOLayout = Utils.castView(view, R.id.CFOLayout, "field 'CFOLayout'", LinearLayout.class);
        cfoLayoutView = view;
        // This listener calls the same onViewClicked as productGoToLogin, and the switch on the
        // view id decides what happens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductPriceCOFFragment target = this.target;
        // The target reference is cleared first, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLoadingTip = null;
        target.rcIndexTitle = null;
        target.rcIndex = null;
        target.productRefresh = null;
        target.productGoToLogin = null;
        target.CFOLayout = null;
        target.loading = null;

        // Detaching the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer keep it reachable.
        productGoToLoginView.setOnClickListener(null);
        productGoToLoginView = null;
        cfoLayoutView.setOnClickListener(null);
        cfoLayoutView = null;

    }
}
