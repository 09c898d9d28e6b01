/*
 * Runs the product-follow screen: a three-column grid of the tags this device follows, above a
 * two-pane picker whose left list and right list are both filled from the same tag groups. Both
 * lists first show KV-cached server replies and are then refreshed from the Tag.ashx endpoint,
 * with the device identified by its JPush registration id. A successful follow-list reload always
 * goes on to reload the full tag list, whose select flags are then recomputed from attentionList.
 * Following or unfollowing passes a login check, a confirm dialog and a tagModify request, and
 * success reloads both lists. In edit mode the grid can be reordered by drag, and the new order is
 * sent as a sortModify request.
 */
package com.garsario.mainapp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ChildProductActivity1;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.adapter.ProductAttentionSAdapter;
import com.garsario.mainapp.adapter.ProductLeftRecyclerAdapter;
import com.garsario.mainapp.adapter.ProductRightRecyclerAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.ProductUnattention;
import com.garsario.mainapp.entity.UpMenu;
import com.garsario.mainapp.index.enty.FollowProduct;
import com.garsario.mainapp.index.fragment.BaseFragment;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.DensityUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.lany192.kv.KVUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The network callbacks and touch listeners below all work on the same attentionList, which was
 * passed to the grid adapter's constructor, so list edits here go together with adapter
 * notifications.
 */
