/*
 * Builds a regional zone screen that combines an ad banner, a price list, and a tabbed list below
 * it. The tabs come from a menu JSON. The cached menu in SharedPreferences is used first, and
 * getMenu rebuilds the tabs from the server. Each tab shows either paged articles through showNews
 * or paged companies through httpCorplist, decided by its channel code. The two loaders share the
 * single sc_article RecyclerView by swapping its adapter. They also share the no_data view and the
 * page counters newsIndex and corplistPageIndex, which refresh resets and loadMore advances. Every
 * request is an asynchronous OkGo call whose callback updates the views.
 */
package com.garsario.mainapp.sczq;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ArticleContentActivity;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.adapter.ProductPriceAnalysisAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.AppAd;
import com.garsario.mainapp.entity.SteelPlan2;
import com.garsario.mainapp.entity.UpMenu;
import com.garsario.mainapp.sczq.activity.SCCFOListActivity;
import com.garsario.mainapp.sczq.activity.SCCorpDetailActivity;
import com.garsario.mainapp.sczq.activity.SCXiehuidetailActivity;
import com.garsario.mainapp.sczq.adapter.SCCorplistAdapter;
import com.garsario.mainapp.sczq.adapter.SCHomeCfoAdapter;
import com.garsario.mainapp.sczq.bean.CorplistBean;
import com.garsario.mainapp.sczq.bean.SCHomeCfoBean;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.github.lany192.kv.KVUtils;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Dec 四川专区
 */
