/*
 * Hosts a WebView for a web page and opens it with an Authorization Bearer header when a refresh
 * token is stored. If the stored token is within 30 of its expiry, it logs in again through
 * LoginManager before loading; with no refresh token the page loads with no header. Pages call
 * back into the app through three JavaScript bridges for login, registration and phone calls.
 * Mail, map and phone links and downloads are handed to other apps by intent. onResume re-runs
 * initView once a user appears after an earlier resume found none.
 */
package com.garsario.mainapp.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.index.fragment.BaseFragment;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SystemUtil;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;

import java.util.HashMap;
import java.util.Map;

public class PriceMapFragment extends BaseFragment {

    private Intent intent;
    private LoginUserInfo.DataBean  userBaseInfo;
    /**
     * Set when onResume finds no user. The next resume that finds one runs initView again and
     * clears the flag, so the page reloads with the new token.
     */
    private boolean isShow = false;
    @BindView(R.id.web_content)
    WebView mWebView;
    @BindView(R.id.mWebViewProgressBar)
    ProgressBar mWebViewProgressBar;
    Unbinder unbinder;
    private SharedPreferences sharedPreferences;
    private XToast xToast;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pricemap, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View mainContent, Bundle savedInstanceState) {
        super.onViewCreated(mainContent, savedInstanceState);
        // initView runs here, after onCreateView has bound the views, because it configures the
        // injected WebView and progress bar.
        initView();
    }

    private String TAG = "PriceMapFragment";
    /**
     * The header is added only to the loads in initView, and its value is rebuilt from the stored
     * user token just before each of them.
     */
    private String webViewHeaderKey = "Authorization";
    private String webViewHeaderValue = "";

    private void initView() {
        xToast = new XToast(getActivity());
        sharedPreferences = getActivity().getSharedPreferences("user_share", Context.MODE_PRIVATE);
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        //设置webview
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(true);
        // With no cache, every load fetches the page from the network again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUserAgentString("");
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Each bridge object is reachable from page script under the given name, and only its
        // methods marked @JavascriptInterface can be called.
        mWebView.addJavascriptInterface(new UserToLogin(), "android_login");//对接js
        mWebView.addJavascriptInterface(new UserToRegister(), "android_register");//对接注册的js
        mWebView.addJavascriptInterface(new CallPhone(), "android_call");//对接拨打电话的js

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // mailto, geo and tel links go to another app by ACTION_VIEW, and a missing
                // handler is only logged. All other URLs load in this WebView, without the
                // Authorization header.
                if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "shouldOverrideUrlLoading: " + e.getMessage());
                    }
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is shown and advanced while loading, and hidden when progress reaches
                // 100.
                if (newProgress == 100) {
                    //网页加载完成
                    mWebViewProgressBar.setVisibility(View.GONE);
                } else {
                    //网页正在加载,打开加载进度条
                    mWebViewProgressBar.setVisibility(View.VISIBLE);
                    mWebViewProgressBar.setProgress(newProgress);
                }
            }
        });


        // A stored refresh token selects the authorized load; without one the page loads with no
        // header.
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            // The current time appended as the _ parameter gives each load a different URL.
            String url = "https://app-api.alloy.example/WebLink.ashx?callback=https://map.alloy.example?isfrom=app&_=" + SystemUtil.getTime();
            // Token age is the current timestamp minus the stored issue time, in the units stored
            // with it. With expires_in 7200 and an age of 7180, 7180 > 7170, so login runs before
            // the page loads.
            if ((DateUtil.getSecondTimestamp() - KVUtils.get().getLong("expires_in_time")) > KVUtils.get().getLong("expires_in") - 30) {
                LoginManager.getInstance().login(1, new HttpCallback1<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The token is read again after login, so the header carries the newly
                        // stored token.
                        webViewHeaderValue = "Bearer " + toUtf8(KVUtils.get().getString("user_token"));
                        Map<String, String> additionalHTTPHeaderFields = new HashMap<>();
                        additionalHTTPHeaderFields.put(webViewHeaderKey, webViewHeaderValue);
                        Log.e(TAG, "onSuccess: 11" + webViewHeaderKey);
                        mWebView.loadUrl(url, additionalHTTPHeaderFields);
                    }
                    @Override
                    public void onFailure(int errorcode, String msg, String username, String password) {
                        // Code 110 retries through verificationLogin with the stored and the
                        // returned credentials. Codes 111 and 999 only show the message, and any
                        // other code loads the page without the header.
                        if (errorcode == 110){
                            verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), username, password);
                        }else if (errorcode == 111){
                            showToast(msg);
                        }else if (errorcode == 999){
                            showToast(msg);
                        }else {
                            mWebView.loadUrl("https://app-api.alloy.example/WebLink.ashx?callback=https://map.alloy.example?isfrom=app");
                        }
                    }
                });
            } else {
                webViewHeaderValue = "Bearer " + toUtf8(KVUtils.get().getString("user_token"));
                Map<String, String> additionalHTTPHeaderFields = new HashMap<>();
                additionalHTTPHeaderFields.put(webViewHeaderKey, webViewHeaderValue);
                Log.e(TAG, "onSuccess: 22" + webViewHeaderKey);
                mWebView.loadUrl(url, additionalHTTPHeaderFields);
            }

        } else {
            mWebView.loadUrl("https://app-api.alloy.example/WebLink.ashx?callback=https://map.alloy.example?isfrom=app");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume from the stored token; initView rebuilds it again before each
        // header load.
        webViewHeaderValue = "Bearer " + toUtf8(KVUtils.get().getString("user_token"));
        userBaseInfo = Global.getInstance().getUserInfo();
        // No user: remember that the page was shown logged out, so a later resume with a user
        // reloads it.
        if (userBaseInfo == null) {
            isShow = true;
        } else{
            if (isShow){
                initView();
                isShow = false;
            }
        }
    }


    /**
     * 立即登录的交互
     */
    public class UserToLogin {
        /**
         * Called from page script; after login a later onResume reloads the page if no user had
         * been found before.
         */
        @JavascriptInterface
        public void loginc() {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }


    /**
     * 免费注册的交互
     */
    public class UserToRegister {
        /**
         * Bridge methods are invoked from the WebView's own thread, not the UI thread.
         */
        @JavascriptInterface
        public void registerc() {
            register1();
        }
    }


    /**
     * 拨打电话的交互
     */
    public class CallPhone {
        @JavascriptInterface
        public void callphone() {
            lvCallphone(getActivity());
        }
    }


    /**
     * The string goes straight to Uri.parse, so callers pass a full URI such as a tel: link rather
     * than a bare number.
     */
    public void callThePhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(phoneNumber));
        startActivity(intent);
    }

    //内部类
    private class MyWebViewDownLoadListener implements DownloadListener {
        /**
         * Download links are handed to another app by ACTION_VIEW instead of being downloaded in
         * the WebView; without such an app a toast is shown.
         */
        @Override
        public void onDownloadStart(String url, String arg1, String arg2,
                                    String arg3, long arg4) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                xToast.initToast("请安装手机浏览器后再试", 0);
            }
        }
    }
}
