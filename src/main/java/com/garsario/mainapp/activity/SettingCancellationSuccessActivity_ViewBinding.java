/*
 * Binds the success screen's back button and title text to SettingCancellationSuccessActivity and
 * sends clicks from both to its onViewClicked. The single-argument constructor searches the
 * activity's window, so setContentView must come first. unbind clears the fields and listeners
 * once; a repeat call throws IllegalStateException.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class SettingCancellationSuccessActivity_ViewBinding implements Unbinder {
  private SettingCancellationSuccessActivity target;

  private View titleBarBackBtnView;

  private View titleBarNameView;

  public SettingCancellationSuccessActivity_ViewBinding(
      SettingCancellationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingCancellationSuccessActivity_ViewBinding(
      final SettingCancellationSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title gets a click listener too, so its view is kept in titleBarNameView for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    titleBarNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingCancellationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;

    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    // Detaching both listeners stops the stored views from calling back into the activity after it
    // is unbound.
    titleBarNameView.setOnClickListener(null);
    titleBarNameView = null;
  }
}
