/*
 * Binds the layout views to PlatinumZoneActivity's fields and routes clicks on the back button and
 * the title to onViewClicked. unbind must run only once; it clears those fields and removes both
 * listeners.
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

public class PlatinumZoneActivity_ViewBinding implements Unbinder {
  private PlatinumZoneActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131297435;

  private View view2131297436;

  public PlatinumZoneActivity_ViewBinding(PlatinumZoneActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PlatinumZoneActivity_ViewBinding(final PlatinumZoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the id; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view2131297435 = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so
    // onViewClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    target.producePriceGridView = Utils.findRequiredViewAsType(source, R.id.producePriceGridView, "field 'producePriceGridView'", GridView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.mTabTitle, "field 'mTabTitle'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.lnPlatinum = Utils.findRequiredViewAsType(source, R.id.ln_platinum, "field 'lnPlatinum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlatinumZoneActivity target = this.target;
    // A second unbind throws here, because target has already been set to null.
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
    target.lnPlatinum = null;

    // Listeners are removed so the views no longer hold references to the activity after
    // unbinding.
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
