/*
 * Shows a paged list of past meetings fetched from the Default/Meeting endpoint, with a year
 * filter picked from a popup and pull-to-refresh and load-more paging. iniView builds the year
 * choices, sets up the adapter and its click routing, then calls http for the first page. Each
 * reload path (refresh, loadMore and a popup year choice) first sets the shared count and year
 * fields and then calls http. The success callback of http replaces the adapter's items when count
 * is 1 or lower, and appends them otherwise. The noData overlay is toggled by that callback and by
 * onError.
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

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 往期会议
 */
public class PreviousSessionActivity extends BaseActivity implements BaseRefreshListener{

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rc_late_meeting)
    RecyclerView rcLateMeeting;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Reused for each item click; it holds only the most recently built intent.
     */
    private Intent intent;
    private String TAG ="PreviousSessionActivity";
    private PreivoussessionAdapter adapter;
    /**
     * Stays null when Global has no user info, and is sent as the userid parameter either way.
     */
    private String userid=null;
    /**
     * Filled from the "mTag" intent extra when present and sent as the mettingTag parameter;
     * otherwise it stays empty.
     */
    private String mTag="";
    /**
     * An empty string means the "全部" choice; otherwise it holds the picked year as text.
     */
    private String year="";
    private PopwindAdapter popwindAdapter;
    /**
     * Page size sent with every request.
     */
    private int record=20;
    /**
     * One-based page number. It is reset to 1 by refresh and year picks, raised by loadMore, and
     * lowered again when a later page comes back empty.
     */
    private int count=1;
    private ArrayList<String> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previousession);
        ButterKnife.bind(this);
        iniView();
    }

    private void iniView(){
        titleBarName.setText("往期会议");
        userBaseInfo = Global.getInstance().getUserInfo();
        if (userBaseInfo == null) {
            userid=null;//未登录
        } else {
            userid=userBaseInfo.getUserId() + "";
        }
        productRefresh.setRefreshListener(this);
        Calendar mCalendar= Calendar.getInstance();
        int mYear = mCalendar.get(Calendar.YEAR);  //获取当前的年份
        tvTime.setText("全部");
        list = new ArrayList<>();
        list.add("全部");
        // Builds the popup choices as "全部" followed by each year from the current one down,
        // stopping at the last year greater than 2017.
        for (int i = mYear; i >2017 ; i--) {
            list.add(i+"");
        }

        // The list never scrolls by itself, because canScrollVertically always returns false.
        rcLateMeeting.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (getIntent().getStringExtra("mTag")!=null){
            mTag=getIntent().getStringExtra("mTag");
        }
        adapter = new PreivoussessionAdapter(getBaseContext());
        adapter.setOnItemClickListener(new PreivoussessionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int potion) {
                // The click is only acted on when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()){
                    // Sources 3 and 4 both open WebActivity with the same extras: the meeting URL,
                    // a text built from time and address, title, image, and login not required.
                    if (adapter.list.get(potion).getSource()==3){
                        intent = new Intent(getApplicationContext(), WebActivity.class);
                        intent.putExtra("url",adapter.list.get(potion).getAMMeetingUrl());
                        intent.putExtra("meeting",true);
                        intent.putExtra("content","会议时间:"+adapter.list.get(potion).getMeetingTime()+" "+"会议地点:"+adapter.list.get(potion).getAddress());
                        intent.putExtra("time",adapter.list.get(potion).getTitle());
                        intent.putExtra("image",adapter.list.get(potion).getImgSrc());
                        intent.putExtra("isneedlogin",false);
                        intent.putExtra("title","会后详情");
                        startActivity(intent);
                    }else if (adapter.list.get(potion).getSource()==4){
                        intent = new Intent(getApplicationContext(), WebActivity.class);
                        intent.putExtra("url",adapter.list.get(potion).getAMMeetingUrl());
                        intent.putExtra("meeting",true);
                        intent.putExtra("content","会议时间:"+adapter.list.get(potion).getMeetingTime()+" "+"会议地点:"+adapter.list.get(potion).getAddress());
                        intent.putExtra("time",adapter.list.get(potion).getTitle());
                        intent.putExtra("image",adapter.list.get(potion).getImgSrc());
                        intent.putExtra("isneedlogin",false);
                        intent.putExtra("title","会后详情");
                        startActivity(intent);
                    }else {
                        intent = new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                        intent.putExtra("mId", adapter.list.get(potion).getEventId() + "");
                        startActivity(intent);
                    }

                }
            }
        });
        rcLateMeeting.setAdapter(adapter);
        http();
        Log.e(TAG, "iniView: >>>"+mTag );
    }
    /**
     * Sends the current year, record, count, mTag and userid as query parameters. Because the
     * callback reads count when the answer arrives, changing count before that changes whether
     * results are replaced or appended.
     */
    private void http(){
        Log.e(TAG, "http: "+year );
        OkGo.<String>get(base_url1 + "Default/Meeting")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("year",year)
                .params("record",record)
                .params("mettingTag",mTag)
                .params("count",count)
                .params("LanguageType","0")
                .params("num","")
                .params("isBefore","1")
                .params("userid",userid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG, "onSuccess: "+data );
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body());
                            // Items are only read when THJ_Code equals "SUC000"; any other code
                            // just shows the noData overlay and leaves the list as it was.
                            if (jsonObject.optString("THJ_Code").equals("SUC000")){
                                Meeting meeting =Meeting.fromJson(data);
                                // The first page replaces the whole list. If there is no data, the
                                // list is cleared and the empty overlay is shown.
                                if (count<=1) {
                                    if (meeting.getTHJ_Data() != null) {
                                        noData.setVisibility(View.GONE);
                                        adapter.clear();
                                        adapter.addAll(meeting.getTHJ_Data());
                                    } else {//数据为空
                                        noData.setVisibility(View.VISIBLE);
                                        adapter.clear();
                                    }
                                }else {
                                    if (meeting.getTHJ_Data() != null) {//加载更多
                                        noData.setVisibility(View.GONE);
                                        adapter.addAll(meeting.getTHJ_Data());
                                    }else {
                                        // An empty later page undoes the loadMore increment. For
                                        // example, if count went from 3 to 4 and page 4 had no
                                        // data, count returns to 3, so the next loadMore asks for
                                        // page 4 again.
                                        count--;
                                        Toast.makeText(getBaseContext(),"暂无更多数据",Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }else {
                                //服务器错误
                                noData.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only logged, and neither the list
                            // nor the overlay changes.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Shows the empty overlay over whatever items are already loaded, without
                        // clearing them.
                        noData.setVisibility(View.VISIBLE);
                        Log.e(TAG, "onError: "+response.message());
                    }
                });
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.tv_time:
                showPopupWindow(tvTime);
                break;
        }
    }

    @Override
    public void refresh() {
        // After a 2-second delay it resets to page 1 and reloads. The refresh indicator is closed
        // as soon as the request is sent, not when the answer arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                count=1;
                http();
                productRefresh.finishRefresh();
            }
        }, 2000);
    }

    @Override
    public void loadMore() {
        // After a 2-second delay it asks for the next page. The load-more indicator is closed
        // right after sending, before results are appended.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                count++;
                http();
                productRefresh.finishLoadMore();
            }
        }, 2000);
    }

    public void showPopupWindow(View view) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.previous_popwind, null);
        RecyclerView timeRecycler=popupView.findViewById(R.id.rc_time);
        // The popup is 300 pixels wide and focusable, and it is rebuilt with a fresh adapter on
        // each tap of tvTime.
        final PopupWindow popupWindow = new PopupWindow(popupView, 300,  ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        timeRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        if (list != null) {
            popwindAdapter = new PopwindAdapter(getApplicationContext(),list);
            timeRecycler.setAdapter(popwindAdapter);
            popwindAdapter.setOnItemClickListener(new PopwindAdapter.OnItemClickListener() {
                @Override
                public void onClick(int potion) {
                    // Picking "全部" clears the year filter. Any other entry filters by that year,
                    // and the listing restarts at page 1.
                    if (list.get(potion).equals("全部")){
                        year="";
                    }else {
                        year=""+list.get(potion);
                    }
                    count=1;
                    http();
                    tvTime.setText(""+list.get(potion));
                    popupWindow.dismiss();

                }
            });
        }
        // The popup is given a background drawable before it is shown below the anchor view.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);
    }
}
