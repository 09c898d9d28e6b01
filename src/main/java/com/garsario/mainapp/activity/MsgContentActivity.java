/*
 * Shows one pushed message, chosen by a type and an id passed in the launching intent. onCreate
 * finds the views and sets up the WebView, reads the extras into msgType and msgId, then branches
 * on the type. For "RichText" it fetches the message and renders its HTML in the WebView. For
 * "MmsSimulator" it shows a blocking progress dialog, fetches the message and puts the title and
 * body from its JSON content into a scrolling TextView. Each fetch sends the user id with mode 1
 * when Global holds a user, otherwise the device id with mode 2. Each callback moves to the UI
 * thread before touching views, and tapped links never load inside the WebView.
 */
package com.garsario.mainapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MessageRetrieveInfo;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.tools.MobilephoneUtil;
import com.garsario.mainapp.tools.ScreenUtils;
import com.garsario.mainapp.view.XProgressDialog;
import com.garsario.mainapp.view.XToast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, and only the title-bar back button is registered with
 * it.
 */
public class MsgContentActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleBarName;
    private WebView msgWebContent;
    private ScrollView msgTextContentLayout;
    private TextView msgTextContent;
    private XToast xToast;

    /**
     * Both ids start as empty strings and are replaced in getIntentString; getStringExtra returns
     * null for an extra the intent does not carry.
     */
    private String msgId = "";//消息id
    private String msgType = "";//消息类型

    /**
     * Shared between showMmsSimulatorContent and its callbacks, which set it back to null after
     * dismissing it so the next load builds a fresh dialog.
     */
    private XProgressDialog xProgressDialog;

    /**
     * Singleton read each time a request is built, to choose between the user id and the device id
     * as the requester.
     */
    private Global global;

    public MsgContentActivity() {
        this.global = Global.getInstance();
    }

    /**
     * The order of steps matters. The views must be found before a request starts, because the
     * callbacks write to them. xToast must exist before a failure can be shown. The intent must be
     * read before getMsgContent so that the switch sees the real type and id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowStatusBarColor(this, R.color.push_bg);
        setContentView(R.layout.activity_msg_content);
        initView();
        xToast = new XToast(this);
        getIntentString();
        getMsgContent();
    }

    /**
     * Binds the views from activity_msg_content and sets up the WebView once, before any content
     * is loaded into it.
     */
    private void initView() {
        this.findViewById(R.id.titleBarBackBtn).setOnClickListener(this);
        this.titleBarName = (TextView) findViewById(R.id.titleBarName);
        this.msgWebContent = (WebView) findViewById(R.id.msgWebContent);
        this.msgTextContent = (TextView) findViewById(R.id.msgTextContent);
        this.msgTextContentLayout = (ScrollView) findViewById(R.id.msgTextContentLayout);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = this.msgWebContent.getSettings();
        // JavaScript is enabled for the message HTML. UTF-8 is the fallback charset, and
        // SINGLE_COLUMN reflows the content to fit the view width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName(Xml.Encoding.UTF_8.toString());//设置字符集
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With both clients installed here, every link tap and every JavaScript dialog from loaded
        // messages passes through the inner classes below.
        msgWebContent.setWebViewClient(new MyWebViewClient());
        msgWebContent.setWebChromeClient(new MyWebChormClient());
    }

    private void getIntentString() {
        Intent intent = getIntent();
        // When there is no intent, both fields keep their empty defaults.
        if (intent != null) {
            msgType = intent.getStringExtra("msgIntentFlag");//消息类型
            msgId = intent.getStringExtra("msgIntentId");//消息id
        }
    }

    /**
     * Shows only the view the chosen path will fill, then requests the data. A type that matches
     * neither case changes no visibility and sends no request.
     */
    private void getMsgContent() {
        switch (msgType) {
            case "RichText":
                msgWebContent.setVisibility(View.VISIBLE);
                msgTextContentLayout.setVisibility(View.GONE);
                showRichTextContent();
                break;
            case "MmsSimulator":
                msgWebContent.setVisibility(View.GONE);
                msgTextContentLayout.setVisibility(View.VISIBLE);
                showMmsSimulatorContent();
                break;
        }
    }

    /**
     * Loads a message whose content is a JSON object, showing a progress dialog until the request
     * finishes.
     */
    private void showMmsSimulatorContent() {
        // A new dialog is built only when none is showing, so a repeated call does not stack a
        // second dialog.
        if (xProgressDialog == null || !xProgressDialog.isShowing()) {
            xProgressDialog = new XProgressDialog(this);
            // The dialog is about a third of the screen wide and 18% of it high. On a 1080x1920
            // screen, 1080*0.33=356.4 truncates to 356 and 1920*0.18=345.6 truncates to 345.
            xProgressDialog.setWindowSize((int) (ScreenUtils.getScreenWidth(this) * 0.33f), (int) (ScreenUtils.getScreenHeigth(this) * 0.18f));
            // Neither a tap outside nor the back key closes the dialog, so it closes only in the
            // callbacks below.
            xProgressDialog.setCanceledOnTouchOutside(false);
            xProgressDialog.setCancelable(false);
            xProgressDialog.setMessage("读取中...");
            xProgressDialog.show();
        }
        if (global.getUserInfo() != null) {
            // Mode 1 identifies the requester by user id, which concatenation with "" turns into a
            // string.
            FeolApi.getMessageInfo(1, msgId, global.getUserInfo().getUserId() + "", new HttpCallback<MessageRetrieveInfo>() {
                @Override
                public void onSuccess(final MessageRetrieveInfo messageRetrieveInfo) {
                    MsgContentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Every outcome, success or error code, dismisses the dialog first so
                            // it does not outlive the request.
                            if (xProgressDialog != null && xProgressDialog.isShowing()) {
                                xProgressDialog.dismiss();
                                xProgressDialog = null;
                            }
                            // A return code of 0 means success. Any other code shows the error
                            // text the response carries.
                            if (messageRetrieveInfo.getRetCode() == 0) {
                                String msgContent = messageRetrieveInfo.getMessage().getMsgContent();
                                if (!TextUtils.isEmpty(msgContent)) {
                                    try {
                                        // The message content is itself JSON, and only the
                                        // optional keys title and body are used. A missing key
                                        // leaves its view unchanged. A JSONException is only
                                        // printed and leaves both views as they were.
                                        JSONObject jsonObject = new JSONObject(msgContent);
                                        if (jsonObject.has("title")) {
                                            String title = jsonObject.getString("title");
                                            titleBarName.setText(title);
                                        }
                                        if (jsonObject.has("body")) {
                                            String body = jsonObject.getString("body");
                                            msgTextContent.setText(body);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                xToast.initToast(messageRetrieveInfo.getErrorMsg(), 0);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Exception e, String response) {
                    // Failures also dismiss the dialog and then show a fixed retry message instead
                    // of any response text.
                    MsgContentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (xProgressDialog != null && xProgressDialog.isShowing()) {
                                xProgressDialog.dismiss();
                                xProgressDialog = null;
                            }
                            xToast.initToast("加载失败,请稍后再试...", 0);
                        }
                    });
                }
            });
        } else {
            // Without a logged-in user, mode 2 identifies the requester by device id. Otherwise
            // the callbacks match the logged-in branch above.
            String phone = MobilephoneUtil.getDeviceId(getApplicationContext());
            FeolApi.getMessageInfo(2, msgId, phone + "", new HttpCallback<MessageRetrieveInfo>() {
                @Override
                public void onSuccess(final MessageRetrieveInfo messageRetrieveInfo) {
                    MsgContentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (xProgressDialog != null && xProgressDialog.isShowing()) {
                                xProgressDialog.dismiss();
                                xProgressDialog = null;
                            }
                            if (messageRetrieveInfo.getRetCode() == 0) {
                                String msgContent = messageRetrieveInfo.getMessage().getMsgContent();
                                if (!TextUtils.isEmpty(msgContent)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(msgContent);
                                        if (jsonObject.has("title")) {
                                            String title = jsonObject.getString("title");
                                            titleBarName.setText(title);
                                        }
                                        if (jsonObject.has("body")) {
                                            String body = jsonObject.getString("body");
                                            msgTextContent.setText(body);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                xToast.initToast(messageRetrieveInfo.getErrorMsg(), 0);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Exception e, String response) {
                    MsgContentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (xProgressDialog != null && xProgressDialog.isShowing()) {
                                xProgressDialog.dismiss();
                                xProgressDialog = null;
                            }
                            xToast.initToast("加载失败,请稍后再试...", 0);
                        }
                    });
                }
            });
        }
    }

    /**
     * Unlike the MmsSimulator path, this one shows no progress dialog. The title comes from the
     * message's own title field, and the content is used as raw HTML, not parsed as JSON.
     */
    private void showRichTextContent() {
        if (global.getUserInfo() != null) {
            FeolApi.getMessageInfo(1, msgId, global.getUserInfo().getUserId() + "", new HttpCallback<MessageRetrieveInfo>() {
                @Override
                public void onSuccess(final MessageRetrieveInfo messageRetrieveInfo) {
                    MsgContentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (messageRetrieveInfo.getRetCode() == 0) {
                                titleBarName.setText(messageRetrieveInfo.getMessage().getMsgTitle());
                                String msgContent = messageRetrieveInfo.getMessage().getMsgContent();
                                // With a null base URL the HTML loads as a page with no origin to
                                // resolve relative links against. Links the user taps inside it go
                                // to MyWebViewClient.
                                msgWebContent.loadDataWithBaseURL(null, msgContent, "text/html", "utf-8", null);
                            } else {
                                xToast.initToast(messageRetrieveInfo.getErrorMsg(), 0);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Exception e, String response) {
                    MsgContentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the WebView stays empty and the title bar keeps its
                            // layout text; only the fixed retry message appears.
                            xToast.initToast("加载失败,请稍后再试...", 0);
                        }
                    });
                }
            });
        } else {
            String phone = MobilephoneUtil.getDeviceId(getApplicationContext());
            // Same handling as the logged-in branch, keyed by device id with mode 2.
            FeolApi.getMessageInfo(2, msgId, phone + "", new HttpCallback<MessageRetrieveInfo>() {
                @Override
                public void onSuccess(final MessageRetrieveInfo messageRetrieveInfo) {
                    MsgContentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (messageRetrieveInfo.getRetCode() == 0) {
                                titleBarName.setText(messageRetrieveInfo.getMessage().getMsgTitle());
                                String msgContent = messageRetrieveInfo.getMessage().getMsgContent();
                                msgWebContent.loadDataWithBaseURL(null, msgContent, "text/html", "utf-8", null);
                            } else {
                                xToast.initToast(messageRetrieveInfo.getErrorMsg(), 0);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Exception e, String response) {
                    MsgContentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            xToast.initToast("加载失败,请稍后再试...", 0);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered, so any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    /**
     * Every branch returns true, so the WebView never navigates away from the message itself. Each
     * tapped link opens somewhere else.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mailto, geo and tel links go to whichever app handles ACTION_VIEW for them. If none
            // is installed, the exception is caught and only logged.
            if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("MsgContentActivity", "shouldOverrideUrlLoading: " + e.getMessage());
                }
                return true;
            } else if (url.startsWith("garsario://")) {
                String article_serializable_id_str = url.replace("garsario://", "").trim();
                int article_serializable_id = Integer.parseInt(article_serializable_id_str);
                Log.e("JIGUANG-JMLink", "MsgContentActivity: 从这里唤醒的app");
                Intent intent = new Intent(MsgContentActivity.this, ArticleContentActivity.class);
                intent.putExtra("cn", "消息列表");
                intent.putExtra("article_serializable_id", article_serializable_id);
                MsgContentActivity.this.startActivity(intent);

                return true;
            } else {
                Intent intent = new Intent(MsgContentActivity.this, WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
        }
    }

    /**
     * Apart from onJsAlert, each override here only calls the WebChromeClient default.
     */
    private class MyWebChormClient extends WebChromeClient {
        /**
         * Returning true tells the WebView the alert is handled, so alert() calls from message
         * pages show no system dialog.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsTimeout() {
            return super.onJsTimeout();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
        }

    }


}
