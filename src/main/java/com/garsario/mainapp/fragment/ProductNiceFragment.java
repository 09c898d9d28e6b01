/*
 * Shows the device's followed push tags as a reorderable list with a swipe menu for unfollowing,
 * and the not-yet-followed channels from a cached menu as an expandable list where a tap offers to
 * follow. Followed tags come first from a KVUtils cache keyed by the JPush registration ID, then
 * from a tagList request that refreshes both attentionList (the rows) and attentionLists (their
 * codes). The unfollowed list is rebuilt from the menu JSON by skipping every channel whose code
 * is in attentionLists, so it has to be rebuilt whenever attentionLists changes. Follow, unfollow
 * and drag-reorder each send the change to the server, and a successful save triggers another
 * tagList fetch that refreshes both lists.
 */
package com.garsario.mainapp.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.adapter.ProductNiceAdapter;
import com.garsario.mainapp.adapter.UnAttentionListViewAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.ProductBean;
import com.garsario.mainapp.entity.UpMenu;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.index.enty.FollowProduct;
import com.garsario.mainapp.index.fragment.BaseFragment;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list fields below are shared between network callbacks and view listeners, which read them
 * by position. Every rebuild clears and refills them in place and never reassigns them.
 */
public class ProductNiceFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;

    @BindView(R.id.attentionText)
    TextView attentionText;

    @BindView(R.id.unAttentionText)
    TextView unAttentionText;

    @BindView(R.id.iKnowCanCancel)
    TextView iKnowCanCancel;
    /**
     * Hint banner that is shown until the "iKnowCanCancel2" preference is true.
     */
    @BindView(R.id.iKnowCanCancelLayout)
    RelativeLayout iKnowCanCancelLayout;

    @BindView(R.id.unAttentionListView)
    ExpandableListView unAttentionListView;

    @BindView(R.id.productNotAttentionLayout)
    LinearLayout productNotAttentionLayout;

    @BindView(R.id.attentionListViewLayout)
    LinearLayout attentionListViewLayout;

    /**
     * Shown when the followed list has become empty, after a delete or an empty server list, and
     * hidden again by the tab and init code.
     */
    @BindView(R.id.loading)
    LinearLayout loading;

    @BindView(R.id.productGoToLogin)
    TextView productGoToLogin;

    /**
     * Built in initView over attentionList. It must exist before initAttentionList notifies it,
     * which the call order in onViewCreated guarantees.
     */
    private ProductNiceAdapter adapter;

    private String TAG = "ProductNiceFragment";

    /**
     * Parallel lists: childList.get(i) holds the child rows of groupList.get(i). Each group map
     * holds the channel name under "Group", and each child map holds a ProductBean under "Child".
     */
    private List<Map<String, Object>> groupList = new ArrayList<>();//组列表
    private List<List<Map<String, Object>>> childList = new ArrayList<>();//子列表
    /**
     * Rows of the followed list in display order. A drag swaps entries here, and modify uploads
     * this order.
     */
    private List<FollowProduct.TagListBean> attentionList = new ArrayList<>();//关注列表
    /**
     * Codes used to filter the unfollowed list. Favorite series codes can be appended to it before
     * upload, so it is not always one-to-one with attentionList.
     */
    private List<String> attentionLists = new ArrayList<>();//关注列表
    /**
     * Read in onResume. When it is 1001, the next resume resets it to 1002 and calls
     * MainActivity.setMineFragment. Because it is static, any caller can set it.
     */
    public static int code = 1002;
    /**
     * Tag code of the row being unfollowed, read before that row is removed from attentionList.
     */
    private String deleteCode = "";
    private SharedPreferences sharedPreferences = Global.getInstance().getApplicationContext().getSharedPreferences("user", Context.MODE_PRIVATE);

    private XToast xToast;

    /**
     * Chooses the success toast in the save callbacks: true for a follow, false for an unfollow.
     * It is set just before each request is sent.
     */
    private boolean isAddAttention = false;

    /**
     * Suffixes appended to a tag code in save requests to mark it as added or deleted, for example
     * code + "|ADD".
     */
    private String addTag = "|ADD";
    private String delTag = "|DEL";

    /**
     * Name of the last product followed through the unfollowed list. sendAttentionList also reads
     * it for its toast, so it can name an earlier product.
     */
    private String addProductName = "";
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product1, container, false);
        // Binds the @BindView fields to the inflated layout. unbinder keeps the handle that
        // ButterKnife returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: initView creates the adapter that initAttentionList notifies, and
        // initViewAndEvent registers the group-expand listener before any adapter is set on the
        // expandable list.
        xToast = new XToast(getContext());
        initView();
        initViewAndEvent();
        initAttentionList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (code == 1001) {
            code = 1002;
            ((MainActivity) getActivity()).setMineFragment();
        }
    }


    private void initAttentionList() {
        // Selects the followed tab, then loads rows cache-first. The final notify covers the case
        // where no cache exists and only a request is started, which leaves the cleared list
        // empty.
        setAttentionBg(attentionText);
        attentionList.clear();
        productNotAttentionLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);

        showUserAttentionBySp();

        adapter.notifyDataSetChanged();
    }

    private void showUserAttentionBySp() {
        // The cache key is the JPush registration ID. An empty value, which getAttentionListByPush
        // writes when the server list is empty, skips straight to the network.
        if (!TextUtils.isEmpty(KVUtils.get().getString(JPushInterface.getRegistrationID(getContext())))) {
            FollowProduct followProduct = FollowProduct.fromJson(KVUtils.get()
                    .getString(JPushInterface.getRegistrationID(getContext())));
            attentionList.clear();
            attentionLists.clear();
            // Cached rows are shown at once, and the unfollowed list is built from their codes.
            // The network fetch afterwards overwrites both when the server returns a non-empty
            // list.
            attentionList.addAll(followProduct.getTagList());
            adapter.notifyDataSetChanged();
            for (int i = 0; i < followProduct.getTagList().size(); i++) {
                attentionLists.add(followProduct.getTagList().get(i).getTagCode());
            }
            initUnAttentionList();
            compareDate();
            getAttentionListByPush();
        } else {
            getAttentionListByPush();
        }
    }

    private void compareDate() {
        // Runs only when a refresh token is stored. Success is ignored. Status 110 falls back to
        // verificationLogin with the stored username and password plus the code and account from
        // the failure. Statuses 111 and 999 only show the message.
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void onFailure(int status, String msg, String code, String account) {
                    if (status == 110) {
                        verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), code, account);
                    } else if (status == 111) {
                        showToast(msg);
                    } else if (status == 999) {
                        showToast(msg);
                    }
                }
            });
        }
    }

    /**
     * Passing attentionText shows the recycler view and hides the expandable list, and passing
     * unAttentionText does the reverse. Both tabs are first reset to the unselected colors, so
     * only the passed view ends up highlighted.
     */
    private void setAttentionBg(TextView textView) {
        if (textView.getId() == attentionText.getId()) {
            productNotAttentionLayout.setVisibility(View.GONE);
            attentionListViewLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            unAttentionListView.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
        }

        if (textView.getId() == unAttentionText.getId()) {
            productNotAttentionLayout.setVisibility(View.GONE);
            attentionListViewLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            unAttentionListView.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }

        unAttentionText.setTextColor(getResources().getColor(R.color.product_text_color));
        unAttentionText.setBackgroundResource(R.color.global_bg_color);
        attentionText.setTextColor(getResources().getColor(R.color.product_text_color));
        attentionText.setBackgroundResource(R.color.global_bg_color);

        textView.setBackgroundResource(R.color.white);
        textView.setTextColor(getResources().getColor(R.color.global_toolbar_bg_color));
    }

    private void getAttentionListByPush() {
        // Fetches the device's tags with operate=tagList, systemcode=jiguang and the registration
        // ID as devicesn. A retCode other than "0" changes no list but still rebuilds the
        // unfollowed list. A body that is not JSON skips that rebuild.
        OkGo.<String>get("https://api.vendor.example/Tag.ashx").tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("operate", "tagList", new boolean[0])
                .params("systemcode", "jiguang", new boolean[0])
                .params("devicesn", JPushInterface.getRegistrationID(getContext()), new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsop = response.body();
                        Log.e("获取数据", "onSuccess: " + jsop);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optString("retCode").equals("0")) {
                                FollowProduct followProduct = FollowProduct.fromJson(jsop);
                                List<FollowProduct.TagListBean> tagList = followProduct.getTagList();
                                // A null tag list and an empty one are treated alike: neither
                                // replaces the shown list, and both empty the cache.
                                if (tagList != null && followProduct.getTagList().size() > 0) {
                                    // The raw body is cached so that showUserAttentionBySp can
                                    // show it on the next start before this request returns.
                                    KVUtils.get().putString(JPushInterface.getRegistrationID(getContext()), jsop);
                                    attentionList.clear();
                                    attentionList.addAll(followProduct.getTagList());
                                    adapter.notifyDataSetChanged();
                                    attentionLists.clear();
                                    for (int i = 0; i < followProduct.getTagList().size(); i++) {
                                        attentionLists.add(followProduct.getTagList().get(i).getTagCode());
                                    }
                                } else {
                                    // Writing an empty string makes the next showUserAttentionBySp
                                    // skip the cache.
                                    KVUtils.get().putString(JPushInterface.getRegistrationID(getContext()), "");

                                    loading.setVisibility(View.VISIBLE);
                                    // With no tags on the server, the favorite series codes from
                                    // the user profile are uploaded as follows. Example with
                                    // attentionLists empty: "A,B" adds A and B and sends
                                    // "A|ADD,B|ADD". The profile field is then emptied so that
                                    // later empty responses do not upload the codes again.
                                    if (Global.getInstance().getUserBaseInfo() != null && Global.getInstance().getUserInfo() != null && Global.getInstance().getUserInfo().getFavoriteSeriesCode() != null) {
                                        String favoriteSeriesCode = Global.getInstance().getUserInfo().getFavoriteSeriesCode();
                                        if (!TextUtils.isEmpty(favoriteSeriesCode)) {
                                            List<String> list = Arrays.asList(favoriteSeriesCode.split(","));
                                            attentionLists.addAll(list);
                                            sendAttentionListToService(attentionLists);
                                            Global.getInstance().getUserInfo().setFavoriteSeriesCode("");
                                        }
                                    }
                                }

                            }
                            // Runs after either branch, so the unfollowed list reflects whatever
                            // attentionLists now holds.
                            initUnAttentionList();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure the unfollowed list is still rebuilt, using the
                        // codes already in attentionLists.
                        initUnAttentionList();
                    }
                });
    }


    /**
     * Both lists are cleared first, and getMenu relies on this because it appends without
     * clearing. When no menu JSON is cached under "menu", or the cached JSON fails to parse,
     * getMenu fetches the menu and builds the list instead.
     */
    private void initUnAttentionList() {
        childList.clear();
        groupList.clear();

        if (!TextUtils.isEmpty(SharedPreferencesUtil.getString(getActivity(), "menu", ""))) {
            UpMenu upMenu = UpMenu.fromJson(SharedPreferencesUtil.getString(getActivity(), "menu", ""));
            if (upMenu == null) {
                getMenu();
                return;
            }
            List<UpMenu.DataBean.TopMenuBean> topMenu = upMenu.getData().getTopMenu();
            if (topMenu != null) {
                for (int i = 0; i < topMenu.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("Group", topMenu.get(i).getChannelName());
                    groupList.add(map);
                    List<Map<String, Object>> list = new ArrayList<>();

                    // For the channel with this code, its sub-channels are replaced by one entry
                    // for the channel itself, so it appears as the only child of its group. This
                    // changes only the parsed object, not the cached JSON.
                    if (topMenu.get(i).getChannelCode().equals("021000000000000")) {
                        List<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> subChannel1 = new ArrayList<>();
                        subChannel1.add(new UpMenu.DataBean.TopMenuBean.SubChannelBeanX(topMenu.get(i).getChannelCode(),
                                topMenu.get(i).getChannelName(),
                                topMenu.get(i).getChannelType()
                                , topMenu.get(i).getLinkUrl()));
                        topMenu.get(i).setSubChannel(subChannel1);
                    }

                    // Every other top channel gets an entry for itself, with a suffix added to its
                    // name, placed ahead of its real sub-channels. Example: channel C with subs S1
                    // and S2, where S1 is in attentionLists, yields the children C (with suffix)
                    // and S2.
                    List<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> subChannel = new ArrayList<>();
                    if (!topMenu.get(i).getChannelCode().equals("021000000000000")) {
                        subChannel.add(new UpMenu.DataBean.TopMenuBean.SubChannelBeanX(topMenu.get(i).getChannelCode(),
                                topMenu.get(i).getChannelName() + "系",
                                topMenu.get(i).getChannelType(),
                                topMenu.get(i).getLinkUrl()));
                    }
                    subChannel.addAll(topMenu.get(i).getSubChannel());
                    //提前把所有预置的关注组装下来
                    for (int j = 0; j < subChannel.size(); j++) {
                        ProductBean productBean = new ProductBean();
                        Map<String, Object> map1 = new HashMap<>();
                        // Followed codes are skipped, so a group can end up with no children. The
                        // group entry is still added, which keeps the two lists index-aligned.
                        if (!attentionLists.contains(subChannel.get(j).getChannelCode())) {
                            productBean.setProductCode(subChannel.get(j).getChannelCode());
                            productBean.setProductName(subChannel.get(j).getChannelName());
                            map1.put("Child", productBean);
                            list.add(map1);
                        }
                    }

                    childList.add(list);
                }
            }

            // A new adapter is created on each rebuild, over the same groupList and childList
            // objects.
            UnAttentionListViewAdapter unAttentionListViewAdapter = new UnAttentionListViewAdapter(getActivity(), groupList, childList);
            unAttentionListView.setAdapter(unAttentionListViewAdapter);

            unAttentionListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                    // Reads the childList field at tap time, so the positions refer to the most
                    // recent rebuild.
                    ProductBean productBean = (ProductBean) childList.get(groupPosition).get(childPosition).get("Child");
                    XAlertDialog.Builder builder = new XAlertDialog.Builder(getContext());
                    builder.setMessage(getString(R.string.do_you_want_to_add) + productBean.getProductName() + getString(R.string.to_list_in_the_list_view_at_present_has_been_concerned_about_products));
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Following needs a logged-in user. Without user base info, only a
                            // toast is shown and nothing is sent.
                            if (Global.getInstance().getUserBaseInfo() == null) {
                                xToast.initToast(R.string.you_need_to_log_in_to_add_attention, 0);
                                return;
                            }

                            // Set before sending so the success callback shows the follow message.
                            // The code is sent as code + "|ADD".
                            isAddAttention = true;
                            sendAttentionList1(productBean.getProductCode() + addTag, groupPosition, childPosition, expandableListView, unAttentionListViewAdapter, productBean);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return false;
                }
            });
        } else {
            getMenu();
        }
    }

    /**
     * Fetches the menu and caches the body under "menu", with the fetch time in seconds under
     * "menutime". It then builds the unfollowed list itself, appending to the lists without
     * clearing them. Nothing is built on a retCode other than "0", on an unparsable body or on a
     * network error.
     */
    public void getMenu() {
        OkGo.<String>get("https://api.vendor.example/menu.ashx")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("", "onSuccess: " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optString("retCode").equals("0")) {
                                SharedPreferencesUtil.putString(getActivity(), "menu", response.body());
                                SharedPreferencesUtil.putLong(getActivity(), "menutime", DateUtil.getSecondTimestamp());

                                UpMenu upMenu = UpMenu.fromJson(response.body());
                                List<UpMenu.DataBean.TopMenuBean> topMenu = upMenu.getData().getTopMenu();
                                if (topMenu != null) {
                                    for (int i = 0; i < topMenu.size(); i++) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("Group", topMenu.get(i).getChannelName());
                                        groupList.add(map);
                                        List<Map<String, Object>> list = new ArrayList<>();
                                        // Same per-channel rules as in initUnAttentionList: this
                                        // channel becomes its own only child, every other channel
                                        // is placed ahead of its sub-channels, and codes in
                                        // attentionLists are skipped. Keep both copies in step
                                        // when changing either.
                                        if (topMenu.get(i).getChannelCode().equals("021000000000000")) {
                                            List<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> subChannel1 = new ArrayList<>();
                                            subChannel1.add(new UpMenu.DataBean.TopMenuBean.SubChannelBeanX(topMenu.get(i).getChannelCode(),
                                                    topMenu.get(i).getChannelName(),
                                                    topMenu.get(i).getChannelType()
                                                    , topMenu.get(i).getLinkUrl()));
                                            topMenu.get(i).setSubChannel(subChannel1);

                                        }

                                        List<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> subChannel = new ArrayList<>();
                                        if (!topMenu.get(i).getChannelCode().equals("021000000000000")) {
                                            subChannel.add(new UpMenu.DataBean.TopMenuBean.SubChannelBeanX(topMenu.get(i).getChannelCode(), topMenu.get(i).getChannelName() + "系", topMenu.get(i)
                                                    .getChannelType(), topMenu.get(i).getLinkUrl()));
                                        }
                                        subChannel.addAll(topMenu.get(i).getSubChannel());
                                        for (int j = 0; j < subChannel.size(); j++) {
                                            ProductBean productBean = new ProductBean();
                                            Map<String, Object> map1 = new HashMap<>();
                                            if (!attentionLists.contains(subChannel.get(j).getChannelCode())) {
                                                productBean.setProductCode(subChannel.get(j).getChannelCode());
                                                productBean.setProductName(subChannel.get(j).getChannelName());
                                                map1.put("Child", productBean);
                                                list.add(map1);
                                            }
                                        }
                                        childList.add(list);
                                    }
                                }

                                UnAttentionListViewAdapter unAttentionListViewAdapter = new UnAttentionListViewAdapter(getActivity(), groupList, childList);
                                unAttentionListView.setAdapter(unAttentionListViewAdapter);

                                // Same confirm-and-follow flow as the child listener in
                                // initUnAttentionList, including the login check.
                                unAttentionListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                    @Override
                                    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                                        ProductBean productBean = (ProductBean) childList.get(groupPosition).get(childPosition).get("Child");
                                        XAlertDialog.Builder builder = new XAlertDialog.Builder(getContext());
                                        builder.setMessage(getString(R.string.do_you_want_to_add) + productBean.getProductName() + getString(R.string.to_list_in_the_list_view_at_present_has_been_concerned_about_products));
                                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                if (Global.getInstance().getUserBaseInfo() == null) {
                                                    xToast.initToast(R.string.you_need_to_log_in_to_add_attention, 0);
                                                    return;
                                                }
                                                isAddAttention = true;
                                                sendAttentionList1(productBean.getProductCode() + addTag, groupPosition, childPosition, expandableListView, unAttentionListViewAdapter, productBean);
                                            }
                                        });
                                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return false;
                                    }
                                });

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

    //侧滑菜单创建器
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        // Gives every row one right-side unfollow item, with its width from the dp_70 dimension
        // and the same height as the row. No left menu item is added.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.drawable.ic_action_delete)
                    .setText("取消订阅")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };


    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int position) {
            // Only the right menu, which holds the single unfollow item, is handled. The menu
            // closes first, and the removal waits for the dialog's confirmation.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单的索引。

            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                XAlertDialog.Builder builder = new XAlertDialog.Builder(getContext());
                builder.setMessage(R.string.do_you_want_to_cancel_your_attention);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        adapter.notifyItemRemoved(position);
                        // The tag code is read before removal, because after remove(position) that
                        // index points at the next row.
                        deleteCode = attentionList.get(position).getTagCode();
                        attentionList.remove(position);
                        adapter.notifyDataSetChanged();
                        // Sends code + "|DEL". On success, the callback refetches the tag list.
                        sendAttentionList(deleteCode + delTag);
                        if (attentionList.size() < 1) {
                            loading.setVisibility(View.VISIBLE);
                        } else {
                            loading.setVisibility(View.GONE);
                        }
                        // Marks the pending request as an unfollow for the toast, then rebuilds
                        // the unfollowed list. attentionLists still holds the removed code until a
                        // later tag list response replaces it, so the channel may not appear there
                        // yet.
                        isAddAttention = false;
                        initUnAttentionList();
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
    };

    //长按离开时候的样式
    private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                // 拖拽的时候背景就透明了，这里我们可以添加一个特殊背景。
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_pressed
                ));
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {

            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                // Idle is reported when a held row is released, so the current order of
                // attentionList is pushed to the adapter and uploaded by modify.
                adapter.notifyData(attentionList);
                modify();
                // 在手松开的时候还原背景。
                ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(getContext(), R.drawable.select_white));
            }
        }
    };

    private void initViewAndEvent() {
        // The hint starts hidden and is shown only while the "iKnowCanCancel2" flag is false or
        // absent.
        iKnowCanCancelLayout.setVisibility(View.GONE);
        if (!SharedPreferencesUtil.getBoolean(getContext(), "iKnowCanCancel2", false)) {
            iKnowCanCancelLayout.setVisibility(View.VISIBLE);
        }

        //监听ExpandableListView打开项
        unAttentionListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                //获取所有分组项
                int groupCount = unAttentionListView.getExpandableListAdapter().getGroupCount();
                //遍历所有分组，如果不是指定的分组就隐藏掉
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        unAttentionListView.collapseGroup(i);
                    }
                }
            }
        });
        // The fragment starts on the followed tab.
        setAttentionBg(attentionText);


    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getActivity(), R.color.white)));

        // 点击事件：
        recyclerView.setOnItemClickListener(this);
        // The adapter is built over attentionList, the same list that the move, menu and fetch
        // code mutate before notifying it.
        adapter = new ProductNiceAdapter(getActivity(), attentionList);

        // 菜单点击监听。
        recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        // 设置菜单创建器。
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // 设置Item是否可拖拽：
        recyclerView.setOnItemMoveListener(getItemMoveListener());
        // 监听拖拽、侧拉的状态：
        recyclerView.setOnItemStateChangedListener(mOnItemStateChangedListener);
        // 给RecyclerView设置Adapter。
        recyclerView.setAdapter(adapter);
        // Long-press drag reorders rows. Swipe-to-dismiss is off, so rows are removed through the
        // swipe menu.
        recyclerView.setLongPressDragEnabled(true);
        recyclerView.setItemViewSwipeEnabled(false);
        recyclerView.setItemViewSwipeEnabled(false);
    }

    protected OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(@NonNull RecyclerView.ViewHolder srcHolder, @NonNull RecyclerView.ViewHolder targetHolder) {
                // Moves between rows of different view types are refused.
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;

                // 此方法在Item拖拽交换位置时被调用。
                // 第一个参数是要交换为之的Item的ViewHolder，
                // 第二个是目标位置的Item的ViewHolder。
                // 交换数据，并更新adapter。
                int scrPos = srcHolder.getAdapterPosition() - recyclerView.getHeaderCount();
                // Header views occupy the first adapter positions, so the header count is
                // subtracted to get list indices. With one header, adapter positions 3 and 2 swap
                // list entries 2 and 1.
                int destPos = targetHolder.getAdapterPosition() - recyclerView.getHeaderCount();
                // Only the local order changes here. modify uploads it when the drag ends.
                Collections.swap(attentionList, scrPos, destPos);
                adapter.notifyItemMoved(scrPos, destPos);

                for (int i = 0; i < attentionList.size(); i++) {
                    Log.e(TAG, "onItemMove: " + attentionList.get(i));
                }
                // 返回true，表示数据交换成功。
                return true;
            }

            @Override
            public void onItemDismiss(@NonNull RecyclerView.ViewHolder srcHolder) {
                // 此方法在Item在侧滑删除时被调用。
                // 拿到当前删除Item的Position。
                int adapterPosition = srcHolder.getAdapterPosition();
                int position = adapterPosition - recyclerView.getHeaderCount();

                // With a header present, adapter position 0 is the header, so attentionList is
                // left untouched and only a toast is shown.
                if (recyclerView.getHeaderCount() > 0 && adapterPosition == 0) {
                    Toast.makeText(getActivity(), "HeaderView被删除。", Toast.LENGTH_SHORT).show();
                } else {
                    // 从mDataSet移除这个Item。
                    attentionList.remove(position);
                    // 通知RecyclerView移除这个Item。
                    adapter.notifyItemRemoved(position);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), "现在的第" + position + "条被删除。", Toast.LENGTH_SHORT).show();
                }

            }
        };
    }

    /**
     * productGoToLogin opens LoginActivity. The hint layout is registered here but matches no
     * case, so a tap on it outside its button does nothing.
     */
    @OnClick({R.id.attentionText, R.id.unAttentionText, R.id.iKnowCanCancel, R.id.iKnowCanCancelLayout, R.id.productGoToLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.attentionText:
                setAttentionBg(attentionText);
                break;
            case R.id.unAttentionText:
                setAttentionBg(unAttentionText);
                break;
            case R.id.productGoToLogin:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.iKnowCanCancel:
                iKnowCanCancelLayout.setVisibility(View.GONE);
                SharedPreferencesUtil.getBoolean(getContext(), "iKnowCanCancel1", true);
                break;
        }
    }

    /**
     * Appends "|ADD" to every code and puts a comma between entries, with only non-last entries
     * adding the comma. Example: [A, B] gives "A|ADD,B|ADD", and an empty list gives an empty
     * string.
     */
    private void sendAttentionListToService(List<String> arrayList) {
        StringBuilder pushTagCode = new StringBuilder();

        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.size() - 1 == i) {
                pushTagCode.append(arrayList.get(i));
                pushTagCode.append(addTag);
            } else {
                pushTagCode.append(arrayList.get(i));
                pushTagCode.append(addTag);
                pushTagCode.append(",");
            }
        }
        sendAttentionList(pushTagCode.toString());
    }


    /**
     * Saves a tag change string for this device through FeolApi.savePushTag with system code
     * "jiguang". Both callbacks switch to the current activity's UI thread before touching views
     * or toasts.
     */
    private void sendAttentionList(String needSave) {
        FeolApi.savePushTag("jiguang", JPushInterface.getRegistrationID(getContext()), needSave, new HttpCallback<String>() {
            @Override
            public void onSuccess(String jsonStr) {

                Global.getInstance().getCurActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.e("pushTag", "run: " + jsonStr);
                        try {
                            JSONObject data = new JSONObject(jsonStr);
                            if (data.optString("retCode").equals("0")) {
                                // The toast depends on isAddAttention and addProductName, neither
                                // of which this method sets. A follow sent from here reuses the
                                // last name stored by sendAttentionList1.
                                if (isAddAttention) {
                                    if (!TextUtils.isEmpty(addProductName)) {
                                        xToast.initToast(addProductName + getString(R.string.successfully_added_to_the_list_of_concerns) + "，您将收到订阅消息！", 1);
                                    } else
                                        xToast.initToast("2131755039，您将收到订阅消息！", 0);
                                } else {
                                    xToast.showToast("您已成功取消订阅！", 1);
                                }
                                // On success, upData refreshes the stored copy and
                                // getAttentionListByPush reloads both lists.
                                upData();
                                getAttentionListByPush();
                            } else {
                                Toast.makeText(getContext(), data.optString("errorMsg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void onFailure(Exception e, String msg) {
                Global.getInstance().getCurActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.w("保存PushTag失败", needSave);
                        xToast.initToast("连接超时,请稍后再试", 0);
                    }
                });
            }
        });
    }

    /**
     * Follow request sent from the unfollowed list. On success it also drops the tapped row from
     * childList. The positions are the ones captured at tap time and index childList as it is when
     * the response arrives, so a rebuild in between can shift them.
     */
    private void sendAttentionList1(String needSave, int groupPosition, int childPosition, ExpandableListView expandableListView, UnAttentionListViewAdapter
            unAttentionListViewAdapter, ProductBean productBean) {
        Log.e(TAG, "pushTag: " + needSave);
        FeolApi.savePushTag("jiguang", JPushInterface.getRegistrationID(getContext()), needSave, new HttpCallback<String>() {
            @Override
            public void onSuccess(String jsonStr) {

                Global.getInstance().getCurActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.e("pushTag", "run: " + jsonStr);
                        try {
                            JSONObject data = new JSONObject(jsonStr);
                            if (data.optString("retCode").equals("0")) {
                                if (isAddAttention) {

                                    // Stored before the toast so that later sendAttentionList
                                    // calls can reuse the name.
                                    addProductName = productBean.getProductName();
                                    childList.get(groupPosition).remove(childPosition);
                                    // Collapsing and then expanding makes the open group redraw
                                    // without the removed child.
                                    expandableListView.collapseGroup(groupPosition);
                                    expandableListView.expandGroup(groupPosition);
                                    if (!TextUtils.isEmpty(addProductName)) {
                                        xToast.initToast(addProductName + getString(R.string.successfully_added_to_the_list_of_concerns) + "，您将收到订阅消息！", 1);
                                    } else
                                        xToast.initToast(R.string.add_attention_to_success, 0);
                                } else {
                                    xToast.showToast("您已成功取消订阅！", 1);
                                }
                                // Same follow-up as in sendAttentionList: refresh the stored copy,
                                // then reload both lists.
                                upData();
                                getAttentionListByPush();
                            } else {
                                Toast.makeText(getContext(), data.optString("errorMsg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void onFailure(Exception e, String msg) {
                Global.getInstance().getCurActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.w("保存PushTag失败", needSave);
                        xToast.initToast("连接超时,请稍后再试", 0);
                    }
                });
            }
        });
    }


    /**
     * Sends the same tagList request as getAttentionListByPush, but on retCode "0" it only stores
     * the raw body through SharedPreferencesUtil under the registration ID. This store is separate
     * from the KVUtils cache that showUserAttentionBySp reads, and no view is updated.
     */
    private void upData() {
        OkGo.<String>get("https://api.vendor.example/Tag.ashx").tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("operate", "tagList", new boolean[0])
                .params("systemcode", "jiguang", new boolean[0])
                .params("devicesn", JPushInterface.getRegistrationID(getContext()), new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsop = response.body();
                        Log.e("刷新", "onSuccess: " + jsop);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optString("retCode").equals("0")) {
                                SharedPreferencesUtil.putString(getContext(), JPushInterface.getRegistrationID(getContext()), jsop);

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
     * Row taps are ignored. Rows respond only to long-press drag and the swipe menu.
     */
    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * 上下移动后修改顺序
     */
    private void modify() {
        // Does nothing for an empty list. Otherwise it joins the codes in display order with
        // commas, so rows X, Y, Z give "X,Y,Z", and sends them with operate=sortModify.
        if (attentionList != null && attentionList.size() > 0) {
            String tagCode = "";
            for (int i = 0; i < attentionList.size(); i++) {
                if (i == 0) {
                    tagCode = attentionList.get(i).getTagCode();
                } else {
                    tagCode += "," + attentionList.get(i).getTagCode();
                }
            }
            Log.e(TAG, "modify: " + tagCode);
            OkGo.<String>get("https://api.vendor.example/Tag.ashx").tag(this)
                    .headers("User-Agent", FeolApiConstant.userAgentValue)
                    .params("operate", "sortModify", new boolean[0])
                    .params("systemcode", "jiguang", new boolean[0])
                    .params("devicesn", JPushInterface.getRegistrationID(getContext()), new boolean[0])
                    .params("tagCode", tagCode, new boolean[0])
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("modify", "onSuccess: " + response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Both outcomes reload the list and the stored copy, so after a
                                // rejected reorder the rows take the server's order again when it
                                // returns a non-empty list. Only a rejection also shows errorMsg.
                                if (jsonObject.optString("retCode").equals("0")) {
                                    getAttentionListByPush();
                                    upData();
                                } else {
                                    getAttentionListByPush();
                                    upData();
                                    xToast.initToast(jsonObject.optString("errorMsg"), 0);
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
    }

}