public class ProductFragment extends BaseFragment {
    private String TAG = "ProductFragment";
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    /**
     * Static, so one value is shared by every instance; onResume compares it with 1001 and puts it
     * back to 1002 after asking MainActivity to show the mine fragment.
     */
    public static int code = 1002;
    @BindView(R.id.appBarlayout)
    AppBarLayout appBarlayout;
    @BindView(R.id.toolbar)
    TextView toolbar;
    @BindView(R.id.product_compile_tv)
    TextView productCompileTv;
    private RecyclerView.LayoutManager leftLayoutManager;
    private RecyclerView.LayoutManager rightLayoutManager;
    private ProductLeftRecyclerAdapter leftAdapter;
    private ProductRightRecyclerAdapter rightAdapter;
    @BindView(R.id.rv_sort_left)
    RecyclerView rvSortLeft;
    @BindView(R.id.rv_sort_right)
    RecyclerView rvSortRight;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.t_a)
    TextView tA;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    //关注
    @BindView(R.id.rc_product_attention)
    SwipeRecyclerView rcProductAttention;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated and bound only once per
     * fragment instance.
     */
    private View view;
    /**
     * Last parsed follow-list reply; showAttention reads its tag list, so it has to be set before
     * that call.
     */
    private FollowProduct infos;
    /**
     * Tag code of the follow being removed, read from the grid adapter when the user confirms and
     * sent with delTag appended.
     */
    private String deleteCode = "";
    private String addCode = "";
    /**
     * Suffixes appended to a tag code to build the modifyTagList value, so code X is sent as
     * "X|ADD" to follow and as "X|DEL" to unfollow.
     */
    private String addTag = "|ADD";
    private String delTag = "|DEL";
    private String addProductName = "";
    /**
     * Both are reset to zero at the start of initView.
     */
    private int index = 0, attentionIndex = 0;
    private ProductAttentionSAdapter attentionAdapter;
    /**
     * Set just before each tagModify request and read only when its reply arrives, which decides
     * between the add branch and the delete branch in sendAttentionList.
     */
    private boolean isAddAttention = false;
    /**
     * Follows shown in the grid, in display order; drag moves swap its entries and modify sends
     * this order to the server.
     */
    private List<FollowProduct.TagListBean> attentionList = new ArrayList<>();
    /**
     * Tag codes of attentionList in the same order, rebuilt each time attentionList is refilled
     * from a reply or the cache.
     */
    private List<String> attentionLists = new ArrayList<>();

    /**
     * Groups from the last allTagList reply or from its cached copy.
     */
    private List<ProductUnattention.AllTagListBean> unattentionList = new ArrayList<>();
    private UpMenu.DataBean upMenu;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setWindowStatusBarColor(getActivity(), R.color.push_bg);
        // On later onCreateView calls the cached view is returned without inflating or binding
        // again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_product, null);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * 初始化View
     */
    private void initView() {
        index = 0;
        attentionIndex = 0;
        // Fade distance for the toolbar: 100 dp converted to pixels for this screen's density.
        final int endOffset = DensityUtil.dip2px(getActivity(), 100);
        //Toolbar
        appBarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int offset = 0;
                int[] a = new int[]{0, 0};
                offset = -a[1];
                if (offset > 0) { //上滑
                    if (offset < endOffset) {
                        // Alpha falls linearly from 1 to 0 across endOffset; with endOffset 300 px
                        // and offset 150, alpha is (300 - 150) / 300 = 0.5.
                        float alpha = (endOffset - offset) / (float) endOffset;
                        toolbar.setAlpha(alpha);
                    } else if (offset >= endOffset) {
                        toolbar.setAlpha(0f);
                    }
                } else if (offset < 0) { //下拉
                    toolbar.setAlpha(1f);
                } else if (offset == 0) {
                    toolbar.setAlpha(1f);
                }
            }
        });
        // Three columns, with vertical scrolling turned off so the grid itself never scrolls.
        rcProductAttention.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Drag moves swap attentionList entries, and the state listener submits the new order once
        // the item is released.
        rcProductAttention.setOnItemMoveListener(getItemMoveListener());// 监听拖拽，更新UI。
        rcProductAttention.setOnItemStateChangedListener(mOnItemStateChangedListener);
        // Drag starts off; onViewClicked turns long-press drag on only while edit mode is shown.
        rcProductAttention.setLongPressDragEnabled(false);//长按拖拽
        rcProductAttention.setItemViewSwipeEnabled(false);//返回左右滑动
        rcProductAttention.setItemViewSwipeEnabled(false);
        attentionAdapter = new ProductAttentionSAdapter(getActivity(), attentionList);
        rcProductAttention.setAdapter(attentionAdapter);

        attentionAdapter.setOnItemClickListener(new ProductAttentionSAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), ChildProductActivity1.class);
                // The tag code is read from the adapter's own list at the tapped position and
                // passed to the child page as childCode.
                String data = attentionAdapter.list.get(position).getTagCode();
                intent.putExtra("childCode", data);
                startActivity(intent);
            }
        });
        attentionAdapter.setOnViewClickListener(new ProductAttentionSAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position) {
                // Type 2 is the unfollow path of checkUserInfo; position indexes the grid and the
                // third argument is 0 here.
                checkUserInfo(2, position, 0);
            }
        });
        //创建适配器和绑定。
        leftLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvSortLeft.setLayoutManager(leftLayoutManager);
        rightLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvSortRight.setLayoutManager(rightLayoutManager);
        leftAdapter = new ProductLeftRecyclerAdapter(getActivity(), rvSortLeft);
        leftAdapter.setItemClickListener(new ProductLeftRecyclerAdapter.LeftListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped index is passed to both adapters' getSelectedPosition, so left and
                // right receive the same index.
                leftAdapter.getSelectedPosition(position);
                rightAdapter.getSelectedPosition(position);
            }
        });
        rvSortLeft.setAdapter(leftAdapter);
        rightAdapter = new ProductRightRecyclerAdapter(getActivity(), rvSortRight);
        rightAdapter.setItemClickListener(new ProductRightRecyclerAdapter.RightListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                // The select flag is set by showTopMenu for tags already in attentionList, so a
                // followed tag only shows a toast and any other tag goes on to the follow path,
                // type 1.
                if (rightAdapter.fatDatas.get(groupPosition).getTags().get(childPosition).isSelect()) {
                    showToast("该产品已关注，请勿重复关注！");
                } else {
                    checkUserInfo(1, groupPosition, childPosition);
                }
            }
        });
        rvSortRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The index of the first visible right-hand row is handed to
                // leftAdapter.getSelectedPosition on every scroll, the same call a left tap makes.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                leftAdapter.getSelectedPosition(firstVisibleItemPosition);
            }
        });
        rvSortRight.setAdapter(rightAdapter);
    }

    /**
     * Gate for follow (type 1, with group and child indexes) and unfollow (type 2, with a grid
     * position). When a refresh token is stored, LoginManager.login(2, ...) runs first and the
     * confirm dialog appears only on its success; with no token, login(getActivity()) is called
     * and no dialog is shown.
     */
    private void checkUserInfo(final int type, final int position, final int position1) {
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String s) {
                    // Any type other than 1 takes the unfollow branch.
                    if (type == 1) {
                        XAlertDialog.Builder builder = new XAlertDialog.Builder(getContext());
                        builder.setMessage(getString(R.string.do_you_want_to_add) + rightAdapter.fatDatas.get(position).getTags().get(position1).getTagName()
                                + getString(R.string.to_list_in_the_list_view_at_present_has_been_concerned_about_products));
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Code and name are read when the user confirms, using the group
                                // and child indexes captured when the tag was tapped.
                                addCode = rightAdapter.fatDatas.get(position).getTags().get(position1).getTagCode();
                                addProductName = rightAdapter.fatDatas.get(position).getTags().get(position1).getTagName();
                                // Set before the request so the reply handler treats the reply as
                                // an add.
                                isAddAttention = true;
                                // Adds pass an empty deleteTag; the group and child indexes travel
                                // along for the success handler.
                                sendAttentionList(addCode + addTag, position, position1, "");
                            }
                        });
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else { //取消订阅
                        XAlertDialog.Builder builder = new XAlertDialog.Builder(getContext());
                        builder.setMessage(R.string.do_you_want_to_cancel_your_attention);
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                isAddAttention = false;
                                // The grid is told the item is gone only after the request
                                // succeeds, when it is also taken out of attentionList. The list is
                                // then replaced when getAttentionList reloads.
                                deleteCode = attentionAdapter.list.get(position).getTagCode();
                                // A followed code X is sent as "X|DEL", and the grid position goes
                                // along so the reply handler can remove that entry.
                                sendAttentionList(deleteCode + delTag, position, position1, deleteCode);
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
                public void onFailure(int code, String msg, String res, String errorCode) {
                    // Code 110 is ignored, 111 and 999 show the server message, and any other code
                    // calls login(getActivity()).
                    if (code == 110) {
                    } else if (code == 111) {
                        showToast(msg);
                    } else if (code == 999) {
                        showToast(msg);
                    } else {
                        login(getActivity());
                    }
                }
            });
        } else {
            login(getActivity());
        }


    }

    /**
     * 订阅或取消订阅
     *
     * @param code
     */
    private void sendAttentionList(String code, final int position, final int position1, final String deleteTag) {
        // The progress dialog is shown before the request and closed at the start of both
        // onSuccess and onError.
        showDialog("订阅中...");
        // GET to Tag.ashx with operate tagModify, tagged with this fragment; code carries one tag
        // code with its |ADD or |DEL suffix.
        OkGo.<String>get("https://app-api.example/Tag.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("operate", "tagModify")
                .params("systemcode", "jiguang")
                .params("devicesn", JPushInterface.getRegistrationID(getContext()))
                .params("modifyTagList", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String date = response.body();
                        Log.e(TAG, "onSuccess: " + date);
                        closeDialog();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // retCode "0" means success; optString gives an empty string for a
                            // missing key, so a reply without retCode goes to the else branch and
                            // shows errorMsg.
                            if (object.optString("retCode").equals("0")) {
                                // The field is read now, so it holds whatever value was set most
                                // recently before this reply arrived.
                                if (isAddAttention) { //判断添加还是删除
                                    // After an add, showTitle asks about push messages; its
                                    // buttons only dismiss or show a toast.
                                    showTitle();
                                    // rightAdapter.notifyData receives the same group and child
                                    // indexes that were tapped.
                                    rightAdapter.notifyData(position, position1);
                                } else {
                                    attentionList.remove(position);
                                    attentionAdapter.notifyItemRemoved(position);
                                    showToast("您已成功取消订阅！");
                                }
                                // Runs after both add and delete; through getAttentionList it also
                                // reloads allTagList, so the select flags in the picker follow the
                                // new follows.
                                getAttentionList();
                            } else {
                                showToast(object.optString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            // A parse failure is only printed; the progress dialog was already
                            // closed above.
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
     * Confirmation shown after a successful follow; confirm shows a toast, cancel just dismisses,
     * and neither sends a request.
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

    /**
     * 初始化我的关注
     */
    private void initAttentionList() {
        // Cache first: a stored home_PRODUCT reply fills the grid at once and the network reload
        // runs afterwards; without a cache only the reload runs.
        if (!TextUtils.isEmpty(KVUtils.get().getString("home_PRODUCT"))) {
            infos = FollowProduct.fromJson(KVUtils.get().getString("home_PRODUCT"));
            attentionList.clear();
            // A cached list of tags A and B makes attentionList hold A and B and attentionLists
            // hold their two codes in that order.
            attentionList.addAll(infos.getTagList());
            attentionAdapter.notifyDataSetChanged();
            attentionLists.clear();
            for (int i = 0; i < infos.getTagList().size(); i++) {
                attentionLists.add(infos.getTagList().get(i).getTagCode());
            }
            // Runs after attentionList is filled, so the cached picker's select flags match the
            // cached follows.
            initUnAttentionList();
            showAttention();
            getAttentionList();
        } else {
            getAttentionList();
        }
    }

    /**
     * 显示关注数据
     */
    private void showAttention() {
        // Passes infos's tag list to the grid adapter's addAll; both callers parse infos just
        // before calling, so it is set here.
        attentionAdapter.addAll(infos.getTagList());
    }

    /**
     * 获取我的关注
     */
    private void getAttentionList() {
        // Fetches this device's follows with operate tagList; onError only calls the base handler,
        // so the current grid and caches stay as they were.
        OkGo.<String>get("https://app-api.example/Tag.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("operate", "tagList")
                .params("systemcode", "jiguang")
                .params("devicesn", JPushInterface.getRegistrationID(getContext()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String date = response.body();
                        Log.e("关注", "onSuccess: " + date);
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optString("retCode").equals("0")) {
                                // On success the raw reply is stored under the registration id in
                                // SharedPreferences and under home_PRODUCT in KV. An empty tag
                                // list still overwrites the cache and empties the on-screen grid.
                                SharedPreferencesUtil.putString(getContext(), JPushInterface.getRegistrationID(getContext()), date);
                                KVUtils.get().putString("home_PRODUCT", date);
                                FollowProduct followProduct = FollowProduct.fromJson(date);
                                // A missing tagList and an empty one take the same else branch.
                                if (followProduct.getTagList() != null && followProduct.getTagList().size() > 0) {
                                    // Nonempty replies are also stored in KV under the
                                    // registration id; an empty reply stores an empty string there
                                    // instead.
                                    String users = JPushInterface.getRegistrationID(getActivity());
                                    KVUtils.get().putString(users, date);
                                    // infos is parsed back from home_PRODUCT, which was just
                                    // written with date.
                                    infos = FollowProduct.fromJson(KVUtils.get().getString("home_PRODUCT"));
                                    attentionList.clear();
                                    attentionList.addAll(infos.getTagList());
                                    attentionAdapter.notifyDataSetChanged();
                                    attentionLists.clear();
                                    for (int i = 0; i < infos.getTagList().size(); i++) {
                                        attentionLists.add(infos.getTagList().get(i).getTagCode());
                                    }
                                    showAttention();
                                } else {
                                    // Empties the per-device KV entry, attentionList and
                                    // attentionLists, and redraws the grid with no items.
                                    KVUtils.get().putString(JPushInterface.getRegistrationID(getActivity()), "");
                                    attentionList.clear();
                                    attentionLists.clear();
                                    attentionAdapter.notifyDataSetChanged();
                                }
                                // The follow list is rebuilt first for the same reason, so the
                                // right list's selection marks match the new follows. Each
                                // reload also triggers another allTagList request, with no
                                // follows yet too.
                                initUnAttentionList();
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

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 1002 makes the switch happen once: the next onResume finds 1002 and does
        // nothing.
        if (code == 1001) {
            code = 1002;
            ((MainActivity) getActivity()).setMineFragment();
        }
    }

    /**
     * 初始化view
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView runs before initAttentionList because the cache path notifies attentionAdapter,
        // leftAdapter and rightAdapter, which initView creates.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAttentionList();
    }

    /**
     * Toggles edit mode on the grid: the label switches between "编辑" and "完成", long-press drag
     * follows the mode, and the adapter's setShow gets the new flag.
     */
    @OnClick({R.id.product_compile_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.product_compile_tv) {
            // Both branches check the adapter, so a click before initView has created it changes
            // nothing.
            if (attentionAdapter != null && attentionAdapter.isShow) {
                productCompileTv.setText("编辑");
                rcProductAttention.setLongPressDragEnabled(false);
                attentionAdapter.setShow(false);
            } else if (attentionAdapter != null && !attentionAdapter.isShow) {
                productCompileTv.setText("完成");
                rcProductAttention.setLongPressDragEnabled(true);
                attentionAdapter.setShow(true);

            }
        }
    }

    // 拖拽结束后提交新的排序。
    private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Only the idle state, reported when a dragged item is released, does any work; the
            // drag and swipe states have empty branches.
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                // The adapter gets the reordered attentionList before the order is sent.
                attentionAdapter.notifyData(attentionList);
                // modify runs on every release, even when the item ends where it started, and each
                // run sends a sortModify request for a nonempty list.
                modify();
            }
        }
    };

    /**
     * Item的拖拽 / 侧滑删除时，处理UI和数据的重载。
     *
     * @return
     */
    protected OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                //此处为了避免一般的item和Header产生了交换，判断了一下item类型。
                int fromPosition = srcHolder.getItemViewType();
                int toPosition = targetHolder.getItemViewType();
                if (fromPosition != toPosition) {
                    return false;
                }

                // 真实的Position：通过ViewHolder拿到的position都需要减掉HeaderView的数量。
                int fromPosition1 = srcHolder.getAdapterPosition() - rcProductAttention.getHeaderCount();
                int toPosition1 = targetHolder.getAdapterPosition() - rcProductAttention.getHeaderCount();

                // 更新数据源
                Collections.swap(attentionList, fromPosition1, toPosition1);
                // 更新UI
                attentionAdapter.notifyItemMoved(fromPosition1, toPosition1);
                for (int i = 0; i < attentionList.size(); i++) {
                    Log.e(TAG, "onItemMove: " + attentionList.get(i));
                }
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // A header at adapter position 0 is kept and only a toast shows; other positions
                // are mapped as in onItemMove and removed from attentionList, with no request sent
                // to the server.
                int position = srcHolder.getAdapterPosition();
                int realPosition = position - rcProductAttention.getHeaderCount();
                if (rcProductAttention.getHeaderCount() > 0 && position == 0) {
                    showToast("HeaderView被删除。");
                    return;
                }
                // 更新数据源
                attentionList.remove(realPosition);
                // 更新UI
                attentionAdapter.notifyItemRemoved(realPosition);
                attentionAdapter.notifyDataSetChanged();
                showToast("现在的第" + realPosition + "条被删除。");
            }
        };
    }

    //修改排序
    private void modify() {
        // Nothing is sent for an empty list. Codes are joined with commas in list order, so tags
        // A, B and C become "A,B,C".
        if (attentionList != null && attentionList.size() > 0) {
            String tagList = "";
            for (int i = 0; i < attentionList.size(); i++) {
                if (i == 0) {
                    tagList = attentionList.get(i).getTagCode();
                } else {
                    tagList = tagList + "," + (attentionList.get(i).getTagCode());
                }
            }
            Log.e(TAG, "modify: " + tagList);
            // sortModify request carrying the joined codes as tagCode, with the device identified
            // by its registration id.
            OkGo.<String>get("https://app-api.example/Tag.ashx")
                    .tag(this)
                    .headers("User-Agent", FeolApiConstant.userAgentValue)
                    .params("operate", "sortModify")
                    .params("systemcode", "jiguang")
                    .params("devicesn", JPushInterface.getRegistrationID(getActivity()))
                    .params("tagCode", tagList)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String date = response.body();
                            Log.e("modify", "onSuccess: " + date);
                            try {
                                JSONObject object = new JSONObject(response.body());
                                // Both results reload follows from the server, so the grid ends up
                                // in the order the server holds; a failure also shows errorMsg.
                                if (object.optString("retCode").equals("0")) {
                                    getAttentionList();
                                } else {
                                    getAttentionList();
                                    showToast(object.optString("errorMsg"));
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

    /**
     * 获取未关注的产品列表
     */
    private void initUnAttentionList() {
        // Same cache-first pattern as initAttentionList, with unattention_product holding the last
        // allTagList reply.
        if (!TextUtils.isEmpty(KVUtils.get().getString("unattention_product"))) {
            ProductUnattention productUnattention = ProductUnattention.fromJson(KVUtils.get().getString("unattention_product"));
            unattentionList.clear();
            unattentionList.addAll(productUnattention.getAllTagList());
            // The cached groups are drawn before the request so the picker fills without waiting
            // for the network.
            showTopMenu(productUnattention.getAllTagList());
            getUnAttentionList();
        } else {
            getUnAttentionList();
        }
    }

    /**
     * 获取未关注数据列表
     */
    private void getUnAttentionList() {
        // Fetches every tag group with operate allTagList; on retCode "0" the reply is cached, and
        // the value from DateUtil.getSecondTimestamp is stored under ATTENTION_PRODUCT_time.
        OkGo.<String>get("https://app-api.example/Tag.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("operate", "allTagList")
                .params("systemcode", "jiguang")
                .params("devicesn", JPushInterface.getRegistrationID(getContext()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String date = response.body();
                        Log.e("获取数据", "onSuccess: " + date);
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optString("retCode").equals("0")) {
                                KVUtils.get().putString("unattention_product", date);
                                KVUtils.get().putLong("ATTENTION_PRODUCT_time", DateUtil.getSecondTimestamp());
                                ProductUnattention productUnattention = ProductUnattention.fromJson(date);
                                // Only a nonempty group list replaces unattentionList and redraws
                                // the picker; an empty one is cached but the screen keeps the
                                // previous groups.
                                if (productUnattention.getAllTagList() != null && productUnattention.getAllTagList().size() > 0) {
                                    unattentionList.clear();
                                    unattentionList.addAll(productUnattention.getAllTagList());
                                    showTopMenu(productUnattention.getAllTagList());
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
     * 显示产品参数
     *
     * @param allTagList
     */
    private void showTopMenu(List<ProductUnattention.AllTagListBean> allTagList) {
        // Marks each tag whose code equals the code of some attentionList entry, then hands the
        // list to both adapters. Marks are cleared first so a tag unfollowed since the last run
        // loses its mark; follows A and C over tags A, B and C leave A and C selected and B not.
        Log.e(TAG, "showTopMenu: "+attentionList.toString() );
        Log.e(TAG, "showTopMenu: 11111111111111");
        //防止数据重复
        for (int i = 0; i < allTagList.size(); i++) {
            for (int j = 0; j < allTagList.get(i).getTags().size(); j++) {
                allTagList.get(i).getTags().get(j).setSelect(false);
            }
        }
        if (allTagList != null && allTagList.size() > 0) {
            for (int i = 0; i < allTagList.size(); i++) {
                if (allTagList.get(i).getTags() != null && allTagList.get(i).getTags().size() > 0) {
                    for (int a = 0; a < allTagList.get(i).getTags().size(); a++) {
                        if (attentionList != null && attentionList.size() > 0) {
                            for (int j = 0; j < attentionList.size(); j++) {
                                // An empty code on either side never matches, so that tag stays
                                // unselected.
                                if (!TextUtils.isEmpty(attentionList.get(j).getTagCode()) && !TextUtils.isEmpty(allTagList.get(i).getTags().get(a).getTagCode())) {
                                    if (attentionList.get(j).getTagCode().equals(allTagList.get(i).getTags().get(a).getTagCode())) {
                                        allTagList.get(i).getTags().get(a).setSelect(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Both adapters are passed the same list, which carries the select flags that right-hand
        // taps check.
        leftAdapter.addAll(allTagList);
        rightAdapter.addAll(allTagList);
    }

}
