/*
 * Attaches ProductPriceActivity's views by id and sets its click handling. The back button and
 * title each get a debouncing click listener that forwards to onViewClicked. The other views are
 * only looked up, cast to their types and stored in the activity's fields. unbind nulls those
 * fields and removes both listeners, and it may run only once.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.garsario.mainapp.R;
import com.garsario.mainapp.tools.CustomViewPager;

public class ProductPriceActivity_ViewBinding implements Unbinder {
  private ProductPriceActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back button.
   */
  private View view2131297435;

  private View view2131297436;

  /**
   * Uses the window's decor view as the root that every id is searched under.
   */
  public ProductPriceActivity_ViewBinding(ProductPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductPriceActivity_ViewBinding(final ProductPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view2131297435 = view;
    // ButterKnife's debouncing listener drops a click that arrives while one it already posted is
    // still pending, which stops double taps from calling finish twice.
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
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.lnPrice = Utils.findRequiredViewAsType(source, R.id.ln_price, "field 'lnPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductPriceActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of silently running again.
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
    target.lnPrice = null;

    // Detaching the listeners releases their references to the activity.
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
