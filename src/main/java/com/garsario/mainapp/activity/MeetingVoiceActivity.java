/*
 * Lists the news items linked to a meeting. It reads a JSON string from the Intent extra "data"
 * and checks its retCode. It then builds a ConferenceDetail and passes getLinkNewsList to a
 * MeetingVoiceAdapter. Tapping an item opens ArticleContentActivity with that item's doc id. A
 * no-data panel is shown for an empty string, a retCode other than "0", an empty list or
 * unparsable JSON.
 */
package com.garsario.mainapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.MeetingVoiceAdapter;
import com.garsario.mainapp.entity.ConferenceDetail;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议声音
 */
public class MeetingVoiceActivity extends BaseActivity {
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.rc_zuoci)
    RecyclerView rcZuoci;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private Intent intent;

    private MeetingVoiceAdapter adapter;
    private String data = "";
    private String TAG = "MeetingVoiceActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetingnotify);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        titleBarName.setText("会议声音");
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView itself
        // does not scroll up or down.
        rcZuoci.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // If the extra is missing, none of the branches below run, and noData keeps the visibility
        // the layout gave it.
        if (getIntent().getStringExtra("data") != null) {
            data = getIntent().getStringExtra("data");
            if (data.length() > 0) {
                try {
                    JSONObject jsObj = new JSONObject(data);
                    // optString returns an empty string for a missing key and turns a number into
                    // text. So {"retCode":0} passes, while {"retCode":"1"} or input with no
                    // retCode shows the no-data panel.
                    if (jsObj.optString("retCode").equals("0")) {
                        // The same string is parsed a second time here. The JSONObject above
                        // serves only the retCode check.
                        ConferenceDetail detail = ConferenceDetail.fromJson(data);
                        if (detail.getLinkNewsList().size() > 0) {
                            Log.e(TAG, "initView: "+detail.getLinkNewsList().toString() );
                            noData.setVisibility(View.GONE);
                            adapter = new MeetingVoiceAdapter(getApplicationContext(), detail.getLinkNewsList());
                            rcZuoci.setAdapter(adapter);
                            adapter.setOnItemClickListener(new MeetingVoiceAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(int position) {
                                    intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                                    // Reads the tapped item through the adapter's list field, so
                                    // position must be an index into that list. The doc id is sent
                                    // under the key article_serializable_id, together with a fixed
                                    // cn label.
                                    intent.putExtra("article_serializable_id", adapter.list.get(position).getDocId());
                                    intent.putExtra("cn", "会议服务");
                                    startActivity(intent);
                                }
                            });

                        }else noData.setVisibility(View.VISIBLE);
                    }else noData.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    // A malformed string makes the JSONObject constructor throw, which ends here
                    // with the no-data panel visible.
                    e.printStackTrace();
                    noData.setVisibility(View.VISIBLE);
                }
            }else  noData.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Only the back button has a case, so taps on the title text pass through the switch with no
     * effect.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }
}
