/*
 * Binds ChildProductActivity1's view fields to views found by id under a root view, by default the
 * window's decor view. Two views, the back button and the "more" area, get debounced click
 * listeners that both call the same onViewClicked, so that method must tell them apart by view id.
 * The other fields are plain lookups cast to their types. unbind nulls every bound field, detaches
 * both listeners and throws if called a second time.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;

public class ChildProductActivity1_ViewBinding implements Unbinder {
  private ChildProductActivity1 target;

  private View titleBarBackBtnView;

  private View homeMoreView;

  public ChildProductActivity1_ViewBinding(ChildProductActivity1 target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ChildProductActivity1_ViewBinding(final ChildProductActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    // Stored so unbind can remove this listener.
    titleBarBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.homeFollow = Utils.findRequiredViewAsType(source, R.id.home_follow, "field 'homeFollow'", RecyclerView.class);
    // The home_more view also routes to onViewClicked, so both clickable views share one handler.
    view = Utils.findRequiredView(source, R.id.home_more, "field 'homeMore' and method 'onViewClicked'");
    target.homeMore = Utils.castView(view, R.id.home_more, "field 'homeMore'", RelativeLayout.class);
    homeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.dayHotRc = Utils.findRequiredViewAsType(source, R.id.day_hot_rc, "field 'dayHotRc'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", Banner.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    target.viewpager1 = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewpager1'", ViewPager.class);
    target.points1 = Utils.findRequiredViewAsType(source, R.id.points1, "field 'points1'", LinearLayout.class);
    // The mTabTitle field is bound to the view with id mTabTitle2.
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.mTabTitle2, "field 'mTabTitle'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ChildProductActivity1 target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.homeFollow = null;
    target.homeMore = null;
    target.noData = null;
    target.productRefresh = null;
    target.dayHotRc = null;
    target.loading = null;
    target.homeBanner = null;
    target.rvBanner = null;
    target.shareBtn = null;
    target.viewpager1 = null;
    target.points1 = null;
    target.mTabTitle = null;

    // Removes both click listeners so the detached views no longer call into the activity.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    homeMoreView.setOnClickListener(null);
    homeMoreView = null;
  }
}
