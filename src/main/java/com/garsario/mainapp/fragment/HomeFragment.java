/*
 * Builds the all-products home screen and keeps it filled from several independent requests.
 * onCreateView binds the views, initView wires the lists and tabs, and initTitle builds the icon
 * grid; loadAll then starts every load. Pull-to-refresh reruns loadAll, and load-more asks for the
 * next article page. A reply can arrive after the fragment has lost its view, so each callback
 * first checks a bound view or the activity. The article list shares tableNum, pageIndex and
 * newsSeq between the tab listener, loadMore and the reply handlers, which drop replies from a
 * superseded first-page request.
 */
package com.garsario.mainapp.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ArticleContentActivity;
import com.garsario.mainapp.activity.CFOActivtiy;
import com.garsario.mainapp.activity.ChildProductActivity1;
import com.garsario.mainapp.activity.CompanyBusinessActivity;
import com.garsario.mainapp.activity.CompanysInfoActiivty;
import com.garsario.mainapp.activity.MeetingRecentDetailActivity;
import com.garsario.mainapp.activity.ProductDragSortActivity;
import com.garsario.mainapp.activity.SearchActivity;
import com.garsario.mainapp.activity.WebViewActivity1;
import com.garsario.mainapp.adapter.CfoPriceHomeAdapter;
import com.garsario.mainapp.adapter.HomeFollowAdapter;
import com.garsario.mainapp.adapter.HomePageIndexAdapter;
import com.garsario.mainapp.adapter.HometitleAdapter;
import com.garsario.mainapp.adapter.ImageAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.cost.activity.CostCatalogActivity;
import com.garsario.mainapp.entity.AppAd;
import com.garsario.mainapp.entity.FeolApiNewBase;
import com.garsario.mainapp.entity.HomePageIndexPoint;
import com.garsario.mainapp.entity.ProductCFO;
import com.garsario.mainapp.entity.SteelPlan2;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.index.IndexActivity;
import com.garsario.mainapp.index.enty.FollowProduct;
import com.garsario.mainapp.index.fragment.BaseFragment;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.mine.adapter.HomeHotAnalysisAdapter;
import com.garsario.mainapp.tools.ClickUtils;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.AutoPollRecyclerView;
import com.github.lany192.kv.KVUtils;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页: the all-products hub. It holds the followed-product strip, two ad banners, the index
 * ticker, the CFO card, the icon grid of the screens without a product (CFO价格, 成本计算,
 * 企业商机), the search bar, the QR web login and three article tabs that page with the
 * pull-to-refresh layout.
 */
public class HomeFragment extends BaseFragment implements BaseRefreshListener {
    private String TAG = "HomeFragment";
    /**
     * Request code of the QR scan; the scanner app answers with the code text in SCAN_RESULT.
     */
    private static final int REQUEST_SCAN = 11;

    // Bound, with their clicks, by the present HomeFragment_ViewBinding.
    RecyclerView homeFollow;
    RelativeLayout homeMore;
    TextView joinSearchBtn;
    ImageView qrScanBtn;
    RelativeLayout noData;
    LinearLayout loading;
    RecyclerView dayHotRc;
    PullToRefreshLayout productRefresh;
    Banner rvBanner;
    AutoPollRecyclerView homeIndexRc;
    ViewPager viewpager;
    LinearLayout points;
    TabLayout mTabTitle;
    RelativeLayout llIndex;
    TextView tvCfoTime;
    TextView contentLoadingTip;
    RelativeLayout homeSerchRn;
    Banner topAdViewPager;
    /**
     * Looked up by hand in onCreateView rather than bound, so unbind does not clear it and it
     * stays set after onDestroyView.
     */
    private RecyclerView homeCfoRc;
    /**
     * Set by ButterKnife.bind. Unbind in onDestroyView clears the bound views, and the null checks
     * in the reply handlers rely on that.
     */
    private Unbinder unbinder;

