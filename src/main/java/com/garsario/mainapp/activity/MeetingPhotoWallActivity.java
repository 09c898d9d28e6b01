/*
 * Shows one event's photo wall and a face-search view that both use one 3-column grid. onCreate
 * calls initView, which requests the wall details in httpTitle; the reply goes to initData, which
 * builds the category menu and calls httpImg to page photos into imgAdapter. The search path runs
 * from the upload button through upPhoto, showPopwindow, the camera or album, onActivityResult,
 * showFind(2), photoCode and httpUpImg, which fills findImgAdapter. isPhoto records which adapter
 * is on screen, and the download, select, back, viewer and share code all branch on it. dowaLoad
 * handles batch downloads and counts finished files in imgNum against imgAll; showShareWindow
 * opens a full-screen pager for downloading or sharing a single photo.
 */
package com.garsario.mainapp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.MeetingPhotoFindImgAdapter;
import com.garsario.mainapp.adapter.MeetingPhotoWallImgAdapter;
import com.garsario.mainapp.adapter.MeetingPhotoWallTitleAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.PhotoFind;
import com.garsario.mainapp.entity.PhotoWall;
import com.garsario.mainapp.entity.PhotoWallImg;
import com.garsario.mainapp.photoview.PhotoView;
import com.garsario.mainapp.tools.MobilephoneUtil;
import com.garsario.mainapp.tools.PhotoS;
import com.garsario.mainapp.view.MyScrollView;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XToast;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing BaseRefreshListener lets productRefresh call refresh and loadMore on this activity.
 * base_url1, showDialog, closeDialog, showToast, changeColor, isSdk, isSdk1, isHas and isHass are
 * not declared here, so they come from BaseActivity or its ancestors.
 */
