/*
 * Binds the views of a ConferenceAssistantActivity layout to the activity's fields and routes
 * clicks on four of them to its onViewClicked method, using ButterKnife helpers. The constructor
 * looks up each view by id, casts it into the matching field and attaches a debouncing click
 * listener, keeping its own reference to every clickable view. unbind reverses this once: it
 * clears the activity's fields and detaches those listeners, so it must follow construction and
 * cannot be called twice.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class ConferenceAssistantActivity_ViewBinding implements Unbinder {
  private ConferenceAssistantActivity target;

  /**
   * Clickable views are kept here as well as in the activity so unbind can still remove their
   * listeners after the activity's fields have been cleared.
   */
  private View viewTitleBarBackBtn;

  private View viewTvZzcj;

  private View viewTvJqhy;

  private View viewTvLsch;

  public ConferenceAssistantActivity_ViewBinding(ConferenceAssistantActivity target) {
    // With no source given, the whole window's decor view is searched, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceAssistantActivity_ViewBinding(final ConferenceAssistantActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field and method in its message,
    // so a layout missing any of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    viewTitleBarBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zzcj, "field 'tvZzcj' and method 'onViewClicked'");
    target.tvZzcj = Utils.castView(view, R.id.tv_zzcj, "field 'tvZzcj'", TextView.class);
    viewTvZzcj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jqhy, "field 'tvJqhy' and method 'onViewClicked'");
    target.tvJqhy = Utils.castView(view, R.id.tv_jqhy, "field 'tvJqhy'", TextView.class);
    viewTvJqhy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lsch, "field 'tvLsch' and method 'onViewClicked'");
    target.tvLsch = Utils.castView(view, R.id.tv_lsch, "field 'tvLsch'", TextView.class);
    viewTvLsch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ConferenceAssistantActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.tvZzcj = null;
    target.tvJqhy = null;
    target.tvLsch = null;

    viewTitleBarBackBtn.setOnClickListener(null);
    viewTitleBarBackBtn = null;
    viewTvZzcj.setOnClickListener(null);
    viewTvZzcj = null;
    viewTvJqhy.setOnClickListener(null);
    viewTvJqhy = null;
    viewTvLsch.setOnClickListener(null);
    viewTvLsch = null;
  }
}
