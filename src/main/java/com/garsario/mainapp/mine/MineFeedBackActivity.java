/*
 * Runs a feedback screen where the user types free text and submits it, with two buttons that open
 * the dialer on fixed numbers. On every resume it re-runs login through LoginManager when a
 * refresh token is stored, and caches the user id from stored member info into mId; otherwise it
 * sends the user to login. Submitting trims the text, checks connectivity, starts a
 * GetResultThread that calls FeolApi.sendFeedBack with the text and mId, and shows a
 * non-cancelable progress dialog. The request callbacks switch back to the UI thread to dismiss
 * that dialog, show a toast and, on success, close the screen.
 */
package com.garsario.mainapp.mine;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.entity.FeolApiNewBase;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.InputMethodUtils;
import com.garsario.mainapp.tools.ScreenUtils;
import com.garsario.mainapp.view.XProgressDialog;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;

public class MineFeedBackActivity extends BaseActivity {


    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.tv_kf_title)
    TextView tvKfTitle;
    @BindView(R.id.mine_kf_callmobile)
    TextView mineKfCallmobile;
    @BindView(R.id.mine_kf_calltel)
    TextView mineKfCalltel;
    @BindView(R.id.rn_hot)
    LinearLayout rnHot;
    @BindView(R.id.ed_minefeedback)
    EditText edMinefeedback;
    @BindView(R.id.minefeedback_commit)
    TextView minefeedbackCommit;
    /**
     * Created and shown in sendFeedbackMessage, then dismissed from the request callbacks on the
     * UI thread.
     */
    private XProgressDialog dialog;
    /**
     * Written on the UI thread before the worker starts, and read by GetResultThread.run as the
     * feedback body.
     */
    private String feedBackTxt = "";
    private String TAG = "MineFeedBackActivity";

    /**
     * Stays empty until a login success finds stored member info, so a submit before that sends an
     * empty id.
     */
    private String mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minefeedback);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("意见反馈");
        // The default title is replaced only when the launching intent carries a non-null "title"
        // extra.
        if (getIntent().getStringExtra("title") != null) {
            titleBarName.setText(getIntent().getStringExtra("title"));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the login state is checked again after the user comes back from
        // the login screen.
        checkUserInfo();
    }

    private void checkUserInfo() {
        // With no stored refresh token, the user goes straight to login and no network call is
        // made.
        String refreshToken = KVUtils.get().getString("refreshtoken");
        if (!TextUtils.isEmpty(refreshToken)) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String data) {
                    // If no member info is stored, mId keeps its previous value.
                    if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                        LoginUserInfo userInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                        mId = userInfo.getData().getUserId()+"";
                    }
                }

                @Override
                public void onFailure(int code, String errorMsg, String username, String password) {
                    // Code 110 retries with verificationLogin, passing the stored username and
                    // password along with the pair the callback received. Codes 111 and 999 only
                    // show the error text, and any other code sends the user to login.
                    if (code == 110) {
                        verificationLogin(KVUtils.get().getString("username"),KVUtils.get().getString("password"),username,password,MineFeedBackActivity.this);
                    } else if (code == 111) {
                        showToast(errorMsg);
                    } else if (code == 999) {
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
        login(this);
    }

    /**
     * The binding class attaches debouncing click listeners to these four views, and each listener
     * forwards here.
     */
    @OnClick({R.id.titleBarBackBtn,R.id.mine_kf_callmobile,R.id.mine_kf_calltel
    ,R.id.minefeedback_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.mine_kf_callmobile:
                callThePhone("4000000000");
                break;
            case R.id.mine_kf_calltel:
                callThePhone("028-00000000");
                break;
            case R.id.minefeedback_commit:
                sendFeedbackMessage();
                break;
        }
    }
    private void callThePhone(String phoneNumber) {
        // The dial intent starts only from the granted callback; if the permission is denied, a
        // toast is shown instead.
        PermissionsUtil.requestPermission(MineFeedBackActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Builds a URI such as "tel:028-00000000" from the given number.
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                MineFeedBackActivity.this.startActivity(intent);
            }

            @Override
            public void permissionDenied(String[] permission) {
                Toast.makeText(getApplicationContext(), "用户拒绝了相关的权限，无法跳转到拨号界面", Toast.LENGTH_SHORT).show();
            }
        }, new String[]{"android.permission.CALL_PHONE"}, false, null);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the soft keyboard is hidden when InputMethodUtils.isShouldHideInput approves
        // the focused view and event, and the event still goes through normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputMethodUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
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

    //提交反馈
    public void sendFeedbackMessage() {
        feedBackTxt = edMinefeedback.getText().toString();
        // Trimming makes whitespace-only input count as empty: "   " becomes "" and triggers the
        // prompt toast.
        feedBackTxt = feedBackTxt.trim();
        if (!TextUtils.isEmpty(feedBackTxt)) {
            if (isNetworkConnected()) {
                // A new worker starts only when none is alive, so repeated taps during a request
                // do not send a second one.
                if (getResultThread == null || !getResultThread.isAlive()) {
                    getResultThread = new GetResultThread();
                    getResultThread.start();
                }
                // The dialog is sized to 33% of the screen width and 18% of the height. On a
                // 1080×1920 screen that is (int)356.4 = 356 by (int)345.6 = 345.
                if (dialog == null || !dialog.isShowing()) {
                    dialog = new XProgressDialog(this);
                    dialog.setCancelable(false);
                    dialog.setMessage("提交中...");
                    dialog.setWindowSize((int) (ScreenUtils.getScreenWidth(this) * 0.33f),
                            (int) (ScreenUtils.getScreenHeigth(this) * 0.18f));
                    dialog.show();
                }

            } else {
                showToast("抱歉，当前网络不可用，请检查网络后再试...");
            }
        } else {
            showToast("请输入信息后再提交喔...");
        }
    }

    /**
     * Returns false when there is no connectivity manager or no active network, and true only when
     * the active network is connected or connecting.
     */
    public boolean isNetworkConnected() {
        NetworkInfo networkInfo = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    private GetResultThread getResultThread;

    /**
     * Does the network call off the UI thread; each callback posts its work back with
     * runOnUiThread, because dismissing the dialog, showing toasts and finishing must happen on
     * the UI thread.
     */
    public class GetResultThread extends Thread {

        @Override
        public void run() {
            FeolApi.sendFeedBack(feedBackTxt, "", mId, new HttpCallback<FeolApiNewBase>() {
                @Override
                public void onSuccess(final FeolApiNewBase feolApiNewBase) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Success requires a non-null response with retCode 0, which closes
                            // the screen. Otherwise the screen stays open with the text still in
                            // place so the user can retry.
                            if (feolApiNewBase != null && feolApiNewBase.getRetCode() == 0) {
                                dialog.dismiss();
                                showToast("意见已查收,感谢您的反馈");
                                finish();
                            } else {
                                dialog.dismiss();
                                showToast("抱歉，提交失败，请稍后再试");
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final Exception ex, final String errorMessage) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This path checks the dialog for null before dismissing it.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            showToast("抱歉，提交失败，请稍后再试...");
                            // Both the exception and the error message go to the log for
                            // diagnosis.
                            Log.e("sendFeedback", "提交用户反馈时发生错误:" + ex + "\t错误信息:" + errorMessage);
                        }
                    });
                }
            });
        }

    }
}
