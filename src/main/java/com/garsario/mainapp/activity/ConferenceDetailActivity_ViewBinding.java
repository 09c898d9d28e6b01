/*
 * Looks up ConferenceDetailActivity's views once, stores them in the activity's fields, and lets
 * both clickable views share one debouncing listener; unbind later undoes all of it in a single
 * call. The fields are plain package-visible members of the activity, so the activity reads them
 * directly after construction and must not use them after unbind.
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

/**
 * Binds ConferenceDetailActivity's views; the back button and the notice row go to onViewClicked.
 */
public class ConferenceDetailActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; the guard there relies on it.
     */
    private ConferenceDetailActivity target;

    /**
     * These two keep the clickable views after the target's fields are cleared, so their listeners
     * can still be removed.
     */
    private View titleBarBackBtnView;

    private View tvNotifyMoreView;

    public ConferenceDetailActivity_ViewBinding(ConferenceDetailActivity target) {
        // Searches the decor view, so it works only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ConferenceDetailActivity_ViewBinding(final ConferenceDetailActivity target, View source) {
        this.target = target;

        // One listener instance serves both views; onViewClicked must branch on the clicked view's
        // id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        };
        // findRequiredView throws IllegalStateException, quoting this description, if the layout
        // has no such id.
        View view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
        target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
        titleBarBackBtnView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tv_notify_more, "field 'tvNotifyMore' and method 'onViewClicked'");
        // Although named tv, this view is cast to RelativeLayout; the activity field and layout
        // element must match that type or castView throws.
        target.tvNotifyMore = Utils.castView(view, R.id.tv_notify_more, "field 'tvNotifyMore'", RelativeLayout.class);
        tvNotifyMoreView = view;
        view.setOnClickListener(click);

        // The remaining views are only located, each checked for presence and type.
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
        target.ivConference = Utils.findRequiredViewAsType(source, R.id.iv_conference, "field 'ivConference'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rcTitle = Utils.findRequiredViewAsType(source, R.id.rc_title, "field 'rcTitle'", RecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        target.tvZixun = Utils.findRequiredViewAsType(source, R.id.tv_zixun, "field 'tvZixun'", TextView.class);
    }

    @Override
    public void unbind() {
        ConferenceDetailActivity target = this.target;
        if (target == null) {
            // A second unbind would find target null and throws instead of dereferencing it.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBarBackBtn = null;
        target.titleBarName = null;
        target.ivConference = null;
        target.tvTitle = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tvCity = null;
        target.tvTimes = null;
        target.tvContent = null;
        target.tvNotifyMore = null;
        target.rcTitle = null;
        target.noData = null;
        target.tvZixun = null;

        // Clearing the shared listener from both views ends every path from the views back to the
        // unbound activity.
        titleBarBackBtnView.setOnClickListener(null);
        titleBarBackBtnView = null;
        tvNotifyMoreView.setOnClickListener(null);
        tvNotifyMoreView = null;
    }
}
