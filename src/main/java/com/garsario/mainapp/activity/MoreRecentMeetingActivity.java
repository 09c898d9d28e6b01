/*
 * Shows a list of recent meetings fetched once from the server when the screen is created, and
 * opens a detail or web page when an item is tapped. onCreate binds the views; initView then
 * configures the list and the refresh layout, reads the current user id from Global and calls
 * httpMeeting. The network callback builds the adapter and wires its two tap listeners. The
 * pull-to-refresh callbacks only end their animations after a delay and load nothing, so the list
 * is filled once per activity.
 */
package com.garsario.mainapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.MeetingAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.Meeting;
import com.garsario.mainapp.tools.ClickUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreRecentMeetingActivity extends BaseActivity implements BaseRefreshListener {
    private String TAG = "MoreRecentMeetingActivity";

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.rc_meeting_title)
    RecyclerView rcMeetingTitle;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Sent as the userid query parameter; stays null when no user info is available.
     */
    private String userid = null;
    private MeetingAdapter meetingAdapter;
    /**
     * Reused for every navigation from the list's tap handlers.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recmeeting);
        // Binding must follow setContentView, since ButterKnife looks up the views in the inflated
        // layout, and initView needs the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("近期会议");
        productRefresh.setRefreshListener(this);
        // The layout manager refuses vertical scrolling, so the RecyclerView itself never scrolls
        // vertically.
        rcMeetingTitle.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        userBaseInfo = Global.getInstance().getUserInfo();
        if (userBaseInfo == null) {
            userid = null;
        } else {
            // Concatenating with an empty string turns the id into text, e.g. 1024 becomes "1024".
            userid = userBaseInfo.getUserId() + "";
        }
        httpMeeting();
    }

    private void httpMeeting() {
        // The request is tagged with this activity so OkGo can cancel it by that tag. Five filter
        // parameters are sent empty; LanguageType and isBefore carry "0", and userid carries the
        // value from initView.
        OkGo.<String>get(base_url1 + "Default/Meeting")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("year", "")
                .params("count", "")
                .params("record", "")
                .params("mettingTag", "")
                .params("LanguageType", "0")
                .params("num", "")
                .params("isBefore", "0")
                .params("userid", userid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "近期会议: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The body is parsed twice: first as a plain JSONObject to check
                            // THJ_Code, then through Meeting.fromJson once the code equals SUC000.
                            // Any other code shows the empty-state view.
                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                                Meeting meeting = Meeting.fromJson(body);
                                // An empty THJ_Data list also counts as no data; the adapter is
                                // created only when there is at least one meeting.
                                if (meeting.getTHJ_Data().size() > 0) {
                                    noData.setVisibility(View.GONE);
                                    meetingAdapter = new MeetingAdapter(getBaseContext(), meeting.getTHJ_Data());
                                    rcMeetingTitle.setAdapter(meetingAdapter);
                                    meetingAdapter.setOnItemClickListener(new MeetingAdapter.OnItemClickListener() {
                                        @Override
                                        public void onClick(int index) {
                                            // Navigation happens only when ClickUtils.isFastClick
                                            // returns true; otherwise the tap is ignored.
                                            if (ClickUtils.isFastClick()) {
                                                // Source values 3 and 4 both open the item's
                                                // AMMeetingUrl in WebActivity without login. Every
                                                // other source opens MeetingRecentDetailActivity
                                                // with the event id as a string, e.g. id 57 passed
                                                // as "57".
                                                if (meetingAdapter.list.get(index).getSource() == 3) {
                                                    intent = new Intent(getApplicationContext(), WebActivity.class);
                                                    intent.putExtra("url", meetingAdapter.list.get(index).getAMMeetingUrl());
                                                    intent.putExtra("isneedlogin", false);
                                                    intent.putExtra("title", "会议服务");
                                                    startActivity(intent);
                                                } else if (meetingAdapter.list.get(index).getSource() == 4) {
                                                    intent = new Intent(getApplicationContext(), WebActivity.class);
                                                    intent.putExtra("url", meetingAdapter.list.get(index).getAMMeetingUrl());
                                                    intent.putExtra("isneedlogin", false);
                                                    intent.putExtra("title", "会议服务");
                                                    startActivity(intent);
                                                } else {
                                                    intent = new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                                                    intent.putExtra("mId", meetingAdapter.list.get(index).getEventId() + "");
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                                    // The adapter's view-click callback opens EnrolleesActivity
                                    // for the same event id.
                                    meetingAdapter.setOnViewClickListener(new MeetingAdapter.OnViewClickListener() {
                                        @Override
                                        public void onClick(int index) {
                                            if (ClickUtils.isFastClick()) {
                                                intent = new Intent(getApplicationContext(), EnrolleesActivity.class);
                                                intent.putExtra("mId", meetingAdapter.list.get(index).getEventId() + "");
                                                startActivity(intent);
                                            }

                                        }
                                    });
                                } else {
                                    noData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                noData.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            // A malformed body is only logged, leaving noData's visibility
                            // unchanged.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request shows the empty-state view as well.
                        noData.setVisibility(View.VISIBLE);
                        Log.e(TAG, "onError:" + response.message());
                    }

                });
    }

    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            // Clicks on the title are bound but do nothing.
            case R.id.titleBarName:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void refresh() {
        // Nothing is reloaded: the handler just ends the refresh animation 2000 ms later on the
        // main thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                productRefresh.finishRefresh();
            }
        }, 2000);

    }

    @Override
    public void loadMore() {
        // The same applies to load-more: no further page is requested, and the indicator is simply
        // closed after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                productRefresh.finishLoadMore();
            }
        }, 2000);
    }
}
