/*
 * Lists analysis articles for one index series, named by the seriesnumber and name extras, in a
 * paged list with pull-to-refresh. showfenxi requests the page held in newsIndex; page 1 replaces
 * the adapter's contents and later pages append. refresh and loadMore each wait a second, reset or
 * advance newsIndex, then call showfenxi. A tap on an article opens ArticleContentActivity with
 * the series number and the article id.
 */
package com.garsario.mainapp.index.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.SteelPlan2;
import com.garsario.mainapp.index.adapter.IndexAnalysisAdapter;
import com.garsario.mainapp.tools.DateUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexAnalysisActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.index_back)
    TextView indexBack;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.rc_index)
    RecyclerView rcIndex;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    private IndexAnalysisAdapter analysisAdapter;

    private String TAG = "IndexAnalysisActivity";
    /**
     * Empty until the seriesnumber extra is read; without it no request is made at start, and
     * refresh or loadMore would send an empty series.
     */
    private String seriesnumber = "";
    /**
     * One-based page number sent as pageindex.
     */
    private int newsIndex = 1;

    /**
     * Query time for the current listing; fixed when page 1 is requested so later pages ask
     * against the same moment.
     */
    private String supplyTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indexanalysis);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // Without a series there is nothing to ask for, so the empty-state view is shown instead.
        if (getIntent().getStringExtra("seriesnumber") != null) {

            seriesnumber = getIntent().getStringExtra("seriesnumber");
            String name = getIntent().getStringExtra("name");

            titleBarName.setText("CFO" + getIntent().getStringExtra("name") + "指数分析");
            showfenxi();
        } else {
            noData.setVisibility(View.VISIBLE);
        }

        productRefresh.setRefreshListener(this);
        // Vertical scrolling is switched off on the list itself.
        rcIndex.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        analysisAdapter = new IndexAnalysisAdapter(getApplicationContext());
        rcIndex.setAdapter(analysisAdapter);

        analysisAdapter.setOnItemClickListener(new IndexAnalysisAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                intent.putExtra("cn", "指数频道");//频道名称
                intent.putExtra("sc", seriesnumber);//频道分类code
                // position indexes the adapter's own list, which holds the articles added by
                // showfenxi.
                intent.putExtra("article_serializable_id",analysisAdapter.list.get(position).getArticleId());//文章id

                startActivity(intent);
            }
        });

    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.index_back, R.id.titleBarName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_back:
                finish();
                break;

        }
    }

    private void showfenxi() {
        // Only page 1 takes a new time; pages 2, 3 and on reuse the one from page 1.
        if (newsIndex == 1) {
            supplyTime = DateUtil.getDateFormatStr();
        }
        Log.e(TAG, "showfenxi: " + seriesnumber);
        Log.e(TAG, "getData: " + newsIndex + ",seriesnumber=" + seriesnumber + ",supplytime=" + supplyTime);
        OkGo.<String>get("https://app-api.feed-portal.example/listHB.ashx")//
                .tag(this)//
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("channel", "analysis")//频道名
                .params("albumid", "62")//专辑id
                .params("pageindex", newsIndex)//请求数据第几页
                .params("pagesize", "")//每页数量
                .params("querytime", supplyTime)//时间查询
                .params("seriesnumber", seriesnumber)//指定查询指数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        // The empty-state view is hidden as soon as any response arrives, before
                        // the body is checked.
                        noData.setVisibility(View.GONE);
                        Log.e(TAG, "文章fenxi: " + result);

                        try {
                            JSONObject object = new JSONObject(response.body());
                            // optString gives "" for a missing errCode, which counts as failure
                            // and shows errMsg.
                            if (object.optString("errCode").equals("0")) {
                                noData.setVisibility(View.GONE);
                                SteelPlan2 steelPlan = SteelPlan2.fromJson(result);
                                if (newsIndex == 1) {

                                    // Page 1 clears the list first, so a refresh replaces the old
                                    // articles rather than adding to them.
                                    analysisAdapter.clear();
                                    if (steelPlan.getData().getArticleList().size() > 0) {
                                        analysisAdapter.addAll(steelPlan.getData().getArticleList());
                                    } else {
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (steelPlan.getData().getArticleList().size() > 0) {
                                        analysisAdapter.addAll(steelPlan.getData().getArticleList());
                                    } else {
                                        // Stepping back keeps newsIndex on the last page that had
                                        // data: from page 3, an empty page 4 returns newsIndex to
                                        // 3, so the next loadMore asks for page 4 again.
                                        newsIndex--;
                                        Toast.makeText(getBaseContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(getBaseContext(), object.optString("errMsg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        // The empty-state view is shown on failure even if earlier pages are still
                        // in the list.
                        noData.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // showfenxi sets supplyTime again because newsIndex is 1, so this blank value is
                // never sent.
                supplyTime = "";
                newsIndex = 1;
                showfenxi();
                // The spinner stops once the request is sent, not when its response arrives.
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page number advances before the request; an empty reply steps it back in
                // onSuccess.
                newsIndex++;
                showfenxi();
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }
}
