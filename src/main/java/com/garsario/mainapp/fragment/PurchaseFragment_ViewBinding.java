/*
 * Attaches the sell form's views from an inflated layout to a PurchaseFragment's fields and wires
 * its submit button, then detaches both on request. The constructor finds every view by id under
 * source and assigns it to the fragment. It also puts a debounced click listener on issueBuyBtn
 * that forwards to the fragment's onViewClicked. It keeps the target and that button so unbind can
 * later null the fragment's view fields and remove the listener. The constructor must run before
 * unbind, and unbind succeeds only once.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class PurchaseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PurchaseFragment target;

  /**
   * Held only so unbind can remove the click listener from the submit button; every other bound
   * view needs just its fragment field nulled.
   */
  private View view7f0901cd;

  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if source has no view with that id or the view is
    // not of the requested class, and the quoted text names the field in that message; a failure
    // partway leaves earlier fields already assigned.
    target.productBuyTitle = Utils.findRequiredViewAsType(source, R.id.productBuyTitle, "field 'productBuyTitle'", EditText.class);
    target.produceBuyItemsOne = Utils.findRequiredViewAsType(source, R.id.produceBuyItemsOne, "field 'produceBuyItemsOne'", Spinner.class);
    target.produceBuyItemsTwo = Utils.findRequiredViewAsType(source, R.id.produceBuyItemsTwo, "field 'produceBuyItemsTwo'", Spinner.class);
    target.productBuyNum = Utils.findRequiredViewAsType(source, R.id.productBuyNum, "field 'productBuyNum'", EditText.class);
    target.productBuyCharacteristics = Utils.findRequiredViewAsType(source, R.id.productBuyCharacteristics, "field 'productBuyCharacteristics'", EditText.class);
    target.productBuyPlace = Utils.findRequiredViewAsType(source, R.id.productBuyPlace, "field 'productBuyPlace'", EditText.class);
    target.productBuyPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.productBuyPlaceOfOrigin, "field 'productBuyPlaceOfOrigin'", EditText.class);
    target.productBuyRemark = Utils.findRequiredViewAsType(source, R.id.productBuyRemark, "field 'productBuyRemark'", EditText.class);
    // Found as a plain View first so one reference can be cast into the field, stored for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.issueBuyBtn, "field 'issueBuyBtn' and method 'onViewClicked'");
    target.issueBuyBtn = Utils.castView(view, R.id.issueBuyBtn, "field 'issueBuyBtn'", Button.class);
    view7f0901cd = view;
    // The debouncing listener ignores further clicks until the previous one has been released on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the captured constructor parameter rather than the field, so the listener
        // keeps the fragment reachable until unbind removes it.
        target.onViewClicked(clickedView);
      }
    });
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.productTitle, "field 'productTitle'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.productNum, "field 'productNum'", TextView.class);
    target.productCharacteristics = Utils.findRequiredViewAsType(source, R.id.productCharacteristics, "field 'productCharacteristics'", TextView.class);
    target.productPlaceTitle = Utils.findRequiredViewAsType(source, R.id.productPlaceTitle, "field 'productPlaceTitle'", TextView.class);
    target.productPlace = Utils.findRequiredViewAsType(source, R.id.productPlace, "field 'productPlace'", TextView.class);
    target.productPlaceOfOriginTitle = Utils.findRequiredViewAsType(source, R.id.productPlaceOfOriginTitle, "field 'productPlaceOfOriginTitle'", TextView.class);
    target.productPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.productPlaceOfOrigin, "field 'productPlaceOfOrigin'", TextView.class);
    target.productRemark = Utils.findRequiredViewAsType(source, R.id.productRemark, "field 'productRemark'", TextView.class);
    target.issueToastLayout = Utils.findRequiredViewAsType(source, R.id.issueToastLayout, "field 'issueToastLayout'", LinearLayout.class);
    // This ImageView and the next are bound as fields only; no listener is attached to them here.
    target.issueToastCancelBtn = Utils.findRequiredViewAsType(source, R.id.issueToastCancelBtn, "field 'issueToastCancelBtn'", ImageView.class);
    target.issueToastConfirmBtn = Utils.findRequiredViewAsType(source, R.id.issueToastConfirmBtn, "field 'issueToastConfirmBtn'", ImageView.class);
    target.fragmentItemIssueSuccess = Utils.findRequiredViewAsType(source, R.id.fragmentItemIssueSuccess, "field 'fragmentItemIssueSuccess'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseFragment target = this.target;
    // Reading and clearing target first makes a repeated call fail fast here instead of running on
    // a null fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productBuyTitle = null;
    target.produceBuyItemsOne = null;
    target.produceBuyItemsTwo = null;
    target.productBuyNum = null;
    target.productBuyCharacteristics = null;
    target.productBuyPlace = null;
    target.productBuyPlaceOfOrigin = null;
    target.productBuyRemark = null;
    target.issueBuyBtn = null;
    target.productTitle = null;
    target.productName = null;
    target.productNum = null;
    target.productCharacteristics = null;
    target.productPlaceTitle = null;
    target.productPlace = null;
    target.productPlaceOfOriginTitle = null;
    target.productPlaceOfOrigin = null;
    target.productRemark = null;
    target.issueToastLayout = null;
    target.issueToastCancelBtn = null;
    target.issueToastConfirmBtn = null;
    target.fragmentItemIssueSuccess = null;

    // Detaching the listener drops the button's hold on the anonymous listener and, through its
    // captured target, on the fragment.
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
  }
}
