/*
 * Shows one index series on a tab page: a header title, a table of index data and a list of
 * analysis articles, with pull-to-refresh. The tab position from newInstance picks the series.
 * showData looks it up in the APIDefine JSON cached in shared preferences, or initDefine downloads
 * and caches that JSON first. Either path fills mTitle, mCode and mName and calls initData, which
 * loads the series' index list, picks a default index and calls showNews and showfenxi to fill the
 * two RecyclerViews. The popups from showPop1 and showPop switch between index kinds or among
 * indices of one kind; both rewrite indexcode, name, seriesName and lastTime and then call
 * showNews and showfenxi again.
 */
package com.garsario.mainapp.index.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ArticleContentActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.SteelPlan2;
import com.garsario.mainapp.index.activity.IndexAnalysisActivity;
import com.garsario.mainapp.index.activity.IndexRatioActivity;
import com.garsario.mainapp.index.adapter.IndexFenxiAdapter;
import com.garsario.mainapp.index.adapter.IndexPopAdapter;
import com.garsario.mainapp.index.adapter.IndexRatioAdapter;
import com.garsario.mainapp.index.enty.IndexFragInfo;
import com.garsario.mainapp.index.enty.IndexRatio;
import com.garsario.mainapp.tools.DateUtil;
import com.github.lany192.kv.KVUtils;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XToast;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexMainFragment extends BaseFragment implements BaseRefreshListener {

    @BindView(R.id.f1_indexmain_all)
    TextView f1IndexmainAll;
    @BindView(R.id.f1_indexmain_all_more)
    TextView f1IndexmainAllMore;
    @BindView(R.id.rc_index)
    RecyclerView rcIndex;
    @BindView(R.id.f_indexmain_all)
    TextView fIndexmainAll;
    @BindView(R.id.f_indexmain_all_more)
    TextView fIndexmainAllMore;
    @BindView(R.id.f_indexmain_fenxi)
    RecyclerView fIndexmainFenxi;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    Unbinder unbinder;
    /**
     * Tab position from the arguments, used as an index into the key, name and code lists built
     * from APIDefine, so it must be smaller than their size.
     */
    private int type;
    private View view;
    private PopupWindow popupWindow;
    private PopupWindow popupWindow1;
    /**
     * Page index sent to both the IndexData and listHB requests; it is never changed in this
     * class, so every request asks for page 1.
     */
    private int newsIndex = 1;
    private String TAG = "IndexMainFragment";
    /**
     * mTitle, mCode and mName are filled from the APIDefine maps at position type: mTitle is the
     * map key, mName the display name used in titles, mCode the series code sent as the series
     * parameter.
     */
    private String mTitle = "";
    private String mCode = "";
    private String mName = "";
    /**
     * indexcode, name, seriesName and lastTime describe the currently selected index. Every
     * selection path rewrites them, and showNews, showfenxi and the more-button intents read them.
     */
    private String indexcode = "";
    private String name = "";
    private String seriesName = "";
    private String lastTime = "";
    /**
     * True while the 估价指数 kind (ABSOLUTE) is selected and false for 综合指数 (RELATIVE); showPop lists
     * only that kind and showPop1 highlights its row.
     */
    private boolean isSelect = false;
    /**
     * isRELATIVE and isABSOLUTE record whether the loaded list holds at least one index of each
     * kind; showPop1 hides the row of a kind that is absent.
     */
    private boolean isRELATIVE = false;
    private boolean isABSOLUTE = false;
    /**
     * True after a kind is picked, by default in initData or in showPop1, so showPop marks its
     * first row. A row pick in showPop sets it false, so the next opening keeps that pick marked.
     */
    private boolean isNum = true;
    /**
     * Site series number looked up from seriesName in showfenxi; sent as seriesnumber to the
     * article request and passed to IndexAnalysisActivity.
     */
    private String productCode = "";
    /**
     * Current header title text, copied from fIndexmainAll after each change and reused in the
     * title parameter of the IndexData request.
     */
    private String ctitle = "";
    /**
     * Last value given to setUserVisibleHint; onCreate reads it to start loading when visibility
     * was reported early.
     */
    private boolean isShow = false;
    /**
     * Full index list of the series, set by initData; null until the first successful load, which
     * is why the header click checks it before opening showPop1.
     */
    private List<IndexFragInfo.PointlistBean> list;
    private XToast xToast;
    private IndexRatioAdapter ratioAdapter;
    private IndexPopAdapter popAdapter;
    private IndexFenxiAdapter fenxiAdapter;
    private Intent intent;

    /**
     * Stores the tab position as a Serializable under TABLAYOUT_FRAGMENT; onCreate reads it back
     * and casts it to Integer.
     */
    public static IndexMainFragment newInstance(int type) {
        IndexMainFragment reportChartFragment = new IndexMainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TABLAYOUT_FRAGMENT, type);
        reportChartFragment.setArguments(bundle);
        return reportChartFragment;
    }

    public static String TABLAYOUT_FRAGMENT = "IndexMainFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type keeps its default 0 and the first series in APIDefine is used.
        if (getArguments() != null) {
            type = (Integer) getArguments().getSerializable(TABLAYOUT_FRAGMENT);
            Log.e(TAG, "onCreate: " + type);
        }
        xToast = new XToast(getActivity());
        // Only true when setUserVisibleHint(true) came before onCreate. Loading then starts here,
        // before onCreateView has bound the views, which is why showData checks f1IndexmainAll for
        // null.
        if (isShow) {
            showData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_indexmain, container, false);
        // Binding must come before initView, which calls methods on the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * Loading follows tab visibility. Each time the page becomes visible while attached, showData
     * runs again and repeats the whole chain of requests. The getContext check skips the call
     * while detached, and onCreate starts it later in that case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
        if (isShow && getContext() != null) {
            showData();
        }
    }

    /**
     * Fetches the index list for series mCode and caches the raw response under indexlist. It sets
     * the two kind flags, then picks the default index: the first ABSOLUTE entry if one exists
     * (估价指数 title, isSelect true), otherwise the last entry (综合指数 title, isSelect false). The pick
     * fills the selection fields and triggers showNews and showfenxi. Example: types [RELATIVE,
     * ABSOLUTE, RELATIVE] select entry 1; [RELATIVE, RELATIVE] select entry 1 as the last one.
     */
    private void initData() {
        OkGo.<String>get("https://index.alloy-index.example/indexlist.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("series", mCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonObject = response.body();
                        Log.e(TAG, "initData: " + mName + "=" + jsonObject);
                        try {
                            JSONObject js = new JSONObject(jsonObject);
                            // retcode comes back as the string "true"; any other value leaves the
                            // screen and the cache as they were.
                            if (js.optString("retcode").equals("true")) {
                                SharedPreferencesUtil.putString(getContext(), "indexlist", jsonObject);
                                IndexFragInfo info = IndexFragInfo.fromJson(jsonObject);
                                Log.e(TAG, "指数类型列表: " + mName + "=" + info.getPointlist().size());
                                list = info.getPointlist();

                                // Each scan stops at its first match, and the flag ends false when
                                // nothing matches; an empty list skips this block, so both flags
                                // keep their earlier values.
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getIndexDefine().getIndexCalculateType().equals("RELATIVE")) {
                                            isRELATIVE = true;
                                            break;
                                        } else {
                                            isRELATIVE = false;
                                        }
                                    }
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getIndexDefine().getIndexCalculateType().equals("ABSOLUTE")) {
                                            isABSOLUTE = true;
                                            break;
                                        } else {
                                            isABSOLUTE = false;
                                        }
                                    }
                                    // Prefer the first absolute index; otherwise fall back to the last entry
                                    for (int i = 0; i < list.size(); i++) {
                                        // Returning here keeps the last-entry branch below from
                                        // also running when an ABSOLUTE entry exists.
                                        if (list.get(i).getIndexDefine().getIndexCalculateType().equals("ABSOLUTE")) {
                                            list.get(i).setOk(true);
                                            fIndexmainAll.setText("CFO" + mName + "估价指数");
                                            ctitle = fIndexmainAll.getText().toString();
                                            isSelect = true;
                                            name = list.get(i).getIndexDefine().getIndexShortName();
                                            indexcode = list.get(i).getIndexCode();
                                            seriesName = list.get(i).getIndexDefine().getIndexSeries();
                                            lastTime = DateUtil.getStringData1(list.get(i).getIndexDefine().getIndexBaseDate());
                                            showNews();
                                            showfenxi();
                                            isNum = true;
                                            return;
                                        } else if (i == list.size() - 1) {
                                            list.get(i).setOk(true);
                                            fIndexmainAll.setText("CFO" + mName + "综合指数");
                                            ctitle = fIndexmainAll.getText().toString();
                                            isSelect = false;
                                            name = list.get(i).getIndexDefine().getIndexShortName();
                                            indexcode = list.get(i).getIndexCode();
                                            seriesName = list.get(i).getIndexDefine().getIndexSeries();
                                            lastTime = DateUtil.getStringData1(list.get(i).getIndexDefine().getIndexBaseDate());
                                            showNews();
                                            showfenxi();
                                            isNum = true;
                                        }
                                    }
                                } else {
                                    // With no indices only the header title is cleared; the table
                                    // and articles from an earlier load stay on screen.
                                    fIndexmainAll.setText("");
                                }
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
     * Sets the starting titles before mName is known, so they show only the prefix and suffix
     * until showData or initDefine fills mName. Both layout managers refuse vertical scrolling, so
     * neither list scrolls by itself inside the page.
     */
    protected void initView(View view) {
        productRefresh.setRefreshListener(this);
        f1IndexmainAll.setText("CFO" + mName + "指数分析");
        fIndexmainAll.setText("CFO" + mName + "综合指数");
        ctitle = fIndexmainAll.getText().toString();
        rcIndex.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        fIndexmainFenxi.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

    }

    /**
     * Cached path: maps the tab position to a series using the APIDefine JSON stored in shared
     * preferences and falls back to initDefine when nothing is stored. indexSeriesDefine supplies
     * keys and display names, series2MainSiteSeriesNumber supplies codes, and the two are paired
     * only by position. Both maps must therefore list the series in the same order. Example: type
     * 2 takes the third key, the third name and the third code.
     */
    private void showData() {
        if (!SharedPreferencesUtil.getString(getContext(), "APIDefine", "").equals("")) {
            Log.e(TAG, "initView:本地获取 ");
            String s = SharedPreferencesUtil.getString(getContext(), "APIDefine", "");
            try {
                JSONObject js = new JSONObject(s);
                Gson gson = new Gson();
                // Gson parses a JSON object into a map that keeps the object's key order, which
                // the lookup by position relies on.
                Map<String, String> params = gson.fromJson(js.optString("indexSeriesDefine"), Map.class);
                Map<String, String> params1 = gson.fromJson(js.optString("series2MainSiteSeriesNumber"), Map.class);
                List<String> value = new ArrayList<>();
                List<String> val = new ArrayList<>();
                List<String> key = new ArrayList<>();
                for (Map.Entry entry : params.entrySet()) {
                    String name = (String) entry.getValue();
                    String k = (String) entry.getKey();
                    value.add(name);
                    key.add(k);
                }
                for (Map.Entry entry : params1.entrySet()) {
                    String vals = (String) entry.getValue();
                    val.add(vals);
                }
                // type must be below the entry count of both maps; a larger position throws
                // IndexOutOfBoundsException, which this catch does not handle.
                mTitle = key.get(type);
                mCode = val.get(type);
                mName = value.get(type);
                // The null check covers the call from onCreate, which runs before the views are
                // bound.
                if (f1IndexmainAll != null)
                    f1IndexmainAll.setText("CFO" + mName + "指数分析");
                initData();

            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            initDefine();
        }
    }

    /**
     * Network path of showData. It downloads APIDefine, stores it under APIDefine and a DateUtil
     * timestamp under indextime, then resolves the tab position the same way showData does. The
     * body is cached before parsing, so later showData calls read it from the cache even if this
     * parse fails.
     */
    private void initDefine() {
        Log.e(TAG, "initData: 网络获取");
        OkGo.<String>get("https://index.alloy-index.example/APIDefine.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String ss = response.body();
                        Log.e(TAG, "onSuccess: " + ss);
                        SharedPreferencesUtil.putLong(getContext(), "indextime", DateUtil.getSecondTimestamp());
                        SharedPreferencesUtil.putString(getContext(), "APIDefine", ss);
                        try {
                            JSONObject js = new JSONObject(response.body());

                            Gson gson = new Gson();
                            Map<String, String> params = gson.fromJson(js.optString("indexSeriesDefine"), Map.class);
                            Map<String, String> params1 = gson.fromJson(js.optString("series2MainSiteSeriesNumber"), Map.class);
                            List<String> value = new ArrayList<>();
                            List<String> val = new ArrayList<>();
                            List<String> key = new ArrayList<>();
                            for (Map.Entry entry : params.entrySet()) {
                                String name = (String) entry.getValue();
                                String k = (String) entry.getKey();
                                value.add(name);
                                key.add(k);

                            }
                            for (Map.Entry entry : params1.entrySet()) {
                                String vals = (String) entry.getValue();
                                val.add(vals);
                            }
                            // Same positional pairing as in showData: type selects the key, name
                            // and code at the same position of each map.
                            mTitle = key.get(type);
                            mCode = val.get(type);
                            mName = value.get(type);
                            f1IndexmainAll.setText("CFO" + mName + "指数分析");
                            initData();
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
     * Loads the data table for indexcode. The request carries the stored user token as a Bearer
     * header, the series code, and a title built from ctitle and mName. The home flag is added
     * only while IndexData_num equals 1. Any successful response sets that value to 2, so later
     * requests omit the flag unless it is set back to 1.
     */
    private void showNews() {
        Log.e(TAG, "showNews: " + indexcode);
        Log.e(TAG, "showNews: " + KVUtils.get().getInt("IndexData_num"));

        Log.e(TAG, "showNews: " + ctitle + " - " + mName + "- 铁合金在线指数频道");
        Log.e(TAG, "series: " + mCode);
        // Held in a variable so the optional home parameter can be added before execute.
        GetRequest<String> request = OkGo.<String>get("https://app-api.alloy-index.example/IndexData.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .params("indexcode", indexcode)
                .params("output", "json")
                .params("pageindex", newsIndex)
                .params("startDate", "")
                .params("series", mCode)
                .params("title", ctitle + "-" + mName + "-铁合金在线指数频道")
                .params("endDate", "");
        if (KVUtils.get().getInt("IndexData_num") == 1) {
            request.params("home", true);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Set on every success, even if the returned list is empty.
                KVUtils.get().putInt("IndexData_num", 2);
                String s = response.body();
                Log.e(TAG, "环比数据: " + s);
                IndexRatio indexRatio = IndexRatio.fromJson(s);

                // A missing or empty list leaves the previous adapter in place. Each success
                // builds a new adapter instead of updating the old one, and its row clicks open
                // showPop anchored at the clicked view.
                if (indexRatio.getDataList() != null && indexRatio.getDataList().size() > 0) {
                    SharedPreferencesUtil.putString(getContext(), "IndexData", s);
                    ratioAdapter = new IndexRatioAdapter(getContext(), indexRatio.getDataList(), name);
                    ratioAdapter.setHide(indexRatio.getHideDayAndWeekDataSeris());
                    rcIndex.setAdapter(ratioAdapter);
                    ratioAdapter.setOnViewClickListener(new IndexRatioAdapter.OnViewClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPop(view);
                        }
                    });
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
     * Popup for switching between the 综合指数 (RELATIVE) and 估价指数 (ABSOLUTE) kinds, anchored below
     * the header title. Rows for absent kinds are hidden, and the current kind from isSelect is
     * shown in colour t_13 with its icon visible. Picking a row moves that highlight, sets the
     * header title and isSelect, selects the first index of that kind, reloads the table and
     * articles, and closes the popup.
     */
    private void showPop1(View v) {
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.pop_index1, null, false);
        LinearLayout f1_indexmain_all_popll = (LinearLayout) contentView.findViewById(R.id.ll1);
        LinearLayout f1_indexmain2_all_pop = (LinearLayout) contentView.findViewById(R.id.ll2);
        TextView title1 = (TextView) contentView.findViewById(R.id.title);
        TextView title2 = (TextView) contentView.findViewById(R.id.title1);
        ImageView iv1 = (ImageView) contentView.findViewById(R.id.iv);
        ImageView iv2 = (ImageView) contentView.findViewById(R.id.iv1);
        if (!isRELATIVE)
            f1_indexmain_all_popll.setVisibility(View.GONE);
        else
            f1_indexmain_all_popll.setVisibility(View.VISIBLE);
        if (!isABSOLUTE) {
            f1_indexmain2_all_pop.setVisibility(View.GONE);
        } else
            f1_indexmain2_all_pop.setVisibility(View.VISIBLE);
        title1.setText("CFO" + mName + "综合指数");
        title2.setText("CFO" + mName + "估价指数");
        if (isSelect) {
            title2.setTextColor(getResources().getColor(R.color.t_13));
            iv2.setVisibility(View.VISIBLE);
            title1.setTextColor(getResources().getColor(R.color.t_9));
            iv1.setVisibility(View.GONE);
        } else {
            title1.setTextColor(getResources().getColor(R.color.t_13));
            iv1.setVisibility(View.VISIBLE);
            title2.setTextColor(getResources().getColor(R.color.t_9));
            iv2.setVisibility(View.GONE);
        }
        // If list holds no RELATIVE entry, this only changes the title and isSelect and then
        // closes; the old selection fields and table stay.
        f1_indexmain_all_popll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title1.setTextColor(getResources().getColor(R.color.t_13));
                iv1.setVisibility(View.VISIBLE);
                title2.setTextColor(getResources().getColor(R.color.t_9));
                iv2.setVisibility(View.GONE);
                fIndexmainAll.setText(title1.getText().toString());
                ctitle = fIndexmainAll.getText().toString();
                isSelect = false;

                // The first RELATIVE entry wins; setting isNum true makes the next showPop mark
                // its first row.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIndexDefine().getIndexCalculateType().equals("RELATIVE")) {
                        list.get(i).setOk(true);
                        indexcode = list.get(i).getIndexCode();
                        name = list.get(i).getIndexDefine().getIndexShortName();
                        seriesName = list.get(i).getIndexDefine().getIndexSeries();
                        lastTime = DateUtil.getStringData1(list.get(i).getIndexDefine().getIndexBaseDate());
                        showNews();
                        showfenxi();
                        isNum = true;
                        popupWindow1.dismiss();
                        return;
                    }
                }
                popupWindow1.dismiss();
            }
        });
        f1_indexmain2_all_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title2.setTextColor(getResources().getColor(R.color.t_13));
                iv2.setVisibility(View.VISIBLE);
                title1.setTextColor(getResources().getColor(R.color.t_9));
                iv1.setVisibility(View.GONE);
                fIndexmainAll.setText(title2.getText().toString());
                ctitle = fIndexmainAll.getText().toString();
                isSelect = true;

                // Same as the other row but for ABSOLUTE entries; the first one found becomes the
                // selection.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIndexDefine().getIndexCalculateType().equals("ABSOLUTE")) {
                        list.get(i).setOk(true);
                        indexcode = list.get(i).getIndexCode();
                        name = list.get(i).getIndexDefine().getIndexShortName();
                        seriesName = list.get(i).getIndexDefine().getIndexSeries();
                        lastTime = DateUtil.getStringData1(list.get(i).getIndexDefine().getIndexBaseDate());
                        showNews();
                        showfenxi();
                        isNum = true;
                        popupWindow1.dismiss();
                        return;
                    }
                }
                popupWindow1.dismiss();
            }
        });


        // Stored in a field because the row listeners above dismiss it; focusable with a
        // background drawable set, so a touch outside closes it.
        popupWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        popupWindow1.showAsDropDown(v);
    }

    /**
     * Popup listing the indices of the currently selected kind, opened from a row of the data
     * table. list1 collects the RELATIVE or ABSOLUTE entries of list in their original order,
     * depending on isSelect. Choosing a row marks only that row, makes its index the selection,
     * reloads the table and articles, and sets isNum false.
     */
    private void showPop(View v) {
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.pop_index, null, false);
        RecyclerView rcPop = (RecyclerView) contentView.findViewById(R.id.pop_rc);
        rcPop.setLayoutManager(new LinearLayoutManager(getContext()));
        List<IndexFragInfo.PointlistBean> list1 = new ArrayList<>();
        if (!isSelect) {
            //相对
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIndexDefine().getIndexCalculateType().equals("RELATIVE")) {
                    list1.add(list.get(i));
                }
            }

            popAdapter = new IndexPopAdapter(getContext(), list1);
            // Resets the marks only after a kind change. Example: three entries with isNum true
            // get ok values true, false, false.
            if (isNum) {
                for (int i = 0; i < popAdapter.list.size(); i++) {
                    if (i == 0) {
                        popAdapter.list.get(i).setOk(true);
                    } else {
                        popAdapter.list.get(i).setOk(false);
                    }
                }
            }
            rcPop.setAdapter(popAdapter);

        } else {
            //绝对
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIndexDefine().getIndexCalculateType().equals("ABSOLUTE")) {
                    list1.add(list.get(i));
                }
            }

            popAdapter = new IndexPopAdapter(getContext(), list1);
            // Same reset as the relative branch, applied to the absolute entries.
            if (isNum) {
                for (int i = 0; i < popAdapter.list.size(); i++) {
                    if (i == 0) {
                        popAdapter.list.get(i).setOk(true);
                    } else {
                        popAdapter.list.get(i).setOk(false);
                    }
                }
            }
            rcPop.setAdapter(popAdapter);

        }
        popAdapter.setOnItemClickListener(new IndexPopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Exactly one row ends up marked: the clicked position.
                for (int i = 0; i < popAdapter.list.size(); i++) {
                    if (position == i) {
                        popAdapter.list.get(i).setOk(true);
                    } else {
                        popAdapter.list.get(i).setOk(false);
                    }
                }

                // Reads from the adapter's list so that position matches the row that was shown.
                indexcode = popAdapter.list.get(position).getIndexCode();
                name = popAdapter.list.get(position).getIndexDefine().getIndexShortName();
                seriesName = popAdapter.list.get(position).getIndexDefine().getIndexSeries();
                lastTime = DateUtil.getStringData1(popAdapter.list.get(position).getIndexDefine().getIndexBaseDate());
                showNews();
                showfenxi();
                isNum = false;
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(v);
    }

    /**
     * Loads the analysis articles for the selected index. seriesName is looked up in
     * series2MainSiteSeriesNumber of the cached APIDefine to get productCode; an absent name gives
     * an empty string, which is then sent as seriesnumber. Articles replace the list only when
     * errCode is "0", errMsg is not the 未找到指定的文章信息 message, and the article list is not empty. A
     * non-zero errCode shows errMsg as a toast.
     */
    private void showfenxi() {
        String s = SharedPreferencesUtil.getString(getContext(), "APIDefine", "");
        // When the cached JSON cannot be parsed, productCode keeps its earlier value and that
        // value is sent.
        try {
            JSONObject js = new JSONObject(s);
            JSONObject json = new JSONObject(js.optString("series2MainSiteSeriesNumber"));
            productCode = json.optString(seriesName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "showfenxi: " + productCode);
        OkGo.<String>get("https://app-api.alloy-index.example/listHB.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("channel", "analysis")
                .params("albumid", "62")
                .params("pageindex", newsIndex)
                .params("pagesize", "")
                .params("seriesnumber", productCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonObject = response.body();
                        Log.e(TAG, "文章fenxi: " + jsonObject);
                        try {
                            JSONObject js = new JSONObject(response.body());
                            if (js.optString("errCode").equals("0")) {
                                SteelPlan2 steelPlan = SteelPlan2.fromJson(jsonObject);
                                if (!js.optString("errMsg").equals("未找到指定的文章信息")) {
                                    if (steelPlan.getData().getArticleList().size() > 0) {
                                        SharedPreferencesUtil.putString(getContext(), "listHB", jsonObject);
                                        fenxiAdapter = new IndexFenxiAdapter(getContext(), steelPlan.getData().getArticleList());
                                        fIndexmainFenxi.setAdapter(fenxiAdapter);
                                        fenxiAdapter.setOnItemClickListener(new IndexFenxiAdapter.OnItemClickListener() {
                                            @Override
                                            public void onClick(int position) {
                                                // Opens ArticleContentActivity with the id of the
                                                // article at the clicked position of the adapter's
                                                // list.
                                                Intent intent = new Intent(getActivity(), ArticleContentActivity.class);
                                                intent.putExtra("cn", "指数频道");
                                                intent.putExtra("article_serializable_id", fenxiAdapter.list.get(position).getArticleId());
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            } else {
                                Toast.makeText(getContext(), js.optString("errMsg"), Toast.LENGTH_SHORT).show();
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
     * After one second, reloads the index list through initData using the already resolved mCode
     * without rereading APIDefine. The refresh indicator is closed right away, not when the
     * response arrives.
     */
    @Override
    public void refresh() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    /**
     * Loads nothing; it only closes the load-more indicator after half a second.
     */
    @Override
    public void loadMore() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                productRefresh.finishLoadMore();
            }
        }, 500);
    }

    /**
     * The analysis more button passes productCode and mName. The data more button passes the
     * selected index's code, short name and formatted base date. Tapping the index title opens the
     * kind popup once list has loaded, and the analysis title does nothing.
     */
    @OnClick({R.id.f1_indexmain_all_more, R.id.f_indexmain_all_more, R.id.f_indexmain_all, R.id.f1_indexmain_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f1_indexmain_all_more:
                intent = new Intent(getContext(), IndexAnalysisActivity.class);
                intent.putExtra("seriesnumber", productCode);
                intent.putExtra("name", mName);
                startActivity(intent);
                break;
            case R.id.f_indexmain_all_more:
                intent = new Intent(getContext(), IndexRatioActivity.class);
                intent.putExtra("indexcode", indexcode);
                intent.putExtra("name", name);
                intent.putExtra("lastTime", lastTime);
                startActivity(intent);
                break;
            case R.id.f_indexmain_all:
                if (list != null) {
                    showPop1(fIndexmainAll);
                }
                break;
            case R.id.f1_indexmain_all:
                break;
        }
    }
}
