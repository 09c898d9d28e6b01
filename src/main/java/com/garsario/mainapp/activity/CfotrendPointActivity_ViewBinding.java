/*
 * Binds CfotrendPointActivity's annotated view fields to views found under a root view, by default
 * the window's decor view. The back button's click goes through a debounced listener to the
 * activity's onViewClicked. unbind clears the fields and detaches the listener, and it can run
 * once only.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

import lecho.lib.hellocharts.view.LineChartView;

public class CfotrendPointActivity_ViewBinding implements Unbinder {
  private CfotrendPointActivity target;

  private View titleBarBackBtnView;

  public CfotrendPointActivity_ViewBinding(CfotrendPointActivity target) {
    // Uses the decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CfotrendPointActivity_ViewBinding(final CfotrendPointActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    titleBarBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.mLineChartView, "field 'mLineChartView'", LineChartView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.lln = Utils.findRequiredViewAsType(source, R.id.lln, "field 'lln'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CfotrendPointActivity target = this.target;
    // A second unbind call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.mLineChartView = null;
    target.titleBar = null;
    target.lln = null;

    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
  }
}
