/*
 * Fills the fragment's three annotated view fields with views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class SupplyAndDemandFragment1_ViewBinding implements Unbinder {
    private SupplyAndDemandFragment1 target;

    public SupplyAndDemandFragment1_ViewBinding(SupplyAndDemandFragment1 target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        target.rcIndex = Utils.findRequiredViewAsType(source, R.id.rc_index, "field 'rcIndex'", RecyclerView.class);
        target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SupplyAndDemandFragment1 target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noData = null;
        target.rcIndex = null;
        target.productRefresh = null;
    }
}
