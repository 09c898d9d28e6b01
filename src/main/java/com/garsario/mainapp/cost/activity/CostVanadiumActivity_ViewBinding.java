/*
 * Connects a CostVanadiumActivity to its layout. The constructor finds each required view beneath
 * a root view, assigns it to the matching activity field, and sends clicks from the back button
 * and the commit button to onViewClicked. The two clickable views are also remembered in this
 * object so that unbind can clear their listeners. unbind may succeed only once; after it, target
 * is null and a further call throws IllegalStateException.
 */
package com.garsario.mainapp.cost.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class CostVanadiumActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null marks the bindings as already cleared.
   */
  private CostVanadiumActivity target;

  /**
   * Back button, kept only for listener removal in unbind.
   */
  private View view7f090606;

  /**
   * Commit button, kept only for listener removal in unbind.
   */
  private View view7f0906ef;

  public CostVanadiumActivity_ViewBinding(CostVanadiumActivity target) {
    // The decor view is the search root, so setContentView must already have been called on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public CostVanadiumActivity_ViewBinding(final CostVanadiumActivity target, View source) {
    this.target = target;

    View view;
    // A missing id raises an error that names this field and method, rather than leaving a null
    // field to fail later.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f090606 = view;
    // The debouncing listener ignores a tap that comes too soon after one already handled;
    // onViewClicked then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.vanadiumSlagProduction = Utils.findRequiredViewAsType(source, R.id.vanadium_slag_production, "field 'vanadiumSlagProduction'", EditText.class);
    target.vanadiumSlagPrice = Utils.findRequiredViewAsType(source, R.id.vanadium_slag_price, "field 'vanadiumSlagPrice'", EditText.class);
    target.vanadiumSlagCost = Utils.findRequiredViewAsType(source, R.id.vanadium_slag_cost, "field 'vanadiumSlagCost'", TextView.class);
    target.vanadiumMachiningProduction = Utils.findRequiredViewAsType(source, R.id.vanadium_machining_production, "field 'vanadiumMachiningProduction'", EditText.class);
    target.vanadiumMachiningCost = Utils.findRequiredViewAsType(source, R.id.vanadium_machining_cost, "field 'vanadiumMachiningCost'", TextView.class);
    target.vanadiumAllCost = Utils.findRequiredViewAsType(source, R.id.vanadium_all_cost, "field 'vanadiumAllCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vanadium_cost_commit, "field 'vanadiumCostCommit' and method 'onViewClicked'");
    target.vanadiumCostCommit = Utils.castView(view, R.id.vanadium_cost_commit, "field 'vanadiumCostCommit'", TextView.class);
    view7f0906ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CostVanadiumActivity target = this.target;
    // Stops a second unbind before it reaches the view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.vanadiumSlagProduction = null;
    target.vanadiumSlagPrice = null;
    target.vanadiumSlagCost = null;
    target.vanadiumMachiningProduction = null;
    target.vanadiumMachiningCost = null;
    target.vanadiumAllCost = null;
    target.vanadiumCostCommit = null;

    // The listener is detached before the reference is dropped, so the view stops holding a
    // listener that refers to the activity.
    view7f090606.setOnClickListener(null);
    view7f090606 = null;
    view7f0906ef.setOnClickListener(null);
    view7f0906ef = null;
  }
}
