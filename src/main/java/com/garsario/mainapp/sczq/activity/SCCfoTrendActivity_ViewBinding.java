/*
 * Connects SCCfoTrendActivity's view fields to the views in its content layout by id and forwards
 * clicks on four of them to the activity's onClick. The constructor looks up every view at once,
 * in the given source view or, for the one-argument form, in the activity window's decor view.
 * unbind reverses all of this. Each of the four clickable views is also kept in its own field so
 * that unbind can remove its listener after the activity's fields are cleared.
 */
package com.garsario.mainapp.sczq.activity;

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

public class SCCfoTrendActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SCCfoTrendActivity target;

  /**
   * Kept only so unbind can detach the listener set on the back button; the three fields below do
   * the same for the share button, the cfotrend_tieme view and the cfotrend_fangda view.
   */
  private View view7f09049b;

  private View view7f09043d;

  private View view7f0900cc;

  private View view7f0900c4;

  public SCCfoTrendActivity_ViewBinding(SCCfoTrendActivity target) {
    // Uses the decor view, so the activity's content must already be set before this constructor
    // runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SCCfoTrendActivity_ViewBinding(final SCCfoTrendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not found under source; the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onClick'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f09049b = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a rapid
    // double tap reaches onClick once. The tapped view is passed on so that onClick can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a checked cast and fails if the view is
    // missing or of another type; castView does the same check for views already found.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    view7f09043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.cfotrendName = Utils.findRequiredViewAsType(source, R.id.cfotrend_name, "field 'cfotrendName'", TextView.class);
    target.cfotrendPh = Utils.findRequiredViewAsType(source, R.id.cfotrend_ph, "field 'cfotrendPh'", TextView.class);
    target.cfotrendAdress = Utils.findRequiredViewAsType(source, R.id.cfotrend_adress, "field 'cfotrendAdress'", TextView.class);
    target.cfotrendPriceType = Utils.findRequiredViewAsType(source, R.id.cfotrend_price_type, "field 'cfotrendPriceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cfotrend_tieme, "field 'cfotrendTieme' and method 'onClick'");
    target.cfotrendTieme = Utils.castView(view, R.id.cfotrend_tieme, "field 'cfotrendTieme'", TextView.class);
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cfotrendMLineChartView = Utils.findRequiredViewAsType(source, R.id.cfotrend_mLineChartView, "field 'cfotrendMLineChartView'", LineChartView.class);
    view = Utils.findRequiredView(source, R.id.cfotrend_fangda, "field 'cfotrendFangda' and method 'onClick'");
    target.cfotrendFangda = Utils.castView(view, R.id.cfotrend_fangda, "field 'cfotrendFangda'", RelativeLayout.class);
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cfotrendList = Utils.findRequiredViewAsType(source, R.id.cfotrend_list, "field 'cfotrendList'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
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
    SCCfoTrendActivity target = this.target;
    // Guards against a second unbind, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its view references once it is unbound.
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

    // Removing each listener breaks the link from the view back to the activity, which the
    // listener holds through its target reference.
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09043d.setOnClickListener(null);
    view7f09043d = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
  }
}
