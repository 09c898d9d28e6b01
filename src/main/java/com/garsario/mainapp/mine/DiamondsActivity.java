/*
 * Shows a paged list of articles for one column, narrowed by a category picked from a grid of
 * channel codes. onCreate reads the title name, then initView builds the category list from the
 * menu JSON cached in SharedPreferences under "menu", or, when nothing is cached, fetches it in
 * getMenu, whose success path stores it and calls initData to attach the grid adapter. showNews
 * requests one page using the shared fields productCode, newsIndex and supplyTime. Pull-to-refresh
 * resets newsIndex to 1 and load-more increments it, and the response handlers roll it back when a
 * later page is empty or fails. When the launching Intent carries a productCode, the category
 * controls are hidden and the list stays on that code.
 */
package com.garsario.mainapp.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ArticleContentActivity;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.adapter.ProducePriceGridViewAdapter;
import com.garsario.mainapp.adapter.ProductPriceAnalysisAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.Product;
import com.garsario.mainapp.entity.SteelPlan2;
import com.garsario.mainapp.entity.UpMenu;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钻石专栏
 */
public class DiamondsActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.producePriceGridView)
    GridView producePriceGridView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.rc_diamonds)
    RecyclerView rcDiamonds;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;

    /**
     * Created only in initData, so it stays null until a menu has been parsed; the click handler
     * checks for null before toggling.
     */
    private ProducePriceGridViewAdapter producePriceGridViewAdapter;
    /**
     * Grid entries; after every rebuild index 0 holds the entry with an empty code, placed ahead
     * of the menu items.
     */
    private List<Product> productList = new ArrayList<>();
    private String TAG = "DiamondsActivity";
    private String name = "";
    /**
     * Sent as topmenu1; it is empty when the first grid entry is picked or when neither the Intent
     * nor a grid tap has set it.
     */
    public String productCode = "";
    private ProductPriceAnalysisAdapter analysisAdapter;
    /**
     * One-based page number sent as pageindex; page 1 also clears the list and takes a fresh
     * supplyTime.
     */
    private int newsIndex = 1;
    /**
     * Sent as bottommenu1 and used as the prefix of the SharedPreferences key for cached first
     * pages.
     */
    private String bottom1 = "APP-5";
    /**
     * Sent as querytime; it is set only when a page 1 request is built, so later pages reuse the
     * timestamp of the first page.
     */
    private String supplyTime = "";
    @BindView(R.id.ln_diamonds)
    LinearLayout lnDiamonds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamonds);
        ButterKnife.bind(this);
        // When the extra is absent, name stays empty and the title shows only the suffix.
        if (getIntent().getStringExtra("producname") != null) {
            name = getIntent().getStringExtra("producname");
        }
        initView();
    }

    private void initView() {
        titleBarName.setText(name + "钻石专栏");
        productRefresh.setRefreshListener(this);
        // A missing or empty cached menu triggers a network fetch; otherwise the cache is parsed
        // here, so the grid is ready before the first list request.
        if (SharedPreferencesUtil.getString(getApplicationContext(), "menu", "") == null || SharedPreferencesUtil.getString(getApplicationContext(), "menu", "").equals("")) {
            getMenu();
        } else {
            UpMenu upMenu = UpMenu.fromJson(SharedPreferencesUtil.getString(getApplicationContext(), "menu", ""));
            productList.clear();
            if (upMenu.getData().getTopMenu() != null && upMenu.getData().getTopMenu().size() > 0) {
                for (int i = 0; i < upMenu.getData().getTopMenu().size(); i++) {
                    // Each top menu item becomes a Product built from its channel code and channel
                    // name.
                    productList.add(new Product(upMenu.getData().getTopMenu().get(i).getChannelCode(), upMenu.getData().getTopMenu().get(i).getChannelName()));
                }
            }
            // Inserted after the loop at position 0 so it leads the grid; with a null or empty top
            // menu the grid holds just this one entry.
            productList.add(0, new Product("", "全部"));
            initData();
        }
        // The layout manager reports that it cannot scroll vertically, so the list does not scroll
        // by itself.
        rcDiamonds.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        analysisAdapter = new ProductPriceAnalysisAdapter(getApplicationContext());
        rcDiamonds.setAdapter(analysisAdapter);
        analysisAdapter.setOnItemClickListener(new ProductPriceAnalysisAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                intent.putExtra("cn", "钻石专栏");
                intent.putExtra("tname", "钻石专栏");
                // The position indexes the adapter's own list, which showNews fills, so the
                // article id matches the tapped row.
                intent.putExtra("article_serializable_id", analysisAdapter.list.get(position).getArticleId());
                startActivity(intent);
            }
        });
        // Both branches load page 1; only here does productCode come from the Intent, otherwise it
        // stays empty until a grid tap.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("productCode"))) {
            liner.setVisibility(View.GONE);
            producePriceGridView.setVisibility(View.GONE);
            lnDiamonds.setVisibility(View.GONE);
            productCode = getIntent().getStringExtra("productCode");
            showNews();
        } else {
            liner.setVisibility(View.VISIBLE);
            lnDiamonds.setVisibility(View.VISIBLE);
            producePriceGridView.setVisibility(View.VISIBLE);
            showNews();
        }
    }

    private void initData() {
        producePriceGridViewAdapter = new ProducePriceGridViewAdapter(this, productList);
        // isShow starts true to match the label and icon set below; onViewClicked flips it.
        producePriceGridViewAdapter.isShow = true;
        producePriceGridViewAdapter.notifyDataSetChanged();
        tvContent.setText("全部分类");
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would not appear.
        Drawable drawable2 = getResources().getDrawable(
                R.drawable.btn_zhankai);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                drawable2.getMinimumHeight());
        tvContent.setCompoundDrawables(null, null, drawable2, null);
        producePriceGridView.setAdapter(producePriceGridViewAdapter);
        producePriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped entry, stores its code and restarts at page 1, so the
                // response replaces the rows instead of appending.
                producePriceGridViewAdapter.changeState(position);
                productCode = productList.get(position).getSeriesCode();
                newsIndex = 1;
                showNews();
            }
        });
    }

    public void getMenu() {
        GetRequest request = OkGo.<String>get("https://app-api.metals-portal.example/menu.ashx").headers("User-Agent", FeolApiConstant.userAgentValue);
        request.tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess: " + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Only a retCode of "0" stores the body and menutime (in seconds) and rebuilds
                    // the grid; any other code or an unparsable body leaves productList and the
                    // adapter as they were.
                    if (jsonObject.optString("retCode").equals("0")) {
                        SharedPreferencesUtil.putString(getBaseContext(), "menu", response.body());
                        SharedPreferencesUtil.putLong(getBaseContext(), "menutime", DateUtil.getSecondTimestamp());
                        UpMenu upMenu = UpMenu.fromJson(response.body());
                        productList.clear();
                        if (upMenu.getData().getTopMenu() != null && upMenu.getData().getTopMenu().size() > 0) {
                            for (int i = 0; i < upMenu.getData().getTopMenu().size(); i++) {
                                productList.add(new Product(upMenu.getData().getTopMenu().get(i).getChannelCode(), upMenu.getData().getTopMenu().get(i).getChannelName()));
                            }
                        }
                        productList.add(0, new Product("", "全部"));
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures get only the default handling, so producePriceGridViewAdapter stays
                // null and the category toggles do nothing.
                super.onError(response);
            }
        });
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.tv_content, R.id.liner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            // Each tap flips isShow, redraws the grid and swaps the label and arrow icon; the two
            // branches are exact opposites.
            case R.id.tv_content:
                if (producePriceGridViewAdapter != null && producePriceGridViewAdapter.isShow) {
                    producePriceGridViewAdapter.isShow = false;
                    producePriceGridViewAdapter.notifyDataSetChanged();
                    tvContent.setText("收起分类");
                    Drawable drawable2 = getResources().getDrawable(
                            R.drawable.shouqi);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                            drawable2.getMinimumHeight());
                    tvContent.setCompoundDrawables(null, null, drawable2, null);
                } else if (producePriceGridViewAdapter != null && !producePriceGridViewAdapter.isShow) {
                    producePriceGridViewAdapter.isShow = true;
                    producePriceGridViewAdapter.notifyDataSetChanged();
                    tvContent.setText("全部分类");
                    Drawable drawable2 = getResources().getDrawable(
                            R.drawable.btn_zhankai);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                            drawable2.getMinimumHeight());
                    tvContent.setCompoundDrawables(null, null, drawable2, null);
                }
                break;
            // Same toggle as tv_content, so tapping either the label or its container has the same
            // effect.
            case R.id.liner:
                if (producePriceGridViewAdapter != null && producePriceGridViewAdapter.isShow) {
                    producePriceGridViewAdapter.isShow = false;
                    producePriceGridViewAdapter.notifyDataSetChanged();
                    tvContent.setText("收起分类");
                    Drawable drawable2 = getResources().getDrawable(
                            R.drawable.shouqi);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                            drawable2.getMinimumHeight());
                    tvContent.setCompoundDrawables(null, null, drawable2, null);
                } else if (producePriceGridViewAdapter != null && !producePriceGridViewAdapter.isShow) {
                    producePriceGridViewAdapter.isShow = true;
                    producePriceGridViewAdapter.notifyDataSetChanged();
                    tvContent.setText("全部分类");
                    Drawable drawable2 = getResources().getDrawable(
                            R.drawable.btn_zhankai);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                            drawable2.getMinimumHeight());
                    tvContent.setCompoundDrawables(null, null, drawable2, null);
                }
                break;
        }
    }


    @Override
    public void refresh() {
        // Runs after a 1000 ms delay; finishRefresh is called right after the request starts, not
        // when its response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // showNews replaces this empty value with a new timestamp because newsIndex is 1.
                supplyTime = "";
                newsIndex = 1;
                showNews();
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Incremented before the request; the handlers decrement it when the page is empty
                // or fails, so the next load-more asks for the same page again. Example: page 3
                // comes back empty, newsIndex returns to 2, and the next load-more requests 3
                // again.
                newsIndex++;
                showNews();
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }

    private void showNews() {
        if (newsIndex == 1) {
            supplyTime = DateUtil.getDateFormatStr();
        }
        Log.e(TAG, "showNews: " + newsIndex + ",topmenu1=" + productCode + ",supplytime=" + supplyTime);
        // Each request carries the current category, page and timestamp; the other menu parameters
        // are fixed.
        GetRequest request = OkGo.<String>get("https://app-api.metals-portal.example/list.ashx")
                .tag(this).headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("userid", "")
                .params("password", "")
                .params("topmenu1", productCode)
                .params("topmenu2", "")
                .params("querytime", supplyTime)
                .params("bottommenu1", bottom1)
                .params("bottommenu2", "")
                .params("pageindex", newsIndex + "");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Log.e(TAG, "会议新闻: " + data);
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Success is judged by errCode here, unlike the menu request, which checks
                    // retCode.
                    if (jsonObject.optString("errCode").equals("0")) {
                        SteelPlan2 steelPlan2 = SteelPlan2.fromJson(data);
                        noData.setVisibility(View.GONE);
                        if (steelPlan2.getData().getArticleList() != null) {

                            // Page 1 clears the old rows and caches the raw body under bottom1
                            // plus productCode; with an empty code the key is just "APP-5".
                            if (newsIndex == 1) {
                                analysisAdapter.clear();
                                SharedPreferencesUtil.putString(getBaseContext(), bottom1 + productCode, data);
                                if (steelPlan2.getData().getArticleList().size() > 0) {
                                    // The first article of page 1 is removed before adding, so a
                                    // page of 10 shows 9 rows, and a page with one article shows
                                    // no rows and no empty-state view.
                                    steelPlan2.getData().getArticleList().remove(0);
                                    analysisAdapter.addAll(steelPlan2.getData().getArticleList());
                                } else {
                                    noData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (steelPlan2.getData().getArticleList().size() > 0) {
                                    analysisAdapter.addAll(steelPlan2.getData().getArticleList());
                                } else {
                                    newsIndex--;
                                    Toast.makeText(getBaseContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // A null article list is treated like an empty one: empty state on
                            // page 1, rollback and a toast on later pages.
                            if (newsIndex == 1) {
                                analysisAdapter.clear();
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                newsIndex--;
                                Toast.makeText(getBaseContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A non-zero errCode shows the server message and leaves the rows and
                        // newsIndex unchanged, so a failed later page keeps its incremented index.
                        showToast(jsonObject.optString("errMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "onError: " + response.message());
                // Network failure mirrors the empty-data handling above.
                if (newsIndex == 1) {
                    analysisAdapter.clear();
                    noData.setVisibility(View.VISIBLE);
                } else {
                    newsIndex--;
                    Toast.makeText(getBaseContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
