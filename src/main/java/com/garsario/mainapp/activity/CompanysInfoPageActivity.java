/*
 * Shows one company's detail page, loaded from the server by the ID passed in the launching
 * intent, and lets the user favorite the company or call its phone. onCreate binds the views and
 * starts the load. A successful load stores the parsed data in info and fills the screen; that
 * also sets phone. The favorite button and the phone icon rely on those fields, so both only show
 * a message until the data arrives. When the server rejects the session, login re-authenticates
 * and then repeats the request that failed: the page load for type 1, the favorite request
 * otherwise.
 */
package com.garsario.mainapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.CompayInfo;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 方法功能说明：企业详情
 */

public class CompanysInfoPageActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.btn_levl)
    TextView btnLevl;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_companytype)
    TextView tvCompanytype;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    /**
     * Tag used for all log output from this screen.
     */
    private String TAG = "CompanysInfoPageActivity";
    /**
     * Null until getCompanyInfo succeeds; the favorite button checks for null before reading it.
     */
    private CompayInfo info;
    /**
     * Stays empty until showCompany copies the mobile number here; the phone icon checks it before
     * asking for a permission.
     */
    private String phone = "";//电话号码
    /**
     * Holds "ADD" or "DEL" for the request in flight; the httpColltion callback reads this field
     * when the response arrives to decide which icon and flag to set.
     */
    private String operate = "";
    /**
     * Starts at -1, but initView overwrites it with the intent extra, which falls back to 0 when
     * the extra is absent.
     */
    private int company_id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companysinfopage);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Log.e(TAG, "initView");
        // The title bar's share button is reused as the favorite toggle, showing the not-favorited
        // icon until the data says otherwise.
        shareBtn.setVisibility(View.VISIBLE);
        shareBtn.setImageResource(R.drawable.btn_collection);
        // The level badge stays hidden until showCompany finds a known service grade.
        btnLevl.setVisibility(View.GONE);
        if (getIntent() != null) {
            company_id = getIntent().getIntExtra("company_id", 0);
            Log.e(TAG, "initView: " + company_id);
        }
        // The load starts right away, with whatever company_id was read from the intent.
        getCompanyInfo();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.shareBtn, R.id.iv_phone, R.id.titleBarBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareBtn:
                // Nothing is loaded yet, so there is no favorite state to toggle.
                if (info != null) {
                    // Removing a favorite first asks for confirmation through cancelCollection;
                    // adding one sends the request straight away.
                    if (info.getNameCardInfo().isCurrentLoginMemberIsFavorite()) {//收藏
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
            case R.id.iv_phone:

                if (!TextUtils.isEmpty(phone)) {
                    // CALL_PHONE is requested at runtime, and the number is dialled only after the
                    // permission is granted.
                    PermissionsUtil.requestPermission(this, new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permissions) {
                            // Builds a tel: URI, for example phone "12345" gives "tel:12345".
                            callThePhone("tel:" + phone);
                        }

                        @Override
                        public void permissionDenied(String[] permissions) {
                            Toast.makeText(getApplicationContext(), "用户拒绝了相关的权限，无法直接跳转", Toast.LENGTH_SHORT).show();
                        }
                    }, new String[]{"android.permission.CALL_PHONE"}, false, null);
                } else {
                    showToast("暂无可拨打号码!");
                }
                break;
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    //收藏
    private void httpColltion() {
        GetRequest getRequest;
        // The operation is worked out again from the stored favorite flag, so a retry after
        // re-login sends whatever matches the current state.
        operate = "";
        if (info.getNameCardInfo().isCurrentLoginMemberIsFavorite()) {
            operate = "DEL";
        } else {
            operate = "ADD";
        }

        // Tagging the request with this activity groups it under that tag in OkGo. The bearer
        // token comes from the stored user_token value.
        getRequest = OkGo.get("https://app-api.metalsapp.example/companyfavorite.ashx")
                .tag(this)
                .params("operate", operate)
                .params("companyid", company_id + "")
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue);

        // The company name is sent only when adding a favorite.
        if (operate.equals("ADD")) {
            getRequest.params("companytitle", info.getCompanyInfo().getName());
        }

        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String pageSearch = response.body();
                Log.e(TAG, "onSuccess: " + pageSearch);

                try {
                    JSONObject json = new JSONObject(pageSearch);
                    // retCode "0" means success. The icon and the local flag are flipped so that
                    // the next tap takes the opposite branch.
                    if (json.optString("retCode").equals("0")) {
                        if (operate.equals("ADD")) {
                            shareBtn.setImageResource(R.drawable.btn_collection_sel);
                            showToast("收藏成功!");
                            info.getNameCardInfo().setCurrentLoginMemberIsFavorite(true);
                        } else {
                            shareBtn.setImageResource(R.drawable.btn_collection);
                            showToast("取消收藏成功!");
                            info.getNameCardInfo().setCurrentLoginMemberIsFavorite(false);
                        }
                    } else if (json.optString("retCode").equals("-1")) {
                        login(2);
                    } else if (json.optString("retCode").equals("96004")) {
                        login(2);
                    } else if (json.optString("errorMsg").equals("已经收藏过此企业")) {
                        showToast(json.optString("errorMsg"));
                        shareBtn.setImageResource(R.drawable.btn_collection_sel);
                        info.getNameCardInfo().setCurrentLoginMemberIsFavorite(true);
                    } else if (json.optString("errorMsg").equals("移除收藏操作部分失败，请稍后重试")) {
                        showToast("已取消收藏此企业");
                        shareBtn.setImageResource(R.drawable.btn_collection);
                        info.getNameCardInfo().setCurrentLoginMemberIsFavorite(false);
                    } else {
                        showToast(json.optString("errorMsg"));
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


    //http请求获取企业数据
    private void getCompanyInfo() {
        OkGo.<String>get("https://app-api.metalsapp.example/CompanyInfo.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("companyid", company_id + "")
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String pageSearch = response.body();
                        Log.e(TAG, "onSuccess: " + pageSearch);
                        try {
                            JSONObject json = new JSONObject(pageSearch);
                            // On success the whole response body is parsed into CompayInfo and
                            // rendered. Code 96004 re-logs in and reloads (type 1), and any other
                            // code shows the server's errorMsg.
                            if (json.optString("retCode").equals("0")) {
                                info = CompayInfo.fromJson(pageSearch);
                                showCompany(info);
                            } else if (json.optString("retCode").equals("96004")) {
                                login(1);
                            } else {
                                showToast(json.optString("errorMsg"));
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

    //显示企业数据
    private void showCompany(CompayInfo info) {
        titleBarName.setText(info.getCompanyInfo().getName());
        tvCompanyname.setText(info.getCompanyInfo().getName());
        tvPhone.setText(info.getNameCardInfo().getMobilePhone());
        tvAdress.setText(info.getNameCardInfo().getAddress());
        // Storing the mobile number here is what lets the phone icon dial.
        phone = info.getNameCardInfo().getMobilePhone();
        tvUsername.setText(info.getNameCardInfo().getMemberName());
        tvEmail.setText(info.getNameCardInfo().getEmail());

        // The call icon is shown only when a mobile number exists.
        if (!TextUtils.isEmpty(info.getNameCardInfo().getMobilePhone())) {
            ivPhone.setVisibility(View.VISIBLE);
        } else {
            ivPhone.setVisibility(View.GONE);
        }

        String category = "";
        // Maps the server's category code to a localized label; "Unknown" and any unlisted code
        // both get the unknown-enterprise label.
        switch (info.getCompanyInfo().getCategory()) {
            case "Manufactory":
                category = this.getString(R.string.manufacturer);
                break;
            case "Buyer":
                category = this.getString(R.string.purchaser);
                break;
            case "ImportAndExportTrader":
                category = this.getString(R.string.import_export_traders);
                break;
            case "CommonTrade":
                category = this.getString(R.string.general_trader);
                break;
            case "IndustryServiceProvider":
                category = this.getString(R.string.industry_service_provider);
                break;
            case "Unknown":
                category = this.getString(R.string.unknown_enterprise);
                break;
            default:
                category = this.getString(R.string.unknown_enterprise);
                break;
        }

        tvCompanytype.setText(category);
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the product names for each related series code, comma-separated. A code missing
        // from the global product map still adds an empty entry. For example, codes [A, B] with
        // only A mapped to "Steel" give "Steel,".
        for (int i = 0; i < info.getCompanyInfo().getRelateSeriesCodeList().size(); i++) {
            String stringa = "";
            if (global.getProductMap() != null) {
                if (global.getProductMap().containsKey(info.getCompanyInfo().getRelateSeriesCodeList().get(i))) {
                    stringa = global.getProductMap().get(info.getCompanyInfo().getRelateSeriesCodeList().get(i)).toString();
                }
            }
            if (i != 0) {
                stringa = "," + stringa;
            }
            stringBuilder.append(stringa);
        }
        tvProduct.setText(stringBuilder.toString());
        tvDetail.setText(info.getCompanyInfo().getIntroduction());
        // The favorite icon reflects the server's flag for the logged-in member.
        if (info.getNameCardInfo().isCurrentLoginMemberIsFavorite()) {//收藏
            shareBtn.setImageResource(R.drawable.btn_collection_sel);
        } else {
            shareBtn.setImageResource(R.drawable.btn_collection);
        }
        //VIP标识
        switch (info.getNameCardInfo().getServiceGrade()) {
            case "VIPA1"://合金
                btnLevl.setText("合金会员");
                btnLevl.setVisibility(View.VISIBLE);
                break;
            case "VIPB1"://VIP
                btnLevl.setText("VIP会员");
                btnLevl.setVisibility(View.VISIBLE);
                break;
            case "VIPC1"://白金
                btnLevl.setText("白金会员");
                btnLevl.setVisibility(View.VISIBLE);
                break;
            case "VIPD1"://钻石
                btnLevl.setText("钻石会员");
                btnLevl.setVisibility(View.VISIBLE);
                break;
            default:
                btnLevl.setVisibility(View.GONE);
                break;
        }

    }


    //去重新登陆
    private void login(final int type) {
        // Always calls the manager with 1. The type argument only decides which request to repeat
        // once login succeeds.
        Log.e(TAG, "login");
        LoginManager.getInstance().login(1, new HttpCallback1<String>() {
            @Override
            public void onSuccess(String url) {
                if (type == 1) {
                    getCompanyInfo();
                } else {
                    httpColltion();
                }
            }

            @Override
            public void onFailure(int retCode, String errorMsg, String userCode, String userName) {
                // Code 110 calls verificationLogin with the stored username and password plus the
                // user code and name from the failure. Codes 111 and 999 just show the message,
                // and any other code falls through to sendUserToLogin.
                if (retCode == 110) {
                    verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), userCode, userName, CompanysInfoPageActivity.this);
                } else if (retCode == 111) {
                    showToast(errorMsg);
                } else if (retCode == 999) {
                    showToast(errorMsg);
                } else {
                    sendUserToLogin();
                }
            }
        });
    }

    //拨打电话
    private void callThePhone(String phonecode) {
        // ACTION_VIEW on a tel: URI hands the number to the device's dialer.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(phonecode));
        startActivity(intent);
    }

    //取消收藏
    private void cancelCollection() {
        // Runs only when the company is already favorited. On confirm, httpColltion finds the flag
        // still true and therefore sends DEL.
        XAlertDialog.Builder dialog = new XAlertDialog.Builder(this);
        dialog.setMessage("是否确认取消收藏该企业？");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                httpColltion();
            }
        });
        dialog.setmBCanBack(false);
        dialog.create().show();
    }

    /**
     * Passes this activity to the context-taking login overload. That is a different method from
     * the private login(int) above.
     */
    private void sendUserToLogin() {
        login(this);
    }
}
