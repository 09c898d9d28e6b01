/*
 * Handles sign-in: a password login, an automatic fingerprint or gesture unlock when the screen
 * opens, and one-tap phone-number registration through the JVerification SDK with a fallback to
 * RegisterActivity. The login and register buttons first go through a phone-state permission step.
 * Its outcome is kept in the READ_PHONE_STATE and loginsss flags, so later taps skip the prompt.
 * userLogin calls FeolApi.userLogin, caches the credentials and tokens, then fetches member info
 * and decides whether to finish or to offer fingerprint or gesture setup. Every path that finishes
 * after a successful member lookup first sets the user info on Global and calls
 * LoginManager.sendDeviceInfo.
 */
package com.garsario.mainapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.constant.Constant;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.UserInfo;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.interfaces.HttpCallback3;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.InputMethodUtils;
import com.garsario.mainapp.tools.PasswordUtil;
import com.garsario.mainapp.tools.ScreenUtils;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.tools.SharedUtil;
import com.garsario.mainapp.tools.SystemUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XProgressDialog;
import com.garsario.mainapp.view.XToast;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;
import com.google.gson.Gson;
import com.leo.gesturelibray.enums.LockMode;
import com.leo.gesturelibray.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title 用户登录页面
 * @descrption 处理用户登录逻辑
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 隐私声明勾选框
     */
    @BindView(R.id.registerFeolTipsCheckBox)
    CheckBox registerFeolTipsCheckBox;
    /**
     * Bound by ButterKnife, so it is null until ButterKnife.bind runs in onCreate;
     * initViewAndEvent attaches this activity's onClick to it, which opens WebViewActivity.
     */
    @BindView(R.id.servtermBtn)
    TextView servtermBtn;

    /**
     * Singleton that receives the base login data through setUserBaseInfo; its application context
     * also supplies the "user" preferences file written after the member lookup.
     */
    protected Global global = Global.getInstance();
    //用户名输入
    private EditText loginUserNameText;
    //密码输入
    private EditText loginPasswordEdit;
    /**
     * The "user_share" preferences file, assigned in initViewAndEvent; the login success handler
     * writes user_base_info and user_cookie_time into it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Created and cleared only by isShowDialog; it is null whenever no login progress dialog is on
     * screen.
     */
    private XProgressDialog xProgressDialog;

    /**
     * True only when the launching intent carries loginbyuser=true; it makes checkGestureIsOpen
     * return at once, so a user who opened the login screen deliberately sees the form instead of
     * an automatic unlock.
     */
    private boolean isLoginByUser = false;
    private XAlertDialog xAlertDialog;
    /**
     * Created in onCreate before checkGestureIsOpen runs, because the automatic login that method
     * can start reaches branches that show messages through it.
     */
    private XToast xToast;

    String TAG = "LoginActivity";
    private boolean isCurrmin = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initViewAndEvent, which calls servtermBtn.setOnClickListener
        // and would fail on an unbound field.
        ButterKnife.bind(this);
        //接收intent携带数据
        if (getIntent() != null) {
            // A missing extra yields false, so an intent without it gets the automatic fingerprint
            // or gesture check.
            isLoginByUser = getIntent().getBooleanExtra("loginbyuser", false);
        }

        // Runs before checkGestureIsOpen because an automatic login started there writes to
        // sharedPreferences and reads the edit fields, which are assigned here.
        initViewAndEvent();
        xToast = new XToast(this);
        //检查是否开启手势密码
        checkGestureIsOpen();
    }


    /**
     * 判断电话权限有无
     **/
    private void checkLocation() {
        // Phone-state permission step before a password login. If READ_PHONE_STATE is already true
        // in KVUtils, the system request goes out directly; otherwise an explanatory dialog comes
        // first, and only its positive button requests. Granting and denying both continue to
        // checkUserLoginInfo when the privacy box is checked. Denying also sets loginsss, so
        // onClick bypasses this method from then on.
        if (KVUtils.get().getBoolean("READ_PHONE_STATE")) {
            PermissionsUtil.requestPermission(LoginActivity.this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    if (registerFeolTipsCheckBox.isChecked()) {
                        checkUserLoginInfo();
                    } else {
                        // Without the privacy box checked, the user only sees a 2000 ms toast and
                        // no login is attempted; the permission result itself is still applied.
                        xToast.initToast("请阅读隐私声明并勾选同意", 2000);
                    }

                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    // Persisting loginsss makes the next login or register tap skip the permission
                    // step entirely.
                    SharedPreferencesUtil.putBoolean(getApplicationContext(), "loginsss", true);
                    if (registerFeolTipsCheckBox.isChecked()) {
                        checkUserLoginInfo();
                    } else {
                        xToast.initToast("请阅读隐私声明并勾选同意", 2000);
                    }
                }
            }, new String[]{Manifest.permission.READ_PHONE_STATE}, false, null);
        } else {
            final XAlertDialog.Builder builder = new XAlertDialog.Builder(this);
            // Cancelling this dialog only dismisses it, so no request and no login happen until
            // the button is tapped again.
            builder.setMessage("即将申请电话权限，该权限用于获取手机型号和手机唯一识别标识，验证该手机是否为常用登陆手机（如果不是，将启用验证码验证程序）。您是否同意？");
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    PermissionsUtil.requestPermission(LoginActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            dialog.dismiss();
                            // Remembers consent so the next call requests the permission directly
                            // without showing this dialog again.
                            KVUtils.get().putBoolean("READ_PHONE_STATE", true);
                            if (registerFeolTipsCheckBox.isChecked()) {
                                checkUserLoginInfo();
                            } else {
                                xToast.initToast("请阅读隐私声明并勾选同意", 2000);
                            }


                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            dialog.dismiss();
                            SharedPreferencesUtil.putBoolean(getApplicationContext(), "loginsss", true);
                            if (registerFeolTipsCheckBox.isChecked()) {
                                checkUserLoginInfo();
                            } else {
                                xToast.initToast("请阅读隐私声明并勾选同意", 2000);
                            }
                        }
                    }, new String[]{Manifest.permission.READ_PHONE_STATE}, false, null);
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    private void initViewAndEvent() {
        // Private-mode preferences file shared with the success handler in userLogin.
        sharedPreferences = getSharedPreferences("user_share", Context.MODE_PRIVATE);
        //返回按钮
        findViewById(R.id.titleBarBackBtn).setOnClickListener(this);
        ((TextView) findViewById(R.id.titleBarName)).setText(R.string.app_welcome_name);
        //登录按钮
        ((Button) findViewById(R.id.loginBtn)).setOnClickListener(this);
        //快速注册按钮
        ((Button) findViewById(R.id.quickRegisterBtn)).setOnClickListener(this);
        //忘记密码
        ((TextView) findViewById(R.id.forgetPasswordBtn)).setOnClickListener(this);

        loginPasswordEdit = findViewById(R.id.loginPasswordEdit);
        loginUserNameText = findViewById(R.id.loginUserNameText);
        loginUserNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        loginPasswordEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //checkbox按钮，可设置是否需要显示密码
        CheckBox checkBox = findViewById(R.id.passwordCheckBox);
        // The password visibility toggle swaps the transformation method in place, so the typed
        // text is kept.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中的时候显示密码
                    loginPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //未选中时隐藏密码
                    loginPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //设置光标位置，使显示的密码光标定位在最后
                String passwords = loginPasswordEdit.getText().toString();
                loginPasswordEdit.setSelection(passwords.length());
            }
        });

        // The service-terms label shares the activity's onClick dispatch with the buttons bound
        // above.
        servtermBtn.setOnClickListener(this);
    }

    private void checkGestureIsOpen() {
        //用户主动进入登录页时不自动验证
        if (isLoginByUser) {
            return;
        }else{
            //判断是否开启手势密码
            SharedPreferences sp = getSharedPreferences("gesture_unlock", 0);
            // The gesture_unlock file holds both the gesture flag and the zhiwen entry;
            // showFingerPrintDialog writes both.
            boolean isOpen = sp.getBoolean("gesture_unlock_is_open", false);
            //判断是否开启指纹登录
            String zhiWen = sp.getString("zhiwen", "");
            // Fingerprint wins: a non-empty zhiwen starts the fingerprint check even if the
            // gesture flag is also true, and the gesture branch is only reached when zhiwen is
            // empty.
            if (!TextUtils.isEmpty(zhiWen)) {
                startFinger(new HttpCallback3<String>() {
                    @Override
                    public void onSuccess(String s) {
                        //缓存获取账号密码登录
                        if (!TextUtils.isEmpty(KVUtils.get().getString("username")) && !TextUtils.isEmpty(KVUtils.get().getString("password"))) {
                            // The cached password is the digest that userLogin stored, so it is
                            // passed on unchanged. For example, checkUserLoginInfo sent
                            // md5("abcd"), userLogin cached that digest, and here the same digest
                            // goes back to FeolApi.userLogin. If either cached value is empty,
                            // nothing happens and the form stays.
                            userLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"));
                        }
                    }

                    @Override
                    public void onFailure(int error, String errorStr) {
                        // Error code 5 gets its own cancellation message; any other failure shows
                        // errorStr only when it is non-empty, otherwise it stays silent.
                        if (error == 5) {
                            showToast("您取消了识别");
                            return;
                        } else {
                            if (!TextUtils.isEmpty(errorStr)) {
                                showToast(errorStr);
                            }
                        }
                    }
                });
            } else {
                if (isOpen) {
                    // Opens CustomLockActivity in VERIFY_PASSWORD mode with islogin set. finish()
                    // runs whether or not actionSecondActivity actually started it.
                    actionSecondActivity(LockMode.VERIFY_PASSWORD, true);
                    finish();
                }
            }
        }
    }

    // 跳转到手势密码页面(CustomLockActivity)
    private void actionSecondActivity(LockMode lockMode, boolean state) {
        // Every mode except SETTING_PASSWORD needs a pin stored through PasswordUtil; without one,
        // only a short toast appears and nothing is launched.
        if (lockMode != LockMode.SETTING_PASSWORD
                && StringUtils.isEmpty(PasswordUtil.getPin(this))) {
            Toast.makeText(getBaseContext(), "请先设置密码", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, CustomLockActivity.class);
            intent.putExtra(Constant.INTENT_SECONDACTIVITY_KEY, lockMode);
            if (state) {
                // The islogin extra is added only when state is true; callers that pass false
                // launch the lock screen without it.
                intent.putExtra("islogin", true);
            }
            startActivity(intent);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //按下时，若点击在输入框以外则收起键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The keyboard is hidden only on ACTION_DOWN, and the event is still passed to super,
            // so the tap also reaches the view under it.
            if (InputMethodUtils.isShouldHideInput(v, ev)) { //判断用户点击的是否是输入框以外的区域
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//获取输入法管理
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);//收起键盘
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        Intent p = null;
        switch (v.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.loginBtn:
                // loginsss true means the phone permission was denied before, so the login skips
                // the permission step and goes straight to the privacy-box check.
                if (SharedPreferencesUtil.getBoolean(getApplicationContext(), "loginsss",false)) {
                    if (registerFeolTipsCheckBox.isChecked()) {
                        checkUserLoginInfo();
                    } else {
                        xToast.initToast("请阅读隐私声明并勾选同意", 2000);
                    }
                } else {
                    checkLocation();
                }

                break;
            case R.id.quickRegisterBtn:

                // Unlike login, registration never checks the privacy box; it only chooses whether
                // the permission step runs first.
                if (SharedPreferencesUtil.getBoolean(getApplicationContext(), "loginsss",false)) {
                    register();
                } else {
                    checkRegister();
                }

                break;
            case R.id.forgetPasswordBtn:
                p = new Intent(this, FindPasswordActivity.class);
                break;
            case R.id.servtermBtn:
                p = new Intent(getBaseContext(), WebViewActivity.class);
                break;
        }
        // Only the forgot-password and service-terms cases set p, so one startActivity serves
        // both; back finishes, and login and register start their own flows.
        if (p != null) {
            startActivity(p);
        }
    }

    private void checkRegister() {

        // Mirrors checkLocation, with a different explanatory text, but ends in register() on
        // every non-cancel path and ignores the privacy box.
        if (KVUtils.get().getBoolean("READ_PHONE_STATE")) {
            PermissionsUtil.requestPermission(LoginActivity.this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    register();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    // Denial still lets registration proceed and sets loginsss so later taps skip
                    // the permission step.
                    SharedPreferencesUtil.putBoolean(getApplicationContext(), "loginsss",true);
                    register();
                }
            }, new String[]{Manifest.permission.READ_PHONE_STATE}, false, null);
        } else {
            final XAlertDialog.Builder builder = new XAlertDialog.Builder(this);
            builder.setMessage("即将申请电话权限，该权限用于获取手机型号和手机唯一识别标识，收录该手机识别标识（后期账号换设备登录时，将会启用验证码验证程序，保障账号安全）。您是否同意？");
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    PermissionsUtil.requestPermission(LoginActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            dialog.dismiss();
                            // Stores consent so the next register or login tap requests directly
                            // without the dialog.
                            KVUtils.get().putBoolean("READ_PHONE_STATE", true);
                            register();

                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            dialog.dismiss();
                            SharedPreferencesUtil.putBoolean(getApplicationContext(), "loginsss",true);
                            register();
                        }
                    }, new String[]{Manifest.permission.READ_PHONE_STATE}, false, null);
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    private void checkUserLoginInfo() {
        //获取用户名
        String loginUserName = loginUserNameText.getText().toString();
        //获取用户密码
        String loginPassword = loginPasswordEdit.getText().toString().replaceAll(" ", "");


        // The user name is checked first, so when both fields are empty only the account message
        // appears.
        if (TextUtils.isEmpty(loginUserName)) {
            xToast.initToast(R.string.account_cant_be_null, 0);
            return;
        }
        // Only the md5 digest of the space-stripped password leaves this method; that digest is
        // what userLogin sends and later caches.
        if (TextUtils.isEmpty(loginPassword)) {
            xToast.initToast(R.string.password_cant_be_null, 0);
            return;
        }
        //请求登录
        userLogin(loginUserName, SystemUtil.md5(loginPassword));

    }


    @Override
    public void register() {
        // The loading dialog opened here is closed inside onResult, whatever the outcome.
        showDialog(LoginActivity.this, "Loading....");
        // The custom UI is set before loginAuth so the authorization page it opens uses
        // getFullScreenPortraitConfig's layout.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig());
        JVerificationInterface.loginAuth(this, new VerifyListener() {
            @Override
            public void onResult(final int code, final String token, final String operator) {
                Log.e(TAG, "onResult: code=" + code + ",operator=" + operator);
                String result = "operator=" + operator + "," + "code=" + code + "\n" + "content=" + token;

                // Dialog handling and navigation from the SDK result are posted through
                // runOnUiThread so they run on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        // Code 6000 hands the token to registers. Code 6002 only closes the
                        // loading dialog and leaves the user here. Any other code shows a failure
                        // message for 3000 ms, then opens RegisterActivity and finishes this
                        // activity.
                        if (code == 6000) {
                            Log.e(TAG, "onResult: loginSuccess");
                            registers(token);
                        } else if (code != 6002) {
                            Log.e(TAG, "onResult: loginError");
                            showDialog(LoginActivity.this, "验证失败，跳转验证码注册");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 3000);
                        }

                    }
                });
            }
        });
    }

    // 注册页面跳转
    private void registers(String token) {
        //一键登录去注册
        showDialog(LoginActivity.this, "Loading....");
        // One-tap registration exchange: a GET with step=2 and the SDK token, sending the same
        // User-Agent value FeolApiConstant defines.
        OkGo.<String>get("https://api.alloy-portal.example/register.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("step", "2")
                .params("logintoken", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The whole response body, the full JSON text and not one of its fields,
                        // is what gets forwarded as the loginToken extra below.
                        String logintoken = response.body();
                        Log.e(TAG, "logintoken: " + logintoken);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // errCode "0" opens RegisterActivity with the body and finishes. "104"
                            // shows the server's errMsg and stays. Any other value, including an
                            // absent errCode, shows a failure message and after 3000 ms opens
                            // RegisterActivity without a token.
                            if (jsonObject.optString("errCode").equals("0")) {
                                closeDialog();
                                Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                                intent.putExtra("loginToken", logintoken);
                                startActivity(intent);
                                finish();
                            } else if (jsonObject.optString("errCode").equals("104")) {
                                closeDialog();
                                Toast.makeText(getBaseContext(), jsonObject.optString("errMsg"), Toast.LENGTH_SHORT).show();
                            } else {
                                showDialog(LoginActivity.this,"验证失败，跳转验证码注册");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeDialog();
                                        Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 3000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the loading dialog is closed and the user stays on
                        // this screen with no navigation.
                        Log.e(TAG, "onError极光注册: " + response.message());
                        closeDialog();
                    }
                });
    }

    private JVerifyUIConfig getFullScreenPortraitConfig() {

        // Layout for the SDK's authorization page. The vertical offsets place the logo (103), the
        // number field (190) and the button (255) top to bottom. The two privacy links are wrapped
        // by the prefix and suffix text.
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        uiConfigBuilder.setSloganTextColor(0xFFD0D0D9);
        uiConfigBuilder.setLogoOffsetY(103);
        uiConfigBuilder.setNavText("手机快速注册");
        uiConfigBuilder.setNavColor(0xFF0093DC);
        uiConfigBuilder.setNumFieldOffsetY(190);
        uiConfigBuilder.setLogoImgPath("ic_launcher");
        uiConfigBuilder.setLogoHidden(false);
        uiConfigBuilder.setNavTransparent(false);
        uiConfigBuilder.setNavReturnImgPath("left_back_white_icon");
        uiConfigBuilder.setCheckedImgPath(null);
        uiConfigBuilder.setNumberColor(0xFF222328);
        uiConfigBuilder.setLogBtnImgPath("selector_btn_normal1");
        uiConfigBuilder.setLogBtnTextColor(0xFFFFFFFF);
        uiConfigBuilder.setLogBtnText("一键注册");
        uiConfigBuilder.setLogBtnOffsetY(255);
        uiConfigBuilder.setLogBtnWidth(300);
        uiConfigBuilder.setLogBtnHeight(45);
        uiConfigBuilder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        uiConfigBuilder.setPrivacyOffsetY(35);
        uiConfigBuilder.setPrivacyState(false);
        uiConfigBuilder.setAppPrivacyOne("示例资讯服务条款", "https://www.alloy-portal.example/help/servterm.aspx");
        uiConfigBuilder.setAppPrivacyTwo("隐私协议", "https://m.alloy-portal.example/Article/1907680.aspx");
        uiConfigBuilder.setPrivacyText("注册即同意《", "》并授权示例资讯应用获取本机号码并注册");
        uiConfigBuilder.setPrivacyTextCenterGravity(true);
        uiConfigBuilder.setPrivacyMarginL(15);
        uiConfigBuilder.setPrivacyMarginR(15);
        uiConfigBuilder.setPrivacyTextSize(12);
        uiConfigBuilder.setPrivacyOffsetX(0);
        uiConfigBuilder.setStatusBarColorWithNav(true);

        RelativeLayout.LayoutParams lpTestView = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //设置距离顶部的位置

        lpTestView.setMargins(0, dp2Pix(this, 325.0F), 0, 0);
        lpTestView.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lpTestView.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView customTextBtn = new TextView(this);
        customTextBtn.setText("验证码注册");
        customTextBtn.setTextSize(15);
        customTextBtn.setGravity(Gravity.CENTER);
        customTextBtn.setLayoutParams(lpTestView);

        // Tapping the custom text opens RegisterActivity without finishing this activity, so going
        // back returns to the login screen.
        uiConfigBuilder.addCustomView(customTextBtn, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                startActivity(intent);
            }
        });
        JVerifyUIConfig config = uiConfigBuilder.build();
        return config;
    }

    private void userLogin(final String userName, final String userPassword) {

        Log.e(TAG, "userLogin: userName====" + userName);
        Log.e(TAG, "userLogin:userPassword==== " + userName);
        // The progress dialog shown here is hidden first thing in both onSuccess and onFailure, so
        // it never outlives the response.
        isShowDialog(true);
        FeolApi.userLogin(userName, userPassword, new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(final UserInfo userBaseInfo) {
                isShowDialog(false);
                final int retCode = userBaseInfo.getRetCode();
                // A retCode of 0 is success. 110 hands the name, hashed password, errMsg tips and
                // verifyCode to TwoVerificationActivity and finishes. 111 shows errMsg alone. Any
                // other value shows "[errCode]errMsg"; for example, errCode 7 with message "x"
                // shows "[7]x".
                if (retCode == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Credentials are cached before the member lookup, so they stay stored
                            // even if that lookup fails; checkGestureIsOpen reuses them after a
                            // fingerprint match.
                            KVUtils.get().putString("username", userName);
                            KVUtils.get().putString("password", userPassword);
                            //将对应数据格式化后传递给全局保存
                            global.setUserBaseInfo(userBaseInfo.getData());
                            //将对象转化为json字符串保存
                            String userBaseInfoStr = (new Gson()).toJson(userBaseInfo);
                            //将userBaseInfoStr存到sharedPreferences （保存到sharedPreferences 文件）
                            SharedUtil.commitInfo(sharedPreferences, "user_base_info", userBaseInfoStr);
                            //保存登录时间及token
                            SharedUtil.commitInfo(sharedPreferences, "user_cookie_time", SystemUtil.getTime());
                            // The token, refresh token, expires_in and the timestamp taken at
                            // storage time are written together, so they always describe the same
                            // login.
                            KVUtils.get().putString("user_token", userBaseInfo.getData().getToken());
                            KVUtils.get().putString("refreshtoken", userBaseInfo.getData().getRefresh_token());
                            // 存入 过期时间 时间戳
                            KVUtils.get().putLong("expires_in", userBaseInfo.getData().getExpires_in());
                            // 存入获取token的时间
                            KVUtils.get().putLong("expires_in_time", DateUtil.getSecondTimestamp());

                            // The numeric user id is turned into a string by concatenation, and
                            // the hashed password is sent again with it.
                            FeolApi.getMemberInfo("" + userBaseInfo.getData().getUserId(), userPassword, new HttpCallback<LoginUserInfo>() {
                                @Override
                                public void onSuccess(final LoginUserInfo userInfo) {
                                    if(userInfo.getRetCode() == 0){
                                        Global.getInstance().setUserInfo(userInfo.getData());

                                        KVUtils.get().putString("company_id", userInfo.getData().getCompanyid());
                                        KVUtils.get().putString("user_id", "" + userInfo.getData().getUserId());
                                        // the member info that the screens' login and grade checks read
                                        KVUtils.get().putString("menber_info", new Gson().toJson(userInfo));

                                        // The gesture flag and zhiwen read here, after the member
                                        // data is saved, decide whether the user is finished or
                                        // offered an unlock setup.
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("gesture_unlock", 0);
                                        boolean isOpen = sharedPreferences1.getBoolean("gesture_unlock_is_open", false);

                                        // This local shadows the field, so user_info goes into the
                                        // application context's "user" file while user_base_info
                                        // went into "user_share".
                                        SharedPreferences sharedPreferences = global.getApplicationContext().getSharedPreferences("user", 0);
                                        SharedPreferencesUtil.putInt(getApplicationContext(), "pay", userInfo.getData().getIsPayed());
                                        SharedPreferencesUtil.putBoolean(getApplicationContext(), "isUser", true);

                                        String zhiWen = sharedPreferences1.getString("zhiwen", "");
                                        SharedUtil.commitInfo(sharedPreferences, "user_info", new Gson().toJson(userInfo));
                                        // With biometrics available: a set zhiwen or an open
                                        // gesture finishes, otherwise showLogin offers
                                        // fingerprint. Without biometrics: an open gesture
                                        // finishes, otherwise isShowmm offers gesture setup. Each
                                        // finishing branch sets user info and calls sendDeviceInfo
                                        // first.
                                        if (BiometricManager.from(getApplicationContext()).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                                            Log.e(TAG, "onSuccess: >>>>");
                                            if (!zhiWen.equals("")) {
                                                Global.getInstance().setUserInfo(userInfo.getData());
                                                LoginManager.getInstance().sendDeviceInfo();
                                                finish();
                                                Log.e(TAG, "onSuccess: >>>>1");
                                            } else {
                                                if (isOpen) {
                                                    Log.e(TAG, "onSuccess: >>>>2");
                                                    Global.getInstance().setUserInfo(userInfo.getData());
                                                    LoginManager.getInstance().sendDeviceInfo();
                                                    finish();
                                                    Log.e(TAG, "onSuccess: >>>>3");
                                                } else {
                                                    Log.e(TAG, "onSuccess: <<<0");
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            showLogin(userInfo.getData());
                                                        }
                                                    });
                                                }

                                            }
                                        } else {
                                            Log.e(TAG, "onSuccess: <<<5");
                                            if (isOpen) {
                                                Global.getInstance().setUserInfo(userInfo.getData());
                                                LoginManager.getInstance().sendDeviceInfo();
                                                finish();
                                                Log.e(TAG, "onSuccess: >>>>4");
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        isShowmm(userInfo.getData());
                                                    }
                                                });
                                            }

                                        }

                                    }else{
                                        // A non-zero member retCode shows the server's errMsg and
                                        // leaves the user here; the credentials and tokens saved
                                        // above remain stored.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(getBaseContext(), userInfo.getErrMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                }

                                @Override
                                public void onFailure(Exception e, String errorMessage) {
                                    // Calling isShowDialog(false) again does nothing if the dialog
                                    // is already gone, because it checks isShowing; the user stays
                                    // here with a retry message.
                                    isShowDialog(false);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getBaseContext(), "登录失败,请稍后再试", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    });
                                }
                            });
                            // This toast appears right after the member request is issued, before
                            // its answer arrives, so it shows even if the lookup later fails.
                            Toast.makeText(getBaseContext(), "登录成功", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else if (retCode == 110) {
                    Log.e(TAG, "onSuccess: " + userBaseInfo.getData().getVerifyCode());
                    // The two-step screen gets the hashed password, not the typed one, along with
                    // the server's tips and verifyCode.
                    Intent intent = new Intent(LoginActivity.this, TwoVerificationActivity.class);
                    intent.putExtra("userName", userName);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("tips", userBaseInfo.getErrMsg());
                    intent.putExtra("verifyCode", userBaseInfo.getData().getVerifyCode());
                    startActivity(intent);
                    finish();
                } else if (retCode == 111) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            xToast.initToast(userBaseInfo.getErrMsg(), 0);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            xToast.initToast("[" + userBaseInfo.getErrCode() + "]" + userBaseInfo.getErrMsg(), 0);
                        }
                    });
                }

            }

            @Override
            public void onFailure(Exception e, String errorMessage) {
                isShowDialog(false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        xToast.initToast(R.string.login_failed_try_again_later, 0);
                    }
                });
            }
        });


    }

    /**
     * Offers fingerprint login once biometrics are available. Cancel falls through to the gesture
     * offer in isShowmm, and OK starts enrolment in showFingerPrintDialog. Both buttons dismiss
     * the dialog first.
     */
    private void showLogin(final LoginUserInfo.DataBean userInfo) {
        XAlertDialog.Builder builder = new XAlertDialog.Builder(this);
        builder.setMessage("检测到您的手机可以开启指纹登录，是否开启？");
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isShowmm(userInfo);
            }
        });
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showFingerPrintDialog(userInfo);
            }
        });
        // The dialog is built with setmBCanBack(false), so the flow continues only through one of
        // its two buttons.
        builder.setmBCanBack(false);
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        if (xAlertDialog != null) {
            xAlertDialog.dismiss();
        }
        super.onDestroy();
        // closeDialog runs after super.onDestroy so any loading dialog opened through showDialog
        // is closed when the activity goes away.
        closeDialog();
    }


    /**
     * Both buttons set the user info and call sendDeviceInfo before finishing. OK additionally
     * opens CustomLockSettingActivity so the user can create a gesture.
     */
    private void isShowmm(final LoginUserInfo.DataBean userInfo) {

        XAlertDialog.Builder builder = new XAlertDialog.Builder(this);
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
                // 开启手势密码
                Intent intent = new Intent(LoginActivity.this, CustomLockSettingActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.setmBCanBack(false);
        builder.create().show();
    }


    private void isShowDialog(final boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    // A new dialog is built only when none is showing, so repeated show calls do
                    // not stack. It is sized to 33% by 18% of the screen; a 1080x2340 screen gives
                    // 356x421 after int truncation.
                    if (xProgressDialog == null || !xProgressDialog.isShowing()) {
                        xProgressDialog = new XProgressDialog(LoginActivity.this);
                        xProgressDialog.setWindowSize((int) (ScreenUtils.getScreenWidth(LoginActivity.this) * 0.33f), (int) (ScreenUtils.getScreenHeigth(LoginActivity.this) * 0.18f));
                        xProgressDialog.setCanceledOnTouchOutside(false);
                        xProgressDialog.setCancelable(false);
                        xProgressDialog.setMessage(getString(R.string.logging));
                        xProgressDialog.show();
                    }
                } else {
                    // Nulling after dismiss guarantees the next show call builds a fresh dialog.
                    if (xProgressDialog != null && xProgressDialog.isShowing()) {
                        xProgressDialog.dismiss();
                        xProgressDialog = null;
                    }
                }
            }
        });

    }

    private void showFingerPrintDialog(final LoginUserInfo.DataBean userInfo) {
        // The same fingerprint check as the automatic unlock, used here to enrol.
        startFinger(new HttpCallback3<String>() {
            @Override
            public void onSuccess(String o) {
                showToast("指纹设置成功！");
                SharedPreferences sp = getSharedPreferences("gesture_unlock", 0);
                // zhiwen becomes "1" and the gesture flag false, so the next automatic entry uses
                // fingerprint in checkGestureIsOpen and never the gesture branch.
                SharedUtil.commitInfo(sp, "zhiwen", "1");
                SharedUtil.commitInfo(sp, "gesture_unlock_is_open", false);
                Global.getInstance().setUserInfo(userInfo);
                LoginManager.getInstance().sendDeviceInfo();
                finish();
            }

            @Override
            public void onFailure(int e, String errorMessage) {
                // Failure code -1 leaves the activity open with no further prompt. Any other
                // failure finishes like success, but without saving zhiwen.
                if (e != -1) {
                    Global.getInstance().setUserInfo(userInfo);
                    LoginManager.getInstance().sendDeviceInfo();
                    finish();
                }
            }
        });
    }

}
