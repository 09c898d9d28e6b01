/*
 * Wires CostSicrActivity's fields to the views of its layout and undoes that on unbind. The
 * constructor looks up each view by id in source, checks its class and assigns it to the matching
 * field of target. The back button and the commit view also get a listener that passes the tapped
 * view to target.onViewClicked, where the activity branches on the id. The binding keeps target
 * and those two views because unbind needs them to null every field and detach both listeners. A
 * binding can be unbound once; a second call throws.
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

/**
 * Binds CostSicrActivity's views by id and sends clicks on the back button and the commit view to its
 * onViewClicked, as the bindings of the other calculators do.
 */
public class CostSicrActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads and clears it to detect a repeated call.
   */
  private CostSicrActivity target;

  /**
   * The back button, held only so that unbind can remove the listener set on it.
   */
  private View viewBack;

  private View viewCommit;

  public CostSicrActivity_ViewBinding(CostSicrActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CostSicrActivity_ViewBinding(final CostSicrActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException quoting this description, so a layout without the
    // view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sicr_cost_commit, "field 'sicrCostCommit' and method 'onViewClicked'");
    target.sicrCostCommit = Utils.castView(view, R.id.sicr_cost_commit, "field 'sicrCostCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sicrHighcarbonProduction = Utils.findRequiredViewAsType(source, R.id.sicr_highcarbon_production, "field 'sicrHighcarbonProduction'", EditText.class);
    target.sicrHighcarbonPrice = Utils.findRequiredViewAsType(source, R.id.sicr_highcarbon_price, "field 'sicrHighcarbonPrice'", EditText.class);
    target.sicrSilicaProduction = Utils.findRequiredViewAsType(source, R.id.sicr_silica_production, "field 'sicrSilicaProduction'", EditText.class);
    target.sicrSilicaPrice = Utils.findRequiredViewAsType(source, R.id.sicr_silica_price, "field 'sicrSilicaPrice'", EditText.class);
    target.sicrSemicokeProduction = Utils.findRequiredViewAsType(source, R.id.sicr_semicoke_production, "field 'sicrSemicokeProduction'", EditText.class);
    target.sicrSemicokePrice = Utils.findRequiredViewAsType(source, R.id.sicr_semicoke_price, "field 'sicrSemicokePrice'", EditText.class);
    target.sicrKwhProduction = Utils.findRequiredViewAsType(source, R.id.sicr_kwh_production, "field 'sicrKwhProduction'", EditText.class);
    target.sicrKwhPrice = Utils.findRequiredViewAsType(source, R.id.sicr_kwh_price, "field 'sicrKwhPrice'", EditText.class);
    // Checked as a TextView, unlike the other production inputs; the class given here is what the
    // found view must be an instance of.
    target.sicrFreightProduction = Utils.findRequiredViewAsType(source, R.id.sicr_freight_production, "field 'sicrFreightProduction'", TextView.class);
    target.sicrFreightPrice = Utils.findRequiredViewAsType(source, R.id.sicr_freight_price, "field 'sicrFreightPrice'", EditText.class);
    target.sicrAuxiliaryProduction = Utils.findRequiredViewAsType(source, R.id.sicr_auxiliary_production, "field 'sicrAuxiliaryProduction'", EditText.class);
    target.sicrHighcarbonCost = Utils.findRequiredViewAsType(source, R.id.sicr_highcarbon_cost, "field 'sicrHighcarbonCost'", TextView.class);
    target.sicrSilicaCost = Utils.findRequiredViewAsType(source, R.id.sicr_silica_cost, "field 'sicrSilicaCost'", TextView.class);
    target.sicrSemicokeCost = Utils.findRequiredViewAsType(source, R.id.sicr_semicoke_cost, "field 'sicrSemicokeCost'", TextView.class);
    target.sicrKwhCost = Utils.findRequiredViewAsType(source, R.id.sicr_kwh_cost, "field 'sicrKwhCost'", TextView.class);
    target.sicrFreightCost = Utils.findRequiredViewAsType(source, R.id.sicr_freight_cost, "field 'sicrFreightCost'", TextView.class);
    target.sicrAuxiliaryCost = Utils.findRequiredViewAsType(source, R.id.sicr_auxiliary_cost, "field 'sicrAuxiliaryCost'", TextView.class);
    target.sicrAllCost = Utils.findRequiredViewAsType(source, R.id.sicr_all_cost, "field 'sicrAllCost'", TextView.class);
  }

  @Override
  public void unbind() {
    CostSicrActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw here rather than reach views
    // that are already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind must not use
    // them.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.sicrCostCommit = null;
    target.sicrHighcarbonProduction = null;
    target.sicrHighcarbonPrice = null;
    target.sicrSilicaProduction = null;
    target.sicrSilicaPrice = null;
    target.sicrSemicokeProduction = null;
    target.sicrSemicokePrice = null;
    target.sicrKwhProduction = null;
    target.sicrKwhPrice = null;
    target.sicrFreightProduction = null;
    target.sicrFreightPrice = null;
    target.sicrAuxiliaryProduction = null;
    target.sicrHighcarbonCost = null;
    target.sicrSilicaCost = null;
    target.sicrSemicokeCost = null;
    target.sicrKwhCost = null;
    target.sicrFreightCost = null;
    target.sicrAuxiliaryCost = null;
    target.sicrAllCost = null;

    // The anonymous listeners hold target, so detaching them stops the views from keeping the
    // activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
