/*
 * Shows one block of text passed in through the "hall" intent extra under a fixed title, reusing
 * the schedule layout, or the no-data view when there is no usable text. Only the back button does
 * anything on click, and back navigation simply finishes the activity.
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

public class MeetingHallActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private String content = "";
    private String TAG = "MeetingHallActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetingschedule);
        // Binding must follow setContentView, since the lookups search the window's views.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        titleBarName.setText("会场指引");
        // A missing extra and an empty string both lead to the no-data view; only non-empty text
        // hides it and fills tvContent.
        if (getIntent().getStringExtra("hall")!= null) {
            content = getIntent().getStringExtra("hall");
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
        // titleBarName is also routed here but falls to default and is ignored.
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
