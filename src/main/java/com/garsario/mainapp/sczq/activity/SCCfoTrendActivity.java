/*
 * Shows one price series as a line chart with a paged table of rows, fetched from the server by
 * id, SeriesNumber, page number and date range. showNews sends every request. On a page-1 success
 * it fills the summary text, replaces the table rows, rebuilds the chart from the chart list and
 * stores the series info in mInfo. Later pages only append rows. Pull-to-refresh, load-more, the
 * date picker and onResume all drive pageIndex, startdate and enddate and then call showNews
 * again. A bottom dialog shares a link built from id and mInfo through ShareSDK platforms.
 */
package com.garsario.mainapp.sczq.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.activity.CfotrendPointActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.CfoTrend;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.sczq.adapter.SCCfoTrendPointRatioAdapter;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.ThemeHelper;
import com.garsario.mainapp.tools.ThemeMode;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.garsario.mainapp.view.calendarpicker.CalendarPicker;
import com.garsario.mainapp.view.calendarpicker.OnRangeDatePickListener;
import com.garsario.mainapp.view.calendarpicker.core.ColorScheme;
import com.garsario.mainapp.view.calendarpicker.core.DateUtils;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import org.json.JSONException;
import org.json.JSONObject;

//指导价
public class SCCfoTrendActivity extends BaseActivity implements BaseRefreshListener {

