/*
 * Fills WebViewActivity's view fields from a root view. Debounced clicks on the close button and
 * on the title go to the same onViewClicked, which tells them apart by the view passed in. unbind
 * nulls every field and removes both listeners.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

/**
 * Binds the views of WebViewActivity: the close button and the title, whose clicks go to
 * onViewClicked, the progress bar and the web view.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View closeWebViewBtnView;

  private View webViewTitleView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Without an explicit root, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout; the description text goes
    // into that error.
    view = Utils.findRequiredView(source, R.id.closeWebViewBtn, "field 'closeWebViewBtn' and method 'onViewClicked'");
    target.closeWebViewBtn = Utils.castView(view, R.id.closeWebViewBtn, "field 'closeWebViewBtn'", ImageView.class);
    closeWebViewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.webViewTitle, "field 'webViewTitle' and method 'onViewClicked'");
    target.webViewTitle = Utils.castView(view, R.id.webViewTitle, "field 'webViewTitle'", TextView.class);
    webViewTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three get no listener, so unbind only clears their fields.
    target.mWebViewProgressBar = Utils.findRequiredViewAsType(source, R.id.mWebViewProgressBar, "field 'mWebViewProgressBar'", ProgressBar.class);
    target.webViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.webViewLinearLayout, "field 'webViewLinearLayout'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeWebViewBtn = null;
    target.webViewTitle = null;
    target.mWebViewProgressBar = null;
    target.webViewLinearLayout = null;
    target.mWebView = null;

    // Only the two views with listeners are kept, because those listeners hold target and must be
    // removed.
    closeWebViewBtnView.setOnClickListener(null);
    closeWebViewBtnView = null;
    webViewTitleView.setOnClickListener(null);
    webViewTitleView = null;
  }
}
