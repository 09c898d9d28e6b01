/*
 * Connects CostCatalogActivity's annotated fields to views in its layout and routes back button
 * taps to onViewClicked; unbind reverses this and may run only once.
 */
package com.garsario.mainapp.cost.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class CostCatalogActivity_ViewBinding implements Unbinder {
  private CostCatalogActivity target;

  private View titleBarBackBtnView;

  /**
   * Uses the window's decor view as the root for all id lookups.
   */
  public CostCatalogActivity_ViewBinding(CostCatalogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CostCatalogActivity_ViewBinding(final CostCatalogActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing, naming the field in the message; the back
    // button view is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.costTitle = Utils.findRequiredViewAsType(source, R.id.cost_title, "field 'costTitle'", RecyclerView.class);
    target.costCatalog = Utils.findRequiredViewAsType(source, R.id.cost_catalog, "field 'costCatalog'", RecyclerView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
  }

  @Override
  public void unbind() {
    CostCatalogActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.costTitle = null;
    target.costCatalog = null;
    target.tvCost = null;

    // Removing the listener cuts the click route into the activity.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
  }
}
