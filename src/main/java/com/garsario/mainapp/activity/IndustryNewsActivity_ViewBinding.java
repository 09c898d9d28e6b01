/*
 * Connects IndustryNewsActivity's view fields and its onViewClicked handler to the views of a
 * layout. The constructor looks up each id in the source view, casts and assigns it, and puts
 * debouncing click listeners on the back button and the title that forward to onViewClicked.
 * unbind reverses this by clearing the fields and listeners, and it may run only once per
 * instance.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.garsario.mainapp.R;

public class IndustryNewsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private IndustryNewsActivity target;

  /**
   * Holds the back-button view so unbind can detach its click listener.
   */
  private View view7f09049b;

  /**
   * Holds the title view for the same reason.
   */
  private View view7f09049c;

  @UiThread
  public IndustryNewsActivity_ViewBinding(IndustryNewsActivity target) {
    // Searches the window's decor view, so the content view must already be set; onCreate calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryNewsActivity_ViewBinding(final IndustryNewsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f09049b = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession before handing the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    target.producePriceGridView = Utils.findRequiredViewAsType(source, R.id.producePriceGridView, "field 'producePriceGridView'", GridView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.mTabTitle, "field 'mTabTitle'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.lnIndustry = Utils.findRequiredViewAsType(source, R.id.ln_industry, "field 'lnIndustry'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryNewsActivity target = this.target;
    // Guards against a second unbind, since target was cleared by the first.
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
    target.lnIndustry = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
  }
}
