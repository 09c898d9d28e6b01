/*
 * Connects MessageAdvertisingActivity's annotated view fields and its onClick method to the views
 * of a layout, and later releases them. The constructor finds each view by id, casts it to the
 * field's type and assigns it. For the four clickable views it also installs a debouncing listener
 * that forwards to target.onClick. unbind clears the fields and listeners and may succeed only
 * once per instance.
 */
package com.garsario.mainapp.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

/**
 * The four view fields keep the clickable views so that unbind can remove their listeners.
 */
public class MessageAdvertisingActivity_ViewBinding implements Unbinder {
  private MessageAdvertisingActivity target;

  private View titleBarBackBtnView;

  private View titleBarrightView;

  private View msgGoToLoginView;

  private View noMsgTipsLayoutView;

  /**
   * Searches from the window's decor view, so the content view must already be set; onCreate calls
   * setContentView before ButterKnife.bind.
   */
  @UiThread
  public MessageAdvertisingActivity_ViewBinding(MessageAdvertisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAdvertisingActivity_ViewBinding(final MessageAdvertisingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onClick'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // The debouncing listener drops rapid repeat clicks and forwards each accepted click to the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBarright, "field 'titleBarright' and method 'onClick'");
    target.titleBarright = Utils.castView(view, R.id.titleBarright, "field 'titleBarright'", TextView.class);
    titleBarrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.messageSystem = Utils.findRequiredViewAsType(source, R.id.message_system, "field 'messageSystem'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msgGoToLogin, "field 'msgGoToLogin' and method 'onClick'");
    target.msgGoToLogin = Utils.castView(view, R.id.msgGoToLogin, "field 'msgGoToLogin'", TextView.class);
    msgGoToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msgNotLoginLayout = Utils.findRequiredViewAsType(source, R.id.msgNotLoginLayout, "field 'msgNotLoginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.noMsgTipsLayout, "field 'noMsgTipsLayout' and method 'onClick'");
    target.noMsgTipsLayout = Utils.castView(view, R.id.noMsgTipsLayout, "field 'noMsgTipsLayout'", RelativeLayout.class);
    noMsgTipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdvertisingActivity target = this.target;
    // target becomes null after the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.titleBarright = null;
    target.messageSystem = null;
    target.productRefresh = null;
    target.msgGoToLogin = null;
    target.msgNotLoginLayout = null;
    target.noMsgTipsLayout = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    titleBarrightView.setOnClickListener(null);
    titleBarrightView = null;
    msgGoToLoginView.setOnClickListener(null);
    msgGoToLoginView = null;
    noMsgTipsLayoutView.setOnClickListener(null);
    noMsgTipsLayoutView = null;
  }
}
