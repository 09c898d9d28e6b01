/*
 * Shows a map of enterprises filtered by cascading choices (category, product series, grade code,
 * company type, province) or by a typed keyword, and lets the user open a detail screen or hand a
 * chosen point to a navigation app. On view creation the map is configured and the filter options
 * are fetched. On every resume the login session is re-checked, and only a member grade of 5 or
 * more starts location and the point search. The query fields ps, pt, ct, p and k are shared
 * state: dropdowns built by showPopupWindow write them, clear() resets the ones below a choice,
 * and httpiSerch() sends them all and redraws the markers. The last result body and each marker's
 * index travel together to the detail activity, so marker indices must match the result list
 * order.
 */
package com.garsario.mainapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaiduMapDetailActivity;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.activity.MapAddActivity;
import com.garsario.mainapp.adapter.MapAdressAdapter;
import com.garsario.mainapp.adapter.MapCategoryAdapter;
import com.garsario.mainapp.adapter.MapCompayAdapter;
import com.garsario.mainapp.adapter.MapSerchAdapter;
import com.garsario.mainapp.adapter.MapSeriesAdapter;
import com.garsario.mainapp.adapter.MapTypeAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.EnroSbean;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.ManpInit;
import com.garsario.mainapp.entity.MapNoBean;
import com.garsario.mainapp.entity.MapSerchList;
import com.garsario.mainapp.index.fragment.BaseFragment;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.mine.MineFeedBackActivity;
import com.garsario.mainapp.tools.MapUtils;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduMapFragment extends BaseFragment {
    /**
     * Created in startLocaion, which runs only after the session check passes for grade 5 or more,
     * so it stays null until then; the iv_forme handler checks for null before restarting it.
     */
    public LocationClient mLocationClient;
    /**
     * A single listener instance that is registered on each client that startLocaion builds; it
     * writes latLng and latAdress and moves the camera.
     */
    public BDLocationListener myListener = new MyLocationListener();
    @BindView(R.id.bmapView)
    MapView bmapView;

    /**
     * Taken from bmapView in initView; every marker, the my-location layer and all camera moves go
     * through it, so initView must run before any search result or location fix arrives.
     */
    private BaiduMap mBaiduMap;
    /**
     * Last fix from onReceiveLocation, null until the first fix; detail intents add lat/lng only
     * when it is set, and all three navigation buttons refuse to hand off while it is null.
     */
    private LatLng latLng;
    /**
     * Address text from the last fix, empty until one arrives; passed as "adress" to the detail
     * screen and as the start label for browser navigation.
     */
    private String latAdress = "";
    /**
     * True until the first fix: that fix zooms to level 5 and runs a search, while later fixes
     * (after iv_forme restarts the client) zoom to level 13 without searching.
     */
    private boolean isFirstLoc = true;
    private String TAG = "BaiduMapFragment";

    @BindView(R.id.tv_category)
    TextView tvCategory;//系别
    @BindView(R.id.tv_series)
    TextView tvSeries;//产品
    @BindView(R.id.tv_type)
    TextView tvType;//牌号
    @BindView(R.id.tv_compay)
    TextView tvCompay;//类型
    @BindView(R.id.tv_adress)
    TextView tvAdress;//地区
    @BindView(R.id.ed_serch)
    EditText edSerch;

    @BindView(R.id.tv_jieguo)
    TextView tvJieguo;//筛选结果

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;//下半部分布局

    @BindView(R.id.ml)
    LinearLayout ml;

    @BindView(R.id.tv_check)
    TextView tvCheck;//查看

    @BindView(R.id.series)
    RelativeLayout series;//产品
    @BindView(R.id.type)
    RelativeLayout type;//牌号
    @BindView(R.id.compay)
    RelativeLayout compay;//类型
    @BindView(R.id.adress)
    RelativeLayout adress;//地区
    @BindView(R.id.categroy)
    RelativeLayout categroy;//系别


    //弹窗显示与否的判断
    private boolean iscategroy = false;
    /**
     * Together with iscategroy these five flags record which filter tab treats its dropdown as
     * open; a tab click toggles its own flag, and clear(2) to clear(6) set the other four to false
     * so at most one is true after a tab opens.
     */
    private boolean isseries = false;
    private boolean istype = false;
    private boolean iscompay = false;
    private boolean isadress = false;
    /**
     * Adapters are rebuilt on each showPopupWindow call; their public list fields are read by the
     * item click handlers to mark the selection and read the chosen codes.
     */
    private MapSeriesAdapter seriesAdapter;
    private MapTypeAdapter typeAdapter;
    private MapCompayAdapter compayAdapter;
    private MapSerchAdapter serchAdapter;
    private MapCategoryAdapter categoryAdapter;
    private MapAdressAdapter adressAdapter;

    @BindView(R.id.iv_correct)
    ImageView ivCorrect;
    @BindView(R.id.iv_serch)
    ImageView ivSerch;
    @BindView(R.id.iv_forme)
    ImageView ivForme;//我的位置

    @BindView(R.id.iv_addmap)
    ImageView ivAddmap;

    @BindView(R.id.iv_bottom)
    ImageView ivBottom;

    //无数据的时候默认为空
    private List<ManpInit.CategoryListBean.SeriesListBean> seriesListBeans;

    /**
     * Grade codes of the chosen product, set when a series item is picked; clear(2) nulls it when
     * the category tab opens, and a null value makes the grade tab ask the user to pick a product
     * first.
     */
    private List<ManpInit.CategoryListBean.SeriesListBean.TypeListBean> typeListBeans;

    //企业类型的遍历数据
    private List<MapNoBean> compaylist;
    /**
     * Filled from the same HashMap as mapTypes in httpinit, so index i of name and index i of
     * mapTypes form one key/value pair.
     */
    private List<String> name;//companyType的key
    private List<String> mapTypes;//companyType的value

    //初始化json数据
    private ManpInit infos;
    //搜索结果集
    private MapSerchList infoSerch;

    //省份数据
    private List<EnroSbean> adresslist;

    /**
     * The filter dropdown; showPopupWindow replaces it on each call, which is why every tab
     * handler dismisses the previous one before opening a new one.
     */
    private PopupWindow popupWindow;
    /**
     * Checked together with popupWindow and popupWindows by the back-key handler and
     * setUserVisibleHint, which close whichever is showing.
     */
    private PopupWindow mPopupWindow;
    private PopupWindow popupWindows;


    /**
     * companyType object from the init response, flattened by getMapForJson; its keys become the
     * ct codes and its values the labels shown in the type dropdown.
     */
    private HashMap<String, Object> ll;

    /**
     * Shared by the feedback, add-point and result-list click handlers, each of which overwrites
     * it before starting its activity.
     */
    private Intent intent;
    //登录用户信息
    private LoginUserInfo.DataBean userBaseInfo;

    //查询条件
    private String ps = "";//系列编号
    /**
     * ps, pt, ct, p, k and m are sent as the PointList.ashx parameters of the same names on every
     * search; an empty string leaves that field unfiltered, and clear() resets them to empty when
     * a higher-level choice changes.
     */
    private String pt = "";//牌号编号
    private String ct = "";//企业类型
    private String p = "";//地区
    private String k = "";//关键字查询
    /**
     * Filled with the user id on each search when user info exists; when non-empty, the search
     * result loop stores the user's own records in SharedPreferences.
     */
    private String m = "";//登陆会员编号
    /**
     * Sent unchanged as the rs parameter of every search; nothing here modifies it.
     */
    private String rs = "100";

    /**
     * Reused for each marker built in the search loop, so after a search they hold the options and
     * marker of the last result only.
     */
    OverlayOptions option = null;
    Marker marker = null;
    /**
     * Body of the last search that returned results; the detail activity receives it with a
     * position index, and an empty search leaves the previous body in place.
     */
    private String respons = "";
    /**
     * Last value passed to setUserVisibleHint.
     */
    private boolean aaa = false;
    /**
     * Binding handle returned by ButterKnife in onCreateView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The @BindView fields are bound here, before onViewCreated, because initView reads
        // bmapView and edSerch straight away.
        View rootView = inflater.inflate(R.layout.fragment_baidumap, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * Map setup comes first, then the filter-option request; the point search is not started here
     * but waits for the session check in onResume.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        httpinit();
    }

    /**
     * Decides what the user may see: with a stored refresh token it calls LoginManager.login(1,
     * ...), and on success a grade below 5 gets the blocking upgrade dialog while grade 5 or more
     * starts location and a search. Without a token, or on an unlisted failure code, the login
     * prompt appears. Runs on every resume and again after the phone permission is declined or its
     * dialog cancelled.
     */
    private void checkUserInfo() {
        //判断当前登录的状态
        userBaseInfo = Global.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(1, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String s) {
                    // Tests userBaseInfo as read at the top of checkUserInfo; it is not re-read
                    // after the login call succeeds.
                    if (userBaseInfo != null) {
                        Log.e(TAG, "onMarkerClick: 222");
                        int lv = userBaseInfo.getMemberGrade();
                        // Example: grade 4 gets showLvToLow and neither location nor search; grade
                        // 5 passes here but still gets the non-platinum notice in httpiSerch,
                        // which warns below 6.
                        if (lv < 5) {
                            Log.e(TAG, "onMarkerClick: 333");
                            showLvToLow();
                        } else {
                            //定位服务
                            startLocaion();
                            // Searches at once with the current filters; the first location fix in
                            // onReceiveLocation runs a second search after moving the camera.
                            httpiSerch();
                        }

                    } else {
                        Log.e(TAG, "onMarkerClick: 555");
                        Logins();
                    }
                }

                @Override
                public void onFailure(int code, String msg, String code_hits, String Responses) {
                    Log.e("token", "onFailure: >>>" + code);
                    // Code 110 re-verifies with the stored username and password and forwards
                    // code_hits and Responses; 111 and 999 only show the message, leaving the map
                    // without a search.
                    if (code == 110) {//重新验证登录
                        verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), code_hits, Responses);

                    } else if (code == 111) {
                        showToast(msg);
                    } else if (code == 999) {
                        showToast(msg);
                    } else {
                        Logins();
                    }
                }
            });

        } else {
            Logins();
        }
    }

    /**
     * Blocking upgrade prompt for grades below 5: it cannot be cancelled, its close button
     * finishes the host activity, and its other button starts the phone-call flow, so the map
     * stays unusable until the session check passes.
     */
    private void showLvToLow() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_lv, null);
        alertDialog.setView(view1);
        alertDialog.setCancelable(false);
        alertDialog.show();

        //消除蒙版
        alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        // These lookups come after show() because an AlertDialog installs its content view only
        // when first shown, so findViewById before that finds nothing.
        RelativeLayout closebt = alertDialog.findViewById(R.id.lv_close);
        ImageView respbt = alertDialog.findViewById(R.id.lv_iv);

        closebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Finishing the activity closes the whole map screen, not just the dialog.
                getActivity().finish();
            }
        });

        respbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                //打电话
                Callphone(getActivity());
            }
        });
    }

    /**
     * 申请电话权限
     *
     * @param activity
     */
    public void Callphone(final Activity activity) {
        //是否已同意过电话权限
        if (KVUtils.get().getBoolean("Call_phone")) {
            // The stored "Call_phone" flag skips the explanation dialog and goes straight to the
            // permission request; it is written only when permission is granted, so a denial
            // brings the explanation back next time.
            PermissionsUtil.requestPermission(activity, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {

                    // callThePhone uses ACTION_VIEW with a tel: URI, which opens the dialer with
                    // the number filled in rather than placing the call.
                    callThePhone("tel:400-000-0000");
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    // Re-running the session check re-gates the screen after a denial, so a user
                    // still below grade 5 sees the upgrade dialog again.
                    checkUserInfo();
                    Toast.makeText(getActivity(), "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                }
            }, new String[]{Manifest.permission.CALL_PHONE}, false, null);
        } else {

            // Shown before the first system permission prompt to explain why the permission is
            // wanted; agreeing leads to the system request below.
            XAlertDialog.Builder builder = new XAlertDialog.Builder(activity);
            builder.setMessage("即将申请电话权限，该权限用于跳转拨号界面，拨打我司客服电话。您是否同意？");
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    PermissionsUtil.requestPermission(activity, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {

                            dialog.dismiss();
                            // Recorded only on grant so later calls skip the explanation dialog.
                            KVUtils.get().putBoolean("Call_phone", true);

                            callThePhone("tel:400-000-0000");
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {

                            dialog.dismiss();

                            checkUserInfo();
                            Toast.makeText(getActivity(), "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                        }
                    }, new String[]{Manifest.permission.CALL_PHONE}, false, null);
                }
            });

            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // Cancelling also falls back to the session check, which re-shows the gate for
                    // a user still below the required grade.
                    checkUserInfo();

                }
            });
            builder.create().show();

        }

    }


    /**
     * Same blocking layout and close behaviour as showLvToLow, with a different layout resource
     * and lvCallphone behind the call button.
     */
    private void showBaijinLvToLow() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_baijin_lv, null);
        alertDialog.setView(view1);
        alertDialog.setCancelable(false);
        alertDialog.show();

        //消除蒙版
        alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        RelativeLayout closebt = alertDialog.findViewById(R.id.lv_close);
        ImageView respbt = alertDialog.findViewById(R.id.lv_iv);

        closebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                getActivity().finish();
            }
        });

        respbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                //打电话
                lvCallphone(getActivity());
            }
        });
    }


    /**
     * 定位的方法
     */
    private void startLocaion() {
        // Privacy consent is recorded before the client is built, and each call here creates a
        // fresh LocationClient.
        LocationClient.setAgreePrivacy(true);
        //定位服务的客户端
        try {
            mLocationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //声明LocationClient类实例并配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);
        locationOption.setCoorType("bd09ll");//设置返回值的坐标类型
        //可选，设置发起定位请求的时间间隔，单位毫秒，为1000时，1s来1次定位，若定位SDK不满足1s,则只会每秒发起定位请求
        //若不设置，则发起单次定位请求
        locationOption.setScanSpan(1000);

        // This option, with its 1000 ms interval, is replaced by initLocation's own option set
        // just after, so the later setLocOption with interval 0 is the one that applies.
        mLocationClient.setLocOption(locationOption);

        //设置定位信息
        initLocation();
        // The listener is registered before start() so the first fix is delivered; requestLocation
        // then asks for an immediate fix.
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        //开始定位
        mLocationClient.start();
        mLocationClient.requestLocation();

    }

    /**
     * 联网获取地图头部的省级列表，产品系列
     */
    private void httpinit() {
        // Fetches the filter options with no Authorization header; tag(this) groups the request
        // under this fragment so OkGo can cancel it by tag.
        OkGo.<String>get("https://map.mapsite.example/api/app/mapinit.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String respons = response.body();
                        Log.e(TAG, "onSuccess: " + respons);
                        try {
                            JSONObject js = new JSONObject(response.body());
                            String erroCode = js.optString("errorCode");
                            // Any other errorCode leaves infos null, so the category tab keeps
                            // showing its "data is initializing" toast.
                            if (erroCode.equals("0")) {
                                infos = ManpInit.fromJson(respons);
                                //企业类型的数据
                                compaylist = new ArrayList<>();
                                name = new ArrayList<>();
                                mapTypes = new ArrayList<>();
                                adresslist = new ArrayList<>();
                                // optString returns the companyType object as JSON text, which
                                // getMapForJson parses back into a map.
                                if (js.optString("companyType") != null) {

                                    ll = getMapForJson(js.optString("companyType"));

                                    // Keys and values come from one HashMap with no change between
                                    // the two loops, so both loops see the entries in the same
                                    // order and the two lists stay aligned index by index.
                                    for (String k : ll.keySet()) {
                                        name.add(k);
                                    }
                                    for (Object v : ll.values()) {
                                        mapTypes.add((String) v);
                                        // True only on the last value, when both lists hold every
                                        // entry, so the pairs are added once. Example: 3 entries
                                        // give sizes 1, 2 and 3 across the loop, and only at 3 are
                                        // the 3 MapNoBeans added.
                                        if (name.size() == ll.size() && mapTypes.size() == ll.size()) {
                                            for (int i = 0; i < ll.size(); i++) {
                                                // The key is later read back with getName() and sent
                                                // as ct; the value is read with getType() and shown
                                                // as the tab label.
                                                compaylist.add(new MapNoBean(false, name.get(i), mapTypes.get(i)));
                                            }
                                        }
                                    }

                                    //地区遍历
                                    for (int i = 0; i < infos.getProvince().size(); i++) {
                                        adresslist.add(new EnroSbean(false, infos.getProvince().get(i)));
                                    }

                                }

                            }
                        } catch (JSONException e) {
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


    /**
     * 把json对象转换成HashMap，解析失败时返回null
     */
    public HashMap<String, Object> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            HashMap<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据筛选条件请求企业列表
     */
    private void httpiSerch() {
        // User info is re-read on every search; when it is null, m keeps whatever value it had
        // before.
        userBaseInfo = Global.getInstance().getUserInfo();
        //判断当前登陆的用户
        if (userBaseInfo != null) {
            m = userBaseInfo.getUserId() + "";//登陆的用户id号
        }


        // All filters go out on every call, empty or not, with a bearer token built from the
        // stored user_token through toUtf8.
        OkGo.<String>get("https://map.mapsite.example/api/app/PointList.ashx")
                .tag(this)
                .params("ps", ps)
                .params("pt", pt)
                .params("ct", ct)
                .params("p", p)
                .params("k", k)
                .params("m", m)
                .params("rs", rs)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String ss = response.body();
                        Log.e(TAG, "地图: " + ss);
                        JSONObject jsobj = null;
                        try {
                            jsobj = new JSONObject(response.body());
                            // On any other errorCode nothing on screen changes, so the previous
                            // markers and count stay visible.
                            if (jsobj.optString("errorCode").equals("0")) {

                                infoSerch = MapSerchList.fromJson(ss);
                                //判断是否有数据列表
                                if (infoSerch.getResult().size() > 0) {
                                    if (userBaseInfo != null) {

                                        //判断用户的等级是否小于白金
                                        if (userBaseInfo.getMemberGrade() < 6) {
                                            showToast("对不起，您不是白金正式会员。最多只能浏览5家企业信息");
                                        }
                                    }

                                    // Saved only for non-empty results, as the body the detail
                                    // activity parses.
                                    respons = response.body();
                                    rlBottom.setVisibility(View.VISIBLE);
                                    tvJieguo.setText("共" + infoSerch.getRecordCount() + "个筛选结果");

                                    //地图上添加标注
                                    //清除图层
                                    mBaiduMap.clear();

                                    // One icon descriptor is built per search and shared by every
                                    // marker in it.
                                    BitmapDescriptor bd = BitmapDescriptorFactory
                                            .fromResource(R.drawable.map_btn_qy);

                                    for (int i = 0; i < infoSerch.getResult().size(); i++) {
                                        Bundle bundle = new Bundle();
                                        // Each marker stores its index in the result list under
                                        // "title"; onMarkerClick reads it back and sends it as
                                        // "position" together with respons. Clearing the map first
                                        // keeps every marker's index matching the current list.
                                        bundle.putInt("title", i);

                                        // Coordinates arrive as strings and are parsed to doubles,
                                        // latitude first and longitude second.
                                        LatLng latLng = new LatLng(Double.parseDouble(infoSerch.getResult().get(i).getLat()), Double.parseDouble(infoSerch.getResult().get(i).getLng()));


                                        if (bd != null) {
                                            option = new MarkerOptions()
                                                    .extraInfo(bundle)//bundle添加所标记的状态标识
                                                    .position(latLng)
                                                    .icon(bd)
                                                    .perspective(false)//关闭近大远小效果
                                                    .zIndex(0)
                                                    .draggable(false);

                                            marker = (Marker) mBaiduMap.addOverlay(option);
                                        }
                                    }
                                    // Only the zoom is set, so the camera keeps its current centre
                                    // and zooms out to level 5 to show results across a wide area.
                                    MapStatus.Builder builder = new MapStatus.Builder();
                                    builder.zoom(5.0f);//地图的缩放等级
                                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


                                    // The owned-record scan needs a member id, so it is skipped
                                    // when no user info has ever been read.
                                    if (m != null && !m.equals("")) {
                                        for (int i = 0; i < infoSerch.getResult().size(); i++) {

                                            // Each record flagged as owned overwrites the same
                                            // keys, so if several are owned, the values of the
                                            // last one in the list remain stored.
                                            if (infoSerch.getResult().get(i).isIsOwned()) {
                                                //把用户登陆的企业相关信息存储到SharePreferences
                                                SharedPreferencesUtil.putString(getActivity(), "locationId", infoSerch.getResult().get(i).getPointerId() + "");
                                                SharedPreferencesUtil.putString(getActivity(), "CompanyName", infoSerch.getResult().get(i).getListTitle() + "");
                                                SharedPreferencesUtil.putString(getActivity(), "mainProduct", infoSerch.getResult().get(i).getMainproduct() + "");
                                                SharedPreferencesUtil.putString(getActivity(), "productName", infoSerch.getResult().get(i).getProduct() + "");
                                                SharedPreferencesUtil.putString(getActivity(), "CompanyName", infoSerch.getResult().get(i).getListTitle() + "");
                                                SharedPreferencesUtil.putString(getActivity(), "Address", infoSerch.getResult().get(i).getAddress() + "");
                                                SharedPreferencesUtil.putString(getActivity(), "Contact", infoSerch.getResult().get(i).getContact() + "");
                                                SharedPreferencesUtil.putString(getActivity(), "phone", infoSerch.getResult().get(i).getMobilePhone() + "");
                                                // The stored memberId is the user id sent as m in
                                                // this search.
                                                SharedPreferencesUtil.putString(getActivity(), "memberId", m);
                                            }


                                        }

                                    }

                                } else {
                                    Toast.makeText(getActivity(), "您所查询的内容暂无数据！", Toast.LENGTH_SHORT).show();
                                    mBaiduMap.clear();
                                    rlBottom.setVisibility(View.GONE);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors are only logged; the map keeps its previous markers.
                        Log.e(TAG, "onError: " + response.message());

                    }
                });


    }


    /**
     * 初始化地图和搜索框
     */

    private void initView(View view) {

        //获取百度地图对象
        mBaiduMap = bmapView.getMap();
        // The map type is set to normal, the my-location layer is enabled, zoom buttons are
        // hidden, and the gesture settings below limit the map to pinch zoom and single-finger
        // drag.
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //缩放控件
        bmapView.showZoomControls(false);

        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);//关闭俯视及倾斜地图操作
        uiSettings.setCompassEnabled(false);//关闭指南针
        uiSettings.setRotateGesturesEnabled(false);//关闭旋转手势
        uiSettings.setZoomGesturesEnabled(true);//支持双指放大地图
        uiSettings.setScrollGesturesEnabled(true);//支持单指拖动地图

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Markers are added only in httpiSerch, each with the extraInfo bundle this handler
        // depends on.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Index into infoSerch's result list as stored when the marker was built; the
                // detail activity uses it to pick the record out of the response body.
                int position = marker.getExtraInfo().getInt("title");

                //跳转详情试图
                Intent intent = new Intent(getActivity(), BaiduMapDetailActivity.class);
                intent.putExtra("position", position);
                // latLng is only assigned in onReceiveLocation; before a location fix the detail
                // opens without it.
                if (latLng != null) {
                    intent.putExtra("lat", latLng.latitude);
                    intent.putExtra("lng", latLng.longitude);
                }
                // Empty or the last fix's address; sent together with the optional own
                // coordinates.
                intent.putExtra("adress", latAdress);
                intent.putExtra("response", respons);
                startActivity(intent);


                // Returning true marks the click as handled by this listener.
                return true;
            }
        });


        edSerch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The search icon shows only while the box is empty and hides once text is typed;
                // clearing the text after a filter choice brings it back.
                if (charSequence.length() < 1) {
                    ivSerch.setVisibility(View.VISIBLE);
                } else {
                    ivSerch.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //点击事件
        edSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; returning false for an
                // empty box or any other action leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (edSerch.getText().toString().length() < 1) {
                        Toast.makeText(getActivity(), "请输入需要搜索的内容", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    hideKeyboard(edSerch);

                    //点击的时候清空相关条件
                    clear(11);
                    k = edSerch.getText().toString();
                    httpiSerch();

                    return true;
                }

                return false;
            }

        });

        //点击搜索框的时候收起popwindow相关的列表
        edSerch.setOnClickListener(new View.OnClickListener() {
            // Tapping the box closes any open dropdown so the keyboard and a list do not overlap.
            @Override
            public void onClick(View view) {
                if (popupWindows != null) {
                    popupWindows.dismiss();//存在的话先手动隐藏
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();//存在的话先手动隐藏
                }
            }
        });


    }

    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * 定位设置
     */
    private void initLocation() {
        // Replaces the option set in startLocaion: high accuracy mode, BD09LL coordinates, address
        // and location description enabled so that getAddrStr has text for latAdress.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy
        );//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        // An interval of 0 requests a single fix rather than periodic updates.
        int span = 0;
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系

        option.setScanSpan(span);//可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置非0，需设置1000ms以上才有用
        option.setIsNeedAddress(true);//可选，设置是否使用地址信息，默认为false
        option.setOpenGps(true);//可选，设置是否使用gps，默认使用
        option.setLocationNotify(false);//可选，设置是否当gps有效时按照1S/1次频率输出GPS结果，默认为false
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要位置语义化结果，可以在BDLocation,getLocationDescribe里得到，结果类似于“在北京天安门附近”，默认为false
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果，可以在BDLocation.getPoila()中得到
        option.setIgnoreKillProcess(false);//可选，默认false定位SDK内部是一个service,并放到了独立进程..
        option.setOpenGps(true);//可选，设置是否开启Gps定位
        option.SetIgnoreCacheException(false);//可选，设置是否忽略缓存异常
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤gps仿真结果，默认需要，即默认为false
        mLocationClient.setLocOption(option);

    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {

        /**
         * Each fix updates the my-location layer, stores the coordinates and address used by
         * detail and navigation, moves the camera, and then stops the client.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {

            // Read later by marker and list clicks and by all three navigation buttons.
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            latAdress = location.getAddrStr();
            Log.e(TAG, "onReceiveLocation: " + location.getAddrStr());

            //根据BDLocation定位参数设置我的位置
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    //此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            mBaiduMap.setMyLocationData(locationData);

            mBaiduMap.setMyLocationEnabled(true);


            // Example: the first fix centres the map on the user at zoom 5 and searches; a fix
            // after tapping iv_forme centres at zoom 13 with no search.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(5.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                //当前地图范围内的所有企业信息
                httpiSerch();
            } else {
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(13.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // Stopping after each fix gives exactly one fix per start, which is why iv_forme calls
            // start() again to relocate.
            mLocationClient.stop();
        }
    }


    /**
     * Delegates to the base class login with the host activity; used when tv_check is tapped
     * without user info.
     */
    public void login() {
        login(getActivity());
    }

    /**
     * Login prompt that cannot be cancelled: closing it finishes the host activity, and the login
     * icon opens LoginActivity, after which onResume re-runs the session check.
     */
    public void Logins() {
        //未登录时弹出登录框
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_login, null);
        alertDialog.setView(view1);
        alertDialog.setCancelable(false);
        alertDialog.show();

        //消除蒙版
        alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        TextView closebt = alertDialog.findViewById(R.id.tv_cancel);
        ImageView respbt = alertDialog.findViewById(R.id.login_iv);

        closebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                getActivity().finish();

            }
        });

        respbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

                Intent intent = new Intent(getActivity(), LoginActivity.class);

                startActivity(intent);

            }
        });

    }

    /**
     * Delegates to the base class upMapLv with the host activity.
     */
    public void upData() {
        upMapLv(getActivity());
    }

    /**
     * 电话拨打
     *
     * @param phone
     */
    public void callThePhone(String phone) {
        //跳转到拨号界面，同时传递电话号码
        Intent dialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(phone));
        // ACTION_VIEW with a tel: URI opens the dialer with the number; no call is placed from
        // here.
        startActivity(dialIntent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each filter tab checks that its data is loaded, then the first tap opens its dropdown, marks
     * the tab with colour t_14 and the close icon and calls clear() with that tab's code; a tap
     * while its flag is set restores colour t_13 and the list icon and dismisses the dropdown.
     */
    @OnClick({R.id.tv_check, R.id.iv_forme, R.id.iv_correct, R.id.series, R.id.type, R.id.compay, R.id.adress, R.id.categroy, R.id.iv_addmap})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.categroy:
                //弹窗展示所有系别
                if (infos != null) {
                    // Example: flag false, tap opens the dropdown and clear(2) sets the other four
                    // flags false and nulls typeListBeans; tap again with the flag true and it
                    // closes.
                    if (!iscategroy) {
                        iscategroy = true;
                        if (popupWindow != null) {
                            popupWindow.dismiss();//存在的话先手动隐藏
                        }
                        //展示分类列表
                        showPopupWindow(ml, 0);
                        tvCategory.setTextColor(getResources().getColor(R.color.t_14));
                        tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_close), null);
                        clear(2);
                    } else {
                        iscategroy = false;

                        tvCategory.setTextColor(getResources().getColor(R.color.t_13));
                        tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
                        // The flag becomes true only after showPopupWindow has created
                        // popupWindow, so it exists on this path.
                        popupWindow.dismiss();

                    }
                } else {
                    Toast.makeText(getActivity(), "请稍后再试，数据正在初始化！", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.tv_check:
                // Viewing the list needs user info and a finished search; a completed search with
                // no results gets a toast instead of the list.
                if (userBaseInfo != null) {
                    if (infoSerch != null) {
                        if (infoSerch.getResult().size() > 0) {
                            showBottomWindow();
                        } else {
                            Toast.makeText(getActivity(), "暂无可查看的企业", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), "请等待搜索完成", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    login();
                }


                break;

            case R.id.series:
                //展开产品
                if (seriesListBeans != null) {
                    if (seriesListBeans.size() > 0) {

                        if (!isseries) {
                            isseries = true;
                            if (popupWindow != null) {
                                popupWindow.dismiss();//存在的话先手动隐藏
                            }
                            //展示分类列表
                            showPopupWindow(ml, 1);
                            tvSeries.setTextColor(getResources().getColor(R.color.t_14));
                            tvSeries.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_close), null);
                            clear(3);
                        } else {
                            isseries = false;

                            tvSeries.setTextColor(getResources().getColor(R.color.t_13));
                            tvSeries.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
                            popupWindow.dismiss();
                        }
                    } else {
                        Toast.makeText(getActivity(), "暂无可选产品！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "请先选择系别！", Toast.LENGTH_SHORT).show();
                }


                break;

            case R.id.type:
                //展开牌号
                if (typeListBeans != null) {
                    if (typeListBeans.size() > 0) {

                        if (!istype) {
                            istype = true;

                            if (popupWindow != null) {
                                popupWindow.dismiss();//存在的话先手动隐藏
                            }
                            //展示分类列表
                            showPopupWindow(ml, 2);
                            tvType.setTextColor(getResources().getColor(R.color.t_14));
                            tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_close), null);
                            clear(4);
                        } else {
                            istype = false;

                            tvType.setTextColor(getResources().getColor(R.color.t_13));
                            tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
                            popupWindow.dismiss();
                        }
                    } else {
                        Toast.makeText(getActivity(), "暂无可选牌号！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "请先选择产品！", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.compay:
                //展开企业类型
                if (compaylist != null) {
                    if (compaylist.size() > 0) {

                        if (!iscompay) {
                            iscompay = true;
                            if (popupWindow != null) {
                                popupWindow.dismiss();//存在的话先手动隐藏
                            }
                            //展示分类列表
                            showPopupWindow(ml, 3);
                            tvCompay.setTextColor(getResources().getColor(R.color.t_14));
                            tvCompay.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_close), null);
                            clear(5);
                        } else {
                            iscompay = false;

                            tvCompay.setTextColor(getResources().getColor(R.color.t_13));
                            tvCompay.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
                            popupWindow.dismiss();
                        }
                    } else {
                        Toast.makeText(getActivity(), "暂无类型！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "请等稍后再试！", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.adress:

                //展开地区列表
                if (adresslist != null) {
                    if (adresslist.size() > 0) {
                        if (!isadress) {
                            isadress = true;

                            if (popupWindow != null) {
                                popupWindow.dismiss();//存在的话先手动隐藏
                            }
                            //展示分类列表
                            showPopupWindow(ml, 4);
                            tvAdress.setTextColor(getResources().getColor(R.color.t_14));
                            tvAdress.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_close), null);
                            clear(6);
                        } else {
                            isadress = false;
                            tvAdress.setTextColor(getResources().getColor(R.color.t_13));
                            tvAdress.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
                            popupWindow.dismiss();
                        }

                    } else {
                        Toast.makeText(getActivity(), "暂无类型！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "请等稍后再试！", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.iv_correct:
                intent = new Intent(getActivity(), MineFeedBackActivity.class);
                // The feedback screen reads its title from this extra.
                intent.putExtra("title", "内容纠错");
                startActivity(intent);
                break;

            case R.id.iv_forme:
                //重新定位
                if (mLocationClient != null) {
                    // Restarting the stopped client yields one new fix; since isFirstLoc is
                    // already false, the listener only recentres at zoom 13.
                    mLocationClient.start();
                }
                break;

            case R.id.iv_addmap:
                //跳转添加
                intent = new Intent(getActivity(), MapAddActivity.class);
                startActivity(intent);

                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // MapView lifecycle calls must mirror the fragment's, paired with onPause and onDestroy
        // below.
        bmapView.onResume();
        //判断当前登录的状态
        checkUserInfo();

        // The root view must hold focus for its key listener to receive the back key.
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On back key release, one showing popup is closed per press, checked in the order
                // popupWindows, popupWindow, mPopupWindow; returning false when none is showing
                // leaves back to the activity.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindows != null && popupWindows.isShowing()) {
                        rlBottom.setVisibility(View.VISIBLE);
                        popupWindows.dismiss();
                        return true;
                    }
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses map rendering to match the fragment lifecycle.
        bmapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Clears markers, turns off the location layer and releases the MapView.
        super.onDestroy();
        mBaiduMap.clear();
        mBaiduMap.setMyLocationEnabled(false);
        bmapView.onDestroy();

    }


    /**
     * 弹出筛选列表
     *
     * @param view 弹窗的锚点控件
     * @param type 0系别 1产品 2牌号 3类型 4地区
     */
    public void showPopupWindow(View view, int type) {
        // 加载布局
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.previous_popwind, null);

        // The same layout is used for all five filter lists; only the adapter and click handler
        // change with type.
        RecyclerView rcTime = v.findViewById(R.id.rc_time);

        View vs = v.findViewById(R.id.view2);
        vs.setVisibility(View.VISIBLE);


        // 600 pixels high and full width; the focusable argument here is overridden to false just
        // before showing.
        popupWindow = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, 600, true);
        popupWindow.setTouchable(true);

        rcTime.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The category adapter is built and filled from infos on every call, whatever the type,
        // and attached only when type is 0.
        categoryAdapter = new MapCategoryAdapter(getActivity());
        categoryAdapter.addAll(infos.getCategoryList());

        // Example: type 0 lists categories, 1 lists seriesListBeans, 2 typeListBeans, 3 compaylist
        // and 4 adresslist, matching the tab codes in onViewClicked.
        if (type == 0) {
            rcTime.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(new MapCategoryAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    //只保留当前选中项
                    for (int i = 0; i < categoryAdapter.list.size(); i++) {
                        categoryAdapter.list.get(i).setCategory(false);
                    }

                    categoryAdapter.list.get(position).setCategory(true);
                    categoryAdapter.notifyDataSetChanged();

                    tvCategory.setText(categoryAdapter.list.get(position).getCategoryName());

                    //获取当前类型下面的系列
                    seriesListBeans = categoryAdapter.list.get(position).getSeriesList();

                    //清空原有的筛选条件
                    clear(1);

                    tvCategory.setTextColor(getResources().getColor(R.color.t_13));
                    tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
                    if (popupWindows != null) {
                        popupWindows.dismiss();
                    }
                    Toast.makeText(getActivity(), "请继续选择当前系别下的产品才能进行筛选", Toast.LENGTH_SHORT).show();
                    // Setting empty text fires the TextWatcher, which shows the search icon again.
                    edSerch.setText("");
                    k = "";

                    popupWindow.dismiss();

                }
            });

        } else if (type == 1) {
            seriesAdapter = new MapSeriesAdapter(getActivity());
            seriesAdapter.addAll(seriesListBeans);
            rcTime.setAdapter(seriesAdapter);
            seriesAdapter.setOnItemClickListener(new MapSeriesAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    //只保留当前选中项
                    for (int i = 0; i < seriesAdapter.list.size(); i++) {
                        seriesAdapter.list.get(i).setSeries(false);
                    }

                    seriesAdapter.list.get(position).setSeries(true);
                    seriesAdapter.notifyDataSetChanged();

                    tvSeries.setText(seriesAdapter.list.get(position).getSeriesName());

                    typeListBeans = seriesAdapter.list.get(position).getTypeList();//当前系列的牌号


                    //达到要求条件的进行请求匹配
                    ps = seriesAdapter.list.get(position).getSeriesCode();//系列名称的编号

                    k = "";
                    httpiSerch();

                    tvSeries.setTextColor(getResources().getColor(R.color.t_13));
                    tvSeries.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);

                    clear(7);

                    if (popupWindows != null) {
                        popupWindows.dismiss();
                    }

                    //清空关键字
                    edSerch.setText("");
                    k = "";
                    popupWindow.dismiss();
                }
            });
        } else if (type == 2) {
            typeAdapter = new MapTypeAdapter(getActivity());
            typeAdapter.addAll(typeListBeans);
            rcTime.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new MapTypeAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    //只保留当前选中项
                    for (int i = 0; i < typeAdapter.list.size(); i++) {
                        typeAdapter.list.get(i).setType(false);
                    }

                    typeAdapter.list.get(position).setType(true);
                    typeAdapter.notifyDataSetChanged();

                    tvType.setText(typeAdapter.list.get(position).getTypeName());

                    //达到要求条件的进行请求匹配
                    pt = typeAdapter.list.get(position).getTypeCode();//牌号的编号

                    k = "";
                    httpiSerch();


                    tvType.setTextColor(getResources().getColor(R.color.t_13));
                    tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);

                    clear(8);
                    if (popupWindows != null) {
                        popupWindows.dismiss();
                    }

                    //清空关键字
                    edSerch.setText("");
                    k = "";
                    popupWindow.dismiss();
                }
            });


        } else if (type == 3) {
            compayAdapter = new MapCompayAdapter(getActivity());
            compayAdapter.addAll(compaylist);
            rcTime.setAdapter(compayAdapter);
            compayAdapter.setOnItemClickListener(new MapCompayAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    //只保留当前选中项
                    for (int i = 0; i < compayAdapter.list.size(); i++) {
                        compayAdapter.list.get(i).setSelect(false);
                    }

                    compayAdapter.list.get(position).setSelect(true);
                    compayAdapter.notifyDataSetChanged();

                    tvCompay.setText(compayAdapter.list.get(position).getType());

                    //达到要求条件的进行请求匹配
                    ct = compayAdapter.list.get(position).getName();//企业类型

                    k = "";
                    httpiSerch();

                    clear(9);

                    tvCompay.setTextColor(getResources().getColor(R.color.t_13));
                    tvCompay.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
                    if (popupWindows != null) {
                        popupWindows.dismiss();
                    }

                    //清空关键字
                    edSerch.setText("");
                    k = "";
                    popupWindow.dismiss();
                }
            });

        } else if (type == 4) {
            adressAdapter = new MapAdressAdapter(getActivity());
            adressAdapter.addAll(adresslist);
            rcTime.setAdapter(adressAdapter);
            adressAdapter.setOnItemClickListener(new MapAdressAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    //只保留当前选中项
                    for (int i = 0; i < adressAdapter.list.size(); i++) {
                        adressAdapter.list.get(i).setSelect(false);
                    }

                    adressAdapter.list.get(position).setSelect(true);
                    adressAdapter.notifyDataSetChanged();

                    tvAdress.setText(adressAdapter.list.get(position).getName());
                    //达到要求条件的进行请求匹配
                    p = adressAdapter.list.get(position).getName();//地区名称

                    k = "";
                    httpiSerch();

                    tvAdress.setTextColor(getResources().getColor(R.color.t_13));
                    tvAdress.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);

                    clear(10);
                    if (popupWindows != null) {
                        popupWindows.dismiss();
                    }

                    //清空关键字
                    edSerch.setText("");
                    k = "";
                    popupWindow.dismiss();
                }
            });
        }

        // Set just before showing, so the dropdown does not take input focus from the fragment.
        popupWindow.setFocusable(false);

        // 设置背景后点击外部可消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Drops the list below the filter bar ml.
        popupWindow.showAsDropDown(view);
    }

    /**
     * 地图上查看展开企业列表
     */
    private void showBottomWindow() {
        // Shows the current results as a list in a bottom dialog; more than one record gives half
        // the screen height, otherwise the dialog wraps its content at full width.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.Dialog_FS).create();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.previous_popwind, null);

        alertDialog.setView(view);

        //获取Window对象，这样的设置才可以铺满全屏
        if (infoSerch.getRecordCount() > 1) {
            if (!getActivity().isFinishing()) {
                Window window = alertDialog.getWindow();
                //设置窗口显示位置
                WindowManager.LayoutParams wl = window.getAttributes();
                alertDialog.getWindow().setGravity(Gravity.BOTTOM);//居于底部
                wl.x = 0;
                wl.y = 0;
                //设置窗口生效
                window.setAttributes(wl);

                alertDialog.show();

                //设置指定的高度为屏幕的一半
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = window.getAttributes();
                // Example: a 1920-pixel display gives a 960-pixel-high dialog; the height is
                // applied after show() so the window already exists.
                lp.height = (int) (display.getHeight() * 0.5);
                window.setAttributes(lp);

                //去掉window格式和大小
                window.setBackgroundDrawableResource(android.R.color.transparent);

            }
        } else {
            //单栏
            if (!getActivity().isFinishing()) {
                //这样可以让宽填充满
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                alertDialog.getWindow().setGravity(Gravity.BOTTOM);
                alertDialog.show();

            }

        }
        // Looked up after show(), when the dialog's content has been installed.
        RecyclerView rcTime = alertDialog.findViewById(R.id.rc_time);

        rcTime.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter uses infoSerch's result list in the same order as the markers, so a row
        // position is the same index that onMarkerClick passes.
        serchAdapter = new MapSerchAdapter(getActivity(), infoSerch.getResult());

        rcTime.setAdapter(serchAdapter);
        serchAdapter.setOnItemClickListener(new MapSerchAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                //跳转详情试图
                intent = new Intent(getActivity(), BaiduMapDetailActivity.class);
                intent.putExtra("position", position);
                if (latLng != null) {
                    intent.putExtra("lat", latLng.latitude);
                    intent.putExtra("lng", latLng.longitude);
                }
                intent.putExtra("adress", latAdress);
                intent.putExtra("response", respons);
                startActivity(intent);

                //关闭弹窗
                alertDialog.dismiss();
            }
        });

        // The row's navigation control opens the navigation chooser for that record's coordinates
        // and address.
        serchAdapter.setOnViewClickListener(new MapSerchAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position) {
                //选择导航方式
                LatLng Pos = new LatLng(Double.parseDouble(serchAdapter.list.get(position).getLat()), Double.parseDouble(serchAdapter.list.get(position).getLng()));

                String adress = serchAdapter.list.get(position).getAddress();
                showcomme(Pos, adress);
            }
        });
    }


    /**
     * 重置数据
     *
     * @param type 1-11对应各筛选项的选择、展开和搜索框搜索
     */
    private void clear(int type) {
        // Codes 1 and 7 to 10 follow a choice and reset every filter below it; 2 to 6 follow
        // opening a tab and mark only that tab open while resetting the others' colours and icons;
        // 11 precedes a keyword search and resets every filter and label but not k.
        if (type == 1) {//选择系别

            tvSeries.setText("产品");
            tvType.setText("牌号");
            tvCompay.setText("类型");
            tvAdress.setText("地区");

            ps = "";
            pt = "";
            ct = "";
            p = "";
            k = "";
        } else if (type == 2) {//展开系别
            iscategroy = true;
            iscompay = false;
            isadress = false;
            isseries = false;
            istype = false;

            tvSeries.setTextColor(getResources().getColor(R.color.t_13));
            tvSeries.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvType.setTextColor(getResources().getColor(R.color.t_13));
            tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvCompay.setTextColor(getResources().getColor(R.color.t_13));
            tvCompay.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvAdress.setTextColor(getResources().getColor(R.color.t_13));
            tvAdress.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);

            // Dropping the grade list makes the grade tab ask for a product again until a new
            // product is picked.
            if (typeListBeans != null) {
                typeListBeans = null;
            }

        } else if (type == 3) {//展开产品
            iscategroy = false;
            iscompay = false;
            isadress = false;
            isseries = true;
            istype = false;
            tvCategory.setTextColor(getResources().getColor(R.color.t_13));
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvType.setTextColor(getResources().getColor(R.color.t_13));
            tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvCompay.setTextColor(getResources().getColor(R.color.t_13));
            tvCompay.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvAdress.setTextColor(getResources().getColor(R.color.t_13));
            tvAdress.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);

        } else if (type == 4) {//展开牌号

            iscategroy = false;
            iscompay = false;
            isadress = false;
            isseries = false;
            istype = true;
            tvSeries.setTextColor(getResources().getColor(R.color.t_13));
            tvSeries.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvCategory.setTextColor(getResources().getColor(R.color.t_13));
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvCompay.setTextColor(getResources().getColor(R.color.t_13));
            tvCompay.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvAdress.setTextColor(getResources().getColor(R.color.t_13));
            tvAdress.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);


        } else if (type == 5) {//展开类型

            iscategroy = false;
            iscompay = true;
            isadress = false;
            isseries = false;
            istype = false;
            tvSeries.setTextColor(getResources().getColor(R.color.t_13));
            tvSeries.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvType.setTextColor(getResources().getColor(R.color.t_13));
            tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvCategory.setTextColor(getResources().getColor(R.color.t_13));
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvAdress.setTextColor(getResources().getColor(R.color.t_13));
            tvAdress.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);

        } else if (type == 6) {//展开地区

            iscategroy = false;
            iscompay = false;
            isadress = true;
            isseries = false;
            istype = false;
            tvSeries.setTextColor(getResources().getColor(R.color.t_13));
            tvSeries.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvType.setTextColor(getResources().getColor(R.color.t_13));
            tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvCategory.setTextColor(getResources().getColor(R.color.t_13));
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);
            tvCompay.setTextColor(getResources().getColor(R.color.t_13));
            tvCompay.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.map_btn_list), null);

        } else if (type == 7) {//选择产品

            // Picking a product keeps ps and clears what lies below it. Example: pt, ct, p and k
            // all become empty while the new ps stays.
            tvType.setText("牌号");
            tvCompay.setText("类型");
            tvAdress.setText("地区");

            pt = "";
            ct = "";
            p = "";
            k = "";


        } else if (type == 8) {//选择牌号

            tvCompay.setText("类型");
            tvAdress.setText("地区");

            ct = "";
            p = "";
            k = "";


        } else if (type == 9) {//选择类型

            tvAdress.setText("地区");

            p = "";
            k = "";


        } else if (type == 10) {//选择地区

            // Area is last in the chain, so only the keyword is cleared.
            k = "";
        } else if (type == 11) {//搜索框搜索时清空其他条件

            // Only labels and query fields are reset; seriesListBeans and typeListBeans keep their
            // lists, so the product and grade tabs still open with the earlier choices.
            tvCategory.setText("系别");
            tvSeries.setText("产品");
            tvType.setText("牌号");
            tvCompay.setText("类型");
            tvAdress.setText("地区");

            ps = "";
            pt = "";
            ct = "";
            p = "";
        }
    }

    /**
     * 选中企业--选择导航方式
     *
     * @param pos     企业坐标
     * @param address 企业地址
     */
    private void showcomme(LatLng pos, String address) {
        // Bottom sheet with three navigation hand-offs and a cancel button; pos and address
        // describe the chosen enterprise.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.Dialog_FS1).create();
        View v1 = LayoutInflater.from(getActivity()).inflate(R.layout.pop_camera, null);

        alertDialog.setView(v1);

        Window window = alertDialog.getWindow();
        //设置窗口显示位置
        WindowManager.LayoutParams wl = window.getAttributes();
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);//居于底部
        wl.x = 0;
        wl.y = 0;
        //设置窗口生效
        window.setAttributes(wl);
        // The dialog is shown only while the activity is still running.
        if (!getActivity().isFinishing()) {
            alertDialog.show();
        }
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());


        // Lookups follow show(), which installs the dialog's content.
        Button bt_gaode = (Button) alertDialog.findViewById(R.id.btn_pop_gaode);
        Button bt_btn_baidu = alertDialog.findViewById(R.id.btn_pop_baidu);
        Button bt_wang = (Button) alertDialog.findViewById(R.id.btn_pop_wangye);
        Button bt_cancel = (Button) alertDialog.findViewById(R.id.btn_pop_cancel);

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        //跳转到高德地图
        bt_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtils.haveGaodeMap(getActivity())) {
                    // Each hand-off first needs a location fix, even though only the browser route
                    // uses the user's own position.
                    if (latLng != null) {
                        // The enterprise point is converted from BD09LL by getBd_Gd before this
                        // hand-off, while the Baidu button passes pos unchanged.
                        MapUtils.openGaodeMap(getActivity(), getBd_Gd(pos), address);
                        alertDialog.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "请稍后再试！", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getActivity(), "未安装高德地图，请安装后再试！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //跳转到百度地图
        bt_btn_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtils.haveBaiduMap(getActivity())) {
                    if (latLng != null) {
                        MapUtils.openBaiduMap(getActivity(), pos, address);
                        alertDialog.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "未安装百度地图，请安装后再试！", Toast.LENGTH_SHORT).show();
                }

            }
        });

        //浏览器地图
        bt_wang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (latLng != null) {
                    // Browser navigation receives both ends: the user's fix and address as the
                    // start, and the enterprise point and address as the destination.
                    MapUtils.openBrosserNaviMap(getActivity(), latLng, latAdress, pos, address);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "请稍后再试！", Toast.LENGTH_SHORT).show();
                }

            }

        });

    }

    /**
     * 百度坐标系转换高德坐标系
     *
     * @param latLng 百度坐标
     * @return 转换后的坐标
     */
    public LatLng getBd_Gd(LatLng latLng) {
        // Sets BD09LL as the source type and returns the converter's output for the point, which
        // the Gaode hand-off receives in place of the raw point.
        LatLng latLng1 = new LatLng(latLng.latitude, latLng.longitude);

        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BD09LL);
        converter.coord(latLng1);
        LatLng desLatLng = converter.convert();

        return desLatLng;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the fragment stops being visible, at most one popup is closed, the first showing
        // one in the order popupWindows, popupWindow, mPopupWindow; closing popupWindows also
        // brings the bottom bar back.
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "setUserVisibleHint: " + isVisibleToUser);
        aaa = isVisibleToUser;

        //跳转到其他fragment的时候也要进行popwindows收起
        if (!aaa) {
            if (popupWindows != null && popupWindows.isShowing()) {
                rlBottom.setVisibility(View.VISIBLE);
                popupWindows.dismiss();
            } else if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
    }
}
