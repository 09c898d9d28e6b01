/*
 * Binds LoginActivity's checkbox and text-view fields to views found under a root view and clears
 * them in unbind, which throws IllegalStateException on a second call. The one-argument
 * constructor searches the activity window's decor view, so it must run after the layout is set.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id, or a view of another type, makes the lookup throw
    // with the field named in the message.
    target.registerFeolTipsCheckBox = Utils.findRequiredViewAsType(source, R.id.registerFeolTipsCheckBox, "field 'registerFeolTipsCheckBox'", CheckBox.class);
    target.servtermBtn = Utils.findRequiredViewAsType(source, R.id.servtermBtn, "field 'servtermBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerFeolTipsCheckBox = null;
    target.servtermBtn = null;
  }
}
