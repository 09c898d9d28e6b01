/*
 * Shows the schedule text of one meeting, taken from the Intent string extra "rc", in a text view.
 * If the extra is missing or empty, a no-data panel is shown instead, and the back button closes
 * the screen.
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

/**
 * 会议日程详情
 */
public class MeetingScheduleDetailActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    private String content="";
    private String TAG = "MeetingScheduleDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetingschedule);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * A missing extra and an empty string both show the no-data panel. Only non-empty text hides
     * the panel and is displayed.
     */
    private void initView() {
        titleBarName.setText("日程详细");
        if (getIntent().getStringExtra("rc")!=null){
            content = getIntent().getStringExtra("rc");
            if (!content.equals("")){
                noData.setVisibility(View.GONE);
                tvContent.setText(content);
            }else noData.setVisibility(View.VISIBLE);
        }else noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * titleBarName is wired to this method as well, but the switch has no case for it, so tapping
     * the title does nothing.
     */
    @OnClick({R.id.titleBarBackBtn,R.id.titleBarName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }
}
