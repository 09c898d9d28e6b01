/*
 * Copies views from an inflated layout into an IndexMainFragment's fields and sends clicks on four
 * text views to its onViewClicked. The constructor does the binding and keeps each clickable view
 * so that unbind can later detach its listener. unbind may run only once, because it clears target
 * and a second call throws IllegalStateException. Every click goes through
 * DebouncingOnClickListener, so quick repeat taps are dropped.
 */
package com.garsario.mainapp.index.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class IndexMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the already-cleared marker.
   */
  private IndexMainFragment target;

  /**
   * This and the three fields below keep the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view7f090165;

  private View view7f090166;

  private View view7f090163;

  private View view7f090164;

  public IndexMainFragment_ViewBinding(final IndexMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.f_indexmain_all, "field 'fIndexmainAll' and method 'onViewClicked'");
    target.fIndexmainAll = Utils.castView(view, R.id.f_indexmain_all, "field 'fIndexmainAll'", TextView.class);
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_indexmain_all_more, "field 'fIndexmainAllMore' and method 'onViewClicked'");
    target.fIndexmainAllMore = Utils.castView(view, R.id.f_indexmain_all_more, "field 'fIndexmainAllMore'", TextView.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that take no clicks are found and cast in one step, and no reference to them is kept
    // here.
    target.rcIndex = Utils.findRequiredViewAsType(source, R.id.rc_index, "field 'rcIndex'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.f1_indexmain_all, "field 'f1IndexmainAll' and method 'onViewClicked'");
    target.f1IndexmainAll = Utils.castView(view, R.id.f1_indexmain_all, "field 'f1IndexmainAll'", TextView.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.f1_indexmain_all_more, "field 'f1IndexmainAllMore' and method 'onViewClicked'");
    target.f1IndexmainAllMore = Utils.castView(view, R.id.f1_indexmain_all_more, "field 'f1IndexmainAllMore'", TextView.class);
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fIndexmainFenxi = Utils.findRequiredViewAsType(source, R.id.f_indexmain_fenxi, "field 'fIndexmainFenxi'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndexMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails at the check above.
    this.target = null;

    target.fIndexmainAll = null;
    target.fIndexmainAllMore = null;
    target.rcIndex = null;
    target.f1IndexmainAll = null;
    target.f1IndexmainAllMore = null;
    target.fIndexmainFenxi = null;
    target.productRefresh = null;

    // Removing the listeners drops their references to the fragment, which they captured as
    // target.
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
  }
}
