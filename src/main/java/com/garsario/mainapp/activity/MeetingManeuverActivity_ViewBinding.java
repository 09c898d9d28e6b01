/*
 * Binds a MeetingManeuverActivity. The constructor locates the back button, title, content text
 * and no-data view and fills the matching activity fields. It attaches debounced listeners to the
 * back button and title that forward to onViewClicked. unbind reverses this once, clearing the
 * fields and detaching both listeners, and throws if called again.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class MeetingManeuverActivity_ViewBinding implements Unbinder {
  private MeetingManeuverActivity target;

  /**
   * Kept only so unbind can detach the back button's listener; the next field serves titleBarName.
   */
  private View view7f09049b;

  private View view7f09049c;

  public MeetingManeuverActivity_ViewBinding(MeetingManeuverActivity target) {
    // Looks up views across the whole window, so call it after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingManeuverActivity_ViewBinding(final MeetingManeuverActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here with an error that names the field.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MeetingManeuverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.tvContent = null;
    target.noData = null;

    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
  }
}
