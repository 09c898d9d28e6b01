/*
 * Shows the signed-in user's company profile and puts its editing behind a verification step
 * driven by the server. On creation it loads the company with the stored company id and bearer
 * token, then fills two groups of views: the member's name card and the company details. Tapping
 * the title bar's right button runs a three-step POST exchange against one endpoint. Step 1
 * fetches the allowed verification methods and opens a dialog; step 2 asks the server to send a
 * code; step 3 submits the entered code or answer and opens the edit screen. The fields verify,
 * verifydata and verifyType carry the chosen method, the entered value and the last step between
 * these calls. An expired-session reply runs a login and then repeats the interrupted request.
 */
package com.garsario.mainapp.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.CompayInfo;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.mine.bean.MineCompanyVerifyTypr;
import com.garsario.mainapp.tools.MobilephoneUtil;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class MineCompanyInfoAvtivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.titleBarright)
    TextView titleBarright;
    /**
     * Tag for every Log.e call in this activity.
     */
    private String TAG = "MineCompanyInfoAvtivity";
    @BindView(R.id.mine_comapny_dname)
    TextView mineComapnyDname;
    //    个人信息
    @BindView(R.id.mine_company_name)
    TextView mineCompanyName;
    @BindView(R.id.mine_company_username)
    TextView mineCompanyUsername;
    @BindView(R.id.mine_company_nodata)
    RelativeLayout mineCompanyNodata;
    @BindView(R.id.mine_company_telphone)
    TextView mineCompanyTelphone;
    @BindView(R.id.mine_company_mobilephone)
    TextView mineCompanyMobilephone;
    @BindView(R.id.mine_company_fax)
    TextView mineCompanyFax;
    @BindView(R.id.mine_company_email)
    TextView mineCompanyEmail;
    @BindView(R.id.mine_company_grade)
    TextView mineCompanyGrade;
    @BindView(R.id.mine_map_right)
    ImageView mineMapRight;

    //    详情信息
    @BindView(R.id.mine_comapny_dproduct)
    TextView mineComapnyDproduct;
    @BindView(R.id.mine_comapny_dctype)
    TextView mineComapnyDctype;
    @BindView(R.id.mine_comapny_dcontact)
    TextView mineComapnyDcontact;
    @BindView(R.id.mine_comapny_dtelphone)
    TextView mineComapnyDtelphone;
    @BindView(R.id.mine_comapny_dmobilephone)
    TextView mineComapnyDmobilephone;
    @BindView(R.id.mine_comapny_dfax)
    TextView mineComapnyDfax;
    @BindView(R.id.mine_comapny_demail)
    TextView mineComapnyDemail;
    @BindView(R.id.mine_comapny_dadress)
    TextView mineComapnyDadress;
    @BindView(R.id.mine_comapny_dintroduction)
    TextView mineComapnyDintroduction;
    @BindView(R.id.mine_company_enintroduction)
    RelativeLayout mineCompanyEnintroduction;
    /**
     * Method key of the current verification choice: "vcode", "email", "qa" or whatever type the
     * server listed first. initDialogID sets it from the first entry, and the checkbox listeners
     * overwrite it. It is sent as verifytype in steps 2 and 3 and picks which input gets the error
     * styling.
     */
    private String verify = "";
    /**
     * Value copied from the active input by the confirm button, only when it is longer than one
     * character; sent as verifydata in step 3.
     */
    private String verifydata = "";
    /**
     * Last company response parsed with retCode "0"; null until the first successful load, which
     * is why the introduction click checks it before reading.
     */
    private CompayInfo info;
    /**
     * Becomes true after the first successful company load, so later calls to getCompanyInfo (for
     * example after a re-login) skip the loading dialog; separate from islogin below.
     */
    private boolean isLogin = false;
    /**
     * Verification dialog from showVerify; each step-1 success builds a new one and replaces this
     * reference, and back navigation cancels whichever is current.
     */
    private AlertDialog dialog;
    /**
     * These views live inside the verification dialog and stay null until initDialogID runs;
     * several network callbacks check them for null before touching them.
     */
    private TextView tv_phonecode_send, tv_emailcode_send, tv_phnecode_errormsg;
    private LinearLayout liner_verifycode_bg, liner_email_verifycode_bg, liner_answer_verifybg;
    /**
     * Parsed step-1 reply; its getData() list holds the offered methods in server order, and the
     * first entry is the default.
     */
    private MineCompanyVerifyTypr verifyTypr;
    /**
     * Holds the countdown started by downTimer after a code is sent.
     */
    private CountDownTimer timer;
    /**
     * Reused for each screen this activity opens.
     */
    private Intent intent;
    /**
     * Set when a login failure sends the user to the login screen; onResume consumes it once to
     * reload the company after they return.
     */
    private boolean islogin = false;
    /**
     * Step of the latest getEditCompanyinfo call, so that a re-login through login(2) can replay
     * exactly that step.
     */
    private int verifyType = 0;//1.获取验证方式 2.发起验证请求 3.验证成功请求新的页面

    //设置布局ID
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, so the @BindView fields resolve; iniView
        // then writes to those bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minecompany);
        ButterKnife.bind(this);
        iniView();
    }

    /**
     * Sets the title and the right-hand "edit" label, then starts the company load, which decides
     * whether that label stays visible.
     */
    private void iniView() {
        titleBarName.setText("我的企业");
        titleBarright.setText("编辑");
        getCompanyInfo();
    }

    /**
     * Cancels the verification dialog, if one was ever built, so its window goes away together
     * with the finishing activity.
     */
    @Override
    public void onBackPressed() {
        if (dialog != null) {
            dialog.cancel();
        }
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.titleBarright, R.id.mine_company_enintroduction})
    public void onViewClicked(View view) {
        // Routes the three bound clicks: back closes the screen, the right title button starts
        // verification step 1, and the introduction row opens the full introduction.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                if (dialog != null) {
                    dialog.cancel();
                }
                finish();
                break;
            case R.id.titleBarright:
                getEditCompanyinfo(1);
                break;
            case R.id.mine_company_enintroduction:
                // Opens the introduction screen only after a successful load with non-empty
                // introduction text; otherwise only a toast appears.
                if (info != null && !TextUtils.isEmpty(info.getCompanyInfo().getIntroduction())) {
                    intent = new Intent(getApplicationContext(), MineCompanyIntroductionActivity.class);
                    intent.putExtra("introduction", info.getCompanyInfo().getIntroduction());
                    startActivity(intent);
                } else {
                    showToast("暂无更多企业介绍可浏览！");
                }
                break;
        }
    }

    /**
     * 企业编辑
     */
    private void getEditCompanyinfo(int i) {
        // Recorded before the request so that a session-expired reply can replay this same step
        // after login.
        verifyType = i;

        Log.e(TAG, "getEditCompanyinfo: " + i);
        // Logs only whether a token exists, never the token itself.
        Log.e(TAG, "getCompanyInfo: token present: " + !TextUtils.isEmpty(KVUtils.get().getString("user_token")));
        Log.e(TAG, "verifytype: " + verify);
        Log.e(TAG, "verifydata: " + verifydata);
        showDialog(this, "正在提交...");
        // One POST endpoint serves all three steps; the request carries the user agent and a
        // bearer token read from KVUtils under "user_token", and is tagged with this activity.
        PostRequest<String> postRequest = OkGo.<String>post("https://app-api.metals.example/setcompanyinfo.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")));
        // Parameters grow with the step: 1 sends only step, 2 adds verifytype, 3 adds verifytype
        // and verifydata. Callers pass only 1, 2 or 3.
        switch (i) {
            case 1:
                postRequest.params("step", "1");
                break;
            case 2:
                postRequest.params("step", "2");
                postRequest.params("verifytype", verify);
                break;
            case 3:
                postRequest.params("step", "3");
                postRequest.params("verifytype", verify);
                postRequest.params("verifydata", verifydata);
                break;
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Log.e(TAG, "getCompanyInfo: " + data);
                // The progress dialog is closed before parsing, so it also goes away when the body
                // is not valid JSON and the catch below only prints the stack trace.
                closeDialog();
                try {
                    JSONObject obj = new JSONObject(data);
                    if (obj.optString("retCode").equals("0")) {
                        // The callback captures the step i it was created for, so each reply is
                        // handled for the step that sent it, even if verifyType changed meanwhile.
                        switch (i) {
                            case 1:
                                // Step 1 success: parses the offered methods and builds a fresh
                                // verification dialog from them.
                                verifyTypr = MineCompanyVerifyTypr.fromJson(data);
                                showVerify(verifyTypr);
                                break;
                            case 2:
                                // Step 2 success: "vcode" starts the 60-second countdown on the
                                // phone send button and "email" on the email send button; any
                                // other method starts no countdown, but the toast still appears.
                                switch (verify) {
                                    case "vcode":
                                        if (tv_phonecode_send != null) {
                                            downTimer(tv_phonecode_send);
                                        }
                                        break;
                                    case "email":
                                        if (tv_phonecode_send != null) {
                                            downTimer(tv_emailcode_send);
                                        }
                                        break;
                                    default:

                                        break;
                                }
                                showToast("验证码已下发，请注意查收");
                                break;
                            case 3:
                                // Step 3 success: closes the verification dialog, re-enables both
                                // send buttons and opens the edit screen.
                                if (dialog != null) {
                                    dialog.cancel();
                                }
                                tv_phonecode_send.setEnabled(true);
                                tv_emailcode_send.setEnabled(true);
                                intent = new Intent(getApplicationContext(), MineCompanyEditActivity.class);
                                startActivity(intent);
                                break;
                        }

                    } else if (obj.optString("retCode").equals("96004")) {
                        // retCodes 96004 and 96003 take the same path: login(2), which re-runs
                        // step verifyType once login succeeds.
                        login(2);
                    } else if (obj.optString("retCode").equals("96003")) {
                        login(2);
                    } else if (obj.optString("retCode").equals("3002")) {
                        // On retCode 3002 the input of the current method gets the
                        // mine_company_dbg2 background and an error text; the text watchers in
                        // initDialogID clear both as soon as the user types.
                        switch (verify) {
                            case "vcode":
                                if (tv_phnecode_errormsg != null && liner_verifycode_bg != null) {
                                    tv_phnecode_errormsg.setText("* 验证失败: 验证码错误");
                                    liner_verifycode_bg.setBackground(getResources().getDrawable(R.drawable.mine_company_dbg2));
                                }
                                break;
                            case "email":
                                if (tv_phnecode_errormsg != null && liner_email_verifycode_bg != null) {
                                    tv_phnecode_errormsg.setText("* 验证失败: 验证码错误");
                                    liner_email_verifycode_bg.setBackground(getResources().getDrawable(R.drawable.mine_company_dbg2));
                                }
                                break;
                            case "qa":
                                if (tv_phnecode_errormsg != null && liner_answer_verifybg != null) {
                                    tv_phnecode_errormsg.setText("* 验证失败: 密保答案错误");
                                    liner_answer_verifybg.setBackground(getResources().getDrawable(R.drawable.mine_company_dbg2));
                                }
                                break;
                            default:

                                break;
                        }
                    } else {
                        // Any other retCode shows the server's errorMsg and leaves the dialog as
                        // it is.
                        showToast(obj.optString("errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //            请求错误
            @Override
            public void onError(Response<String> response) {
                // A network failure re-enables both send buttons, which their click handlers
                // disabled, so the user can retry.
                super.onError(response);
                closeDialog();
                Log.e(TAG, "onError: " + response.message());
                if (tv_phonecode_send != null) {
                    tv_phonecode_send.setEnabled(true);
                }
                if (tv_emailcode_send != null) {
                    tv_emailcode_send.setEnabled(true);
                }
                showToast("网络出错，请稍后再试！");
            }
        });

    }

    /**
     * 获取企业信息
     */
    private void getCompanyInfo() {
        // Without a stored company id no request is made; the empty-state layout shows and the
        // edit button hides.
        Log.e(TAG, "getCompanyInfo: " + KVUtils.get().getString("company_id"));
        if (!TextUtils.isEmpty(KVUtils.get().getString("company_id"))) {

            // Before the request the empty state is hidden and edit is shown; failing replies
            // below reverse this.
            mineCompanyNodata.setVisibility(View.GONE);
            titleBarright.setVisibility(View.VISIBLE);
            // Only the first load shows a loading dialog; once isLogin is true, reloads run
            // silently.
            if (!isLogin) {
                showDialog(this, "加载中...");
            }
            Log.e(TAG, "getCompanyInfo: token present: " + !TextUtils.isEmpty(KVUtils.get().getString("user_token")));
            OkGo.<String>get("https://app-api.metals.example/CompanyInfo.ashx")
                    .tag(this)
                    .headers("User-Agent", FeolApiConstant.userAgentValue)
                    .params("companyid", "" + KVUtils.get().getString("company_id"))
                    .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String data = response.body();
                            Log.e(TAG, "getCompanyInfo: " + data);
                            closeDialog();
                            try {
                                JSONObject obj = new JSONObject(data);
                                if (obj.optString("retCode").equals("0")) {
                                    // Success marks the first load done, keeps the parsed reply
                                    // for the introduction click and renders it.
                                    isLogin = true;
                                    info = CompayInfo.fromJson(data);
                                    showCompany(info);
                                } else if (obj.optString("retCode").equals("96004")) {
                                    // Both retCodes run login(1), whose success calls
                                    // getCompanyInfo again.
                                    login(1);
                                } else if (obj.optString("retCode").equals("96003")) {
                                    login(1);
                                } else if (obj.optString("retCode").equals("-1")) {
                                    mineCompanyNodata.setVisibility(View.VISIBLE);
                                    titleBarright.setVisibility(View.GONE);
                                } else {
                                    showToast(obj.optString("errorMsg"));
                                    mineCompanyNodata.setVisibility(View.VISIBLE);
                                    titleBarright.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        //            请求错误
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            closeDialog();
                            Log.e(TAG, "onError: " + response.message());
                            // A network failure leaves the screen in the empty state with the edit
                            // button hidden.
                            mineCompanyNodata.setVisibility(View.VISIBLE);
                            titleBarright.setVisibility(View.GONE);
                        }
                    });
        } else {
            mineCompanyNodata.setVisibility(View.VISIBLE);
            titleBarright.setVisibility(View.GONE);
        }

    }

    /**
     * 展示
     *
     * @param data
     */
    private void showCompany(CompayInfo data) {
        // Each field is set only when its value is non-empty, so an empty value leaves whatever
        // text the view already had from the layout or an earlier load.
        mineCompanyNodata.setVisibility(View.GONE);
        titleBarright.setVisibility(View.VISIBLE);
        // The company name fills both the header and the detail section.
        if (data != null && data.getCompanyInfo() != null && !TextUtils.isEmpty(data.getCompanyInfo().getName())) {
            mineCompanyName.setText(data.getCompanyInfo().getName());
            mineComapnyDname.setText(data.getCompanyInfo().getName());
        }
        if (data != null && data.getNameCardInfo() != null && !TextUtils.isEmpty(data.getNameCardInfo().getMemberName())) {
            mineCompanyUsername.setText(data.getNameCardInfo().getMemberName());
        }
        if (data != null && data.getCompanyInfo() != null && !TextUtils.isEmpty(data.getCompanyInfo().getContact())) {
            mineComapnyDcontact.setText(data.getCompanyInfo().getContact());
        }
        if (data != null && data.getNameCardInfo() != null && !TextUtils.isEmpty(data.getNameCardInfo().getTel())) {
            mineCompanyTelphone.setText(data.getNameCardInfo().getTel());
        }
        if (data != null && data.getCompanyInfo() != null && !TextUtils.isEmpty(data.getCompanyInfo().getTelPhone())) {
            mineComapnyDtelphone.setText(data.getCompanyInfo().getTelPhone());
        }
        if (data != null && data.getNameCardInfo() != null && !TextUtils.isEmpty(data.getNameCardInfo().getMobilePhone())) {
            mineCompanyMobilephone.setText(data.getNameCardInfo().getMobilePhone());
        }
        if (data != null && data.getCompanyInfo() != null && !TextUtils.isEmpty(data.getCompanyInfo().getMobilePhone())) {
            mineComapnyDmobilephone.setText(data.getCompanyInfo().getMobilePhone());
        }
        if (data != null && data.getNameCardInfo() != null && !TextUtils.isEmpty(data.getNameCardInfo().getFax())) {
            mineCompanyFax.setText(data.getNameCardInfo().getFax());
        }
        if (data != null && data.getCompanyInfo() != null && !TextUtils.isEmpty(data.getCompanyInfo().getFax())) {
            mineComapnyDfax.setText(data.getCompanyInfo().getFax());
        }
        if (data != null && data.getNameCardInfo() != null && !TextUtils.isEmpty(data.getNameCardInfo().getEmail())) {
            mineCompanyEmail.setText(data.getNameCardInfo().getEmail());
        }
        if (data != null && data.getCompanyInfo() != null && !TextUtils.isEmpty(data.getCompanyInfo().getEmail())) {
            mineComapnyDemail.setText(data.getCompanyInfo().getEmail());
        }
        if (data != null && data.getCompanyInfo() != null && !TextUtils.isEmpty(data.getCompanyInfo().getAddress())) {
            mineComapnyDadress.setText(data.getCompanyInfo().getAddress());
        }
        // Maps the service grade code to a label and left-hand icon; for example "VIPB1" gives
        // "VIP会员" with mine_company_vip. An unknown or empty code hides the grade view.
        if (data != null && data.getNameCardInfo() != null && !TextUtils.isEmpty(data.getNameCardInfo().getServiceGrade())) {
            switch (data.getNameCardInfo().getServiceGrade()) {
                case "VIPA1":
                    mineCompanyGrade.setText("合金通会员");
                    mineCompanyGrade.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.mine_company_hj), null, null, null);
                    mineCompanyGrade.setVisibility(View.VISIBLE);
                    break;
                case "VIPB1":
                    mineCompanyGrade.setText("VIP会员");
                    mineCompanyGrade.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.mine_company_vip), null, null, null);
                    mineCompanyGrade.setVisibility(View.VISIBLE);
                    break;
                case "VIPC1":
                    mineCompanyGrade.setText("白金会员");
                    mineCompanyGrade.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.mine_company_bj), null, null, null);
                    mineCompanyGrade.setVisibility(View.VISIBLE);
                    break;
                case "VIPD1":
                    mineCompanyGrade.setText("钻石会员");
                    mineCompanyGrade.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.mine_company_zs), null, null, null);
                    mineCompanyGrade.setVisibility(View.VISIBLE);
                    break;
                default:
                    mineCompanyGrade.setVisibility(View.GONE);
                    break;
            }
        } else {
            mineCompanyGrade.setVisibility(View.GONE);
        }
        // Maps the category enum string to a string resource; any unmatched value falls back to
        // unknown_enterprise, the same as "Unknown". An empty category leaves the view unchanged.
        if (data != null && data.getCompanyInfo() != null && !TextUtils.isEmpty(data.getCompanyInfo().getCategory())) {
            if (data.getCompanyInfo().getCategory() != null) {
                String categoryName;
                String categoryEnum = data.getCompanyInfo().getCategory();
                switch (categoryEnum) {
                    //    工业服务提供商
                    case "IndustryServiceProvider":
                        categoryName = getString(R.string.industry_service_provider);
                        break;
                    //    服务机构
                    case "ServiceAgency":
                        categoryName = getString(R.string.service_organization);
                        break;
                    //    普通贸易商
                    case "CommonTrade":
                        categoryName = getString(R.string.general_trader);
                        break;
                    //    钢厂
                    case "SteelFactory":
                        categoryName = getString(R.string.steel_mill);
                        break;
                    //    进出口贸易商
                    case "ImportAndExportTrader":
                        categoryName = getString(R.string.import_export_traders);
                        break;
                    //    制造商
                    case "Manufactory":
                        categoryName = getString(R.string.manufacturer);
                        break;
                    //    采购商
                    case "Buyer":
                        categoryName = getString(R.string.purchaser);
                        break;
                    //    未知
                    case "Unknown":
                        categoryName = getString(R.string.unknown_enterprise);
                        break;
                    //              未知
                    default:
                        categoryName = getString(R.string.unknown_enterprise);
                        break;
                }
                mineComapnyDctype.setText(categoryName);
            }

        }
