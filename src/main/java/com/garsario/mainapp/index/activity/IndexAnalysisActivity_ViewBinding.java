/*
 * Binds IndexAnalysisActivity's annotated fields to views in its layout and sends clicks on the
 * back text and title to onViewClicked; unbind clears the fields and listeners.
 */
package com.garsario.mainapp.index.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class IndexAnalysisActivity_ViewBinding implements Unbinder {
  private IndexAnalysisActivity target;

  private View viewIndexBack;

  private View viewTitleBarName;

  public IndexAnalysisActivity_ViewBinding(IndexAnalysisActivity target) {
    // Looks views up under the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public IndexAnalysisActivity_ViewBinding(final IndexAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the same reference serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.index_back, "field 'indexBack' and method 'onViewClicked'");
    target.indexBack = Utils.castView(view, R.id.index_back, "field 'indexBack'", TextView.class);
    viewIndexBack = view;
    // Through the debouncing listener, repeat clicks are ignored until a reset posted after the
    // first click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    viewTitleBarName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is of a different type.
    target.rcIndex = Utils.findRequiredViewAsType(source, R.id.rc_index, "field 'rcIndex'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IndexAnalysisActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexBack = null;
    target.titleBarName = null;
    target.rcIndex = null;
    target.productRefresh = null;
    target.noData = null;

    // Detaching listeners stops the views from keeping the activity reachable after unbinding.
    viewIndexBack.setOnClickListener(null);
    viewIndexBack = null;
    viewTitleBarName.setOnClickListener(null);
    viewTitleBarName = null;
  }
}
