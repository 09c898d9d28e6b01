/*
 * Binds CollectionActivity's view fields to views found by id under a root view, which by default
 * is the window's decor view. Three views, the back button, the editor button and the delete text,
 * each get a debounced click listener that calls the activity's single onViewClicked, which must
 * branch on the view id. The check box and the other fields are looked up and cast without
 * listeners. unbind nulls each field, detaches all three listeners and throws if the bindings were
 * already cleared.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View titleBarBackBtnView;

  private View btnEditorView;

  private View tvDeletView;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Defaults the lookup root to the decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    // Each clickable view is kept in its own field so unbind can detach its listener.
    titleBarBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    // The editor button shares onViewClicked with the back button and the delete text.
    view = Utils.findRequiredView(source, R.id.btn_editor, "field 'btnEditor' and method 'onViewClicked'");
    target.btnEditor = Utils.castView(view, R.id.btn_editor, "field 'btnEditor'", TextView.class);
    btnEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabCompanyinfo = Utils.findRequiredViewAsType(source, R.id.tab_companyinfo, "field 'tabCompanyinfo'", TabLayout.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.rnCompanyinfo = Utils.findRequiredViewAsType(source, R.id.rn_companyinfo, "field 'rnCompanyinfo'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    // The check box gets no listener here; only the views bound with a method name get one.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    // The delete text is the third view that routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_delet, "field 'tvDelet' and method 'onViewClicked'");
    target.tvDelet = Utils.castView(view, R.id.tv_delet, "field 'tvDelet'", TextView.class);
    tvDeletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rManager = Utils.findRequiredViewAsType(source, R.id.r_manager, "field 'rManager'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.btnEditor = null;
    target.tabCompanyinfo = null;
    target.tvLoad = null;
    target.loading = null;
    target.rnCompanyinfo = null;
    target.productRefresh = null;
    target.cbAll = null;
    target.tvDelet = null;
    target.rManager = null;

    // Detaches all three listeners so the views no longer reach the activity after unbinding.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    btnEditorView.setOnClickListener(null);
    btnEditorView = null;
    tvDeletView.setOnClickListener(null);
    tvDeletView = null;
  }
}