//        企业展示
        StringBuilder sb = new StringBuilder();
        // Builds the product line by looking each related series code up in
        // global.getProductMap(). A code missing from the map adds an empty entry; codes [A, B, C]
        // with only A and C known give "nameA,,nameC".
        for (int i = 0; data != null && data.getCompanyInfo() != null && data.getCompanyInfo().getRelateSeriesCodeList() != null && i < data.getCompanyInfo().getRelateSeriesCodeList().size(); i++) {
            String temp = "";
            if (global.getProductMap() != null && global.getProductMap().containsKey(data.getCompanyInfo().getRelateSeriesCodeList().get(i))) {
                temp = global.getProductMap().get(data.getCompanyInfo().getRelateSeriesCodeList().get(i)).toString();
            }
            // A comma goes before every entry except the first.
            if (i != 0) {
                temp = "," + temp;
            }
            sb.append(temp);
        }
        // Set even when the list is empty, which clears the view.
        mineComapnyDproduct.setText(sb.toString());

        // Unlike the fields above, the introduction is set whenever companyInfo exists, even when
        // it is empty.
        if (data != null && data.getCompanyInfo() != null) {
            mineComapnyDintroduction.setText(data.getCompanyInfo().getIntroduction());
        }
    }

    /**
     * 登录成功后调用接口
     *
     * @param type
     */
    private void login(final int type) {
        // type picks what repeats after a successful login: 1 reloads the company, 2 replays the
        // verification step stored in verifyType.
        LoginManager.getInstance().login(1, new HttpCallback1<String>() {
            @Override
            public void onFailure(int code, String msg, String info1, String info2) {
                // Code 110 passes the stored username and password plus info1 and info2 to
                // verificationLogin. Codes 111 and 999 only show the message. Any other code sets
                // islogin and sends the user to the login screen, so onResume reloads when they
                // come back.
                if (code == 110) {
                    verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), info1, info2, MineCompanyInfoAvtivity.this);
                } else if (code == 111) {
                    showToast(msg);
                } else if (code == 999) {
                    showToast(msg);
                } else {
                    islogin = true;
                    sendUserToLogin();
                }
            }

            @Override
            public void onSuccess(String userId) {
                switch (type) {
                    case 1:
                        getCompanyInfo();
                        break;
                    case 2:
                        getEditCompanyinfo(verifyType);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so later resumes do not reload again.
        if (islogin) {
            islogin = false;
            getCompanyInfo();
        }
    }

    /**
     * Inside the anonymous login callback, this refers to the callback object, so this wrapper
     * passes the activity to the inherited login overload.
     */
    private void sendUserToLogin() {
        login(this);
    }

    /**
     * 验证权限
     */
    public void showVerify(MineCompanyVerifyTypr verifyTypr) {
        // A fresh non-cancelable dialog is built on every call; the back key and outside taps do
        // not close it, only tv_cancel or a step-3 success.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.dialog_companyedit, null));
        dialog.setCancelable(false);
        dialog.show();
        // An empty BitmapDrawable replaces the dialog window's default background, so only the
        // inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Runs after show() because an AlertDialog installs its content view during show, and
        // findViewById returns null before that.
        initDialogID(dialog, verifyTypr);

    }

    /**
     * Looks up the dialog's views, keeps the ones the network callbacks style in fields and wires
     * all listeners. The verifyTypr list must hold at least one entry, since its first entry is
     * read unconditionally.
     */
    private void initDialogID(AlertDialog dialog, MineCompanyVerifyTypr verifyTypr) {
        LinearLayout liner_phoneverify = (LinearLayout) dialog.findViewById(R.id.liner_phoneverify);
        TextView tv_mobilephone = (TextView) dialog.findViewById(R.id.tv_mobilephone);
        liner_verifycode_bg = (LinearLayout) dialog.findViewById(R.id.liner_verifycode_bg);
        EditText ed_phone_code = (EditText) dialog.findViewById(R.id.ed_phone_code);
        tv_phonecode_send = (TextView) dialog.findViewById(R.id.tv_phonecode_send);
        LinearLayout liner_emailcode = (LinearLayout) dialog.findViewById(R.id.liner_emailcode);
        TextView tv_email = (TextView) dialog.findViewById(R.id.tv_email);
        liner_email_verifycode_bg = (LinearLayout) dialog.findViewById(R.id.liner_email_verifycode_bg);
        EditText ed_email_code = (EditText) dialog.findViewById(R.id.ed_email_code);
        tv_emailcode_send = (TextView) dialog.findViewById(R.id.tv_emailcode_send);
        LinearLayout liner_answer = (LinearLayout) dialog.findViewById(R.id.liner_answer);
        TextView tv_answer = (TextView) dialog.findViewById(R.id.tv_answer);
        liner_answer_verifybg = (LinearLayout) dialog.findViewById(R.id.liner_answer_verifybg);
        EditText ed_answer_code = (EditText) dialog.findViewById(R.id.ed_answer_code);
        LinearLayout liner_more_verifytype = (LinearLayout) dialog.findViewById(R.id.liner_more_verifytype);
        RelativeLayout rn_verifytype_phone = (RelativeLayout) dialog.findViewById(R.id.rn_verifytype_phone);
        CheckBox cb_phone = (CheckBox) dialog.findViewById(R.id.cb_phone);
        RelativeLayout rn_verifytype_email = (RelativeLayout) dialog.findViewById(R.id.rn_verifytype_email);
        CheckBox cb_email = (CheckBox) dialog.findViewById(R.id.cb_email);
        RelativeLayout rn_verifytype_answer = (RelativeLayout) dialog.findViewById(R.id.rn_verifytype_answer);
        CheckBox cb_answer = (CheckBox) dialog.findViewById(R.id.cb_answer);
        LinearLayout liner_cup_verfiy = (LinearLayout) dialog.findViewById(R.id.liner_cup_verfiy);
        TextView tv_verify_content = (TextView) dialog.findViewById(R.id.tv_verify_content);
        TextView tv_verify_type = (TextView) dialog.findViewById(R.id.tv_verify_type);
        tv_phnecode_errormsg = (TextView) dialog.findViewById(R.id.tv_phnecode_errormsg);
        TextView tv_okey = (TextView) dialog.findViewById(R.id.tv_okey);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        // With more than one method, the switch-method link area is shown and each offered
        // method's row in the picker is revealed and filled. Phone and email values are formatted
        // through MobilephoneUtil. With a single method the link area stays hidden.
        if (verifyTypr.getData().size() > 1) {
            liner_cup_verfiy.setVisibility(View.VISIBLE);
            for (int i = 0; i < verifyTypr.getData().size(); i++) {
                //                           vcode / email / qa
                switch (verifyTypr.getData().get(i).getType()) {
                    case "vcode":
                        tv_mobilephone.setText(MobilephoneUtil.settingPhone(verifyTypr.getData().get(i).getVerifyData()));
                        rn_verifytype_phone.setVisibility(View.VISIBLE);
                        break;
                    case "email":
                        tv_email.setText(MobilephoneUtil.settingemail(verifyTypr.getData().get(i).getVerifyData()));
                        rn_verifytype_email.setVisibility(View.VISIBLE);
                        break;
                    case "qa":
                        tv_answer.setText(verifyTypr.getData().get(i).getVerifyData());
                        rn_verifytype_answer.setVisibility(View.VISIBLE);
                        break;
                    default:

                        break;
                }
            }
        } else {
            liner_cup_verfiy.setVisibility(View.GONE);
        }
        // The first offered entry is the default: it sets verify, shows its input, pre-checks its
        // checkbox and sets the help text. An unrecognised type is shown with the phone-code
        // input.
        switch (verifyTypr.getData().get(0).getType()) {
            case "vcode":
                verify = verifyTypr.getData().get(0).getType();
                liner_phoneverify.setVisibility(View.VISIBLE);
                tv_mobilephone.setText(MobilephoneUtil.settingPhone(verifyTypr.getData().get(0).getVerifyData()));
                cb_phone.setChecked(true);
                tv_verify_content.setText("暂无法接收验证码？");
                break;
            case "email":
                verify = verifyTypr.getData().get(0).getType();
                liner_emailcode.setVisibility(View.VISIBLE);
                tv_email.setText(MobilephoneUtil.settingemail(verifyTypr.getData().get(0).getVerifyData()));
                cb_email.setChecked(true);
                tv_verify_content.setText("暂无法接收验证码？");
                break;
            case "qa":
                verify = verifyTypr.getData().get(0).getType();
                liner_answer.setVisibility(View.VISIBLE);
                tv_answer.setText(verifyTypr.getData().get(0).getVerifyData());
                cb_answer.setChecked(true);
                tv_verify_content.setText("忘记密保答案？");
                break;
            default:
                verify = verifyTypr.getData().get(0).getType();
                liner_phoneverify.setVisibility(View.VISIBLE);
                tv_mobilephone.setText(MobilephoneUtil.settingPhone(verifyTypr.getData().get(0).getVerifyData()));
                cb_phone.setChecked(true);
                tv_verify_content.setText("暂无法接收验证码？");
                break;
        }
//           选择其他方式
        tv_verify_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liner_answer.setVisibility(View.GONE);
                liner_emailcode.setVisibility(View.GONE);
                liner_phoneverify.setVisibility(View.GONE);
                liner_more_verifytype.setVisibility(View.VISIBLE);
                liner_cup_verfiy.setVisibility(View.GONE);
            }
        });
