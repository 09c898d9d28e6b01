/*
 * Binds ProductDragSortActivity's view fields to views in its layout and routes taps on the back
 * button and the title to onViewClicked. unbind nulls those fields and removes both click
 * listeners, and calling it a second time throws IllegalStateException.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ProductDragSortActivity_ViewBinding implements Unbinder {
  private ProductDragSortActivity target;

  /**
   * Holds the back button view so unbind can remove its click listener. The next field does the
   * same for the title.
   */
  private View view7f09049b;

  private View view7f09049c;

  public ProductDragSortActivity_ViewBinding(ProductDragSortActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDragSortActivity_ViewBinding(final ProductDragSortActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f09049b = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the view is missing or of another type, naming the field in the
    // message.
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    target.productAttentionRc = Utils.findRequiredViewAsType(source, R.id.product_attention_rc, "field 'productAttentionRc'", SwipeRecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductDragSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.shareBtn = null;
    target.productAttentionRc = null;
    target.productRefresh = null;

    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
  }
}
