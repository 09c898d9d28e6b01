/*
 * Runs a two-page search screen inside a pager: page 0 holds the query box, the hot keywords and
 * the search history, and page 1 holds the paged result list. Every search route sets
 * searchKeyWord and calls showSearchResults, which moves the pager to page 1 and asks FeolApi for
 * the first page of results. Typed keywords are appended to one comma-joined string stored through
 * KVUtils, and initSearchHistory splits that string back into tappable chips. Pull-to-refresh and
 * load-more reuse searchKeyWord and curPage, so they always page through the latest query. Network
 * callbacks switch to the UI thread before they touch any view.
 */
package com.garsario.mainapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.IndexAnalysisAdapter1;
import com.garsario.mainapp.adapter.SearchViewPagerAdapter;
import com.garsario.mainapp.entity.ArticleList;
import com.garsario.mainapp.entity.HotKeyWordInfo;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.tools.InputMethodUtils;
import com.garsario.mainapp.tools.ScreenUtils;
import com.garsario.mainapp.view.FlowLayout;
import com.garsario.mainapp.view.NoScrollViewPager;
import com.garsario.mainapp.view.SearchHistoryViewGroup;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XProgressDialog;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * @ClassName: SearchActivity
 * @Description: 搜索界面
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private ImageView deleteHistorySearchBtn;     //清空搜索历史
    private SearchHistoryViewGroup hotSearchViewGroup; //热门搜索历史
    /**
     * In-memory copy of the comma-joined history string. initSearchHistory loads it from storage,
     * saveSearchHistoryToSp extends it, and it is set to null when the history is cleared.
     */
    private String needToSaveHistory;
    private SearchHistoryViewGroup historySearchViewGroup; //搜索历史
    private List<String> hotSearcherList = new ArrayList<String>();        //热门搜索数据
    private List<String> historySearcherList = new ArrayList<String>();    //历史搜索数据
    /**
     * The current query, shared by the search button, the keyword chips, refresh and load-more.
     * getSearchInfo always sends whatever value is held here.
     */
    private String searchKeyWord;
    private EditText searchEditText;        //搜索输入框
    private int screenWidth; //屏幕宽度
    private int spacingPx;
    private FlowLayout flowLayout;
    private FlowLayout flowlayout1;

    private RecyclerView rc_meeting_title;
    private IndexAnalysisAdapter1 analysisAdapter1;
    private RelativeLayout tv_nodata;

    private XProgressDialog xProgressDialog;
    private XAlertDialog xAlertDialog;
    private XToast xToast;

    /**
     * Page number of the last results request, starting at 1. Refresh resets it, load-more raises
     * it, and an empty load-more page lowers it again.
     */
    private int curPage = 1;
    private PullToRefreshLayout product_refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The views must be found first, because the hot keyword and history setup write into
        // flowLayout, flowlayout1 and deleteHistorySearchBtn.
        initViewAndEvent();
        initHotHistory();
        initSearchHistory();
        xToast = new XToast(this);
    }

    private void initViewAndEvent() {

        getScreenWidth();
        initViewPager();
    }

    /**
     * The two pager pages in order: index 0 is the search home and index 1 is the results list.
     */
    private List<View> views = new ArrayList<View>();
    /**
     * Index of the page the pager shows. onClick, onKeyDown and showSearchResults update it
     * together with setCurrentItem, so any change must keep the two in step.
     */
    private int currentIndex = 0;
    private NoScrollViewPager searchActivityViewPager;

    private void initViewPager() {
        searchActivityViewPager =  findViewById(R.id.searchActivityViewPager);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Both pages are inflated and wired before the adapter is set, so every result and history
        // view exists by the time onCreate goes on to fill them.
        View searchHomeView = inflater.inflate(R.layout.activity_search_home, null);
        initSearchHomeView(searchHomeView);
        views.add(searchHomeView);
        View searchResultView = inflater.inflate(R.layout.activity_search_result, null);
        initSearchResultView(searchResultView);
        views.add(searchResultView);
        SearchViewPagerAdapter adapter = new SearchViewPagerAdapter(this, views);
        searchActivityViewPager.setAdapter(adapter);
        PullToRefreshLayout homefragmentrefresh = searchResultView.findViewById(R.id.product_refresh);

        searchActivityViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Rebuilds the history chips on every scroll state change, so going back to the
                // home page shows the keyword just saved by the last search.
                initSearchHistory();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });
        searchActivityViewPager.setCurrentItem(currentIndex);
    }

    /**
     * @Description: 初始化搜索主界面子布局
     */
    private void initSearchHomeView(View searchHomeView) {
        ImageView backBtn = searchHomeView.findViewById(R.id.searchBackIcon);            //返回按钮
        backBtn.setOnClickListener(this);
        searchEditText = searchHomeView.findViewById(R.id.searchEditText);
        Button searchBtn = searchHomeView.findViewById(R.id.searchBtn);                  //搜索按钮
        searchBtn.setOnClickListener(this);
        hotSearchViewGroup = searchHomeView.findViewById(R.id.hotSearchViewGroup);
        deleteHistorySearchBtn = searchHomeView.findViewById(R.id.deleteHistorySearchBtn);
        flowLayout = searchHomeView.findViewById(R.id.id_flowlayout);
        flowlayout1 = searchHomeView.findViewById(R.id.flowlayout1);
        deleteHistorySearchBtn.setOnClickListener(this);
        historySearchViewGroup = searchHomeView.findViewById(R.id.historySearchViewGroup);

    }

    /**
     * @Description: 初始化搜索结果子布局
     */
    private void initSearchResultView(View searchResultView) {

        ImageView titleBarBackBtn = searchResultView.findViewById(R.id.searchTitleBarBackBtn);
        titleBarBackBtn.setOnClickListener(this);
        product_refresh = searchResultView.findViewById(R.id.product_refresh);
        rc_meeting_title = searchResultView.findViewById(R.id.rc_meeting_title);
        tv_nodata = searchResultView.findViewById(R.id.tv_nodata);

        product_refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Both actions wait 500 ms and then only send the request. finishRefresh and
                // finishLoadMore stop the spinner right away, without waiting for the response
                // that getSearchInfo handles later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curPage = 1;
                        getSearchInfo(20, curPage);
                        product_refresh.finishRefresh();

                    }
                }, 500);
            }

            @Override
            public void loadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Page size is fixed at 20. With curPage at 2 this asks for page 3; if
                        // that page comes back empty, getSearchInfo steps curPage back to 2, so
                        // the next load-more asks for page 3 again.
                        curPage++;
                        getSearchInfo(20, curPage);
                        product_refresh.finishLoadMore();

                    }
                }, 500);
            }
        });

        rc_meeting_title.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        analysisAdapter1 = new IndexAnalysisAdapter1(getApplicationContext());
        rc_meeting_title.setAdapter(analysisAdapter1);

        analysisAdapter1.setOnItemClickListener(new IndexAnalysisAdapter1.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes the adapter's own list, which getSearchInfo fills, and the
                // article id read from it is passed to ArticleContentActivity. The "cn" extra
                // carries the fixed label 搜索.
                Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                intent.putExtra("article_serializable_id", analysisAdapter1.list.get(position).getArticleId());
                intent.putExtra("cn","搜索");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
                              //返回icon
                case R.id.searchBackIcon:
                finish();
                break;
            case R.id.searchTitleBarBackBtn:            //搜索结果界面返回icon
                // Steps back from the results page to the home page; on the home page the guard
                // makes this a no-op.
                if (currentIndex > 0) searchActivityViewPager.setCurrentItem(--currentIndex);
                break;
            case R.id.searchBtn:                        //搜索按钮
                goToSearchAndSaveHistory();
                break;
            case R.id.deleteHistorySearchBtn:
                cleanSearchHistory();                   //清掉历史搜索
                break;
            default:
                break;
        }
    }

    /**
     * @Description:搜索时隐藏掉软键盘面板
     */
    private void closeInputMethod() {

        // The keyboard is hidden only when InputMethodUtils.checkDeviceHasNavigationBar returns
        // false and the input method service reports itself active.
        if (!InputMethodUtils.checkDeviceHasNavigationBar(getApplicationContext())) {
            if (getSystemService(Context.INPUT_METHOD_SERVICE) != null ?
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isActive() : false) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Uses the search box's window token when the box exists; otherwise it falls
                    // back to the token of the window's decor view.
                    if (searchEditText != null) {
                        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        imm.hideSoftInputFromWindow(this.getWindow().peekDecorView()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }

    }

    /**
     * @Description: 1.搜索并且将本次搜索关键字保存至sp文件:如果已有搜索历史，那么就将本次关键字跟在其后接连到一起，否则就直接保存
     */
    private void goToSearchAndSaveHistory() {
        searchKeyWord = searchEditText.getText().toString();

        // An empty query only shows a toast and returns, before anything is saved or requested.
        if (TextUtils.isEmpty(searchKeyWord)) {
            xToast.initToast(R.string.please_input_search_key_word, 0);
            return;
        }
        // The keyword is saved before the request is sent, so it stays in history even if the
        // search fails.
        saveSearchHistoryToSp();
        showSearchResults();
    }

    private void saveSearchHistoryToSp() {
        // Appends with a comma: stored "java" followed by a search for "kotlin" becomes
        // "java,kotlin". Searching the same keyword twice stores it twice. A keyword that contains
        // a comma is later split into separate chips.
        if (!TextUtils.isEmpty(needToSaveHistory)) {
            needToSaveHistory += "," + searchKeyWord;
        } else {
            needToSaveHistory = searchKeyWord;
        }
        KVUtils.get().putString("search_history_share_info", needToSaveHistory);
    }

    /**
     * @Description: 得到屏幕宽度
     */
    private void getScreenWidth() {
        screenWidth = ScreenUtils.getScreenWidth(getApplicationContext());   //得到屏幕宽

        // Converts the 50 dp gap between two keyword views into pixels for the current screen
        // density.
        spacingPx = ScreenUtils.dp2px(getApplicationContext(), 50);             //两个textView的间距50dp  需要将dp转化为像素值
    }

    /**
     * @Description: 初始化热门搜索列表
     */
    private void initHotHistory() {
        // Keywords cached in the Global singleton are used first. Only when that cache is null or
        // empty is FeolApi asked, and a non-empty reply is then cached for later screens.
        List<String> searchHotKeyWordList = Global.getInstance().getSearchHotKeyWordList();
        if (searchHotKeyWordList != null && searchHotKeyWordList.size() > 0) {
            hotSearcherList = searchHotKeyWordList;
            showHistoryView(hotSearcherList);
        } else {
            FeolApi.getHotSearchList(new HttpCallback<HotKeyWordInfo>() {
                @Override
                public void onSuccess(final HotKeyWordInfo hotKeyWordInfo) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<String> keywordList = hotKeyWordInfo.getKeywordList();
                            if (keywordList != null && keywordList.size() > 0) {
                                Global.getInstance().setSearchHotKeyWordList(keywordList);
                                hotSearcherList = keywordList;
                                showHistoryView(hotSearcherList);
                            }
                        }
                    });

                }

                // On failure the hot keyword area just stays empty; nothing is retried or shown.
                @Override
                public void onFailure(Exception e, String errorMessage) {

                }
            });
        }
    }

    /**
     * @Description: 得到列表后展示
     */
    private void showHistoryView(List<String> searchHotKeyWordList) {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < searchHotKeyWordList.size(); i++) {
            TextView tv = (TextView) inflater.inflate(R.layout.tv, flowLayout, false);
            tv.setText(searchHotKeyWordList.get(i));
            // Tapping a hot keyword searches it directly, without adding it to the stored history
            // as the search button does.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchKeyWord = tv.getText().toString();
                    if (!TextUtils.isEmpty(searchKeyWord)) showSearchResults();
                }
            });
            flowLayout.addView(tv);
        }
    }

    /**
     * @Description: 处理搜索记录：sp如果有值就显示删除搜索历史，并处理展示
     */
    private void initSearchHistory() {
        // The stored string decides everything here: when it is non-empty the delete button shows
        // and needToSaveHistory picks up the string, so later searches append to it.
        String historyInfo = KVUtils.get().getString("search_history_share_info");
        if (!TextUtils.isEmpty(historyInfo)) {
            deleteHistorySearchBtn.setVisibility(View.VISIBLE);
            needToSaveHistory = historyInfo;
            //判断是否包含逗号
            if (historyInfo.contains(",")) {
                String[] totalHistoryInfo = historyInfo.split(",");
                if (null != historySearcherList && historySearcherList.size() > 0) {
                    historySearcherList.clear();
                }
                // At most 10 entries survive. Once the list holds 10, each further entry first
                // removes index 0, so a stored list of 12 keywords k1..k12 keeps k3..k12.
                for (String str : totalHistoryInfo) {
                    if (historySearcherList.size() < 10) {
                        historySearcherList.add(str);
                    } else {
                        historySearcherList.remove(0);
                        historySearcherList.add(str);
                    }
                }
            } else {
                // A string without commas is a single keyword, so the list is replaced by just
                // that keyword.
                historySearcherList.clear();
                historySearcherList.add(historyInfo);
            }
        } else {
            deleteHistorySearchBtn.setVisibility(View.GONE);
        }
        //去重
        HashSet<String> set = new HashSet<>(historySearcherList);
        historySearcherList.clear();
        historySearcherList.addAll(set);
        if (flowlayout1 != null) {
            flowlayout1.removeAllViews();
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        // Chips are rebuilt from scratch on every call. The loop walks from the last index down to
        // the first, so the last list entry is added to the layout first.
        for (int i = historySearcherList.size() - 1; i >= 0; i--) {
            TextView tv = (TextView) inflater.inflate(R.layout.tv, flowlayout1, false);
            tv.setText(historySearcherList.get(i));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView textView = tv;
                    searchKeyWord = textView.getText().toString();
                    if (!TextUtils.isEmpty(searchKeyWord)) showSearchResults();
                }
            });

            flowlayout1.addView(tv);
        }

    }

    @Override
    protected void onDestroy() {
        // The alert is dismissed before super.onDestroy, so its window is not left attached to an
        // activity that is being destroyed.
        if (xAlertDialog != null) xAlertDialog.dismiss();
        super.onDestroy();
    }


    /**
     * @Description: 删除搜索历史
     */
    private void cleanSearchHistory() {
        // A new dialog is built only when none is showing, so a quick double tap does not stack
        // two confirmations.
        if (xAlertDialog == null || !xAlertDialog.isShowing()) {
            xAlertDialog = new XAlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.sure_about_clean_search_history))
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (xAlertDialog != null && xAlertDialog.isShowing()) xAlertDialog.dismiss();
                            deleteHistorySearchBtn.setVisibility(View.GONE);
                            if (flowlayout1 != null) {
                                flowlayout1.removeAllViews();
                            }
                            historySearcherList.clear();
                            // Setting the string to null makes the next saveSearchHistoryToSp
                            // start a fresh list instead of appending to the cleared history.
                            needToSaveHistory = null;
                            KVUtils.get().remove("search_history_share_info");
                        }
                    })
                    .create();
            xAlertDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the home page falls through to the default handling. On the results page it
        // moves to page 0 instead and returns false. Any other key also returns false without
        // reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentIndex <= 0) {
                return super.onKeyDown(keyCode, event);
            } else {
                searchActivityViewPager.setCurrentItem(--currentIndex);
            }
        }
        return false;
    }

    private void onClickHistoryView(TextView tv) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyWord = tv.getText().toString();
                if (!TextUtils.isEmpty(searchKeyWord)) {
                    showSearchResults();
                }
            }
        });
    }

    private void showSearchResults() {
        curPage = 1;
        // Old rows stay hidden until getSearchInfo has data for the new query, so a previous
        // result list is not seen while the new one loads.
        rc_meeting_title.setVisibility(View.INVISIBLE);
        // Only one progress dialog is kept at a time. getSearchInfo dismisses it and sets the
        // field to null when a response or a failure arrives.
        if (xProgressDialog == null || !xProgressDialog.isShowing()) {
            xProgressDialog = new XProgressDialog(this);
            xProgressDialog.setWindowSize((int) (ScreenUtils.getScreenWidth(this) * (0.33F)), (int) (ScreenUtils.getScreenHeigth(this) * (0.18F)));
            xProgressDialog.setCanceledOnTouchOutside(false);
            xProgressDialog.setCancelable(true);
            xProgressDialog.setMessage(getString(R.string.searching));
            xProgressDialog.show();
        }
        closeInputMethod();
        // A search always lands on the results page, and currentIndex is set first so that back
        // handling stays in step.
        currentIndex = 1;
        searchActivityViewPager.setCurrentItem(currentIndex);
        if (!TextUtils.isEmpty(searchKeyWord)) {
            curPage = 1;
            getSearchInfo(20, 1);
        }
    }

    /**
     * Page 1 replaces the adapter's rows and later pages append to them. An empty or null reply
     * shows the no-data view on page 1 but undoes the page step on later pages; refresh and
     * load-more call this directly, with no progress dialog.
     */
    private void getSearchInfo(int size, final int index) {
        // The no-data view is hidden at the start of every request, so a notice from an earlier
        // empty query does not linger over new results.
        tv_nodata.setVisibility(View.GONE);
        FeolApi.getSearchResult(searchKeyWord, size, index, new HttpCallback<ArticleList>() {
            @Override
            public void onSuccess(final ArticleList articleList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (articleList != null) {
                            if (articleList.getArticleList() != null && articleList.getArticleList().size() > 0) {
                                if (index == 1) {
                                    analysisAdapter1.clear();
                                    analysisAdapter1.addAll(articleList.getArticleList());
                                } else {
                                    analysisAdapter1.addAll(articleList.getArticleList());
                                }
                                rc_meeting_title.setVisibility(View.VISIBLE);
                                if (xProgressDialog != null && xProgressDialog.isShowing()) {
                                    xProgressDialog.dismiss();
                                    xProgressDialog = null;
                                }
                            } else {
                                if (xProgressDialog != null && xProgressDialog.isShowing()) {
                                    xProgressDialog.dismiss();
                                    xProgressDialog = null;
                                }
                                if (index == 1) {
                                    tv_nodata.setVisibility(View.VISIBLE);
                                } else {
                                    // Undoes the increment made by loadMore: if page 4 comes back
                                    // empty, curPage returns to 3 and the toast says there is no
                                    // more data.
                                    curPage--;
                                    Toast.makeText(getApplicationContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (xProgressDialog != null && xProgressDialog.isShowing()) {
                                xProgressDialog.dismiss();
                                xProgressDialog = null;
                            }
                            if (index == 1) {
                                tv_nodata.setVisibility(View.VISIBLE);
                            } else {
                                curPage--;
                                Toast.makeText(getApplicationContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Exception e, final String errorMessage) {
                // On failure the list keeps its current rows; only the progress dialog is closed
                // and a generic error toast is shown.
                Log.e("serch", "onFailure: " + errorMessage);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (xProgressDialog != null && xProgressDialog.isShowing()) {
                            xProgressDialog.dismiss();
                            xProgressDialog = null;
                        }
                        xToast.initToast(R.string.unknown_error, 0);
                    }
                });
            }
        });

    }
}
