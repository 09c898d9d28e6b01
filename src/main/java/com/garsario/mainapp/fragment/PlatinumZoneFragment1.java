/*
 * Shows one tab of an article list for a product. It first takes this tab's sub-channel code from
 * a cached or freshly fetched menu. It then shows the last cached page-1 response and requests
 * pages from the list endpoint into a RecyclerView adapter. The tab index given to newInstance
 * picks the sub-channel, and the product code is read from PlatinumZoneActivity's static field
 * each time the view is created. newsIndex and supplyTime are shared by showNews and the
 * pull-to-refresh callbacks, which post delayed reloads on one Handler. onDestroyView removes
 * pending callbacks and cancels every request tagged with this fragment.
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
import com.garsario.mainapp.activity.PlatinumZoneActivity;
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

public class PlatinumZoneFragment1 extends Fragment implements BaseRefreshListener {

    /**
     * Bundle key under which newInstance stores the tab index; onCreate reads it back into type.
     */
    public static String TABLAYOUT_FRAGMENT = "tab_fragment";
    /**
     * Stores tabNum in the arguments Bundle rather than a field, so the value is still there when
     * the framework re-creates the fragment.
     */
    public static PlatinumZoneFragment1 newInstance(int tabNum) {
        PlatinumZoneFragment1 platinumZoneFragment = new PlatinumZoneFragment1();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TABLAYOUT_FRAGMENT, tabNum);
        platinumZoneFragment.setArguments(bundle);
        return platinumZoneFragment;
    }
    /**
     * Position in the APP-0 bottom menu's sub-channel list, so it must be below that list's size
     * when the menu is read.
     */
    private int type;//记录当前的位置
    /**
     * Sent as topmenu1 and appended to bottom1 to form the SharedPreferences key of the cached
     * page-1 response.
     */
    private String productCode = "";
    /**
     * Sent as pageindex. Page 1 replaces the list and later pages append, and an empty or failed
     * later page steps it back by one.
     */
    private int newsIndex = 1;//页数
    private String baijinshuju = "";
    private Global global = Global.getInstance();
    Unbinder unbinder;
    private ProductPriceAnalysisAdapter analysisAdapter;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.rc_index)
    RecyclerView rcIndex;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    private XToast xToast;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that built the
     * fragment; onDestroyView clears every Runnable posted here.
     */
    private Handler handler = new Handler();

    private String TAG = "PlatinumZoneFragment1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!= null){
            // The value was stored as Serializable, so it is cast back to Integer and unboxed;
            // without arguments type keeps its default 0, the first sub-channel.
            type = (Integer) getArguments().getSerializable(TABLAYOUT_FRAGMENT);
        }
        xToast = new XToast(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_industrynews, container, false);
        // Read on every view creation, so a rebuilt view uses the activity's current product code
        // for both the request and the cache key.
        productCode = PlatinumZoneActivity.productCode;
        // Binding must come before initView, which uses the injected noData, rcIndex and
        // productRefresh fields.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * bottom3 is sent as bottommenu2 and stays empty until a menu is read; name is passed to the
     * article screen and is only set by initView from the cached menu.
     */
    public String bottom3 = "";
    public String name = "";
    /**
     * Fixed first-level menu code sent as bottommenu1 and used as the cache-key prefix; product
     * code "X" gives the key "APP-0X".
     */
    private String bottom1 = "APP-0";
    /**
     * Query time shared by all pages of one listing; showNews sets it on page 1 and refresh clears
     * it.
     */
    private String  supplyTime = "";
    protected void initView(View view) {
        productRefresh.setRefreshListener(this);

        // The layout manager reports that it cannot scroll vertically, so the RecyclerView itself
        // never scrolls vertically.
        rcIndex.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        analysisAdapter = new ProductPriceAnalysisAdapter(getContext());
        rcIndex.setAdapter(analysisAdapter);


        //底部3级分类的菜单
        if (SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", "") != null &&
                !SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", "").equals("")){
            // The stored menu JSON is scanned for the bottom menu with code APP-0. For each match,
            // this tab's sub-channel code and name are taken by index type and showShare runs.
            UpMenu upMenu = UpMenu.fromJson(SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", ""));
            for (int i = 0;i < upMenu.getData().getBottomMenu().size();i++){
                if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-0")){
                    bottom3 = upMenu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelCode();//底部3级菜单编号
                    name = upMenu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelName();

                    showShare();
                }
            }
        }else {
            // Without a stored menu, getMenu fetches one, and its callback sets bottom3 and calls
            // showShare.
            getMenu();
        }

        // A tap opens the article screen with the tapped item's article id from the adapter's
        // list, the sub-channel name and a fixed column title.
        analysisAdapter.setOnItemClickListener(new ProductPriceAnalysisAdapter.OnItemClickListener() {
            @Override
            public void onClick(int positoin) {
                Intent intent = new Intent(getContext(), ArticleContentActivity.class);
                intent.putExtra("cn", name);
                intent.putExtra("tname", "白金专栏");
                intent.putExtra("article_serializable_id", analysisAdapter.list.get(positoin).getArticleId());
                startActivity(intent);
            }
        });


    }

    /**
     * Shows the page-1 response cached under bottom1 + productCode at once, without waiting for
     * the network. A cached body whose errCode is "0" fills the adapter, and an unparseable one is
     * only logged.
     */
    private void showShare() {
        if (!SharedPreferencesUtil.getString(getContext(), bottom1 + productCode, "").equals("")){
            String content = SharedPreferencesUtil.getString(getContext(), bottom1 + productCode, "");
            try {
                JSONObject object = new JSONObject(content);
                if (object.optString("errCode").equals("0")){
                    SteelPlan2 steelPlan2 = SteelPlan2.fromJson(content);
                    noData.setVisibility(View.GONE);
                    if (steelPlan2.getData().getArticleList() != null) {
                        // Clearing first keeps a repeat call, one per matching menu entry, from
                        // stacking the same articles twice.
                        analysisAdapter.clear();
                        if (steelPlan2.getData().getArticleList().size() > 0) {
                            // The first article is dropped before display, as showNews does for
                            // page 1; a cached list of 11 articles shows 10.
                            steelPlan2.getData().getArticleList().remove(0);
                            analysisAdapter.addAll(steelPlan2.getData().getArticleList());
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }
                }else {
                    newsIndex = 1;
                    showNews();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not a cache existed, so the cached list is replaced once the fresh page
        // 1 arrives.
        newsIndex = 1;
        showNews();
    }

    /**
     * Fetches the menu when none is stored. When retCode is "0" it finds the APP-0 bottom menu,
     * sets bottom3 for this tab and calls showShare.
     */
    public void getMenu() {
        OkGo.<String>get("https://app-api.alloy.example/menu.ashx")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        Log.e(TAG, "onSuccess: "+res);
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optString("retCode").equals("0")) {
                                UpMenu upMenu = UpMenu.fromJson(response.body());
                                for (int i = 0;i < upMenu.getData().getBottomMenu().size();i++){
                                    if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-0")){
                                        bottom3 = upMenu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelCode();//底部3级菜单编号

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
                        // Failures get only the default handling, so bottom3 stays empty and no
                        // list is loaded from here.
                        super.onError(response);
                    }
                });
    }

    /**
     * 显示新闻数据
     */
    private void showNews() {
        // Page 1 fixes querytime to the current date string. Items already shown stay until the
        // response arrives. Later pages reuse the same supplyTime, so all pages share one query time.
        if (newsIndex == 1) {
            supplyTime = DateUtil.getDateFormatStr();
            if (analysisAdapter.getItemCount() == 0) {
                noData.setVisibility(View.VISIBLE);
            }
        }
        // Filters are topmenu1 (product), bottommenu1 and bottommenu2 (menu codes) and querytime;
        // pageindex picks the page.
        Log.e(TAG, "showNews: "+newsIndex+",topmenu1="+productCode+",supplytime="+supplyTime);
        OkGo.<String>get("https://app-api.alloy.example/list.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("userid", "")
                .params("password", "")
                .params("topmenu1", productCode)
                .params("topmenu2", "")
                .params("querytime", supplyTime)
                .params("bottommenu1", bottom1)
                .params("bottommenu2", bottom3)
                .params("pageindex", newsIndex + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply can arrive after onDestroyView has nulled the bound views, so
                        // the callback stops when the fragment has no view.
                        if (getView() == null) return;
                        String result = response.body();
                        Log.e(TAG, "会议新闻: " + result);
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Any errCode other than "0" shows the server's errMsg and leaves the
                            // list and newsIndex unchanged.
                            if (object.optString("errCode").equals("0")) {
                                SteelPlan2 steelPlan2 = SteelPlan2.fromJson(result);
                                noData.setVisibility(View.GONE);
                                if (steelPlan2.getData().getArticleList() != null) {
                                    if (newsIndex == 1) {
                                        analysisAdapter.clear();
                                        // Only page-1 bodies with an article list are cached, raw,
                                        // for showShare to show on the next view creation.
                                        SharedPreferencesUtil.putString(getContext(), bottom1+productCode, result);
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            // The same first-article removal as in showShare, so
                                            // the cached and the fresh page 1 show the same items.
                                            steelPlan2.getData().getArticleList().remove(0);
                                            analysisAdapter.addAll(steelPlan2.getData().getArticleList());
                                        } else {
                                            noData.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            analysisAdapter.addAll(steelPlan2.getData().getArticleList());
                                        } else {
                                            // Undoes the increment made by loadMore. If page 3
                                            // comes back empty, newsIndex returns to 2, so the
                                            // next loadMore asks for page 3 again.
                                            newsIndex--;
                                            Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    // A page-1 reply without an article list empties the screen,
                                    // while a later page counts as no more data.
                                    if (newsIndex == 1) {
                                        analysisAdapter.clear();
                                        noData.setVisibility(View.VISIBLE);
                                    } else {
                                        newsIndex--;
                                        Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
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
                        // Checked after the default handling and before any view or adapter is
                        // touched, for the same reason as in onSuccess.
                        if (getView() == null) return;
                        Log.e(TAG, "onError: "+response.message());
                        if (newsIndex == 1) {
                            analysisAdapter.clear();
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            newsIndex--;
                            Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * After 1.5 s it clears supplyTime and reloads page 1, and showNews then sets a new query
     * time. finishRefresh runs right after the request is sent, not when it completes.
     */
    @Override
    public void refresh() {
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
    public void onDestroyView() {
        // Pending delayed reloads and in-flight requests are dropped before unbinding.
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * After 1.5 s it asks for the next page with the unchanged supplyTime. showNews appends the
     * results or steps newsIndex back when the page is empty or fails.
     */
    @Override
    public void loadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                newsIndex++;
                showNews();
                productRefresh.finishLoadMore();
            }
        }, 1500);
    }
}
