/*
 * Connects MeetingMaterialActivity's annotated fields and its click method to views in the
 * inflated layout, and undoes that on unbind. The constructor finds each required view by id and
 * casts it to its field's type. It gives the back button and the title a debouncing listener that
 * forwards to onViewClicked. unbind clears the fields and listeners and may run once only.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class MeetingMaterialActivity_ViewBinding implements Unbinder {
  private MeetingMaterialActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view2131297435;

  /**
   * Kept only so unbind can detach the title's listener.
   */
  private View view2131297436;

  public MeetingMaterialActivity_ViewBinding(MeetingMaterialActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingMaterialActivity_ViewBinding(final MeetingMaterialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description when the id is
    // absent, and castView does the same when the view has another type.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view2131297435 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.rcZuoci = Utils.findRequiredViewAsType(source, R.id.rc_zuoci, "field 'rcZuoci'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingMaterialActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.noData = null;
    target.rcZuoci = null;

    // Listeners are removed before the views are dropped, so a tap after unbind no longer calls
    // into the activity.
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
