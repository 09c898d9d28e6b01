/*
 * A menu screen for meetings whose three entries open the history, recent meeting and attending
 * screens. Each time the screen resumes it checks the login state. A stored refresh token leads to
 * a login check through LoginManager, whose failure codes decide between retrying with stored
 * credentials, showing a message, or sending the user to log in. Without a token the user goes
 * straight to the login screen.
 */
package com.garsario.mainapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.github.lany192.kv.KVUtils;

public class ConferenceAssistantActivity extends BaseActivity {
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.tv_lsch)
    TextView tvLsch;
    @BindView(R.id.tv_jqhy)
    TextView tvJqhy;
    @BindView(R.id.tv_zzcj)
    TextView tvZzcj;
    /**
     * Reused for each navigation; it only holds the most recent launch intent.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conferenceassistant);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("会议助手");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.tv_lsch, R.id.tv_jqhy, R.id.tv_zzcj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.tv_lsch:
                intent = new Intent(getApplicationContext(), HistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_jqhy:
                intent = new Intent(getApplicationContext(), RecentMeetingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_zzcj:
                intent = new Intent(getApplicationContext(), AttendingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 检查用户信息
     *
     * @param msg 提示信息
     */
    private void checkUserInfo(String msg) {
        // A stored refresh token marks an earlier login; with none, the user is sent straight to
        // log in.
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            //如果本地存有refreshtoken,代表之前登陆过. 检查登陆信息是否在有效期内.
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onFailure(int code, final String errorMsg, String errorInfo, String errorDetail) {
                    // Code 110 retries with the stored username and password; 111 and 999 only
                    // show the message; any other code sends the user to log in.
                    if (code == 110) {
                        verificationLogin(KVUtils.get().getString("username"),
                                KVUtils.get().getString("password"), errorInfo, errorDetail, ConferenceAssistantActivity.this);
                    } else if (code == 111) {
                        showToast(errorMsg);
                    } else if (code == 999) {
                        showToast(errorMsg);
                    } else {
                        //此时用户登陆信息过期了,跳转到登陆页面,让用户重新登陆
                        sendUserToLogin(msg);
                    }
                }

                @Override
                public void onSuccess(String response) {
                }
            });

        } else {
            sendUserToLogin(msg);
        }
    }

    /**
     * 跳转到登陆页面,通知用户登陆
     *
     * @param msg 提示信息
     */
    private void sendUserToLogin(String msg) {
        // Delegates to the base activity's login with this activity as the argument.
        login(ConferenceAssistantActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so the check
        // repeats when the user comes back from the login screen.
        checkUserInfo("您需要先登录才能使用会议助手");
    }
}
