/*
 * Shows a paged list of guide-price entries for the product code passed in the intent's
 * "prductCode" extra, loaded from the SC_HOME_CFO endpoint. The shared pageindex and startDate
 * fields drive every request. Pull-to-refresh and a confirmed start date reset pageindex to 1 and
 * reload, load-more increments it, and an empty or failed later page steps it back. Page 1 results
 * replace the adapter's contents while later pages append. The no-data view is shown only when
 * page 1 comes back empty, with a non-zero retCode, or fails, and tapping a row opens the trend
 * screen for that entry.
 */
package com.garsario.mainapp.sczq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.sczq.adapter.SCCFOListAdapter;
import com.garsario.mainapp.sczq.bean.SCHomeCfoBean;
import com.github.lany192.kv.KVUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SCCFOListActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener {

   private  String  TAG="SCCFOListActivity";
   /**
    * Product code from the intent, left as the empty string when the extra is absent; it is
    * forwarded unchanged as "seriesNumber" when a row is opened.
    */
   private  String  prductCode="";
    private ImageView titleBarBackBtn;
    private TextView titleBarName;

    private TextView  tv_startdate,tv_enddate;
    private RecyclerView rc_sccfo;
    private SCCFOListAdapter adapter;
    private PullToRefreshLayout sc_refresh;
    private RelativeLayout rn_dateselect,no_data;
    /**
     * 1-based page number sent as "pageindex"; refresh, load-more, date selection and the response
     * handlers all share it, and the handlers roll it back when a later page has nothing.
     */
    private  int  pageindex=1;
    /**
     * Sent as "startDate"; empty until a date is confirmed in showDate, after which it holds the
     * picker's year, month and day strings joined by hyphens.
     */
    private  String  startDate="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_cfolist);
        initView();
        httpCFOList();
    }

    private void initView() {
        // Reading the extra only when it is non-null keeps prductCode from becoming null, so it
        // stays the empty string when the extra is missing.
        if (getIntent().getStringExtra("prductCode")!=null){
            prductCode=   getIntent().getStringExtra("prductCode");
        }
        titleBarBackBtn = (ImageView) findViewById(R.id.titleBarBackBtn);
        titleBarName = (TextView) findViewById(R.id.titleBarName);
        tv_startdate = (TextView) findViewById(R.id.tv_startdate);
        tv_enddate = (TextView) findViewById(R.id.tv_enddate);


        rc_sccfo = (RecyclerView) findViewById(R.id.rc_sccfo);
        sc_refresh= (PullToRefreshLayout) findViewById(R.id.sc_refresh);
        rn_dateselect= (RelativeLayout) findViewById(R.id.rn_dateselect);

        titleBarBackBtn.setOnClickListener(this);
        rn_dateselect.setOnClickListener(this);
        no_data= (RelativeLayout) findViewById(R.id.no_data);
         // Rows are laid out by a LinearLayoutManager whose canScrollVertically always returns
         // false, so the list never scrolls vertically by itself.
         rc_sccfo.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止
                return false;
            }

        });
        adapter = new SCCFOListAdapter(getApplicationContext());
        adapter.setOnItemClickListener(new SCCFOListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent =new Intent(getApplicationContext(), SCCfoTrendActivity.class);
                intent.putExtra("seriesNumber", prductCode);
                // The id is read from the adapter's list at the clicked position and turned into a
                // string by concatenating it to an empty string, so the trend screen receives both
                // extras as strings.
                intent.putExtra("id","" + adapter.list.get(position).getId());
                startActivity(intent);
            }
        });
        rc_sccfo.setAdapter(adapter);
        // Registers this activity so that refresh and loadMore below receive the pull-down and
        // pull-up gestures.
        sc_refresh.setRefreshListener(this);
        titleBarName.setText("四川协会指导价");
    }
    /**
     * Requests page pageindex with empty "page" and "endDate" and the picked "startDate". The token stored under
     * "user_token" goes through toUtf8 before "Bearer " is put in front of it.
     */
    private  void  httpCFOList(){
        // Tags the request with this activity and sends the stored token as a Bearer Authorization
        // header; the response arrives asynchronously in the StringCallback below.
        OkGo.<String>get(FeolApiConstant.SC_HOME_CFO)//
                .tag(this)//
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer "+toUtf8(KVUtils.get().getString("user_token")))
                .params("page", "")
                .params("startDate", startDate)
                .params("endDate", "")
                .params("pageindex", pageindex)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        // Hides the empty view before parsing, so it stays hidden if parsing fails
                        // and only the branches below can show it again.
                        no_data.setVisibility(View.GONE);
                        try {
                            JSONObject jso = new JSONObject(response.body());
                            // optString returns an empty string when retCode is absent, so a
                            // missing code is handled like a failure rather than throwing.
                            if (jso.optString("retCode").equals("0")) {
                                SCHomeCfoBean bean  = SCHomeCfoBean.fromJson(res);
                                // A null or empty cfoPriceList counts as no data. Only page 1
                                // clears the adapter first, so later pages append to what is
                                // already shown.
                                if (bean.getCfoPriceList()!=null&&bean.getCfoPriceList().size()>0){
                                    if (pageindex==1){
                                        adapter.clear();
                                    }
                                    adapter.addAll(bean.getCfoPriceList());
                                }else {
                                    if (pageindex==1){
                                        adapter.clear();
                                        no_data.setVisibility(View.VISIBLE);
                                    }else {
                                        // Stepping back keeps pageindex at the last page that had
                                        // rows. For example, if page 3 comes back empty, pageindex
                                        // returns to 2 and the next load-more asks for page 3
                                        // again.
                                        pageindex--;
                                        showToast("暂无更多数据！");
                                    }

                                }



                            } else {
                                // Same page handling as an empty list, followed by a second toast
                                // carrying the server's errorMsg.
                                if (pageindex==1){
                                    adapter.clear();
                                    no_data.setVisibility(View.VISIBLE);
                                }else {
                                    pageindex--;
                                    showToast("暂无更多数据！");
                                }
                                showToast(jso.optString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);


                        // Network or server errors are treated like an empty page: page 1 clears
                        // and shows the empty view, while a later page is rolled back.
                        if (pageindex==1){
                            adapter.clear();
                            no_data.setVisibility(View.VISIBLE);
                        }else {
                            pageindex--;
                            showToast("暂无更多数据！");
                        }
                    }
                });
    }
    @Override
    public void onClick(View v) {
        // Only the date row and the back button register this listener in initView, so these are
        // the only ids handled.
        switch (v.getId()) {

            case R.id.rn_dateselect:
                showDate();
                break;

            case R.id.titleBarBackBtn:
                finish();
                break;

        }
    }
    /**
     * 选择日期：年月日
     */
    private void   showDate() {
        // Start-date picker. Confirming a date stores it, resets pageindex to 1 and fetches
        // page 1 again.
        DatePicker picker = new DatePicker(this);
        picker.setTopHeight(50);
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择开始时间");
        picker.setTitleTextSize(15);
        picker.setCancelTextSize(15);
        picker.setSubmitTextColor(0xff0093dc);
        picker.setSubmitTextSize(15);
        picker.setSelectedTextColor(0xff0093dc);
        picker.setWheelModeEnable(false);//是否视图样式
        LineConfig config = new LineConfig();
        config.setColor(0xff93969b);//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setBackgroundColor(getResources().getColor(R.color.white));
        picker.setCanLoop(true);    //是否循环滚动
        // Called after the earlier false, so wheel mode is the setting in effect when the picker
        // is shown.
        picker.setWheelModeEnable(true);//是否采用滚轮模式
        picker.setTopPadding(15);
        picker.setWeightEnable(true);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Replaces any earlier start date; the reload below picks it up because
                // httpCFOList reads the field at request time.
                startDate = year + "-" + month + "-" + day;
                pageindex=1;
                httpCFOList();
            }
        });
        // While the wheels turn, the title shows the current selection in year-month-day form.
        // Each callback takes its own wheel's new value from the argument and reads the other two
        // values from the picker.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-"
                        + day);
            }
        });
        picker.show();
    }

    /**
     * 选择日期：年月日
     */
    public void onYearMonthDayPicker() {
        // Same setup as showDate, except the title asks for the end date. Confirming only
        // resets pageindex.
        DatePicker picker = new DatePicker(this);
        picker.setTopHeight(50);
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择结束时间");
        picker.setTitleTextSize(15);
        picker.setCancelTextSize(15);
        picker.setSubmitTextColor(0xff0093dc);
        picker.setSubmitTextSize(15);
        picker.setSelectedTextColor(0xff0093dc);
        picker.setWheelModeEnable(false);//是否视图样式
        LineConfig config = new LineConfig();
        config.setColor(0xff93969b);//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);

        picker.setBackgroundColor(getResources().getColor(R.color.white));
        picker.setCanLoop(true);    //是否循环滚动
        picker.setWheelModeEnable(true);//是否采用滚轮模式
        picker.setTopPadding(15);
        picker.setWeightEnable(true);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                pageindex=1;
            }
        });

        // Keeps the title in step with the wheels, the same way as in showDate.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-"
                        + picker.getSelectedDay());


            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-"
                        + day);

            }
        });
        picker.show();
    }
    /**
     * Runs after a one-second delay on a Handler bound to the calling thread's looper.
     * finishRefresh is called right after the request is sent, not when its response arrives.
     */
    @Override
    public void refresh() {
        //下拉刷新操作 重第一页开始，并清空原来数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageindex=1;
                httpCFOList();
                sc_refresh.finishRefresh();

            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        // Waits one second, then asks for the next page; if that page has no rows or fails, the
        // response handler decrements pageindex again. finishLoadMore likewise runs as soon as the
        // request is issued.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageindex++;
                httpCFOList();
                sc_refresh.finishLoadMore();

            }
        }, 1000);


    }
}
