/*
 * Loads and lists the meetings the signed-in member is attending right now. onCreate binds views
 * and calls initView, which sets up the title, the pull-to-refresh listener and a list that does
 * not scroll itself, then calls http when getUserId_2 returns non-null. http makes a GET request
 * with the member id. On retCode "0" with a non-empty list, it installs a fresh NowMeetingAdapter
 * whose item clicks open ConferenceDetailActivity; other codes, an empty list or a request error
 * show the no-data layout. Pull-to-refresh reruns http after two seconds, while load-more only
 * shows a toast.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.NowMeetingAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.MeetingHistory;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendingActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.rc_attending)
    RecyclerView rcAttending;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    /**
     * Replaced by a new instance on every successful load; onDestroy detaches whichever one is
     * current.
     */
    private NowMeetingAdapter adapter;
    /**
     * Reused for each detail launch; it holds no state between clicks.
     */
    private Intent intent;
    private String TAG = "AttendingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attending);
        // Must run before initView, because the bound fields are null until ButterKnife assigns
        // them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 网络请求 参加会议历史
     */
    private void http() {
        // tag(this) groups the request under this activity. The member id is turned into a string
        // by concatenation, so it is sent as a text parameter.
        OkGo.<String>get("http://meeting.alloynews.example/MeetingApi.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("memberid", getUserId_2() + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        // The body is parsed twice: once as a plain JSONObject to read retCode,
                        // then in full by MeetingHistory.fromJson.
                        final String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String retCode = jsonObject.optString("retCode");
                            // optString returns an empty string when retCode is absent, so a reply
                            // without it falls through to the no-data branch, like any code other
                            // than "0".
                            if (retCode.equals("0")) {
                                final MeetingHistory info = MeetingHistory.fromJson(body);
                                if (info.getCurrentAttendeeMeetingList().size() > 0) {
                                    noData.setVisibility(View.GONE);
                                    // The click listener below captures this response's info, so
                                    // index i always refers to the list the adapter was built
                                    // from.
                                    adapter = new NowMeetingAdapter(getBaseContext(), info.getCurrentAttendeeMeetingList());
                                    rcAttending.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new NowMeetingAdapter.OnItemClickListener() {
                                        @Override
                                        public void onClick(int i) {
                                            // Only meetings whose extra info enables the assistant
                                            // open details, passing the meeting id as the string
                                            // extra "id"; any other meeting shows the "assistant
                                            // not yet open" toast.
                                            if (info.getCurrentAttendeeMeetingList().get(i).getExtraInfo().isAssistantEnable()) {
                                                //详情
                                                intent = new Intent(getApplicationContext(), ConferenceDetailActivity.class);
                                                intent.putExtra("id", info.getCurrentAttendeeMeetingList().get(i).getMeetingId() + "");
                                                startActivity(intent);
                                            } else {
                                                showToast("该会议助手暂未开放！");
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
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request shows the no-data layout but does not remove an adapter
                        // set by an earlier successful load.
                        noData.setVisibility(View.VISIBLE);
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Recycling the rows stops their countdown timers.
        rcAttending.setAdapter(null);
        super.onDestroy();
    }

    private void initView() {
        titleBarName.setText("正在参加");
        productRefresh.setRefreshListener(this);
        // With vertical scrolling turned off, the list never consumes vertical drags itself.
        rcAttending.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止列表自身竖直滚动
                return false;
            }
        });
        // Without a user id no request is made, so the list stays empty until a refresh.
        if (getUserId_2() != null) {
            http();
        }
    }


    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.titleBarBackBtn})
    public void onViewClicked(View view) {
        // Only the title-bar back button is routed here; it finishes the activity.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    @Override
    public void refresh() {
        // After 2000 ms the request is started and the spinner closed at once, so the spinner does
        // not wait for the reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                http();
                productRefresh.finishRefresh();
            }
        }, 2000);
    }

    @Override
    public void loadMore() {
        // No paging exists: after 2000 ms the user is told there is no more data and the load-more
        // indicator is closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                productRefresh.finishLoadMore();
            }
        }, 2000);
    }
}
