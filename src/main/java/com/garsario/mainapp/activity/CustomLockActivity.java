/*
 * Shows a gesture-pattern lock screen whose mode (set, edit, clear or verify) arrives as a
 * LockMode extra, and turns the pattern view's callbacks into hint text. onCreate reads the
 * "islogin" flag, initView configures the CustomLockView, and initData applies the mode, the title
 * and the stored pin to compare against. When the view reports a finished pattern, onComplete
 * records the result in the "gesture_unlock" preferences. It then either closes with a toast or,
 * when "islogin" was passed, signs in through userLoginBySp with the username and password kept in
 * KVUtils. That sign-in routes by the server's return code to member-info loading, two-step
 * verification or the username login screen.
 */
package com.garsario.mainapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.constant.Constant;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.UserBaseInfo;
import com.garsario.mainapp.entity.UserInfo;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.GetLocationTools;
import com.garsario.mainapp.tools.MobilephoneUtil;
import com.garsario.mainapp.tools.PasswordUtil;
import com.garsario.mainapp.tools.ScreenUtils;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.tools.SharedUtil;
import com.garsario.mainapp.tools.SystemUtil;
import com.garsario.mainapp.view.XProgressDialog;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;
import com.google.gson.Gson;
import com.leo.gesturelibray.enums.LockMode;
import com.leo.gesturelibray.view.CustomLockView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Calendar;

/**
 * 图标解锁界面
 */
public class CustomLockActivity extends BaseActivity implements View.OnClickListener, CustomLockView.OnCompleteListener {


