/*
 * Connects a CostVNAlloyActivity to its views. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. Clicks on the back button and the commit
 * button are routed to the activity's onViewClicked. Those two clickable views are also kept here
 * so that unbind can detach their listeners. unbind works once per instance; a second call throws
 * IllegalStateException because target has already been set to null.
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

public class CostVNAlloyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private CostVNAlloyActivity target;

  /**
   * Back button, held only so unbind can remove its click listener.
   */
  private View view7f090606;

  /**
   * Commit button, held only for the same listener removal.
   */
  private View view7f090706;

  public CostVNAlloyActivity_ViewBinding(CostVNAlloyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CostVNAlloyActivity_ViewBinding(final CostVNAlloyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names this field and method if the id is missing,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f090606 = view;
    // The debouncing listener drops taps that follow too closely after one already handled;
    // onViewClicked then tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.vnalloySlagProduction = Utils.findRequiredViewAsType(source, R.id.vnalloy_slag_production, "field 'vnalloySlagProduction'", EditText.class);
    target.vnalloySlagPrice = Utils.findRequiredViewAsType(source, R.id.vnalloy_slag_price, "field 'vnalloySlagPrice'", EditText.class);
    target.vnalloySlagCost = Utils.findRequiredViewAsType(source, R.id.vnalloy_slag_cost, "field 'vnalloySlagCost'", TextView.class);
    target.vnalloyMachiningProduction = Utils.findRequiredViewAsType(source, R.id.vnalloy_machining_production, "field 'vnalloyMachiningProduction'", EditText.class);
    target.vnalloyMachiningCost = Utils.findRequiredViewAsType(source, R.id.vnalloy_machining_cost, "field 'vnalloyMachiningCost'", TextView.class);
    target.vnalloyAllCost = Utils.findRequiredViewAsType(source, R.id.vnalloy_all_cost, "field 'vnalloyAllCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vnalloy_cost_commit, "field 'vnalloyCostCommit' and method 'onViewClicked'");
    target.vnalloyCostCommit = Utils.castView(view, R.id.vnalloy_cost_commit, "field 'vnalloyCostCommit'", TextView.class);
    view7f090706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CostVNAlloyActivity target = this.target;
    // Guards against clearing twice, which would otherwise null-dereference the view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.vnalloySlagProduction = null;
    target.vnalloySlagPrice = null;
    target.vnalloySlagCost = null;
    target.vnalloyMachiningProduction = null;
    target.vnalloyMachiningCost = null;
    target.vnalloyAllCost = null;
    target.vnalloyCostCommit = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that points back at the activity.
    view7f090606.setOnClickListener(null);
    view7f090606 = null;
    view7f090706.setOnClickListener(null);
    view7f090706 = null;
  }
}
