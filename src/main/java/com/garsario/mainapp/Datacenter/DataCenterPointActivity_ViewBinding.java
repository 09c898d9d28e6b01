/*
 * Connects DataCenterPointActivity's annotated fields to views in its layout and routes taps on
 * the back button and the caves view to its onClick. The constructor finds each view by id under
 * the given root, casts it to the field's type and assigns it. unbind undoes that by setting the
 * fields to null and detaching both click listeners.
 */
package com.garsario.mainapp.Datacenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class DataCenterPointActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private DataCenterPointActivity target;

  /**
   * Kept so unbind can remove the listeners set on these views.
   */
  private View titleBarBackBtnView;
  private View cavesView;

  public DataCenterPointActivity_ViewBinding(DataCenterPointActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set; onCreate
    // sets it before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DataCenterPointActivity_ViewBinding(final DataCenterPointActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onClick'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until it re-enables itself, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    target.dataMLineChartView = Utils.findRequiredViewAsType(source, R.id.data_mLineChartView, "field 'dataMLineChartView'", LineChartView.class);
    target.dataMColumnchart = Utils.findRequiredViewAsType(source, R.id.data_mColumnchart, "field 'dataMColumnchart'", ColumnChartView.class);
    view = Utils.findRequiredView(source, R.id.caves, "field 'caves' and method 'onClick'");
    target.caves = Utils.castView(view, R.id.caves, "field 'caves'", TextView.class);
    cavesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cfoLnlnn = Utils.findRequiredViewAsType(source, R.id.cfo_lnlnn, "field 'cfoLnlnn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DataCenterPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.shareBtn = null;
    target.dataMLineChartView = null;
    target.dataMColumnchart = null;
    target.caves = null;
    target.title = null;
    target.cfoLnlnn = null;

    // Clearing the listeners drops the views' references to the activity held through these
    // anonymous classes.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    cavesView.setOnClickListener(null);
    cavesView = null;
  }
}
