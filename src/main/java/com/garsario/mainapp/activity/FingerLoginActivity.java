/*
 * Runs a fingerprint login screen: onCreate builds the title bar and toast helper, wires a
 * FingerPrintUtil to a result listener, then starts a Timer whose first tick, passed through a
 * Handler, starts authentication. Every outcome (unsupported hardware, no enrolled fingers,
 * success, failure or error) is reported only as a toast, and nothing else happens on success. The
 * Timer thread and the Handler share the flag counter and the timer reference.
 */
package com.garsario.mainapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.tools.FingerPrintUtil;
import com.garsario.mainapp.view.XToast;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 指纹解锁
 */
public class FingerLoginActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleBarName;
    private FingerPrintUtil mFingerprintCore;
    private XToast xToast;

    // 指纹解锁回调

    private FingerPrintUtil.IFingerprintResultListener mResultListener = new FingerPrintUtil.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {
            xToast.initToast(R.string.fingerprint_recognition_success, 0);
        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            xToast.initToast(R.string.fingerprint_recognition_failed, 0);
        }

        @Override
        public void onAuthenticateError(int errMsgId) {
            xToast.initToast(R.string.fingerprint_recognition_error, 0);
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views, and the helper must exist
        // before initData schedules the timer that calls into it.
        setContentView(R.layout.activity_finger_login);
        initView();
        initFingerprintCore();
        initData();
    }

    private Timer timer = new Timer();
    /**
     * Created during construction, so it handles messages on the activity's thread, which keeps
     * startFingerprintRecognition and its toasts off the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Recognition starts only when flag equals 2, and the timer is then cancelled and
            // cleared so no later tick repeats it.
            if (flag == 2) {
                startFingerprintRecognition();
                //停止Timer
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }

        }
    };

    /**
     * 初始化视图
     */
    private void initView() {
        xToast=new XToast(this);
        findViewById(R.id.titleBarBackBtn).setOnClickListener(this);
        titleBarName = ((TextView) findViewById(R.id.titleBarName));
        titleBarName.setText("指纹登录");
    }

    /**
     * 初始化指纹解锁类
     */
    private void initFingerprintCore() {
        mFingerprintCore = new FingerPrintUtil(this);
        mFingerprintCore.setFingerprintManager(mResultListener);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        goToMain();
    }

    /**
     * 开始指纹解锁
     */
    private void startFingerprintRecognition() {
        // Checks run in order: hardware support, then enrolled fingerprints, then an active
        // session, so a call during authentication shows a toast instead of starting a second one.
        if (mFingerprintCore.isSupport()) {
            if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                xToast.initToast(R.string.fingerprint_recognition_not_enrolled, 0);
                return;
            }
            xToast.initToast(R.string.fingerprint_recognition_tip, 0);
            if (mFingerprintCore.isAuthenticating()) {
                xToast.initToast(R.string.fingerprint_recognition_authenticating, 0);
            } else {
                mFingerprintCore.startAuthenticate();
            }
        } else {
            xToast.initToast(R.string.fingerprint_recognition_not_support, 0);
        }
    }

    /**
     * 点击事件回调
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    private int flag = 1;

    /**
     * 定时计数，第二次计时时开始指纹识别
     */
    private void goToMain() {
        // The first tick fires 600 ms after scheduling and raises flag from 1 to 2, which makes
        // the handler start recognition; later ticks would follow every 1000 ms, but the handler
        // cancels the timer on that match.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                flag++;
                Message message = new Message();
                message.what = flag;
                handler.sendMessage(message);
            }
        }, 600, 1000);
    }
}
