/*
 * Shows a pageable list of news articles for one sub-channel of the APP-3 bottom menu. The tab
 * number picks the sub-channel from a menu read from SharedPreferences, or from a network fetch
 * when none is stored. The sub-channel's code and name then drive showShare, which first renders
 * any cached page-1 response and then requests a fresh page 1 through showNews. Pull-to-refresh
 * and load-more change newsIndex and call showNews again; each response either replaces the
 * adapter's list (page 1) or extends it. Pending delayed work and tagged requests are dropped in
 * onDestroyView.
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

import androidx.annotation.NonNull;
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
import com.garsario.mainapp.activity.IndustryNewsActivity;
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
import com.lzy.okgo.request.GetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class IndustryNewsFragment1 extends Fragment implements BaseRefreshListener {
    /**
     * Position of this tab's entry in the APP-3 sub-channel list; it must be less than that list's
     * size, or the lookup throws.
     */
    private int type;
    public static String TABLAYOUT_FRAGMENT = "tab_fragment";
    /**
     * Top-menu code copied from IndustryNewsActivity when the view is created; part of both the
     * request and the cache key.
     */
    private String productCode="";
    private ProductPriceAnalysisAdapter analysisAdapter;
    /**
     * Current page. Page 1 replaces the list, higher pages append, and an empty or failed later
     * page steps it back by one.
     */
    private int newsIndex = 1;
    /**
     * Sub-channel code chosen by type and sent as bottommenu2; the matching name below is passed
     * on to the article screen.
     */
    private String bottom3 = "";
    private String name = "";
    private String TAG = "IndustryNewsFragment1";
    /**
     * Fixed bottom-menu code; together with productCode it forms the SharedPreferences key for the
     * cached page-1 response.
     */
    private String bottom1 = "APP-3";
    private Global global;
    @BindView(R.id.rc_index)
    RecyclerView rcIndex;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    Unbinder unbinder;
    private XToast xToast;

    /**
     * Query time sent with every page; taken fresh whenever page 1 is requested, so later pages
     * reuse it.
     */
    private String supplyTime="";
    /**
     * Main-thread handler that delays refresh and load-more; cleared in onDestroyView.
     */
    private final Handler handler = new Handler();

    /**
     * Stores the tab number as a Serializable; onCreate casts it back to Integer.
     */
    public static IndustryNewsFragment1 newInstance(int type) {
        IndustryNewsFragment1 fragment = new IndustryNewsFragment1();
        Bundle args = new Bundle();
        args.putSerializable(TABLAYOUT_FRAGMENT, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments type stays 0, which selects the first sub-channel.
        if (getArguments() != null) {
            type = (Integer) getArguments().getSerializable(TABLAYOUT_FRAGMENT);
        }
        global = Global.getInstance();
        xToast = new XToast(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_industrynews, container, false);
        // Read at each view creation, so whatever IndustryNewsActivity holds at that moment
        // decides which list is loaded.
        productCode= IndustryNewsActivity.productCode;
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        productRefresh.setRefreshListener(this);
        // Vertical scrolling is turned off in the layout manager, so the list does not scroll by
        // itself.
        rcIndex.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        analysisAdapter = new ProductPriceAnalysisAdapter(getContext());
        rcIndex.setAdapter(analysisAdapter);
        // A stored menu is used directly; otherwise getMenu fetches one and runs the same lookup.
        // Only the bottom-menu entry with code APP-3 is used. Its sub-channel at index type
        // supplies bottom3 and name before showShare loads articles.
        if (SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", "") != null
                && !SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", "").equals("")) {
            UpMenu upMenu = UpMenu.fromJson(SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", ""));
            for (int i = 0; i < upMenu.getData().getBottomMenu().size(); i++) {
                if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-3")) {
                    bottom3 = upMenu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelCode();
                    name = upMenu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelName();
                    showShare();
                }
            }
        } else {
            getMenu();
        }

        // Opens the tapped article, passing the channel name and the article id taken from the
        // adapter's list at that position.
        analysisAdapter.setOnItemClickListener(new ProductPriceAnalysisAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getContext(), ArticleContentActivity.class);
                intent.putExtra("cn", name);
                intent.putExtra("article_serializable_id", analysisAdapter.list.get(position).getArticleId());
                startActivity(intent);
            }
        });

    }

    /**
     * When the cached page-1 response has errCode 0, it is shown at once; then a fresh page 1 is
     * always requested, and the view updates when that response lands. The first article is
     * dropped here, as in showNews, so cached and fresh lists match. For example, a cached list of
     * 8 shows 7 rows.
     */
    private void showShare() {
        if (!SharedPreferencesUtil.getString(getContext(), bottom1 + productCode, "").equals("")) {
            String json = SharedPreferencesUtil.getString(getContext(), bottom1 + productCode, "");
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.optString("errCode").equals("0")) {
                    SteelPlan2 steelPlan = SteelPlan2.fromJson(json);
                    noData.setVisibility(View.GONE);
                    if (steelPlan.getData().getArticleList() != null) {
                        analysisAdapter.clear();
                        if (steelPlan.getData().getArticleList().size() > 0) {
                            steelPlan.getData().getArticleList().remove(0);
                            analysisAdapter.addAll(steelPlan.getData().getArticleList());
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

    /**
     * Requests the menu with the app's User-Agent, tagged with this fragment so onDestroyView can
     * cancel it. This response is checked with retCode, and a match on APP-3 triggers showShare
     * just as a stored menu would.
     */
    public void getMenu() {
        GetRequest request = OkGo.get("https://app-api.news-portal.example/menu.ashx")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Log.e(TAG, "onSuccess: " + json);
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optString("retCode").equals("0")) {
                        UpMenu upMenu = UpMenu.fromJson(response.body());
                        for (int i = 0; i < upMenu.getData().getBottomMenu().size(); i++) {
                            if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-3")) {
                                bottom3 = upMenu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelCode();
                                name = upMenu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelName();
                                showShare();
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On error bottom3 and name stay empty and no articles are requested.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }

    private void showNews() {
        // Page 1 takes a new query time. Items already shown stay until a response replaces them;
        // an empty list shows the empty view until a response hides it.
        if (newsIndex == 1) {
            supplyTime= DateUtil.getDateFormatStr();
            if (analysisAdapter.getItemCount() == 0) {
                noData.setVisibility(View.VISIBLE);
            }
        }
        Log.e(TAG, "showNews: " + newsIndex+",topmenu1="+productCode+",supplytime="+supplyTime);
        // userid and password go out empty; the page and query time come from newsIndex and
        // supplyTime.
        GetRequest request = OkGo.get("https://app-api.news-portal.example/list.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("userid", "")
                .params("password", "")
                .params("topmenu1", productCode)
                .params("topmenu2","")
                .params("bottommenu1", bottom1)
                .params("querytime",supplyTime)
                .params("bottommenu2", bottom3)
                .params("pageindex", "" + newsIndex);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response that arrives after the view is destroyed is ignored, so no view work
                // happens without a view.
                if (getView() == null) return;
                String json = response.body();
                Log.e(TAG, "业界资讯: " + json);
                try {

                    JSONObject object = new JSONObject(response.body());
                    if (object.optString("errCode").equals("0")) {
                        SteelPlan2 steelPlan = SteelPlan2.fromJson(json);
                        noData.setVisibility(View.GONE);
                        if (steelPlan.getData().getArticleList() != null) {

                            // Page 1 resets the list and overwrites the cached raw JSON that
                            // showShare reads next time.
                            if (newsIndex == 1) {
                                analysisAdapter.clear();

                                SharedPreferencesUtil.putString(getContext(), bottom1 + productCode, json);


                                if (steelPlan.getData().getArticleList().size() > 0) {
                                    // The first article of page 1 is removed before display; later
                                    // pages are appended whole.
                                    steelPlan.getData().getArticleList().remove(0);

                                    analysisAdapter.addAll(steelPlan.getData().getArticleList());
                                } else {
                                    noData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (steelPlan.getData().getArticleList().size() > 0) {
                                    analysisAdapter.addAll(steelPlan.getData().getArticleList());
                                } else {
                                    // An empty later page undoes the increment from loadMore, so
                                    // the next load-more asks for the same page again. For
                                    // example, on page 3 a load of page 4 that comes back empty
                                    // returns newsIndex to 3.
                                    newsIndex = newsIndex - 1;
                                    Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();

                                }
                            }
                        } else {

                            if (newsIndex == 1) {
                                analysisAdapter.clear();
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                newsIndex = newsIndex - 1;

                                Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        // Any other errCode only shows the server's errMsg; the list and newsIndex
                        // are left as they are.
                        Toast.makeText(getContext(),object.optString("errMsg") , Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getView() == null) return;
                Log.e(TAG, "onError: " + response.message());
                // Network errors follow the same rule as empty data: page 1 clears to the empty
                // view, and a later page rolls newsIndex back.
                if (newsIndex == 1) {
                    analysisAdapter.clear();
                    noData.setVisibility(View.VISIBLE);
                } else {
                    newsIndex = newsIndex - 1;
                    Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Runs after 1.5 s. finishRefresh is called right after the request is issued, not when
        // its response arrives. showNews then sets a new query time, because the page is 1.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                supplyTime="";
                newsIndex = 1;
                showNews();
                productRefresh.finishRefresh();
            }
        }, 1500);
    }

    @Override
    public void loadMore() {
        // Advances the page before the request; the response handler steps it back if that page is
        // empty or fails.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                newsIndex = newsIndex + 1;
                showNews();
                productRefresh.finishLoadMore();
            }
        }, 1500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending delayed refresh and load-more runs and cancels every OkGo request tagged
        // with this fragment, so neither reaches views that are gone.
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
    }
}
