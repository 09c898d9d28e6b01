/*
 * Shows a paged list of messages in three views chosen by tab, with listType 0, 2 and 3, each
 * backed by its own MessageAdapter, and filtered by a category picked in a spinner. When the view
 * is created it starts a token login, wires up the UI, then loads categories from a
 * SharedPreferences cache or the network and fetches page 1 of messages. A manage mode puts
 * checkboxes on the current adapter so the user can select messages and delete them. It can also
 * send a read request, and after either request the list reloads from page 1 and the host
 * MainActivity refreshes its unread count. The shared fields pageIndex, listType, messageType and
 * mId shape every list request; isLogin records whether the most recent fetch carried a member id.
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
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.adapter.MessageAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.MessageKind;
import com.garsario.mainapp.entity.MessageListInfo;
import com.garsario.mainapp.index.fragment.BaseFragment;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.MobilephoneUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseRefreshListener so the PullToRefreshLayout calls refresh() on pull-down and
 * loadMore() on pull-up; both act on the shared pageIndex.
 */
public class MessaggFragment extends BaseFragment implements BaseRefreshListener {
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    private String TAG = "MessaggFragment";
    @BindView(R.id.re_message)
    RecyclerView reMessage;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;

    @BindView(R.id.tv_manager)
    TextView tvManager; //管理
    @BindView(R.id.tv_read)
    TextView tvRead;    //已读
    @BindView(R.id.tv_delet)
    TextView tvDelet;   // 删除
    @BindView(R.id.tv_select)
    TextView tvSelect;  //已选中的个数
    @BindView(R.id.r_manager)
    RelativeLayout rManager;
    @BindView(R.id.mTabTitle)
    TabLayout mTabTitle;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    Unbinder unbinder;
    /**
     * One adapter per list type: adapter1 serves listType 0, adapter2 serves 2 and adapter3 serves
     * 3. Each keeps its own items and selection flags, and all three take turns on the single
     * RecyclerView reMessage.
     */
    private MessageAdapter adapter1;
    private MessageAdapter adapter2;
    private MessageAdapter adapter3;
    private String url = "http://192.168.100.56:9696/";


