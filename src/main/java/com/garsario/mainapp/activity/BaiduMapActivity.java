/*
 * Hosts two map screens in R.id.content, a price map and a company map, switched by two tabs, with
 * a popup menu for sharing and feedback. onCreate binds views and starts the location-permission
 * flow in verifyStoragePermissions. That flow loads the price map through initView whether
 * permission is granted or denied, but not if the user cancels the explanation dialog. The isOne
 * flag, set by the tabs, decides which title, text and link showShare sends through OnekeyShare.
 * Back closes an open popup first and otherwise finishes the activity.
 */
package com.garsario.mainapp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

import com.garsario.mainapp.R;
import com.garsario.mainapp.fragment.BaiduMapFragment;
import com.garsario.mainapp.fragment.PriceMapFragment;
import com.garsario.mainapp.mine.MineFeedBackActivity;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;

import java.util.HashMap;

public class BaiduMapActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.llmap1)
    LinearLayout llmap1;
    @BindView(R.id.map_view1)
    View mapView1;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.llmap2)
    LinearLayout llmap2;
    @BindView(R.id.map_view2)
    View mapView2;
    @BindView(R.id.titleBarName1)
    TextView titleBarName1;
    @BindView(R.id.titlerightName)
    ImageView titlerightName;
    private PopupWindow mPopupWindow;
    /**
     * True while the price-map tab is selected. It starts true to match initView, which shows the
     * price map first.
     */
    private boolean isOne = true;
    /**
     * Tag for the PriceMapFragment, used both to find an existing instance and as its back-stack
     * name.
     */
    private static final String TAG_MESSAGE = "tag_message";
    /**
     * Tag for the BaiduMapFragment, used the same way.
     */
    private static final String TAG_MINE = "tag_mine";
    private FragmentManager fragmentManager;
    /**
     * Filled by showShare just before sharing and read later inside the share customize callback.
     */
    private String title = "", icon = "", content = "", url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidumap);
        ButterKnife.bind(this);
        //动态获取权限
        verifyStoragePermissions(this);
    }

    /**
     * Reuses the fragment found under its tag, and adds a back-stack entry only when it has to
     * create one. For example, the first tap on the price tab creates and stacks it, and later
     * taps only replace the content with the same instance. commitAllowingStateLoss lets the
     * commit go through even after the activity state is saved.
     */
    public void setPriceMapFragment() {
        fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_MESSAGE);
            if (fragment == null) {
                fragment = new PriceMapFragment();
                transaction.addToBackStack(TAG_MESSAGE);
            }
            transaction.replace(R.id.content, fragment, TAG_MESSAGE);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Same scheme as setPriceMapFragment, for the company-map fragment under TAG_MINE.
     */
    public void setBaiduMapFragment() {
        fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_MINE);
            if (fragment == null) {
                fragment = new BaiduMapFragment();
                transaction.addToBackStack(TAG_MINE);
            }
            transaction.replace(R.id.content, fragment, TAG_MINE);
            transaction.commitAllowingStateLoss();
        }
    }

    private void initView() {
        setPriceMapFragment();
    }

    /**
     * Requests coarse and fine location. The stored boolean "READ_EXTERNAL_STORAGE" records an
     * earlier grant and is set only after a grant that followed the explanation dialog.
     */
    public void verifyStoragePermissions(final Activity activity) {
        // A user who granted before is asked directly, without the explanation dialog.
        if (KVUtils.get().getBoolean("READ_EXTERNAL_STORAGE")) {
            PermissionsUtil.requestPermission(activity, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    initView();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    // Denial still loads the map, then explains why positions and distances may be
                    // off.
                    initView();
                    exitTips();
                }
            }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, false, null);
        } else {
            XAlertDialog.Builder builder = new XAlertDialog.Builder(activity);
            builder.setMessage("即将申请定位权限，该权限用于地图相关功能的使用（定位、跳转导航所需坐标等）。您是否同意？");
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    PermissionsUtil.requestPermission(activity, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            // Saved only on a grant, so after a denial the explanation dialog
                            // appears again next time.
                            KVUtils.get().putBoolean("READ_EXTERNAL_STORAGE", true);
                            initView();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            initView();
                            exitTips();
                        }
                    }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, false, null);
                }
            });
            // Cancelling only closes the dialog: neither permission nor initView is requested, so
            // no map fragment is shown on this path.
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /***
     * 用户拒绝提示
     */
    private void exitTips() {
        // Warns that location will be inaccurate and asks the user to pan the company map to China
        // by hand. Both buttons only dismiss the dialog.
        XAlertDialog.Builder builder = new XAlertDialog.Builder(this);
        builder.setMessage("用户拒绝了权限，无法进行准确定位，定位将出现偏差，使用外部导航时，位置、距离、用时等将出现偏差！如果由于您拒绝定位权限，而导致定位偏差，请您在查看'企业地图'时,手动将地图滑动至中国地图区域进行查看！");
        builder.setTitle("提示");
        builder.setmBCanBack(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        builder.create().show();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.llmap1, R.id.llmap2, R.id.titlerightName})
    public void onViewClicked(View view) {
        // Each tab sets isOne, gives its own indicator the map_view background and the other tab
        // map_view1, then swaps the fragment. That keeps the highlight, the shown map and the
        // share content in step.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.llmap1:
                isOne = true;
                mapView1.setBackgroundResource(R.drawable.map_view);
                mapView2.setBackgroundResource(R.drawable.map_view1);
                setPriceMapFragment();
                break;
            case R.id.llmap2:
                isOne = false;
                mapView1.setBackgroundResource(R.drawable.map_view1);
                mapView2.setBackgroundResource(R.drawable.map_view);
                setBaiduMapFragment();
                break;
            case R.id.titlerightName:
                showPopueWindow(titlerightName);
                break;
        }
    }

    /**
     * Builds a new focusable popup on each call and anchors it below the given view. Share closes
     * it and runs showShare; feedback closes it and opens MineFeedBackActivity.
     */
    public void showPopueWindow(View view) {
        View contentView = View.inflate(this, R.layout.wind_message, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RelativeLayout windShare = (RelativeLayout) contentView.findViewById(R.id.wind_share);
        RelativeLayout windFk = (RelativeLayout) contentView.findViewById(R.id.wind_fk);
        windShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                showShare();
            }
        });
        windFk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Intent flPriceActivity = new Intent(getBaseContext(), MineFeedBackActivity.class);
                flPriceActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(flPriceActivity);
            }
        });

        mPopupWindow.setContentView(contentView);
        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup closes it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        //显示PopupWindow
        mPopupWindow.showAsDropDown(view);
    }

    /**
     * 分享
     */
    private void showShare() {

        icon = "https://static.alloynews.example/images/ic_launcher.png";

        // The selected tab picks what is shared: the price map's title, text and link when isOne
        // is true, otherwise the company map's.
        if (isOne) {
            title = "合金价格地图";
            content = "主要地区铁合金产品最新价格，涨跌趋势，随时随地浏览。";
            url = "https://pricemap.alloynews.example";
        } else {
            title = "铁合金电子地图";
            content = "铁合金行业分布，企业简介，经营产品，联系方式，随身查询。";
            url = "https://companymap.alloynews.example";
        }

        // Decoded for the changeColor fallback, which the platform branches use when icon is null.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // Called once for the platform the user picks; each block matches one platform name. QZone
        // also gets a site name and site URL, QQ gets a title link, and the three WeChat targets
        // are sent as web-page shares with a plain URL.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams Params) {

                if (QZone.NAME.equals(platform.getName())) {
                    Params.setTitle(title);
                    Params.setTitleUrl(url);
                    Params.setSite(getString(R.string.china_ferroalloy_on_line));
                    Params.setText(content);
                    if (icon != null) {
                        Params.setImageUrl(icon);
                    } else {
                        Params.setImageData(changeColor(bmp));
                    }

                    Params.setSiteUrl(url);
                }
                if (QQ.NAME.equals(platform.getName())) {
                    Params.setTitle(title);
                    Params.setTitleUrl(url);
                    Params.setText(content);
                    if (icon != null) {
                        Params.setImageUrl(icon);
                    } else {
                        Params.setImageData(changeColor(bmp));
                    }
                }

                if (Wechat.NAME.equals(platform.getName())) {
                    Params.setShareType(Platform.SHARE_WEBPAGE);
                    Params.setTitle(title);
                    Params.setText(content);
                    Params.setUrl(url);
                    if (icon != null) {
                        Params.setImageUrl(icon);
                    } else {
                        Params.setImageData(changeColor(bmp));
                    }
                }
                if (WechatFavorite.NAME.equals(platform.getName())) {
                    Params.setShareType(Platform.SHARE_WEBPAGE);
                    Params.setTitle(title);
                    Params.setText(content);
                    Params.setUrl(url);
                    if (icon != null) {
                        Params.setImageUrl(icon);
                    } else {
                        Params.setImageData(changeColor(bmp));
                    }
                }
                if (WechatMoments.NAME.equals(platform.getName())) {
                    Params.setShareType(Platform.SHARE_WEBPAGE);
                    Params.setTitle(title);
                    Params.setText(content);
                    Params.setUrl(url);
                    if (icon != null) {
                        Params.setImageUrl(icon);
                    } else {
                        Params.setImageData(changeColor(bmp));
                    }
                }
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    // Sina Weibo gets only text: the title, a tab, then the link.
                    Params.setText(title + "\t" + url);
                }
            }
        });
        // Only a success shows a toast; errors and cancellations are just logged.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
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
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // finish() is called instead of the default back handling, so the back-stack entries added
        // by the fragment setters are never popped one by one; back leaves the whole screen.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            finish();
        }
    }
}
