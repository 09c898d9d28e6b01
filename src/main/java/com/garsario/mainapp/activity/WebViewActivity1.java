/*
 * Shows one web page in a WebView with JavaScript on, a progress bar and a title from the intent.
 * http and https links load in place; any other scheme is handed to the system as ACTION_VIEW.
 * Back and the close button step back through the page history before closing the screen.
 */
package com.garsario.mainapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsario.mainapp.R;

/**
 * An ad's landing page: loads the "url" extra (the click tracker, which redirects) under the
 * "title" extra. Links other than http(s) go to the system.
 */
public class WebViewActivity1 extends BaseActivity {
    private WebView mWebView;
    private ProgressBar mWebViewProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mWebView = findViewById(R.id.mWebView);
        mWebViewProgressBar = findViewById(R.id.mWebViewProgressBar);
        ((TextView) findViewById(R.id.webViewTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.closeWebViewBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The "http" prefix also matches https; returning false lets the WebView load the
                // page itself.
                if (url.startsWith("http")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden only at 100 and shows again when a new load reports progress.
                mWebViewProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                mWebViewProgressBar.setProgress(newProgress);
            }
        });
        // Without a url extra, nothing is loaded.
        if (getIntent().getStringExtra("url") != null) {
            mWebView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
