/*
 * Looks up the cost-entry screen's views inside a CostFemoActivity's layout, stores them in that
 * activity's fields, and sends taps on the back button and the calculate button to the activity's
 * onViewClicked. The constructor does all the lookups and attaches the listeners, keeping the two
 * clickable views in its own fields. unbind later reverses this by clearing every activity field
 * and detaching both listeners. The layout must already be inflated before construction, and
 * unbind may run only once.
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
 * Holds the bound activity until unbind, plus the two clickable views whose listeners must be
 * removed later.
 */
public class CostFemoActivity_ViewBinding implements Unbinder {
    private CostFemoActivity target;

    private View view7f090606;
    private View view7f09019e;

    /**
     * Uses the window's decor view as the search root, so the activity must have set its content
     * view first or the required lookups fail.
     */
    public CostFemoActivity_ViewBinding(CostFemoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws at once, and the
     * description string names the field in the error.
     */
    public CostFemoActivity_ViewBinding(final CostFemoActivity target, View source) {
        this.target = target;

        View view;
        //标题返回
        view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
        target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
        // The view is kept here because unbind must detach its listener even after the activity
        // field is nulled.
        view7f090606 = view;
        // The debouncing listener filters rapid repeated taps, so one quick double tap does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call the same handler with the tapped view, so the activity
                // must tell them apart by that view.
                target.onViewClicked(p0);
            }
        });
        //titlename
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);


        // Most cost lines have three views: an editable production amount, an editable price and a
        // read-only cost. Seven lines follow this pattern, giving 21 fields. The artificial line
        // has only production and cost, and one total-cost view ends the group.
        target.femoConcentrateProduction = Utils.findRequiredViewAsType(source, R.id.femo_concentrate_production, "field 'femoConcentrateProduction'", EditText.class);
        target.femoConcentratePrice = Utils.findRequiredViewAsType(source, R.id.femo_concentrate_price, "field 'femoConcentratePrice'", EditText.class);
        target.femoConcentrateCost = Utils.findRequiredViewAsType(source, R.id.femo_concentrate_cost, "field 'femoConcentrateCost'", TextView.class);
        target.femoFessipowderProduction = Utils.findRequiredViewAsType(source, R.id.femo_fessipowder_production, "field 'femoFessipowderProduction'", EditText.class);
        target.femoFessipowderPrice = Utils.findRequiredViewAsType(source, R.id.femo_fessipowder_price, "field 'femoFessipowderPrice'", EditText.class);
        target.femoFessipowderCost = Utils.findRequiredViewAsType(source, R.id.femo_fessipowder_cost, "field 'femoFessipowderCost'", TextView.class);
        target.femoAluminumgranuleProduction = Utils.findRequiredViewAsType(source, R.id.femo_aluminumgranule_production, "field 'femoAluminumgranuleProduction'", EditText.class);
        target.femoAluminumgranulePrice = Utils.findRequiredViewAsType(source, R.id.femo_aluminumgranule_price, "field 'femoAluminumgranulePrice'", EditText.class);
        target.femoAluminumgranuleCost = Utils.findRequiredViewAsType(source, R.id.femo_aluminumgranule_cost, "field 'femoAluminumgranuleCost'", TextView.class);
        target.femoFePProduction = Utils.findRequiredViewAsType(source, R.id.femo_fe_p_production, "field 'femoFePProduction'", EditText.class);
        target.femoFePPrice = Utils.findRequiredViewAsType(source, R.id.femo_fe_p_price, "field 'femoFePPrice'", EditText.class);
        target.femoFePCost = Utils.findRequiredViewAsType(source, R.id.femo_fe_p_cost, "field 'femoFePCost'", TextView.class);
        target.femoSteelcuttingsProduction = Utils.findRequiredViewAsType(source, R.id.femo_steelcuttings_production, "field 'femoSteelcuttingsProduction'", EditText.class);
        target.femoSteelcuttingsPrice = Utils.findRequiredViewAsType(source, R.id.femo_steelcuttings_price, "field 'femoSteelcuttingsPrice'", EditText.class);
        target.femoSteelcuttingsCost = Utils.findRequiredViewAsType(source, R.id.femo_steelcuttings_cost, "field 'femoSteelcuttingsCost'", TextView.class);
        target.femoNiterProduction = Utils.findRequiredViewAsType(source, R.id.femo_niter_production, "field 'femoNiterProduction'", EditText.class);
        target.femoNiterPrice = Utils.findRequiredViewAsType(source, R.id.femo_niter_price, "field 'femoNiterPrice'", EditText.class);
        target.femoNiterCost = Utils.findRequiredViewAsType(source, R.id.femo_niter_cost, "field 'femoNiterCost'", TextView.class);
        target.femoFreightProduction = Utils.findRequiredViewAsType(source, R.id.femo_freight_production, "field 'femoFreightProduction'", EditText.class);
        target.femoFreightPrice = Utils.findRequiredViewAsType(source, R.id.femo_freight_price, "field 'femoFreightPrice'", EditText.class);
        target.femoFreightCost = Utils.findRequiredViewAsType(source, R.id.femo_freight_cost, "field 'femoFreightCost'", TextView.class);
        // Unlike the other lines, artificial has no price field.
        target.femoArtificialProduction = Utils.findRequiredViewAsType(source, R.id.femo_artificial_production, "field 'femoArtificialProduction'", EditText.class);
        target.femoArtificialCost = Utils.findRequiredViewAsType(source, R.id.femo_artificial_cost, "field 'femoArtificialCost'", TextView.class);
        target.femoAllCost = Utils.findRequiredViewAsType(source, R.id.femo_all_cost, "field 'femoAllCost'", TextView.class);
        //计算成本
        view = Utils.findRequiredView(source, R.id.femo_cost_commit, "field 'femoCostCommit' and method 'onViewClicked'");
        target.femoCostCommit = Utils.castView(view, R.id.femo_cost_commit, "field 'femoCostCommit'", TextView.class);
        view7f09019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CostFemoActivity target = this.target;
        // A second unbind call finds target already null and throws, so callers must pair each
        // binding with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so a failure part way
        // through still leaves this binding marked as cleared.
        this.target = null;

        target.titleBarBackBtn = null;
        target.titleBarName = null;
        target.femoConcentrateProduction = null;
        target.femoConcentratePrice = null;
        target.femoConcentrateCost = null;
        target.femoFessipowderProduction = null;
        target.femoFessipowderPrice = null;
        target.femoFessipowderCost = null;
        target.femoAluminumgranuleProduction = null;
        target.femoAluminumgranulePrice = null;
        target.femoAluminumgranuleCost = null;
        target.femoFePProduction = null;
        target.femoFePPrice = null;
        target.femoFePCost = null;
        target.femoSteelcuttingsProduction = null;
        target.femoSteelcuttingsPrice = null;
        target.femoSteelcuttingsCost = null;
        target.femoNiterProduction = null;
        target.femoNiterPrice = null;
        target.femoNiterCost = null;
        target.femoFreightProduction = null;
        target.femoFreightPrice = null;
        target.femoFreightCost = null;
        target.femoArtificialProduction = null;
        target.femoArtificialCost = null;
        target.femoAllCost = null;
        target.femoCostCommit = null;

        // The listeners capture the activity, so removing them lets the activity be released even
        // if the views stay reachable.
        view7f090606.setOnClickListener(null);
        view7f090606 = null;
        view7f09019e.setOnClickListener(null);
        view7f09019e = null;
    }
}
