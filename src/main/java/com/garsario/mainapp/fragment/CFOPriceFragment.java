/*
 * Shows a paged list of CFO prices for one series. It has one tab per product of that series and
 * optional area and ph filters. onCreate takes the series code from the arguments, and
 * onCreateView binds the views and calls initView, which leads through showTitle (cached or
 * fetched series definitions) to showSerisNum (tabs) and showNews (one price page). showNews
 * branches on the response retCode: data pages fill or extend the adapter, while login-related
 * codes go to checkUserInfo, which may try one silent re-login and retry. showNews reads pageIndex
 * and the filter fields at call time rather than taking them as arguments, and the tab listener,
 * pull-to-refresh callbacks, lifecycle methods and response handlers all share that state. A
 * bottom dialog shares a link to the selected product through ShareSDK platforms.
 */
package com.garsario.mainapp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.CfoTrendActivity;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.activity.TwoVerificationActivity;
import com.garsario.mainapp.adapter.CfoPriceAdapter;
import com.garsario.mainapp.adapter.CfoPricePopAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.AppCfoSeriesDefine;
import com.garsario.mainapp.entity.ProductCFO;
import com.garsario.mainapp.index.fragment.BaseFragment;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.tools.ThemeHelper;
import com.garsario.mainapp.tools.ThemeMode;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseRefreshListener so that the PullToRefreshLayout registered in initView calls
 * refresh and loadMore on this fragment.
 */
public class CFOPriceFragment extends BaseFragment implements BaseRefreshListener {
    /**
     * Bundle key under which newInstance stores the series code and onCreate reads it back; it is
     * public, static and not final.
     */
    public static String TABLAYOUT_FRAGMENT = "CFOPriceFragment";

