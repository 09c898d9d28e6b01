/*
 * Wires a ProductNiceFragment's layout to the fragment's fields, finding each view by resource id
 * in the source view and failing when a required view is missing or has the wrong type. Five of
 * these views also get debounced click listeners that all forward to the single
 * target.onViewClicked, so the fragment tells them apart by the clicked view. The constructor
 * needs an already inflated source view. unbind reverses the work once, nulling the fields and
 * detaching the listeners.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ProductNiceFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment; null marks bindings that were already cleared.
   */
  private ProductNiceFragment target;

  /**
   * The clickable views are also stored here so unbind can still remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View attentionTextClickView;

  private View unAttentionTextClickView;

  private View iKnowCanCancelClickView;

  private View iKnowCanCancelLayoutClickView;

  private View productGoToLoginClickView;

  public ProductNiceFragment_ViewBinding(final ProductNiceFragment target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception message if the view is absent or cannot be
    // cast to SwipeRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    // A view that needs both a field and a listener is looked up in two steps, findRequiredView
    // then castView, so the raw View can be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.attentionText, "field 'attentionText' and method 'onViewClicked'");
    target.attentionText = Utils.castView(view, R.id.attentionText, "field 'attentionText'", TextView.class);
    attentionTextClickView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unAttentionText, "field 'unAttentionText' and method 'onViewClicked'");
    target.unAttentionText = Utils.castView(view, R.id.unAttentionText, "field 'unAttentionText'", TextView.class);
    unAttentionTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iKnowCanCancel, "field 'iKnowCanCancel' and method 'onViewClicked'");
    target.iKnowCanCancel = Utils.castView(view, R.id.iKnowCanCancel, "field 'iKnowCanCancel'", TextView.class);
    iKnowCanCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iKnowCanCancelLayout, "field 'iKnowCanCancelLayout' and method 'onViewClicked'");
    target.iKnowCanCancelLayout = Utils.castView(view, R.id.iKnowCanCancelLayout, "field 'iKnowCanCancelLayout'", RelativeLayout.class);
    iKnowCanCancelLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are assigned to fields only and get no click handling.
    target.attentionListViewLayout = Utils.findRequiredViewAsType(source, R.id.attentionListViewLayout, "field 'attentionListViewLayout'", LinearLayout.class);
    target.unAttentionListView = Utils.findRequiredViewAsType(source, R.id.unAttentionListView, "field 'unAttentionListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.productGoToLogin, "field 'productGoToLogin' and method 'onViewClicked'");
    target.productGoToLogin = Utils.castView(view, R.id.productGoToLogin, "field 'productGoToLogin'", TextView.class);
    productGoToLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.productNotAttentionLayout = Utils.findRequiredViewAsType(source, R.id.productNotAttentionLayout, "field 'productNotAttentionLayout'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductNiceFragment target = this.target;
    // A second unbind call fails here instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest ensures any repeated call hits the guard above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.recyclerView = null;
    target.attentionText = null;
    target.unAttentionText = null;
    target.iKnowCanCancel = null;
    target.iKnowCanCancelLayout = null;
    target.attentionListViewLayout = null;
    target.unAttentionListView = null;
    target.productGoToLogin = null;
    target.productNotAttentionLayout = null;
    target.loading = null;

    // Each listener captures target, so it is removed before its view reference is dropped, and
    // the views no longer hold the fragment.
    attentionTextClickView.setOnClickListener(null);
    attentionTextClickView = null;
    unAttentionTextClickView.setOnClickListener(null);
    unAttentionTextClickView = null;
    iKnowCanCancelClickView.setOnClickListener(null);
    iKnowCanCancelClickView = null;
    iKnowCanCancelLayoutClickView.setOnClickListener(null);
    iKnowCanCancelLayoutClickView = null;
    productGoToLoginClickView.setOnClickListener(null);
    productGoToLoginClickView = null;
  }
}
