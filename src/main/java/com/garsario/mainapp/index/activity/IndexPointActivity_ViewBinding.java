/*
 * Connects IndexPointActivity to its layout. The constructor finds the back button, title and
 * chart under the given root view, stores them in the activity's fields, and routes clicks on the
 * first two to onViewClicked. unbind reverses this once, nulling the fields and detaching the
 * listeners.
 */
package com.garsario.mainapp.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

import lecho.lib.hellocharts.view.LineChartView;

public class IndexPointActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private IndexPointActivity target;

  /**
   * Kept so unbind can remove the click listeners, which hold the activity.
   */
  private View titleBarBackBtnView;
  private View titleBarNameView;

  public IndexPointActivity_ViewBinding(IndexPointActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IndexPointActivity_ViewBinding(final IndexPointActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // Debounced, so a rapid repeat tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    titleBarNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.mLineChartView, "field 'mLineChartView'", LineChartView.class);
  }

  @Override
  public void unbind() {
    IndexPointActivity target = this.target;
    // A second call fails rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.mLineChartView = null;

    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    titleBarNameView.setOnClickListener(null);
    titleBarNameView = null;
  }
}
