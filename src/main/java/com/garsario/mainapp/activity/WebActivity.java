/*
 * Shows a page in an embedded WebView and lets the user share it. onCreate reads the target
 * address, title, share fields and flags from the launching Intent, binds the views, and shows the
 * share button only when the "meeting" extra is true. Each onResume rebuilds the bearer header
 * from the stored user token, then, depending on the title and the "isneedlogin" flag, loads the
 * page at once, sends the user to login, or logs in through LoginManager before calling
 * initWebView. initWebView passes the target address as an encoded callback parameter to a fixed
 * server endpoint, adding the Authorization header when a refresh token is stored and logging in
 * again first when the token is near expiry. Closing or Back opens MainActivity when a non-empty
 * "type" extra was passed.
 */
package com.garsario.mainapp.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SystemUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity implements View.OnClickListener {
    private XAlertDialog xAlertDialog;
    public final static String INTENT_URL_FLAG = "url";
    public final static String INTENT_TITLE_FLAG = "title";
    /**
     * intentUrl is both the address handed to the server endpoint and the link placed in shared
     * content.
     */
    private String intentUrl, intentTitle;
    private WebView mWebView;
    private LinearLayout webViewLinearLayout;
    /**
     * Read from the "isneedlogin" extra; when true, onResume needs a logged-in user or a
     * successful login before it loads anything.
     */
    private boolean isNeedLoginUser = false;
    private ProgressBar mWebViewProgressBar;
    /**
     * title, type, content, time and image all come from Intent extras; only type is forced to an
     * empty string, so the close and Back handlers can call equals on it, while the others may
     * stay null.
     */
    private String title = "";
    private String type = "";
    private String content = "";
    private String time = "";
    private String image = "";
    private String webViewHeaderKey = "Authorization";//webview携带authorization
    /**
     * Set in onResume and again before each authorized load, so a token stored by a fresh login is
     * the one sent.
     */
    private String webViewHeaderValue = "";//Bearer token
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    private XToast xToast;
    private SharedPreferences sharedPreferences;


    @OnClick(R.id.shareBtn)
    public void onViewClicked(View view) {
        // Sharing needs a non-empty page address, because that address is the link put into every
        // platform's shared content.
        switch (view.getId()) {
            case R.id.shareBtn:
                if (intentUrl != null && !intentUrl.equals("")) {
                    showShare();
                } else {
                    Toast.makeText(getApplicationContext(), "暂无可分享的内容", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding must happen before shareBtn is used below, or the field would still be null.
        ButterKnife.bind(this);
        xToast = new XToast(this);
        if (getIntent() != null) {
            intentUrl = getIntent().getStringExtra(INTENT_URL_FLAG);
            title = getIntent().getStringExtra(INTENT_TITLE_FLAG);
            intentTitle = getIntent().getStringExtra(INTENT_TITLE_FLAG);
            isNeedLoginUser = getIntent().getBooleanExtra("isneedlogin", false);
            String webUrl = getIntent().getStringExtra("webUrl");
            type = getIntent().getStringExtra("type");
            content = getIntent().getStringExtra("content");
            time = getIntent().getStringExtra("time");
            image = getIntent().getStringExtra("image");
            // A non-empty "webUrl" extra wins over the "url" extra; for example url=a with
            // webUrl=b loads b.
            if (!TextUtils.isEmpty(webUrl)) {
                intentUrl = webUrl;
            }
            if (TextUtils.isEmpty(type)) {
                type = "";
            }
        }
        // The share button defaults to hidden and appears only when the Intent carries
        // meeting=true.
        boolean iswebview = getIntent().getBooleanExtra("meeting", false);
        if (iswebview)
            shareBtn.setVisibility(View.VISIBLE);
        else
            shareBtn.setVisibility(View.GONE);
        // This finds the WebView, its parent layout and the progress bar that onResume and
        // onDestroy rely on, so it has to run before the first onResume.
        initViewAndEvent();
    }


    @Override
    protected void onResume() {
        // onResume runs on every return to the activity, so the page is loaded again each time and
        // the header token is reread from storage.
        super.onResume();
        webViewHeaderValue = "Bearer " + toUtf8(KVUtils.get().getString("user_token"));
        if (title != null) {
            // These two fixed titles load without any login check, whatever the isneedlogin flag
            // says.
            if (title.equals("服务指南")) {
                initWebView();
            } else if (title.equals("公司简介")) {
                initWebView();
            } else {
                if (isNeedLoginUser) {
                    userBaseInfo = Global.getInstance().getUserInfo();//数据Bean
                    // A null user info from Global is treated as not logged in, and the page is
                    // not loaded.
                    if (userBaseInfo == null) {
                        sendUserToLogin("请登录后再查看");
                    } else {
                        initWebView();
                    }
                } else {
                    initWebView();
                }
            }
        } else {
            if (isNeedLoginUser) {
                // Without a title, a required login is done by calling LoginManager.login with 2
                // rather than by checking the cached user info; the page loads only in onSuccess.
                LoginManager.getInstance().login(2, new HttpCallback1<String>() {

                    @Override
                    public void onSuccess(String data) {
                        initWebView();
                    }

                    @Override
                    public void onFailure(int code, String message, String failureRespCode, String level) {
                        // Code 110 passes the stored username, password and failure details to
                        // verificationLogin; 111 and 999 only show the message; any other code
                        // sends the user to login. In all these cases the page stays unloaded.
                        if (code == 110) {
                            verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), failureRespCode, level, WebActivity.this);
                        } else if (code == 111) {
                            showToast(message);
                        } else if (code == 999) {
                            showToast(message);
                        } else {
                            sendUserToLogin("请登录后再查看");
                        }
                    }
                });
            } else {
                initWebView();
            }
        }
    }

    private void sendUserToLogin(String message) {
        login(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent and emptied of child views before destroy, so
        // the destroyed view is no longer part of the layout.
        webViewLinearLayout.removeView(mWebView);
        mWebView.removeAllViews();
        mWebView.destroy();
        // The dialog may never have been created, hence the null check.
        if (xAlertDialog != null) {
            xAlertDialog.dismiss();
        }
    }

    private void initViewAndEvent() {
        sharedPreferences = getSharedPreferences("user_share", Context.MODE_PRIVATE);
        webViewLinearLayout = (LinearLayout) findViewById(R.id.webViewLinearLayout);
        mWebView = (WebView) findViewById(R.id.mWebView);
        mWebViewProgressBar = (ProgressBar) findViewById(R.id.mWebViewProgressBar);
        ImageView closeWebViewBtn = (ImageView) findViewById(R.id.closeWebViewBtn);
        closeWebViewBtn.setOnClickListener(this);
        TextView headerText = (TextView) findViewById(R.id.webViewTitle);
        // A missing or empty title leaves the header text blank.
        if (!TextUtils.isEmpty(intentTitle)) {
            headerText.setText(intentTitle);
        } else {
            headerText.setText("");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Called from onResume and from login callbacks, so the settings, clients and load below
        // are applied again on each call.
        WebSettings webSettings = mWebView.getSettings();
        // Downloads are not handled by the WebView itself; the listener hands them to another app.
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBuiltInZoomControls(true);//启用缩放
        webSettings.setUserAgentString("");
        // Compatibility mode lets a secure page load some plain HTTP subresources, such as images,
        // instead of blocking them all.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("加载》》", "shouldOverrideUrlLoading: ??????????????" + url);
                // mailto, geo and tel links are handed to whichever app handles ACTION_VIEW for
                // them, and the WebView does not load them.
                if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                String scheme = Uri.parse(url).getScheme();
                // Any other scheme that is not http or https is consumed and ignored, so it
                // neither loads here nor opens another app.
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    return true;
                }
                // Web links load in this same WebView, keeping navigation in its history so the
                // Back key can step back through it.
                view.loadUrl(url);
                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden only at 100; any lower value shows it again, so a new
                // navigation brings it back.
                if (newProgress == 100) {
                    mWebViewProgressBar.setVisibility(View.GONE);//加载完成的时候隐藏进度条
                } else {
                    mWebViewProgressBar.setVisibility(View.VISIBLE);
                    mWebViewProgressBar.setProgress(newProgress);
                }
            }
        });
        // A stored refresh token marks a session: then the wrapped address is loaded with the
        // Authorization header; without one it is loaded plainly.
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            // Uri.encode escapes the target address so its own ? and & stay inside the callback
            // value; for example a?x=1&y=2 becomes a%3Fx%3D1%26y%3D2.
            final String url = "https://app-api.webportal.example/WebLink.ashx?callback=" + Uri.encode(intentUrl) + "&_=" + SystemUtil.getTime();
            // The login is renewed once the time since the token was stored comes within 30 of its
            // lifetime; with expires_in 7200 and expires_in_time 1000, a current value of 8171
            // gives 7171 > 7170 and triggers login.
            if (DateUtil.getSecondTimestamp() - KVUtils.get().getLong("expires_in_time") > KVUtils.get().getLong("expires_in") - 30) {
                LoginManager.getInstance().login(1, new HttpCallback1<String>() {

                    @Override
                    public void onSuccess(String data) {
                        // The token is read again after login so any token the login stored is the
                        // one sent, not the value built in onResume.
                        webViewHeaderValue = "Bearer " + toUtf8(KVUtils.get().getString("user_token"));
                        Map<String, String> headers = new HashMap<>();
                        headers.put(webViewHeaderKey, webViewHeaderValue);
                        mWebView.loadUrl(url, headers);
                    }

                    @Override
                    public void onFailure(int code, String message, String failureRespCode, String level) {
                        // Same failure codes as in onResume, except that the fallback still loads
                        // the page, without the header or the _ parameter.
                        if (code == 110) {
                            verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), failureRespCode, level, WebActivity.this);
                        } else if (code == 111) {
                            showToast(message);
                        } else if (code == 999) {
                            showToast(message);
                        } else {
                            mWebView.loadUrl("https://app-api.webportal.example/WebLink.ashx?callback=" + Uri.encode(intentUrl));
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
            // With no refresh token stored, the page is loaded without headers.
            mWebView.loadUrl("https://app-api.webportal.example/WebLink.ashx?callback=" + Uri.encode(intentUrl));
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consuming the key up here keeps Activity.onKeyUp from calling onBackPressed, so Back
        // leaves the screen only once the WebView history is used up.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) { //表示按返回键 时的操作
            mWebView.goBack(); //后退
            return true;    //已处理
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeWebViewBtn:
                // A non-empty type means that extra was passed at launch, so closing starts
                // MainActivity before finishing; otherwise the screen only finishes.
                if (!type.equals("")) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the close button, so both exits lead to the same screen.
        if (!type.equals("")) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        } else {
            finish();
        }
    }

    /**
     * The file address is opened with ACTION_VIEW, and a toast asks for a browser to be installed
     * when no app can handle it.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                xToast.initToast("请安装手机浏览器后再试", Toast.LENGTH_SHORT);
            }
        }
    }

    private void showShare() {
        // The launcher icon is decoded once and, after changeColor, used as image data on any
        // platform when no image extra was passed.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // Each branch fills parameters for one platform: the time extra becomes the title, the
        // content extra the body, and intentUrl the link; a non-null image extra is sent by
        // address, otherwise the recoloured icon is sent.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                if (QZone.NAME.equals(platform.getName())) {
                    shareParams.setTitle(time);
                    shareParams.setTitleUrl(intentUrl); // 标题的超链接
                    shareParams.setText(content);
                    shareParams.setSite(getString(R.string.china_ferroalloy_on_line));
                    if (image != null) {
                        shareParams.setImageUrl(image);
                    } else {
                        shareParams.setImageData(changeColor(bmp));
                    }
                    shareParams.setSiteUrl("");
                }
                if (QQ.NAME.equals(platform.getName())) {
                    shareParams.setTitle(time);
                    shareParams.setTitleUrl(intentUrl); // 标题的超链接
                    shareParams.setText(content);
                    if (image != null) {
                        shareParams.setImageUrl(image);
                    } else {
                        shareParams.setImageData(changeColor(bmp));
                    }
                }
                if (Wechat.NAME.equals(platform.getName())) {
                    // The WeChat targets use the web page share type, so the address given to
                    // setUrl is what the shared item opens.
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(time);
                    shareParams.setText(content);
                    shareParams.setUrl(intentUrl);
                    if (image != null) {
                        shareParams.setImageUrl(image);
                    } else {
                        shareParams.setImageData(changeColor(bmp));
                    }
                }
                if (WechatFavorite.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(time);
                    shareParams.setText(content);
                    shareParams.setUrl(intentUrl);
                    if (image != null) {
                        shareParams.setImageUrl(image);
                    } else {
                        shareParams.setImageData(changeColor(bmp));
                    }
                }
                if (WechatMoments.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(time);
                    shareParams.setText(content);
                    shareParams.setUrl(intentUrl);
                    if (image != null) {
                        shareParams.setImageUrl(image);
                    } else {
                        shareParams.setImageData(changeColor(bmp));
                    }
                }
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    // Weibo gets only text, the time and address joined by a tab; for example time
                    // "T" and address "u" give "T\tu".
                    shareParams.setText(time + "\t" + intentUrl);
                }
            }
        });
        // Only success shows a toast; errors and cancels are just logged.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
                Log.d("SHARELOGIN", "onComplete ---->  分享成功");
                Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("SHARELOGIN", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("SHARELOGIN", "onError ---->  分享失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("SHARELOGIN", "onCancel ---->  分享取消");
            }
        });

        // The share panel is shown for this activity; the customize callback above runs once a
        // platform is picked.
        oks.show(WebActivity.this);
    }
}