    /**
     * Holds the selected tab's articles: page 1 clears it and every page appends. The click
     * handler also reads its list by position.
     */
    private HomeHotAnalysisAdapter hotAdapter;
    /**
     * Rebuilt by setFollow with "全部" at index 0, so a click at pos maps to the entry at followList
     * index pos.
     */
    private List<FollowProduct.TagListBean> followList;
    /**
     * 0 今日热点 (APP-4), 1 白金信息 (APP-0), 2 钻石信息 (APP-5); the bottom menu each tab lists.
     */
    private String[] tabMenus = {"APP-4", "APP-0", "APP-5"};
    /**
     * Position of the selected article tab. It indexes both tabMenus and mTabTitle, so the two
     * must list the tabs in the same order.
     */
    private int tableNum = 0;
    /**
     * 1-based article page. loadMore raises it before asking; a failed or empty later page lowers
     * it again, so the next scroll retries the same page.
     */
    private int pageIndex = 1;
    /**
     * Tiles per grid page; with four columns, a full page of 8 fills two rows.
     */
    private int mPageSize = 8;
    /**
     * Counts first-page article requests. A reply whose captured value no longer matches belongs
     * to an earlier tab or refresh and is dropped.
     */
    private int newsSeq = 0;
    private List<String> titles;
    private List<Integer> icons;
    /**
     * One dot view per grid page, sized and drawn by showPoint.
     */
    private ImageView[] ivPoints;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setWindowStatusBarColor(getActivity(), R.color.push_bg);
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding comes first because initView, initTitle and loadAll all touch the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        homeCfoRc = rootView.findViewById(R.id.home_cfo_rc);
        // The tabs and hotAdapter must exist before loadAll, because getNews reads tableNum and
        // its reply fills hotAdapter.
        initView();
        initTitle();
        loadAll();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stopped while the field is still bound; after unbind it would be null.
        homeIndexRc.stop();
        unbinder.unbind();
        super.onDestroyView();
    }

    private void initView() {
        // This fragment receives both refresh and loadMore from the pull layout.
        productRefresh.setRefreshListener(this);
        homeFollow.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        homeIndexRc.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The CFO list and the hot list report no vertical scrolling of their own, so the
        // surrounding layout does the scrolling.
        homeCfoRc.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        dayHotRc.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        hotAdapter = new HomeHotAnalysisAdapter(getActivity());
        // The tab text goes to the article screen as cn, and the article id comes from the
        // adapter's own list at the clicked position.
        hotAdapter.setOnItemClickListener(new HomeHotAnalysisAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), ArticleContentActivity.class);
                intent.putExtra("cn", mTabTitle.getTabAt(tableNum).getText().toString());
                intent.putExtra("article_serializable_id", hotAdapter.list.get(position).getArticleId());
                startActivity(intent);
            }
        });
        dayHotRc.setAdapter(hotAdapter);
        mTabTitle.addTab(mTabTitle.newTab().setText("今日热点"));
        mTabTitle.addTab(mTabTitle.newTab().setText("白金信息"));
        mTabTitle.addTab(mTabTitle.newTab().setText("钻石信息"));
        // Registered after the tabs exist, so adding the first tab does not start a second load.
        mTabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tableNum = tab.getPosition();
                // Resetting to 1 makes getNews open a new sequence, clear the list and ignore
                // replies still pending for the old tab.
                pageIndex = 1;
                getNews();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the current tab again does not reload; only a change of tab does.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Starts every section's request at once. They finish in any order, and each fills only its
     * own view.
     */
    private void loadAll() {
        showFollow();
        // When its slot is empty, the top banner keeps a loading placeholder, while rvBanner is
        // hidden instead.
        initAd(topAdViewPager, "sF3UfUP", false);
        initAd(rvBanner, "7c7FJ40", true);
        getIndex();
        getCfo();
        // A refresh restarts the articles at page 1 of the current tab, replacing whatever
        // loadMore appended.
        pageIndex = 1;
        getNews();
    }

    /**
     * The followed tags of this device behind "全部". The list cached under the registration id
     * (the one ProductFragment and the hub keep) is used when present, otherwise it is fetched.
     */
    private void showFollow() {
        // Keyed by the push registration id, so the cache belongs to this install. Once a body is
        // stored, later loads skip the network.
        String cache = SharedPreferencesUtil.getString(getActivity(), JPushInterface.getRegistrationID(getActivity()), "");
        if (!TextUtils.isEmpty(cache)) {
            setFollow(cache);
            return;
        }
        OkGo.<String>get("https://app-api.feed-host.example/Tag.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("operate", "tagList", new boolean[0])
                .params("systemcode", "jiguang", new boolean[0])
                .params("devicesn", JPushInterface.getRegistrationID(getActivity()), new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is stored only when setFollow accepts it, so an error reply is
                        // fetched again next time. The homeFollow check skips a reply that arrives
                        // after the view is gone.
                        if (homeFollow != null && setFollow(response.body())) {
                            SharedPreferencesUtil.putString(getActivity(), JPushInterface.getRegistrationID(getActivity()), response.body());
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
     * Builds the strip from a Tag.ashx body; only retCode "0" counts. A tag opens its hub.
     */
    private boolean setFollow(String body) {
        try {
            // optString gives "" for a missing key, so a body without retCode is rejected like an
            // error. A body that is not JSON throws and is rejected too.
            if (!new JSONObject(body).optString("retCode").equals("0")) {
                return false;
            }
        } catch (JSONException e) {
            return false;
        }
        // A new list is made on each call, so the click handler below reads the list that belongs
        // to its own adapter.
        followList = new ArrayList<>();
        followList.add(new FollowProduct.TagListBean("", "全部", 1, "", true));
        // A null tag list still shows the strip, holding just "全部".
        if (FollowProduct.fromJson(body).getTagList() != null) {
            followList.addAll(FollowProduct.fromJson(body).getTagList());
        }
        HomeFollowAdapter followAdapter = new HomeFollowAdapter(getActivity(), followList);
        homeFollow.setAdapter(followAdapter);
        followAdapter.setOnItemClickListener(new HomeFollowAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // "全部" is this screen itself.
                if (pos != 0 && ClickUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), ChildProductActivity1.class);
                    intent.putExtra(ChildProductActivity1.CHILD_CODE, followList.get(pos).getTagCode());
                    startActivity(intent);
                }
            }
        });
        return true;
    }

    /**
     * Fills a banner from ad slot code. An empty or failed slot hides the banner when hideEmpty is
     * set, otherwise it shows the loading placeholder.
     */
    private void initAd(final Banner banner, String code, final boolean hideEmpty) {
        // Both banners use this one request with different slot codes. Only the first group in the
        // reply's data is shown.
        OkGo.<String>get(FeolApiConstant.APP_ad)
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("code", code, new boolean[0])
                .params("sc", "", new boolean[0])
                .params("p", "3", new boolean[0])
                .params("cn", "", new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Skips replies that arrive after the fragment has left its activity or
                        // lost its views.
                        if (getActivity() == null || homeFollow == null) {
                            return;
                        }
                        try {
                            // This reply signals success in its code key, unlike the retCode used
                            // by the other replies here.
                            if (new JSONObject(response.body()).optString("code").equals("0")) {
                                final AppAd info = AppAd.fromJson(response.body());
                                // Both the outer list and its first group's inner list must be
                                // non-empty; any other shape falls through to showEmptyAd.
                                if (info.getData() != null && info.getData().size() > 0 && info.getData().get(0).getData() != null
                                        && info.getData().get(0).getData().size() > 0) {
                                    banner.setVisibility(View.VISIBLE);
                                    // Passes this fragment to the banner as its lifecycle owner.
                                    banner.setAdapter(new ImageAdapter(info.getData().get(0).getData()))
                                            .addBannerLifecycleObserver(HomeFragment.this)
                                            .setIndicator(new CircleIndicator(getActivity()));
                                    banner.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(Object data, int position) {
                                            // position indexes the same inner list the adapter was
                                            // built from, so the ad that was clicked is the one
                                            // opened.
                                            openAd(info.getData().get(0).getData().get(position));
                                        }
                                    });
                                    // Returning here keeps a banner that was just filled from
                                    // falling through to the empty case below.
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached on a non-zero code, an empty slot, or a body that is not JSON.
                        showEmptyAd(banner, hideEmpty);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A late error after the view is gone changes nothing.
                        if (homeFollow != null) {
                            showEmptyAd(banner, hideEmpty);
                        }
                    }
                });
    }

    /**
     * With hideEmpty set, the banner is removed from the layout. Otherwise it gets a one-page
     * adapter that shows the loading drawable through Glide.
     */
    private void showEmptyAd(Banner banner, boolean hideEmpty) {
        if (hideEmpty) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setAdapter(new BannerImageAdapter<Integer>(Arrays.asList(R.drawable.img_jiazaizhong)) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                Glide.with(holder.itemView).load(data).into(holder.imageView);
            }
        });
    }

    /**
     * Same targets as the hub's ads: 1 web page through the click tracker, 2 article, 3 meeting,
     * 4 company; 2 to 4 report the click.
     */
    private void openAd(AppAd.DataBeanX.DataBean ad) {
        Intent intent;
        if (ad.getTargetType() == 1) {
            if (TextUtils.isEmpty(ad.getTargetUrl())) {
                return;
            }
            // The member id is 0 when nobody is signed in.
            int userId = Global.getInstance().getUserInfo() != null ? Global.getInstance().getUserInfo().getUserId() : 0;
            intent = new Intent(getActivity(), WebViewActivity1.class);
            intent.putExtra("ad", "ad");
            // The target URL is encoded so that its own query stays inside the single redict
            // value; the ad id and the member id go along as further parameters.
            intent.putExtra("url", "https://img.feed-host.example/api/actions/clickbak?redict=" + Uri.encode(ad.getTargetUrl()) + "&series=" + ad.getId() + "&mid=garsario_" + userId);
            intent.putExtra("title", ad.getDisplayTitle());
            startActivity(intent);
            // Type 1 leaves here, so it never reaches UpData_ad below.
            return;
        } else if (ad.getTargetType() == 2) {
            intent = new Intent(getActivity(), ArticleContentActivity.class);
            intent.putExtra("article_serializable_id", ad.getTargetNum());
        } else if (ad.getTargetType() == 3) {
            intent = new Intent(getActivity(), MeetingRecentDetailActivity.class);
            // The meeting screen takes its id as a string, hence the concatenation with an empty
            // string.
            intent.putExtra("mId", "" + ad.getTargetNum());
        } else if (ad.getTargetType() == 4) {
            intent = new Intent(getActivity(), CompanysInfoActiivty.class);
            intent.putExtra("corpId", ad.getTargetNum());
        } else {
            // Any other target type opens nothing and reports nothing.
            return;
        }
        startActivity(intent);
        LoginManager.getInstance().UpData_ad(ad.getTargetUrl(), ad.getId());
    }

    /**
     * The index ticker: the home set of indices (empty code list), scrolling on its own.
     */
    private void getIndex() {
        FeolApi.getHomePageIndexPoint("", new HttpCallback<HomePageIndexPoint>() {
            @Override
            public void onSuccess(final HomePageIndexPoint data) {
                // The activity is captured once and reused inside the runnable, so this one null
                // check covers the posted work.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The adapter is set on the UI thread, by posting the work rather than touching
                // the ticker from the callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty or missing point list leaves the ticker as it was, so a refresh
                        // that returns no points keeps the old values.
                        if (homeIndexRc != null && data.getPointlist() != null && data.getPointlist().size() > 0) {
                            homeIndexRc.setAdapter(new HomePageIndexAdapter(activity, data.getPointlist()));
                            // start() begins the automatic scrolling, which onDestroyView stops.
                            homeIndexRc.start();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Exception e, String errorMsg) {
                Log.e(TAG, "getIndex: " + errorMsg);
            }
        });
    }

    /**
     * The CFO card: the first rows of the latest CFO prices with their time. Prices show when the
     * member may read them (retCode 0 or 4); otherwise the rows show locked.
     */
    private void getCfo() {
        GetRequest<String> request = OkGo.<String>get("https://app-api.pricehub.example/ListCfoPrcie.ashx")
                .tag(this)
                .params("SeriesNumber", "")
                .params("pageIndex", 1)
                .headers("User-Agent", FeolApiConstant.userAgentValue);
        // Without a session the card still lists the products, locked.
        if (!TextUtils.isEmpty(KVUtils.get().getString("user_token"))) {
            request.headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // tvCfoTime is bound and goes null after unbind, which makes it the liveness
                // check; homeCfoRc is not bound and stays set.
                if (tvCfoTime == null || getActivity() == null) {
                    return;
                }
                try {
                    // The access decision uses the raw retCode text. A missing key gives "", which
                    // counts as locked.
                    String retCode = new JSONObject(response.body()).optString("retCode");
                    ProductCFO productCFO = ProductCFO.fromJson(response.body());
                    if (productCFO != null && productCFO.getData() != null && productCFO.getData().getCFOList() != null
                            && productCFO.getData().getCFOList().size() > 0) {
                        List<ProductCFO.DataBean.CFOListBean> list = productCFO.getData().getCFOList();
                        // Copies at most five rows into a list of its own: 12 rows give rows 0 to
                        // 4, while 3 rows give all 3. The copy does not depend on the parsed list
                        // through a subList view.
                        list = new ArrayList<>(list.subList(0, Math.min(5, list.size())));
                        // 0 shows the prices and 1 shows the rows locked; for example, retCode "4"
                        // still shows prices.
                        int type = (retCode.equals("0") || retCode.equals("4")) ? 0 : 1;
                        homeCfoRc.setAdapter(new CfoPriceHomeAdapter(getActivity(), type, list));
                        // The card's time is taken from the first row after the cut.
                        tvCfoTime.setText(list.get(0).getProductAddtime());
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
     * Page pageIndex of the selected tab's articles over all products. Page 1 replaces the
     * list; later pages append, and an empty later page steps the index back.
     */
    private void getNews() {
        // A first-page request opens a new sequence, and later pages reuse the current one, so a
        // tab change or refresh also drops their pending replies. For example, tab 0 sends seq 1,
        // a switch to tab 1 sends seq 2, and the late tab 0 reply carrying seq 1 is ignored.
        final int seq = pageIndex == 1 ? ++newsSeq : newsSeq;
        if (pageIndex == 1) {
            // Only page 1 shows the loading view and hides the no-data view; later pages keep the
            // current list on screen.
            loading.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }
        OkGo.<String>get("https://app-api.feed-host.example/list.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("userid", "", new boolean[0])
                .params("password", "", new boolean[0])
                .params("topmenu1", "", new boolean[0])
                .params("topmenu2", "", new boolean[0])
                .params("bottommenu1", tabMenus[tableNum], new boolean[0])
                .params("bottommenu2", "", new boolean[0])
                .params("pageindex", pageIndex + "", new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // loading goes null when the view is unbound, so this check also drops
                        // replies that arrive after onDestroyView.
                        if (loading == null || seq != newsSeq) {
                            return;
                        }
                        loading.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // This reply flags success with errCode. A missing key reads as "" and
                            // leads to the errMsg toast, which may then be empty.
                            if (!jsonObject.optString("errCode").equals("0")) {
                                showToast(jsonObject.optString("errMsg"));
                                return;
                            }
                            SteelPlan2 steelPlan2 = SteelPlan2.fromJson(response.body());
                            List<SteelPlan2.DataBean.ArticleListBean> list = new ArrayList<>();
                            // A missing data object or article list counts as an empty page.
                            if (steelPlan2.getData() != null && steelPlan2.getData().getArticleList() != null) {
                                list = steelPlan2.getData().getArticleList();
                            }
                            // Page 1 clears the old rows and shows the no-data view when the page
                            // is empty.
                            if (pageIndex == 1) {
                                hotAdapter.clear();
                                noData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                            } else if (list.size() == 0) {
                                // If page 3 comes back empty, pageIndex is set back to 2, so the
                                // next loadMore asks for page 3 again.
                                pageIndex--;
                                showToast("暂无更多数据");
                            }
                            // Appending an empty list changes nothing, so both branches can share
                            // this call.
                            hotAdapter.addAll(list);
                        } catch (JSONException e) {
                            // A body that is not JSON leaves the list as it is, with loading
                            // already hidden.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (loading == null || seq != newsSeq) {
                            return;
                        }
                        loading.setVisibility(View.GONE);
                        // A failed first page shows the no-data view. A failed later page steps
                        // pageIndex back so that page can be asked for again.
                        if (pageIndex == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * The icon grid: titles and icons are parallel lists, cut into pages of mPageSize tiles with
     * one dot per page.
     */
    private void initTitle() {
        // The two lists must keep the same length and order, because a tile's title and icon share
        // an index; openTitle then matches on the title text.
        titles = Arrays.asList("CFO价格", "成本计算", "企业商机");
        icons = Arrays.asList(R.drawable.home_icon_cfo, R.drawable.home_icon_cost, R.drawable.home_icon_business);
        // Three titles at 8 per page give ceil(3 / 8) = 1 page; nine titles would give 2.
        final int totalPage = (int) Math.ceil(titles.size() * 1.0 / mPageSize);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            // Page i holds items i*8 up to (i+1)*8, cut at the end of the list; with three titles,
            // page 0 holds indices 0 to 2.
            final List<String> pageTitles = titles.subList(i * mPageSize, Math.min(titles.size(), (i + 1) * mPageSize));
            RecyclerView page = new RecyclerView(getActivity());
            page.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            HometitleAdapter adapter = new HometitleAdapter(getActivity(), pageTitles,
                    icons.subList(i * mPageSize, Math.min(icons.size(), (i + 1) * mPageSize)));
            adapter.setOnItemClickListener(new HometitleAdapter.OnItemClickListener() {
                @Override
                public void onClick(int pos) {
                    if (ClickUtils.isFastClick()) {
                        // pos is a position within this page, so it indexes pageTitles rather than
                        // titles.
                        openTitle(pageTitles.get(pos));
                    }
                }
            });
            page.setAdapter(adapter);
            pages.add(page);
        }
        viewpager.setAdapter(new HomePagerAdapter(pages));
        ivPoints = new ImageView[totalPage];
        // Cleared first, so a second call does not leave dots from an earlier grid.
        points.removeAllViews();
        for (int i = 0; i < totalPage; i++) {
            ivPoints[i] = new ImageView(getActivity());
            points.addView(ivPoints[i]);
        }
        // The first page's dot is marked before any page change fires.
        showPoint(0);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
            }
        });
    }

    /**
     * The current page's dot is 35×12 px, the others 12×12, as in the hub's grid.
     */
    private void showPoint(int position) {
        for (int i = 0; i < ivPoints.length; i++) {
            // The sizes are raw pixels, not dp, and every dot gets a 15 px left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(i == position ? 35 : 12, 12);
            params.setMargins(15, 0, 0, 0);
            ivPoints[i].setLayoutParams(params);
            ivPoints[i].setImageResource(i == position ? R.drawable.slide : R.drawable.slide_no);
        }
    }

    /**
     * Dispatch is by title text, so a title renamed in initTitle without a matching case here
     * opens nothing.
     */
    private void openTitle(String name) {
        Intent intent;
        switch (name) {
            case "CFO价格":
                intent = new Intent(getActivity(), CFOActivtiy.class);
                break;
            case "成本计算":
                intent = new Intent(getActivity(), CostCatalogActivity.class);
                break;
            case "企业商机":
                intent = new Intent(getActivity(), CompanyBusinessActivity.class);
                // An empty code lists the companies of every product.
                intent.putExtra("productCode", "");
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_more:
                startActivity(new Intent(getActivity(), ProductDragSortActivity.class));
                break;
            case R.id.joinSearchBtn:
            case R.id.home_serch_rn:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ll_index:
                // The index screen sends home=true on its first list request, as from the hub.
                KVUtils.get().putInt("IndexData_num", 1);
                startActivity(new Intent(getActivity(), IndexActivity.class));
                break;
            case R.id.qrScanBtn:
                // Confirming a web login needs the member's token.
                if (Global.getInstance().getUserInfo() == null) {
                    login(getActivity());
                    break;
                }
                try {
                    // The scanner is reached by its public intent action. If no app answers it,
                    // startActivityForResult throws and a toast shows instead.
                    startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQUEST_SCAN);
                } catch (ActivityNotFoundException e) {
                    showToast("未找到可用的扫码应用");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of this request with non-empty text goes on to the login.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null
                && !TextUtils.isEmpty(data.getStringExtra("SCAN_RESULT"))) {
            qrLogin(data.getStringExtra("SCAN_RESULT"));
        }
    }

    /**
     * The web login's QR code carries its session guid, as a guid parameter of a link or as the
     * whole text; the app confirms it with the member's token.
     */
    private void qrLogin(String content) {
        // For a link ending in ?guid=ab12 the guid is ab12, and for the text ab12 alone it is the
        // whole text. The isHierarchical check avoids calling getQueryParameter, which throws on
        // opaque text such as a scheme without slashes.
        Uri uri = Uri.parse(content);
        String guid = uri.isHierarchical() && uri.getQueryParameter("guid") != null ? uri.getQueryParameter("guid") : content;
        // Sends the guid with the stored token and the member id of the signed-in user that
        // onViewClicked required before opening the scanner.
        FeolApi.qrScanToLogin(guid, toUtf8(KVUtils.get().getString("user_token")), Global.getInstance().getUserInfo().getUserId() + "",
                new HttpCallback<FeolApiNewBase>() {
                    @Override
                    public void onSuccess(final FeolApiNewBase data) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // retCode 0 confirms the web session; any other value shows
                                    // the server's message.
                                    showToast(data.getRetCode() == 0 ? "扫码登录成功" : data.getErrorMsg());
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Exception e, final String errorMsg) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(errorMsg);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void refresh() {
        // Reloads every section. finishRefresh runs right away, before any reply arrives.
        loadAll();
        productRefresh.finishRefresh();
    }

    @Override
    public void loadMore() {
        // Raised before the request; getNews's reply handlers lower it again when the page fails
        // or comes back empty.
        pageIndex++;
        getNews();
        // Like refresh, this ends the load-more gesture right away, while the request is still
        // running.
        productRefresh.finishLoadMore();
    }

    /**
     * Holds the page views made once in initTitle and hands the same view object back as each
     * page's key.
     */
    private class HomePagerAdapter extends PagerAdapter {
        private List<View> views;

        HomePagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its own view, so an identity test is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the ready-made page. destroyItem removes it, and a later instantiateItem adds
            // the same view again.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
