/*
 * Shows the news page for one product category: a horizontal strip of followed product tags, a
 * paged grid of feature shortcuts, two ad banners, and a three-tab article list with
 * pull-to-refresh and load-more. onCreate reads the product code from the launching intent into
 * childCode. Every list request, ad request and shortcut then sends that shared code, so picking
 * another tag in the strip rewrites childCode and re-runs the shortcut grid, the current tab's
 * list and both banners. tableNum decides which of three list requests runs, and each request
 * keeps its own page counter. The followed-tag strip is built from a copy cached under the push
 * registration ID, or fetched from the network when no copy exists, and it is rebuilt on every
 * resume.
 */
package com.garsario.mainapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.Datacenter.DatacenterActivity;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.HomeFollowAdapter;
import com.garsario.mainapp.adapter.ImageAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.AppAd;
import com.garsario.mainapp.entity.SteelPlan2;
import com.garsario.mainapp.fragment.ProductFragment;
import com.garsario.mainapp.index.IndexActivity;
import com.garsario.mainapp.index.adapter.IndexAnalysisAdapter;
import com.garsario.mainapp.index.enty.FollowProduct;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.mine.DiamondsActivity;
import com.garsario.mainapp.mine.adapter.MyGridViewAdpter;
import com.garsario.mainapp.sczq.SCZQHomeActivity;
import com.garsario.mainapp.tools.ClickUtils;
import com.github.lany192.kv.KVUtils;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XToast;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseRefreshListener so that the PullToRefreshLayout bound below calls refresh() and
 * loadMore() on this activity once initView registers it.
 */
