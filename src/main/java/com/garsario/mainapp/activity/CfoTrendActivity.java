/*
 * Shows one price series as a line chart, summary prices and a paged list, and lets the user pick
 * a date range and share a link to the series. The series key and id arrive as intent extras, and
 * showNews sends them with pageIndex and the chosen dates to the price endpoint; its success
 * callback fills the adapter, the summary labels and pointInfoList. Page 1 rebuilds the chart
 * through getPointData, which fills mAxisXValues, mPaddingValues and mPointValues before
 * initLineChart reads them, while later pages only append list rows. Pull-to-refresh resets
 * pageIndex to 1, load-more increments it, and picking a new range resets it and reloads. Response
 * codes 96004 and 3 lead to a re-login and retry, and onResume hides the summary block and calls
 * upCfotrendLv when the member grade is below 7.
 */
package com.garsario.mainapp.activity;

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
import com.garsario.mainapp.adapter.CfoTrendPointRatioAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.CfoTrend;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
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

/**
 * Activity that hosts the trend screen and also acts as the pull-to-refresh listener, so refresh
 * and loadMore below are driven by productRefresh.
 */
public class CfoTrendActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.titleBarBackBtn)
    public ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.cfotrend_name)
    TextView cfotrendName;
    @BindView(R.id.cfotrend_ph)
    TextView cfotrendPh;
    @BindView(R.id.cfotrend_adress)
    TextView cfotrendAdress;
    @BindView(R.id.cfotrend_price_type)
    TextView cfotrendPriceType;
    @BindView(R.id.cfotrend_tieme)
    TextView cfotrendTieme;
    @BindView(R.id.cfotrend_mLineChartView)
    LineChartView cfotrendMLineChartView;
    @BindView(R.id.cfotrend_averageprice)
    TextView cfotrendAverageprice;
    @BindView(R.id.cfotrend_maxprice)
    TextView cfotrendMaxprice;
    @BindView(R.id.cfotrend_minprice)
    TextView cfotrendMinprice;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.cfotrend_list)
    RecyclerView cfotrendList;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.cfotrend_fangda)
    RelativeLayout cfotrendFangda;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rn_chart)
    RelativeLayout rnChart;
    @BindView(R.id.llmap1)
    LinearLayoutCompat llmap1;
    /**
     * Static, so it is shared by every instance through canClick; it holds the time of the last
     * accepted click and is 0 until the first one.
     */
    private static long sLastClickTime;
    private String TAG = "CfoTrendActivity";
    /**
     * Series id from the intent, sent as the id parameter and placed in every share link; sharing
     * is refused while it is empty.
     */
    private String id = "";
    /**
     * Read from the intent extra of the same name; whether that extra is present decides whether
     * initView sends a request at all.
     */
    private String seriesNumber = "";
    /**
     * Range sent as startDate and endDate in yyyy-MM-dd. It is empty on the first request, then
     * showData copies the server's dates in and a picked range overwrites them. The date-label
     * click treats an empty startdate as data not yet loaded.
     */
    private String startdate = "";
    private String enddate = "";
    //日期选择范围
    private long startTimeInMillis;
    /**
     * Picker selection in epoch milliseconds. Both being 0 means no range has been picked yet, and
     * onCalendarDateRange then preselects the full range from mInfo.
     */
    private long endTimeInMillis;

    private int years;
    private int month;
    private int dd;
    /**
     * Raw body of the last successful response; passed whole to CfotrendPointActivity, and it must
     * be non-empty before that screen opens or sharing starts.
     */
    private String mResponse = "";
    /**
     * Set only by showData, so it stays null until a page-1 response with retCode 0 has been
     * handled; the picker, the enlarge click and every share target dereference it.
     */
    private CfoTrend.DataBean.CFOInfoBean mInfo;



    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
    SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    /**
     * 1-based page number sent to the server. Value 1 means a full rebuild of list and chart, and
     * larger values only append rows. It is changed by refresh, loadMore, a newly picked range and
     * the empty-page rollback in showNews.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfotrend);
        // Runs after setContentView so the bound fields resolve before initView touches them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Backs the list; page 1 clears and refills it, later pages append through addAll.
     */
    private CfoTrendPointRatioAdapter adapter;

    private void initView() {
        Log.e(TAG, "initView: ");

        // Vertical scrolling is switched off in the layout manager, so the RecyclerView itself
        // never scrolls.
        cfotrendList.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        adapter = new CfoTrendPointRatioAdapter(getApplicationContext());

        cfotrendList.setAdapter(adapter);

        // Without a seriesNumber extra no request is made here, and id keeps its empty default,
        // which also blocks sharing.
        if (getIntent().getStringExtra("seriesNumber") != null) {
            seriesNumber = getIntent().getStringExtra("seriesNumber");
            id = getIntent().getStringExtra("id");
            Log.e(TAG, "initView: " + id);
            showNews();
        }
        titleBarName.setText("CFO价格");
        loading.setVisibility(View.GONE);
        // Current year, month (1 to 12) and day of month, parsed from the zero-padded strings of
        // the formats above; for example "03" gives 3.
        years = Integer.parseInt(yearFormat.format(new Date()));
        month = Integer.parseInt(monthFormat.format(new Date()));
        dd = Integer.parseInt(dayFormat.format(new Date()));

        productRefresh.setRefreshListener(this);


        // The day and night themes differ only in colours and backgrounds, so any text or
        // background added to the layout needs a setting in both branches.
        if (ThemeHelper.getInstance().getThemeMode() == ThemeMode.DAY) {
            setWindowStatusBarColor(this, R.color.top_bar_bg);
            cfotrendName.setTextColor(getResources().getColor(R.color.black));
            cfotrendPh.setTextColor(getResources().getColor(R.color.black));
            cfotrendPriceType.setTextColor(getResources().getColor(R.color.black));
            cfotrendTieme.setTextColor(getResources().getColor(R.color.black));
            tvNoData.setTextColor(getResources().getColor(R.color.black));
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
            setWindowStatusBarColor(this, R.color.black);
            cfotrendName.setTextColor(getResources().getColor(R.color.white));
            cfotrendPh.setTextColor(getResources().getColor(R.color.white));
            cfotrendPriceType.setTextColor(getResources().getColor(R.color.white));
            cfotrendTieme.setTextColor(getResources().getColor(R.color.white));
            tvNoData.setTextColor(getResources().getColor(R.color.white));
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
     * Opens the range picker bounded by the series' own start and end dates. It needs mInfo to be
     * set; the date-label click calls it only once startdate is non-empty, which happens together
     * with mInfo in showData.
     */
    public void onCalendarDateRange() {

        CalendarPicker picker = new CalendarPicker(this);
        Date now = new Date(System.currentTimeMillis());

        //可选范围的开始日期
        Calendar moveCalendar = DateUtils.calendar(now);
        // The 12-month shift is overwritten by the set call below, which replaces year, month and
        // day; only the time of day taken from now remains.
        moveCalendar.add(Calendar.MONTH, -12);
        // Calendar months are zero-based, so the parsed month is reduced by 1; a start date in May
        // (5) becomes field value 4.
        moveCalendar.set(DateUtil.getStringcfoDatayear(mInfo.getStartDate()), DateUtil.getStringcfoDatamoth(mInfo.getStartDate()) - 1, DateUtil.getStringcfoDataday(mInfo.getStartDate()));

        Date time = moveCalendar.getTime();

        //可选范围的结束日期
        Calendar lastCalendar = DateUtils.calendar(now);
        lastCalendar.setTime(now);
        lastCalendar.add(Calendar.MONTH, +12);
        Log.e(TAG, "onCalendarDateRange: " + DateUtil.getStringcfoDatamoth(mInfo.getEndDate()));

        // Same zero-based month adjustment for the upper bound, taken from mInfo's end date.
        lastCalendar.set(DateUtil.getStringcfoDatayear(mInfo.getEndDate()), DateUtil.getStringcfoDatamoth(mInfo.getEndDate()) - 1, DateUtil.getStringcfoDataday(mInfo.getEndDate()));

        Date date1 = lastCalendar.getTime();


        picker.setRangeDate(time, date1);

        ColorScheme colorScheme = new ColorScheme();
        colorScheme.daySelectBackgroundColor(getResources().getColor(R.color.top_bar_bg11));
        //间隔选中背景色
        colorScheme.daySelectBackgroundColor(getResources().getColor(R.color.top_bar_bg));
        colorScheme.dayStressTextColor(getResources().getColor(R.color.black));
        picker.setColorScheme(colorScheme);
        picker.setIntervalNotes("开始", "结束");
        // Happens only on the first opening; after a pick, the previous selection is shown again.
        if (startTimeInMillis == 0 && endTimeInMillis == 0) {
            // The server dates are parsed as yyyy-MM-dd, the same format in which picker results
            // are written back to startdate and enddate.
            startTimeInMillis = DateUtil.getStringToDate(mInfo.getStartDate(), "yyyy-MM-dd");
            endTimeInMillis = DateUtil.getStringToDate(mInfo.getEndDate(), "yyyy-MM-dd");
        }

        picker.setSelectedDate(startTimeInMillis, endTimeInMillis);
        // On a pick, both the millisecond and the yyyy-MM-dd forms are stored and the label is
        // updated. The data then reloads from page 1 with the new range, so list and chart are
        // rebuilt rather than appended.
        picker.setOnRangeDatePickListener(new OnRangeDatePickListener() {
            @Override
            public void onRangeDatePicked(Date startDate, Date endDate) {
                Log.e(TAG, "onRangeDatePicked: startDate=" + startDate.getTime() + ",endDate=" + endDate.getTime());
                startTimeInMillis = startDate.getTime();
                endTimeInMillis = endDate.getTime();
                startdate = DateUtil.getDateToString(startTimeInMillis, "yyyy-MM-dd");
                enddate = DateUtil.getDateToString(endTimeInMillis, "yyyy-MM-dd");
                cfotrendTieme.setText(DateUtil.getStringcfoData(startdate) + "\t-\t" + DateUtil.getStringcfoData(enddate));
                Log.e(TAG, "onRangeDatePicked: startdate=" + startdate + ",enddate=" + enddate);
                //按新的日期范围重新加载数据
                pageIndex = 1;
                showNews();


            }
        });
        picker.show();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so the membership check repeats
        // each time.
        checkUserInfo();

    }

    /**
     * Gates the screen on the cached member grade. Below 7 the summary block is hidden and
     * upCfotrendLv is called; at 7 or above the block is shown and page 1 reloads. When pageIndex
     * is above 1 nothing reloads, so returning to the screen keeps the pages already appended.
     * Null user info does nothing.
     */
    private void checkUserInfo() {
        userBaseInfo = Global.getInstance().getUserInfo();

        if (userBaseInfo != null) {

            if (userBaseInfo.getMemberGrade() < 7) {
                liner.setVisibility(View.GONE);
                upCfotrendLv(CfoTrendActivity.this);

            } else {
                if (pageIndex == 1) {
                    liner.setVisibility(View.VISIBLE);
                    showNews();
                }
            }
        }
    }

    /**
     * Builds the chart from mPointValues, mPaddingValues and mAxisXValues, so getAxisXLables and
     * getAxisPoints must run first. It draws two lines: the visible series, and a transparent line
     * holding only the two padding points, so the y range covers them.
     */
    private void initLineChart() {


        Line line = new Line(mPointValues);
        if (ThemeHelper.getInstance().getThemeMode() == ThemeMode.DAY) {
            line.setColor(Color.BLUE);  //折线的颜色
        } else {
            line.setColor(Color.WHITE);  //折线的颜色
        }

        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(true);  //曲线是否平滑，即是曲线还是折线
        line.setStrokeWidth(1);  //线条的粗细
        line.setHasLabels(true);  //曲线的数据坐标是否加上备注 true显示 false 不显示
        line.setHasLabelsOnlyForSelected(true); //点击数据坐标提示数据 true显示 false 不显示
        // Labels show one decimal digit; for example 1234.56 appears as 1234.6.
        line.setFormatter(new SimpleLineChartValueFormatter(1));

        line.setHasLines(true);  //在两点之间是否连线
        line.setHasPoints(false);  //是否用原点显示 true显示 false 不显示
        lines.add(line);
        // Neither lines nor points are drawn for this line, but its values still count when the
        // chart computes its viewport, which widens the y axis.
        Line paddingLine = new Line(mPaddingValues);
        paddingLine.setColor(Color.TRANSPARENT);
        paddingLine.setHasLines(false);
        paddingLine.setHasPoints(false);
        lines.add(paddingLine);

        LineChartData data = new LineChartData();
        data.setLines(lines);

        //设置点浮框
        data.setValueLabelBackgroundColor(0);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelBackgroundAuto(true);
        //设置坐标轴
        Axis axisX = new Axis();  //X轴
        axisX.setHasTiltedLabels(true);
        axisX.setTextSize(10);//设置字体大小
        axisX.setMaxLabelChars(7); //X轴标签最多字符数
        // Only indices present in mAxisXValues get a label, and with more than 4 points that is a
        // subset.
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部


        axisX.setHasLines(true); //x 轴分割线


        Axis axisY = new Axis();  //Y轴
        axisY.setName("");//y轴标注
        axisY.setHasLines(true); //y 轴分割线
        axisY.setTextSize(11);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边

        if (ThemeHelper.getInstance().getThemeMode() == ThemeMode.DAY) {
            data.setValueLabelsTextColor(R.color.top_bar_bg);
            axisX.setTextColor(Color.BLACK);
            axisY.setTextColor(Color.BLACK);
        } else {
            data.setValueLabelsTextColor(R.color.white);
            axisX.setTextColor(Color.WHITE);
            axisY.setTextColor(Color.WHITE);
        }
        //设置行为属性，支持缩放、滑动以及平移
        cfotrendMLineChartView.setZoomEnabled(true); //是否支持通过放大或缩小
        cfotrendMLineChartView.setInteractive(true);
        cfotrendMLineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {

            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {

                // Toasts the Y value of the tapped point as plain float text.
                showToast(value.getY() + "");

            }

            @Override
            public void onValueDeselected() {

            }
        });
        // Zoom acts only along X, up to 25 times, so the price range stays fixed while the dates
        // stretch.
        cfotrendMLineChartView.setZoomType(ZoomType.HORIZONTAL);
        cfotrendMLineChartView.setMaxZoom(25f);//最大缩放比例
        cfotrendMLineChartView.setLineChartData(data);
        cfotrendMLineChartView.setVisibility(View.VISIBLE);
        //滑动界面
        Viewport v = new Viewport(cfotrendMLineChartView.getMaximumViewport());

        v.left = 0f;

        //滑动界面，折线图不会居中显示
        cfotrendMLineChartView.setCurrentViewport(v);


    }

    /**
     * Requests one page for the current series and range. Every parameter is read from fields at
     * call time, so callers set pageIndex and the dates first. The callback chooses between
     * rebuild, append and rollback by the value pageIndex has when the response arrives, not when
     * the request was sent.
     */
    private void showNews() {
        Log.e(TAG, "showNews: seriesNumber=" + seriesNumber);


        // tag(this) labels the request with this activity so OkGo can cancel it by tag. The bearer
        // token is read from the key-value store on every call, so a token renewed in
        // checkUserInfo(String) is used by the retry.
        OkGo.<String>get("https://app-api.pricesite.example/ListCfoPrcieBySpec.ashx")
                .tag(this)
                .params("id", id)
                .params("pageIndex", pageIndex)
                .params("SeriesNumber", seriesNumber)
                .params("startDate", startdate)
                .params("endDate", enddate)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.e(TAG, "获取CFO价格数据: " + result);
                        // Stored before the retCode check, so an error body also becomes mResponse
                        // and passes the non-empty checks of the enlarge and share guards.
                        mResponse = result;
                        // The chart is shown by default; the empty first-page case below switches
                        // back to the no-data view.
                        loading.setVisibility(View.GONE);
                        llNodata.setVisibility(View.GONE);
                        rnChart.setVisibility(View.VISIBLE);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.optString("retCode").equals("0")) {
                                // This local mInfo shadows the field; the field changes only
                                // through showData.
                                CfoTrend mInfo = CfoTrend.fromJson(result);

                                // Summary prices update on every successful page, not only on page
                                // 1.
                                showPrice(mInfo.getData().getCFOInfo());

                                if (pageIndex == 1) {
                                    adapter.clear();
                                    pointInfoList.clear();
                                    // An empty first page shows the no-data view, but the steps
                                    // below still run, so the chart is built from empty lists and
                                    // the info labels are still filled.
                                    if (mInfo.getData().getCFOList().size() < 1) {
                                        loading.setVisibility(View.VISIBLE);
                                        tvLoading.setText("暂无数据");
                                        llNodata.setVisibility(View.VISIBLE);
                                        rnChart.setVisibility(View.GONE);
                                    }
                                    adapter.addAll(mInfo.getData().getCFOList());
                                    // The chart series is replaced, not appended, and then
                                    // reversed in place, so the chart always reflects page 1 only.
                                    pointInfoList = mInfo.getData().getChartDataList();
                                    pointInfoList = reverseList(pointInfoList);
                                    getPointData();
                                    // Runs after the chart is built; on the first load it also
                                    // copies the server's date range into startdate and enddate.
                                    showData(mInfo.getData().getCFOInfo());

                                } else {
                                    Log.e(TAG, "onSuccess:111 ");
                                    if (mInfo.getData().getCFOList().size() < 1) {
                                        Log.e(TAG, "onSuccess:222 ");
                                        showToast("暂无更多数据");
                                        if (pageIndex == 1) {
                                            adapter.clear();
                                            pointInfoList.clear();
                                            if (mInfo.getData().getCFOList().size() < 1) {
                                                loading.setVisibility(View.VISIBLE);
                                                tvLoading.setText("暂无数据");
                                                llNodata.setVisibility(View.VISIBLE);
                                                rnChart.setVisibility(View.GONE);
                                            }

                                        }
                                        // An empty later page rolls pageIndex back, so the next
                                        // load-more requests the same page again instead of
                                        // skipping ahead.
                                        pageIndex--;
                                    } else {
                                        Log.e(TAG, "onSuccess:》》》》 ");
                                        Log.e(TAG, "onSuccess:》》》》 "+mInfo.getData().getCFOList().size());
                                        // Later pages add rows only; the chart and pointInfoList
                                        // stay as page 1 left them.
                                        adapter.addAll(mInfo.getData().getCFOList());
                                        Log.e(TAG, "onSuccess: " + adapter.list.size());
                                    }

                                }
                            } else if (jsonObject.optString("retCode").equals("96004")) {
                                // Codes 96004 and 3 both go to the re-login path; on success
                                // showNews runs again with the same pageIndex.
                                checkUserInfo("文章内容仅提供给钻石会员浏览,请先登录或免费注册成为会员");
                            } else if (jsonObject.optString("retCode").equals("3")) {

                                checkUserInfo("文章内容仅提供给钻石会员浏览,请先登录或免费注册成为会员");
                            } else {
                                // Any other code shows the server's errMsg and leaves the list and
                                // chart as they were.
                                showToast(jsonObject.optString("errMsg"));

                            }

                        } catch (JSONException e) {
                            // A malformed body is only logged; the chart area was already made
                            // visible above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loading.setVisibility(View.GONE);
                        llNodata.setVisibility(View.GONE);
                        rnChart.setVisibility(View.VISIBLE);
                        if (pageIndex == 1) {
                            adapter.clear();
                            loading.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.VISIBLE);
                            rnChart.setVisibility(View.GONE);
                            tvLoading.setText("暂无数据");
                        }

                        Log.e(TAG, "onError: " + response.message());

                    }
                });
    }


    /**
     * Copies the max, min and average strings from the server straight into the labels, without
     * formatting.
     */
    private void showPrice(CfoTrend.DataBean.CFOInfoBean mInfo) {
        cfotrendMaxprice.setText(mInfo.getPriceMax());
        cfotrendMinprice.setText(mInfo.getPriceMin());
        cfotrendAverageprice.setText(mInfo.getPriceAvg());
    }

    /**
     * Tries a silent login with the stored refresh token and repeats showNews on success. Failure
     * type 110 retries through verificationLogin with the stored username and password plus the
     * returned refresh values, and types 111 and 999 only toast the message. Any other type, or a
     * missing refresh token, goes to login.
     */
    private void checkUserInfo(String message) {
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(1, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String result) {

                    showNews();
                }

                @Override
                public void onFailure(int type, String Message, String refreshToken, String refreshClaim) {

                    if (type == 110) {
                        verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), refreshToken, refreshClaim, CfoTrendActivity.this);

                    } else if (type == 111) {
                        showToast(Message);
                    } else if (type == 999) {
                        showToast(Message);
                    } else {
                        login(CfoTrendActivity.this);
                    }

                }
            });
        } else {
            login(CfoTrendActivity.this);
        }
    }


    /**
     * Fills the name, spec, remark and units labels and keeps the info in the field for the
     * picker, the enlarge view and sharing. The server's range is adopted only while startdate is
     * empty, that is on the first load. After that, refresh and load-more send these dates
     * explicitly, and a picked range is never overwritten.
     */
    private void showData(CfoTrend.DataBean.CFOInfoBean mInfo) {
        this.mInfo = mInfo;
        cfotrendName.setText(mInfo.getName());
        cfotrendPh.setText(mInfo.getSpec());
        cfotrendAdress.setText(mInfo.getRemark());
        cfotrendPriceType.setText(mInfo.getUnits());
        if (TextUtils.isEmpty(startdate)) {
            startdate = mInfo.getStartDate();
            enddate = mInfo.getEndDate();
            cfotrendTieme.setText(DateUtil.getStringcfoData(mInfo.getStartDate()) + "\t-\t" + DateUtil.getStringcfoData(mInfo.getEndDate()));

        }
    }

    /**
     * The order matters: labels and points must exist before initLineChart reads them.
     */
    private void getPointData() {

        getAxisXLables();

        getAxisPoints();

        initLineChart();

    }


    /**
     * Chart entries from page 1, in reversed server order; their indices serve as X coordinates
     * for both the points and the axis labels.
     */
    private List<CfoTrend.DataBean.ChartDataListBean> pointInfoList = new ArrayList<>();


    //设置X 轴的显示
    private void getAxisXLables() {
        // Rebuilds the labels from scratch on each call, so stale positions from an earlier range
        // do not remain.
        mAxisXValues.clear();

        // number counts the labels placed after index 0. Labels fall at step times number, where
        // step is (size - 1) / 4 in integer division, so Math.round changes nothing here.
        int number = 1;
        for (int i = 0; i < pointInfoList.size(); i++) {

            AxisValue mAxisValue = new AxisValue(i);
            //多于4个点时只按间隔显示部分X轴标签
            if (pointInfoList.size() > 4) {
                if (i == 0) {
                    mAxisValue.setLabel(DateUtil.getStringcfoData1(pointInfoList.get(i).getValue()));

                    mAxisXValues.add(mAxisValue);
                } else if (i == Math.round((pointInfoList.size() - 1) / 4) * number) {
                    number++;
                    mAxisValue.setLabel(DateUtil.getStringcfoData1(pointInfoList.get(i).getValue()));
                    mAxisXValues.add(mAxisValue);
                }
            } else {
                // With 4 or fewer entries, every point gets a label.
                mAxisValue.setLabel(DateUtil.getStringcfoData1(pointInfoList.get(i).getValue()));
                mAxisXValues.add(mAxisValue);
            }

        }
    }

    /**
     * Holds only the labelled X positions; unlabelled indices are absent.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();

    //图标每个点的显示
    private void getAxisPoints() {
        // Both lists are cleared first, so an empty pointInfoList leaves the chart with no points
        // and no padding.
        mPointValues.clear();
        mPaddingValues.clear();

        if (pointInfoList.size() > 0) {

            // Each getData string must parse as a float; Float.parseFloat throws
            // NumberFormatException otherwise.
            float max = Float.parseFloat(pointInfoList.get(0).getData());
            float min = Float.parseFloat(pointInfoList.get(0).getData());


            for (int j = 0; j < pointInfoList.size(); j++) {
                if (Float.parseFloat(pointInfoList.get(j).getData()) > max) {
                    max = Float.parseFloat(pointInfoList.get(j).getData());
                }
                if (Float.parseFloat(pointInfoList.get(j).getData()) < min) {
                    min = Float.parseFloat(pointInfoList.get(j).getData());
                }
            }
            Log.e(TAG, "getAxisPoints: " + max);
            Log.e(TAG, "getAxisPoints: " + min);
            //按最小值和最大值加入留白点，撑开y 轴的显示范围

            if (Math.round(min) < 5) {
                // The lower padding drops below the minimum by a margin that grows with the
                // minimum's rounded size, and it is 0 when the minimum rounds below 5. Example:
                // min 123.4 rounds to 123, which is under 1000, so the padding point is 73.4.
                mPointValues.add(new PointValue(0, (float) (0)));
            } else if (Math.round(min) < 10) {
                mPointValues.add(new PointValue(0, min - 3));
            } else if (Math.round(min) < 100) {
                mPointValues.add(new PointValue(0, min - 5));
            } else if (Math.round(min) < 1000) {
                mPointValues.add(new PointValue(0, min - 50));
            } else if (Math.round(min) < 10000) {
                mPointValues.add(new PointValue(0, min - 100));
            } else {
                mPointValues.add(new PointValue(0, min - 500));
            }
            //最大值
            if (Math.round(max) < 5) {
                // The upper padding works the same way: max 456.7 rounds to 457, which is under
                // 1000, giving 506.7, so for these two values the y axis spans roughly 73.4 to
                // 506.7.
                mPointValues.add(new PointValue(0, max + 1));
            } else if (Math.round(max) < 10) {
                mPointValues.add(new PointValue(0, max + 5));
            } else if (Math.round(max) < 100) {
                mPointValues.add(new PointValue(0, max + 10));

            } else if (Math.round(max) < 1000) {
                mPointValues.add(new PointValue(0, max + 50));
            } else if (Math.round(max) < 10000) {
                mPointValues.add(new PointValue(0, max + 100));
            } else {
                mPointValues.add(new PointValue(0, max + 500));
            }
            // The two padding points, both at x 0, move into mPaddingValues and mPointValues is
            // emptied, so the visible line holds only real data.
            mPaddingValues.addAll(mPointValues);
            mPointValues.clear();

        }
        // Real points go into mPointValues, one per entry, with the list index as X. This
        // matches the AxisValue indices built in getAxisXLables().
        for (int i = 0; i < pointInfoList.size(); i++) {
            PointValue mPointValue = new PointValue(i, Float.parseFloat(pointInfoList.get(i).getData()));
            mPointValues.add(mPointValue);
        }


    }

    /**
     * Real series points, rebuilt by getAxisPoints on each page-1 response.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();//折线图上的点
    /**
     * Two invisible points (lower and upper padding) used only to stretch the y range.
     */
    private List<PointValue> mPaddingValues = new ArrayList<PointValue>();

    /**
     * Reverses the given list in place with Collections.reverse and returns the same object, so
     * the caller's list changes as well.
     */
    public List<CfoTrend.DataBean.ChartDataListBean> reverseList(List<CfoTrend.DataBean.ChartDataListBean> list) {
        Collections.reverse(list);
        return list;
    }

    /**
     * One handler serves the enlarge area, the date label, share and back; each guard checks the
     * fields that the following step dereferences.
     */
    @OnClick({R.id.cfotrend_fangda, R.id.cfotrend_tieme, R.id.shareBtn,R.id.titleBarBackBtn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.cfotrend_fangda:
                // The whole last response goes to CfotrendPointActivity as a string extra, so no
                // new request is sent from here.
                if (!TextUtils.isEmpty(mResponse)) {
                    if (mInfo != null) {
                        Intent intent = new Intent(getApplicationContext(), CfotrendPointActivity.class);

                        intent.putExtra("response", mResponse);
                        startActivity(intent);
                    }

                }

                break;
            case R.id.cfotrend_tieme:
                // startdate is non-empty only after showData or a pick, and both imply that mInfo
                // is set, which onCalendarDateRange needs.
                if (!TextUtils.isEmpty(startdate)) {

                    onCalendarDateRange();
                } else {
                    showToast("请数据加载完成后再试...");
                }
                break;
            case R.id.shareBtn:
                // Sharing needs id for the links and mInfo for the title.
                if (!TextUtils.isEmpty(id)&&!TextUtils.isEmpty(mResponse)&&mInfo != null){
                    showShareBottomDialog();
                }else {
                    showToast("请等待数据加载完成后再试！");
                }
                break;
            case R.id.titleBarBackBtn:

                    finish();

                break;
        }
    }


    @Override
    public void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                showNews();
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = pageIndex + 1;
                showNews();

                productRefresh.finishLoadMore();
            }
        }, 1000);
    }

    //分享弹出
    private void showShareBottomDialog() {
        // Shows a full-width bottom dialog with six share targets. Each target builds its
        // ShareParams when clicked, so it reads mInfo and id as they are at that moment. The
        // dialog closes on success, while error and cancel only log and leave it open.
        Log.e(TAG, "showBottomDialog: ");
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.pop_cfotrendshare, null);
        dialog.setContentView(view);

        TextView tv_wx = (TextView) view.findViewById(R.id.tv_wx);
        TextView tv_pyq = (TextView) view.findViewById(R.id.tv_pyq);
        TextView tv_sc = (TextView) view.findViewById(R.id.tv_sc);
        TextView tv_qq = (TextView) view.findViewById(R.id.tv_qq);
        TextView tv_kj = (TextView) view.findViewById(R.id.tv_kj);
        TextView tv_wb = (TextView) view.findViewById(R.id.tv_wb);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        LinearLayout lln = (LinearLayout) view.findViewById(R.id.lln);

        if (ThemeHelper.getInstance().getThemeMode() == ThemeMode.DAY) {
            tv_wx.setTextColor(getResources().getColor(R.color.skin_textcolor));
            tv_pyq.setTextColor(getResources().getColor(R.color.skin_textcolor));
            tv_sc.setTextColor(getResources().getColor(R.color.skin_textcolor));
            tv_qq.setTextColor(getResources().getColor(R.color.skin_textcolor));
            tv_kj.setTextColor(getResources().getColor(R.color.skin_textcolor));
            tv_wb.setTextColor(getResources().getColor(R.color.skin_textcolor));
            tv_cancel.setTextColor(getResources().getColor(R.color.skin_textcolor));
            lln.setBackgroundResource(R.drawable.share_pop_cfotrend);
        } else {
            tv_wx.setTextColor(getResources().getColor(R.color.color8A9599));
            tv_pyq.setTextColor(getResources().getColor(R.color.color8A9599));
            tv_sc.setTextColor(getResources().getColor(R.color.color8A9599));
            tv_qq.setTextColor(getResources().getColor(R.color.color8A9599));
            tv_kj.setTextColor(getResources().getColor(R.color.color8A9599));
            tv_wb.setTextColor(getResources().getColor(R.color.color8A9599));
            tv_cancel.setTextColor(getResources().getColor(R.color.color8A9599));
            lln.setBackgroundResource(R.drawable.share_pop_cfotrend1);
        }
        Window window = dialog.getWindow();
        // Bottom gravity with full width and wrapped height docks the dialog to the bottom edge of
        // the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();


        BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 新建分享参数集合
                Platform.ShareParams sp = new Platform.ShareParams();
                // 分享标题
                sp.setTitle("CFO" + mInfo.getName() + "价格-示例价格网");
                // 分享详情描述
                sp.setText("专业、权威的价格指导");

                // 图片url
                sp.setImageUrl("https://static.pricesite.example/images/ic_launcher.png");

                // 跳转url
                sp.setUrl("https://m.pricesite.example/CfoChart_" + id + ".aspx");
                // Web-page type: the title, text and image URL form the card, and url is its
                // target.
                sp.setShareType(Platform.SHARE_WEBPAGE);

                Log.d("ShareSDK", sp.toMap().toString());

                // 新建微信平台对象
                Platform weibo = ShareSDK.getPlatform(Wechat.NAME);
                // The variable is named weibo in every handler, but it holds the platform fetched
                // just above it, here the WeChat one.
                weibo.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(final Platform platform, final int i, HashMap<String, Object> hashMap) {

                        Log.d("ShareSDK", "onComplete ---->  分享成功");

                        //在UI线程中关闭dialog
                        CfoTrendActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");

                    }
                });
                // 执行图文分享
                weibo.share(sp);
            }
        });
        //分享朋友圈
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 新建分享参数集合
                Platform.ShareParams sp = new Platform.ShareParams();
                // 分享标题
                sp.setTitle("CFO" + mInfo.getName() + "价格-示例价格网");
                // 分享详情描述
                sp.setText("专业、权威的价格指导");

                // 图片url
                sp.setImageUrl("https://static.pricesite.example/images/ic_launcher.png");
                // 跳转url
                sp.setUrl("https://m.pricesite.example/CfoChart_" + id + ".aspx");

                // The same web-page card as the WeChat target, sent to WechatMoments.
                sp.setShareType(Platform.SHARE_WEBPAGE);

                Log.d("ShareSDK", sp.toMap().toString());

                // 新建微信朋友圈平台对象
                Platform weibo = ShareSDK.getPlatform(WechatMoments.NAME);
                weibo.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(final Platform platform, final int i, HashMap<String, Object> hashMap) {

                        Log.d("ShareSDK", "onComplete ---->  分享成功");

                        //在UI线程中关闭dialog
                        CfoTrendActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");

                    }
                });
                // 执行图文分享
                weibo.share(sp);
            }
        });

        //微信收藏
        tv_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Platform.ShareParams sp = new Platform.ShareParams();
                // 分享标题
                sp.setTitle("CFO" + mInfo.getName() + "价格-示例价格网");
                // 分享详情描述
                sp.setText("专业、权威的价格指导");
                // 图片url
                sp.setImageUrl("https://static.pricesite.example/images/ic_launcher.png");
                // 跳转url
                sp.setUrl("https://m.pricesite.example/CfoChart_" + id + ".aspx");

                // The same card again, sent to WechatFavorite.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Log.d("ShareSDK", sp.toMap().toString());

                // 新建微信收藏平台对象
                Platform weibo = ShareSDK.getPlatform(WechatFavorite.NAME);
                weibo.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(final Platform platform, final int i, HashMap<String, Object> hashMap) {

                        Log.d("ShareSDK", "onComplete ---->  分享成功");

                        //在UI线程中关闭dialog
                        CfoTrendActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");

                    }
                });
                // 执行图文分享
                weibo.share(sp);
            }
        });

        //qq
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle("CFO" + mInfo.getName() + "价格-示例价格网");
                sp.setText("专业、权威的价格指导");
                sp.setImageUrl("https://static.pricesite.example/images/ic_launcher.png");
                // QQ takes the link through setTitleUrl instead of setUrl, and no share type is
                // set.
                sp.setTitleUrl("https://m.pricesite.example/CfoChart_" + id + ".aspx");  // 标题的超链接


                Log.d("ShareSDK", sp.toMap().toString());

                Platform weibo = ShareSDK.getPlatform(QQ.NAME);
                weibo.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(final Platform platform, final int i, HashMap<String, Object> hashMap) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");

                        //在UI线程中关闭dialog
                        CfoTrendActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");

                    }
                });
                // 执行图文分享
                weibo.share(sp);


            }
        });

        //qq空间
        tv_kj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle("CFO" + mInfo.getName() + "价格-示例价格网");
                sp.setText("专业、权威的价格指导");
                // QZone also gets the site name from resources and the same link as siteUrl.
                sp.setSite(getString(R.string.china_ferroalloy_on_line));
                sp.setImageUrl("https://static.pricesite.example/images/ic_launcher.png");
                sp.setSiteUrl("https://m.pricesite.example/CfoChart_" + id + ".aspx");
                sp.setTitleUrl("https://m.pricesite.example/CfoChart_" + id + ".aspx");  // 标题的超链接
                Log.d("ShareSDK", sp.toMap().toString());

                Platform weibo = ShareSDK.getPlatform(QZone.NAME);
                weibo.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(final Platform platform, final int i, HashMap<String, Object> hashMap) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");

                        //在UI线程中关闭dialog
                        CfoTrendActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");

                    }
                });
                // 执行图文分享
                weibo.share(sp);

            }
        });

        //weibo
        tv_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Platform.ShareParams sp = new Platform.ShareParams();
                // Weibo receives title, tagline and link joined by newlines in the text alone,
                // with no image or URL fields.
                sp.setText("CFO" + mInfo.getName() + "价格-示例价格网" + "\n" + "专业、权威的价格指导" + "\n" + "https://m.pricesite.example/CfoChart_" + id + ".aspx");
                Log.d("ShareSDK", sp.toMap().toString());

                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);

                weibo.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(final Platform platform, final int i, HashMap<String, Object> hashMap) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");

                        //在UI线程中关闭dialog
                        CfoTrendActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                // 执行图文分享
                weibo.share(sp);
            }
        });

    }


    /**
     * 距上次点击超过1秒才可点击，防止快速重复点击
     */
    public static boolean canClick() {
        boolean bl= true;
        long curTime = System.currentTimeMillis();
        // Time since the last accepted click; the first call sees sLastClickTime at 0 and passes.
        long delt = curTime - sLastClickTime;
        if(delt < 1000) {
            bl= false;
        }else {

            // Only an accepted click moves the reference time. Clicks at t, t+500 and t+1000 ms
            // give true, false, true, because the rejected click at t+500 did not restart the
            // window.
            sLastClickTime = curTime;
        }
        return bl;
    }
}
