/*
 * Connects MarketAnalysisActivity's annotated fields to views in its layout and routes clicks on
 * the back button and title to onViewClicked. The constructor looks up each field by id and fails
 * with the given description if a view is absent or of the wrong type. It keeps the two clickable
 * views so unbind can detach their listeners. unbind clears every binding and may run only once.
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

public class MarketAnalysisActivity_ViewBinding implements Unbinder {
  private MarketAnalysisActivity target;

  private View titleBarBackBtnView;
  private View titleBarNameView;

  public MarketAnalysisActivity_ViewBinding(MarketAnalysisActivity target) {
    // With no explicit root, views are searched under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MarketAnalysisActivity_ViewBinding(final MarketAnalysisActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, then
    // forwards the rest to onViewClicked.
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
    target.lnMarket = Utils.findRequiredViewAsType(source, R.id.ln_market, "field 'lnMarket'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarketAnalysisActivity target = this.target;
    // The target field doubles as the already-unbound flag, so a second call throws here.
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
    target.lnMarket = null;

    // Listeners are removed so the kept views no longer call back into the activity.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    titleBarNameView.setOnClickListener(null);
    titleBarNameView = null;
  }
}
