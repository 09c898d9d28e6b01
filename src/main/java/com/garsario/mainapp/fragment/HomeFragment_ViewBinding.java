/*
 * Binds 18 views of the home screen layout, including lists, banners, a pager and tabs, to fields
 * of a HomeFragment. Taps on five of them are sent to the fragment's single onViewClicked(View)
 * method. Every view is found by id in the inflated root and type-checked, and a failure throws
 * IllegalStateException naming the field. The five clickable views are also kept in this object so
 * that unbind can detach their listeners after clearing the fragment's fields, and unbind throws
 * if called again.
 */
package com.garsario.mainapp.fragment;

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
import com.garsario.mainapp.view.AutoPollRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Retained clickable views. unbind needs them because the matching fragment fields are already
   * null when it removes the listeners.
   */
  private View homeMoreClickView;
  private View joinSearchBtnClickView;
  private View qrScanBtnClickView;
  private View llIndexClickView;
  private View homeSerchRnClickView;

  /**
   * Lookups run in order, so a missing id partway through leaves the earlier fields set and the
   * later ones null when the exception propagates.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeFollow = Utils.findRequiredViewAsType(source, R.id.home_follow, "field 'homeFollow'", RecyclerView.class);
    // Clickable views are found first and then cast, so the error for a missing id names both the
    // field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.home_more, "field 'homeMore' and method 'onViewClicked'");
    target.homeMore = Utils.castView(view, R.id.home_more, "field 'homeMore'", RelativeLayout.class);
    homeMoreClickView = view;
    // Debouncing means a quick double tap reaches onViewClicked once. All five views share that
    // handler, which must switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.joinSearchBtn, "field 'joinSearchBtn' and method 'onViewClicked'");
    target.joinSearchBtn = Utils.castView(view, R.id.joinSearchBtn, "field 'joinSearchBtn'", TextView.class);
    joinSearchBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrScanBtn, "field 'qrScanBtn' and method 'onViewClicked'");
    target.qrScanBtn = Utils.castView(view, R.id.qrScanBtn, "field 'qrScanBtn'", ImageView.class);
    qrScanBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.dayHotRc = Utils.findRequiredViewAsType(source, R.id.day_hot_rc, "field 'dayHotRc'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", Banner.class);
    // homeIndexRc is cast to the app's own AutoPollRecyclerView, so a plain RecyclerView in the
    // layout under home_index_rc fails the type check.
    target.homeIndexRc = Utils.findRequiredViewAsType(source, R.id.home_index_rc, "field 'homeIndexRc'", AutoPollRecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", LinearLayout.class);
    // The field name and id differ: mTabTitle is read from R.id.mTabTitle1, so renaming that id in
    // the layout requires changing this lookup.
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.mTabTitle1, "field 'mTabTitle'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_index, "field 'llIndex' and method 'onViewClicked'");
    target.llIndex = Utils.castView(view, R.id.ll_index, "field 'llIndex'", RelativeLayout.class);
    llIndexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCfoTime = Utils.findRequiredViewAsType(source, R.id.tv_cfo_time, "field 'tvCfoTime'", TextView.class);
    target.contentLoadingTip = Utils.findRequiredViewAsType(source, R.id.contentLoadingTip, "field 'contentLoadingTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_serch_rn, "field 'homeSerchRn' and method 'onViewClicked'");
    target.homeSerchRn = Utils.castView(view, R.id.home_serch_rn, "field 'homeSerchRn'", RelativeLayout.class);
    homeSerchRnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topAdViewPager is a second Banner, separate from rvBanner, and is bound last with no
    // listener.
    target.topAdViewPager = Utils.findRequiredViewAsType(source, R.id.topAdViewPager, "field 'topAdViewPager'", Banner.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target becomes null on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeFollow = null;
    target.homeMore = null;
    target.joinSearchBtn = null;
    target.qrScanBtn = null;
    target.noData = null;
    target.loading = null;
    target.dayHotRc = null;
    target.productRefresh = null;
    target.rvBanner = null;
    target.homeIndexRc = null;
    target.viewpager = null;
    target.points = null;
    target.mTabTitle = null;
    target.llIndex = null;
    target.tvCfoTime = null;
    target.contentLoadingTip = null;
    target.homeSerchRn = null;
    target.topAdViewPager = null;

    // Detaching the listeners through the retained views removes the anonymous listeners' hold on
    // the fragment.
    homeMoreClickView.setOnClickListener(null);
    homeMoreClickView = null;
    joinSearchBtnClickView.setOnClickListener(null);
    joinSearchBtnClickView = null;
    qrScanBtnClickView.setOnClickListener(null);
    qrScanBtnClickView = null;
    llIndexClickView.setOnClickListener(null);
    llIndexClickView = null;
    homeSerchRnClickView.setOnClickListener(null);
    homeSerchRnClickView = null;
  }
}
