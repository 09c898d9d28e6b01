/*
 * Shows a Baidu map centred on the user's location. When the launching Intent carries a "response"
 * JSON extra and a "position" index, it also pins that entry of the parsed MapSerchList and fills
 * the info panel with its title, products, contact, phone and address. Location results flow from
 * LocationClient into MyLocationListener, which writes the shared fields latLng and latAdress and
 * stops the client after each fix; the navigation dialog later reads those fields as the start
 * point. One ButterKnife click handler opens other screens, toggles the info panel llMap, or shows
 * either the navigation chooser or the share/feedback popup. The activity forwards its resume,
 * pause and destroy calls to the map view.
 */
package com.garsario.mainapp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MapSerchList;
import com.garsario.mainapp.mine.MineFeedBackActivity;
import com.garsario.mainapp.tools.MapUtils;

import java.util.HashMap;

/**
 * All view fields below are injected by ButterKnife.bind in onCreate, so no method may touch them
 * before that call.
 */
public class BaiduMapDetailActivity extends BaseActivity {


    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.titlerightName)
    ImageView titlerightName;
    /**
     * Back area over the map; its click follows the same dismiss-then-hide-then-finish order as
     * onBackPressed.
     */
    @BindView(R.id.map_back)
    RelativeLayout mapBack;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.iv_addmap)
    ImageView ivAddmap;
    @BindView(R.id.iv_correct)
    ImageView ivCorrect;
    @BindView(R.id.iv_forme)
    ImageView ivForme;
    /**
     * Info panel shown by marker taps and the title text, and hidden by the back handlers before
     * the activity finishes.
     */
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.map_title)
    TextView mapTitle;
    @BindView(R.id.map_product)
    TextView mapProduct;
    @BindView(R.id.map_constract)
    TextView mapConstract;
    @BindView(R.id.map_phone)
    TextView mapPhone;
    @BindView(R.id.map_mainProduct)
    TextView mapMainProduct;
    @BindView(R.id.map_adress)
    TextView mapAdress;
    @BindView(R.id.manp_go)
    RelativeLayout manpGo;
    /**
     * Tapping this hides llMap and runs the marker setup from the Intent extras again.
     */
    @BindView(R.id.map_visiabelly)
    TextView mapVisiabelly;
    /**
     * Hidden in initView and made visible only when a "response" extra is applied.
     */
    @BindView(R.id.ll_allmap)
    LinearLayout llAllmap;


    private BaiduMap mBaiduMap;
    private Intent intent;
    /**
     * Created in initView, restarted by the iv_forme button and stopped by the listener after
     * every result.
     */
    public LocationClient mLocationClient;
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Holds only the share/feedback popup; it stays null until titlerightName is first tapped, so
     * every reader checks for null.
     */
    private PopupWindow mPopupWindow;
    /**
     * User's latest fix in bd09ll coordinates. It is null until the first callback, which is why
     * each navigation button checks it.
     */
    private LatLng latLng;
    /**
     * Address text of the latest fix, sent with latLng as the start of the web navigation.
     */
    private String latAdress = "";
    /**
     * Parsed search results; null until a "response" extra is read, and manp_go treats null as "no
     * destination yet".
     */
    MapSerchList infoSerch;
    /**
     * Lets the listener tell the first fix, which also places the company pin, from later fixes
     * that only recentre.
     */
    private boolean isFirstLoc = true;
    private String TAG = "BaiduMapDetailActivity";
    /**
     * The three share strings are filled in showShare and read inside its per-platform callback.
     */
    private String title = "";
    private String icon = "";
    private String content = "";

    /**
     * Options and overlay of the most recent company pin; both are replaced each time the extras
     * are applied.
     */
    OverlayOptions option = null;
    Marker marker = null;

    /**
     * Index into infoSerch.getResult(), read from the "position" extra with -1 as the fallback.
     */
    private int position = -1;
    private String response="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidumapdetail);
        // Binding must come before initView, which reads the bound map view and title bar.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Configures the map for flat, non-rotating display with drag and zoom gestures, then creates
     * and starts the location client.
     */
    private void initView() {
        titleBarName.setText("电子地图");
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);     // 设置为普通地图
        mBaiduMap.setMyLocationEnabled(true);               //开启定位图层
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);     //设置3D手势禁用
        uiSettings.setCompassEnabled(false);                //设置指南为不显示
        uiSettings.setRotateGesturesEnabled(false);         //设置旋转手势禁用
        uiSettings.setZoomGesturesEnabled(true);            //双击缩放手势启用
        uiSettings.setScrollGesturesEnabled(true);          // 拖曳手势
        bmapView.showZoomControls(false);                   //不显示缩放控件
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);     // 设置地图图层
        mBaiduMap.setMyLocationEnabled(true);
        try {                                               // 定位需要的代码
            mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initLocation calls setLocOption on the client, so it must run after the client is built
        // and before start() so the first request uses those options.
        initLocation();                                     //初始化定位方法
        mLocationClient.registerLocationListener(myListener);       // 注册监听函数
        mLocationClient.start();                                    // 开启定位
        // Asks for a fix right away; the result arrives asynchronously in
        // MyLocationListener.onReceiveLocation.
        mLocationClient.requestLocation();
        // Kept hidden until company data from the Intent is shown.
        llAllmap.setVisibility(View.GONE);
    }

    /**
     * Sets the request options and installs the marker click handler.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();   //设置定位条件
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);   //高精度定位模式
        // Results come back in the same bd09ll system the map uses, so fixes can be drawn and
        // targeted without conversion.
        option.setCoorType("bd09ll");                               //返回的定位结果是百度经纬度
        // A span of 0 asks for a single fix rather than periodic updates.
        option.setScanSpan(0);                                      //设置发起定位请求的间隔时间,ms
        option.setIsNeedAddress(true);                              //返回的定位结果包含地址信息
        option.setOpenGps(true);                                    //设置使用gps
        option.setLocationNotify(false);                            //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);                     //返回的定位结果包含位置语义化描述
        option.setIsNeedLocationPoiList(true);                      //返回的定位结果包POI
        option.setIgnoreKillProcess(false);                 //定位SDK在stop的时候杀死进程
        option.setOpenGps(true);                                    //设置使用gps
        option.SetIgnoreCacheException(false);                      //收集CRASH信息
        option.setEnableSimulateGps(false);                         //设置是否需要过滤gps仿真结果
        mLocationClient.setLocOption(option);                   //设置定位参数
        // A tap on any marker opens the info panel. Returning true consumes the tap, so the map
        // applies no default marker handling.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.e(TAG, "onMarkerClick: " + marker.getPosition());
                llMap.setVisibility(View.VISIBLE);
                return true;
            }
        });
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {

        /**
         * Handles each fix: it stores the position and address, draws the location dot, and then
         * either runs the first-fix setup or recentres.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Shared with the navigation dialog, which uses it as the route start.
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            latAdress = location.getAddrStr();
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius()).direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locationData);          //定位到用户当前位置
            mBaiduMap.setMyLocationEnabled(true);                //开启定位图层
            // The first fix zooms to 15 on the user. On later fixes, such as after iv_forme
            // restarts the client, the else branch recentres at the wider zoom 13.
            if (isFirstLoc == true) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(15);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // The company pin is placed only once the first fix arrives. clear() removes
                // earlier overlays, and the second animation to the company overrides the one to
                // the user. For example, if entry 2 has lat "30.5" and lng "114.3", parseDouble
                // gives LatLng(30.5, 114.3), shown at zoom 15.
                if(getIntent().getStringExtra("response")!=null){
                    llAllmap.setVisibility(View.VISIBLE);
                    response  = getIntent().getStringExtra("response");
                    position = getIntent().getIntExtra("position", -1);
                    infoSerch = MapSerchList.fromJson(response);
                    mBaiduMap.clear();
                    BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.map_btn_qy);
                    LatLng ll2 = new LatLng(Double.parseDouble(infoSerch.getResult().get(position).getLat()),
                            Double.parseDouble(infoSerch.getResult().get(position).getLng()));
                    option = new MarkerOptions().position(ll2).icon(icon).perspective(false).zIndex(0).draggable(false);
                    marker = (Marker) mBaiduMap.addOverlay(option);
                    MapStatus.Builder builder2 = new MapStatus.Builder();
                    builder2.target(new LatLng(Double.parseDouble(infoSerch.getResult().get(position).getLat()),
                            Double.parseDouble(infoSerch.getResult().get(position).getLng()))).zoom(15);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder2.build()));
                    mapTitle.setText(infoSerch.getResult().get(position).getListTitle());
                    mapProduct.setText(infoSerch.getResult().get(position).getProduct());
                    mapConstract.setText(infoSerch.getResult().get(position).getContact());
                    mapPhone.setText(infoSerch.getResult().get(position).getMobilePhone());
                    mapMainProduct.setText(infoSerch.getResult().get(position).getMainproduct());
                    mapAdress.setText(infoSerch.getResult().get(position).getAddress());
                }
            } else {
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(13);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // Stopping after each result keeps this to one fix per start(); iv_forme calls start()
            // again to get a new one.
            mLocationClient.stop();
        }
    }

    /**
     * Back closes the innermost layer first: the share popup if it is showing, then the info
     * panel, and only then the activity.
     */
    @Override
    public void onBackPressed() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else if (llMap.getVisibility() == View.VISIBLE) {
            llMap.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs these lifecycle calls forwarded so it can pause and resume its
        // rendering.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Overlays are cleared and the location layer is turned off before the map view itself is
        // destroyed.
        mBaiduMap.clear();
        mBaiduMap.setMyLocationEnabled(false);
        bmapView.onDestroy();
    }


    /**
     * One handler for all clickable views; each case below either navigates, toggles panels or
     * opens a window.
     */
    @OnClick({R.id.iv_addmap, R.id.iv_correct, R.id.iv_forme, R.id.manp_go,
            R.id.map_back,R.id.map_title,R.id.map_visiabelly,R.id.titleBarBackBtn
    ,R.id.titlerightName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_addmap:
                intent = new Intent(getBaseContext(), MapAddActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_correct:
                // The feedback screen receives this title extra so it opens as a
                // content-correction form.
                intent = new Intent(getApplicationContext(), MineFeedBackActivity.class);
                intent.putExtra("title", "内容纠错");
                startActivity(intent);
                break;
            case R.id.iv_forme:
                // Restarting the client brings a new fix, which moves the map back to the user;
                // any open layer is closed at the same time.
                mLocationClient.start();
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else if (llMap.getVisibility() == View.VISIBLE) {
                    llMap.setVisibility(View.GONE);
                }
                break;
            case R.id.manp_go:
                // Navigation needs a destination, which exists only after the extras have been
                // parsed into infoSerch.
                if (infoSerch != null) {
                    LatLng latLng = new LatLng(Double.parseDouble(infoSerch.getResult().get(position).getLat()),
                            Double.parseDouble(infoSerch.getResult().get(position).getLng()));
                    showPopueWindow(latLng,infoSerch.getResult().get(position).getAddress());
                } else {
                    Toast.makeText(getApplicationContext(), "请稍后再试！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.map_back:
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else if (llMap.getVisibility() == View.VISIBLE) {
                    llMap.setVisibility(View.GONE);
                }else {
                    finish();
                }
                break;
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.map_title:
                // Tapping the company title in the panel keeps the panel open.
                llMap.setVisibility(View.VISIBLE);
                break;
            case R.id.map_visiabelly:
                // Same steps as the first-fix branch of the listener, so the pin and panel can be
                // restored without waiting for a location.
                llMap.setVisibility(View.GONE);
                if (getIntent().getStringExtra("response") != null) {
                    llAllmap.setVisibility(View.VISIBLE);
                    response = getIntent().getStringExtra("response");
                    position = getIntent().getIntExtra("position", -1);
                    infoSerch = MapSerchList.fromJson(response);
                    mBaiduMap.clear();
                    BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.map_btn_qy);
                    LatLng ll2 = new LatLng(Double.parseDouble(infoSerch.getResult().get(position).getLat()),
                            Double.parseDouble(infoSerch.getResult().get(position).getLng()));
                    option = new MarkerOptions().position(ll2).icon(icon).perspective(false).zIndex(0).draggable(false);
                    marker = (Marker) mBaiduMap.addOverlay(option);
                    MapStatus.Builder builder2 = new MapStatus.Builder();
                    builder2.target(new LatLng(Double.parseDouble(infoSerch.getResult().get(position).getLat()),
                            Double.parseDouble(infoSerch.getResult().get(position).getLng()))).zoom(15);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder2.build()));
                    mapTitle.setText(infoSerch.getResult().get(position).getListTitle());
                    mapProduct.setText(infoSerch.getResult().get(position).getProduct());
                    mapConstract.setText(infoSerch.getResult().get(position).getContact());
                    mapPhone.setText(infoSerch.getResult().get(position).getMobilePhone());
                    mapMainProduct.setText(infoSerch.getResult().get(position).getMainproduct());
                    mapAdress.setText(infoSerch.getResult().get(position).getAddress());
                }
                break;
            case R.id.titlerightName:
                // The popup is anchored below the title bar's right icon.
                showPopueWindow(titlerightName);
                break;
        }
    }

    /**
     * 选择导航方式
     */
    private void showPopueWindow(LatLng latlng,String destination) {
        // Copies captured by the button listeners below.
        final LatLng mlatlng = latlng;
        final String mdestination = destination;
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog_FS1).create();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        dialog.setView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Places the chooser at the bottom of the screen with no offset.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        lp.x = 0;     // 新位置X坐标
        lp.y = 0;    // 新位置Y坐标
        window.setAttributes(lp);
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // the dialog is shown only while the activity is live.
        if (!BaiduMapDetailActivity.this.isFinishing()) {
            dialog.show();
        }
        dialog.setCancelable(true);
        // An empty BitmapDrawable replaces the style's window background.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        // The buttons are looked up after show(), because the AlertDialog installs its view only
        // while it is being shown.
        Button btn_gaode = (Button) dialog.findViewById(R.id.btn_pop_gaode);
        Button btn_baidu = (Button) dialog.findViewById(R.id.btn_pop_baidu);
        Button btn_wangye = (Button) dialog.findViewById(R.id.btn_pop_wangye);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_pop_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Gaode app gets the destination converted by getBd_Gd, because the stored
                // point is in Baidu's bd09ll system.
                if (MapUtils.haveGaodeMap(getApplicationContext())) {
                    if (latLng != null) {
                        LatLng gd = getBd_Gd(mlatlng);
                        MapUtils.openGaodeMap(getApplicationContext(), gd,mdestination);
                        dialog.dismiss();
                    } else {
                        Toast.makeText(getApplicationContext(), "请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "未安装高德地图，请安装后再试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Baidu app gets the destination unchanged in bd09ll.
                if (MapUtils.haveBaiduMap(getApplicationContext())) {
                    if (latLng != null) {
                        MapUtils.openBaiduMap(getApplicationContext(),mlatlng,mdestination);
                        dialog.dismiss();
                    } else {
                        Toast.makeText(getApplicationContext(), "请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "未安装百度地图，请安装后再试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_wangye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web route sends the user's fix and address as the start along with the
                // destination, so it needs a fix but no installed app.
                if (latLng != null) {
                    MapUtils.openBrosserNaviMap(getApplicationContext(), latLng, latAdress,mlatlng,mdestination);
                    dialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Wraps the point in a fresh LatLng, feeds it to CoordinateConverter as BD09LL and returns the
     * converted point for the Gaode launcher.
     */
    public LatLng getBd_Gd(LatLng sourceLatLng) {
        LatLng sourceLatLng1 = new LatLng(sourceLatLng.latitude, sourceLatLng.longitude);
        // CoordinateConverter  坐标转换
        CoordinateConverter coordinateConverter = new CoordinateConverter();
        //转换成高德坐标
        coordinateConverter.from(CoordinateConverter.CoordType.BD09LL)
                .coord(sourceLatLng1);
        //获取转换后的高德经纬度
        LatLng  desLatLng = coordinateConverter.convert();
        //返回去地图上标注
        return desLatLng;
    }


    /**
     * Fills the shared title, icon and content fields, then opens the ShareSDK one-key share sheet
     * with per-platform content.
     */
    private void showShare() {
        title = "铁合金电子地图";
        icon = "https://static.appsite.example/images/ic_launcher.png";
        content = "铁合金行业分布，企业简介，经营产品，联系方式，随身查询。";
        // Decoded launcher icon, used through changeColor as image data when no icon link is set.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Runs when the user picks a platform; each block below sets that platform's title, text,
        // links and image.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                String name = platform.getName();
                // QZone also needs a site name and site link besides the title link.
                if (QZone.NAME.equals(name)) {
                    paramsToShare.setTitle(title);
                    paramsToShare.setTitleUrl("https://map.appsite.example"); // 标题的超链接
                    paramsToShare.setSite(getString(R.string.china_ferroalloy_on_line));
                    paramsToShare.setText(content);
                    if (icon != null) {
                        paramsToShare.setImageUrl(icon);
                    } else {
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                    paramsToShare.setSiteUrl("https://map.appsite.example");
                }
                if (QQ.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle(title);
                    paramsToShare.setTitleUrl("https://map.appsite.example"); // 标题的超链接
                    paramsToShare.setText(content);
                    if (icon != null) {
                        paramsToShare.setImageUrl(icon);
                    } else {
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                }
                // The three WeChat targets share the same web-page card setup: type, title, text,
                // link and image.
                if (Wechat.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);     //微信web页面分享标识
                    paramsToShare.setTitle(title);                          //分享title
                    paramsToShare.setText(content);                         //分享内容
                    paramsToShare.setUrl("https://map.appsite.example");      //分享链接
                    if (icon != null) {
                        paramsToShare.setImageUrl(icon);
                    } else {
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                }
                if (WechatFavorite.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);            //微信web页面分享标识
                    paramsToShare.setTitle(title);                          //分享title
                    paramsToShare.setText(content);                              //分享内容
                    paramsToShare.setUrl("https://map.appsite.example");               //分享链接
                    if (icon != null) {
                        paramsToShare.setImageUrl(icon);
                    } else {
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                }
                if (WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);            //微信web页面分享标识
                    paramsToShare.setTitle(title);                          //分享title
                    paramsToShare.setText(content);                             //分享内容
                    paramsToShare.setUrl("https://map.appsite.example");              //分享链接
                    if (icon != null) {
                        paramsToShare.setImageUrl(icon);
                    } else {
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                }
                // Weibo gets only text, made of the title, a tab and the link.
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setText(title + "\t" + "https://map.appsite.example");
                }

            }
        });

        // Only success shows a toast; errors and cancellations are only logged.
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
     * 分享与反馈
     *
     * @param fyView
     */
    public void showPopueWindow(View fyView) {
        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(this, R.layout.wind_message, null);
        // A focusable popup receives key and touch events first. Storing it in mPopupWindow lets
        // onBackPressed and the click handler dismiss it.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RelativeLayout wind_share = (RelativeLayout) contentView.findViewById(R.id.wind_share);
        RelativeLayout wind_fk = (RelativeLayout) contentView.findViewById(R.id.wind_fk);
        // Each entry dismisses the popup before acting, so it is not left open behind the share
        // sheet or the feedback screen.
        wind_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                showShare();
            }
        });
        wind_fk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(getBaseContext(), MineFeedBackActivity.class);
                // NEW_TASK is set because the intent is built from the base context rather than
                // from this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        mPopupWindow.setContentView(contentView);
        // A background drawable is set so that touches outside the popup can dismiss it;
        // setOutsideTouchable depends on it on older Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        // Anchored just below the tapped view.
        mPopupWindow.showAsDropDown(fyView);

    }

}
