/*
 * Shows a single article. The article id comes from the launching intent, and the body comes
 * either from a ten-minute SharedPreferences cache or from the content endpoint. The HTML is
 * rendered in an IWebView inside a HoveringScrollview. onCreate only builds views; onResume and
 * onNewIntent run getSerializableIntent, which reads the extras and calls getFullContent, so the
 * load runs again on each resume. A successful load fills articleDetInfoData and img, which the
 * title bar, sharing, collecting and the image gallery read afterwards. MyWebViewClient routes
 * in-page link taps to the dialer, other apps, other article screens or the gallery. The fontSize
 * preference is applied to the WebView on create, on resume, on load and when the seek bar is
 * released.
 */
package com.garsario.mainapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.AppAd;
import com.garsario.mainapp.entity.ArticlCotent;
import com.garsario.mainapp.entity.FeolApiNewBase;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.photoview.PhotoView;
import com.garsario.mainapp.tools.ClickUtils;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil1;
import com.garsario.mainapp.view.HoveringScrollview;
import com.garsario.mainapp.view.IWebView;
import com.garsario.mainapp.view.UniversalLoadingView;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XToast;
import com.garsario.mainapp.wxapi.WXEntryActivity;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single click listener for the toolbar and comment buttons wired in initViewAndEvent,
 * and as the scroll listener through which onScroll swaps the title-bar text.
 */
public class ArticleContentActivity extends BaseActivity implements View.OnClickListener, HoveringScrollview.OnScrollListener {

    public final static String ARTICLE_SERIALIZABLE_ID = "article_serializable_id";

