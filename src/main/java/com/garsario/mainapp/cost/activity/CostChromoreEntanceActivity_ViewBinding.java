/*
 * Binds the chrome ore activity's fields to views in its layout by id and sends clicks on the back
 * and commit buttons to its onViewClicked. The constructor fills every field, and a lookup fails
 * with the quoted description if an id is missing or the view has the wrong type. The two
 * clickable views are kept so that unbind can detach their listeners after it clears the
 * activity's fields.
 */
package com.garsario.mainapp.cost.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class CostChromoreEntanceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private CostChromoreEntanceActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View titleBarBackBtnView;
  private View chromeoreEntranceCostCommitView;

  public CostChromoreEntanceActivity_ViewBinding(CostChromoreEntanceActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public CostChromoreEntanceActivity_ViewBinding(final CostChromoreEntanceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying the quoted text when the id is absent, and
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // The debouncing listener drops rapid repeat clicks, and both buttons call the same handler
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.chromeoreEntranceFuturesPrice = Utils.findRequiredViewAsType(source, R.id.chromeore_entrance_futures_price, "field 'chromeoreEntranceFuturesPrice'", EditText.class);
    target.chromeoreEntranceRenminbi = Utils.findRequiredViewAsType(source, R.id.chromeore_entrance_renminbi, "field 'chromeoreEntranceRenminbi'", EditText.class);
    target.chromeoreEntranceCustomsduty = Utils.findRequiredViewAsType(source, R.id.chromeore_entrance_customsduty, "field 'chromeoreEntranceCustomsduty'", EditText.class);
    target.chromeoreEntranceContent = Utils.findRequiredViewAsType(source, R.id.chromeore_entrance_content, "field 'chromeoreEntranceContent'", EditText.class);
    target.chromeoreEntranceMiscellaneous = Utils.findRequiredViewAsType(source, R.id.chromeore_entrance_miscellaneous, "field 'chromeoreEntranceMiscellaneous'", EditText.class);
    target.chromeoreEntranceAllCost = Utils.findRequiredViewAsType(source, R.id.chromeore_entrance_all_cost, "field 'chromeoreEntranceAllCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chromeore_entrance_cost_commit, "field 'chromeoreEntranceCostCommit' and method 'onViewClicked'");
    target.chromeoreEntranceCostCommit = Utils.castView(view, R.id.chromeore_entrance_cost_commit, "field 'chromeoreEntranceCostCommit'", TextView.class);
    chromeoreEntranceCostCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CostChromoreEntanceActivity target = this.target;
    // A second unbind on the same object throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the layout's views.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.chromeoreEntranceFuturesPrice = null;
    target.chromeoreEntranceRenminbi = null;
    target.chromeoreEntranceCustomsduty = null;
    target.chromeoreEntranceContent = null;
    target.chromeoreEntranceMiscellaneous = null;
    target.chromeoreEntranceAllCost = null;
    target.chromeoreEntranceCostCommit = null;

    // Removing the listeners cuts the path from the views back to the activity captured by the
    // anonymous listeners.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    chromeoreEntranceCostCommitView.setOnClickListener(null);
    chromeoreEntranceCostCommitView = null;
  }
}
