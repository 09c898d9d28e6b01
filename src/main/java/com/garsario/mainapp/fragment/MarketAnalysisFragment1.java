/*
 * Shows one sub-channel's article list for the product chosen in MarketAnalysisActivity, with a
 * pull-to-refresh list and an empty-state view. onCreate reads the tab position, onCreateView
 * takes the product code and binds views, and initView resolves the sub-channel code from the
 * stored menu JSON or by fetching the menu. showShare then renders the cached page-1 reply for
 * this product and asks showNews for a fresh page 1. refresh and loadMore run showNews after a
 * delay, sharing newsIndex and supplyTime as paging state.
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
import com.garsario.mainapp.activity.MarketAnalysisActivity;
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

public class MarketAnalysisFragment1 extends Fragment implements BaseRefreshListener {

    @BindView(R.id.rc_index)
    RecyclerView rcIndex;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    Unbinder unbinder;
    /**
     * Read from MarketAnalysisActivity's static field in onCreateView; it is sent as topmenu1 and
     * appended to bottom1 to form the cache key.
     */
    private String productCode = "";
    /**
     * Sub-channel code picked from the menu by type and sent as bottommenu2; it stays empty until
     * the menu has been read.
     */
    private String bottom3 = "";
    /**
     * Page number sent as pageindex. It is set to 1 before each first-page load, raised by
     * loadMore, and lowered again when a later page fails or comes back empty.
     */
    private int newsIndex = 1;
    private Global global = Global.getInstance();
    /**
     * Fixed channel code that is matched against menu entries, sent as bottommenu1, and used as
     * the cache-key prefix, so product P is cached under "APP-4P".
     */
    private String bottom1 = "APP-4";
    private String name = "";
    private ProductPriceAnalysisAdapter analysisAdapter;
    private String TAG = "MarketAnalysisFragment1";
    /**
     * Query time taken when page 1 is requested and reused for every later page until the next
     * page-1 load.
     */
    private String supplyTime = "";
    /**
     * Tab position from the arguments, 0 if none were given; it must be a valid index into the
     * sub-channel list of the APP-4 menu entry.
     */
    private int type;
    private XToast xToast;
    /**
     * Created with the creating thread's looper; it delays refresh and loadMore by 1500 ms and is
     * emptied in onDestroyView.
     */
    private Handler handler = new Handler();

    public static String TABLAYOUT_FRAGMENT = "tab_fragment";


    /**
     * Stores the tab position boxed as a Serializable under TABLAYOUT_FRAGMENT, and onCreate
     * unboxes it into type.
     */
    public static MarketAnalysisFragment1 newInstance(int flag) {
        MarketAnalysisFragment1 fragment = new MarketAnalysisFragment1();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TABLAYOUT_FRAGMENT, flag);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast expects the Integer put there by newInstance; a missing key would give
            // null, and unboxing that into type would throw.
            type = (Integer) getArguments().getSerializable(TABLAYOUT_FRAGMENT);

        }
        xToast = new XToast(getActivity());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_industrynews, container, false);

        // Read before initView because showShare and showNews use it for both the cache key and
        // the request.
        productCode = MarketAnalysisActivity.productCode;
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        productRefresh.setRefreshListener(this);
        // Returning false turns off the list's own vertical scrolling, so it never scrolls
        // independently inside the refresh layout.
        rcIndex.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        analysisAdapter = new ProductPriceAnalysisAdapter(getContext());
        rcIndex.setAdapter(analysisAdapter);

        //            先从本地获取如果有数据显示,网络请求加载最新数据////////////////////////////////////////////////////////////////
        if (SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", "") != null && !SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", "").equals("")) {
            // Reached only when a non-empty menu string is stored, so no menu request is made;
            // otherwise getMenu fetches the menu.
            UpMenu upMenu = UpMenu.fromJson(SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", ""));
            // Each bottom-menu entry whose code is APP-4 sets bottom3 and name from sub-channel
            // number type and triggers showShare, so two matching entries would load twice.
            for (int i = 0; i < upMenu.getData().getBottomMenu().size(); i++) {
                if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-4")) {
                    bottom3 = upMenu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelCode();
                    name = upMenu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelName();

                    showShare();
                }
            }
        } else {
            getMenu();
        }
        // Opens the tapped article, passing the sub-channel name as "cn" and the article id read
        // from the adapter's list at the same position.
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
     * Renders the reply cached under bottom1 + productCode when its errCode is "0", then requests
     * page 1 so fresh data replaces the cached list once it arrives.
     */
    private void showShare() {
        if (!SharedPreferencesUtil.getString(getContext(), bottom1 + productCode, "").equals("")) {
            String shareStr = SharedPreferencesUtil.getString(getContext(), bottom1 + productCode, "");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(shareStr);
                if (jsonObject.optString("errCode").equals("0")) {
                    SteelPlan2 steelPlan = SteelPlan2.fromJson(shareStr);
                    noData.setVisibility(View.GONE);
                    if (steelPlan.getData().getArticleList() != null) {
                        analysisAdapter.clear();
                        if (steelPlan.getData().getArticleList().size() > 0) {
                            // The first article is dropped before display, as in showNews. A
                            // cached page of 5 articles shows 4, and a page of 1 shows an empty
                            // list with the empty view hidden.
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
        // Reached after the cache branch as well as when nothing is cached, so page 1 is requested
        // from the network either way.
        newsIndex = 1;

        showNews();

    }


    public void getMenu() {
        // On success, fills bottom3 the same way initView does from the stored menu and calls
        // showShare; errors only reach the base callback.
        OkGo.<String>get("https://api.market.example/menu.ashx").headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String url1 = response.body();
                Log.e(TAG, "onSuccess: " + url1);
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The menu reply signals success in retCode, while list replies use errCode.
                    String errCode = jsonObject.optString("retCode");
                    if (errCode.equals("0")) {
                        UpMenu upMenu = UpMenu.fromJson(response.body());
                        for (int i = 0; i < upMenu.getData().getBottomMenu().size(); i++) {
                            if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-4")) {
                                bottom3 = upMenu.getData().getBottomMenu().get(i).getSubChannel().get(type).getChannelCode();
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
     * Page 1 resets the query time to now and keeps any list already shown until the reply
     * arrives; the empty view shows only when the list is empty. Later pages send the same
     * querytime as page 1.
     */
    private void showNews() {

        if (newsIndex == 1) {
            supplyTime = DateUtil.getDateFormatStr();
            if (analysisAdapter.getItemCount() == 0) {
                noData.setVisibility(View.VISIBLE);
            }

        }
        Log.e(TAG, "showNews: " + newsIndex + ",topmenu1=" + productCode + ",supplytime=" + supplyTime);
        // userid and password go out as empty strings, and pageindex is sent as text, for example
        // "2" for the second page.
        OkGo.<String>get("https://api.market.example/list.ashx")
                .tag(this).headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("userid", "").params("password", "")
                .params("topmenu1", productCode).params("topmenu2", "")
                .params("bottommenu1", bottom1).params("querytime", supplyTime).params("bottommenu2", bottom3)
                .params("pageindex", newsIndex + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Replies that arrive once the fragment has no view are ignored rather
                        // than applied to it.
                        if (getView() == null) return;
                        String url = response.body();
                        Log.e(TAG, "会议新闻: " + url);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A non-zero errCode only toasts errMsg; the list, the empty view and
                            // newsIndex are left unchanged.
                            if (jsonObject.optString("errCode").equals("0")) {
                                SteelPlan2 steelPlan = SteelPlan2.fromJson(url);
                                noData.setVisibility(View.GONE);
                                if (steelPlan.getData().getArticleList() != null) {
                                    if (newsIndex == 1) {
                                        analysisAdapter.clear();

                                        // Only page-1 replies are cached, each overwriting the
                                        // previous one for this product; showShare reads this
                                        // entry on the next start.
                                        SharedPreferencesUtil.putString(getContext(), bottom1 + productCode, url);
                                        if (steelPlan.getData().getArticleList().size() > 0) {
                                            // Only page 1 loses its first article; later pages are
                                            // added whole.
                                            steelPlan.getData().getArticleList().remove(0);

                                            analysisAdapter.addAll(steelPlan.getData().getArticleList());

                                        } else {
                                            noData.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (steelPlan.getData().getArticleList().size() > 0) {
                                            analysisAdapter.addAll(steelPlan.getData().getArticleList());

                                        } else {
                                            // An empty later page undoes the loadMore increment:
                                            // at page 3 the index returns to 2, so the next
                                            // loadMore asks for page 3 again.
                                            newsIndex--;
                                            Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    if (newsIndex == 1) {
                                        analysisAdapter.clear();

                                        noData.setVisibility(View.VISIBLE);
                                    } else {
                                        newsIndex--;
                                        Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else
                                Toast.makeText(getContext(), jsonObject.optString("errMsg"), Toast.LENGTH_SHORT).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getView() == null) return;
                        Log.e(TAG, "onError: " + response.message());
                        // A failed page 1 empties the list and shows the empty view, discarding
                        // any cached rows shown before. A failed later page rolls newsIndex back
                        // the same way an empty one does.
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

    @Override
    public void refresh() {

        // The delay runs on handler so onDestroyView can cancel it. Clearing supplyTime has no
        // lasting effect, because showNews sets it again for page 1.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                supplyTime = "";
                newsIndex = 1;

                showNews();
                // finishRefresh runs right after the request is sent, not when its reply arrives,
                // since OkGo's execute returns without waiting.
                productRefresh.finishRefresh();
            }
        }, 1500);
    }

    @Override
    public void loadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Raised before the request so that showNews asks for the next page; the callbacks
                // lower it again if that page is empty or fails.
                newsIndex++;
                showNews();
                productRefresh.finishLoadMore();
            }
        }, 1500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending refresh and loadMore runnables and cancels every request tagged with this
        // fragment, which covers both getMenu and showNews.
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
    }


}
