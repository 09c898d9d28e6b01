/*
 * Shows upcoming meetings filtered by meeting type. On creation it binds views, reads the current
 * user id and sends two GET requests. The first fetches the meeting types and fills a three-column
 * row of filter chips, headed by an "all" entry with an empty tag. The second fetches meetings
 * matching the selected tag mTag. Tapping a chip makes it the only selected one, stores its tag in
 * mTag and reloads meetings, and pull-to-refresh also reloads after a two-second delay; tapping a
 * meeting opens enrollment, a web page or the detail screen.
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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.RecentMeetingAdapter;
import com.garsario.mainapp.adapter.RecentTitleAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.Meeting;
import com.garsario.mainapp.entity.RecentMeeting;
import com.garsario.mainapp.entity.Topic;
import com.garsario.mainapp.tools.ClickUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the refresh listener of its own PullToRefreshLayout: refresh reloads meetings, while
 * loadMore only shows a notice because no paged request is made here.
 */
public class RecentMeetingActivity extends BaseActivity implements BaseRefreshListener{

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn ;
    @BindView(R.id.titleBarName)
    TextView titleBarName ;

    @BindView(R.id.rc_meeting_title)
    RecyclerView rcMeetingTitle;
    @BindView(R.id.rc_meeting)
    RecyclerView rcMeeting;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    /**
     * Shared by every click handler below; each click replaces it with a new Intent before
     * starting the activity.
     */
    private Intent intent;
    private RecentMeetingAdapter meetingAdapter;
    private RecentTitleAdapter titleAdapter;
    /**
     * Filter chip entries, rebuilt on each successful type response; index 0 is always the
     * selected "all" entry with an empty tag.
     */
    private List<RecentMeeting> list;
    private String TAG = "RecentMeetingActivity";
    /**
     * Sent as mettingTag; starts empty, which is the same tag the "all" chip carries, so the first
     * load and choosing "all" request the same filter.
     */
    private String mTag = "";
    /**
     * Stays null when no user is logged in and is sent as the userid parameter as is.
     */
    private String userid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recentmeeting);

        // Must precede initView, which reads the bound views; before binding those fields are
        // null.
        ButterKnife.bind(this);

        initView();

        // Both requests are sent without waiting for each other, so the first meeting load uses
        // the empty default tag whatever types arrive.
        httpTitle();
        httpMeeting();

    }

    private void httpTitle() {
        // The request is tagged with this activity, so OkGo can look it up by that tag;
        // LanguageType 0 is sent on both requests.
        OkGo.<String>get(base_url1+"Default/MeetingType")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("LanguageType","0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "品牌会议: "+body );
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String code = jsonObject.optString("THJ_Code");
                            // Any other THJ_Code leaves the chip row without an adapter, and
                            // nothing is shown to the user.
                            if(code.equals("SUC000")){
                                Topic recentMeetingTitle = Topic.fromJson(body);
                                list = new ArrayList<>();
                                // Selected by default with an empty tag, so picking it sends an
                                // empty mettingTag.
                                list.add(new RecentMeeting("","全部",true));
                                // With zero types returned no adapter is set, so even the "all"
                                // chip is not shown.
                                if(recentMeetingTitle.getTHJ_Data().size()>0){
                                    for (int i = 0; i < recentMeetingTitle.getTHJ_Data().size(); i++) {
                                        // Concatenating with "" turns the tag into a String
                                        // whatever its type; a tag of 5 becomes "5".
                                        list.add(new RecentMeeting(""+recentMeetingTitle.getTHJ_Data().get(i).getMettingTag(),recentMeetingTitle.getTHJ_Data().get(i).getMeetingName(),false));
                                    }

                                    titleAdapter = new RecentTitleAdapter(getBaseContext(), list);
                                    rcMeetingTitle.setAdapter(titleAdapter);
                                    titleAdapter.setOnItemClickListener(new RecentTitleAdapter.OnItemClickListener() {
                                        @Override
                                        public void onClick(int pos) {
                                            // Clearing every flag first leaves exactly one chip
                                            // selected once pos is set true.
                                            for (int i = 0; i < titleAdapter.list.size(); i++) {
                                                titleAdapter.list.get(i).setTrue(false);
                                            }
                                            titleAdapter.list.get(pos).setTrue(true);
                                            mTag = titleAdapter.list.get(pos).getMettingTag();
                                            titleAdapter.notifyDataSetChanged();

                                            // Reloads with the new mTag; the old rows are dropped
                                            // only when that response succeeds.
                                            httpMeeting();
                                        }
                                    });
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: "+response.message() );
                    }
                });

    }

    private void httpMeeting() {
        // Empty strings are sent for year, count, record and num, isBefore is fixed at 0, and
        // userid is null for guests.
        OkGo.<String>get(base_url1+"Default/Meeting")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("mettingTag",mTag)
                .params("year","")
                .params("count","")
                .params("record","")
                .params("LanguageType","0")
                .params("num","")
                .params("isBefore","0")
                .params("userid",userid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "近期会议: "+body );
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String code = jsonObject.optString("THJ_Code");
                            if(code.equals("SUC000")){
                                Meeting meeting = Meeting.fromJson(body);
                                // Clearing first makes a reload replace the old rows instead of
                                // appending to them.
                                meetingAdapter.clearData();
                                // A null THJ_Data and an empty one both lead to the no-data view.
                                if(meeting.getTHJ_Data()!=null&&meeting.getTHJ_Data().size()>0){

                                    noData.setVisibility(View.GONE);
                                    meetingAdapter.addAllData(meeting.getTHJ_Data());
                                    // setAdapter runs on every successful load, while the adapter
                                    // object created in initView stays the same.
                                    rcMeeting.setAdapter(meetingAdapter);

                                    // Listeners are registered again on each load; they read
                                    // meetingAdapter.list at click time, so pos indexes the rows
                                    // currently shown.
                                    meetingAdapter.setOnItemClickListener(new RecentMeetingAdapter.OnItemClickListener() {
                                        @Override
                                        public void onClick(int pos) {
                                            // Opens enrollment only when ClickUtils.isFastClick
                                            // returns true, passing the event id as a string under
                                            // "mId".
                                            if(ClickUtils.isFastClick()){
                                                intent = new Intent(getApplicationContext(), EnrolleesActivity.class);
                                                intent.putExtra("mId",""+meetingAdapter.list.get(pos).getEventId());
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    meetingAdapter.setOnViewClickListener(new RecentMeetingAdapter.OnViewClickListener() {
                                        @Override
                                        public void onClick(int pos) {

                                            if(ClickUtils.isFastClick()) {
                                                // Sources 3 and 4 open the meeting's web page; others open the detail screen
                                                if (meetingAdapter.list.get(pos).getSource() == 3) {
                                                    intent = new Intent(getApplicationContext(), WebActivity.class);
                                                    intent.putExtra("url", meetingAdapter.list.get(pos).getAMMeetingUrl());
                                                    intent.putExtra("isneedlogin", false);
                                                    intent.putExtra("meeting", true);
                                                    intent.putExtra("content", "会议时间:" + meetingAdapter.list.get(pos).getMeetingTime() + " 会议地点:" + meetingAdapter.list.get(pos).getAddress());
                                                    intent.putExtra("time", meetingAdapter.list.get(pos).getTitle());
                                                    intent.putExtra("image", meetingAdapter.list.get(pos).getImgSrc());
                                                    intent.putExtra("title", "会议服务");
                                                    startActivity(intent);
                                                } else if (meetingAdapter.list.get(pos).getSource() == 4) {
                                                    intent = new Intent(getApplicationContext(), WebActivity.class);
                                                    intent.putExtra("url", meetingAdapter.list.get(pos).getAMMeetingUrl());
                                                    intent.putExtra("isneedlogin", false);
                                                    intent.putExtra("meeting", true);
                                                    intent.putExtra("content", "会议时间:" + meetingAdapter.list.get(pos).getMeetingTime() + " 会议地点:" + meetingAdapter.list.get(pos).getAddress());
                                                    intent.putExtra("time", meetingAdapter.list.get(pos).getTitle());
                                                    intent.putExtra("image", meetingAdapter.list.get(pos).getImgSrc());
                                                    intent.putExtra("title", "会议服务");
                                                    startActivity(intent);
                                                } else {

                                                    // Any other source value opens the detail screen
                                                    // with the event id as a string.
                                                    intent = new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                                                    intent.putExtra("mId", "" + meetingAdapter.list.get(pos).getEventId());
                                                    startActivity(intent);

                                                }
                                            }
                                        }
                                    });

                                }else {
                                    // The rows were already cleared above; the no-data view is
                                    // shown in their place.
                                    meetingAdapter.clearData();
                                    noData.setVisibility(View.VISIBLE);
                                }
                            }else {
                                // A code other than SUC000 empties the list and shows the no-data
                                // view.
                                meetingAdapter.clearData();
                                noData.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Existing rows are not cleared on error; only the no-data view is made
                        // visible.
                        noData.setVisibility(View.VISIBLE);
                        Log.e(TAG, "onError: "+response.message() );
                    }
                });
    }

    private void initView() {
        titleBarName.setText("近期会议");

        // userBaseInfo comes from the base class; userid stays null for a guest and otherwise
        // becomes the user id as a string.
        userBaseInfo = Global.getInstance().getUserInfo();
        if(userBaseInfo==null){
            userid  = null;
        }else {
            userid = ""+userBaseInfo.getUserId();
        }

        productRefresh.setRefreshListener(this);

        // Returning false keeps this list from scrolling vertically on its own.
        rcMeeting.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Chips are laid out three per row; "all" plus five types fill two rows.
        rcMeetingTitle.setLayoutManager(new GridLayoutManager(getApplicationContext(),3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Created here because httpMeeting's callback calls clearData on it even before it is
        // attached to rcMeeting on the first non-empty load.
        meetingAdapter = new RecentMeetingAdapter(getBaseContext());


    }

    @Override
    protected void onDestroy() {
        // Recycling the rows stops their countdown timers.
        rcMeeting.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Only the back button is bound, and it closes the screen just as onBackPressed does.
     */
    @OnClick({R.id.titleBarBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of calling the superclass handler.
        finish();
    }

    @Override
    public void refresh() {
        // After two seconds it starts a new meeting request and ends the refresh animation at
        // once, without waiting for that response.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                httpMeeting();
                productRefresh.finishRefresh();
            }
        }, 2000);
    }

    @Override
    public void loadMore() {
        // Nothing more is requested; after two seconds the "no more data" toast appears and the
        // load-more state ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                productRefresh.finishLoadMore();
            }
        }, 2000);
    }
}
