/*
 * Lists the meetings the signed-in member attended before. initView sets up the list and fetches
 * the history with the member id, but only if getUserId_2 returns non-null. A retCode of "0" with
 * a non-empty list fills the RecyclerView, and every other outcome shows the no-data view. Tapping
 * an item opens ConferenceDetailActivity only when that meeting's assistant is enabled. Pull to
 * refresh re-runs the same request after a delay, while load more only shows a message.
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
import com.garsario.mainapp.adapter.MeetingHistoryAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.MeetingHistory;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.rc_attending)
    RecyclerView rcAttending;

    /**
     * Reused across item taps; a new Intent is assigned before each start.
     */
    private Intent intent;
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.rn_layout)
    RelativeLayout rnLayout;
    /**
     * Replaced by a new adapter on every successful load, so a refresh rebuilds the list rather
     * than updating it.
     */
    private MeetingHistoryAdapter adapter;
    private String TAG = "HistoryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);

        ButterKnife.bind(this);

        initView();
    }

    private void http() {

        OkGo.<String>get("http://meeting.example/MeetingApi.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("memberid", getUserId_2() + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e(TAG, "onSuccess: " + s);
                        JSONObject jsonObject = null;

                        try {
                            jsonObject = new JSONObject(response.body());
                            // retCode is compared as the string "0"; any other value, including a
                            // missing key, shows the no-data view.
                            if (jsonObject.optString("retCode").equals("0")) {
                                MeetingHistory historyJson = MeetingHistory.fromJson(s);
                                if (historyJson.getHistoryAttendeeMeetingList().size() > 0) {
                                    // noData is hidden only here; a later empty or failed load
                                    // shows it again, while the old adapter stays set.
                                    noData.setVisibility(View.GONE);
                                    adapter = new MeetingHistoryAdapter(getBaseContext(),
                                            historyJson.getHistoryAttendeeMeetingList());
                                    rcAttending.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new MeetingHistoryAdapter.OnItemClickListener() {
                                        @Override
                                        public void onClick(int position) {
                                            // The click looks the meeting up in the historyJson
                                            // from this response, so positions match the list the
                                            // adapter was built with.
                                            if (historyJson.getHistoryAttendeeMeetingList().get(position).getExtraInfo().isAssistantEnable()) {
                                                intent = new Intent(getApplicationContext(), ConferenceDetailActivity.class);
                                                // The meeting id is passed as a string extra under
                                                // "id", whatever its numeric type.
                                                intent.putExtra("id", "" + historyJson.getHistoryAttendeeMeetingList().get(position).getMeetingId());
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
                            // Invalid JSON is only printed, and noData keeps its current
                            // visibility.
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request shows the no-data view and logs the message.
                        noData.setVisibility(View.VISIBLE);
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }

    private void initView() {
        titleBarName.setText("历史参会");
        productRefresh.setRefreshListener(this);
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll its items itself.
        rcAttending.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Without a user id no request runs and the screen keeps its initial state.
        if (getUserId_2() != null) {
            http();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * tv_right is bound to this handler, but the switch has no case for it, so tapping it does
     * nothing.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    @Override
    public void refresh() {
        // After a 2000 ms delay the request is started and the refresh indicator closes at once,
        // without waiting for the response; the response arrives later and replaces the list.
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
        // Load more fetches nothing: after the same 2000 ms delay it only shows a message and
        // closes the load-more indicator.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                productRefresh.finishLoadMore();
            }
        }, 2000);
    }
}
