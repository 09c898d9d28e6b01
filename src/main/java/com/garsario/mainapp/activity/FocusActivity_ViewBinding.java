/*
 * Binds FocusActivity's five views from the given root view and sends taps on the back arrow to
 * onViewClicked through a debouncing listener. unbind clears the fields and that listener, and
 * throws if it is called a second time.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class FocusActivity_ViewBinding implements Unbinder {
  private FocusActivity target;

  /**
   * Held here so unbind can still detach the listener after the activity's field has been nulled.
   */
  private View titleBarBackBtnView;

  public FocusActivity_ViewBinding(FocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FocusActivity_ViewBinding(final FocusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    // Each lookup throws when the id is missing or the view has another type, so a layout change
    // shows up here at bind time.
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.tvFocusTitle = Utils.findRequiredViewAsType(source, R.id.tv_focus_title, "field 'tvFocusTitle'", TextView.class);
    target.tvFocusContent = Utils.findRequiredViewAsType(source, R.id.tv_focus_content, "field 'tvFocusContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FocusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.ivFocus = null;
    target.tvFocusTitle = null;
    target.tvFocusContent = null;

    // Removing the listener ends the view's reference to the activity, which the anonymous
    // listener captured.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
  }
}
