/*
 * Connects a CostHighChromiumEntranceActivity to its layout. The constructor finds each of the
 * twelve required views by id under the source view, checks the class and stores it in the
 * activity's field. It gives the back button and the commit button debounced listeners that both
 * call onViewClicked. unbind nulls all twelve fields and detaches the two listeners. It may run
 * only once, because clearing target makes a second call throw.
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

public class CostHighChromiumEntranceActivity_ViewBinding implements Unbinder {
  private CostHighChromiumEntranceActivity target;

  /**
   * Saved only so unbind can remove the back button's listener.
   */
  private View view7f090606;

  /**
   * Saved only so unbind can remove the commit button's listener.
   */
  private View view7f090209;

  public CostHighChromiumEntranceActivity_ViewBinding(CostHighChromiumEntranceActivity target) {
    // The decor view as root lets lookups reach any view in the window, but the layout must
    // already be set for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public CostHighChromiumEntranceActivity_ViewBinding(final CostHighChromiumEntranceActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched uncast first because the same reference also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f090606 = view;
    // Debouncing drops rapid repeat taps, so a quick double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same method, and the activity dispatches on the view id.
        target.onViewClicked(v);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    // Each lookup throws if the id is missing or the view's class differs. The five inputs must
    // stay EditText in the layout for these casts to pass.
    target.highchromiumEntranceDollarPrice = Utils.findRequiredViewAsType(source, R.id.highchromium_entrance_dollar_price, "field 'highchromiumEntranceDollarPrice'", EditText.class);
    target.highchromiumEntranceRenminbi = Utils.findRequiredViewAsType(source, R.id.highchromium_entrance_renminbi, "field 'highchromiumEntranceRenminbi'", EditText.class);
    target.highchromiumEntranceCustomsduty = Utils.findRequiredViewAsType(source, R.id.highchromium_entrance_customsduty, "field 'highchromiumEntranceCustomsduty'", EditText.class);
    target.highchromiumEntranceTons = Utils.findRequiredViewAsType(source, R.id.highchromium_entrance_tons, "field 'highchromiumEntranceTons'", EditText.class);
    target.highchromiumEntranceMiscellaneous = Utils.findRequiredViewAsType(source, R.id.highchromium_entrance_miscellaneous, "field 'highchromiumEntranceMiscellaneous'", EditText.class);
    target.highchromiumEntranceAllCost = Utils.findRequiredViewAsType(source, R.id.highchromium_entrance_all_cost, "field 'highchromiumEntranceAllCost'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.highchromiumEntrance50baseCost = Utils.findRequiredViewAsType(source, R.id.highchromium_entrance_50base_cost, "field 'highchromiumEntrance50baseCost'", TextView.class);
    target.highchromiumEntranceRmbCost = Utils.findRequiredViewAsType(source, R.id.highchromium_entrance_rmb_cost, "field 'highchromiumEntranceRmbCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.highchromium_entrance_cost_commit, "field 'highchromiumEntranceCostCommit' and method 'onViewClicked'");
    target.highchromiumEntranceCostCommit = Utils.castView(view, R.id.highchromium_entrance_cost_commit, "field 'highchromiumEntranceCostCommit'", TextView.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before the fields means a second unbind fails at the null check instead of
    // repeating the teardown.
    CostHighChromiumEntranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.highchromiumEntranceDollarPrice = null;
    target.highchromiumEntranceRenminbi = null;
    target.highchromiumEntranceCustomsduty = null;
    target.highchromiumEntranceTons = null;
    target.highchromiumEntranceMiscellaneous = null;
    target.highchromiumEntranceAllCost = null;
    target.tv01 = null;
    target.highchromiumEntrance50baseCost = null;
    target.highchromiumEntranceRmbCost = null;
    target.highchromiumEntranceCostCommit = null;

    // The saved views are still held here, so their listeners can be removed before the references
    // are dropped.
    view7f090606.setOnClickListener(null);
    view7f090606 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
