/*
 * Shows one tab of paged article lists inside a pull-to-refresh layout, with the tab chosen by the
 * integer passed to newInstance. initView turns that integer into request parameters and into
 * getType, then starts the first load. After that, refresh and loadMore wait 1.5 seconds and pick
 * one of five fetch methods by getType. Two fetches call one list endpoint and fill planAdapter,
 * and three call a second endpoint and fill steelPlan1Adapter. Every fetch shares newsIndex as the
 * 1-based page number and supplyTime as the query time, and tapping a row opens
 * ArticleContentActivity with that row's article id.
 */
package com.garsario.mainapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ArticleContentActivity;
import com.garsario.mainapp.activity.SteelPlantActivity;
import com.garsario.mainapp.adapter.SteelPlan1Adapter;
import com.garsario.mainapp.adapter.SteelPlanAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.ArticleSimInfo;
import com.garsario.mainapp.entity.SteelPlan1;
import com.garsario.mainapp.entity.SteelPlan2;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedUtil;
import com.garsario.mainapp.view.XToast;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseRefreshListener so that productRefresh can call refresh and loadMore on this
 * fragment once initView registers it.
 */
public class SteelPlanFragment extends Fragment implements BaseRefreshListener {
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.rc_steelplan)
    RecyclerView rcSteelplan;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;

    private XToast xToast;
    Unbinder unbinder;
    /**
     * Runs the delayed refresh and loadMore work; onDestroyView empties its queue so that no
     * delayed fetch starts after the view is gone.
     */
    private Handler handler = new Handler();

    /**
     * Preferences file "child_menu", opened in onCreate; saveNews writes JSON lists into it and
     * getNewsDataList reads them back.
     */
    private SharedPreferences sharedPreferences;
    /**
     * 1-based page number sent as pageindex. It is set to 1 by initView and refresh, raised by
     * loadMore, and lowered again by a callback when a later page returns no article list.
     */
    private int newsIndex = 1;
    /**
     * Sent as bottommenu2 by showNews and showNewsgang; initView replaces it for tabs 1 and 5
     * before their first request.
     */
    private String bottom2 = "APP-1-1";
    /**
     * Read only by saveNews, as the middle part of the preference key.
     */
    private String diqujiage = "APP-1-0";

    private Global global = Global.getInstance();
    private String TAG = "SteelPlanFragment";
    /**
     * Copied from SteelPlantActivity.productCode in onCreateView and sent as topmenu1 or
     * seriesnumber; refresh does not read the activity field again.
     */
    private String productCode = "";
    /**
     * Tab label set in initView and read at click time, when it is passed under "cn" to the
     * article screen.
     */
    private String name = "";
    /**
     * Bundle key that newInstance writes the tab number under and onCreate reads it back from.
     */
    public static String TABLAYOUT_FRAGMENT = "tab_fragment";
    /**
     * Tab number from the arguments; it stays 0 when the fragment has no arguments.
     */
    private int type;
    //数据接口里面的albumid值
    private int albumid = 54;
    /**
     * Picks the fetch that refresh and loadMore run. It starts at 1, so for a type that no case in
     * initView handles, refresh still calls showNews.
     */
    private int getType = 1;
    /**
     * Receives the SteelPlan1 article lists from showNews and showNewsgang.
     */
    private SteelPlanAdapter planAdapter;
    /**
     * Receives the SteelPlan2 article lists from getData, getData1 and getData2.
     */
    private SteelPlan1Adapter steelPlan1Adapter;

    /**
     * The int is boxed and stored as a Serializable Integer, which is what the cast in onCreate
     * unboxes.
     */
    public static SteelPlanFragment newInstance(int type) {
        SteelPlanFragment fragment = new SteelPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TABLAYOUT_FRAGMENT, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unboxing cast; a missing key would make this throw a NullPointerException, but a
            // fragment built by newInstance always has the key.
            type = (int) getArguments().getSerializable(TABLAYOUT_FRAGMENT);
        }
        // Uses the application context from Global, so the preferences do not depend on the
        // hosting activity.
        sharedPreferences = global.getApplicationContext().getSharedPreferences("child_menu", Context.MODE_PRIVATE);
        xToast = new XToast(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_steelplan, container, false);
        // Read once per view creation, so a later change to the activity's static field reaches
        // this fragment only when the view is created again.
        productCode = SteelPlantActivity.productCode;
        // Binding has to run before initView, because initView uses productRefresh and
        // rcSteelplan.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending refresh or loadMore runnables so they cannot start a fetch or call
        // finishRefresh on views that are gone.
        handler.removeCallbacksAndMessages(null);
        // Every request from the fetch methods carries this tag, so this one call cancels all of
        // them before their callbacks reach the views.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Wires the refresh listener, both adapters and their click handlers, then starts the tab's
     * first load through the switch below.
     */
    protected void initView(View view) {
        productRefresh.setRefreshListener(this);
        // The RecyclerView reports that it cannot scroll vertically, so it does not take vertical
        // drags for itself.
        rcSteelplan.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        planAdapter = new SteelPlanAdapter(getActivity());
        planAdapter.setOnItemClickListener(new SteelPlanAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                Log.e("JIGUANG-JMLink", "steel: 从这里唤醒的app");
                Intent intent = new Intent(getActivity(), ArticleContentActivity.class);
                // name is read when the click happens, so it carries the label that the switch
                // below sets, even though the switch runs after this listener is created.
                intent.putExtra("cn", name);
                // Indexes planAdapter.list by the clicked position, so it relies on planAdapter
                // being the adapter that rcSteelplan is showing.
                intent.putExtra("article_serializable_id", planAdapter.list.get(pos).getArticleId());
                startActivity(intent);
            }
        });
        steelPlan1Adapter = new SteelPlan1Adapter(getActivity());
        steelPlan1Adapter.setOnItemClickListener(new SteelPlan1Adapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(getActivity(), ArticleContentActivity.class);
                intent.putExtra("cn", name);
                // Same lookup as above, but in steelPlan1Adapter.list, the list the three listHB
                // fetches fill.
                intent.putExtra("article_serializable_id", steelPlan1Adapter.list.get(pos).getArticleId());
                startActivity(intent);
            }
        });
        // Each tab sets its request parameters (bottom2 or albumid) before starting its first
        // load, because the fetch reads them when it builds the request. getType records which
        // fetch refresh and loadMore call later and is not always equal to type: tab 2 maps to 4, tab 3
        // to 2, tab 4 to 3. A type outside 1 to 5, including the default 0 when no arguments were
        // given, matches no case and nothing loads.
        switch (type) {
            case 1:
                bottom2 = "APP-1-3";
                showNews();
                newsIndex = 1;
                getType = 1;
                name = "招标价格";
                break;
            case 2:
                albumid = 72;
                getData2();
                newsIndex = 1;
                getType = 4;
                name = "招标分析";
                break;
            case 3:
                albumid = 69;
                getData();
                newsIndex = 1;
                getType = 2;
                name = "招标公告";
                break;
            case 4:
                albumid = 54;
                getData1();
                newsIndex = 1;
                getType = 3;
                name = "招标排名";
                break;
            case 5:
                bottom2 = "APP-3-1";
                showNewsgang();
                newsIndex = 1;
                getType = 5;
                name = "钢市资讯";
                break;
        }
    }

    /**
     * Query time shared by all five fetches. Each fetch sets it to the current date string on page
     * 1 and reuses it for later pages, so every page of one listing is requested with the same
     * query time.
     */
    private String supplyTime = "";

    //招标价格
    private void showNews() {
        // On page 1 the query time is taken fresh; later pages keep the value from the page-1
        // request.
        if (newsIndex == 1)
            supplyTime = DateUtil.getDateFormatStr();

        Log.e(TAG, "showNews: " + newsIndex + ",topmenu1=" + productCode + ",supplytime=" + supplyTime);
        // Tagged with this fragment so onDestroyView can cancel it. topmenu1 carries productCode,
        // bottommenu2 carries the tab's value from initView, and bottommenu1 is fixed for this
        // listing.
        OkGo.<String>get("https://app-api.steel-news.example/list.ashx").tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("userid", "")
                .params("password", "")
                .params("topmenu1", productCode)
                .params("topmenu2", "")
                .params("bottommenu1", "APP-1")
                .params("querytime", supplyTime)
                .params("bottommenu2", bottom2)
                .params("pageindex", newsIndex)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        // Hidden on every success and shown again only when page 1 has a null
                        // list, so a page-1 list that is present but empty leaves it hidden.
                        noData.setVisibility(View.GONE);
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Only errCode "0" is processed further; any other value shows the
                            // server's errMsg and leaves the list and newsIndex unchanged.
                            if (object.optString("errCode").equals("0")) {
                                // The body is parsed a second time into SteelPlan1; the JSONObject
                                // above is used only for errCode and errMsg.
                                SteelPlan1 steelPlan1 = SteelPlan1.fromJson(s);
                                // The adapter is set again on every success, because rcSteelplan
                                // has no adapter until the first response arrives.
                                rcSteelplan.setAdapter(planAdapter);
                                if (newsIndex == 1) {
                                    // A page-1 response replaces whatever rows were shown before.
                                    planAdapter.clear();
                                    if (steelPlan1.getData().getArticleList() != null) {
                                        if (steelPlan1.getData().getArticleList().size() > 0) {
                                            // Page 1 drops its first article before display, so a
                                            // page-1 list of 10 articles shows 9 rows; later pages
                                            // are appended in full.
                                            steelPlan1.getData().getArticleList().remove(0);
                                        }
                                        if (steelPlan1.getData().getArticleList().size() > 0) {
                                            planAdapter.addAll(steelPlan1.getData().getArticleList());
                                        }
                                    } else {
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (steelPlan1.getData().getArticleList() != null) {
                                        if (steelPlan1.getData().getArticleList().size() > 0) {
                                            planAdapter.addAll(steelPlan1.getData().getArticleList());
                                        }
                                    } else {
                                        Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                        // Rewinds the page so the next loadMore asks for the same
                                        // page again. For example, if page 3 comes back with a
                                        // null list, newsIndex drops to 2 and the next loadMore
                                        // sends 3 again.
                                        newsIndex--;
                                    }

                                }
                            } else {
                                Toast.makeText(getContext(), object.optString("errMsg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only logged; the rows and newsIndex
                            // stay as they were.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure is only logged; no view changes and newsIndex is not
                        // rewound.
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }

    //钢市资讯
    private void showNewsgang() {
        // Same flow as showNews, including dropping the first article of page 1; it differs in the
        // bottommenu1 it sends and in logging the whole body.
        if (newsIndex == 1)
            supplyTime = DateUtil.getDateFormatStr();

        Log.e(TAG, "showNewsgang: " + newsIndex + ",topmenu1=" + productCode + ",supplytime=" + supplyTime);
        OkGo.<String>get("https://app-api.steel-news.example/list.ashx").tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("userid", "")
                .params("password", "")
                .params("topmenu1", productCode)
                .params("topmenu2", "")
                .params("bottommenu1", "APP-3")
                .params("querytime", supplyTime)
                .params("bottommenu2", bottom2)
                .params("pageindex", newsIndex)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e(TAG, "钢市咨询: " + s);
                        noData.setVisibility(View.GONE);
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optString("errCode").equals("0")) {
                                SteelPlan1 steelPlan1 = SteelPlan1.fromJson(s);
                                rcSteelplan.setAdapter(planAdapter);
                                if (newsIndex == 1) {
                                    planAdapter.clear();
                                    if (steelPlan1.getData().getArticleList() != null) {
                                        if (steelPlan1.getData().getArticleList().size() > 0) {
                                            steelPlan1.getData().getArticleList().remove(0);
                                        }
                                        if (steelPlan1.getData().getArticleList().size() > 0) {
                                            planAdapter.addAll(steelPlan1.getData().getArticleList());
                                        }
                                    } else {
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (steelPlan1.getData().getArticleList() != null) {
                                        if (steelPlan1.getData().getArticleList().size() > 0) {
                                            planAdapter.addAll(steelPlan1.getData().getArticleList());
                                        }
                                    } else {
                                        Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                        newsIndex--;
                                    }

                                }
                            } else {
                                Toast.makeText(getContext(), object.optString("errMsg"), Toast.LENGTH_SHORT).show();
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

    private void getData() {
        if (newsIndex == 1)
            supplyTime = DateUtil.getDateFormatStr();
        Log.e(TAG, "getData: " + newsIndex);
        Log.e(TAG, "getData: " + newsIndex + ",seriesnumber=" + productCode + ",supplytime=" + supplyTime);
        // Calls the second endpoint with the albumid that initView chose for the tab, productCode
        // as seriesnumber and an empty pagesize.
        OkGo.<String>get("https://app-api.steel-news.example/listHB.ashx").tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("channel", "analysis")
                .params("albumid", albumid)
                .params("pageindex", newsIndex)
                .params("pagesize", "")
                .params("querytime", supplyTime)
                .params("seriesnumber", productCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e(TAG, "招标公告: " + s);
                        noData.setVisibility(View.GONE);
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optString("errCode").equals("0")) {
                                SteelPlan2 steelPlan2 = SteelPlan2.fromJson(s);
                                // Switches rcSteelplan to steelPlan1Adapter; unlike showNews, page
                                // 1 keeps its first article.
                                rcSteelplan.setAdapter(steelPlan1Adapter);
                                if (newsIndex > 1) {//上拉加载
                                    if (steelPlan2.getData().getArticleList() != null) {
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            steelPlan1Adapter.addAll(steelPlan2.getData().getArticleList());
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                        // Rewinds the page so a retried loadMore asks for the same
                                        // page again.
                                        newsIndex--;
                                    }
                                } else {//下拉刷新
                                    steelPlan1Adapter.clear();
                                    if (steelPlan2.getData().getArticleList() != null) {
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            steelPlan1Adapter.addAll(steelPlan2.getData().getArticleList());
                                        }
                                    } else {
                                        // Only a null list shows the empty view; an empty list
                                        // leaves the cleared adapter on screen with the empty view
                                        // hidden.
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                Toast.makeText(getContext(), object.optString("errMsg"), Toast.LENGTH_SHORT).show();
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

    private void getData1() {
        if (newsIndex == 1)
            supplyTime = DateUtil.getDateFormatStr();
        Log.e(TAG, "getData1: " + productCode);
        Log.e(TAG, "getData1: " + newsIndex + ",seriesnumber=" + productCode + ",supplytime=" + supplyTime);
        // Sends the same request and handles it as getData does; it differs only in logging, with
        // one extra body log when getType is 3, which tab 4 sets.
        OkGo.<String>get("https://app-api.steel-news.example/listHB.ashx").tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("channel", "analysis")
                .params("albumid", albumid)
                .params("pageindex", newsIndex)
                .params("pagesize", "")
                .params("querytime", supplyTime)
                .params("seriesnumber", productCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e(TAG, "招标排名: " + s);
                        if (getType == 3) {
                            Log.e(TAG, "onSuccess: " + s);
                        }
                        noData.setVisibility(View.GONE);
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optString("errCode").equals("0")) {
                                SteelPlan2 steelPlan2 = SteelPlan2.fromJson(s);
                                rcSteelplan.setAdapter(steelPlan1Adapter);
                                if (newsIndex > 1) {//上拉加载
                                    if (steelPlan2.getData().getArticleList() != null) {
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            steelPlan1Adapter.addAll(steelPlan2.getData().getArticleList());
                                        }
                                    } else {
                                        Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                        newsIndex--;
                                    }
                                } else {//下拉刷新
                                    steelPlan1Adapter.clear();
                                    if (steelPlan2.getData().getArticleList() != null) {
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            steelPlan1Adapter.addAll(steelPlan2.getData().getArticleList());
                                        }
                                    } else {
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                Toast.makeText(getContext(), object.optString("errMsg"), Toast.LENGTH_SHORT).show();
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

    private void getData2() {
        if (newsIndex == 1)
            supplyTime = DateUtil.getDateFormatStr();
        Log.e(TAG, "getData2: " + productCode);
        Log.e(TAG, "getData2: " + newsIndex + ",seriesnumber=" + productCode + ",supplytime=" + supplyTime);
        // Sends the same request and handles it as getData does; tab 2 uses it with albumid 72,
        // and it is also the branch that refresh and loadMore take for any getType they do not
        // list.
        OkGo.<String>get("https://app-api.steel-news.example/listHB.ashx").tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("channel", "analysis")
                .params("albumid", albumid)
                .params("pageindex", newsIndex)
                .params("pagesize", "")
                .params("querytime", supplyTime)
                .params("seriesnumber", productCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e(TAG, "招标分析: " + s);
                        noData.setVisibility(View.GONE);
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optString("errCode").equals("0")) {
                                SteelPlan2 steelPlan2 = SteelPlan2.fromJson(s);
                                rcSteelplan.setAdapter(steelPlan1Adapter);
                                if (newsIndex > 1) {//上拉加载
                                    if (steelPlan2.getData().getArticleList() != null) {
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            steelPlan1Adapter.addAll(steelPlan2.getData().getArticleList());
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                        newsIndex--;
                                    }
                                } else {//下拉刷新
                                    steelPlan1Adapter.clear();
                                    if (steelPlan2.getData().getArticleList() != null) {
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            steelPlan1Adapter.addAll(steelPlan2.getData().getArticleList());
                                        }
                                    } else {
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                Toast.makeText(getContext(), object.optString("errMsg"), Toast.LENGTH_SHORT).show();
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

    //将list存储在本地
    private void saveNews(List<ArticleSimInfo> map, String type) {
        // The key joins a fixed prefix, diqujiage and type, so type "5" gives the key
        // "child_menu_infoAPP-1-05".
        setDataList(sharedPreferences, "child_menu_info" + diqujiage + type, map);
    }

    /**
     * A null or empty list returns without writing, so an older value under tag stays; otherwise
     * the whole list is written as one JSON array string through SharedUtil.commitInfo.
     */
    public <T> void setDataList(SharedPreferences sp, String tag, List<T> datas) {
        if (null == datas || datas.size() <= 0)
            return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datas);
        SharedUtil.commitInfo(sp, tag, strJson);
    }

    //从本地获取list列表，用json的方式来获取
    //1.获取保存的字符串，2.转换为json数组，3.遍历出所有的元素，
    // 4.使用gson逐个取出来，那转换为对象
    public List<ArticleSimInfo> getNewsDataList(String tag) {
        List<ArticleSimInfo> newsInfoList = new ArrayList<>();
        String strJson = sharedPreferences.getString(tag, "");
        if (TextUtils.isEmpty(strJson)) {
            // Returns null rather than an empty list when nothing is stored under tag, so callers
            // must check for null.
            return null;
        }
        Gson gson = new Gson();
        // getAsJsonArray throws IllegalStateException if the stored JSON is not an array. Each
        // element is then converted on its own to ArticleSimInfo, whatever element type
        // setDataList was given.
        JsonArray array = new JsonParser().parse(strJson).getAsJsonArray();
        for (JsonElement elem : array) {
            newsInfoList.add(gson.fromJson(elem, ArticleSimInfo.class));
        }
        return newsInfoList;
    }

    @Override
    public void refresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cleared here, but the fetch sets it again to the current date because newsIndex
                // is 1, so every refresh uses a fresh query time.
                supplyTime = "";
                newsIndex = 1;
                // Dispatch by getType: 1 reloads through showNews, 5 through showNewsgang, 2 through
                // getData, 3 through getData1, and any other value through getData2.
                if (getType == 5) {
                    showNewsgang();
                } else if (getType == 1) {
                    showNews();
                } else if (getType == 2) {
                    getData();
                } else if (getType == 3) {
                    getData1();
                } else {
                    getData2();
                }
                // Called right after the request is sent, so the refresh indicator closes before
                // the response arrives.
                productRefresh.finishRefresh();
            }
        }, 1500);
    }

    @Override
    public void loadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Raised before the fetch so it asks for the next page: after page 1, the first
                // loadMore requests page 2. The dispatch below matches refresh.
                newsIndex++;
                if (getType == 5) {
                    showNewsgang();
                } else if (getType == 1) {
                    showNews();
                } else if (getType == 2) {
                    getData();
                } else if (getType == 3) {
                    getData1();
                } else {
                    getData2();
                }
                // Closed as soon as the request is sent, not when its rows arrive.
                productRefresh.finishLoadMore();
            }
        }, 1500);
    }
}
