/*
 * Connects MessageWEBIMActivity to its layout. Each bound field is looked up by id in the source
 * view and cast to its declared type. The four clickable views forward clicks to target.onClick
 * through debouncing listeners. Those views are also kept in fields so that unbind can detach
 * their listeners. unbind clears every reference once, and a second call throws.
 */
package com.garsario.mainapp.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MessageWEBIMActivity_ViewBinding implements Unbinder {
    private MessageWEBIMActivity target;

    private View view7f09049b;
    private View view7f09049e;
    private View view7f0902fa;
    private View view7f090328;

    /**
     * When only the activity is given, the window's decor view is the root, so ids are searched
     * across the whole window.
     */
    public MessageWEBIMActivity_ViewBinding(MessageWEBIMActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageWEBIMActivity_ViewBinding(final MessageWEBIMActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent. A layout missing
        // any bound view therefore fails during construction instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onClick'");
        target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
        view7f09049b = view;
        // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double
        // tap on back or clear-all reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.titleBarright, "field 'titleBarright' and method 'onClick'");
        target.titleBarright = Utils.castView(view, R.id.titleBarright, "field 'titleBarright'", TextView.class);
        view7f09049e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.messageSystem = Utils.findRequiredViewAsType(source, R.id.message_system, "field 'messageSystem'", RecyclerView.class);
        target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.msgGoToLogin, "field 'msgGoToLogin' and method 'onClick'");
        target.msgGoToLogin = Utils.castView(view, R.id.msgGoToLogin, "field 'msgGoToLogin'", TextView.class);
        view7f0902fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.msgNotLoginLayout = Utils.findRequiredViewAsType(source, R.id.msgNotLoginLayout, "field 'msgNotLoginLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.noMsgTipsLayout, "field 'noMsgTipsLayout' and method 'onClick'");
        target.noMsgTipsLayout = Utils.castView(view, R.id.noMsgTipsLayout, "field 'noMsgTipsLayout'", RelativeLayout.class);
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageWEBIMActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBackBtn = null;
        target.titleBarName = null;
        target.titleBarright = null;
        target.messageSystem = null;
        target.productRefresh = null;
        target.msgGoToLogin = null;
        target.msgNotLoginLayout = null;
        target.noMsgTipsLayout = null;

        // Listeners are removed before their views are released, so later clicks can no longer
        // reach the detached activity.
        view7f09049b.setOnClickListener(null);
        view7f09049b = null;
        view7f09049e.setOnClickListener(null);
        view7f09049e = null;
        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
    }
}