    private TextView titleBarName;
    private CustomLockView lvLock;
    /**
     * Title text chosen in initData from the lock mode and shown in the title bar.
     */
    private String title;
    private TextView tvHint;
    /**
     * Cached launching intent, assigned only when getIntent() returned non-null.
     */
    private Intent getIntent;
    private String tag = "";
    /**
     * True when the launcher passed "islogin"; it makes onComplete start a sign-in instead of
     * simply closing.
     */
    private boolean isLogin;
    private TextView loginByUserName;
    /**
     * Built by userLoginBySp and set back to null by the callbacks that dismiss it; the null and
     * isShowing checks there decide whether a new dialog is created.
     */
    private XProgressDialog xProgressDialog;
    private XToast xToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_lock);
        if (getIntent() != null) {
            getIntent = getIntent();
            // Defaults to false, so a plain launch only sets, changes, clears or checks the
            // pattern.
            isLogin = getIntent.getBooleanExtra("islogin", false);
        }
        xToast = new XToast(this);

        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {

        this.findViewById(R.id.titleBarBackBtn).setOnClickListener(this);

        titleBarName = (TextView) this.findViewById(R.id.titleBarName);
        tvHint = (TextView) this.findViewById(R.id.tvHint);
        loginByUserName = (TextView) findViewById(R.id.loginByUserName);
        loginByUserName.setOnClickListener(this);

        lvLock = (CustomLockView) this.findViewById(R.id.lvLock);

        // These limits feed the callbacks below: onPasswordIsShort shows its argument as the
        // minimum point count, and onErrorNumberMany reports that the allowed wrong attempts are
        // used up.
        lvLock.setShow(true);
        lvLock.setErrorNumber(3);
        lvLock.setPasswordMinLength(4);
        lvLock.setSavePin(true);
        lvLock.setSaveLockKey(Constant.PASS_KEY);
        lvLock.setOnCompleteListener(this);
        // Must run after the views above are found, because initData and setLockMode write to
        // lvLock, tvHint and titleBarName.
        initData();
    }

    private void initData() {
        // The extra is required: switching on a null LockMode throws NullPointerException.
        LockMode intentMode = (LockMode) getIntent().getSerializableExtra(Constant.INTENT_SECONDACTIVITY_KEY);
        // setLockMode loads the stored pin and hint first; the switch below sets the same mode
        // again, fixes the title and hides the username-login link only when a new pattern is
        // being set.
        setLockMode(intentMode);
        switch (intentMode) {
            case CLEAR_PASSWORD:
                lvLock.setMode(LockMode.CLEAR_PASSWORD);
                title = "清除密码";
                break;
            case EDIT_PASSWORD:
                lvLock.setMode(LockMode.EDIT_PASSWORD);
                title = "修改密码";
                break;
            case SETTING_PASSWORD:
                lvLock.setMode(LockMode.SETTING_PASSWORD);
                title = "设置密码";
                loginByUserName.setVisibility(View.GONE);
                break;
            case VERIFY_PASSWORD:
                lvLock.setMode(LockMode.VERIFY_PASSWORD);
                title = "验证密码";
                break;

            default:
                break;
        }
        titleBarName.setText(title);
    }

    /**
     * Resets the error limit to 3 and turns clearing off for each mode. Every mode except
     * SETTING_PASSWORD hands the view inputString as the existing pin to match, with a hint asking
     * for the old pattern.
     */
    private void setLockMode(LockMode lockMode, String inputString, String title) {
        lvLock.setMode(lockMode);
        lvLock.setErrorNumber(3);
        lvLock.setClearPasssword(false);
        if (lockMode != LockMode.SETTING_PASSWORD) {
            tvHint.setText("请输入已经设置过的密码");
            lvLock.setOldPassword(inputString);
        } else {
            tvHint.setText("请输入要设置的密码");
        }
        titleBarName.setText(title);
    }

    @Override
    public void onComplete(String pin, int[] ids) {
        final LockMode completedMode = lvLock.getMode();
        final String hint = getPassWordHint();

        final SharedPreferences gesture_unlock_share = getSharedPreferences("gesture_unlock", 0);
        // CLEAR_PASSWORD empties the stored pattern and turns the lock off; any other mode except
        // VERIFY_PASSWORD (for example SETTING_PASSWORD or EDIT_PASSWORD) stores the new pin and
        // turns it on; VERIFY_PASSWORD leaves both keys untouched.
        if (completedMode == LockMode.CLEAR_PASSWORD) {
            SharedUtil.commitInfo(gesture_unlock_share, "gesture_unlock_password", "");
            SharedUtil.commitInfo(gesture_unlock_share, "gesture_unlock_is_open", false);
        } else if (completedMode != LockMode.VERIFY_PASSWORD) {
            SharedUtil.commitInfo(gesture_unlock_share, "gesture_unlock_password", pin);
            SharedUtil.commitInfo(gesture_unlock_share, "gesture_unlock_is_open", true);
        }
        // The "zhiwen" key is emptied after every completed pattern, whatever the mode.
        SharedUtil.commitInfo(gesture_unlock_share, "zhiwen", "");
        // With isLogin set the screen stays open and userLoginBySp decides where to go next;
        // otherwise the mode's hint is toasted and the screen closes.
        if (isLogin) {
            userLoginBySp();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    xToast.initToast(hint, Toast.LENGTH_SHORT);
                }
            });
            finish();
        }

    }

    @Override
    public void onError(String tooShort) {
        tvHint.setText("密码错误，请重新输入");
    }

    @Override
    public void onPasswordIsShort(int state) {
        // The argument is the minimum set by setPasswordMinLength, so with 4 the hint asks for at
        // least 4 points.
        tvHint.setText("密码不能少于" + state + "个点");
    }

    @Override
    public void onAginInputPassword(LockMode lockMode, String oldPin, int[] ids) {
        tvHint.setText("请再次输入密码");
    }

    @Override
    public void onInputNewPassword() {
        tvHint.setText("请输入新密码");
    }

    @Override
    public void onEnteredPasswordsDiffer() {

        tvHint.setText("两次输入的密码不一致");
    }

    @Override
    public void onErrorNumberMany() {
        tvHint.setText("密码错误次数超过限制，不能再输入");
    }

    /**
     * Maps the current mode to the success message toasted by onComplete; a mode outside these
     * four gives null.
     */
    private String getPassWordHint() {
        switch (lvLock.getMode()) {
            case CLEAR_PASSWORD:
                return "密码已经清除";
            case EDIT_PASSWORD:
                return "密码修改成功";
            case SETTING_PASSWORD:
                return "密码设置成功";
            case VERIFY_PASSWORD:
                return "密码正确";
            default:
                return null;
        }
    }

    /**
     * Picks the title and, for every mode except SETTING_PASSWORD, loads the saved pin from
     * PasswordUtil as the pattern to match. A mode outside these four leaves the title empty.
     */
    private void setLockMode(LockMode intentMode) {
        String title = "";
        switch (intentMode) {
            case CLEAR_PASSWORD:
                setLockMode(LockMode.CLEAR_PASSWORD, PasswordUtil.getPin(this), title = "清除密码");
                break;
            case EDIT_PASSWORD:
                setLockMode(LockMode.EDIT_PASSWORD, PasswordUtil.getPin(this), title = "修改密码");
                break;
            case SETTING_PASSWORD:
                setLockMode(LockMode.SETTING_PASSWORD, null, title = "设置密码");
                break;
            case VERIFY_PASSWORD:
                setLockMode(LockMode.VERIFY_PASSWORD, PasswordUtil.getPin(this), title = "验证密码");
                break;
            default:
                break;
        }
        titleBarName.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            // Switching to username login passes "loginbyuser" as true and finishes this screen,
            // so back does not return to the pattern.
            case R.id.loginByUserName:
                Intent intent = new Intent(CustomLockActivity.this, LoginActivity.class);
                intent.putExtra("loginbyuser", true);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Signs in with the credentials saved in KVUtils after a pattern is accepted with isLogin set.
     */
    public void userLoginBySp() {
        // A dialog is built only when none is showing, so repeated calls keep one dialog on
        // screen. It takes 33% of the screen width and 18% of the height: 1080x1920 gives 356x345
        // after truncation.
        if (xProgressDialog == null || !xProgressDialog.isShowing()) {
            xProgressDialog = new XProgressDialog(this);
            float scaleW = 0.33f;
            float scaleH = 0.18f;
            xProgressDialog.setWindowSize((int) (ScreenUtils.getScreenWidth(this) * scaleW), (int) (ScreenUtils.getScreenHeigth(this) * scaleH));
            xProgressDialog.setCanceledOnTouchOutside(false);
            xProgressDialog.setCancelable(true);
            xProgressDialog.setMessage(this.getString(R.string.logging));
            xProgressDialog.show();
        }
        // Both stored credentials must be non-empty; otherwise the else branch sends the user to
        // username login.
        if (!TextUtils.isEmpty(KVUtils.get().getString("username")) && !TextUtils.isEmpty(KVUtils.get().getString("password"))) {
            String lat = "";
            String lng = "";
            String lngAndLats = GetLocationTools.getLngAndLat(Global.getInstance().getApplicationContext());
            // The location string is read as longitude, then latitude, split at a comma:
            // "116.4,39.9" gives lng "116.4" and lat "39.9". An empty string leaves both
            // parameters empty.
            if (!TextUtils.isEmpty(lngAndLats)) {
                String[] lngAndLat = lngAndLats.split(",");
                lng = lngAndLat[0];
                lat = lngAndLat[1];
            }
            String guid = MobilephoneUtil.getDeviceId(Global.getInstance().getApplicationContext());

            // Separate request tagged with this activity; its response is only logged and does not
            // affect the flow below.
            OkGo.<String>get("https://app-api.example/signin.ashx")
                    .tag(this)
                    .params("username", KVUtils.get().getString("username"))
                    .params("password", KVUtils.get().getString("password"))
                    .params("guid", guid)
                    .params("deviceinfo", MobilephoneUtil.getDeviceBrand() + " " + MobilephoneUtil.getSystemModel())
                    .params("lng", lng)
                    .params("lat", lat)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(final Response<String> response) {
                            Log.e("TAG", "onSuccess");
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
            // This login drives navigation: the switch on getRetCode chooses whether to continue,
            // verify, retry or report.
            FeolApi.userLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), new HttpCallback<UserInfo>() {
                @Override
                public void onSuccess(final UserInfo mUserBaseInfo) {
                    switch (mUserBaseInfo.getRetCode()) {
                        // Return code 0 stores the user id, the base info (as Gson JSON in
                        // "user_share" with the save time), the tokens and expires_in.
                        // expires_in_time records the second timestamp of this save. Member info
                        // is then requested.
                        case 0:
                            KVUtils.get().putString("user_id", "" + mUserBaseInfo.getData().getUserId());
                            Global.getInstance().setUserBaseInfo(mUserBaseInfo.getData());
                            final SharedPreferences mShared = global.getApplicationContext()
                                    .getSharedPreferences("user_share",
                                            Context.MODE_PRIVATE);
                            SharedUtil.commitInfo(mShared, "user_base_info",
                                    new Gson().toJson(mUserBaseInfo));
                            SharedUtil.commitInfo(mShared, "user_cookie_time", SystemUtil.getTime());
                            KVUtils.get().putString("user_token", mUserBaseInfo.getData().getToken());
                            KVUtils.get().putString("refreshtoken", mUserBaseInfo.getData().getRefresh_token());
                            KVUtils.get().putLong("expires_in", mUserBaseInfo.getData().getExpires_in());
                            KVUtils.get().putLong("expires_in_time", DateUtil.getSecondTimestamp());
                            // Member info is fetched with the new user id and the stored password.
                            // Only its return code 0 dismisses the dialog, stores company and
                            // payment data, reports the device and closes the screen.
                            FeolApi.getMemberInfo("" + mUserBaseInfo.getData().getUserId(), KVUtils.get().getString("password"), new HttpCallback<LoginUserInfo>() {
                                @Override
                                public void onSuccess(final LoginUserInfo userInfo) {

                                    CustomLockActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (userInfo.getRetCode() == 0) {
                                                if (xProgressDialog != null && xProgressDialog.isShowing()) {
                                                    xProgressDialog.dismiss();
                                                    xProgressDialog = null;
                                                }
                                                KVUtils.get().putString("user_id", "" + userInfo.getData().getUserId());
                                                KVUtils.get().putString("company_id", userInfo.getData().getCompanyid());
                                                SharedPreferencesUtil.putBoolean(getApplicationContext(), "isUser", true);
                                                SharedPreferencesUtil.putInt(getApplicationContext(), "pay", userInfo.getData().getIsPayed());
                                                Global.getInstance().setUserInfo(userInfo.getData());

                                                LoginManager.getInstance().sendDeviceInfo();
                                                xToast.initToast("登录成功", Toast.LENGTH_SHORT);
                                                finish();
                                            }
                                        }
                                    });


                                }

                                @Override
                                public void onFailure(Exception e, String msg) {
                                    CustomLockActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (xProgressDialog != null && xProgressDialog.isShowing()) {
                                                xProgressDialog.dismiss();
                                                xProgressDialog = null;
                                            }
                                            xToast.initToast("请求失败，请稍后再试", Toast.LENGTH_SHORT);
                                        }
                                    });
                                }
                            });
                            break;
                        // Return code 110 hands the credentials, the server message and verifyCode
                        // to TwoVerificationActivity and closes this screen.
                        case 110:
                            Intent intent = new Intent(CustomLockActivity.this, TwoVerificationActivity.class);
                            intent.putExtra("userName", KVUtils.get().getString("username"));
                            intent.putExtra("userPassword", KVUtils.get().getString("password"));
                            intent.putExtra("tips", mUserBaseInfo.getErrMsg());
                            intent.putExtra("verifyCode", mUserBaseInfo.getData().getVerifyCode());
                            startActivity(intent);
                            finish();
                            break;
                        // Return code 111 only shows the server's message.
                        case 111:
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    xToast.initToast(mUserBaseInfo.getErrMsg(), Toast.LENGTH_SHORT);
                                }
                            });
                            break;
                        // A rejected password sends the user to username login with "loginbyuser"
                        // set, since the stored password no longer works.
                        case 101://密码错误
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    xToast.initToast("登录密码错误，可能是密码已经被修改，请使用普通登录方式", 2000);
                                    Intent intent = new Intent(CustomLockActivity.this, LoginActivity.class);
                                    intent.putExtra("loginbyuser", true);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            break;
                        // Any other code is shown as its error code in brackets before the
                        // message: code 5 with message "x" gives "[5]x".
                        default:
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    xToast.initToast("[" + mUserBaseInfo.getErrCode() + "]" + mUserBaseInfo.getErrMsg(), Toast.LENGTH_SHORT);
                                }
                            });
                            break;
                    }
                }

                @Override
                public void onFailure(Exception e, final String msg) {
                    CustomLockActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("请求失败", "run: " + msg);
                            if (xProgressDialog != null && xProgressDialog.isShowing()) {
                                xProgressDialog.dismiss();
                                xProgressDialog = null;
                            }
                            xToast.initToast("请求失败，请稍后再试", Toast.LENGTH_SHORT);
                        }
                    });

                }
            });
        } else {
            // Without stored credentials the pattern cannot sign in, so the user is sent to
            // username login.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    xToast.initToast("验证失败，请重新登录", Toast.LENGTH_SHORT);
                    Intent intent = new Intent(CustomLockActivity.this, LoginActivity.class);
                    intent.putExtra("loginbyuser", true);
                    startActivity(intent);
                    finish();

                }
            });
        }
    }

    /**
     * Returns the day of the month without padding: the 7th gives "7" and the 23rd gives "23".
     */
    public String getSystemDate() {
        int day = Calendar.getInstance().get(Calendar.DATE);
        String str_day = day + "";
        return str_day;
    }

    /**
     * Reads the JSON saved under "user_base_info" in "user_share". When nothing is saved it
     * returns a new empty UserBaseInfo, not null.
     */
    private UserBaseInfo getUserBaseInfo() {
        UserBaseInfo info = new UserBaseInfo();
        final SharedPreferences mShared = global.getApplicationContext()
                .getSharedPreferences("user_share", Context.MODE_PRIVATE);
        String userBaseInfo = mShared.getString("user_base_info", "");
        if (!userBaseInfo.equals("")) {
            Gson gson = new Gson();
            info = gson.fromJson(userBaseInfo, UserBaseInfo.class);
        }
        return info;
    }
}
