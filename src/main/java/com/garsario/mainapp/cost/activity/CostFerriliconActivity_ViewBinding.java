/*
 * Connects a CostFerriliconActivity to the views of its layout and later disconnects them. The
 * constructor looks up each bound view by id inside the source view and stores it in the matching
 * activity field. It also attaches click listeners to the back button and the commit view, and
 * both listeners call the activity's onViewClicked. unbind reverses this by clearing every field,
 * detaching the two listeners and dropping the activity reference, so it is meant to run once
 * after binding and never again.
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

public class CostFerriliconActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this class fills; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private CostFerriliconActivity target;

  /**
   * Back-button view kept only so that unbind can remove the click listener attached in the
   * constructor.
   */
  private View view2131297798;

  /**
   * Commit view, kept for the same reason as the back-button view above.
   */
  private View view2131296692;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required-view lookups below fail.
   */
  public CostFerriliconActivity_ViewBinding(CostFerriliconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CostFerriliconActivity_ViewBinding(final CostFerriliconActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method in this description when
    // the layout has no view with this id, so the field is never silently left null.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view2131297798 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once; the activity tells the back button from the commit view by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These lookups also check the view's class and fail if the found view is not of the given
    // class. The silica, semicoke, scrap, electrode and consumption rows each bind a production
    // field, a price field and a cost label, while the consume row binds only a production field
    // and a cost label.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.ferrosiliconSilicaProduction = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_silica_production, "field 'ferrosiliconSilicaProduction'", EditText.class);
    target.ferrosiliconSilicaPrice = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_silica_price, "field 'ferrosiliconSilicaPrice'", EditText.class);
    target.ferrosiliconSilicaCost = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_silica_cost, "field 'ferrosiliconSilicaCost'", TextView.class);
    target.ferrosiliconSemicokeProduction = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_semicoke_production, "field 'ferrosiliconSemicokeProduction'", EditText.class);
    target.ferrosiliconSemicokePrice = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_semicoke_price, "field 'ferrosiliconSemicokePrice'", EditText.class);
    target.ferrosiliconSemicokeCost = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_semicoke_cost, "field 'ferrosiliconSemicokeCost'", TextView.class);
    target.ferrosiliconScrapProduction = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_scrap_production, "field 'ferrosiliconScrapProduction'", EditText.class);
    target.ferrosiliconScrapPrice = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_scrap_price, "field 'ferrosiliconScrapPrice'", EditText.class);
    target.ferrosiliconScrapCost = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_scrap_cost, "field 'ferrosiliconScrapCost'", TextView.class);
    target.ferrosiliconElectrodeProduction = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_electrode_production, "field 'ferrosiliconElectrodeProduction'", EditText.class);
    target.ferrosiliconElectrodePrice = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_electrode_price, "field 'ferrosiliconElectrodePrice'", EditText.class);
    target.ferrosiliconElectrodeCost = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_electrode_cost, "field 'ferrosiliconElectrodeCost'", TextView.class);
    target.ferrosiliconConsumptionProduction = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_consumption_production, "field 'ferrosiliconConsumptionProduction'", EditText.class);
    target.ferrosiliconConsumptionPrice = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_consumption_price, "field 'ferrosiliconConsumptionPrice'", EditText.class);
    target.ferrosiliconConsumptionCost = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_consumption_cost, "field 'ferrosiliconConsumptionCost'", TextView.class);
    target.ferrosiliconConsumeProduction = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_consume_production, "field 'ferrosiliconConsumeProduction'", EditText.class);
    target.ferrosiliconConsumeCost = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_consume_cost, "field 'ferrosiliconConsumeCost'", TextView.class);
    target.ferrosiliconAllCost = Utils.findRequiredViewAsType(source, R.id.ferrosilicon_all_cost, "field 'ferrosiliconAllCost'", TextView.class);
    // The commit view is the second view with a click handler, so like the back button it is first
    // looked up as a plain View, which lets the same reference receive the listener.
    view = Utils.findRequiredView(source, R.id.ferrosilicon_cost_commit, "field 'ferrosiliconCostCommit' and method 'onViewClicked'");
    target.ferrosiliconCostCommit = Utils.castView(view, R.id.ferrosilicon_cost_commit, "field 'ferrosiliconCostCommit'", TextView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CostFerriliconActivity target = this.target;
    // A cleared target means unbind already ran, and repeating it is treated as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity stop holding its old views, and any later use of these
    // fields then fails at once instead of touching stale views.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.ferrosiliconSilicaProduction = null;
    target.ferrosiliconSilicaPrice = null;
    target.ferrosiliconSilicaCost = null;
    target.ferrosiliconSemicokeProduction = null;
    target.ferrosiliconSemicokePrice = null;
    target.ferrosiliconSemicokeCost = null;
    target.ferrosiliconScrapProduction = null;
    target.ferrosiliconScrapPrice = null;
    target.ferrosiliconScrapCost = null;
    target.ferrosiliconElectrodeProduction = null;
    target.ferrosiliconElectrodePrice = null;
    target.ferrosiliconElectrodeCost = null;
    target.ferrosiliconConsumptionProduction = null;
    target.ferrosiliconConsumptionPrice = null;
    target.ferrosiliconConsumptionCost = null;
    target.ferrosiliconConsumeProduction = null;
    target.ferrosiliconConsumeCost = null;
    target.ferrosiliconAllCost = null;
    target.ferrosiliconCostCommit = null;

    // The listeners are removed through the saved references because the activity fields were
    // already cleared above.
    view2131297798.setOnClickListener(null);
    view2131297798 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
  }
}
