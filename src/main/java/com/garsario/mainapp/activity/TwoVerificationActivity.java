/*
 * Second login step for a device that must be verified: the launching Intent supplies the user
 * name, password, a hint text and the expected code, and the user types a code into a
 * VerificationCodeView. A matching entry triggers toLogin, which posts the credentials and code
 * through FeolApi. On success it stores the tokens and credentials, then fetches member info.
 * Depending on biometric support and saved unlock settings, it either finishes at once or offers
 * fingerprint and then gesture setup. Every completing branch sets the Global user info, calls
 * sendDeviceInfo and finishes; retCode 96004 instead goes through checkUser, which logs in again
 * and then either retries toLogin or reopens this screen with fresh extras.
 */
package com.garsario.mainapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricManager;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.UserInfo;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.interfaces.HttpCallback3;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.ScreenUtils;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.tools.SharedUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XProgressDialog;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;
import com.google.gson.Gson;
import com.jyn.vcview.VerificationCodeView;

import java.util.Calendar;

/**
 * Acts as its own listener both for the code view finishing input and for the back and login
 * buttons, so all user input arrives through onComplete and onClick.
 */
public class TwoVerificationActivity extends BaseActivity implements VerificationCodeView.OnCodeFinishListener, View.OnClickListener {

    private TextView titleBarName;
    private VerificationCodeView verificationCodeView;
    /**
     * Starts empty so that a click on the login button before the code view is full is treated as
     * an incomplete entry.
     */
    private String verificationCode = "";
    private Button verificationLoginBtn;
    private XProgressDialog xProgressDialog;
    private String userName;
    private String userPassword;
    private String tips;
    /**
     * Expected code taken from the Intent; onClick compares it with the typed code locally before
     * any network request is made.
     */
    private String verifyCode;
    private TextView verificationTips;
    private SharedPreferences sharedPreferences;
    String TAG = TwoVerificationActivity.class.getSimpleName();
    private XToast xToast;
    private XAlertDialog xAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_verification);
        xToast = new XToast(this);
        // The full login response is committed to this "user_share" store as JSON under
        // "user_base_info" after a successful verification.
        sharedPreferences = getSharedPreferences("user_share", MODE_PRIVATE);
        // The extras must be read before initEvent runs, because initEvent chooses the hint text
        // from the tips extra.
        getUserAndPassword();
        initView();
        initEvent();
    }

    private void getUserAndPassword() {
        Intent intent = getIntent();
        if (intent != null) {
            userName = intent.getStringExtra("userName");
            userPassword = intent.getStringExtra("userPassword");
            tips = intent.getStringExtra("tips");
            verifyCode = intent.getStringExtra("verifyCode");
        }
    }

    private void initView() {
        verificationTips = findViewById(R.id.verificationTips);
        titleBarName = (TextView) findViewById(R.id.titleBarName);
        titleBarName.setText("验证登录设备");
        verificationCodeView = (VerificationCodeView) findViewById(R.id.verificationCodeView);
        verificationLoginBtn = (Button) findViewById(R.id.verificationLoginBtn);
    }

    private void initEvent() {
        verificationCodeView.setOnCodeFinishListener(this);
        findViewById(R.id.titleBarBackBtn).setOnClickListener(this);
        verificationLoginBtn.setOnClickListener(this);
        // A hint sent along by the caller takes precedence; the built-in text is shown only when
        // tips is null or empty.
        if (!TextUtils.isEmpty(tips)) {
            verificationTips.setText(tips);
        } else {
            verificationTips.setText("验证码将通过短信或者语音播报的形式通知到您，请注意保持手机通讯畅通，验证码有效期为10分钟");
        }
    }

    @Override
    public void onComplete(String content) {
        // Called when the code view is filled; each completed entry replaces the previous one, and
        // the value is kept until the button is pressed.
        verificationCode = content;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verificationLoginBtn:
                // With an empty entry the user gets a toast. With an entry but no expected code in
                // the Intent, the click does nothing: no toast and no request.
                if (!TextUtils.isEmpty(verificationCode)) {
                    if (!TextUtils.isEmpty(verifyCode)) {
                        // Both strings are compared as integers, so leading zeros are ignored; for
                        // example, "0123" typed against an expected "123" passes and starts
                        // toLogin.
                        if (Integer.parseInt(verifyCode) == Integer.parseInt(verificationCode)) {
                            toLogin();
                        } else {
                            xToast.initToast("请输入正确的验证码再尝试登录", Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    xToast.initToast("请输入完整的验证码后登录", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    private void toLogin() {
        // isShowDialog posts its work to the UI thread, so it can be called here and again from
        // the network callbacks.
        isShowDialog(true);
        FeolApi.userLoginByVerification(userName, userPassword, verificationCode, new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(final UserInfo userBaseInfo) {
                // The progress dialog is hidden before the retCode branches, so it is gone on
                // every path, including the retry through checkUser.
                isShowDialog(false);
                int retCode = userBaseInfo.getRetCode();
                if (retCode == 0) {
                    // The success handling runs on the UI thread because it shows toasts and, in
                    // later branches, dialogs and finish calls.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            global.setUserBaseInfo(userBaseInfo.getData());
                            Gson gson = new Gson();
                            // Credentials and tokens go into the KVUtils store; checkUser later
                            // reads "username" and "password" back from it to relaunch this
                            // screen.
                            KVUtils.get().putString("username", userName);
                            KVUtils.get().putString("password", userPassword);
                            String userInfoJson = gson.toJson(userBaseInfo);
                            SharedUtil.commitInfo(sharedPreferences, "user_base_info", userInfoJson);
                            KVUtils.get().putString("user_token", userBaseInfo.getData().getToken());
                            KVUtils.get().putString("refreshtoken", userBaseInfo.getData().getRefresh_token());
                            // The numeric user id is turned into a string by concatenating it with
                            // an empty string before it is passed to the member-info request.
                            FeolApi.getMemberInfo(userBaseInfo.getData().getUserId() + "", userPassword, new HttpCallback<LoginUserInfo>() {
                                @Override
                                public void onSuccess(final LoginUserInfo userInfo) {
                                    if (userInfo.getRetCode() == 0) {
                                        // Only a member-info retCode of 0 leads to storing the ids
                                        // and the pay flag; any other code just shows the server's
                                        // errMsg.
                                        KVUtils.get().putString("user_id", userInfo.getData().getUserId() + "");
                                        KVUtils.get().putString("company_id", userInfo.getData().getCompanyid());
                                        SharedPreferencesUtil.putInt(getApplicationContext(), "pay", userInfo.getData().getIsPayed());
                                        SharedPreferencesUtil.putBoolean(getApplicationContext(), "isUser", true);
                                        SharedPreferencesUtil.putString(getApplicationContext(), "username", userName);
                                        SharedPreferencesUtil.putString(getApplicationContext(), "password", userPassword);
                                        // The "gesture_unlock" store holds two markers read here:
                                        // the gesture_unlock_is_open flag and a "zhiwen" string,
                                        // which showFingerPrintDialog sets to "1" after
                                        // fingerprint enrolment.
                                        SharedPreferences preferences = getSharedPreferences("gesture_unlock", MODE_PRIVATE);
                                        boolean gestureUnlockIsOpen = preferences.getBoolean("gesture_unlock_is_open", false);
                                        String zhiwen = preferences.getString("zhiwen", "");

                                        // With biometrics available, a non-empty zhiwen or an open
                                        // gesture lock finishes at once; if neither is set, the
                                        // fingerprint offer is shown. Without biometrics, an open
                                        // gesture lock finishes and otherwise the gesture offer is
                                        // shown.
                                        if (BiometricManager.from(getApplicationContext()).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {//允许指纹登录
                                            Log.e(TAG, "onSuccess: >>>>");
                                            if (!zhiwen.equals("")) {
                                                // User info is set before sendDeviceInfo and finish;
                                                // every completing branch in this class keeps that
                                                // same order.
                                                Global.getInstance().setUserInfo(userInfo.getData());
                                                LoginManager.getInstance().sendDeviceInfo();
                                                finish();
                                                Log.e(TAG, "onSuccess: >>>>1");
                                                //进入到账户
                                            } else {//没有设置过指纹
                                                if (gestureUnlockIsOpen) {//设置过手势
                                                    Log.e(TAG, "onSuccess: >>>>2");
                                                    Global.getInstance().setUserInfo(userInfo.getData());
                                                    LoginManager.getInstance().sendDeviceInfo();
                                                    finish();
                                                    Log.e(TAG, "onSuccess: >>>>3");
                                                } else {
                                                    Log.e(TAG, "onSuccess: <<<0");
                                                    //两个都没有设置，使用弹窗告知一下用户
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            showLogin(userInfo.getData());
                                                        }
                                                    });
                                                }
                                            }
                                        } else {//不能使用指纹登录
                                            Log.e(TAG, "onSuccess: <<<5");
                                            if (gestureUnlockIsOpen) {//设置过手势
                                                Global.getInstance().setUserInfo(userInfo.getData());
                                                LoginManager.getInstance().sendDeviceInfo();
                                                finish();
                                                Log.e(TAG, "onSuccess: >>>>4");
                                            } else {
                                                //两个都没有设置，使用弹窗告知一下用户
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        isShowmm(userInfo.getData());
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                xToast.initToast(userInfo.getErrMsg(), Toast.LENGTH_LONG);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFailure(Exception e, String errMsg) {
                                    isShowDialog(false);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            xToast.initToast(R.string.login_failed_try_again_later, Toast.LENGTH_LONG);
                                        }
                                    });
                                }
                            });

                            // This toast appears as soon as the member-info request is sent,
                            // before its answer arrives.
                            xToast.initToast(R.string.login_succeed, Toast.LENGTH_SHORT);
                        }

                    });
                } else if (retCode == 96004) {
                    // This code leads to a fresh login through LoginManager rather than an error
                    // message.
                    checkUser();
                } else {//出错不同的提示也不同
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            xToast.initToast(userBaseInfo.getErrMsg(), Toast.LENGTH_LONG);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Exception e, String errMsg) {
                isShowDialog(false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        xToast.initToast(R.string.login_failed_try_again_later, Toast.LENGTH_LONG);
                    }
                });
            }
        });
    }

    /**
     * Fingerprint offer: Cancel falls through to the gesture offer, and OK starts fingerprint
     * enrolment; the same user data is passed along either way.
     */
    private void showLogin(LoginUserInfo.DataBean data) {
        XAlertDialog.Builder builder = new XAlertDialog.Builder(TwoVerificationActivity.this);
        builder.setMessage("检测到您的手机可以开启指纹登录，是否开启？");
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isShowmm(data);
            }
        });
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showFingerPrintDialog(data);
            }
        });
        builder.setmBCanBack(false);
        builder.create().show();
    }

    /**
     * Calls LoginManager.login with 1. On success, toLogin is retried with the code already typed.
     * errCode 110 replaces this screen with a new instance carrying the stored credentials and the
     * new tips and verifyCode. Codes 111 and 999 show the server message, and any other code shows
     * the generic failure text.
     */
    private void checkUser() {
        LoginManager.getInstance().login(1, new HttpCallback1<String>() {
            @Override
            public void onSuccess(String result) {
                toLogin();
            }

            @Override
            public void onFailure(int errCode, String errMsg, String tips, String verifyCode) {
                if (errCode == 110) {
                    // The new instance reads its extras in onCreate exactly like this one;
                    // finish() afterwards removes the old instance from the back stack.
                    Intent intent = new Intent(getBaseContext(), TwoVerificationActivity.class);
                    intent.putExtra("userName", KVUtils.get().getString("username"));
                    intent.putExtra("userPassword", KVUtils.get().getString("password"));
                    intent.putExtra("tips", tips);
                    intent.putExtra("verifyCode", verifyCode);
                    startActivity(intent);
                    finish();
                } else if (errCode == 111) {
                    showToast(errMsg);
                } else if (errCode == 999) {
                    showToast(errMsg);
                } else {
                    xToast.initToast(R.string.login_failed_try_again_later, Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Returns only the day of the month as text, for example "5" on the fifth, with no padding.
     */
    private String getSystemDate() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day + "";
    }

    /**
     * Showing builds a new dialog only when none is currently visible, so repeated calls do not
     * stack dialogs. Hiding dismisses the dialog and clears the field, so the next show creates a
     * fresh one.
     */
    private void isShowDialog(final boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    if (xProgressDialog == null || !xProgressDialog.isShowing()) {
                        xProgressDialog = new XProgressDialog(TwoVerificationActivity.this);
                        // The size is a fraction of the screen: for example, a 1080×1920 screen
                        // gives 0.33×1080 ≈ 356 by 0.18×1920 ≈ 345, with the casts truncating the
                        // results.
                        xProgressDialog.setWindowSize((int) (ScreenUtils.getScreenWidth(TwoVerificationActivity.this) * 0.33f), (int) (ScreenUtils.getScreenHeigth(TwoVerificationActivity.this) * 0.18f));
                        xProgressDialog.setCanceledOnTouchOutside(false);
                        xProgressDialog.setCancelable(false);
                        xProgressDialog.setMessage(getString(R.string.logging));
                        xProgressDialog.show();
                    }
                } else {
                    if (xProgressDialog != null && xProgressDialog.isShowing()) {
                        xProgressDialog.dismiss();
                        xProgressDialog = null;
                    }
                }
            }
        });
    }

    /**
     * On success, "zhiwen" is set to "1" and the gesture flag is cleared, so the next verified
     * login with biometrics takes the zhiwen branch and finishes directly.
     */
    private void showFingerPrintDialog(LoginUserInfo.DataBean userInfo) {

        startFinger(new HttpCallback3<String>() {
            @Override
            public void onSuccess(String result) {
                showToast("指纹设置成功！");
                SharedPreferences preferences = getSharedPreferences("gesture_unlock", MODE_PRIVATE);
                SharedUtil.commitInfo(preferences, "zhiwen", "1");
                SharedUtil.commitInfo(preferences, "gesture_unlock_is_open", false);
                Global.getInstance().setUserInfo(userInfo);
                LoginManager.getInstance().sendDeviceInfo();
                finish();
            }

            @Override
            public void onFailure(int code, String result) {
                // Code -1 leaves the activity open without setting user info. Any other failure
                // code still completes the login without fingerprint.
                if (code!=-1){
                    Global.getInstance().setUserInfo(userInfo);
                    LoginManager.getInstance().sendDeviceInfo();
                    finish();
                }
            }
        });

    }

    /**
     * Gesture offer: both buttons complete the login with the same info and device report. OK also
     * opens CustomLockSettingActivity before this screen finishes.
     */
    private void isShowmm(LoginUserInfo.DataBean userInfo) {
        XAlertDialog.Builder builder = new XAlertDialog.Builder(TwoVerificationActivity.this);
        builder.setMessage("是否要去开启手势密码，登录更加快捷\n您也可以在我的设置中手动开启手势登录");
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Global.getInstance().setUserInfo(userInfo);
                LoginManager.getInstance().sendDeviceInfo();
                finish();
            }
        });
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Global.getInstance().setUserInfo(userInfo);
                LoginManager.getInstance().sendDeviceInfo();
                Intent intent = new Intent(TwoVerificationActivity.this, CustomLockSettingActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.setmBCanBack(false);
        // The created dialog is kept in the xAlertDialog field; showLogin's dialog is not kept.
        xAlertDialog = builder.create();
        xAlertDialog.show();
    }
}
