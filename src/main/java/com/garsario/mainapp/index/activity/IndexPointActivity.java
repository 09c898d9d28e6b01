/*
 * Shows one index's values as a landscape line chart. onCreate binds the views, and when the
 * launching intent carries an index code, showpoint fetches the points for that code and date
 * range over HTTP. The success callback parses the body into pointInfoList, and getPointData turns
 * that list into axis labels, chart points and two padding points before initLineChart builds and
 * shows the chart. The list fields are state shared between these steps. Each response clears and
 * refills them, and list index i is used as the x coordinate throughout.
 */
package com.garsario.mainapp.index.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.index.enty.IndexPoint;
import com.garsario.mainapp.view.XToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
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

public class IndexPointActivity extends BaseActivity {

    private String TAG = "IndexPointActivity";

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.mLineChartView)
    LineChartView mLineChartView;

    private String startDate = "";
    private String endDate = "";
    private String indexcode = "";
    private String name = "";
    private XToast xToast;


    /**
     * Chart data rebuilt from pointInfoList on each response: mPointValues holds the drawn values,
     * mPaddingValues the two y-range points, and mAxisXValues one date label per index.
     */
    private List<PointValue> mPointValues = new ArrayList<>();
    private List<PointValue> mPaddingValues = new ArrayList<>();
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    /**
     * Replaced as a whole by each parsed response; entry i supplies both the axis label and the y
     * value at x = i.
     */
    private List<IndexPoint.PointListBean> pointInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制横屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_big_point);
        // Binding must come before initView, which writes titleBarName and, after a successful
        // response, draws into mLineChartView.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        xToast = new XToast(getApplicationContext());
        // The index code extra gates everything: without it no request is made, and the title is
        // set to the empty default name.
        if (getIntent().getStringExtra("indexcode") != null) {
            startDate = getIntent().getStringExtra("startDate");
            endDate = getIntent().getStringExtra("endDate");
            indexcode = getIntent().getStringExtra("indexcode");
            name = getIntent().getStringExtra("name");

            showpoint();
        }
        titleBarName.setText(name);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void showpoint() {

        Log.e(TAG, "showNews: 开始时间" + startDate);
        Log.e(TAG, "showNews: 结束时间" + endDate);
        // Asynchronous GET with the index code and date range as query parameters; the result
        // arrives on the callbacks below, and the request is tagged with this activity so it can
        // be cancelled by that tag.
        OkGo.<String>get("http://index.pricedata.example/pointlist.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("indexcode", indexcode)
                .params("startDate", startDate)
                .params("endDate", endDate)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();

                        if (response != null) {

                            // The parsed point list replaces pointInfoList, then all chart data is
                            // rebuilt from it.
                            IndexPoint indexPoint = IndexPoint.fromJson(data);
                            pointInfoList = indexPoint.getPointList();
                            getPointData();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged; no chart is built and nothing is shown to the
                        // user.
                        Log.e(TAG, "onError: " + response.message());
                    }
                });

    }

    /**
     * Order matters: initLineChart reads the label and point lists that the two preceding calls
     * clear and refill from pointInfoList.
     */
    private void getPointData() {
        getAxisXLables();
        getAxisPoints();
        initLineChart();
    }


    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            // Taps on the title are accepted but do nothing.
            case R.id.titleBarName:
                break;
        }
    }


    /**
     * 创建图形
     */
    private void initLineChart() {
        //在xy轴上的点
        Line line = new Line(mPointValues).setColor(Color.BLUE);

        List<Line> lines = new ArrayList<>();
        //设置折线属性
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(true);
        line.setStrokeWidth(1);

        // Value labels appear only for the touched point, and the formatter set below shows them
        // with one decimal digit.
        line.setHasLabels(true);
        line.setHasLabelsOnlyForSelected(true);
        line.setFormatter(new SimpleLineChartValueFormatter(1));
        line.setHasLines(true);
        line.setHasPoints(false);  //是否显示每个点
        lines.add(line);
        // The padding line is transparent and draws neither lines nor points, so its two values
        // only widen the y range the chart computes for its axes and viewport.
        Line paddingLine = new Line(mPaddingValues);
        paddingLine.setColor(Color.TRANSPARENT);
        paddingLine.setHasLines(false);
        paddingLine.setHasPoints(false);
        lines.add(paddingLine);
        LineChartData mChartData = new LineChartData();
        mChartData.setLines(lines);
        //标值颜色设置
        mChartData.setValueLabelBackgroundColor(Color.TRANSPARENT);
        mChartData.setValueLabelBackgroundEnabled(false);
        mChartData.setValueLabelsTextColor(Color.BLUE);
        mChartData.setValueLabelBackgroundAuto(true);
        //坐标设置
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.BLACK);
        axisX.setTextSize(10);
        axisX.setMaxLabelChars(10);  //横坐标name最大字符长度
        axisX.setValues(mAxisXValues);
        mChartData.setAxisXBottom(axisX);

        axisX.setHasLines(true);

        Axis axisY = new Axis();

        axisY.setName("");
        axisY.setHasLines(true);
        axisY.setTextSize(11);
        axisY.setTextColor(Color.BLACK);
        mChartData.setAxisYLeft(axisY);
        mLineChartView.setZoomEnabled(true);
        mLineChartView.setInteractive(true);
        mLineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, int i1, PointValue pointValue) {

                // Touching a point toasts its Y value. The two padding points cannot be selected.
                xToast.initToast(pointValue.getY()+"", 0);


            }

            @Override
            public void onValueDeselected() {

            }
        });

        // Zoom is horizontal only, up to 25 times, so the dates stretch while the y range set by
        // the padding points stays fixed.
        mLineChartView.setZoomType(ZoomType.HORIZONTAL);
        mLineChartView.setMaxZoom(25f);

        mLineChartView.setLineChartData(mChartData);
        mLineChartView.setVisibility(View.VISIBLE);

        // Copies the full data range and pins its left edge to x = 0, the first date and the x of
        // both padding points, then makes that the visible area.
        Viewport v = new Viewport(mLineChartView.getMaximumViewport());
        v.left = 0;
        mLineChartView.setCurrentViewport(v);
    }


    /**
     * Adds one axis label per entry, at x equal to its list index, with text taken from the
     * entry's date; an empty list leaves no labels.
     */
    private void getAxisXLables() {
        mAxisXValues.clear();
        // 设置标注
        for (int i = 0; i < pointInfoList.size(); i++) {
            AxisValue axisValue = new AxisValue(i);
            axisValue.setLabel(pointInfoList.get(i).getDate());
            mAxisXValues.add(axisValue);
        }
    }


    /**
     * 折线上的点，撑开 Y 轴范围的两个点另放在不画出的线里
     */
    private void getAxisPoints() {
        float max2;
        float min2;
        mPointValues.clear();
        mPaddingValues.clear();
        // Padding is added only for a non-empty list; an empty one leaves both point lists empty,
        // and the chart has no data.
        if (pointInfoList.size() > 0) {
             max2 = pointInfoList.get(0).getValue();
            min2 = pointInfoList.get(0).getValue();

            // Single pass for the extremes; starting from entry 0 means the loop compares that
            // entry again, which changes nothing.
            for (int i = 0; i < pointInfoList.size(); i++) {
                if (pointInfoList.get(i).getValue() > max2) {
                    max2 = pointInfoList.get(i).getValue();
                }
                if (pointInfoList.get(i).getValue() < min2) {
                    min2 = pointInfoList.get(i).getValue();
                }
            }

            Log.e(TAG, "getAxisPoints: "+max2);
            Log.e(TAG, "getAxisPoints: "+min2);

            // The lower padding step depends on the rounded minimum, and any rounded minimum under
            // 5, negatives included, pins the bottom at 0. For example, min2 = 4.5 rounds to 5, so
            // it falls into the next branch and gives 4.5 - 3 = 1.5; min2 = 250 gives 200.
            if (Math.round(min2) < 5) {
                mPointValues.add(new PointValue(0, 0));
            } else if (Math.round(min2) < 10) {
                mPointValues.add(new PointValue(0, min2 - 3));
            } else if (Math.round(min2) < 100) {
                mPointValues.add(new PointValue(0,  min2 - 5));
            } else if (Math.round(min2) < 1000) {
                mPointValues.add(new PointValue(0,  min2 - 50));
            } else if (Math.round(min2) < 10000) {
                mPointValues.add(new PointValue(0,  min2 - 100));
            } else {
                mPointValues.add(new PointValue(0,  min2 - 500));
            }

            // The upper padding grows with the rounded maximum. For example, max2 = 120.6 rounds
            // to 121, which is under 1000, so the top point is 170.6; max2 = 9.6 rounds to 10 and
            // gives 19.6.
            if (Math.round(max2) < 5) {
                mPointValues.add(new PointValue(0,  max2 + 1));
            } else if (Math.round(max2) < 10) {
                mPointValues.add(new PointValue(0, max2 + 5));
            } else if (Math.round(max2) < 100) {
                mPointValues.add(new PointValue(0,  max2 + 10));
            } else if (Math.round(max2) < 1000) {
                mPointValues.add(new PointValue(0,  max2 + 50));
            } else if (Math.round(max2) < 10000) {
                mPointValues.add(new PointValue(0,  max2 + 100));
            } else {
                mPointValues.add(new PointValue(0, max2 + 500));
            }
            // Both padding points were built in mPointValues at x = 0. They move to
            // mPaddingValues, and mPointValues is emptied so it holds only real values after the
            // loop below.
            mPaddingValues.addAll(mPointValues);
            mPointValues.clear();

        }


        // Real values go into mPointValues, at x = list index. The padding points are kept in a
        // separate, undrawn line.
        for (int i = 0; i < pointInfoList.size(); i++) {
            PointValue pointValue = new PointValue(i, pointInfoList.get(i).getValue());
            mPointValues.add(pointValue);
        }


    }


    /**
     * Reverses a list.
     *
     * @param list the list to reverse
     * @return the list, for convenience
     */
    public List<IndexPoint.PointListBean> reverseList(List<IndexPoint.PointListBean> list) {
        // Collections.reverse works in place, so the caller's list itself is reordered and that
        // same object is returned.
        Collections.reverse(list);
        return list;
    }
}
