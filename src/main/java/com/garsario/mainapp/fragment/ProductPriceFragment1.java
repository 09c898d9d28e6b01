/*
 * Shows a paged list of price-analysis articles for the product code held in ProductPriceActivity,
 * in the sub-channel picked by the tab index given to newInstance. initView finds that
 * sub-channel's code in the menu JSON cached in SharedPreferences, or fetches the menu when
 * nothing is cached. showShare then draws any cached first page and asks showNews for a fresh one.
 * showNews sends the product code, channel codes, query time and page index to the list endpoint
 * and caches page 1 under "APP-1" plus the product code. Pull-to-refresh and load-more change
 * newsIndex and call showNews after a one-second delay.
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
import com.garsario.mainapp.activity.ProductPriceActivity;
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

public class ProductPriceFragment1 extends Fragment implements BaseRefreshListener {
    @BindView(R.id.rc_index)
    RecyclerView rcIndex;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Argument key under which newInstance stores the tab index.
     */
    public static String TABLAYOUT_FRAGMENT = "tab_fragment";
    /**
     * Index into the sub-channel list of the "APP-1" bottom menu entry; an index past the end of
     * that list throws when initView or getMenu reads it.
     */
    private int type;
    private ProductPriceAnalysisAdapter analysisAdapter;
    private String productCode = "";
    /**
     * Current page, starting at 1. loadMore raises it before the request, and an empty or failed
     * later page lowers it again so the next load asks for the same page.
     */
    private int newsIndex = 1;
    private Global global = Global.getInstance();
    /**
     * Bottom-menu channel code to match, and also the prefix of the cache key: with productCode
     * "X" the key is "APP-1X".
     */
    private String bottom1 = "APP-1";
    Unbinder unbinder;
    private String TAG = "ProductPriceFragment1";
    /**
     * Sub-channel code sent as bottommenu2; it stays empty until the menu has been read.
     */
    public String bottom3="";
    /**
     * Sub-channel name passed to the article screen as the "cn" extra.
     */
    public String name="";
    private XToast xToast;

    /**
     * The tab index goes through the arguments Bundle so it survives re-creation of the fragment;
     * onCreate reads it back.
     */
    public static ProductPriceFragment1 newInstance(int type) {
        ProductPriceFragment1 fragment = new ProductPriceFragment1();
        Bundle args = new Bundle();
        args.putSerializable(TABLAYOUT_FRAGMENT, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The value was stored with putSerializable, so it comes back as a boxed Integer and
            // is cast to int here.
            type = (int) getArguments().getSerializable(TABLAYOUT_FRAGMENT);
        }
        xToast=new XToast(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.fragment_industrynews, container, false);
        // Copied from the static field only when the view is created; a later change there is not
        // seen until the view is built again.
        productCode = ProductPriceActivity.productCode;
        unbinder = ButterKnife.bind(this, mRoot);
        initView(mRoot);

        return mRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the refresh and load-more runnables that are still waiting and cancels requests
        // tagged with this fragment, so no callback touches the bound views after unbind sets them
        // to null.
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    private final Handler handler = new Handler();
    /**
     * Query time sent with each list request. Page 1 sets it to the current formatted date, and
     * later pages reuse it so they page through the same snapshot.
     */
    private String supplyTime = "";
    protected void initView(View view) {
        productRefresh.setRefreshListener(ProductPriceFragment1.this);
        // Vertical scrolling is turned off in the list so the surrounding PullToRefreshLayout gets
        // the drag gestures.
        rcIndex.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        analysisAdapter = new ProductPriceAnalysisAdapter(getContext());
        rcIndex.setAdapter(analysisAdapter);

        // A non-empty cached menu is parsed right here; otherwise the menu is fetched and getMenu
        // carries on from its callback.
        if (SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", "")!=null&&!SharedPreferencesUtil.getString(global.getApplicationContext(),"menu","").equals("")){
            UpMenu upMenu = UpMenu.fromJson(SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", ""));
            for (int i = 0; i < upMenu.getData().getBottomMenu().size(); i++) {
                if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals(bottom1)) {
                    // The sub-channel at position type of each matching entry sets the channel
                    // code and name, and showShare then starts loading.
                    bottom3=upMenu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelCode();
                    name=upMenu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelName();
                    showShare();

                }
            }
        }else {
            getMenu();
        }

        analysisAdapter.setOnItemClickListener(new ProductPriceAnalysisAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent=new Intent(getContext(), ArticleContentActivity.class);
                intent.putExtra("cn",name);
               // pos indexes the adapter's list directly to get the article id.
               intent.putExtra("article_serializable_id", analysisAdapter.list.get(pos).getArticleId());
               startActivity(intent);
            }
        });
    }
    /**
     * If a cached response for this channel and product has errCode "0", the list is filled from
     * it so content shows before the network answers. After that it always resets to page 1 and
     * calls showNews.
     */
    private void showShare() {
        if (!SharedPreferencesUtil.getString(getContext(),bottom1+productCode,"").equals("")){
            String price= SharedPreferencesUtil.getString(getContext(),bottom1+productCode,"");
            try {
                JSONObject jsonObject=new JSONObject(price);
                if (jsonObject.optString("errCode").equals("0")){
                    SteelPlan2 steel = SteelPlan2.fromJson(price);
                    noData.setVisibility(View.GONE);
                    if (steel.getData().getArticleList()!=null){
                        analysisAdapter.clear();
                        if (steel.getData().getArticleList().size() > 0) {
                            // The first article is removed before display, as showNews does for
                            // page 1, so the cached list and the fresh list line up.
                            steel.getData().getArticleList().remove(0);
                            analysisAdapter.addAll(steel.getData().getArticleList());
                        } else { //新闻数据位空
                            noData.setVisibility(View.VISIBLE);
                        }
                    }else {//新闻数据为null
                        noData.setVisibility(View.VISIBLE);
                    }

                }else {
                    newsIndex=1;
                    showNews();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        newsIndex=1;
        showNews();
    }
    /**
     * Fetches the menu and, when retCode is "0", finds the "APP-1" entry, sets bottom3 and calls
     * showShare. A failed request only reaches the default error handler, so no list request
     * follows it.
     */
    public void getMenu() {
        OkGo.<String>get("https://app-api.price-portal.example/menu.ashx")//
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());

                            if (jsonObject.optString("retCode").equals("0")) {
                                UpMenu upMenu = UpMenu.fromJson(response.body());
                                for (int i = 0; i < upMenu.getData().getBottomMenu().size(); i++) {
                                    if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals(bottom1)) {
                                        bottom3=upMenu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelCode();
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
    private void showNews() {
        // Page 1 stamps a new query time and shows the no-data view while the list is still empty.
        if (newsIndex == 1) {
            supplyTime = DateUtil.getDateFormatStr();
            if (analysisAdapter.getItemCount() == 0) {
                noData.setVisibility(View.VISIBLE);
            }
        }

        Log.e(TAG, "showNews: " + newsIndex + ",topmenu1=" + productCode + ",supplytime=" + supplyTime);
        Log.e(TAG, "bottommenu1: " + bottom1 + ",bottommenu2=" + bottom3);
        OkGo.<String>get("https://app-api.price-portal.example/list.ashx")//
                .tag(this)//
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("userid", "")
                .params("password", "")
                .params("topmenu1", productCode)
                .params("topmenu2", "")
                .params("bottommenu1", bottom1)
                .params("bottommenu2", bottom3)
                .params("querytime", supplyTime)
                .params("pageindex", newsIndex + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response can arrive after the view is destroyed; the bound views are
                        // null by then, so the callback returns early.
                        if (getView() == null) return;
                        String meet = response.body();
                        Log.e(TAG, "会议新闻: " + meet);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optString("errCode").equals("0")) {
                                SteelPlan2 steel = SteelPlan2.fromJson(meet);
                                noData.setVisibility(View.GONE);

                                if (steel.getData().getArticleList()!=null){ //数据不为空
                                    // Page 1 replaces both the list and the cache, while later
                                    // pages are appended.
                                    if (newsIndex == 1) { //第一次刷新
                                        analysisAdapter.clear();
                                        // The raw body is cached even when its list is empty, so
                                        // the next showShare call shows the no-data view from the
                                        // cache.
                                        SharedPreferencesUtil.putString(getContext(),bottom1+productCode,meet);
                                        if (steel.getData().getArticleList().size() > 0) {
                                            steel.getData().getArticleList().remove(0);
                                            analysisAdapter.addAll(steel.getData().getArticleList());
                                        } else { //新闻数据位空
                                            noData.setVisibility(View.VISIBLE);
                                        }
                                    }else {
                                        if (steel.getData().getArticleList().size() > 0) {
                                            analysisAdapter.addAll(steel.getData().getArticleList());
                                        } else {
                                            // An empty later page undoes the increment, so the
                                            // next load-more asks for the same page again.
                                            newsIndex--;
                                            Toast.makeText(getContext(),"暂无更多数据",Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                }else {//数据null
                                    if (newsIndex == 1) {
                                        analysisAdapter.clear();
                                        noData.setVisibility(View.VISIBLE);
                                    } else {
                                        newsIndex--;
                                        Toast.makeText(getContext(),"暂无更多数据",Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }else {
                                // A non-zero errCode only shows errMsg; the list and newsIndex
                                // stay as they were.
                                Toast.makeText(getContext(),jsonObject.optString("errMsg"),Toast.LENGTH_SHORT).show();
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
                        // A failure on page 1 clears the list and shows the no-data view; a
                        // failure on a later page undoes the page increment.
                        if (newsIndex == 1) {
                            analysisAdapter.clear();
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            newsIndex--;
                            Toast.makeText(getContext(),"暂无更多数据",Toast.LENGTH_SHORT).show();
                        }
                    }


                });

    }

    @Override
    public void refresh() {
        // After one second this goes back to page 1 and sends the request. finishRefresh runs as
        // soon as the request is sent, not when the response arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                supplyTime = "";
                newsIndex = 1;
                showNews();
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        // After one second this asks for the next page. finishLoadMore runs right after the
        // request is sent.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                newsIndex++;
                showNews();
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }
}
