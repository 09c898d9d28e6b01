/*
 * Shows a paged, filterable list of companies from a remote list endpoint, with a search box,
 * three dropdown filters and an ad banner above it. On each resume it renews the session, and it
 * requests the list automatically only when the locally stored "pay" value is 1; otherwise it
 * opens the upgrade prompt. The keyword, series, companytype and province fields hold the current
 * filters. Any filter change, search or pull-to-refresh resets pageindex to 1, so httpCompanyList
 * replaces the adapter rows, while loadMore advances pageindex so results are appended. The
 * product dropdown is built from menu JSON cached in shared preferences, or fetched and cached
 * when absent, and a separate ad request fills the banner whose clicks open web, article, meeting
 * or company screens.
 */
package com.garsario.mainapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.CompanyBusinessAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.AppAd;
import com.garsario.mainapp.entity.CompanyBusiness;
import com.garsario.mainapp.entity.UpMenu;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.InputMethodUtils;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.github.lany192.kv.KVUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.loonggg.rvbanner.lib.RecyclerViewBanner;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseRefreshListener so the pull-to-refresh layout calls refresh and loadMore here.
 * showToast, showDialog, closeDialog, login, upLv and verificationLogin are not defined in this
 * class and are inherited.
 */
public class CompanyBusinessActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.nice_spinner1)
    NiceSpinner nice_spinner1;
    @BindView(R.id.nice_spinner2)
    NiceSpinner nice_spinner2;
    @BindView(R.id.nice_spinner3)
    NiceSpinner nice_spinner3;
    @BindView(R.id.re_company)
    RecyclerView re_company;
    @BindView(R.id.product_refresh1)
    PullToRefreshLayout product_refresh1;
    /**
     * Company type labels; the position of the chosen label is what gets sent, not its text.
     */
    private List<String> type;
    /**
     * Province labels from a string-array resource; position 0 stands for no province filter.
     */
    private List<String> adresslist;
    /**
     * Reused by the list item click; the banner click handlers declare their own local intents.
     */
    private Intent intent;
    private CompanyBusinessAdapter adapter;
    private String TAG = "CompanyBusinessActivity";
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.ed_serch_cbusiness)
    EditText ed_serch_cbusiness;
    @BindView(R.id.tv_serch_cbusiness)
    TextView tv_serch_cbusiness;
    @BindView(R.id.im_serch__cbusiness)
    ImageView im_serch__cbusiness;
    @BindView(R.id.tv_load)
    TextView tv_load;
    @BindView(R.id.loading)
    LinearLayout loading;
    /**
     * Filters sent with every list request, where an empty string means the filter is not applied.
     * series starts from the launching intent and is later replaced by the product dropdown's
     * channel code.
     */
    private String keyword = "";
    private String series = "";
    private String companytype = "";
    private String province = "";
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    /**
     * Product dropdown entries: a fixed first entry followed by the menu's top items.
     */
    private List<UpMenu.DataBean.TopMenuBean> list;
    private String resposes="";
    @BindView(R.id.rv_banner1)
    RecyclerViewBanner rvBanner;
    /**
     * Page size and 1-based page number for the list request; every new query resets pageindex to
     * 1 and loadMore raises it.
     */
    private int pagesize = 20;
    private int pageindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmpanybusiness);
        ButterKnife.bind(this);
        // getStringExtra returns null when productCode was not passed, in which case series stays
        // null until a product is picked.
        if (getIntent() != null) {
            series = getIntent().getStringExtra("productCode");
        }
        // initView also starts the menu and ad requests; the first list request is left to the
        // resume check or to user actions.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the login and membership check repeats, for
        // example after coming back from the login or upgrade screen.
        checkUserInfo();
    }

    /**
     * Set true only after the first non-empty page arrives; checkUserLv then skips its automatic
     * list request on later resumes, so loaded pages are not replaced.
     */
    private boolean isLogin=false;
    private void checkUserInfo(){
        // With no stored refresh token there is no session to renew, so the user goes straight to
        // login without a network call.
        if (TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            this.sendUserToLogin();
        } else {
            // Only a successful renewal moves on to the membership check.
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String userJson) {
                    checkUserLv();
                }

                @Override
                public void onFailure(int state, String msg, String usernameLogin, String passwordLogin) {

                    // State 110 retries through verificationLogin with both the stored credentials
                    // and the ones LoginManager reports. States 111 and 999 only show the message
                    // and leave the user here, and any other state sends the user to log in.
                    if (state == 110) {
                        verificationLogin(KVUtils.get().getString("username"),
                                KVUtils.get().getString("password"), usernameLogin, passwordLogin,CompanyBusinessActivity.this);
                    } else if (state==111){
                        showToast(msg);
                    }
                    else if (state == 999) {
                        showToast(msg);
                    } else {
                        sendUserToLogin();
                    }
                }
            });
        }
    }

    private void checkUserLv(){
        Log.e("登录", "checkUserLv: "+ SharedPreferencesUtil.getInt(getApplicationContext(),"pay",0) );
        // The level comes from the stored "pay" int with a default of 0, so a missing value counts
        // as not paid and leads to the upgrade prompt.
        if (SharedPreferencesUtil.getInt(getApplicationContext(),"pay",0)==1) {
            if(!isLogin) {
            httpCompanyList();}
        } else {
            showLvToLow();
        }
    }

    private void showLvToLow(){
       this.upLv(this);
    }

    private void sendUserToLogin(){
        this.login(this);
    }

    private void initView() {
        // The placeholder stays visible and the banner hidden until list data or ad data arrives.
        loading.setVisibility(View.VISIBLE);
        rvBanner.setVisibility(View.GONE);
        titleBarName.setText("企业商机");
        product_refresh1.setRefreshListener(this);
        // Vertical scrolling is turned off for the list itself; further pages come through the
        // refresh layout's loadMore callback.
        re_company.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new CompanyBusinessAdapter(this.getApplicationContext());
        re_company.setAdapter(adapter);
        adapter.setOnItemClickListener(new CompanyBusinessAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                intent = new Intent(getApplicationContext(), CompanysInfoActiivty.class);
                // Reads the tapped company from the adapter's own list, so position must index the
                // adapter's current rows.
                intent.putExtra("corpId", adapter.list.get(position).getCorpId());
                startActivity(intent);
            }
        });

        ed_serch_cbusiness.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps keyword in step with the box on every edit, so the search button, filter
                // changes and page loads use the latest text even before search is pressed. The
                // search icon shows only while the box is empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    keyword = s.toString();
                    im_serch__cbusiness.setVisibility(View.GONE);
                } else {
                    keyword = "";
                    im_serch__cbusiness.setVisibility(View.VISIBLE);
                }
            }
        });
        ed_serch_cbusiness.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard's search action. That action is consumed even when the
                // box is empty, but then nothing is requested.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(ed_serch_cbusiness.getText().toString())) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        Log.e(TAG, "onEditorAction: 开始搜索");
                        pageindex = 1;
                        httpCompanyList();
                    }
                    return true;
                }
                return false;
            }

        });
        // The dropdowns and banner are set up after the list and search box, so their listeners
        // can already call httpCompanyList.
        initMenu();
        initSpinnerType();
        intSpinnerAdress();
        initHomeAd();
    }

    private void httpCompanyList() {
        // The blocking dialog is shown only for a first page, so appended pages load without it;
        // both callbacks close it.
        if (pageindex == 1) {
            showDialog(this, "加载中...");
        }
        Log.e(TAG, "httpCompanyList: keyword=" + keyword + ",series=" + series + ",companytype=" + companytype + ",province=" + province);

        // Every filter is sent each time, with empty strings for unset ones. tag(this) ties the
        // request to this activity so it can be cancelled by tag.
        OkGo.<String>get("https://app-api.company-portal.example/ListCompany.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("keyword", keyword)
                .params("series", series)
                .params("companytype", companytype)
                .params("province", province)
                .params("pagesize", pagesize + "")
                .params("pageindex", pageindex + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: " + response.body());
                        // The dialog is closed before parsing, so a malformed body cannot leave it
                        // open. A JSONException is only printed, and the screen stays as it was.
                        closeDialog();
                        try {
                            JSONObject aa=new JSONObject(response.body());
                            // A retCode of "0" means success; any other value shows the server's
                            // errorMsg and leaves the current rows unchanged.
                            if (aa.optString("retCode").equals("0")) {
                                CompanyBusiness company = CompanyBusiness.fromJson(response.body());
                                // A non-empty page hides the placeholder and marks the list as
                                // loaded. Page 1 replaces the rows and later pages append: page 1
                                // with 20 rows, then a loadMore returning 20 more, leaves 40 rows.
                                if (company.getCompanyList() != null && company.getCompanyList().size() > 0) {
                                    loading.setVisibility(View.GONE);
                                    isLogin=true;
                                    if (pageindex == 1) {
                                        adapter.clear();
                                        adapter.addAll(company.getCompanyList());
                                    } else {
                                        adapter.addAll(company.getCompanyList());
                                    }
                                } else {
                                    // An empty first page clears the rows and shows the
                                    // placeholder, with a different message when a keyword was
                                    // searched. An empty later page keeps the rows and only shows
                                    // a toast, and pageindex is left where it is.
                                    if (pageindex == 1) {
                                        if (!TextUtils.isEmpty(keyword)) {
                                            adapter.clear();
                                            loading.setVisibility(View.VISIBLE);
                                            tv_load.setText("暂未搜索到相关数据！");
                                        } else {
                                            adapter.clear();
                                            loading.setVisibility(View.VISIBLE);
                                            tv_load.setText("暂无相关数据！");
                                        }
                                    } else {
                                        loading.setVisibility(View.GONE);
                                        showToast("暂无更多数据！");
                                    }
                                }
                            } else {
                                showToast(aa.optString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeDialog();
                        // On failure, a first page clears the rows and shows the placeholder,
                        // while a later page keeps the rows and only shows a toast.
                        if (pageindex == 1) {
                            adapter.clear();
                            loading.setVisibility(View.VISIBLE);
                            tv_load.setText("暂无相关数据！");
                        } else {
                            showToast("网络出错，请重试！");
                        }
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }

    /**
     * Province filter: position 0 clears it, and any other position sends that entry's text. For
     * example, choosing position 5 sets province to the label at index 5; either way page 1 is
     * reloaded.
     */
    private void intSpinnerAdress() {
        adresslist = Arrays.asList(getResources().getStringArray(R.array.company_province));
        nice_spinner3.attachDataSource(adresslist);
        nice_spinner3.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                if (position != 0) {
                    province = item;
                } else {
                    province = "";
                }
                Log.e(TAG, "onItemSelected: " + province);
                pageindex = 1;
                httpCompanyList();
            }
        });
    }

    /**
     * Company type filter sends the position as a number string rather than the label, so
     * reordering company_types changes the code sent for each label. For example, position 3 sends
     * "3" and position 0 sends "".
     */
    private void initSpinnerType() {
        type = Arrays.asList(getResources().getStringArray(R.array.company_types));
        nice_spinner2.attachDataSource(type);
        nice_spinner2.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                if (position != 0) {
                    companytype = position + "";
                } else {
                    companytype = "";
                }
                Log.e(TAG, "onItemSelected: " + companytype);
                pageindex = 1;
                httpCompanyList();
            }
        });
    }

    private void initMenu() {
        // Uses the menu JSON cached under "menu" when it is present and non-empty, otherwise
        // fetches it. Both paths end in initSpinner with the same list shape.
        if (SharedPreferencesUtil.getString(getApplicationContext(), "menu", "")!=null &&!SharedPreferencesUtil.getString(getApplicationContext(), "menu", "").equals("")) {
            UpMenu menu = UpMenu.fromJson(SharedPreferencesUtil.getString(getApplicationContext(), "menu", ""));
            list = new ArrayList<>();
            // The fixed first entry is built from empty strings and a null, giving position 0 a
            // label while its other fields stay empty.
            list.add(new UpMenu.DataBean.TopMenuBean("", "产品", "", "", null));
            // getTopMenu must not return null here, since addAll throws on a null collection; the
            // cached JSON is whatever getMenu stored after a retCode of "0".
            list.addAll(menu.getData().getTopMenu());
            initSpinner(list);
        } else {
            getMenu();
        }
    }

    /**
     * Formats both the dropdown rows and the selected text from each entry's channel name. The
     * listener is registered before the data is attached.
     */
    private void initSpinner(final List<UpMenu.DataBean.TopMenuBean> list) {
        SpinnerTextFormatter<UpMenu.DataBean.TopMenuBean> mSpinnerFormatter = new SpinnerTextFormatter<UpMenu.DataBean.TopMenuBean>() {
            @Override
            public Spannable format(UpMenu.DataBean.TopMenuBean item) {
                return new SpannableString(item.getChannelName());
            }
        };
        nice_spinner1.setSpinnerTextFormatter(mSpinnerFormatter);
        nice_spinner1.setSelectedTextFormatter(mSpinnerFormatter);
        nice_spinner1.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                UpMenu.DataBean.TopMenuBean item = (UpMenu.DataBean.TopMenuBean) nice_spinner1.getSelectedItem();
                // On selection, series is set from the channel code of the entry at the chosen
                // position and page 1 is reloaded. Reads from the list passed in, which holds the
                // same entries attached to the spinner, so position indexes both alike.
                series = list.get(position).getChannelCode();
                Log.e(TAG, "onItemSelected: " + item.toString() + ",code=" + series);
                pageindex = 1;
                httpCompanyList();
            }
        });
        nice_spinner1.attachDataSource(list);
    }

    private void getMenu() {
        // On success it caches the menu JSON and a timestamp in seconds, then builds the spinner
        // as initMenu does. A failed request or a non-zero retCode leaves the product dropdown
        // with no data.
        OkGo.<String>get("https://app-api.company-portal.example/menu.ashx").headers("User-Agent", FeolApiConstant.userAgentValue).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optString("retCode").equals("0")) {
                                SharedPreferencesUtil.putString(getApplicationContext(),"menu",response.body());
                                SharedPreferencesUtil.putLong(getBaseContext(), "menutime", DateUtil.getSecondTimestamp());
                                UpMenu menu = UpMenu.fromJson(response.body());
                                list = new ArrayList<>();
                                list.add(new UpMenu.DataBean.TopMenuBean("", "产品", "", "", null));
                                list.addAll(menu.getData().getTopMenu());
                                initSpinner(list);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void initHomeAd(){
        // Requests banner ads with fixed query values. Success here is a "code" field of "0", not
        // the retCode that the other endpoints use.
        OkGo.<String>get(FeolApiConstant.APP_ad)
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("code","Tz0BRKm")
                .params("sc","")
                .params("p","3")
                .params("cn","")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responses = response.body();
                        Log.e(TAG, "onSuccess: "+responses);
                        try {
                            JSONObject o = new JSONObject(responses);
                            if (o.optString("code").equals("0")) {
                                AppAd info = AppAd.fromJson(responses);
                                // The banner is shown only when the first ad group exists and
                                // holds at least one item, and only that first group is displayed.
                                if (info.getData() != null && info.getData().size() > 0 && info.getData().get(0).getData()!=null &&  info.getData().get(0).getData().size() > 0) {
                                    rvBanner.setVisibility(View.VISIBLE);
                                    rvBanner.setRvBannerData(info.getData().get(0).getData());
                                    rvBanner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
                                        @Override
                                        public void switchBanner(int position, AppCompatImageView img) {
                                            // Each slide loads its adContent image and falls back
                                            // to spareContent when adContent is empty; one
                                            // drawable serves as the placeholder, the error image
                                            // and the null fallback.
                                            if (!TextUtils.isEmpty(info.getData().get(0).getData().get(position).getAdContent())) {
                                                Glide.with(img.getContext()).load(info.getData().get(0).getData().get(position).getAdContent()).apply(new RequestOptions().error(R.drawable.img_jiazaizhong)
                                                        .fallback(R.drawable.img_jiazaizhong)
                                                        .placeholder(R.drawable.img_jiazaizhong).dontAnimate()).into(img);
                                            } else {
                                                Glide.with(img.getContext()).load(info.getData().get(0).getData().get(position).getSpareContent()).apply(new RequestOptions().error(R.drawable.img_jiazaizhong)
                                                        .fallback(R.drawable.img_jiazaizhong)
                                                        .placeholder(R.drawable.img_jiazaizhong).dontAnimate()).into(img);
                                            }
                                        }
                                    });
                                    rvBanner.setOnRvBannerClickListener(new RecyclerViewBanner.OnRvBannerClickListener() {
                                        @Override
                                        public void onClick(int position) {
                                            // Both branches route by targetType in the same way
                                            // and differ only in the mid value. It carries the
                                            // logged-in user's id here and 0 when no user info is
                                            // held, and a targetType outside 1 to 4 does nothing.
                                            if (Global.getInstance(). getUserInfo() != null) {
                                                if (info.getData().get(0).getData().get(position).getTargetType() == 1) {
                                                    // A type 1 ad with an empty target URL does nothing;
                                                    // otherwise the web view opens the click URL built
                                                    // below with the target encoded inside it.
                                                    if (!TextUtils.isEmpty(info.getData().get(0).getData().get(position).getTargetUrl())) {
                                                        // The target URL is appended encoded, after
                                                        // redict=. Example: id 12 and user 7 end with
                                                        // "&series=12&mid=portal_7".
                                                        String path = "https://img.company-portal.example/api/actions/clickbak?redict=" + Uri.encode(info.getData().get(0).getData().get(position).getTargetUrl()) + "&series=" + info.getData().get(0).getData().get(position).getId() + "&mid=portal_" + Global.getInstance(). getUserInfo().getUserId();
                                                        Intent intent = new Intent(getApplicationContext(), WebViewActivity1.class);
                                                        intent.putExtra("ad", "ad");
                                                        intent.putExtra("url", path);
                                                        intent.putExtra("title",info.getData().get(0).getData().get(position).getDisplayTitle());
                                                        startActivity(intent);
                                                    }
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 2) {
                                                    Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                                                    intent.putExtra("article_serializable_id", info.getData().get(0).getData().get(position).getTargetNum());
                                                    startActivity(intent);
                                                    // Types 2 to 4 open their screen directly and then
                                                    // report the click through UpData_ad with the target
                                                    // URL and the ad id; type 1 makes no such call.
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(),info.getData().get(0).getData().get(position).getId());
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 3) {
                                                    Intent intent=new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                                                    // The meeting id is passed as a String extra, while
                                                    // the article and company ids are passed as
                                                    // getTargetNum returns them.
                                                    intent.putExtra("mId",""+info.getData().get(0).getData().get(position).getTargetNum());
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(),info.getData().get(0).getData().get(position).getId());
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 4) {
                                                    Intent intent=new Intent(getApplicationContext(), CompanysInfoActiivty.class);
                                                    intent.putExtra("corpId",info.getData().get(0).getData().get(position).getTargetNum());
                                                    // Only the company target is started with
                                                    // FLAG_ACTIVITY_NEW_TASK; types 2 and 3 are not.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(),info.getData().get(0).getData().get(position).getId());
                                                }
                                            } else {
                                                if (info.getData().get(0).getData().get(position).getTargetType() == 1) {
                                                    if (!TextUtils.isEmpty(info.getData().get(0).getData().get(position).getTargetUrl())) {
                                                        // Same URL as in the logged-in branch, but with the
                                                        // member suffix fixed at 0, so it ends in
                                                        // "&mid=portal_0".
                                                        String path = "https://img.company-portal.example/api/actions/clickbak?redict=" + Uri.encode(info.getData().get(0).getData().get(position).getTargetUrl()) + "&series=" + info.getData().get(0).getData().get(position).getId() + "&mid=portal_" + 0;
                                                        Intent intent = new Intent(getApplicationContext(), WebViewActivity1.class);
                                                        intent.putExtra("ad", "ad");
                                                        intent.putExtra("url", path);
                                                        intent.putExtra("title",info.getData().get(0).getData().get(position).getDisplayTitle());
                                                        startActivity(intent);
                                                    }
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 2) {
                                                    Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                                                    intent.putExtra("article_serializable_id", info.getData().get(0).getData().get(position).getTargetNum());
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(),info.getData().get(0).getData().get(position).getId());
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 3) {
                                                    Intent intent1=new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                                                    intent1.putExtra("mId",""+info.getData().get(0).getData().get(position).getTargetNum());
                                                    startActivity(intent1);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(),info.getData().get(0).getData().get(position).getId());
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 4) {
                                                    Intent intent=new Intent(getApplicationContext(), CompanysInfoActiivty.class);
                                                    intent.putExtra("corpId",info.getData().get(0).getData().get(position).getTargetNum());
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(),info.getData().get(0).getData().get(position).getId());
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    rvBanner.setVisibility(View.GONE);
                                }
                            } else {
                                rvBanner.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed ad request hides the banner and shows a toast; the company list
                        // is not affected.
                        rvBanner.setVisibility(View.GONE);
                        showToast("网络出错！");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of running the default back handling.
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.tv_serch_cbusiness})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.tv_serch_cbusiness:
                // Uses keyword as kept by the text watcher rather than re-reading the box. An
                // empty keyword shows a prompt and sends nothing.
                if (!TextUtils.isEmpty(keyword)) {
                    pageindex = 1;
                    httpCompanyList();
                } else {
                    showToast("请输入要搜索的内容");
                }
                break;
        }
    }

    @Override
    public void refresh() {
        // After a 1000 ms delay on the calling thread's looper, reloads page 1 of the list and the
        // banner. finishRefresh runs right after the requests start, not when their responses
        // arrive.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageindex = 1;
                httpCompanyList();
                initHomeAd();
                product_refresh1.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageindex is raised before the request, so a page that fails or comes back empty
                // is still counted, and the next call asks for the page after it. finishLoadMore
                // likewise runs as soon as the request starts.
                pageindex++;
                httpCompanyList();
                product_refresh1.finishLoadMore();
            }
        }, 1000);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hide the soft keyboard when a touch starts outside the focused input
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isShouldHideInput decides from the focused view and the touch point; the touch is
            // passed on normally either way.
            if (InputMethodUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For every other action the window's views get the event first, and only an event they do
        // not consume goes on to the base Activity handling.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
