/*
 * Runs a three-page phone registration wizard inside a pager that cannot be swiped. Page 0 takes a
 * mobile number, puts the SMS request behind a slider captcha, and checks the four-character code.
 * Page 1 takes a company name, a personal name and product series. Page 2 shows the password
 * issued by the server and logs in with it. currentIndex tracks the pager position, and every page
 * change sets both together. With a "loginToken" extra the wizard starts at page 1 using data from
 * that payload. Server callbacks post their UI work through runOnUiThread, and a successful login
 * fills the key-value and shared-preference stores before the activity finishes or offers
 * gesture-lock setup.
 */
package com.garsario.mainapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.ProductGridViewAdapter;
import com.garsario.mainapp.adapter.RegisterViewPagerAdapter;
import com.garsario.mainapp.entity.LoginRegister;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.Product;
import com.garsario.mainapp.entity.ReceiveAfterVerifyCode;
import com.garsario.mainapp.entity.RegisterSuc;
import com.garsario.mainapp.entity.UserInfo;
import com.garsario.mainapp.entity.VerifyCode;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.ScreenUtils;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.tools.SharedUtil;
import com.garsario.mainapp.tools.StringUtil;
import com.garsario.mainapp.tools.SystemUtil;
import com.garsario.mainapp.tools.Validator;
import com.garsario.mainapp.view.Captcha.Captcha;
import com.garsario.mainapp.view.NoScrollViewPager;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XProgressDialog;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every clickable control on all three pages and the title bar uses this activity as its listener,
 * so onClick tells them apart by view id.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private Button getSecurityCodeBtn; //验证码获取
    private EditText mobileNumberEditText; //手机号
    private EditText smsNumberEditText; //验证码
    private CheckBox checkBoxIsAgree; //是否同意
    private Button registerNextStepOneBtn; //验证手机号

    private EditText registerCompanyNameEditText; // 公司名称
    private EditText registerPersonalNameEditText; //你得名字
    private GridView produceItems;//产品的
    private ProductGridViewAdapter productGridViewAdapter;

    private SharedPreferences sharedPreferences;

    private TextView showPassword;
    private Button registerNextStepTwoBtn;

    private XProgressDialog xProgressDialog;
    private XAlertDialog xAlertDialog;
    private XToast xToast;
    /**
     * Set from the edit text when the captcha passes, or from the loginToken payload, and sent
     * with the step-two and step-three requests.
     */
    private String phoneNumber; //电话号码
    /**
     * userPhone and userPassword stay null until registration succeeds or, for userPhone, the
     * loginToken path fills it; autoLogin falls back to the login screen while either is empty.
     */
    private String userPhone; //登录用电话号码
    private String userPassword; //登录用密码
    /**
     * Holds the inflated step pages in order, so list index 0, 1, 2 matches the values of
     * currentIndex and the pager positions.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Counts the seconds left before another SMS can be requested; MyTimerTask lowers it once per
     * tick and setButtonCountdown puts it back to 60.
     */
    private int timeEnd = 60; //倒计时
    private MyTimerTask myTimerTask;
    /**
     * Mirrors the pager page (0, 1 or 2); back handling and step transitions read and write it
     * instead of asking the pager.
     */
    private int currentIndex = 0;

    private Timer timer; //定时器
    /**
     * Stays null until an SMS request comes back with errCode 0; step one's next button refuses to
     * continue without it because checkSecurityCode reads its expire time and validate string.
     */
    private VerifyCode verifyCodeModel;

    private List<Product> productList = new ArrayList<>();
    /**
     * Empty means no code is held locally, and checkSecurityCode then leaves the comparison to the
     * server; an SMS error sets it back to empty.
     */
    private String codeString = ""; //服务器返回的验证码

    private NoScrollViewPager stepViewPager;
    /**
     * True when the wizard opened at page 1 from a loginToken payload, which makes page 1 the
     * lowest page back navigation returns to; a successful registration sets it false.
     */
    private boolean isCurrmin = false;
    private String TAG="Register";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // The toast helper is created after the views, which works because the listeners that use
        // it only fire on later user input.
        initViewAndEvent();
        xToast = new XToast(this);
    }

    /**
     * 初始化控件和事件
     */
    private void initViewAndEvent() {
        // Login writes the serialized base user info and the cookie time into this "user_share"
        // store.
        sharedPreferences = getSharedPreferences("user_share", MODE_PRIVATE);

        //设置标题样式
        findViewById(R.id.titleBarBackBtn).setOnClickListener(this);
        ((TextView) findViewById(R.id.titleBarName)).setText(R.string.mobile_phone_quick_register);
        initViewPager();
    }


    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        stepViewPager = (NoScrollViewPager) findViewById(R.id.stepViewPager);
        LayoutInflater mInflater = LayoutInflater.from(this);
        //注册各步骤的View
        View viewStepOne = mInflater.inflate(R.layout.activity_register_stpe_one, null);
        // Each init method stores its widgets in fields before the page is added, so the
        // loginToken branch below can already use produceItems from step two.
        initStepOneView(viewStepOne);
        views.add(viewStepOne);
        View viewStepTwo = mInflater.inflate(R.layout.activity_register_stpe_two, null);
        initStepTwoView(viewStepTwo);
        views.add(viewStepTwo);
        View viewStepThree = mInflater.inflate(R.layout.activity_register_stpe_three, null);
        initStepThreeView(viewStepThree);
        views.add(viewStepThree);
        RegisterViewPagerAdapter viewPagerAdapter = new RegisterViewPagerAdapter(this, views);
        stepViewPager.setAdapter(viewPagerAdapter);
        // The extra holds a JSON payload read by LoginRegister.fromJson; whether it is present
        // decides if the wizard starts at page 0 or page 1.
        String loginToken = getIntent().getStringExtra("loginToken");
        if(loginToken!=null){
            isCurrmin=true;
            // Step one is skipped entirely here, so the phone number and product list must come
            // from the payload instead of the SMS and code checks.
            currentIndex=1;
            stepViewPager.setCurrentItem(1);
            LoginRegister loginRegister =LoginRegister.fromJson(getIntent().getStringExtra("loginToken"));
            phoneNumber=loginRegister.getData().getMobilePhone();
            userPhone=loginRegister.getData().getMobilePhone();
            productList.clear();
            // Turns each series entry into a Product(code, name), so the same grid adapter serves
            // both this path and the server-verified path in checkSecurityCode.
            for (int i=0; i<loginRegister.getData().getSeriesList().size();i++){
                productList.add(new Product(loginRegister.getData().getSeriesList().get(i).getSeriesCode(),loginRegister.getData().getSeriesList().get(i).getSeriesName()));
            }
            productGridViewAdapter = new ProductGridViewAdapter(this, productList);
            produceItems.setAdapter(productGridViewAdapter);
        }else {
            isCurrmin=false;
            // currentIndex is still 0 here, so the normal flow opens on the phone number page.
            stepViewPager.setCurrentItem(currentIndex);
        }
    }

    /**
     * 第一步展示
     *
     * @param view
     */
    private void initStepOneView(View view) {
        TextView tvServterm = (TextView) view.findViewById(R.id.servtermBtn);
        mobileNumberEditText = (EditText) view.findViewById(R.id.mobileNumberEditText);
        smsNumberEditText = (EditText) view.findViewById(R.id.smsNumberEditText);
        // The watcher uses registerNextStepOneBtn, which is assigned further down; this works
        // because the callback only runs on later edits.
        smsNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only exactly four characters enable the button: typing "123" keeps it grey,
                // "1234" enables it, and a fifth character disables it again.
                if (s.length() == 4) {
                    registerNextStepOneBtn.setEnabled(true);
                    registerNextStepOneBtn.setBackgroundResource(R.color.top_bar_bg);
                } else {
                    registerNextStepOneBtn.setEnabled(false);
                    registerNextStepOneBtn.setBackgroundResource(R.color.grey);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        getSecurityCodeBtn = (Button) view.findViewById(R.id.getSecurityCodeBtn);
        getSecurityCodeBtn.setOnClickListener(this);
        checkBoxIsAgree = (CheckBox) view.findViewById(R.id.registerFeolTipsCheckBox);
        // Agreement starts checked; stepOneCheck and stepTwoCheck both stop with a toast when it
        // is unchecked.
        checkBoxIsAgree.setChecked(true);
        registerNextStepOneBtn = (Button) view.findViewById(R.id.registerNextStepOneBtn);
        // Starts disabled and grey until the code watcher sees four characters.
        registerNextStepOneBtn.setEnabled(false);
        registerNextStepOneBtn.setBackgroundResource(R.color.grey);
        registerNextStepOneBtn.setOnClickListener(this);
        tvServterm.setOnClickListener(this);
    }

    /**
     * 第二步展示
     *
     * @param view
     */
    private void initStepTwoView(View view) {
        registerCompanyNameEditText = (EditText) view.findViewById(R.id.registerCompanyNameEditText);
        registerPersonalNameEditText = (EditText) view.findViewById(R.id.registerPersonalNameEditText);
        produceItems = view.findViewById(R.id.produceItems);
        produceItems.setFocusable(false);

        registerNextStepTwoBtn = (Button) view.findViewById(R.id.registerNextStepTwoBtn);
        registerNextStepTwoBtn.setOnClickListener(this);

    }

    /**
     * 第三步展示
     *
     * @param view
     */
    private void initStepThreeView(View view) {
        Button autoLoginBtn = (Button) view.findViewById(R.id.registerNextStepThreeBtn);
        autoLoginBtn.setOnClickListener(this);
        // sendRegisteredInfo writes the password from the server into this view when registration
        // succeeds.
        showPassword = view.findViewById(R.id.showPassword);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleBarBackBtn:
                // Page 2 means registration is done, so back closes the activity instead of going
                // back into the form.
                if (currentIndex == 2) {
                    finish();
                } else if (!isCurrmin){
                    if (currentIndex > 0) {
                        currentIndex = currentIndex - 1;
                        stepViewPager.setCurrentItem(currentIndex);
                    } else {
                        finish();
                    }
                }else {
                    // Token flow: page 1 is the first page, so back from page 1 finishes instead
                    // of showing the phone number page it never filled.
                    if (currentIndex > 1) {
                        currentIndex = currentIndex - 1;
                        stepViewPager.setCurrentItem(currentIndex);
                    } else {
                        finish();
                    }
                }
                break;

            case R.id.servtermBtn:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "https://m.app-vendor.example/Article/2459222.aspx");
                intent.putExtra("title", "示例平台服务条款");
                startActivity(intent);
                break;
            case R.id.getSecurityCodeBtn:
                stepOneCheck();
                break;
            case R.id.registerNextStepOneBtn:
                // checkSecurityCode reads verifyCodeModel directly, so this null check is what
                // stops it from running before a code was requested.
                if (verifyCodeModel!=null){
                    stepTwoCheck(); //验证验证码

                }else {
                    showToast("请先获取验证码！");
                }

                break;
            case R.id.registerNextStepTwoBtn:
                // Disabled right away so repeated taps do not send duplicate registrations;
                // validation failures and server errors turn it back on.
                registerNextStepTwoBtn.setEnabled(false);
                getRegisteredInfo(); //获取用户选择的注册信息
                break;
            case R.id.registerNextStepThreeBtn:
                autoLogin();
                break;
        }
    }

    /*
    自动登入
     */
    private void autoLogin() {
        // With no password or phone held, for example when registration did not fill them, the
        // user is sent to the normal login screen and this activity closes.
        if (TextUtils.isEmpty(userPassword)||TextUtils.isEmpty(userPhone)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // The password is hashed with SystemUtil.md5 before the login call, and that hash is the
        // value userLogin later stores under "password".
        String md5Password = SystemUtil.md5(userPassword);
        userLogin(userPhone, md5Password);
    }

    /**
     * Can be called from network callbacks on any thread because the show or dismiss is posted to
     * the UI thread.
     */
    private void isShowDialog(final boolean isShow){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isShow){
                    // A new dialog is built only when none is showing, so repeated show requests
                    // do not stack dialogs; its size is a third of the screen width and 18% of the
                    // height.
                    if(xProgressDialog ==null || !xProgressDialog.isShowing()){
                        xProgressDialog = new XProgressDialog(RegisterActivity.this);
                        xProgressDialog.setWindowSize((int) (ScreenUtils.getScreenWidth(RegisterActivity.this) * 0.33f),(int)(ScreenUtils.getScreenHeigth(RegisterActivity.this)*0.18f));
                        xProgressDialog.setCanceledOnTouchOutside(false);
                        xProgressDialog.setCancelable(false);
                        xProgressDialog.setMessage(getString(R.string.logging));
                        xProgressDialog.show();
                    }
                }else{
                    if(xProgressDialog !=null&&xProgressDialog.isShowing()){
                        xProgressDialog.dismiss();
                        // Clearing the field makes the next show request build a fresh dialog
                        // instead of reusing the dismissed one.
                        xProgressDialog =null;
                    }
                }
            }
        });
    }

    /**
     * 用户登录
     *
     * @param userName
     * @param userPassword
     */
    private void userLogin(final String userName, final String userPassword) {
        // The result code picks the branch: 0 finishes the login, 110 hands off to second-step
        // verification, 111 shows the server message, and anything else shows the code and
        // message.
        isShowDialog(true);
        FeolApi.userLogin(userName, userPassword, new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(final UserInfo userBaseInfo) {
                isShowDialog(false);
                int retCode = userBaseInfo.getRetCode();
                if (retCode == 0) {
                    // Everything after a successful login runs on the UI thread, including the
                    // follow-up member-info request and the toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            global.setUserBaseInfo(userBaseInfo.getData());
                            Gson gson = new Gson();
                            //记录用户名和密码
                            KVUtils.get().putString("username", userName);
                            KVUtils.get().putString("password", userPassword);
                            String jsonUserInfo = gson.toJson(userBaseInfo);
                            SharedUtil.commitInfo(sharedPreferences, "user_base_info", jsonUserInfo);
                            SharedUtil.commitInfo(sharedPreferences, "user_cookie_time", SystemUtil.getTime());
                            KVUtils.get().putString("user_token", userBaseInfo.getData().getToken());
                            KVUtils.get().putString("refreshtoken", userBaseInfo.getData().getRefresh_token());
                            // The expiry length is saved together with the second timestamp of
                            // when it was stored, so a later check can tell how much of that
                            // lifetime is left.
                            KVUtils.get().putLong("expires_in", userBaseInfo.getData().getExpires_in());
                            KVUtils.get().putLong("expires_in_time", DateUtil.getSecondTimestamp());
                            // The user id is turned into a string for this second request; the
                            // activity only finishes or opens the gesture prompt after this call
                            // returns retCode 0.
                            FeolApi.getMemberInfo("" + userBaseInfo.getData().getUserId(), userPassword, new HttpCallback<LoginUserInfo>() {
                                @Override
                                public void onSuccess(final LoginUserInfo userInfo) {
                                    if (userInfo.getRetCode() == 0) {
                                        KVUtils.get().putString("company_id", userInfo.getData().getCompanyid());
                                        // This stored flag decides whether to finish straight away
                                        // or first ask about gesture unlock.
                                        boolean isOpen = getSharedPreferences("gesture_unlock", MODE_PRIVATE).getBoolean("gesture_unlock_is_open", false);
                                        SharedPreferences userPreferences = global.getApplicationContext().getSharedPreferences("user", MODE_PRIVATE);
                                        SharedPreferencesUtil.putInt(getApplicationContext(), "pay", userInfo.getData().getIsPayed());
                                        SharedPreferencesUtil.putBoolean(getApplicationContext(), "isUser", true); // 登陆已成功
                                        SharedUtil.commitInfo(userPreferences, "user_info", new Gson().toJson(userInfo));

                                        if (isOpen) {
                                            Global.getInstance().setUserInfo(userInfo.getData());
                                            LoginManager.getInstance().sendDeviceInfo();
                                            finish();
                                        } else {
                                            // Both buttons set the global user info and send
                                            // device info before finishing; only the positive
                                            // button also opens CustomLockSettingActivity.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    XAlertDialog.Builder builder = new XAlertDialog.Builder(RegisterActivity.this);
                                                    builder.setMessage("是否要去开启手势密码，登录更加快捷\n您也可以在我的设置中手动开启手势登录");
                                                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            Global.getInstance().setUserInfo(userInfo.getData());
                                                            LoginManager.getInstance().sendDeviceInfo();
                                                            finish();
                                                        }
                                                    });

                                                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            Global.getInstance().setUserInfo(userInfo.getData());
                                                            LoginManager.getInstance().sendDeviceInfo();
                                                            Intent intent = new Intent(RegisterActivity.this, CustomLockSettingActivity.class);
                                                            startActivity(intent);
                                                            finish();

                                                        }
                                                    });
                                                    builder.setmBCanBack(false);
                                                    xAlertDialog = builder.create();
                                                    xAlertDialog.show();
                                                }
                                            });
                                        }
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                xToast.initToast(userInfo.getErrMsg(), 0);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFailure(Exception ex, String message) {
                                    isShowDialog(false);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            xToast.initToast(R.string.login_failed_try_again_later, 0);
                                        }
                                    });
                                }
                            });
                            // Shown as soon as the member-info request is sent, before its result
                            // arrives, so it can appear even if that request then fails.
                            xToast.initToast(R.string.login_succeed, 0);
                        }
                    });
                } else if (retCode == 110) {
                    //需要二次验证
                    Intent intent = new Intent(RegisterActivity.this, TwoVerificationActivity.class);
                    // The user name, hashed password, server message and the verify code from the
                    // response are passed to TwoVerificationActivity, and this activity closes.
                    intent.putExtra("userName", userName);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("tips", userBaseInfo.getErrMsg());
                    intent.putExtra("verifyCode", userBaseInfo.getData().getVerifyCode());
                    startActivity(intent);
                    finish();
                } else if (retCode==111){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            xToast.initToast(userBaseInfo.getErrMsg(), 0);
                        }
                    });
                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the error code in brackets before the message, for example
                            // errCode 5 with message "x" appears as "[5]x".
                            xToast.initToast("["+userBaseInfo.getErrCode()+"]"+userBaseInfo.getErrMsg(), 0);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Exception ex, String message) {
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
     * 第一步效验
     */
    private void stepOneCheck() {
        // The checks run in order: agreement, then an empty number, then the format check, and
        // only a number that passes all three opens the captcha dialog.
        if (checkBoxIsAgree.isChecked()) {
            if (Validator.checkIsNull(mobileNumberEditText)) {
                xToast.initToast(R.string.tel_phone_number_cant_null, 0);
            } else if (Validator.checkIsCorrect(this, mobileNumberEditText, "^(?:0[0-9]{2,3}[-\\s]{1}|\\(0[0-9]{2,4}\\))[0-9]{6,8}$|^[1-9]{1}[0-9]{5,7}$|^[1-9]{1}[0-9]{10}$", getString(R.string.tel_number))) {
                // The SMS is not sent here; the captcha dialog sends it only after the slider
                // check passes.
                poly();
            }
        } else {
            xToast.initToast(R.string.please_agree_cn_feol_clause, 0);
        }
    }

    /*
    发送信息前 展示并确认电话号码
     */
    private void showSureTelNumDialog(final String phoneNumber) {
        // The positive button starts the countdown before sending, and closing the dialog any
        // other way sends nothing.
        String message = String.format(getString(R.string.we_will_send_verification_code_to), phoneNumber);
        XAlertDialog.Builder builder = new XAlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setButtonCountdown(); //开始倒计时
                sendMsmCode(phoneNumber);
            }
        });
        builder.create().show();
    }

    /**
     * 发送短信验证码
     *
     * @param phone
     */
    private void sendMsmCode(String phone) {
        FeolApi.registerStepOne(phone, new HttpCallback<VerifyCode>() {
            @Override
            public void onSuccess(final VerifyCode verifyCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On errCode 0 the model and code are kept for the code check; on any
                        // other code the countdown stops and the button goes back to normal right
                        // away so the user can try again.
                        if (verifyCode.getErrCode() == 0) {
                            xToast.initToast(R.string.verification_code_is_send_please_check_it, 0);
                            verifyCodeModel = verifyCode;
                            // The code the server returns is kept for the local comparison in
                            // checkSecurityCode.
                            codeString = verifyCode.getValidateCode();
                        } else {
                            xToast.initToast(verifyCode.getErrMsg(), 0);
                            timer.cancel();
                            codeString = "";
                            getSecurityCodeBtn.setEnabled(true);
                            getSecurityCodeBtn.setBackgroundResource(R.drawable.btn_get_sms_number_bg);
                            getSecurityCodeBtn.setText(R.string.get_verification_code);
                        }


                    }
                });
            }

            @Override
            public void onFailure(Exception ex, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure leaves the countdown running, so the button stays
                        // disabled until the countdown reaches zero.
                        xToast.initToast(R.string.unknown_error, 0);
                    }
                });
            }
        });
    }

    //倒计时按钮
    private void setButtonCountdown() {
        timer = new Timer();

        getSecurityCodeBtn.setEnabled(false);
        getSecurityCodeBtn.setBackgroundResource(R.drawable.btn_get_sms_number_cant_use_bg);
        if (timer != null) {
            if (myTimerTask != null) {
                myTimerTask.cancel();
            }
            myTimerTask = new MyTimerTask();

            // The first tick comes after 100 ms and then one every 1000 ms, so the countdown label
            // updates about once a second.
            timer.schedule(myTimerTask, 100, 1000);
            // Reset right after scheduling but well before the first tick at 100 ms, so the first
            // label shown reads 59 and the button unlocks after about 60 seconds.
            timeEnd = 60; //重置
        }
    }

    /**
     * Runs on the Timer's background thread: it lowers the counter there and posts the label and
     * button changes to the UI thread.
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            timeEnd--;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String sencondStr = String.format(getString(R.string.get_again), timeEnd);
                    getSecurityCodeBtn.setText(sencondStr);
                    // At zero the whole timer is cancelled, not just this task, and the button is
                    // enabled again with its normal text and background.
                    if (timeEnd <= 0) {
                        timer.cancel();
                        getSecurityCodeBtn.setEnabled(true);
                        getSecurityCodeBtn.setBackgroundResource(R.drawable.btn_get_sms_number_bg);
                        getSecurityCodeBtn.setText(R.string.get_verification_code);
                    }
                }
            });
        }
    }

    /**
     * 第二步效验
     */
    private void stepTwoCheck() {
        if (!checkBoxIsAgree.isChecked()) {
            xToast.initToast(R.string.please_agree_cn_feol_clause, 0);
        } else if (!Validator.checkIsNull(smsNumberEditText)) {
            checkSecurityCode();
        } else {
            xToast.initToast(R.string.verification_code_cant_be_null, 0);
        }
    }

    /**
     * 判断验证码是否正确
     */
    private void checkSecurityCode() {
        // Adding an empty string turns the Editable into a String; this untrimmed value is used
        // for the local comparison.
        final String code = smsNumberEditText.getText() + "";
        // With no code held locally, only an empty entry is rejected and the server does the real
        // check; otherwise the entry must match exactly, so stored "1234" accepts "1234" and
        // rejects "1235".
        if(codeString.equals("")){
            if (TextUtils.isEmpty(smsNumberEditText.getText().toString())){
                xToast.initToast(R.string.verification_code_cant_be_null, 0);
                return;
            }
        }else if (!codeString.equals(code)) {
            xToast.initToast(R.string.please_check_verification_code_is_correct, 0);
            return;
        }
        String expireTime=verifyCodeModel.getExpireTime();
        try {
            // The expire time is URL-encoded as UTF-8 before sending; if encoding throws, the raw
            // value is sent instead.
            expireTime= URLEncoder.encode(expireTime,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The trimmed code is sent together with the phone number captured at captcha time and the
        // validate string from the SMS response.
        FeolApi.registerStepTwo(phoneNumber,code.trim(), expireTime, verifyCodeModel.getValidateString(), new HttpCallback<ReceiveAfterVerifyCode>() {
            @Override
            public void onSuccess(final ReceiveAfterVerifyCode receiveAfterVerifyCode) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (receiveAfterVerifyCode.getErrCode() == 0) {
                            productList.clear();
                            // The page only moves to step two when the response has a series list;
                            // errCode 0 without a list leaves the user on step one with the
                            // product list emptied.
                            if (receiveAfterVerifyCode.getSeriesList() != null) {
                                // The list from the server replaces productList, so a new adapter
                                // is built instead of refreshing the old one.
                                productList = receiveAfterVerifyCode.getSeriesList();
                                productGridViewAdapter = new ProductGridViewAdapter(RegisterActivity.this, productList);
                                produceItems.setAdapter(productGridViewAdapter);
                                currentIndex = 1;
                                stepViewPager.setCurrentItem(currentIndex);
                            }
                        } else {
                            xToast.initToast(receiveAfterVerifyCode.getErrMsg(), 0);
                        }
                    }
                });

            }

            @Override
            public void onFailure(Exception ex, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        xToast.initToast(R.string.unknown_error, 0);
                    }
                });
            }
        });
    }

    /**
     * 从views中获取注册需要的信息
     */
    private void getRegisteredInfo() {
        // Both name fields must be filled before product selection is checked; each failure
        // message also enables the submit button again.
        if (Validator.checkIsNull(registerCompanyNameEditText) || Validator.checkIsNull(registerPersonalNameEditText)) {
            xToast.initToast(getString(R.string.please_enter_your_business_name_and_your_name), 0);
            registerNextStepTwoBtn.setEnabled(true);
        } else if (productGridViewAdapter != null) {
            // At least one product must be selected in the grid before anything is sent.
            if (productGridViewAdapter.getSelectItems().size() == 0) {
                xToast.initToast(R.string.please_select_at_least_one_product, 0);
                registerNextStepTwoBtn.setEnabled(true);
            } else {
                sendRegisteredInfo();
            }
        }
    }

    /**
     * 发送注册信息
     */
    private void sendRegisteredInfo() {
        String companyName = registerCompanyNameEditText.getText().toString();
        String personalName = registerPersonalNameEditText.getText().toString();
        // A second emptiness check on the raw text, placed before the progress dialog opens and
        // the request goes out.
        if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(personalName)) {
            xToast.initToast(R.string.please_fill_in_the_information_and_try, 0);
            registerNextStepTwoBtn.setEnabled(true);
            return;
        }
        isShowDialog(true);
        // The toString form of the selected items is passed through StringUtil.handleString to
        // build the series code parameter.
        String seriesCodes = StringUtil.handleString(productGridViewAdapter.getSelectItems().toString());
        FeolApi.registerStepThree(phoneNumber, companyName,personalName, seriesCodes, new HttpCallback<RegisterSuc>() {
            @Override
            public void onSuccess(final RegisterSuc registerSuc) {
                isShowDialog(false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (registerSuc.getErrCode() == 0) {
                            xToast.initToast(registerSuc.getWelcomeMessage(), 0);
                            // On success the wizard moves to page 2, shows the issued password and
                            // keeps it with the phone number for autoLogin; isCurrmin is cleared
                            // because page 2 follows its own back rule.
                            currentIndex = 2;
                            showPassword.setText(registerSuc.getPassword());
                            userPhone=phoneNumber;
                            userPassword=registerSuc.getPassword();
                            isCurrmin=false;
                            stepViewPager.setCurrentItem(currentIndex);
                        } else {
                            xToast.initToast(registerSuc.getErrMsg(), 0);
                            registerNextStepTwoBtn.setEnabled(true);
                        }

                    }
                });
            }

            @Override
            public void onFailure(Exception ex, String message) {
                isShowDialog(false);
                registerNextStepTwoBtn.setEnabled(true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        xToast.initToast(R.string.unknown_error, 0);
                    }
                });

            }
        });
    }

    @Override
    public void onBackPressed() {

            // Follows the title-bar back rules; super is never called, so every exit from here
            // goes through finish or a page change.
            if (currentIndex == 2) {
                finish();
            } else if (!isCurrmin){
                if (currentIndex > 0) {
                    currentIndex = currentIndex - 1;
                    stepViewPager.setCurrentItem(currentIndex);
                } else {
                    finish();
                }
            }else {
                if (currentIndex > 1) {
                    currentIndex = currentIndex - 1;
                    stepViewPager.setCurrentItem(currentIndex);
                } else if(currentIndex==2) {
                    finish();
                } else {
                    finish();
                }
            }

    }

    /**
     * 滑动验证码对话框，验证通过后发送短信验证码
     */
    public void poly() {
        // Builds the slider captcha dialog; only a passed slider check leads on to sending the
        // SMS.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_codevalid, null);
        dialog.setView(layout);
        // The dialog's views are looked up after show() because AlertDialog only puts its content
        // into the window when it is shown.
        if (!isFinishing())
            dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // An empty BitmapDrawable replaces the default dialog background, so only the inflated
        // layout's own look is visible.
        window.setBackgroundDrawable(new BitmapDrawable());
        ImageView refresh = (ImageView) dialog.findViewById(R.id.refresh);
        ImageView close = (ImageView) dialog.findViewById(R.id.close);
        final Captcha captcha = (Captcha) dialog.findViewById(R.id.captCha);
        captcha.setSeekBarStyle(R.drawable.po_seekbar1, R.drawable.icon_mbmbmb);
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
                // Waits one second after the slider passes, then reads the number, starts the
                // countdown, sends the SMS and closes the dialog, so the number is taken as it
                // stands at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        phoneNumber = mobileNumberEditText.getText().toString();
                        setButtonCountdown();//开始倒计时
                        sendMsmCode(phoneNumber);//发送信息
                        dialog.dismiss();
                    }
                }, 1000);


                return "验证通过";
            }

            @Override
            public String onFailed(int failCount) {
                // A single failure and reaching the failure limit both return the same message.
                return "验证失败,请刷新后再试！";
            }

            @Override
            public String onMaxFailed() {
                return "验证失败,请刷新后再试！";
            }

        });
        refresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                captcha.startRefresh1(refresh, false);

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closing without passing the slider sends no SMS and does not start the
                // countdown.
                dialog.dismiss();
            }
        });

    }

}