    /**
     * Time of the last click that canClick accepted. It is static, so every instance of this
     * activity shares one timer.
     */
    private static long sLastClickTime;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.cfotrend_fangda)
    RelativeLayout cfotrendFangda;
    @BindView(R.id.cfotrend_mLineChartView)
    LineChartView cfotrendMLineChartView;
    @BindView(R.id.cfotrend_name)
    TextView cfotrendName;
    @BindView(R.id.cfotrend_ph)
    TextView cfotrendPh;
    @BindView(R.id.cfotrend_adress)
    TextView cfotrendAdress;
    @BindView(R.id.cfotrend_list)
    RecyclerView cfotrendList;
    @BindView(R.id.titleBarBackBtn)
    public ImageView titleBarBackBtn;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rn_chart)
    RelativeLayout rnChart;
    @BindView(R.id.cfotrend_price_type)
    TextView cfotrendPriceType;
    @BindView(R.id.cfotrend_tieme)
    TextView cfotrendTieme;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.cfotrend_averageprice)
    TextView cfotrendAverageprice;
    @BindView(R.id.cfotrend_maxprice)
    TextView cfotrendMaxprice;
    @BindView(R.id.cfotrend_minprice)
    TextView cfotrendMinprice;
    @BindView(R.id.llmap1)
    LinearLayoutCompat llmap1;
    /**
     * Filled from today's date in initView; nothing else shown here reads these three values.
     */
    private int years;
    private int month;
    private int dd;
    private String TAG = "CfoTrendActivity";
    /**
     * Series info from the latest page-1 success. It stays null until showData runs, and
     * onCalendarDateRange and the share handlers read it.
     */
    private CfoTrend.DataBean.CFOInfoBean mInfo;

    private SCCfoTrendPointRatioAdapter adapter;

    /**
     * Both come from the launching intent in initView and are sent with every request; an empty id
     * also blocks sharing in onClick.
     */
    private String id = "", SeriesNumber = "";
    /**
     * An empty startdate means no range has been set yet. showData fills both with the server's
     * range the first time, and the date picker replaces them later. The empty check in onClick
     * relies on startdate being set only in those two places.
     */
    private String startdate = "", enddate = "";
    /**
     * Raw body of the last successful response, whatever its retCode. It is handed whole to the
     * enlarged-chart page and is checked before sharing.
     */
    private String mResponse = "";
    SimpleDateFormat year = new SimpleDateFormat("yyyy");
    SimpleDateFormat months = new SimpleDateFormat("MM");
    SimpleDateFormat day = new SimpleDateFormat("dd");
    /**
     * 1-based page requested by showNews. loadMore raises it; it is lowered again when a later
     * page comes back empty or fails. refresh and a new date range reset it to 1.
     */
    private int pageIndex = 1;

    /**
     * Views are bound by ButterKnife before initView, because initView uses the bound fields
     * straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sccfotrend);
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Sets up the row list, starts the first request when the intent carries a series, and colours
     * the views for the current day or night theme.
     */
    private void initView() {
        Log.e(TAG, "initView: ");
        // The row list never scrolls vertically by itself, so vertical drags are left to its
        // parent views.
        cfotrendList.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        // Rows are added and cleared through this adapter from showNews; it is built before any
        // request so those callbacks always find it.
        adapter = new SCCfoTrendPointRatioAdapter(getApplicationContext());
        cfotrendList.setAdapter(adapter);

        // A request is sent only when the intent carries seriesNumber. With a member grade of 7 or
        // more, onResume calls showNews again while pageIndex is still 1, so the first page can be
        // asked for twice at startup.
        if (getIntent().getStringExtra("seriesNumber") != null) {
            SeriesNumber = getIntent().getStringExtra("seriesNumber");
            id = getIntent().getStringExtra("id");
            Log.e(TAG, "initView: " + id);
            showNews();
        }
        titleBarName.setText("四川协会指导价");
        // The loading panel starts hidden; showNews shows it again only to display the no-data
        // text.
        loading.setVisibility(View.GONE);
        years = Integer.parseInt(year.format(new Date()));
        month = Integer.parseInt(months.format(new Date()));
        dd = Integer.parseInt(day.format(new Date()));
        // This activity itself receives the pull-to-refresh callbacks refresh and loadMore.
        productRefresh.setRefreshListener(this);
        //选择模式，日间，夜间
        if (ThemeHelper.getInstance().getThemeMode() == ThemeMode.DAY) {
            //title栏
            setWindowStatusBarColor(this, R.color.top_bar_bg);
            // Day theme uses black text, the dark footer/header tint and the first background
            // drawable. The else branch uses the same views with white text and the second
            // drawable.
            cfotrendName.setTextColor(getResources().getColor(R.color.black));
            cfotrendPh.setTextColor(getResources().getColor(R.color.black));
            cfotrendPriceType.setTextColor(getResources().getColor(R.color.black));
            cfotrendTieme.setTextColor(getResources().getColor(R.color.black));
            tvNoData.setTextColor(getResources().getColor(R.color.black));
            //加载
            productRefresh.setmFooterView(R.color.color3F3F3F);
            productRefresh.setmHeaderViewTc(R.color.color3F3F3F);
            titleBar.setBackgroundResource(R.color.top_bar_bg);
            llmap1.setBackgroundResource(R.color.push_bg);

            liner.setBackgroundResource(R.drawable.bg_cfotrend_1);
            rlBottom.setBackgroundResource(R.drawable.bg_cfotrend_1);
            cfotrendAverageprice.setTextColor(getResources().getColor(R.color.black));
            cfotrendMaxprice.setTextColor(getResources().getColor(R.color.black));
            cfotrendMinprice.setTextColor(getResources().getColor(R.color.black));


        } else {
            // Night theme: every view set in the day branch is set here as well, so switching
            // themes leaves no view with a colour from the other branch.
            setWindowStatusBarColor(this, R.color.black);
            cfotrendName.setTextColor(getResources().getColor(R.color.white));
            cfotrendPh.setTextColor(getResources().getColor(R.color.white));
            cfotrendPriceType.setTextColor(getResources().getColor(R.color.white));
            cfotrendTieme.setTextColor(getResources().getColor(R.color.white));
            tvNoData.setTextColor(getResources().getColor(R.color.white));
            //加载
            productRefresh.setmFooterView(R.color.color8A9599);
            productRefresh.setmHeaderViewTc(R.color.color8A9599);
            titleBar.setBackgroundResource(R.color.black);
            llmap1.setBackgroundResource(R.color.color3F3F3F);
            liner.setBackgroundResource(R.drawable.bg_cfotrend_2);
            rlBottom.setBackgroundResource(R.drawable.bg_cfotrend_2);
            cfotrendAverageprice.setTextColor(getResources().getColor(R.color.white));
            cfotrendMaxprice.setTextColor(getResources().getColor(R.color.white));
            cfotrendMinprice.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 选择日期页面
     */
    public void onCalendarDateRange() {

        // Opens a range picker limited to the series' start and end dates in mInfo. On a pick it
        // stores the new range, resets to page 1 and reloads. mInfo must already be set, which
        // onClick ensures by requiring a non-empty startdate.
        final CalendarPicker picker = new CalendarPicker(this);
        //日历可选范围：数据的开始日期到结束日期
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = DateUtils.calendar(date);

        calendar.add(Calendar.MONTH, -12);//12个月之前
        // The set call replaces year, month and day, so the lower limit becomes the series' start
        // date and keeps the current time of day. The month helper's value is lowered by 1 because
        // Calendar months start at 0.
        calendar.set(DateUtil.getStringcfoDatayear(mInfo.getStartDate()),DateUtil.getStringcfoDatamoth(mInfo.getStartDate())-1,DateUtil.getStringcfoDataday(mInfo.getStartDate()));
        Date backDate = calendar.getTime();

        Calendar calendar2 = DateUtils.calendar(date);//DateUtils是类 返回Calendar对象
        calendar2.setTime(date);
        calendar2.add(Calendar.MONTH, 12);//12个月之后
        Log.e(TAG, "onCalendarDateRange: "+DateUtil.getStringcfoDatamoth(mInfo.getEndDate()) );
        // Same for the upper limit: it becomes the series' end date, with the helper's month again
        // lowered by 1.
        calendar2.set(DateUtil.getStringcfoDatayear(mInfo.getEndDate()),DateUtil.getStringcfoDatamoth(mInfo.getEndDate())-1,DateUtil.getStringcfoDataday(mInfo.getEndDate()));
        Date nextDate = calendar2.getTime();
        // The picker can only offer days between these two limits.
        picker.setRangeDate(backDate, nextDate);

        // The second daySelectBackgroundColor call overrides the first, so the top_bar_bg colour
        // is the one applied.
        ColorScheme scheme = new ColorScheme();
        scheme.daySelectBackgroundColor(getResources().getColor(R.color.top_bar_bg11));
        scheme.daySelectBackgroundColor(getResources().getColor(R.color.top_bar_bg));
        scheme.dayStressTextColor(getResources().getColor(R.color.black));

        picker.setColorScheme(scheme);


        picker.setIntervalNotes("开始", "结束");

        // Zero for both means nothing has been picked yet, so the picker starts with the full
        // series range from mInfo. After a pick, the stored values persist and are preselected the
        // next time.
        if (startTimeInMillis == 0 && endTimeInMillis == 0) {
            startTimeInMillis = DateUtil.getStringToDate(mInfo.getStartDate(), "yyyy-MM-dd");
            endTimeInMillis = DateUtil.getStringToDate(mInfo.getEndDate(), "yyyy-MM-dd");
        }
        // singleTimeInMillis is declared with these two but is not used by the picker.
        picker.setSelectedDate(startTimeInMillis, endTimeInMillis);//设置已选

        picker.setOnRangeDatePickListener(new OnRangeDatePickListener() {
            @Override
            public void onRangeDatePicked(Date startDate, Date endDate) {
                Log.e(TAG, "onRangeDatePicked: startDate=" + startDate.getTime() + ",endDate=" + endDate.getTime());
                // The picked range is kept in milliseconds so the picker can show it again next
                // time.
                startTimeInMillis = startDate.getTime();
                endTimeInMillis = endDate.getTime();

                // The request sends the range as yyyy-MM-dd text; the label under the chart shows
                // the same range through getStringcfoData.
                startdate = DateUtil.getDateToString(startTimeInMillis, "yyyy-MM-dd");
                enddate = DateUtil.getDateToString(endTimeInMillis, "yyyy-MM-dd");
                cfotrendTieme.setText(DateUtil.getStringcfoData(startdate) + "\t" + "-" + "\t" + DateUtil.getStringcfoData(enddate));
                Log.e(TAG, "onRangeDatePicked: startdate=" + startdate + ",enddate=" + enddate);
                // A new range starts again from page 1, so the page-1 branch of showNews clears
                // the old rows and rebuilds the chart.
                pageIndex = 1;
                showNews();
            }
        });
        picker.show();
    }


    /**
     * Selected range in epoch milliseconds for the picker. Both stay 0 until the picker is first
     * opened.
     */
    private long startTimeInMillis, endTimeInMillis, singleTimeInMillis;

    /**
     * Runs on every return to the screen, so the grade check and a possible reload repeat each
     * time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkUserInfo();
    }

    /**
     * Reads the user from Global. With no user nothing happens. A grade below 7 hides the chart
     * container and calls upCfotrendLv. Otherwise the container is shown and data is reloaded, but
     * only while still on page 1, so rows loaded by load-more survive a return to the screen.
     */
    private void checkUserInfo() {
        userBaseInfo = Global.getInstance().getUserInfo();
        if (userBaseInfo != null) {
            //会员等级低于7时不显示图表
            if (userBaseInfo.getMemberGrade() < 7) {
                liner.setVisibility(View.GONE);
                //提示升级会员
                upCfotrendLv(this);
            } else {
                if (pageIndex == 1) {
                    liner.setVisibility(View.VISIBLE);
                    showNews();
                }
            }
        }

    }


    /**
     * Builds the chart from mPointValues, mMarginValues and mAxisXValues, which getAxisXLables and
     * getAxisPoints must fill first. getPointData keeps that order.
     */
    private void initLineChart() {
        // The visible series: cubic curve, 1px stroke and no point markers, with a label only for
        // the touched point, shown to one decimal place.
        Line line = new Line(mPointValues);
        if (ThemeHelper.getInstance().getThemeMode() == ThemeMode.DAY) {
            line.setColor(Color.BLUE);
        } else {
            line.setColor(Color.WHITE);
        }

        // The list gets two lines: the visible series first, then the margin line.
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(true);
        //线条粗度
        line.setStrokeWidth(1);
        //标签
        line.setHasLabels(true);
        //选择样式
        line.setHasLabelsOnlyForSelected(true);
        //保留1位小数
        line.setFormatter(new SimpleLineChartValueFormatter(1));

        line.setHasLines(true);
        line.setHasPoints(false);

        lines.add(line);
        // The margin line draws neither segments nor points, but its two values at x = 0 still
        // count when the chart works out its vertical range.
        Line marginLine = new Line(mMarginValues);
        marginLine.setHasLines(false);
        marginLine.setHasPoints(false);
        lines.add(marginLine);
        LineChartData data = new LineChartData();
        data.setLines(lines);

        // Value labels get no background box.
        data.setValueLabelBackgroundColor(0);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelBackgroundAuto(true);
        //X轴，Y轴
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);
        axisX.setTextSize(10);
        // Each X label is limited to 7 characters and drawn tilted.
        axisX.setMaxLabelChars(7);
        axisX.setValues(mAxisXValues);
        data.setAxisXBottom(axisX);
        axisX.setHasLines(true);
        Axis axisY = new Axis();
        axisY.setName("");
        axisY.setHasLines(true);
        axisY.setTextSize(11);
        data.setAxisYLeft(axisY);
        if (ThemeHelper.getInstance().getThemeMode() == ThemeMode.DAY) {
            data.setValueLabelsTextColor(R.color.top_bar_bg);
            axisX.setTextColor(Color.BLACK);
            axisY.setTextColor(Color.BLACK);
        } else {
            data.setValueLabelsTextColor(R.color.white);
            axisX.setTextColor(Color.WHITE);
            axisY.setTextColor(Color.WHITE);
        }

        // Zoom and touch are enabled so the value listener below can receive taps and the user can
        // zoom.
        cfotrendMLineChartView.setZoomEnabled(true);
        cfotrendMLineChartView.setInteractive(true);
        // Tapping a point shows its y value in a toast. The padding points cannot be picked.
        cfotrendMLineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, int i1, PointValue pointValue) {
                SCCfoTrendActivity.this.showToast("" + pointValue.getY());
            }

            @Override
            public void onValueDeselected() {

            }
        });

        // Zoom works only along the X axis, up to 25 times, so the user can spread out dense date
        // ranges without stretching the prices.
        cfotrendMLineChartView.setZoomType(ZoomType.HORIZONTAL);

        cfotrendMLineChartView.setMaxZoom((float) 25);
        // The chart is shown only once it has data; the page-1 no-data path hides its parent
        // container rnChart.
        cfotrendMLineChartView.setLineChartData(data);
        cfotrendMLineChartView.setVisibility(View.VISIBLE);

        // Starts from the full data range and pins the left edge at x = 0, the first point.
        Viewport mViewport = new Viewport(cfotrendMLineChartView.getMaximumViewport());
        mViewport.left = 0;
        cfotrendMLineChartView.setCurrentViewport(mViewport);

    }

    /**
     * Sends one GET with id, pageIndex, SeriesNumber and the date range, plus the stored token and
     * user agent. The result is handled in the callbacks below. Every reload in this class goes
     * through here, and the callbacks read pageIndex when the response arrives, not when it was
     * sent.
     */
    private void showNews() {
        Log.e(TAG, "showNews: SeriesNumber=" + SeriesNumber);
        // Tagging the request with the activity lets OkGo group it with this screen's other
        // requests.
        OkGo.<String>get("https://app-api.vendor.example/ListCfoPrcieBySpec.ashx")                   //请求方式和请求url
                .tag(this)
                .params("id", id)
                .params("pageIndex", pageIndex)
                .params("SeriesNumber", SeriesNumber)
                .params("startDate", startdate)
                .params("endDate", enddate)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    // Any success response first resets the visibility state to chart shown and
                    // empty views hidden. retCode then decides the rest: "0" shows data, "96004"
                    // and "3" go to the re-login path, and any other code shows errMsg.
                    @Override
                    public void onSuccess(Response<String> response) {
                        //移除动画，视图，网络请求成功
                        String SystemTime = response.body();
                        Log.e(TAG, "获取CFO价格数据: " + SystemTime);
                        // mResponse is stored before retCode is checked, so an error body also
                        // counts as loaded for the enlarge and share checks.
                        mResponse = SystemTime;
                        loading.setVisibility(View.GONE);
                        llNodata.setVisibility(View.GONE);
                        rnChart.setVisibility(View.VISIBLE);
                        try {
                            JSONObject jsonObject = new JSONObject(SystemTime);
                            // optString returns an empty string when retCode is missing, so such a
                            // body falls to the final else and shows errMsg.
                            if (jsonObject.optString("retCode").equals("0")) {
                                // CfoTrend.fromJson parses the body again into typed beans; the
                                // JSONObject above is used only to read retCode and errMsg.
                                CfoTrend cfoTrend = CfoTrend.fromJson(SystemTime);
                                // Max, min and average prices are refreshed on every page, not
                                // only on page 1.
                                showPrice(cfoTrend.getData().getCFOInfo());
                                // Page 1 replaces everything: table rows, chart points and series
                                // info.
                                if (pageIndex == 1) {
                                    adapter.clear();
                                    pointInfoList.clear();
                                    // An empty first page swaps the chart area for the no-data
                                    // panel, but the code below still runs, so the chart and
                                    // series info are rebuilt from whatever chart list came back.
                                    if (cfoTrend.getData().getCFOList().size() < 1) {
                                        loading.setVisibility(View.VISIBLE);
                                        tvLoading.setText("暂无数据");
                                        llNodata.setVisibility(View.VISIBLE);
                                        rnChart.setVisibility(View.GONE);
                                    }
                                    adapter.addAll(cfoTrend.getData().getCFOList());
                                    // pointInfoList now refers to the parsed bean's own list, and
                                    // reverseList flips it in place. The chart's x order is
                                    // therefore the reverse of the server's order.
                                    pointInfoList = cfoTrend.getData().getChartDataList();
                                    pointInfoList = reverseList(pointInfoList);
                                    // Fills the axis labels and points and draws the chart. Every
                                    // chart value must parse as a float, because getAxisPoints
                                    // uses Float.parseFloat and this block catches only
                                    // JSONException.
                                    getPointData();
                                    // showData sets mInfo after the chart is built. It also sets
                                    // the first date range, which is what allows the date picker
                                    // to open.
                                    showData(cfoTrend.getData().getCFOInfo());

                                } else {
                                    // Later pages only append table rows; the chart keeps its
                                    // page-1 data.
                                    Log.e(TAG, "onSuccess:111 ");
                                    // An empty later page means the end is reached. pageIndex is
                                    // rolled back so the next load-more asks for the same page
                                    // number again.
                                    if (cfoTrend.getData().getCFOList().size() < 1) {
                                        Log.e(TAG, "onSuccess:222 ");
                                        showToast("暂无更多数据");
                                        if (pageIndex == 1) {
                                            adapter.clear();
                                            pointInfoList.clear();
                                            if (cfoTrend.getData().getCFOList().size() < 1) {
                                                loading.setVisibility(View.VISIBLE);
                                                tvLoading.setText("暂无数据");
                                                llNodata.setVisibility(View.VISIBLE);
                                                rnChart.setVisibility(View.GONE);
                                            }
                                        }
                                        pageIndex--;
                                    } else {
                                        Log.e(TAG, "onSuccess:》》》》 ");
                                        Log.e(TAG, "onSuccess:》》》》 " + cfoTrend.getData().getCFOList().size());
                                        // A non-empty later page is appended under the existing
                                        // rows.
                                        adapter.addAll(cfoTrend.getData().getCFOList());
                                        Log.e(TAG, "onSuccess: " + adapter.list.size());

                                    }
                                }
                            } else if (jsonObject.optString("retCode").equals("96004")) {

                                // Both access-denied codes go to the re-login path, which calls
                                // showNews again if login succeeds.
                                checkUserInfo("文章内容仅提供给钻石会员浏览,请先登录或免费注册成为会员");
                            } else if (jsonObject.optString("retCode").equals("3")) {

                                checkUserInfo("文章内容仅提供给钻石会员浏览,请先登录或免费注册成为会员");
                            } else {
                                // Any other retCode only shows the server's errMsg; the views stay
                                // as reset above.
                                showToast(jsonObject.optString("errMsg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only logged, after the views were
                            // already reset to the chart state.
                            e.printStackTrace();
                        }
                    }

                    // The same three views are reset first, as in onSuccess, and the page-1 branch
                    // then replaces them with the no-data panel.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loading.setVisibility(View.GONE);
                        llNodata.setVisibility(View.GONE);
                        rnChart.setVisibility(View.VISIBLE);
                        // On a failed first page, the rows are emptied and the no-data state is
                        // shown. On later pages, the rows already loaded stay and pageIndex is
                        // rolled back, so the next loadMore asks for the same page again.
                        if (pageIndex == 1) {
                            adapter.clear();
                            loading.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.VISIBLE);
                            rnChart.setVisibility(View.GONE);
                            tvLoading.setText("暂无数据");
                        } else {
                            pageIndex--;
                        }
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }

    /**
     * Writes the summary max, min and average prices from the series info as given by the server.
     */
    private void showPrice(CfoTrend.DataBean.CFOInfoBean data) {
        cfotrendMaxprice.setText(data.getPriceMax());
        cfotrendMinprice.setText(data.getPriceMin());
        cfotrendAverageprice.setText(data.getPriceAvg());


    }

    /**
     * Tries to renew the session. With a stored refresh token it calls LoginManager and reloads on
     * success. Failure code 110 retries with the stored username and password, 111 and 999 show
     * the error text, and any other code falls back to login. With no refresh token it goes
     * straight to login. The message argument is not used.
     */
    private void checkUserInfo(String message) {
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(1, new HttpCallback1<String>() {

                // The retry uses the same pageIndex and date range that were in place before the
                // denied response.
                @Override
                public void onSuccess(String result) {
                    //重新加载数据
                    showNews();
                }

                @Override
                public void onFailure(int retCode, String errMsg, String message, String errorCode) {
                    if (retCode == 110) {
                        verificationLogin(KVUtils.get().getString("username"),
                                KVUtils.get().getString("password"), message, errorCode, SCCfoTrendActivity.this);
                    } else if (retCode == 111) {
                        showToast(errMsg);
                    } else if (retCode == 999) {
                        showToast(errMsg);
                    } else {
                        login(SCCfoTrendActivity.this);
                    }
                }
            });
        } else {
            // An empty or missing refresh token skips renewal entirely.
            login(this);
        }
    }

    /**
     * Keeps the series info for the picker and the share texts and fills the header labels. The
     * first call also sets the date range and its label.
     */
    private void showData(CfoTrend.DataBean.CFOInfoBean data) {
        mInfo = data;
        // cfotrendName and cfotrendPh both show the spec value.
        cfotrendName.setText(data.getSpec());
        cfotrendPh.setText(data.getSpec());
        cfotrendAdress.setText(data.getRemark());
        cfotrendPriceType.setText(data.getUnits());

        // The range is taken from the server only while none has been set, so a range the user
        // picked survives later page-1 reloads such as pull-to-refresh.
        if (TextUtils.isEmpty(startdate)) {
            startdate = data.getStartDate();
            enddate = data.getEndDate();
            cfotrendTieme.setText(DateUtil.getStringcfoData(data.getStartDate()) + "\t" + "-" + "\t" + DateUtil.getStringcfoData(data.getEndDate()));
        }
    }

    /**
     * Order matters: labels and points must be rebuilt before initLineChart reads them.
     */
    private void getPointData() {
        getAxisXLables();//获取x轴的标注
        getAxisPoints();//获取坐标点
        initLineChart();
    }


    /**
     * Points of the visible series; x is the index in pointInfoList.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    /**
     * Two invisible points that only widen the Y range; empty when there are no chart values.
     */
    private List<PointValue> mMarginValues = new ArrayList<PointValue>();
    /**
     * X axis labels; only the chosen indexes get an entry, so the other points have no label.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
    /**
     * Chart data in display order, already reversed; replaced with the parsed list on each page-1
     * success.
     */
    private List<CfoTrend.DataBean.ChartDataListBean> pointInfoList = new ArrayList<>();

    /**
     * With 4 points or fewer, every point gets a date label. With more, index 0 is labelled and
     * then every step-th index, where step is (size - 1) / 4 in integer division. Each match
     * raises the multiplier a so the next target is step * a. For 9 points, step is 2 and the
     * labels fall on 0, 2, 4, 6 and 8; for 11 points, on 0, 2, 4, 6, 8 and 10; for 6 points, step
     * is 1 and every index is labelled.
     */
    private void getAxisXLables() {
        mAxisXValues.clear();
        int a = 1;
        for (int i = 0; i < pointInfoList.size(); i++) {
            AxisValue axisValue = new AxisValue(i);
            if (pointInfoList.size() > 4) {
                if (i == 0) {
                    axisValue.setLabel(DateUtil.getStringcfoData1(pointInfoList.get(i).getValue()));
                    mAxisXValues.add(axisValue);
                } else {
                    // Math.round gets an int here, because the division is done in integers first,
                    // so the step never rounds up: 10 points give (9 / 4) = 2.
                    if (i == (Math.round((pointInfoList.size() - 1) / 4)) * a) {
                        a = a + 1;
                        axisValue.setLabel(DateUtil.getStringcfoData1(pointInfoList.get(i).getValue()));
                        mAxisXValues.add(axisValue);
                    }
                }

            } else {
                // With few points, each one is labelled.
                axisValue.setLabel(DateUtil.getStringcfoData1(pointInfoList.get(i).getValue()));
                mAxisXValues.add(axisValue);
            }
        }
    }

    /**
     * 获取坐标点，并按最小值和最大值加入两个撑开Y轴范围的点
     */
    private void getAxisPoints() {
        // Rebuilds the series from pointInfoList. When there is at least one point, two extra
        // points are placed at x = 0 ahead of the real ones, one below the minimum and one above
        // the maximum, so the Y range gets some margin. They are kept in a separate, undrawn line.
        // With an empty list, no points are added at all.
        mPointValues.clear();
        // Reset together with mPointValues so a reload never keeps margin points from an older
        // range.
        mMarginValues.clear();
        // ends tracks the maximum and startes the minimum; both start at the first value so
        // negative or large data works too.
        float ends = 0f, startes = 0f;

        if (pointInfoList.size() > 0) {
            ends = Float.parseFloat(pointInfoList.get(0).getData());
            startes = Float.parseFloat(pointInfoList.get(0).getData());
            for (int i = 0; i < pointInfoList.size(); i++) {
                if (Float.parseFloat(pointInfoList.get(i).getData()) > ends) {
                    ends = Float.parseFloat(pointInfoList.get(i).getData());
                }
                if (Float.parseFloat(pointInfoList.get(i).getData()) < startes) {
                    startes = Float.parseFloat(pointInfoList.get(i).getData());
                }
            }
            Log.e(TAG, "getAxisPoints: " + ends);
            Log.e(TAG, "getAxisPoints: " + startes);
            // The lower margin size depends on the rounded minimum. For example, a minimum of
            // 2345.6 rounds to 2346, which is under 10000, so the point is at 2245.6. A minimum of
            // 3.2 rounds to 3, under 5, so the point sits at 0.
            if (Math.round(startes) < 5) {
                mMarginValues.add(new PointValue(0, 0));
            } else if (Math.round(startes) < 10) {
                mMarginValues.add(new PointValue(0, startes - 3));
            } else if (Math.round(startes) < 100) {
                mMarginValues.add(new PointValue(0, startes - 5));
            } else if (Math.round(startes) < 1000) {
                mMarginValues.add(new PointValue(0, startes - 50));
            } else if (Math.round(startes) < 10000) {
                mMarginValues.add(new PointValue(0, startes - 100));
            } else {
                mMarginValues.add(new PointValue(0, startes - 500));
            }


            // The upper margin works the same way on the rounded maximum. For example, a maximum
            // of 2400.2 rounds to 2400, under 10000, so the point is at 2500.2. A maximum of 4.4
            // rounds to 4, under 5, so the point is at 5.4.
            if (Math.round(ends) < 5) {
                mMarginValues.add(new PointValue(0, ends + 1));
            } else if (Math.round(ends) < 10) {
                mMarginValues.add(new PointValue(0, ends + 5));
            } else if (Math.round(ends) < 100) {
                mMarginValues.add(new PointValue(0, ends + 10));
            } else if (Math.round(ends) < 1000) {
                mMarginValues.add(new PointValue(0, ends + 50));
            } else if (Math.round(ends) < 10000) {
                mMarginValues.add(new PointValue(0, ends + 100));
            } else {
                mMarginValues.add(new PointValue(0, ends + 500));
            }

        }
        // Each value becomes a point at x = its index, matching the AxisValue indexes from
        // getAxisXLables.
        for (int i = 0; i < pointInfoList.size(); i++) {
            PointValue pointValue = new PointValue(i, Float.parseFloat(pointInfoList.get(i).getData()));
            mPointValues.add(pointValue);
        }

    }

    /**
     * Reverses the given list in place and returns the same object, so the caller's list is
     * changed as well.
     */
    public List<CfoTrend.DataBean.ChartDataListBean> reverseList(List<CfoTrend.DataBean.ChartDataListBean> list) {
        Collections.reverse(list);
        return list;
    }

    /**
     * 点击
     */
    @OnClick({R.id.cfotrend_fangda, R.id.cfotrend_tieme, R.id.titleBarBackBtn, R.id.shareBtn})
    public void onClick(View view) {
        // Handles the enlarge area, the date label, the back button and the share button, all
        // bound through ButterKnife's @OnClick.
        switch (view.getId()) {
            // The enlarged chart page gets the raw response and the title; it opens only after a
            // response was stored and mInfo is set.
            case R.id.cfotrend_fangda:
                //放大显示图形页面
                if (!TextUtils.isEmpty(mResponse)) {
                    if (null != mInfo) {
                        Intent intent1 = new Intent(getApplicationContext(), CfotrendPointActivity.class);
                        intent1.putExtra("response", mResponse);
                        intent1.putExtra("name", "四川协会指导价");
                        startActivity(intent1);
                    }
                }
                break;
            //日期选择
            case R.id.cfotrend_tieme:
                // startdate is non-empty only once showData has run, which also sets mInfo, so
                // onCalendarDateRange can read mInfo's dates.
                if (!TextUtils.isEmpty(startdate)) {
                    onCalendarDateRange();
                } else {
                    showToast("请数据加载完成后再试...");
                }
                break;
            case R.id.titleBarBackBtn:
                finish();
                break;
            //分享
            case R.id.shareBtn:
                // Sharing needs an id for the link and a stored response; the handlers also read
                // mInfo.getSpec().
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(mResponse)) {
                    showToast("请等待数据加载完成后再试！");
                } else {
                    showShareBottomDialog();
                }
                break;
        }
    }

    /**
     * Pull-to-refresh: after a 1 s delay it goes back to page 1 and reloads.
     */
    @Override
    public void refresh() {
        // The Handler is created on the UI thread, so the delayed Runnable also runs there and can
        // touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                showNews();
                // The refresh indicator is closed as soon as the request is sent; the response may
                // still arrive later.
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    /**
     * Load-more: after a 1 s delay it asks for the next page. showNews lowers pageIndex again if
     * that page is empty or fails.
     */
    @Override
    public void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageIndex is raised before the request, so onSuccess and onError see the new
                // page number.
                pageIndex++;
                showNews();
                // The indicator is closed right after the request is sent, not when rows arrive.
                productRefresh.finishLoadMore();

            }
        }, 1000);
    }

    /**
     * 分享
     */
    private void showShareBottomDialog() {
        // Builds a full-width bottom dialog with one button per share target. Each button builds
        // its own ShareParams from mInfo and id, then shares through the matching ShareSDK
        // platform. The dialog closes on cancel or when a share completes; an error or a cancel
        // inside the platform only logs and leaves the dialog open.
        Log.e(TAG, "showBottomDialog: ");
        // A new dialog is built on each call; the click listeners below capture this instance to
        // dismiss it.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.pop_cfotrendshare, null);
        dialog.setContentView(view);
        final TextView wx = (TextView) view.findViewById(R.id.tv_wx);
        final TextView pyq = (TextView) view.findViewById(R.id.tv_pyq);
        final TextView sc = (TextView) view.findViewById(R.id.tv_sc);
        final TextView qq = (TextView) view.findViewById(R.id.tv_qq);
        final TextView kj = (TextView) view.findViewById(R.id.tv_kj);
        final TextView wb = (TextView) view.findViewById(R.id.tv_wb);
        final TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        LinearLayout lln = (LinearLayout) view.findViewById(R.id.lln);
        //修改颜色
        if (ThemeHelper.getInstance().getThemeMode() == ThemeMode.DAY) {
            //日
            wx.setTextColor(getResources().getColor(R.color.skin_textcolor));
            pyq.setTextColor(getResources().getColor(R.color.skin_textcolor));
            sc.setTextColor(getResources().getColor(R.color.skin_textcolor));
            qq.setTextColor(getResources().getColor(R.color.skin_textcolor));
            kj.setTextColor(getResources().getColor(R.color.skin_textcolor));
            wb.setTextColor(getResources().getColor(R.color.skin_textcolor));
            cancel.setTextColor(getResources().getColor(R.color.skin_textcolor));
            lln.setBackgroundResource(R.drawable.share_pop_cfotrend);
        } else {
            //夜
            wx.setTextColor(getResources().getColor(R.color.color8A9599));
            pyq.setTextColor(getResources().getColor(R.color.color8A9599));
            sc.setTextColor(getResources().getColor(R.color.color8A9599));
            qq.setTextColor(getResources().getColor(R.color.color8A9599));
            kj.setTextColor(getResources().getColor(R.color.color8A9599));
            wb.setTextColor(getResources().getColor(R.color.color8A9599));
            cancel.setTextColor(getResources().getColor(R.color.color8A9599));
            lln.setBackgroundResource(R.drawable.share_pop_cfotrend1);
        }

        // Gravity, animation and MATCH_PARENT width are set on the dialog's window, so it slides
        // up from the bottom and spans the screen.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);  // 添加动画
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); // 宽度占满，高度自适应
        dialog.show();
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        // Cancel only dismisses; no platform is contacted.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消分享
                dialog.dismiss();
            }
        });
        // The first button builds web-page share parameters (title, text, image URL, link) and
        // shares through the Wechat platform.
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title contains mInfo.getSpec() and the link contains id; both were checked
                // or set before the dialog could open.
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle("四川协会指导价-" + mInfo.getSpec() + "价格-示例资讯");//标题
                shareParams.setText("专业、权威的价格指导");
                shareParams.setImageUrl("https://static.vendor.example/images/ic_launcher.png");//网络图片
                shareParams.setUrl("https://m.vendor.example/CfoChart_" + id + ".aspx");//地址
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                Log.d("ShareSDK", shareParams.toMap().toString());

                // The listener is set on the platform object before share(), so completion, error
                // and cancel reports reach it.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(new PlatformActionListener() {

                    @Override
                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                        Log.d("ShareSDK", "onError ---->  分享失败" + arg2.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + arg2.getMessage());
                    }

                    @Override
                    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                        // dismiss is posted through runOnUiThread so it runs on the UI thread
                        // whatever thread the callback comes from.
                        SCCfoTrendActivity.this.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        //弹出窗隐藏
                                        dialog.dismiss();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onCancel(Platform arg0, int arg1) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                // Only completion closes the dialog; onError and onCancel leave it open so another
                // target can be tried.
                wechat.share(shareParams);

            }
        });
        // Same parameters as the first button, sent through WechatMoments.
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle("四川协会指导价-" + mInfo.getSpec() + "价格-示例资讯");//标题
                shareParams.setText("专业、权威的价格指导");
                shareParams.setImageUrl("https://static.vendor.example/images/ic_launcher.png");//网络图片
                shareParams.setUrl("https://m.vendor.example/CfoChart_" + id + ".aspx");//地址
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                Log.d("ShareSDK", shareParams.toMap().toString());

                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoments.setPlatformActionListener(new PlatformActionListener() {

                    @Override
                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                        Log.d("ShareSDK", "onError ---->  分享失败" + arg2.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + arg2.getMessage());
                    }

                    @Override
                    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                        SCCfoTrendActivity.this.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        //弹出窗隐藏
                                        dialog.dismiss();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onCancel(Platform arg0, int arg1) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                wechatMoments.share(shareParams);


            }
        });
        // Same parameters again, sent through WechatFavorite.
        sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle("四川协会指导价-" + mInfo.getSpec() + "价格-示例资讯");//标题
                shareParams.setText("专业、权威的价格指导");
                shareParams.setImageUrl("https://static.vendor.example/images/ic_launcher.png");//网络图片
                shareParams.setUrl("https://m.vendor.example/CfoChart_" + id + ".aspx");//地址
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                Log.d("ShareSDK", shareParams.toMap().toString());

                Platform wechatFavorite = ShareSDK.getPlatform(WechatFavorite.NAME);
                wechatFavorite.setPlatformActionListener(new PlatformActionListener() {

                    @Override
                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                        Log.d("ShareSDK", "onError ---->  分享失败" + arg2.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + arg2.getMessage());
                    }

                    @Override
                    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                        SCCfoTrendActivity.this.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        //弹出窗隐藏
                                        dialog.dismiss();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onCancel(Platform arg0, int arg1) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                wechatFavorite.share(shareParams);


            }
        });
        // QQ share: same title, text and image, but the link goes in setTitleUrl and no share type
        // is set.
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle("四川协会指导价-" + mInfo.getSpec() + "价格-示例资讯");//标题
                shareParams.setText("专业、权威的价格指导");
                shareParams.setImageUrl("https://static.vendor.example/images/ic_launcher.png");//网络图片
                // For this platform, the page link goes in the title URL instead of setUrl.
                shareParams.setTitleUrl("https://m.vendor.example/CfoChart_" + id + ".aspx");//地址
                Log.d("ShareSDK", shareParams.toMap().toString());

                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                        Log.d("ShareSDK", "onError ---->  分享失败" + arg2.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + arg2.getMessage());
                    }

                    @Override
                    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                        SCCfoTrendActivity.this.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        //弹出窗隐藏
                                        dialog.dismiss();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onCancel(Platform arg0, int arg1) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                qq.share(shareParams);

            }
        });
        // QZone share: same text and image, plus a site name from resources, with the link set as
        // both site URL and title URL. The title here has no dash after the fixed prefix.
        kj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle("四川协会指导价" + mInfo.getSpec() + "价格-示例资讯");//标题
                shareParams.setText("专业、权威的价格指导");//文本描述
                // The site name comes from a string resource, not from the series data.
                shareParams.setSite(SCCfoTrendActivity.this.getString(R.string.china_ferroalloy_on_line));
                shareParams.setImageUrl("https://static.vendor.example/images/ic_launcher.png");//网络图片
                // The same link goes in both siteUrl and titleUrl.
                shareParams.setSiteUrl("https://m.vendor.example/CfoChart_" + id + ".aspx");//*必填参数*/
                shareParams.setTitleUrl("https://m.vendor.example/CfoChart_" + id + ".aspx");//*必填参数*/
                Log.d("ShareSDK", shareParams.toMap().toString());

                Platform qZone = ShareSDK.getPlatform(QZone.NAME);
                qZone.setPlatformActionListener(new PlatformActionListener() {

                    @Override
                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                        Log.d("ShareSDK", "onError ---->  分享失败" + arg2.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + arg2.getMessage());
                    }

                    @Override
                    public void onComplete(Platform arg0, int arg1,
                                           HashMap<String, Object> arg2) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                        SCCfoTrendActivity.this.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        //弹出窗隐藏
                                        dialog.dismiss();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onCancel(Platform arg0, int arg1) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                qZone.share(shareParams);


            }
        });
        // SinaWeibo share: no separate title, image or link fields are set; everything goes into
        // one text.
        wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                // The text joins the title, the fixed slogan and the link with line breaks.
                shareParams.setText("四川协会指导价-" + mInfo.getSpec() + "价格-示例资讯\n专业、权威的价格指导\n" + "https://m.vendor.example/CfoChart_" + id + ".aspx");
                Log.d("ShareSDK", shareParams.toMap().toString());

                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.setPlatformActionListener(new PlatformActionListener() {

                    @Override
                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                        Log.d("ShareSDK", "onError ---->  分享失败" + arg2.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + arg2.getMessage());
                    }

                    @Override
                    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                        SCCfoTrendActivity.this.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        //弹出窗隐藏
                                        dialog.dismiss();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onCancel(Platform arg0, int arg1) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                weibo.share(shareParams);


            }
        });
    }

    /**
     * Click throttle: returns true and records the time only when at least 1000 ms have passed
     * since the last accepted click. A rejected click does not reset the timer. For example, with
     * an accepted click at t, a click at t + 500 is refused and one at t + 1200 is accepted. The
     * very first call always passes because the stored time starts at 0.
     */
    public static boolean canClick() {
        long currentTime = System.currentTimeMillis();
        //两次点击间隔小于1秒时不响应
        if (currentTime - sLastClickTime < 1000) {
            // Nothing is stored here, so the 1 s window is always measured from the last accepted
            // click.
            return false;
        }
        // Only accepted clicks move the window forward.
        sLastClickTime = currentTime;
        return true;
    }

}
