/*
 * Displays a dining-guide text passed in the "eat" intent extra, and shows a no-data layout
 * instead when the extra is missing or empty. The title back button and the system back key both
 * just finish the screen.
 */
package com.garsario.mainapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;

public class MeetingEatDetailActivity extends BaseActivity {
    private String content = "";
    private String TAG = "MeetingEatDetailActivity";
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetingschedule);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("用餐指南");
        // A null or an empty extra both reveal noData. Only non-empty text is written into
        // tvContent, which otherwise keeps its layout default.
        if (getIntent().getStringExtra("eat") != null) {
            content = getIntent().getStringExtra("eat");
            if (content.equals("")) {
                noData.setVisibility(View.VISIBLE);
            } else {
                noData.setVisibility(View.GONE);
                tvContent.setText(content);
            }
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A click on the title matches no case and is ignored.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;

        }
    }

    /**
     * Finishes directly instead of deferring to the superclass's back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
