/*
 * Shows one meeting's details, fetched by the "id" extra, and offers an eight-entry grid that
 * opens a related screen for each entry. initView builds the fixed grid items and, when an id is
 * present, starts the request; the response callback fills the header views and stores the raw
 * body and several extracted strings in fields. The grid and the notifications row later pass
 * those fields on as intent extras, so a tap before the response arrives sends the initial empty
 * strings. Clicks that open screens go through ClickUtils.isFastClick and proceed only when it
 * returns true.
 */
package com.garsario.mainapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.MeetingOpenAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.ConferenceDetail;
import com.garsario.mainapp.entity.MeetingOpen;
import com.garsario.mainapp.tools.ClickUtils;
import com.garsario.mainapp.tools.DateUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceDetailActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.iv_conference)
    ImageView ivConference;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_notify_more)
    RelativeLayout tvNotifyMore;
    @BindView(R.id.rc_title)
    RecyclerView rcTitle;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.tv_zixun)
    TextView tvZixun;
    private String TAG = "ConferenceDetailActivity";
    /**
     * Meeting id from the launching intent; it is sent as the meetingid query parameter and passed
     * unchanged to the hotel screen.
     */
    private String id = "";
    /**
     * Each of these strings starts empty and is overwritten only by a response whose retCode is
     * "0"; they become extras for the matching grid screens.
     */
    private String rc = "";
    private String eat = "";
    private String hall = "";
    private String maneuver = "";
    private String time = "";
    /**
     * Raw response body, saved before the retCode check and before parsing, so the seat, voice,
     * material and notify screens receive it even when the response is not usable here.
     */
    private String data = "";

    private MeetingOpenAdapter openAdapter;
    private List<MeetingOpen> imgs;
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conferencedetail);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        titleBarName.setText("会议服务");
        // Four columns lay the eight items out in two rows; vertical scrolling is turned off so
        // the grid does not scroll on its own.
        rcTitle.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The order of these entries fixes the positions used in the click handler below, so
        // inserting or reordering one also needs the pos branches changed.
        imgs = new ArrayList<MeetingOpen>();
        imgs.add(new MeetingOpen(R.drawable.icon_hyrc, "会议日程"));
        imgs.add(new MeetingOpen(R.drawable.icon_hczc, "会场座次"));
        imgs.add(new MeetingOpen(R.drawable.icon_yczy, "用餐指引"));
        imgs.add(new MeetingOpen(R.drawable.icon_jdyd, "酒店预订"));
        imgs.add(new MeetingOpen(R.drawable.icon_cczy, "会场指引"));
        imgs.add(new MeetingOpen(R.drawable.icon_hyhd, "会议活动"));
        imgs.add(new MeetingOpen(R.drawable.icon_hysy, "会议声音"));
        imgs.add(new MeetingOpen(R.drawable.icon_zlxz, "资料下载"));
        // Without an id extra no request is sent and the page keeps its layout defaults.
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
            http();
        }
        // The grid contents are fixed here and do not depend on the request started above, so
        // attaching the adapter after it is started has no effect on what the grid shows.
        openAdapter = new MeetingOpenAdapter(getApplicationContext(), imgs);
        rcTitle.setAdapter(openAdapter);
        openAdapter.setOnItemClickListener(new MeetingOpenAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // A tap reaches any screen only when isFastClick returns true; otherwise it is
                // ignored.
                if (ClickUtils.isFastClick()) {
                    if (pos == 0) {
                        intent = new Intent(getApplicationContext(), MeetingScheduleDetailActivity.class);
                        intent.putExtra("rc", rc);
                        startActivity(intent);
                    } else if (pos == 1) {
                        intent = new Intent(getApplicationContext(), MeetingSeatOrderActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    } else if (pos == 2) {
                        intent = new Intent(getApplicationContext(), MeetingEatDetailActivity.class);
                        intent.putExtra("eat", eat);
                        startActivity(intent);
                    } else if (pos == 3) {
                        // Unlike the other entries, the hotel screen gets the meeting id rather
                        // than data from the response.
                        intent = new Intent(getApplicationContext(), MeetingHotelActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    } else if (pos == 4) {
                        intent = new Intent(getApplicationContext(), MeetingHallActivity.class);
                        intent.putExtra("hall", hall);
                        startActivity(intent);
                    } else if (pos == 5) {
                        intent = new Intent(getApplicationContext(), MeetingManeuverActivity.class);
                        intent.putExtra("maneuver", maneuver);
                        startActivity(intent);
                    } else if (pos == 6) {
                        intent = new Intent(getApplicationContext(), MeetingVoiceActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    } else if (pos == 7) {
                        intent = new Intent(getApplicationContext(), MeetingMaterialActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void http() {
        // Asynchronous GET tagged with this activity; the callback methods below update views and
        // fields when it completes.
        OkGo.<String>get("http://api.example/MeetingApi.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("meetingid", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The local name shadows the field, hence the qualified assignment on the
                        // next line.
                        String data = response.body();
                        ConferenceDetailActivity.this.data = data;
                        Log.e(TAG, "onSuccess: " + data);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Any other retCode leaves the views and the extracted fields
                            // unchanged.
                            if (jsonObject.optString("retCode").equals("0")) {
                                ConferenceDetail conferenceDetail = ConferenceDetail.fromJson(data);
                                //获取会议资讯
                                if (conferenceDetail.getMeetingInfo().getExtraInfo().getAssistantNotificationList().size() > 0) {
                                    noData.setVisibility(View.GONE);
                                    // Besides the typed model, the notification list is parsed
                                    // again from the raw JSON into a list of maps for display.
                                    JSONObject meetingInfo = new JSONObject(jsonObject.optString("meetingInfo"));
                                    JSONObject zixinJson = new JSONObject(meetingInfo.optString("ExtraInfo"));
                                    // After reversal, index 0 holds the parsed list's last entry;
                                    // for example notifications A, B, C yield C first.
                                    List<Map<String, Object>> zixunList = reverseList(getlistForJson(zixinJson.optString("AssistantNotificationList")));
                                    // values().toString() gives text like "[x, y]"; stripping the
                                    // brackets leaves "x, y", and any bracket inside a value is
                                    // removed too.
                                    tvContent.setText(zixunList.get(0).values().toString().replace("[", "").replace("]", ""));
                                } else {
                                    noData.setVisibility(View.VISIBLE);
                                }
                                //封面
                                Glide.with(getBaseContext()).load(conferenceDetail.getMeetingInfo().getExtraInfo().getAssistantTitleImg()).apply(new RequestOptions()
                                        .error(R.drawable.img_bg_hyzs)
                                        .fallback(R.drawable.img_bg_hyzs)
                                        .placeholder(R.drawable.img_bg_hyzs)
                                        .dontAnimate()
                                ).into(ivConference);
                                tvTitle.setText(conferenceDetail.getMeetingInfo().getMeetingName());
                                tvCity.setText(conferenceDetail.getMeetingInfo().getMeetingCountry() + "·" + conferenceDetail.getMeetingInfo().getMeetingCity());
                                // Begin and end dates, each formatted by DateUtil.getStringData,
                                // are joined by a hyphen.
                                tvTimes.setText(DateUtil.getStringData(conferenceDetail.getMeetingInfo().getMeetingBeginDate()) + "-" + DateUtil.getStringData(conferenceDetail.getMeetingInfo().getMeetingEndDate()));
                                if (conferenceDetail.getMeetingInfo().getExtraInfo().getAssistantContactInfo() == null || conferenceDetail.getMeetingInfo().getExtraInfo().getAssistantContactInfo().equals("")) {
                                    tvZixun.setVisibility(View.GONE);
                                } else {
                                    tvZixun.setVisibility(View.VISIBLE);
                                    tvZixun.setText(conferenceDetail.getMeetingInfo().getExtraInfo().getAssistantContactInfo());
                                }
                                // These values are stored for later grid taps and are not shown on
                                // this screen.
                                rc = conferenceDetail.getMeetingInfo().getExtraInfo().getAssistantMeetingSchedule();
                                eat = conferenceDetail.getMeetingInfo().getExtraInfo().getAssistantDinnerGuide();
                                hall = conferenceDetail.getMeetingInfo().getExtraInfo().getAssistantMeetingSpotGuide();
                                maneuver = conferenceDetail.getMeetingInfo().getExtraInfo().getAssistantOtherEvent();
                                time = DateUtil.getStringData(conferenceDetail.getMeetingInfo().getMeetingBeginDate()) + "-" + DateUtil.getStringData(conferenceDetail.getMeetingInfo().getMeetingEndDate());
                                Log.e(TAG, "onSuccess: >>>>>>>>>>>>>>>>>" + conferenceDetail.getLinkNewsList().size());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logs the failure; the fields keep their empty defaults, so grid
                        // taps still pass empty strings.
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }


    @Override
    public void onBackPressed() {
        finish();
    }


    @OnClick({R.id.titleBarBackBtn, R.id.tv_notify_more})
    public void onViewClicked(View view) {
        // Bound by ButterKnife to the back button and the notifications row; the row hands the raw
        // response body, empty until the request succeeds, to MeetingNotifyActivity.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.tv_notify_more:
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getApplicationContext(), MeetingNotifyActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Reverses the given list in place with Collections.reverse and returns the same list object,
     * so the caller's list is changed as well.
     */
    public List<Map<String, Object>> reverseList(List<Map<String, Object>> list) {
        Collections.reverse(list);
        return list;
    }
}
