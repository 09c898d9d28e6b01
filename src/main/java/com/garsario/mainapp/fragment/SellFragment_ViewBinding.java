/*
 * Attaches the sell form's views from an inflated layout to a SellFragment's fields, wires its
 * submit button, and later detaches both. The constructor finds each view by id under source,
 * including a GridView that the purchase form lacks, and assigns it to the fragment. It attaches a
 * debounced listener to issueSellBtn that calls the fragment's onViewClicked. It remembers the
 * fragment and that button so unbind can null every bound field and remove the listener. unbind
 * must follow construction and works only once; a later call throws.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class SellFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; cleared by unbind so that a repeated unbind is rejected.
   */
  private SellFragment target;

  /**
   * Stored solely so unbind can take the click listener off the submit button.
   */
  private View view7f0901ce;

  public SellFragment_ViewBinding(final SellFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup throws IllegalStateException when the id is absent from source or the view has
    // a different class, using the quoted field name in the message; the layout must therefore
    // contain all the ids below, and fields assigned before a failing lookup stay set.
    target.productSellTitle = Utils.findRequiredViewAsType(source, R.id.productSellTitle, "field 'productSellTitle'", EditText.class);
    target.produceSellItemsOne = Utils.findRequiredViewAsType(source, R.id.produceSellItemsOne, "field 'produceSellItemsOne'", Spinner.class);
    target.produceSellItemsTwo = Utils.findRequiredViewAsType(source, R.id.produceSellItemsTwo, "field 'produceSellItemsTwo'", Spinner.class);
    target.productSellNum = Utils.findRequiredViewAsType(source, R.id.productSellNum, "field 'productSellNum'", EditText.class);
    target.productSellCharacteristics = Utils.findRequiredViewAsType(source, R.id.productSellCharacteristics, "field 'productSellCharacteristics'", EditText.class);
    target.productSellPlaceOfOrigin = Utils.findRequiredViewAsType(source, R.id.productSellPlaceOfOrigin, "field 'productSellPlaceOfOrigin'", EditText.class);
    target.productSellPlace = Utils.findRequiredViewAsType(source, R.id.productSellPlace, "field 'productSellPlace'", EditText.class);
    // Only the GridView itself is bound here; nothing in this class sets an adapter or item
    // listener on it.
    target.productSellGridView = Utils.findRequiredViewAsType(source, R.id.productSellGridView, "field 'productSellGridView'", GridView.class);
    target.productSellRemark = Utils.findRequiredViewAsType(source, R.id.productSellRemark, "field 'productSellRemark'", EditText.class);
    // Looked up as a plain View so the same reference can be cast into issueSellBtn, kept for
    // unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.issueSellBtn, "field 'issueSellBtn' and method 'onViewClicked'");
    target.issueSellBtn = Utils.castView(view, R.id.issueSellBtn, "field 'issueSellBtn'", Button.class);
    view7f0901ce = view;
    // Clicks arriving before the previous one has been released on the main thread are dropped, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter, so the fragment stays reachable through this
        // listener even after unbind nulls the field, until the listener is removed.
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
    // The cancel and confirm images are bound as fields only; this class gives them no click
    // handling.
    target.issueToastCancelBtn = Utils.findRequiredViewAsType(source, R.id.issueToastCancelBtn, "field 'issueToastCancelBtn'", ImageView.class);
    target.issueToastConfirmBtn = Utils.findRequiredViewAsType(source, R.id.issueToastConfirmBtn, "field 'issueToastConfirmBtn'", ImageView.class);
    target.fragmentItemIssueSuccess = Utils.findRequiredViewAsType(source, R.id.fragmentItemIssueSuccess, "field 'fragmentItemIssueSuccess'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SellFragment target = this.target;
    // Because target is cleared right after this check, a second unbind stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productSellTitle = null;
    target.produceSellItemsOne = null;
    target.produceSellItemsTwo = null;
    target.productSellNum = null;
    target.productSellCharacteristics = null;
    target.productSellPlaceOfOrigin = null;
    target.productSellPlace = null;
    target.productSellGridView = null;
    target.productSellRemark = null;
    target.issueSellBtn = null;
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

    // Clearing the listener releases the button's reference to the anonymous listener and the
    // fragment it captured; nulling the field then drops this class's hold on the button.
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
  }
}
