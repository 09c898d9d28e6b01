/*
 * Shows one fixed article page in a WebView under a fixed header title, loaded once from onCreate
 * through the same link endpoint the other web screen uses. When a refresh token is stored, the
 * page is requested with a Bearer Authorization header, and the login is refreshed first if the
 * token is within 30 seconds of expiry. The close button and the back key walk back through the
 * WebView history and finish the activity once none remains.
 */
package com.garsario.mainapp.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SystemUtil;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.closeWebViewBtn)
    ImageView closeWebViewBtn;
    @BindView(R.id.webViewTitle)
    TextView webViewTitle;
    @BindView(R.id.mWebViewProgressBar)
    ProgressBar mWebViewProgressBar;
    @BindView(R.id.webViewLinearLayout)
    LinearLayout webViewLinearLayout;
    @BindView(R.id.mWebView)
    WebView mWebView;
    private SharedPreferences sharedPreferences;
    private XToast xToast;
    private String webViewHeaderKey = "Authorization";//webview携带authorization
    /**
     * Set in onResume and set again just before each load that carries a header.
     */
    private String webViewHeaderValue = "";//Bearer token

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views. Loading happens only here,
     * once per creation.
     */
    private void initView() {
        webViewTitle.setText("隐私政策");
        xToast = new XToast(this);
        sharedPreferences = getSharedPreferences("user_share", Context.MODE_PRIVATE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    mWebViewProgressBar.setVisibility(View.GONE);//加载完成的时候隐藏进度条
                } else {
                    mWebViewProgressBar.setVisibility(View.VISIBLE);
                    mWebViewProgressBar.setProgress(newProgress);
                }
            }
        });
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            final String url = "https://app-api.webportal.example/WebLink.ashx?callback=https://m.webportal.example/Article/1907680.aspx&_=" + SystemUtil.getTime();
            // Refresh rule as in the other screen: with expires_in 7200 and expires_in_time 1000,
            // a time of 8171 gives 7171 > 7170 and triggers login(1, ...) first.
            if (DateUtil.getSecondTimestamp() - KVUtils.get().getLong("expires_in_time") > KVUtils.get().getLong("expires_in") - 30) {
                LoginManager.getInstance().login(1, new HttpCallback1<String>() {

                    @Override
                    public void onSuccess(String data) {
                        // user_token is reread after the login call so the header carries the
                        // refreshed token.
                        webViewHeaderValue = "Bearer " + toUtf8(KVUtils.get().getString("user_token"));
                        Map<String, String> headers = new HashMap<>();
                        headers.put(webViewHeaderKey, webViewHeaderValue);
                        mWebView.loadUrl(url, headers);
                    }

                    @Override
                    public void onFailure(int code, String message, String failureRespCode, String level) {
                        if (code == 110) {
                            verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), failureRespCode, level, WebViewActivity.this);
                        } else if (code == 111) {
                            showToast(message);
                        } else if (code == 999) {
                            showToast(message);
                        } else {
                            String url = "https://app-api.webportal.example/WebLink.ashx?callback=https://m.webportal.example/Article/1907680.aspx";
                            mWebView.loadUrl(url);
                        }
                    }
                });
            } else {
                webViewHeaderValue = "Bearer " + toUtf8(KVUtils.get().getString("user_token"));
                Map<String, String> headers = new HashMap<>();
                headers.put(webViewHeaderKey, webViewHeaderValue);
                mWebView.loadUrl(url, headers);
            }
        } else {
            String url = "https://app-api.webportal.example/WebLink.ashx?callback=https://m.webportal.example/Article/1907680.aspx";
            mWebView.loadUrl(url);
        }
    }

    @OnClick({R.id.closeWebViewBtn, R.id.webViewTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.webViewTitle:
                break;
            case R.id.closeWebViewBtn:
                if (mWebView.canGoBack()) {
                    mWebView.goBack(); //后退
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webViewHeaderValue = "Bearer " + toUtf8(KVUtils.get().getString("user_token"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack(); //后退
        } else {
            finish();
        }
    }

}
