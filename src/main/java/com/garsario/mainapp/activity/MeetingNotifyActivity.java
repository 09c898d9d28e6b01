/*
 * Lists the meeting's notifications from the JSON string in the "data" intent extra. onCreate
 * binds views and then calls initView, which checks retCode and uses ConferenceDetail only to test
 * that the notification list is non-empty. initView then re-reads the raw JSON by hand to build
 * parallel key and value string lists for MeetingNotifyAdapter, with the notification list order
 * reversed through reverseList. Apart from the back button, the screen has no click handling.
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
import com.garsario.mainapp.adapter.MeetingNotifyAdapter;
import com.garsario.mainapp.entity.ConferenceDetail;
import com.garsario.mainapp.view.XAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议通知
 **/
public class MeetingNotifyActivity extends BaseActivity {
    private String TAG = MeetingNotifyActivity.class.getSimpleName();
    private XAlertDialog xAlertDialog;
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    //列表
    @BindView(R.id.rc_zuoci)
    RecyclerView rcZuoci;
    private MeetingNotifyAdapter adapter;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Raw JSON payload from the launching intent; stays empty when the extra is missing.
     */
    private String data = "";
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetingnotify);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("会议通知");
        // The list cannot scroll vertically by itself, because the layout manager refuses it.
        rcZuoci.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        //列表
        if (getIntent().getStringExtra("data") != null) {
            data = getIntent().getStringExtra("data");
            if (data.length() > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only retCode "0" is success. A missing code reads as "" and falls to the
                    // no-data branch.
                    if (jsonObject.optString("retCode").equals("0")) {

                        ConferenceDetail conferenceDetail = ConferenceDetail.fromJson(data);

                        // The typed model serves only this emptiness check; the rows are built
                        // from the raw JSON below.
                        if (conferenceDetail.getMeetingInfo().getExtraInfo().getAssistantNotificationList().size() > 0) {
                            noData.setVisibility(View.GONE);

                            // meetingInfo and ExtraInfo are read as strings and parsed again. If
                            // either key is missing, optString gives "" and the JSONObject
                            // constructor throws JSONException, which the catch below turns into
                            // the no-data layout.
                            JSONObject jsonObject2 = new JSONObject(jsonObject.optString("meetingInfo"));
                            JSONObject jsonObject3 = new JSONObject(jsonObject2.optString("ExtraInfo"));
                            // Parallel lists: index i in key and index i in value describe the
                            // same notification.
                            List<String> key = new ArrayList<>();
                            List<String> value = new ArrayList<>();

                            // getlistForJson turns the notification array text into a list of
                            // maps, and reverseList flips that list in place before index i is
                            // read.
                            for (int i = 0; i < reverseList(getlistForJson(jsonObject3.optString("AssistantNotificationList"))).size(); i++) {
                                // A map's keySet and values print as bracketed lists, and
                                // stripping the brackets leaves plain text. For example,
                                // {title=Agenda} gives key "title" and value "Agenda", and a
                                // two-entry map gives comma-separated text such as "a, b".
                                // Brackets inside the text itself are removed too.
                                key.add(reverseList(getlistForJson(jsonObject3.optString("AssistantNotificationList"))).get(i).keySet().toString().replace("[", "").replace("]", ""));
                                value.add(reverseList(getlistForJson(jsonObject3.optString("AssistantNotificationList"))).get(i).values().toString().replace("[", "").replace("]", ""));
                            }


                            adapter = new MeetingNotifyAdapter(this.getApplicationContext(), key, value);

                            rcZuoci.setAdapter(adapter);

                            Log.e(TAG, "onSuccess:>>> " + key + "????" + value);


                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // Any JSON parse failure along the way shows the no-data layout.
                    e.printStackTrace();
                    noData.setVisibility(View.VISIBLE);
                }
            } else {
                noData.setVisibility(View.VISIBLE);
            }
        }


    }

    /*
       通过集合对象Collections中的reverse() 方法反转列表中元素的顺序
     */
    public List<Map<String, Object>> reverseList(List<Map<String, Object>> key) {
        // Collections.reverse works in place, so the caller's list is changed and the same object
        // is returned. An empty list comes back unchanged, and an unmodifiable list throws
        // UnsupportedOperationException.
        Collections.reverse(key);
        return key;
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly rather than going through the superclass handling.
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        // The title is click-bound but does nothing; only the back button closes the screen.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.titleBarName:
                break;
        }
    }
}
