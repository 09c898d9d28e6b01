/*
 * Binds SupplyAndDemandActivity's views in ButterKnife's generated style. The constructor looks up
 * each required view under source, casts it, assigns it to the activity's field, and wires the
 * back button and the title to onViewClicked through debouncing listeners. It keeps those two
 * views so unbind can detach their listeners. unbind nulls every bound field and may be called
 * only once.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.garsario.mainapp.R;

public class SupplyAndDemandActivity_ViewBinding implements Unbinder {
  private SupplyAndDemandActivity target;

  private View titleBarBackBtnView;

  private View titleBarNameView;

  public SupplyAndDemandActivity_ViewBinding(SupplyAndDemandActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyAndDemandActivity_ViewBinding(final SupplyAndDemandActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description text if the id is missing from the layout, rather than leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    // Kept only so unbind can remove the click listener later.
    titleBarBackBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    titleBarNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    target.producePriceGridView = Utils.findRequiredViewAsType(source, R.id.producePriceGridView, "field 'producePriceGridView'", GridView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.mTabTitle, "field 'mTabTitle'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.lnSupply = Utils.findRequiredViewAsType(source, R.id.ln_supply, "field 'lnSupply'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupplyAndDemandActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.shareBtn = null;
    target.producePriceGridView = null;
    target.tvContent = null;
    target.liner = null;
    target.mTabTitle = null;
    target.mViewPager = null;
    target.lnSupply = null;

    // Removing the listeners breaks the views' references to the activity held by the anonymous
    // listener classes.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    titleBarNameView.setOnClickListener(null);
    titleBarNameView = null;
  }
}
