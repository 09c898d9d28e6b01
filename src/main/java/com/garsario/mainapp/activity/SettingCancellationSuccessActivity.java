/*
 * Shows the confirmation screen after a cancellation request is accepted. The title is set once in
 * onCreate, and back, from the system or the title-bar button, just closes the screen.
 */
package com.garsario.mainapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;

public class SettingCancellationSuccessActivity extends BaseActivity {
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingcancellation_sucess);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("注销账号");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }
}
