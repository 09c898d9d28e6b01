/*
 * Binds the views of the DatacenterActivity layout into the activity's fields, wires four of them
 * to the activity's onClick, and undoes all of it in unbind. The constructor resolves each id
 * inside a source view tree, checks the view's class and assigns it to the matching field. The
 * back button, share button, dataProductTieme label and cfotrendFangda layout also get click
 * listeners. unbind clears every field and listener, and it may run only once for each binding.
 */
package com.garsario.mainapp.Datacenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.garsario.mainapp.view.materialspinner.MaterialSpinner;
import com.google.android.material.tabs.TabLayout;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class DatacenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private DatacenterActivity target;

  /**
   * Views that got click listeners are also kept here because unbind nulls the activity's fields
   * before it removes the listeners from these views.
   */
  private View titleBarBackBtnView;
  private View shareBtnView;
  private View dataProductTiemeView;
  private View cfotrendFangdaView;

  public DatacenterActivity_ViewBinding(DatacenterActivity target) {
    // Binds against the window's decor view, so the activity must already have set its content
    // view, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public DatacenterActivity_ViewBinding(final DatacenterActivity target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException naming the quoted field when the id is
    // missing from source, and the AsType and castView calls also fail when the view is of another
    // class, so a layout mismatch shows up at bind time rather than as a later null field.
    target.tabCfo = Utils.findRequiredViewAsType(source, R.id.tab_cfo, "field 'tabCfo'", TabLayout.class);
    View view;
    // For a clickable view the raw View is fetched once, then cast for the field and reused both
    // for the listener and for the stored reference.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onClick'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share target.onClick, which gets the clicked view and has to
        // tell them apart by its id.
        target.onClick(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabDatacenterP = Utils.findRequiredViewAsType(source, R.id.tab_datacenter_p, "field 'tabDatacenterP'", TabLayout.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", MaterialSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", MaterialSpinner.class);
    target.dataProductTitle = Utils.findRequiredViewAsType(source, R.id.data_product_title, "field 'dataProductTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_product_tieme, "field 'dataProductTieme' and method 'onClick'");
    target.dataProductTieme = Utils.castView(view, R.id.data_product_tieme, "field 'dataProductTieme'", TextView.class);
    dataProductTiemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dataRecentlyPrice = Utils.findRequiredViewAsType(source, R.id.data_recently_price, "field 'dataRecentlyPrice'", TextView.class);
    target.llRecently = Utils.findRequiredViewAsType(source, R.id.ll_recently, "field 'llRecently'", LinearLayout.class);
    target.dataRecentlyPricetype = Utils.findRequiredViewAsType(source, R.id.data_recently_pricetype, "field 'dataRecentlyPricetype'", TextView.class);
    target.dataMinprice = Utils.findRequiredViewAsType(source, R.id.data_minprice, "field 'dataMinprice'", TextView.class);
    target.dataMaxprice = Utils.findRequiredViewAsType(source, R.id.data_maxprice, "field 'dataMaxprice'", TextView.class);
    target.dataAverageprice = Utils.findRequiredViewAsType(source, R.id.data_averageprice, "field 'dataAverageprice'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.dataMLineChartView = Utils.findRequiredViewAsType(source, R.id.data_mLineChartView, "field 'dataMLineChartView'", LineChartView.class);
    view = Utils.findRequiredView(source, R.id.cfotrend_fangda, "field 'cfotrendFangda' and method 'onClick'");
    target.cfotrendFangda = Utils.castView(view, R.id.cfotrend_fangda, "field 'cfotrendFangda'", RelativeLayout.class);
    cfotrendFangdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rnChart = Utils.findRequiredViewAsType(source, R.id.rn_chart, "field 'rnChart'", RelativeLayout.class);
    target.llSpinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'llSpinner'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llChartNodata = Utils.findRequiredViewAsType(source, R.id.ll_chart_nodata, "field 'llChartNodata'", LinearLayout.class);
    target.llMoredata = Utils.findRequiredViewAsType(source, R.id.ll_moredata, "field 'llMoredata'", LinearLayout.class);
    target.dataMColumnchart = Utils.findRequiredViewAsType(source, R.id.data_mColumnchart, "field 'dataMColumnchart'", ColumnChartView.class);
    // viewColor and viewColor1 are fetched as plain View with no class check, since any view type
    // is accepted for them.
    target.viewColor = Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
    target.viewColor1 = Utils.findRequiredView(source, R.id.view_color1, "field 'viewColor1'");
    target.viewText = Utils.findRequiredViewAsType(source, R.id.view_text, "field 'viewText'", TextView.class);
    target.priceType = Utils.findRequiredViewAsType(source, R.id.price_type, "field 'priceType'", RecyclerView.class);
    target.rnUnit = Utils.findRequiredViewAsType(source, R.id.rn_unit, "field 'rnUnit'", RelativeLayout.class);
    target.dataTimeSpinner = Utils.findRequiredViewAsType(source, R.id.data_time_spinner, "field 'dataTimeSpinner'", MaterialSpinner.class);
    target.dataTimeSpinner1 = Utils.findRequiredViewAsType(source, R.id.data_time_spinner1, "field 'dataTimeSpinner1'", MaterialSpinner.class);
    target.datatimes = Utils.findRequiredViewAsType(source, R.id.datatimes, "field 'datatimes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the activity can still be cleared after this.target is
    // nulled.
    DatacenterActivity target = this.target;
    // Because this.target is nulled before the fields are cleared, a second unbind call throws
    // here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCfo = null;
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.shareBtn = null;
    target.tabDatacenterP = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.dataProductTitle = null;
    target.dataProductTieme = null;
    target.dataRecentlyPrice = null;
    target.llRecently = null;
    target.dataRecentlyPricetype = null;
    target.dataMinprice = null;
    target.dataMaxprice = null;
    target.dataAverageprice = null;
    target.llNodata = null;
    target.dataMLineChartView = null;
    target.cfotrendFangda = null;
    target.rnChart = null;
    target.llSpinner = null;
    target.llPrice = null;
    target.llChartNodata = null;
    target.llMoredata = null;
    target.dataMColumnchart = null;
    target.viewColor = null;
    target.viewColor1 = null;
    target.viewText = null;
    target.priceType = null;
    target.rnUnit = null;
    target.dataTimeSpinner = null;
    target.dataTimeSpinner1 = null;
    target.datatimes = null;

    // Listeners are removed through the stored views because the activity fields were nulled
    // above; this drops the anonymous listeners, which hold a reference to the activity.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    dataProductTiemeView.setOnClickListener(null);
    dataProductTiemeView = null;
    cfotrendFangdaView.setOnClickListener(null);
    cfotrendFangdaView = null;
  }
}
