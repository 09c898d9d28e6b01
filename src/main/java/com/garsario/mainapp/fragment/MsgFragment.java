/*
 * Shows one tab of a paged message list in a pull-to-refresh list, and caches each loaded page as
 * JSON in preferences. newInstance stores the tab type, onCreate reads it back, and onCreateView
 * takes the message type from MessageFragment and builds the views. onResume, the two pull
 * callbacks and the retry tap first set msgIndex and isShowNoMsgTip, then call getData. getData
 * maps the tab to a status code and calls getMessageList. That method requests 20 rows by user id
 * when logged in, or by device id for guests, then on the UI thread switches between the list and
 * the empty tip and replaces or appends rows in the list the adapter shares.
 */
package com.garsario.mainapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.adapter.MsgAdapter;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.MessageListBean;
import com.garsario.mainapp.entity.MessageListInfo;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.pullToRefresh.ILoadingLayout;
import com.garsario.mainapp.pullToRefresh.PullToRefreshBase;
import com.garsario.mainapp.pullToRefresh.PullToRefreshListView;
import com.garsario.mainapp.tools.MobilephoneUtil;
import com.garsario.mainapp.tools.SharedUtil;
import com.garsario.mainapp.view.UniversalLoadingView;
import com.garsario.mainapp.view.XToast;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends Fragment implements
        PullToRefreshBase.OnRefreshListener2, View.OnClickListener {

    //标签类型参数键
    private static String TABLAYOUT_FRAGMENT = "tab_fragment";
    /**
     * Tabs 1, 2 and 3 map to status codes 0, 2 and 3 in getData; any other value, including the
     * default 0 when no arguments exist, makes getData request nothing.
     */
    private int type;//当前标签类别

    private UniversalLoadingView msgLoadingView;
    private LinearLayout msgNotLoginLayout;
    private RelativeLayout noMsgTipsLayout;
    private PullToRefreshListView msgListView;

    /**
     * Copied from MessageFragment.messageType on each onCreateView; for guests only an empty value
     * leads to a request.
     */
    private String messageType;
    /**
     * Status code sent with the request; it is also part of the preferences cache key.
     */
    private int flagTip;
    /**
     * The same list object is handed to MsgAdapter, so clear and addAll here show on screen after
     * notifyDataSetChanged.
     */
    private List<MessageListBean> messageListBeanList = new ArrayList<>();
    private MsgAdapter msgAdapter;//消息
    private SharedPreferences sharedPreferences;
    private XToast xToast;

    private Global global = Global.getInstance();
    /**
     * One-based page number sent to the server; resume, pull-down and retry reset it to 1, and
     * pull-up increments it.
     */
    private int msgIndex = 1;
    /**
     * Decides whether an empty or out-of-range later page shows the "no more" toast and ends the
     * refresh animation.
     */
    private boolean isShowNoMsgTip = true;

    /**
     * Cleared once a page has been written to preferences.
     */
    private boolean isFirstLoadSp = true;

    //实例化
    public static MsgFragment newInstance(int type){
        // The tab type goes into the arguments Bundle instead of a field, so the framework
        // restores it if it recreates the fragment.
        MsgFragment fragment = new MsgFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TABLAYOUT_FRAGMENT,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = (Integer) getArguments().getSerializable(TABLAYOUT_FRAGMENT);
        }
        xToast = new XToast(getContext());
        // Uses the application context from Global, so the "msg_share" preferences do not depend
        // on this fragment's host.
        sharedPreferences = Global.getInstance().getApplicationContext()
                .getSharedPreferences("msg_share",Context.MODE_PRIVATE);
        msgIndex = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        // Read once per view creation, so a later change to MessageFragment.messageType applies
        // only after the view is rebuilt.
        messageType = MessageFragment.messageType;
        initView(view);

        return view;
    }

    private void initView(View view) {
        msgLoadingView = view.findViewById(R.id.msgLoadingView);

        TextView msgGoToLogin = view.findViewById(R.id.msgGoToLogin);
        msgGoToLogin.setOnClickListener(this);
        msgNotLoginLayout = view.findViewById(R.id.msgNotLoginLayout);

        noMsgTipsLayout = view.findViewById(R.id.noMsgTipsLayout);
        noMsgTipsLayout.setOnClickListener(this);

        msgListView = view.findViewById(R.id.msgListView);
        // Starts with both pull directions; a successful load narrows this to pull-down only when
        // the server reports a single page.
        msgListView.setMode(PullToRefreshBase.Mode.BOTH);
        msgListView.setOnRefreshListener(this);

        // The fragment instance and this list can outlive a destroyed view, so the list is emptied
        // before the new adapter is attached to avoid showing old rows.
        messageListBeanList.clear();
        msgAdapter = new MsgAdapter(this,getActivity(),getContext(),messageListBeanList);
        msgListView.setAdapter(msgAdapter);
    }

    public void getData() {
        // Example: tab 2 sets flagTip to 2 and calls getMessageList(messageType, "2"); tab 3 sends
        // "3", which the guest branch answers with the empty tip and no request.
        switch (type) {
            case 1:
                flagTip = 0;
                getMessageList(messageType,flagTip+"");
                break;
            case 2:
                flagTip = 2;
                getMessageList(messageType,flagTip+"");
                break;
            case 3:
                flagTip = 3;
                getMessageList(messageType,flagTip+"");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load on resume is not user-triggered, so it shows no "no more" toast. It reloads from
        // page 1, which replaces the rows.
        isShowNoMsgTip = false;
        msgIndex = 1;
        getData();
    }

    private void setPullToRefreshLabel() {
        // The first proxy carries the labels for the pull-down callback and the second the labels
        // for the pull-up callback below.
        ILoadingLayout startLabels = msgListView
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.pull_down_to_refresh));// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel(getString(R.string.refreshing));// 刷新时
        startLabels.setReleaseLabel(getString(R.string.release_to_refresh));// 下拉达到一定距离时，显示的提示

        ILoadingLayout endLabels = msgListView
                .getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getString(R.string.loading_more));// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel(getString(R.string.loading_more_now));// 加载时
        endLabels.setReleaseLabel(getString(R.string.release_to_loading));// 上拉达到一定距离时，显示的提示
    }


    // 获取消息列表内容
    private void getMessageList(final String msgType, final String msgStatus) {
        // Logs the type and status of every request at error level.
        Log.e("类别", "getMessageList: msgType="+msgType+",msgStatus="+msgStatus);
        // A non-null user selects the query keyed by user id (first argument 1); null falls
        // through to the device-id query (first argument 2).
        final LoginUserInfo.DataBean userInfo = global.getUserInfo();
        final MainActivity activity = (MainActivity) getActivity();
        // Asks the host MainActivity to refresh its unread count each time a load starts, before
        // the request goes out.
        if (activity != null)
            activity.getUnReadMsg();
        if(userInfo != null){
            // Page number and page size 20 are passed as strings, and the fourth filter is always
            // an empty string.
            FeolApi.getMessageLists(1, userInfo.getUserId()+"", msgIndex+"",
                    "20", msgType, "", msgStatus, new HttpCallback<MessageListInfo>() {
                @Override
                public void onSuccess(final MessageListInfo messageListInfo) {
                    // View changes are posted to the UI thread of the activity Global reports as
                    // current.
                    global.getCurActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // getString in setPullToRefreshLabel needs an attached fragment.
                            if (getActivity() == null) return;
                            setPullToRefreshLabel();
                            List<MessageListBean> messageList = messageListInfo.getMsgList();
                            // Page 1 with no rows goes to the empty-tip branch; an empty page 3
                            // stays here so the loaded rows remain and only the "no more" case
                            // below runs.
                            if (messageList != null && (messageList.size() > 0 || msgIndex > 1)) {
                                msgListView.setVisibility(View.VISIBLE);
                                msgNotLoginLayout.setVisibility(View.GONE);
                                noMsgTipsLayout.setVisibility(View.GONE);
                                msgLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                                // With a single page there is nothing to pull up for, so only
                                // pull-down stays enabled.
                                if (messageListInfo.getPageCount() == 1) {
                                    msgListView
                                            .setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                } else {
                                    msgListView
                                            .setMode(PullToRefreshBase.Mode.BOTH);
                                }

                                // An empty page past the first keeps the loaded rows. Pages
                                // past pageCount are not appended either: with pageCount 3, a
                                // pull-up to msgIndex 4 adds nothing. Page 1 clears the list
                                // first, so a refresh replaces the rows instead of appending.
                                if (messageList.size() > 0
                                        && msgIndex <= messageListInfo.getPageCount()) {
                                    if (msgIndex == 1) {
                                        messageListBeanList
                                                .clear();
                                    }
                                    // 加载更多的数据
                                    messageListBeanList
                                            .addAll(messageList);
                                    msgAdapter.notifyDataSetChanged();
                                    msgListView.onRefreshComplete();

                                    //存储数据到sp中
                                    setDataList(sharedPreferences,"msg_list_content"+msgType+msgStatus,messageList);
                                    isFirstLoadSp = false;
                                } else {
                                    // Only loads started by the user get the toast and the refresh
                                    // completion in this branch.
                                    if(isShowNoMsgTip){
                                        xToast.initToast(
                                                R.string.no_more,0);
                                        msgListView.onRefreshComplete();
                                    }
                                }

                            } else {
                                // Shows the tip layout, whose tap handler reloads from page 1.
                                msgListView.setVisibility(View.GONE);
                                noMsgTipsLayout.setVisibility(View.VISIBLE);
                                msgNotLoginLayout.setVisibility(View.GONE);
                                msgLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                                msgListView.onRefreshComplete();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Exception ex, String errorInfo) {
                    global.getCurActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed load also shows the tip layout, so tapping it retries page
                            // 1.
                            msgListView.setVisibility(View.GONE);
                            noMsgTipsLayout.setVisibility(View.VISIBLE);
                            msgNotLoginLayout.setVisibility(View.GONE);
                            msgLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                            // 刷新完成
                            msgListView.onRefreshComplete();
                            xToast.initToast("加载失败,请稍后重试...",0);
                        }
                    });
                }
            });
        }else{
            // A guest is sent a request only when the message type is empty; otherwise the empty
            // tip appears at once.
            if (msgType.equals("")) {
                // Status "3" from tab 3 is never requested for a guest.
                if (!msgStatus.equals("3")) {
                    // The device id from MobilephoneUtil stands in for the user id, with query
                    // kind 2.
                    FeolApi.getMessageLists(2, MobilephoneUtil.getDeviceId(getActivity()) + "", msgIndex + "",
                            "20", msgType, "", msgStatus, new HttpCallback<MessageListInfo>() {
                        @Override
                        public void onSuccess(final MessageListInfo messageListInfo) {
                            global.getCurActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() == null) return;
                                    setPullToRefreshLabel();
                                    List<MessageListBean> messageList = messageListInfo.getMsgList();
                                    if (messageList != null && (messageList.size() > 0 || msgIndex > 1)) {
                                        msgListView.setVisibility(View.VISIBLE);
                                        msgNotLoginLayout.setVisibility(View.GONE);
                                        noMsgTipsLayout.setVisibility(View.GONE);
                                        msgLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                                        if (messageListInfo.getPageCount() == 1) {
                                            msgListView
                                                    .setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        } else {
                                            msgListView
                                                    .setMode(PullToRefreshBase.Mode.BOTH);
                                        }
                                        // Same paging rule as the logged-in branch: rows are added
                                        // only when present and msgIndex is within pageCount, and
                                        // page 1 replaces the list.
                                        if (messageList.size() > 0
                                                && msgIndex <= messageListInfo.getPageCount()) {
                                            if (msgIndex == 1) {
                                                messageListBeanList
                                                        .clear();
                                            }
                                            // 加载更多的数据
                                            messageListBeanList
                                                    .addAll(messageList);
                                            msgAdapter.notifyDataSetChanged();
                                            msgListView.onRefreshComplete();

                                            //存储数据到sp中
                                            setDataList(sharedPreferences,"msg_list_content"+msgType+msgStatus,messageList);
                                            isFirstLoadSp = false;
                                        } else {
                                            if(isShowNoMsgTip){
                                                xToast.initToast(
                                                        R.string.no_more,0);
                                                msgListView.onRefreshComplete();
                                            }
                                        }
                                    } else {
                                        msgListView.setVisibility(View.GONE);
                                        noMsgTipsLayout.setVisibility(View.VISIBLE);
                                        msgNotLoginLayout.setVisibility(View.GONE);
                                        msgLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                                        msgListView.onRefreshComplete();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(Exception ex, String errorInfo) {
                            global.getCurActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    msgListView.setVisibility(View.GONE);
                                    noMsgTipsLayout.setVisibility(View.VISIBLE);
                                    msgNotLoginLayout.setVisibility(View.GONE);
                                    msgLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                                    // 刷新完成
                                    msgListView.onRefreshComplete();
                                    xToast.initToast("加载失败,请稍后重试...",0);
                                }
                            });
                        }
                    });
                } else {
                    // Guest on tab 3: no request is made, and the empty tip is shown instead of
                    // the list.
                    msgListView.setVisibility(View.GONE);
                    msgLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                    msgNotLoginLayout.setVisibility(View.GONE);
                    noMsgTipsLayout.setVisibility(View.VISIBLE);
                }
            }else{
                msgListView.setVisibility(View.GONE);
                msgLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                msgNotLoginLayout.setVisibility(View.GONE);
                noMsgTipsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    //下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Page 1 makes the success handler clear the list, so the rows are replaced rather than
        // duplicated.
        msgIndex = 1;
        isShowNoMsgTip = true;
        getData();
    }

    //上拉加载数据
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: with pages 1 and 2 loaded, this requests page 3, and the success handler
        // appends it because msgIndex is not 1.
        msgIndex++;
        isShowNoMsgTip = true;
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Tapping the empty tip shows the loading view and reloads page 1 with the "no more"
            // toast enabled.
            case R.id.noMsgTipsLayout:
                msgIndex = 1;
                msgLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
                isShowNoMsgTip = true;
                getData();
                break;
            case R.id.msgGoToLogin:
                // Opens the login screen; after returning, onResume reloads with the user info
                // that Global then holds.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    /**
     * A null or empty list returns without writing, so the last stored page stays in preferences;
     * otherwise the list is turned into JSON with Gson and written through SharedUtil.commitInfo.
     */
    public <T> void setDataList(SharedPreferences sp, String tag, List<T> datalist) {
        if (null == datalist || datalist.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        SharedUtil.commitInfo(sp, tag, strJson);
    }

    /**
     * Returns null when the key is missing, because the default is an empty string; otherwise it
     * parses the stored JSON array and converts each element to a MessageListBean.
     */
    public List<MessageListBean> getNewsDataList(String tag){
        List<MessageListBean> datalist=new ArrayList<>();
        String strJson = sharedPreferences.getString(tag, "");
        if (TextUtils.isEmpty(strJson)) {
            return null;
        }
        Gson gson = new Gson();
        // A stored value that is not a JSON array makes getAsJsonArray throw instead of returning
        // an empty list.
        JsonArray asJsonArray = new JsonParser().parse(strJson).getAsJsonArray();
        for (JsonElement jsonElement : asJsonArray) {
            datalist.add(gson.fromJson(jsonElement, MessageListBean.class));
        }
        return datalist;
    }
}
