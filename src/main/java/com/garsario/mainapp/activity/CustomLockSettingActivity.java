/*
 * Shows whether a gesture pattern is stored and turned on, and lets the user switch it on or off
 * or go set one. The "gesture_unlock" preferences opened in onCreate hold the shared state:
 * onResume reads the stored pin and the open flag to choose the layout and the switch state, and
 * the switch writes the open flag back. Setting a pattern launches CustomLockActivity with a
 * LockMode extra. That screen writes the same keys, so returning here re-runs onResume and
 * refreshes the display.
 */
package com.garsario.mainapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garsario.mainapp.R;
import com.garsario.mainapp.constant.Constant;
import com.garsario.mainapp.tools.PasswordUtil;
import com.garsario.mainapp.tools.SharedUtil;
import com.leo.gesturelibray.enums.LockMode;
import com.leo.gesturelibray.util.StringUtils;

/**
 * 自定义图形手势 解锁
 */
public class CustomLockSettingActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private CheckBox gestureUnlockSwitchButton;
    private RelativeLayout changeGestureUnlock;
    private LinearLayout customLockOpenedLayout;
    private RelativeLayout customLockUnOpenedLayout;
    private Button goSetCustomLockBtn;
    /**
     * Same preferences file that CustomLockActivity.onComplete writes the pin and open flag to.
     */
    private SharedPreferences gesture_unlock_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_lock_setting);
        gesture_unlock_share = getSharedPreferences("gesture_unlock", 0);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading in onResume rather than onCreate picks up a pattern just saved by
        // CustomLockActivity.
        getGestureUnlockInfo();
    }

    /**
     * 初始化界面
     */
    private void initView() {

        this.findViewById(R.id.titleBarBackBtn).setOnClickListener(this);
        ((TextView) this.findViewById(R.id.titleBarName)).setText(R.string.gesture_cipher);

        gestureUnlockSwitchButton = (CheckBox) this.findViewById(R.id.gestureUnlockSwitchButton);

        gestureUnlockSwitchButton.setFocusable(false);
        gestureUnlockSwitchButton.setOnCheckedChangeListener(this);

        changeGestureUnlock = (RelativeLayout) this.findViewById(R.id.changeGestureUnlock);
        changeGestureUnlock.setOnClickListener(this);

        //隐藏 更改手势密码 选项
        changeGestureUnlock.setVisibility(View.GONE);

        // Only one of these two layouts is visible at a time, chosen in getGestureUnlockInfo by
        // whether a pin is stored.
        customLockOpenedLayout = (LinearLayout) this.findViewById(R.id.customLockOpenedLayout);
        customLockUnOpenedLayout = (RelativeLayout) this.findViewById(R.id.customLockUnOpenedLayout);
        goSetCustomLockBtn = (Button) this.findViewById(R.id.goSetCustomLockBtn);

        // 进入设置屏幕解锁页面
        goSetCustomLockBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both entries open the lock screen in SETTING_PASSWORD mode, so changing a pattern
            // means setting a new one.
            case R.id.changeGestureUnlock://更改手势密码
                actionSecondActivity(LockMode.SETTING_PASSWORD);
                break;
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.goSetCustomLockBtn:
                actionSecondActivity(LockMode.SETTING_PASSWORD);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle commits the open flag at once and shows the change row only while on; the
        // stored pattern itself is kept.
        if (isChecked) {
            changeGestureUnlock.setVisibility(View.VISIBLE);
            SharedUtil.commitInfo(gesture_unlock_share, "gesture_unlock_is_open", true);
        } else {
            changeGestureUnlock.setVisibility(View.GONE);
            SharedUtil.commitInfo(gesture_unlock_share, "gesture_unlock_is_open", false);
        }
    }

    /**
     * 获取手势密码设置状态
     */
    private void getGestureUnlockInfo() {
        String pin = gesture_unlock_share.getString("gesture_unlock_password", "");
        boolean isOpen = gesture_unlock_share.getBoolean("gesture_unlock_is_open", false);

        // setChecked fires onCheckedChanged when the state differs, which writes the same flag
        // back. This also overrides the change row hidden in initView whenever the flag is on.
        if (isOpen) {
            gestureUnlockSwitchButton.setChecked(true);
            changeGestureUnlock.setVisibility(View.VISIBLE);
        } else {
            gestureUnlockSwitchButton.setChecked(false);
            changeGestureUnlock.setVisibility(View.GONE);
        }

        // An empty or missing pin shows the unopened layout with the button that starts setting
        // one.
        if (!TextUtils.isEmpty(pin)) {
            customLockOpenedLayout.setVisibility(View.VISIBLE);
            customLockUnOpenedLayout.setVisibility(View.GONE);
        } else {
            customLockOpenedLayout.setVisibility(View.GONE);
            customLockUnOpenedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param lockMode 跳转Activity
     */
    private void actionSecondActivity(LockMode lockMode) {
        // A missing pin blocks only modes that need an existing pattern. SETTING_PASSWORD always
        // passes, and it is the only mode the click handlers here use.
        if (lockMode != LockMode.SETTING_PASSWORD && StringUtils.isEmpty(PasswordUtil.getPin(this))) {
            Toast.makeText(getBaseContext(), "请先设置密码", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, CustomLockActivity.class);
        intent.putExtra(Constant.INTENT_SECONDACTIVITY_KEY, lockMode);
        startActivity(intent);
    }


}
