/*
 * Shows one company's profile, its supply and purchase listings in two tabs, and a button that
 * adds the company to the user's favorites or removes it. onCreate binds the views, builds the
 * tabs and reads the company id from the launching Intent. Every onResume then runs checkUserInfo,
 * which refreshes the login and, only when the stored "pay" value is 1, requests the profile and,
 * until a profile has loaded once, the listings. Each request parses a JSON reply whose retCode
 * selects success, a repeat login through login(type) that reissues a request chosen by type, or a
 * toast. After each favorite call, the favorite icon and the isCurrentLoginMemberIsFavorite flag
 * in info are set to the same state.
 */
package com.garsario.mainapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.CompanysProductAdapter;
import com.garsario.mainapp.adapter.CompanysProductAdapter1;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.CompanysInfo;
import com.garsario.mainapp.entity.CompayInfo;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.FolderCompanyTextView;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.lany192.kv.KVUtils;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses inherited helpers for toasts, the loading dialog, verificationLogin, upLv, login(Context),
 * toUtf8 and the global product map read in showCompany.
 */
public class CompanysInfoActiivty extends BaseActivity {

    /**
     * Intent extra key that holds the company id as an int; initView reads it, and a missing extra
     * gives 0.
     */
    public static final String CORP_ID = "corpId";
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;

    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.btn_levl)
    TextView btnLevl;
    @BindView(R.id.tv_matching)
    TextView tvMatching;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.company_type)
    TextView companyType;
    @BindView(R.id.tv_introduction)
    FolderCompanyTextView tvIntroduction;

    @BindView(R.id.tab_companyinfo)
    TabLayout tabCompanyinfo;
    @BindView(R.id.rn_companyinfo)
    RecyclerView rnCompanyinfo;
    @BindView(R.id.tv_load)
    TextView tvLoad;

    /**
     * Parsed profile reply; stays null until the first successful load, and the favorite button
     * does nothing but show a toast while it is null. The favorite flag in its name card is the
     * state that the favorite icon shows.
     */
    private CompayInfo info;
    /**
     * Parsed listing reply; the tab listener treats null as still loading and a null or empty list
     * as no data.
     */
    private CompanysInfo infos;
    private Intent intent;

    private String TAG = CompanysInfoActiivty.class.getSimpleName();
    /**
     * Both adapters are created only inside http(), so before the listing reply arrives the tab
     * listener attaches null to the list.
     */
    private CompanysProductAdapter adapter;
    private CompanysProductAdapter1 adapter1;
    private String title = "";
    /**
     * Holds "ADD" or "DEL", set by the favorite click before httpColltion runs; the request
     * parameters and the success branch of the callback both read whatever value it holds at that
     * moment.
     */
    private String operate = "";
    /**
     * Stays -1 only when there is no Intent; otherwise it is the extra value, or 0 when the extra
     * is absent.
     */
    private int company_id = -1;
    /**
     * Set to true by the first successful profile reply. After that, resumes reload only the
     * profile, skip the loading dialog and do not fetch the listings again.
     */
    private boolean isLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companysinfo);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so coming back repeats the login
        // check and reloads the profile and its favorite state.
        checkUserInfo();
    }

    private void checkUserInfo() {
        // Without a stored refresh token the user goes straight to the login flow. With one,
        // LoginManager is asked to log in with mode 2 before any data is fetched.
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String data) {
                    checkUserLv();
                }
                @Override
                public void onFailure(int errorCode, String msg, String username, String password) {
                    // Code 110 retries through verificationLogin with the stored username and
                    // password plus the pair the failure returned; 111 and 999 only show the
                    // message; any other code sends the user to log in.
                    if (errorCode == 110) {
                        verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), username, password, CompanysInfoActiivty.this);
                    } else if (errorCode == 111) {
                        showToast(msg);
                    } else if (errorCode == 999) {
                        showToast(msg);
                    } else {
                        sendUserToLogin();
                    }
                }
            });
        } else {
            sendUserToLogin();
        }
    }

    private void checkUserLv() {
        Log.e("登录", "checkUserLv: " + SharedPreferencesUtil.getInt(getApplicationContext(), "pay", 0));
        // The stored "pay" value must be exactly 1. With the default 0 or any other value, no data
        // is requested and upLv runs instead.
        if (SharedPreferencesUtil.getInt(getApplicationContext(), "pay", 0) == 1) {
            // Once isLogin is true the listings are already held, so only the profile is fetched.
            // On the first pass both requests start without waiting for each other.
            if (isLogin) {
                getCompanyInfo();
            } else {
                getCompanyInfo();
                http();
            }
        } else {
            showLvToLow();
        }
    }

    private void showLvToLow() {
        upLv(this);
    }

    private void sendUserToLogin() {
        login(this);
    }

    private void initView() {
        // The overlay starts visible with the loading text and the grade badge hidden; showCompany
        // shows the badge only for a recognised service grade.
        loading.setVisibility(View.VISIBLE);
        tvLoad.setText("正在加载...");
        btnLevl.setVisibility(View.GONE);
        // Tab 0 shows adapter (the supply list) and tab 1 shows adapter1 (the demand list); these
        // positions must match the checks in onTabSelected.
        tabCompanyinfo.addTab(tabCompanyinfo.newTab().setText("供应商品"));
        tabCompanyinfo.addTab(tabCompanyinfo.newTab().setText("采购商品"));
        tabCompanyinfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Swaps the adapter and then sets the overlay. A null infos means the reply has
                // not arrived and shows the loading text, while a null or empty list for the
                // chosen tab shows the no-data text.
                if (tab.getPosition() == 0) {
                    rnCompanyinfo.setAdapter(adapter);
                    if (infos != null) {
                        if (infos.getSupplyList() != null && infos.getSupplyList().size() > 0) {
                            loading.setVisibility(View.GONE);
                        } else {
                            loading.setVisibility(View.VISIBLE);
                            tvLoad.setText("暂无数据");
                        }
                    } else {
                        loading.setVisibility(View.VISIBLE);
                        tvLoad.setText("正在加载...");
                    }
                } else if (tab.getPosition() == 1) {
                    rnCompanyinfo.setAdapter(adapter1);
                    if (infos != null) {
                        if (infos.getDemandList() != null && infos.getDemandList().size() > 0) {
                            loading.setVisibility(View.GONE);
                        } else {
                            rnCompanyinfo.setAdapter(adapter1);
                            loading.setVisibility(View.VISIBLE);
                            tvLoad.setText("暂无数据");
                        }
                    } else {
                        loading.setVisibility(View.VISIBLE);
                        tvLoad.setText("正在加载...");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        shareBtn.setVisibility(View.VISIBLE);
        shareBtn.setImageResource(R.drawable.btn_collection);

        // Vertical scrolling is switched off for the list itself, so the RecyclerView takes no
        // scroll gestures of its own.
        rnCompanyinfo.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        if (getIntent() != null) {
            // A missing extra gives 0, and that value is then sent as the company id in every
            // request.
            company_id = getIntent().getIntExtra(CORP_ID, 0);
            Log.e(TAG, "initView: " + company_id);
        }
    }

    private void http() {
        // The stored user token passes through toUtf8 and is sent as a bearer token; the three
        // requests in this class send the same pair of headers.
        OkGo.<String>get("https://app-api.alloy-portal.example/listtrade.ashx?Id=" + company_id).tag(this)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "http: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // retCode "0" builds both adapters from the reply. "-1" and "96004"
                            // log in again with type 1, which repeats this request on success. Any
                            // other code shows errorMsg, and a body that is not JSON only has its
                            // stack trace printed.
                            if (jsonObject.optString("retCode").equals("0")) {
                                infos = CompanysInfo.fromJson(body);
                                adapter = new CompanysProductAdapter(getApplicationContext(), infos.getSupplyList());
                                adapter.setOnItemClickListener(new CompanysProductAdapter.OnItemClickListener() {
                                    @Override
                                    public void onClick(int position) {
                                        // Entries whose terrace is exactly "Shop" open the product
                                        // screen, passing the info code as a string and the entry
                                        // type. Any other terrace opens the article screen with
                                        // the info code.
                                        if (adapter.list.get(position).getTerrace().equals("Shop")) {
                                            intent = new Intent(getApplicationContext(), CompanysProductActivity.class);
                                            intent.putExtra("product_id", "" + adapter.list.get(position).getInfoCode());
                                            intent.putExtra("product_type", adapter.list.get(position).getType());
                                            startActivity(intent);
                                        } else {
                                            Intent it = new Intent(getApplicationContext(), ArticleContentActivity.class);
                                            it.putExtra("article_serializable_id", adapter.list.get(position).getInfoCode());
                                            startActivity(it);
                                        }
                                    }
                                });

                                // Applies the same click routing to the demand list, reading
                                // entries from adapter1.
                                adapter1 = new CompanysProductAdapter1(getApplicationContext(), infos.getDemandList());
                                adapter1.setOnItemClickListener(new CompanysProductAdapter1.OnItemClickListener() {
                                    @Override
                                    public void onClick(int position) {
                                        if (adapter1.list.get(position).getTerrace().equals("Shop")) {
                                            intent = new Intent(getApplicationContext(), CompanysProductActivity.class);
                                            intent.putExtra("product_id", "" + adapter1.list.get(position).getInfoCode());
                                            intent.putExtra("product_type", adapter1.list.get(position).getType());
                                            startActivity(intent);
                                        } else {
                                            Intent it = new Intent(getApplicationContext(), ArticleContentActivity.class);
                                            it.putExtra("article_serializable_id", adapter1.list.get(position).getInfoCode());
                                            startActivity(it);
                                        }
                                    }
                                });

                                // Attaches the supply adapter and sets the overlay from the supply
                                // list alone, matching tab 0.
                                rnCompanyinfo.setAdapter(adapter);
                                if (infos.getSupplyList() != null && infos.getSupplyList().size() > 0) {
                                    loading.setVisibility(View.GONE);
                                } else {
                                    loading.setVisibility(View.VISIBLE);
                                    tvLoad.setText("暂无数据");
                                }
                            } else if (jsonObject.optString("retCode").equals("-1")) {
                                login(1);
                            } else if (jsonObject.optString("retCode").equals("96004")) {
                                login(1);
                            } else {
                                showToast(jsonObject.optString("errorMsg"));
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
     * Closes the screen directly with finish() instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.shareBtn, R.id.titleBarBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareBtn:
                // A company that is already a favorite goes through the confirmation dialog before
                // the DEL request. Otherwise the ADD request is sent at once.
                if (info != null) {
                    if (info.getNameCardInfo().isCurrentLoginMemberIsFavorite()) {
                        operate = "DEL";
                        cancelCollection();
                    } else {
                        operate = "ADD";
                        httpColltion();
                    }
                } else {
                    showToast("请稍后再试！");
                }
                break;
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    private void httpColltion() {
        // The request is kept in a variable so that the company title can be added only for ADD;
        // companyid is sent as text.
        GetRequest request = OkGo.<String>get("https://app-api.alloy-portal.example/companyfavorite.ashx").tag(this)
                .params("operate", operate)
                .params("companyid", "" + company_id)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue);
        if(operate.equals("ADD")){
            request.params("companytitle",info.getCompanyInfo().getName());
        }
        // Reads info without a null check; both click paths check info before they reach this
        // method.
        Log.e(TAG, "httpColltion: "+"operate="+operate+",company_id="+company_id+",companytitle="+info.getCompanyInfo().getName());
        request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // On retCode "0" the icon and the favorite flag follow operate: ADD
                            // marks the company as a favorite and DEL clears the mark. "-1" or
                            // "96004" logs in again with type 2, which on success reloads the
                            // profile rather than resending this request.
                            if (jsonObject.optString("retCode").equals("0")) {
                                if(operate.equals("ADD")){
                                    shareBtn.setImageResource(R.drawable.btn_collection_sel);
                                    showToast("收藏成功!");
                                    info.getNameCardInfo().setCurrentLoginMemberIsFavorite(true);
                                }else {
                                    shareBtn.setImageResource(R.drawable.btn_collection);
                                    showToast("取消收藏成功!");
                                    info.getNameCardInfo().setCurrentLoginMemberIsFavorite(false);
                                }
                            } else if (jsonObject.optString("retCode").equals("-1")) {
                                login(2);
                            } else if (jsonObject.optString("retCode").equals("96004")) {
                                login(2);
                            } else if (jsonObject.optString("errorMsg").equals("已经收藏过此企业")) {
                                showToast(jsonObject.optString("errorMsg"));
                                shareBtn.setImageResource(R.drawable.btn_collection_sel);
                                info.getNameCardInfo().setCurrentLoginMemberIsFavorite(true);
                            } else if (jsonObject.optString("errorMsg").equals("移除收藏操作部分失败，请稍后重试")) {
                                showToast("已取消收藏此企业");
                                shareBtn.setImageResource(R.drawable.btn_collection);
                                info.getNameCardInfo().setCurrentLoginMemberIsFavorite(false);
                            } else {
                                showToast(jsonObject.optString("errorMsg"));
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

    private void getCompanyInfo() {
        // The blocking dialog appears only for the first load; later resumes refresh without it.
        if (!isLogin) {
            showDialog(this, "加载中...");
        }
        OkGo.<String>get("https://app-api.alloy-portal.example/CompanyInfo.ashx").tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("companyid", company_id + "")
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "getCompanyInfo: " + body);
                        // Closed before parsing, so the dialog is dismissed on every reply,
                        // including bodies that are not JSON; onError closes it as well.
                        closeDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.optString("retCode").equals("0")) {
                                // Marks the first load as done, which checkUserLv uses to stop
                                // fetching the listings again.
                                isLogin = true;
                                info = CompayInfo.fromJson(body);
                                showCompany(info);
                            } else if (jsonObject.optString("retCode").equals("96004")) {
                                login(2);
                            } else {
                                showToast(jsonObject.optString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeDialog();
                        Log.e(TAG, "onError: " + response.message());
                    }
                });

    }

    /**
     * Fills each view only when its source value is present, so a missing value leaves the view's
     * earlier text. The address is the exception: it is set to empty when there is no name card.
     * Callers pass the info field, which this parameter shadows.
     */
    private void showCompany(CompayInfo info) {
        tvIntroduction.setTailColor(getResources().getColor(R.color.compny_mroe));
        if (info != null && !TextUtils.isEmpty(info.getCompanyInfo().getName())) {
            titleBarName.setText(info.getCompanyInfo().getName());
        }

        if (info != null && !TextUtils.isEmpty(info.getCompanyInfo().getName())) {
            tvCompanyname.setText(info.getCompanyInfo().getName());
        }

        if (info != null && info.getNameCardInfo() != null && !TextUtils.isEmpty(info.getNameCardInfo().getMobilePhone())) {
            tvPhone.setText(info.getNameCardInfo().getMobilePhone());
        }

        tvAdress.setText(info.getNameCardInfo() != null ? info.getNameCardInfo().getAddress() : "");

        // The icon is chosen from the favorite flag on every load, so after each resume it shows
        // the state the server returned.
        if (info != null && info.getNameCardInfo() != null && info.getNameCardInfo().isCurrentLoginMemberIsFavorite()) {
            shareBtn.setImageResource(R.drawable.btn_collection_sel);
        } else {
            shareBtn.setImageResource(R.drawable.btn_collection);
        }

        // Four grade codes map to badge labels and an unrecognised grade hides the badge. An empty
        // grade leaves the badge as it was, which is hidden from initView unless an earlier load
        // showed it.
        if (info != null && info.getNameCardInfo() != null && !TextUtils.isEmpty(info.getNameCardInfo().getServiceGrade())) {

            switch (info.getNameCardInfo().getServiceGrade()) {
                case "VIPA1":
                    btnLevl.setText("合金通会员");
                    btnLevl.setVisibility(View.VISIBLE);
                    break;
                case "VIPB1":
                    btnLevl.setText("VIP会员");
                    btnLevl.setVisibility(View.VISIBLE);
                    break;
                case "VIPC1":
                    btnLevl.setText("白金会员");
                    btnLevl.setVisibility(View.VISIBLE);
                    break;
                case "VIPD1":
                    btnLevl.setText("钻石会员");
                    btnLevl.setVisibility(View.VISIBLE);
                    break;
                default:
                    btnLevl.setVisibility(View.GONE);
            }
        }
        if (info != null && info.getNameCardInfo() != null && !TextUtils.isEmpty(info.getNameCardInfo().getMemberName())) {
            tvContact.setText(info.getNameCardInfo().getMemberName());
        }

        if (info != null && info.getNameCardInfo() != null && !TextUtils.isEmpty(info.getNameCardInfo().getEmail())) {
            tvEmail.setText(info.getNameCardInfo().getEmail());
        }

        // Category codes map to string resources, and an unrecognised code shows the
        // unknown-enterprise text. An empty category leaves the view unchanged.
        if (info != null && info.getCompanyInfo() != null && !TextUtils.isEmpty(info.getCompanyInfo().getCategory())) {
            String text = "";
            switch (info.getCompanyInfo().getCategory()) {
                case "Buyer":
                    text = getString(R.string.purchaser);
                    break;
                case "CommonTrade":
                    text = getString(R.string.general_trader);
                    break;
                case "IndustryServiceProvider":
                    text = getString(R.string.industry_service_provider);
                    break;
                case "ImportAndExportTrader":
                    text = getString(R.string.import_export_traders);
                    break;
                case "Manufactory":
                    text = getString(R.string.manufacturer);
                    break;
                case "ServiceAgency":
                    text = getString(R.string.service_organization);
                    break;
                case "SteelFactory":
                    text = getString(R.string.steel_mill);
                    break;
                default:
                    text = getString(R.string.unknown_enterprise);
                    break;
            }

            companyType.setText(text);
        }
        // Joins the names of the related series codes with commas, looking each code up in the
        // global product map. A code missing from the map still adds its separator: for codes [A,
        // B, C] where only A and C map to "X" and "Y", the text is "X,,Y".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < info.getCompanyInfo().getRelateSeriesCodeList().size(); i++) {
            String name = "";
            if (global.getProductMap() != null && global.getProductMap().containsKey(info.getCompanyInfo().getRelateSeriesCodeList().get(i))) {
                name = global.getProductMap().get(info.getCompanyInfo().getRelateSeriesCodeList().get(i)).toString();
            }
            if (i != 0) {
                name = "," + name;
            }
            builder.append(name);
        }
        tvMatching.setText(builder.toString());
        // The introduction is set after the tail colour applied at the top of this method.
        tvIntroduction.setText(info.getCompanyInfo().getIntroduction());
    }

    /**
     * Logs in again through LoginManager with mode 1, then repeats the request picked by type: 1
     * reloads the listings, 2 reloads the profile, and any other value resends the favorite
     * request. Failures use the same code mapping as checkUserInfo.
     */
    private void login(final int type) {
        LoginManager.getInstance().login(1, new HttpCallback1<String>() {
            @Override
            public void onSuccess(String data) {
                if (type == 1) {
                    http();
                } else if (type == 2) {
                    getCompanyInfo();
                } else {
                    httpColltion();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg, String username, String password) {
                if (errorCode == 110) {
                    verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), username, password, CompanysInfoActiivty.this);
                } else if (errorCode == 111) {
                    showToast(msg);
                } else if (errorCode == 999) {
                    showToast(msg);
                } else {
                    sendUserToLogin();
                }
            }
        });
    }

    /**
     * Asks for confirmation before removing the favorite. Only the confirm button sends the
     * request, and the click handler has already set operate to DEL by then.
     */
    private void cancelCollection() {
        XAlertDialog.Builder builder = new XAlertDialog.Builder(CompanysInfoActiivty.this);
        builder.setMessage("是否确认取消收藏该企业？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                httpColltion();
            }
        });
        builder.setmBCanBack(false);
        builder.create().show();
    }

}
