/*
 * Runs the profile tab. On each resume it checks for a stored refresh token and asks LoginManager
 * to log in. It then fills the header from cached member JSON, or from a network request when that
 * cache is missing or over an hour old. In showInfo the member grade selects one of five tiers,
 * and showEquity rebuilds the shared tile list and adapter of the four-column privilege grid for
 * that tier. Once per view setup it also fetches app and ad data, stores it in Global and compares
 * version strings to show or hide an update badge. Both network requests are tagged with the
 * fragment, so onDestroy can cancel them together.
 */
package com.garsario.mainapp.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.AboutUsActivity;
import com.garsario.mainapp.activity.CollectionActivity;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.activity.SettingActivity;
import com.garsario.mainapp.activity.WebActivity;
import com.garsario.mainapp.adapter.MinetitleAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.AppUpdata;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.MIneTile;
import com.garsario.mainapp.index.fragment.BaseFragment;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.mine.MineCompanyInfoAvtivity;
import com.garsario.mainapp.mine.MineCustomerActivity;
import com.garsario.mainapp.mine.MineFeedBackActivity;
import com.garsario.mainapp.mine.MineMapActivity;
import com.garsario.mainapp.mine.MineMemberInfoActivity;
import com.garsario.mainapp.mine.MineSeriveActivity;
import com.garsario.mainapp.tools.ClickUtils;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.MobilephoneUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.tools.StringUtil;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */

public class MineFragment extends BaseFragment{

