/*
 * Binds a MeetingHallActivity. It finds the back button, title, content text and no-data view
 * under a root view and stores them in the activity's fields. The back button and the title become
 * clickable, and both forward to onViewClicked through debounced listeners. unbind detaches those
 * two listeners, clears every bound field and may be called only once.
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

public class MeetingHallActivity_ViewBinding implements Unbinder {
  private MeetingHallActivity target;

  /**
   * Held so unbind can detach the back button's listener; view7f09049c does the same for
   * titleBarName.
   */
  private View view7f09049b;

  private View view7f09049c;

  public MeetingHallActivity_ViewBinding(MeetingHallActivity target) {
    // Searches the whole window, so it is only valid after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingHallActivity_ViewBinding(final MeetingHallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // titleBarName gets a listener even though onViewClicked does nothing for it.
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
    MeetingHallActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
