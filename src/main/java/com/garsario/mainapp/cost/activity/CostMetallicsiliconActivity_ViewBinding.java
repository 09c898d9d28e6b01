/*
 * Binds the metallic silicon cost screen's input and output views into the activity's fields, and
 * wires the back button and commit text to its onViewClicked. Most cost items come as a row of
 * views: an EditText for the quantity, an EditText for the unit price where the item has one, and
 * a TextView for that item's cost. A single TextView holds the total. Construction must happen
 * after the layout is set because each lookup is required, and unbind undoes every assignment and
 * may be called only once.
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

public class CostMetallicsiliconActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bound views. It is cleared by unbind, and null here marks the binding
     * as already released.
     */
    private CostMetallicsiliconActivity target;

    /**
     * Back button view, kept only so its click listener can be removed in unbind.
     */
    private View view7f090606;
    /**
     * Commit view, kept for the same reason.
     */
    private View view7f090365;

    /**
     * Looks views up under the decor view, so the activity's content view must already be set when
     * this runs.
     */
    public CostMetallicsiliconActivity_ViewBinding(CostMetallicsiliconActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view, so the same bindings can be resolved under any view that
     * contains these ids. The target is final because the click listeners below capture it.
     */
    public CostMetallicsiliconActivity_ViewBinding(final CostMetallicsiliconActivity target, View source) {
        this.target = target;

        View view;
        // The back button needs both a field and a click method, so it is found untyped, cast to
        // ImageView, and then given a listener. The commit view follows the same three steps.
        view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
        target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
        view7f090606 = view;
        // The debounced listener suppresses rapid repeated taps and hands the tapped view to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each required lookup below fails with its description string if the id is missing or the
        // view has another type, so the error names the field that could not be bound.
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
        // Coke row: quantity and unit price inputs, then a TextView for its cost. The seven items
        // from silica through charcoal repeat this three-view pattern in the same order.
        target.metallicsiliconCokeProduction = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_coke_production, "field 'metallicsiliconCokeProduction'", EditText.class);
        target.metallicsiliconCokePrice = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_coke_price, "field 'metallicsiliconCokePrice'", EditText.class);
        target.metallicsiliconCokeCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_coke_cost, "field 'metallicsiliconCokeCost'", TextView.class);
        // Silica row, with the same quantity, price and cost trio.
        target.metallicsiliconSilicaProduction = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_silica_production, "field 'metallicsiliconSilicaProduction'", EditText.class);
        target.metallicsiliconSilicaPrice = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_silica_price, "field 'metallicsiliconSilicaPrice'", EditText.class);
        target.metallicsiliconSilicaCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_silica_cost, "field 'metallicsiliconSilicaCost'", TextView.class);
        // The silicacoal row is a separate item from the silica row above, with its own three ids.
        target.metallicsiliconSilicacoalProduction = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_silicacoal_production, "field 'metallicsiliconSilicacoalProduction'", EditText.class);
        target.metallicsiliconSilicacoalPrice = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_silicacoal_price, "field 'metallicsiliconSilicacoalPrice'", EditText.class);
        target.metallicsiliconSilicacoalCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_silicacoal_cost, "field 'metallicsiliconSilicacoalCost'", TextView.class);
        // Consumption row, again quantity, price and cost.
        target.metallicsiliconConsumptionProduction = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_consumption_production, "field 'metallicsiliconConsumptionProduction'", EditText.class);
        target.metallicsiliconConsumptionPrice = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_consumption_price, "field 'metallicsiliconConsumptionPrice'", EditText.class);
        target.metallicsiliconConsumptionCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_consumption_cost, "field 'metallicsiliconConsumptionCost'", TextView.class);
        // The small and large electrode rows are bound separately, each with its own quantity,
        // price and cost views.
        target.metallicsiliconSmallelectrodeProduction = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_smallelectrode_production, "field 'metallicsiliconSmallelectrodeProduction'", EditText.class);
        target.metallicsiliconSmallelectrodePrice = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_smallelectrode_price, "field 'metallicsiliconSmallelectrodePrice'", EditText.class);
        target.metallicsiliconSmallelectrodeCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_smallelectrode_cost, "field 'metallicsiliconSmallelectrodeCost'", TextView.class);
        target.metallicsiliconLargelectrodeProduction = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_largelectrode_production, "field 'metallicsiliconLargelectrodeProduction'", EditText.class);
        target.metallicsiliconLargelectrodePrice = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_largelectrode_price, "field 'metallicsiliconLargelectrodePrice'", EditText.class);
        target.metallicsiliconLargelectrodeCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_largelectrode_cost, "field 'metallicsiliconLargelectrodeCost'", TextView.class);
        // Tonbag row, with the same three views.
        target.metallicsiliconTonbagProduction = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_tonbag_production, "field 'metallicsiliconTonbagProduction'", EditText.class);
        target.metallicsiliconTonbagPrice = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_tonbag_price, "field 'metallicsiliconTonbagPrice'", EditText.class);
        target.metallicsiliconTonbagCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_tonbag_cost, "field 'metallicsiliconTonbagCost'", TextView.class);
        // Charcoal row, the last item that has a price input.
        target.metallicsiliconCharcoalProduction = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_charcoal_production, "field 'metallicsiliconCharcoalProduction'", EditText.class);
        target.metallicsiliconCharcoalPrice = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_charcoal_price, "field 'metallicsiliconCharcoalPrice'", EditText.class);
        target.metallicsiliconCharcoalCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_charcoal_cost, "field 'metallicsiliconCharcoalCost'", TextView.class);
        // From artificial onward, rows have only a quantity input and a cost TextView, with no
        // price field. This covers artificial, depreciation, auxiliary, taxation and freight.
        target.metallicsiliconArtificialProduction = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_artificial_production, "field 'metallicsiliconArtificialProduction'", EditText.class);
        target.metallicsiliconArtificialCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_artificial_cost, "field 'metallicsiliconArtificialCost'", TextView.class);
        // Depreciation row, quantity and cost only.
        target.metallicsiliconDepreciationProduction = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_depreciation_production, "field 'metallicsiliconDepreciationProduction'", EditText.class);
        target.metallicsiliconDepreciationCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_depreciation_cost, "field 'metallicsiliconDepreciationCost'", TextView.class);
        // Auxiliary row, quantity and cost only.
        target.metallicsiliconAuxiliaryProduction = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_auxiliary_production, "field 'metallicsiliconAuxiliaryProduction'", EditText.class);
        target.metallicsiliconAuxiliaryCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_auxiliary_cost, "field 'metallicsiliconAuxiliaryCost'", TextView.class);
        // Taxation row, quantity and cost only.
        target.metallicsiliconTaxationProduction = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_taxation_production, "field 'metallicsiliconTaxationProduction'", EditText.class);
        target.metallicsiliconTaxationCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_taxation_cost, "field 'metallicsiliconTaxationCost'", TextView.class);
        // Freight row, the last per-item pair.
        target.metallicsiliconFreightProduction = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_freight_production, "field 'metallicsiliconFreightProduction'", EditText.class);
        target.metallicsiliconFreightCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_freight_cost, "field 'metallicsiliconFreightCost'", TextView.class);
        // Total output, the only result TextView that does not belong to a row.
        target.metallicsiliconAllCost = Utils.findRequiredViewAsType(source, R.id.metallicsilicon_all_cost, "field 'metallicsiliconAllCost'", TextView.class);
        // The commit view is bound like the back button: an untyped lookup, a cast to TextView,
        // then a listener.
        view = Utils.findRequiredView(source, R.id.metallicsilicon_cost_commit, "field 'metallicsiliconCostCommit' and method 'onViewClicked'");
        target.metallicsiliconCostCommit = Utils.castView(view, R.id.metallicsilicon_cost_commit, "field 'metallicsiliconCostCommit'", TextView.class);
        view7f090365 = view;
        // Both listeners call the same activity method, so that method must tell the two views
        // apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the reference into a local so the fields can still be cleared after the binding's
        // own reference is dropped.
        CostMetallicsiliconActivity target = this.target;
        // Guards against a second unbind, which would otherwise act on a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any unbind call after this point hits the guard above.
        this.target = null;

        // Fields are cleared in the order they were bound. Any field added to the constructor
        // needs a matching line here, or the activity keeps a reference to that view.
        target.titleBarBackBtn = null;
        target.titleBarName = null;
        target.metallicsiliconCokeProduction = null;
        target.metallicsiliconCokePrice = null;
        target.metallicsiliconCokeCost = null;
        target.metallicsiliconSilicaProduction = null;
        target.metallicsiliconSilicaPrice = null;
        target.metallicsiliconSilicaCost = null;
        target.metallicsiliconSilicacoalProduction = null;
        target.metallicsiliconSilicacoalPrice = null;
        target.metallicsiliconSilicacoalCost = null;
        target.metallicsiliconConsumptionProduction = null;
        target.metallicsiliconConsumptionPrice = null;
        target.metallicsiliconConsumptionCost = null;
        target.metallicsiliconSmallelectrodeProduction = null;
        target.metallicsiliconSmallelectrodePrice = null;
        target.metallicsiliconSmallelectrodeCost = null;
        target.metallicsiliconLargelectrodeProduction = null;
        target.metallicsiliconLargelectrodePrice = null;
        target.metallicsiliconLargelectrodeCost = null;
        target.metallicsiliconTonbagProduction = null;
        target.metallicsiliconTonbagPrice = null;
        target.metallicsiliconTonbagCost = null;
        target.metallicsiliconCharcoalProduction = null;
        target.metallicsiliconCharcoalPrice = null;
        target.metallicsiliconCharcoalCost = null;
        target.metallicsiliconArtificialProduction = null;
        target.metallicsiliconArtificialCost = null;
        target.metallicsiliconDepreciationProduction = null;
        target.metallicsiliconDepreciationCost = null;
        target.metallicsiliconAuxiliaryProduction = null;
        target.metallicsiliconAuxiliaryCost = null;
        target.metallicsiliconTaxationProduction = null;
        target.metallicsiliconTaxationCost = null;
        target.metallicsiliconFreightProduction = null;
        target.metallicsiliconFreightCost = null;
        target.metallicsiliconAllCost = null;
        target.metallicsiliconCostCommit = null;

        // Removing the listeners drops the anonymous listener objects that capture the activity.
        // The view references are then nulled as well.
        view7f090606.setOnClickListener(null);
        view7f090606 = null;
        view7f090365.setOnClickListener(null);
        view7f090365 = null;
    }
}
