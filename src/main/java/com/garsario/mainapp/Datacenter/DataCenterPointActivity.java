/*
 * Shows one saved chart in landscape. initView reads a JSON string stored under "cid" in the
 * key-value store and parses it into info. It writes the date range and title above the chart,
 * then hands off to columnData for the "column" type or to generateData for every other type,
 * leaving only that chart view visible. generateData builds the line data and calls resetViewport
 * to attach it along with zoom and tap handling. The caves button saves a bitmap of the cfoLnlnn
 * layout through showBitmap, which needs info loaded and asks for storage permission before
 * writing.
 */
package com.garsario.mainapp.Datacenter;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.Datacenter.bean.ChartPlanData;
import com.garsario.mainapp.Datacenter.bean.ColumnS;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SimpleUtils;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Views are bound by ButterKnife in onCreate; the annotated fields below stay null until then and
 * are set to null again by the binding's unbind.
 */
public class DataCenterPointActivity extends BaseActivity {
    private String TAG="DataCenterPointActivity";
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.data_mLineChartView)
    LineChartView dataMLineChartView;
    @BindView(R.id.data_mColumnchart)
    ColumnChartView dataMColumnchart;
    @BindView(R.id.caves)
    TextView caves;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cfo_lnlnn)
    LinearLayout cfoLnlnn;

    /**
     * Line data built by generateData; resetViewport sets it on the line view again, so
     * generateData must fill it before calling resetViewport.
     */
    private LineChartData data;
    /**
     * Column data, built and set only on the column path.
     */
    private ColumnChartData columndata;
    /**
     * X labels for the line chart, one per dataTimeList entry at x = index; cleared before each
     * fill so repeated calls don't pile up labels.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    private List<AxisValue> mAxisYValues = new ArrayList<>();
    /**
     * Parsed chart; stays null when nothing is stored under "cid", and onClick checks it before
     * saving.
     */
    private ChartPlanData info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check skips a new landscape request when the activity already runs in landscape,
        // such as after the orientation change recreates it.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            //设置为横屏模式
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_datacenterpiont);
        // Binding must follow setContentView so the views exist; initView then uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("数据中心");
        caves.setVisibility(View.VISIBLE);
        // A missing or empty "cid" leaves info null and both chart views as the layout defines
        // them.
        if (!TextUtils.isEmpty(KVUtils.get().getString("cid"))){
            info = ChartPlanData.fromJson(KVUtils.get().getString("cid"));
            // Start date, the 至 separator, end date and chart title are joined with no spaces.
            title.setText(info.getChartInfo().getStartDate()+"至"+info.getChartInfo().getEndDate()+info.getChartInfo().getTitle());
            // Any type other than "column" (line, spline, area or an unknown one) goes to the line
            // chart.
            if (info.getChartInfo().getChartType().equals("column")){
                dataMColumnchart.setVisibility(View.VISIBLE);
                dataMLineChartView.setVisibility(View.GONE);
                columnData(info);
            }else {
                dataMLineChartView.setVisibility(View.VISIBLE);
                dataMColumnchart.setVisibility(View.GONE);
                generateData(info);
            }
        }
    }

    /**
     * Turns series-major data into one Column per data index, each holding one subcolumn per
     * series in that series' color.
     */
    private void columnData(ChartPlanData info) {
        // 按数据下标分组，每组是同一时间点上各系列的值
        List<List<ColumnS>> columnSList2 = new ArrayList<>();
        // The outer loop walks series i and the inner loop its points j; color i pairs with series
        // i, so getColors() needs at least as many entries as there are series.
        for (int i=0;i<info.getChartInfo().getSeries().size();i++){
            for (int j=0;j<info.getChartInfo().getSeries().get(i).getData().size();j++){
                // Each value goes through String.valueOf and then parseFloat, so any data element
                // whose text parses as a float works.
                ColumnS c =new ColumnS(Float.parseFloat(String.valueOf(info.getChartInfo().getSeries().get(i).getData().get(j))),info.getChartInfo().getColors().get(i));
                // True when no group exists yet for index j. Since j rises from 0 and every lower
                // index already has a group, add(j, …) appends. With series A=[1,2] and B=[3,4,5]
                // the groups become [[1,3],[2,4],[5]].
                boolean b = columnSList2.size()-1<j;
                if (b){
                    columnSList2.add(j,new ArrayList<ColumnS>());
                    columnSList2.get(j).add(c);
                }else {
                    columnSList2.get(j).add(c);
                }
            }
        }
        Log.e(TAG, "columnData: "+columnSList2.size());
        List<Column> columns = new ArrayList<>();
        // Group order becomes column order on x, so column n lines up with axis label n.
        for (int n=0;n<columnSList2.size();n++){
            List<SubcolumnValue> tempsubsList = new ArrayList<>();
            for (int m=0;m<columnSList2.get(n).size();m++){
                SubcolumnValue s = new SubcolumnValue(columnSList2.get(n).get(m).getPrice(), Color.parseColor(columnSList2.get(n).get(m).getColor()));
                tempsubsList.add(s);
            }
            Column column = new Column(tempsubsList);
            column.setHasLabels(true);
            // Value labels are drawn only on the column the user has touched.
            column.setHasLabelsOnlyForSelected(true);
            columns.add(column);
        }
        columndata = new ColumnChartData(columns);
        List<AxisValue> axisValues = new ArrayList<AxisValue>();
        axisValues.clear();
        // X labels come from dataTimeList by index; if it is shorter than the number of groups,
        // the later columns have no label.
        for (int i=0;i<info.getChartInfo().getDataTimeList().size();i++){
            axisValues.add(new AxisValue(i).setLabel(info.getChartInfo().getDataTimeList().get(i)));
        }
        mAxisYValues.clear();
        // Reads series 0, so a chart with no series throws IndexOutOfBoundsException here.
        for (int j = 0; j < info.getChartInfo().getSeries().get(0).getData().size(); j++) {
            mAxisYValues.add(new AxisValue(j).setLabel(info.getChartInfo().getSeries().get(0).getData().get(j)+""));
        }
        Log.e(TAG, "columnData: "+axisValues.size());
        Axis axisX = new Axis(); //X轴
        //得到倾斜标签
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.BLACK); //设置字体颜色
        axisX.setTextSize(11);//设置字体大小
        axisX.setMaxLabelChars(10); //标签最多字符数
        axisX.setValues(axisValues);  //填充X轴的坐标名称
        columndata.setAxisXBottom(axisX); //x 轴在底部
        axisX.setHasLines(true); //x 轴分割线

        Axis axisY = new Axis();  //Y轴
        axisY.setHasTiltedLabels(false);
        axisY.setTextSize(11);
        axisY.setTextColor(Color.BLACK);
        Log.e(TAG, "columnData: "+mAxisYValues.size());
        columndata.setAxisYLeft(axisY);
        dataMColumnchart.setColumnChartData(columndata);
        //设置行为属性，支持缩放、滑动以及平移
        dataMColumnchart.setValueSelectionEnabled(true);
        dataMColumnchart.setZoomEnabled(true);
        dataMColumnchart.setInteractive(true);
        // Horizontal-only zoom keeps the value scale fixed while scrolling through many dates.
        dataMColumnchart.setZoomType(ZoomType.HORIZONTAL);
        dataMColumnchart.setMaxZoom(25f);//最大放大比例
        dataMColumnchart.setColumnChartData(columndata);
        Viewport v = new Viewport(dataMLineChartView.getMaximumViewport());
        v.left = 0;
        dataMLineChartView.setCurrentViewport(v);
        //点击柱子时显示当前数值
        dataMColumnchart.setOnValueTouchListener(new ColumnChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, int i1, SubcolumnValue subcolumnValue) {
                // Tapping a bar shows its value; the column and subcolumn indexes passed in are
                // not used.
                showToast("当前数据=[" + subcolumnValue.getValue() + "]");
            }

            @Override
            public void onValueDeselected() {

            }
        });

    }

    /**
     * Builds one Line per series, with x as the data index and y as the value, and an undrawn
     * Line for the padding points.
     */
    private void generateData(ChartPlanData info) {
        List<Line> lines = new ArrayList<Line>();
        List<PointValue> paddingValues = new ArrayList<PointValue>();
        // Each series adds the same two padding points, taken from minValue and maxValue, and then
        // gets its own Line of real points.
        for (int i = 0; i < info.getChartInfo().getSeries().size(); i++) {
            List<PointValue> values = new ArrayList<PointValue>();
            // 先加入上下两个边界点，撑开Y轴范围
            if (Math.round(Float.parseFloat(info.getChartInfo().getMinValue()))<5){
                values.add(new PointValue(0, 0));
            }else if (Math.round(Float.parseFloat(info.getChartInfo().getMinValue())) < 10) {
                values.add(new PointValue(0, Float.parseFloat(info.getChartInfo().getMinValue()) - 3));
            }else if (Math.round(Float.parseFloat(info.getChartInfo().getMinValue())) < 100) {
                values.add(new PointValue(0, Float.parseFloat(info.getChartInfo().getMinValue()) - 5));
            } else if (Math.round(Float.parseFloat(info.getChartInfo().getMinValue())) < 1000) {
                values.add(new PointValue(0, Float.parseFloat(info.getChartInfo().getMinValue()) - 100));
            }else if (Math.round(Float.parseFloat(info.getChartInfo().getMinValue())) < 10000){
                values.add(new PointValue(0, Float.parseFloat(info.getChartInfo().getMinValue())-500));
            }else {
                values.add(new PointValue(0,Float.parseFloat(info.getChartInfo().getMinValue())-1500));
            }
            // Upper padding uses the same bands on maxValue, adding 1, 5, 10, 100, 500 or 1000.
            // For example, maxValue 42 rounds to 42, falls below 100 and gives 52, so the axis
            // reaches past the highest point.
            if (Math.round(Float.parseFloat(info.getChartInfo().getMaxValue()))<5){
                values.add(new PointValue(0, (Float.parseFloat(info.getChartInfo().getMaxValue()) + 1)));
            }else if (Math.round(Float.parseFloat(info.getChartInfo().getMaxValue()))<10){
                values.add(new PointValue(0, (Float.parseFloat(info.getChartInfo().getMaxValue()) + 5)));
            }else if (Math.round(Float.parseFloat(info.getChartInfo().getMaxValue())) < 100) {
                values.add(new PointValue(0, (Float.parseFloat(info.getChartInfo().getMaxValue()) + 10)));
            } else if (Math.round(Float.parseFloat(info.getChartInfo().getMaxValue()))< 1000) {
                values.add(new PointValue(0, (Float.parseFloat(info.getChartInfo().getMaxValue()) + 100)));
            }else if (Math.round(Float.parseFloat(info.getChartInfo().getMaxValue())) < 10000){
                values.add(new PointValue(0,(Float.parseFloat(info.getChartInfo().getMaxValue())+500)));
            }else {
                values.add(new PointValue(0,(Float.parseFloat(info.getChartInfo().getMaxValue())+1000)));
            }
            // The padding points go into an undrawn line of their own; each series adds the same
            // two. The real points also start at x=0.
            paddingValues.addAll(values);
            // Clearing lets the same list take the real data; addAll has already copied the
            // padding references into paddingValues.
            values.clear();
            for (int j = 0; j < info.getChartInfo().getSeries().get(i).getData().size(); j++) {
                // x is the index j, matching the AxisValue(i) labels built below.
                values.add(new PointValue(j,Float.parseFloat(String.valueOf(info.getChartInfo().getSeries().get(i).getData().get(j)))));
            }
            Line line = new Line(values);
            line.setColor(Color.parseColor(info.getChartInfo().getColors().get(i)));
            line.setShape(ValueShape.CIRCLE);
            line.setStrokeWidth(1);
            // Only these three types set curve and fill; any other type leaves the Line's own
            // settings as they are.
            if (info.getChartInfo().getChartType().equals("line")){
                line.setCubic(false);
                line.setFilled(false);
            } else if (info.getChartInfo().getChartType().equals("spline")){
                line.setCubic(true);
                line.setFilled(false);
            }else if (info.getChartInfo().getChartType().equals("area")){
                line.setCubic(true);
                line.setFilled(true);
            }
            line.setHasLabels(true);
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(true);
            line.setHasPoints(false);
            line.setPointColor(Color.parseColor(info.getChartInfo().getColors().get(i)));
            lines.add(line);
        }
        // A transparent line with neither lines nor points draws nothing. Its values still count
        // when the chart works out its maximum viewport, and that is how the padding widens the Y
        // range.
        Line paddingLine = new Line(paddingValues);
        paddingLine.setColor(Color.TRANSPARENT);
        paddingLine.setHasLines(false);
        paddingLine.setHasPoints(false);
        lines.add(paddingLine);
        data = new LineChartData(lines);
        // 坐标轴
        mAxisXValues.clear();
        // x = index matches the x values of the points.
        for (int i = 0; i < info.getChartInfo().getDataTimeList().size(); i++) {
            //填充坐标轴上的标名称
            AxisValue value = new AxisValue(i);
            value.setLabel(info.getChartInfo().getDataTimeList().get(i));
            mAxisXValues.add(value);
        }
        Axis axisX = new Axis(); //X轴
        //得到倾斜标签
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.BLACK); //设置字体颜色
        axisX.setTextSize(11);//设置字体大小
        axisX.setMaxLabelChars(10); //标签最多字符数
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部
        axisX.setHasLines(true); //x 轴分割线

        Axis axisY = new Axis();  //Y轴
        axisY.setName("");
        axisY.setHasLines(true);//设置分割线
        axisY.setTextSize(11);//设置字体大小
        axisY.setTextColor(Color.BLACK); // 设置字体颜色
        data.setAxisYLeft(axisY); //Y轴左侧有轴
        data.setBaseValue(Float.NEGATIVE_INFINITY); //  折线图从底部填充到该值
        dataMLineChartView.setLineChartData(data);
        // Must run after data is filled, since it sets that data on the view and reads the maximum
        // viewport from it.
        resetViewport();
    }

    /**
     * Enables horizontal zoom up to 25x, attaches the tap listener, and shows the full data range
     * with the left edge at x = 0.
     */
    private void resetViewport() {
        //设置行为属性，支持缩放、滑动以及平移
        dataMLineChartView.setZoomEnabled(true);
        dataMLineChartView.setInteractive(true);
        //点击数据点时显示当前数值
        dataMLineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, int i1, PointValue pointValue) {
                // Shows only the y value of the tapped point.
                showToast(pointValue.getY()+"");
            }

            @Override
            public void onValueDeselected() {

            }
        });
        dataMLineChartView.setZoomType(ZoomType.HORIZONTAL);
        dataMLineChartView.setMaxZoom(25f);//最大放大比例
        dataMLineChartView.setLineChartData(data);
        dataMLineChartView.setVisibility(View.VISIBLE);
        // Copying the maximum viewport and setting left to 0 starts the view at the first data
        // index, where the padding points also sit.
        Viewport v = new Viewport(dataMLineChartView.getMaximumViewport());
        v.left = 0;
        dataMLineChartView.setCurrentViewport(v);
    }
    @Override
    public void onBackPressed() {
        // Calls finish() alone, without passing the event to the superclass.
        finish();
    }
    @OnClick({R.id.titleBarBackBtn, R.id.caves})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.caves:
                // showBitmap reads info's title for the file name, so saving is refused until
                // initView has parsed data.
                if (info!=null) {
                    showBitmap();
                    title.setVisibility(View.VISIBLE);
                }else {
                    showToast("请等待数据加载完成后再试！");
                }
                break;
        }
    }
    private void showBitmap() {
        // The flag is written only after a grant through the explanation dialog below. The first
        // use therefore shows the dialog, and later uses request the permissions directly.
        if (KVUtils.get().getBoolean("READ_EXTERNAL_STORAGE")){
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permission) {
                    // Captures the cfoLnlnn layout when permission is granted; the name passed is
                    // the chart title followed by DateUtil.getCurDate().
                    Bitmap view = SimpleUtils.getView1(cfoLnlnn);
                    SimpleUtils.saveBitmapToSdCard(DataCenterPointActivity.this, view, info.getChartInfo().getTitle() + DateUtil.getCurDate(), new HttpCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            showToast(s);
                        }

                        @Override
                        public void onFailure(Exception e, String b) {
                            // On failure the callback's message string is shown; the exception is
                            // not used.
                            showToast(b);
                        }
                    });
                }

                @Override
                public void permissionDenied(String[] permission) {
                    showToast("用户拒绝了权限，无法进行下一步操作，请用户手动打开相关权限");
                }
            }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE },false,null);
        }else {
            // Explains the storage use before the system prompt. Cancel only closes the dialog and
            // leaves the flag unset.
            XAlertDialog.Builder builder = new XAlertDialog.Builder(this);
            builder.setMessage("即将申请手机储存权限，该权限用于将照片保存到本地。您是否同意？");
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    PermissionsUtil.requestPermission(DataCenterPointActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permission) {
                            //用户同意了存储权限
                            KVUtils.get().putBoolean("READ_EXTERNAL_STORAGE",true);
                            // Same capture and save as the direct path above.
                            Bitmap view = SimpleUtils.getView1(cfoLnlnn);
                            SimpleUtils.saveBitmapToSdCard(DataCenterPointActivity.this, view, info.getChartInfo().getTitle() + DateUtil.getCurDate(), new HttpCallback<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    showToast(s);
                                }

                                @Override
                                public void onFailure(Exception e, String b) {
                                    showToast(b);
                                }
                            });
                        }

                        @Override
                        public void permissionDenied(String[] permission) {
                            showToast("用户拒绝了权限，无法进行下一步操作，请用户手动打开相关权限");
                        }
                    }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE },false,null);
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
}
