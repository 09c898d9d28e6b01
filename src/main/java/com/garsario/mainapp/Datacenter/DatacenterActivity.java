/*
 * Lets the user drill down from product class to product, data type and chart plan, then loads
 * that plan's series and draws it as a line-family or column chart. Control runs down a chain:
 * initView gets the product menu, showTab and showProductTab build the two tab rows, showSelect or
 * httpSelect get the data-type menu, showData fills both spinners, and showNews fetches chart data
 * for cid over nstartdate to nendsate. Menus are cached in the key-value store with a day stamp.
 * showPiont picks the renderer, while expired-login and no-permission replies lead to re-login or
 * a contact dialog, after which onResume repeats the request.
 */
package com.garsario.mainapp.Datacenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.Datacenter.adapter.DataAdapter;
import com.garsario.mainapp.Datacenter.bean.ChartPlanData;
import com.garsario.mainapp.Datacenter.bean.ColorTyep;
import com.garsario.mainapp.Datacenter.bean.ColumnS;
import com.garsario.mainapp.Datacenter.bean.DataMenu;
import com.garsario.mainapp.Datacenter.bean.DataProductMenu;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.adapter.CfoPriceHomeAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.view.calendarpicker.CalendarPicker;
import com.garsario.mainapp.view.calendarpicker.OnRangeDatePickListener;
import com.garsario.mainapp.view.calendarpicker.core.ColorScheme;
import com.garsario.mainapp.view.calendarpicker.core.DateUtils;
import com.garsario.mainapp.view.materialspinner.MaterialSpinner;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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

import org.json.JSONException;
import org.json.JSONObject;

