/*
 * Connects CfoTrendActivity's 24 view fields to views found by id in a source view, throwing when
 * an id is missing or a view is not of the declared type. Four views get debounced click listeners
 * that all call the target's onClick: the back button, the share button, the cfotrendTieme text
 * and the cfotrendFangda layout. That method must therefore tell them apart by view id. Their
 * views are kept in fields so unbind can detach the listeners. unbind also nulls every bound field
 * and may be called only once.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import lecho.lib.hellocharts.view.LineChartView;

public class CfoTrendActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which unbind then uses to refuse a second call.
     */
    private CfoTrendActivity target;

    /**
     * Held so unbind can remove the click listeners after the activity's own fields have been
     * nulled.
     */
    private View titleBarBackBtnView;
    private View shareBtnView;
    private View cfotrendTiemeView;
    private View cfotrendFangdaView;

    public CfoTrendActivity_ViewBinding(CfoTrendActivity target) {
        // Binds against the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public CfoTrendActivity_ViewBinding(final CfoTrendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView plus castView is used where a listener is needed, since the raw View is
        // both kept for unbind and cast for the field.
        view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onClick'");
        target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
        titleBarBackBtnView = view;
        // Debounced so rapid repeat taps reach onClick once, until the main thread has handled the
        // first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onClick'");
        target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.cfotrendName = Utils.findRequiredViewAsType(source, R.id.cfotrend_name, "field 'cfotrendName'", TextView.class);
        target.cfotrendPh = Utils.findRequiredViewAsType(source, R.id.cfotrend_ph, "field 'cfotrendPh'", TextView.class);
        target.cfotrendAdress = Utils.findRequiredViewAsType(source, R.id.cfotrend_adress, "field 'cfotrendAdress'", TextView.class);
        target.cfotrendPriceType = Utils.findRequiredViewAsType(source, R.id.cfotrend_price_type, "field 'cfotrendPriceType'", TextView.class);
        // A TextView is made clickable here, and its click goes to the same onClick as the title
        // bar buttons.
        view = Utils.findRequiredView(source, R.id.cfotrend_tieme, "field 'cfotrendTieme' and method 'onClick'");
        target.cfotrendTieme = Utils.castView(view, R.id.cfotrend_tieme, "field 'cfotrendTieme'", TextView.class);
        cfotrendTiemeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The type must match the layout: a view with this id that is not a hellocharts
        // LineChartView makes binding throw instead of filling the field.
        target.cfotrendMLineChartView = Utils.findRequiredViewAsType(source, R.id.cfotrend_mLineChartView, "field 'cfotrendMLineChartView'", LineChartView.class);
        view = Utils.findRequiredView(source, R.id.cfotrend_fangda, "field 'cfotrendFangda' and method 'onClick'");
        // The cfotrendFangda view is cast to RelativeLayout and is also clickable.
        target.cfotrendFangda = Utils.castView(view, R.id.cfotrend_fangda, "field 'cfotrendFangda'", RelativeLayout.class);
        cfotrendFangdaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.cfotrendList = Utils.findRequiredViewAsType(source, R.id.cfotrend_list, "field 'cfotrendList'", RecyclerView.class);
        // The refresh container comes from the pulltorefresh library and is bound like any other
        // view.
        target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
        // Declared as LinearLayoutCompat, while liner below is a plain LinearLayout, so each must
        // match its own view in the layout.
        target.llmap1 = Utils.findRequiredViewAsType(source, R.id.llmap1, "field 'llmap1'", LinearLayoutCompat.class);
        target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.rnChart = Utils.findRequiredViewAsType(source, R.id.rn_chart, "field 'rnChart'", RelativeLayout.class);
        target.cfotrendMaxprice = Utils.findRequiredViewAsType(source, R.id.cfotrend_maxprice, "field 'cfotrendMaxprice'", TextView.class);
        target.cfotrendMinprice = Utils.findRequiredViewAsType(source, R.id.cfotrend_minprice, "field 'cfotrendMinprice'", TextView.class);
        target.cfotrendAverageprice = Utils.findRequiredViewAsType(source, R.id.cfotrend_averageprice, "field 'cfotrendAverageprice'", TextView.class);
    }

    @Override
    public void unbind() {
        CfoTrendActivity target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means the binding stays marked as cleared even if a later step in
        // unbind fails.
        this.target = null;

        target.titleBarBackBtn = null;
        target.titleBarName = null;
        target.shareBtn = null;
        target.titleBar = null;
        target.cfotrendName = null;
        target.cfotrendPh = null;
        target.cfotrendAdress = null;
        target.cfotrendPriceType = null;
        target.cfotrendTieme = null;
        target.cfotrendMLineChartView = null;
        target.cfotrendFangda = null;
        target.cfotrendList = null;
        target.productRefresh = null;
        target.llmap1 = null;
        target.liner = null;
        target.rlBottom = null;
        target.tvLoading = null;
        target.loading = null;
        target.tvNoData = null;
        target.llNodata = null;
        target.rnChart = null;
        target.cfotrendMaxprice = null;
        target.cfotrendMinprice = null;
        target.cfotrendAverageprice = null;

        // Listeners are detached from the kept views so the views stop holding references back to
        // the activity.
        titleBarBackBtnView.setOnClickListener(null);
        titleBarBackBtnView = null;
        shareBtnView.setOnClickListener(null);
        shareBtnView = null;
        cfotrendTiemeView.setOnClickListener(null);
        cfotrendTiemeView = null;
        cfotrendFangdaView.setOnClickListener(null);
        cfotrendFangdaView = null;
    }
}
