/*
 * Shows meetings in two modes, past sessions and recent meetings, fetched from the server into one
 * RecyclerView. showMeeting picks the mode by setting the shared fields isBefore, count and years.
 * httpMeeting then builds its GET request from those fields, and its callback picks the adapter.
 * Past sessions are paged and appended through one PreivoussessionAdapter, while recent meetings
 * replace the list with a new MeetingAdapter. Pull-to-refresh restarts at page 1, load-more
 * advances the page only in past mode, and the year popup sets years before refetching. Tapping an
 * item opens a web page or a detail screen, depending on the item's source.
 */
package com.garsario.mainapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.MeetingAdapter;
import com.garsario.mainapp.adapter.PopwindAdapter;
import com.garsario.mainapp.adapter.PreivoussessionAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.Meeting;
import com.garsario.mainapp.tools.ClickUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicActivity extends BaseActivity implements BaseRefreshListener {

    /**
     * These fields are filled by TopicActivity_ViewBinding when ButterKnife.bind runs in onCreate,
     * so they are null until then.
     */
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.tv_meeting_befor)
    TextView tvMeetingBefor;
    @BindView(R.id.rc_meeting)
    RecyclerView rcMeeting;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.iv_meeting_zhushou)
    ImageView ivMeetingZhushou;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_recent)
    TextView tvRecent;
    /**
     * Sent as the mettingTag parameter. It stays -1 unless the launching intent has a name extra,
     * and is then read from the mTag extra with -1 as the fallback.
     */
    private int mTag = -1;
    private String TAG = "TopicActivity";
    /**
     * Year filter sent with every request: empty means all years, otherwise it holds one year
     * label picked from the popup list.
     */
    private String years="";
    private MeetingAdapter meetingAdapter;
    private PreivoussessionAdapter adapter;
    private String tv_year = "";
    /**
     * Sent as the userid parameter, and null when Global has no user info.
     */
    private String userid=null;
    private Intent intent;
    private int type=1;
    /**
     * Page size, sent only in past-session mode together with count.
     */
    private int record=20;
    /**
     * 1-based page number for past-session mode. It is reset to 1 on a mode switch, a refresh or a
     * year choice, raised by loadMore, and stepped back when a later page comes back empty or
     * unsuccessful.
     */
    private int count = 1;
    /**
     * 1 selects paged past sessions and 0 selects recent meetings. It decides both which request
     * parameters go out and how the response is shown.
     */
    private int isBefore = 0;
    private PopwindAdapter popwindAdapter;
    private PopupWindow popupWindow;
    /**
     * Labels for the year popup: 全部 followed by the years from the current one down to 2018.
     */
    private ArrayList<String> list;

    //====================================方法==========================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView must follow binding because it uses those fields.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // Without user info, userid stays null and the request is sent with a null userid
        // parameter.
        userBaseInfo = Global.getInstance().getUserInfo();
        if (userBaseInfo == null) {
            userid=null;
        }else {
            userid=userBaseInfo.getUserId()+"";
        }
        // canScrollVertically returns false, so the RecyclerView never scrolls vertically by
        // itself.
        rcMeeting.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        productRefresh.setRefreshListener(this);
        // The name extra decides whether anything loads. With it, the screen opens in past-session
        // mode and requests page 1. Without it, no request is made and only the empty view shows.
        if (getIntent().getStringExtra("name")!=null) {
            titleBarName.setText(getIntent().getStringExtra("name"));
            mTag = getIntent().getIntExtra("mTag", -1);
            Log.e(TAG, "initView: ??????>>>>>" + mTag);
            showMeeting(1);
        } else {
            titleBarName.setText("会议服务");
            noData.setVisibility(View.VISIBLE);
        }
        // Example: if the current year is 2024, the loop adds 2024 down to 2018, giving 全部 plus
        // seven years, and it stops once i reaches 2017.
        int yeas_s = Calendar.getInstance().get(Calendar.YEAR);
        tv_year = yeas_s + "";
        tvTime.setText("全部");
        list = new ArrayList<>();
        list.add("全部");
        int i = yeas_s;
        while (i > 2017) {
            list.add(i + "");
            i--;
        }
        //初始化适配器
        type=1;
        // showMeeting(1) above has already sent a request, but its callback runs on the main
        // thread only after initView returns, so this adapter exists by the time the callback
        // fills it.
        adapter = new PreivoussessionAdapter(getBaseContext());
        adapter.setOnItemClickListener(new PreivoussessionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Acts only when ClickUtils.isFastClick() returns true. Sources 3 and 4 open
                // WebActivity with the item's URL, a time and place summary and the 会后详情 title.
                // Any other source opens MeetingRecentDetailActivity with the event id as a
                // string.
                if (ClickUtils.isFastClick()) {
                    if (adapter.list.get(position).getSource() == 3) {
                        intent = new Intent(getApplicationContext(), WebActivity.class);
                        intent.putExtra("url", adapter.list.get(position).getAMMeetingUrl());
                        intent.putExtra("meeting", true);
                        intent.putExtra("content", "会议时间:" + adapter.list.get(position).getMeetingTime() + " 会议地点:" + adapter.list.get(position).getAddress());
                        intent.putExtra("time", adapter.list.get(position).getTitle());
                        intent.putExtra("image", adapter.list.get(position).getImgSrc());
                        intent.putExtra("isneedlogin", false);
                        intent.putExtra("title", "会后详情");
                        startActivity(intent);
                    } else if (adapter.list.get(position).getSource() == 4) {
                        intent = new Intent(getApplicationContext(), WebActivity.class);
                        intent.putExtra("url", adapter.list.get(position).getAMMeetingUrl());
                        intent.putExtra("meeting", true);
                        intent.putExtra("content", "会议时间:" + adapter.list.get(position).getMeetingTime() + " 会议地点:" + adapter.list.get(position).getAddress());
                        intent.putExtra("time", adapter.list.get(position).getTitle());
                        intent.putExtra("image", adapter.list.get(position).getImgSrc());
                        intent.putExtra("isneedlogin", false);
                        intent.putExtra("title", "会后详情");
                        startActivity(intent);
                    } else {
                        intent = new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                        intent.putExtra("mId", adapter.list.get(position).getEventId() + "");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void httpMeeting() {
        Log.e(TAG, "httpMeeting: count="+count );
        Log.e(TAG, "httpMeeting: isBefore="+isBefore );

        // The shared fields are read when this runs, so callers must set isBefore, count and years
        // first. tag(this) groups the request under this activity in OkGo.
        GetRequest<String> stringGetRequest = OkGo.<String>get(
                base_url1 + "Default/Meeting").tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("year", years)
                .params("mettingTag", mTag)
                .params("LanguageType", "0")
                .params("num", "")
                .params("userid", userid)
                .params("isBefore", isBefore)
        ;
        // Paging parameters are sent only in past-session mode; recent meetings come back in a
        // single response.
        if (isBefore==1) {
            stringGetRequest.params("count", count)
                    .params("record", record);
        }
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "近期会议: " + body);
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Only THJ_Code SUC000 counts as success, and the same body is then parsed a
                    // second time into a Meeting.
                    if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                        Meeting meeting = Meeting.fromJson(body);
                        // The empty view is hidden up front, so a later page that arrives without
                        // data leaves the items already shown visible.
                        noData.setVisibility(View.GONE);
                        // In recent mode, an empty or missing list shows the empty view. Otherwise
                        // a new MeetingAdapter replaces whatever adapter the list held, including
                        // the past-session one.
                        if (isBefore == 0) {
                            if (meeting.getTHJ_Data() == null || meeting.getTHJ_Data().size() <= 0) {
                                noData.setVisibility(View.VISIBLE);
                                return;
                            }
                            meetingAdapter = new MeetingAdapter(getBaseContext(), meeting.getTHJ_Data());
                            rcMeeting.setAdapter(meetingAdapter);
                            meetingAdapter.setOnItemClickListener(new MeetingAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(int position) {
                                    // Same routing as the past-session list, except that the web
                                    // page title is 会议服务.
                                    if (ClickUtils.isFastClick()) {
                                        if (meetingAdapter.list.get(position).getSource() == 3) {
                                            intent = new Intent(getApplicationContext(), WebActivity.class);
                                            intent.putExtra("url", meetingAdapter.list.get(position).getAMMeetingUrl());
                                            intent.putExtra("meeting", true);
                                            intent.putExtra("content", "会议时间:" + meetingAdapter.list.get(position).getMeetingTime() + " 会议地点:" + meetingAdapter.list.get(position).getAddress());
                                            intent.putExtra("time", meetingAdapter.list.get(position).getTitle());
                                            intent.putExtra("image", meetingAdapter.list.get(position).getImgSrc());
                                            intent.putExtra("isneedlogin", false);
                                            intent.putExtra("title", "会议服务");
                                            startActivity(intent);
                                        } else if (meetingAdapter.list.get(position).getSource() == 4) {
                                            intent = new Intent(getApplicationContext(), WebActivity.class);
                                            intent.putExtra("url", meetingAdapter.list.get(position).getAMMeetingUrl());
                                            intent.putExtra("meeting", true);
                                            intent.putExtra("content", "会议时间:" + meetingAdapter.list.get(position).getMeetingTime() + " 会议地点:" + meetingAdapter.list.get(position).getAddress());
                                            intent.putExtra("time", meetingAdapter.list.get(position).getTitle());
                                            intent.putExtra("image", meetingAdapter.list.get(position).getImgSrc());
                                            intent.putExtra("isneedlogin", false);
                                            intent.putExtra("title", "会议服务");
                                            startActivity(intent);
                                        } else {
                                            intent = new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                                            intent.putExtra("mId", meetingAdapter.list.get(position).getEventId() + "");
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                            // A second click target inside each item opens EnrolleesActivity for
                            // that event, behind the same ClickUtils check.
                            meetingAdapter.setOnViewClickListener(new MeetingAdapter.OnViewClickListener() {
                                @Override
                                public void onClick(int position) {
                                    if (ClickUtils.isFastClick()) {
                                        intent = new Intent(getApplicationContext(), EnrolleesActivity.class);
                                        intent.putExtra("mId", meetingAdapter.list.get(position).getEventId() + "");
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            // In past mode above page 1, the data is appended. A null list means
                            // the page was past the end, so count is stepped back, for example
                            // from 3 to 2, and the next load-more asks for page 3 again instead of
                            // 4.
                            if (count > 1) {
                                if (meeting.getTHJ_Data() != null) {
                                    noData.setVisibility(View.GONE);
                                    adapter.addAll(meeting.getTHJ_Data());
                                } else {
                                    //忽略此页数据，显示对的数据
                                    count -= 1;
                                    Log.e(TAG, "onSuccess: " + count);
                                    Toast.makeText(getBaseContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // On page 1, the shared adapter is emptied, refilled and
                                // reattached, which also replaces a MeetingAdapter left over from
                                // recent mode. A null list only shows the empty view.
                                if (meeting.getTHJ_Data() != null) {
                                    noData.setVisibility(View.GONE);
                                    adapter.clear();
                                    adapter.addAll(meeting.getTHJ_Data());
                                    rcMeeting.setAdapter(adapter);
                                } else {
                                    noData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        // On a non-success code the page counter is rolled back in the same way,
                        // but the empty view is shown whatever the page.
                        if (count > 1) {
                            count -= 1;
                            Log.e(TAG, "onSuccess: " + count);
                        }
                        noData.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "onError: " + response.message());
                // A failed request shows the empty view over the current list.
                noData.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * 点击返回
     */
    @Override
    public void onBackPressed() {
        // Back closes an open year popup first and leaves the screen only when no popup is
        // showing. The title-bar back button below does the same.
        if (popupWindow!=null&&popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            this.finish();
        }

    }


    /**
     * Clicks reach this method through the listeners set in TopicActivity_ViewBinding.
     */
    @OnClick({R.id.iv_meeting_zhushou, R.id.titleBarBackBtn, R.id.tv_meeting_befor, R.id.tv_time, R.id.tv_recent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                showPopupWindow(tvTime);
                break;
            case R.id.tv_recent:
                showMeeting(2);
                break;
            case R.id.tv_meeting_befor:
                showMeeting(1);
                break;
            case R.id.titleBarBackBtn:
                if (popupWindow!=null&&popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    finish();
                }
                break;
            case R.id.iv_meeting_zhushou:
                //会议助手
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getApplicationContext(), ConferenceAssistantActivity.class);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Position 1 selects past sessions and any other value selects recent meetings. Each branch
     * swaps the label colours and restarts at page 1 before httpMeeting reads the fields.
     */
    private void showMeeting(int position) {
        if (position == 1) {
            tvMeetingBefor.setTextColor(getResources().getColor(R.color.t_15));
            tvRecent.setTextColor(getResources().getColor(R.color.t_16));
            count = 1;
            type=1;
            // The year filter is kept when returning to past mode, so tvTime's label still matches
            // years.
            isBefore = 1;
            httpMeeting();
            tvTime.setVisibility(View.VISIBLE);
        } else {
            type=2;
            tvMeetingBefor.setTextColor(getResources().getColor(R.color.t_16));
            tvRecent.setTextColor(getResources().getColor(R.color.t_15));
            count = 1;
            isBefore = 0;
            // Recent mode ignores the year: the filter is cleared and the label reset, so
            // switching back to past mode starts from all years.
            years="";
            httpMeeting();
            tvTime.setVisibility(View.GONE);
            tvTime.setText("全部");
        }
    }

    @Override
    public void refresh() {

        // The request starts after a one-second delay. finishRefresh is called right after the
        // request is sent, so the refresh indicator closes before the response arrives. The
        // current mode and year are kept.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //在处理需要耗时的操作之后调用下边方法结束刷新
                count = 1;
                httpMeeting();
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        // count advances only in past mode. In recent mode this reloads the same single response
        // and builds a new adapter.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //在处理需要耗时的操作之后调用下边方法结束刷新
                if (isBefore == 1) {
                    count++;
                }
                httpMeeting();
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }

    //显示弹出窗口
    public void showPopupWindow(View anchor) {
        //加载自定义窗口的布局
        View view = LayoutInflater.from(this).inflate(R.layout.previous_popwind, null);
        RecyclerView rc_time = view.findViewById(R.id.rc_time);
        // A new popup is built on every open and stored in popupWindow, which both back handlers
        // check. Its width is 300 pixels, and true makes it focusable.
        popupWindow = new PopupWindow(view, 300, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置属性
        popupWindow.setTouchable(true);

        rc_time.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        if (list != null) {
            popwindAdapter = new PopwindAdapter(getApplicationContext(), list);
            rc_time.setAdapter(popwindAdapter);
            popwindAdapter.setOnItemClickListener(new PopwindAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Choosing 全部 clears the filter; any other entry sends that year. The page
                    // restarts at 1, so the shared adapter is cleared rather than appended to.
                    if (list.get(position).equals("全部")) {
                        years = "";
                    } else {
                        years = "" + list.get(position);
                    }
                    count = 1;
                    httpMeeting();
                    tvTime.setText(list.get(position) + "");
                    popupWindow.dismiss();
                }
            });
        }
        // Some platform versions close a PopupWindow on an outside touch only when it has a
        // background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(anchor);

    }

}
