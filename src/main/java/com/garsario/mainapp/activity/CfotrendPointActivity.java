/*
 * Shows a landscape line chart of price points passed in as a JSON string in the "response" intent
 * extra. onCreate forces landscape, binds views with ButterKnife and calls initView, which parses
 * the JSON into a CfoTrend, reverses its chart entries and then builds the chart in a fixed order:
 * axis labels, then points, then chart setup. The three value lists are fields filled by the first
 * two steps and read by initLineChart. The title comes from the "name" extra, and the day or night
 * theme mode sets the colours of the bars, background, line and axes.
 */
package com.garsario.mainapp.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.CfoTrend;
import com.garsario.mainapp.tools.ThemeHelper;
import com.garsario.mainapp.tools.ThemeMode;
import com.garsario.mainapp.view.XToast;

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

public class CfotrendPointActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.mLineChartView)
    LineChartView mLineChartView;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.lln)
    LinearLayout lln;
    private String TAG = "IndexPointActivity";
    private String response = "";
    CfoTrend info;
    /**
     * Data points of the drawn line; each x is the entry's index in pointInfoList.
     */
    private List<PointValue> mPointValues = new ArrayList<>();
    /**
     * Holds at most two points, the padded minimum and maximum; they go into the transparent line
     * so the chart's range reaches past the real data.
     */
    private List<PointValue> mPaddingValues = new ArrayList<>();
    /**
     * One x-axis label per entry, sharing its x index with the matching point in mPointValues.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();

    private List<CfoTrend.DataBean.ChartDataListBean> pointInfoList = new ArrayList<>();
    private XToast xToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard requests landscape only when it is not already the requested orientation.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        }
        setContentView(R.layout.activity_cfotrendpoint);
        // Must run before initView, because initView and showpoint write to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        xToast = new XToast(getApplicationContext());
        // A missing extra leaves the chart unbuilt, and an empty string gets through here but is
        // skipped by showpoint's isEmpty check.
        if (getIntent().getStringExtra("response") != null) {
            response = getIntent().getStringExtra("response");
            showpoint();
        }
        // Falls back to the fixed title when the "name" extra is null or empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            titleBarName.setText(getIntent().getStringExtra("name"));
        }else {
            titleBarName.setText("CFO价格");
        }

        if(ThemeHelper.getInstance().getThemeMode() == ThemeMode.DAY) {
            titleBar.setBackgroundResource(R.color.top_bar_bg);
            setWindowStatusBarColor(this, R.color.top_bar_bg);
            lln.setBackgroundResource(R.color.push_bg);
        }else {
            setWindowStatusBarColor(this, R.color.black);
            titleBar.setBackgroundResource(R.color.black);
            lln.setBackgroundResource(R.color.color3F3F3F);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Parses the response and drives the chart build; nothing runs for an empty response.
     */
    private void showpoint() {
        Log.e(TAG, "指数点位: " + response);
        if (!TextUtils.isEmpty(response)) {
            info = CfoTrend.fromJson(response);
            pointInfoList = info.getData().getChartDataList();
            // Reverses the parsed list in place, so x index 0 is the last entry of the list as it
            // arrived.
            pointInfoList = reverseList(pointInfoList);
            getPointData();
        }
    }

    /**
     * The order matters: initLineChart reads the lists that the two steps before it fill.
     */
    private void getPointData() {
        getAxisXLables();//获取x坐标轴标签
        getAxisPoints();//获取坐标轴对应的点
        initLineChart();/// 初始化图表
    }

    /**
     * Reached through the debounced click listener set up by the view binding; the only id handled
     * is the back button.
     */
    @OnClick(R.id.titleBarBackBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    /**
     * Builds two lines, the visible data line and an invisible padding line, and then sets the
     * axes, the touch handling and a horizontal zoom of up to 25 times.
     */
    private void initLineChart() {
        //在LineChartView中显示价格走势
        //折线（Line）
        Line line = new Line(mPointValues);
        if(ThemeHelper.getInstance().getThemeMode() == ThemeMode.DAY) {
            line.setColor(Color.BLUE);
        }else {
            line.setColor(Color.WHITE);
        }

        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(true);//曲线平滑
        line.setStrokeWidth(1);//线条的粗细
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        // With labels shown only for a selected point, a value appears when it is tapped and not
        // on every point.
        line.setHasLabelsOnlyForSelected(true);//点击数据坐标提示数据（设置了这个line.setHasLabels(true);就无效）
        // Value labels are formatted with one decimal digit.
        line.setFormatter(new SimpleLineChartValueFormatter(1));

        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(false);//是否显示圆点
        lines.add(line);
        // Drawn with no lines, no points and a transparent colour, but its two values are still in
        // the chart data, so the computed maximum viewport stretches down to the padded minimum
        // and up to the padded maximum.
        Line paddingLine = new Line(mPaddingValues);
        paddingLine.setColor(Color.TRANSPARENT);
        paddingLine.setHasLines(false);
        paddingLine.setHasPoints(false);
        lines.add(paddingLine);

        LineChartData data = new LineChartData();
        data.setLines(lines);
        data.setValueLabelBackgroundColor(Color.TRANSPARENT);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelBackgroundAuto(true);

        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setHasTiltedLabels(true);  //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextSize(11);//设置字体大小
        axisX.setMaxLabelChars(10); //标签最多字符数
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x轴在底部
        // Works even after setAxisXBottom, because the data keeps a reference to the same Axis
        // object.
        axisX.setHasLines(true); // x 轴分割线

        // Y轴
        Axis axisY = new Axis();
        axisY.setName("");
        axisY.setHasLines(true);  //y轴带分割线
        axisY.setTextSize(11);
        data.setAxisYLeft(axisY);
        if(ThemeHelper.getInstance().getThemeMode() == ThemeMode.DAY) {
            data.setValueLabelsTextColor(R.color.top_bar_bg);
            axisX.setTextColor(Color.BLACK);
            axisY.setTextColor(Color.BLACK);
        }else {
            data.setValueLabelsTextColor(R.color.white);
            axisX.setTextColor(Color.WHITE);
            axisY.setTextColor(Color.WHITE);
        }
        mLineChartView.setZoomEnabled(true);
        mLineChartView.setInteractive(true);
        mLineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, int i1, PointValue pointValue) {
                // Tapping a point shows its Y value as text in a short toast.
                xToast.initToast(pointValue.getY() + "", Toast.LENGTH_SHORT);
            }

            @Override
            public void onValueDeselected() {

            }
        });
        //线图放大
        mLineChartView.setZoomType(ZoomType.HORIZONTAL);//放大的方向
        mLineChartView.setMaxZoom((float) 25);//最大倍数
        mLineChartView.setLineChartData(data);
        mLineChartView.setVisibility(View.VISIBLE);
        // Copies the full data extent and pins its left edge to x 0, so the first view starts at
        // the first entry.
        Viewport v = new Viewport(mLineChartView.getMaximumViewport());
        v.left = 0;
        mLineChartView.setCurrentViewport(v);
    }

    /**
     * Clears the list first, so calling it again does not duplicate labels; each label uses the
     * entry's value string at x equal to its index.
     */
    private void getAxisXLables() {
        mAxisXValues.clear();
        for (int i = 0; i < pointInfoList.size(); i++) {
            AxisValue mAxisValue = new AxisValue(i);
            mAxisValue.setLabel(pointInfoList.get(i).getValue());
            mAxisXValues.add(mAxisValue);
        }
    }

    /**
     * First finds the minimum and maximum of the entries' data, padded by a margin that depends on
     * their size, and stores them as two padding points at x 0. It then fills mPointValues with
     * the real points. Any data string that is not numeric makes Float.parseFloat throw
     * NumberFormatException.
     */
    private void getAxisPoints() {
        mPointValues.clear();
        mPaddingValues.clear();
        float minvalue = 0;
        float maxvalue = 0;
        // An empty list adds no padding points, so the chart gets only empty lines.
        if (pointInfoList.size() > 0) {
            maxvalue = Float.parseFloat(pointInfoList.get(0).getData());
            minvalue = Float.parseFloat(pointInfoList.get(0).getData());
            for (int i = 0; i < pointInfoList.size(); i++) {
                if (Float.parseFloat(pointInfoList.get(i).getData()) > maxvalue) {
                    maxvalue = Float.parseFloat(pointInfoList.get(i).getData());
                }
                if (Float.parseFloat(pointInfoList.get(i).getData()) < minvalue) {
                    minvalue = Float.parseFloat(pointInfoList.get(i).getData());
                }
            }
            Log.e(TAG, "getAxisPoints: " + maxvalue);
            Log.e(TAG, "getAxisPoints: " + minvalue);
            // The bottom margin grows in bands of the rounded minimum. For example, a minimum of
            // 12.3 rounds to 12, which is below 100, so the padded value is 7.3; any minimum that
            // rounds below 5 is padded down to 0.
            if (Math.round(minvalue) < 5) {
                mPointValues.add(new PointValue(0, 0));
            } else if (Math.round(minvalue) < 10) {
                mPointValues.add(new PointValue(0, minvalue - 3));
            } else if (Math.round(minvalue) < 100) {
                mPointValues.add(new PointValue(0, minvalue - 5));
            } else if (Math.round(minvalue) < 1000) {
                mPointValues.add(new PointValue(0, minvalue - 50));
            } else if (Math.round(minvalue) < 10000) {
                mPointValues.add(new PointValue(0, minvalue - 100));
            } else {
                mPointValues.add(new PointValue(0, minvalue - 500));
            }
            // The top margin uses the same bands on the rounded maximum; for example, 56.7 rounds
            // to 57, which is below 100, so the padded value is 66.7.
            if (Math.round(maxvalue) < 5) {
                mPointValues.add(new PointValue(0, maxvalue + 1));
            } else if (Math.round(maxvalue) < 10) {
                mPointValues.add(new PointValue(0, maxvalue + 5));
            } else if (Math.round(maxvalue) < 100) {
                mPointValues.add(new PointValue(0, maxvalue + 10));
            } else if (Math.round(maxvalue) < 1000) {
                mPointValues.add(new PointValue(0, maxvalue + 50));
            } else if (Math.round(maxvalue) < 10000) {
                mPointValues.add(new PointValue(0, maxvalue + 100));
            } else {
                mPointValues.add(new PointValue(0, maxvalue + 500));
            }
            // Moves the two padded values into mPaddingValues and empties mPointValues, so the
            // loop below fills it with real data only.
            mPaddingValues.addAll(mPointValues);
            mPointValues.clear();
        }

        // The extra points are kept in a separate, undrawn line; mPointValues holds only the real
        // data.
        for (int i = 0; i < pointInfoList.size(); i++) {
            PointValue mPointValue = new PointValue(i, Float.parseFloat(pointInfoList.get(i).getData()));
            mPointValues.add(mPointValue);
        }
    }

    /**
     * Reverses the given list in place and returns that same list, not a copy.
     */
    public List<CfoTrend.DataBean.ChartDataListBean> reverseList(List<CfoTrend.DataBean.ChartDataListBean> list) {
        Collections.reverse(list);
        return list;
    }

}
