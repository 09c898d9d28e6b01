/*
 * Binds the manganese import cost screen's views into the activity's fields, and sends taps on two
 * views to the activity's onViewClicked: the title-bar back button and the commit text. The
 * constructor must run after the activity's content view is set, because every lookup is required.
 * unbind then clears the fields and listeners, and it may be called only once.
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

public class CostManganeseEntranceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private CostManganeseEntranceActivity target;

    /**
     * Kept only so that unbind can detach the back button's click listener.
     */
    private View view7f090606;
    /**
     * Commit view, kept for the same reason as the back button.
     */
    private View view7f09032c;

    /**
     * Uses the window's decor view as the lookup root, so the layout must already be attached to
     * the window.
     */
    public CostManganeseEntranceActivity_ViewBinding(CostManganeseEntranceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CostManganeseEntranceActivity_ViewBinding(final CostManganeseEntranceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description string if the id is missing from the
        // layout, so the error names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
        target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
        view7f090606 = view;
        // The debouncing listener suppresses rapid repeated clicks. Both clickable views forward
        // to the same onViewClicked, passing the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
        target.manganeseEntranceCustomsduty = Utils.findRequiredViewAsType(source, R.id.manganese_entrance_customsduty, "field 'manganeseEntranceCustomsduty'", EditText.class);
        target.manganeseEntranceFuturesPrice = Utils.findRequiredViewAsType(source, R.id.manganese_entrance_futures_price, "field 'manganeseEntranceFuturesPrice'", EditText.class);
        target.manganeseEntranceGrade = Utils.findRequiredViewAsType(source, R.id.manganese_entrance_grade, "field 'manganeseEntranceGrade'", EditText.class);
        target.manganeseEntranceCountry = Utils.findRequiredViewAsType(source, R.id.manganese_entrance_country, "field 'manganeseEntranceCountry'", EditText.class);
        target.manganeseEntranceMiscellaneous = Utils.findRequiredViewAsType(source, R.id.manganese_entrance_miscellaneous, "field 'manganeseEntranceMiscellaneous'", EditText.class);
        target.manganeseEntranceCurrencies = Utils.findRequiredViewAsType(source, R.id.manganese_entrance_currencies, "field 'manganeseEntranceCurrencies'", EditText.class);
        // The total is shown in a TextView, while the six inputs above are EditTexts.
        target.manganeseEntranceAllCost = Utils.findRequiredViewAsType(source, R.id.manganese_entrance_all_cost, "field 'manganeseEntranceAllCost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.manganese_entrance_cost_commit, "field 'manganeseEntranceCostCommit' and method 'onViewClicked'");
        target.manganeseEntranceCostCommit = Utils.castView(view, R.id.manganese_entrance_cost_commit, "field 'manganeseEntranceCostCommit'", TextView.class);
        view7f09032c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CostManganeseEntranceActivity target = this.target;
        // A second unbind fails here instead of quietly clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBackBtn = null;
        target.titleBarName = null;
        target.manganeseEntranceCustomsduty = null;
        target.manganeseEntranceFuturesPrice = null;
        target.manganeseEntranceGrade = null;
        target.manganeseEntranceCountry = null;
        target.manganeseEntranceMiscellaneous = null;
        target.manganeseEntranceCurrencies = null;
        target.manganeseEntranceAllCost = null;
        target.manganeseEntranceCostCommit = null;

        // Removing the listeners lets the views drop the anonymous listener objects, which capture
        // the activity.
        view7f090606.setOnClickListener(null);
        view7f090606 = null;
        view7f09032c.setOnClickListener(null);
        view7f09032c = null;
    }
}