//           确定
        tv_okey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm has two roles. While the picker is visible, it applies the checked
                // method: it clears all three inputs, shows the input for verify, restores the
                // normal background and clears any error. Otherwise it validates the active input
                // and submits step 3.
                if (liner_more_verifytype.getVisibility() == View.VISIBLE) {
                    liner_more_verifytype.setVisibility(View.GONE);
//                清空数值
                    ed_phone_code.setText("");
                    ed_email_code.setText("");
                    ed_answer_code.setText("");
                    switch (verify) {
                        case "vcode":
                            liner_answer.setVisibility(View.GONE);
                            liner_emailcode.setVisibility(View.GONE);
                            liner_phoneverify.setVisibility(View.VISIBLE);
                            if (verifyTypr.getData().size() > 1) {
                                liner_cup_verfiy.setVisibility(View.VISIBLE);
                                tv_verify_content.setText("暂无法接收验证码？");
                            }
                            liner_verifycode_bg.setBackground(getResources().getDrawable(R.drawable.mine_company_dbg1));
                            tv_phnecode_errormsg.setText("");
                            break;
                        case "email":
                            liner_answer.setVisibility(View.GONE);
                            liner_emailcode.setVisibility(View.VISIBLE);
                            liner_phoneverify.setVisibility(View.GONE);
                            if (verifyTypr.getData().size() > 1) {
                                liner_cup_verfiy.setVisibility(View.VISIBLE);
                                tv_verify_content.setText("暂无法接收验证码？");
                            }
                            liner_email_verifycode_bg.setBackground(getResources().getDrawable(R.drawable.mine_company_dbg1));
                            tv_phnecode_errormsg.setText("");
                            break;
                        case "qa":
                            liner_answer.setVisibility(View.VISIBLE);
                            liner_emailcode.setVisibility(View.GONE);
                            liner_phoneverify.setVisibility(View.GONE);
                            if (verifyTypr.getData().size() > 1) {
                                liner_cup_verfiy.setVisibility(View.VISIBLE);
                                tv_verify_content.setText("忘记密保答案？");
                            }
                            liner_answer_verifybg.setBackground(getResources().getDrawable(R.drawable.mine_company_dbg1));
                            tv_phnecode_errormsg.setText("");
                            break;
                        default:
                            liner_answer.setVisibility(View.GONE);
                            liner_emailcode.setVisibility(View.GONE);
                            liner_phoneverify.setVisibility(View.VISIBLE);
                            if (verifyTypr.getData().size() > 1) {
                                liner_cup_verfiy.setVisibility(View.VISIBLE);
                                tv_verify_content.setText("暂无法接收验证码？");
                            }
                            liner_verifycode_bg.setBackground(getResources().getDrawable(R.drawable.mine_company_dbg1));
                            tv_phnecode_errormsg.setText("");
                            break;
                    }
                } else {
                    switch (verify) {
                        case "vcode":
                            // Input is accepted only when longer than one character; "5" is
                            // rejected and "52" passes. On rejection a toast appears and return
                            // keeps the dialog open without sending a request.
                            if (ed_phone_code.getText().toString().length() > 1) {
                                verifydata = ed_phone_code.getText().toString();
                            } else {
                                showToast("请输入验证码！");
                                return;
                            }
                            break;
                        case "email":
                            if (ed_email_code.getText().toString().length() > 1) {
                                verifydata = ed_email_code.getText().toString();
                            } else {
                                showToast("请输入验证码！");
                                return;
                            }
                            break;
                        case "qa":
                            if (ed_answer_code.getText().toString().length() > 1) {
                                verifydata = ed_answer_code.getText().toString();
                            } else {
                                showToast("请输入密保答案！");
                                return;
                            }
                            break;
                        default:
                            if (ed_phone_code.getText().toString().length() > 1) {
                                verifydata = ed_phone_code.getText().toString();
                            } else {
                                showToast("请输入验证码！");
                                return;
                            }
                            break;
                    }
                    // Step 3 reads the verify and verifydata fields just set above.
                    getEditCompanyinfo(3);
                }
            }
        });