    /**
     * Category list from the last category JSON parsed with retCode 0. Spinner position p above 0
     * maps to element p - 1, because position 0 is the extra "all messages" entry. It stays null
     * until a parse succeeds.
     */
    private List<MessageKind.CategoryListBean> messageKindList;
    private XToast xToast;
    private XAlertDialog xAlertDialog;
    private MainActivity mainActivity;
    @BindView(R.id.msgNotLoginLayout)
    LinearLayout msgNotLoginLayout;
    @BindView(R.id.msgGoToLogin)
    TextView msgGoToLogin;
    @BindView(R.id.noMsgTipsLayout)
    RelativeLayout noMsgTipsLayout;
    /**
     * Member id read from stored login info after a successful token login. While it is empty,
     * list requests identify the device with a "guid" parameter instead of "memberid".
     */
    private String mId = "";
    /**
     * Sent as msgCategory on every list request. It is reset to "" whenever the category list is
     * rebuilt and set from the spinner otherwise.
     */
    public String messageType = "";//消息分类（默认全部，不传或者为空）
    private List<String> mlist;
    /**
     * Only 0, 2 and 3 are handled. Every branch in this class tests those three values, so any
     * other value would skip all adapter work.
     */
    private int listType = 0;  //全部0  未读2  收藏3
    /**
     * 1-based page number, with the page size fixed at 20. loadMore increments it; tab, category,
     * refresh, delete and read actions reset it to 1. It is stepped back by one when a later page
     * comes back empty.
     */
    private int pageIndex = 1;
    /**
     * Recomputed at the start of every getMessage from whether mId is set. onResume and the login
     * callbacks reload only while it is false, so a member-id fetch that has already run is not
     * repeated.
     */
    private boolean isLogin=false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messagg, container, false);
        // Binds every @BindView field and the @OnClick handler to this view; all later methods
        // rely on these fields being non-null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Login runs first but completes asynchronously; its callbacks touch only views that were
        // already bound in onCreateView.
        initUserInfo();
        // initView must run before messageKind, because the fetch it triggers uses xToast and the
        // three adapters created there.
        initView();
        messageKind();
    }


    /**
     * Both paths end in the same parse: the cached JSON is used when present, otherwise
     * getMessageKind fetches it and writes it to the cache for next time.
     */
    private void messageKind() {
        //先读取SharePrefrence存的v消息种类的json值，如果没有就从网络获取
        String messageKindJson = SharedPreferencesUtil.getString(getContext(), "MessageKind", "");

        if (!messageKindJson.equals("")) {
            //读取相应的存入的SharePrefrence中的消息种类数据
            String json = SharedPreferencesUtil.getString(getContext(), "MessageKind", "");
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Only retCode "0" is accepted; any other code shows errorMsg and no message list
                // is requested.
                if (jsonObject.optString("retCode").equals("0")) {
                    MessageKind messageKind = MessageKind.fromJson(json);
                     mlist = new ArrayList<>();
                    mlist.add("全部消息");
                    messageType = "";//默认全部消息，不传或者为空
                    // Category names are appended only when Global holds user info, so a guest's
                    // spinner lists only "all messages". messageKindList is still filled with the
                    // full list below.
                    if (Global.getInstance().getUserInfo() != null) {
                        for (int i = 0; i < messageKind.getCategoryList().size(); i++) {
                            mlist.add(messageKind.getCategoryList().get(i).getCategoryName());
                        }
                    }
                    // The spinner gets its own LinkedList copy, so later reassignment of mlist
                    // does not change what it shows.
                    List<String> dataSet = new LinkedList<>(mlist);
                    niceSpinner.attachDataSource(dataSet);
                    //请求完成后，保存好消息种类，用以对应
                    messageKindList = messageKind.getCategoryList();
                    // First list fetch after categories are known, using the current tab's
                    // listType and the reset category.
                    getMessage(messageType, listType);
                } else {
                    xToast.initToast(jsonObject.optString("errorMsg"), Toast.LENGTH_SHORT);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            getMessageKind();
        }
    }

    /**
     * Recounts the selected items in the adapter for the given list type and updates the
     * all-checkbox and the "n/100" label. The box is checked when exactly 100 are selected or when
     * every loaded item is selected. For example, 20 items with 20 selected gives checked and
     * "20/100"; after page 2 appends 20 more, 40 items with 20 selected gives unchecked and
     * "20/100".
     */
    private void num(int listType) {
        if (listType == 0) {
            int index = 0;
            List<String> tempdata = new ArrayList<>();
            for (int i = 0; i < adapter1.list.size(); i++) {
                if (adapter1.list.get(i).isSelect()) {
                    tempdata.add(adapter1.list.get(i).getMsgId());
                    index++;
                }
            }

            // Exactly 100 selected counts as "all", even if more items are loaded, matching the
            // 100-item cap applied by the all-checkbox.
            if (index == 100) {
                cbAll.setChecked(true);
            } else {
                if (tempdata.size() == adapter1.list.size()) {
                    cbAll.setChecked(true);
                } else {
                    cbAll.setChecked(false);
                }
            }
            tvSelect.setText(index + "/100");
        } else if (listType == 2) {
            int index = 0;
            List<String> tempdata = new ArrayList<>();
            for (int i = 0; i < adapter2.list.size(); i++) {
                if (adapter2.list.get(i).isSelect()) {
                    tempdata.add(adapter2.list.get(i).getMsgId());
                    index++;
                }
            }

            if (index == 100) {
                cbAll.setChecked(true);
            } else {
                if (tempdata.size() == adapter2.list.size()) {
                    cbAll.setChecked(true);
                } else {
                    cbAll.setChecked(false);
                }
            }
            tvSelect.setText(index + "/100");
        } else if (listType == 3) {
            int index = 0;
            List<String> tempdata = new ArrayList<>();
            for (int i = 0; i < adapter3.list.size(); i++) {
                if (adapter3.list.get(i).isSelect()) {
                    tempdata.add(adapter3.list.get(i).getMsgId());
                    index++;
                }
            }
            if (index == 100) {
                cbAll.setChecked(true);
            } else {
                if (tempdata.size() == adapter3.list.size()) {
                    cbAll.setChecked(true);
                } else {
                    cbAll.setChecked(false);
                }
            }
            tvSelect.setText(index + "/100");
        }

    }

    /**
     * Fetches the category list over the network with the app's User-Agent header. On retCode "0"
     * the raw JSON is cached under "MessageKind" before parsing, so a failed response is never
     * cached and the next messageKind call tries the network again.
     */
    private void getMessageKind() {
        OkGo.<String>get("http://msg-api.newsapp.example/MessageCategory.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.optString("retCode").equals("0")) {
                                //将消息种类存储好
                                SharedPreferencesUtil.putString(getContext(), "MessageKind", json);
                                MessageKind messageKind = MessageKind.fromJson(json);
                                mlist = new ArrayList<>();
                                mlist.add("全部消息");
                                messageType = "";//默认全部消息，不传或者为空
                                if (Global.getInstance().getUserInfo() != null) {
                                    for (int i = 0; i < messageKind.getCategoryList().size(); i++) {
                                        mlist.add(messageKind.getCategoryList().get(i).getCategoryName());
                                    }
                                }
                                List<String> dataSet = new LinkedList<>(mlist);
                                niceSpinner.attachDataSource(dataSet);
                                //请求完成后，保存好消息种类，用以对应
                                messageKindList = messageKind.getCategoryList();
                                getMessage(messageType, listType);

                            } else {
                                xToast.initToast(jsonObject.optString("errorMsg"), Toast.LENGTH_SHORT);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors only fall through to the default handler; no categories are
                    // set and no message list is requested.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Creates the toast helper and adapters and attaches the tab, spinner and all-checkbox
     * listeners. Call it once per view, before any fetch.
     */
    private void initView() {
        xToast = new XToast(getActivity());
        productRefresh.setRefreshListener(this);
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView never
        // scrolls vertically by itself.
        reMessage.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter1 = new MessageAdapter(getActivity());
        adapter2 = new MessageAdapter(getActivity());
        adapter3 = new MessageAdapter(getActivity());

        // Item taps on the "all" and "unread" lists do nothing.
        adapter1.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });


        adapter2.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });


        // An item tap on listType 3's list reloads the current list from page 1.
        adapter3.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                pageIndex = 1;
                getMessage(messageType, listType);

            }
        });


        // A checkbox tap in adapter1 repeats the same recount as num(0): it counts selected items,
        // sets the all-checkbox and writes "n/100".
        adapter1.setOnViewClickListener(new MessageAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position) {
                int index = 0;
                List<String> tempdata = new ArrayList<>();
                for (int i = 0; i < adapter1.list.size(); i++) {
                    if (adapter1.list.get(i).isSelect()) {
                        tempdata.add(adapter1.list.get(i).getMsgId());
                        index++;
                    }
                }
                if (index == 100) {
                    cbAll.setChecked(true);
                } else {
                    if (tempdata.size() == adapter1.list.size()) {
                        cbAll.setChecked(true);
                    } else {
                        cbAll.setChecked(false);
                    }
                }
                tvSelect.setText(index + "/100");
            }
        });


        // Same recount for adapter2, the listType 2 list.
        adapter2.setOnViewClickListener(new MessageAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position) {
                int index = 0;
                List<String> tempdata = new ArrayList<>();
                for (int i = 0; i < adapter2.list.size(); i++) {
                    if (adapter2.list.get(i).isSelect()) {
                        tempdata.add(adapter2.list.get(i).getMsgId());
                        index++;
                    }
                }
                if (index == 100) {
                    cbAll.setChecked(true);
                } else {
                    if (tempdata.size() == adapter2.list.size()) {
                        cbAll.setChecked(true);
                    } else {
                        cbAll.setChecked(false);
                    }
                }
                tvSelect.setText(index + "/100");
            }
        });
        // Same recount for adapter3, the listType 3 list.
        adapter3.setOnViewClickListener(new MessageAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position) {
                int index = 0;
                List<String> tempdata = new ArrayList<>();
                for (int i = 0; i < adapter3.list.size(); i++) {
                    if (adapter3.list.get(i).isSelect()) {
                        tempdata.add(adapter3.list.get(i).getMsgId());
                        index++;
                    }
                }
                if (index == 100) {
                    cbAll.setChecked(true);
                } else {
                    if (tempdata.size() == adapter3.list.size()) {
                        cbAll.setChecked(true);
                    } else {
                        cbAll.setChecked(false);
                    }
                }
                tvSelect.setText(index + "/100");
            }
        });


        // Tab positions 0, 1 and 2 map to listType 0, 2 and 3, in that order.
        mTabTitle.addTab(mTabTitle.newTab().setText("全部"));
        mTabTitle.addTab(mTabTitle.newTab().setText("未读"));
        mTabTitle.addTab(mTabTitle.newTab().setText("收藏"));
        // The initial tab is selected before the listener is attached, so this selection does not
        // trigger a second fetch.
        if (listType == 0) {
            mTabTitle.getTabAt(0).select();
        } else if (listType == 2) {
            mTabTitle.getTabAt(1).select();
        } else if (listType == 3) {
            mTabTitle.getTabAt(2).select();
        }
        // Switching tabs resets to page 1, leaves manage mode by restoring the "管理" label and
        // hiding the action bar, turns manage mode off on the newly active adapter, and fetches
        // that list.
        mTabTitle.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //切换类型的时，是执行此方法
                Log.e(TAG, "onTabSelected: " + tab.getPosition());
                if (tab.getPosition() == 0) {
                    listType = 0;
                    pageIndex = 1;
                } else if (tab.getPosition() == 1) {
                    listType = 2;
                    pageIndex = 1;
                } else if (tab.getPosition() == 2) {
                    pageIndex = 1;
                    listType = 3;
                }
                tvManager.setText("管理");
                rManager.setVisibility(View.GONE);
                cbAll.setChecked(false);

                if (listType == 0) {
                    adapter1.isSelect = false;
                    adapter1.notifyDataSetChanged();
                } else if (listType == 2) {
                    adapter2.isSelect = false;
                    adapter2.notifyDataSetChanged();
                } else if (listType == 3) {
                    adapter3.isSelect = false;
                    adapter3.notifyDataSetChanged();
                }
                getMessage(messageType, listType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Position 0 clears the category filter. Positions 1 to 5 take the code of messageKindList
        // element position - 1; for example, position 2 uses element 1. Any higher position leaves
        // messageType as it was.
        niceSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //点击弹出的一系列消息种类的监听，切换消息类型
                switch (position) {
                    case 0:
                        messageType = "";//不传或传递为空
                        break;
                    case 1:
                        messageType = messageKindList.get(position - 1).getCategotyCode();
                        break;
                    case 2:
                        messageType = messageKindList.get(position - 1).getCategotyCode();
                        break;
                    case 3:
                        messageType = messageKindList.get(position - 1).getCategotyCode();
                        break;
                    case 4:
                        messageType = messageKindList.get(position - 1).getCategotyCode();

                        break;
                    case 5:
                        messageType = messageKindList.get(position - 1).getCategotyCode();

                        break;
                }
                Log.e(TAG, "onItemClick: messageType=" + messageType);
                tvManager.setText("管理");
                rManager.setVisibility(View.GONE);
                cbAll.setChecked(false);
                // Only the adapter of the current tab has its manage flag cleared before the
                // refetch.
                if (listType == 0) {
                    adapter1.isSelect = false;
                    adapter1.notifyDataSetChanged();
                } else if (listType == 2) {
                    adapter2.isSelect = false;
                    adapter2.notifyDataSetChanged();
                } else if (listType == 3) {
                    adapter3.isSelect = false;
                    adapter3.notifyDataSetChanged();
                }
                getMessage(messageType, listType);
                // getActivity() is null once the fragment is detached; the cast keeps the null and
                // the check below skips the unread refresh.
                mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.getUnReadMsg();
                }
            }
        });

        // Reads the box's state after the click toggles it. Checked selects items on the current
        // list; unchecked clears every selection.
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean check = cbAll.isChecked();
                if (check) {
                    if (listType == 0) {
                        int checkedSize = 0;
                        for (int i = 0; i < adapter1.list.size(); i++) {
                            if (adapter1.list.get(i).isSelect()) {
                                checkedSize++;
                            }
                        }
                        Log.e(TAG, "onCheckedChanged: " + checkedSize);
                        // With more than 100 items, unselected items are selected in list order
                        // until 100 are selected. For example, 130 items with 10 already selected
                        // selects the first 90 unselected ones, and the label reads "100/100".
                        if (adapter1.list.size() > 100) {
                            for (int i = 0; i < adapter1.list.size() && checkedSize < 100; i++) {
                                if (!adapter1.list.get(i).isSelect()) {
                                    adapter1.list.get(i).setSelect(true);
                                    checkedSize++;
                                }
                            }
                        } else {
                            for (int i = 0; i < adapter1.list.size(); i++) {
                                adapter1.list.get(i).setSelect(true);
                            }
                        }
                        // The label is recounted from the flags, so it is correct for both the
                        // capped and the select-all branch.
                        int num = 0;
                        for (int i = 0; i < adapter1.list.size(); i++) {
                            if (adapter1.list.get(i).isSelect()) {
                                num++;
                            }
                        }
                        tvSelect.setText(num + "/100");
                        for (int i = 0; i < adapter1.list.size(); i++) {
                        }
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                            }
                        }, 1000);
                        adapter1.notifyDataSetChanged();
                    } else if (listType == 2) {
                        int checkedSize = 0;
                        for (int i = 0; i < adapter2.list.size(); i++) {
                            if (adapter2.list.get(i).isSelect()) {
                                checkedSize++;
                            }
                        }
                        Log.e(TAG, "onCheckedChanged: " + checkedSize);
                        if (adapter2.list.size() > 100) {
                            for (int i = 0; i < adapter2.list.size() && checkedSize < 100; i++) {
                                if (!adapter2.list.get(i).isSelect()) {
                                    adapter2.list.get(i).setSelect(true);
                                    checkedSize++;
                                }
                            }
                        } else {
                            for (int i = 0; i < adapter2.list.size(); i++) {
                                adapter2.list.get(i).setSelect(true);
                            }
                        }
                        int num = 0;
                        for (int i = 0; i < adapter2.list.size(); i++) {
                            if (adapter2.list.get(i).isSelect()) {
                                num++;
                            }
                        }
                        tvSelect.setText(num + "/100");
                        adapter2.notifyDataSetChanged();
                    } else if (listType == 3) {
                        int checkedSize = 0;
                        for (int i = 0; i < adapter3.list.size(); i++) {
                            if (adapter3.list.get(i).isSelect()) {
                                checkedSize++;
                            }
                        }
                        Log.e(TAG, "onCheckedChanged: " + checkedSize);
                        if (adapter3.list.size() > 100) {
                            for (int i = 0; i < adapter3.list.size() && checkedSize < 100; i++) {
                                if (!adapter3.list.get(i).isSelect()) {
                                    adapter3.list.get(i).setSelect(true);
                                    checkedSize++;
                                }
                            }
                        } else {
                            for (int i = 0; i < adapter3.list.size(); i++) {
                                adapter3.list.get(i).setSelect(true);
                            }
                        }

                        int num = 0;
                        for (int i = 0; i < adapter3.list.size(); i++) {
                            if (adapter3.list.get(i).isSelect()) {
                                num++;
                            }
                        }
                        tvSelect.setText(num + "/100");
                        adapter3.notifyDataSetChanged();
                    }
                } else {
                    // Unchecking clears every flag on the current list, so the recount below
                    // always shows "0/100".
                    int num = 0;
                    if (listType == 0) {
                        for (int i = 0; i < adapter1.list.size(); i++) {
                            adapter1.list.get(i).setSelect(false);
                        }
                        for (int i = 0; i < adapter1.list.size(); i++) {
                            if (adapter1.list.get(i).isSelect()) {
                                num++;
                            }
                        }
                      tvSelect.setText(num + "/100");
                        adapter1.notifyDataSetChanged();
                    } else if (listType == 2) {
                        for (int i = 0; i < adapter2.list.size(); i++) {
                            adapter2.list.get(i).setSelect(false);
                        }
                        for (int i = 0; i < adapter2.list.size(); i++) {
                            if (adapter2.list.get(i).isSelect()) {
                                num++;
                            }
                        }
                        tvSelect.setText(num + "/100");
                        adapter2.notifyDataSetChanged();
                    } else if (listType == 3) {
                        for (int i = 0; i < adapter3.list.size(); i++) {
                            adapter3.list.get(i).setSelect(false);
                        }
                        for (int i = 0; i < adapter3.list.size(); i++) {
                            if (adapter3.list.get(i).isSelect()) {
                                num++;
                            }
                        }
                        tvSelect.setText(num + "/100");
                        adapter3.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    //获取消息列表    消息分类（默认全部，不传或者为空）
    private void getMessage(String msgCategory, int listType) {
        // Requests page pageIndex, 20 items per page, filtered by msgCategory and listType. On
        // page 1 the results replace the adapter's items; on later pages they are appended. The
        // listType parameter hides the field, and the callbacks use the value captured when the
        // request was built.
        Log.e(TAG, "getMessage: >>>>>>>>>>>>>>>>>>>>>");
        if(!TextUtils.isEmpty(mId)){
            isLogin=true;
        }else{
            isLogin=false;
        }
        // The label resets to "0/100" on every fetch; the all-checkbox itself is left as it is.
        tvSelect.setText("0/100");
        Log.e(TAG, "getMessage: <===========" + listType);
        Log.e(TAG, "getMessage: <===========" + mId);
        // The unread list also asks MainActivity to refresh its unread count each time it is
        // fetched.
        if (listType == 2) {
            mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.getUnReadMsg();
            }
        }
        GetRequest<String> callback = OkGo.<String>get("http://msg-api.newsapp.example/MessageList.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("pageIndex", pageIndex + "")
                .params("pageSize", "20")
                .params("msgCategory", msgCategory)
                .params("memberTag", "")
                .params("listType", listType + "");
        // A non-empty mId sends memberid; otherwise the device id from MobilephoneUtil is sent as
        // guid.
        if(!TextUtils.isEmpty(mId)){
            callback.params("memberid", mId);
         }else{
            callback.params("guid", MobilephoneUtil.getDeviceId(getActivity()));
        }
              callback.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        // Any response that reaches onSuccess hides the not-logged-in layout, even
                        // one whose retCode is not "0". A non-"0" code then changes nothing else
                        // and shows no message.
                        msgNotLoginLayout.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.optString("retCode").equals("0")) {
                                MessageListInfo messageListInfo = new Gson().fromJson(json, MessageListInfo.class);
                                if (messageListInfo.getMsgList().size() > 0) {
                                    noMsgTipsLayout.setVisibility(View.GONE);
                                    if (pageIndex == 1) {
                                        if (listType == 0) {
                                            adapter1.clear();
                                            // The three lists share one RecyclerView, so the
                                            // matching adapter is attached before its items are
                                            // added.
                                            reMessage.setAdapter(adapter1);
                                            adapter1.addAll(messageListInfo.getMsgList());
                                        } else if (listType == 2) {
                                            adapter2.clear();
                                            reMessage.setAdapter(adapter2);
                                            adapter2.addAll(messageListInfo.getMsgList());
                                        } else if (listType == 3) {
                                            adapter3.clear();
                                            reMessage.setAdapter(adapter3);
                                            adapter3.addAll(messageListInfo.getMsgList());
                                        }
                                    } else {
                                        if (listType == 0) {
                                            reMessage.setAdapter(adapter1);
                                            adapter1.addAll(messageListInfo.getMsgList());
                                        } else if (listType == 2) {
                                            reMessage.setAdapter(adapter2);
                                            adapter2.addAll(messageListInfo.getMsgList());
                                        } else if (listType == 3) {
                                            reMessage.setAdapter(adapter3);
                                            adapter3.addAll(messageListInfo.getMsgList());
                                        }
                                        // Only appended pages are recounted, since new items
                                        // change the total that decides whether the all-checkbox
                                        // is shown as checked.
                                        num(listType);
                                    }
                                } else {
                                    // An empty page 1 shows the empty-state tip, leaves manage
                                    // mode and empties the current adapter.
                                    if (pageIndex == 1) {
                                        noMsgTipsLayout.setVisibility(View.VISIBLE);
                                        tvManager.setText("管理");
                                        rManager.setVisibility(View.GONE);
                                        cbAll.setChecked(false);
                                        if (listType == 0) {
                                            adapter1.isSelect = false;
                                            adapter1.clear();
                                            reMessage.setAdapter(adapter1);
                                        } else if (listType == 2) {
                                            adapter2.isSelect = false;
                                            adapter2.clear();
                                            reMessage.setAdapter(adapter2);
                                        } else if (listType == 3) {
                                            adapter3.isSelect = false;
                                            adapter3.clear();
                                            reMessage.setAdapter(adapter3);
                                        }
                                    } else {
                                        // An empty later page steps pageIndex back, so the next
                                        // loadMore asks for the same page again instead of
                                        // skipping one.
                                        pageIndex--;
                                        xToast.initToast("暂无更多数据", Toast.LENGTH_SHORT);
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
                        Log.e(TAG, "onError: " + response.message());
                        // Errors show the empty-state tip; tapping it reloads page 1 (see
                        // onViewClicked).
                        noMsgTipsLayout.setVisibility(View.VISIBLE);
                    }
                });

    }

    @Override
    public void refresh() {
        // After a one-second delay this resets to page 1, fetches, unchecks the all-checkbox and
        // ends the refresh animation. The animation ends right after the request starts, not when
        // the reply arrives.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pageIndex = 1;
                getMessage(messageType, listType);
                cbAll.setChecked(false);
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listType 3 tab and the guest state always rerun the token login on resume. Otherwise
        // the list reloads from page 1 only when manage mode is off (label not "取消") and the last
        // fetch had no member id.
        if (listType==3){
            initUserInfo();
        }else if(TextUtils.isEmpty(mId)){
            initUserInfo();
        }else if (!tvManager.getText().toString().equals("取消")) {
            if(!isLogin){
                pageIndex = 1;
                messageKind();
            }
            cbAll.setChecked(false);
        }
    }

    /**
     * Logs in again only when a stored refresh token exists. Success sets mId from the stored
     * member info and, outside manage mode, reloads categories and messages if the last fetch ran
     * as a guest.
     */
    private void initUserInfo() {
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String result) {
                    // mId changes only when member info is stored; otherwise it keeps its previous
                    // value.
                    if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                        LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                        mId = loginUserInfo.getData().getUserId() + "";
                    }
                    if (!tvManager.getText().toString().equals("取消")) {
                      if(!isLogin){
                          messageKind();
                      }
                        cbAll.setChecked(false);
                    }
                }

                @Override
                public void onFailure(int feol, String message, String retcode, String guid) {
                    if (listType ==3) {
                        if (feol == 110) {
                            verificationLogin(KVUtils.get().getString("username"),KVUtils.get().getString("password"),retcode,guid);
                        } else if (feol == 111) {
                            showToast(message);
                            msgNotLoginLayout.setVisibility(View.VISIBLE);
                        } else if (feol == 999) {
                            showToast(message);
                            msgNotLoginLayout.setVisibility(View.VISIBLE);
                        } else {
                            msgNotLoginLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On the other tabs a failed login falls back to guest mode: mId is
                        // cleared and the list reloads by device id when allowed.
                        mId = "";
                        if (!tvManager.getText().toString().equals("取消")) {
                            if(!isLogin){
                                messageKind();
                            }
                            cbAll.setChecked(false);
                        }
                    }
                }
            });

        } else {
            // Without a refresh token, the listType 3 tab shows the not-logged-in layout and the
            // others clear mId. No reload happens here, because onViewCreated starts the first
            // load itself.
            if (listType ==3) {
                msgNotLoginLayout.setVisibility(View.VISIBLE);
            } else {
                mId = "";
            }
        }
    }


    @Override
    public void loadMore() {
        // After a one-second delay this moves to the next page and fetches it. The load-more
        // animation ends right after the request starts; an empty reply undoes the increment
        // inside getMessage.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pageIndex++;
                getMessage(messageType, listType);
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }

    /**
     * The manager label's text doubles as the manage-mode state: "管理" means off and "取消" means on,
     * and onResume and initUserInfo read it. Manage mode cannot be entered while the current list
     * is empty.
     */
    @OnClick({R.id.tv_manager, R.id.noMsgTipsLayout, R.id.tv_read, R.id.tv_delet,R.id.msgGoToLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_manager:
                if (listType == 0) {
                    if (adapter1.list.size() < 1) {
                        xToast.initToast("当前无可操作消息！", Toast.LENGTH_SHORT);
                        return;
                    }
                } else if (listType == 2) {
                    if (adapter2.list.size() < 1) {
                        xToast.initToast("当前无可操作消息！", Toast.LENGTH_SHORT);
                        return;
                    }
                } else if (listType == 3) {
                    if (adapter3.list.size() < 1) {
                        xToast.initToast("当前无可操作消息！", Toast.LENGTH_SHORT);
                        return;
                    }
                }

                // Entering manage mode shows the action bar and turns on the adapter's selection
                // mode. Leaving it hides the bar, unchecks the all-checkbox and turns selection
                // mode off.
                if (tvManager.getText().toString().equals("管理")) {
                    tvManager.setText("取消");
                    rManager.setVisibility(View.VISIBLE);
                    if (listType == 0) {
                        adapter1.isSelect = true;
                        adapter1.notifyDataSetChanged();
                    } else if (listType == 2) {
                        adapter2.isSelect = true;
                        adapter2.notifyDataSetChanged();
                    } else if (listType == 3) {
                        adapter3.isSelect = true;
                        adapter3.notifyDataSetChanged();
                    }
                } else {
                    tvManager.setText("管理");
                    rManager.setVisibility(View.GONE);
                    cbAll.setChecked(false);
                    if (listType == 0) {
                        adapter1.isSelect = false;
                        adapter1.notifyDataSetChanged();
                    } else if (listType == 2) {
                        adapter2.isSelect = false;
                        adapter2.notifyDataSetChanged();
                    } else if (listType == 3) {
                        adapter3.isSelect = false;
                        adapter3.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.tv_delet:
                isDelet();
                break;
            case R.id.tv_read:
                messageRead();
                break;
            // The empty-state tip works as a retry button that reloads page 1.
            case R.id.noMsgTipsLayout:
                pageIndex = 1;
                getMessage(messageType, listType);
                break;
            case R.id.msgGoToLogin:
                Intent loginIntent=new Intent(getContext(), LoginActivity.class);
                startActivity(loginIntent);
                break;
        }
    }

    /**
     * Asks for confirmation before deleting; only the positive button calls messageDelet, after
     * dismissing the dialog.
     */
    private void isDelet() {
        XAlertDialog.Builder builder = new XAlertDialog.Builder(getActivity());
        builder.setMessage("确认要删除所选中的消息吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                messageDelet();
            }
        });
        builder.setmBCanBack(false);
        xAlertDialog = builder.create();
        xAlertDialog.show();
    }

    /**
     * Collects the ids of selected items on the current list and joins them by stripping the
     * spaces and brackets from List.toString(). For example, ids 12 and 15 give "[12, 15]", which
     * becomes "12,15". With nothing selected it shows a toast and sends no request.
     */
    private void messageDelet() {
        String msgids = "";
        if (listType == 0) {
            List<String> tempdata = new ArrayList<>();
            for (int i = 0; i < adapter1.list.size(); i++) {
                if (adapter1.list.get(i).isSelect()) {
                    tempdata.add(adapter1.list.get(i).getMsgId());
                }
            }
            if (tempdata.size() < 1) {
                xToast.initToast("请选中后再进行操作", Toast.LENGTH_SHORT);
                return;
            }
            msgids = tempdata.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
            Log.e(TAG, "messageDelet: " + tempdata.toString());
        } else if (listType == 2) {
            List<String> tempdata = new ArrayList<>();
            for (int i = 0; i < adapter2.list.size(); i++) {
                if (adapter2.list.get(i).isSelect()) {
                    tempdata.add(adapter2.list.get(i).getMsgId());
                }
            }
            if (tempdata.size() < 1) {
                xToast.initToast("请选中后再进行操作", Toast.LENGTH_SHORT);
                return;
            }
            msgids = tempdata.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
            Log.e(TAG, "messageDelet: " + msgids);
        } else if (listType == 3) {
            List<String> tempdata = new ArrayList<>();
            for (int i = 0; i < adapter3.list.size(); i++) {
                if (adapter3.list.get(i).isSelect()) {
                    tempdata.add(adapter3.list.get(i).getMsgId());
                }
            }
            if (tempdata.size() < 1) {
                xToast.initToast("请选中后再进行操作", Toast.LENGTH_SHORT);
                return;
            }
            msgids = tempdata.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
            Log.e(TAG, "messageDelet: " + msgids);
        }
        Log.e(TAG, "messageDelet:>>>    " + msgids);
        // Identification here comes from Global's user info rather than mId, falling back to the
        // device id as guid.
        LoginUserInfo.DataBean userInfo = Global.getInstance().getUserInfo();
        PostRequest<String> callback = OkGo.<String>post("http://msg-api.newsapp.example/MessageBatchOperate.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("msgid", msgids)
                .params("operatetype", "2");
        if (userInfo != null) {
            callback.params("memberid", userInfo.getUserId());
        } else {
            callback.params("guid", MobilephoneUtil.getDeviceId(getActivity()));
        }
        callback.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Log.e(TAG, "删除onSuccess: " + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // Any parsed reply, success or not, leaves manage mode, resets to page
                            // 1, refreshes the unread count and reloads the list. A JSON parse
                            // failure skips all of that.
                            if (jsonObject.optString("retCode").equals("0")) {
                                xToast.initToast("已成功删除！", Toast.LENGTH_SHORT);
                            } else {
                                xToast.initToast(jsonObject.optString("errorMsg"), Toast.LENGTH_SHORT);
                            }
                            tvManager.setText("管理");
                            rManager.setVisibility(View.GONE);
                            cbAll.setChecked(false);
                            if (listType == 0) {
                                adapter1.isSelect = false;
                                adapter1.notifyDataSetChanged();
                            } else if (listType == 2) {
                                adapter2.isSelect = false;
                                adapter2.notifyDataSetChanged();
                            } else if (listType == 3) {
                                adapter3.isSelect = false;
                                adapter3.notifyDataSetChanged();
                            }
                            pageIndex = 1;
                            mainActivity = (MainActivity) getActivity();
                            if (mainActivity != null) {
                                mainActivity.getUnReadMsg();
                            }
                            getMessage(messageType, listType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "删除onError: " + response.message());
                    }
                });

    }

    /**
     * Sends operatetype "1" with only the member id or device guid and no message ids, so the
     * current selection is not used. A retCode "0" reply shows the all-unread-read toast.
     */
    private void messageRead() {
        LoginUserInfo.DataBean userInfo = Global.getInstance().getUserInfo();
        PostRequest<String> callback = OkGo.<String>post("http://msg-api.newsapp.example/MessageBatchOperate.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("operatetype", "1");
        if (userInfo != null) {
            callback.params("memberid", userInfo.getUserId());
        } else {
            callback.params("guid", MobilephoneUtil.getDeviceId(getActivity()));
        }
        callback.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Log.e(TAG, "onSuccess: " + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.optString("retCode").equals("0")) {
                                xToast.initToast("所有未读消息已读！", Toast.LENGTH_SHORT);
                            } else {
                                xToast.initToast(jsonObject.optString("errorMsg"), Toast.LENGTH_SHORT);
                            }
                            // As in messageDelet, any parsed reply leaves manage mode and reloads
                            // page 1 with a fresh unread count.
                            tvManager.setText("管理");
                            rManager.setVisibility(View.GONE);
                            cbAll.setChecked(false);
                            if (listType == 0) {
                                adapter1.isSelect = false;
                                adapter1.notifyDataSetChanged();
                            } else if (listType == 2) {
                                adapter2.isSelect = false;
                                adapter2.notifyDataSetChanged();
                            } else if (listType == 3) {
                                adapter3.isSelect = false;
                                adapter3.notifyDataSetChanged();
                            }
                            pageIndex = 1;
                            mainActivity = (MainActivity) getActivity();
                            if (mainActivity != null) {
                                mainActivity.getUnReadMsg();
                            }
                            getMessage(messageType, listType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                    }
                });

    }
}
