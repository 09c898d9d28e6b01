/*
 * Connects CFOActivtiy's six view fields to views found by id in a source view, and fails fast
 * when an id is absent or has the wrong type. The back and share buttons get debounced click
 * listeners that both forward to onViewClicked. Their views are kept so unbind can detach the
 * listeners. unbind clears the target's fields and listeners and may run only once.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.garsario.mainapp.tools.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class CFOActivtiy_ViewBinding implements Unbinder {
    private CFOActivtiy target;

    private View titleBarBackBtnView;
    private View shareBtnView;

    public CFOActivtiy_ViewBinding(CFOActivtiy target) {
        // Uses the window's decor view, so ids anywhere in the activity layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public CFOActivtiy_ViewBinding(final CFOActivtiy target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error thrown when the id is missing or the
        // cast fails.
        view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
        target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
        titleBarBackBtnView = view;
        // Ignores further clicks until the main thread has handled the current one, so a double
        // tap does not finish the activity or switch the theme twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onViewClicked'");
        target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.tabCfo = Utils.findRequiredViewAsType(source, R.id.tab_cfo, "field 'tabCfo'", TabLayout.class);
        target.vpCfo = Utils.findRequiredViewAsType(source, R.id.vp_cfo, "field 'vpCfo'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        CFOActivtiy target = this.target;
        // A second unbind throws, because target is cleared just below, before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBackBtn = null;
        target.titleBarName = null;
        target.shareBtn = null;
        target.titleBar = null;
        target.tabCfo = null;
        target.vpCfo = null;

        titleBarBackBtnView.setOnClickListener(null);
        titleBarBackBtnView = null;
        shareBtnView.setOnClickListener(null);
        shareBtnView = null;
    }
}
