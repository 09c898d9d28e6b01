/*
 * Looks up shareBtn in the given root, stores it on WebActivity and routes its debounced clicks to
 * onViewClicked; unbind undoes both.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

/**
 * Binds the views of WebActivity: the share button, whose click goes to onViewClicked.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View shareBtnView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no shareBtn; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareBtn = null;

    // Clearing the listener drops the view's reference to target through the anonymous listener.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
