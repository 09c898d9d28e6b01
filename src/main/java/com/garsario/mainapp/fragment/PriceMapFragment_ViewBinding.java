/*
 * Binds PriceMapFragment's WebView and progress bar by id from the inflated layout, and sets both
 * fields to null on unbind.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class PriceMapFragment_ViewBinding implements Unbinder {
  private PriceMapFragment target;

  public PriceMapFragment_ViewBinding(PriceMapFragment target, View source) {
    this.target = target;

    // Throws with the field name in the message if the layout lacks either id or has a view of
    // another type there.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", WebView.class);
    target.mWebViewProgressBar = Utils.findRequiredViewAsType(source, R.id.mWebViewProgressBar, "field 'mWebViewProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PriceMapFragment target = this.target;
    // Works once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mWebViewProgressBar = null;
  }
}