public class DatacenterActivity extends BaseActivity {
    private String TAG = "DatacenterActivity";
    /**
     * Product classes from the menu, one per class tab and in the same order, so a class tab
     * position indexes straight into this list.
     */
    public List<DataProductMenu.MenuBean> title = new ArrayList<>();
    /**
     * Chart id of the selected plan, kept as text because it goes out as the "cid" query parameter
     * in showNews; empty until showData picks a plan.
     */
    public String cid = "";
    private String product_id = "";
    private String chartType = "";
    /**
     * Full start date of the current plan, from getStartDate; showCalendarDateRange uses it only
     * as the lower bound of the picker.
     */
    private String longStartdate = "";
    /**
     * startdate and enddate hold the plan's default shown range, and both are read as yyyy-MM-dd
     * when the picker opens. A calendar pick never changes them, so they remain the fallback after
     * a reset.
     */
    private String startdate = "";
    private String enddate = "";
    /**
     * nstartdate and nendsate are the range showNews actually sends. They start as copies of the
     * plan dates and are then overwritten by the month/year spinners or by a calendar pick, in
     * whatever format that source uses.
     */
    private String nstartdate = "";
    private String nendsate = "";
    /**
     * Product types of the selected class, one per product tab in tab order, so a product tab
     * position indexes into this list.
     */
    private List<DataProductMenu.MenuBean.ProductTypeBean> mList = new ArrayList<>();
    /**
     * Labels of spinner1, one per data type of the current product.
     */
    public List<String> strings = new ArrayList<>();
    /**
     * Plan titles shown in spinner2; position i here matches position i in spinner2List, which is
     * how the spinner2 listener finds its plan.
     */
    public List<String> strings1 = new ArrayList<>();
    public List<DataMenu.DataTypeMenuBean.ChartPlanBean> spinner2List = new ArrayList<>();
    /**
     * Field used by generateData for the x-axis labels; columnData builds a local list of the same
     * name instead of this one.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    /**
     * Rebuilt by both chart builders from the first series' values, one label per index.
     */
    private List<AxisValue> mAxisYValues = new ArrayList<>();
    /**
     * Line chart model built by generateData and handed to the view again by resetViewport.
     */
    private LineChartData data;
    private ColumnChartData columndata;
    /**
     * Set when showNews gets an expired-login or no-permission reply. The next onResume, for
     * example after returning from the login screen, clears it and asks for the chart once more.
     */
    private boolean isLogin = false;
    /**
     * Starts at 1 and becomes 2 on the first chart response that reaches onSuccess; while it is 1
     * every chart request also carries home=true.
     */
    private int mNum = 1;
    private List<ColorTyep> colorTyeps;
    private DataAdapter colorAdapter;
    /**
     * The last range chosen in the calendar picker, in epoch milliseconds. Both 0 means nothing
     * has been chosen, and the picker then falls back to startdate and enddate; class, product and
     * week/day plan changes reset both to 0.
     */
    private long startTimeInMillis;
    private long endTimeInMillis;

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.cfotrend_fangda)
    RelativeLayout cfotrendFangda;
    @BindView(R.id.tab_cfo)
    TabLayout tabCfo;
    @BindView(R.id.spinner1)
    MaterialSpinner spinner1;
    @BindView(R.id.spinner2)
    MaterialSpinner spinner2;
    @BindView(R.id.tab_datacenter_p)
    TabLayout tabDatacenterP;
    @BindView(R.id.ll_spinner)
    LinearLayout llSpinner;
    @BindView(R.id.data_product_title)
    TextView dataProductTitle;
    @BindView(R.id.data_product_tieme)
    TextView dataProductTieme;
    @BindView(R.id.ll_moredata)
    LinearLayout llMoredata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.data_minprice)
    TextView dataMinprice;
    @BindView(R.id.data_maxprice)
    TextView dataMaxprice;
    @BindView(R.id.data_averageprice)
    TextView dataAverageprice;
    @BindView(R.id.data_recently_price)
    TextView dataRecentlyPrice;
    @BindView(R.id.data_mLineChartView)
    LineChartView dataMLineChartView;
    @BindView(R.id.ll_chart_nodata)
    LinearLayout llChartNodata;
    @BindView(R.id.price_type)
    RecyclerView priceType;
    @BindView(R.id.view_color)
    View viewColor;
    @BindView(R.id.view_color1)
    View viewColor1;
    @BindView(R.id.view_text)
    TextView viewText;
    @BindView(R.id.rn_chart)
    RelativeLayout rnChart;
    @BindView(R.id.data_mColumnchart)
    ColumnChartView dataMColumnchart;
    @BindView(R.id.rn_unit)
    RelativeLayout rnUnit;
    @BindView(R.id.data_recently_pricetype)
    TextView dataRecentlyPricetype;
    @BindView(R.id.ll_recently)
    LinearLayout llRecently;
    @BindView(R.id.data_time_spinner)
    MaterialSpinner dataTimeSpinner;
    @BindView(R.id.data_time_spinner1)
    MaterialSpinner dataTimeSpinner1;
    @BindView(R.id.datatimes)
    LinearLayout datatimes;
    /**
     * Created once with the activity, so every cache check and every day stamp written later uses
     * the day of the month on which this screen was opened.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Views are bound before initView runs because it writes to the title bar and the tab rows
     * straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datacenter);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Uses the cached product menu only when the stored day stamp equals the current day of the
     * month and a body is stored; any other case goes to the server. Only the day of the month is
     * compared, not the month or year.
     */
    private void initView() {
        titleBarName.setText("数据中心");
        if (calendar.get(Calendar.DAY_OF_MONTH) == KVUtils.get().getInt("dataresposeday")) {
            if (!TextUtils.isEmpty(KVUtils.get().getString("datarespose"))) {
                // The cached body is parsed without checking errCode again, because http stores a
                // body only after its errCode was "0".
                DataProductMenu dataProductMenu = DataProductMenu.fromJson(KVUtils.get().getString("datarespose"));
                showTab(dataProductMenu);
            } else {
                http();
            }
        } else {
            http();
        }
    }

    /**
     * Loads the product menu. On errCode "0" the body and the day of the month are stored before
     * rendering, so a later start on a matching day skips this request. Another errCode shows the
     * server's errorMsg; a body that is not JSON, or a network error, is only logged and changes
     * no view.
     */
    private void http() {
        OkGo.<String>get(FeolApiConstant.dataProductmenu).tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optString("errCode").equals("0")) {
                                KVUtils.get().putString("datarespose", body);
                                KVUtils.get().putInt("dataresposeday", calendar.get(Calendar.DAY_OF_MONTH));
                                DataProductMenu dataProductMenu = DataProductMenu.fromJson(body);
                                showTab(dataProductMenu);
                            } else {
                                showToast(jsonObject.optString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Rebuilds the class tab row from the menu and shows the first class's products. The first tab
     * is selected before the listener is added, so that selection runs no listener and
     * showProductTab is called directly instead. An empty menu clears the class tabs and leaves
     * the product row as it was.
     */
    private void showTab(DataProductMenu dataProductMenu) {
        tabCfo.removeAllTabs();
        title.clear();
        title.addAll(dataProductMenu.getMenu());
        if (title != null && title.size() > 0) {
            for (int i = 0; i < title.size(); i++) {
                tabCfo.addTab(tabCfo.newTab().setText(title.get(i).getProductClass()));
            }
            // getTabAt(0) exists here because the loop above has just added at least one tab.
            tabCfo.getTabAt(0).select();
            mList.clear();
            mList.addAll(title.get(0).getProductType());
            showProductTab();
        }
        tabCfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching class drops any calendar range, so the picker later opens on the new
                // plan's own dates.
                startTimeInMillis = 0;
                endTimeInMillis = 0;
                mList.clear();
                mList.addAll(title.get(tab.getPosition()).getProductType());
                showProductTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Rebuilds the product tab row for mList. Removing the tabs and the old listener first keeps
     * the add and select calls below from running a listener left from an earlier class. The first
     * product becomes product_id and its data-type menu loads at once; an empty mList leaves the
     * row empty and product_id unchanged.
     */
    private void showProductTab() {
        tabDatacenterP.removeAllTabs();
        tabDatacenterP.clearOnTabSelectedListeners();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                tabDatacenterP.addTab(tabDatacenterP.newTab().setText(mList.get(i).getValue()));
            }
            tabDatacenterP.getTabAt(0).select();
            product_id = mList.get(0).getCode();
            showSelect(product_id);
        }
        tabDatacenterP.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a product code different from the current one reloads; a tab whose code
                // matches product_id keeps the spinners and dates as they are.
                if (!mList.get(tab.getPosition()).getCode().equals(product_id)) {
                    startTimeInMillis = 0;
                    endTimeInMillis = 0;
                    product_id = mList.get(tab.getPosition()).getCode();
                    showSelect(product_id);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Loads the data-type menu of one product and shows either the spinner row with the chart
     * area, or the no-data view when the menu is empty. A stored body that fails to parse as JSON
     * is only logged, and no request is made in that case.
     */
    private void showSelect(String product_id) {
        Log.e(TAG, "showSelect: " + product_id);
        // The data-type menu is cached per product, under its code, with its own day stamp. A
        // stored body is used only if its retCode is "0"; otherwise the server is asked again.
        if (calendar.get(Calendar.DAY_OF_MONTH) == KVUtils.get().getInt(product_id + "day")) {
            if (!TextUtils.isEmpty(KVUtils.get().getString(product_id))) {
                Log.e(TAG, "initView:本地获取 ");
                String s = KVUtils.get().getString(product_id);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optString("retCode").equals("0")) {
                        DataMenu dataMenu = DataMenu.fromJson(s);
                        if (dataMenu.getDataTypeMenu() != null && dataMenu.getDataTypeMenu().size() > 0) {
                            showData(dataMenu);
                            llSpinner.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                            llMoredata.setVisibility(View.VISIBLE);
                        } else {
                            llSpinner.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                            llMoredata.setVisibility(View.GONE);
                        }
                    } else {
                        httpSelect(product_id);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                httpSelect(product_id);
            }
        } else {
            httpSelect(product_id);
        }
    }

    /**
     * Fetches the data-type menu with the product code as productType. Only a reply with errCode
     * "0" is cached, under the bare code and under code + "day" with the day of the month, and it
     * is then rendered the same way as the cached path in showSelect. Other codes show errorMsg;
     * failures are only logged.
     */
    private void httpSelect(String product_id) {
        Log.e(TAG, "httpSelect: " + product_id);
        OkGo.<String>get(FeolApiConstant.DataMenu).tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("productType", product_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optString("errCode").equals("0")) {
                                KVUtils.get().putString(product_id, body);
                                KVUtils.get().putInt(product_id + "day", calendar.get(Calendar.DAY_OF_MONTH));
                                DataMenu dataMenu = DataMenu.fromJson(body);
                                if (dataMenu.getDataTypeMenu() != null && dataMenu.getDataTypeMenu().size() > 0) {
                                    showData(dataMenu);
                                    llSpinner.setVisibility(View.VISIBLE);
                                    llNodata.setVisibility(View.GONE);
                                    llMoredata.setVisibility(View.VISIBLE);
                                } else {
                                    llSpinner.setVisibility(View.GONE);
                                    llNodata.setVisibility(View.VISIBLE);
                                    llMoredata.setVisibility(View.GONE);
                                }
                            } else {
                                showToast(jsonObject.optString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Fills spinner1 with the data types and spinner2 with the plans of the first type, seeds
     * every date field from that type's first plan, and asks for chart data. Index 0 is selected
     * before the listeners are attached, so the initial selection requests nothing through them.
     * The caller has checked that the data-type menu is not empty, which the get(0) calls below
     * rely on.
     */
    private void showData(DataMenu info) {
        Log.e(TAG, "showData: ");
        strings.clear();
        for (int i = 0; i < info.getDataTypeMenu().size(); i++) {
            strings.add(info.getDataTypeMenu().get(i).getValue());
        }
        spinner1.setItems(strings);
        spinner1.setSelectedIndex(0);
        spinner1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Picking a data type replaces the plan list and resets everything to its first
                // plan, the same steps as the initial setup below. A type with no plans hides
                // spinner2 and sends no request, so the chart keeps showing the previous plan.
                Log.e(TAG, "onItemSelected: " + info.getDataTypeMenu().get(position).getChartPlan());
                strings1.clear();
                if (info.getDataTypeMenu().get(position).getChartPlan() != null && info.getDataTypeMenu().get(position).getChartPlan().size() > 0) {
                    for (int i = 0; i < info.getDataTypeMenu().get(position).getChartPlan().size(); i++) {
                        strings1.add(info.getDataTypeMenu().get(position).getChartPlan().get(i).getTitle());
                    }
                    spinner2List.clear();
                    spinner2List.addAll(info.getDataTypeMenu().get(position).getChartPlan());
                    spinner2.setVisibility(View.VISIBLE);
                    dataProductTitle.setText("" + strings1.get(0));
                    // startdate comes from getStartThreeDate while longStartdate comes from
                    // getStartDate and serves only as the picker's lower bound. The n-prefixed
                    // copies are what showNews will send unless showTime replaces them for a month
                    // or year plan.
                    enddate = spinner2List.get(0).getEndDate();
                    startdate = spinner2List.get(0).getStartThreeDate();
                    longStartdate = spinner2List.get(0).getStartDate();
                    nendsate = spinner2List.get(0).getEndDate();
                    nstartdate = spinner2List.get(0).getStartThreeDate();
                    chartType = spinner2List.get(0).getChartType();
                    cid = spinner2List.get(0).getChartId() + "";
                    // The shown range passes both dates through DateUtil.getStringcfoData; the raw
                    // strings stay in the fields for the picker to parse.
                    dataProductTieme.setText(DateUtil.getStringcfoData(startdate) + "\t-\t" + DateUtil.getStringcfoData(enddate));
                    showTime(0);
                    showNews();
                } else {
                    strings1.clear();
                    spinner2.setVisibility(View.GONE);
                }
                spinner2.setItems(strings1);
            }
        });


        // Initial setup for data type 0. Unlike the listener above, showNews below runs whether or
        // not this type has plans, using whatever cid and range are already set.
        strings1.clear();
        if (info.getDataTypeMenu().get(0).getChartPlan() != null && info.getDataTypeMenu().get(0).getChartPlan().size() > 0) {
            for (int i = 0; i < info.getDataTypeMenu().get(0).getChartPlan().size(); i++) {
                strings1.add(info.getDataTypeMenu().get(0).getChartPlan().get(i).getTitle());
            }
            spinner2List.clear();
            spinner2List.addAll(info.getDataTypeMenu().get(0).getChartPlan());
            spinner2.setVisibility(View.VISIBLE);
            dataProductTitle.setText("" + strings1.get(0));
            enddate = spinner2List.get(0).getEndDate();
            startdate = spinner2List.get(0).getStartThreeDate();
            longStartdate = spinner2List.get(0).getStartDate();
            nendsate = spinner2List.get(0).getEndDate();
            nstartdate = spinner2List.get(0).getStartThreeDate();
            chartType = spinner2List.get(0).getChartType();
            cid = spinner2List.get(0).getChartId() + "";
            dataProductTieme.setText(DateUtil.getStringcfoData(startdate) + "\t-\t" + DateUtil.getStringcfoData(enddate));
            showTime(0);
        } else {
            strings1.clear();
            spinner2.setVisibility(View.GONE);
        }
        showNews();
        Log.e(TAG, "showData: strings1=" + strings1.toString());
        spinner2.setItems(strings1);
        // Picking a plan switches cid and the title, and showNews then fetches that plan's data
        // with the range that showTime leaves behind.
        spinner2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Log.e(TAG, "onItemSelected: ");
                chartType = spinner2List.get(position).getChartType();
                cid = spinner2List.get(position).getChartId() + "";
                dataProductTitle.setText("" + item);
                // The new plan's dates are applied first, then showTime may replace them with a
                // month or year plan's spinner defaults before showNews sends them.
                nendsate = spinner2List.get(position).getEndDate();
                nstartdate = spinner2List.get(position).getStartThreeDate();
                showTime(position);
                showNews();
                Log.e(TAG, "onItemSelected: chartType=" + chartType + ",cid=" + cid);
            }
        });
    }

    /**
     * 选择显示时间
     *
     * @param position
     */
    private void showTime(int position) {
        // Chooses the date control by the plan's date type. Month and year plans with a non-empty
        // query list swap the text range for the two spinners, and showDataTime overwrites
        // nstartdate and nendsate with the list's first and last entries. Week and day plans
        // restore the text range, reload startdate, enddate and longStartdate, and drop any
        // calendar pick. Any other date type, or a month/year plan with an empty list, changes
        // nothing here.
        switch (spinner2List.get(position).getDateType()) {
            case "DATE-MONTH":
                if (spinner2List.get(position).getQueryDateTime() != null && spinner2List.get(position).getQueryDateTime().size() > 0) {
                    //选择月
                    dataProductTieme.setVisibility(View.GONE);
                    datatimes.setVisibility(View.VISIBLE);
                    showDataTime(position);
                }
                break;
            case "DATE-YEAR":
                //选择年
                if (spinner2List.get(position).getQueryDateTime() != null && spinner2List.get(position).getQueryDateTime().size() > 0) {
                    dataProductTieme.setVisibility(View.GONE);
                    datatimes.setVisibility(View.VISIBLE);
                    showDataTime(position);
                }
                break;
            case "DATE-WEEK":
                datatimes.setVisibility(View.GONE);
                dataProductTieme.setVisibility(View.VISIBLE);
                //选择周
                enddate = spinner2List.get(position).getEndDate();
                startdate = spinner2List.get(position).getStartThreeDate();
                longStartdate = spinner2List.get(position).getStartDate();
                dataProductTieme.setText(DateUtil.getStringcfoData(startdate) + "\t-\t" + DateUtil.getStringcfoData(enddate));
                startTimeInMillis = 0;
                endTimeInMillis = 0;
                break;
            case "DATE-DAY":
                datatimes.setVisibility(View.GONE);
                dataProductTieme.setVisibility(View.VISIBLE);
                //选择日
                enddate = spinner2List.get(position).getEndDate();
                startdate = spinner2List.get(position).getStartThreeDate();
                longStartdate = spinner2List.get(position).getStartDate();
                dataProductTieme.setText(DateUtil.getStringcfoData(startdate) + "\t-\t" + DateUtil.getStringcfoData(enddate));
                startTimeInMillis = 0;
                endTimeInMillis = 0;
                break;
        }
    }

    private void showDataTime(int position) {
        // Both spinners show the same list. Start defaults to index 0 and end to the last index,
        // and each default is set before its listener is attached, so loading a plan sends nothing
        // from here; the caller's showNews does that. For a three-entry list A, B, C the request
        // first goes out for A to C.
        dataTimeSpinner.setItems(spinner2List.get(position).getQueryDateTime());
        dataTimeSpinner.setSelectedIndex(0);
        nstartdate = spinner2List.get(position).getQueryDateTime().get(0);
        dataTimeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Log.e(TAG, "onItemSelected: " + item);
                String s = item;
                DateUtil.getStringToDate("", s);
                // Month items contain 月 and are read with the year-month pattern, other items with
                // the year pattern, and nendsate is read with the same pattern as the new start.
                // If the start parses later than the end, a toast asks for another end and nothing
                // is sent; equal values pass. nstartdate keeps the new pick even when rejected, so
                // the next end choice is checked against it.
                if (s.contains("月")) {
                    nstartdate = s;
                    long start = DateUtil.getStringToDate(nstartdate, "yyyy年MM月");
                    long end = DateUtil.getStringToDate(nendsate, "yyyy年MM月");
                    Log.e(TAG, "onItemSelected: start=" + start + ",end=" + end);
                    if (start > end) {
                        showToast("请选择结束时间!");
                    } else {
                        showNews();
                    }
                } else {
                    nstartdate = s;
                    long start = DateUtil.getStringToDate(nstartdate, "yyyy年");
                    long end = DateUtil.getStringToDate(nendsate, "yyyy年");
                    Log.e(TAG, "onItemSelected: start=" + start + ",end=" + end);
                    if (start > end) {
                        showToast("请选择结束时间!");
                    } else {
                        showNews();
                    }
                }

            }
        });

        dataTimeSpinner1.setItems(spinner2List.get(position).getQueryDateTime());
        dataTimeSpinner1.setSelectedIndex(spinner2List.get(position).getQueryDateTime().size() - 1);
        nendsate = spinner2List.get(position).getQueryDateTime().get(spinner2List.get(position).getQueryDateTime().size() - 1);
        dataTimeSpinner1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Log.e(TAG, "onItemSelected: " + item);
                String s = item;
                // Mirror of the start listener: the new end is stored first and then compared with
                // the current nstartdate. With ascending entries A, B, C and the start on C,
                // picking end B only shows the toast, while picking C sends C to C.
                if (s.contains("月")) {
                    nendsate = s;
                    long start = DateUtil.getStringToDate(nstartdate, "yyyy年MM月");
                    long end = DateUtil.getStringToDate(nendsate, "yyyy年MM月");
                    Log.e(TAG, "onItemSelected: start=" + start + ",end=" + end);
                    if (start > end) {
                        showToast("结束时间不能小于开始时间,请重新选择结束时间!");
                    } else {
                        showNews();
                    }
                } else {
                    nendsate = s;
                    long start = DateUtil.getStringToDate(nstartdate, "yyyy年");
                    long end = DateUtil.getStringToDate(nendsate, "yyyy年");
                    Log.e(TAG, "onItemSelected: start=" + start + ",end=" + end);
                    if (start > end) {
                        showToast("结束时间不能小于开始时间,请重新选择结束时间!");
                    } else {
                        showNews();
                    }

                }

            }
        });
    }

    /**
     * Opens a range picker bounded by longStartdate and enddate. Each bound's year, month and day
     * are read from the date string by DateUtil helpers, with the month lowered by one because
     * Calendar months count from 0, so month 5 is set as Calendar month 4. The picker preselects
     * the last chosen range, or the plan's default range when none has been chosen.
     */
    public void showCalendarDateRange() {
        CalendarPicker picker = new CalendarPicker(this);
        Date mNow = new Date(System.currentTimeMillis());
        Calendar sc = DateUtils.calendar(mNow);
        sc.add(Calendar.MONTH, -12);
        sc.set(DateUtil.getStringcfoDatayear(longStartdate), (DateUtil.getStringcfoDatamoth(longStartdate)) - 1, DateUtil.getStringcfoDataday(longStartdate));
        Date sDate = sc.getTime();
        Calendar ec = DateUtils.calendar(mNow);
        ec.setTime(mNow);
        ec.add(Calendar.MONTH, 12);
        Log.e(TAG, "onCalendarDateRange: " + DateUtil.getStringcfoDatamoth(enddate));
        ec.set(DateUtil.getStringcfoDatayear(enddate), (DateUtil.getStringcfoDatamoth(enddate)) - 1, DateUtil.getStringcfoDataday(enddate));
        Date eDate = ec.getTime();

        picker.setRangeDate(sDate, eDate);
        ColorScheme sc1 = new ColorScheme();
        sc1.daySelectBackgroundColor(getResources().getColor(R.color.top_bar_bg11));
        sc1.daySelectBackgroundColor(getResources().getColor(R.color.top_bar_bg));
        sc1.dayStressTextColor(getResources().getColor(R.color.black));
        picker.setColorScheme(sc1);
        picker.setIntervalNotes("开始", "结束");
        // Zero in both means no pick since the last reset, so the default selection is parsed from
        // startdate and enddate as yyyy-MM-dd.
        if (startTimeInMillis == 0 && endTimeInMillis == 0) {
            startTimeInMillis = DateUtil.getStringToDate(startdate, "yyyy-MM-dd");
            endTimeInMillis = DateUtil.getStringToDate(enddate, "yyyy-MM-dd");
        }
        picker.setSelectedDate(startTimeInMillis, endTimeInMillis);
        // A pick is remembered in milliseconds for the next opening and sent as yyyy-MM-dd strings
        // through nstartdate and nendsate; startdate and enddate keep the plan defaults, so a
        // later reset falls back to them.
        picker.setOnRangeDatePickListener(new OnRangeDatePickListener() {
            @Override
            public void onRangeDatePicked(Date startDate, Date endDate) {
                Log.e(TAG, "onRangeDatePicked: startDate=" + startDate.getTime() + ",endDate=" + endDate.getTime());
                startTimeInMillis = startDate.getTime();
                endTimeInMillis = endDate.getTime();
                nstartdate = DateUtil.getDateToString(startTimeInMillis, "yyyy-MM-dd");
                nendsate = DateUtil.getDateToString(endTimeInMillis, "yyyy-MM-dd");
                dataProductTieme.setText(DateUtil.getStringcfoData(nstartdate) + "\t-\t" + DateUtil.getStringcfoData(nendsate));
                Log.e(TAG, "onRangeDatePicked: startdate=" + nstartdate + ",enddate=" + nendsate);
                showNews();
            }

        });
        picker.show();

    }

    /**
     * Requests chart data for cid over nstartdate to nendsate with the stored user token as a
     * bearer header, under a loading dialog that both callbacks close. Removing the cached "cid"
     * body first means the enlarge button in onClick works only after this request succeeds, since
     * only retcode "0" stores it again. Other retcodes lead to re-login, the no-permission dialog,
     * the no-data view or a toast.
     */
    private void showNews() {
        //每次请求前置空cid
        KVUtils.get().remove("cid");
        //显示进度条
        showDialog(this, "加载中....");
        Log.e(TAG, "showNews: cid=" + cid + ",startDate=" + nstartdate + ",endDate=" + nendsate);
        GetRequest<String> params = OkGo.<String>get(FeolApiConstant.ChartPlanData).tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .params("cid", cid)
                .params("startDate", nstartdate)
                .params("endDate", nendsate);
        // Only requests sent before the first successful response carry home=true; several started
        // before that response all carry it.
        if (mNum == 1)
            params.params("home", true);
        params.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        closeDialog();
                        String body = response.body();
                        // mNum changes as soon as any onSuccess arrives, before the retcode is
                        // checked, so even a refused reply ends the home=true requests.
                        mNum = 2;
                        Log.e(TAG, "showNews=onSuccess: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // This reply is read with the lowercase key retcode, while the menu
                            // replies are read with errCode.
                            if (jsonObject.optString("retcode").equals("0")) {
                                KVUtils.get().putString("cid", body);
                                ChartPlanData chartPlanData = ChartPlanData.fromJson(body);
                                showPiont(chartPlanData);
                            } else if (jsonObject.optString("retcode").equals("96004")) {
                                //登录过期  重新登录
                                isLogin = true;
                                // isLogin is set before the re-login attempt so that, after a
                                // login screen opens and closes, onResume fetches the chart again.
                                checkUserInfo1();
                            } else if (jsonObject.optString("retcode").equals("-2")) {
                                // The no-permission case sets isLogin too, so coming back to this
                                // screen from the dialer retries the request once.
                                isLogin = true;
                                //没有权限
                                showTLV();
                            } else if (jsonObject.optString("retcode").equals("-1")) {
                                //不显示
                                llChartNodata.setVisibility(View.VISIBLE);
                                // retcode "-1" hides the chart, both legends and the price rows
                                // and shows only the no-data view, without a toast.
                                rnChart.setVisibility(View.GONE);
                                rnUnit.setVisibility(View.GONE);
                                priceType.setVisibility(View.GONE);
                                llPrice.setVisibility(View.GONE);
                                llRecently.setVisibility(View.GONE);
                            } else {
                                showToast(jsonObject.optString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure closes the loading dialog and leaves the current chart
                        // and views as they were.
                        closeDialog();
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }


    /**
     * Fills the price summary and picks the chart view. Minimum, maximum, average and unit are
     * always written, but the price row and latest value are shown only when isMultiSeriesMode is
     * 0. A chart appears only when a first series with data exists; column charts go to columnData
     * and every other chart type to generateData with all series.
     */
    private void showPiont(ChartPlanData chartPlanData) {
        if (chartPlanData.getChartInfo().getIsMultiSeriesMode() == 0) {
            llPrice.setVisibility(View.VISIBLE);
            llRecently.setVisibility(View.VISIBLE);
            dataRecentlyPrice.setText(chartPlanData.getChartInfo().getLastValue());
        } else {
            llPrice.setVisibility(View.GONE);
            llRecently.setVisibility(View.GONE);
        }
        dataMinprice.setText(chartPlanData.getChartInfo().getMinValue());
        dataMaxprice.setText(chartPlanData.getChartInfo().getMaxValue());
        dataAverageprice.setText(chartPlanData.getChartInfo().getAvgValue());
        dataRecentlyPricetype.setText(chartPlanData.getChartInfo().getUnit());

        if (chartPlanData.getChartInfo().getSeries() != null && chartPlanData.getChartInfo().getSeries().size() > 0 && chartPlanData.getChartInfo().getSeries().get(0).getData() != null && chartPlanData.getChartInfo().getSeries().get(0).getData().size() > 0) {
            llChartNodata.setVisibility(View.GONE);
            rnChart.setVisibility(View.VISIBLE);
            // Column charts get a legend grid of three columns with no tap handling; line-family
            // charts below use two columns, and a tap there redraws only the tapped series.
            if (chartPlanData.getChartInfo().getChartType().equals("column")) {
                dataMColumnchart.setVisibility(View.VISIBLE);
                dataMLineChartView.setVisibility(View.GONE);
                viewColor.setVisibility(View.GONE);
                viewColor1.setVisibility(View.VISIBLE);
                columnData(chartPlanData);
                if (chartPlanData.getChartInfo().getSeries().size() == 1) {
                    rnUnit.setVisibility(View.VISIBLE);
                    priceType.setVisibility(View.GONE);
                    // A single series gets the inline legend: the first color as its swatch when
                    // the server sent any colors, and the series name beside it.
                    if (chartPlanData.getChartInfo().getColors() != null) {
                        if (chartPlanData.getChartInfo().getColors().size() > 0)
                            viewColor1.setBackgroundColor(Color.parseColor(chartPlanData.getChartInfo().getColors().get(0)));
                    }
                    viewText.setText(chartPlanData.getChartInfo().getSeries().get(0).getName());
                } else {
                    rnUnit.setVisibility(View.GONE);
                    priceType.setVisibility(View.VISIBLE);
                    // One legend entry per series pairs its name with the color at the same index,
                    // so the color list needs at least as many entries as there are series.
                    colorTyeps = new ArrayList<>();
                    for (int i = 0; i < chartPlanData.getChartInfo().getSeries().size(); i++) {
                        colorTyeps.add(new ColorTyep(chartPlanData.getChartInfo().getSeries().get(i).getName(), chartPlanData.getChartInfo().getColors().get(i)));
                    }
                    colorAdapter = new DataAdapter(getApplicationContext(), colorTyeps, false);
                    priceType.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                    priceType.setAdapter(colorAdapter);
                }
            } else {
                dataMLineChartView.setVisibility(View.VISIBLE);
                dataMColumnchart.setVisibility(View.GONE);
                viewColor.setVisibility(View.VISIBLE);
                viewColor1.setVisibility(View.GONE);
                generateData(chartPlanData, -1);
                if (chartPlanData.getChartInfo().getSeries().size() == 1) {
                    rnUnit.setVisibility(View.VISIBLE);
                    priceType.setVisibility(View.GONE);
                    if (chartPlanData.getChartInfo().getColors() != null) {
                        if (chartPlanData.getChartInfo().getColors().size() > 0)
                            viewColor.setBackgroundColor(Color.parseColor(chartPlanData.getChartInfo().getColors().get(0)));
                    }
                    viewText.setText(chartPlanData.getChartInfo().getSeries().get(0).getName());
                } else {
                    rnUnit.setVisibility(View.GONE);
                    priceType.setVisibility(View.VISIBLE);
                    colorTyeps = new ArrayList<>();
                    for (int i = 0; i < chartPlanData.getChartInfo().getSeries().size(); i++) {
                        colorTyeps.add(new ColorTyep(chartPlanData.getChartInfo().getSeries().get(i).getName(), chartPlanData.getChartInfo().getColors().get(i)));
                    }
                    colorAdapter = new DataAdapter(getApplicationContext(), colorTyeps, true);
                    priceType.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                    priceType.setAdapter(colorAdapter);
                    colorAdapter.setOnViewClickListener(new CfoPriceHomeAdapter.OnViewClickListener() {
                        @Override
                        public void onClick(int position) {
                            // position is the legend index, which is also the series index, so
                            // only that series and the padding line are redrawn; the all-series
                            // view returns only when a new response reaches showPiont.
                            generateData(chartPlanData, position);
                        }
                    });
                }
            }
        } else {
            // No series, or an empty first series, shows the no-data view and hides the chart,
            // legends and price rows.
            llChartNodata.setVisibility(View.VISIBLE);
            rnChart.setVisibility(View.GONE);
            rnUnit.setVisibility(View.GONE);
            priceType.setVisibility(View.GONE);
            llPrice.setVisibility(View.GONE);
            llRecently.setVisibility(View.GONE);
        }
    }


    /**
     * Turns series-major data into one column per x position. Series are read in order and each
     * value joins the group for its index, so ColumnSList[k] holds the k-th value of every series
     * in series order. For series A = [1, 2] and B = [3, 4] the groups are [1, 3] and [2, 4],
     * giving two columns of two subcolumns each, colored by series.
     */
    private void columnData(ChartPlanData chartPlanData) {
        List<List<ColumnS>> ColumnSList = new ArrayList<>();
        for (int i = 0; i < chartPlanData.getChartInfo().getSeries().size(); i++) {
            for (int i1 = 0; i1 < chartPlanData.getChartInfo().getSeries().get(i).getData().size(); i1++) {
                // Each value goes through String.valueOf and Float.parseFloat, so a value whose
                // text is not a number throws NumberFormatException; its color is read from the
                // color list by series index.
                ColumnS c = new ColumnS(Float.parseFloat("" + String.valueOf(chartPlanData.getChartInfo().getSeries().get(i).getData().get(i1))), chartPlanData.getChartInfo().getColors().get(i));
                // A group is created the first time an index is reached; since indexes rise from 0
                // for every series, the add at i1 always appends at the end of the list.
                if (ColumnSList.size() - 1 < i1) {
                    ColumnSList.add(i1, new ArrayList<ColumnS>());
                    ColumnSList.get(i1).add(c);
                } else {
                    ColumnSList.get(i1).add(c);
                }
            }
        }
        Log.e(TAG, "columnData: " + ColumnSList.size());
        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < ColumnSList.size(); i++) {
            List<SubcolumnValue> subcolumnValues = new ArrayList<>();
            for (int j = 0; j < ColumnSList.get(i).size(); j++) {
                subcolumnValues.add(new SubcolumnValue(ColumnSList.get(i).get(j).getPrice(), Color.parseColor(ColumnSList.get(i).get(j).getColor())));
            }
            Column column = new Column(subcolumnValues);
            // Column labels exist but are drawn only for a selected value.
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(true);
            columns.add(column);
        }
        columndata = new ColumnChartData(columns);
        // Local list: x labels come from dataTimeList by index, so label k sits under column k.
        List<AxisValue> mAxisXValues = new ArrayList<>();
        mAxisXValues.clear();
        for (int i = 0; i < chartPlanData.getChartInfo().getDataTimeList().size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(chartPlanData.getChartInfo().getDataTimeList().get(i)));
        }
        mAxisYValues.clear();
        for (int i = 0; i < chartPlanData.getChartInfo().getSeries().get(0).getData().size(); i++) {
            mAxisYValues.add(new AxisValue(i).setLabel("" + String.valueOf(chartPlanData.getChartInfo().getSeries().get(0).getData().get(i))));
        }
        Log.e(TAG, "columnData: " + mAxisXValues.size());
        Axis axisX = new Axis();  //X轴
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.BLACK);  //设置字体颜色
        axisX.setTextSize(11);//设置字体大小
        axisX.setMaxLabelChars(10);
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        columndata.setAxisXBottom(axisX); //x 轴在底部
        axisX.setHasLines(true); //x 轴分割线
        // Y轴是根据数据的大小自动设置Y轴上限
        Axis axisY = new Axis();  //Y轴
        axisY.setHasTiltedLabels(false);
        axisY.setTextSize(11);//设置字体大小
        axisY.setTextColor(Color.BLACK);  //设置字体颜色
        Log.e(TAG, "columnData: " + mAxisYValues.size());
        columndata.setAxisYLeft(axisY);  //Y轴设置在左边
        dataMColumnchart.setColumnChartData(columndata);
        dataMColumnchart.setZoomEnabled(true);//设置可缩放
        dataMColumnchart.setInteractive(true);//设置为可支持触屏操作
        dataMColumnchart.setZoomType(ZoomType.HORIZONTAL);//设置缩放类型为横轴缩放
        dataMColumnchart.setMaxZoom((float) 25);//缩放比例
        dataMColumnchart.setColumnChartData(columndata);
        dataMColumnchart.setValueSelectionEnabled(false);//关闭数值选定状态
        //设置默认加载的x轴坐标
        Viewport port = new Viewport(dataMLineChartView.getMaximumViewport());
        port.left = 00f;
        dataMLineChartView.setCurrentViewport(port);
        // Touching a subcolumn shows its value in a toast.
        dataMColumnchart.setOnValueTouchListener(new ColumnChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
                showToast("当前数据=[" + value.getValue() + "]");
            }

            @Override
            public void onValueDeselected() {

            }
        });
    }

    /**
     * Applies the line chart's zoom and touch settings and the current data field, then starts the
     * visible window at x = 0 of the full viewport, so the chart opens at the first point. It
     * reads data, so it must run after generateData has built the model.
     */
    private void resetViewport() {
        dataMLineChartView.setZoomEnabled(true);//设置可缩放
        dataMLineChartView.setInteractive(true);//设置为可支持触屏操作
        dataMLineChartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                showToast(value.getY() + "");
            }

            @Override
            public void onValueDeselected() {

            }
        });
        dataMLineChartView.setZoomType(ZoomType.HORIZONTAL);//设置缩放类型为横轴缩放
        dataMLineChartView.setMaxZoom((float) 25);//缩放比例
        dataMLineChartView.setLineChartData(data);
        dataMLineChartView.setVisibility(View.VISIBLE);
        //设置默认加载的x轴坐标
        Viewport port = new Viewport(dataMLineChartView.getMaximumViewport());
        port.left = 00f;
        dataMLineChartView.setCurrentViewport(port);
    }

    /**
     * Builds the line chart model: j < 0 draws every series, j >= 0 only series j. Beside the
     * drawn lines it adds a hidden padding line whose points sit below the minimum and above the
     * maximum, so the fitted y range leaves room around the data. The margin grows with the
     * rounded value's magnitude.
     */
    private void generateData(ChartPlanData chartPlanData, int j) {
        List<PointValue> paddingValues = new ArrayList<>();
        if (j < 0) {
            List<Line> chartData = new ArrayList<>();
            for (int i = 0; i < chartPlanData.getChartInfo().getSeries().size(); i++) {
                List<PointValue> pointValues = new ArrayList<>();
                // Lower padding: getMinValue is text and is parsed for each test. A rounded
                // minimum under 5 pads to 0; otherwise the margin grows with size, so a minimum of
                // 250.4 rounds to 250, falls in the under-1000 band and gives 150.4.
                if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMinValue())) < 5) {
                    pointValues.add(new PointValue(0, (float) 0));
                } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMinValue())) < 10) {
                    pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMinValue()) - 3));
                } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMinValue())) < 100) {
                    pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMinValue()) - 5));
                } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMinValue())) < 1000) {
                    pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMinValue()) - 100));
                } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMinValue())) < 10000) {
                    pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMinValue()) - 500));
                } else {
                    pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMinValue()) - 1500));
                }
                // Upper padding uses the same bands: a maximum of 980 rounds to 980, is under 1000
                // and gives 1080, while a maximum of 3.2 rounds to 3 and gives 4.2.
                if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMaxValue())) < 5) {
                    pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMaxValue()) + 1));
                } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMaxValue())) < 10) {
                    pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMaxValue()) + 5));
                } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMaxValue())) < 100) {
                    pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMaxValue()) + 10));
                } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMaxValue())) < 1000) {
                    pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMaxValue()) + 100));
                } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMaxValue())) < 10000) {
                    pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMaxValue()) + 500));
                } else {
                    pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMaxValue()) + 1000));
                }
                // The padding points go into an undrawn line of their own; each series adds the
                // same two.
                paddingValues.addAll(pointValues);
                // Clearing the list lets it hold the real points; paddingValues keeps its own
                // references, so it is not emptied by this.
                pointValues.clear();
                // Real points use the value index as x, which matches the index of the x-axis
                // label taken from dataTimeList.
                for (int j2 = 0; j2 < chartPlanData.getChartInfo().getSeries().get(i).getData().size(); j2++) {
                    pointValues.add(new PointValue(j2, Float.parseFloat("" + String.valueOf(chartPlanData.getChartInfo().getSeries().get(i).getData().get(j2)))));
                }
                Line mLine = new Line(pointValues);
                mLine.setColor(Color.parseColor(chartPlanData.getChartInfo().getColors().get(i))); //拐点之间的连线颜色
                mLine.setShape(ValueShape.CIRCLE); //拐点的形状
                mLine.setStrokeWidth(1);//折线宽度
                // The server's chart type sets the shape: line is straight, spline is smoothed,
                // area is smoothed and filled; any other type keeps the Line defaults.
                if (chartPlanData.getChartInfo().getChartType().equals("line")) {
                    //折线图
                    mLine.setCubic(false);
                    mLine.setFilled(false);
                } else if (chartPlanData.getChartInfo().getChartType().equals("spline")) {
                    //曲线图
                    mLine.setCubic(true);
                    mLine.setFilled(false);
                } else if (chartPlanData.getChartInfo().getChartType().equals("area")) {
                    //面积图
                    mLine.setCubic(true);
                    mLine.setFilled(true);
                }
                mLine.setHasLabels(true);//显示每个折点的y轴数
                mLine.setHasLabelsOnlyForSelected(true); //隐藏数据，触摸可以显示
                mLine.setHasLines(true);//折点之间以线相连
                mLine.setHasPoints(false);//是否显示原点
                mLine.setPointColor(Color.parseColor(chartPlanData.getChartInfo().getColors().get(i))); //原点的颜色
                chartData.add(mLine);
            }
            data = new LineChartData(chartData);
        } else {
            // Single-series mode repeats the same steps for series j alone, which must be a valid
            // index into both the series and the color lists.
            List<Line> chartData = new ArrayList<>();
            List<PointValue> pointValues = new ArrayList<>();
            if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMinValue())) < 5) {
                pointValues.add(new PointValue(0, (float) 0));
            } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMinValue())) < 10) {
                pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMinValue()) - 3));
            } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMinValue())) < 100) {
                pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMinValue()) - 5));
            } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMinValue())) < 1000) {
                pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMinValue()) - 100));
            } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMinValue())) < 10000) {
                pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMinValue()) - 500));
            } else {
                pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMinValue()) - 1000));
            }


            if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMaxValue())) < 5) {
                pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMaxValue()) + 1));
            } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMaxValue())) < 10) {
                pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMaxValue()) + 5));
            } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMaxValue())) < 100) {
                pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMaxValue()) + 10));
            } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMaxValue())) < 1000) {
                pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMaxValue()) + 100));
            } else if (Math.round(Float.parseFloat(chartPlanData.getChartInfo().getMaxValue())) < 10000) {
                pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMaxValue()) + 500));
            } else {
                pointValues.add(new PointValue(0, Float.parseFloat(chartPlanData.getChartInfo().getMaxValue()) + 1000));
            }
            paddingValues.addAll(pointValues);
            pointValues.clear();

            for (int j2 = 0; j2 < chartPlanData.getChartInfo().getSeries().get(j).getData().size(); j2++) {
                pointValues.add(new PointValue(j2, Float.parseFloat("" + String.valueOf(chartPlanData.getChartInfo().getSeries().get(j).getData().get(j2)))));
            }
            Line mLine = new Line(pointValues);
            mLine.setColor(Color.parseColor(chartPlanData.getChartInfo().getColors().get(j))); //拐点之间的连线颜色
            mLine.setShape(ValueShape.CIRCLE); //拐点的形状
            mLine.setStrokeWidth(1);//折线宽度
            if (chartPlanData.getChartInfo().getChartType().equals("line")) {
                //折线图
                mLine.setCubic(false);
                mLine.setFilled(false);
            } else if (chartPlanData.getChartInfo().getChartType().equals("spline")) {
                //曲线图
                mLine.setCubic(true);
                mLine.setFilled(false);
            } else if (chartPlanData.getChartInfo().getChartType().equals("area")) {
                //面积图
                mLine.setCubic(true);
                mLine.setFilled(true);
            }
            mLine.setHasLabels(true);//显示每个折点的y轴数
            mLine.setHasLabelsOnlyForSelected(true); //隐藏数据，触摸可以显示
            mLine.setHasLines(true);//折点之间以线相连
            mLine.setHasPoints(false);//是否显示原点
            mLine.setPointColor(Color.parseColor(chartPlanData.getChartInfo().getColors().get(j))); //原点的颜色
            chartData.add(mLine);
            data = new LineChartData(chartData);
        }
        // The padding line is transparent and draws neither lines nor points, yet its values still
        // count when the chart fits its viewport, which is what widens the y range.
        Line paddingLine = new Line(paddingValues);
        paddingLine.setColor(Color.TRANSPARENT);
        paddingLine.setHasLines(false);
        paddingLine.setHasPoints(false);
        data.getLines().add(paddingLine);
        // x labels are rebuilt from dataTimeList on every call, so a single-series redraw keeps
        // the full time axis.
        mAxisXValues.clear();
        for (int i = 0; i < chartPlanData.getChartInfo().getDataTimeList().size(); i++) {
            AxisValue axisValue = new AxisValue(i);
            axisValue.setLabel(chartPlanData.getChartInfo().getDataTimeList().get(i)); //根据数据的集合指定x轴的点
            mAxisXValues.add(axisValue);
        }
        mAxisYValues.clear();
        for (int i = 0; i < chartPlanData.getChartInfo().getSeries().get(0).getData().size(); i++) {
            mAxisYValues.add(new AxisValue(i).setLabel("" + String.valueOf(chartPlanData.getChartInfo().getSeries().get(0).getData().get(i))));
        }
        Log.e(TAG, "generateData: " + mAxisYValues.size());
        Axis axisX = new Axis();  //X轴
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.BLACK);  //设置字体颜色
        axisX.setTextSize(11);//设置字体大小
        axisX.setMaxLabelChars(10);
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部
        axisX.setHasLines(true); //x 轴分割线
        // Y轴是根据数据的大小自动设置Y轴上限
        Axis axisY = new Axis();  //Y轴
        axisY.setName("");
        axisY.setHasLines(true);
        axisY.setTextSize(11);//设置字体大小
        axisY.setTextColor(Color.BLACK);  //设置字体颜色
        data.setAxisYLeft(axisY);  //Y轴设置在左边
        // The base value is set to the smallest positive normal float rather than 0; filled area
        // charts use it as the level the fill reaches down to.
        data.setBaseValue(Float.MIN_NORMAL);
        dataMLineChartView.setLineChartData(data);
        resetViewport();
    }


    /**
     * Asks the user to log in, in a dialog that back presses and outside taps cannot dismiss.
     * Cancel closes the dialog and this screen; the login image opens LoginActivity, and because
     * showNews set isLogin first, onResume reloads the chart on return.
     */
    private void sendUserToLogin() {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_login, null);
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
        // The empty BitmapDrawable replaces the dialog window's default background so only the
        // inflated layout shows; the views are looked up after show() because the dialog builds
        // its content then.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        ImageView Login = (ImageView) dialog.findViewById(R.id.login_iv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                DatacenterActivity.this.finish();
            }
        });
        Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * isLogin is cleared before the request so each time it is set causes one reload; the first
     * resume after onCreate does nothing because it starts false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isLogin) {
            isLogin = false;
            showNews();
        }
    }

    /**
     * No-permission dialog, also not cancelable: closing it ends this screen, and tapping the
     * image asks for the call-phone permission and, once granted, dismisses the dialog and passes
     * a fixed tel: address to callThePhone. A denied permission shows a toast and keeps the dialog
     * open.
     */
    private void showTLV() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_baijin, null);
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        RelativeLayout closeLv = (RelativeLayout) dialog.findViewById(R.id.lv_close);
        LinearLayout lln = (LinearLayout) dialog.findViewById(R.id.lln);
        lln.setBackgroundResource(R.drawable.data_icon_bj);
        ImageView lvIv = (ImageView) dialog.findViewById(R.id.lv_iv);
        closeLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                DatacenterActivity.this.finish();
            }
        });
        lvIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionsUtil.requestPermission(DatacenterActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        dialog.dismiss();
                        callThePhone("tel:400-000-0000");
                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        Toast.makeText(getApplicationContext(), "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                    }
                }, new String[]{"android.permission.CALL_PHONE"}, false, null);
            }
        });
    }

    /**
     * Hands the tel: URI to whatever app handles ACTION_VIEW for it.
     */
    private void callThePhone(String number) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(number));
        startActivity(intent);
    }

    /**
     * Handles an expired login. With a stored refresh token LoginManager.login(1, ...) is tried,
     * and success simply repeats showNews. On failure, code 110 passes the stored username and
     * password to verificationLogin, codes 111 and 999 do nothing further, and every other code
     * falls back to the login dialog, as does a missing refresh token.
     */
    private void checkUserInfo1() {
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager instance = LoginManager.getInstance();
            instance.login(1, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String data) {
                    showNews();
                }

                @Override
                public void onFailure(int code, String errorCode, String errorCodeMsg, String errorMsg) {
                    if (code == 110) {
                        verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), errorCodeMsg, errorMsg, DatacenterActivity.this);
                    } else if (code != 111 && code != 999) {
                        sendUserToLogin();
                    }
                }
            });
        } else {
            sendUserToLogin();
        }
    }

    /**
     * Back closes the screen. The enlarge button opens DataCenterPointActivity only while a chart
     * body is stored under "cid", which showNews removes before each request and stores again on
     * retcode "0". The date text opens the picker only once a plan has set startdate and enddate.
     */
    @OnClick({R.id.titleBarBackBtn, 2131297341, R.id.cfotrend_fangda, R.id.data_product_tieme})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.cfotrend_fangda:
                if (!TextUtils.isEmpty(KVUtils.get().getString("cid"))) {
                    Intent intent = new Intent(getApplicationContext(), DataCenterPointActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.data_product_tieme:
                if (!TextUtils.isEmpty(startdate) && !TextUtils.isEmpty(enddate)) {
                    showCalendarDateRange();
                } else {
                    showToast("请等待数据加载后再试...");
                }

                break;
        }
    }
}
