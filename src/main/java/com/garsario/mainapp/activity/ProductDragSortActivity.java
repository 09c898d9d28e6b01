/*
 * Shows the device's followed product tags in a three-column grid that the user reorders by
 * long-press drag, then sends the new order to the server. initAttentionList first shows the tag
 * JSON cached in KVUtils under the push registration ID, if there is any, and in both cases goes
 * on to getAttentionListByPush. That fetch replaces the cache and the grid when the server returns
 * at least one tag. Dragging swaps entries in attentionList, and when the drag goes idle, modify
 * joins the tag codes in order, submits them and fetches the list again. Pull-to-refresh reruns
 * the load after a short delay.
 */
package com.garsario.mainapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.ProductAttentionAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.index.enty.FollowProduct;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.github.lany192.kv.KVUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDragSortActivity extends BaseActivity implements BaseRefreshListener{
    private String TAG = ProductDragSortActivity.class.getSimpleName();
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.product_attention_rc)
    SwipeRecyclerView productAttentionRc;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;

    /**
     * Tag entries in display order. The drag handler swaps entries here, and modify reads this
     * list to build the order it submits.
     */
    private List<FollowProduct.TagListBean> attentionList = new ArrayList<>();
    /**
     * Tag codes alone, rebuilt in step with attentionList after each load. When the server returns
     * no tags, the user's favourite-series codes are appended here instead.
     */
    private List<String> attentionLists = new ArrayList<>();
    private ProductAttentionAdapter attentionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdragsort);
        ButterKnife.bind(this);
        // initView must run first, because loading calls notifyDataSetChanged on the adapter that
        // initView creates.
        initView();
        initAttentionList();
    }

    private void initView() {
        titleBarName.setText("产品排序");
        productRefresh.setRefreshListener(this);
        productRefresh.setCanLoadMore(false);
        // The grid's own vertical scrolling is switched off, so its items are laid out three per
        // row without the grid scrolling by itself.
        productAttentionRc.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        // Built over attentionList. The loaders and the drag handler change that list and then
        // notify this adapter.
        attentionAdapter = new ProductAttentionAdapter(getApplicationContext(), attentionList);
        productAttentionRc.setAdapter(attentionAdapter);

        attentionAdapter.setOnItemClickListener(new ProductAttentionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        });

        //初始化 拖拽 滑动监听
        productAttentionRc.setOnItemMoveListener(getItemMoveListener());
        // This listener reports the drag ending, which is where the new order gets submitted.
        productAttentionRc.setOnItemStateChangedListener(mOnItemStateChangedListener);
        //长按拖动
        productAttentionRc.setLongPressDragEnabled(true);
        productAttentionRc.setItemViewSwipeEnabled(false);
        //禁用侧滑删除
        productAttentionRc.setItemViewSwipeEnabled(false);
    }

    private void initAttentionList() {
        // The cache key is the push registration ID. With a cached reply the grid fills at once,
        // before the network answer arrives. With no cache it stays empty until
        // getAttentionListByPush succeeds.
        if (!TextUtils.isEmpty(KVUtils.get().getString(JPushInterface.getRegistrationID(getApplicationContext())))) {
            FollowProduct followProduct =
                    FollowProduct.fromJson(KVUtils.get().getString(JPushInterface.getRegistrationID(getApplicationContext())));
            //标签的列表
            attentionList.clear();
            attentionList.addAll(followProduct.getTagList());
            attentionAdapter.notifyDataSetChanged();

            attentionLists.clear();
            for (int i = 0; i < followProduct.getTagList().size(); i++) {
                attentionLists.add(followProduct.getTagList().get(i).getTagCode());
            }
            getAttentionListByPush();
        } else {
            getAttentionListByPush();
        }
    }

    private void getAttentionListByPush() {
        // Asks for this device's tag list (operate=tagList), with the device identified by its
        // push registration ID.
        OkGo.<String>get("https://app-api.mainapp.example/Tag.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("operate", "tagList")
                .params("systemcode", "jiguang")
                .params("devicesn", JPushInterface.getRegistrationID(getBaseContext()))//推送 Rigisterid
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e("获取数据", "onSuccess: " + s);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only retCode "0" is acted on. Any other code, or a body that is not
                            // JSON, leaves the grid and both stores unchanged.
                            if (jsonObject.optString("retCode").equals("0")) {
                                //保存数据
                                SharedPreferencesUtil.putString(getBaseContext(), JPushInterface.getRegistrationID(getBaseContext()), s);
                                //获取到的数据
                                FollowProduct followProduct = FollowProduct.fromJson(s);
                                // The reply is written to SharedPreferences on every "0" reply. It
                                // goes into the KVUtils cache that initAttentionList reads only
                                // when it holds at least one tag, so an empty reply never
                                // overwrites a non-empty cache.
                                if (followProduct.getTagList() != null && followProduct.getTagList().size() > 0) {
                                    KVUtils.get().putString(JPushInterface.getRegistrationID(getBaseContext()), s);
                                    //标签的列表
                                    attentionList.clear();
                                    attentionList.addAll(followProduct.getTagList());
                                    attentionAdapter.notifyDataSetChanged();

                                    attentionLists.clear();
                                    for (int i = 0; i < followProduct.getTagList().size(); i++) {
                                        attentionLists.add(followProduct.getTagList().get(i).getTagCode());
                                    }
                                } else {
                                    // With no tags from the server, the grid is left as it was.
                                    // The user's favourite-series codes are appended instead: for
                                    // example "A,B" adds A and B. The field is then blanked so
                                    // that a later load finds it empty and appends nothing more.
                                    if (Global.getInstance().getUserInfo() != null) {
                                        if (Global.getInstance().getUserInfo().getFavoriteSeriesCode() != null) {
                                            String favoriteSeriesCode = Global.getInstance().getUserInfo().getFavoriteSeriesCode();
                                            if (!TextUtils.isEmpty(favoriteSeriesCode)) {
                                                List<String> codes = Arrays.asList(favoriteSeriesCode.split(","));
                                                attentionLists.addAll(codes);
                                                Global.getInstance().getUserInfo().setFavoriteSeriesCode("");
                                            }
                                        }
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
                        // Network failures are shown as a toast and change nothing on screen.
                        showToast("网络出错，请稍后再试！");
                    }
                });
    }

    protected OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                //当不是同一个控件 不允许拖动
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }
                // Adapter positions count any header views, so the header count is subtracted to
                // get list indices. For example, with one header, adapter positions 3 and 4 become
                // indices 2 and 3.
                int fromPosition = srcHolder.getAdapterPosition()
                        - productAttentionRc.getHeaderCount();
                int toPosition = targetHolder.getAdapterPosition()
                        - productAttentionRc.getHeaderCount();
                // Swapping the entries and notifying the move keeps the list and the grid in the
                // same order. Returning true tells the view the move was accepted.
                Collections.swap(attentionList, fromPosition, toPosition);
                attentionAdapter.notifyItemMoved(fromPosition, toPosition);
                for (int i = 0; i < attentionList.size(); i++) {
                    Log.e(TAG, "onItemMove: " + attentionList.get(i));
                }
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // Runs when an item is swiped away. With headers present, position 0 is the header
                // and only produces a message. Any other position removes that entry from the list
                // and the grid.
                int position = srcHolder.getAdapterPosition();
                int realPosition = position - productAttentionRc.getHeaderCount();
                if (productAttentionRc.getHeaderCount() > 0 && position == 0) {
                    showToast("HeaderView被删除。");
                } else {
                    attentionList.remove(realPosition);
                    attentionAdapter.notifyItemRemoved(realPosition);
                    attentionAdapter.notifyDataSetChanged();
                    showToast("现在的第" + realPosition + "条被删除。");
                }
            }
        };
    }

    /**
     * Joins the tag codes in their current order, so X, Y, Z becomes "X,Y,Z", and sends them with
     * operate=sortModify. With an empty list no request is made.
     */
    private void modify() {
        String tagCode = "";
        if (attentionList != null && attentionList.size() > 0) {
            for (int i = 0; i < attentionList.size(); i++) {
                if (i == 0) {
                    tagCode = attentionList.get(i).getTagCode();
                } else {
                    tagCode = tagCode + "," + attentionList.get(i).getTagCode();
                }
            }
            Log.e(TAG, "modify: " + tagCode);
            OkGo.<String>get("https://app-api.mainapp.example/Tag.ashx")
                    .tag(this)
                    .headers("User-Agent", FeolApiConstant.userAgentValue)
                    .params("operate", "sortModify")
                    .params("systemcode", "jiguang")
                    .params("devicesn", JPushInterface.getRegistrationID(getApplicationContext()))//推送 RegisterId
                    .params("tagCode", tagCode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("modify", "onSuccess: " + response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Both reply codes trigger a refetch, so the grid ends up showing
                                // the order the server holds. A non-zero code also shows its
                                // errorMsg.
                                if (jsonObject.optString("retCode").equals("0")) {
                                    getAttentionListByPush();
                                } else {
                                    getAttentionListByPush();
                                    showToast(jsonObject.optString("errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request shows nothing to the user, and the grid keeps the
                            // dragged order.
                            super.onError(response);
                        }
                    });
        }
    }

    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        // Both title views route taps here, but only the back button has a case. A tap on the
        // title does nothing.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    //监听拖拽事件后
    private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Drag and swipe starts do nothing. Only the return to idle, when the dragged item is
            // released, pushes the list to the adapter and calls modify. So one drag sends one
            // request however many swaps it made.
            switch (actionState) {
                case OnItemStateChangedListener.ACTION_STATE_DRAG:
                    break;

                case OnItemStateChangedListener.ACTION_STATE_SWIPE:
                    break;

                // 拖拽结束后提交新的排序。
                case OnItemStateChangedListener.ACTION_STATE_IDLE:
                    attentionAdapter.notifyData(attentionList);
                    modify();
                    break;
            }
        }
    };

    @Override
    public void refresh() {
        // The reload runs 500 ms later on a Handler bound to the calling thread's looper.
        // finishRefresh is called right after initAttentionList starts its request, so the spinner
        // stops before the server reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initAttentionList();
                productRefresh.finishRefresh();
            }
        }, 500);
    }

    /**
     * Left empty, since initView switches load-more off.
     */
    @Override
    public void loadMore() {

    }
}
