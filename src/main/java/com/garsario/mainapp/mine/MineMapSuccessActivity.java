/*
 * Shows a fixed-title result screen whose views are bound in onCreate; the title-bar back button
 * and the hardware back key both just finish the activity.
 */
package com.garsario.mainapp.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;

public class MineMapSuccessActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_success);
        // Binding has to follow setContentView, because the binder searches the window's view
        // tree.
        ButterKnife.bind(this);
        titleBarName.setText("我的地图");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Both ids are routed here, and the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.shareBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }
}