public class MeetingPhotoWallActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    /**
     * Horizontal strip of event categories. Its adapter is created in initData only after the wall
     * details arrive, and it is hidden in search mode.
     */
    @BindView(R.id.title)
    RecyclerView title;
    /**
     * Pull-to-refresh wrapper that calls refresh and loadMore. showFind turns both gestures off in
     * search mode, because the results arrive in a single batch.
     */
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    /**
     * Its text also works as select()'s state: "全选" means the next tap selects every loaded item,
     * and "取消全选" means the next tap clears them.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Bottom bar with select-all, download and cancel. It is visible only while an adapter's
     * isSelect flag is on, that is, in multi-select mode.
     */
    @BindView(R.id.rn_bottom)
    RelativeLayout rnBottom;
    /**
     * Entry to multi-select mode. It is hidden while the bottom bar is up and whenever a query
     * ends empty or fails, so no download can start on an empty grid.
     */
    @BindView(R.id.hy_download)
    ImageView hyDownload;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.meetingaphotowall_title)
    TextView meetingaphotowall_title;
    @BindView(R.id.meetingaphotowall_iv)
    ImageView meetingaphotowall_iv;
    @BindView(R.id.iv_photowall)
    ImageView ivPhotowall;
    @BindView(R.id.meetingphotowall_sy)
    TextView meetingphotowallSy;
    /**
     * Header with the user's picked photo and the search result count, shown only in search mode.
     */
    @BindView(R.id.meeting_photowall)
    RelativeLayout meetingPhotowall;
    /**
     * Batch download progress label in the form "下载中(done/total)". It is shown from the first
     * finished file and hidden when the batch ends.
     */
    @BindView(R.id.tv_more_down)
    TextView tvMoreDown;
    /**
     * Empty-state view for wall mode; loading1 below plays the same role in search mode.
     */
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.m_title)
    RelativeLayout mTitle;
    /**
     * Back-to-top button. The scroll listener in initView shows it only when the outer scroll view
     * is exactly at its bottom.
     */
    @BindView(R.id.hy_top)
    ImageView hyTop;
    @BindView(R.id.rn_hy)
    RelativeLayout rnHy;
    @BindView(R.id.hy_zzj)
    ImageView hyZzj;
    @BindView(R.id.loading1)
    LinearLayout loading1;
    @BindView(R.id.mnmb)
    RelativeLayout mnmb;
    /**
     * Outer scroll container. The grids inside it have vertical scrolling turned off, so this view
     * scrolls the whole page.
     */
    @BindView(R.id.scroll_meeting)
    MyScrollView scrollMeeting;
    /**
     * The single grid shared by both modes. initData and showFind swap its adapter between
     * imgAdapter and findImgAdapter.
     */
    @BindView(R.id.rc_imgall)
    RecyclerView rcImgall;

    private XToast xToast;
    /**
     * Stays null until initData runs, which is why showFind checks it for null before touching its
     * list.
     */
    private MeetingPhotoWallTitleAdapter photoWallTitleAdapter;
    /**
     * Holds the wall photos for the chosen category. Pages after the first are appended to it, and
     * page 1 replaces its contents.
     */
    private MeetingPhotoWallImgAdapter imgAdapter;
    /**
     * Holds the photos returned by the face search in httpUpImg; showFind(1) clears it when
     * leaving search mode.
     */
    private MeetingPhotoFindImgAdapter findImgAdapter;
    /**
     * Stays null until httpTitle gets a successful reply; shareBtn and showShare() check it before
     * building a share.
     */
    private PhotoWall infos;  //  照片墙详情信息
    /**
     * Taken from the "id" intent extra and used only for the wall-details request. Later requests
     * use EventNum from the server.
     */
    private String eventId = "";    //  活动编号
    private String TAG = MeetingPhotoWallActivity.class.getSimpleName();  //  当前类的TAG
    /**
     * Filled from the wall details in initData and sent by both httpImg and httpUpImg to identify
     * the event.
     */
    private String EventNum = "";   //  活动编号
    /**
     * Category of the current photo query. It is set from the selected menu item and sent by
     * httpImg.
     */
    private String ItemNum = "";    //  分类编号
    /**
     * name labels tvTitle as "name(count)", titlename becomes the text of a single-photo Weibo
     * share, and mName is the category name passed in the intent for preselection.
     */
    private String name = "", titlename = "",mName="";
    /**
     * isHq and IsHq both get the same server flag in initData; httpImg sends isHq and httpUpImg
     * sends IsHq. isInfo decides whether photoCode asks for a phone number and verification code,
     * and true isPhoto means wall mode.
     */
    private boolean isPhoto = false, isHq = false, isInfo = false, isCancel = false, IsHq = false; // 是否在全部照片页面  是否需要手机号和验证码  是否已取消下载
    /**
     * Not final, so it cannot be a switch case label; onActivityResult matches the literal 2 and
     * compares against this field inside the case.
     */
    private static int REQUEST_CAMERA_2 = 2;
    /**
     * PageIndex starts at 1. A PageSize of 21 is a multiple of the grid's 3 columns, so each full
     * page fills 7 rows.
     */
    private int PageIndex = 1, PageSize = 21, imgType = 0, imgNums = 0;  //  当前分页的下标  分页的大小   具体某一张图片的标志位  所有图片的个数
    private PopupWindow popupWindow;    // 拍照  选择本地图片 取消按钮 按钮的弹框
    private final int OPEN_ALBUM_TAG = 102; //    获取相册传过来的requestCode回调的标志
    /**
     * After openCamera1 it holds the MediaStore Uri the camera writes to; after an album pick it
     * holds the picked Uri. Both the header preview and the confirm dialog display it.
     */
    private Uri mCameraUri;     //   拍照或相册选择得到的图片Uri
    /**
     * httpUpImg reads the extension and the image data from this path and does nothing while it is
     * null.
     */
    private String mFilePath;   //   此变量是用于保存图片获取到的本地地址
    private int imgNum = 0, imgAll = 0;  // 此变量用于全部相册中，选择图片下载时已下载完成的个数&需要下载的总个数;
    /**
     * Reassigned each time showShareWindow inflates a new viewer, so the page listener always
     * updates the label of the open popup.
     */
    private TextView tv_wall_title;     // 点击某一张图片之后，对应弹框的 ： 标题TextView及页码
    /**
     * Full-screen image viewer. onBackPressed and the title back button dismiss it before they do
     * anything else.
     */
    private PopupWindow mPopupWindow;
    /**
     * Overwritten in onShare with a label for the platform the user picked, then logged when that
     * share completes.
     */
    String activechannel="";     // 用于判断具体哪一个渠道进行了分享
    /*
    * 当前类用于显示活动照片墙的全部照片和识别找到的照片，
    * 两者共用同一个布局。
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind must come before initView,
        // because initView uses the injected views at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photowall);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * 权限被拒绝后弹框提示，指导用户去手机设置中手动开启权限
     */
    private void exitTips(String str) {
        // str is placed in front of the fixed storage-permission explanation, so the message names
        // the reason first and then tells the user where to grant the permission.
        XAlertDialog.Builder builder = new XAlertDialog.Builder(this);
        builder.setMessage(str + "，为了保护您的隐私与账号安全，铁合金在线需要您提供相关手机权限才能正常使用（读写手机存储），您可以在手机设置-应用程序列表-找到铁合金在线应用，手动开启相关权限");

        builder.setTitle("权限申请");
        builder.setmBCanBack(false);
        builder.setPositiveButton("去手动开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Opens the system list of installed applications, then exitApp ends this app's
                // process, so the user is left in settings to enable the permission.
                Intent mIntent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                startActivity(mIntent);
                exitApp();
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Closes only this screen and leaves the rest of the app running.
                finish();
            }
        });

        builder.create().show();
    }
    //  退出程序
    private void exitApp() {
        // finish closes the activity, and System.exit(0) then stops the process.
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    //  初始化控件和适配器
    private void initView() {
        // The toast helper gets the application context rather than this activity.
        xToast = new XToast(getApplicationContext());
        titleBarName.setText("照片墙");
        // Until the first page arrives the header reads "全部(0)"; httpImg replaces it with the
        // server's total.
        name = "全部";
        tvTitle.setText(name + "(0)");
        productRefresh.setRefreshListener(this);
        // Both layout managers refuse vertical scrolling, so the RecyclerViews lay out fully
        // inside scrollMeeting and new pages come from productRefresh's load-more gesture rather
        // than from grid scrolling.
        LinearLayoutManager title_manager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        title_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        title.setLayoutManager(title_manager);
        // The grid uses 3 columns, matching the PageSize of 21.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcImgall.setLayoutManager(gridLayoutManager);
        hyTop.setVisibility(View.GONE);
        // View.OnScrollChangeListener is an API 23 callback and is used here only to toggle the
        // back-to-top button.
        scrollMeeting.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                scrollMeeting.getScrollY();
                // The bottom is detected by exact equality. With a child 2400 px tall and a
                // viewport of 800 px, the button appears only at scrollY 1600 and hides again at
                // 1599.
                View child = scrollMeeting.getChildAt(0);
                // 滚动到底部时显示回到顶部按钮
                if (child != null && child.getMeasuredHeight() == (scrollMeeting.getScrollY() + scrollMeeting.getHeight())) {
                    hyTop.setVisibility(View.VISIBLE);
                } else {
                    hyTop.setVisibility(View.GONE);
                }
            }
        });
        findImgAdapter = new MeetingPhotoFindImgAdapter(getApplicationContext());
        // A tap on the item area toggles that photo's selection flag; notifyDataSetChanged then
        // redraws the whole grid to show the new check state.
        findImgAdapter.setOnItemClickListener(new MeetingPhotoFindImgAdapter.OnItemClickListener() {
            @Override
            public void onClick(final int position) {
                if (findImgAdapter.list.get(position).isSelect()) {
                    findImgAdapter.list.get(position).setSelect(false);
                } else {
                    findImgAdapter.list.get(position).setSelect(true);
                }
                findImgAdapter.notifyDataSetChanged();
            }
        });
        // A tap on the image view toggles selection in multi-select mode. Otherwise it opens the
        // full-screen viewer at the tapped position.
        findImgAdapter.setOnViewClickListener(new MeetingPhotoFindImgAdapter.OnViewClickListener() {
            @Override
            public void onClick(final int position) {
                if (findImgAdapter.isSelect) {
                    if (findImgAdapter.list.get(position).isSelect()) {
                        findImgAdapter.list.get(position).setSelect(false);
                    } else {
                        findImgAdapter.list.get(position).setSelect(true);
                    }
                    findImgAdapter.notifyDataSetChanged();
                } else {
                    showShareWindow(position);
                }
            }
        });
        // imgAdapter is attached right away so the grid has an adapter before any data arrives;
        // initData and showFind attach it again when they switch modes.
        imgAdapter = new MeetingPhotoWallImgAdapter(getApplicationContext());
        rcImgall.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new MeetingPhotoWallImgAdapter.OnItemClickListener() {
            @Override
            public void onClick(final int position) {
                if (imgAdapter.list.get(position).isSelect()) {
                    imgAdapter.list.get(position).setSelect(false);
                } else {
                    imgAdapter.list.get(position).setSelect(true);
                }
                imgAdapter.notifyDataSetChanged();
            }
        });
        // Same rule for wall photos: in multi-select mode a tap toggles the photo, and otherwise
        // it opens the viewer at that position.
        imgAdapter.setOnViewClickListener(new MeetingPhotoWallImgAdapter.OnViewClickListener() {
            @Override
            public void onClick(final int position) {
                if (imgAdapter.isSelect) {
                    if (imgAdapter.list.get(position).isSelect()) {
                        imgAdapter.list.get(position).setSelect(false);
                    } else {
                        imgAdapter.list.get(position).setSelect(true);
                    }
                    imgAdapter.notifyDataSetChanged();
                } else {
                    showShareWindow(position);
                }

            }
        });
        // Without an "id" extra no request is made and the screen stays at "全部(0)" with no
        // categories.
        if (getIntent().getStringExtra("id") != null) {
            eventId = getIntent().getStringExtra("id");
            // May be null if the caller did not pass "name"; the equals checks in initData then
            // never match, so the first category is used.
            mName = getIntent().getStringExtra("name");   // 默认选中的分类名称
            httpTitle(eventId);
        }
    }

    private void httpTitle(String eventId) {
        // The device id is sent with the wall-details request; httpUpImg sends it too.
        final String deviceId = MobilephoneUtil.getDeviceId(getApplicationContext());
        Log.e(TAG, "httpUpImg: " + deviceId);
        // tag(this) groups the request under this activity in OkGo.
        GetRequest<String> stringGetRequest = OkGo.<String>get(base_url1 + "Event/GetWallDetail")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("id", eventId)
                .params("deviceId", deviceId);
        stringGetRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only "SUC000" counts as success. Any other code shows THJ_Msg and
                            // leaves infos null, so sharing keeps asking the user to wait.
                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                                // The body is parsed twice: once as a JSONObject to read the
                                // status code, and once through PhotoWall.fromJson for the typed
                                // model.
                                PhotoWall photoWall = PhotoWall.fromJson(str);
                                infos = photoWall;
                                initData(photoWall);
                            } else {
                                Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON is only logged, and the screen stays in its
                            // initial state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }

    private void initData(PhotoWall infos) {
        // The banner uses the same drawable as placeholder, error and fallback image; Glide uses
        // the fallback when the banner URL is null.
        Glide.with(getBaseContext())
                .load(infos.getTHJ_Data().getEventWAPBannerPath())
                .apply(new RequestOptions()
                        .error(R.drawable.img_jiazaizhong)
                        .fallback(R.drawable.img_jiazaizhong)
                        .placeholder(R.drawable.img_jiazaizhong)
                        .dontAnimate()
                )
                .into(meetingaphotowall_iv);
        // The flags and names copied here are read later by httpImg, httpUpImg, photoCode and the
        // single-photo share.
        isHq = infos.getTHJ_Data().isIsHq();
        EventNum = infos.getTHJ_Data().getEventNum();
        titlename = infos.getTHJ_Data().getTitle();
        isInfo = infos.getTHJ_Data().isIsShowTel();
        IsHq = infos.getTHJ_Data().isIsHq();
        // The category adapter wraps the server's menu list; selection state lives on the list
        // items.
        photoWallTitleAdapter = new MeetingPhotoWallTitleAdapter(getApplicationContext(), infos.getTHJ_Data().getEventItemMenuList());
        photoWallTitleAdapter.setOnItemClickListener(new MeetingPhotoWallTitleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, TextView tv_item) {
                // Single selection: the tapped index is marked and every other item is cleared, so
                // only one category is highlighted.
                for (int i = 0; i < photoWallTitleAdapter.list.size(); i++) {
                    if (position == i) {
                        photoWallTitleAdapter.list.get(i).setSelect(true);
                    } else {
                        photoWallTitleAdapter.list.get(i).setSelect(false);
                    }

                }
                photoWallTitleAdapter.notifyDataSetChanged();
                ItemNum = photoWallTitleAdapter.list.get(position).getItemNum();
                name = photoWallTitleAdapter.list.get(position).getEventItemName();
                // Resetting to page 1 makes httpImg replace the grid instead of appending the new
                // category's photos after the old ones.
                PageIndex = 1;
                httpImg();
            }
        });
        // Preselects the category whose name equals mName and falls back to item 0. For a menu
        // [全部, 会场, 嘉宾] with mName "嘉宾", indexes 0 and 1 mark item 0, index 2 matches, marks 嘉宾,
        // clears item 0 and stops. An empty menu skips the loop, leaving ItemNum "" and name "全部".
        for (int i = 0; i < photoWallTitleAdapter.list.size(); i ++){
            if (!photoWallTitleAdapter.list.get(i).getEventItemName().equals(mName)){
                photoWallTitleAdapter.list.get(0).setSelect(true);
                ItemNum = photoWallTitleAdapter.list.get(0).getItemNum();
                name = photoWallTitleAdapter.list.get(0).getEventItemName();
            }else {
                photoWallTitleAdapter.list.get(i).setSelect(true);
                ItemNum = photoWallTitleAdapter.list.get(i).getItemNum();
                name = photoWallTitleAdapter.list.get(i).getEventItemName();
                photoWallTitleAdapter.list.get(0).setSelect(false);
                break;
            }
        }
        title.setAdapter(photoWallTitleAdapter);
        photoWallTitleAdapter.notifyDataSetChanged();
        // Puts the screen in wall mode with the same view changes as showFind(1), but without
        // resetting the category chosen above.
        rcImgall.setAdapter(imgAdapter);
        isPhoto = true;
        meetingPhotowall.setVisibility(View.GONE);
        loading1.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        // Loads page 1 of the preselected category.
        httpImg();
    }

    /**
     * 分页获取照片墙图片
     */
    private void httpImg() {
        // The query goes to the server as one JSON string in the "reqmsg" parameter, e.g.
        // {"EventNum":…,"ItemNum":…,"PageIndex":1,"PageSize":21,"IsHq":…}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EventNum", EventNum);
            jsonObject.put("ItemNum", ItemNum);
            jsonObject.put("PageIndex", PageIndex);
            jsonObject.put("PageSize", PageSize);
            jsonObject.put("IsHq", isHq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the request body and eventId are logged; the request itself is built below.
        Log.e(TAG, "httpImg: " + jsonObject.toString());
        Log.e(TAG, "httpMeeting: " + eventId);
        GetRequest<String> stringGetRequest = OkGo.<String>get(base_url1 + "Event/GetQueryWall")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("reqmsg", jsonObject.toString());
        stringGetRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        Log.e(TAG, "onSuccess: " + str);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A success code shows the download entry first, even before the data
                            // is checked, then branches on whether this is the first page or a
                            // later one.
                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                                hyDownload.setVisibility(View.VISIBLE);
                                PhotoWallImg photoWallImg = PhotoWallImg.fromJson(str);
                                // For pages after the first, results are appended; an empty later
                                // page means the end of the list.
                                if (PageIndex > 1) {
                                    if (photoWallImg.getTHJ_Data().getData() != null && photoWallImg.getTHJ_Data().getData().size() > 0) {
                                        imgAdapter.addAll(photoWallImg.getTHJ_Data().getData());
                                        // The count comes from the server's TotalRowCount, not
                                        // from the list size: after 2 pages the grid can hold 42
                                        // photos while the label reads e.g. "全部(57)".
                                        tvTitle.setText(name + "(" + photoWallImg.getTHJ_Data().getTotalRowCount() + ")");
                                        // The toggle label is reset so that the next select-all
                                        // tap also covers the newly appended page.
                                        tvAll.setText("全选");
                                        hyTop.setVisibility(View.GONE);
                                    } else {
                                        // Rolls the page back so the next load-more asks for the
                                        // same page again: at page 3, loadMore asks for 4, gets
                                        // nothing, and PageIndex returns to 3.
                                        PageIndex--;
                                        xToast.initToast("暂无更多数据!", Toast.LENGTH_SHORT);
                                    }
                                } else {
                                    // Page 1 replaces the list: clear first, then add, so a
                                    // category switch or refresh never mixes the old and new sets.
                                    if (photoWallImg.getTHJ_Data().getData() != null && photoWallImg.getTHJ_Data().getData().size() > 0) {
                                        imgAdapter.clear();
                                        imgAdapter.addAll(photoWallImg.getTHJ_Data().getData());
                                        tvTitle.setText(name + "(" + photoWallImg.getTHJ_Data().getTotalRowCount() + ")");
                                        loading.setVisibility(View.GONE);
                                        rcImgall.setVisibility(View.VISIBLE);
                                        rnHy.setVisibility(View.VISIBLE);
                                    } else {
                                        // An empty first page shows the placeholder and hides the
                                        // grid and the rnHy block, and the title reads "name(0)".
                                        loading.setVisibility(View.VISIBLE);
                                        rcImgall.setVisibility(View.GONE);
                                        rnHy.setVisibility(View.GONE);
                                        tvTitle.setText(name + "(0)");
                                    }
                                }
                            } else if (jsonObject.optString("THJ_Code").equals("ERR444")) {
                                // "ERR444" is treated as no data. On page 1 the whole grid goes to
                                // its empty state; on a later page the index is rolled back as in
                                // the success branch.
                                if (PageIndex == 1) {
                                    loading.setVisibility(View.VISIBLE);
                                    rcImgall.setVisibility(View.GONE);
                                    tvTitle.setText(name + "(0)");
                                    rnHy.setVisibility(View.GONE);
                                    hyDownload.setVisibility(View.GONE);
                                } else {
                                    PageIndex--;
                                    hyDownload.setVisibility(View.VISIBLE);
                                    xToast.initToast("暂无更多数据", Toast.LENGTH_SHORT);
                                }
                            } else {
                                // Any other code hides the download entry, so no batch can start
                                // on stale data, and shows the server message.
                                hyDownload.setVisibility(View.GONE);
                                Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        // On a network failure the placeholder is shown and the download entry
                        // hidden; the grid keeps whatever it held.
                        loading.setVisibility(View.VISIBLE);
                        hyDownload.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back closes the innermost layer first. An open viewer is dismissed, and nothing else
        // happens on that press.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else if (popupWindow != null && popupWindow.isShowing()) {
        } else {
            // With the picker popup showing, this press does nothing here. From search mode, back
            // returns to the wall through showFind(1); only in wall mode does it finish the
            // activity.
            if (!isPhoto) {
                showFind(1);
            } else {
                finish();
            }
        }
        Log.e(TAG, "onViewClicked: " + isPhoto);
    }

    @OnClick({R.id.titleBarBackBtn, R.id.shareBtn, R.id.hy_zzj, R.id.hy_top, R.id.hy_download, R.id.meetingphotowall_sy, R.id.tv_download, R.id.tv_all, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // One handler serves all nine views in the @OnClick list and dispatches on the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                // The title bar back button repeats onBackPressed's order: viewer first, then mode
                // switch, then finish.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else if (popupWindow != null && popupWindow.isShowing()) {
                } else {
                    if (!isPhoto) {
                        showFind(1);
                    } else {
                        finish();
                    }
                }
                Log.e(TAG, "onViewClicked: " + isPhoto);
                break;
            case R.id.shareBtn:
                // Before the wall details have loaded, sharing only asks the user to wait, since
                // showShare() needs infos for titles and links.
                if (infos == null) {
                    xToast.initToast("请稍后再试，等待数据初始化", Toast.LENGTH_SHORT);
                } else {
                    showShare();
                }
                break;
            // Returns from search results to the wall, reloading the first category's page 1.
            case R.id.meetingphotowall_sy:
                showFind(1);
                break;
            case R.id.hy_download:
                // The "READ_EXTERNAL_STORAGE" key records whether the user has already been
                // through the explanation. On a first use the user sees the explanation dialog
                // before the system permission request.
                if (!KVUtils.get().getBoolean("READ_EXTERNAL_STORAGE")) {
                    XAlertDialog.Builder builder = new XAlertDialog.Builder(this);
                    builder.setMessage("即将申请手机储存权限，该权限用于将照片下载到本地保存。您是否同意？");
                    builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                                    PermissionsUtil.requestPermission(MeetingPhotoWallActivity.this, new PermissionListener() {
                                        // The key is written only after the permission is granted,
                                        // so a refusal brings the explanation dialog back next
                                        // time.
                                        @Override
                                        public void permissionGranted(String[] permission) {
                                            //取得相应的权限
                                            KVUtils.get().putBoolean("READ_EXTERNAL_STORAGE", true);
                                            // Multi-select mode is turned on for whichever adapter
                                            // is on screen. The download entry and progress label
                                            // are hidden, and the bottom bar is shown.
                                            if (isPhoto) {
                                                imgAdapter.isSelect = true;
                                                imgAdapter.notifyDataSetChanged();
                                            } else {
                                                findImgAdapter.isSelect = true;
                                                findImgAdapter.notifyDataSetChanged();
                                            }
                                            hyDownload.setVisibility(View.GONE);
                                            tvMoreDown.setVisibility(View.GONE);
                                            rnBottom.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void permissionDenied(String[] permission) {
                                            showToast("用户拒绝了权限，无法进行下一步操作，请用户手动打开相关权限");
                                        }
                                    }, isSdk(), false, null);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                } else {
                    // When the explanation was accepted before, the permission is requested
                    // directly with the same grant handling.
                    PermissionsUtil.requestPermission(MeetingPhotoWallActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permission) {
                            //取得相应的权限
                            if (isPhoto) {
                                // Same switch into multi-select mode as in the first-use path
                                // above.
                                imgAdapter.isSelect = true;
                                imgAdapter.notifyDataSetChanged();
                            } else {
                                findImgAdapter.isSelect = true;
                                findImgAdapter.notifyDataSetChanged();
                            }
                            hyDownload.setVisibility(View.GONE);
                            tvMoreDown.setVisibility(View.GONE);
                            rnBottom.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void permissionDenied(String[] permission) {
                            showToast("用户拒绝了权限，无法进行下一步操作，请用户手动打开相关权限");
                        }
                    }, isSdk(), false, null);
                }
                break;
            case R.id.hy_top:
                // Scrolls the outer scroll view, not the grid, because the grid never scrolls by
                // itself.
                scrollMeeting.scrollTo(0, 0);
                break;
            case R.id.hy_zzj:
                // Starts the face-search upload flow with its intro dialog.
                upPhoto();
                break;
            case R.id.tv_cancel:
                // Set before cancelAll so the download error callbacks that run afterwards do not
                // toast a failure for each cancelled file.
                isCancel = true;
                // cancelAll stops every pending OkGo request, not only the downloads, so an
                // in-flight page query is dropped as well.
                OkGo.getInstance().cancelAll();
                // Leaves multi-select mode on the visible adapter and clears every item's flag, so
                // a later batch starts with nothing selected.
                if (isPhoto) {
                    imgAdapter.isSelect = false;
                    for (int i = 0; i < imgAdapter.list.size(); i++) {
                        imgAdapter.list.get(i).setSelect(false);
                    }
                    imgAdapter.notifyDataSetChanged();
                } else {
                    findImgAdapter.isSelect = false;
                    for (int i = 0; i < findImgAdapter.list.size(); i++) {
                        findImgAdapter.list.get(i).setSelect(false);
                    }
                    findImgAdapter.notifyDataSetChanged();
                }
                hyDownload.setVisibility(View.VISIBLE);
                rnBottom.setVisibility(View.GONE);
                tvAll.setText("全选");
                break;
            case R.id.tv_download:
                dowaLoad();
                break;
            case R.id.tv_all:
                select();
                break;
        }
    }

    private void dowaLoad() {
        // Each batch starts with isCancel cleared and fresh counters, so leftovers from a
        // cancelled batch do not affect this one.
        isCancel = false;
        imgAll = 0;
        // Counts the selected photos first, so each callback can tell when it is the last one by
        // comparing imgNum with imgAll.
        if (isPhoto) {
            for (int i = 0; i < imgAdapter.list.size(); i++) {
                if (imgAdapter.list.get(i).isSelect()) {
                    imgAll++;
                }
            }
            // With nothing selected a toast is shown, and the loop below then finds no selected
            // item and starts no request.
            if (imgAll < 1) {
                Toast.makeText(getApplicationContext(), "请选择需要下载的图片!", Toast.LENGTH_SHORT).show();
            }
            // imgNum counts finished downloads, successful or failed. With 5 selected, the batch
            // ends on whichever callback raises it to 5.
            imgNum = 0;
            for (int i = 0; i < imgAdapter.list.size(); i++) {
                if (imgAdapter.list.get(i).isSelect()) {
                    // The local file name is the part after the last "/": ".../wall/a1.jpg" gives
                    // "/a1.jpg" from substring, and removing "/" leaves "a1.jpg".
                    int num = imgAdapter.list.get(i).getFileName().lastIndexOf("/");
                    String replace = imgAdapter.list.get(i).getFileName().substring(num).replace("/", "");
                    Log.e(TAG, "onClick:图片名字 " + replace);
                    // One request per selected photo, all started without waiting. Callbacks can
                    // arrive in any order, which is why a counter is used instead of list
                    // positions.
                    GetRequest<File> fileGetRequest = OkGo.<File>get(imgAdapter.list.get(i).getFileName())
                            .headers("User-Agent", FeolApiConstant.userAgentValue);
                    // FileCallback receives null for the folder, which leaves the folder to the
                    // library's default, and the derived name as the file name.
                    fileGetRequest
                            .execute(new FileCallback(null, replace) {
                                @Override
                                public void onSuccess(Response<File> response) {
                                    Log.e(TAG + "onClick: 保存图片到本地：", "下载成功1 ：" + response.body());
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.body())));
                                    imgNum++;
                                    tvMoreDown.setVisibility(View.VISIBLE);
                                    // Shows progress such as "下载中(2/5)" after the second of five
                                    // files completes.
                                    tvMoreDown.setText("下载中(" + imgNum + "/" + imgAll + ")");
                                    // When the last file finishes successfully, multi-select mode
                                    // ends, the bottom bar is hidden, and the toast names the path
                                    // of that last file.
                                    if (imgNum == imgAll) {
                                        imgAdapter.isSelect = false;
                                        for (int i = 0; i < imgAdapter.list.size(); i++) {
                                            imgAdapter.list.get(i).setSelect(false);
                                        }
                                        imgAdapter.notifyDataSetChanged();
                                        xToast.initToast("下载完成,图片已保存到：" + response.body(), Toast.LENGTH_SHORT);
                                        hyDownload.setVisibility(View.VISIBLE);
                                        tvMoreDown.setVisibility(View.GONE);
                                        rnBottom.setVisibility(View.GONE);
                                        tvAll.setText("全选");
                                    }
                                }

                                @Override
                                public void onError(Response<File> response) {
                                    super.onError(response);
                                    Log.e(TAG + "onClick: 保存图片到本地：", "下载失败1 ：" + response.message());
                                    // Failures also raise imgNum so the batch can still reach
                                    // imgAll. The "第3张下载失败" text counts finished downloads, not
                                    // the photo's place in the grid.
                                    imgNum++;
                                    if (!isCancel) {
                                        xToast.initToast("第" + imgNum + "张下载失败", Toast.LENGTH_SHORT);
                                    }
                                    // If the final callback is a failure, only the item flags are
                                    // cleared here.
                                    if (imgNum == imgAll) {
                                        for (int i = 0; i < imgAdapter.list.size(); i++) {
                                            imgAdapter.list.get(i).setSelect(false);
                                        }
                                        imgAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                }
            }
        } else {
            // Search mode repeats the same batch logic against findImgAdapter's list, with the
            // same counters and messages.
            for (int i = 0; i < findImgAdapter.list.size(); i++) {
                if (findImgAdapter.list.get(i).isSelect()) {
                    imgAll++;
                }
            }
            if (imgAll < 1) {
                Toast.makeText(getApplicationContext(), "请选择需要下载的图片!", Toast.LENGTH_SHORT).show();
            }
            imgNum = 0;
            for (int i = 0; i < findImgAdapter.list.size(); i++) {
                if (findImgAdapter.list.get(i).isSelect()) {
                    // Same file-name rule: the text after the last "/" of the image URL.
                    int num = findImgAdapter.list.get(i).getFileName().lastIndexOf("/");
                    String replace = findImgAdapter.list.get(i).getFileName().substring(num).replace("/", "");
                    Log.e(TAG, "onClick:图片名字 " + replace);
                    GetRequest<File> fileGetRequest = OkGo.<File>get(findImgAdapter.list.get(i).getFileName())
                            .headers("User-Agent", FeolApiConstant.userAgentValue);
                    fileGetRequest
                            .execute(new FileCallback(null, replace) {
                                @Override
                                public void onSuccess(Response<File> response) {
                                    Log.e(TAG + "onClick: 保存图片到本地：", "下载成功1 ：" + response.body());
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.body())));
                                    imgNum++;
                                    tvMoreDown.setVisibility(View.VISIBLE);
                                    tvMoreDown.setText("下载中(" + imgNum + "/" + imgAll + ")");
                                    // The last success in search mode ends multi-select mode the
                                    // same way as in wall mode.
                                    if (imgNum == imgAll) {
                                        findImgAdapter.isSelect = false;
                                        for (int i = 0; i < findImgAdapter.list.size(); i++) {
                                            findImgAdapter.list.get(i).setSelect(false);
                                        }
                                        findImgAdapter.notifyDataSetChanged();
                                        xToast.initToast("下载完成,图片已保存到：" + response.body(), Toast.LENGTH_SHORT);
                                        hyDownload.setVisibility(View.VISIBLE);
                                        tvMoreDown.setVisibility(View.GONE);
                                        rnBottom.setVisibility(View.GONE);
                                        tvAll.setText("全选");
                                    }
                                }

                                @Override
                                public void onError(Response<File> response) {
                                    super.onError(response);
                                    Log.e(TAG + "onClick: 保存图片到本地：", "下载失败1 ：" + response.message());
                                    // As in wall mode, failures count toward imgAll, and the toast
                                    // is suppressed after a cancel.
                                    imgNum++;
                                    if (!isCancel) {
                                        xToast.initToast("第" + imgNum + "张下载失败", Toast.LENGTH_SHORT);
                                    }
                                    if (imgNum == imgAll) {
                                        for (int i = 0; i < findImgAdapter.list.size(); i++) {
                                            findImgAdapter.list.get(i).setSelect(false);
                                        }
                                        findImgAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Acts only on photos already loaded into the visible adapter, not on pages not yet fetched.
     * The label's text decides the direction.
     */
    private void select() {
        if (isPhoto) {
            // "全选" selects all and flips the label to "取消全选"; any other text clears all and
            // restores "全选".
            if (tvAll.getText().toString().equals("全选")) {
                for (int i = 0; i < imgAdapter.list.size(); i++) {
                    imgAdapter.list.get(i).setSelect(true);
                }
                imgAdapter.notifyDataSetChanged();
                tvAll.setText("取消全选");
            } else {
                for (int i = 0; i < imgAdapter.list.size(); i++) {
                    imgAdapter.list.get(i).setSelect(false);
                }
                imgAdapter.notifyDataSetChanged();
                tvAll.setText("全选");
            }
        } else {
            if (tvAll.getText().toString().equals("全选")) {
                for (int i = 0; i < findImgAdapter.list.size(); i++) {
                    findImgAdapter.list.get(i).setSelect(true);
                }
                findImgAdapter.notifyDataSetChanged();
                tvAll.setText("取消全选");
            } else {
                for (int i = 0; i < findImgAdapter.list.size(); i++) {
                    findImgAdapter.list.get(i).setSelect(false);
                }
                findImgAdapter.notifyDataSetChanged();
                tvAll.setText("全选");
            }
        }
    }


    @Override
    public void refresh() {
        // The request runs 1000 ms after the pull. finishRefresh is called right after httpImg
        // starts it, and the data lands later through httpImg's callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page 1 makes httpImg replace the grid with fresh data for the current category.
                PageIndex = 1;
                httpImg();
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page number is raised before the request; httpImg lowers it again if the
                // page comes back empty or as "ERR444".
                PageIndex++;
                httpImg();
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }

    /**
     * 点击某一张图片后，显示大图浏览弹框
     */
    public void showShareWindow(int num) {
        // Each tap inflates a new popup and replaces mPopupWindow, so the back handlers always see
        // the viewer currently open.
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_photowallimg, null);
        mPopupWindow = null;
        mPopupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // Views of the viewer: page counter, close button, share icon, download button and the
        // pager.
        TextView tv_size = popupView.findViewById(R.id.tv_wall_size);
        RelativeLayout iv_back = popupView.findViewById(R.id.iv_back);
        ImageView hy_shared = popupView.findViewById(R.id.hy_shared);
        LinearLayout ll_dowaload = popupView.findViewById(R.id.ll_dowaload);
        ViewPager vp_img = popupView.findViewById(R.id.vp_img);
        // One page per loaded photo, all built and requested from Glide up front: with 63 photos
        // loaded, opening the viewer starts 63 image loads.
        List<View> list = new ArrayList<>();
        tv_wall_title = popupView.findViewById(R.id.tv_wall_title);
        // imgNums is the page total used in the "n/total" label.
        imgNums = 0;
        if (isPhoto) {
            for (int i = 0; i < imgAdapter.list.size(); i++) {
                View layout = getLayoutInflater().inflate(R.layout.activity_img, null);
                PhotoView image = layout.findViewById(R.id.photo_view);
                Glide.with(getApplicationContext())
                        .load(imgAdapter.list.get(i).getFileName())
                        .apply(new RequestOptions()
                                .error(R.drawable.img_loading)
                                .fallback(R.drawable.img_loading)
                                .placeholder(R.drawable.img_loading)
                                .dontAnimate()
                        )
                        .into(image);
                list.add(layout);
            }
            imgNums = imgAdapter.list.size();
        } else {
            for (int i = 0; i < findImgAdapter.list.size(); i++) {
                View layout = getLayoutInflater().inflate(R.layout.activity_img, null);
                PhotoView image = layout.findViewById(R.id.photo_view);
                Glide.with(getApplicationContext())
                        .load(findImgAdapter.list.get(i).getFileName())
                        .apply(new RequestOptions()
                                .error(R.drawable.img_loading)
                                .fallback(R.drawable.img_loading)
                                .placeholder(R.drawable.img_loading)
                                .dontAnimate()
                        )
                        .into(image);
                list.add(layout);
            }
            imgNums = findImgAdapter.list.size();
        }
        vp_img.setAdapter(new MyAdapter(list));
        // Jumps the pager to the tapped photo; imgType mirrors the current page for the share and
        // download handlers.
        vp_img.setCurrentItem(num);
        imgType = num;
        // Java evaluates left to right, so imgType + 1 is added as numbers before the string
        // concatenation: imgType 2 with 21 photos gives "3/21", not "21/21".
        tv_wall_title.setText(imgType + 1 + "/" + imgNums);
        // Keeps imgType and the label in step with swipes, so share and download always act on the
        // page being shown.
        vp_img.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                imgType = position;
                tv_wall_title.setText(imgType + 1 + "/" + imgNums);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Shares the photo on the current page with the event title as its Weibo text.
        hy_shared.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isPhoto) {
                            showShare(imgAdapter.list.get(imgType).getFileName(),titlename);
                        } else {
                            showShare(findImgAdapter.list.get(imgType).getFileName(),titlename);
                        }
                    }
                }
        );
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the viewer; the grid underneath is left as it was.
                mPopupWindow.dismiss();
            }
        });
        // Downloads only the photo on the current page, behind the same storage-permission
        // explanation used for batch downloads.
        ll_dowaload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the explanation was accepted before, the permission is requested at once.
                // Otherwise the explanation dialog comes first, and in this path the key is stored
                // as soon as the user agrees.
                if (KVUtils.get().getBoolean("READ_EXTERNAL_STORAGE")) {
                    PermissionsUtil.requestPermission(MeetingPhotoWallActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permission) {
                            //取得相应的权限
                            showDialog(MeetingPhotoWallActivity.this, "下载中");
                            // showDialog's "下载中" progress is closed by closeDialog in both the
                            // success and the error callback.
                            if (isPhoto) {
                                Log.e(TAG, "onClick: 保存图片到本地：" + imgAdapter.list.get(imgType).getFileName());
                                //  imgAdapter.list.get(imgType).getFileName()    图片地址
                                int num = imgAdapter.list.get(imgType).getFileName().lastIndexOf("/");
                                // Same file-name rule as in dowaLoad: the text after the last "/"
                                // of the photo URL.
                                String replace = imgAdapter.list.get(imgType).getFileName().substring(num).replace("/", "");
                                Log.e(TAG, "onClick:图片名字 " + replace);
                                GetRequest<File> fileGetRequest = OkGo.<File>get(imgAdapter.list.get(imgType).getFileName())
                                        .headers("User-Agent", FeolApiConstant.userAgentValue);
                                fileGetRequest.execute(new FileCallback(null, replace) {
                                    @Override
                                    public void onSuccess(Response<File> response) {
                                        Toast.makeText(getApplicationContext(), "图片已保存到：" + response.body(), Toast.LENGTH_SHORT).show();
                                        Log.e(TAG + "onClick: 保存图片到本地：", "下载成功1 ：" + response.body());
                                        // Indexes the saved file so it appears in the gallery
                                        // right away.
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.body())));
                                        closeDialog();
                                    }

                                    @Override
                                    public void onError(Response<File> response) {
                                        super.onError(response);
                                        // A failed single download shows a fixed message and
                                        // closes the progress dialog.
                                        Toast.makeText(getApplicationContext(), "dowmload database fail", Toast.LENGTH_SHORT).show();
                                        Log.e(TAG + "onClick: 保存图片到本地：", "下载失败1 ：" + response.message());
                                        closeDialog();
                                    }
                                });
                            } else {
                                Log.e(TAG, "onClick: 保存图片到本地：" + findImgAdapter.list.get(imgType).getFileName());
                                //  findImgAdapter.list.get(imgType).getFileName()    图片地址
                                int num = findImgAdapter.list.get(imgType).getFileName().lastIndexOf("/");
                                // Search mode takes the current page's URL from findImgAdapter
                                // instead.
                                String replace = findImgAdapter.list.get(imgType).getFileName().substring(num).replace("/", "");
                                Log.e(TAG, "onClick:图片名字 " + replace);
                                GetRequest<File> fileGetRequest = OkGo.<File>get(findImgAdapter.list.get(imgType).getFileName())
                                        .headers("User-Agent", FeolApiConstant.userAgentValue);
                                fileGetRequest.execute(new FileCallback(null, replace) {

                                    @Override
                                    public void onSuccess(Response<File> response) {
                                        Toast.makeText(getApplicationContext(), "图片已保存到：" + response.body(), Toast.LENGTH_SHORT).show();
                                        Log.e(TAG + "onClick: 保存图片到本地：", "下载成功1 ：" + response.body());
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.body())));
                                        closeDialog();
                                    }

                                    @Override
                                    public void onError(Response<File> response) {
                                        super.onError(response);
                                        Toast.makeText(getApplicationContext(), "dowmload database fail", Toast.LENGTH_SHORT).show();
                                        Log.e(TAG + "onClick: 保存图片到本地：", "下载失败1 ：" + response.message());
                                        closeDialog();
                                    }
                                });
                            }
                        }

                        @Override
                        public void permissionDenied(String[] permission) {
                            showToast("用户拒绝了权限，无法进行下一步操作，请用户手动打开相关权限");
                        }
                    }, isSdk(), false, null);
                } else {
                    // First-time path: explain, store the key on agreement, then request the
                    // permission and download the same current photo.
                    XAlertDialog.Builder builder = new XAlertDialog.Builder(MeetingPhotoWallActivity.this);
                    builder.setMessage("即将申请手机储存权限，该权限用于将照片下载到本地保存。您是否同意？");
                    builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            KVUtils.get().putBoolean("READ_EXTERNAL_STORAGE", true);
                            PermissionsUtil.requestPermission(MeetingPhotoWallActivity.this, new PermissionListener() {
                                @Override
                                public void permissionGranted(String[] permission) {
                                    //取得相应的权限
                                    showDialog(MeetingPhotoWallActivity.this, "下载中");
                                    // Same single-photo download as the direct path, keyed by the
                                    // adapter of the current mode.
                                    if (isPhoto) {
                                        Log.e(TAG, "onClick: 保存图片到本地：" + imgAdapter.list.get(imgType).getFileName());
                                        //  imgAdapter.list.get(imgType).getFileName()    图片地址
                                        int num = imgAdapter.list.get(imgType).getFileName().lastIndexOf("/");
                                        String replace = imgAdapter.list.get(imgType).getFileName().substring(num).replace("/", "");
                                        Log.e(TAG, "onClick:图片名字 " + replace);
                                        GetRequest<File> fileGetRequest = OkGo.<File>get(imgAdapter.list.get(imgType).getFileName())
                                                .headers("User-Agent", FeolApiConstant.userAgentValue);
                                        fileGetRequest.execute(new FileCallback(null, replace) {
                                            @Override
                                            public void onSuccess(Response<File> response) {
                                                Toast.makeText(getApplicationContext(), "图片已保存到：" + response.body(), Toast.LENGTH_SHORT).show();
                                                Log.e(TAG + "onClick: 保存图片到本地：", "下载成功1 ：" + response.body());
                                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.body())));
                                                closeDialog();
                                            }

                                            @Override
                                            public void onError(Response<File> response) {
                                                super.onError(response);
                                                Toast.makeText(getApplicationContext(), "dowmload database fail", Toast.LENGTH_SHORT).show();
                                                Log.e(TAG + "onClick: 保存图片到本地：", "下载失败1 ：" + response.message());
                                                closeDialog();
                                            }
                                        });
                                    } else {
                                        Log.e(TAG, "onClick: 保存图片到本地：" + findImgAdapter.list.get(imgType).getFileName());
                                        //  findImgAdapter.list.get(imgType).getFileName()    图片地址
                                        int num = findImgAdapter.list.get(imgType).getFileName().lastIndexOf("/");
                                        // File name from the last "/" of the result photo's URL.
                                        String replace = findImgAdapter.list.get(imgType).getFileName().substring(num).replace("/", "");
                                        Log.e(TAG, "onClick:图片名字 " + replace);
                                        GetRequest<File> fileGetRequest = OkGo.<File>get(findImgAdapter.list.get(imgType).getFileName())
                                                .headers("User-Agent", FeolApiConstant.userAgentValue);
                                        fileGetRequest.execute(new FileCallback(null, replace) {

                                            @Override
                                            public void onSuccess(Response<File> response) {
                                                Toast.makeText(getApplicationContext(), "图片已保存到：" + response.body(), Toast.LENGTH_SHORT).show();
                                                Log.e(TAG + "onClick: 保存图片到本地：", "下载成功1 ：" + response.body());
                                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.body())));
                                                closeDialog();
                                            }

                                            @Override
                                            public void onError(Response<File> response) {
                                                super.onError(response);
                                                Toast.makeText(getApplicationContext(), "dowmload database fail", Toast.LENGTH_SHORT).show();
                                                Log.e(TAG + "onClick: 保存图片到本地：", "下载失败1 ：" + response.message());
                                                closeDialog();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void permissionDenied(String[] permission) {
                                    showToast("用户拒绝了权限，无法进行下一步操作，请用户手动打开相关权限");
                                }
                            }, isSdk(), false, null);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            }
        });
        // These final calls override the earlier true values. A popup that is not focusable leaves
        // the back key to the activity, whose onBackPressed dismisses mPopupWindow first.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        // Shown centered over the whole window at match_parent size, so it covers the grid.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 分享单张图片的方法
     *
     * @param msgPostImage 图片地址
     * @param title        微博分享的文字
     */
    private void showShare(String msgPostImage,String title) {
        // Shares a single photo URL through the one-key share panel; disableSSOWhenAuthorize turns
        // off SSO during authorization.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // The callback runs once the user picks a platform. Every branch attaches the photo URL,
        // and the WeChat branches also force the image share type.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                if (QZone.NAME.equals(platform.getName())) {
                    shareParams.setImageUrl(msgPostImage);
                    activechannel="qq空间";
                }
                if (QQ.NAME.equals(platform.getName())) {
                    shareParams.setImageUrl(msgPostImage);
                    activechannel="qq";
                }
                if (Wechat.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_IMAGE);
                    shareParams.setImageUrl(msgPostImage);
                    activechannel="微信";
                }
                if (WechatFavorite.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_IMAGE);
                    shareParams.setImageUrl(msgPostImage);
                    activechannel="微信收藏";
                }
                if (WechatMoments.NAME.equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_IMAGE);
                    shareParams.setImageUrl(msgPostImage);
                    activechannel="朋友圈";
                }
                // Weibo is the only branch that adds text, the event title passed in as title.
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    shareParams.setText(title);
                    shareParams.setImageUrl(msgPostImage);
                    activechannel="微博";
                }
            }
        });
        // The result callback only logs; activechannel names the last platform picked, for the
        // completion log.
        oks.setCallback(new PlatformActionListener() {
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("SHARELOGIN", "onComplete ---->  分享成功");
                Log.e(TAG, "onComplete: activechannel="+activechannel );
            }

            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("SHARELOGIN", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("SHARELOGIN", "onError ---->  分享失败" + throwable.getMessage());
            }

            public void onCancel(Platform platform, int i) {
                Log.d("SHARELOGIN", "onCancel ---->  分享取消");
            }
        });
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 分享照片墙页面的方法
     */
    private void showShare() {
        // Guards against a share before the wall details arrive, since every branch below reads
        // infos.
        if (infos == null) {
            xToast.initToast("请稍后再试，等待数据初始化", Toast.LENGTH_SHORT);
        } else {
            // The launcher icon is decoded once up front, so any platform can fall back to it
            // through changeColor when the wall has no icon URL.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // QZone gets the title "照片直播—<event title>" linked to ShareWallUrl, a fixed
                    // description and the site name, with an empty site URL.
                    if (QZone.NAME.equals(platform.getName())) {
                        paramsToShare.setTitle("照片直播—" + infos.getTHJ_Data().getTitle());
                        paramsToShare.setTitleUrl(infos.getTHJ_Data().getShareWallUrl()); // 标题的超链接
                        paramsToShare.setText("点击进入现场图片直播");
                        paramsToShare.setSite(getString(R.string.china_ferroalloy_on_line));
                        if (infos.getTHJ_Data().getWallIconImage() != null) {
                            paramsToShare.setImageUrl(infos.getTHJ_Data().getWallIconImage());
                        } else {
                            paramsToShare.setImageData(changeColor(bitmap));
                        }
                        paramsToShare.setSiteUrl("");
                    }
                    // QQ gets the same title, link and description as QZone, without the site
                    // fields.
                    if (QQ.NAME.equals(platform.getName())) {
                        paramsToShare.setTitle("照片直播—" + infos.getTHJ_Data().getTitle());
                        paramsToShare.setTitleUrl(infos.getTHJ_Data().getShareWallUrl());
                        paramsToShare.setText("点击进入现场图片直播");
                        if (infos.getTHJ_Data().getWallIconImage() != null) {
                            paramsToShare.setImageUrl(infos.getTHJ_Data().getWallIconImage());
                        } else {
                            paramsToShare.setImageData(changeColor(bitmap));
                        }
                    }
                    // The WeChat targets share a web page, so the link goes in setUrl instead of
                    // setTitleUrl.
                    if (Wechat.NAME.equals(platform.getName())) {
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                        paramsToShare.setTitle("照片直播—" + infos.getTHJ_Data().getTitle());
                        paramsToShare.setText("点击进入现场图片直播");
                        paramsToShare.setUrl(infos.getTHJ_Data().getShareWallUrl());
                        if (infos.getTHJ_Data().getWallIconImage() != null) {
                            paramsToShare.setImageUrl(infos.getTHJ_Data().getWallIconImage());
                        } else {
                            paramsToShare.setImageData(changeColor(bitmap));
                        }
                    }
                    if (WechatFavorite.NAME.equals(platform.getName())) {
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                        paramsToShare.setTitle("照片直播—" + infos.getTHJ_Data().getTitle());
                        paramsToShare.setText("点击进入现场图片直播");
                        paramsToShare.setUrl(infos.getTHJ_Data().getShareWallUrl());
                        if (infos.getTHJ_Data().getWallIconImage() != null) {
                            paramsToShare.setImageUrl(infos.getTHJ_Data().getWallIconImage());
                        } else {
                            paramsToShare.setImageData(changeColor(bitmap));
                        }
                    }
                    if (WechatMoments.NAME.equals(platform.getName())) {
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                        paramsToShare.setTitle("照片直播—" + infos.getTHJ_Data().getTitle());
                        paramsToShare.setText("点击进入现场图片直播");
                        paramsToShare.setUrl(infos.getTHJ_Data().getShareWallUrl());
                        if (infos.getTHJ_Data().getWallIconImage() != null) {
                            paramsToShare.setImageUrl(infos.getTHJ_Data().getWallIconImage());
                        } else {
                            paramsToShare.setImageData(changeColor(bitmap));
                        }
                    }
                    if (SinaWeibo.NAME.equals(platform.getName())) {
                        // Weibo receives text only: the title, the description and the wall URL
                        // joined by tabs.
                        paramsToShare.setText("照片直播—" + infos.getTHJ_Data().getTitle() + "\t点击进入现场图片直播\t" + infos.getTHJ_Data().getShareWallUrl());
                    }
                }
            });
            oks.setCallback(new PlatformActionListener() {
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Log.d("SHARELOGIN", "onComplete ---->  分享成功");
                    // Only a completed wall share shows a success toast; errors and cancels are
                    // only logged.
                    Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                }

                public void onError(Platform platform, int i, Throwable throwable) {
                    Log.d("SHARELOGIN", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                    Log.d("SHARELOGIN", "onError ---->  分享失败" + throwable.getMessage());
                }

                public void onCancel(Platform platform, int i) {
                    Log.d("SHARELOGIN", "onCancel ---->  分享取消");
                }
            });
            // 启动分享GUI
            oks.show(this);
        }
    }

    /**
     * 上传照片前的提示弹框
     */
    public void upPhoto() {
        // Shows the upload intro dialog. show() must run before getWindow styling and
        // findViewById, because the dialog's content views are created only when it is first
        // shown.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.dialog_zjj, null));
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        LinearLayout iv_cancel = dialog.findViewById(R.id.iv_cancel);
        TextView tv_up = dialog.findViewById(R.id.tv_up);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Closes the intro before opening the camera-or-album sheet, so only one layer is on
        // screen.
        tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPopwindow();
            }
        });
    }

    /**
     * 选择拍照或从相册选择图片的弹框
     */
    private void showPopwindow() {
        // Bottom sheet for choosing camera, album or cancel. It is stored in popupWindow so
        // onBackPressed can tell it is open.
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_change, null);
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView selectPhoto = (TextView) popupView.findViewById(R.id.select_photo);
        TextView selectPhone = (TextView) popupView.findViewById(R.id.select_phone);
        TextView selectCancel = (TextView) popupView.findViewById(R.id.select_cancel);
        selectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                /*
                 * 首次使用时先弹框说明权限用途，再判断是否有相机权限，若无则动态申请
                 * */
                if (!KVUtils.get().getBoolean("PhotoWall_READ_EXTERNAL_STORAGE")) {
                    // The camera path uses its own key, "PhotoWall_READ_EXTERNAL_STORAGE", stored
                    // as soon as the user agrees, so its explanation is shown at most once.
                    XAlertDialog.Builder builder = new XAlertDialog.Builder(MeetingPhotoWallActivity.this);
                    builder.setMessage("即将申请手机相机和储存权限，该权限用于手机拍照、照片选择和上传。您是否同意？");
                    builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            KVUtils.get().putBoolean("PhotoWall_READ_EXTERNAL_STORAGE", true);
                            /*
                             * 判断是否有相机权限，若无跳转至相机权限动态申请
                             * */
                            if (isHass(MeetingPhotoWallActivity.this)) {
                                // When isHass reports the permissions held, the camera opens
                                // directly; otherwise the list from isSdk1 is requested first.
                                openCamera1();
                            } else {
                                PermissionsUtil.requestPermission(MeetingPhotoWallActivity.this, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(String[] permission) {
                                        //取得相应的权限
                                        openCamera1();
                                    }

                                    @Override
                                    public void permissionDenied(String[] permission) {
                                        Toast.makeText(getBaseContext(), "用户未打开相机权限，请手动打开,否则无法上传图片！", Toast.LENGTH_SHORT).show();
                                    }
                                }, isSdk1(), false, null);
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                } else {
                    /*
                     * 判断是否有相机权限，若无跳转至相机权限动态申请
                     * */
                    if (isHass(MeetingPhotoWallActivity.this)) {
                        // Later uses skip the explanation and go straight to the permission check.
                        openCamera1();
                    } else {
                        PermissionsUtil.requestPermission(MeetingPhotoWallActivity.this, new PermissionListener() {
                            @Override
                            public void permissionGranted(String[] permission) {
                                //取得相应的权限
                                openCamera1();
                            }

                            @Override
                            public void permissionDenied(String[] permission) {
                                Toast.makeText(getBaseContext(), "用户未打开相机权限，请手动打开,否则无法上传图片！", Toast.LENGTH_SHORT).show();
                            }
                        }, isSdk1(), false, null);
                    }
                }
            }
        });
        selectPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The album path checks the shared "READ_EXTERNAL_STORAGE" key, the one set by the
                // download flows.
                if (!KVUtils.get().getBoolean("READ_EXTERNAL_STORAGE")) {
                    XAlertDialog.Builder builder = new XAlertDialog.Builder(MeetingPhotoWallActivity.this);
                    builder.setMessage("即将申请手机储存权限，该权限用于手机照片选择和上传。您是否同意？");
                    builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            /*
                             * 先做判断，看是否有手机文件权限，及访问手机相册的权限
                             * */
                            if (isHas(MeetingPhotoWallActivity.this)) {
                                Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                                getAlbum.setType("image/*");
                                startActivityForResult(getAlbum, OPEN_ALBUM_TAG);
                            } else {
                                PermissionsUtil.requestPermission(MeetingPhotoWallActivity.this, new PermissionListener() {
                                    // The two-argument requestPermission form is used here with
                                    // the list from isSdk.
                                    @Override
                                    public void permissionGranted(String[] permission) {
                                        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                                        getAlbum.setType("image/*");
                                        startActivityForResult(getAlbum, OPEN_ALBUM_TAG);
                                    }

                                    @Override
                                    public void permissionDenied(String[] permission) {
                                        Toast.makeText(getBaseContext(), "用户未打开储存权限，请手动打开,否则无法上传图片！", Toast.LENGTH_SHORT).show();
                                    }
                                }, isSdk());
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    builder.create().show();
                } else {
                     /*
                     * 先做判断，看是否有手机文件权限，及访问手机相册的权限
                     * */
                    if (isHas(MeetingPhotoWallActivity.this)) {
                        // With the explanation already seen and the permission held, the picker
                        // opens at once.
                        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                        getAlbum.setType("image/*");
                        startActivityForResult(getAlbum, OPEN_ALBUM_TAG);
                    } else {
                        PermissionsUtil.requestPermission(MeetingPhotoWallActivity.this, new PermissionListener() {
                            @Override
                            public void permissionGranted(String[] permission) {
                                Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                                getAlbum.setType("image/*");
                                startActivityForResult(getAlbum, OPEN_ALBUM_TAG);
                            }

                            @Override
                            public void permissionDenied(String[] permission) {
                                Toast.makeText(getBaseContext(), "用户未打开储存权限，请手动打开,否则无法上传图片！", Toast.LENGTH_SHORT).show();
                            }
                        }, isSdk());
                    }
                }
            }
        });
        selectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the sheet; no dialog or request follows.
                popupWindow.dismiss();
            }
        });
        // 使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置外部可点击
        popupWindow.setOutsideTouchable(true);
        // The sheet takes touches and slides in with the popup animation style.
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 创建照片的存储位置，并打开相机拍照
     */
    private void openCamera1() {
        // Creates a Pictures folder at the external storage root if missing; mkdir creates only
        // that one level.
        File sdRoot = new File(Environment.getExternalStorageDirectory(), "Pictures");
        if (!sdRoot.exists()) {
            sdRoot.mkdir();
        }
        // The current time in milliseconds makes each shot's name distinct, e.g.
        // "IMG_<millis>.jpg".
        String mFileName = "/IMG_" + System.currentTimeMillis() + ".jpg";
        mFilePath = sdRoot.getAbsolutePath() + "/" + mFileName;
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, mFileName);
        // From Android 10 the MediaStore row is placed by RELATIVE_PATH under DCIM/Pictures; older
        // versions receive the absolute file path in DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Pictures");
        } else {
            contentValues.put(MediaStore.Images.Media.DATA, mFilePath);
        }
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
        // insert returns the content Uri the camera writes to through EXTRA_OUTPUT. It is kept in
        // a field because the result callback needs it later.
        mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        startActivityForResult(intent, REQUEST_CAMERA_2);
    }

    /**
     * 拍照完成或者从相册选择完成后进行显示
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: 》》》》》》" + requestCode);
        // Both sources end the same way: resolve a file path for httpUpImg, switch to search mode,
        // then open the confirm dialog.
        switch (requestCode) {
            case OPEN_ALBUM_TAG:
                // A cancelled pick or a missing data Intent falls through, and the screen stays as
                // it was.
                if (requestCode == OPEN_ALBUM_TAG && resultCode == Activity.RESULT_OK && data != null) {
                    mCameraUri = data.getData();
                    Log.e(TAG, "mFilePath: " + mFilePath);
                    // PhotoS turns the picked Uri into a file path; httpUpImg needs a path to read
                    // the image and its extension.
                    mFilePath = PhotoS.getRealPathFromUriAboveApiAndroidK(this, mCameraUri);
                    Log.e(TAG, "onActivityReenter: uri=" + mCameraUri);
                    Log.e(TAG, "mFilePath: " + mFilePath);
                    // showFind(2) runs first so the header preview shows mCameraUri before the
                    // confirm dialog opens over it.
                    showFind(2);
                    photoCode();
                }
                break;
            // The literal 2 stands in for REQUEST_CAMERA_2, which is not a constant expression and
            // so cannot be a case label.
            case 2:
                if (requestCode == REQUEST_CAMERA_2 && resultCode == Activity.RESULT_OK) {
                    // The camera was told where to write, so the photo is read from the stored
                    // mCameraUri, not from data.
                    mFilePath = PhotoS.getRealPathFromUriAboveApiAndroidK(this, mCameraUri);
                    Log.e(TAG, "onActivityResult: mFilePath=" + mFilePath);
                    Log.e(TAG, "onActivityResult:mCameraUri= " + mCameraUri);
                    Log.e(TAG, "onActivityResult: 64=" + PhotoS.bitmapToString(mFilePath));
                    showFind(2);
                    photoCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 切换全部照片页面与识别结果页面
     *
     * @param num 1 全部照片  2 识别结果
     */
    private void showFind(int num) {
        // Mode 1 is the full wall: grid back on imgAdapter, header and categories shown, refresh
        // gestures on, first category reselected, and page 1 requested.
        if (num == 1) {
            rcImgall.setAdapter(imgAdapter);
            isPhoto = true;
            meetingPhotowall.setVisibility(View.GONE);
            loading1.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.VISIBLE);
            productRefresh.setCanLoadMore(true);
            productRefresh.setCanRefresh(true);
            if ( photoWallTitleAdapter != null && photoWallTitleAdapter.list != null && photoWallTitleAdapter.list.size() > 0) {
                for (int i = 0; i < photoWallTitleAdapter.list.size(); i++) {
                    photoWallTitleAdapter.list.get(i).setSelect(false);
                }
                photoWallTitleAdapter.list.get(0).setSelect(true);
                ItemNum = photoWallTitleAdapter.list.get(0).getItemNum();
                name = photoWallTitleAdapter.list.get(0).getEventItemName();
                photoWallTitleAdapter.notifyDataSetChanged();
            }
            PageIndex = 1;
            // Clearing the search results means a later search never shows stale matches before
            // its reply arrives.
            findImgAdapter.clear();
            httpImg();
        } else if (num == 2) {
            // Mode 2 is search: the wall list is emptied, so returning reloads page 1, and refresh
            // is off because the results come in one batch.
            imgAdapter.clear();
            isPhoto = false;
            meetingPhotowall.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);
            productRefresh.setCanLoadMore(false);
            productRefresh.setCanRefresh(false);
            // The header preview shows the photo about to be uploaded; the result count is set
            // later by httpUpImg.
            ivPhotowall.setImageURI(mCameraUri);
            rcImgall.setAdapter(findImgAdapter);
        } else {
            // Values other than 1 and 2 restore wall mode like 1 but look for the category named
            // mName among the menu items.
            rcImgall.setAdapter(imgAdapter);
            isPhoto = true;
            meetingPhotowall.setVisibility(View.GONE);
            loading1.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.VISIBLE);
            productRefresh.setCanLoadMore(true);
            productRefresh.setCanRefresh(true);
            if ( photoWallTitleAdapter != null && photoWallTitleAdapter.list != null && photoWallTitleAdapter.list.size() > 0) {
                for (int i = 0; i < photoWallTitleAdapter.list.size(); i++) {
                    photoWallTitleAdapter.list.get(i).setSelect(false);
                }
                photoWallTitleAdapter.notifyDataSetChanged();
                for (int i = 0; i < photoWallTitleAdapter.list.size(); i++) {
                    if (photoWallTitleAdapter.list.get(i).getEventItemName().equals(mName)){
                        photoWallTitleAdapter.list.get(i).setSelect(true);
                        ItemNum = photoWallTitleAdapter.list.get(i).getItemNum();
                        name = photoWallTitleAdapter.list.get(i).getEventItemName();
                        photoWallTitleAdapter.list.get(0).setSelect(false);
                        photoWallTitleAdapter.notifyDataSetChanged();
                        PageIndex = 1;
                        findImgAdapter.clear();
                        httpImg();
                        return;
                    }
                    photoWallTitleAdapter.list.get(0).setSelect(true);
                    ItemNum = photoWallTitleAdapter.list.get(0).getItemNum();
                    name = photoWallTitleAdapter.list.get(0).getEventItemName();
                    photoWallTitleAdapter.notifyDataSetChanged();
                    PageIndex = 1;
                    findImgAdapter.clear();
                    httpImg();
                }
            }
        }
        // All modes end here: multi-select mode off on both adapters, bottom bar and progress
        // hidden, download entry shown, toggle label reset.
        imgAdapter.isSelect = false;
        findImgAdapter.isSelect = false;
        hyDownload.setVisibility(View.VISIBLE);
        rnBottom.setVisibility(View.GONE);
        tvMoreDown.setVisibility(View.GONE);
        tvAll.setText("全选");
    }

    /**
     * 上传照片前确认的弹框，需要时填写手机号和验证码
     */
    public void photoCode() {
        // Confirm dialog before the search upload; it must be shown before its views can be looked
        // up.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.dialog_zjj_yz, null));
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout iv_cancel = dialog.findViewById(R.id.iv_cancel);
        TextView tv_up = dialog.findViewById(R.id.tv_up);
        ImageView iv_photo = dialog.findViewById(R.id.iv_photo);
        EditText ed_photo_phone = dialog.findViewById(R.id.ed_photo_phone);
        EditText ed_photo_num = dialog.findViewById(R.id.ed_photo_num);
        TextView tv_photo_phone = dialog.findViewById(R.id.tv_photo_phone);
        LinearLayout phNum = dialog.findViewById(R.id.ph_num);
        RelativeLayout phCode = dialog.findViewById(R.id.ph_code);
        /*
         * isInfo是一个标志位，判断是否需要提供 手机号码和验证码
         * */
        iv_photo.setImageURI(mCameraUri);
        // The upload button starts disabled. When isInfo is false it is enabled at once; otherwise
        // it waits for a code in the field.
        tv_up.setEnabled(false);
        if (isInfo) {
            phNum.setVisibility(View.VISIBLE);
            phCode.setVisibility(View.VISIBLE);
            tv_up.setTextColor(getApplicationContext().getResources().getColor(R.color.photo_wall_1));
            tv_up.setBackground(getBaseContext().getResources().getDrawable(R.drawable.bg_photowall_zjj_yz));
            tv_up.setEnabled(false);
        } else {
            phNum.setVisibility(View.GONE);
            phCode.setVisibility(View.GONE);
            tv_up.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
            tv_up.setBackground(getBaseContext().getResources().getDrawable(R.drawable.bg_photowall_zjj_yz1));
            tv_up.setEnabled(true);
        }
        ed_photo_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only the code field is watched: "123" keeps the button grey and disabled, "1234"
                // turns it white and enabled. The phone field is checked only on click.
                if (charSequence.toString().length() < 4) {
                    tv_up.setTextColor(getApplicationContext().getResources().getColor(R.color.photo_wall_1));
                    tv_up.setBackground(getBaseContext().getResources().getDrawable(R.drawable.bg_photowall_zjj_yz));
                    tv_up.setEnabled(false);
                } else {
                    tv_up.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    tv_up.setBackground(getBaseContext().getResources().getDrawable(R.drawable.bg_photowall_zjj_yz1));
                    tv_up.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tv_photo_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Numbers shorter than 11 characters are rejected with a toast; an 11-character
                // number is sent to httpCode.
                if (ed_photo_phone.getText().toString().length() < 11) {
                    xToast.initToast("请输入正确的手机号码", Toast.LENGTH_SHORT);
                } else {
                    httpCode(ed_photo_phone.getText().toString(), tv_photo_phone);
                }
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the upload also leaves search mode, reloading the wall through
                // showFind(1).
                dialog.dismiss();
                showFind(1);
            }
        });
        tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code and phone lengths are checked again, since the button was enabled from
                // the code field alone.
                if (isInfo) {
                    if (ed_photo_num.getText().toString().length() < 4 || ed_photo_phone.getText().toString().length() < 11) {
                        xToast.initToast("请检查手机号码和验证码是否准确无误!", Toast.LENGTH_SHORT);
                        // Returning here keeps the dialog open so the user can correct the input.
                        return;
                    } else {
                        httpUpImg(ed_photo_phone.getText().toString(), ed_photo_num.getText().toString());
                    }
                } else {
                    // When no phone check is needed, empty phone and code strings are sent.
                    httpUpImg("", "");
                }
                // The dialog closes only after the upload has started; httpUpImg shows its own
                // progress dialog.
                dialog.dismiss();
            }
        });
    }

    /**
     * 上传照片进行识别的方法
     *
     * @param tel
     * @param photoCode
     */
    private void httpUpImg(String tel, String photoCode) {
        // A null path means no photo was resolved, so nothing is sent and no dialog is shown.
        if (mFilePath != null) {
            showDialog(MeetingPhotoWallActivity.this, "上传中...");
            // The image type is the extension after the last dot: ".../IMG_1.jpg" gives ".jpg",
            // and removing "." leaves "jpg".
            String s = mFilePath.substring(mFilePath.lastIndexOf("."));
            String replace = s.replace(".", "");
            Log.e(TAG, "httpUpImg: " + replace);
            final String deviceId = MobilephoneUtil.getDeviceId(getApplicationContext());
            Log.e(TAG, "httpUpImg: " + deviceId);
            // The string from PhotoS.bitmapToString goes into BaseImg, alongside the event number,
            // phone, code, device id and IsHq.
            String s1 = PhotoS.bitmapToString(mFilePath);
            Log.e(TAG, "httpUpImg: " + PhotoS.bitmapToString(mFilePath));
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("EventNum", EventNum);
                jsonObject.put("ImgType", replace);
                jsonObject.put("Tel", tel);
                jsonObject.put("Code", photoCode);
                jsonObject.put("BaseImg", s1);
                jsonObject.put("DeviceId", deviceId);
                jsonObject.put("IsHq", IsHq);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e(TAG, "httpImg: " + EventNum);
            // A POST with the whole body as the single "reqmsg" parameter, like the GET queries.
            PostRequest<String> postRequest = OkGo.<String>post(base_url1 + "Event/SearchQuery")
                    .tag(this)
                    .headers("User-Agent", FeolApiConstant.userAgentValue)
                    .params("reqmsg", jsonObject.toString());
            postRequest
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The progress dialog is closed first in both callbacks, so it never
                            // stays up after a reply or failure.
                            closeDialog();
                            String str = response.body();
                            Log.e(TAG, "onSuccess: " + str);
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // On success isInfo is cleared so later uploads skip the phone
                                // step, and the old results are replaced by the new ones.
                                if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                                    hyDownload.setVisibility(View.VISIBLE);
                                    isInfo = false;
                                    PhotoFind phptoFind = PhotoFind.fromJson(str);
                                    findImgAdapter.clear();
                                    // A null or empty result list leaves the grid empty and
                                    // loading1 unchanged.
                                    if (phptoFind.getTHJ_Data() != null && phptoFind.getTHJ_Data().size() > 0) {
                                        loading1.setVisibility(View.GONE);
                                        findImgAdapter.addAll(phptoFind.getTHJ_Data());
                                    }
                                    rcImgall.setAdapter(findImgAdapter);
                                    // The ternary keeps the count at 0 for a null list, e.g.
                                    // "识别结果：找到0张符合特征照片"; with 4 matches it reads "找到4张".
                                    meetingaphotowall_title.setText("识别结果：找到" + (phptoFind.getTHJ_Data() != null ? phptoFind.getTHJ_Data().size() : 0) + "张符合特征照片");
                                } else if (jsonObject.optString("THJ_Code").equals("ERR447")) {
                                    // For "ERR447", isInfo is set and photoCode is opened again,
                                    // so the dialog now asks for phone and code before retrying.
                                    hyDownload.setVisibility(View.GONE);
                                    isInfo = true;
                                    photoCode();
                                    findImgAdapter.clear();
                                    loading1.setVisibility(View.VISIBLE);
                                    Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                                } else if (jsonObject.optString("THJ_Code").equals("ERR444")) {
                                    // "ERR444" and the "ERR400" branch below are handled alike:
                                    // zero results, phone step off, and the server message.
                                    hyDownload.setVisibility(View.GONE);
                                    isInfo = false;
                                    meetingaphotowall_title.setText("识别结果：找到0张符合特征照片");
                                    findImgAdapter.clear();
                                    loading1.setVisibility(View.VISIBLE);
                                    Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                                } else if (jsonObject.optString("THJ_Code").equals("ERR400")) {
                                    hyDownload.setVisibility(View.GONE);
                                    isInfo = false;
                                    meetingaphotowall_title.setText("识别结果：找到0张符合特征照片");
                                    findImgAdapter.clear();
                                    loading1.setVisibility(View.VISIBLE);
                                    Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Any other code also shows zero results but leaves isInfo as
                                    // it was.
                                    hyDownload.setVisibility(View.GONE);
                                    meetingaphotowall_title.setText("识别结果：找到0张符合特征照片");
                                    findImgAdapter.clear();
                                    loading1.setVisibility(View.VISIBLE);
                                    Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A network failure closes the dialog and shows the zero-result header
                            // with the empty-state view.
                            closeDialog();
                            Log.e(TAG, "onError: " + response.message());
                            meetingaphotowall_title.setText("识别结果：找到0张符合特征照片");
                            xToast.initToast("网络出错，请稍后再试", Toast.LENGTH_SHORT);
                            hyDownload.setVisibility(View.GONE);
                            loading1.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    /**
     * 点击获取验证码并发送至目标手机号的方法
     *
     * @param tel
     * @param tv
     */
    private void httpCode(String tel, final TextView tv) {
        // The button is disabled before the request, so repeated taps cannot send another code
        // while this one is pending.
        tv.setEnabled(false);
        GetRequest<String> stringGetRequest = OkGo.<String>get(base_url1 + "Event/SendCode")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("tel", tel);
        stringGetRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        Log.e(TAG, "onSuccess: " + str);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                                // Counts down 60000 ms with a tick each 1000 ms; with 45000 ms
                                // left the label reads "45秒后获取", and at the end it becomes "重新获取"
                                // and is enabled again.
                                CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        tv.setEnabled(false);
                                        tv.setText(millisUntilFinished / 1000 + "秒后获取");
                                    }

                                    @Override
                                    public void onFinish() {
                                        tv.setEnabled(true);
                                        tv.setText("重新获取");
                                    }
                                };
                                countDownTimer.start();
                            } else if (jsonObject.optString("THJ_Code").equals("ERR446")) {
                                // "ERR446" re-enables the button right away with the retry label
                                // and shows the server message.
                                tv.setEnabled(true);
                                tv.setText("重新获取");
                                Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                tv.setEnabled(true);
                                // Other codes re-enable the button but keep its current label.
                                Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not JSON also re-enables the button, so the user can
                            // ask again.
                            tv.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        xToast.initToast("网络出错，请稍后再试", 2000);
                        // A network failure re-enables the button after the error toast.
                        tv.setEnabled(true);
                    }
                });
    }

    /**
     * 大图浏览的ViewPager适配器
     */
   public class MyAdapter extends PagerAdapter {
        /**
         * Pages are built in advance by showShareWindow; the adapter only attaches and detaches
         * them.
         */
        private List<View> viewArray;

        public MyAdapter(List<View> viewArray) {
            this.viewArray = viewArray;
        }

        @Override
        public int getCount() {
            // One page per photo that was loaded when the viewer opened.
            return viewArray.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view. Since the adapter keeps every view, the same one can be
            // attached again when the user swipes back.
            container.removeView(viewArray.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Attaches the prebuilt view and returns the view itself as the page key.
            View model = viewArray.get(position);
            container.addView(model);
            return model;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The key is the view, so identity comparison is enough.
            return arg0 == arg1;
        }
    }
}
