/*
 * Shows a paged message list with three tab-selected views (all, unread, favourites), a category
 * spinner, pull-to-refresh, load-more, and a manage mode for multi-select removal and a read
 * operation. On start it loads the category list, from a SharedPreferences cache or the network,
 * fills the spinner and then requests page 1 through getMessage. Each list type has its own
 * MessageAdapter, and listType picks which one the RecyclerView shows and which one every
 * selection, count and reset acts on. pageIndex, messageType, listType and mId are shared state
 * that every request reads, and most actions reset pageIndex to 1 and call getMessage again.
 * Manage mode is recorded only in tvManager's label text, which selectTvmanage sets and several
 * handlers compare against.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aries.ui.view.tab.CommonTabLayout;
import com.aries.ui.view.tab.listener.CustomTabEntity;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.adapter.MessageAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.MessageKind;
import com.garsario.mainapp.entity.MessageListInfo;
import com.garsario.mainapp.entity.TabEntity;
import com.garsario.mainapp.index.fragment.BaseFragment;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.FindViewUtil;
import com.garsario.mainapp.tools.MobilephoneUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XToast;
import com.garsario.mainapp.view.materialspinner.MaterialSpinner;
import com.github.lany192.kv.KVUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PullToRefreshLayout calls refresh() and loadMore() through the BaseRefreshListener interface
 * once initView registers this fragment with productRefresh.
 */
public class MessagesFragment extends BaseFragment implements BaseRefreshListener {

    Unbinder unbinder;

