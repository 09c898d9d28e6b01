/*
 * Shows the signed-in user's saved articles in a RecyclerView. It pages through a favorites
 * endpoint and lets the user delete one saved item or many checked items. A parallel company
 * adapter, page counter and delete flow exist alongside, and the isArticle flag picks which of the
 * two every handler acts on. Pull-to-refresh calls refresh and loadMore, which move the page
 * counter and refetch. Responses reporting an auth failure run login(type), which reruns the
 * request matching type once login succeeds. Edit mode is tracked by the edit button's label; it
 * flips each adapter's lome flag, turns off the pull gestures and shows the bulk-delete bar.
 */
package com.garsario.mainapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.CollectionArticleAdapter;
import com.garsario.mainapp.adapter.CollectionCompanyAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.CollectionArticle;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.lany192.kv.KVUtils;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with the PullToRefreshLayout as its BaseRefreshListener, so that layout's pull-down
 * and pull-up gestures call refresh and loadMore on this activity.
 */
public class CollectionActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.tab_companyinfo)
    TabLayout tabCompanyinfo;
    @BindView(R.id.rn_companyinfo)
    RecyclerView rnCompanyinfo;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.loading)
    RelativeLayout loading;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.btn_editor)
    TextView btnEditor;
    @BindView(R.id.r_manager)
    RelativeLayout rManager;
    @BindView(R.id.tv_delet)
    TextView tvDelet;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    private CollectionArticleAdapter articleAdapter;
    private CollectionCompanyAdapter companyAdapter;
    /**
     * True while the article adapter is on screen; the edit toggle, select-all, delete button,
     * refresh and loadMore all branch on it to pick the adapter, page counter and delete flow.
     */
    private boolean isArticle = true;
    private boolean isLogin = false;
    /**
     * Set in login's fallback failure branch just before the user is sent to log in, so onResume
     * reloads the article list once on return.
     */
    private boolean islogin = false;
    /**
     * One-based page index sent as pageindex; loadMore raises it before the request, and
     * httpArticle lowers it again when a later page is empty or fails.
     */
    private int articlePage = 1;
    private int companyPage = 1;
    /**
     * Minus one means bulk mode, where httpArticleCollection collects every checked row; any other
     * value is the single row whose trash action was tapped.
     */
    private int articledeletPostion = -1;
    private int companydeletPostion = -1;
    private String TAG = "CollectionActivity";
    /**
     * Holds the ids for the next delete request, either one id or several joined by commas;
     * rebuilt from scratch on each call.
     */
    private String articledelet = "";
    private String companydelet = "";
    /**
     * Sent as the operate parameter by both delete requests; the list request sends its own fixed
     * operate value instead.
     */
    private String operate = "DEL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView field by
        // id in it; initView comes after because it uses those fields.
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("我的收藏");
        // The loading overlay doubles as the empty-state panel; httpArticle hides it once rows
        // arrive, or rewrites its text when page one is empty.
        loading.setVisibility(View.VISIBLE);
        tvLoad.setText("正在加载...");
        tabCompanyinfo.addTab(tabCompanyinfo.newTab().setText("文章收藏"));
        tabCompanyinfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                productRefresh.setCanLoadMore(true);
                productRefresh.setCanRefresh(true);
                // isArticle still describes the tab being left at this point, so this block takes
                // the adapter that was on screen out of edit mode before the flag is switched
                // below.
                if (isArticle) {
                    articleAdapter.lome = true;
                    articleAdapter.notifyDataSetChanged();
                } else {
                    companyAdapter.lome = true;
                    companyAdapter.notifyDataSetChanged();
                }
                btnEditor.setText("编辑");
                rManager.setVisibility(View.GONE);
                cbAll.setChecked(false);
                if (tab.getPosition() == 0) {
                    isArticle = true;
                    rnCompanyinfo.setAdapter(articleAdapter);
                    // A list already loaded for this tab is reused as is; only an empty or null
                    // list triggers a fetch.
                    if (articleAdapter.list != null && articleAdapter.list.size() > 0) {
                        loading.setVisibility(View.GONE);
                    } else {
                        httpArticle();
                    }
                } else if (tab.getPosition() == 1) {
                    isArticle = false;
                    rnCompanyinfo.setAdapter(companyAdapter);
                    if (companyAdapter.list != null && companyAdapter.list.size() > 0) {
                        loading.setVisibility(View.GONE);
                    } else {
                        httpCompany();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        // Reports that it cannot scroll vertically, so the RecyclerView never scrolls its own
        // rows.
        rnCompanyinfo.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        articleAdapter = new CollectionArticleAdapter(getApplicationContext());
        // Tapping a row opens the article screen, passing that row's article id under the extra
        // key the article screen reads.
        articleAdapter.setOnItemClickListener(new CollectionArticleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getApplicationContext(), ArticleContentActivity.class);
                intent.putExtra("article_serializable_id", articleAdapter.list.get(position)
                        .getArticleId());
                startActivity(intent);
            }
        });
        articleAdapter.setOnViewClickListener(new CollectionArticleAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position, CollectionArticleAdapter.ViewHolder holder, int type) {
                // 1: delete this item, 3: selection changed, sync the select-all box
                switch (type) {
                    // Stores the tapped row so httpArticleCollection deletes only that article id,
                    // then asks for confirmation.
                    case 1:
                        articledeletPostion = position;
                        deleteArticle();
                        break;
                    // Counts checked rows to sync the select-all box: three of four checked leaves
                    // it off, four of four turns it on; an empty list gives zero equals zero, so
                    // it turns on.
                    case 3:
                        int x = 0;
                        for (int i = 0; i < articleAdapter.list.size(); i++) {
                            if (articleAdapter.list.get(i).isTrue()) {
                                x++;
                            }
                        }
                        if (x == articleAdapter.list.size()) {
                            cbAll.setChecked(true);
                        } else {
                            cbAll.setChecked(false);
                        }
                        break;
                }
            }
        });
        // The article adapter goes in first, matching isArticle's starting value of true.
        rnCompanyinfo.setAdapter(articleAdapter);
        companyAdapter = new CollectionCompanyAdapter(getApplicationContext());
        companyAdapter.setOnItemClickListener(new CollectionCompanyAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getApplicationContext(), CompanysInfoActiivty.class);
                intent.putExtra("corpId",companyAdapter.list.get(position)
                        .getCompanyId());
                startActivity(intent);
            }
        });
        // Same handling as the article listener: case 1 targets one row for deletion, case 3 syncs
        // the select-all box against the company list.
        companyAdapter.setOnViewClickListener(new CollectionCompanyAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position, CollectionCompanyAdapter.ViewHolder holder, int type) {
                // 1: delete this item, 3: selection changed, sync the select-all box
                switch (type) {
                    case 1:
                        companydeletPostion = position;
                        deleteCompany();
                        break;
                    case 3:
                        int x = 0;
                        for (int i = 0; i < companyAdapter.list.size(); i++) {
                            if (companyAdapter.list.get(i).isTrue()) {
                                x++;
                            }
                        }
                        if (x == companyAdapter.list.size()) {
                            cbAll.setChecked(true);
                        } else {
                            cbAll.setChecked(false);
                        }
                        break;
                }
            }
        });
        productRefresh.setRefreshListener(this);
        // The box's state after the click is copied to every row of the list now on screen, then
        // the whole adapter redraws so each row's checkbox matches.
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbAll.isChecked()) {
                    if (isArticle) {
                        for (int i = 0; i < articleAdapter.list.size(); i++) {
                            articleAdapter.list.get(i).setTrue(true);
                        }
                        articleAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < companyAdapter.list.size(); i++) {
                            companyAdapter.list.get(i).setTrue(true);
                        }
                        companyAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (isArticle) {
                        for (int i = 0; i < articleAdapter.list.size(); i++) {
                            articleAdapter.list.get(i).setTrue(false);
                        }
                        articleAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < companyAdapter.list.size(); i++) {
                            companyAdapter.list.get(i).setTrue(false);
                        }
                        companyAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Requests page one right away; the overlay stays up with its loading text until the
        // response arrives.
        httpArticle();
    }

    /**
     * On retCode 0 with items, page one replaces the adapter's rows and later pages append. An
     * empty page one shows the empty-state text; an empty later page shows a toast and steps the
     * counter back. Example: page 2 is shown, loadMore asks for 3, it comes back empty, and the
     * counter returns to 2 so the next pull retries page 3. Codes -1, 96004 and 96003 re-log in
     * with type 1, which reruns this request.
     */
    private void httpArticle() {
        OkGo.<String>get("https://api.collection-app.example/ArticleFavorite.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer "
                        + toUtf8(KVUtils.get().getString("user_token")))
                .params("operate", "LIST")
                .params("pageindex", articlePage + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject josnBody = new JSONObject(body);
                            // optString yields an empty string rather than throwing when retCode
                            // is absent, so such a body falls through to the final branch.
                            if (josnBody.optString("retCode").equals("0")) {
                                CollectionArticle bean = CollectionArticle.fromJson(body);
                                if (bean.getFavList() != null && bean.getFavList().size() > 0) {
                                    loading.setVisibility(View.GONE);
                                    if (articlePage == 1) {
                                        articleAdapter.clear();
                                    }
                                    articleAdapter.addAll(bean.getFavList());
                                } else {
                                    if (articlePage == 1) {
                                        loading.setVisibility(View.VISIBLE);
                                        tvLoad.setText("暂无数据");
                                    } else {
                                        loading.setVisibility(View.GONE);
                                        showToast("暂无更多数据");
                                        articlePage--;
                                    }
                                }
                            } else if (josnBody.optString("retCode").equals("-1")) {
                                login(1);
                            } else if (josnBody.optString("retCode").equals("96004")) {
                                login(1);
                            } else if (josnBody.optString("retCode").equals("96003")) {
                                login(1);
                            } else {
                                // Any other code is treated like an empty page: on page one the
                                // server's errorMsg is shown with the empty-state text, and on
                                // later pages the counter is stepped back.
                                if (articlePage == 1) {
                                    loading.setVisibility(View.VISIBLE);
                                    tvLoad.setText("暂无数据");
                                    showToast(josnBody.optString("errorMsg"));
                                } else {
                                    loading.setVisibility(View.GONE);
                                    showToast("暂无更多数据");
                                    articlePage--;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed later page rolls its counter back so the next loadMore asks for the
                    // same page again; page one is never decremented, so the counter stays at
                    // least 1.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (articlePage > 1) {
                            articlePage--;
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * A single handler serves three bound views. The delete-bar button resets the position to
     * minus one, which makes the delete flow collect every checked row instead of one.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.btn_editor, R.id.tv_delet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.btn_editor:
                collectionEditor();
                break;
            case R.id.tv_delet:
                if (isArticle) {
                    articledeletPostion = -1;
                    deleteArticle();
                } else {
                    companydeletPostion = -1;
                    deleteCompany();
                }
                break;
        }
    }

    /**
     * Refuses with a toast when the list on screen is empty. Otherwise the button's label is the
     * edit-mode state: on the edit label it turns off both pull gestures, sets lome false and
     * shows the delete bar; on the done label it reverses all of that and clears select-all. Every
     * place that sets this label must keep it in step with lome and the bar.
     */
    private void collectionEditor() {
        if (isArticle) {
            if (articleAdapter.list.size() < 1) {
                showToast("当前无可操作文章！");
                return;
            }
        } else {
            if (companyAdapter.list.size() < 1) {
                showToast("当前无可操作企业！");
                return;
            }
        }

        if (btnEditor.getText().toString().equals("编辑")) {
            productRefresh.setCanLoadMore(false);
            productRefresh.setCanRefresh(false);
            if (isArticle) {
                articleAdapter.lome = false;
                articleAdapter.notifyDataSetChanged();
            } else {
                companyAdapter.lome = false;
                companyAdapter.notifyDataSetChanged();
            }
            btnEditor.setText("完成");
            rManager.setVisibility(View.VISIBLE);
        } else {
            productRefresh.setCanLoadMore(true);
            productRefresh.setCanRefresh(true);
            if (isArticle) {
                articleAdapter.lome = true;
                articleAdapter.notifyDataSetChanged();
            } else {
                companyAdapter.lome = true;
                companyAdapter.notifyDataSetChanged();
            }
            btnEditor.setText("编辑");
            rManager.setVisibility(View.GONE);
            cbAll.setChecked(false);
        }
    }

    @Override
    public void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isArticle) {
                    articlePage = 1;
                    httpArticle();
                } else {
                    companyPage = 1;
                    httpCompany();
                }
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isArticle) {
                    articlePage++;
                    httpArticle();
                } else {
                    companyPage++;
                    httpCompany();
                }
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (islogin) {
            islogin = false;
            httpArticle();
        }
    }

    private void sendUserToLogin(String msg) {
        login(this);
    }

    // type selects the request to retry once the login succeeds
    private void login(int type) {
        // On success, type picks the retry: 1 reloads articles, 2 reruns the company delete, 3
        // reruns the article delete and 4 reloads companies. Each delete rerun reads the current
        // position and checkbox state again.
        LoginManager.getInstance().login(1, new HttpCallback1<String>() {
            @Override
            public void onSuccess(String t) {
                if (type == 1) {
                    httpArticle();
                } else if (type == 2) {
                    httpColltion();
                } else if (type == 3) {
                    httpArticleCollection();
                } else if (type == 4) {
                    httpCompany();
                }
            }

            @Override
            public void onFailure(int code, String message, String verificationType, String phone) {
                // 110 starts verification login with the stored username and password plus the
                // verificationType and phone from the failure; 111 and 999 only show the message;
                // any other code closes the progress dialog, sets islogin and routes to login.
                if (code == 110) {
                    verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"),
                            verificationType, phone, CollectionActivity.this);
                } else if (code == 111) {
                    showToast(message);
                } else if (code == 999) {
                    showToast(message);
                } else {
                    closeDialog();
                    islogin = true;
                    sendUserToLogin("您需要先登录才能使用相关功能");
                }
            }

        });
    }

    /**
     * Builds the company ids to delete, then sends them. A set position gives one id. Otherwise
     * the checked ids are joined: a list of 12 and 34 prints as "[12, 34]", spaces are dropped to
     * give "[12,34]", and the brackets are stripped to give "12,34". If nothing is checked, it
     * shows a toast and returns before any dialog or request.
     */
    private void httpColltion() {
        companydelet = "";
        if (companydeletPostion != -1) {
            companydelet += companyAdapter.list.get(companydeletPostion).getCompanyId();
        } else {
            List<String> deletList = new ArrayList<>();
            for (int i = 0; i < companyAdapter.list.size(); i++) {
                if (companyAdapter.list.get(i).isTrue()) {
                    deletList.add(companyAdapter.list.get(i).getCompanyId() + "");
                }
            }
            if (deletList.size() < 1) {
                showToast("请选中后再进行操作!");
                return;
            } else {
                companydelet = deletList.toString();
                companydelet = companydelet.replaceAll(" ", "");
                companydelet = companydelet
                        .replace("[", "")
                        .replace("]", "");
            }
        }
        showDialog(this, "删除中...");
        Log.e(TAG, "httpColltion: " + companydelet);
        OkGo.<String>get("https://api.collection-app.example/companyfavorite.ashx")
                .tag(this)
                .params("operate", operate)
                .params("companyid", companydelet)
                .headers("Authorization", "Bearer "
                        + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject josnBody = new JSONObject(body);
                            // On success it leaves edit mode, animates out the single removed row
                            // if there was one, and reloads page one so the list reflects the
                            // server.
                            if (josnBody.optString("retCode").equals("0")) {
                                closeDialog();
                                showToast("删除成功!");
                                productRefresh.setCanLoadMore(true);
                                productRefresh.setCanRefresh(true);
                                companyAdapter.lome = true;
                                companyAdapter.notifyDataSetChanged();
                                btnEditor.setText("编辑");
                                rManager.setVisibility(View.GONE);
                                cbAll.setChecked(false);
                                if (companydeletPostion != -1) {
                                    companyAdapter.notifyItemRemoved(companydeletPostion);
                                }
                                companyPage = 1;
                                httpCompany();
                            } else if (josnBody.optString("retCode").equals("-1")) {
                                login(2);
                            } else if (josnBody.optString("retCode").equals("96004")) {
                                login(2);
                            } else if (josnBody.optString("retCode").equals("96003")) {
                                login(2);
                            } else {
                                closeDialog();
                                companyPage = 1;
                                httpCompany();
                                showToast(josnBody.optString("errorMsg"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeDialog();

                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }

    /**
     * Only the positive button sends the request; cancelling just dismisses and leaves
     * companydeletPostion as it was set.
     */
    private void deleteCompany() {
        XAlertDialog.Builder dialogBulider = new XAlertDialog.Builder(this);
        dialogBulider.setMessage("删除后不可恢复，是否删除该企业？");
        dialogBulider.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBulider.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                httpColltion();
            }
        });
        dialogBulider.setmBCanBack(false);
        dialogBulider.create().show();
    }

    private void httpCompany() {
    }

    /**
     * Same confirmation as deleteCompany, but the positive button calls httpArticleCollection.
     */
    private void deleteArticle() {
        XAlertDialog.Builder dialogBulider = new XAlertDialog.Builder(this);
        dialogBulider.setMessage("删除后不可恢复，是否删除该文章？");
        dialogBulider.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBulider.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                httpArticleCollection();
            }
        });
        dialogBulider.setmBCanBack(false);
        dialogBulider.create().show();
    }

    /**
     * Mirrors httpColltion for articles: one id when a row's trash action set the position,
     * otherwise the checked ids joined with commas. An empty selection stops with a toast before
     * the progress dialog opens.
     */
    private void httpArticleCollection() {
        articledelet = "";
        if (articledeletPostion != -1) {
            articledelet += articleAdapter.list.get(articledeletPostion).getArticleId();
        } else {
            List<String> deletList = new ArrayList<>();
            for (int i = 0; i < articleAdapter.list.size(); i++) {
                if (articleAdapter.list.get(i).isTrue()) {
                    deletList.add(articleAdapter.list.get(i).getArticleId() + "");
                }
            }
            if (deletList.size() < 1) {
                showToast("请选中后再进行操作!");
                return;
            } else {
                articledelet = deletList.toString();
                articledelet = articledelet.replaceAll(" ", "");
                articledelet = articledelet
                        .replace("[", "")
                        .replace("]", "");
            }
        }
        Log.e(TAG, "httpColltion: " + articledelet);
        showDialog(this, "删除中...");
        // Uses the same endpoint as the list request; operate and articleid tell it to delete
        // instead of list.
        OkGo.<String>get("https://api.collection-app.example/ArticleFavorite.ashx")
                .tag(this)
                .params("operate", operate)
                .params("articleid", articledelet)
                .headers("Authorization", "Bearer "
                        + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject josnBody = new JSONObject(body);
                            if (josnBody.optString("retCode").equals("0")) {
                                closeDialog();
                                showToast("删除成功!");
                                productRefresh.setCanLoadMore(true);
                                productRefresh.setCanRefresh(true);
                                articleAdapter.lome = true;
                                articleAdapter.notifyDataSetChanged();
                                btnEditor.setText("编辑");
                                rManager.setVisibility(View.GONE);
                                cbAll.setChecked(false);
                                // The removal animation is started for a single-row delete, then
                                // the page-one reload clears the adapter and refills it from the
                                // server.
                                if (articledeletPostion != -1) {
                                    articleAdapter.notifyItemRemoved(articledeletPostion);
                                }
                                articlePage = 1;
                                httpArticle();
                            } else if (josnBody.optString("retCode").equals("-1")) {
                                // Only -1 and 96004 re-log in here, with type 3 to rerun this
                                // article delete; every other code reloads page one and shows
                                // errorMsg.
                                login(3);
                            } else if (josnBody.optString("retCode").equals("96004")) {
                                login(3);
                            } else {
                                articlePage = 1;
                                httpArticle();
                                showToast(josnBody.optString("errorMsg"));
                                closeDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Transport failures only close the progress dialog and log; edit mode and the
                    // current selection stay as they were, so the user can try again.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeDialog();
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }

}
