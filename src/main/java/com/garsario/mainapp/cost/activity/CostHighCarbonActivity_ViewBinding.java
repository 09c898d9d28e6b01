/*
 * Connects a CostHighCarbonActivity to its view tree. The constructor looks up each required view
 * by id under the source view, checks it against the field's widget type and stores it in the
 * activity's field. It also gives the back button and the commit button debounced click listeners,
 * and both forward to the activity's onViewClicked. unbind undoes this by nulling every field and
 * detaching both listeners. It works only once: after the first call target is null, and a second
 * call throws.
 */
package com.garsario.mainapp.cost.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class CostHighCarbonActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. unbind clears it, and it also serves as the marker that
   * the bindings are gone.
   */
  private CostHighCarbonActivity target;

  /**
   * Kept only so unbind can detach the back button's listener. Views without a listener need no
   * such field.
   */
  private View view7f090606;

  /**
   * Kept so unbind can detach the commit button's listener.
   */
  private View view7f090202;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity
   * hierarchy. The layout must already be set, or the required lookups throw.
   */
  public CostHighCarbonActivity_ViewBinding(CostHighCarbonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CostHighCarbonActivity_ViewBinding(final CostHighCarbonActivity target, View source) {
    this.target = target;

    View view;
    // The plain view is fetched first because the same reference is reused for the listener. The
    // message names both the field and the method, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f090606 = view;
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same method, and the activity tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    // Every remaining lookup throws if the id is absent or the view is not of the given class. The
    // layout and these class arguments must therefore change together.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.rcHighcarbon = Utils.findRequiredViewAsType(source, R.id.rc_highcarbon, "field 'rcHighcarbon'", RecyclerView.class);
    target.highCarbonChromeoreCost = Utils.findRequiredViewAsType(source, R.id.high_carbon_chromeore_cost, "field 'highCarbonChromeoreCost'", TextView.class);
    // Production and price inputs are bound as EditText, but some are TextView (the Lk price here
    // and the freight production below). The class passed must match what the layout declares.
    target.highCarbonLkProduction = Utils.findRequiredViewAsType(source, R.id.high_carbon_lk_production, "field 'highCarbonLkProduction'", EditText.class);
    target.highCarbonLkPrice = Utils.findRequiredViewAsType(source, R.id.high_carbon_lk_price, "field 'highCarbonLkPrice'", TextView.class);
    target.highCarbonLkCost = Utils.findRequiredViewAsType(source, R.id.high_carbon_lk_cost, "field 'highCarbonLkCost'", TextView.class);
    target.highCarbonHardcokeProduction = Utils.findRequiredViewAsType(source, R.id.high_carbon_hardcoke_production, "field 'highCarbonHardcokeProduction'", EditText.class);
    target.highCarbonHardcokePrice = Utils.findRequiredViewAsType(source, R.id.high_carbon_hardcoke_price, "field 'highCarbonHardcokePrice'", EditText.class);
    target.highCarbonHardcokeCost = Utils.findRequiredViewAsType(source, R.id.high_carbon_hardcoke_cost, "field 'highCarbonHardcokeCost'", TextView.class);
    target.highCarbonElectricityProduction = Utils.findRequiredViewAsType(source, R.id.high_carbon_electricity_production, "field 'highCarbonElectricityProduction'", EditText.class);
    target.highCarbonElectricityPrice = Utils.findRequiredViewAsType(source, R.id.high_carbon_electricity_price, "field 'highCarbonElectricityPrice'", EditText.class);
    target.highCarbonElectricityCost = Utils.findRequiredViewAsType(source, R.id.high_carbon_electricity_cost, "field 'highCarbonElectricityCost'", TextView.class);
    target.highCarbonFreightProduction = Utils.findRequiredViewAsType(source, R.id.high_carbon_freight_production, "field 'highCarbonFreightProduction'", TextView.class);
    target.highCarbonFreightPrice = Utils.findRequiredViewAsType(source, R.id.high_carbon_freight_price, "field 'highCarbonFreightPrice'", EditText.class);
    target.highCarbonFreightCost = Utils.findRequiredViewAsType(source, R.id.high_carbon_freight_cost, "field 'highCarbonFreightCost'", TextView.class);
    target.highCarbonAuxiliaryProduction = Utils.findRequiredViewAsType(source, R.id.high_carbon_auxiliary_production, "field 'highCarbonAuxiliaryProduction'", EditText.class);
    target.highCarbonAuxiliaryCost = Utils.findRequiredViewAsType(source, R.id.high_carbon_auxiliary_cost, "field 'highCarbonAuxiliaryCost'", TextView.class);
    target.highCarbonOtherProduction = Utils.findRequiredViewAsType(source, R.id.high_carbon_other_production, "field 'highCarbonOtherProduction'", EditText.class);
    target.highCarbonOtherCost = Utils.findRequiredViewAsType(source, R.id.high_carbon_other_cost, "field 'highCarbonOtherCost'", TextView.class);
    target.highCarbonTastePrice = Utils.findRequiredViewAsType(source, R.id.high_carbon_taste_price, "field 'highCarbonTastePrice'", EditText.class);
    target.highcarbonAllCost = Utils.findRequiredViewAsType(source, R.id.highcarbon_all_cost, "field 'highcarbonAllCost'", TextView.class);
    target.highCarbon50baseCost = Utils.findRequiredViewAsType(source, R.id.high_carbon_50base_cost, "field 'highCarbon50baseCost'", TextView.class);
    // The commit button follows the same two-step pattern as the back button, because it also
    // needs a listener.
    view = Utils.findRequiredView(source, R.id.highcarbon_cost_commit, "field 'highcarbonCostCommit' and method 'onViewClicked'");
    target.highcarbonCostCommit = Utils.castView(view, R.id.highcarbon_cost_commit, "field 'highcarbonCostCommit'", TextView.class);
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is bound as an EditText even though it is a cost entry, so the layout must keep it an
    // editable field.
    target.highCarbonGekuangCost = Utils.findRequiredViewAsType(source, R.id.high_carbon_gekuang_cost, "field 'highCarbonGekuangCost'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copying into a local and clearing the field first means a repeated unbind hits the null
    // check and throws, instead of running the teardown again.
    CostHighCarbonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views alive after teardown. Any later
    // access to these fields sees null.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.rcHighcarbon = null;
    target.highCarbonChromeoreCost = null;
    target.highCarbonLkProduction = null;
    target.highCarbonLkPrice = null;
    target.highCarbonLkCost = null;
    target.highCarbonHardcokeProduction = null;
    target.highCarbonHardcokePrice = null;
    target.highCarbonHardcokeCost = null;
    target.highCarbonElectricityProduction = null;
    target.highCarbonElectricityPrice = null;
    target.highCarbonElectricityCost = null;
    target.highCarbonFreightProduction = null;
    target.highCarbonFreightPrice = null;
    target.highCarbonFreightCost = null;
    target.highCarbonAuxiliaryProduction = null;
    target.highCarbonAuxiliaryCost = null;
    target.highCarbonOtherProduction = null;
    target.highCarbonOtherCost = null;
    target.highCarbonTastePrice = null;
    target.highcarbonAllCost = null;
    target.highCarbon50baseCost = null;
    target.highcarbonCostCommit = null;
    target.highCarbonGekuangCost = null;

    // Listeners are removed through the views saved at bind time, and only then are those
    // references dropped.
    view7f090606.setOnClickListener(null);
    view7f090606 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
  }
}