    @BindView(R.id.tv_cfo_serch)
    TextView tvCfoSerch;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.tv_avge)
    TextView tvAvge;
    @BindView(R.id.tv_zdie)
    TextView tvZdie;
    @BindView(R.id.cfo_rc)
    RecyclerView cfoRc;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    Unbinder unbinder;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tab_frag_cfo)
    TabLayout tabFragCfo;

    @BindView(R.id.contentLoadingTip)
    TextView contentLoadingTip;
    @BindView(R.id.CFOLayout)
    LinearLayout CFOLayout;
    @BindView(R.id.tv_ph)
    TextView tvPh;
    @BindView(R.id.rn_type)
    RelativeLayout rnType;
    @BindView(R.id.ed_cfo_adress)
    EditText edCfoAdress;
    @BindView(R.id.ed_cfo_ph)
    EditText edCfoPh;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.productGoToLogin)
    TextView productGoToLogin;

    /**
     * Rows shown in cfoRc. showNews replaces its contents for page 1 and appends for later pages,
     * and the row click handler reads adapter.list by position.
     */
    private CfoPriceAdapter adapter;

    private String TAG = "CFOPriceFragment";
    private String time = "";
    /**
     * Holds the errMsg of a retCode 4 first-page response that arrived while the fragment was not
     * user-visible; setUserVisibleHint shows it later.
     */
    private String errorMsg = "";//cfo错误提示
    /**
     * Starts as the argument series code. showSerisNum preselects the tab whose product code
     * equals it, which matches the single synthetic entry built when a series has no product list.
     */
    private String SeriesNumber = "";//cfo系列号

    private Intent intent;
    private PopupWindow popupWindow;
    private CfoPricePopAdapter popAdapter;
    /**
     * Product code of the selected tab. It is sent as the SeriesNumber query parameter by showNews
     * and also goes into share links and the trend screen. It stays empty until showSerisNum picks
     * a tab.
     */
    private String prductCode = "";//cfo系列号
    private String nTime = "";
    private XToast xToast;
    private String type;//从上级界面得到的系列号
    /**
     * Product entries backing the tabs, in tab order; the tab listener reads tab position i as
     * mList.get(i), so the list and the tabs must be built from the same data.
     */
    private List<AppCfoSeriesDefine.DataBean.CfoSerieDefineBean.ProductlistBean> mList = new ArrayList<>();
    /**
     * One-based page number of the current request. loadMore increments it before asking, and an
     * empty or failed later page decrements it back, so it ends on the last page that held rows.
     * Many checks read pageIndex == 1 as a first-page load.
     */
    private int pageIndex = 1;
    /**
     * Mirror of edCfoAdress kept by a TextWatcher; clearing the EditText with setText("") fires
     * the watcher and resets this to empty.
     */
    private String adress = "";//产地
    private String ph = "";//品号
    /**
     * Set when a retCode 4 message must wait until the fragment becomes visible; cleared once
     * setUserVisibleHint shows it.
     */
    private boolean isShow = false;//提示框显示
    /**
     * Set at the end of onCreateView. showShare checks it so that a visibility change arriving
     * before the views exist does not start a load that touches unbound views.
     */
    public boolean isInit = false;
    /**
     * Cleared by responses that need login and set again by retCode 0 and 4. While false, onResume
     * reloads the first page, so returning from the login or verification screens retries the
     * request.
     */
    public boolean isLogin = true;//是否登入
    /**
     * Set when a silent re-login succeeds and the load is retried; cleared once that response is
     * handled.
     */
    private boolean isRelogin = false;

    /**
     * Stores the series code as a Serializable String argument; onCreate casts it back with the
     * same key.
     */
    public static CFOPriceFragment newInstance(String type) {
        CFOPriceFragment fragment = new CFOPriceFragment();
        Bundle args = new Bundle();
        args.putSerializable(TABLAYOUT_FRAGMENT, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the argument series code into both type, used to filter series definitions, and
     * SeriesNumber, used to preselect a tab. Without arguments both keep their defaults: type
     * stays null and SeriesNumber stays empty.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = (String) getArguments().getSerializable(TABLAYOUT_FRAGMENT);
            SeriesNumber = type;
            Log.e(TAG, "onCreate: " + type);
        }
        Log.e(TAG, "onCreate: " + DateUtil.getCurDate1());
        xToast = new XToast(getActivity());
    }


    /**
     * Binding must happen before initView because initView touches the bound views. pageIndex is
     * reset so a recreated view starts from page 1, and isInit is set only after setup finishes.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cfoprice_fragment1, container, false);
        unbinder = ButterKnife.bind(this, view);
        pageIndex = 1;
        initView(view);
        isInit = true;
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * Wires the refresh listener, the adapter and both filter watchers, applies theme colors, then
     * calls showTitle, which leads to the first price request.
     */
    protected void initView(View view) {
        productRefresh.setRefreshListener(this);
        // The RecyclerView itself does not scroll vertically; paging comes from the
        // PullToRefreshLayout refresh and loadMore callbacks.
        cfoRc.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滑动
            }
        });
        adapter = new CfoPriceAdapter(getActivity());
        adapter.setOnItemClickListener(new CfoPriceAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // prductCode is read at click time, so the trend screen gets the currently
                // selected product together with the clicked row id.
                intent = new Intent(getActivity(), CfoTrendActivity.class);
                intent.putExtra("seriesNumber", prductCode);
                intent.putExtra("id", adapter.list.get(i).getId() + "");
                startActivity(intent);
            }
        });
        cfoRc.setAdapter(adapter);

        edCfoAdress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps adress equal to the field text, or empty when the field is cleared;
                // showNews sends it as the area parameter.
                if (s.length() > 0) {
                    adress = s.toString();
                } else {
                    adress = "";
                }
            }
        });
        edCfoPh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same mirroring for the ph filter, sent as the ph parameter.
                if (s.length() > 0) {
                    ph = s.toString();
                } else {
                    ph = "";
                }
            }
        });

        // Any theme mode other than DAY uses the 8A9599 text color and the _ss, _4, _5 and _11
        // drawables; DAY uses the lighter set below.
        if (ThemeHelper.getInstance().getThemeMode() != ThemeMode.DAY) {
            tvLogin.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
            productGoToLogin.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
            contentLoadingTip.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
            tvLoading.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
            ivShare.setImageResource(R.drawable.btn_cfo_fenxaing_ss);
            productRefresh.setmFooterView(R.color.color8A9599);
            productRefresh.setmHeaderViewTc(R.color.color8A9599);
            edCfoAdress.setBackgroundResource(R.drawable.bg_cfo_4);
            edCfoPh.setBackgroundResource(R.drawable.bg_cfo_4);
            tabFragCfo.setBackgroundResource(R.drawable.bg_cfo_5);
            tvPh.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
            tvAvge.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
            tvZdie.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
            rnType.setBackgroundResource(R.drawable.bg_cfo_11);
        } else {
            tvLogin.setTextColor(getActivity().getResources().getColor(R.color.color3F3F3F));
            productGoToLogin.setTextColor(getActivity().getResources().getColor(R.color.top_bar_bg));
            contentLoadingTip.setTextColor(getActivity().getResources().getColor(R.color.t_9));
            tvLoading.setTextColor(getActivity().getResources().getColor(R.color.t_9));
            ivShare.setImageResource(R.drawable.btn_cfo_fenxaing);
            productRefresh.setmFooterView(R.color.color3F3F3F);
            productRefresh.setmHeaderViewTc(R.color.color3F3F3F);
            edCfoAdress.setBackgroundResource(R.drawable.bg_cfo_2);
            edCfoPh.setBackgroundResource(R.drawable.bg_cfo_2);
            tabFragCfo.setBackgroundResource(R.drawable.bg_cfo_6);
            tvPh.setTextColor(getActivity().getResources().getColor(R.color.color3F3F3F));
            tvAvge.setTextColor(getActivity().getResources().getColor(R.color.color3F3F3F));
            tvZdie.setTextColor(getActivity().getResources().getColor(R.color.color3F3F3F));
            rnType.setBackgroundResource(R.drawable.bg_cfo_10);
        }

        showTitle();
    }


    /**
     * Builds mList from the cached series definition when one is stored with retCode 0; otherwise
     * initDefine fetches it. Only the series whose seriescode equals type contributes. For
     * example, with type "A", a series A with three products gives three tabs, while an empty list
     * gives one synthetic entry. A JSONException only prints the stack trace, leaving no tabs and
     * no load.
     */
    private void showTitle() {
        // Cleared first so that rebuilding the list does not duplicate entries.
        mList.clear();
        if (!SharedPreferencesUtil.getString(getActivity(), "AppCfoSeriesDefine", "").equals("")) {
            Log.e(TAG, "initView:本地获取 ");
            String mStr = SharedPreferencesUtil.getString(getActivity(), "AppCfoSeriesDefine", "");
            try {
                JSONObject object = new JSONObject(mStr);
                if (object.optString("retCode").equals("0")) {
                    AppCfoSeriesDefine appCfoSeriesDefine = AppCfoSeriesDefine.fromJson(mStr);
                    for (int i = 0; i < appCfoSeriesDefine.getData().getCfoSerieDefine().size(); i++) {
                        // With a null type nothing is added. showSerisNum then adds no tabs and,
                        // on page 1, calls showNews with an empty product code.
                        if (type != null) {
                            if (appCfoSeriesDefine.getData().getCfoSerieDefine().get(i).getSeriescode().equals(type)) {
                                if (appCfoSeriesDefine.getData().getCfoSerieDefine().get(i).getProductlist() != null && appCfoSeriesDefine.getData().getCfoSerieDefine().get(i).getProductlist().size() > 0)
                                    mList.addAll(appCfoSeriesDefine.getData().getCfoSerieDefine().get(i).getProductlist());
                                else {
                                    // A series without products gets one entry made from its own
                                    // name and code. Its product code then equals type and
                                    // therefore SeriesNumber.
                                    mList.add(0, new AppCfoSeriesDefine.DataBean.CfoSerieDefineBean.ProductlistBean(appCfoSeriesDefine.getData().getCfoSerieDefine().get(i).getSeriesname(), appCfoSeriesDefine.getData().getCfoSerieDefine().get(i).getSeriescode(), "true", true));
                                }
                            }
                        }
                    }
                    showSerisNum();
                } else {
                    initDefine();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            initDefine();
        }
    }

    /**
     * 系列号
     */
    private void showSerisNum() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                tabFragCfo.addTab(tabFragCfo.newTab().setText(mList.get(i).getProductname()));
            }
            // Selects the first entry whose product code equals SeriesNumber, or tab 0 once the
            // last entry has been passed without a match. For example, codes [A, B] with
            // SeriesNumber B select tab 1, while [A, C] select tab 0 when j reaches 1.
            for (int j = 0; j < mList.size(); j++) {
                if (!TextUtils.isEmpty(SeriesNumber) && SeriesNumber.equals(mList.get(j).getProductcode())) {
                    tabFragCfo.getTabAt(j).select();
                    prductCode = mList.get(j).getProductcode();
                    return;
                } else if (j == mList.size() - 1) {
                    tabFragCfo.getTabAt(0).select();
                    prductCode = mList.get(0).getProductcode();
                }
            }
            Log.e(TAG, "showSerisNum: prductCode=" + prductCode);
        }

        // The listener is added after the initial selection, so that selection does not reach
        // onTabSelected. A selection that repeats the current product code is ignored.
        tabFragCfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!mList.get(tab.getPosition()).getProductcode().equals(prductCode)) {
                    prductCode = mList.get(tab.getPosition()).getProductcode();
                    // The fields are cleared before showNews, so their watchers have already
                    // emptied adress and ph when the request reads them.
                    edCfoAdress.setText("");
                    edCfoPh.setText("");
                    time = "";
                    nTime = "";
                    pageIndex = 1;
                    // Clears old rows before the new product's first page arrives, so rows of two
                    // products never mix.
                    adapter.clear();
                    showNews(prductCode);
                    Log.e(TAG, "onTabSelected: prductCode=" + prductCode);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Only a first-page state starts the load here; otherwise the existing rows are kept.
        if (pageIndex == 1) {
            Log.e(TAG, "showSerisNum:prductCode= " + prductCode);
            showNews(prductCode);
        }
    }


    /**
     * A first-page request is repeated only while isLogin is false, that is after a response that
     * needed login.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        if (pageIndex == 1) {
            if (!isLogin) {
                showNews(prductCode);
            }
        }
    }

    /**
     * Fetches the series definitions. On retCode 0 it stores the body under AppCfoSeriesDefine
     * with a second timestamp under cfotime, rebuilds mList with the same filter as showTitle,
     * then calls showSerisNum. Any other retCode toasts the server's errorMsg. A network error
     * only logs, leaving no tabs.
     */
    private void initDefine() {
        Log.e(TAG, "initData: 网络获取");
        OkGo.<String>get("https://app-api.pricehub.example/AppCfoSeriesDefine.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String mStr = response.body();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optString("retCode").equals("0")) {
                                mList.clear();
                                // Only a response with retCode 0 is cached, so showTitle later
                                // finds the definitions locally instead of calling this again.
                                SharedPreferencesUtil.putLong(getContext(), "cfotime", DateUtil.getSecondTimestamp());
                                SharedPreferencesUtil.putString(getContext(), "AppCfoSeriesDefine", mStr);
                                AppCfoSeriesDefine appCfoSeriesDefine = AppCfoSeriesDefine.fromJson(mStr);
                                for (int i = 0; i < appCfoSeriesDefine.getData().getCfoSerieDefine().size(); i++) {
                                    if (type != null) {
                                        if (appCfoSeriesDefine.getData().getCfoSerieDefine().get(i).getSeriescode().equals(type)) {
                                            if (appCfoSeriesDefine.getData().getCfoSerieDefine().get(i).getProductlist() != null && appCfoSeriesDefine.getData().getCfoSerieDefine().get(i).getProductlist().size() > 0)
                                                mList.addAll(appCfoSeriesDefine.getData().getCfoSerieDefine().get(i).getProductlist());
                                            else {
                                                mList.add(0, new AppCfoSeriesDefine.DataBean.CfoSerieDefineBean.ProductlistBean(appCfoSeriesDefine.getData().getCfoSerieDefine().get(i).getSeriesname(), appCfoSeriesDefine.getData().getCfoSerieDefine().get(i).getSeriescode(), "true", true));
                                            }
                                        }
                                    }
                                }

                                showSerisNum();
                            } else {
                                Toast.makeText(getActivity(), object.optString("errorMsg"), Toast.LENGTH_SHORT).show();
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
     * Starts a price load only when the view is built and the fragment is visible to the user; it
     * does not share anything itself.
     */
    private void showShare(String productCode) {
        if (isInit)
            if (isVisibleToUser) {
                showNews(productCode);// 请求网络
            }
    }

    /**
     * 获取CFO价格数据
     *
     * @param productCode
     */
    private void showNews(String productCode) {
        Log.e(TAG, "showNews:prductCode= " + productCode + ",area=" + adress + ",ph=" + ph);
        String url = "https://app-api.pricehub.example/ListCfoPrcie.ashx";
        // Later pages show no loading view; only the first page does.
        if (pageIndex == 1) {
            loading.setVisibility(View.VISIBLE);
        }
        OkGo.<String>get(url)
                .tag(this)
                .params("SeriesNumber", productCode)      //接口List中的SeriesNumber参数是指产品code 例如:3d6ea1db-a95a-4699-be9a-0a07ebadbd66，请务必检查从哪个参数获取值
                .params("pageIndex", pageIndex)
                .params("area", adress)
                .params("ph", ph)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String mStr = response.body();
                        Log.e(TAG, "获取CFO价格数据: " + mStr);
                        // Both the loading view and the login prompt layout are hidden before
                        // parsing. Every branch therefore starts clean, and checkUserInfo may show
                        // the prompt again.
                        loading.setVisibility(View.GONE);
                        CFOLayout.setVisibility(View.GONE);

                        try {
                            JSONObject object = new JSONObject(mStr);
                            if (object.optString("retCode").equals("0")) {//成功
                                isLogin = true;
                                ProductCFO productCFO = ProductCFO.fromJson(mStr);
                                // Rows count as present only when the raw data is not the empty
                                // object "{}", data is non-null and its CFO list is non-empty.
                                if (!object.optString("data").equals("{}") && productCFO.getData() != null && productCFO.getData().getCFOList().size() > 0) {
                                    if (pageIndex == 1) {
                                        // The first page is stored under productCode + "cfolist"
                                        // with a second timestamp under productCode + "cfotime",
                                        // the value isCfoList compares against.
                                        KVUtils.get().putLong(productCode + "cfotime", DateUtil.getSecondTimestamp());
                                        KVUtils.get().putString(productCode + "cfolist", mStr);
                                        adapter.clear();
                                        adapter.addAll(productCFO.getData().getCFOList());
                                    } else {
                                        adapter.addAll(productCFO.getData().getCFOList());
                                    }
                                    contentLoadingTip.setVisibility(View.GONE);
                                } else {
                                    if (pageIndex == 1) {
                                        contentLoadingTip.setVisibility(View.VISIBLE);
                                    } else {
                                        // An empty later page undoes the increment from loadMore.
                                        // For example, pageIndex 3 comes back empty and drops to
                                        // 2, so the next loadMore asks for 3 again.
                                        pageIndex--;
                                        xToast.initToast("暂无更多数据", 2000);
                                    }
                                }
                            } else if (object.optString("retCode").equals("3")) {
                                checkUserInfo("文章内容仅提供给会员浏览,请先登录或免费注册成为会员");
                                isLogin = false;
                            } else if (object.optString("retCode").equals("96003")) {
                                checkUserInfo("文章内容仅提供给会员浏览,请先登录或免费注册成为会员");
                                isLogin = false;
                            } else if (object.optString("retCode").equals("96004")) {
                                checkUserInfo("文章内容仅提供给会员浏览,请先登录或免费注册成为会员");
                                isLogin = false;
                            } else if (object.optString("retCode").equals("4")) {
                                isLogin = true;
                                CFOLayout.setVisibility(View.GONE);
                                contentLoadingTip.setVisibility(View.GONE);
                                ProductCFO productCFO = ProductCFO.fromJson(mStr);
                                if (!object.optString("data").equals("{}") && productCFO.getData() != null && productCFO.getData().getCFOList().size() > 0) {
                                    if (pageIndex == 1) {
                                        if (getUserVisibleHint()) {
                                            xToast.initToast(object.optString("errMsg"), 2000);
                                        } else {
                                            isShow = true;
                                            errorMsg = object.optString("errMsg");
                                        }
                                        KVUtils.get().putLong(productCode + "cfotime", DateUtil.getSecondTimestamp());
                                        KVUtils.get().putString(productCode + "cfolist", mStr);
                                        adapter.clear();
                                        adapter.addAll(productCFO.getData().getCFOList());
                                    } else {
                                        adapter.addAll(productCFO.getData().getCFOList());
                                    }
                                } else {
                                    if (pageIndex == 1) {
                                        contentLoadingTip.setVisibility(View.VISIBLE);
                                    } else {
                                        pageIndex--;
                                        xToast.initToast("暂无更多数据", 2000);
                                    }
                                }
                            } else if (object.optString("retCode").equals("1")) {
                                if (pageIndex == 1) {
                                    contentLoadingTip.setVisibility(View.VISIBLE);
                                } else {
                                    pageIndex--;
                                    xToast.initToast("暂无更多数据", 2000);
                                }
                            } else {
                                checkUserInfo("文章内容仅提供给会员浏览,请先登录或免费注册成为会员");
                                isLogin = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // checkUserInfo runs before this reset, so when the retried load is itself
                        // rejected it still sees isRelogin as true and shows the login prompt
                        // instead of trying again. The next rejected load may then retry once
                        // more.
                        isRelogin = false;
                        Log.e(TAG, "onSuccess:adapter.size= " + adapter.list.size());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loading.setVisibility(View.GONE);
                        isRelogin = false;
                        Log.e(TAG, "onError: " + response.message());
                        if (pageIndex == 1) {
                            contentLoadingTip.setVisibility(View.VISIBLE);
                        } else {
                            pageIndex--;
                            xToast.initToast("暂无更多数据", 2000);
                        }
                    }
                });
    }

    /**
     * Tries a silent re-login when a refresh token is stored and the rejected load was not itself
     * such a retry; otherwise it shows the login prompt layout. Success retries the current product.
     * Failure 110 asks for account verification using the stored credentials; 111 and 999 only
     * toast. Any other failure, or having no refresh token, shows the login prompt layout. The
     * message argument is not displayed here.
     */
    private void checkUserInfo(String message) {
        String refreshtoken = KVUtils.get().getString("refreshtoken");
        // A silent re-login is tried only when a refresh token is stored and the rejected load was
        // not already the retry of one.
        if (!TextUtils.isEmpty(refreshtoken) && !isRelogin) {
            HttpCallback1<String> callback = new HttpCallback1<String>() {
                @Override
                public void onSuccess(String response) {
                    Log.e(TAG, "onSuccess: " + response);
                    // Set before the retry, so that the retry's own rejection ends in the login
                    // prompt instead of another re-login.
                    isRelogin = true;
                    showNews(prductCode);
                }

                @Override
                public void onFailure(int i, String s, String errmsg, String code) {
                    Log.e(TAG, "onFailure: " + s + "==" + i);
                    // Code 110 opens the verification dialog with the stored username and password
                    // plus the errmsg and code from the failure.
                    if (i == 110) {//需要验证
                        verificationLogin1(KVUtils.get().getString("username"),
                                KVUtils.get().getString("password"), errmsg, code);
                    } else if (i == 111) {
                        showToast(s);
                    } else if (i == 999) {
                        showToast(s);
                    } else {
                        CFOLayout.setVisibility(View.VISIBLE);
                    }
                }
            };
            LoginManager.getInstance().login(1, callback);
        } else {
            CFOLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a dialog with two choices. The negative button dismisses it and finishes the host
     * activity; the positive button opens TwoVerificationActivity with the credentials, the tip
     * text and the verify code as extras.
     */
    public void verificationLogin1(String userName, String userPassword, String erroMeg, String code) {
        XAlertDialog.Builder builder = new XAlertDialog.Builder(getActivity());
        builder.setMessage("您的账号需要进行验证，是否立即前往");
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        builder.setPositiveButton("验证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), TwoVerificationActivity.class);
                intent.putExtra("userName", userName);
                intent.putExtra("userPassword", userPassword);
                intent.putExtra("tips", erroMeg);
                intent.putExtra("verifyCode", code);
                startActivity(intent);
            }
        });
        builder.setmBCanBack(false);
        builder.create().show();
    }

    /**
     * After a 1.5 second delay it clears the filters and paging and requests page 1 again.
     * finishRefresh runs right after the request is sent, not when its response arrives.
     */
    @Override
    public void refresh() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                time = "";
                nTime = "";
                edCfoAdress.setText("");
                edCfoPh.setText("");
                pageIndex = 1;
                showNews(prductCode);
                productRefresh.finishRefresh();
            }
        }, 1500);
    }

    /**
     * After a 1.5 second delay it moves to the next page and requests it. showNews rolls pageIndex
     * back if that page is empty or the request fails.
     */
    @Override
    public void loadMore() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pageIndex++;
                showNews(prductCode);
                productRefresh.finishLoadMore();
            }
        }, 1500);
    }

    @OnClick({R.id.iv_share, R.id.tv_cfo_serch, R.id.productGoToLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                showBottomDialog();
                break;
            // The search button first performs a re-login with the stored refresh token. On
            // success it reloads page 1 with the current area and ph, which are not cleared here.
            case R.id.tv_cfo_serch:
                String refreshtoken = KVUtils.get().getString("refreshtoken");
                if (!TextUtils.isEmpty(refreshtoken)) {
                    HttpCallback1<String> callback = new HttpCallback1<String>() {
                        @Override
                        public void onSuccess(String response) {
                            Log.e(TAG, "onSuccess: " + response);
                            loading.setVisibility(View.VISIBLE);
                            pageIndex = 1;
                            showNews(prductCode);
                        }

                        @Override
                        public void onFailure(int i, String s, String errmsg, String code) {
                            Log.e(TAG, "onFailure: " + s + "==" + i);
                            // A failed re-login shows the login prompt layout and asks the user to
                            // log in; having no refresh token at all does the same.
                            CFOLayout.setVisibility(View.VISIBLE);
                            showToast("请登录后再尝试操作！");
                        }
                    };
                    LoginManager.getInstance().login(1, callback);
                } else {
                    showToast("请登录后再尝试操作！");
                    CFOLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.productGoToLogin:
                intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 当前fragment是否可见
     */
    private boolean isVisibleToUser;

    /**
     * Stores the visibility flag, asks showShare for a first-page load when pageIndex is 1, then
     * shows any retCode 4 message kept while the fragment was hidden. showShare itself requires
     * both isInit and visibility.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "setUserVisibleHint: " + prductCode);
        this.isVisibleToUser = isVisibleToUser;
        if (pageIndex == 1) {
            if (pageIndex == 1) {
                showShare(prductCode);
            }
        }
        if (isVisibleToUser) {
            if (isShow) {
                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                isShow = false;
            }
        }
    }

    /**
     * Returns true when more than 600 seconds have passed since the first page of this product was
     * cached. For example, stored at 1000 and now 1700 gives 700 > 600, so true, while now 1500
     * gives 500, so false.
     */
    public boolean isCfoList(String prductCode) {
        if (DateUtil.getSecondTimestamp() - KVUtils.get().getLong(prductCode + "cfotime") > 10 * 60) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 分享弹窗
     */
    private void showBottomDialog() {
        Log.e(TAG, "showBottomDialog: ");
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(getActivity(), R.layout.pop_share, null);
        //初始化控件
        dialog.setContentView(inflate);
        TextView wx = inflate.findViewById(R.id.tv_wx);
        TextView pyq = inflate.findViewById(R.id.tv_pyq);
        TextView sc = inflate.findViewById(R.id.tv_sc);
        TextView qq = inflate.findViewById(R.id.tv_qq);
        TextView kj = inflate.findViewById(R.id.tv_kj);
        TextView wb = inflate.findViewById(R.id.tv_wb);
        TextView cancel = inflate.findViewById(R.id.tv_cancel);
        // Non-DAY theme modes use the 8A9599 text color for every option; DAY uses skin_textcolor.
        if (ThemeHelper.getInstance().getThemeMode() != ThemeMode.DAY) {
            wx.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
            pyq.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
            sc.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
            qq.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
            kj.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
            wb.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
            cancel.setTextColor(getActivity().getResources().getColor(R.color.color8A9599));
        } else {
            wx.setTextColor(getActivity().getResources().getColor(R.color.skin_textcolor));
            pyq.setTextColor(getActivity().getResources().getColor(R.color.skin_textcolor));
            sc.setTextColor(getActivity().getResources().getColor(R.color.skin_textcolor));
            qq.setTextColor(getActivity().getResources().getColor(R.color.skin_textcolor));
            kj.setTextColor(getActivity().getResources().getColor(R.color.skin_textcolor));
            wb.setTextColor(getActivity().getResources().getColor(R.color.skin_textcolor));
            cancel.setTextColor(getActivity().getResources().getColor(R.color.skin_textcolor));
        }
        //获取当前Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //设置弹出框大小
        //显示对话框
        dialog.show();
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Wechat target sends a web page share with title, text, image and the product
                // page link.
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle("CFO价格-铁合金在线");
                shareParams.setText("专业、权威的价格指导");
                shareParams.setImageUrl("https://static.pricehub.example/images/ic_launcher.png");
                shareParams.setUrl("https://m.pricehub.example/Cfo_" + prductCode + ".aspx");
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                Log.d("ShareSDK", shareParams.toMap().toString());
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                        // Dismissal is posted with runOnUiThread because the dialog may only be
                        // changed on the UI thread, whichever thread delivers the share callback.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        // Errors are only logged and the sheet stays open, so another target can
                        // be chosen.
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                platform.share(shareParams);
            }
        });

        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle("CFO价格-铁合金在线");
                shareParams.setText("专业、权威的价格指导");
                shareParams.setImageUrl("https://static.pricehub.example/images/ic_launcher.png");
                shareParams.setUrl("https://m.pricehub.example/Cfo_" + prductCode + ".aspx");
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                Log.d("ShareSDK", shareParams.toMap().toString());
                // WechatMoments receives the same web page parameters as the Wechat target.
                Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                platform.share(shareParams);
            }
        });

        sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle("CFO价格-铁合金在线");
                shareParams.setText("专业、权威的价格指导");
                shareParams.setImageUrl("https://static.pricehub.example/images/ic_launcher.png");
                shareParams.setUrl("https://m.pricehub.example/Cfo_" + prductCode + ".aspx");
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                Log.d("ShareSDK", shareParams.toMap().toString());
                // WechatFavorite receives the same web page parameters as well.
                Platform platform = ShareSDK.getPlatform(WechatFavorite.NAME);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                platform.share(shareParams);
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle("CFO价格-铁合金在线");
                shareParams.setText("专业、权威的价格指导");
                shareParams.setImageUrl("https://static.pricehub.example/images/ic_launcher.png");
                // The QQ target carries the link through setTitleUrl and sets no share type.
                shareParams.setTitleUrl("https://m.pricehub.example/Cfo_" + prductCode + ".aspx");
                Log.d("ShareSDK", shareParams.toMap().toString());
                Platform platform = ShareSDK.getPlatform(QQ.NAME);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                platform.share(shareParams);
            }
        });

        kj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle("CFO价格-铁合金在线");
                shareParams.setText("专业、权威的价格指导");
                // The QZone target adds a site label and a site URL, and also sets the same link
                // as the title URL.
                shareParams.setSite(getString(R.string.china_ferroalloy_on_line));//链接文字
                shareParams.setImageUrl("https://static.pricehub.example/images/ic_launcher.png");
                shareParams.setSiteUrl("https://m.pricehub.example/Cfo_" + prductCode + ".aspx");
                shareParams.setTitleUrl("https://m.pricehub.example/Cfo_" + prductCode + ".aspx");  //文章链接
                Log.d("ShareSDK", shareParams.toMap().toString());
                Platform platform = ShareSDK.getPlatform(QZone.NAME);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                platform.share(shareParams);
            }
        });

        wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                // The SinaWeibo target gets a single text holding the title, the slogan and the
                // product link, separated by newlines.
                shareParams.setText("CFO价格-铁合金在线\n" +
                        "专业、权威的价格指导\n" +
                        "https://m.pricehub.example/Cfo_" + prductCode + ".aspx");
                Log.d("ShareSDK", shareParams.toMap().toString());
                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                // 设置分享事件回调
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        //分享成功时调用的回调方法
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                // 执行分享
                platform.share(shareParams);
            }
        });
    }
}
