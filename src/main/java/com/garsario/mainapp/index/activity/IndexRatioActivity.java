/*
 * Shows one index's history for a date range as a paged table and a line chart. Intent extras
 * supply the index code, the name and a dash-separated earliest date (lastTime). The range starts
 * one year back from today. A preset popup or a date picker can change it. Each range change
 * resets to page 1 and sends two OkGo requests: showNews fills the title and value adapters, and
 * showpoint replaces pointInfoList and rebuilds the chart through getPointData. Pull-to-refresh
 * reloads both, while load-more fetches only the next table page.
 */
package com.garsario.mainapp.index.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.index.adapter.IndexPointRatioAdapter;
import com.garsario.mainapp.index.adapter.IndexPointRatioTitleAdapter;
import com.garsario.mainapp.index.adapter.IndexTimeAdapter;
import com.garsario.mainapp.index.enty.IndexPoint;
import com.garsario.mainapp.index.enty.IndexRatio;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.view.XToast;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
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

/**
 * Implements BaseRefreshListener so the pull-to-refresh layout calls refresh and loadMore on this
 * activity.
 */
public class IndexRatioActivity extends BaseActivity implements BaseRefreshListener {


    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.index_back)
    TextView indexBack;
    @BindView(R.id.mLineChartView)
    LineChartView mLineChartView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rc_index_title)
    RecyclerView rcIndexTitle;
    @BindView(R.id.rc_index)
    RecyclerView rcIndex;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.index_fangda)
    ImageView indexFangda;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    /**
     * Both adapters receive the same data list for every page, one showing the row titles and the
     * other the values.
     */
    private IndexPointRatioTitleAdapter titleAdapter;
    private IndexPointRatioAdapter ratioAdapter;
    /**
     * Points of the drawn line, where data point i has x = i; getAxisPoints rebuilds it on every
     * point response.
     */
    private List<PointValue> mPointValues = new ArrayList<>();
    /**
     * Two invisible points at x = 0 that stretch the chart's automatic range below and above the
     * data.
     */
    private List<PointValue> mPaddingValues = new ArrayList<>();
    /**
     * Bottom-axis labels for a spread-out subset of point indexes, built by getAxisXLables.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    /**
     * Chart data from the point list request, replaced as a whole on each response.
     */
    private List<IndexPoint.PointListBean> pointInfoList = new ArrayList<>();
    private String TAG = "IndexRatioActivity";

    private String name = "";
    private String indexcode = "";

    private String startDate = "";
    private String endDate = "";
    /**
     * Earliest date from the intent, split on dashes, used as the start of the "全部" (all) range
     * and as the date picker's lower bound.
     */
    private String lastTime = "";
    /**
     * Table page sent with the next request; page 1 replaces the table, higher pages append.
     */
    private int pageIndex = 1;
    private int titmeType = 1;
    /**
     * Today's year, month and day, set once in initView; every preset range ends on this date.
     */
    private int years;
    private int MM;
    private int dd;
    /**
     * Start date parts, used by the picker as its preselected date when the start date is being
     * edited.
     */
    private int sYears;
    private int sMM;
    private int sdd;
    /**
     * End date parts, set in initView and preselected by the picker when the end date is being
     * edited.
     */
    private int eYears;
    private int eMM;
    private int edd;

    /**
     * Format the current date into digit strings that initView parses to ints.
     */
    SimpleDateFormat year = new SimpleDateFormat("yyyy");
    SimpleDateFormat month = new SimpleDateFormat("MM");
    SimpleDateFormat day = new SimpleDateFormat("dd");

    private XToast xToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indexratio);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
         // Parsing drops leading zeros, so a month of "03" becomes 3 and the range strings look
         // like "…-3-5".
         years = Integer.parseInt(year.format(new Date()));
         MM = Integer.parseInt(month.format(new Date()));
         dd = Integer.parseInt(day.format(new Date()));
        tvTime.setText("1年");
        sYears =years-1;
        sMM =MM;
        sdd =dd;
        eYears =years;
        eMM =MM;
        edd =dd;

        startDate = sYears+ "-"+sMM+ "-"+sdd;
        tvStartDate.setText(startDate);
        endDate = eYears+ "-"+eMM+ "-"+edd;
        tvEndDate.setText(endDate);

        xToast = new XToast(getBaseContext());
        productRefresh.setRefreshListener(this);
        // Both requests start only when the intent carries an indexcode; otherwise the title stays
        // empty and nothing is fetched.
        if (getIntent().getStringExtra("indexcode") != null) {
            name = getIntent().getStringExtra("name");
            indexcode = getIntent().getStringExtra("indexcode");
            lastTime = getIntent().getStringExtra("lastTime");
            showNews();
            showpoint();

        }
        titleBarName.setText(name);

        // Both lists report that they cannot scroll vertically, so neither scrolls on its own.
        rcIndexTitle.setLayoutManager(new LinearLayoutManager(getBaseContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcIndex.setLayoutManager(new LinearLayoutManager(getBaseContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        // The title adapter also gets the index name.
        titleAdapter = new IndexPointRatioTitleAdapter(getBaseContext(),name);
        ratioAdapter = new IndexPointRatioAdapter(getBaseContext());
        rcIndexTitle.setAdapter(titleAdapter);
        rcIndex.setAdapter(ratioAdapter);


    }

    /**
     * Requests one table page for indexcode between startDate and endDate, then replaces or
     * appends rows by pageIndex.
     */
    private void showNews() {

        Log.e(TAG, "showNews: 开始时间" + startDate);
        Log.e(TAG, "showNews: 结束时间" + endDate);
        Log.e(TAG, "showNews: " + indexcode);

        OkGo.<String>get("https://app-api.index-data.example/IndexData.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("indexcode", indexcode)
                .params("output", "json")
                .params("pageindex", pageIndex)
                .params("startDate", startDate)
                .params("endDate", endDate)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The no-data view is hidden first, so a successful response clears an
                        // earlier error state.
                        noData.setVisibility(View.GONE);

                        if (response != null) {
                            IndexRatio indexList = IndexRatio.fromJson(body);

                            // Page 1 replaces the table, and later pages append to it.
                            if (pageIndex == 1) {
                                titleAdapter.clear();
                                ratioAdapter.clear();
                                // An empty first page clears both adapters and shows the no-data
                                // view.
                                if (indexList.getDataList() != null && indexList.getDataList().size() > 0) {
                                    // Passes the response's hide flag to the value adapter before
                                    // its rows are added.
                                    ratioAdapter.setHide(indexList.getHideDayAndWeekDataSeris());
                                    titleAdapter.addAll(indexList.getDataList());
                                    ratioAdapter.addAll(indexList.getDataList());

                                } else {
                                    noData.setVisibility(View.VISIBLE);
                                }

                            } else {
                                if (indexList.getDataList() != null && indexList.getDataList().size() > 0) {
                                    titleAdapter.addAll(indexList.getDataList());
                                    ratioAdapter.addAll(indexList.getDataList());
                                } else {
                                    // An empty later page undoes the increment from loadMore, so
                                    // the next load-more asks for the same page again. For
                                    // example, page 3 comes back empty, pageIndex returns to 2,
                                    // and the next loadMore requests 3. The toast says there is no
                                    // more data.
                                    pageIndex--;
                                    xToast.initToast("暂无更多数据", 2000);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        noData.setVisibility(View.VISIBLE);
                    }

                });
    }

    /**
     * Fetches the chart points for the same index and range, with no paging.
     */
    private void showpoint() {
        Log.e(TAG, "showNews: 开始时间" + startDate);
        Log.e(TAG, "showNews: 结束时间" + endDate);

        OkGo.<String>get("http://index.index-data.example/pointlist.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("indexcode", indexcode)
                .params("startDate", startDate)
                .params("endDate", endDate)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        if (response != null) {

                            IndexPoint pointInfo = IndexPoint.fromJson(body);

                            // Replaces the whole point list, then rebuilds labels, points and
                            // chart from it.
                            pointInfoList = pointInfo.getPointList();

                            getPointData();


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
     * Order matters: initLineChart reads mAxisXValues and mPointValues, so both must be rebuilt
     * first.
     */
    private void getPointData() {
        getAxisXLables();
        getAxisPoints();
        initLineChart();
    }


    @Override
    public void onBackPressed() {
        finish();

    }


    @OnClick({R.id.index_back, R.id.tv_time, R.id.index_fangda, R.id.tv_start_date, R.id.tv_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_back:
                finish();
                break;
            case R.id.tv_time:
                showPop(tvTime);
                break;
            case R.id.index_fangda:
                // The enlarge button opens IndexPointActivity with the same code and name.
                Intent intent = new Intent(getApplicationContext(), IndexPointActivity.class);
                intent.putExtra("indexcode", indexcode);
                intent.putExtra("name", name);
                // Under the "全部" (all) range the start and end extras are empty strings; otherwise
                // they are copied from the two date labels.
                if(!tvTime.getText().toString().equals("全部")){
                    intent.putExtra("startDate", tvStartDate.getText().toString());
                    intent.putExtra("endDate", tvEndDate.getText().toString());
                }else {
                    intent.putExtra("startDate", "");
                    intent.putExtra("endDate", "");
                }

                startActivity(intent);

                break;
            case R.id.tv_start_date:
                // isTime false means the picker's result becomes the start date, and true means
                // the end date.
                isTime=false;
                onYearMonthDayPicker();
                break;
            case R.id.tv_end_date:
                isTime=true;
                onYearMonthDayPicker();
                break;
        }
    }

    private PopupWindow popupWindow;
    private IndexTimeAdapter timeAdapter;
    private List<String> time;

    /**
     * Builds a dropdown of range presets under the given view. Choosing one recomputes the start
     * date, sets the end to today and reloads page 1 of both the table and the chart.
     */
    private void showPop(View view) {
        View v1 = LayoutInflater.from(this).inflate(R.layout.pop_index, null);
        RecyclerView pop_rc = v1.findViewById(R.id.pop_rc);
        pop_rc.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        time = new ArrayList<>();
        time.add("1个月");
        time.add("3个月");
        time.add("6个月");
        time.add("1年");
        time.add("今年");
        time.add("全部");


        // Removes the option equal to the current label, so the popup lists the other five.
        for (int i1 = 0; i1 < time.size(); i1++) {
            if(time.get(i1).equals(tvTime.getText().toString())){
                time.remove(i1);
            }
        }
        timeAdapter = new IndexTimeAdapter(getBaseContext(), time);
        pop_rc.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new IndexTimeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // timeAdapter.list is the filtered list being shown, so position indexes into it
                // and not into the full six.
                tvTime.setText(timeAdapter.list.get(position));

                if (timeAdapter.list.get(position).equals("1个月")) {
                    // Going back one month from January wraps to December of the previous year (1
                    // + 11 = 12). The day is today's, kept within that month's length.
                    if (MM>1){
                        sMM = MM - 1;
                        sYears = years;
                    }else {
                        sYears=years-1;
                        sMM=MM+11;
                    }
                    sdd = dayInMonth(sYears, sMM, dd);
                    startDate = sYears+ "-"+sMM+ "-"+sdd;
                    tvStartDate.setText(startDate);
                    endDate = years+ "-"+MM+ "-"+dd;
                    tvEndDate.setText(endDate);
                    pageIndex = 1;
                    showNews();
                    showpoint();
                } else if (timeAdapter.list.get(position).equals("3个月")) {
                    // Example: if MM is 2 it is not above 3, so the start is month 11 of the
                    // previous year (2 + 9). A day of 31 becomes 30 through dayInMonth.
                    if (MM>3){
                        sMM = MM - 3;
                        sYears = years;
                    }else {
                        sYears=years-1;
                        sMM=MM+9;
                    }
                    sdd = dayInMonth(sYears, sMM, dd);
                    startDate = sYears+ "-"+sMM+ "-"+sdd;
                    tvStartDate.setText(startDate);
                    endDate = years+ "-"+MM+ "-"+dd;
                    tvEndDate.setText(endDate);
                    pageIndex = 1;
                    showNews();
                    showpoint();

                } else if (timeAdapter.list.get(position).equals("6个月")) {
                    // Example: if MM is 6 it is not above 6, so the start is month 12 of the
                    // previous year (6 + 6).
                    if (MM>6){
                        sMM = MM - 6;
                        sYears = years;
                    }else {
                        sYears=years-1;
                        sMM=MM+6;
                    }
                    sdd = dayInMonth(sYears, sMM, dd);
                    startDate = sYears+ "-"+sMM+ "-"+sdd;
                    tvStartDate.setText(startDate);
                    endDate = years+ "-"+MM+ "-"+dd;
                    tvEndDate.setText(endDate);
                    pageIndex = 1;
                    showNews();
                    showpoint();

                } else if (timeAdapter.list.get(position).equals("今年")) {
                    // "今年" (this year) starts on January 1 of the current year.
                    startDate = years+ "-1-1";
                    tvStartDate.setText(startDate);
                    endDate = years+ "-"+MM+ "-"+dd;
                    tvEndDate.setText(endDate);
                    pageIndex = 1;
                    showNews();
                    showpoint();

                } else if (timeAdapter.list.get(position).equals("1年")) {
                    // "1年" (one year) moves only the year back and uses MM and dd directly for the
                    // start.
                    sYears = years-1;
                    startDate = sYears+ "-"+MM+ "-"+dd;
                    tvStartDate.setText(startDate);
                    endDate = years+ "-"+MM+ "-"+dd;
                    tvEndDate.setText(endDate);
                    pageIndex = 1;
                    showNews();
                    showpoint();
                }else if (timeAdapter.list.get(position).equals("全部")) {
                    // "全部" (all) starts at lastTime. lastTime must hold at least three
                    // dash-separated integers, or parseInt or the array access throws. Its parts
                    // are also stored as the picker's start selection.
                    String time = lastTime;
                    String[] parts = time.split("-");
                    for (int i = 0; i < parts.length; i++) {
                        Log.e(TAG, "onClick: " + parts[i]);
                    }
                    Log.e(TAG, "onClick: " + parts.toString());
                    sYears = Integer.parseInt(parts[0]);
                    sMM = Integer.parseInt(parts[1]);
                    sdd = Integer.parseInt(parts[2]);
                    startDate = lastTime;
                    tvStartDate.setText(startDate);
                    endDate = years+ "-"+MM+ "-"+dd;
                    tvEndDate.setText(endDate);
                    pageIndex = 1;
                    showNews();
                    showpoint();

                }
                // The popup closes after any choice, including one that matches no branch.
                popupWindow.dismiss();

            }
        });
        // Wraps the content in size, takes focus (last argument true) and is shown below the
        // anchor view.
        popupWindow = new PopupWindow(v1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);
    }


    private boolean isTime = false;

    /**
     * Clamps day d to the length of month m of year y. For example, (y, 2, 31) in a non-leap year
     * gives 28, and (y, 11, 31) gives 30.
     */
    private int dayInMonth(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        // clear() removes the current time fields. Calendar months are zero-based, hence m - 1.
        c.clear();
        c.set(y, m - 1, 1);
        return Math.min(d, c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    //年月日选择
    public void onYearMonthDayPicker() {
        // The picker's range runs from lastTime to today, so lastTime must split into at least
        // three integer parts or this throws before the picker is built.
        String time = lastTime;
        String[] parts = time.split("-");
        for (int i = 0; i < parts.length; i++) {
            Log.e(TAG, "onClick: " + parts[i]);
        }
        Log.e(TAG, "onClick: " + parts.toString());

        int ssYears = Integer.parseInt(parts[0]);
        int ssMM = Integer.parseInt(parts[1]);
        int ssdd = Integer.parseInt(parts[2]);


        DatePicker picker = new DatePicker(this);
        picker.setTopHeight(50);
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择");
        picker.setTitleTextSize(15);
        picker.setCancelTextSize(15);
        picker.setSubmitTextColor(0xFF0093DC);
        picker.setSubmitTextSize(15);
        picker.setSelectedTextColor(0xFF0093DC);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(0xFF93969B);//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setBackgroundColor(getResources().getColor(R.color.white));

        picker.setCanLoop(true);//循环滚动
        picker.setWheelModeEnable(true);//开启3D效果
        picker.setTopPadding(15);
        // The picker allows dates only from lastTime up to today's date.
        picker.setRangeStart(ssYears, ssMM, ssdd);//起始时间
        picker.setRangeEnd(years, MM, dd);//终止时间
        // Preselects the stored start or end parts, depending on which date label was tapped.
        if(!isTime){
            picker.setSelectedItem(sYears, sMM, sdd);
        }else {
            picker.setSelectedItem(eYears, eMM, edd);
        }
        picker.setWeightEnable(true);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked strings come straight from the picker. Only the string and its label
                // change, and then page 1 of both table and chart is reloaded.
                if (!isTime) {
                    startDate =year + "-" + month + "-" + day;
                    tvStartDate.setText(startDate);
                } else {
                    endDate = year + "-" + month + "-" + day;
                    tvEndDate.setText(endDate);
                }

                pageIndex = 1;
                showNews();
                showpoint();

            }
        });
        // Each wheel turn writes the current selection into the picker title, combining the moved
        // wheel's value with the other two selected values.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }


    private void initLineChart() {
        Line line = new Line(mPointValues).setColor(Color.BLUE);  //折线的颜色

        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);  //折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(true);   //曲线是否平滑，即是曲线还是折线
        line.setStrokeWidth(1);
        line.setHasLabels(true);  //是否开启数值显示
        line.setHasLabelsOnlyForSelected(true);//点击折线图数据点是否显示坐标
        // Value labels show one decimal digit and appear only for the touched point.
        line.setFormatter(new SimpleLineChartValueFormatter(1));
        line.setHasLines(true);  //是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(false);  //是否显示圆点
        lines.add(line);
        // The padding line has no stroke, no points and a transparent color. It only widens the
        // automatic Y range.
        Line paddingLine = new Line(mPaddingValues);
        paddingLine.setColor(Color.TRANSPARENT);
        paddingLine.setHasLines(false);
        paddingLine.setHasPoints(false);
        lines.add(paddingLine);
        LineChartData data = new LineChartData();
        data.setLines(lines);

        data.setValueLabelBackgroundColor(Color.TRANSPARENT);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(Color.BLUE);
        data.setValueLabelBackgroundAuto(true);

        //设置X轴标注
        Axis axisX = new Axis();  //X轴设置
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.BLACK);
        axisX.setTextSize(10);
        axisX.setMaxLabelChars(7);//设置最多显示的字符
        axisX.setValues(mAxisXValues);

        //设置x轴显示X轴标注信息
        data.setAxisXBottom(axisX);
        axisX.setHasLines(true);

        Axis axisY = new Axis();  //Y轴设置
        axisY.setName("");
        axisY.setHasLines(true);  //是否设置Y轴线效果

        axisY.setTextSize(11);
        axisY.setTextColor(Color.BLACK);
        data.setAxisYLeft(axisY);

        mLineChartView.setZoomEnabled(true);
        mLineChartView.setInteractive(true);
        mLineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                // Touching a point shows its Y value in a toast with a duration argument of 0.
                xToast.initToast(value.getY() + "", 0);
            }

            @Override
            public void onValueDeselected() {

            }
        });

        // Zoom works only along X, up to 25 times.
        mLineChartView.setZoomType(ZoomType.HORIZONTAL);  //缩放类型，水平
        mLineChartView.setMaxZoom((float) 25);  //缩放比例
        mLineChartView.setLineChartData(data);
        mLineChartView.setVisibility(View.VISIBLE);
        // Copies the full viewport and pins its left edge at x = 0, so the chart opens showing the
        // whole series.
        Viewport v = new Viewport(mLineChartView.getMaximumViewport());
        v.left = 0;
        mLineChartView.setCurrentViewport(v);
    }

    /**
     * Labels every point when there are four or fewer. Otherwise it labels index 0 and each
     * multiple of (size - 1) / 4. Example: 21 points give a step of 20 / 4 = 5, so indexes 0, 5,
     * 10, 15 and 20 are labelled. With 22 points the step is 21 / 4 = 5 by integer division, and
     * index 21 gets no label.
     */
    private void getAxisXLables() {
        mAxisXValues.clear();
        int n = 1;
        for (int i = 0; i < pointInfoList.size(); i++) {
            AxisValue value = new AxisValue(i);
            if (pointInfoList.size() > 4) {
                if (i == 0) {
                    value.setLabel(DateUtil.getStringcfoData1(pointInfoList.get(i).getDate()));
                    mAxisXValues.add(value);
                } else if (i == n * Math.round((pointInfoList.size() - 1) / 4)) {
                    n++;
                    value.setLabel(DateUtil.getStringcfoData1(pointInfoList.get(i).getDate()));
                    mAxisXValues.add(value);
                }
            } else {
                value.setLabel(DateUtil.getStringcfoData1(pointInfoList.get(i).getDate()));
                mAxisXValues.add(value);
            }
        }
    }

    /**
     * Fills the padding list with two range points, then the data line with one point per value at
     * x = its index.
     */
    private void getAxisPoints() {
        mPointValues.clear();
        mPaddingValues.clear();

        // Two extra points are put at x = 0, one below the minimum and one above the maximum. They
        // make the chart's automatic range leave room around the data. They are kept in a
        // separate, undrawn line, so data point i sits at list index i.
        if (pointInfoList.size() > 0) {
            float max = pointInfoList.get(0).getValue();
            float min = pointInfoList.get(0).getValue();
            for (int i = 0; i < pointInfoList.size(); i++) {
                if (pointInfoList.get(i).getValue() > max) {
                    max = pointInfoList.get(i).getValue();
                }
                if (pointInfoList.get(i).getValue() < min) {
                    min = pointInfoList.get(i).getValue();
                }
            }
            Log.e(TAG, "getAxisPoints: " + max);
            Log.e(TAG, "getAxisPoints: " + min);
            // The margins grow with the rounded magnitude. For example, a minimum of 42.3 rounds
            // to 42, which is below 100, so the lower point is 37.3. A maximum of 58.7 rounds to
            // 59, so the upper point is 68.7. A minimum that rounds below 5 pins the lower point
            // at 0.
            if (Math.round(min) < 5) {
                mPointValues.add(new PointValue(0, 0));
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
            if (Math.round(max) < 5) {
                mPointValues.add(new PointValue(0, max + 1));
            } else if (Math.round(max) < 10) {
                mPointValues.add(new PointValue(0, max +5));
            } else if (Math.round(max) < 100) {
                mPointValues.add(new PointValue(0, max + 10));
            } else if (Math.round(max) < 1000) {
                mPointValues.add(new PointValue(0, max + 50));
            } else if (Math.round(max) < 10000) {
                mPointValues.add(new PointValue(0, max + 100));
            } else {
                mPointValues.add(new PointValue(0, max + 500));
            }
            // The two range points move to the padding list, and mPointValues is emptied for the
            // real data.
            mPaddingValues.addAll(mPointValues);
            mPointValues.clear();

        }

        // With an empty point list both lists stay empty and the chart is drawn with no data.
        for (int i = 0; i < pointInfoList.size(); i++) {
            PointValue value = new PointValue(i, pointInfoList.get(i).getValue());
            mPointValues.add(value);
        }
    }

    /**
     * Reverses the given list in place and returns that same list object, so the caller's list is
     * changed.
     */
    public List<IndexPoint.PointListBean> reverseList(List<IndexPoint.PointListBean> list) {
        Collections.reverse(list);//此时list已经为倒序状态
        return list;

    }

    /**
     * Called by the pull-to-refresh layout; after a one-second delay it reloads page 1 of the
     * table and the chart.
     */
    @Override
    public void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                showNews();
                showpoint();
                // finishRefresh runs right after the requests are sent, not when they complete.
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the table is fetched for the next page; the chart keeps its current data.
                pageIndex++;
                showNews();
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }

    /**
     * When the configuration reports landscape, the activity requests portrait unless portrait is
     * already requested.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig){//横竖屏
        super.onConfigurationChanged(newConfig);
        // 检测屏幕的方向：纵向或横向
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            //当前为横屏
            if (this.getRequestedOrientation()
                    != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // 设置竖屏显示
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            int currentOrientation = this.getResources().getConfiguration().orientation;
        }

    }
}
