/*
 * Looks up the title bar and two map-panel views under a given root view, stores them in the
 * activity's fields, and makes four of them forward clicks to the activity's single click handler.
 * The constructor does all lookups and listener wiring at once. unbind reverses this by nulling
 * each field and removing each listener, and it may run only once per instance. The four private
 * view fields exist so unbind can still reach the clickable views after the target reference is
 * dropped.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class BaiduMapActivity_ViewBinding implements Unbinder {
    /**
     * Set to null at the start of unbind, which is how a second unbind call is detected.
     */
    private BaiduMapActivity target;

    /**
     * Each of these four holds one clickable view, so unbind can detach its listener later.
     */
    private View view7f09049b;
    private View view7f09022c;
    private View view7f09022d;
    private View view7f0904ab;

    public BaiduMapActivity_ViewBinding(BaiduMapActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BaiduMapActivity_ViewBinding(final BaiduMapActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, and this description string
        // is what names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
        target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
        view7f09049b = view;
        // The debouncing listener filters out rapid repeat clicks. Because it captures target,
        // unbind has to remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method and pass the clicked view, which is the
                // only thing that tells the four sources apart.
                target.onViewClicked(p0);
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
        // Bound as a plain View with no type cast, so a widget of any type under this id is
        // accepted.
        target.mapView1 = Utils.findRequiredView(source, R.id.map_view1, "field 'mapView1'");
        view = Utils.findRequiredView(source, R.id.llmap1, "field 'llmap1' and method 'onViewClicked'");
        target.llmap1 = Utils.castView(view, R.id.llmap1, "field 'llmap1'", LinearLayout.class);
        view7f09022c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarName1 = Utils.findRequiredViewAsType(source, R.id.titleBarName1, "field 'titleBarName1'", TextView.class);
        target.mapView2 = Utils.findRequiredView(source, R.id.map_view2, "field 'mapView2'");
        view = Utils.findRequiredView(source, R.id.llmap2, "field 'llmap2' and method 'onViewClicked'");
        target.llmap2 = Utils.castView(view, R.id.llmap2, "field 'llmap2'", LinearLayout.class);
        view7f09022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.titlerightName, "field 'titlerightName' and method 'onViewClicked'");
        target.titlerightName = Utils.castView(view, R.id.titlerightName, "field 'titlerightName'", ImageView.class);
        view7f0904ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaiduMapActivity target = this.target;
        // Reading and then clearing the field first means a repeated unbind throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBackBtn = null;
        target.titleBarName = null;
        target.mapView1 = null;
        target.llmap1 = null;
        target.titleBarName1 = null;
        target.mapView2 = null;
        target.llmap2 = null;
        target.titlerightName = null;

        // Removing the listener ends the listener's reference to the activity. The view field is
        // then nulled so this binding holds no view either.
        view7f09049b.setOnClickListener(null);
        view7f09049b = null;
        view7f09022c.setOnClickListener(null);
        view7f09022c = null;
        view7f09022d.setOnClickListener(null);
        view7f09022d = null;
        view7f0904ab.setOnClickListener(null);
        view7f0904ab = null;
    }
}
