/*
 * Builds a screen with three server-fed sections inside a pull-to-refresh layout: a three-column
 * grid of meeting topics, a short list of recent meetings, and a paged list of meeting news.
 * onCreate binds the views and lets initView set up layout managers, the news adapter and the user
 * id, then fires the three requests. Each callback fills its own RecyclerView and wires clicks
 * that open other activities through the shared intent field. Paging state lives in pagedex and
 * supplyTime, which only the news request reads. refresh resets both and reloads all three
 * sections, while loadMore advances the page and reloads only the news.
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
import com.garsario.mainapp.adapter.MeetingAdapter;
import com.garsario.mainapp.adapter.MeetingNewsAdapter;
import com.garsario.mainapp.adapter.TopicAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.Meeting;
import com.garsario.mainapp.entity.MeetingNews;
import com.garsario.mainapp.entity.Topic;
import com.garsario.mainapp.tools.DateUtil;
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
 * 会议服务
 */
public class ConferenceTopicActivity extends BaseActivity implements BaseRefreshListener {

    private String TAG = "ConferenceTopicActivity";
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.rc_meeting_title)
    RecyclerView rcMeetingTitle;
    @BindView(R.id.tv_meeting_befor)
    TextView tvMeetingBefor;
    @BindView(R.id.rc_meeting)
    RecyclerView rcMeeting;
    @BindView(R.id.rc_meeting_news)
    RecyclerView rcMeetingNews;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.tv_rec)
    TextView tvRec;

    /**
     * Shared by every click handler: each handler builds a fresh Intent into it before starting an
     * activity, so it only ever holds the last launched intent.
     */
    private Intent intent;
    private TopicAdapter topicAdapter;
    private MeetingAdapter meetingAdapter;
    private MeetingNewsAdapter newsAdapter;
    /**
     * One-based page index for the news request; the value 1 makes the news callback clear the
     * adapter and makes httpMeetingNews take a new supplyTime.
     */
    private int pagedex = 1;
    /**
     * Null when no user is logged in, otherwise the user id as text; it is filled in initView and
     * sent only by httpMeeting.
     */
    private String userid = null;
    /**
     * Query time shared by every page of one news listing; it is set on page 1 and kept for later
     * pages so they all query against the same moment.
     */
    private String supplyTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting);
        ButterKnife.bind(this);
        // initView must run before the requests, because it sets the layout managers, creates the
        // newsAdapter that the news callback writes into, and fills the userid that httpMeeting
        // sends.
        initView();
        // The three requests are asynchronous and independent, so their callbacks may arrive in
        // any order.
        httpMeetingTitle();
        httpMeeting();
        httpMeetingNews();
    }

    /**
     * 会议新闻
     */
    private void httpMeetingNews() {
        // Only the first page takes a new timestamp; for example, page 1 stamps the current date
        // string, and pages 2 and 3 then send that same value.
        if (pagedex == 1)
            supplyTime = DateUtil.getDateFormatStr();
        Log.e(TAG, "httpMeetingNews: supplytime=" + supplyTime);
        // The request is tagged with this activity so OkGo can look it up by tag; the user and top
        // menu parameters are sent empty.
        OkGo.<String>get("https://app-api.garsario.com/list.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)

                .params("userid", "")
                .params("password", "")
                .params("topmenu1", "")
                .params("topmenu2", "")
                .params("bottommenu1", "APP-3")
                .params("bottommenu2", "APP-3-2")
                .params("querytime", supplyTime)
                .params("pageindex", "" + pagedex)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String json = response.body();
                        Log.e(TAG, "会议新闻: " + json);
                        final JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body());

                            // optString yields an empty string for a missing key, so a response
                            // without errCode falls into the toast branch instead of throwing.
                            if (jsonObject.optString("errCode").equals("0")) {
                                MeetingNews info = MeetingNews.fromJson(json);
                                if (info.getData().getArticleList() != null) {
                                    // Page 1 replaces the shown content, while every later page
                                    // appends to what is already in the adapter.
                                    if (pagedex == 1) {
                                        newsAdapter.clearData();
                                        List<MeetingNews.DataBean.ArticleListBean> list = new ArrayList<>();
                                        list = info.getData().getArticleList();
                                        // The first entry of the first page is dropped before
                                        // display; the isEmpty check keeps an empty page from
                                        // throwing on remove.
                                        if (!list.isEmpty()) {
                                            list.remove(0);
                                        }
                                        newsAdapter.addAllData(list);
                                    } else {
                                        newsAdapter.addAllData(info.getData().getArticleList());
                                    }
                                    // The same adapter object is re-attached after every page; it
                                    // persists across pages and refreshes.
                                    rcMeetingNews.setAdapter(newsAdapter);
                                } else {
                                    // A null article list ends paging; the toast appears only for
                                    // later pages, so an empty first load stays silent.
                                    if (pagedex > 1) {
                                        Toast.makeText(getBaseContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(getBaseContext(), jsonObject.optString("errMsg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }

    /**
     * 近期会议
     */
    private void httpMeeting() {

        // Asks for recent meetings with num 4 and isBefore 0, passing userid, which is null for a
        // guest.
        Log.e(TAG, "httpMeeting: " + userid);
        OkGo.<String>get(base_url1 + "Default/Meeting")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this)
                .params("year", "")
                .params("count", "")
                .params("record", "")
                .params("mettingTag", "")
                .params("LanguageType", "0")
                .params("num", "4")
                .params("isBefore", "0")
                .params("userid", userid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String json = response.body();
                        Log.e(TAG, "近期会议: " + json);
                        try {
                            final JSONObject jsonObject = new JSONObject(response.body());

                            // A code other than SUC000, an empty or missing data list, or a
                            // network error each show the noData view; only a non-empty result
                            // hides it.
                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {

                                Meeting info = Meeting.fromJson(json);

                                if (info.getTHJ_Data() != null && info.getTHJ_Data().size() > 0) {
                                    noData.setVisibility(View.GONE);
                                    // A new adapter is created on every successful load, so the
                                    // two listeners below are registered again each time.
                                    meetingAdapter = new MeetingAdapter(getBaseContext(), info.getTHJ_Data());
                                    rcMeeting.setAdapter(meetingAdapter);
                                    meetingAdapter.setOnItemClickListener(new MeetingAdapter.OnItemClickListener() {
                                        @Override
                                        public void onClick(int position) {
                                            // Sources 3 and 4 take the same path: WebActivity gets
                                            // the external URL, a content line built from time and
                                            // address, the title under the "time" key, and the
                                            // image, with login not required. Any other source
                                            // opens the in-app detail screen keyed by event id.
                                            if (meetingAdapter.list.get(position).getSource() == 3)//外站会议
                                            {
                                                intent = new Intent(getApplicationContext(), WebActivity.class);
                                                intent.putExtra("url", meetingAdapter.list.get(position).getAMMeetingUrl());
                                                intent.putExtra("meeting", true);
                                                intent.putExtra("content", "会议时间:" + meetingAdapter.list.get(position).getMeetingTime() + " 会议地点:" + meetingAdapter.list.get(position).getAddress());
                                                intent.putExtra("time", meetingAdapter.list.get(position).getTitle());
                                                intent.putExtra("image", meetingAdapter.list.get(position).getImgSrc());
                                                intent.putExtra("isneedlogin", false);
                                                intent.putExtra("title", "会议服务");
                                                startActivity(intent);
                                            } else if (meetingAdapter.list.get(position).getSource() == 4)//外站会议
                                            {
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
                                                // The event id is turned into a string by
                                                // concatenation, so the detail screen receives "mId"
                                                // as text.
                                                intent = new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                                                intent.putExtra("mId", "" + meetingAdapter.list.get(position).getEventId());
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    // Second click target on a meeting row, which opens the
                                    // enrollee list for that event id.
                                    meetingAdapter.setOnViewClickListener(new MeetingAdapter.OnViewClickListener() {
                                        @Override
                                        public void onClick(int position) {

                                            intent = new Intent(getApplicationContext(), EnrolleesActivity.class);
                                            intent.putExtra("mId", "" + meetingAdapter.list.get(position).getEventId());
                                            startActivity(intent);

                                        }
                                    });
                                } else {
                                    noData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                noData.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        noData.setVisibility(View.VISIBLE);
                        Log.e(TAG, "onError:" + response.message());
                    }
                });

    }

    /**
     * 品牌会议
     */
    private void httpMeetingTitle() {

        // Loads the meeting types. On a failure code the server's THJ_Msg is shown as a toast, and
        // an empty list leaves the grid unchanged.
        OkGo.<String>get(base_url1 + "Default/MeetingType")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("LanguageType", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String json = response.body();
                        Log.e(TAG, "品牌会议: " + json);
                        final JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body());

                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {


                                Topic info = Topic.fromJson(json);

                                if (info.getTHJ_Data() != null && info.getTHJ_Data().size() > 0) {
                                    // The click handler below reads the tag and name from this
                                    // same info object rather than from the adapter, so positions
                                    // must match info's data order.
                                    topicAdapter = new TopicAdapter(getBaseContext(), info.getTHJ_Data());
                                    rcMeetingTitle.setAdapter(topicAdapter);
                                    topicAdapter.setOnItemClickListener(new TopicAdapter.OnItemClickListener() {
                                        @Override
                                        public void onClick(int position) {

                                            intent = new Intent(getApplicationContext(), TopicActivity.class);
                                            intent.putExtra("mTag", info.getTHJ_Data().get(position).getMettingTag());
                                            intent.putExtra("name", info.getTHJ_Data().get(position).getMeetingName());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            } else {
                                Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "品牌会议: " + response.message());
                    }
                });
    }

    private void initView() {
        titleBarName.setText("会议服务");
        productRefresh.setRefreshListener(this);
        // All three lists have vertical scrolling turned off, so none of them scrolls on its own
        // inside the pull-to-refresh layout.
        rcMeeting.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Topics are laid out three per row.
        rcMeetingTitle.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcMeetingNews.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Created once here and kept for the activity's life; httpMeetingNews only clears or
        // appends to it.
        newsAdapter = new MeetingNewsAdapter(getBaseContext());

        newsAdapter.setOnItemClickListener(new MeetingNewsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Log.e("JIGUANG-JMLink", "ConferenceTopicActivity: 从这里唤醒的app");
                Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                intent.putExtra("cn", "会议服务");
                // The article id is read from the adapter's current list, so a position maps to
                // the entry as shown, after the first-page removal.
                intent.putExtra("article_serializable_id", newsAdapter.list.get(position).getArticleId());
                startActivity(intent);
            }
        });

        // userBaseInfo belongs to the base class; a null value here means no logged-in user.
        userBaseInfo = Global.getInstance().getUserInfo();
        if (userBaseInfo == null) {
            userid = null;
        } else {
            // Appending an empty string turns the id into a String.
            userid = userBaseInfo.getUserId() + "";
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Handles the four clickable views wired by the binding class; the back button finishes, and
     * each other view opens another screen.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.iv_meeting_zhushou,R.id.tv_meeting_befor,R.id.tv_rec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.iv_meeting_zhushou:
                intent = new Intent(getApplicationContext(), ConferenceAssistantActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_meeting_befor:
                intent = new Intent(getApplicationContext(), PreviousSessionActivity.class);
                // An empty mTag is sent here, whereas a topic grid click sends that item's tag to
                // TopicActivity.
                intent.putExtra("mTag", "");
                startActivity(intent);
                break;
            case R.id.tv_rec:
                intent = new Intent(getApplicationContext(), MoreRecentMeetingActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void refresh() {
        /**
         * 这里面写刷新数据的代码
         */
        Handler handler = new Handler();
        // The Handler posts to the looper of the calling thread; the reload runs 2000 ms after the
        // pull.
        handler.postDelayed(new Runnable() {    //2秒后执行Runnable中的run方法
            @Override
            public void run() {
                // Clearing supplyTime and resetting pagedex to 1 makes httpMeetingNews take a new
                // time and replace the news list rather than append to it.
                supplyTime = "";
                pagedex = 1;
                httpMeetingNews();
                httpMeeting();
                httpMeetingTitle();
                // finishRefresh is called right after the requests are sent, not when their
                // responses arrive.
                productRefresh.finishRefresh();
            }
        }, 2000);
    }

    @Override
    public void loadMore() {
        /**
         * 加载更多的代码写在这里
         */
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {    //2秒后执行Runnable中的run方法
            @Override
            public void run() {
                // Only the news section is paged; for example, from page 1 the first loadMore
                // requests page 2 with the same supplyTime.
                pagedex++;
                httpMeetingNews();
                // The load-more indicator stops as soon as the request is sent.
                productRefresh.finishLoadMore();
            }
        }, 2000);
    }
}
