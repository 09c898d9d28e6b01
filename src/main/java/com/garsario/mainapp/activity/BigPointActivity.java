/*
 * Shows a landscape, zoomable line chart of one product's value history. onCreate reads the title
 * and product code from the launching intent and builds the views. Only when the code is non-empty
 * does it request the point list through FeolApi, with a progress dialog shown while waiting. On
 * success the list is reversed and turned into x-axis labels and chart points that share the same
 * indexes, then handed to the chart. On failure a toast is shown. onResume forces landscape, and
 * both the title-bar back button and the back key switch back to portrait before leaving.
 */
package com.garsario.mainapp.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.PointBean;
import com.garsario.mainapp.entity.PointInfo;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.tools.ScreenUtils;
import com.garsario.mainapp.view.XProgressDialog;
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

/**
 * products Point 大图
 */

public class BigPointActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the intent's "title" extra and shown in the title bar. It is null when the extra
     * is absent.
     */
    private String topTitle;
    /**
     * Replaced by the response's own list on success, not refilled. It is then reversed in place,
     * so index i here is the x position of point i.
     */
    private List<PointInfo> pointInfoList = new ArrayList<>();
    private XToast xToast;//全局设置的Toast
    private XProgressDialog xProgressDialog;//自定义Diaog

    /**
     * Rebuilt from pointInfoList each time data arrives. The chart's Line keeps a reference to
     * this same list.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();//数据
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();//横坐标X轴数据
    private LineChartView mLineChartView;
    /**
     * Decides whether a request is made at all. An empty or null code leaves the chart without
     * data.
     */
    private String productCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_point);
        xToast = new XToast(this);
        // Both extras are read before initView, because initView puts topTitle into the title bar.
        if(getIntent()!=null){
            Intent intent = getIntent();
            topTitle = intent.getStringExtra("title");
            productCode = intent.getStringExtra("productCode");
        }
        initView();
        // Skipping the request for a missing code means no progress dialog is shown and nothing is
        // drawn.
        if(!TextUtils.isEmpty(productCode)){
            getDataApi(productCode);
        }
    }

    @Override
    protected void onResume() {
        // The orientation is only requested when it differs, so a resume that is already in
        // landscape does not ask again.
        if(getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        }
        super.onResume();
    }

    private void initView() {
        findViewById(R.id.titleBarBackBtn).setOnClickListener(this);
        ((TextView)findViewById(R.id.titleBarName)).setText(topTitle);

        mLineChartView = (LineChartView) findViewById(R.id.mLineChartView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.titleBarBackBtn:
                // Restores portrait before finish so the screen that comes back is not left in
                // landscape.
                if(getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                    setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
                }
                finish();
                break;
        }
    }

    /**
     * 联网请求历史波动数据
     */
    private void getDataApi(String productCode){
        //数据加载    进度条
        if(xProgressDialog==null ||!xProgressDialog.isShowing()){
            // A new dialog is created only when none exists or the current one is hidden. A repeat
            // call while it is showing reuses the visible one.
            xProgressDialog = new XProgressDialog(this);
            // The dialog is sized from the screen: on a 1920 by 1080 screen this gives 633 by 194,
            // because the casts truncate 633.6 and 194.4.
            xProgressDialog.setWindowSize((int) (ScreenUtils.getScreenWidth(this)*0.33f),
                    (int) (ScreenUtils.getScreenHeigth(this)*0.18f));
            xProgressDialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be dismissed by touching outside it, but back can cancel it. The
            // request keeps running either way, and the callbacks only dismiss the dialog if it is
            // still showing.
            xProgressDialog.setCancelable(true);
            xProgressDialog.setMessage(getString(R.string.loading));

            xProgressDialog.show();
        }

        FeolApi.getProductPointList(productCode, new HttpCallback<PointBean>() {
            @Override
            public void onSuccess(final PointBean pointBean) {
                // The list and chart are changed on the UI thread, whatever thread the callback
                // arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pointInfoList.clear();
                        // clear() empties the list held before this point, and the field is then
                        // pointed at the bean's own list.
                        pointInfoList = pointBean.getPointList();
                        // Reversal flips server order: a response of A, B, C is plotted as C at x
                        // 0, B at 1 and A at 2.
                        pointInfoList = reverseList(pointInfoList);
                        getPointData();
                        // The dialog is dismissed only after the chart is built, and nulled so the
                        // next request creates a fresh one.
                        if (xProgressDialog != null && xProgressDialog.isShowing()) {
                            xProgressDialog.dismiss();
                            xProgressDialog = null;
                        }

                    }
                });
            }

            @Override
            public void onFailure(Exception e, String errorMsg) {
                // Failure also moves to the UI thread, because it dismisses the dialog and shows a
                // toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (xProgressDialog != null && xProgressDialog.isShowing()) {
                            xProgressDialog.dismiss();
                            xProgressDialog = null;
                        }
                        xToast.initToast("请求失败，请稍后再试",0);
                    }
                });
            }
        });
    }

    //数据顺序颠倒
    public List<PointInfo> reverseList(List<PointInfo> list){
        // Collections.reverse changes the given list itself, and the same object is returned
        // rather than a copy.
        Collections.reverse(list);
        return list;
    }

    /**
     * The labels and points must be built before initLineChart, which reads both lists.
     */
    private void getPointData(){
        getAxisXLables();//获取x轴的标注
        getAxisPoints();//获取坐标点
        initLineChart();//初始化
    }
    /**
     * 设置XY轴的InitLineChart
     */
    private void initLineChart(){

        // The line wraps mPointValues as built by getAxisPoints, so both lists must already be
        // filled.
        Line line = new Line(mPointValues).setColor(Color.BLUE);  //折线的颜色
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);  //折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(true);//曲线是否平滑，即是曲线还是折线
        line.setStrokeWidth(1);//线条的粗细
        line.setFilled(true);//是否填充曲线的面积
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setFormatter(new SimpleLineChartValueFormatter(1));//设置折现点的标注 经度 1代表小数点后保留1位
        line.setHasLines(true); //是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）
        line.setPointRadius(2);//圆点大小
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        //设置没有点击坐标时label标签的背景
        data.setValueLabelBackgroundColor(Color.TRANSPARENT);
        // Label backgrounds are turned off here, so the transparent color and auto setting have no
        // visible effect unless backgrounds are re-enabled.
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(getResources().getColor(R.color.global_toolbar_bg_color));
        data.setValueLabelBackgroundAuto(true);

        Axis axisX = new Axis();  //X轴
        axisX.setHasTiltedLabels(true);  //X轴下面坐标轴字体方向  true:倾斜45度
        axisX.setTextColor(Color.BLACK);  //设置字体颜色
        axisX.setTextSize(11);//设置字体大小
        // Limits the space reserved per x label. Dates longer than seven characters may be
        // clipped.
        axisX.setMaxLabelChars(7); //max label length, for example 7 means "1234567"
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部
        axisX.setHasLines(true); //x 轴分割线

        Axis axisY = new Axis();  //y轴设置
        axisY.setName("");//y轴标注
        axisY.setHasLines(true);
        axisY.setTextSize(11);//设置字体大小
        axisY.setTextColor(Color.BLACK);
        data.setAxisYLeft(axisY);  //将Y轴放到左边显示

        mLineChartView.setZoomEnabled(true);//是否可以缩放
        mLineChartView.setInteractive(true);//与用户交互
        mLineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {//点击节点触发事件
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                // Tapping a point toasts its y value as text, for example 12.5 shows "12.5".
                xToast.initToast(""+value.getY(),0);
            }

            @Override
            public void onValueDeselected() {
            }
        });
        mLineChartView.setZoomType(ZoomType.HORIZONTAL);//设置缩放的方式
        // Zoom is horizontal only, up to 25 times, which allows long histories to be read point by
        // point.
        mLineChartView.setMaxZoom((float) 25);//缩放的最大值
        mLineChartView.setLineChartData(data);//为图标设置数据
        mLineChartView.setVisibility(View.VISIBLE);//现实图表

        //设置行为属性 横向只能显示7个点
        Viewport v = new Viewport(mLineChartView.getMaximumViewport());
        // After the full data is set, the visible window is narrowed to x values 0 through 7, so
        // the earliest indexes show first and the rest are reached by scrolling.
        v.left = 0; //左边横坐标
        v.right = 7;//显示横坐标数量
        mLineChartView.setCurrentViewport(v);
    }

    /**
     * X 轴的显示
     */
    private void getAxisXLables(){
        // Cleared first so a second successful response replaces the labels instead of appending
        // to them.
        mAxisXValues.clear();
        for (int i = 0; i < pointInfoList.size(); i++) {
            // The label position i matches the point index k in getAxisPoints, so each date sits
            // under its value.
            AxisValue axisValue = new AxisValue(i);
            axisValue.setLabel(pointInfoList.get(i).getDate());
            mAxisXValues.add(axisValue);
        }
    }

    /**
     * 图表的每个点的显示
     */
    private void getAxisPoints(){
        mPointValues.clear();
        for (int k = 0; k < pointInfoList.size(); k++) {
            // x is the list index and y is the entry's value, so the spacing between points is
            // even whatever the dates are.
            PointValue pointValue = new PointValue(k, pointInfoList.get(k).getValue());
            mPointValues.add(pointValue);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Switching back to portrait on key up mirrors the title-bar button, so both ways out
        // leave portrait behind.
        if(keyCode== KeyEvent.KEYCODE_BACK && getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        }
        // The event is then passed on unchanged, so the parent's back handling still runs.
        return super.onKeyUp(keyCode, event);

    }
}