public class ChildProductActivity1 extends BaseActivity implements BaseRefreshListener {
    /**
     * Log tag used by every Log.e call in the class.
     */
    private String TAG = ChildProductActivity1.class.getSimpleName();
    /**
     * Intent extra key under which callers pass the product tag code. initView copies the value
     * into childCode before any request is built.
     */
    public static final String CHILD_CODE = "childCode";
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    /**
     * Pull layout that wraps the page. Its pull-down and pull-up gestures reach refresh() and
     * loadMore().
     */
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    /**
     * Horizontal strip of followed tags. showAllindex gives it a horizontal LinearLayoutManager,
     * and the adapter is set only after the tag list has been parsed.
     */
    @BindView(R.id.home_follow)
    RecyclerView homeFollow;
    /**
     * Tapping this opens ProductDragSortActivity through onViewClicked. onResume rebuilds the
     * strip when the user comes back.
     */
    @BindView(R.id.home_more)
    RelativeLayout homeMore;
    /**
     * Holds the three article tabs added once in initView. The selected position is mirrored into
     * tableNum.
     */
    @BindView(R.id.mTabTitle2)
    TabLayout mTabTitle;
    /**
     * Article list for the current tab. Its layout manager refuses vertical scrolling, so the list
     * grows inside the outer pull layout instead of scrolling by itself.
     */
    @BindView(R.id.day_hot_rc)
    RecyclerView dayHotRc;
    /**
     * Empty-state view. The list callbacks show it when a page has no articles or the request
     * fails, and every new request first hides it.
     */
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Progress view. It is shown before a list request starts and hidden as soon as a list
     * response or error arrives.
     */
    @BindView(R.id.loading)
    LinearLayout loading;
    /**
     * Ad banner filled by initHomeAd. It is hidden whenever that request yields no usable ads or
     * fails.
     */
    @BindView(R.id.rv_banner)
    Banner rvBanner;
    /**
     * Carousel filled by initAdBanner. Unlike rvBanner it is never hidden; a single placeholder
     * image is shown instead when there are no ads.
     */
    @BindView(R.id.home_banner)
    Banner homeBanner;
    /**
     * Recreated each time the strip is rebuilt. The strip click handlers read and update its list
     * to move the selection highlight.
     */
    private HomeFollowAdapter followAdapter;
    /**
     * Followed tags in display order. Index 0 is always the synthetic "全部" (All) entry with an
     * empty code, and clicks use adapter positions to index into this list, so the two must stay
     * the same list.
     */
    private List<FollowProduct.TagListBean> followList;
    /**
     * Shared by all three tabs. Each tab switch, strip click and first-page load clears it before
     * new articles are added.
     */
    private IndexAnalysisAdapter hotanalysisAdapter;
    /**
     * Product code the page is about. It starts empty, is set from the CHILD_CODE extra and is
     * replaced on strip clicks. It is sent as "sc" to the ad requests and "topmenu1" to the list
     * requests.
     */
    private String childCode = "";
    /**
     * Reused holder for the most recently built launch intent from the shortcut grid and the
     * "more" button.
     */
    private Intent intent;
    @BindView(R.id.viewpager1)
    ViewPager viewpager1;
    @BindView(R.id.points1)
    LinearLayout points1;
    /**
     * One inflated GridView per page of shortcuts. initData rebuilds it and hands it to
     * MyViewPagerAdapter1.
     */
    private List<View> viewPagerList;
    /**
     * Shortcut labels. Entry i pairs with icon i in img, and the grid click handler matches these
     * exact strings, so a renamed label needs the matching case renamed too.
     */
    private List<String> list;
    /**
     * Drawable resource IDs parallel to list. Both lists gain or skip the Sichuan entry together,
     * so their lengths always match.
     */
    private List<Integer> img;
    private int totalPage;//总页数
    private ImageView[] ivPoints; //小圆点图片的集合
    /**
     * Title text, made of the tag name plus "资讯" (news). uName keeps the bare tag name and is
     * passed to shortcut screens as "producname".
     */
    private String name = "";
    private String uName = "";
    /**
     * One-based page counters for the market-analysis, platinum and diamond tabs. They are reset
     * to 1 on refresh and on a tag change, raised by loadMore, and lowered again when a later page
     * comes back empty.
     */
    private int jinriredianindex = 1;
    private int baijintuijianIndex = 1;
    private int diamondsIndex = 1;
    /**
     * Guards tab creation in initView, so a repeated call would not add a second set of three
     * tabs.
     */
    private boolean isHot = false;
    private int mPageSize = 10;//每页显示的最大的数量
    /**
     * Selected tab: 0 is market analysis, 1 is platinum, 2 is diamond. refresh, loadMore,
     * initNews, strip clicks and article clicks all branch on it.
     */
    private int tableNum = 0;
    /**
     * Created in onCreate before any request is sent, because the ad callbacks call it for error
     * messages.
     */
    private XToast xToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mychild);
        // Binding must come before initView and the loaders, because all of them touch @BindView
        // fields.
        ButterKnife.bind(this);
        xToast = new XToast(getApplicationContext());
        // initView runs before the loaders so that childCode is read from the intent first; the
        // tag strip, both banners and the article list all depend on it.
        initView();
        showAllindex();
        // The two banners and the article list are fetched in parallel. Their callbacks fill
        // separate views, so arrival order does not matter.
        initAdBanner();
        initHomeAd();
        // The initial article load comes from here. The tab listener is attached after the tabs
        // already exist, so it does not fire for the default first tab.
        initNews();
    }

    /**
     * Builds the followed-tag strip. It uses the JSON cached under the device's push registration
     * ID when that cache is non-empty, and otherwise calls upData to fetch and cache it. Because
     * onResume also calls it, the strip is built once from onCreate and again on every resume.
     */
    private void showAllindex() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The layout manager is set before either branch, so the cached path and the later network
        // callback can both attach an adapter directly.
        homeFollow.setLayoutManager(linearLayoutManager);

        // An empty string means nothing has been cached for this registration ID yet, which sends
        // control to the else branch and the network fetch.
        if (!SharedPreferencesUtil.getString(getBaseContext(), JPushInterface.getRegistrationID(getBaseContext()), "").equals("")) {
            String followList1 = SharedPreferencesUtil.getString(getBaseContext(), JPushInterface.getRegistrationID(getBaseContext()), "");
            Log.e(TAG, "本地数据: " + followList1);
            try {
                JSONObject jsonObject1 = new JSONObject(followList1);
                String testco = jsonObject1.optString("retCode");
                // Only a cached body whose retCode is "0" is used. Any other code leaves the strip
                // without an adapter, and unparseable JSON is caught below and only printed.
                if (testco.equals("0")) {
                    SharedPreferencesUtil.putString(getBaseContext(), JPushInterface.getRegistrationID(getBaseContext()), followList1);
                    FollowProduct followProduct = FollowProduct.fromJson(followList1);
                    followList = new ArrayList<>();
                    // Synthetic "All" entry with an empty code. It always sits at position 0,
                    // which is why the click handler treats pos 0 as leave-the-page.
                    followList.add(new FollowProduct.TagListBean("", "全部", 1, "", true));
                    // With fewer than five followed tags, five fixed default tags are appended
                    // after the user's own. Example: two followed tags give All + 2 + 5 = 8
                    // entries before deduplication; five or more followed tags get no defaults.
                    if (followProduct.getTagList().size() < 5) {
                        followList.addAll(followProduct.getTagList());
                        followList.add(new FollowProduct.TagListBean("003004000000000", "铬矿", 1, "", false));
                        followList.add(new FollowProduct.TagListBean("003001000000000", "铬铁", 1, "", false));
                        followList.add(new FollowProduct.TagListBean("001004000000000", "锰矿", 1, "", false));
                        followList.add(new FollowProduct.TagListBean("002002000000000", "工业硅", 1, "", false));
                        followList.add(new FollowProduct.TagListBean("001001000000000", "硅锰", 1, "", false));
                    } else {
                        followList.addAll(followProduct.getTagList());
                    }

                    // Drops repeats while keeping first occurrences, so a default tag the user
                    // already follows keeps the user's position. Whether two entries count as
                    // equal depends on TagListBean's equals and hashCode.
                    followList = getRemoveList(followList);
                    // Highlights the entry whose code equals childCode and clears the rest. "All"
                    // has an empty code, so it is highlighted only when childCode is empty.
                    for (int i = 0; i < followList.size(); i++) {
                        if (childCode.equals(followList.get(i).getTagCode())) {
                            followList.get(i).setIsselect(true);
                        } else {
                            followList.get(i).setIsselect(false);
                        }
                    }
                    followAdapter = new HomeFollowAdapter(getBaseContext(), followList);
                    homeFollow.setAdapter(followAdapter);
                    // Strip click: marks the tapped entry selected and then either switches the
                    // page to that tag or, for position 0, leaves the page.
                    followAdapter.setOnItemClickListener(new HomeFollowAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int pos) {
                            loading.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            // Clears the shared article adapter before any new request, so old
                            // articles are not shown under the new tag.
                            hotanalysisAdapter.clear();
                            for (int i = 0; i < followAdapter.list.size(); i++) {
                                if (pos == i) {
                                    followAdapter.list.get(i).setIsselect(true);
                                } else {
                                    followAdapter.list.get(i).setIsselect(false);
                                }
                            }
                            followAdapter.notifyDataSetChanged();
                            // Any real tag switches the page in place: title, childCode, shortcut
                            // grid, page counters, the current tab's list and both banners all
                            // follow the new code.
                            if (pos != 0) {
                                name = followList.get(pos).getTagName() + "资讯";
                                uName = followList.get(pos).getTagName();
                                titleBarName.setText(name);
                                // childCode is changed before initTitle and the requests below
                                // because every one of them reads it.
                                childCode = followList.get(pos).getTagCode();
                                initTitle();
                                // All three counters go back to page 1, because the old page
                                // numbers belonged to the previous tag.
                                jinriredianindex = 1;
                                baijintuijianIndex = 1;
                                diamondsIndex = 1;
                                if (tableNum == 0) {
                                    getjinriredian();
                                } else if (tableNum == 1) {
                                    getbaijintujian();
                                } else if (tableNum == 2) {
                                    getDiamonds();
                                }
                                // Both banners are requested again with the new childCode.
                                initAdBanner();
                                initHomeAd();
                            } else {
                                // Tapping "All" stores 1001 in the static ProductFragment.code and
                                // closes this activity, handing control back to the fragment.
                                ProductFragment.code = 1001;
                                finish();
                            }
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // No cached tags yet: loading is shown while the network request in upData runs.
            loading.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            upData();
        }
    }

    /**
     * Fetches the followed-tag list for this device, identified by its push registration ID. On
     * retCode "0" it caches the raw body under that ID, so the next showAllindex takes the cached
     * path, and then builds the strip the same way the cached path does.
     */
    private void upData() {
        // OkGo request tagged with this activity. The extra boolean[0] argument is passed to every
        // params call in this class.
        OkGo.<String>get("https://app-api.feed-host.example/Tag.ashx")//
                .tag(this)//
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("operate", "tagList", new boolean[0])
                .params("systemcode", "jiguang", new boolean[0])
                .params("devicesn", JPushInterface.getRegistrationID(getBaseContext()), new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String followList = response.body();
                        Log.e(TAG, "初始化关注列表: " + followList);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response.body());
                            String testco = jsonObject1.optString("retCode");
                            // Only retCode "0" is cached and displayed. Any other code leaves the
                            // strip empty and writes nothing to the cache.
                            if (testco.equals("0")) {
                                // Stores the whole response body, including retCode, so the cached
                                // path can repeat the same retCode check when it reads it back.
                                SharedPreferencesUtil.putString(getBaseContext(), JPushInterface.getRegistrationID(getBaseContext()), followList);
                                FollowProduct followProduct = FollowProduct.fromJson(followList);
                                ChildProductActivity1.this.followList = new ArrayList<>();
                                ChildProductActivity1.this.followList.add(new FollowProduct.TagListBean("", "全部", 1, "", true));
                                // Same padding rule as the cached path: with fewer than five
                                // followed tags, the five fixed default tags are appended after
                                // them.
                                if (followProduct.getTagList().size() < 5) {
                                    ChildProductActivity1.this.followList.addAll(followProduct.getTagList());
                                    ChildProductActivity1.this.followList.add(new FollowProduct.TagListBean("003004000000000", "铬矿", 1, "", false));
                                    ChildProductActivity1.this.followList.add(new FollowProduct.TagListBean("003001000000000", "铬铁", 1, "", false));
                                    ChildProductActivity1.this.followList.add(new FollowProduct.TagListBean("001004000000000", "锰矿", 1, "", false));
                                    ChildProductActivity1.this.followList.add(new FollowProduct.TagListBean("002002000000000", "金属硅", 1, "", false));
                                    ChildProductActivity1.this.followList.add(new FollowProduct.TagListBean("001001000000000", "硅锰", 1, "", false));
                                } else {
                                    ChildProductActivity1.this.followList.addAll(followProduct.getTagList());
                                }
                                ChildProductActivity1.this.followList = getRemoveList(ChildProductActivity1.this.followList);
                                for (int i = 0; i < ChildProductActivity1.this.followList.size(); i++) {
                                    // Entries with a null tag code are skipped here, so they keep
                                    // whatever selection state they were parsed with.
                                    if (ChildProductActivity1.this.followList.get(i).getTagCode() != null) {
                                        if (childCode.equals(ChildProductActivity1.this.followList.get(i).getTagCode())) {
                                            ChildProductActivity1.this.followList.get(i).setIsselect(true);
                                        } else {
                                            ChildProductActivity1.this.followList.get(i).setIsselect(false);
                                        }
                                    }
                                }
                                followAdapter = new HomeFollowAdapter(getBaseContext(), ChildProductActivity1.this.followList);
                                homeFollow.setAdapter(followAdapter);
                                followAdapter.setOnItemClickListener(new HomeFollowAdapter.OnItemClickListener() {
                                    @Override
                                    public void onClick(int pos) {
                                        loading.setVisibility(View.VISIBLE);
                                        noData.setVisibility(View.GONE);
                                        // Same click behaviour as the cached path: clear articles,
                                        // move the highlight, then switch tags or leave on
                                        // position 0.
                                        hotanalysisAdapter.clear();
                                        for (int i = 0; i < followAdapter.list.size(); i++) {
                                            if (pos == i) {
                                                followAdapter.list.get(i).setIsselect(true);
                                            } else {
                                                followAdapter.list.get(i).setIsselect(false);
                                            }
                                        }
                                        followAdapter.notifyDataSetChanged();
                                        if (pos != 0) {
                                            followAdapter.notifyDataSetChanged();
                                            name = ChildProductActivity1.this.followList.get(pos).getTagName() + "资讯";
                                            uName = ChildProductActivity1.this.followList.get(pos).getTagName();
                                            titleBarName.setText(name);
                                            childCode = ChildProductActivity1.this.followList.get(pos).getTagCode();
                                            initTitle();
                                            jinriredianindex = 1;
                                            baijintuijianIndex = 1;
                                            diamondsIndex = 1;
                                            if (tableNum == 0) {
                                                getjinriredian();
                                            } else if (tableNum == 1) {
                                                getbaijintujian();
                                            } else if (tableNum == 2) {
                                                getDiamonds();
                                            }
                                            initAdBanner();
                                            initHomeAd();
                                        } else {
                                            // Position 0 ("All") sets the static
                                            // ProductFragment.code to 1001 and closes the
                                            // activity.
                                            ProductFragment.code = 1001;
                                            finish();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error only the loading view is hidden. The strip stays
                        // without an adapter until the next resume tries again.
                        super.onError(response);
                        loading.setVisibility(View.GONE);
                        Log.e(TAG, "onError: " + response.message());
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the strip on every return to this screen, so changes to the cached tag list
        // made elsewhere appear without restarting the activity.
        showAllindex();
    }

    // 去重，保留首次出现的顺序
    private static List<FollowProduct.TagListBean> getRemoveList(List<FollowProduct.TagListBean> list) {
        // Uses a HashSet to detect repeats and a separate list to keep the original order.
        // Example: [All, A, B, A] becomes [All, A, B], where the second A is dropped because
        // set.add returns false for it.
        Set set = new HashSet();
        List<FollowProduct.TagListBean> newList = new ArrayList();
        for (FollowProduct.TagListBean obj : list) {
            if (set.add(obj))
                newList.add(obj);
        }
        return newList;
    }

    private void initView() {
        // Registers this activity as the pull layout's listener, which routes gestures to
        // refresh() and loadMore().
        productRefresh.setRefreshListener(this);
        // The article adapter is created here, before any request, because the list callbacks and
        // clear() calls elsewhere assume it is not null.
        hotanalysisAdapter = new IndexAnalysisAdapter(getApplicationContext());
        hotanalysisAdapter.setOnItemClickListener(new IndexAnalysisAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Opens the tapped article. The "cn" and "tname" extras depend on the current tab;
                // the market-analysis tab sends no "tname".
                Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                if (tableNum == 0) {
                    intent.putExtra("cn", "市场分析");
                } else if (tableNum == 1) {
                    intent.putExtra("cn", "白金推荐");
                    intent.putExtra("tname", "白金专栏");
                } else if (tableNum == 2) {
                    intent.putExtra("cn", "钻石专栏");
                    intent.putExtra("tname", "钻石专栏");
                }
                // The article is looked up by position in the adapter's own list, which holds
                // exactly what the current tab shows.
                intent.putExtra("article_serializable_id", hotanalysisAdapter.list.get(pos).getArticleId());
                startActivity(intent);
            }
        });
        // An anonymous layout manager that returns false from canScrollVertically. This lets the
        // outer pull layout own scrolling and pull-to-load gestures.
        dayHotRc.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            //禁止recycleview 滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        dayHotRc.setAdapter(hotanalysisAdapter);
        // Tabs are added only on the first call, so the three labels appear once and keep
        // positions 0, 1 and 2, which tableNum relies on.
        if (!isHot) {
            isHot = true;
            mTabTitle.addTab(mTabTitle.newTab().setText("市场分析"));
            mTabTitle.addTab(mTabTitle.newTab().setText("白金信息"));
            mTabTitle.addTab(mTabTitle.newTab().setText("钻石信息"));
        }
        Log.e(TAG, "initView: " + tableNum);
        Log.e(TAG, "initView: " + isHot);
        // Tab selection stores the new position in tableNum, clears the current articles and loads
        // that tab's page using the tab's existing page counter.
        mTabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e(TAG, "onTabSelected: " + tab.getPosition());
                // tableNum is written before the fetch, so later refresh and loadMore calls target
                // the newly selected tab.
                tableNum = tab.getPosition();
                loading.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                hotanalysisAdapter.clear();
                if (tab.getPosition() == 0) {
                    getjinriredian();
                } else if (tab.getPosition() == 1) {
                    getbaijintujian();
                } else if (tab.getPosition() == 2) {
                    getDiamonds();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e(TAG, "onTabSelected: " + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e(TAG, "onTabSelected: " + tab.getPosition());
            }
        });

        // Reads the product code passed by the caller. If the extra is absent, getStringExtra
        // gives null and childCode takes that value.
        Intent intent = getIntent();
        if (intent != null) {
            childCode = intent.getStringExtra(CHILD_CODE);
            Log.e(TAG, "initView: " + childCode);
        }
        // The shortcut grid is built after childCode is read, because the Sichuan shortcut is
        // included only for one specific code.
        initTitle();

        // The initial title comes from the product map held in global, keyed by childCode. Without
        // a matching entry, the title and uName stay empty.
        if (global.getProductMap() != null && global.getProductMap().containsKey(childCode)) {
            name = global.getProductMap().get(childCode).toString() + "资讯";
            uName = global.getProductMap().get(childCode).toString();
            titleBarName.setText(name);
        }
    }

    private void initNews() {
        // Loads the first page for whichever tab tableNum names. At creation tableNum is 0, so the
        // market-analysis list loads.
        if (tableNum == 0) {
            getjinriredian();
        } else if (tableNum == 1) {
            getbaijintujian();
        } else if (tableNum == 2) {
            getDiamonds();
        }
    }

    /**
     * Loads the ad group shown in rvBanner for the current childCode. A response with code "0" and
     * a non-empty first group fills the banner and attaches click routing. Any other outcome hides
     * the banner, and a network error also shows a toast.
     */
    private void initHomeAd() {
        Log.e(TAG, "initHomeAd: " + childCode);
        // The "code" value selects this ad slot and is sent as-is; "sc" carries childCode, and the
        // "p" and "cn" values are fixed.
        OkGo.<String>get(FeolApiConstant.APP_ad)
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("code", "7c7FJ40", new boolean[0])
                .params("sc", childCode, new boolean[0])
                .params("p", "3", new boolean[0])
                .params("cn", "", new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 广告" + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // The ad service reports success in "code", unlike the list service
                            // ("errCode") and the tag service ("retCode").
                            if (jsonObject.optString("code").equals("0")){
                                AppAd info = AppAd.fromJson(body);
                                // Only the first ad group's items are used. The banner appears
                                // only when the group list and its first group's items are both
                                // present and non-empty.
                                if (info.getData() != null && info.getData().size() > 0 && info.getData().get(0).getData() != null && info.getData().get(0).getData().size() > 0) {
                                    rvBanner.setVisibility(View.VISIBLE);
                                    rvBanner.setAdapter(new ImageAdapter(info.getData().get(0).getData()))
                                            .addBannerLifecycleObserver(ChildProductActivity1.this)//添加生命周期观察者
                                            .setIndicator(new CircleIndicator(getBaseContext()));//指示器
                                    // Routes a tapped ad by its targetType. Type 1 opens a web
                                    // view, 2 an article, 3 a meeting, and 4 a company page. Other
                                    // types do nothing.
                                    rvBanner.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(Object data, int position) {
                                            // The logged-in and logged-out branches differ only in
                                            // the "mid" value of the type-1 tracking URL, which is
                                            // the user ID or 0.
                                            if (Global.getInstance().getUserInfo() != null) {
                                                // Type 1 with an empty target URL does nothing.
                                                if (info.getData().get(0).getData().get(position).getTargetType() == 1) {
                                                    if (!TextUtils.isEmpty(info.getData().get(0).getData().get(position).getTargetUrl())) {
                                                        // The target URL is wrapped in a click-tracking URL.
                                                        // Uri.encode escapes characters such as "?" and "&"
                                                        // in it, so the whole target stays one "redict"
                                                        // value instead of splitting into extra query
                                                        // parameters.
                                                        String url = "https://img.feed-host.example/api/actions/clickbak?redict=" + Uri.encode(info.getData().get(0).getData().get(position).getTargetUrl()) + "&series=" + info.getData().get(0).getData().get(position).getId() + "&mid=garsario_" + Global.getInstance().getUserInfo().getUserId();
                                                        Intent intent = new Intent(getApplicationContext(), WebViewActivity1.class);
                                                        intent.putExtra("ad", "ad");
                                                        intent.putExtra("url", url);
                                                        intent.putExtra("title", info.getData().get(0).getData().get(position).getDisplayTitle());
                                                        startActivity(intent);
                                                    }

                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 2) {
                                                    Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                                                    intent.putExtra("article_serializable_id", info.getData().get(0).getData().get(position).getTargetNum());
                                                    startActivity(intent);
                                                    // Types 2 to 4 report the click through
                                                    // LoginManager.UpData_ad after launching; type 1
                                                    // instead goes through the tracking URL.
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(), info.getData().get(0).getData().get(position).getId());
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 3) {
                                                    Intent intent = new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                                                    intent.putExtra("mId", "" + info.getData().get(0).getData().get(position).getTargetNum());
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(), info.getData().get(0).getData().get(position).getId());
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 4) {
                                                    Intent intent = new Intent(getApplicationContext(), CompanysInfoActiivty.class);
                                                    intent.putExtra("corpId", info.getData().get(0).getData().get(position).getTargetNum());
                                                    // This launch adds FLAG_ACTIVITY_NEW_TASK, unlike
                                                    // the other ad targets; the intent is built on the
                                                    // application context.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(), info.getData().get(0).getData().get(position).getId());
                                                }
                                            } else {
                                                // The logged-out branch repeats the same routing
                                                // with 0 in place of the user ID.
                                                if (info.getData().get(0).getData().get(position).getTargetType() == 1) {
                                                    if (!TextUtils.isEmpty(info.getData().get(0).getData().get(position).getTargetUrl())) {
                                                        // Same tracking URL as the logged-in branch, with 0
                                                        // as the "mid" suffix.
                                                        String url = "https://img.feed-host.example/api/actions/clickbak?redict=" + Uri.encode(info.getData().get(0).getData().get(position).getTargetUrl()) + "&series=" + info.getData().get(0).getData().get(position).getId() + "&mid=garsario_" + 0;
                                                        Intent intent = new Intent(getApplicationContext(), WebViewActivity1.class);
                                                        intent.putExtra("ad", "ad");
                                                        intent.putExtra("url", url);
                                                        intent.putExtra("title", info.getData().get(0).getData().get(position).getDisplayTitle());
                                                        startActivity(intent);
                                                    }
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 2) {
                                                    Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                                                    intent.putExtra("article_serializable_id", info.getData().get(0).getData().get(position).getTargetNum());
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(), info.getData().get(0).getData().get(position).getId());
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 3) {
                                                    Intent intent = new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                                                    intent.putExtra("mId", "" + info.getData().get(0).getData().get(position).getTargetNum());
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(), info.getData().get(0).getData().get(position).getId());
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 4) {
                                                    Intent intent = new Intent(getApplicationContext(), CompanysInfoActiivty.class);
                                                    intent.putExtra("corpId", info.getData().get(0).getData().get(position).getTargetNum());
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(), info.getData().get(0).getData().get(position).getId());
                                                }
                                            }
                                        }
                                    });

                                } else {
                                    // The response was successful but had no usable ads, so the
                                    // banner is removed from the layout rather than shown empty.
                                    rvBanner.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-"0" code also hides the banner, without a message.
                                rvBanner.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            // Malformed JSON is only printed, so the banner keeps whatever state
                            // it had.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failure hides the banner and shows a 2000 ms toast reading
                        // "网络出错！" (network error).
                        rvBanner.setVisibility(View.GONE);
                        xToast.showToast("网络出错！", 2000);
                    }
                });
    }

    /**
     * Loads the carousel ads for homeBanner using another slot code and the same "sc", "p" and
     * "cn" parameters as initHomeAd. With usable ads it shows rounded images and the same
     * targetType click routing. Otherwise, including on a non-"0" code and on network errors, it
     * shows a single placeholder drawable.
     */
    private void initAdBanner() {
        OkGo.<String>get(FeolApiConstant.APP_ad)
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("code", "sF3UfUP", new boolean[0])
                .params("sc", childCode, new boolean[0])
                .params("p", "3", new boolean[0])
                .params("cn", "", new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess:轮播图 " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // A non-"0" code goes to the else branch below, which shows the
                            // server's "msg" text and the placeholder.
                            if (jsonObject.optString("code").equals("0")) {
                                AppAd info = AppAd.fromJson(body);
                                // Same emptiness rule as initHomeAd: the groups and the first
                                // group's items must both be present and non-empty.
                                if (info.getData() != null && info.getData().size() > 0 && info.getData().get(0).getData() != null && info.getData().get(0).getData().size() > 0) {
                                    // The adapter is built over the first group's items, which is
                                    // the same list the click handler indexes by position.
                                    homeBanner.setAdapter(new BannerImageAdapter<AppAd.DataBeanX.DataBean>(info.getData().get(0).getData()) {
                                                @Override
                                                public void onBindView(BannerImageHolder holder, AppAd.DataBeanX.DataBean data, int position, int size) {
                                                    // The primary image is adContent. When it is empty,
                                                    // spareContent is loaded instead. Both get 30 px
                                                    // rounded corners.
                                                    if (!TextUtils.isEmpty(info.getData().get(0).getData().get(position).getAdContent())) {
                                                        Glide.with(holder.itemView)
                                                                .load(data.getAdContent())
                                                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                                                .into(holder.imageView);
                                                    } else {
                                                        Glide.with(holder.itemView)
                                                                .load(data.getSpareContent())
                                                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                                                .into(holder.imageView);
                                                    }


                                                }
                                            })
                                            .addBannerLifecycleObserver(ChildProductActivity1.this)//添加生命周期观察者
                                            .setIndicator(new CircleIndicator(getBaseContext()));
                                    // Click routing is identical to rvBanner's. Type 1 uses the
                                    // tracking URL and types 2 to 4 launch screens and report
                                    // through UpData_ad.
                                    homeBanner.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(Object data, int position) {
                                            if (Global.getInstance().getUserInfo() != null) {
                                                if (info.getData().get(0).getData().get(position).getTargetType() == 1) {
                                                    if (!TextUtils.isEmpty(info.getData().get(0).getData().get(position).getTargetUrl())) {
                                                        String url = "https://img.feed-host.example/api/actions/clickbak?redict=" + Uri.encode(info.getData().get(0).getData().get(position).getTargetUrl()) + "&series=" + info.getData().get(0).getData().get(position).getId() + "&mid=garsario_" + Global.getInstance().getUserInfo().getUserId();
                                                        Intent intent = new Intent(getApplicationContext(), WebViewActivity1.class);
                                                        intent.putExtra("ad", "ad");
                                                        intent.putExtra("url", url);
                                                        intent.putExtra("title", info.getData().get(0).getData().get(position).getDisplayTitle());
                                                        startActivity(intent);
                                                    }

                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 2) {
                                                    Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                                                    intent.putExtra("article_serializable_id", info.getData().get(0).getData().get(position).getTargetNum());
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(), info.getData().get(0).getData().get(position).getId());
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 3) {
                                                    Intent intent = new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                                                    intent.putExtra("mId", "" + info.getData().get(0).getData().get(position).getTargetNum());
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(), info.getData().get(0).getData().get(position).getId());
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 4) {
                                                    Intent intent = new Intent(getApplicationContext(), CompanysInfoActiivty.class);
                                                    intent.putExtra("corpId", info.getData().get(0).getData().get(position).getTargetNum());
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(), info.getData().get(0).getData().get(position).getId());
                                                }
                                            } else {
                                                if (info.getData().get(0).getData().get(position).getTargetType() == 1) {
                                                    if (!TextUtils.isEmpty(info.getData().get(0).getData().get(position).getTargetUrl())) {
                                                        String url = "https://img.feed-host.example/api/actions/clickbak?redict=" + Uri.encode(info.getData().get(0).getData().get(position).getTargetUrl()) + "&series=" + info.getData().get(0).getData().get(position).getId() + "&mid=garsario_" + 0;
                                                        Intent intent = new Intent(getApplicationContext(), WebViewActivity1.class);
                                                        intent.putExtra("ad", "ad");
                                                        intent.putExtra("url", url);
                                                        intent.putExtra("title", info.getData().get(0).getData().get(position).getDisplayTitle());
                                                        startActivity(intent);
                                                    }
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 2) {
                                                    Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                                                    intent.putExtra("article_serializable_id", info.getData().get(0).getData().get(position).getTargetNum());
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(), info.getData().get(0).getData().get(position).getId());
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 3) {
                                                    Intent intent = new Intent(getApplicationContext(), MeetingRecentDetailActivity.class);
                                                    intent.putExtra("mId", "" + info.getData().get(0).getData().get(position).getTargetNum());
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(), info.getData().get(0).getData().get(position).getId());
                                                } else if (info.getData().get(0).getData().get(position).getTargetType() == 4) {
                                                    Intent intent = new Intent(getApplicationContext(), CompanysInfoActiivty.class);
                                                    intent.putExtra("corpId", info.getData().get(0).getData().get(position).getTargetNum());
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                    LoginManager.getInstance().UpData_ad(info.getData().get(0).getData().get(position).getTargetUrl(), info.getData().get(0).getData().get(position).getId());
                                                }
                                            }
                                        }
                                    });

                                } else {
                                    // The success case with no usable ads shows one placeholder
                                    // image, so the carousel area keeps its content instead of
                                    // collapsing.
                                    List<Integer> images = new ArrayList<>();
                                    images.add(R.drawable.img_jiazaizhong);
                                    homeBanner.setAdapter(new BannerImageAdapter<Integer>(images) {
                                                @Override
                                                public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                                                    Glide.with(holder.itemView)
                                                            .load(R.drawable.img_jiazaizhong)
                                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                                            .into(holder.imageView);
                                                }
                                            })
                                            .addBannerLifecycleObserver(ChildProductActivity1.this)//添加生命周期观察者
                                            .setIndicator(new CircleIndicator(getBaseContext()));

                                }
                            } else {
                                // The server's "msg" is shown as a toast before the placeholder
                                // replaces the carousel contents.
                                xToast.showToast(jsonObject.optString("msg"), 2000);
                                List<Integer> images = new ArrayList<>();
                                images.add(R.drawable.img_jiazaizhong);
                                homeBanner.setAdapter(new BannerImageAdapter<Integer>(images) {
                                            @Override
                                            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                                                Glide.with(holder.itemView)
                                                        .load(data)
                                                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                                        .into(holder.imageView);
                                            }
                                        })
                                        .addBannerLifecycleObserver(ChildProductActivity1.this)//添加生命周期观察者
                                        .setIndicator(new CircleIndicator(getBaseContext()));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failure also falls back to the single placeholder image, with no
                        // toast here, unlike initHomeAd.
                        List<Integer> images = new ArrayList<>();
                        images.add(R.drawable.img_jiazaizhong);
                        homeBanner.setAdapter(new BannerImageAdapter<Integer>(images) {
                                    @Override
                                    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                                        Glide.with(holder.itemView)
                                                .load(data)
                                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                                .into(holder.imageView);
                                    }
                                })
                                .addBannerLifecycleObserver(ChildProductActivity1.this)//添加生命周期观察者
                                .setIndicator(new CircleIndicator(getBaseContext()));
                    }
                });
    }

    /**
     * Rebuilds the shortcut labels and their matching icons for the current childCode, then calls
     * initData to rebuild the grid pages and indicator dots. It runs from initView and again on
     * each tag switch in the strip.
     */
    private void initTitle() {
        // New lists are created on every call, so the previous tag's Sichuan shortcut cannot
        // linger after switching tags.
        list = new ArrayList<String>();
        img = new ArrayList<>();
        list.add("产品价格");
        list.add("市场分析");
        list.add("业界资讯");
        list.add("供求专区");
        list.add("白金专栏");
        list.add("钻石专栏");
        list.add("数据中心");
        list.add("电子地图");
        list.add("CFO价格");
        list.add("会议服务");
        // The Sichuan shortcut is inserted before the index and steel-plant entries only for this
        // one code. The list then has 13 labels instead of 12.
        if (childCode.equals("002002000000000")) {
            list.add("四川专区");
        }
        list.add("指数频道");
        list.add("钢厂动态");
        img.add(R.drawable.product_price_icon);
        img.add(R.drawable.market_analysis_icon);
        img.add(R.drawable.industry_news_icon);
        img.add(R.drawable.supply_and_demand_icon);
        img.add(R.drawable.platinum_zone_icon);
        img.add(R.drawable.home_vip_zs);
        img.add(R.drawable.records_center_icon);
        img.add(R.drawable.electronic_map_icon);
        img.add(R.drawable.home_icon_cfo);
        img.add(R.drawable.conference_topics_icon);
        // The matching icon is inserted at the same index under the same condition, keeping labels
        // and icons aligned.
        if (childCode.equals("002002000000000")) {
            img.add(R.drawable.sc_sczq);
        }
        img.add(R.drawable.home_icon_zhishu);
        img.add(R.drawable.icon_gangchang);
        // The grid must be rebuilt after both lists are final, because the page count and page
        // contents come from them.
        initData();
    }

    private void initData() {
        // 49/10=4...9  (int) Math.ceil(49*1.0/10)=5
        totalPage = (int) Math.ceil(list.size() * 1.0 / mPageSize);
        viewPagerList = new ArrayList<View>();
        for (int i = 0; i < totalPage; i++) {
            // Each page inflates a fresh GridView from the layout, so pages do not share a view.
            final GridView gridView = (GridView) View.inflate(this, R.layout.item_gridview, null);
            //每个页面都是inflate出一个新实例
            gridView.setAdapter(new MyGridViewAdpter(this, list, img, i, mPageSize));
            // Clicks are dispatched by the label the grid adapter returns for the tapped cell,
            // cast to String. This keeps working however the labels are split across pages.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 注意position的跳页点击问题
                    String positionName = (String) gridView.getItemAtPosition(position);
                    // Each case launches only when ClickUtils.isFastClick() returns true. Most
                    // product screens receive childCode as "productCode" and uName as
                    // "producname".
                    switch (positionName) {
                        case "产品价格":
                            if (ClickUtils.isFastClick()) {
                                intent = new Intent(ChildProductActivity1.this.getBaseContext(), ProductPriceActivity.class);
                                intent.putExtra("productCode", childCode);
                                intent.putExtra("producname", uName);
                                startActivity(intent);
                            }
                            break;
                        case "市场分析":
                            if (ClickUtils.isFastClick()) {
                                intent = new Intent(ChildProductActivity1.this.getBaseContext(), MarketAnalysisActivity.class);
                                intent.putExtra("productCode", childCode);
                                intent.putExtra("producname", uName);
                                startActivity(intent);
                            }

                            break;
                        case "业界资讯":
                            if (ClickUtils.isFastClick()) {
                                intent = new Intent(ChildProductActivity1.this.getBaseContext(), IndustryNewsActivity.class);
                                intent.putExtra("productCode", childCode);
                                intent.putExtra("producname", uName);
                                startActivity(intent);
                            }

                            break;
                        case "供求专区":

                            if (ClickUtils.isFastClick()) {
                                intent = new Intent(ChildProductActivity1.this.getBaseContext(), SupplyAndDemandActivity.class);
                                intent.putExtra("productCode", childCode);
                                intent.putExtra("producname", uName);
                                startActivity(intent);
                            }

                            break;
                        case "白金专栏":
                            if (ClickUtils.isFastClick()) {
                                intent = new Intent(ChildProductActivity1.this.getBaseContext(), PlatinumZoneActivity.class);
                                intent.putExtra("productCode", childCode);
                                intent.putExtra("producname", uName);
                                startActivity(intent);
                            }
                            break;
                        case "指数频道":
                            if (ClickUtils.isFastClick()) {
                                // Before IndexActivity opens, 1 is stored under "IndexData_num" in
                                // the KVUtils store.
                                KVUtils.get().putInt("IndexData_num", 1);
                                intent = new Intent(ChildProductActivity1.this.getBaseContext(), IndexActivity.class);
                                startActivity(intent);
                            }
                            break;
                        case "钻石专栏":
                            if (ClickUtils.isFastClick()) {
                                intent = new Intent(ChildProductActivity1.this.getBaseContext(), DiamondsActivity.class);
                                intent.putExtra("productCode", childCode);
                                intent.putExtra("producname", uName);
                                startActivity(intent);
                            }
                            break;
                        case "数据中心":
                            if (ClickUtils.isFastClick()) {
                                intent = new Intent(getApplicationContext(), DatacenterActivity.class);
                                startActivity(intent);
                            }

                            break;
                        case "电子地图":
                            if (ClickUtils.isFastClick()) {
                                intent = new Intent(ChildProductActivity1.this.getBaseContext(), BaiduMapActivity.class);
                                startActivity(intent);
                            }

                            break;
                        case "会议服务":

                            if (ClickUtils.isFastClick()) {
                                intent = new Intent(ChildProductActivity1.this.getBaseContext(), ConferenceTopicActivity.class);
                                startActivity(intent);
                            }

                            break;
                        case "CFO价格":

                            if (ClickUtils.isFastClick()) {
                                intent = new Intent(ChildProductActivity1.this.getBaseContext(), CFOActivtiy.class);
                                SharedPreferencesUtil.getString(getApplicationContext(), "cfo_code", childCode);
                                intent.putExtra("productCode", childCode);
                                intent.putExtra("producname", uName);
                                startActivity(intent);
                            }

                            break;
                        case "四川专区":
                            // The Sichuan screen receives only the product code, not the product
                            // name.
                            if (ClickUtils.isFastClick()) {
                                intent = new Intent(ChildProductActivity1.this.getBaseContext(), SCZQHomeActivity.class);
                                intent.putExtra("productCode", childCode);
                                startActivity(intent);
                            }

                            break;
                        case "钢厂动态":
                            if (ClickUtils.isFastClick()) {
                                intent = new Intent(ChildProductActivity1.this.getBaseContext(), SteelPlantActivity.class);
                                intent.putExtra("productCode", childCode);
                                intent.putExtra("producname", uName);
                                startActivity(intent);
                            }

                            break;
                    }
                }
            });
            // 每一个GridView作为一个View对象添加到ViewPager集合中
            viewPagerList.add(gridView);
        }

        // 设置ViewPager适配器
        MyViewPagerAdapter1 gridAdapter = new MyViewPagerAdapter1(viewPagerList);
        // Replaces the pager adapter with one holding the freshly built pages.
        viewpager1.setAdapter(gridAdapter);

        // Dot sizes are in pixels. The selected dot is 35x12 and the others are 12x12, each with a
        // 15 px left margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(35, 12);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(12, 12);
        // The dot array is sized to the page count, so onPageSelected can index it with any page
        // position.
        ivPoints = new ImageView[totalPage];
        // Old dots are removed first. Without this, each tag switch would append another row of
        // dots.
        points1.removeAllViews();

        //有多少页面需要加多少个小点点
        for (int i = 0; i < totalPage; i++) {
            // Page 0 starts selected, so the first dot gets the wide "slide" image and the rest
            // get "slide_no".
            ivPoints[i] = new ImageView(this);
            if (i == 0) {
                params.setMargins(15, 0, 0, 0);
                ivPoints[i].setLayoutParams(params);
                ivPoints[i].setImageResource(R.drawable.slide);
            } else {
                params2.setMargins(15, 0, 0, 0);
                ivPoints[i].setLayoutParams(params2);
                ivPoints[i].setImageResource(R.drawable.slide_no);
            }
            points1.addView(ivPoints[i]);
        }

        // On every page change all dots are restyled: the dot matching the new position is widened
        // and the others are narrowed.
        viewpager1.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The layout params are created inside the callback. Every unselected dot shares
                // one params object, which is fine because they all have the same size.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(35, 12);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(12, 12);
                for (int i = 0; i < totalPage; i++) {
                    if (i == position) {
                        params.setMargins(15, 0, 0, 0);
                        ivPoints[i].setLayoutParams(params);
                        ivPoints[i].setImageResource(R.drawable.slide);
                    } else {
                        params2.setMargins(15, 0, 0, 0);
                        ivPoints[i].setLayoutParams(params2);
                        ivPoints[i].setImageResource(R.drawable.slide_no);
                    }
                }
            }
        });
    }

    /**
     * Pager adapter over a fixed list of prebuilt views. Pages are kept in the list and only
     * attached to and detached from the container.
     */
    class MyViewPagerAdapter1 extends PagerAdapter {

        //界面列表
        private List<View> viewList;

        /**
         * Keeps the given list reference. The list is not copied.
         */
        public MyViewPagerAdapter1(List<View> views) {
            viewList = views;
        }

        @Override
        public int getCount() {
            // A null view list gives zero pages.
            if (viewList != null) {
                return viewList.size();
            } else {
                return 0;
            }

        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough to match them.
            return view == o;
        }

        //实例化一个页卡
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Attaches the prebuilt view for this position. The same view object is reused
            // whenever the page is recreated.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        // 销毁position位置的界面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in viewList for reuse.
            container.removeView((View) object);
        }
    }

    @Override
    public void onStart() {
        // onStart and onStop only call through to the base class.
        super.onStart();


    }

    @Override
    public void onStop() {
        super.onStop();

    }

    // 热点推荐
    private void getjinriredian() {
        // Fetches one page of the market-analysis tab for childCode with menu code "APP-4" and the
        // tab's page counter. It uses the same response handling as the other two tab loaders, and
        // in addition caches page 1 in shared preferences.
        Log.e(TAG, "getjinriredian: " + childCode);
        // The three tab loaders call the same endpoint and differ only in "bottommenu1" and the
        // page counter they send.
        OkGo.<String>get("https://app-api.feed-host.example/list.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("userid", "", new boolean[0])
                .params("password", "", new boolean[0])
                .params("topmenu1", childCode, new boolean[0])
                .params("topmenu2", "", new boolean[0])
                .params("bottommenu1", "APP-4", new boolean[0])
                .params("bottommenu2", "", new boolean[0])
                .params("pageindex", jinriredianindex + "", new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loading.setVisibility(View.GONE);
                        String hotinternal = response.body();
                        Log.e(TAG, "热点推荐: " + hotinternal);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The list service reports success in "errCode", and its error text is
                            // in "errMsg".
                            String testco = jsonObject.optString("errCode");
                            // A non-"0" errCode only shows errMsg. The counter and the current
                            // list are left as they were.
                            if (testco.equals("0")) {
                                SteelPlan2 steelPlan2 = SteelPlan2.fromJson(hotinternal);
                                noData.setVisibility(View.GONE);
                                if (steelPlan2.getData() != null && steelPlan2.getData().getArticleList() != null) {
                                    // Page 1 replaces the list and is also cached under a key
                                    // built from childCode.
                                    if (jinriredianindex == 1) {
                                        hotanalysisAdapter.clear();
                                        // Example key for childCode "X": "child_product_new_info"
                                        // + "X" + "HOT" gives "child_product_new_infoXHOT".
                                        SharedPreferencesUtil.putString(getBaseContext(), "child_product_new_info" + childCode + "HOT", hotinternal);
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            // On page 1 the first article of the response is
                                            // removed before display. Later pages are shown whole.
                                            steelPlan2.getData().getArticleList().remove(0);
                                            hotanalysisAdapter.addAll(steelPlan2.getData().getArticleList());
                                        } else {
                                            noData.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // Later pages replace the visible list rather than
                                        // appending to it. The adapter is cleared before the size
                                        // check, so an empty later page leaves the list empty.
                                        hotanalysisAdapter.clear();
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            hotanalysisAdapter.addAll(steelPlan2.getData().getArticleList());
                                        } else {
                                            // An empty later page moves the counter back. Example:
                                            // loadMore raises it from 1 to 2, page 2 is empty, so
                                            // it returns to 1 and the toast "暂无更多数据" (no more
                                            // data) appears.
                                            jinriredianindex--;
                                            Toast.makeText(getBaseContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    // No article list at all: page 1 shows the empty state, and a
                                    // later page also rolls its counter back.
                                    if (jinriredianindex == 1) {
                                        hotanalysisAdapter.clear();
                                        noData.setVisibility(View.VISIBLE);
                                    } else {
                                        jinriredianindex--;
                                        noData.setVisibility(View.VISIBLE);
                                        Toast.makeText(getBaseContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                    }

                                }

                            } else {
                                Toast.makeText(getBaseContext(), jsonObject.optString("errMsg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error only hides loading and shows the empty state. The page
                        // counter is not rolled back here.
                        loading.setVisibility(View.GONE);
                        Log.e(TAG, "onError: " + response.message());
                        // noData becomes visible while the old articles stay in the adapter,
                        // unless the caller had already cleared it.
                        noData.setVisibility(View.VISIBLE);
                    }
                });

    }

    // 钻石资讯
    private void getDiamonds() {
        // Fetches one page of the diamond tab using menu code "APP-5" and diamondsIndex. It works
        // like the market-analysis loader but writes no cache and also handles a non-"0" errCode.
        Log.e(TAG, "getDiamonds: " + childCode);
        OkGo.<String>get("https://app-api.feed-host.example/list.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("userid", "", new boolean[0])
                .params("password", "", new boolean[0])
                .params("topmenu1", childCode, new boolean[0])
                .params("topmenu2", "", new boolean[0])
                .params("bottommenu1", "APP-5", new boolean[0])
                .params("bottommenu2", "", new boolean[0])
                .params("pageindex", diamondsIndex + "", new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loading.setVisibility(View.GONE);
                        String hotinternal = response.body();
                        Log.e(TAG, "钻石新闻: " + hotinternal);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String testco = jsonObject.optString("errCode");
                            // Success handling matches getjinriredian: page 1 drops its first
                            // article, later pages replace the list, and empty later pages roll
                            // the counter back.
                            if (testco.equals("0")) {
                                SteelPlan2 steelPlan2 = SteelPlan2.fromJson(hotinternal);
                                noData.setVisibility(View.GONE);
                                if (steelPlan2.getData() != null && steelPlan2.getData().getArticleList() != null) {
                                    if (diamondsIndex == 1) {
                                        hotanalysisAdapter.clear();
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            // Same first-article removal as the other tabs,
                                            // applied to page 1 only.
                                            steelPlan2.getData().getArticleList().remove(0);
                                            hotanalysisAdapter.addAll(steelPlan2.getData().getArticleList());
                                        } else {
                                            noData.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        hotanalysisAdapter.clear();
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            hotanalysisAdapter.addAll(steelPlan2.getData().getArticleList());
                                        } else {
                                            diamondsIndex--;
                                            Toast.makeText(getBaseContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    if (diamondsIndex == 1) {
                                        hotanalysisAdapter.clear();
                                        noData.setVisibility(View.VISIBLE);
                                    } else {
                                        diamondsIndex--;
                                        noData.setVisibility(View.VISIBLE);
                                        Toast.makeText(getBaseContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            } else {
                                // Unlike the other two tabs, a non-"0" errCode here also resets
                                // the view.
                                Toast.makeText(getBaseContext(), jsonObject.optString("errMsg"), Toast.LENGTH_SHORT).show();
                                // On page 1 the list is cleared and the empty state shown. On a
                                // later page only the counter is rolled back, so the previous
                                // page's articles stay visible.
                                if (diamondsIndex == 1) {
                                    hotanalysisAdapter.clear();
                                    noData.setVisibility(View.VISIBLE);
                                } else {
                                    diamondsIndex--;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loading.setVisibility(View.GONE);
                        Log.e(TAG, "onError: " + response.message());
                        noData.setVisibility(View.VISIBLE);
                    }
                });
    }


    // 白金推荐
    private void getbaijintujian() {
        // Fetches one page of the platinum tab using menu code "APP-0" and baijintuijianIndex. It
        // has the same success, empty-page and error handling as the market-analysis loader,
        // without its cache write.
        Log.e(TAG, "getjinriredian: " + childCode);
        OkGo.<String>get("https://app-api.feed-host.example/list.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("userid", "", new boolean[0])
                .params("password", "", new boolean[0])
                .params("topmenu1", childCode, new boolean[0])
                .params("topmenu2", "", new boolean[0])
                .params("bottommenu1", "APP-0", new boolean[0])
                .params("bottommenu2", "", new boolean[0])
                .params("pageindex", baijintuijianIndex + "", new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loading.setVisibility(View.GONE);
                        String hotinternal = response.body();
                        Log.e(TAG, "白金: " + hotinternal);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String testco = jsonObject.optString("errCode");
                            // Page handling matches getjinriredian, including the rollback of
                            // baijintuijianIndex when a later page comes back empty.
                            if (testco.equals("0")) {
                                SteelPlan2 steelPlan2 = SteelPlan2.fromJson(hotinternal);
                                noData.setVisibility(View.GONE);
                                if (steelPlan2.getData() != null && steelPlan2.getData().getArticleList() != null) {
                                    if (baijintuijianIndex == 1) {
                                        hotanalysisAdapter.clear();
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            // Page 1 drops its first article before display.
                                            steelPlan2.getData().getArticleList().remove(0);
                                            hotanalysisAdapter.addAll(steelPlan2.getData().getArticleList());
                                        } else {
                                            noData.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        hotanalysisAdapter.clear();
                                        if (steelPlan2.getData().getArticleList().size() > 0) {
                                            hotanalysisAdapter.addAll(steelPlan2.getData().getArticleList());
                                        } else {
                                            // An empty later page moves the platinum counter back,
                                            // so the next loadMore asks for the same page number
                                            // again.
                                            baijintuijianIndex--;
                                            Toast.makeText(getBaseContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    if (baijintuijianIndex == 1) {
                                        hotanalysisAdapter.clear();
                                        noData.setVisibility(View.VISIBLE);
                                    } else {
                                        baijintuijianIndex--;
                                        noData.setVisibility(View.VISIBLE);
                                        Toast.makeText(getBaseContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                // A non-"0" errCode only shows the server's errMsg and leaves the
                                // list and counter untouched.
                                Toast.makeText(getBaseContext(), jsonObject.optString("errMsg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loading.setVisibility(View.GONE);
                        Log.e(TAG, "onError: " + response.message());
                        noData.setVisibility(View.VISIBLE);
                    }
                });
    }


    /**
     * ButterKnife binds both views to this one handler. The back button closes the page and the
     * "more" row opens the tag sorting screen.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.home_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.home_more:
                // No result is awaited. The strip is rebuilt in onResume when the user returns.
                intent = new Intent(getApplicationContext(), ProductDragSortActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void refresh() {
        // A Handler created on the UI thread runs the reload after a 1000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pull-down always restarts every tab at page 1, not only the visible one.
                jinriredianindex = 1;
                baijintuijianIndex = 1;
                diamondsIndex = 1;

                // Only the current tab's list is refetched.
                if (tableNum == 0) {
                    getjinriredian();
                } else if (tableNum == 1) {
                    getbaijintujian();
                } else if (tableNum == 2) {
                    getDiamonds();
                }

                // 轮播图
                initAdBanner();
                // 广告
                initHomeAd();

                // The spinner is stopped right after the requests are sent, not when their
                // responses arrive.
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        // After the same 1000 ms delay, this raises only the current tab's counter and fetches
        // that page, which then replaces the visible list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The counter is raised before the request. The loaders lower it again if the page
                // comes back empty.
                if (tableNum == 0) {
                    jinriredianindex += 1;
                    getjinriredian();
                } else if (tableNum == 1) {
                    baijintuijianIndex += 1;
                    getbaijintujian();
                } else if (tableNum == 2) {
                    diamondsIndex += 1;
                    getDiamonds();
                }

                // The load-more indicator is dismissed as soon as the request is issued, whatever
                // the response turns out to be.
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }
}
