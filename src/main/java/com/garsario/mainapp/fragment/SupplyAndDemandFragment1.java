/*
 * Shows a paged list of supply-and-demand articles for one sub-channel, picked by the tab index
 * given to newInstance. When the view is created, it reads the sub-channel code from a menu cached
 * in shared preferences, or fetches the menu if none is cached, and then calls showShare.
 * showShare shows the last cached first page at once and then requests a fresh first page through
 * showNews, which also serves pull-to-refresh and load-more. These calls share the page counter
 * newsIndex and the query time supplyTime, and onDestroyView cancels the requests and delayed
 * tasks tied to this fragment.
 */
package com.garsario.mainapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ArticleContentActivity;
import com.garsario.mainapp.activity.SupplyAndDemandActivity;
import com.garsario.mainapp.adapter.ProductPriceAnalysisAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.SteelPlan2;
import com.garsario.mainapp.entity.UpMenu;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XToast;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplyAndDemandFragment1 extends Fragment implements BaseRefreshListener {

    /**
     * Bundle key under which newInstance stores the tab index and onCreate reads it back.
     */
    public static String TABLAYOUT_FRAGMENT = "tab_fragment";

    Unbinder unbinder;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.rc_index)
    RecyclerView rcIndex;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;

    private ProductPriceAnalysisAdapter analysisAdapter;

    /**
     * Copied from the activity's static field each time the view is created; it is sent as
     * topmenu1 and is part of the list cache key.
     */
    private String productCode = "";

    /**
     * One-based page number for showNews; reset to 1 for a fresh load and raised by loadMore.
     */
    private int newsIndex = 1;
    private String gongyingxinxi = "";
    private Global global;

    private String TAG = "SupplyAndDemandFragment1";

    /**
     * Used as a list index into the APP-2 sub-channels, so it must be below their count or the
     * lookup throws.
     */
    private int type;//子频道选择下标

    /**
     * Code of the chosen sub-channel, sent as bottommenu2; it stays empty until a menu has been
     * read.
     */
    public String bottom3 = "";
    private String bottom1;
    /**
     * Sub-channel name passed to the article screen as the cn extra; only the cached-menu path in
     * initView sets it.
     */
    private String name="";

    public SupplyAndDemandFragment1() {
        // Fixed bottom channel code, sent as bottommenu1 and used as the prefix of the list cache
        // key.
        this.bottom1= "APP-2";
        global=Global.getInstance();
    }

    public static SupplyAndDemandFragment1 newInstance(int type) {
        SupplyAndDemandFragment1 fragment = new SupplyAndDemandFragment1();
        Bundle args = new Bundle();
        args.putSerializable(TABLAYOUT_FRAGMENT, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast expects an Integer, as newInstance writes; without arguments type stays 0,
            // the first sub-channel.
            type = (Integer) getArguments().getSerializable(TABLAYOUT_FRAGMENT);
        }
        xToast = new XToast(getActivity());
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_industrynews, container, false);

        productCode= SupplyAndDemandActivity.productCode;
        unbinder = ButterKnife.bind(this, view);

        initView(view);


        return view;
    }


    protected void initView(View view) {


        productRefresh.setRefreshListener(this);


        // The list does not scroll vertically on its own.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        rcIndex.setLayoutManager(manager);

        analysisAdapter = new ProductPriceAnalysisAdapter(getContext());
        rcIndex.setAdapter(analysisAdapter);


        // An absent or empty cached menu triggers a network fetch; otherwise the cached JSON is
        // parsed and the APP-2 bottom channel's sub-channel at index type supplies bottom3 and
        // name.
        if (SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", "") == null
                || SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", "").equals("")) {
            getMenu();
        } else {
            UpMenu menu = UpMenu.fromJson(SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", ""));
            for (int i = 0; i < menu.getData().getBottomMenu().size(); i++) {
                if (menu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-2")) {

                    bottom3 = menu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelCode();

                    name = menu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelName();

                    // This runs once per matching bottom entry, so a repeated APP-2 entry loads
                    // the list again.
                    showShare();
                }
            }
        }

        // Opens the tapped article by its id; pos indexes the adapter's list, which never holds
        // the first article of page 1.
        analysisAdapter.setOnItemClickListener(new ProductPriceAnalysisAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(getContext(), ArticleContentActivity.class);
                intent.putExtra("cn", name);
                intent.putExtra("article_serializable_id", analysisAdapter.list.get(pos).getArticleId());
                startActivity(intent);
            }
        });

    }

    private XToast xToast;

    private final Handler handler = new Handler();

    /**
     * Key example: with productCode ABC, the cached first page is stored under APP-2ABC. A cached
     * body whose errCode is 0 is shown at once without its first article, and a parse failure is
     * only logged. Whatever the cache held, newsIndex is reset to 1 and a fresh first page is
     * requested, which replaces the cached rows when it arrives.
     */
    private void showShare() {
        // 是否有缓存头条新闻,有:直接显示页面
        if (!SharedPreferencesUtil.getString(getContext(), bottom1+productCode, "").equals("")) {
            String data0 = SharedPreferencesUtil.getString(getContext(), bottom1+productCode, "");
            try {
                JSONObject jsonObject = new JSONObject(data0);
                String retCode = jsonObject.optString("errCode");
                if (retCode.equals("0")) {
                    SteelPlan2 steelPlan0 = SteelPlan2.fromJson(data0);

                    noData.setVisibility(View.GONE);
                    if (steelPlan0.getData().getArticleList() != null) {
                        analysisAdapter.clear();
                        if (steelPlan0.getData().getArticleList().size() > 0) {
                            steelPlan0.getData().getArticleList().remove(0);
                            analysisAdapter.addAll(steelPlan0.getData().getArticleList());
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }
                } else {
                    newsIndex = 1;
                    showNews();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        newsIndex = 1;
        showNews();
    }

    private String supplyTime = "";

    /**
     * Success here is judged by retCode, while list responses use errCode. The parsed menu is not
     * stored, and a failed request only runs the default error handling, so showShare is never
     * reached.
     */
    public void getMenu() {
        OkGo.<String>get("https://app-api.feed.example/menu.ashx")
                .headers("User-Agent",FeolApiConstant.userAgentValue)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body());
                            String retCode = jsonObject.optString("retCode");
                            if (retCode.equals("0")) {

                                UpMenu menu = UpMenu.fromJson(response.body());

                                for (int i = 0; i < menu.getData().getBottomMenu().size(); i++) {
                                    if (menu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-2")) {

                                        bottom3 = menu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelCode();
                                        showShare();
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Page 1 fixes supplyTime to the current date string, and later pages reuse it, so every page
     * of one load is queried from the same time.
     */
    private void showNews() {
        if (newsIndex == 1)
            supplyTime = DateUtil.getDateFormatStr();
        Log.e(TAG, "showNews: " + newsIndex
                + ",topmenu1=" + productCode + ",supplytime=" + supplyTime);
        OkGo.<String>get("https://app-api.feed.example/list.ashx").tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("userid", "")
                .params("password", "")
                .params("topmenu1", productCode)
                .params("topmenu2", "")
                .params("bottommenu1", bottom1)
                .params("bottommenu2", bottom3)
                .params("querytime", supplyTime) //首次从当前天开始请求
                .params("pageindex", newsIndex + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG, "会议新闻: " + data);

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String retCode = jsonObject.optString("errCode");
                            if (retCode.equals("0")) {
                                SteelPlan2 steelPlan = SteelPlan2.fromJson(data);
                                noData.setVisibility(View.GONE);
                                if (steelPlan.getData().getArticleList() != null) {
                                    // On page 1, the raw body is cached for showShare, the rows
                                    // are replaced and the first article is left out; later pages
                                    // are appended.
                                    if (newsIndex == 1) {
                                        analysisAdapter.clear();
                                        SharedPreferencesUtil.putString(getContext(), bottom1+productCode, data);
                                        if (steelPlan.getData().getArticleList().size() > 0) {
                                            steelPlan.getData().getArticleList().remove(0);
                                            analysisAdapter.addAll(steelPlan.getData().getArticleList());
                                        } else {
                                            noData.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (steelPlan.getData().getArticleList().size() > 0) {
                                            analysisAdapter.addAll(steelPlan.getData().getArticleList());
                                        } else {
                                            // An empty later page steps the counter back: if page
                                            // 3 comes back empty, newsIndex returns to 2 and the
                                            // next loadMore asks for page 3 again, with a
                                            // no-more-data toast.
                                            newsIndex--;
                                            Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    if (newsIndex == 1) {
                                        noData.setVisibility(View.VISIBLE);
                                    } else {
                                        newsIndex--;
                                        Toast.makeText(getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                // A non-zero errCode keeps the current rows and shows the server's
                                // errMsg.
                                Toast.makeText(getContext(), jsonObject.optString("errMsg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        // On failure the empty-state view is made visible, but rows already in the
                        // adapter are not cleared.
                        noData.setVisibility(View.VISIBLE);
                    }

                });
    }

    @Override
    public void refresh() {
        // After a 1.5 s delay the first page is reloaded; clearing supplyTime has no lasting
        // effect because showNews sets it again when newsIndex is 1. finishRefresh runs as soon as
        // the request is sent, not when it returns.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                supplyTime = "";
                newsIndex = 1;
                showNews();
                productRefresh.finishRefresh();
            }
        }, 1500);
    }

    @Override
    public void loadMore() {
        // Raises the page before requesting it; showNews lowers it again if that page comes back
        // empty.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                newsIndex++;
                showNews();
                productRefresh.finishLoadMore();
            }
        }, 1500);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged with this fragment and drops pending refresh or load-more
        // runnables, so no callback touches views that are gone.
        OkGo.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
    }

}
