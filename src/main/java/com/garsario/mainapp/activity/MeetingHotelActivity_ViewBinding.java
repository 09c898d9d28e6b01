/*
 * Binds a MeetingHotelActivity. It finds the back button, title, booking list and no-data view
 * under a root view and assigns them to the activity. The back button and title get debounced
 * click listeners that call onViewClicked. Those two views are remembered so unbind can remove
 * their listeners after clearing every bound field, and unbind works only once.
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

public class MeetingHotelActivity_ViewBinding implements Unbinder {
  private MeetingHotelActivity target;

  private View view7f09049b;

  private View view7f09049c;

  public MeetingHotelActivity_ViewBinding(MeetingHotelActivity target) {
    // The decor view root covers the whole window, so this constructor needs the content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingHotelActivity_ViewBinding(final MeetingHotelActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rcZuoci and noData are only looked up and cast, with no listener attached.
    target.rcZuoci = Utils.findRequiredViewAsType(source, R.id.rc_zuoci, "field 'rcZuoci'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MeetingHotelActivity target = this.target;
    // Without this check, a second call would reach the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.rcZuoci = null;
    target.noData = null;

    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
  }
}
