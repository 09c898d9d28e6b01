/*
 * Binds CostSilicoManganeseActivity to its layout. Each id is looked up in source, checked against
 * the expected class and stored in the activity's field. The back and commit views also get
 * listeners that hand taps to target.onViewClicked. Besides the price, consumption and grade
 * inputs and the cost outputs, two RecyclerViews are bound, so the activity can fill them once
 * binding returns. unbind nulls the fields and detaches both listeners, and it may run only once
 * per binding.
 */
package com.garsario.mainapp.cost.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

/**
 * Binds CostSilicoManganeseActivity's views by id and sends clicks on the back button and the commit view to its
 * onViewClicked, as the bindings of the other calculators do.
 */
public class CostSilicoManganeseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null here as a second call and throws.
   */
  private CostSilicoManganeseActivity target;

  /**
   * The commit view, held so unbind can clear its listener; the constructor looks it up last.
   */
  private View viewCommit;

  private View viewBack;

  public CostSilicoManganeseActivity_ViewBinding(CostSilicoManganeseActivity target) {
    // Takes the decor view as the root, so this constructor works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public CostSilicoManganeseActivity_ViewBinding(final CostSilicoManganeseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with IllegalStateException if the id is not in source; castView then
    // fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    viewBack = view;
    // A debouncing listener, so rapid repeat taps on the back button reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    // Each of these calls combines the lookup and the class check, so a view of another class in
    // the layout throws at bind time.
    target.silicomanganeseManganeseRichPrice = Utils.findRequiredViewAsType(source, R.id.silicomanganese_manganese_rich_price, "field 'silicomanganeseManganeseRichPrice'", EditText.class);
    target.silicomanganeseManganeseRichProduction = Utils.findRequiredViewAsType(source, R.id.silicomanganese_manganese_rich_production, "field 'silicomanganeseManganeseRichProduction'", EditText.class);
    target.silicomanganeseManganeseRichGrade = Utils.findRequiredViewAsType(source, R.id.silicomanganese_manganese_rich_grade, "field 'silicomanganeseManganeseRichGrade'", EditText.class);
    target.silicomanganeseCokePrice = Utils.findRequiredViewAsType(source, R.id.silicomanganese_coke_price, "field 'silicomanganeseCokePrice'", EditText.class);
    target.silicomanganeseCokeConsume = Utils.findRequiredViewAsType(source, R.id.silicomanganese_coke_consume, "field 'silicomanganeseCokeConsume'", EditText.class);
    target.silicomanganesePowerPrice = Utils.findRequiredViewAsType(source, R.id.silicomanganese_power_price, "field 'silicomanganesePowerPrice'", EditText.class);
    target.silicomanganesePowerConsume = Utils.findRequiredViewAsType(source, R.id.silicomanganese_power_consume, "field 'silicomanganesePowerConsume'", EditText.class);
    target.silicomanganeseAuxiliary = Utils.findRequiredViewAsType(source, R.id.silicomanganese_auxiliary, "field 'silicomanganeseAuxiliary'", EditText.class);
    target.silicomanganeseManganeseRichCost = Utils.findRequiredViewAsType(source, R.id.silicomanganese_manganese_rich_cost, "field 'silicomanganeseManganeseRichCost'", TextView.class);
    target.silicomanganeseCokeCost = Utils.findRequiredViewAsType(source, R.id.silicomanganese_coke_cost, "field 'silicomanganeseCokeCost'", TextView.class);
    target.silicomanganesePowerCost = Utils.findRequiredViewAsType(source, R.id.silicomanganese_power_cost, "field 'silicomanganesePowerCost'", TextView.class);
    target.silicomanganeseAuxiliaryCost = Utils.findRequiredViewAsType(source, R.id.silicomanganese_auxiliary_cost, "field 'silicomanganeseAuxiliaryCost'", TextView.class);
    target.silicomanganeseAllCost = Utils.findRequiredViewAsType(source, R.id.silicomanganese_all_cost, "field 'silicomanganeseAllCost'", TextView.class);
    // The two lists are required like every other view, and a layout without either id fails the
    // whole bind.
    target.rcSilicomanganeseEntrance = Utils.findRequiredViewAsType(source, R.id.rc_silicomanganese_entrance, "field 'rcSilicomanganeseEntrance'", RecyclerView.class);
    target.rcSilicomanganeseCn = Utils.findRequiredViewAsType(source, R.id.rc_silicomanganese_cn, "field 'rcSilicomanganeseCn'", RecyclerView.class);
    // Bound after every other view, so if any earlier lookup throws, no commit listener is ever
    // attached.
    view = Utils.findRequiredView(source, R.id.silicomanganese_cost_commit, "field 'silicomanganeseCostCommit' and method 'onViewClicked'");
    target.silicomanganeseCostCommit = Utils.castView(view, R.id.silicomanganese_cost_commit, "field 'silicomanganeseCostCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CostSilicoManganeseActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, including the RecyclerViews, so the activity
    // keeps no view references after unbinding.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.silicomanganeseManganeseRichPrice = null;
    target.silicomanganeseManganeseRichProduction = null;
    target.silicomanganeseManganeseRichGrade = null;
    target.silicomanganeseCokePrice = null;
    target.silicomanganeseCokeConsume = null;
    target.silicomanganesePowerPrice = null;
    target.silicomanganesePowerConsume = null;
    target.silicomanganeseAuxiliary = null;
    target.silicomanganeseManganeseRichCost = null;
    target.silicomanganeseCokeCost = null;
    target.silicomanganesePowerCost = null;
    target.silicomanganeseAuxiliaryCost = null;
    target.silicomanganeseAllCost = null;
    target.rcSilicomanganeseEntrance = null;
    target.rcSilicomanganeseCn = null;
    target.silicomanganeseCostCommit = null;

    // The listeners capture target; removing them ends the last path from these views back to the
    // activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
