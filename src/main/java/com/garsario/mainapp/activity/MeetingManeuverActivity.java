/*
 * Displays the text passed in the "maneuver" intent extra under a fixed title, using the same
 * schedule layout as the hall screen. It shows the no-data view instead when that text is absent
 * or empty. Back presses and the back button both just finish the activity.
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

public class MeetingManeuverActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private String content = "";
    private String TAG = "MeetingManeuverActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies tvContent and noData, which the binding requires to be present.
        setContentView(R.layout.activity_meetingschedule);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        titleBarName.setText("会议活动");
        if (getIntent().getStringExtra("maneuver")!= null) {
            content = getIntent().getStringExtra("maneuver");
            // content cannot be null here because the extra was checked first, but an empty string
            // still counts as no data.
            if (!content.equals("")) {
                noData.setVisibility(View.GONE);
                tvContent.setText(content);
            } else {
                noData.setVisibility(View.VISIBLE);
            }
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        // Only the back button acts; a click on titleBarName matches no case and is ignored.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
