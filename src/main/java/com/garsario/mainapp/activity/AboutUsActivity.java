/*
 * Fills a title bar and version line, then loads the about page into an embedded WebView; the back
 * button only finishes the activity.
 */
package com.garsario.mainapp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.constant.FeolUrlConstant;
import com.garsario.mainapp.tools.MobilephoneUtil;

/**
 * 关于我们: the installed version above the about page (FeolUrlConstant.ABOUT_US).
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.titleBarName)).setText("关于我们");
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.app_name) + " V" + MobilephoneUtil.getVersionName(this));
        findViewById(R.id.titleBarBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.about_webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(FeolUrlConstant.ABOUT_US);
    }
}
