/*
 * Binds the views of a service screen's activity to its fields and wires the title bar back button
 * to the activity's click handler. The constructor looks up each required view under a root view,
 * casts it and assigns it to the activity, and unbind later reverses this by nulling every field
 * and detaching the click listener. Bindings are cleared exactly once: a second unbind call
 * throws. The back button view is kept in a field so unbind can still reach it after the
 * activity's own field has been cleared.
 */
package com.garsario.mainapp.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class MineSeriveActivity_ViewBinding implements Unbinder {
  private MineSeriveActivity target;

  private View titleBarBackBtnView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * view tree.
   */
  public MineSeriveActivity_ViewBinding(MineSeriveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineSeriveActivity_ViewBinding(final MineSeriveActivity target, View source) {
    this.target = target;

    View view;
    // The library lookup fails with an error naming the field and method in the description string
    // when the id is missing, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // The debouncing listener drops rapid repeat taps, so the handler runs once per burst of
    // clicks on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.mineServiceName = Utils.findRequiredViewAsType(source, R.id.mine_service_name, "field 'mineServiceName'", TextView.class);
    target.mineServiceDate = Utils.findRequiredViewAsType(source, R.id.mine_service_date, "field 'mineServiceDate'", TextView.class);
    target.reMineservice = Utils.findRequiredViewAsType(source, R.id.re_mineservice, "field 'reMineservice'", RecyclerView.class);
    target.mineServiceNo = Utils.findRequiredViewAsType(source, R.id.mine_service_no, "field 'mineServiceNo'", TextView.class);
    target.mineSeriveYes = Utils.findRequiredViewAsType(source, R.id.mine_serive_yes, "field 'mineSeriveYes'", RelativeLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineSeriveActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference a target that is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.mineServiceName = null;
    target.mineServiceDate = null;
    target.reMineservice = null;
    target.mineServiceNo = null;
    target.mineSeriveYes = null;
    target.noData = null;

    // Removes the click listener so the anonymous listener no longer holds the activity after
    // unbinding.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
  }
}
