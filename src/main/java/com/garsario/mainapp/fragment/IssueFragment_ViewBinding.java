/*
 * Looks up the fragment's pager, tab strip, login link and not-followed layout in the given root
 * and stores each on the fragment. The login link alone gets a click listener. The binding holds
 * the fragment and the link view until unbind runs once, after the fragment's view is gone.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.garsario.mainapp.R;

/**
 * Binds IssueFragment's layout into its fields and sends clicks on the login link to
 * target.onViewClicked. unbind() clears them again.
 */
public class IssueFragment_ViewBinding implements Unbinder {
  private IssueFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still reach the view and detach its
   * listener after that field is nulled.
   */
  private View productGoToLoginView;

  public IssueFragment_ViewBinding(final IssueFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tl9 = Utils.findRequiredViewAsType(source, R.id.tl_9, "field 'tl9'", SlidingTabLayout.class);
    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // source, so a layout without one of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.productGoToLogin, "field 'productGoToLogin' and method 'onViewClicked'");
    target.productGoToLogin = Utils.castView(view, R.id.productGoToLogin, "field 'productGoToLogin'", TextView.class);
    productGoToLoginView = view;
    // A debouncing listener drops a second tap that arrives before the main thread has moved on,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.productNotAttentionLayout = Utils.findRequiredViewAsType(source, R.id.productNotAttentionLayout, "field 'productNotAttentionLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IssueFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tl9 = null;
    target.productGoToLogin = null;
    target.productNotAttentionLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the fragment alive.
    productGoToLoginView.setOnClickListener(null);
    productGoToLoginView = null;
  }
}
