/*
 * Connects CostHighNickelActivity to its layout: it finds each annotated view by id, casts it and
 * assigns it to the matching field. It also routes clicks on the back button and the commit button
 * to onViewClicked. The activity's ButterKnife.bind call in onCreate creates an instance after
 * setContentView, so every id must already be in the inflated layout. unbind reverses all of this
 * and may run only once.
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

public class CostHighNickelActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private CostHighNickelActivity target;

    /**
     * The two clickable views are also kept here so unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View titleBarBackBtnView;
    private View highnickelCostCommitView;

    public CostHighNickelActivity_ViewBinding(CostHighNickelActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public CostHighNickelActivity_ViewBinding(final CostHighNickelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and this description names the field and
        // method in that error. The raw view is kept in a local because it also needs a click
        // listener.
        view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
        target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
        titleBarBackBtnView = view;
        // The debouncing listener suppresses repeated clicks in quick succession, then passes the
        // clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step, with no listener attached.
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
        target.highnickelConsumption = Utils.findRequiredViewAsType(source, R.id.highnickel_consumption, "field 'highnickelConsumption'", EditText.class);
        target.highnickelCif = Utils.findRequiredViewAsType(source, R.id.highnickel_cif, "field 'highnickelCif'", EditText.class);
        target.highnickelContent = Utils.findRequiredViewAsType(source, R.id.highnickel_content, "field 'highnickelContent'", EditText.class);
        target.highnickelManufacturingVatRate = Utils.findRequiredViewAsType(source, R.id.highnickel_manufacturing_vat_rate, "field 'highnickelManufacturingVatRate'", EditText.class);
        target.highnickelTransportationVat = Utils.findRequiredViewAsType(source, R.id.highnickel_transportation_vat, "field 'highnickelTransportationVat'", EditText.class);
        target.highnickelMiscellaneousTaxes = Utils.findRequiredViewAsType(source, R.id.highnickel_miscellaneous_taxes, "field 'highnickelMiscellaneousTaxes'", EditText.class);
        target.highnickelElectricity = Utils.findRequiredViewAsType(source, R.id.highnickel_electricity, "field 'highnickelElectricity'", EditText.class);
        target.highnickelElectricityPrice = Utils.findRequiredViewAsType(source, R.id.highnickel_electricity_price, "field 'highnickelElectricityPrice'", EditText.class);
        target.highnickelFreightSemicoke = Utils.findRequiredViewAsType(source, R.id.highnickel_freight_semicoke, "field 'highnickelFreightSemicoke'", EditText.class);
        target.highnickelFreightNickel = Utils.findRequiredViewAsType(source, R.id.highnickel_freight_nickel, "field 'highnickelFreightNickel'", EditText.class);
        target.highnickelSemicokePrice = Utils.findRequiredViewAsType(source, R.id.highnickel_semicoke_price, "field 'highnickelSemicokePrice'", EditText.class);
        target.highnickelLambiPrice = Utils.findRequiredViewAsType(source, R.id.highnickel_lambi_price, "field 'highnickelLambiPrice'", EditText.class);
        target.highnickelMiscellaneous = Utils.findRequiredViewAsType(source, R.id.highnickel_miscellaneous, "field 'highnickelMiscellaneous'", EditText.class);
        target.highnickelCementation = Utils.findRequiredViewAsType(source, R.id.highnickel_cementation, "field 'highnickelCementation'", EditText.class);
        target.highnickelOther = Utils.findRequiredViewAsType(source, R.id.highnickel_other, "field 'highnickelOther'", EditText.class);
        target.highnickelRmbRate = Utils.findRequiredViewAsType(source, R.id.highnickel_rmb_rate, "field 'highnickelRmbRate'", EditText.class);
        target.highnickelNickelIron = Utils.findRequiredViewAsType(source, R.id.highnickel_nickel_iron, "field 'highnickelNickelIron'", EditText.class);
        target.highnickelFerronickelPrice = Utils.findRequiredViewAsType(source, R.id.highnickel_ferronickel_price, "field 'highnickelFerronickelPrice'", EditText.class);
        target.highnickelPayable = Utils.findRequiredViewAsType(source, R.id.highnickel_payable, "field 'highnickelPayable'", TextView.class);
        target.highnickelProductionCosts = Utils.findRequiredViewAsType(source, R.id.highnickel_production_costs, "field 'highnickelProductionCosts'", TextView.class);
        target.highnickelSingleNickelCost = Utils.findRequiredViewAsType(source, R.id.highnickel_single_nickel_cost, "field 'highnickelSingleNickelCost'", TextView.class);
        // The commit button follows the same lookup, cast and listener pattern as the back button.
        view = Utils.findRequiredView(source, R.id.highnickel_cost_commit, "field 'highnickelCostCommit' and method 'onViewClicked'");
        target.highnickelCostCommit = Utils.castView(view, R.id.highnickel_cost_commit, "field 'highnickelCostCommit'", TextView.class);
        highnickelCostCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CostHighNickelActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view hierarchy.
        target.titleBarBackBtn = null;
        target.titleBarName = null;
        target.highnickelConsumption = null;
        target.highnickelCif = null;
        target.highnickelContent = null;
        target.highnickelManufacturingVatRate = null;
        target.highnickelTransportationVat = null;
        target.highnickelMiscellaneousTaxes = null;
        target.highnickelElectricity = null;
        target.highnickelElectricityPrice = null;
        target.highnickelFreightSemicoke = null;
        target.highnickelFreightNickel = null;
        target.highnickelSemicokePrice = null;
        target.highnickelLambiPrice = null;
        target.highnickelMiscellaneous = null;
        target.highnickelCementation = null;
        target.highnickelOther = null;
        target.highnickelRmbRate = null;
        target.highnickelNickelIron = null;
        target.highnickelFerronickelPrice = null;
        target.highnickelPayable = null;
        target.highnickelProductionCosts = null;
        target.highnickelSingleNickelCost = null;
        target.highnickelCostCommit = null;

        // Each listener was an anonymous class capturing the target, so detaching it removes the
        // view's path back to the activity.
        titleBarBackBtnView.setOnClickListener(null);
        titleBarBackBtnView = null;
        highnickelCostCommitView.setOnClickListener(null);
        highnickelCostCommitView = null;
    }
}