    /**
     * The views below are injected by the ButterKnife.bind call in onCreateView. Each stays null
     * until that call and is matched by the resource ID in its annotation.
     */
    @BindView(R.id.mine_weidenglu)
    TextView mineWeidenglu;
    @BindView(R.id.minecustomerIcon)
    ImageView minecustomerIcon;
    @BindView(R.id.minedowloadeIcon)
    ImageView minedowloadeIcon;
    @BindView(R.id.mineaboutIcon)
    ImageView mineaboutIcon;
    @BindView(R.id.minefeedbackIcon)
    ImageView minefeedbackIcon;
    @BindView(R.id.mineguideIcon)
    ImageView mineguideIcon;
    @BindView(R.id.minesettingIcon)
    ImageView minesettingIcon;
    @BindView(R.id.mine_menberinfo)
    TextView mineMenberinfo;
    @BindView(R.id.mine_collect)
    TextView mineCollect;
    @BindView(R.id.mine_map)
    TextView mineMap;
    @BindView(R.id.mine_company)
    TextView mineCompany;
    @BindView(R.id.mine_service)
    TextView mineService;
    @BindView(R.id.mine_about)
    RelativeLayout mineAbout;
    @BindView(R.id.mine_customer)
    RelativeLayout mineCustomer;
    @BindView(R.id.mine_dowloade)
    RelativeLayout mineDowloade;
    @BindView(R.id.mine_feedback)
    RelativeLayout mineFeedback;
    @BindView(R.id.mine_guide)
    RelativeLayout mineGuide;
    @BindView(R.id.mine_setting)
    RelativeLayout mineSetting;
    @BindView(R.id.tv_abot)
    TextView tvAbot;
    /**
     * Holds the binding returned by the single ButterKnife.bind call made when rootView is first
     * inflated.
     */
    Unbinder unbinder;
    @BindView(R.id.mine_tx)
    ImageView mineTx;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_vip_describe)
    TextView mineVipDescribe;
    @BindView(R.id.mine_grade)
    ImageView mineGrade;
    @BindView(R.id.mine_rn_equity)
    RecyclerView mineRnEquity;
    @BindView(R.id.mine_rn_denglu)
    RelativeLayout mineRnDenglu;
    @BindView(R.id.mine_text_equity)
    TextView mineTextEquity;
    @BindView(R.id.mine_equity_more)
    TextView mineEquityMore;
    @BindView(R.id.mine_version)
    ImageView mineVersion;
    /**
     * Shared by the navigation branches of onViewClicked, each of which assigns a new Intent
     * before starting it.
     */
    private Intent intent;
    /**
     * Backing list for the privilege grid. It is created in initView and then cleared and refilled
     * by showEquity, so showEquity must not run before initView.
     */
    private  List<MIneTile> list;
    /**
     * Replaced by a new adapter on every showEquity call. It stays null until the first call, and
     * the expand toggle in onViewClicked does nothing while it is null.
     */
    private MinetitleAdapter adapter;
    /**
     * Cached inflated layout. Keeping it across onCreateView calls means the fragment inflates and
     * binds only once and returns the same view afterwards.
     */
    private  View rootView;
    private String TAG="MineFragment";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status bar colour is applied on every onCreateView, even when the cached view is
        // returned.
        setWindowStatusBarColor(getActivity(), R.color.mine_bg2);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, null);
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs here, after onCreateView has bound the views, because it touches
        // mineDowloade and mineRnEquity.
        initView();

    }

    /**
     * 初始化
     */
    private void initView() {
        // The download row starts hidden, and nothing else in this class sets it visible again.
        mineDowloade.setVisibility(View.GONE);
        list = new ArrayList<>();
        // Four columns, so the fourteen privilege tiles built by showEquity lay out as rows of 4,
        // 4, 4 and 2.
        mineRnEquity.setLayoutManager(new GridLayoutManager(getActivity(),4){
            @Override
            public boolean canScrollVertically() {
                //禁用RecyclerView Item的上下滑动
                return false;
            }
        });
        // The version check is made once per view setup, not on every resume as initUserInfo is.
        goCheckAppVersion();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here updates the header each time the tab comes back into view, for example
        // after returning from LoginActivity or the member info screen.
        initUserInfo();
    }

    @Override
    public void onDestroy() {
        // Both OkGo requests in this class are tagged with this fragment, so one cancelTag call
        // drops any that are still in flight before the fragment goes away.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * 请求个人头信息
     */
    private void initUserInfo() {
        Log.e(TAG, "initUserInfo: >>>>" );
        // With no stored refresh token the user is treated as logged out, and no login call is
        // made.
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken")))
        {
            // Mode 2 is passed here, while getLogin passes 1. The header is filled only after
            // LoginManager reports success.
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String data) {
                    // Callbacks can arrive after the fragment is detached. Returning when
                    // getActivity() is null stops the view code below from running then.
                    if (getActivity() == null) return;
                    Log.e(TAG, "initUserInfo: <<<<<>>>>>>>>>" );                    //距上次请求个人资料超过一小时则请求网络 否则直接取本地
                    // Both values are in seconds, so the cache lasts 3600 seconds. With a stored
                    // time of 1000 and a current time of 4700, the difference of 3700 exceeds 3600
                    // and a network refresh starts.
                    if (DateUtil.getSecondTimestamp() - KVUtils.get().getLong("menber_info_time") > 60 * 60) {
                        //请求网络
                        getMeberInfo();
                        // While the refresh is in flight, any cached member JSON is shown at once.
                        // The network result later replaces it through showInfo.
                        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                            LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                            showInfo(loginUserInfo.getData());
                        }
                    } else {
                        //直接取本地
                        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                            LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                            showInfo(loginUserInfo.getData());
                        } else {
                            //本地无数据 请求网络
                            getMeberInfo();
                            // With no cache, the logged-out layout is shown until getMeberInfo
                            // succeeds and calls showInfo.
                            isSHow(false);
                        }

                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg, String errUT, String errUrl) {
                    if (getActivity() == null) return;
                    Log.e(TAG, "onFailure: "+errCode );
                    // Code 110 changes nothing, so the view keeps whatever state it had. Codes 111
                    // and 999 show the error message and switch to the logged-out layout, and
                    // every other code switches to it without a message.
                    switch (errCode) {
                        case 110:
                            break;
                        case 111:
                            showToast(errMsg);
                            isSHow(false);
                            break;
                        case 999:
                            showToast(errMsg);
                            isSHow(false);
                            break;
                        default:
                            isSHow(false);
                    }
                }
            });
        }else {
            isSHow(false);
        }
    }

    /**
     * 切换已登录/未登录显示
     *
     */
    private void isSHow(boolean flag) {
        // true selects the logged-in layout and false the logged-out one. Only the false branch
        // resets the grid to tier 1; in the logged-in case the grid is left to showInfo, which
        // calls this method first.
        if (flag) {
            mineWeidenglu.setVisibility(View.GONE);
            mineRnDenglu.setVisibility(View.VISIBLE);
            //已登录
            @SuppressLint("ResourceType") Drawable drawable = (getActivity().getResources().getDrawable(R.drawable.mine_icon_zhankai));
            // In both states the equity control is reset to its collapsed label and expand icon.
            // Only the title beside it differs.
            mineEquityMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mineEquityMore.setText("查看更多特权");
            mineTextEquity.setText("升级权益");
        } else {
            //未登录
            mineWeidenglu.setVisibility(View.VISIBLE);
            mineRnDenglu.setVisibility(View.GONE);
            showEquity(1);
            @SuppressLint("ResourceType") Drawable drawable = (getActivity().getResources().getDrawable(R.drawable.mine_icon_zhankai));
            mineEquityMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mineEquityMore.setText("查看更多特权");
            mineTextEquity.setText("开通权益");
        }
    }

    /**
     * 获取个人基本信息
     */
    private void getMeberInfo() {
        // The stored user token is sent as a bearer Authorization header, and the request is
        // tagged so onDestroy can cancel it.
        OkGo.<String>get("https://api.portal.example/getmemberinfo.ashx")
                .tag(this)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.e(TAG, "onSuccess: " + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Only retCode 0 updates storage and the view. Codes 96003 and 96004
                            // start a fresh login through getLogin, while any other code or a JSON
                            // parse failure leaves everything as it was.
                            if (jsonObject.optString("retCode").equals("0")) {
                                //存本地  用于下次刷新界面
                                KVUtils.get().putString("menber_info", result);
                                LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(result);
                                KVUtils.get().putString("company_id", loginUserInfo.getData().getCompanyid());
                                //保存到全局
                                Global.getInstance().setUserInfo(loginUserInfo.getData());
                                // Besides the view, the result goes to several stores. The payment
                                // flag and a logged-in marker go to SharedPreferences, the company
                                // and user ids to KVUtils, and the full data to Global.
                                SharedPreferencesUtil.putInt(getActivity(), "pay", loginUserInfo.getData().getIsPayed());
                                SharedPreferencesUtil.putBoolean(getActivity(), "isUser", true);
                                KVUtils.get().putString("user_id", loginUserInfo.getData().getUserId() + "");
                                //存 上次刷新时间
                                KVUtils.get().putLong("menber_info_time", DateUtil.getSecondTimestamp());
                                // The timestamp is written before showInfo runs. It is this value
                                // that initUserInfo compares against its one-hour limit.
                                showInfo(loginUserInfo.getData());
                            } else if (jsonObject.optString("retCode").equals("96003")) {
                                //重新登录
                                getLogin();
                            } else if (jsonObject.optString("retCode").equals("96004")) {
                                //重新登录
                                getLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures only reach the base callback, so the view keeps its current
                        // state and no retry is made.
                        super.onError(response);
                    }
                });
    }

    /**
     * A null data object is treated as logged out. Otherwise the header is filled, and the member
     * grade picks a badge icon and an equity tier.
     */
    private void showInfo(LoginUserInfo.DataBean data) {
        if (data != null) {
            isSHow(true);
            mineName.setText("Hi，" + data.getName());
            // An empty server date falls back to a fixed upgrade prompt.
            if (!TextUtils.isEmpty(data.getServerdate())) {
                mineVipDescribe.setText(data.getServerdate());
            } else {
                mineVipDescribe.setText("升级会员获取更多最新资讯");
            }
            // Grades below 1 and grade 1 give tier 1, grades 2 and 3 give tier 2, grade 4 gives
            // tier 3, grades 5 and 6 give tier 4 and grade 7 gives tier 5. Anything above 7 falls
            // to the last branch. Grade 3, for example, shows its badge and unlocks the first four
            // tiles.
            if (data.getMemberGrade() < 1) {
                mineGrade.setVisibility(View.GONE);
                showEquity(1);
            } else if (data.getMemberGrade() == 1) {
                mineGrade.setVisibility(View.VISIBLE);
                mineGrade.setImageResource(R.drawable.mine_icon_vip1);
                showEquity(1);
            } else if (data.getMemberGrade() == 2) {
                mineGrade.setVisibility(View.VISIBLE);
                mineGrade.setImageResource(R.drawable.mine_icon_hjvipsy);
                showEquity(2);
            } else if (data.getMemberGrade() == 3) {
                mineGrade.setVisibility(View.VISIBLE);
                mineGrade.setImageResource(R.drawable.mine_icon_hjvip);
                showEquity(2);
            } else if (data.getMemberGrade() == 4) {
                mineGrade.setVisibility(View.VISIBLE);
                mineGrade.setImageResource(R.drawable.mine_icon_vip2);
                showEquity(3);
            } else if (data.getMemberGrade() == 5) {
                showEquity(4);
                mineGrade.setVisibility(View.VISIBLE);
                mineGrade.setImageResource(R.drawable.mine_icon_bjvipsy);
            } else if (data.getMemberGrade() == 6) {
                showEquity(4);
                mineGrade.setVisibility(View.VISIBLE);
                mineGrade.setImageResource(R.drawable.mine_icon_bjvip);
            } else if (data.getMemberGrade() == 7) {
                //钻石vip
                showEquity(5);
                mineGrade.setVisibility(View.VISIBLE);
                mineGrade.setImageResource(R.drawable.mine_icon_zsvip);
            } else {
                // Grades above 7 hide the badge and show tier 1, the same as grades below 1.
                mineGrade.setVisibility(View.GONE);
                showEquity(1);
            }
        } else {
            isSHow(false);
        }
    }

    /**
     * 按权益等级(1-5)刷新权益列表
     */
    private void showEquity(int type) {
        // Resource IDs of the last five tiles, which are locked in every tier but 5. Tier 5 is the
        // only branch that swaps them for their unlocked icons.
        Integer v1=R.drawable.mine_icon_dzfw_n;
        Integer v2=R.drawable.mine_icon_qytg_n;
        Integer v3=R.drawable.mine_icon_mych_n;
        Integer v4=R.drawable.mine_icon_sjbb_n;
        Integer v5=R.drawable.mine_icon_zszl_n;
        // Each tier clears the list and re-adds the same fourteen tiles in a fixed order, marking
        // a growing prefix as unlocked: none for tier 1, four for tier 2, five for tier 3, nine
        // for tier 4 and all fourteen for tier 5. A type outside 1 to 5 leaves the list unchanged.
        if (type == 1) {
            list.clear();
            list.add(new MIneTile("市场分析", R.drawable.mine_icon_scfx_n, false));
            list.add(new MIneTile("行情价格", R.drawable.mine_icon_hqjg_n, false));
            list.add(new MIneTile("行业资讯", R.drawable.mine_icon_hyzx_n, false));
            list.add(new MIneTile("供求信息", R.drawable.mine_icon_gqxx_n, false));
            list.add(new MIneTile("信息推送", R.drawable.mine_icon_sjts_n, false));
            list.add(new MIneTile("市场报告", R.drawable.mine_icon_scbg_n, false));
            list.add(new MIneTile("数据图表", R.drawable.mine_icon_sjtb_n, false));
            list.add(new MIneTile("白金专栏", R.drawable.mine_icon_bjzl_n, false));
            list.add(new MIneTile("电子地图", R.drawable.mine_icon_dzdt_n, false));
            list.add(new MIneTile("钻石专栏",v5, false));
            list.add(new MIneTile("数据报表",v4, false));
            list.add(new MIneTile("贸易撮合",v3, false));
            list.add(new MIneTile("企业推广",v2, false));
            list.add(new MIneTile("定制服务",v1, false));
        } else if (type == 2) {
            list.clear();
            list.add(new MIneTile("市场分析", R.drawable.mine_icon_scfx_y, true));
            list.add(new MIneTile("行情价格", R.drawable.mine_icon_hqjg_y, true));
            list.add(new MIneTile("行业资讯", R.drawable.mine_icon_hyzx_y, true));
            list.add(new MIneTile("供求信息", R.drawable.mine_icon_gqxx_y, true));
            list.add(new MIneTile("信息推送", R.drawable.mine_icon_sjts_n, false));
            list.add(new MIneTile("市场报告", R.drawable.mine_icon_scbg_n, false));
            list.add(new MIneTile("数据图表", R.drawable.mine_icon_sjtb_n, false));
            list.add(new MIneTile("白金专栏", R.drawable.mine_icon_bjzl_n, false));
            list.add(new MIneTile("电子地图", R.drawable.mine_icon_dzdt_n, false));
            list.add(new MIneTile("钻石专栏",v5, false));
            list.add(new MIneTile("数据报表",v4, false));
            list.add(new MIneTile("贸易撮合",v3, false));
            list.add(new MIneTile("企业推广",v2, false));
            list.add(new MIneTile("定制服务",v1, false));

        } else if (type == 3) {
            list.clear();
            list.add(new MIneTile("市场分析", R.drawable.mine_icon_scfx_y, true));
            list.add(new MIneTile("行情价格", R.drawable.mine_icon_hqjg_y, true));
            list.add(new MIneTile("行业资讯", R.drawable.mine_icon_hyzx_y, true));
            list.add(new MIneTile("供求信息", R.drawable.mine_icon_gqxx_y, true));
            list.add(new MIneTile("信息推送", R.drawable.mine_icon_sjts_y, true));
            list.add(new MIneTile("市场报告", R.drawable.mine_icon_scbg_n, false));
            list.add(new MIneTile("数据图表", R.drawable.mine_icon_sjtb_n, false));
            list.add(new MIneTile("白金专栏", R.drawable.mine_icon_bjzl_n, false));
            list.add(new MIneTile("电子地图", R.drawable.mine_icon_dzdt_n, false));
            list.add(new MIneTile("钻石专栏",v5, false));
            list.add(new MIneTile("数据报表",v4, false));
            list.add(new MIneTile("贸易撮合",v3, false));
            list.add(new MIneTile("企业推广",v2, false));
            list.add(new MIneTile("定制服务",v1, false));
        } else if (type == 4) {
            list.clear();
            list.add(new MIneTile("市场分析", R.drawable.mine_icon_scfx_y, true));
            list.add(new MIneTile("行情价格", R.drawable.mine_icon_hqjg_y, true));
            list.add(new MIneTile("行业资讯", R.drawable.mine_icon_hyzx_y, true));
            list.add(new MIneTile("供求信息", R.drawable.mine_icon_gqxx_y, true));
            list.add(new MIneTile("信息推送", R.drawable.mine_icon_sjts_y, true));
            list.add(new MIneTile("市场报告", R.drawable.mine_icon_scbg_y, true));
            list.add(new MIneTile("数据图表", R.drawable.mine_icon_sjtb_y, true));
            list.add(new MIneTile("白金专栏", R.drawable.mine_icon_bjzl_y, true));
            list.add(new MIneTile("电子地图", R.drawable.mine_icon_dzdt_y, true));
            list.add(new MIneTile("钻石专栏",v5, false));
            list.add(new MIneTile("数据报表",v4, false));
            list.add(new MIneTile("贸易撮合",v3, false));
            list.add(new MIneTile("企业推广",v2, false));
            list.add(new MIneTile("定制服务",v1, false));
        } else if (type == 5) {
            list.clear();
            list.add(new MIneTile("市场分析", R.drawable.mine_icon_scfx_y, true));
            list.add(new MIneTile("行情价格", R.drawable.mine_icon_hqjg_y, true));
            list.add(new MIneTile("行业资讯", R.drawable.mine_icon_hyzx_y, true));
            list.add(new MIneTile("供求信息", R.drawable.mine_icon_gqxx_y, true));
            list.add(new MIneTile("信息推送", R.drawable.mine_icon_sjts_y, true));
            list.add(new MIneTile("市场报告", R.drawable.mine_icon_scbg_y, true));
            list.add(new MIneTile("数据图表", R.drawable.mine_icon_sjtb_y, true));
            list.add(new MIneTile("白金专栏", R.drawable.mine_icon_bjzl_y, true));
            list.add(new MIneTile("电子地图", R.drawable.mine_icon_dzdt_y, true));
            list.add(new MIneTile("钻石专栏", R.drawable.mine_icon_zszl_y, true));
            list.add(new MIneTile("数据报表",R.drawable.mine_icon_sjbb_y, true));
            list.add(new MIneTile("贸易撮合",R.drawable.mine_icon_mych_y, true));
            list.add(new MIneTile("企业推广",R.drawable.mine_icon_qytg_y, true));
            list.add(new MIneTile("定制服务",R.drawable.mine_icon_dzfw_y, true));
        }
        // A new adapter is built and attached on every call instead of the old one being notified,
        // so the toggle state read from the previous adapter no longer applies.
        adapter = new MinetitleAdapter(getActivity(), list);
        mineRnEquity.setAdapter(adapter);
    }

    /**
     * 请求token
     */
    private void getLogin() {
        // Mode 1 is requested here. On success getMeberInfo runs again.
        LoginManager.getInstance().login(1, new HttpCallback1<String>() {
            @Override
            public void onSuccess(String data) {
                if (getActivity() == null) return;
                getMeberInfo();
            }

            @Override
            public void onFailure(int errCode, String errMsg, String errUT, String errUrl) {
                if (getActivity() == null) return;
                // As in initUserInfo, code 110 leaves the view untouched. Codes 111 and 999 show
                // the message and switch to logged out, and other codes switch without a message.
                switch (errCode) {
                    case 110:
                        break;
                    case 111:
                        showToast(errMsg);
                        isSHow(false);
                        break;
                    case 999:
                        showToast(errMsg);
                        isSHow(false);
                        break;
                    default:
                        isSHow(false);
                }
            }
        });

    }

    /**
     * 检测版本更新
     */
    private void goCheckAppVersion() {
        //app广告
        OkGo.<String>get("https://api.portal.example/adv.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String result = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // This response reports its status under errCode and its message under
                            // errorMsg, not under retCode as in getMeberInfo. A non-zero code
                            // shows that message in a toast, and a parse failure is only printed.
                            if (jsonObject.optString("errCode").equals("0")) {
                                //app版本信息
                                AppUpdata appUpdata = AppUpdata.fromJson(result);
                                //保存到全局
                                Global.getInstance().setAppAndAd(appUpdata);
                                //比较版本号
                                compareInfo(appUpdata);
                            } else {
                                Toast.makeText(getActivity(),jsonObject.optString("errorMsg"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures are only logged, so the update badge keeps its layout
                        // state.
                        Log.e(TAG, "onError: " + response.message());
                    }
                });

    }

    /**
     * 比较版本信息
     *
     * @param appUpdata
     */
    private void compareInfo(AppUpdata appUpdata) {
        // Both version strings are trimmed before comparison. Equal strings skip the loop and
        // leave newVersion false, which hides the badge.
        String version = MobilephoneUtil.getVersionName(getActivity()).trim();
        String appversionandroid = StringUtil.stringToString(appUpdata.getData().getAppVersionandroid()).trim();
        //是否有新版本
        boolean newVersion = false;
        //主版本号更新时不改变提示
        boolean majorUpdate = false;
        //版本不相同
        if (!version.equals(appversionandroid)) {
            // The strings are split on any run of characters other than letters and digits. Each
            // server segment is compared with the local segment at the same index and parsed as an
            // int. A missing local segment counts as 0, and a segment that is not a plain number
            // ends the comparison.
            String[] nowVersion = version.split("[^a-zA-Z0-9]+");
            String[] netVersion = appversionandroid.split("[^a-zA-Z0-9]+");
            for (int i = 0; i < netVersion.length; i++) {
                int nowI;
                int netI;
                try {
                    nowI = i < nowVersion.length ? Integer.parseInt(nowVersion[i].trim()) : 0;
                    netI = Integer.parseInt(netVersion[i].trim());
                } catch (NumberFormatException e) {
                    break;
                }
                // Index 0 is handled on its own. A higher server value sets only majorUpdate, and
                // a lower one stops the loop with newVersion still false.
                if (i == 0) {
                    if (netI > nowI) {
                        //主版本有更新
                        majorUpdate = true;
                        break;
                    } else if (netI < nowI) {
                        //代码中版本大
                        break;
                    }
                } else {
                    if (netI > nowI) {
                        //有新版本
                        newVersion = true;
                        break;
                    } else if (netI < nowI) {
                        newVersion = false;
                        break;
                    }
                }
            }
        }
        //有新版本时显示提示
        if (!majorUpdate) {
            // When majorUpdate is set this block is skipped, so a major release leaves the badge
            // in whatever visibility it already had. Otherwise the badge follows newVersion.
            if (newVersion) {
                mineVersion.setVisibility(View.VISIBLE);
            } else {
                mineVersion.setVisibility(View.GONE);
            }
        }


    }


    /**
     * 拨打电话
     */
    public void telPhone() {
        // Delegates to lvCallphone from BaseFragment, passing the hosting activity.
        lvCallphone(getActivity());
    }



    /**
     * One handler serves all clickable rows and dispatches by view ID. Most branches act only when
     * ClickUtils.isFastClick() returns true, but the expand toggle runs on every tap.
     */
    @OnClick({R.id.mine_weidenglu, R.id.mine_customer, R.id.mine_dowloade, R.id.mine_about, R.id.mine_feedback, R.id.mine_guide, R.id.mine_setting, R.id.mine_menberinfo, R.id.mine_collect, R.id.mine_map, R.id.mine_company, R.id.mine_service, R.id.mine_text_equity, R.id.mine_equity_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_text_equity://开通权益
                // The phone helper is called whether the label currently reads as the upgrade
                // title or the open title.
                if (ClickUtils.isFastClick()) {
                    telPhone();
                }
                break;
            case R.id.mine_equity_more:
                // The toggle flips adapter.isShow and sets the label to match. If isShow was true
                // it becomes false and the expand icon and text are shown; otherwise the collapse
                // icon and text are shown. With no adapter yet, nothing happens.
                if (adapter != null && adapter.isShow) {
                    adapter.setisShow(false);
                    //展开查看更多
                    @SuppressLint("ResourceType") Drawable drawable = (getActivity().getResources().getDrawable(R.drawable.mine_icon_zhankai));
                    mineEquityMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    mineEquityMore.setText("查看更多特权");
                } else if (adapter != null && adapter.isShow ==false){
                    adapter.setisShow(true);
                    //收起
                    @SuppressLint("ResourceType") Drawable drawable = (getActivity().getResources().getDrawable(R.drawable.mine_icon_shouqi));
                    mineEquityMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    mineEquityMore.setText("收起");
                }
                break;
            case R.id.mine_company://公司信息
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getActivity(), MineCompanyInfoAvtivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_customer:
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getActivity(), MineCustomerActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_dowloade:
                if (ClickUtils.isFastClick()) {
                    // The dialog uses a custom layout and cannot be closed by the back key or an
                    // outside tap, so one of its two buttons must close it.
                    AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
                    View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancel, null);
                    dialog.setView(view1);
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.setCancelable(false);
                    //设置背景
                    dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
                    // The dialog's content views are in place only once show() has run, so these
                    // lookups must stay after that call.
                    TextView dialogOk = dialog.findViewById(R.id.dialog_ok);
                    TextView dialogCancel = dialog.findViewById(R.id.dialog_cancel);
                    // The OK button only closes the dialog.
                    dialogOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    // The cancel button closes the dialog and then opens a fixed web address
                    // through an ACTION_VIEW intent, which the system passes to an app that can
                    // show it.
                    dialogCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://short.portal.example/JzEn");
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    });
                }
                break;
            case R.id.mine_about:
                //点击操作
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getActivity(), AboutUsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_feedback:
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getActivity(), MineFeedBackActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_guide:
                if (ClickUtils.isFastClick()) {
                    // The guide page opens in WebActivity, which receives its address and title
                    // through the url and title extras.
                    intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", "http://m.portal.example/Guide");
                    intent.putExtra("title", getString(R.string.service_guide));
                    startActivity(intent);
                }
                break;
            case R.id.mine_setting:
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_menberinfo:
                //个人信息
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getActivity(), MineMemberInfoActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.mine_collect:
                //我的收藏
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getActivity(), CollectionActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.mine_map:
                //电子地图
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getActivity(), MineMapActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_service://定制服务
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getActivity(), MineSeriveActivity.class);
                    startActivity(intent);
                }
                break;
            // The not-logged-in label opens LoginActivity. onResume reloads the header when the
            // user comes back.
            case R.id.mine_weidenglu:
                //登录
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }
}
