/*
 * Binds the map detail screen's views to the activity's fields. These are the title bar, the map
 * view, company detail text fields, two containers and several clickable icons and rows. The
 * constructor resolves each id under a root view, casts it to the declared widget type, and gives
 * nine of the views a debounced listener that calls the activity's onViewClicked with the clicked
 * view. unbind clears all eighteen activity fields and the nine listeners exactly once, and a
 * second call throws.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garsario.mainapp.R;

public class BaiduMapDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind, so it marks whether the bindings
     * are still live.
     */
    private BaiduMapDetailActivity target;

    /**
     * These nine fields hold the clickable views only so that unbind can remove their listeners.
     * Views that are only displayed are not kept here.
     */
    private View view7f09049b;
    private View view7f0904ab;
    private View view7f0901e2;
    private View view7f090257;
    private View view7f09025d;
    private View view7f090260;
    private View view7f090254;
    private View view7f0901ec;
    private View view7f0901e9;

    public BaiduMapDetailActivity_ViewBinding(BaiduMapDetailActivity target) {
        // The decor view covers the whole window, so any id in the activity's layout can be found,
        // but only after the layout has been inflated.
        this(target, target.getWindow().getDecorView());
    }

    public BaiduMapDetailActivity_ViewBinding(final BaiduMapDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing, and castView fails if the view is not an
        // ImageView. The quoted text names the field and method in either error message.
        view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
        target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
        view7f09049b = view;
        // Every clickable view in this constructor gets an identical listener of this form,
        // differing only in the view it is attached to.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener routes to this one handler, so the handler must branch on the
                // passed view to know which control was tapped.
                target.onViewClicked(p0);
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.titlerightName, "field 'titlerightName' and method 'onViewClicked'");
        target.titlerightName = Utils.castView(view, R.id.titlerightName, "field 'titlerightName'", ImageView.class);
        view7f0904ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Typed as the Baidu map widget, so the activity can drive the map directly through this
        // field.
        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.iv_addmap, "field 'ivAddmap' and method 'onViewClicked'");
        target.ivAddmap = Utils.castView(view, R.id.iv_addmap, "field 'ivAddmap'", ImageView.class);
        view7f0901e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This row is stored as a RelativeLayout, so the layout element under this id must be a
        // RelativeLayout or a subclass of it.
        view = Utils.findRequiredView(source, R.id.map_back, "field 'mapBack' and method 'onViewClicked'");
        target.mapBack = Utils.castView(view, R.id.map_back, "field 'mapBack'", RelativeLayout.class);
        view7f090257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.map_title, "field 'mapTitle' and method 'onViewClicked'");
        target.mapTitle = Utils.castView(view, R.id.map_title, "field 'mapTitle'", TextView.class);
        view7f09025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next four text fields are only displayed and never clicked, so they are fetched and
        // cast in one step and need no entry among the private view fields.
        target.mapProduct = Utils.findRequiredViewAsType(source, R.id.map_product, "field 'mapProduct'", TextView.class);
        target.mapPhone = Utils.findRequiredViewAsType(source, R.id.map_phone, "field 'mapPhone'", TextView.class);
        target.mapMainProduct = Utils.findRequiredViewAsType(source, R.id.map_mainProduct, "field 'mapMainProduct'", TextView.class);
        target.mapAdress = Utils.findRequiredViewAsType(source, R.id.map_adress, "field 'mapAdress'", TextView.class);
        // Although this is a TextView, it is still wired as a click target like the icons and
        // rows.
        view = Utils.findRequiredView(source, R.id.map_visiabelly, "field 'mapVisiabelly' and method 'onViewClicked'");
        target.mapVisiabelly = Utils.castView(view, R.id.map_visiabelly, "field 'mapVisiabelly'", TextView.class);
        view7f090260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field keeps the layout's id spelling as it stands. Renaming either side means
        // changing this line and the matching activity field.
        view = Utils.findRequiredView(source, R.id.manp_go, "field 'manpGo' and method 'onViewClicked'");
        target.manpGo = Utils.castView(view, R.id.manp_go, "field 'manpGo'", RelativeLayout.class);
        view7f090254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two containers are bound without listeners, and unbind clears them with the other
        // fields.
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
        target.llAllmap = Utils.findRequiredViewAsType(source, R.id.ll_allmap, "field 'llAllmap'", LinearLayout.class);
        target.mapConstract = Utils.findRequiredViewAsType(source, R.id.map_constract, "field 'mapConstract'", TextView.class);
        // The last two clickable icons follow the same find, cast, store and listen sequence as
        // the ones before them.
        view = Utils.findRequiredView(source, R.id.iv_forme, "field 'ivForme' and method 'onViewClicked'");
        target.ivForme = Utils.castView(view, R.id.iv_forme, "field 'ivForme'", ImageView.class);
        view7f0901ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_correct, "field 'ivCorrect' and method 'onViewClicked'");
        target.ivCorrect = Utils.castView(view, R.id.iv_correct, "field 'ivCorrect'", ImageView.class);
        view7f0901e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaiduMapDetailActivity target = this.target;
        // The check runs before anything is cleared, so a repeated call throws without touching
        // the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity stop referencing views after unbind. Any use of
        // these fields afterwards will see null.
        target.titleBarBackBtn = null;
        target.titleBarName = null;
        target.titlerightName = null;
        target.bmapView = null;
        target.ivAddmap = null;
        target.mapBack = null;
        target.mapTitle = null;
        target.mapProduct = null;
        target.mapPhone = null;
        target.mapMainProduct = null;
        target.mapAdress = null;
        target.mapVisiabelly = null;
        target.manpGo = null;
        target.llMap = null;
        target.llAllmap = null;
        target.mapConstract = null;
        target.ivForme = null;
        target.ivCorrect = null;

        // Each listener is removed before its view reference is dropped, because the listener
        // captures the activity through target.
        view7f09049b.setOnClickListener(null);
        view7f09049b = null;
        view7f0904ab.setOnClickListener(null);
        view7f0904ab = null;
        view7f0901e2.setOnClickListener(null);
        view7f0901e2 = null;
        view7f090257.setOnClickListener(null);
        view7f090257 = null;
        view7f09025d.setOnClickListener(null);
        view7f09025d = null;
        view7f090260.setOnClickListener(null);
        view7f090260 = null;
        view7f090254.setOnClickListener(null);
        view7f090254 = null;
        view7f0901ec.setOnClickListener(null);
        view7f0901ec = null;
        // After this line the binding holds no views and no target, so it cannot be reused.
        view7f0901e9.setOnClickListener(null);
        view7f0901e9 = null;
    }
}
