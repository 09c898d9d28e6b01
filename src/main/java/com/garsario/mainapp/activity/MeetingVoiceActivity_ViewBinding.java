/*
 * Connects MeetingVoiceActivity's annotated fields to views found in its layout, and sends clicks
 * on the back button and the title to target.onViewClicked through debounced listeners. The
 * constructor looks up and assigns each view. It also keeps the two clickable views in fields, so
 * unbind can later detach their listeners after nulling the activity's fields. unbind may run only
 * once.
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

public class MeetingVoiceActivity_ViewBinding implements Unbinder {
  private MeetingVoiceActivity target;

  private View titleBarBackBtnClickView;

  private View titleBarNameClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required-view lookups fail.
   */
  public MeetingVoiceActivity_ViewBinding(MeetingVoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetingVoiceActivity_ViewBinding(final MeetingVoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout lacking any of these ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    titleBarNameClickView = view;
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
    MeetingVoiceActivity target = this.target;
    // A second call finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.noData = null;
    target.rcZuoci = null;

    titleBarBackBtnClickView.setOnClickListener(null);
    titleBarBackBtnClickView = null;
    titleBarNameClickView.setOnClickListener(null);
    titleBarNameClickView = null;
  }
}
