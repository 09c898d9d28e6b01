/*
 * Connects AttendingActivity's bound fields and its back-button click to views found under a
 * source view, and undoes that in unbind. Each id is looked up as required, so a missing view or a
 * view of the wrong type throws during construction. The back button view is kept in a field so
 * unbind can remove its click listener. unbind clears every target field and may run only once per
 * binding.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class AttendingActivity_ViewBinding implements Unbinder {

    private AttendingActivity target;

    private View titleBarBackBtnView;


    /**
     * Uses the activity window's decor view as the root for all lookups.
     */
    public AttendingActivity_ViewBinding(AttendingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendingActivity_ViewBinding(final AttendingActivity target, View source) {
        this.target = target;

        View titleBarBackBtn = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' " +
                "and method 'onViewClicked'");

        target.titleBarBackBtn = Utils.castView(titleBarBackBtn, R.id.titleBarBackBtn,
                "field 'titleBarBackBtn'", ImageView.class);
        this.titleBarBackBtnView = titleBarBackBtn;
        // DebouncingOnClickListener forwards the click to onViewClicked, which finishes the
        // activity.
        titleBarBackBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });

        // findRequiredViewAsType 类型不为给出时抛出异常
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName,
                "field 'titleBarName'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'",
                RelativeLayout.class);
        target.rcAttending = Utils.findRequiredViewAsType(source, R.id.rc_attending,
                "field 'rcAttending'", RecyclerView.class);
        target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh,
                "field 'productRefresh'", PullToRefreshLayout.class);
    }


    @Override
    public void unbind() {
        AttendingActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first, so any later unbind call fails fast before touching the views.
        this.target = null;

        target.titleBarBackBtn = null;
        target.titleBarName = null;
        target.noData = null;
        target.rcAttending = null;
        target.productRefresh = null;

        this.titleBarBackBtnView.setOnClickListener(null);
        this.titleBarBackBtnView = null;

    }
}
