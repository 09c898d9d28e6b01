/*
 * Wires IndexActivity's annotated fields to views in its layout and routes clicks on the back
 * button and title text to onViewClicked; unbind reverses all of it.
 */
package com.garsario.mainapp.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.garsario.mainapp.tools.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  private View viewTitleBarBackBtn;

  private View viewTitleBarName;

  public IndexActivity_ViewBinding(IndexActivity target) {
    // With no root given, views are looked up under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type.
    target.indexTab = Utils.findRequiredViewAsType(source, R.id.index_tab, "field 'indexTab'", TabLayout.class);
    target.indexVp = Utils.findRequiredViewAsType(source, R.id.index_vp, "field 'indexVp'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    // The clickable views are kept so unbind can detach their listeners.
    viewTitleBarBackBtn = view;
    // The debouncing listener ignores repeat clicks until a reset posted after the first click has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    viewTitleBarName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTab = null;
    target.indexVp = null;
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.shareBtn = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    viewTitleBarBackBtn.setOnClickListener(null);
    viewTitleBarBackBtn = null;
    viewTitleBarName.setOnClickListener(null);
    viewTitleBarName = null;
  }
}
