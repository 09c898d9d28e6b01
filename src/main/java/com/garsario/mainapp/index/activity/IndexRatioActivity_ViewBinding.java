/*
 * Connects IndexRatioActivity to its layout. The constructor looks up eleven views under the root
 * and assigns them to the activity's fields. Five of them (the back text, time, start date, end
 * date and indexFangda views) get a debounced click listener that calls onViewClicked. The title,
 * chart, both recycler views, refresh layout and no-data layout are bound only as fields. unbind
 * undoes all of this once.
 */
package com.garsario.mainapp.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import lecho.lib.hellocharts.view.LineChartView;

public class IndexRatioActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private IndexRatioActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener; views bound only as fields
   * need no such reference.
   */
  private View indexBackView;
  private View tvTimeView;
  private View tvStartDateView;
  private View tvEndDateView;
  private View indexFangdaView;

  public IndexRatioActivity_ViewBinding(IndexRatioActivity target) {
    // Roots the lookup at the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IndexRatioActivity_ViewBinding(final IndexRatioActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout lacking any of these ids fails at bind time rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.index_back, "field 'indexBack' and method 'onViewClicked'");
    target.indexBack = Utils.castView(view, R.id.index_back, "field 'indexBack'", TextView.class);
    indexBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, unlike the clickable views around it.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart sits between the date views and indexFangda in the lookup order but gets no
    // listener.
    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.mLineChartView, "field 'mLineChartView'", LineChartView.class);
    view = Utils.findRequiredView(source, R.id.index_fangda, "field 'indexFangda' and method 'onViewClicked'");
    target.indexFangda = Utils.castView(view, R.id.index_fangda, "field 'indexFangda'", ImageView.class);
    indexFangdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views are bindings with fields only and no click handling.
    target.rcIndexTitle = Utils.findRequiredViewAsType(source, R.id.rc_index_title, "field 'rcIndexTitle'", RecyclerView.class);
    target.rcIndex = Utils.findRequiredViewAsType(source, R.id.rc_index, "field 'rcIndex'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IndexRatioActivity target = this.target;
    // Guards against a second unbind; the target is cleared right after, so the guard trips on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.indexBack = null;
    target.titleBarName = null;
    target.tvTime = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.mLineChartView = null;
    target.indexFangda = null;
    target.rcIndexTitle = null;
    target.rcIndex = null;
    target.productRefresh = null;
    target.noData = null;

    // Removing the listeners breaks the views' references back to the target, which the anonymous
    // listener classes hold.
    indexBackView.setOnClickListener(null);
    indexBackView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    indexFangdaView.setOnClickListener(null);
    indexFangdaView = null;
  }
}