    private View mDecorView;
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.cb_all)
    TextView cbAll;
    @BindView(R.id.tv_delet)
    TextView tvDelet;
    @BindView(R.id.r_manager)
    RelativeLayout rManager;
    private String TAG = "MessagesFragment";
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.re_message)
    RecyclerView reMessage;
    /**
     * One adapter per list type: adapter1 for listType 0, adapter2 for 2 and adapter3 for 3. Each
     * keeps its own rows and its own isSelect (manage mode) flag, so switching tabs does not mix
     * selections.
     */
    private MessageAdapter adapter1;
    private MessageAdapter adapter2;
    private MessageAdapter adapter3;
    /**
     * Spinner labels: index 0 is the fixed all-messages entry and index i+1 is the name of
     * category i, which keeps spinner positions aligned with messageKindList.
     */
    private List<String> mlist;
    /**
     * Created in initView, or earlier by messageKind when the cached category response carries an
     * error; network callbacks use it for feedback.
     */
    private XToast xToast;
    private String url="http://192.168.100.56:9696/";
    private String mId="";//logged-in user id, empty when not logged in
    public String messageType = "";//selected message category code
    private int listType = 0;//0 = all, 2 = unread, 3 = favourites
    /**
     * 1-based page number sent to the server. Tab, category, refresh and operation handlers reset
     * it to 1, loadMore increments it, and getMessage decrements it again when a later page comes
     * back empty.
     */
    private int pageIndex = 1;
    /**
     * Set by getMessage from mId as it stood before that call refreshes mId; onResume and
     * initUserInfo read it to decide whether to reload the categories.
     */
    private boolean isLogin = false;
    /**
     * Host activity cast to MainActivity so that getUnReadMsg can be called after changes that may
     * alter the unread count; null is checked at each call.
     */
    private MainActivity mainActivity;
    /**
     * Category beans in server order; a spinner position p greater than 0 maps to
     * messageKindList.get(p - 1).
     */
    private List<MessageKind.CategoryListBean> messageKindList;

    @BindView(R.id.mTabTitle)
    CommonTabLayout mTabTitle;
    /**
     * Tab labels by tab position 0, 1 and 2, which the tab listener maps to listType 0, 2 and 3.
     */
    private String[] mTitles = {"\u5168\u90e8", "\u672a\u8bfb", "\u6536\u85cf"};
    /**
     * Indexed by the same loop counter as mTitles in initView, so each icon array needs at least
     * as many entries as mTitles.
     */
    private int[] mIconUnSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    /**
     * Rebuilt by initView, which clears it first so a second call does not append duplicate tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    //shown when the favourites tab needs a login
    @BindView(R.id.msgNotLoginLayout)
    LinearLayout msgNotLoginLayout;
    @BindView(R.id.msgGoToLogin)
    TextView msgGoToLogin;

    //shown when there are no messages
    @BindView(R.id.noMsgTipsLayout)
    RelativeLayout noMsgTipsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setWindowStatusBarColor(getActivity(), R.color.push_bg);
        View view = inflater.inflate(R.layout.fragment_messages, container, false);
        // Binding must happen here, before onViewCreated runs messageKind and initView, because
        // both use the bound spinner, tvSelect, tvManager and layouts.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before initView. With a cached category list it fills the spinner and starts the
        // list request synchronously, before the adapters exist; the adapters are only touched
        // later, in the asynchronous response callback.
        messageKind();
        initView();
    }

    /**
     * Loads categories from the "MessageKind" preference string when it is non-empty and hands
     * them to checkUserInfo; an empty cache falls through to a network fetch.
     */
    private void messageKind() {
        Log.e(TAG, "messageKind: >>>>>>>1");
        if (!SharedPreferencesUtil.getString(getContext(), "MessageKind", "").equals("")) {
            String s = SharedPreferencesUtil.getString(getContext(), "MessageKind", "");
            try {
                JSONObject jsonObject = new JSONObject(s);
                // A retCode of "0" is the success convention used by every response in this
                // fragment; any other value is shown as the server's errorMsg.
                if (jsonObject.optString("retCode").equals("0")) {
                    MessageKind messageKind = MessageKind.fromJson(s);
                    checkUserInfo(messageKind);
                } else {
                    // may run before initView() has created the toast
                    if (xToast == null) {
                        xToast = new XToast(getActivity());
                    }
                    xToast.initToast(jsonObject.optString("errorMsg"),0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Nothing is cached yet, so the categories are requested; getMessageKind stores the
            // response and then continues into checkUserInfo.
            getMessageKind();
        }
    }

    /**
     * Fills the spinner, keeps the category list and requests the first page for the current
     * listType with messageType reset to "", so any earlier category filter is dropped.
     */
    private void checkUserInfo(MessageKind messageKind) {
        Log.e(TAG, "checkUserInfo: >>>>>>checkUserInfo");

        // A stored "menber_info" value is taken as logged in. Only that case shows the category
        // names; otherwise the spinner holds just the all-messages entry, although messageKindList
        // is still kept.
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
            mlist = new ArrayList<>();
            mlist.add("\u5168\u90e8\u6d88\u606f");
            messageType = "";
                // Builds spinner labels after the all entry, so with categories [A, B] mlist
                // becomes [all, A, B] and position 2 maps back to index 1.
                for (int i = 0; i < messageKind.getCategoryList().size(); i++) {
                    mlist.add(messageKind.getCategoryList().get(i).getCategoryName());
                }

            // The list is copied into a LinkedList before being handed to
            // MaterialSpinner.setItems.
            LinkedList<String> linkedList = new LinkedList<>(mlist);

            spinner.setItems(linkedList);
            messageKindList = messageKind.getCategoryList();
            getMessage(messageType, listType);
        } else {
            mlist = new ArrayList<>();
            mlist.add("\u5168\u90e8\u6d88\u606f");
            messageType = "";
            LinkedList<String> linkedList = new LinkedList<>(mlist);
            spinner.setItems(linkedList);
            messageKindList = messageKind.getCategoryList();
            getMessage(messageType, listType);
        }
    }

    /**
     * Recounts selected rows in the adapter that matches listType and writes the count into
     * tvSelect. It is used after a later page is appended so the shown count includes any rows
     * already marked. A null or empty list leaves the text unchanged.
     */
    private void updateSelectCount(int listType) {
        if (listType == 0) {
            if (adapter1.list != null && adapter1.list.size() > 0) {
                List<String> itemList = new ArrayList<>();
                int selectCount = 0;
                for (int i = 0; i < adapter1.list.size(); i++) {
                    if (adapter1.list.get(i).isSelect()) {
                        itemList.add(adapter1.list.get(i).getMsgId());
                        selectCount++;
                    }
                }
                // The count is written as the number followed by a fixed suffix; getMessage resets
                // the text to "0" plus the same suffix.
                tvSelect.setText(selectCount+"\u6761");
            }
        } else if (listType == 2) {
            if (adapter2.list != null && adapter2.list.size() > 0) {
                List<String> itemList = new ArrayList<>();
                int selectCount = 0;
                for (int i = 0; i < adapter2.list.size(); i++) {
                    if (adapter2.list.get(i).isSelect()) {
                        itemList.add(adapter2.list.get(i).getMsgId());
                        selectCount++;
                    }
                }
                tvSelect.setText(selectCount+"\u6761");
            }
        } else if (listType == 3) {
            if (adapter3.list != null && adapter3.list.size() > 0) {
                List<String> itemList = new ArrayList<>();
                int selectCount = 0;
                for (int i = 0; i < adapter3.list.size(); i++) {
                    if (adapter3.list.get(i).isSelect()) {
                        itemList.add(adapter3.list.get(i).getMsgId());
                        selectCount++;
                    }
                }
                tvSelect.setText(selectCount+"\u6761");
            }
        }
    }

    /**
     * Fetches the category list. Requests are tagged with this fragment, and the User-Agent header
     * comes from FeolApiConstant. The response is parsed as JSON first, and only a retCode of "0"
     * is cached and used.
     */
    private void getMessageKind() {
        GetRequest<String> stringGetRequest = OkGo.<String>get("http://msg-api.newsapp.example/MessageCategory.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                ;
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                Log.e(TAG, "onSuccess: " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optString("retCode").equals("0")) {
                        // Only a successful response is cached, so later creations of this
                        // fragment skip the network and read it in messageKind.
                        SharedPreferencesUtil.putString(getContext(), "MessageKind", s);
                        MessageKind messageKind = MessageKind.fromJson(s);
                        checkUserInfo(messageKind);

                    } else {
                        xToast.initToast(jsonObject.optString("errorMsg"),0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure is passed to the base callback only; no toast is shown and no
            // retry is made.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Switches tvManager between its two looks: type 1 is the normal state with the clear icon and
     * black text, and any other value is the manage state with the checked icon and push_bg1
     * colour.
     */
    private void selectTvmanage(int type) {
        if (type == 1) {
            // This label text doubles as the manage-mode flag: onViewClicked compares against it
            // to toggle, and onResume and initUserInfo compare against the type-2 label to avoid
            // reloading while a selection is in progress.
            tvManager.setText("\u6e05\u7406");
            tvManager.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.msg_icon_clear_normol), null, null);
            tvManager.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvManager.setText("\u5b8c\u6210");
            tvManager.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.msg_icon_clear_checked), null, null);
            tvManager.setTextColor(getResources().getColor(R.color.push_bg1));
        }
    }

    private void initView() {

        // Tabs are rebuilt from mTitles, with each entry taking the selected and unselected icon
        // at the same index.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        // The tab layout is looked up again from the activity window's decor view through
        // FindViewUtil, replacing the ButterKnife-bound reference before setTabData and every
        // later use.
        mDecorView = getActivity().getWindow().getDecorView();
        mTabTitle = (CommonTabLayout) FindViewUtil.getTargetView(mDecorView, R.id.mTabTitle);
        mTabTitle.setTabData(mTabEntities);


        xToast = new XToast(getActivity());
        // Registers this fragment so that pull and load-more gestures reach refresh() and
        // loadMore().
        productRefresh.setRefreshListener(this);
        // The RecyclerView itself does not scroll vertically, because this layout manager returns
        // false from canScrollVertically.
        reMessage.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each adapter gets its listeners below; getMessage later swaps the active one into
        // reMessage with setAdapter.
        adapter1 = new MessageAdapter(getActivity());
        adapter2 = new MessageAdapter(getActivity());
        adapter3 = new MessageAdapter(getActivity());
        // Row clicks on the all and unread lists do nothing here.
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
        // A row click in the favourites list reloads page 1 of the current list with the current
        // category.
        adapter3.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                pageIndex = 1;
                getMessage(messageType, listType);
            }
        });
        // Each row's remove action asks for confirmation for that single message id through
        // msgDelet, taking the id from the adapter the row belongs to.
        adapter1.setOnDeletClickListener(new MessageAdapter.OnDeletClickListener() {
            @Override
            public void onClick(int position) {
                msgDelet(""+adapter1.list.get(position).getMsgId());
            }
        });
        adapter2.setOnDeletClickListener(new MessageAdapter.OnDeletClickListener() {
            @Override
            public void onClick(int position) {
                msgDelet(""+adapter2.list.get(position).getMsgId());
            }
        });
        adapter3.setOnDeletClickListener(new MessageAdapter.OnDeletClickListener() {
            @Override
            public void onClick(int position) {
                msgDelet(""+adapter3.list.get(position).getMsgId());
            }
        });
        // Selection changes in manage mode recount the selected rows of the matching adapter and
        // refresh the count text.
        adapter1.setOnViewClickListener(new MessageAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position) {
                List<String> itemList = new ArrayList<>();
                int selectCount = 0;
                for (int i = 0; i < adapter1.list.size(); i++) {
                    if (adapter1.list.get(i).isSelect()) {
                        itemList.add(adapter1.list.get(i).getMsgId());
                        selectCount++;
                    }
                }
                tvSelect.setText(selectCount+"\u6761");
            }
        });
        adapter2.setOnViewClickListener(new MessageAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position) {
                List<String> itemList = new ArrayList<>();
                int selectCount = 0;
                for (int i = 0; i < adapter2.list.size(); i++) {
                    if (adapter2.list.get(i).isSelect()) {
                        itemList.add(adapter2.list.get(i).getMsgId());
                        selectCount++;
                    }
                }
                tvSelect.setText(selectCount+"\u6761");

            }
        });
        adapter3.setOnViewClickListener(new MessageAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position) {
                List<String> itemList = new ArrayList<>();
                int selectCount = 0;
                for (int i = 0; i < adapter3.list.size(); i++) {
                    if (adapter3.list.get(i).isSelect()) {
                        itemList.add(adapter3.list.get(i).getMsgId());
                        selectCount++;
                    }
                }
                tvSelect.setText(selectCount+"\u6761");
            }
        });

        // Shows the tab that matches listType, mapping 0, 2 and 3 to tab positions 0, 1 and 2, so
        // an existing listType is reflected when initView runs.
        if (listType==0){
            mTabTitle.setCurrentTab(0);
        }else if (listType==2){
            mTabTitle.setCurrentTab(1);
        }else if (listType==3){
            mTabTitle.setCurrentTab(2);
        }
        mTabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.e(TAG, "onTabSelected: " + position);
                // Maps the tab position back to listType, 0 to 0, 1 to 2 and 2 to 3, and restarts
                // paging at page 1 for the newly chosen list.
                if (position == 0) {
                    listType = 0;//all
                    pageIndex = 1;
                } else if (position == 1) {
                    listType = 2;//unread
                    pageIndex = 1;
                } else if (position == 2) {
                    listType = 3;//favourites
                    pageIndex = 1;
                }
                // Switching tabs leaves manage mode and hides the manage bar. Only the adapter of
                // the new listType has its isSelect flag cleared.
                selectTvmanage(1);
                rManager.setVisibility(View.GONE);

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
                // Loads page 1 of the chosen list; the response callback then puts that list's
                // adapter into the RecyclerView.
                getMessage(messageType, listType);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //category filter; item 0 is "all messages"
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Position 0 clears the filter, and positions 1 to 5 take the category code at
                // position - 1; for example, position 3 uses messageKindList.get(2).
                switch (position) {
                    case 0:
                        messageType = "";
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
                // A category change leaves manage mode the same way a tab change does before
                // reloading.
                selectTvmanage(1);
                rManager.setVisibility(View.GONE);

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

                // The category change also asks the host activity to refresh its unread count.
                mainActivity = (MainActivity) getActivity();
                if (mainActivity!=null)
                mainActivity.getUnReadMsg();
            }
        });
        //select all, at most 100 messages when the list is longer than that
        cbAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Select-all for the current list, with the selection capped at 100 once the
                    // list is longer than 100 rows; the three branches differ only in which
                    // adapter they use.
                    if (listType == 0) {
                        int size0 = 0;
                        // size0 starts as the number of rows already selected, so the cap counts
                        // existing selections as well as new ones.
                        for (int i = 0; i < adapter1.list.size(); i++) {
                            if (adapter1.list.get(i).isSelect()) {
                                size0 = size0 + 1;
                            }
                        }
                        Log.e(TAG, "onCheckedChanged: " + size0);
                        // For a long list, unselected rows are marked in order until 100 are
                        // selected. For example, 130 rows with 20 already selected gets the next
                        // 80 unselected rows, ending at 100.
                        if (adapter1.list.size() > 100) {
                            for (int i = 0; i < adapter1.list.size(); i++) {
                                if (size0 < 100) {
                                    if (!adapter1.list.get(i).isSelect()) {
                                        adapter1.list.get(i).setSelect(true);
                                        size0 = size0 + 1;
                                    }
                                }
                            }
                        } else {
                            // At 100 rows or fewer every row is selected, whatever was selected
                            // before.
                            for (int i = 0; i < adapter1.list.size(); i++) {
                                adapter1.list.get(i).setSelect(true);
                            }
                        }

                        // The count is recomputed from the rows rather than taken from size0, so
                        // the text matches the list in both branches.
                        int size = 0;
                        for (int i = 0; i < adapter1.list.size(); i++) {
                            if (adapter1.list.get(i).isSelect()) {
                                size = size + 1;
                            }
                        }
                        tvSelect.setText(size + "\u6761");
                        for (int i = 0; i < adapter1.list.size(); i++) {

                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 1000);
                        // Redraws the rows so the new check states show.
                        adapter1.notifyDataSetChanged();

                    } else if (listType == 2) {
                        // Same capped select-all as listType 0, applied to the unread adapter.
                        int size0 = 0;
                        for (int i = 0; i < adapter2.list.size(); i++) {
                            if (adapter2.list.get(i).isSelect()) {
                                size0 = size0 + 1;
                            }
                        }
                        Log.e(TAG, "onCheckedChanged: " + size0);
                        if (adapter2.list.size() > 100) {
                            for (int i = 0; i < adapter2.list.size(); i++) {
                                if (size0 < 100) {
                                    if (!adapter2.list.get(i).isSelect()) {
                                        adapter2.list.get(i).setSelect(true);
                                        size0 = size0 + 1;
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < adapter2.list.size(); i++) {
                                adapter2.list.get(i).setSelect(true);
                            }
                        }

                        int size = 0;
                        for (int i = 0; i < adapter2.list.size(); i++) {
                            if (adapter2.list.get(i).isSelect()) {
                                size = size + 1;
                            }
                        }
                        tvSelect.setText(size + "\u6761");
                        adapter2.notifyDataSetChanged();
                    } else if (listType == 3) {
                        // Same capped select-all, applied to the favourites adapter.
                        int size0 = 0;
                        for (int i = 0; i < adapter3.list.size(); i++) {
                            if (adapter3.list.get(i).isSelect()) {
                                size0 = size0 + 1;
                            }
                        }
                        Log.e(TAG, "onCheckedChanged: " + size0);
                        if (adapter3.list.size() > 100) {
                            for (int i = 0; i < adapter3.list.size(); i++) {
                                if (size0 < 100) {
                                    if (!adapter3.list.get(i).isSelect()) {
                                        adapter3.list.get(i).setSelect(true);
                                        size0 = size0 + 1;
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < adapter3.list.size(); i++) {
                                adapter3.list.get(i).setSelect(true);
                            }
                        }

                        int size = 0;
                        for (int i = 0; i < adapter3.list.size(); i++) {
                            if (adapter3.list.get(i).isSelect()) {
                                size = size + 1;
                            }
                        }
                        tvSelect.setText(size + "\u6761");
                        adapter3.notifyDataSetChanged();
                    }
                }
            });

    }


    /**
     * Requests one page of pageSize 20 for the given category and list type, then puts the
     * matching adapter into the RecyclerView. It replaces the rows on page 1 and appends them on
     * later pages.
     */
    private void getMessage(String messageType, int listType) {
        Log.e(TAG, "getMessage: >>>>>>>>>>>>>>>>>>>>>" + listType);
        // isLogin reflects mId as left by the previous call or by initUserInfo, because mId is
        // only refreshed further down.
        if (!TextUtils.isEmpty(mId)){
            isLogin=true;
        }else {
            isLogin=false;
        }
        // The selected count is reset because page 1 replaces the rows; on later pages
        // updateSelectCount recounts after the rows are added.
        tvSelect.setText("0\u6761");
        // Opening the unread list also asks the host activity to refresh its unread count.
        if (listType==2){
            mainActivity = (MainActivity) getActivity();
            if (mainActivity!=null)
            mainActivity.getUnReadMsg();
        }
        // memberTag is sent empty. messageType "" means all categories, and listType is sent as
        // its number.
        GetRequest<String> stringGetRequest = OkGo.<String>get("http://msg-api.newsapp.example/MessageList.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("pageIndex", "" + pageIndex)
                .params("pageSize", "20")
                .params("msgCategory", messageType)
                .params("memberTag", "")
                .params("listType", "" + listType)
                ;
        // mId is taken from the stored "menber_info" user id at each request, so a login or logout
        // elsewhere takes effect on the next load.
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))){
            mId = "" + LoginUserInfo.fromJson(KVUtils.get().getString("menber_info")).getData().getUserId();
        }else {
            mId="";
        }
        Log.e(TAG, "getMessage: <===========" + listType);
        Log.e(TAG, "getMessage: <===========" + mId);
        // Logged-in requests identify the user by memberid; otherwise the device id is sent as
        // guid.
        if (!TextUtils.isEmpty(mId)){
            stringGetRequest.params("memberid",mId);
        }else {
            stringGetRequest.params("guid", MobilephoneUtil.getDeviceId(getActivity()));
        }
        stringGetRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e(TAG, "onSuccess: " + s);
                        // Any response hides the login prompt and closes the loading dialog shown
                        // by the retry tap.
                        msgNotLoginLayout.setVisibility(View.GONE);
                        closeDialog();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            // A body with a non-zero retCode leaves the list and tips unchanged,
                            // with no message shown.
                            if (jsonObject.optString("retCode").equals("0")) {

                                Gson gson = new Gson();
                                MessageListInfo messageListInfo = gson.fromJson(s, MessageListInfo.class);
                                // A non-empty page hides the empty tip. The list is replaced or
                                // extended depending on pageIndex.
                                if (messageListInfo.getMsgList().size() > 0) {
                                    noMsgTipsLayout.setVisibility(View.GONE);
                                    // Page 1 clears the adapter before adding rows, so a refresh
                                    // does not keep stale rows.
                                    if (pageIndex == 1) {
                                        if (listType == 0) {
                                            adapter1.clear();
                                            // The adapter for this list type is set on every
                                            // response, which is how a tab switch changes what the
                                            // RecyclerView shows.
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
                                        // Later pages append to the adapter that already holds
                                        // earlier pages.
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
                                        //keep the selected count in step after loading more
                                        updateSelectCount(listType);
                                    }
                                } else {
                                    // An empty first page shows the empty tip, leaves manage mode
                                    // and clears that list's rows and selection state.
                                    if (pageIndex == 1) {
                                        noMsgTipsLayout.setVisibility(View.VISIBLE);
                                        selectTvmanage(1);
                                        rManager.setVisibility(View.GONE);
                                        if (listType == 0) {
                                            adapter1.isSelect = false;
                                            adapter1.clear();
                                            adapter1.notifyDataSetChanged();
                                        } else if (listType == 2) {
                                            adapter2.isSelect = false;
                                            adapter2.clear();
                                            adapter2.notifyDataSetChanged();
                                        } else if (listType == 3) {
                                            adapter3.isSelect = false;
                                            adapter3.clear();
                                            adapter3.notifyDataSetChanged();
                                        }
                                    } else {
                                        // An empty later page undoes loadMore's increment and
                                        // shows a toast. For example, pageIndex 3 returns to 2, so
                                        // the next load-more asks for page 3 again.
                                        pageIndex = pageIndex - 1;
                                        xToast.initToast("\u6682\u65e0\u66f4\u591a\u6570\u636e",0);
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
                        // A failed request shows the empty tip, whose tap handler in onViewClicked
                        // retries page 1.
                        noMsgTipsLayout.setVisibility(View.VISIBLE);
                        closeDialog();
                    }
                });
    }

    /**
     * Pull-to-refresh: after a 1000 ms delay it restarts at page 1 and reloads the current list.
     */
    @Override
    public void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                getMessage(messageType, listType);
                // finishRefresh is called right after the request is started, not when its
                // response arrives.
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    /**
     * On return to the screen the login state is rechecked. The favourites list always goes
     * through initUserInfo, while the other lists do so only when no user id is known yet.
     */
    public void onResume() {
        super.onResume();
        if (listType == 3) {
            initUserInfo();
        }else {
            if (TextUtils.isEmpty(mId)){
                initUserInfo();
            }else {
                // With a known user id the categories are reloaded only when not in manage mode
                // (the label is not the one set by selectTvmanage(2)) and isLogin is false.
                if (!tvManager.getText().toString().equals("\u5b8c\u6210")&&!isLogin) {
                    pageIndex = 1;
                    messageKind();
                }
            }
        }
    }

    /**
     * Restores login state before a reload. With a stored refresh token it calls LoginManager and,
     * on success, re-reads the user id. Without a token the favourites list shows the login prompt
     * and the other lists clear mId.
     */
    private void initUserInfo() {
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            // The LoginManager result arrives in the callback below; both branches may reload the
            // categories when not in manage mode and isLogin is false.
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String s) {
                    // mId is updated only when a user record was stored; otherwise the earlier
                    // value is kept.
                    if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                        LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                        mId = "" + loginUserInfo.getData().getUserId();
                    }
                    if (!tvManager.getText().toString().equals("\u5b8c\u6210") && !isLogin) {
                        messageKind();
                    }
                }

                @Override
                public void onFailure(int code, String msg, String extra1, String extra2) {
                    // Failure codes matter only for the favourites list. 110 hands the stored
                    // username, password and the two extra values to verificationLogin, 111 and
                    // 999 show the message and the login prompt, and any other code shows only the
                    // prompt.
                    if (listType == 3) {
                        if (code == 110) {
                            verificationLogin(KVUtils.get().getString("username"),
                                    KVUtils.get().getString("password"), extra1, extra2);
                        } else if (code == 111) {
                            showToast(msg);
                            msgNotLoginLayout.setVisibility(View.VISIBLE);
                        } else if (code == 999) {
                            showToast(msg);
                            msgNotLoginLayout.setVisibility(View.VISIBLE);
                        } else {
                            msgNotLoginLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For the other lists a failed login falls back to anonymous browsing: mId
                        // is cleared so the next request sends the device guid.
                        mId = "";
                        if (!tvManager.getText().toString().equals("\u5b8c\u6210") && !isLogin) {
                            messageKind();
                        }
                    }
                }
            });
        } else if (listType == 3) {
            // Favourites without a refresh token cannot be loaded, so the login prompt is shown
            // without any request.
            msgNotLoginLayout.setVisibility(View.VISIBLE);
        } else {
            mId = "";
        }
    }

    /**
     * Load-more: after a 1000 ms delay it moves to the next page and requests it. finishLoadMore
     * is called right after the request starts, and an empty result makes getMessage step
     * pageIndex back.
     */
    @Override
    public void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, pageIndex 1 becomes 2, so the request asks for rows 21 to 40 at
                // pageSize 20.
                pageIndex = pageIndex + 1;
                getMessage(messageType, listType);
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }

    /**
     * Handles the bound clicks: the manage toggle, removal of the selection, the read operation,
     * the login prompt and a retry from the empty tip.
     */
    @OnClick({R.id.tv_manager, R.id.tv_delet, R.id.tv_read,
            R.id.msgGoToLogin, R.id.noMsgTipsLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_manager:
                if (listType == 0) {
                    // Manage mode cannot start on an empty list; a toast is shown and the mode
                    // stays as it was.
                    if (adapter1.list.size() < 1) {
                        xToast.initToast("\u5f53\u524d\u65e0\u53ef\u64cd\u4f5c\u6d88\u606f\uff01",0);
                        return;
                    }
                } else if (listType == 2) {
                    if (adapter2.list.size() < 1) {
                        xToast.initToast("\u5f53\u524d\u65e0\u53ef\u64cd\u4f5c\u6d88\u606f\uff01",0);
                        return;
                    }
                } else if (listType == 3) {
                    if (adapter3.list.size() < 1) {
                        xToast.initToast("\u5f53\u524d\u65e0\u53ef\u64cd\u4f5c\u6d88\u606f\uff01",0);
                        return;
                    }
                }
                // Enters manage mode when the label is the normal one from selectTvmanage(1): the
                // manage bar appears and the current adapter's isSelect flag is set. Any other
                // label leaves manage mode.
                if (tvManager.getText().toString().equals("\u6e05\u7406")) {
                    selectTvmanage(2);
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
                    selectTvmanage(1);
                    rManager.setVisibility(View.GONE);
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
                // Removal of the selection goes through a confirmation dialog first.
                isDelet();
                break;
            case R.id.tv_read:
                // The read operation is sent straight away, with no selection or confirmation.
                messageRead();
                break;
            case R.id.msgGoToLogin:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.noMsgTipsLayout:
                // The empty-tip tap shows the loading dialog and retries page 1; getMessage's
                // callbacks close it.
                showDialog("");
                pageIndex = 1;
                getMessage(messageType, listType);
                break;
        }
    }

    /**
     * Asks for confirmation before removing all selected rows of the current list. Only the
     * positive button calls messageDelet, and each button dismisses the dialog first.
     */
    private void isDelet() {
        final XAlertDialog.Builder builder = new XAlertDialog.Builder(getActivity());
        builder.setMessage("\u786e\u8ba4\u8981\u5220\u9664\u6240\u9009\u4e2d\u7684\u6d88\u606f\u5417\uff1f");
        builder.setNegativeButton("\u53d6\u6d88",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("\u786e\u5b9a",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        messageDelet();
                    }
                });
        builder.setmBCanBack(false);
        builder.create().show();
    }


    /**
     * Single-row variant of isDelet. The confirmed id is passed to messageDelets, and cancelling
     * sends nothing.
     */
    private void msgDelet(String msgId) {
        final XAlertDialog.Builder builder = new XAlertDialog.Builder(getActivity());
        builder.setMessage("\u786e\u8ba4\u8981\u5220\u9664\u8be5\u6761\u6d88\u606f\u5417\uff1f");
        builder.setNegativeButton("\u53d6\u6d88",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("\u786e\u5b9a",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        messageDelets(msgId);
                    }
                });
        builder.setmBCanBack(false);
        builder.create().show();
    }

    /**
     * Gathers the selected ids of the current list, joins them with commas and posts them with
     * operatetype 2. Afterwards it leaves manage mode, reloads page 1 and refreshes the unread
     * count.
     */
    private void messageDelet() {
        String msgID = "";
        if (listType == 0) {
            List<String> itemList = new ArrayList<>();
            for (int i = 0; i < adapter1.list.size(); i++) {
                if (adapter1.list.get(i).isSelect()) {
                    itemList.add(adapter1.list.get(i).getMsgId());
                }
            }
            // With nothing selected a toast is shown and no request is made.
            if (itemList.size() < 1) {
                xToast.initToast("\u8bf7\u9009\u4e2d\u540e\u518d\u8fdb\u884c\u64cd\u4f5c",0);
                return;
            }
            // The list's toString output is stripped of spaces and brackets to form a
            // comma-separated value; for example, ids "12" and "15" give "[12, 15]" and then
            // "12,15".
            msgID = itemList.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
            Log.e(TAG, "messageDelet: " + itemList.toString());
        } else if (listType == 2) {
            List<String> itemList = new ArrayList<>();
            for (int i = 0; i < adapter2.list.size(); i++) {
                if (adapter2.list.get(i).isSelect()) {
                    itemList.add(adapter2.list.get(i).getMsgId());
                }
            }
            if (itemList.size() < 1) {
                xToast.initToast("\u8bf7\u9009\u4e2d\u540e\u518d\u8fdb\u884c\u64cd\u4f5c",0);
                return;
            }
            msgID = itemList.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
            Log.e(TAG, "messageDelet: " + msgID);
        } else if (listType == 3) {
            List<String> itemList = new ArrayList<>();
            for (int i = 0; i < adapter3.list.size(); i++) {
                if (adapter3.list.get(i).isSelect()) {
                    itemList.add(adapter3.list.get(i).getMsgId());
                }
            }
            if (itemList.size() < 1) {
                xToast.initToast("\u8bf7\u9009\u4e2d\u540e\u518d\u8fdb\u884c\u64cd\u4f5c",0);
                return;
            }
            msgID = itemList.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
            Log.e(TAG, "messageDelet: " + msgID);
        }
        Log.e(TAG, "messageDelet:>>>    " + msgID);
        // Posts to the same batch endpoint as messageDelets and messageRead, where operatetype
        // selects the operation.
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://msg-api.newsapp.example/MessageBatchOperate.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("msgid", msgID)
                .params("operatetype", "2")
                ;
        // Same identity rule as getMessage: memberid when a stored user record exists, otherwise
        // the device guid.
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))){
            mId = "" + LoginUserInfo.fromJson(KVUtils.get().getString("menber_info")).getData().getUserId();
        }else {
            mId="";
        }
        if (!TextUtils.isEmpty(mId)){
            stringPostRequest.params("memberid",mId);
        }else {
            stringPostRequest.params("guid", MobilephoneUtil.getDeviceId(getActivity()));
        }
        stringPostRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e(TAG, "\u5220\u9664onSuccess: " + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A success or the server's errorMsg is shown, and the reset and
                            // reload below run in both cases.
                            if (jsonObject.optString("retCode").equals("0")) {
                                xToast.initToast("\u5df2\u6210\u529f\u5220\u9664\uff01",0);
                            } else {
                                xToast.initToast(jsonObject.optString("errorMsg"),0);
                            }
                            // Leaves manage mode and clears the current adapter's isSelect flag
                            // before the list is reloaded.
                            selectTvmanage(1);
                            rManager.setVisibility(View.GONE);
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
                            // The reload starts at page 1 so the list reflects the server state
                            // after the operation.
                            pageIndex = 1;
                            mainActivity = (MainActivity) getActivity();
                            if (mainActivity!=null)
                            mainActivity.getUnReadMsg();
                            getMessage(messageType, listType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure is only logged, so manage mode and the selection stay
                        // in place.
                        super.onError(response);
                        Log.e(TAG, "\u5220\u9664onError: " + response.message());
                    }
                });
    }

    /**
     * Sends one message id with operatetype 2, using the same identity parameters and the same
     * post-response reset and reload as messageDelet.
     */
    private void messageDelets(String msgid) {
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://msg-api.newsapp.example/MessageBatchOperate.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("msgid", msgid)
                .params("operatetype", "2")
                ;
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))){
            mId = "" + LoginUserInfo.fromJson(KVUtils.get().getString("menber_info")).getData().getUserId();
        }else {
            mId="";
        }
        if (!TextUtils.isEmpty(mId)){
            stringPostRequest.params("memberid",mId);
        }else {
            stringPostRequest.params("guid", MobilephoneUtil.getDeviceId(getActivity()));
        }
        stringPostRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e(TAG, "\u5220\u9664onSuccess: " + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The outcome is reported by toast, and manage mode is left either
                            // way.
                            if (jsonObject.optString("retCode").equals("0")) {
                                xToast.initToast("\u5df2\u6210\u529f\u5220\u9664\uff01",0);
                            } else {
                                xToast.initToast(jsonObject.optString("errorMsg"),0);
                            }
                            selectTvmanage(1);
                            rManager.setVisibility(View.GONE);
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
                            // Page 1 of the current list is fetched again and the host's unread
                            // count is refreshed.
                            pageIndex = 1;
                            mainActivity = (MainActivity) getActivity();
                            if (mainActivity!=null)
                            mainActivity.getUnReadMsg();
                            getMessage(messageType, listType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "\u5220\u9664onError: " + response.message());
                    }
                });
    }

    /**
     * Posts operatetype 1 without any msgid, so the request does not depend on the selection. It
     * then resets manage mode and reloads page 1 the same way the removal calls do.
     */
    private void messageRead() {
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://msg-api.newsapp.example/MessageBatchOperate.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("operatetype", "1");
        // The request is identified by memberid or device guid following the same rule as the
        // other requests.
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))){
            mId = "" + LoginUserInfo.fromJson(KVUtils.get().getString("menber_info")).getData().getUserId();
        }else {
            mId="";
        }
        if (!TextUtils.isEmpty(mId)){
            stringPostRequest.params("memberid",mId);
        }else {
            stringPostRequest.params("guid", MobilephoneUtil.getDeviceId(getActivity()));
        }
        stringPostRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e(TAG, "onSuccess: " + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The toast reports success or the server's errorMsg, and the reset
                            // below runs in both cases.
                            if (jsonObject.optString("retCode").equals("0")) {
                                xToast.initToast("\u6240\u6709\u672a\u8bfb\u6d88\u606f\u5df2\u8bfb\uff01",0);
                            } else {
                                xToast.initToast(jsonObject.optString("errorMsg"),0);
                            }
                            selectTvmanage(1);
                            rManager.setVisibility(View.GONE);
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
                            // Reloads from page 1 and refreshes the host's unread count so the
                            // read state shows in the list.
                            pageIndex = 1;
                            mainActivity = (MainActivity) getActivity();
                            if (mainActivity!=null)
                            mainActivity.getUnReadMsg();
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
