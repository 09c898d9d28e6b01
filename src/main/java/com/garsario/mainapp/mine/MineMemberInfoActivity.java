/*
 * Shows and edits the signed-in member's profile. On resume the session is confirmed through
 * LoginManager, then the form is filled from the cached member JSON if it is under an hour old, or
 * from a fresh getmemberinfo request whose result is cached and pushed into Global. A region list,
 * cached under "mine_adress", feeds a two-level province/city picker, and the chosen values sit in
 * memberProvince and memberCity until save. The title-bar right button's text doubles as the mode
 * flag: "编辑" means read-only and "保存" means editing. A "96004" reply on load or save triggers a
 * re-login that repeats the same request.
 */
package com.garsario.mainapp.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.mine.bean.MineAdress;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.InputMethodUtils;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on inherited helpers (showDialog, closeDialog, showToast, toUtf8, login,
 * verificationLogin) for dialogs, messages, token encoding and login navigation.
 */
public class MineMemberInfoActivity extends BaseActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.titleBarright)
    TextView titleBarright;
    @BindView(R.id.mine_member_username)
    TextView mineMemberUsername;
    @BindView(R.id.mine_member_securityphone)
    TextView mineMemberSecurityphone;
    @BindView(R.id.mine_member_nikename)
    EditText mineMemberNikename;
    @BindView(R.id.mine_member_companyname)
    TextView mineMemberCompanyname;
    @BindView(R.id.mine_member_adress)
    TextView mineMemberAdress;
    @BindView(R.id.mine_member_edadress)
    EditText mineMemberEdadress;
    @BindView(R.id.mine_member_mobilephone)
    EditText mineMemberMobilephone;
    @BindView(R.id.mine_member_telphone)
    EditText mineMemberTelphone;
    @BindView(R.id.mine_member_fax)
    EditText mineMemberFax;
    @BindView(R.id.mine_member_email)
    EditText mineMemberEmail;
    @BindView(R.id.mine_member_postcodes)
    EditText mineMemberPostcodes;
    @BindView(R.id.mine_member_weixin)
    EditText mineMemberWeixin;
    @BindView(R.id.mine_member_qq)
    EditText mineMemberQq;
    @BindView(R.id.mine_member_netadress)
    EditText mineMemberNetadress;
    @BindView(R.id.mine_map_right)
    ImageView mineMapRight;
    /**
     * Row that opens the province/city picker; isEdit enables it only in edit mode, so taps on it
     * are ignored while read-only.
     */
    @BindView(R.id.mine_member_rnadress)
    RelativeLayout mineMemberRnadress;
    /**
     * Last member record from the server or the cache; null until the first load finishes, which
     * is why the back paths check it before restoring the form.
     */
    private LoginUserInfo info;
    /**
     * Region tree used twice: to build the picker lists and, after a pick, to turn the chosen city
     * name into its value.
     */
    private MineAdress infos;
    /**
     * Province names for the first picker wheel; index i here matches index i in options2Items.
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the city names of province options1Items.get(i), so both lists
     * must grow together or the second wheel shows the wrong cities.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private String TAG = "MineMemberInfoActivity";
    /**
     * Sent as memberProvince on save; filled by showInfo or by a picker selection.
     */
    private String memberProvince = "";
    /**
     * Sent as memberCity on save; showInfo stores the server's city, while a picker selection
     * stores the matching city's value from the region tree.
     */
    private String memberCity = "";
    /**
     * Set true after the first successful member fetch; its only effect is to skip the loading
     * dialog on later fetches, such as the reload after a save.
     */
    private boolean isLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_memberinfo);
        // Binding must come before initView, since initView writes to the bound views straight
        // away.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets up the read-only form and the region data only; member details are loaded later from
     * onResume through checkUserInfo.
     */
    private void initView() {
        titleBarName.setText("会员详情");
        isEdit(false);
        // A non-empty cached region JSON is reused, so the region request runs only until one
        // successful reply has been stored.
        String mineAdress = KVUtils.get().getString("mine_adress");
        if (!TextUtils.isEmpty(mineAdress)) {
            infos = MineAdress.fromJson(mineAdress);
            initJsonData(infos);
        } else {
            httpAdress();
        }
    }

    /**
     * Fetches the region tree without an auth header. A reply with retCode "0" is cached under
     * "mine_adress" and loaded into the picker lists; any other code shows its "errorMsg". Network
     * errors and unparsable bodies store nothing, so the picker stays empty and the next initView
     * retries.
     */
    private void httpAdress() {
        OkGo.<String>get("https://api.company.example/getregion.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String retCode = jsonObject.optString("retCode");
                            if (retCode.equals("0")) {
                                // The raw body is cached before parsing into MineAdress, so the
                                // cache holds exactly what the server sent.
                                KVUtils.get().putString("mine_adress", body);
                                infos = MineAdress.fromJson(body);
                                initJsonData(infos);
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
                    }
                });
    }

    /**
     * Loads the member record with the bearer token. On retCode "0" it caches the body and the
     * time, updates Global and the "pay"/"isUser" preferences, then fills the form. "96004"
     * re-logs in through getLogin(1), which calls this method again, and other codes show
     * "errMsg".
     */
    private void http() {
        if (!isLogin) {
            showDialog(this, "加载中...");
        }
        OkGo.<String>get("https://api.company.example/getmemberinfo.ashx")
                .tag(this)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        // The dialog is closed before parsing so it is dismissed on every success
                        // path, including bad JSON and error codes.
                        closeDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String retCode = jsonObject.optString("retCode");
                            if (retCode.equals("0")) {
                                isLogin = true;
                                // The cache key is spelled "menber_info"; checkUserInfo reads the
                                // same spelling, so both must change together.
                                KVUtils.get().putString("menber_info", body);
                                info = LoginUserInfo.fromJson(body);
                                Global.getInstance().setUserInfo(info.getData());
                                SharedPreferencesUtil.putInt(getApplicationContext(), "pay", info.getData().getIsPayed());
                                SharedPreferencesUtil.putBoolean(getApplicationContext(), "isUser", true);
                                // Stored in seconds; checkUserInfo compares it with the current
                                // second timestamp to decide whether the cached body is older than
                                // 3600 seconds.
                                KVUtils.get().putLong("menber_info_time", DateUtil.getSecondTimestamp());
                                showInfo(info.getData());
                            } else if (retCode.equals("96004")) {//用户未登录
                                getLogin(1);
                            } else {
                                showToast(jsonObject.optString("errMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeDialog();
                    }
                });
    }

    /**
     * Copies non-empty values into the form. Empty values leave the field's current text in place,
     * so a field cleared on the server keeps whatever it showed before.
     */
    private void showInfo(LoginUserInfo.DataBean info) {
        // Reads the company id from the info field rather than the parameter; every caller passes
        // this.info.getData(), so both refer to the same record.
        KVUtils.get().putString("company_id", this.info.getData().getCompanyid());
        if (!TextUtils.isEmpty(info.getName())) {
            mineMemberUsername.setText(info.getName());
        }
        if (!TextUtils.isEmpty(info.getMobilePhoneNumber())) {
            mineMemberSecurityphone.setText(info.getMobilePhoneNumber());
        }
        if (!TextUtils.isEmpty(info.getNickName())) {
            mineMemberNikename.setText(info.getNickName());
        }
        if (!TextUtils.isEmpty(info.getCompanyName())) {
            mineMemberCompanyname.setText(info.getCompanyName());
        }

        // With both parts present the label is province, two spaces, city, e.g. "A  B". With only
        // a province, the label shows it alone and memberCity keeps its earlier value.
        if (!TextUtils.isEmpty(info.getMemberProvince()) && !TextUtils.isEmpty(info.getMemberCity())) {
            mineMemberAdress.setText(info.getMemberProvince() + "  " + info.getMemberCity());
            memberProvince = info.getMemberProvince();
            memberCity = info.getMemberCity();
        } else if (!TextUtils.isEmpty(info.getMemberProvince())) {
            mineMemberAdress.setText(info.getMemberProvince());
            memberProvince = info.getMemberProvince();
        }

        if (!TextUtils.isEmpty(info.getDisplayAddress())) {
            mineMemberEdadress.setText(info.getDisplayAddress());
        }
        if (!TextUtils.isEmpty(info.getDisplayMobilePhoneNumber())) {
            mineMemberMobilephone.setText(info.getDisplayMobilePhoneNumber());
        }
        if (!TextUtils.isEmpty(info.getDisplayOfficePhone())) {
            mineMemberTelphone.setText(info.getDisplayOfficePhone());
        }
        if (!TextUtils.isEmpty(info.getDisplayFax())) {
            mineMemberFax.setText(info.getDisplayFax());
        }
        if (!TextUtils.isEmpty(info.getDisplayEmail())) {
            mineMemberEmail.setText(info.getDisplayEmail());
        }
        if (!TextUtils.isEmpty(info.getDisplayPostCode())) {
            mineMemberPostcodes.setText(info.getDisplayPostCode());
        }
        if (!TextUtils.isEmpty(info.getDisplayWeixin())) {
            mineMemberWeixin.setText(info.getDisplayWeixin());
        }
        if (!TextUtils.isEmpty(info.getDisplayQq())) {
            mineMemberQq.setText(info.getDisplayQq());
        }
        if (!TextUtils.isEmpty(info.getDisplayUrl())) {
            mineMemberNetadress.setText(info.getDisplayUrl());
        }
    }

    /**
     * Re-logs in and then replays the request that got "96004": type 1 repeats the member fetch
     * and type 2 repeats the save; any other type does nothing after login.
     */
    private void getLogin(int type) {
        LoginManager.getInstance().login(1, new HttpCallback1<String>() {
            @Override
            public void onSuccess(String result) {
                switch (type) {
                    case 1:
                        http();
                        break;
                    case 2:
                        memberCommit();
                        break;
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, String username, String password) {
                // Code 110 passes the stored username and password plus the ones LoginManager
                // reported to verificationLogin. Codes 111, 999 and every other code all show the
                // error message.
                if (errorCode == 110) {
                    verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), username, password, MineMemberInfoActivity.this);
                } else if (errorCode == 111) {
                    showToast(errorMsg);
                } else if (errorCode == 999) {
                    showToast(errorMsg);
                } else {
                    showToast(errorMsg);
                }
            }
        });
    }

    /**
     * Switches the form between read-only and editable by changing the button label, the address
     * row's enabled state, focusability, text colour and hints of the editable fields. The name,
     * security phone and company fields are not touched and stay read-only in both modes.
     */
    private void isEdit(boolean isEdit) {
        if (isEdit) {
            titleBarright.setText("保存");
            mineMemberRnadress.setEnabled(true);

            mineMemberNikename.setFocusableInTouchMode(true);
            mineMemberNikename.setFocusable(true);
            // Each field calls requestFocus in turn, so after the whole sequence focus rests on
            // the last one, the net-address field.
            mineMemberNikename.requestFocus();

            mineMemberEdadress.setFocusableInTouchMode(true);
            mineMemberEdadress.setFocusable(true);
            mineMemberEdadress.requestFocus();

            mineMemberMobilephone.setFocusableInTouchMode(true);
            mineMemberMobilephone.setFocusable(true);
            mineMemberMobilephone.requestFocus();

            mineMemberTelphone.setFocusableInTouchMode(true);
            mineMemberTelphone.setFocusable(true);
            mineMemberTelphone.requestFocus();

            mineMemberFax.setFocusableInTouchMode(true);
            mineMemberFax.setFocusable(true);
            mineMemberFax.requestFocus();

            mineMemberEmail.setFocusableInTouchMode(true);
            mineMemberEmail.setFocusable(true);
            mineMemberEmail.requestFocus();

            mineMemberPostcodes.setFocusableInTouchMode(true);
            mineMemberPostcodes.setFocusable(true);
            mineMemberPostcodes.requestFocus();

            mineMemberWeixin.setFocusableInTouchMode(true);
            mineMemberWeixin.setFocusable(true);
            mineMemberWeixin.requestFocus();

            mineMemberQq.setFocusableInTouchMode(true);
            mineMemberQq.setFocusable(true);
            mineMemberQq.requestFocus();

            mineMemberNetadress.setFocusableInTouchMode(true);
            mineMemberNetadress.setFocusable(true);
            mineMemberNetadress.requestFocus();

            mineMemberNikename.setTextColor(getResources().getColor(R.color.mine_t1));
            mineMemberEdadress.setTextColor(getResources().getColor(R.color.mine_t1));
            mineMemberMobilephone.setTextColor(getResources().getColor(R.color.mine_t1));
            mineMemberTelphone.setTextColor(getResources().getColor(R.color.mine_t1));
            mineMemberFax.setTextColor(getResources().getColor(R.color.mine_t1));
            mineMemberEmail.setTextColor(getResources().getColor(R.color.mine_t1));
            mineMemberPostcodes.setTextColor(getResources().getColor(R.color.mine_t1));
            mineMemberWeixin.setTextColor(getResources().getColor(R.color.mine_t1));
            mineMemberQq.setTextColor(getResources().getColor(R.color.mine_t1));
            mineMemberNetadress.setTextColor(getResources().getColor(R.color.mine_t1));
            mineMemberAdress.setTextColor(getResources().getColor(R.color.mine_t1));

            mineMemberNikename.setHint("请填写昵称");
            mineMemberEdadress.setHint("请填写详细地址");
            mineMemberMobilephone.setHint("请填写手机号");
            mineMemberTelphone.setHint("请填写座机号");
            mineMemberFax.setHint("请填写传真");
            mineMemberEmail.setHint("请填写邮箱");
            mineMemberPostcodes.setHint("请填写邮编");
            mineMemberWeixin.setHint("请填写微信号");
            mineMemberQq.setHint("请填写QQ号码");
            mineMemberNetadress.setHint("请填写网络地址");
        } else {
            // Turning focusability off also stops the soft keyboard from opening on these fields
            // while read-only.
            mineMemberRnadress.setEnabled(false);
            titleBarright.setText("编辑");
            mineMemberNikename.setFocusableInTouchMode(false);
            mineMemberNikename.setFocusable(false);
            mineMemberNikename.requestFocus();

            mineMemberEdadress.setFocusableInTouchMode(false);
            mineMemberEdadress.setFocusable(false);
            mineMemberEdadress.requestFocus();

            mineMemberMobilephone.setFocusableInTouchMode(false);
            mineMemberMobilephone.setFocusable(false);
            mineMemberMobilephone.requestFocus();

            mineMemberTelphone.setFocusableInTouchMode(false);
            mineMemberTelphone.setFocusable(false);
            mineMemberTelphone.requestFocus();

            mineMemberFax.setFocusableInTouchMode(false);
            mineMemberFax.setFocusable(false);
            mineMemberFax.requestFocus();

            mineMemberEmail.setFocusableInTouchMode(false);
            mineMemberEmail.setFocusable(false);
            mineMemberEmail.requestFocus();

            mineMemberPostcodes.setFocusableInTouchMode(false);
            mineMemberPostcodes.setFocusable(false);
            mineMemberPostcodes.requestFocus();

            mineMemberWeixin.setFocusableInTouchMode(false);
            mineMemberWeixin.setFocusable(false);
            mineMemberWeixin.requestFocus();

            mineMemberQq.setFocusableInTouchMode(false);
            mineMemberQq.setFocusable(false);
            mineMemberQq.requestFocus();

            mineMemberNetadress.setFocusableInTouchMode(false);
            mineMemberNetadress.setFocusable(false);
            mineMemberNetadress.requestFocus();

            mineMemberNikename.setTextColor(getResources().getColor(R.color.black));
            mineMemberEdadress.setTextColor(getResources().getColor(R.color.black));
            mineMemberMobilephone.setTextColor(getResources().getColor(R.color.black));
            mineMemberTelphone.setTextColor(getResources().getColor(R.color.black));
            mineMemberFax.setTextColor(getResources().getColor(R.color.black));
            mineMemberEmail.setTextColor(getResources().getColor(R.color.black));
            mineMemberPostcodes.setTextColor(getResources().getColor(R.color.black));
            mineMemberWeixin.setTextColor(getResources().getColor(R.color.black));
            mineMemberQq.setTextColor(getResources().getColor(R.color.black));
            mineMemberNetadress.setTextColor(getResources().getColor(R.color.black));
            mineMemberAdress.setTextColor(getResources().getColor(R.color.black));

            // Hints are cleared so empty fields show nothing in read-only mode instead of an input
            // prompt.
            mineMemberNikename.setHint("");
            mineMemberEdadress.setHint("");
            mineMemberMobilephone.setHint("");
            mineMemberTelphone.setHint("");
            mineMemberFax.setHint("");
            mineMemberEmail.setHint("");
            mineMemberPostcodes.setHint("");
            mineMemberWeixin.setHint("");
            mineMemberQq.setHint("");
            mineMemberNetadress.setHint("");
        }
    }

    /**
     * In edit mode, back leaves edit mode instead of closing, restoring the form from info first
     * so unsaved typing is replaced by the loaded values.
     */
    @Override
    public void onBackPressed() {
        // The button label is the only record of edit mode; changing "保存" in isEdit without
        // changing it here and in onViewClicked breaks the mode checks.
        if (titleBarright.getText().equals("保存")) {
            if (info != null) {
                showInfo(info.getData());
            }
            isEdit(false);
        } else {
            finish();
        }
    }

    @OnClick({R.id.titleBarBackBtn, R.id.titleBarright, R.id.mine_member_rnadress, R.id.mine_member_username, R.id.mine_member_securityphone, R.id.mine_member_companyname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same behaviour as onBackPressed: cancels editing when in edit mode, otherwise closes
            // the screen.
            case R.id.titleBarBackBtn:
                if (titleBarright.getText().equals("保存")) {
                    if (info != null) {
                        showInfo(info.getData());
                    }
                    isEdit(false);
                } else {
                    finish();
                }
                break;
            case R.id.titleBarright:
                // One button both starts editing and saves; the label set by isEdit decides which.
                if (titleBarright.getText().equals("保存")) {
                    memberCommit();
                } else {
                    isEdit(true);
                }
                break;
            case R.id.mine_member_rnadress:
                showPickerView();
                break;
            // These three fields cannot be edited here, so tapping them opens a dialog telling the
            // user to contact support to change that item.
            case R.id.mine_member_username:
                upTemporary("会员姓名");
                break;
            case R.id.mine_member_securityphone:
                upTemporary("密保手机号");
                break;
            case R.id.mine_member_companyname:
                upTemporary("公司名");
                break;
        }
    }

    /**
     * Posts every form value, including the read-only name, security phone and company text, plus
     * memberProvince and memberCity. On retCode "0" it leaves edit mode and calls http so the
     * cache, timestamp and form refresh. "96004" re-logs in through getLogin(2), which replays
     * this save.
     */
    private void memberCommit() {
        PostRequest request = OkGo.post("https://api.company.example/SetMemberInfo.ashx")
                .tag(this)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue);
        request.params("name", mineMemberUsername.getText().toString())
                .params("memberProvince", memberProvince)
                .params("memberCity", memberCity)
                .params("mobilePhoneNumber", mineMemberSecurityphone.getText().toString())
                .params("dispMobilePhoneNumber", mineMemberMobilephone.getText().toString())
                .params("companyName", mineMemberCompanyname.getText().toString())
                .params("officePhone", mineMemberTelphone.getText().toString())
                .params("fax", mineMemberFax.getText().toString())
                .params("email", mineMemberEmail.getText().toString())
                .params("address", mineMemberEdadress.getText().toString())

                .params("postCode", mineMemberPostcodes.getText().toString())
                .params("weixin", mineMemberWeixin.getText().toString())
                .params("qq", mineMemberQq.getText().toString())
                .params("url", mineMemberNetadress.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String retCode = jsonObject.optString("retCode");
                            if (retCode.equals("0")) {
                                showToast("修改资料成功！");
                                isEdit(false);
                                http();
                            } else if (retCode.equals("96004")) {//用户未登录
                                getLogin(2);
                            } else {
                                showToast(jsonObject.optString("errMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the screen stays in edit mode, so the user can press
                        // save again without retyping.
                        showToast("网络出错，请稍后再试！");
                    }
                });
    }

    /**
     * On a touch-down, hides the soft keyboard when InputMethodUtils says the touch should dismiss
     * it, then dispatches normally. Other actions go to the window first and fall back to the
     * activity's own dispatch only when the window does not consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputMethodUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v comes from getCurrentFocus and is dereferenced here, so the helper must
                    // return false when no view has focus.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen rechecks the session and may reload
        // the member record.
        checkUserInfo();
    }

    /**
     * Without a stored refresh token the user is sent to login at once. Otherwise
     * LoginManager.login(2, ...) runs first, and only on success is member data loaded.
     */
    private void checkUserInfo() {
        String refreshtoken = KVUtils.get().getString("refreshtoken");
        if (!TextUtils.isEmpty(refreshtoken)) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String result) {
                    // Age of the cached record in seconds; e.g. saved at 1000 and now 4700 gives
                    // 3700, which is over 3600, so the record is fetched again. Within the hour
                    // the cached JSON is used, unless that cache is empty.
                    long v = DateUtil.getSecondTimestamp() - KVUtils.get().getLong("menber_info_time");
                    if (v > 3600) {
                        http();
                    } else {
                        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                            info = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                            showInfo(info.getData());
                        } else {
                            http();
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg, String username, String password) {
                    // Unlike getLogin, failure codes other than 110, 111 and 999 send the user to
                    // the login screen instead of only showing a message.
                    if (errorCode == 110) {
                        verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), username, password, MineMemberInfoActivity.this);
                    } else if (errorCode == 111) {
                        showToast(errorMsg);
                    } else if (errorCode == 999) {
                        showToast(errorMsg);
                    } else {
                        sendUserToLogin();
                    }
                }
            });
        } else {
            sendUserToLogin();
        }
    }

    private void sendUserToLogin() {
        login(MineMemberInfoActivity.this);
    }

    /**
     * Appends one province name and its list of city names per province, keeping options1Items and
     * options2Items index-aligned. It adds without clearing, so each call extends the lists
     * already built.
     */
    private void initJsonData(MineAdress result) {
        for (int i = 0; i < result.getProvince().size(); i++) {//遍历省份
            options1Items.add(result.getProvince().get(i).getName());//添加省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
            for (int c = 0; c < result.getProvince().get(i).getCity().size(); c++) {
                CityList.add(result.getProvince().get(i).getCity().get(c).getName());//添加城市
            }
            options2Items.add(CityList);
        }
    }

    //显示地址弹框
    private void showPickerView() {// 弹出选择器
        // On confirm, options1 and options2 are the wheel indexes; e.g. options1=2, options2=0
        // picks the province at index 2 and its first city.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = "";
                String city = "";
                // Guards against an empty region list, in which case tx and city stay empty
                // strings.
                if (options1Items.size() > 0) {
                    tx = options1Items.get(options1);
                }
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    city = options2Items.get(options1).get(options2);
                }
                String address;
                if (!TextUtils.isEmpty(city)) {
                    // Walks the region tree to find the picked province by name and then the
                    // picked city by name, storing that city's value. If no name matches,
                    // memberCity keeps its earlier value.
                    if (infos != null) {
                        for (int i = 0; i < infos.getProvince().size(); i++) {
                            if (infos.getProvince().get(i).getName().equals(tx)) {
                                for (int c = 0; c < infos.getProvince().get(i).getCity().size(); c++) {
                                    if (infos.getProvince().get(i).getCity().get(c).getName().equals(city)) {
                                        memberCity = infos.getProvince().get(i).getCity().get(c).getValue();
                                    }
                                }
                            }
                        }
                    }
                    // The label is built from memberCity, so after a match it shows the looked-up
                    // value rather than the picked name.
                    address = tx + "  " + memberCity;
                } else {
                    // A province with no cities clears memberCity, so the save sends an empty
                    // city.
                    memberCity = city;
                    address = tx;
                }
                // The province is stored by its display name, unlike the city, which is stored by
                // its value.
                memberProvince = tx;
                mineMemberAdress.setText(address);
            }
        })
                .setTitleText("地址选择")
                .setTitleColor(getResources().getColor(R.color.top_bar_bg))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.top_bar_bg))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.top_bar_bg))//取消按钮文字颜色
                .setDividerColor(Color.BLACK)// 设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.top_bar_bg))//设置选中项的颜色
                .setContentTextSize(16)// 设置滚轮字体大小
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .build();
        // Both lists are passed together; the second wheel shows options2Items.get(i) for the
        // province at index i of the first.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Shows a notice that the given item can only be changed by contacting support. The dialog
     * cannot be dismissed with back or outside taps; only the close icon shuts it.
     */
    public void upTemporary(String title_tc) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_member, null);
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
        // The background is replaced after show, because the dialog's window has its default
        // background once shown; an empty BitmapDrawable removes it so the custom layout's own
        // shape is what appears.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        // The views are looked up after show, when the inflated layout has been installed in the
        // dialog.
        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        ImageView tc_close = (ImageView) dialog.findViewById(R.id.tc_close);

        title.setText(title_tc);
        // The title text is embedded in the message, so each of the three callers gets a sentence
        // naming its own item.
        tv_content.setText("如需您需要修改" + title_tc + "，请联系我们");
        tc_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

}
