/*
 * Binds the electrolytic manganese activity's fields to views in its layout by id and sends clicks
 * on the back and commit buttons to the activity's onClick. Input fields are cast to EditText,
 * while the per-item cost fields, the total and the commit button are cast to TextView; one
 * RecyclerView is also bound. Most layout groups follow the same shape: consumption and price
 * inputs, then a cost TextView. Any missing id or wrong view type makes the constructor fail with
 * the quoted description. unbind clears every field that the constructor set and detaches both
 * listeners, and it may run only once.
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

public class CostElectrolyticManganeseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses null to detect a repeated call.
   */
  private CostElectrolyticManganeseActivity target;

  /**
   * The two clickable views are stored only so unbind can clear their listeners.
   */
  private View titleBarBackBtnView;
  private View electrolyticManganeseCostCommitView;

  public CostElectrolyticManganeseActivity_ViewBinding(
      CostElectrolyticManganeseActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CostElectrolyticManganeseActivity_ViewBinding(
      final CostElectrolyticManganeseActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the onClick method, so a missing view reports both
    // in its failure message.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onClick'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // Both buttons call the same target.onClick with the clicked view, so the activity must tell
    // them apart by id. Debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and fails if the view is not
    // of the given class.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    // The garner group has three inputs (grade, production and price) followed by a single cost
    // TextView.
    target.electrolyticManganeseGarnerGrade = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_garner_grade, "field 'electrolyticManganeseGarnerGrade'", EditText.class);
    target.electrolyticManganeseGarnerProduction = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_garner_production, "field 'electrolyticManganeseGarnerProduction'", EditText.class);
    target.electrolyticManganeseGarnerPrice = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_garner_price, "field 'electrolyticManganeseGarnerPrice'", EditText.class);
    target.electrolyticManganeseGarnerCost = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_garner_cost, "field 'electrolyticManganeseGarnerCost'", TextView.class);
    // Only the RecyclerView reference is bound here; no adapter or layout manager is attached.
    target.rcElectrolyticManganeseCn = Utils.findRequiredViewAsType(source, R.id.rc_electrolytic_manganese_cn, "field 'rcElectrolyticManganeseCn'", RecyclerView.class);
    // The sulphuric, selenium dioxide, ammonia and power groups each bind a consume EditText, a
    // price EditText and then a cost TextView, in that order.
    target.electrolyticManganeseSulphuricConsume = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_sulphuric_consume, "field 'electrolyticManganeseSulphuricConsume'", EditText.class);
    target.electrolyticManganeseSulphuricPrice = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_sulphuric_price, "field 'electrolyticManganeseSulphuricPrice'", EditText.class);
    target.electrolyticManganeseSulphuricCost = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_sulphuric_cost, "field 'electrolyticManganeseSulphuricCost'", TextView.class);
    target.electrolyticManganeseSeleniumDioxideConsume = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_selenium_dioxide_consume, "field 'electrolyticManganeseSeleniumDioxideConsume'", EditText.class);
    target.electrolyticManganeseSeleniumDioxidePrice = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_selenium_dioxide_price, "field 'electrolyticManganeseSeleniumDioxidePrice'", EditText.class);
    target.electrolyticManganeseSeleniumDioxideCost = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_selenium_dioxide_cost, "field 'electrolyticManganeseSeleniumDioxideCost'", TextView.class);
    target.electrolyticManganeseAmmoniaConsume = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_ammonia_consume, "field 'electrolyticManganeseAmmoniaConsume'", EditText.class);
    target.electrolyticManganeseAmmoniaPrice = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_ammonia_price, "field 'electrolyticManganeseAmmoniaPrice'", EditText.class);
    target.electrolyticManganeseAmmoniaCost = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_ammonia_cost, "field 'electrolyticManganeseAmmoniaCost'", TextView.class);
    target.electrolyticManganesePowerConsume = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_power_consume, "field 'electrolyticManganesePowerConsume'", EditText.class);
    target.electrolyticManganesePowerPrice = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_power_price, "field 'electrolyticManganesePowerPrice'", EditText.class);
    target.electrolyticManganesePowerCost = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_power_cost, "field 'electrolyticManganesePowerCost'", TextView.class);
    // The auxiliary group has one input and its own cost TextView, followed by the overall total
    // TextView.
    target.electrolyticManganeseAuxiliary = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_auxiliary, "field 'electrolyticManganeseAuxiliary'", EditText.class);
    target.electrolyticManganeseAuxiliaryCost = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_auxiliary_cost, "field 'electrolyticManganeseAuxiliaryCost'", TextView.class);
    target.electrolyticManganeseAllCost = Utils.findRequiredViewAsType(source, R.id.electrolytic_manganese_all_cost, "field 'electrolyticManganeseAllCost'", TextView.class);
    // The commit control is cast to TextView and receives the same debounced onClick routing as
    // the back button.
    view = Utils.findRequiredView(source, R.id.electrolytic_manganese_cost_commit, "field 'electrolyticManganeseCostCommit' and method 'onClick'");
    target.electrolyticManganeseCostCommit = Utils.castView(view, R.id.electrolytic_manganese_cost_commit, "field 'electrolyticManganeseCostCommit'", TextView.class);
    electrolyticManganeseCostCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CostElectrolyticManganeseActivity target = this.target;
    // Fails loudly if the bindings were already cleared, which prevents a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, so the activity holds no view
    // references after unbind.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.electrolyticManganeseGarnerGrade = null;
    target.electrolyticManganeseGarnerProduction = null;
    target.electrolyticManganeseGarnerPrice = null;
    target.electrolyticManganeseGarnerCost = null;
    // The RecyclerView is released along with the other views.
    target.rcElectrolyticManganeseCn = null;
    target.electrolyticManganeseSulphuricConsume = null;
    target.electrolyticManganeseSulphuricPrice = null;
    target.electrolyticManganeseSulphuricCost = null;
    target.electrolyticManganeseSeleniumDioxideConsume = null;
    target.electrolyticManganeseSeleniumDioxidePrice = null;
    target.electrolyticManganeseSeleniumDioxideCost = null;
    target.electrolyticManganeseAmmoniaConsume = null;
    target.electrolyticManganeseAmmoniaPrice = null;
    target.electrolyticManganeseAmmoniaCost = null;
    target.electrolyticManganesePowerConsume = null;
    target.electrolyticManganesePowerPrice = null;
    target.electrolyticManganesePowerCost = null;
    target.electrolyticManganeseAuxiliary = null;
    target.electrolyticManganeseAuxiliaryCost = null;
    target.electrolyticManganeseAllCost = null;
    target.electrolyticManganeseCostCommit = null;

    // Detaching the listeners removes the views' references to the activity captured by the
    // anonymous listeners, and the stored views are then dropped too.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    electrolyticManganeseCostCommitView.setOnClickListener(null);
    electrolyticManganeseCostCommitView = null;
  }
}
