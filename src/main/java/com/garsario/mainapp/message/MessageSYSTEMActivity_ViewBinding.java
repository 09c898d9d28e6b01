/*
 * Connects MessageSYSTEMActivity to its layout. The constructor looks up each required view by id
 * in a source view, casts it into the activity's field, and routes clicks on the back button, the
 * clear text, the login link and the empty-state layout to the activity's onClick. unbind nulls
 * those fields and removes the click listeners. A second unbind throws IllegalStateException
 * because target is already null.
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

public class MessageSYSTEMActivity_ViewBinding implements Unbinder {
    private MessageSYSTEMActivity target;

    /**
     * These fields keep the four clickable views so unbind can detach their listeners.
     */
    private View view2131297435;
    private View view2131297438;
    private View view2131297018;
    private View view2131297064;

    public MessageSYSTEMActivity_ViewBinding(MessageSYSTEMActivity target) {
        // The one-argument form searches the activity window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MessageSYSTEMActivity_ViewBinding(final MessageSYSTEMActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the failure message if the id is missing from the
        // source view or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onClick'");
        target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
        view2131297435 = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.titleBarright, "field 'titleBarright' and method 'onClick'");
        target.titleBarright = Utils.castView(view, R.id.titleBarright, "field 'titleBarright'", TextView.class);
        view2131297438 = view;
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
        view2131297018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.msgNotLoginLayout = Utils.findRequiredViewAsType(source, R.id.msgNotLoginLayout, "field 'msgNotLoginLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.noMsgTipsLayout, "field 'noMsgTipsLayout' and method 'onClick'");
        target.noMsgTipsLayout = Utils.castView(view, R.id.noMsgTipsLayout, "field 'noMsgTipsLayout'", RelativeLayout.class);
        view2131297064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageSYSTEMActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind hits the check above.
        this.target = null;

        target.titleBarBackBtn = null;
        target.titleBarName = null;
        target.titleBarright = null;
        target.messageSystem = null;
        target.productRefresh = null;
        target.msgGoToLogin = null;
        target.msgNotLoginLayout = null;
        target.noMsgTipsLayout = null;

        // Removing the listeners stops the views from holding a reference to the activity after
        // unbinding.
        view2131297435.setOnClickListener(null);
        view2131297435 = null;
        view2131297438.setOnClickListener(null);
        view2131297438 = null;
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
    }
}