    /**
     * Outer scroll container. Its scroll callbacks drive the title text, getFullContent resets it
     * to the top, and the IWebView touch callbacks decide whether it may intercept touches.
     */
    private HoveringScrollview hoveringScrollview;
    private RelativeLayout articleTitleBar;
    /**
     * Bottom comment-input panel, hidden until the hint text is tapped. onKeyUp checks its
     * visibility to decide whether Back only closes it.
     */
    private RelativeLayout itemSendCommentEditLayout;
    private UniversalLoadingView loadingView;
    private TextView articleTitleName;
    private TextView articleContentTitle;
    private TextView articleContentDate;
    private EditText postCommentEditText;
    /**
     * Renders the article HTML. Its text size is reapplied from the fontSize preference in
     * initWebView, onResume, getFullContent and the seek-bar listener.
     */
    private IWebView articleContentWebView;
    /**
     * Font-size panel holding signSeekBar. The font button shows it with push_bottom_in, and its
     * close layout hides it with push_bottom_out.
     */
    private RelativeLayout setFontSizeSeekBarLayout;
    private SignSeekBar signSeekBar;
    private LinearLayout signSeekBarCloseLayout;
    private XToast xToast;
    // 标题栏底部距离顶部的距离
    private int searchLayoutTop;
    /**
     * Share fields. showShare copies these from articleDetInfoData before the share sheet opens,
     * and the per-platform callback reads them. imgUrl is also overwritten by the image gallery
     * with the picture currently on screen, which the download button fetches.
     */
    private String title = "";
    private String url = "";
    private String imgUrl = "";
    private String imgUrls = "";
    private String text = "";
    /**
     * Non-empty when the screen was opened with a webArticleId or type extra. In that case,
     * leaving through back, the close buttons or onBackPressed opens MainActivity and removes the
     * webArticleId KV entry, instead of only finishing.
     */
    private String type = "";
    /**
     * Article data from the last successful load. It is null until then, which is why onScroll and
     * showShare check it before use.
     */
    private ArticlCotent.DataBean articleDetInfoData;
    private Banner topAdViewPager;
    // 用户信息
    private LoginUserInfo.DataBean userBaseInfo;
    /**
     * Last ad response whose code was 0. It is kept so onConfigurationChanged can rebuild the
     * banner without a new request.
     */
    private AppAd infos;
    private int articleId;
    /**
     * Channel tag for the share report. The share customize callback sets it per platform and
     * upShare sends it; when a platform matches none of the branches, it keeps its previous value.
     */
    private String activechannel = "";
    private String sc = "";
    /**
     * Value of the cn extra; it is encoded and sent as the cn parameter of the ad request.
     */
    private String cn_3 = "";
    /**
     * Title-bar label from the tname extra. When it is non-empty, it replaces the article's
     * channel label in getArticleDate and onScroll.
     */
    private String tName = "";
    private String homeadcoe = "";
    private String TAG = "ArticleContentActivity";
    int Itype = 0;
    String articletitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_content);
        xToast = new XToast(ArticleContentActivity.this);

        // Builds views and listeners only. The article itself is loaded from onResume, which runs
        // after onCreate, so articleContentWebView already exists when getFullContent uses it.
        initViewAndEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including those in the onResume that follows, see
        // the new extras. Without it, the old article id would be read again.
        setIntent(intent);
        Log.e("JIGUANG", "onNewIntent: 触发回调");
        getSerializableIntent();
    }

    //请求广告数据
    private void initHomeAd(String ad) {
        // Requests the ad banner for series code ad (empty when the article has none) together
        // with the cn extra. A code of 0 stores the parsed AppAd in infos and shows it; any other
        // code, or a network error, hides the banner.
        Log.e(TAG, "initHomeAd: " + cn_3);
        Log.e(TAG, "initHomeAd: " + ad);
        OkGo.<String>get(FeolApiConstant.APP_ad)
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("code", "kBhHYxT")
                .params("sc", ad)
                .params("p", "3")
                .params("cn", urlEncoded(cn_3))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // code is read as a string, so a numeric 0 and a string "0" both
                            // match. A body that is not JSON only logs the exception and leaves
                            // the banner as it was.
                            if (jsonObject.optString("code").equals("0")) {
                                AppAd modelsDTO = AppAd.fromJson(body);

                                infos = modelsDTO;

                                showAd(modelsDTO);
                            } else {
                                topAdViewPager.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        topAdViewPager.setVisibility(View.GONE);
                        xToast.showToast("网络出错！", 2000);
                    }
                });
    }

    /**
     * Shows the banner only when the first ad group exists and has at least one item; otherwise
     * the banner is hidden. Glide uses the same placeholder image for loading, error and null
     * URLs, and each item's click is routed on its targetType.
     */
    private void showAd(AppAd modelsDTO) {
        //广告
        if (modelsDTO.getData() == null || modelsDTO.getData().isEmpty() || modelsDTO.getData().get(0).getData() == null || modelsDTO.getData().get(0).getData().size() <= 0) {
            topAdViewPager.setVisibility(View.GONE);
        } else {
            topAdViewPager.setVisibility(View.VISIBLE);
            // Only the first group's items are bound; any further groups in the response are not
            // shown.
            topAdViewPager.setAdapter(new BannerImageAdapter<AppAd.DataBeanX.DataBean>(modelsDTO.getData().get(0).getData()) {
                @Override
                public void onBindView(BannerImageHolder holder, final AppAd.DataBeanX.DataBean data, int position, int size) {
                    Glide.with(holder.itemView)
                            .load(data.getAdContent())
                            .apply(new RequestOptions()
                                    .error(R.drawable.img_jiazaizhong)
                                    .fallback(R.drawable.img_jiazaizhong)
                                    .placeholder(R.drawable.img_jiazaizhong)
                                    .dontAnimate())
                            .into(holder.imageView);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The logged-in and guest branches differ only in the mid value of the
                            // tracking URL: the user's id, or 0 for a guest.
                            if (Global.getInstance().getUserInfo() != null) {
                                //有链接
                                if (data.getTargetType() == 1) {
                                    if (!TextUtils.isEmpty(data.getTargetUrl())) {
                                        // The target is wrapped in the click-tracking redirect.
                                        // The mid suffix is the user id, so user 42 gives
                                        // "garsario_42".
                                        String s = "https://img.news-portal.example/api/actions/clickbak?redict=" + Uri.encode(data.getTargetUrl()) +
                                                "&series=" + data.getId() +
                                                "&mid=garsario_" + Global.getInstance().getUserInfo().getUserId();

                                        Intent intent = new Intent(getApplicationContext(), WebViewActivity1.class);
                                        intent.putExtra("ad", "ad");
                                        intent.putExtra("url", s);
                                        intent.putExtra("title", data.getDisplayTitle());
                                        startActivity(intent);
                                    }
                                    //文章
                                } else if (data.getTargetType() == 2) {
                                    Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                                    intent.putExtra(ARTICLE_SERIALIZABLE_ID, data.getTargetNum());
                                    startActivity(intent);
                                    LoginManager.getInstance().UpData_ad(data.getTargetUrl(), data.getId());
                                }
                                //会议
                                else if (data.getTargetType() == 3) {
                                    Intent intent = new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                                    intent.putExtra("mId", "" + data.getTargetNum());
                                    startActivity(intent);
                                    LoginManager.getInstance().UpData_ad(data.getTargetUrl(), data.getId());
                                }
                                //企业
                                else if (data.getTargetType() == 4) {
                                    Intent intent = new Intent(getApplicationContext(), CompanysInfoActiivty.class);
                                    intent.putExtra("corpId", data.getTargetNum());
                                    // Only the company screen is started with
                                    // FLAG_ACTIVITY_NEW_TASK.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    LoginManager.getInstance().UpData_ad(data.getTargetUrl(), data.getId());
                                }
                            } else {
                                //有链接
                                if (data.getTargetType() == 1) {
                                    if (!TextUtils.isEmpty(data.getTargetUrl())) {

                                        // Guest clicks send mid=garsario_0, so the tracking URL
                                        // always carries a mid value.
                                        String s = "https://img.news-portal.example/api/actions/clickbak?redict=" + Uri.encode(data.getTargetUrl()) +
                                                "&series=" + data.getId() +
                                                "&mid=garsario_0";

                                        Intent intent = new Intent(getApplicationContext(), WebViewActivity1.class);
                                        intent.putExtra("ad", "ad");
                                        intent.putExtra("url", s);
                                        intent.putExtra("title", data.getDisplayTitle());
                                        startActivity(intent);
                                    }

                                    //文章
                                } else if (data.getTargetType() == 2) {
                                    Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                                    intent.putExtra(ARTICLE_SERIALIZABLE_ID, data.getTargetNum());
                                    startActivity(intent);
                                    LoginManager.getInstance().UpData_ad(data.getTargetUrl(), data.getId());
                                }
                                //会议
                                else if (data.getTargetType() == 3) {
                                    Intent intent = new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                                    intent.putExtra("mId", "" + data.getTargetNum());
                                    startActivity(intent);
                                    LoginManager.getInstance().UpData_ad(data.getTargetUrl(), data.getId());
                                }
                                //企业
                                else if (data.getTargetType() == 4) {
                                    Intent intent = new Intent(getApplicationContext(), CompanysInfoActiivty.class);
                                    intent.putExtra("corpId", data.getTargetNum());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    LoginManager.getInstance().UpData_ad(data.getTargetUrl(), data.getId());
                                }
                            }
                        }
                    });


                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so a login finished on another screen is seen here.
        userBaseInfo = global.getUserInfo();

        if (articleContentWebView != null) {
            // Stored values map as follows: -1 SMALLEST, 1 SMALLER, 0 NORMAL, 3 LARGER, 4 LARGEST.
            // The seek bar never writes 2, and like any other unknown value it falls to NORMAL.
            // This picks up a size chosen while the screen was in the background.
            int fontSize = SharedPreferencesUtil.getInt(getApplicationContext(), "fontSize", 0);
            Log.e("JIGUANG-JMLink", "字体大小=" + fontSize);
            switch (fontSize) {
                case -1:
                    articleContentWebView.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                    break;
                case 0:
                    articleContentWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                    break;
                case 1:
                    articleContentWebView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                    break;
                case 3:
                    articleContentWebView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                    break;
                case 4:
                    articleContentWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                    break;
                default:
                    articleContentWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                    break;
            }
        }

        // Repeats the intent read and the article load on each resume. When the same id was
        // fetched less than ten minutes earlier, this hits the cache.
        getSerializableIntent();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the banner from the stored response for the new configuration without a new
        // request. Before the first ad load with code 0, nothing happens.
        if (infos != null) {
            showAd(infos);
        }
    }

    /**
     * 获取Intent传递过来的数据
     */
    private void getSerializableIntent() {
        // Reads the id from three extras in turn: the webArticleId string, the
        // ARTICLE_SERIALIZABLE_ID int and the articleId string, so a later one that is present
        // wins. A string that is not a number makes Integer.parseInt throw NumberFormatException.
        Intent intent = getIntent();
        Log.e("WXEntryActivity", "getSerializableIntent: " + getIntent().getData());
        if (intent != null) {

            //带网页地址时跳转网页端
            String webUrl = intent.getStringExtra("webUrl");
            // A non-empty webUrl extra hands the page to WebActivity and finishes this screen.
            if (!TextUtils.isEmpty(webUrl)) {
                intent = new Intent(getBaseContext(), WebActivity.class);
                intent.putExtra("webUrl", webUrl);
                startActivity(intent);
                finish();
            }

            String webArticleId = intent.getStringExtra("webArticleId");
            if (!TextUtils.isEmpty(webArticleId)) {
                articleId = Integer.parseInt(webArticleId);
                Log.e("JIGUANG-id", "onCreate:>>>>webArticleId= " + webArticleId);
                // type takes the id string itself, which makes back navigation go to MainActivity.
                type = webArticleId;
            }
            // The int default is 0, so an extra that is missing or explicitly 0 leaves the earlier
            // value.
            if (intent.getIntExtra(ARTICLE_SERIALIZABLE_ID, 0) != 0) {
                articleId = intent.getIntExtra(ARTICLE_SERIALIZABLE_ID, 0);
                Log.e("JIGUANG-id", "onCreate:>>>>articleId =" + articleId);
            }

            if (getIntent().getStringExtra("articleId") != null) {
                articleId = Integer.parseInt(getIntent().getStringExtra("articleId"));
                Log.e("JIGUANG-id", "onCreate:>>>>articleId =" + articleId);
            }

            // A type extra also switches back navigation to MainActivity whenever it is non-empty.
            if (getIntent().getStringExtra("type") != null) {
                type = getIntent().getStringExtra("type");
            }

            if (getIntent().getStringExtra("sc") != null) {
                sc = getIntent().getStringExtra("sc");
                Log.e(TAG, "getSerializableIntent: " + sc);
            }
            if (getIntent().getStringExtra("tname") != null) {
                tName = getIntent().getStringExtra("tname");
                Log.e(TAG, "getSerializableIntent: " + tName);
            }

            if (getIntent().getStringExtra("cn") != null) {
                cn_3 = getIntent().getStringExtra("cn");
                Log.e(TAG, "getSerializableIntent: " + cn_3);
            }
            // Loads whatever id was resolved, including 0 when no extra supplied one.
            getFullContent();
        }
    }

    /**
     * 初始化View 添加点击事件
     */
    @SuppressLint({"ClickableViewAccessibility", "CutPasteId"})
    private void initViewAndEvent() {
        // Looks up every view and registers this activity as their click listener. The comment
        // edit text and its buttons are found inside itemSendCommentEditLayout. The method ends
        // with setSeekBar and initWebView, which assign signSeekBar and articleContentWebView for
        // the font button and the loaders.
        hoveringScrollview = findViewById(R.id.hoveringScrollview);
        hoveringScrollview.setOnScrollListener(this);

        articleTitleBar = findViewById(R.id.articleTitleBar);

        TextView postCommentHintText = findViewById(R.id.postCommentHintText);
        postCommentHintText.setOnClickListener(this);
        ImageView shareBtn = findViewById(R.id.shareBtn);
        shareBtn.setOnClickListener(this);

        itemSendCommentEditLayout = findViewById(R.id.itemSendCommentEditLayout);
        postCommentEditText = itemSendCommentEditLayout.findViewById(R.id.postCommentEditText);

        TextView postCommentBtn = itemSendCommentEditLayout.findViewById(R.id.postCommentBtn);
        postCommentBtn.setOnClickListener(this);
        LinearLayout postCommentCloseLayout = itemSendCommentEditLayout.findViewById(R.id.postCommentCloseLayout);
        postCommentCloseLayout.setOnClickListener(this);

        loadingView = findViewById(R.id.loadingView);

        ImageView articleContentBackBtn = findViewById(R.id.articleContentBackBtn);
        articleContentBackBtn.setOnClickListener(this);

        articleTitleName = findViewById(R.id.articleTitleName);
        articleContentTitle = findViewById(R.id.articleContentTitle);

        articleContentDate = findViewById(R.id.articleContentDate);

        ImageView articleCollectionBtn = findViewById(R.id.articleCollectionBtn);
        articleCollectionBtn.setOnClickListener(this);

        ImageView articleCommentsBtn = findViewById(R.id.articleCommentsBtn);
        articleCommentsBtn.setOnClickListener(this);

        ImageView articleFontSizeBtn = findViewById(R.id.articleFontSizeBtn);
        articleFontSizeBtn.setOnClickListener(this);

        topAdViewPager = findViewById(R.id.topAdViewPager);

        // 初始化SeekBar
        setSeekBar();
        //初始化WebView
        initWebView();
    }

    /**
     * 免费会员验证用户是否登录或会员是否过期处理
     */
    private void checkUserInfo(String message) {
        // With a stored refresh token, login(1, ...) renews the session and retries getContent on
        // success. Code 110 runs verificationLogin with the saved username and password plus the
        // returned phone and code_num; 111 and 999 show the server text; any other code, or no
        // token at all, opens the login screen.
        Log.e(TAG, "checkUserInfo: 》》》");
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(1, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String data) {
                    getContent();
                }

                @Override
                public void onFailure(int code, String result, String phone, String code_num) {
                    Log.e("token", "onFailure: >>>" + code);
                    if (code == 110) {
                        verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), phone, code_num, ArticleContentActivity.this);
                    } else if (code == 111) {
                        showToast(result);
                    } else if (code == 999) {
                        showToast(result);
                    } else {
                        sendUserToLoginM();
                    }
                }
            });
        } else {
            sendUserToLoginM();
        }
    }

    /**
     * Same session renewal as checkUserInfo, but on success it repeats the action that was
     * refused: type 1 resends the comment, 2 collects again using articletitle, and any other
     * value reports the share again.
     */
    private void checkUserInfo1(int type) {
        Log.e(TAG, "checkUserInfo: 》》》");
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(1, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String data) {
                    if (type == 1) {
                        sendUserComment();
                    } else if (type == 2) {
                        collectionArticle(articleId, articletitle);
                    } else {
                        upShare();
                    }

                }

                @Override
                public void onFailure(int code, String result, String phone, String code_num) {
                    if (code == 110) {
                        verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), phone, code_num, ArticleContentActivity.this);
                    } else if (code == 111) {
                        showToast(result);
                    } else if (code == 999) {
                        showToast(result);
                    } else {
                        sendUserToLoginM();
                    }
                }
            });
        } else {
            // Without a refresh token, every type opens the login screen.
            if (type == 1) {
                sendUserToLoginM();
            } else {
                sendUserToLoginM();
            }
        }
    }

    /**
     * Login first
     */
    private void sendUserToLoginM() {
        login(ArticleContentActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        // Text zoom starts at 100 percent. The setTextSize call below then sets the zoom from the
        // chosen enum, so the stored preference is what finally applies.
        articleContentWebView = findViewById(R.id.articleContent);
        articleContentWebView.getSettings().setTextZoom(100);
        WebSettings settings = articleContentWebView.getSettings();
        // JavaScript is enabled so scripts in the article HTML can run.
        // setJavaScriptCanOpenWindowsAutomatically below also lets them open windows without a
        // user gesture.
        settings.setJavaScriptEnabled(true);    //打开js支持
        settings.setDefaultTextEncodingName(Xml.Encoding.UTF_8.toString());
        settings.setLoadWithOverviewMode(true);    //是否自适应

        int fontSize = SharedPreferencesUtil.getInt(getApplicationContext(), "fontSize", 0);
        switch (fontSize) {
            case -1:
                settings.setTextSize(WebSettings.TextSize.SMALLEST);
                break;

            case 0:
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                break;

            case 1:
                settings.setTextSize(WebSettings.TextSize.SMALLER);
                break;

            case 3:
                settings.setTextSize(WebSettings.TextSize.LARGER);
                break;

            case 4:
                settings.setTextSize(WebSettings.TextSize.LARGEST);
                break;

            default:
                settings.setTextSize(WebSettings.TextSize.NORMAL);
                break;
        }

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // SINGLE_COLUMN asks WebView to fit content into the view width, so the article reads
        // inside the scroll view without sideways panning.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 此处重写WebViewClient、WebChromeClient，主要功能在WebViewClient
        articleContentWebView.setWebViewClient(new MyWebViewClient());
        // MyWebChormClient suppresses alert() dialogs; its other overrides defer to
        // WebChromeClient.
        articleContentWebView.setWebChromeClient(new MyWebChormClient());

        // IWebView reports pointer counts. One finger lets the ScrollView intercept so the page
        // scrolls as a whole; two or more block interception so a pinch reaches the WebView.
        articleContentWebView.setITouch(new IWebView.ITouch() {
            @Override
            public void onTouchPointerSingle() {
                //允许ScrollView滑动
                hoveringScrollview.requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onTouchPointerMult() {
                //禁止ScrollView滑动
                hoveringScrollview.requestDisallowInterceptTouchEvent(true);
            }
        });
    }

    /**
     * 验证邮箱格式合法性
     */
    private static boolean isEmail(String string) {
        String regEx = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(regEx))
            return false;
        return string.matches(regEx);
    }

    /**
     * 获取文章信息日期并显示
     */
    private void getArticleDate() {
        // Fills the title-bar label, the headline and the date line from articleDetInfoData, so it
        // must run after that field is set. A non-empty tName takes precedence over the channel
        // label.
        String articleChannelLabel = articleDetInfoData.getArticleChannelLabel();
        if (!TextUtils.isEmpty(tName)) {
            articleTitleName.setText(tName);
        } else {
            articleTitleName.setText(articleChannelLabel);
        }
        String articleTitle = articleDetInfoData.getArticleTitle();
        articleContentTitle.setText(articleTitle);
        String articlePublishDate = articleDetInfoData.getArticlePublishDate();
        // The date line is the site-name string resource followed by the publish date text exactly
        // as the server sent it.
        articleContentDate.setText(getString(R.string.china_ferroalloy_on_line) + "\b\b\b" + articlePublishDate);
    }

    /**
     * 获取全部内容
     */
    private void getFullContent() {
        // Scrolls to the top and reapplies the font size. It then prefers the cached response for
        // this id when that response is non-empty and younger than 600 seconds. Otherwise, and
        // also when the cache fails to parse or the id is 0, it calls getContent.
        Log.e("JIGUANG-JMLink", "getFullContent: 进入获取方法");
        if (hoveringScrollview != null) {
            hoveringScrollview.scrollTo(0, 0);
        }
        int fontSize = SharedPreferencesUtil.getInt(getApplicationContext(), "fontSize", 0);
        Log.e("JIGUANG-JMLink", "字体大小=" + fontSize);
        switch (fontSize) {
            case -1:
                articleContentWebView.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                break;
            case 0:
                articleContentWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case 1:
                articleContentWebView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                break;
            case 3:
                articleContentWebView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                break;
            case 4:
                articleContentWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                break;
            default:
                articleContentWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                break;
        }
        if (articleId != 0) {
            //先查询本地缓存是否存在内容，再根据缓存时间判断是否过期
            String spArticleInfo = SharedPreferencesUtil1.getString(getBaseContext(), "article_content_info" + articleId, "");
            // The age is counted in seconds. Cached at t=1000 and read at 1500 gives 500 < 600, so
            // the cache is used; read at 1600 gives 600, which is not below 600, so the network is
            // used. A missing time reads as 0, which makes the age huge.
            if (!TextUtils.isEmpty(spArticleInfo) && (DateUtil.getSecondTimestamp() - SharedPreferencesUtil1.getLong(getBaseContext(), "articletime" + articleId, 0)) < (10 * 60)) {
                //通过本地数据判断
                Log.e("JIGUANG-JMLink", "getFullContent: 执行本地数据判断");

                // If fromJson returns null, the load falls through to getContent below.
                ArticlCotent articlCotent = ArticlCotent.fromJson(spArticleInfo);
                if (articlCotent != null) {
                    articleDetInfoData = articlCotent.getData();
                    //根据不同状态进行处理

                    if (articlCotent.getRetCode() == 0) {
                        //初始化未读消息
                        getUnReadMsg();

                        // Same success steps as getContent minus the cache writes: header texts,
                        // ad banner for the series code, HTML load, image list, and hiding the
                        // loading view.
                        getArticleDate();
                        if (articlCotent.getData().getArticleSeriesCode() != null) {
                            initHomeAd(articlCotent.getData().getArticleSeriesCode());

                        } else {
                            initHomeAd("");
                        }

                        // The rendered page is the article body followed by extra UI markup. imgs
                        // scans this same string, so gallery indices follow the order of the <img>
                        // tags in it.
                        String showArticlLink = articlCotent.getData().getArticleContent() + articlCotent.getData().getArticleContentUi();
                        // With a null base URL, WebView uses about:blank as the page origin, so
                        // relative links in the HTML do not point at any site.
                        articleContentWebView.loadDataWithBaseURL(null, showArticlLink, "text/html", "utf-8", null);
                        // img is cleared before it is refilled, so a previous article's pictures
                        // do not linger in the gallery.
                        img.clear();

                        img.addAll(imgs(showArticlLink));
                        Log.e("JIGUANG", "run:图片数组： " + imgs(showArticlLink).toString());
                        loadingView.postLoadState(UniversalLoadingView.State.GONE);

                    } else if (articlCotent.getRetCode() == 4) {
                        // retCode 4 shows the dialog_lv dialog and 6 shows dialog_baijin_lv. Codes
                        // 3 and 96004 go through checkUserInfo, which retries after a session
                        // renewal. Any other code toasts errMsg, and also renews the session first
                        // when errMsg is the members-only text.
                        showLvToLow();

                    } else if (articlCotent.getRetCode() == 6) {

                        showBaijinLvToLow();


                    } else if (articlCotent.getRetCode() == 3) {
                        checkUserInfo(getResources().getString(R.string.the_article_only_member_can_read));
                    } else if (articlCotent.getRetCode() == 96004) {
                        checkUserInfo(getResources().getString(R.string.the_article_only_member_can_read));
                    } else {
                        Log.e("JIGUANG", "getFullContent: >>>>>>>>1" + articlCotent.getRetCode());
                        if (articlCotent.getErrMsg().equals("文章内容仅提供给会员浏览，请先登录或免费注册成为会员")) {
                            checkUserInfo(getResources().getString(R.string.the_article_only_member_can_read));
                        }
                        xToast.initToast(articlCotent.getErrMsg(), Toast.LENGTH_LONG);
                    }

                } else {
                    Log.e("JIGUANG", "getFullContent: >>>>>>>>2");
                    //本地数据无法解析，请求网络来获取
                    getContent();
                }
            } else {
                //请求网络来获取
                getContent();
            }
        } else {
            //0参数请求网络来获取
            getContent();
        }
    }

    /**
     * 获取内容
     */
    private void getContent() {

        // Fetches the content endpoint with the stored user_token as the bearer token and the
        // article id as articleid. Only a retCode 0 reply is saved: the raw body and the current
        // second timestamp go under keys suffixed with the id, which is what getFullContent's
        // ten-minute check reads.
        Log.e(TAG, "getContent: 进入网络数据获取" + articleId);
        OkGo.<String>get("https://app-api.news-portal.example/content.ashx")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .tag(this)
                .params("articleid", articleId + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);

                            // retCode is read with optInt here, so a reply without the key counts
                            // as 0. This branch is the only place in this class that writes the
                            // article cache.
                            if (jsonObject.optInt("retCode") == 0) {
                                ArticlCotent articlCotent = ArticlCotent.fromJson(body);

                                articleDetInfoData = articlCotent.getData();
                                SharedPreferencesUtil1.putString(getBaseContext(), "article_content_info" + articleId, body);

                                //初始化未读消息
                                getUnReadMsg();

                                getArticleDate();

                                SharedPreferencesUtil1.putLong(getBaseContext(), "articletime" + articleId, DateUtil.getSecondTimestamp());


                                if (articlCotent.getData().getArticleSeriesCode() != null) {
                                    initHomeAd(articlCotent.getData().getArticleSeriesCode());
                                    // homeadcoe keeps the series code from a network load; the
                                    // cached path leaves it unchanged.
                                    homeadcoe = articlCotent.getData().getArticleSeriesCode();
                                    Log.e(TAG, "run: " + articlCotent.getData().getArticleSeriesCode());
                                } else {
                                    initHomeAd("");
                                }

                                String showArticlLink = articlCotent.getData().getArticleContent() + articlCotent.getData().getArticleContentUi();
                                articleContentWebView.loadDataWithBaseURL(null, showArticlLink, "text/html", "utf-8", null);
                                img.clear();
                                img.addAll(imgs(showArticlLink));
                                Log.e("JIGUANG-JMLink", "run:图片数组： " + imgs(showArticlLink).toString());

                                loadingView.postLoadState(UniversalLoadingView.State.GONE);
                            } else if (jsonObject.optInt("retCode") == 4) {
                                showLvToLow();
                            } else if (jsonObject.optInt("retCode") == 6) {
                                showBaijinLvToLow();
                            } else if (jsonObject.optInt("retCode") == 3) {
                                checkUserInfo(getResources().getString(R.string.the_article_only_member_can_read));
                            } else if (jsonObject.optInt("retCode") == 96004) {
                                checkUserInfo(getResources().getString(R.string.the_article_only_member_can_read));
                            } else {
                                // Non-zero replies are read through the errorMsg key here, while
                                // the cached path reads errMsg through ArticlCotent.
                                if (jsonObject.optString("errorMsg").equals("文章内容仅提供给会员浏览，请先登录或免费注册成为会员")) {
                                    checkUserInfo(getResources().getString(R.string.the_article_only_member_can_read));
                                }
                                showToast(jsonObject.optString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "getContent:onError: " + response.message());
                        // A network failure only toasts. The cache is untouched, so a later resume
                        // tries the request again.
                        showToast("网络出错，请稍后再试！");
                    }
                });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
     */
    private void callThePhone(final String url4Tel) {
        // 跳转拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(url4Tel));
        startActivity(intent);
    }

    private void showLvToLow() {
        // Builds a non-cancelable dialog from dialog_lv, with an empty BitmapDrawable replacing
        // the window background. Its close area leaves the screen the same way the back button
        // does, and its image calls lvCallphone.
        AlertDialog dialog = new AlertDialog.Builder(ArticleContentActivity.this).create();
        View inflate = LayoutInflater.from(ArticleContentActivity.this).inflate(R.layout.dialog_lv, null);
        dialog.setView(inflate);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // These views are looked up after show(), when the AlertDialog has installed the view set
        // through setView.
        RelativeLayout lv_close = (RelativeLayout) dialog.findViewById(R.id.lv_close);
        ImageView lv_iv = (ImageView) dialog.findViewById(R.id.lv_iv);
        lv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Same exit rule as onBackPressed: a non-empty type returns to MainActivity and
                // drops the webArticleId KV entry.
                if (!type.equals("")) {
                    KVUtils.get().remove("webArticleId");
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });

        lv_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                lvCallphone(ArticleContentActivity.this);
            }
        });

    }

    private void showBaijinLvToLow() {
        // Identical to showLvToLow except that it uses the dialog_baijin_lv layout.
        AlertDialog dialog = new AlertDialog.Builder(ArticleContentActivity.this).create();
        View inflate = LayoutInflater.from(ArticleContentActivity.this).inflate(R.layout.dialog_baijin_lv, null);
        dialog.setView(inflate);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        RelativeLayout lv_close = (RelativeLayout) dialog.findViewById(R.id.lv_close);
        ImageView lv_iv = (ImageView) dialog.findViewById(R.id.lv_iv);
        lv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (!type.equals("")) {
                    KVUtils.get().remove("webArticleId");
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });

        lv_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                lvCallphone(ArticleContentActivity.this);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.articleContentBackBtn:
                // The toolbar back button uses the same exit rule as onBackPressed.
                if (!type.equals("")) {
                    KVUtils.get().remove("webArticleId");
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            // 编辑收藏
            case R.id.articleCollectionBtn:
                goToCollectionArticle();
                break;

            case R.id.articleCommentsBtn:
                // ArticleCommentActivity receives the id as an int extra named articleid.
                Intent intent = new Intent(ArticleContentActivity.this, ArticleCommentActivity.class);
                intent.putExtra("articleid", articleId);
                startActivity(intent);
                break;

            // 设置字体大小
            case R.id.articleFontSizeBtn:
                // Places the seek bar at the stored size before showing the panel: stored -1, 1,
                // 0, 3, 4 become progress 0, 1, 2, 3, 4. An unknown value leaves the bar where it
                // was.
                int fontSize = SharedPreferencesUtil.getInt(getApplicationContext(), "fontSize", 0);
                switch (fontSize) {
                    case 0:
                        signSeekBar.setProgress(2);
                        break;

                    case -1:
                        signSeekBar.setProgress(0);
                        break;

                    case 1:
                        signSeekBar.setProgress(1);
                        break;

                    case 3:
                        signSeekBar.setProgress(3);
                        break;

                    case 4:
                        signSeekBar.setProgress(4);
                        break;

                    default:
                        break;

                }
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
                setFontSizeSeekBarLayout.setAnimation(animation);
                setFontSizeSeekBarLayout.setVisibility(View.VISIBLE);

                break;

            // 评论点击
            case R.id.postCommentHintText:
                showInputEditText();
                break;
            case R.id.shareBtn:
                // The share sheet opens only when ClickUtils.isFastClick returns true for this
                // tap.
                if (ClickUtils.isFastClick()) {//有防重复点击
                    showShare();
                }

                break;

            // 评论关闭
            case R.id.postCommentCloseLayout:
                closeInputEditText();
                break;

            // 发送评论
            case R.id.postCommentBtn:
                // The login check reads Global's current user at tap time rather than trusting the
                // copy cached in onResume.
                userBaseInfo = Global.getInstance().getUserInfo();
                if (userBaseInfo == null) {
                    showToast("您还未登录，请登录后在发表评论");
                } else {
                    sendUserComment();
                }
                break;

            default:
                break;
        }
    }

    private void showInputEditText() {
        // Posts to the UI thread of whatever activity Global reports as current. It then shows the
        // panel, focuses the edit text and opens the keyboard.
        global.getCurActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                itemSendCommentEditLayout.setVisibility(View.VISIBLE);
                itemSendCommentEditLayout.setFocusable(true);
                postCommentEditText.setFocusable(true);
                postCommentEditText.setFocusableInTouchMode(true);
                postCommentEditText.requestFocus();
                openPopupKeyboard();
            }
        });
    }

    private void closeInputEditText() {
        // Hides the keyboard before the panel disappears, on the UI thread of Global's current
        // activity.
        global.getCurActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closePopupKeyboard();
                itemSendCommentEditLayout.setVisibility(View.GONE);
            }
        });
    }

    private void openPopupKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard state, so it opens the keyboard only when the
            // keyboard is currently hidden.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void closePopupKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard hides whichever view in the
            // window holds focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void sendUserComment() {
        // Empty text shows a toast and stops. Otherwise the method closes the panel and sends the
        // text and article id, plus userid when a user is logged in.
        String commentText = postCommentEditText.getText().toString();
        if (TextUtils.isEmpty(commentText)) {
            xToast.initToast(R.string.comments_cannot_be_empty, Toast.LENGTH_SHORT);
            return;
        }
        closeInputEditText();

        GetRequest<String> post = OkGo.<String>get("https://app-api.news-portal.example/postcomment.ashx")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .tag(this)
                .params("articleid", articleId + "")
                .params("commenttext", commentText);
        if (Global.getInstance().getUserInfo() != null) {
            post.params("userid", Global.getInstance().getUserInfo().getUserId() + "");
        }
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "onSuccess: " + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // retCode is compared as text, so a numeric 0 and a string "0" both match. The
                    // field is cleared only on success, so a refused comment is still there when
                    // checkUserInfo1(1) resends it after a renewal.
                    if (jsonObject.optString("retCode").equals("0")) {
                        showToast(R.string.successful_reviews);
                        postCommentEditText.setText("");
                    } else if (jsonObject.optString("retCode").equals("96004")) {
                        checkUserInfo1(1);
                        //登录提示用户去登录

                    } else {
                        showToast(jsonObject.optString("errMsg"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only runs the base handler; the typed text stays in the field.
                super.onError(response);

            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back released while the comment panel is open closes the panel and consumes the event,
        // so the screen stays.
        if (keyCode == KeyEvent.KEYCODE_BACK && itemSendCommentEditLayout.getVisibility() == View.VISIBLE) {
            closeInputEditText();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // 初始化标题栏底部距离顶部的距离
            searchLayoutTop = articleTitleBar.getBottom();
        }
    }

    @Override
    public void onScroll(int scrollY) {
        // 滚动距离超过标题栏时显示文章标题，否则显示栏目名称
        if (scrollY >= searchLayoutTop) {
            // Example: with the title bar's bottom at 120 px, scrollY 150 shows the headline,
            // while scrollY 80 shows tName or the channel label. Nothing changes while no article
            // data is loaded.
            if (articleDetInfoData != null) {
                String title = articleDetInfoData.getArticleTitle();
                articleTitleName.setText(title);
            }
        } else {
            if (articleDetInfoData != null) {
                String articleChannelLabel = articleDetInfoData.getArticleChannelLabel();

                if (!TextUtils.isEmpty(tName)) {
                    articleTitleName.setText(tName);
                } else {
                    articleTitleName.setText(articleChannelLabel);
                }
            }
        }
    }

    private void showShare() {
        // Guests are sent to login instead of sharing. For logged-in users the share fields are
        // refreshed from the article, or keep their previous values when no article is loaded yet.
        userBaseInfo = Global.getInstance().getUserInfo();
        if (userBaseInfo == null) {
            login(ArticleContentActivity.this);
        } else {
            if (articleDetInfoData != null) {
                title = articleDetInfoData.getArticleTitle();
                url = articleDetInfoData.getArticleUrl();
                imgUrl = articleDetInfoData.getArticleHeadImageUrl();

                text = articleDetInfoData.getArticleSummary();
                if (text != null) {
                    // Each run of digits becomes a single asterisk, so "Price 1250 up 3%" becomes
                    // "Price * up *%". The title and URL are left as they are.
                    text = text.replaceAll("\\d+", "*");
                }
            }
            // Launcher icon, used as image data for a platform when the article has no head image
            // URL.
            Bitmap imagesrc = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            Log.e(TAG, "showShare: " + imgUrl);

            OnekeyShare oks = new OnekeyShare();


            // 关闭sso授权
            oks.disableSSOWhenAuthorize();

            // Runs for the platform the user picks. Each branch writes that platform's parameters
            // and sets activechannel. The three Wechat branches also copy the article id and
            // channel into static fields on WXEntryActivity.
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // QZone and QQ carry a title with a link and a text. QQ appends the URL to the
                    // text after a tab, and QZone also sets the site name and site URL.
                    if (QZone.NAME.equals(platform.getName())) {
                        paramsToShare.setTitle(title);
                        paramsToShare.setTitleUrl(url);// 标题的超链接
                        paramsToShare.setText(text);
                        paramsToShare.setSite(getString(R.string.china_ferroalloy_on_line));
                        paramsToShare.setSiteUrl(url);

                        activechannel = "QQ";
                        if (imgUrl != null && !imgUrl.equals("")) {
                            paramsToShare.setImageUrl(imgUrl);
                        } else {
                            paramsToShare.setImageData(changeColor(imagesrc));
                        }

                    }
                    if (QQ.NAME.equals(platform.getName())) {
                        paramsToShare.setTitle(title);
                        paramsToShare.setTitleUrl(url); // 标题的超链接
                        paramsToShare.setText(text + "\t" + url);


                        if (imgUrl != null && !imgUrl.equals("")) {
                            paramsToShare.setImageUrl(imgUrl);
                        } else {
                            paramsToShare.setImageData(changeColor(imagesrc));
                        }

                        activechannel = "qq";
                    }

                    if (Wechat.NAME.equals(platform.getName())) {
                        // The Wechat, WechatFavorite and WechatMoments branches share as a web
                        // page with title, text, image and URL, differing only in the
                        // activechannel value.
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                        paramsToShare.setTitle(title);
                        paramsToShare.setText(text);
                        if (imgUrl != null && !imgUrl.equals("")) {
                            paramsToShare.setImageUrl(imgUrl);
                        } else {
                            paramsToShare.setImageData(changeColor(imagesrc));
                        }
                        activechannel = "weixin-singlemessage";
                        paramsToShare.setUrl(url);
                        WXEntryActivity.articleid = articleId + "";
                        WXEntryActivity.activechannel = activechannel;
                    }

                    if (WechatFavorite.NAME.equals(platform.getName())) {
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                        paramsToShare.setTitle(title);
                        paramsToShare.setText(text);
                        if (imgUrl != null && !imgUrl.equals("")) {
                            paramsToShare.setImageUrl(imgUrl);
                        } else {
                            paramsToShare.setImageData(changeColor(imagesrc));
                        }
                        activechannel = "app";
                        paramsToShare.setUrl(url);
                        WXEntryActivity.articleid = articleId + "";
                        WXEntryActivity.activechannel = activechannel;
                    }

                    if (WechatMoments.NAME.equals(platform.getName())) {
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                        paramsToShare.setTitle(title);
                        paramsToShare.setText(text);
                        if (imgUrl != null && !imgUrl.equals("")) {
                            paramsToShare.setImageUrl(imgUrl);
                        } else {
                            paramsToShare.setImageData(changeColor(imagesrc));
                        }
                        activechannel = "weixin-timeline";
                        paramsToShare.setUrl(url);
                        WXEntryActivity.articleid = articleId + "";
                        WXEntryActivity.activechannel = activechannel;
                    }

                    if (SinaWeibo.NAME.equals(platform.getName())) {
                        // For SinaWeibo this callback sets only the text, with the URL appended
                        // after a tab.
                        paramsToShare.setText(text + "\t" + url);
                        activechannel = "weibo";
                    }


                }
            });

            // 分享结果回调
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
                    Log.d("SHARELOGIN", "onComplete ----> " + " 分享成功");
                    //成功分享后通知服务器
                    Log.e(TAG, "onComplete: activechannel=" + activechannel + ",articleId=" + articleId);
                    // Each completed share is reported to the server through upShare with the
                    // current activechannel.
                    upShare();

                }

                @Override
                public void onError(Platform arg0, int arg1, Throwable arg2) {
                    Log.d("SHARELOGIN", "onError ----> " + " 分享失败" + arg2.getStackTrace().toString());
                    Log.d("SHARELOGIN", "onError ----> " + " 分享失败" + arg2.getMessage());
                }

                @Override
                public void onCancel(Platform arg0, int arg1) {
                    Log.d("SHARELOGIN", "onCancel ----> " + " 分享取消");
                }
            });

            // 启动分享GUI
            oks.show(ArticleContentActivity.this);
        }
    }

    private void upShare() {
        // Reports the share with the current activechannel and article id; ip is sent empty. A
        // 96004 reply renews the session through checkUserInfo1(3), which calls upShare again on
        // success; other replies are only logged.
        OkGo.<String>get("https://app-api.news-portal.example/ArticleShareActive.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .params("activechannel", activechannel)
                .params("articleid", articleId + "")
                .params("ip", "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.e(TAG, "onSuccess: " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optString("retCode").equals("96004")) {
                                checkUserInfo1(3);
                                //登录提示用户去登录

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onSuccess: " + response.body());
                    }
                });
    }

    /**
     * 设置SeekBar
     */
    private void setSeekBar() {
        // The seek bar has five stops, from 0 to 4 in four sections. getProgressOnFinally applies
        // the chosen size to the WebView and stores it.
        setFontSizeSeekBarLayout = findViewById(R.id.setFontSizeSeekBarLayout);
        signSeekBar = (SignSeekBar) setFontSizeSeekBarLayout.findViewById(R.id.signSeekBar);
        signSeekBarCloseLayout = (LinearLayout) setFontSizeSeekBarLayout.findViewById(R.id.signSeekBarCloseLayout);
        signSeekBarCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the panel with push_bottom_out; the stored size is not touched here.
                Animation animation = AnimationUtils.loadAnimation(ArticleContentActivity.this, R.anim.push_bottom_out);
                setFontSizeSeekBarLayout.setAnimation(animation);
                setFontSizeSeekBarLayout.setVisibility(View.GONE);
            }
        });
        // 初始化Seeker Bar的进度
        int fontSize = SharedPreferencesUtil.getInt(getApplicationContext(), "fontSize", 0);
        switch (fontSize) {
            case 0:
                signSeekBar.setProgress(2);
                break;

            case -1:
                signSeekBar.setProgress(0);
                break;

            case 1:
                signSeekBar.setProgress(1);
                break;

            case 3:
                signSeekBar.setProgress(3);
                break;

            case 4:
                signSeekBar.setProgress(4);
                break;

            default:
                break;

        }
        signSeekBar.getConfigBuilder()
                .min(0.0f)
                .max(4.0f)
                .sectionCount(4)
                .thumbColor(ContextCompat.getColor(this, R.color.color_blue))
                .sectionTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .sectionTextSize(16)
                .sectionTextPosition(2)
                .build();
        signSeekBar.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onChanged int:%d, float:%.1f", progress, progressFloat);
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                String.format(Locale.CHINA, "onActionUp int:%d, float:%.1f", progress, progressFloat);
            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                WebSettings webSettings = articleContentWebView.getSettings();
                // Progress maps to preference as 0→-1, 1→1, 2→0, 3→3, 4→4. Example: releasing on
                // stop 1 sets SMALLER now and stores 1, which onResume and getFullContent map back
                // to SMALLER.
                switch (progress) {
                    case 0:
                        webSettings.setTextSize(WebSettings.TextSize.SMALLEST);
                        SharedPreferencesUtil.putInt(getApplicationContext(), "fontSize", -1);
                        break;

                    case 1:
                        webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                        SharedPreferencesUtil.putInt(getApplicationContext(), "fontSize", 1);
                        break;

                    case 2:
                        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
                        SharedPreferencesUtil.putInt(getApplicationContext(), "fontSize", 0);
                        break;

                    case 3:
                        webSettings.setTextSize(WebSettings.TextSize.LARGER);
                        SharedPreferencesUtil.putInt(getApplicationContext(), "fontSize", 3);
                        break;

                    case 4:
                        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
                        SharedPreferencesUtil.putInt(getApplicationContext(), "fontSize", 4);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * 私有WebViewClient 处理WebView关于页面的全部操作
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * 处理Scheme
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, final String url) {
            // Every branch returns true, so WebView never navigates by itself; each scheme or file
            // type goes to an intent, a dialog or the gallery.
            Log.e(TAG, "shouldOverrideUrlLoading: >>>>>>>>>>>" + url);
            // 处理location、手机号、邮箱scheme
            if (url.startsWith("tel:")) {
                // Call_phone records that the rationale dialog was accepted and the permission
                // granted once. After that the permission is requested directly; until then the
                // dialog explains the request first.
                if (KVUtils.get().getBoolean("Call_phone")) {
                    PermissionsUtil.requestPermission(ArticleContentActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            callThePhone(url);
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            Toast.makeText(ArticleContentActivity.this, "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                        }
                    }, new String[]{Manifest.permission.CALL_PHONE}, false, null);
                } else {
                    XAlertDialog.Builder builder = new XAlertDialog.Builder(ArticleContentActivity.this);
                    builder.setMessage("即将申请电话权限，该权限用于跳转拨号界面，拨打我司产品客服电话。您是否同意？");
                    builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            PermissionsUtil.requestPermission(ArticleContentActivity.this, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    dialog.dismiss();
                                    // The flag is stored only on grant, so a denial shows the
                                    // rationale dialog again on the next tel: link.
                                    KVUtils.get().putBoolean("Call_phone", true);
                                    callThePhone(url);
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    dialog.dismiss();
                                    Toast.makeText(ArticleContentActivity.this, "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                                }
                            }, new String[]{Manifest.permission.CALL_PHONE}, false, null);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                return true;
            } else if (url.startsWith("mailto:") || url.startsWith("geo:")) {
                // resolveActivity returns null when no app handles mailto or geo, and then only a
                // toast is shown.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri data = Uri.parse(url);
                intent.setData(data);
                if (intent.resolveActivity(getBaseContext().getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    showToast("请稍后再试！");
                }
                return true;
            } else if (url.startsWith("garsario://")) {
                String replace = url.replace("garsario://", "");
                Log.e(TAG, "shouldOverrideUrlLoading: " + replace);
                articleId = Integer.parseInt(replace.trim());
                loadingView.postLoadState(UniversalLoadingView.State.LOADING);
                Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                intent.putExtra(ARTICLE_SERIALIZABLE_ID, articleId);
                startActivity(intent);
            } else if (url.startsWith("event://")) {
                String replace = url.replace("event://", "");
                Log.e(TAG, "shouldOverrideUrlLoading: " + replace);
                Intent intent = new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                intent.putExtra("mId", replace + "");
                startActivity(intent);
            } else if (url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".bmp") || url.endsWith(".gif") || url.endsWith(".png")) {
                // An image link opens the gallery at its index in img. A URL that is not in the
                // list is still consumed, so nothing opens. The extension test is case-sensitive,
                // so ".JPG" falls through to WebActivity.
                if (img.size() > 0) {
                    for (int i = 0; i < img.size(); i++) {
                        if (url.equals(img.get(i))) {
                            showShareWindow(i);
                            Log.e(TAG, "shouldOverrideUrlLoading: " + i);
                            return true;
                        }
                    }
                }
                return true;
            } else if (url.endsWith(".pdf")) {
                // PDF and .xlsx links go to any app that can view them; without one,
                // ActivityNotFoundException is caught and a toast is shown.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri data = Uri.parse(url);
                intent.setData(data);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast("请稍后再试！");
                }
            } else if (url.endsWith(".xlsx")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri data = Uri.parse(url);
                intent.setData(data);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast("请稍后再试！");
                }
            } else {
                // Any other URL, plain http links included, opens in WebActivity under the url
                // extra.
                Intent intent = new Intent(ArticleContentActivity.this, WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
            return true;
        }

        /**
         * HTTP出错时回调
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            errorResponse.getStatusCode();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler stops loading any resource whose certificate fails
            // validation, and no prompt is shown.
            handler.cancel();
        }
    }

    public void showShareWindow(int position) {
        // Opens a full-screen popup with a ViewPager holding one PhotoView per entry in img, all
        // built before showing. It starts at position and keeps imgUrl and Itype on the visible
        // page for the download button.
        Log.e(TAG, "shouldOverrideUrlLoading: >>>>" + position);
        View view = LayoutInflater.from(ArticleContentActivity.this).inflate(R.layout.pop_img, null);
        mPop1 = null;
        // Each call creates a new PopupWindow and overwrites mPop1, which is what the finish
        // button dismisses.
        mPop1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop1.setBackgroundDrawable(new BitmapDrawable());

        mPop1.setOutsideTouchable(true);
        mPop1.setFocusable(true);
        final TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tvDown = (TextView) view.findViewById(R.id.tv_down);
        TextView tvFinish = (TextView) view.findViewById(R.id.tv_finish);
        final ViewPager pager = (ViewPager) view.findViewById(R.id.vp_img);
        List<View> list = new ArrayList<>();
        for (int i = 0; i < img.size(); i++) {
            View viewpager = getLayoutInflater().inflate(R.layout.activity_img, null);
            PhotoView photoViewFragment_detail_title = (PhotoView) viewpager.findViewById(R.id.photo_view);
            Glide.with(getApplicationContext())
                    .load(img.get(i))
                    .apply(new RequestOptions()
                            .error(R.drawable.img_loading)
                            .fallback(R.drawable.img_loading)
                            .placeholder(R.drawable.img_loading)
                            .dontAnimate())
                    .into(photoViewFragment_detail_title);
            list.add(viewpager);
        }
        // The counter is 1-based, and the addition runs before the string join: position 2 of 5
        // images shows "3/5".
        tv_num.setText(position + 1 + "/" + img.size());
        Log.e(TAG, "shouldOverrideUrlLoading: }}>>>>" + position);
        Log.e(TAG, "shouldOverrideUrlLoading: }}>>>>" + position);
        pager.setAdapter(new MyAdapter(list));
        pager.setCurrentItem(position);
        imgUrl = img.get(position);
        Itype = position;
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both branches store the selected URL and index; a single image always shows
                // "1/1".
                if (img.size() > 1) {
                    tv_num.setText(position + 1 + "/" + img.size());
                    imgUrl = img.get(position);
                    Itype = position;
                } else {
                    tv_num.setText(1 + "/" + 1);
                    imgUrl = img.get(position);
                    Itype = position;
                }
                Log.e(TAG, "shouldOverrideUrlLoading: 头像>>>>" + img.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPop1.dismiss();

            }
        });

        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // READ_EXTERNAL_STORAGE records that the rationale dialog was accepted and the
                // permission granted once. After that the permission is requested directly.
                if (KVUtils.get().getBoolean("READ_EXTERNAL_STORAGE")) {
                    PermissionsUtil.requestPermission(ArticleContentActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            Log.e(TAG, "onClick: 保存图片到本地：" + imgUrl);

                            // Downloads the image currently on screen, then toasts the saved path
                            // and broadcasts it to the media scanner so the file can be indexed.
                            OkGo.<File>get(imgUrl).execute(new FileCallback(null, articleId + DateUtil.getCurTimeLong() + ".png") {
                                @Override
                                public void onSuccess(Response<File> response) {
                                    Toast.makeText(getApplicationContext(), "图片已保存到：" + String.valueOf(response.body()), Toast.LENGTH_SHORT).show();
                                    Log.e("onClick: 保存图片到本地：", "下载成功1 ：" + String.valueOf(response.body()));
                                    Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + String.valueOf(response.body())));
                                    sendBroadcast(intentBc);
                                }

                                @Override
                                public void onError(Response<File> response) {
                                    super.onError(response);
                                    Toast.makeText(getApplicationContext(), "dowmload database fail", Toast.LENGTH_SHORT).show();
                                    Log.e("onClick: 保存图片到本地：", "下载失败1 ：" + String.valueOf(response.body()));
                                }


                            });
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            showToast("您未同意读写内存的权限，将无法下载图片到本地，请同意权限！");
                        }
                    }, isSdk(), false, null);
                } else {
                    XAlertDialog.Builder builder = new XAlertDialog.Builder(ArticleContentActivity.this);
                    builder.setMessage("即将申请储存权限，该权限用于下载图片。您是否同意？");
                    builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Here the rationale dialog closes before the permission request,
                            // while the tel: flow closes it inside the result callbacks.
                            dialog.dismiss();
                            PermissionsUtil.requestPermission(ArticleContentActivity.this, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    Log.e(TAG, "onClick: 保存图片到本地：" + imgUrl);
                                    // The flag is stored only on grant, so a denial brings the
                                    // rationale dialog back on the next tap.
                                    KVUtils.get().putBoolean("READ_EXTERNAL_STORAGE", true);
                                    OkGo.<File>get(imgUrl).execute(new FileCallback(null, articleId + DateUtil.getCurTimeLong() + ".png") {
                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            Toast.makeText(getApplicationContext(), "图片已保存到：" + String.valueOf(response.body()), Toast.LENGTH_SHORT).show();
                                            Log.e("onClick: 保存图片到本地：", "下载成功1 ：" + String.valueOf(response.body()));
                                            Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + String.valueOf(response.body())));
                                            sendBroadcast(intentBc);
                                        }

                                        @Override
                                        public void onError(Response<File> response) {
                                            super.onError(response);
                                            Toast.makeText(getApplicationContext(), "dowmload database fail", Toast.LENGTH_SHORT).show();
                                            Log.e("onClick: 保存图片到本地：", "下载失败1 ：" + String.valueOf(response.body()));
                                        }


                                    });
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    showToast("您未同意读写内存的权限，将无法下载图片到本地，请同意权限！");
                                }
                            }, isSdk(), false, null);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });

        // Shown centred over the decor view. It is focusable and dismisses on outside touches, as
        // set above.
        mPop1.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private class MyWebChormClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning true tells WebView the alert was handled, so alert() calls in the page
            // show no dialog.
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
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

    @SuppressLint("ShowToast")
    private void goToCollectionArticle() {
        // Opens an edit dialog prefilled with the headline. Confirm collects the article under the
        // edited text, or under the headline when the field was cleared; cancel only dismisses.
        final String collectionTitleName = articleContentTitle.getText().toString();
        final XAlertDialog.Builder builder = new XAlertDialog.Builder(ArticleContentActivity.this);
        builder.setTitle("收藏文章");
        builder.setEditMode();
        builder.setEditMode(collectionTitleName);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String editText = null;
                if (!TextUtils.isEmpty(builder.getEditText())) {
                    editText = builder.getEditText();
                    collectionArticle(articleId, editText);
                } else {
                    collectionArticle(articleId, collectionTitleName);
                }
            }
        });
        builder.setmBCanBack(false);
        builder.create().show();
    }

    PopupWindow mPop1;
    private List<String> img = new ArrayList<>();

    public static List<String> imgs(String content) {
        // Two-step regex. The first pattern finds each <img ...> tag, with img in either case; the
        // second takes the first quoted src or SRC value inside it. For <img class="x"
        // src="a.png"/> the tag match yields ' class="x" src="a.png"', and a.png is added. Tags
        // without a quoted src add nothing, and the order follows the HTML.
        List<String> list = new ArrayList<String>();
        String regex = "<(img|IMG)(.*?)(>|></img>|/>)"; //匹配image节点的正则表达式
        Pattern pa = Pattern.compile(regex);
        Matcher ma = pa.matcher(content);
        boolean result = ma.find();
        while (result) {
            regex = "(src|SRC)=(\"|')(.*?)(\"|')";
            // group(2) holds only the attributes between the tag name and the closing >, />, or
            // ></img>, so src values are searched inside one tag at a time.
            Matcher m1 = Pattern.compile(regex).matcher(ma.group(2));//匹配src
            if (m1.find()) {
                try {
                    list.add(m1.group(3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            result = ma.find();
        }
        return list;
    }

    /**
     * 通用用户收藏文章
     */
    private void collectionArticle(final int articleId, final String articleUrl) {

        // runOnUiThread wraps both outcomes, so the toasts and any login flow run on the UI
        // thread. Codes 96004 and 96003 renew the session through checkUserInfo1(2), which repeats
        // the collect on success.
        FeolApi.addFavoriteArticle(articleId, articleUrl, new HttpCallback<FeolApiNewBase>() {
            @Override
            public void onSuccess(final FeolApiNewBase data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (data.getRetCode() == 0) {
                            xToast.initToast("文章收藏成功,可在我的收藏中查看", Toast.LENGTH_SHORT);
                        } else if (data.getRetCode() == 96004) {
                            checkUserInfo1(2);
                        } else if (data.getRetCode() == 96003) {
                            checkUserInfo1(2);
                        } else {
                            xToast.initToast(data.getErrorMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
            }

            @Override
            public void onFailure(Exception error, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        xToast.initToast("收藏失败,请稍后再试", Toast.LENGTH_SHORT);
                    }
                });
            }
        });
    }

    private static void unregister() {
    }

    @Override
    public void onBackPressed() {
        unregister();
        // With a non-empty type, back opens MainActivity and removes the webArticleId KV entry
        // before finishing; otherwise it only finishes. The super method is not called, and finish
        // closes the screen.
        if (!type.equals("")) {
            KVUtils.get().remove("webArticleId");
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + resultCode);
        // A resultCode of 4 from any started activity reports the share through upShare;
        // requestCode is not checked.
        if (resultCode == 4) {
            upShare();
        }
    }

    /**
     * Pages are the views built in showShareWindow. instantiateItem adds the view itself and
     * returns it as the page key, so isViewFromObject is an identity check, and destroyItem
     * removes the same view from the pager.
     */
    public class MyAdapter extends PagerAdapter {

        private List<View> viewArray;

        public MyAdapter(List<View> viewArray) {
            this.viewArray = viewArray;
        }

        /**
         * 获取要滑动的控件的数量
         */
        @Override
        public int getCount() {
            return viewArray.size();
        }

        /**
         * 用来判断是否由对象生成界面  返回值 true view当前显示的item  false 当前显示的item不会显示在当前界面上
         */
        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            return arg0 == arg1;
        }

        /**
         * 释放资源
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view stays in viewArray after removal, so paging back can add it to the
            // container again.
            container.removeView(viewArray.get(position));
        }

        /**
         * 创建要向PagerView中添加界面的方法
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = viewArray.get(position);
            container.addView(view);
            return view;
        }
    }

}
