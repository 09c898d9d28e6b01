/*
 * Connects a CostFerrvanadiumActivity to its layout views. The constructor finds each bound view
 * by id, stores it in the activity's field and routes clicks on the back button and the commit
 * view to onViewClicked. unbind clears those fields and listeners, and a second call throws.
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

public class CostFerrvanadiumActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private CostFerrvanadiumActivity target;

  /**
   * Back-button view kept so that unbind can detach its click listener.
   */
  private View view2131297798;

  /**
   * Commit view kept for the same reason.
   */
  private View view2131296706;

  public CostFerrvanadiumActivity_ViewBinding(CostFerrvanadiumActivity target) {
    // Uses the decor view, so this works only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CostFerrvanadiumActivity_ViewBinding(final CostFerrvanadiumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view2131297798 = view;
    // The listener is debounced, so a fast double tap on the commit view reaches onViewClicked
    // once instead of starting two server requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The typed lookups also throw if the found view is not of the given class.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.ferrovanadiumSlagProduction = Utils.findRequiredViewAsType(source, R.id.ferrovanadium_slag_production, "field 'ferrovanadiumSlagProduction'", EditText.class);
    target.ferrovanadiumSlagPrice = Utils.findRequiredViewAsType(source, R.id.ferrovanadium_slag_price, "field 'ferrovanadiumSlagPrice'", EditText.class);
    target.ferrovanadiumSlagCost = Utils.findRequiredViewAsType(source, R.id.ferrovanadium_slag_cost, "field 'ferrovanadiumSlagCost'", TextView.class);
    target.ferrovanadiumMachiningProduction = Utils.findRequiredViewAsType(source, R.id.ferrovanadium_machining_production, "field 'ferrovanadiumMachiningProduction'", EditText.class);
    target.ferrovanadiumMachiningCost = Utils.findRequiredViewAsType(source, R.id.ferrovanadium_machining_cost, "field 'ferrovanadiumMachiningCost'", TextView.class);
    target.ferrovanadiumAllCost = Utils.findRequiredViewAsType(source, R.id.ferrovanadium_all_cost, "field 'ferrovanadiumAllCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ferrovanadium_cost_commit, "field 'ferrovanadiumCostCommit' and method 'onViewClicked'");
    target.ferrovanadiumCostCommit = Utils.castView(view, R.id.ferrovanadium_cost_commit, "field 'ferrovanadiumCostCommit'", TextView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CostFerrvanadiumActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding its old views after unbinding.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.ferrovanadiumSlagProduction = null;
    target.ferrovanadiumSlagPrice = null;
    target.ferrovanadiumSlagCost = null;
    target.ferrovanadiumMachiningProduction = null;
    target.ferrovanadiumMachiningCost = null;
    target.ferrovanadiumAllCost = null;
    target.ferrovanadiumCostCommit = null;

    // The saved references let the listeners be removed after the activity fields are already
    // null.
    view2131297798.setOnClickListener(null);
    view2131297798 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
  }
}
