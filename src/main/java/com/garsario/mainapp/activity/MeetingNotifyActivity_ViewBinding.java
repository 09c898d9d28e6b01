/*
 * Wires MeetingNotifyActivity's four annotated fields to views found by id and sends back-button
 * and title taps to onViewClicked through debouncing listeners. unbind reverses this and may run
 * once only.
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

public class MeetingNotifyActivity_ViewBinding implements Unbinder {
  private MeetingNotifyActivity target;

  /**
   * Stored only so unbind can remove the back button's listener.
   */
  private View view2131297435;

  /**
   * Stored only so unbind can remove the title's listener.
   */
  private View view2131297436;

  public MeetingNotifyActivity_ViewBinding(MeetingNotifyActivity target) {
    // Uses the window's decor view as the search root, which only works once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingNotifyActivity_ViewBinding(final MeetingNotifyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException naming this field and
    // method; a wrong widget class makes castView throw the same way.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view2131297435 = view;
    // The debouncing wrapper drops a click that lands while another debounced click is still in
    // progress.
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
    // Views with no click binding are found and type-checked in one step.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.rcZuoci = Utils.findRequiredViewAsType(source, R.id.rc_zuoci, "field 'rcZuoci'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingNotifyActivity target = this.target;
    // A repeated unbind fails fast, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.noData = null;
    target.rcZuoci = null;

    // Detaching listeners stops later taps from reaching an activity whose bindings are gone.
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
