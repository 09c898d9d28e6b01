/*
 * Connects a CostLowCarbonActivity to the views under a source view. The constructor looks each
 * view up by resource id, checks it against the field's widget type and stores it on the activity.
 * It also routes clicks on two of those views to the activity's onViewClicked through debouncing
 * listeners. unbind reverses this: it nulls each field the constructor set and detaches both
 * listeners, and it may run only once per binding. Every lookup is required and throws if its id
 * is absent, so the source must already hold the full layout when the constructor runs.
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
 * Holds the activity it bound until unbind clears it; a null target marks the binding as released.
 */
public class CostLowCarbonActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; unbind checks it for null, so a
   * second call throws instead of running again.
   */
  private CostLowCarbonActivity target;

  /**
   * Keeps the back-button view that got a click listener, so unbind can still reach it and remove
   * the listener after the activity's own field has been nulled.
   */
  private View view7f090606;

  /**
   * Keeps the commit view for the same reason: its listener captures target, and unbind detaches
   * that listener through this reference.
   */
  private View view7f0902f1;

  /**
   * Binds against the window's decor view, the root of the whole window, so any view in the
   * activity's layout can be found; the content view must already be set, or the required lookups
   * throw.
   */
  public CostLowCarbonActivity_ViewBinding(CostLowCarbonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks views up anywhere under source; target is final because the anonymous click listeners
   * below capture it.
   */
  public CostLowCarbonActivity_ViewBinding(final CostLowCarbonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in its message, if the
    // id is missing under source. A layout change that drops this id therefore fails at bind time
    // rather than as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description when
    // the type differs.
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f090606 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a quick double tap calls onViewClicked once. The clicked view is passed on, and it is the
    // only thing that tells the two bound sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, find and cast happen in one call; the class passed in must be assignable to
    // the activity field's declared type, or binding throws.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    // Each of the four groups zimbabwe, turkey, southafrica and otherone binds four views in the
    // same order: production, proportion and price as EditText inputs, then cost as a TextView.
    target.lowcarbonZimbabweProduction = Utils.findRequiredViewAsType(source, R.id.lowcarbon_zimbabwe_production, "field 'lowcarbonZimbabweProduction'", EditText.class);
    target.lowcarbonZimbabweProportion = Utils.findRequiredViewAsType(source, R.id.lowcarbon_zimbabwe_proportion, "field 'lowcarbonZimbabweProportion'", EditText.class);
    target.lowcarbonZimbabwePrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_zimbabwe_price, "field 'lowcarbonZimbabwePrice'", EditText.class);
    target.lowcarbonZimbabweCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_zimbabwe_cost, "field 'lowcarbonZimbabweCost'", TextView.class);
    target.lowcarbonTurkeyProduction = Utils.findRequiredViewAsType(source, R.id.lowcarbon_turkey_production, "field 'lowcarbonTurkeyProduction'", EditText.class);
    target.lowcarbonTurkeyProportion = Utils.findRequiredViewAsType(source, R.id.lowcarbon_turkey_proportion, "field 'lowcarbonTurkeyProportion'", EditText.class);
    target.lowcarbonTurkeyPrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_turkey_price, "field 'lowcarbonTurkeyPrice'", EditText.class);
    target.lowcarbonTurkeyCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_turkey_cost, "field 'lowcarbonTurkeyCost'", TextView.class);
    target.lowcarbonSouthafricaProduction = Utils.findRequiredViewAsType(source, R.id.lowcarbon_southafrica_production, "field 'lowcarbonSouthafricaProduction'", EditText.class);
    target.lowcarbonSouthafricaProportion = Utils.findRequiredViewAsType(source, R.id.lowcarbon_southafrica_proportion, "field 'lowcarbonSouthafricaProportion'", EditText.class);
    target.lowcarbonSouthafricaPrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_southafrica_price, "field 'lowcarbonSouthafricaPrice'", EditText.class);
    target.lowcarbonSouthafricaCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_southafrica_cost, "field 'lowcarbonSouthafricaCost'", TextView.class);
    target.lowcarbonOtheroneProduction = Utils.findRequiredViewAsType(source, R.id.lowcarbon_otherone_production, "field 'lowcarbonOtheroneProduction'", EditText.class);
    target.lowcarbonOtheroneProportion = Utils.findRequiredViewAsType(source, R.id.lowcarbon_otherone_proportion, "field 'lowcarbonOtheroneProportion'", EditText.class);
    target.lowcarbonOtheronePrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_otherone_price, "field 'lowcarbonOtheronePrice'", EditText.class);
    target.lowcarbonOtheroneCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_otherone_cost, "field 'lowcarbonOtheroneCost'", TextView.class);
    // A lone cost display with no input fields of its own follows the four groups.
    target.lowcarbonChromeoreCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_chromeore_cost, "field 'lowcarbonChromeoreCost'", TextView.class);
    target.lowcarbonLkProduction = Utils.findRequiredViewAsType(source, R.id.lowcarbon_lk_production, "field 'lowcarbonLkProduction'", EditText.class);
    // Unlike the other price fields, this one is bound as a TextView, so the activity field must
    // be declared as TextView or a supertype.
    target.lowcarbonLkPrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_lk_price, "field 'lowcarbonLkPrice'", TextView.class);
    target.lowcarbonLkCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_lk_cost, "field 'lowcarbonLkCost'", TextView.class);
    // The groups from silicochromium through freight each bind production and price as EditText
    // and cost as TextView, with no proportion field.
    target.lowcarbonSilicochromiumProduction = Utils.findRequiredViewAsType(source, R.id.lowcarbon_silicochromium_production, "field 'lowcarbonSilicochromiumProduction'", EditText.class);
    target.lowcarbonSilicochromiumPrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_silicochromium_price, "field 'lowcarbonSilicochromiumPrice'", EditText.class);
    target.lowcarbonSilicochromiumCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_silicochromium_cost, "field 'lowcarbonSilicochromiumCost'", TextView.class);
    target.lowcarbonLimestoneProduction = Utils.findRequiredViewAsType(source, R.id.lowcarbon_limestone_production, "field 'lowcarbonLimestoneProduction'", EditText.class);
    target.lowcarbonLimestonePrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_limestone_price, "field 'lowcarbonLimestonePrice'", EditText.class);
    target.lowcarbonLimestoneCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_limestone_cost, "field 'lowcarbonLimestoneCost'", TextView.class);
    target.lowcarbonBrickProduction = Utils.findRequiredViewAsType(source, R.id.lowcarbon_brick_production, "field 'lowcarbonBrickProduction'", EditText.class);
    target.lowcarbonBrickPrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_brick_price, "field 'lowcarbonBrickPrice'", EditText.class);
    target.lowcarbonBrickCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_brick_cost, "field 'lowcarbonBrickCost'", TextView.class);
    target.lowcarbonPowerProduction = Utils.findRequiredViewAsType(source, R.id.lowcarbon_power_production, "field 'lowcarbonPowerProduction'", EditText.class);
    target.lowcarbonPowerPrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_power_price, "field 'lowcarbonPowerPrice'", EditText.class);
    target.lowcarbonPowerCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_power_cost, "field 'lowcarbonPowerCost'", TextView.class);
    target.lowcarbonElectrodeProduction = Utils.findRequiredViewAsType(source, R.id.lowcarbon_electrode_production, "field 'lowcarbonElectrodeProduction'", EditText.class);
    target.lowcarbonElectrodePrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_electrode_price, "field 'lowcarbonElectrodePrice'", EditText.class);
    target.lowcarbonElectrodeCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_electrode_cost, "field 'lowcarbonElectrodeCost'", TextView.class);
    target.lowcarbonInlaidrefractoryProduction = Utils.findRequiredViewAsType(source, R.id.lowcarbon_inlaidrefractory_production, "field 'lowcarbonInlaidrefractoryProduction'", EditText.class);
    target.lowcarbonInlaidrefractoryPrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_inlaidrefractory_price, "field 'lowcarbonInlaidrefractoryPrice'", EditText.class);
    target.lowcarbonInlaidrefractoryCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_inlaidrefractory_cost, "field 'lowcarbonInlaidrefractoryCost'", TextView.class);
    target.lowcarbonFreightProduction = Utils.findRequiredViewAsType(source, R.id.lowcarbon_freight_production, "field 'lowcarbonFreightProduction'", EditText.class);
    target.lowcarbonFreightPrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_freight_price, "field 'lowcarbonFreightPrice'", EditText.class);
    target.lowcarbonFreightCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_freight_cost, "field 'lowcarbonFreightCost'", TextView.class);
    // The pattern ends here: chromiumcontent has only a price, auxiliary only production and cost,
    // and other a price here with its cost bound last.
    target.lowcarbonChromiumcontentPrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_chromiumcontent_price, "field 'lowcarbonChromiumcontentPrice'", EditText.class);
    target.lowcarbonAuxiliaryProduction = Utils.findRequiredViewAsType(source, R.id.lowcarbon_auxiliary_production, "field 'lowcarbonAuxiliaryProduction'", EditText.class);
    target.lowcarbonAuxiliaryCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_auxiliary_cost, "field 'lowcarbonAuxiliaryCost'", TextView.class);
    target.lowcarbonOtherPrice = Utils.findRequiredViewAsType(source, R.id.lowcarbon_other_price, "field 'lowcarbonOtherPrice'", EditText.class);
    target.lowcarbonAllCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_all_cost, "field 'lowcarbonAllCost'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.lowcarbon60baseCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_60base_cost, "field 'lowcarbon60baseCost'", TextView.class);
    // Second clickable view, bound the same way as the back button: field, kept view reference and
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.lowcarbon_cost_commit, "field 'lowcarbonCostCommit' and method 'onViewClicked'");
    target.lowcarbonCostCommit = Utils.castView(view, R.id.lowcarbon_cost_commit, "field 'lowcarbonCostCommit'", TextView.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lowcarbonOtherCost = Utils.findRequiredViewAsType(source, R.id.lowcarbon_other_cost, "field 'lowcarbonOtherCost'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is touched. A
    // repeated call then finds null at the check and throws.
    CostLowCarbonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, in the same order, so the activity no longer
    // holds any bound view; a field added to the constructor needs a matching line here.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.lowcarbonZimbabweProduction = null;
    target.lowcarbonZimbabweProportion = null;
    target.lowcarbonZimbabwePrice = null;
    target.lowcarbonZimbabweCost = null;
    target.lowcarbonTurkeyProduction = null;
    target.lowcarbonTurkeyProportion = null;
    target.lowcarbonTurkeyPrice = null;
    target.lowcarbonTurkeyCost = null;
    target.lowcarbonSouthafricaProduction = null;
    target.lowcarbonSouthafricaProportion = null;
    target.lowcarbonSouthafricaPrice = null;
    target.lowcarbonSouthafricaCost = null;
    target.lowcarbonOtheroneProduction = null;
    target.lowcarbonOtheroneProportion = null;
    target.lowcarbonOtheronePrice = null;
    target.lowcarbonOtheroneCost = null;
    target.lowcarbonChromeoreCost = null;
    target.lowcarbonLkProduction = null;
    target.lowcarbonLkPrice = null;
    target.lowcarbonLkCost = null;
    target.lowcarbonSilicochromiumProduction = null;
    target.lowcarbonSilicochromiumPrice = null;
    target.lowcarbonSilicochromiumCost = null;
    target.lowcarbonLimestoneProduction = null;
    target.lowcarbonLimestonePrice = null;
    target.lowcarbonLimestoneCost = null;
    target.lowcarbonBrickProduction = null;
    target.lowcarbonBrickPrice = null;
    target.lowcarbonBrickCost = null;
    target.lowcarbonPowerProduction = null;
    target.lowcarbonPowerPrice = null;
    target.lowcarbonPowerCost = null;
    target.lowcarbonElectrodeProduction = null;
    target.lowcarbonElectrodePrice = null;
    target.lowcarbonElectrodeCost = null;
    target.lowcarbonInlaidrefractoryProduction = null;
    target.lowcarbonInlaidrefractoryPrice = null;
    target.lowcarbonInlaidrefractoryCost = null;
    target.lowcarbonFreightProduction = null;
    target.lowcarbonFreightPrice = null;
    target.lowcarbonFreightCost = null;
    target.lowcarbonChromiumcontentPrice = null;
    target.lowcarbonAuxiliaryProduction = null;
    target.lowcarbonAuxiliaryCost = null;
    target.lowcarbonOtherPrice = null;
    target.lowcarbonAllCost = null;
    target.tv01 = null;
    target.lowcarbon60baseCost = null;
    target.lowcarbonCostCommit = null;
    target.lowcarbonOtherCost = null;

    // Listeners are removed through the kept view references because the activity fields are
    // already null; this drops the anonymous listeners that hold target.
    view7f090606.setOnClickListener(null);
    view7f090606 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
  }
}
