/*
 * Shows the device's followed and not-yet-followed product tags as two three-column grids, each
 * split into channels by its own tab row. Data comes from a "productList" request to the tag
 * service; the body is cached under "home_PRODUCT" and shown from the cache first. Tapping an
 * unfollowed tag, or a followed tag's remove control, checks the login, asks for confirmation and
 * sends a "tagModify" request; on success both the product list and the "tagList" follow list are
 * fetched again. The fields index and attentionIndex are shared by the tab listeners and the show
 * methods, so a reload stays on the selected channel.
 */
package com.garsario.mainapp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ChildProductActivity1;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.adapter.ProductAttentionSAdapter;
import com.garsario.mainapp.adapter.ProductUnAttentionAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.ProductTag;
import com.garsario.mainapp.entity.UpMenu;
import com.garsario.mainapp.index.enty.FollowProduct;
import com.garsario.mainapp.index.fragment.BaseFragment;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.lany192.kv.KVUtils;
import com.google.android.material.tabs.TabLayout;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class ProductFragment1 extends BaseFragment implements BaseRefreshListener {
    private String TAG = "ProductFragment";
    private View view;
    @BindView(R.id.product_compile_tv)
    TextView productCompileTv;
    @BindView(R.id.product_attention_rc)
    RecyclerView productAttentionRc;
    @BindView(R.id.tab_cfo)
    TabLayout tab_product;
    @BindView(R.id.product_unattention_rc)
    RecyclerView productUnattentionRc;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private ProductAttentionSAdapter attentionAdapter;
    private ProductUnAttentionAdapter unAttentionAdapter;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.tv_01)
    TextView tv01;
    private UpMenu.DataBean upMenu;
    @BindView(R.id.tab_attention)
    TabLayout tabAttention;
    @BindView(R.id.no_data_attention)
    RelativeLayout noDataAttention;
    /**
     * Tag codes from the last confirmed add or remove; the request sends the code with the
     * matching suffix below.
     */
    private String deleteCode = "";
    private String addCode = "";
    /**
     * Appended to a tag code to build modifyTagList: code P01 becomes "P01|ADD" to follow it or
     * "P01|DEL" to unfollow it.
     */
    private String addTag = "|ADD";
    private String delTag = "|DEL";
    private String addProductName = "";

    /**
     * Last parsed productList response; both tab rows and both grids read their channels and tags
     * from it, so it must be set before showAttention or showTopMenu runs.
     */
    private ProductTag infos;//关注列表信息
    /**
     * Position of the selected channel in the unfollowed tab row; attentionIndex below does the
     * same for the followed row.
     */
    private int index = 0;
    private int attentionIndex =0;
    /**
     * Set just before a modify request so its success handler picks the add toast or the remove
     * toast.
     */
    private boolean isAddAttention = false;

    /**
     * onResume checks for 1001, puts 1002 back and switches MainActivity to its mine fragment, so
     * each 1001 causes one switch.
     */
    public static int code = 1002;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 设置状态栏颜色
        setWindowStatusBarColor(getActivity(), R.color.push_bg);
        // The inflated view is kept across onCreateView calls, so the layout is inflated and
        // ButterKnife bound only once; later calls return the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_product1, null);

            ButterKnife.bind(this,view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first: it creates the adapters that initAttentionList fills, possibly
        // at once from the cache.
        initView();
        initAttentionList();

    }


    private void initView() {
        index = 0;
        attentionIndex =0;
        // Three columns; the grid itself never scrolls vertically.
        productUnattentionRc.setLayoutManager(new GridLayoutManager(getActivity(), 3) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        unAttentionAdapter = new ProductUnAttentionAdapter(getActivity());
        productUnattentionRc.setAdapter(unAttentionAdapter);
        unAttentionAdapter.setOnItemClickListener(new ProductUnAttentionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Type 1 is the follow path; checkUserInfo shows the add dialog for this grid
                // position.
                checkUserInfo(1,position);
            }
        });

        productAttentionRc.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        attentionAdapter = new ProductAttentionSAdapter(getActivity());
        productAttentionRc.setAdapter(attentionAdapter);
        attentionAdapter.setOnItemClickListener(new ProductAttentionSAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // A followed tag opens ChildProductActivity1, passing the tag code as "childCode".
                Intent intent = new Intent(getActivity(), ChildProductActivity1.class);
                intent.putExtra("childCode", attentionAdapter.list.get(position).getTagCode());
                startActivity(intent);
            }
        });
        attentionAdapter.setOnViewClickListener(new ProductAttentionSAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position) {
                // Type 2 is the unfollow path for the tapped remove control.
                checkUserInfo(2,position);

            }
        });
        productRefresh.setRefreshListener(this);
        // Only pull-to-refresh is used; there is no paging.
        productRefresh.setCanLoadMore(false);

    }

    //检查token是否失效
    private void checkUserInfo(final int type, final int position) {
        // With no stored refresh token the user goes straight to login. Otherwise
        // LoginManager.login(2, ...) runs first, and the confirm dialog is shown only from its
        // success callback.
        if (TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            login(getActivity());
        }else {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String data) {
                    // Any type other than 1 is treated as a removal.
                    if (type == 1){
                        XAlertDialog.Builder builder = new XAlertDialog.Builder(getContext());
                        builder.setMessage(getString(R.string.do_you_want_to_add) + unAttentionAdapter.list.get(position).getTagName()+getString(R.string.to_list_in_the_list_view_at_present_has_been_concerned_about_products));
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Code and name are read from the adapter's list when Confirm is
                                // pressed, using the position captured at tap time.
                                addCode = unAttentionAdapter.list.get(position).getTagCode();
                                addProductName = unAttentionAdapter.list.get(position).getTagName();
                                // Set before sending so the success toast names the added product.
                                isAddAttention = true;
                                sendAttentionList(addCode + addTag);
                            }
                        });
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }else {
                        XAlertDialog.Builder builder = new XAlertDialog.Builder(getContext());
                        builder.setMessage(R.string.do_you_want_to_cancel_your_attention);
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                isAddAttention = false;
                                deleteCode = attentionAdapter.list.get(position).getTagCode();
                                sendAttentionList(deleteCode + delTag);
                            }
                        });
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }

                @Override
                public void onFailure(int status, String errorCode, String userName, String password) {
                    // Status 110 is ignored, 111 and 999 show the returned message, and every
                    // other status sends the user to login.
                    if (status == 110) {
                        // 状态 110 不做处理
                    } else if (status == 111) {
                        showToast(errorCode);
                    }else if (status == 999) {
                        showToast(errorCode);
                    } else {
                        login(getActivity());
                    }
                }
            });
        }
    }

    //发送关注修改数据
    private void sendAttentionList(String modifyTagList) {

        // The progress dialog is closed in both onSuccess and onError.
        showDialog("");
        OkGo.<String>get("https://api.example/Tag.ashx")
                .tag(this)
                .headers("User-Agent",FeolApiConstant.userAgentValue)
                .params("operate", "tagModify")
                .params("systemcode", "jiguang")
                .params("devicesn", JPushInterface.getRegistrationID(getContext()))
                .params("modifyTagList", modifyTagList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        // Closed before parsing, so a body that is not JSON still closes the
                        // dialog; the JSONException is only printed.
                        closeDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String retCode = jsonObject.optString("retCode");
                            // Only retCode "0" counts as success; a missing retCode makes
                            // optString return "", which leads to the errorMsg toast.
                            if (retCode.equals("0")) {
                                if (isAddAttention) {
                                    if (!TextUtils.isEmpty(addProductName)) {
                                        showToast(addProductName+getString(R.string.successfully_added_to_the_list_of_concerns)+"，您将收到订阅消息！");
                                    } else {
                    showToast("2131755039，您将收到订阅消息！");
                                    }
                                } else {
                    showToast("您已成功取消订阅！");
                                }
                                // After a change, productList redraws both grids and refreshes the
                                // cache, and tagList stores the new follow list.
                                getAttentionListByPush();
                                getAttentionList();
                            } else {
                                showToast(jsonObject.optString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                showToast("网络出错，请稍后再试！");
                        closeDialog();
                    }
                });
    }

    /**
     * Asks whether to receive subscription pushes; Confirm only shows a toast, and Cancel just
     * closes the dialog.
     */
    private void showTitle() {
        XAlertDialog.Builder builder = new XAlertDialog.Builder(getContext());
        builder.setMessage("添加订阅成功，是否接受订阅消息推送？");
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showToast("您将收到订阅消息！");
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }


    private void initAttentionList() {
        // A cached response is drawn at once; in both branches a fresh productList fetch follows
        // and redraws on success.
        if (!TextUtils.isEmpty(KVUtils.get().getString("home_PRODUCT"))){
            infos = ProductTag.fromJson(KVUtils.get().getString("home_PRODUCT"));
            showAttention();
            showTopMenu();
            getAttentionListByPush();
        }else {
            getAttentionListByPush();

        }
    }

    private void showAttention(){

        // Tabs are added only while the row is empty, so repeated calls keep the channel names
        // from the first response.
        if(tabAttention.getTabCount() < 1){
            for(int i = 0; i < infos.getTagList().size(); i++){
                tabAttention.addTab(tabAttention.newTab().setText(infos.getTagList().get(i).getChannelName()));
            }
        }
        // Selection is posted so it runs after the tabs are laid out, restoring the channel at
        // attentionIndex.
        tabAttention.post(new Runnable() {
            @Override
            public void run() {
                tabAttention.getTabAt(attentionIndex).select();
            }
        });

        attentionAdapter.addAll(new ArrayList<FollowProduct.TagListBean>(infos.getTagList().get(attentionIndex).getTags()));
        // The empty-state view is shown when the selected channel has zero tags and hidden
        // otherwise.
        if(infos.getTagList().get(attentionIndex).getTags().size() >0){
            noDataAttention.setVisibility(View.GONE);
        }else
            noDataAttention.setVisibility(View.VISIBLE);

        // On each tab change, attentionIndex is updated and the grid and empty view are refilled
        // from infos for that channel.
        tabAttention.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                attentionIndex = tab.getPosition();
                attentionAdapter.addAll(new ArrayList<FollowProduct.TagListBean>(infos.getTagList().get(tab.getPosition()).getTags()));
                if(infos.getTagList().get(tab.getPosition()).getTags().size() >0){
                    noDataAttention.setVisibility(View.GONE);
                }else
                    noDataAttention.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fetches the tag lists for this device's push registration ID. On retCode "0" it caches the
     * body, parses it into infos and redraws both sections; errors leave the screen unchanged.
     */
    private void getAttentionListByPush() {
        OkGo.<String>get("https://api.example/Tag.ashx")
                .tag(this)
                .headers("User-Agent",FeolApiConstant.userAgentValue)
                .params("operate", "productList")
                .params("systemcode", "jiguang")
                .params("devicesn", JPushInterface.getRegistrationID(getContext()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: "+body);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String retCode = jsonObject.optString("retCode");
                            if (retCode.equals("0")){
                                KVUtils.get().putString("home_PRODUCT",body);
                                infos = ProductTag.fromJson(body);
                                showAttention();
                                showTopMenu();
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
     * Fetches the device's follow list. The body is always written to SharedPreferences keyed by
     * the push registration ID, and to the KV store only when its tag list is non-empty; nothing
     * is drawn here.
     */
    private void getAttentionList() {
        OkGo.<String>get("https://api.example/Tag.ashx")
                .tag(this)
                .headers("User-Agent",FeolApiConstant.userAgentValue)
                .params("operate", "tagList")
                .params("systemcode", "jiguang")
                .params("devicesn", JPushInterface.getRegistrationID(getContext()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e("获取数据", "onSuccess: "+body );
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String retCode = jsonObject.optString("retCode");
                            if (retCode.equals("0")){
                                // 获取关注列表
                                SharedPreferencesUtil.putString(getContext(), JPushInterface.getRegistrationID(getContext()), body);
                                FollowProduct lists = FollowProduct.fromJson(body);
                                if (lists.getTagList() != null && lists.getTagList().size() > 0) {
                                    KVUtils.get().putString(JPushInterface.getRegistrationID(getContext()),body);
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


    private void showTopMenu() {
            // Same flow as showAttention, but for the unfollowed channels, with index and the
            // noData view.
            if(tab_product.getTabCount() < 1){
                for(int i = 0; i < infos.getUnfollowTagList().size(); i++){
                    tab_product.addTab(tab_product.newTab().setText(infos.getUnfollowTagList().get(i).getChannelName()));
                }
            }
            tab_product.post(new Runnable() {
                @Override
                public void run() {
                    tab_product.getTabAt(index).select();
                }
            });

            unAttentionAdapter.addAll(infos.getUnfollowTagList().get(index).getTags());
            if(infos.getUnfollowTagList().get(index).getTags().size() >0){
                noData.setVisibility(View.GONE);
            }else
                noData.setVisibility(View.VISIBLE);
            // Also selected immediately, in addition to the posted selection above.
            tab_product.getTabAt(index).select();

            tab_product.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    index = tab.getPosition();
                    unAttentionAdapter.addAll(infos.getUnfollowTagList().get(tab.getPosition()).getTags());
                    if(infos.getUnfollowTagList().get(tab.getPosition()).getTags().size() >0){
                        noData.setVisibility(View.GONE);
                    }else
                        noData.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the 1001 flag once by setting it back to 1002 before switching fragments.
        if(code == 1001){
            code = 1002;
            ((MainActivity)getActivity()).setMineFragment();
        }
    }

    @OnClick(R.id.product_compile_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_compile_tv:
                if (attentionAdapter != null && attentionAdapter.isShow) {
                    productCompileTv.setText("编辑");
                    attentionAdapter.setShow(false);
                } else if (attentionAdapter != null && !attentionAdapter.isShow) {
                    productCompileTv.setText("完成");
                    attentionAdapter.setShow(true);
                }
                break;
        }
    }

    @Override
    public void refresh() {
        // After 500 ms this redraws from the cache, starts a new productList fetch and ends the
        // refresh spinner, without waiting for the fetch to return.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                initAttentionList();
                productRefresh.finishRefresh();
            }
        }, 500);
    }

    @Override
    public void loadMore() {

    }
}
