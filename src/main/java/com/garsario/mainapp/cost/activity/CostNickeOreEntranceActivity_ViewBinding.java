/*
 * Connects the fields of CostNickeOreEntranceActivity to views found under a source view, and
 * sends clicks on the back button and on the commit view to the activity's onViewClicked. The
 * constructor must run before any bound field is read. unbind reverses the work exactly once: it
 * nulls every bound field and detaches both click listeners.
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

public class CostNickeOreEntranceActivity_ViewBinding implements Unbinder {
    private CostNickeOreEntranceActivity target;

    /**
     * These are kept only so that unbind can remove the listeners it set on the back button
     * (view7f090606) and on the commit view (view7f09042d).
     */
    private View view7f090606;
    private View view7f09042d;

    public CostNickeOreEntranceActivity_ViewBinding(CostNickeOreEntranceActivity target) {
        // The window's decor view is the search root, so every id must appear somewhere in the
        // activity's layout. The required-view lookups reject a view that is missing.
        this(target, target.getWindow().getDecorView());
    }

    public CostNickeOreEntranceActivity_ViewBinding(final CostNickeOreEntranceActivity target, View source) {
        this.target = target;

        View view;
        // The back button needs both a field and a listener. It is found as a plain View, cast for
        // the field, and the same View is kept for the listener.
        view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
        target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
        view7f090606 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
        target.nickeloreEntranceCif = Utils.findRequiredViewAsType(source, R.id.nickelore_entrance_cif, "field 'nickeloreEntranceCif'", EditText.class);
        target.nickeloreEntranceRenminbi = Utils.findRequiredViewAsType(source, R.id.nickelore_entrance_renminbi, "field 'nickeloreEntranceRenminbi'", EditText.class);
        target.nickeloreEntranceCustomsduty = Utils.findRequiredViewAsType(source, R.id.nickelore_entrance_customsduty, "field 'nickeloreEntranceCustomsduty'", EditText.class);
        target.nickeloreEntranceMiscellaneous = Utils.findRequiredViewAsType(source, R.id.nickelore_entrance_miscellaneous, "field 'nickeloreEntranceMiscellaneous'", EditText.class);
        target.nickeloreEntranceAllCost = Utils.findRequiredViewAsType(source, R.id.nickelore_entrance_all_cost, "field 'nickeloreEntranceAllCost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nickelore_entrance_cost_commit, "field 'nickeloreEntranceCostCommit' and method 'onViewClicked'");
        target.nickeloreEntranceCostCommit = Utils.castView(view, R.id.nickelore_entrance_cost_commit, "field 'nickeloreEntranceCostCommit'", TextView.class);
        view7f09042d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CostNickeOreEntranceActivity target = this.target;
        // The first call set target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBackBtn = null;
        target.titleBarName = null;
        target.nickeloreEntranceCif = null;
        target.nickeloreEntranceRenminbi = null;
        target.nickeloreEntranceCustomsduty = null;
        target.nickeloreEntranceMiscellaneous = null;
        target.nickeloreEntranceAllCost = null;
        target.nickeloreEntranceCostCommit = null;

        // The anonymous listeners capture target. Removing them stops the views from holding the
        // activity after unbinding.
        view7f090606.setOnClickListener(null);
        view7f090606 = null;
        view7f09042d.setOnClickListener(null);
        view7f09042d = null;
    }
}