public class SCZQHomeActivity extends BaseActivity implements BaseRefreshListener, View.OnClickListener {
    /**
     * Tag for the Log output of the raw company-list and banner responses.
     */
    public static String TAG = "SCZQHomeActivity";
    private ImageView titleBarBackBtn;
    private TextView titleBarName;
    private ImageView shareBtn;
    private TextView caves;
    private RelativeLayout rn_xiehui;
    private TextView sc_cfo_more;
    private RecyclerView sc_cfo_rc;
    private NestedScrollView sc_scroll;
    private PullToRefreshLayout RefreshLayout;
    private TabLayout mTabTitle2;
    private ImageView sc_scrolltop;
    private RecyclerView sc_article;
    private RelativeLayout no_data;
    private SCHomeCfoAdapter adapter;
    private ProductPriceAnalysisAdapter analysisAdapter;
    private SCCorplistAdapter scCorplistAdapter;
    /**
     * Fixed channel code with two uses. Its bottom-menu entry supplies the sub-channels that
     * become the tabs, and it is sent as bottommenu1. It is also the prefix of the
     * SharedPreferences key under which the first news page is cached.
     */
    private String bottom1 = "APP-6";//专区
    /**
     * Code of the selected tab's sub-channel, sent as bottommenu2. refresh and loadMore compare it
     * with "APP-6-3" to choose between the company list and the news list. It stays empty until a
     * menu is parsed, so until then both take the news branch.
     */
    private String bottom3 = "";//子菜单
    /**
     * Product code from the launching Intent, kept only when non-empty. It is sent as topmenu1,
     * forms part of the news cache key, and is forwarded to the price list screen.
     */
    private String productCode = "";//品种参数
    /**
     * Query timestamp for news paging. It is taken again only when page 1 is requested, so later
     * pages of one session share the same querytime.
     */
    private String supplyTime = "";
    /**
     * Channel name of the selected tab. It is passed to the article screen as "cn".
     */
    private String name = "";
    /**
     * Sub-channels of the menu entry. Tab positions index directly into this list, so it must stay
     * the same length and order as the tabs built from it.
     */
    private List<UpMenu.DataBean.BottomMenuBean.SubChannelBean> list = new ArrayList<>();
    private Banner topAdViewPager;
    /**
     * 1-based page number of the news list. loadMore increments it before a request, and an empty
     * or failed later page decrements it back.
     */
    private int newsIndex = 1;//新闻栏目模块
    /**
     * 1-based page number of the company list, kept the same way as newsIndex but only for the
     * company tab.
     */
    private int corplistPageIndex = 1;//公司列表
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData because initData attaches adapters and listeners to
        // the views it looks up. The adapters must exist before the requests below return, since
        // their callbacks write into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sczq);
        // Order: look up views, wire adapters and the cached menu, then fetch the fresh menu, the
        // price list and the banner concurrently.
        initView();
        initData();
        getMenu();
        httpCfo();
        initAdBanner();
    }

    private void initData() {
        // The extra is read twice; an absent or empty value leaves productCode at its field
        // default.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("productCode"))){
            productCode = getIntent().getStringExtra("productCode");
        }
        // This activity is the refresh listener, so pulls and load-more gestures arrive at refresh
        // and loadMore below.
        RefreshLayout.setRefreshListener(this);
        adapter = new SCHomeCfoAdapter(getApplicationContext());
        // Vertical scrolling is disabled on this list so that scrolling is left to the enclosing
        // NestedScrollView. The list therefore moves with the rest of the page.
        sc_cfo_rc.setLayoutManager(new LinearLayoutManager(getApplicationContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        sc_cfo_rc.setAdapter(adapter);
        // Same non-scrolling manager for the shared tab list. Its adapter is set later, depending
        // on which kind of tab is selected.
        sc_article.setLayoutManager(new LinearLayoutManager(getApplicationContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        analysisAdapter = new ProductPriceAnalysisAdapter(getBaseContext());
        // Opens the tapped article using the adapter's own list at that position. The current tab
        // name is passed as "cn" and the zone title as "tname".
        analysisAdapter.setOnItemClickListener(new ProductPriceAnalysisAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                intent.putExtra("cn",name);
                intent.putExtra("tname","四川专区");
                intent.putExtra("article_serializable_id",analysisAdapter.list.get(position).getArticleId());
                startActivity(intent);
            }
        });
        scCorplistAdapter = new SCCorplistAdapter(getBaseContext());
        // Opens the tapped company's detail screen, passing its corp id converted to a String
        // under "companyid".
        scCorplistAdapter.setOnItemClickListener(new SCCorplistAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getApplicationContext(), SCCorpDetailActivity.class);
                intent.putExtra("companyid",String.valueOf(scCorplistAdapter.list.get(position).getCorpId()));
                startActivity(intent);
            }
        });
        shareBtn.setImageResource(R.drawable.sc_share);
        shareBtn.setVisibility(View.VISIBLE);
        titleBarName.setText("四川专区");
        // The back-to-top button starts hidden and is only revealed by the scroll listener below.
        sc_scrolltop.setVisibility(View.GONE);
        // Shows the back-to-top button only when the scroll view sits exactly at its bottom, and
        // hides it at any other offset.
        sc_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 获取顶部的偏移量
                int scrollY1 = sc_scroll.getScrollY();
                // 内容高度等于滚动距离加可见高度时，说明已滑动到底部，显示回到顶部按钮
                View contentView = sc_scroll.getChildAt(0);
                // Bottom test: the child's measured height must equal scroll offset plus viewport
                // height. For example, content of 3000px in a 1200px viewport shows the button
                // only at scrollY 1800; at 1799 it stays hidden.
                if (contentView != null && contentView.getMeasuredHeight() == (sc_scroll.getScrollY() + sc_scroll.getHeight())) {
                    sc_scrolltop.setVisibility(View.VISIBLE);
                } else {
                    sc_scrolltop.setVisibility(View.GONE);
                }
            }
        });
        sc_scrolltop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Jumps straight back to the top without animation. The scroll listener then hides
                // the button because the offset is no longer at the bottom.
                sc_scroll.scrollTo(0,0);
            }
        });
        // A cached menu string lets the tabs appear before the network menu arrives. With no
        // cached menu, the menu is requested instead.
        if (SharedPreferencesUtil.getString(getApplicationContext(), "menu", "")!= null && !(SharedPreferencesUtil.getString(getApplicationContext(), "menu", "").equals(""))){
            UpMenu upMenu = UpMenu.fromJson(SharedPreferencesUtil.getString(getApplicationContext(), "menu", ""));
            for (int i = 0; i < upMenu.getData().getBottomMenu().size(); i++){
                // Only the bottom-menu entry whose code matches bottom1's value supplies tabs;
                // other entries are skipped.
                if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-6")){
                    list.clear();
                    // The field now refers to the sub-channel list from the parsed menu. The tab
                    // listener below reads from whatever list the field holds when a tab is
                    // tapped.
                    list = upMenu.getData().getBottomMenu().get(i).getSubChannel();
                    // Existing tabs are removed first, so rebuilding from a newer menu does not
                    // append a second set.
                    mTabTitle2.removeAllTabs();
                    for(int j = 0;j<list.size();j++){
                        mTabTitle2.addTab(mTabTitle2.newTab().setText(list.get(j).getChannelName()));
                    }
                    // The selection listener is attached only after this point, so selecting the
                    // first tab here triggers no load. The first sub-channel is therefore loaded
                    // directly in the branch below.
                    mTabTitle2.getTabAt(0).select();
                    bottom3 = list.get(0).getChannelCode();
                    name = list.get(0).getChannelName();
                    // Channel code "APP-6-3" is the one tab backed by the company list; every
                    // other code loads articles. Either branch resets its page to 1 and clears the
                    // adapter before swapping it into sc_article, so stale rows from the other
                    // kind never show.
                    if (list.size()>0 && !(list.get(0).getChannelCode().equals("APP-6-3"))) {
                        analysisAdapter.clear();
                        sc_article.setAdapter(analysisAdapter);
                        newsIndex = 1;
                        showNews();
                    }else {
                        corplistPageIndex = 1;
                        scCorplistAdapter.clear();
                        sc_article.setAdapter(scCorplistAdapter);
                        httpCorplist();
                    }
                    // On each tab change, records the new channel code and name, then reloads from
                    // page 1 with the matching adapter. Reselecting or leaving a tab does nothing.
                    mTabTitle2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // tab.getPosition() indexes list, which is valid because the tabs were
                            // created from list in the same order.
                            bottom3 = list.get(tab.getPosition()).getChannelCode();
                            name = list.get(tab.getPosition()).getChannelName();
                            if (!(list.get(tab.getPosition()).getChannelCode().equals("APP-6-3"))) {
                                newsIndex = 1;
                                analysisAdapter.clear();
                                sc_article.setAdapter(analysisAdapter);
                                showNews();
                            }else {
                                corplistPageIndex = 1;
                                scCorplistAdapter.clear();
                                sc_article.setAdapter(scCorplistAdapter);
                                httpCorplist();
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
            }
        }else {
            // No usable cache, so the menu is fetched from the server, which builds the tabs when
            // it responds.
            getMenu();
        }
    }
    /**
     * Fetches the menu with the user token as a Bearer header. On success it stores the response
     * and its fetch time, then rebuilds the tabs exactly as initData does from the cache.
     */
    public void getMenu() {
        OkGo.<String>get("https://app-api.portal.example/menu.ashx")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Success is signalled by retCode "0"; any other code leaves the cache
                            // and the current tabs untouched.
                            if (jsonObject.optString("retCode").equals("0")){
                                // The whole body is cached under "menu", which initData reads on
                                // the next launch. "menutime" records the fetch time in seconds.
                                SharedPreferencesUtil.putString(global.getApplicationContext(), "menu", response.body());
                                SharedPreferencesUtil.putLong(getBaseContext(),"menutime", DateUtil.getSecondTimestamp());
                                UpMenu upMenu = UpMenu.fromJson(response.body());
                                // Same tab-building walk as the cached path: find the matching
                                // entry, rebuild the tabs, load the first sub-channel, then attach
                                // the selection listener.
                                for (int i = 0; i < upMenu.getData().getBottomMenu().size(); i++){
                                    if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-6")){
                                        list.clear();
                                        list = upMenu.getData().getBottomMenu().get(i).getSubChannel();
                                        mTabTitle2.removeAllTabs();
                                        for(int j = 0;j<list.size();j++){
                                            mTabTitle2.addTab(mTabTitle2.newTab().setText(list.get(j).getChannelName()));
                                        }
                                        mTabTitle2.getTabAt(0).select();
                                        bottom3 = list.get(0).getChannelCode();
                                        name = list.get(0).getChannelName();
                                        if (list.size()>0 && !(list.get(0).getChannelCode().equals("APP-6-3"))) {
                                            analysisAdapter.clear();
                                            sc_article.setAdapter(analysisAdapter);
                                            newsIndex = 1;
                                            showNews();
                                        }else {
                                            corplistPageIndex = 1;
                                            scCorplistAdapter.clear();
                                            sc_article.setAdapter(scCorplistAdapter);
                                            httpCorplist();
                                        }
                                        mTabTitle2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                            @Override
                                            public void onTabSelected(TabLayout.Tab tab) {
                                                bottom3 = list.get(tab.getPosition()).getChannelCode();
                                                name = list.get(tab.getPosition()).getChannelName();
                                                if (!(list.get(tab.getPosition()).getChannelCode().equals("APP-6-3"))) {
                                                    newsIndex = 1;
                                                    analysisAdapter.clear();
                                                    sc_article.setAdapter(analysisAdapter);
                                                    showNews();
                                                }else {
                                                    corplistPageIndex = 1;
                                                    scCorplistAdapter.clear();
                                                    sc_article.setAdapter(scCorplistAdapter);
                                                    httpCorplist();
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
                                }

                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only printed, so the screen keeps whatever tabs it
                            // already had.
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
     * 新闻栏目
     */
    private void showNews(){
        // A new timestamp is captured only for page 1. Page 2 onward then query against the same
        // moment as the page before it.
        if (newsIndex==1){
            supplyTime = DateUtil.getDateFormatStr();
        }
        // Besides the menu codes and product code, the request carries querytime and pageindex.
        // userid, password and topmenu2 are sent empty.
        OkGo.<String>get("https://app-api.portal.example/list.ashx")
                .tag(this)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("userid", "")
                .params("password", "")
                .params("topmenu1", productCode)
                .params("topmenu2", "")
                .params("bottommenu1", bottom1)
                .params("bottommenu2",  bottom3)
                .params("querytime", supplyTime)
                .params("pageindex", ""+newsIndex)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // This endpoint reports success as errCode "0" with errMsg on failure,
                            // unlike the retCode used by the other requests.
                            if (jsonObject.optString("errCode").equals("0")){
                                SteelPlan2 steelPlan2 = SteelPlan2.fromJson(body);
                                no_data.setVisibility(View.GONE);
                                // A null article list is handled like an empty one: "no data" on
                                // page 1, otherwise an undo of the page increment.
                                if (steelPlan2.getData().getArticleList()!=null) {
                                    // Page 1 replaces the adapter contents and caches the raw body
                                    // under bottom1 plus productCode. Later pages only append.
                                    if (newsIndex == 1) {
                                        analysisAdapter.clear();
                                        SharedPreferencesUtil.putString(getApplicationContext(), bottom1 + productCode, body);
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            // The first article of page 1 is dropped before
                                            // display. A page-1 response of 10 articles therefore
                                            // shows 9, and a response of exactly 1 article shows
                                            // an empty list without the no-data view.
                                            steelPlan2.getData().getArticleList().remove(0);
                                            analysisAdapter.addAll(steelPlan2.getData().getArticleList());
                                        } else {
                                            no_data.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            analysisAdapter.addAll(steelPlan2.getData().getArticleList());
                                        } else {
                                            // An empty later page undoes loadMore's increment. For
                                            // example, after page 3 returns nothing, newsIndex
                                            // goes from 3 back to 2, so the next loadMore asks for
                                            // page 3 again.
                                            newsIndex--;
                                            showToast("暂无更多数据");
                                        }
                                    }
                                }else {
                                    if (newsIndex==1){
                                        analysisAdapter.clear();
                                        no_data.setVisibility(View.VISIBLE);
                                    }else {
                                        newsIndex--;
                                        showToast("暂无更多数据");
                                    }
                                }

                            }else{
                                // A non-zero errCode only shows the server message; the list and
                                // newsIndex are left as they were.
                                showToast(jsonObject.optString("errMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure on page 1 empties the list and shows the no-data view.
                        // On a later page it rolls the page number back, the same as an empty
                        // response.
                        if (newsIndex==1){
                            analysisAdapter.clear();
                            no_data.setVisibility(View.VISIBLE);
                        }else {
                            newsIndex--;
                            showToast("暂无更多数据");
                        }
                    }
                });
    }
    /**
     * CFO价格列表
     */
    private void httpCfo(){
        // Loads the price list with the fixed parameter page=index. It runs once at creation and
        // again on every refresh, and appends results through addList.
        OkGo.<String>get(FeolApiConstant.SC_HOME_CFO)
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .params("page", "index")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // On retCode "0" the parsed price list is handed to the adapter.
                            // Otherwise the server's errorMsg is shown as a toast.
                            if (jsonObject.optString("retCode").equals("0")){
                                SCHomeCfoBean scHomeCfoBean = SCHomeCfoBean.fromJson(body);
                                adapter.addList(scHomeCfoBean.getCfoPriceList());
                            }else{
                                showToast(jsonObject.optString("errorMsg"));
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
     * 公司列表
     */
    private void httpCorplist(){
        // Loads one page of the company list at corplistPageIndex. The paging mirrors showNews:
        // page 1 replaces the contents, and later empty pages undo the increment.
        OkGo.<String>get(FeolApiConstant.SC_HOME_corplist)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .params("pageindex", corplistPageIndex)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: "+body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.optString("retCode").equals("0")){
                                CorplistBean corplistBean = CorplistBean.fromJson(body);
                                // A null data list is handled like an empty page: page 1 shows
                                // no-data, later pages roll back and toast.
                                if (corplistBean.getPagedResult().getData()!=null) {
                                    if (corplistPageIndex == 1) {
                                        scCorplistAdapter.clear();
                                        if (corplistBean.getPagedResult().getData().size() > 0) {
                                            scCorplistAdapter.addAll(corplistBean.getPagedResult().getData());
                                        } else {
                                            no_data.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (corplistBean.getPagedResult().getData().size() > 0) {
                                            scCorplistAdapter.addAll(corplistBean.getPagedResult().getData());
                                        } else {
                                            // Example: corplistPageIndex went from 1 to 2 in
                                            // loadMore. An empty page 2 sets it back to 1, so the
                                            // next attempt asks for page 2 again.
                                            corplistPageIndex--;
                                            showToast("暂无更多数据");
                                        }
                                    }
                                }else {
                                    if (corplistPageIndex==1){
                                        scCorplistAdapter.clear();
                                        no_data.setVisibility(View.VISIBLE);
                                    }else{
                                        corplistPageIndex--;
                                        showToast("暂无更多数据");
                                    }
                                }
                            }else{
                                // A non-zero retCode shows errorMsg and leaves both the page
                                // number and the list unchanged.
                                showToast(jsonObject.optString("errorMsg"));
                            }
                        } catch (JSONException e) {
                             e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure follows the same rules as an empty response: clear and
                        // show no-data on page 1, otherwise roll back one page.
                        if (corplistPageIndex==1){
                            scCorplistAdapter.clear();
                            no_data.setVisibility(View.VISIBLE);
                        }else {
                            corplistPageIndex--;
                            showToast("暂无更多数据");
                        }
                    }
                });
    }
    /**
     * 广告轮播
     */
    private void initAdBanner(){
        // Requests the banner ads with fixed query values and no Authorization header, unlike the
        // other requests.
        OkGo.<String>get(FeolApiConstant.APP_ad)
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("code", "A6q9qMn")
                .params("sc", "")
                .params("p", "3")
                .params("cn", "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: "+body );
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // The ad service signals success with code "0" and its error text in
                            // msg.
                            if (jsonObject.optString("code").equals("0")){
                                AppAd ad = AppAd.fromJson(body);
                                // A banner is built only when the first group exists and holds at
                                // least one ad. A missing or empty group falls back to the
                                // placeholder image.
                                if (ad.getData()!=null && ad.getData().size()>0 && ad.getData().get(0).getData()!=null && ad.getData().get(0).getData().size()>0){
                                    // The response is cached under "schome_banner" only when it
                                    // actually contains ads.
                                    SharedPreferencesUtil.putString(getApplicationContext(),"schome_banner", body);
                                    topAdViewPager.setAdapter(new BannerImageAdapter<AppAd.DataBeanX.DataBean>(ad.getData().get(0).getData()) {
                                        @Override
                                        public void onBindView(BannerImageHolder holder, AppAd.DataBeanX.DataBean data, int position, int size) {
                                            // Each slide loads the ad's main content URL, or its
                                            // spare content when the main one is empty. The
                                            // emptiness check reads the same item by position from
                                            // the first group.
                                            if (!TextUtils.isEmpty(ad.getData().get(0).getData().get(position).getAdContent())) {
                                                Glide.with(holder.itemView)
                                                        .load(data.getAdContent())
                                                        .into(holder.imageView);
                                            }else {
                                                Glide.with(holder.itemView)
                                                        .load(data.getSpareContent())
                                                        .into(holder.imageView);
                                            }
                                        }
                                    }).addBannerLifecycleObserver(SCZQHomeActivity.this)//添加生命周期观察者
                                            .setIndicator(new CircleIndicator(SCZQHomeActivity.this));
                                    // Any slide tap opens the same detail screen with no extras;
                                    // the tapped data and position are not used.
                                    topAdViewPager.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(Object data, int position) {
                                            Intent intent = new Intent(getApplicationContext(), SCXiehuidetailActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                }else {
                                    // Both a non-zero code and an empty ad group end in the
                                    // one-image placeholder banner.
                                    noSCADData();
                                }
                            }else {
                                showToast(jsonObject.optString("msg"));
                                noSCADData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request also shows the placeholder, so the banner area is never
                        // left without an adapter.
                        noSCADData();
                    }
                });
    }
    //无广告数据时候轮播
    private void noSCADData(){
        // Builds a one-slide banner from a local drawable. Glide loads it through the resource id.
        List<Integer> noAdData = new ArrayList<>();
        noAdData.add(R.drawable.img_jiazaizhong);
        topAdViewPager.setAdapter(new BannerImageAdapter<Integer>(noAdData) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(SCZQHomeActivity.this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(SCZQHomeActivity.this));
    }
    /**
     * Looks up every view once. The fields it fills are used by the other methods, so it must run
     * before them.
     */
    private void initView() {
        titleBarBackBtn = (ImageView) findViewById(R.id.titleBarBackBtn);
        titleBarName = (TextView) findViewById(R.id.titleBarName);
        shareBtn = (ImageView) findViewById(R.id.shareBtn);
        caves = (TextView) findViewById(R.id.caves);
        rn_xiehui = (RelativeLayout) findViewById(R.id.rn_xiehui);
        sc_cfo_more = (TextView) findViewById(R.id.sc_cfo_more);
        sc_cfo_rc = (RecyclerView) findViewById(R.id.sc_cfo_rc);
        sc_scroll = (NestedScrollView) findViewById(R.id.sc_scroll);
        RefreshLayout = (PullToRefreshLayout) findViewById(R.id.RefreshLayout);
        mTabTitle2 = (TabLayout) findViewById(R.id.mTabTitle2);
        sc_scrolltop = (ImageView) findViewById(R.id.sc_scrolltop);
        sc_article = (RecyclerView) findViewById(R.id.sc_article);
        no_data = (RelativeLayout) findViewById(R.id.no_data);
        // The back button, share button and "more" link all route to onClick, which switches on
        // the view id.
        titleBarBackBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        sc_cfo_more.setOnClickListener(this);
        topAdViewPager = findViewById(R.id.topAdViewPager);
    }


    @Override
    public void refresh() {
        /*刷新*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initAdBanner();
                httpCfo();
                // Only the loader of the current tab kind is reset to page 1 and reloaded, while
                // the banner and price list are always refetched.
                if (bottom3.equals("APP-6-3")){
                    corplistPageIndex = 1;
                    httpCorplist();
                }else{
                    newsIndex = 1;
                    showNews();
                }
                // The pull indicator closes right after the requests are issued, without waiting
                // for their responses.
                RefreshLayout.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        /*加载更多*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bottom3.equals("APP-6-3")){
                    // The page number is advanced before the request. The callbacks roll it back
                    // if the page turns out empty or fails.
                    corplistPageIndex++;
                    httpCorplist();
                }else{
                    newsIndex++;
                    showNews();
                }
                // The load-more indicator closes as soon as the request is sent, before any result
                // arrives.
                RefreshLayout.finishLoadMore();
            }
        }, 1000);
    }

    /**
     * @param v 按钮控件
     */
    @Override
    public void onClick(View v) {
        // Ids that are not listed here fall through without action.
        switch (v.getId()){
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.shareBtn:
                showShare();
                break;
            case R.id.sc_cfo_more:
                Intent intent = new Intent(getApplicationContext(), SCCFOListActivity.class);
                // The product code is sent under the extra key "prductCode" as spelled here, so
                // the receiving screen must read that exact key.
                intent.putExtra("prductCode",productCode);
                startActivity(intent);
                break;
        }
    }
    private void showShare() {
        // The launcher icon is decoded once, and each platform branch passes it through
        // changeColor for its share image.
        final Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        // ShareSDK's one-key share dialog. The content is filled per platform in the callback
        // below, and the result is reported to the listener set after it.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 通过ShareContentCustomizeCallback来修改不同平台分享的内容
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Each branch checks the chosen platform's name. Two platforms get a title link,
                // three use the web-page share type with a URL, and the last receives only text
                // with the link appended.
                if (QZone.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle("四川专区-高端有机硅专用工业硅 ");
                    paramsToShare.setTitleUrl("https://m.portal.example/sichuan"); // 标题的超链接

                    paramsToShare.setText("展示四川省铁合金（工业硅）工业协会工业硅指导价、四川特色、企业展示、协会动态等。");
                    paramsToShare.setSite(getString(R.string.china_ferroalloy_on_line));
                    paramsToShare.setImageData(changeColor(bmp));
                    paramsToShare.setSiteUrl("");
                }
                if (QQ.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle("四川专区-高端有机硅专用工业硅 ");
                    paramsToShare.setText("展示四川省铁合金（工业硅）工业协会工业硅指导价、四川特色、企业展示、协会动态等。");
                    paramsToShare.setTitleUrl("https://m.portal.example/sichuan"); // 标题的超链接
                    paramsToShare.setImageData(changeColor(bmp));
                }
                // The web-page type makes the URL the shared target, with the title, text and
                // image as its preview.
                if (Wechat.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setText("展示四川省铁合金（工业硅）工业协会工业硅指导价、四川特色、企业展示、协会动态等。");
                    paramsToShare.setTitle("四川专区-高端有机硅专用工业硅 ");
                    paramsToShare.setUrl("https://m.portal.example/sichuan");
                    paramsToShare.setImageData(changeColor(bmp));
                }
                if (WechatFavorite.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle("四川专区-高端有机硅专用工业硅 ");
                    paramsToShare.setText("展示四川省铁合金（工业硅）工业协会工业硅指导价、四川特色、企业展示、协会动态等。");
                    paramsToShare.setUrl("https://m.portal.example/sichuan");
                    paramsToShare.setImageData(changeColor(bmp));
                }
                if (WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle("四川专区-高端有机硅专用工业硅 ");
                    paramsToShare.setText("展示四川省铁合金（工业硅）工业协会工业硅指导价、四川特色、企业展示、协会动态等。");
                    paramsToShare.setUrl("https://m.portal.example/sichuan");
                    paramsToShare.setImageData(changeColor(bmp));
                }
                // This branch sets only the text, which combines the title and the link on two
                // lines.
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setText("四川专区-高端有机硅专用工业硅 \n" +
                            "https://m.portal.example/sichuan");
                }
            }
        });
        // Share results are only logged. Success also shows a short toast, while failures and
        // cancellations show nothing to the user.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("SHARELOGIN", "onComplete ---->  分享成功");
                Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // A failure logs its stack trace value and its message on two separate lines under
                // the SHARELOGIN tag.
                Log.d("SHARELOGIN", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("SHARELOGIN", "onError ---->  分享失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("SHARELOGIN", "onCancel ---->  分享取消");
            }
        });
        // 启动分享GUI
        oks.show(this);
    }
}