//            取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only dismisses the dialog; verify and the send buttons keep their state, and the
                // next edit tap builds a new dialog.
                dialog.dismiss();
            }
        });
//           选择验证方式
        cb_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three checkboxes act as a radio group. The tapped one is forced checked, so
                // tapping it again never unchecks it, and the others are cleared. The choice only
                // shows on screen when confirm is pressed.
                cb_phone.setChecked(true);
                cb_email.setChecked(false);
                cb_answer.setChecked(false);
                verify = "vcode";
            }
        });
        cb_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_email.setChecked(true);
                cb_phone.setChecked(false);
                cb_answer.setChecked(false);
                verify = "email";
            }
        });
        cb_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_answer.setChecked(true);
                cb_email.setChecked(false);
                cb_phone.setChecked(false);
                verify = "qa";
            }
        });
//          手机验证码
        ed_phone_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the error styling only while error text is present, so ordinary typing
                // does not reset the background on every keystroke.
                if (!TextUtils.isEmpty(tv_phnecode_errormsg.getText().toString())) {
                    liner_verifycode_bg.setBackground(getResources().getDrawable(R.drawable.mine_company_dbg1));
                    tv_phnecode_errormsg.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
//          邮箱验证码
        ed_email_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same reset for the email code input and its own background container.
                if (!TextUtils.isEmpty(tv_phnecode_errormsg.getText().toString())) {
                    liner_email_verifycode_bg.setBackground(getResources().getDrawable(R.drawable.mine_company_dbg1));
                    tv_phnecode_errormsg.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
//          密保答案
        ed_answer_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same reset for the security answer input.
                if (!TextUtils.isEmpty(tv_phnecode_errormsg.getText().toString())) {
                    liner_answer_verifybg.setBackground(getResources().getDrawable(R.drawable.mine_company_dbg1));
                    tv_phnecode_errormsg.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tv_phonecode_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests step 2 for the current method and disables the button. The countdown
                // re-enables it when it finishes, and so does a network error.
                getEditCompanyinfo(2);
                tv_phonecode_send.setEnabled(false);
            }
        });
        tv_emailcode_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the phone button, but a success starts the countdown on this email
                // button.
                getEditCompanyinfo(2);
                tv_emailcode_send.setEnabled(false);
            }
        });
    }

    /**
     * 短时间没有收到短信验证码，验证码重新获取
     */
    private void downTimer(final TextView tv_codesend) {
        //        这里统一做60s倒计时时间
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tv_codesend.setText("重新获取(" + l / 1000 + ")");
            }

            @Override
            public void onFinish() {
                tv_codesend.setEnabled(true);
                tv_codesend.setText("获取验证码");
            }
        };
        timer.start();
    }
}
