/*
 * Shows the message tab. It has category shortcuts, whose labels come from a cached or fetched
 * category list, and a paged list of subscription messages. The list switches between an all view
 * (listType 0, held by adapter) and an unread view (listType 2, held by adapter1). Every list,
 * delete and mark-read request names the user by member id when stored login info exists and by
 * device id otherwise, re-reading that info into mId just before sending. A manage mode, toggled
 * by tvManager, shows checkboxes, a select-all capped at 100 and a bar for batch delete or read;
 * every operation ends by leaving manage mode, asking MainActivity to refresh its unread count and
 * reloading page 1. Pull-to-refresh and load-more move pageIndex, which getMessage sends and rolls
 * back when a later page comes back empty.
 */
package com.garsario.mainapp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.adapter.MessagesAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.MessageKind;
import com.garsario.mainapp.entity.MessageListInfo;
import com.garsario.mainapp.index.fragment.BaseFragment;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.message.MessageAdvertisingActivity;
import com.garsario.mainapp.message.MessageCollageActivity;
import com.garsario.mainapp.message.MessageSYSTEMActivity;
import com.garsario.mainapp.message.MessageWEBIMActivity;
import com.garsario.mainapp.tools.MobilephoneUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.MyScrollView;
import com.garsario.mainapp.view.XAlertDialog;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseRefreshListener so the PullToRefreshLayout wired in initView calls refresh and
 * loadMore on this fragment.
 */
public class MessageFragment extends BaseFragment implements BaseRefreshListener {
    private String TAG = "MessageFragment";
    @BindView(R.id.messzge_system)
    TextView messzgeSystem;
    @BindView(R.id.messzge_webim)
    TextView messzgeWebim;
    @BindView(R.id.messzge_college)
    TextView messzgeCollege;
    @BindView(R.id.messzge_adverttsing)
    TextView messzgeAdverttsing;
    @BindView(R.id.messzge_subscribe)
    TextView messzgeSubscribe;
    @BindView(R.id.mssagetxt_all)
    TextView mssagetxtAll;
    @BindView(R.id.mssage_txt_unread)
    TextView mssageTxtUnread;
    @BindView(R.id.rc_mssage_txt)
    RecyclerView rcMssageTxt;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_delet)
    TextView tvDelet;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.r_manager)
    RelativeLayout rManager;
    @BindView(R.id.scroll_meeting)
    MyScrollView scrollMeeting;
    @BindView(R.id.hy_top)
    ImageView hyTop;
    @BindView(R.id.msgNotLoginLayout)
    LinearLayout msgNotLoginLayout;
    @BindView(R.id.msgGoToLogin)
    TextView msgGoToLogin;
    @BindView(R.id.noMsgTipsLayout)
    RelativeLayout noMsgTipsLayout;

    Unbinder unbinder;
    @BindView(R.id.cb_all)
    TextView cbAll;


    /**
     * Shared by every navigation branch in onClick; each branch overwrites it before starting its
     * activity.
     */
    Intent intent;
    /**
     * Holds the all view (listType 0); it is kept apart from adapter1 so each view keeps its own
     * rows and selection flags until its next page-1 load clears them.
     */
    private MessagesAdapter adapter;
    /**
     * Holds the unread view (listType 2); getMessage puts it on the RecyclerView only when a
     * type-2 response with rows arrives.
     */
    private MessagesAdapter adapter1;
    /**
     * Member id as text, empty when no login info is stored; each request method recomputes it
     * from the menber_info key just before sending, and onResume uses the empty value to decide
     * whether to try a token login.
     */
    private String mId = "";
    //消息分类
    public static String messageType = "";
    /**
     * Category label received for SYSTEM, passed as the title extra when that category's activity
     * opens; it stays empty until showmessageTitle sees that code.
     */
    private String messagesystem = "";
    private String messageADVERTISING = "";
    private String messageWEBIM = "";
    /**
     * Re-read from getActivity() each time it is used; the null check covers a fragment that is no
     * longer attached when a callback fires.
     */
    private MainActivity mainActivity;
    private boolean isUnread = false;
    /**
     * Inflates fragment_message and binds the annotated views to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the status bar to push_bg each time this tab's view is built.
        setWindowStatusBarColor(getActivity(), R.color.push_bg);
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Binding must happen here, before onViewCreated, whose messageKind and initView both
        // write to the bound views.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Category labels load first; initView then starts the first list request through
        // showList(listType), with listType still 0 on a new instance.
        messageKind();
        initView();
    }

    /**
     * Fills the category labels from the response text cached under MessageKind in
     * SharedPreferences, and calls the network only when nothing is cached. The cached text is
     * parsed again and its retCode checked before use; malformed JSON is only logged, leaving the
     * labels with their layout text.
     */
    private void messageKind(){
        Log.e(TAG, "messageKind: >>>>>>>1" );
        if (!SharedPreferencesUtil.getString(getContext(),"MessageKind","").equals("")){
            String mmessageKind = SharedPreferencesUtil.getString(getContext(),"MessageKind","");
            JSONObject mjsonObject = null;
            try {
                mjsonObject = new JSONObject(mmessageKind);
                if (mjsonObject.optString("retCode").equals("0")){
                    // MessageKind.fromJson reads the same text a second time, this time into the
                    // typed model that showmessageTitle walks.
                    MessageKind messageKind =MessageKind.fromJson(mmessageKind);
                    showmessageTitle(messageKind);
                }else {
                    showToast(mjsonObject.optString("errorMsg"));
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }else {
            getMessageKind();
        }
    }
    //消息分类展示
    private void showmessageTitle(MessageKind messageKind){
        for (int i=0;i<messageKind.getCategoryList().size();i++){
            switch (messageKind.getCategoryList().get(i).getCategotyCode()){
                case "WEBIM":
                    messzgeWebim.setText(messageKind.getCategoryList().get(i).getCategoryName());
                    messageWEBIM = messageKind.getCategoryList().get(i).getCategoryName();
                    break;
                case "SYSTEM":
                    messzgeSystem.setText(messageKind.getCategoryList().get(i).getCategoryName());
                    messagesystem = messageKind.getCategoryList().get(i).getCategoryName();
                    break;
                case "ADVERTISING":
                    messzgeAdverttsing.setText(messageKind.getCategoryList().get(i).getCategoryName());
                    messageADVERTISING = messageKind.getCategoryList().get(i).getCategoryName();
                    break;
                default:
                    break;
            }
        }
    }

    private void getMessageKind() {
        // Fetches the category list without any user parameters; only a retCode 0 body is written
        // to the MessageKind cache, so later messageKind calls read the cache instead of fetching
        // again.
        OkGo.<String>get("http://msg-api.newsapp.example/MessageCategory.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(body);
                            if (jsonObject.optString("retCode").equals("0")){
                                // Stored before parsing into the model so the next messageKind
                                // call, including the one from onResume, skips the network.
                                SharedPreferencesUtil.putString(getContext(), "MessageKind", body);
                                MessageKind messageKind =MessageKind.fromJson(body);
                                showmessageTitle(messageKind);
                            }else {
                                showToast(jsonObject.optString("errorMsg"));
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Wires the scroll-to-top button, the refresh listener, both adapters and select-all, then
     * loads the current list. It must run after the ButterKnife bind, because every view it
     * touches is a bound field.
     */
    private void initView() {
        hyTop.setVisibility(View.GONE);
        scrollMeeting.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button is offered only when login info is stored; without it the
                // button stays hidden at every scroll position.
                if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))){
                    int height = scrollMeeting.getScrollY();
                    // At scroll position 0 the button hides, and any positive offset shows it; for
                    // example, scrolling down 1 pixel shows it and returning to 0 hides it again.
                    if (scrollMeeting.getScrollY() == 0){
                        hyTop.setVisibility(View.GONE);
                    }
                    if (height > 0){
                        hyTop.setVisibility(View.VISIBLE);
                    }
                }else {
                    hyTop.setVisibility(View.GONE);
                }
            }
        });
        productRefresh.setRefreshListener(this);
        // Vertical scrolling is turned off on the list so the outer MyScrollView scrolls the whole
        // page; that is why scroll events and the top button hang off scrollMeeting rather than
        // the RecyclerView.
        rcMssageTxt.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Two adapter instances keep the all and unread lists separate; getMessage swaps which one
        // the RecyclerView shows.
        adapter = new MessagesAdapter(getActivity());
        adapter1 = new MessagesAdapter(getActivity());
        adapter.setOnItemClickListener(new MessagesAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        });
        adapter1.setOnItemClickListener(new MessagesAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        });
        // The per-item delete goes through the confirmation dialog in msgDelet, passing that
        // item's id turned into a String by concatenation.
        adapter.setOnDeletClickListener(new MessagesAdapter.OnDeletClickListener() {
            @Override
            public void onClick(int position) {
                msgDelet(adapter.list.get(position).getMsgId()+"");
            }
        });
        adapter1.setOnDeletClickListener(new MessagesAdapter.OnDeletClickListener() {
            @Override
            public void onClick(int position) {
                msgDelet(adapter1.list.get(position).getMsgId()+"");
            }
        });

        // Fired when an item's selection view is tapped; recounts the selected items in the all
        // list and shows the count in tvSelect, so three selected items display 3条.
        adapter.setOnViewClickListener(new MessagesAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position) {
                List<String> ids = new ArrayList<>();
                int num=0;
                for (int i=0;i<adapter.list.size();i++){
                    if (adapter.list.get(i).isSelect()){
                        ids.add(adapter.list.get(i).getMsgId());
                        num++;
                    }
                }
                tvSelect.setText(num+"条");
            }
        });

        // Same recount for the unread list; tvSelect is shared, so it shows the count for
        // whichever list was last touched.
        adapter1.setOnViewClickListener(new MessagesAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position) {
                List<String> ids = new ArrayList<>();
                int num=0;
                for (int i=0;i<adapter1.list.size();i++){
                    if (adapter1.list.get(i).isSelect()){
                        ids.add(adapter1.list.get(i).getMsgId());
                        num++;
                    }
                }
                tvSelect.setText(num+"条");
            }
        });
        // Select-all acts only on the list for the current listType, and never takes the selected
        // total above 100.
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listType==0){
                    int num = 0;
                    for (int i = 0; i < adapter.list.size(); i++) {
                        if (adapter.list.get(i).isSelect()) {
                            num++;
                        }
                    }
                    Log.e(TAG, "onCheckedChanged: " + num);
                    // In lists longer than 100, unselected items are selected in list order until
                    // the selected count reaches 100, and items already selected count toward that
                    // cap. Example: 150 items with 30 already chosen gets its first 70 unselected
                    // items selected, leaving 100. A list of 100 or fewer takes the else branch
                    // and is selected in full.
                    if (adapter.list.size()>100){
                        for (int i=0;i<adapter.list.size();i++){
                            if (num<100){
                                if (!adapter.list.get(i).isSelect()){
                                    adapter.list.get(i).setSelect(true);
                                    num++;
                                }
                            }
                        }
                    }else {
                        for (int i = 0; i < adapter.list.size(); i++) {
                            adapter.list.get(i).setSelect(true);
                        }
                    }
                    // The count is taken again after selecting, so tvSelect shows the real total
                    // rather than the num from before the loop.
                    int nums=0;
                    for (int i = 0; i < adapter.list.size(); i++) {
                        if (adapter.list.get(i).isSelect()) {
                            nums++;
                        }
                    }
                    tvSelect.setText(nums+"条");
                    for (int i = 0; i < adapter.list.size(); i++) {
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                        }
                    }, 1000);//1秒后执行Runnable中的run方法
                    // Redraws so the rows show the new selection flags.
                    adapter.notifyDataSetChanged();
                }else if (listType ==2){
                    int num = 0;
                    for (int i = 0; i < adapter1.list.size(); i++) {
                        if (adapter1.list.get(i).isSelect()) {
                            num++;
                        }
                    }
                    Log.e(TAG, "onCheckedChanged: " + num);
                    if (adapter1.list.size()>100){
                        for (int i=0;i<adapter1.list.size();i++){
                            if (num<100){
                                if (!adapter1.list.get(i).isSelect()){
                                    adapter1.list.get(i).setSelect(true);
                                    num++;
                                }
                            }
                        }
                    }else {
                        for (int i = 0; i < adapter1.list.size(); i++) {
                            adapter1.list.get(i).setSelect(true);
                        }
                    }
                    int nums=0;
                    for (int i = 0; i < adapter1.list.size(); i++) {
                        if (adapter1.list.get(i).isSelect()) {
                            nums++;
                        }
                    }
                    tvSelect.setText(nums+"条");
                    adapter1.notifyDataSetChanged();
                }
            }
        });
        showList(listType);
    }

    /**
     * Confirms a single-item delete; only the positive button carries on, passing the id to
     * messageDelets, while the negative button just closes the dialog.
     */
    private void msgDelet(String id) {

        final XAlertDialog.Builder builder = new XAlertDialog.Builder(getActivity());
        builder.setMessage("确认要删除该条消息吗？");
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
                messageDelets(id);
            }
        });
        builder.setmBCanBack(false);
        builder.create().show();
    }

    //删除单条消息
    private void messageDelets(String id) {
        PostRequest<String> request = OkGo.<String>post("http://msg-api.newsapp.example/MessageBatchOperate.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("msgid",id)
                .params("operatetype","2");
        // mId is refreshed from the stored login info right before choosing the identity
        // parameter, so a login or logout since the last request is picked up: memberid when
        // logged in, otherwise guid with the device id.
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))){
            LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
            mId = loginUserInfo.getData().getUserId()+"";
        }else {
            mId = "";
        }
        if (!TextUtils.isEmpty(mId)) {
            request.params("memberid", mId);
        } else {
            request.params("guid", MobilephoneUtil.getDeviceId(getActivity()));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "删除onSuccess: " + body);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    // Only retCode 0 counts as success; any other code shows the response's
                    // errorMsg, yet the reset below still runs.
                    if (jsonObject.optString("retCode").equals("0")) {
                        showToast("已成功删除！");
                    } else {
                        showToast(jsonObject.optString("errorMsg"));
                    }
                    // Leaves manage mode: the label goes back to 清理, the action bar hides and
                    // checkboxes are turned off for the visible list.
                    selectTvmanage(1);
                    rManager.setVisibility(View.GONE);
                    if (listType==0){
                        adapter.isSelect = false;
                        adapter.notifyDataSetChanged();
                    }else if (listType==2){
                        adapter1.isSelect = false;
                        adapter1.notifyDataSetChanged();
                    }
                    // Paging is reset before reloading so the fresh first page replaces the rows
                    // instead of being appended to them.
                    pageIndex = 1;
                    mainActivity = (MainActivity) getActivity();
                    if (mainActivity!=null){
                        // Asks MainActivity to refresh its unread count before the list reloads.
                        mainActivity.getUnReadMsg();
                    }
                    getMessage(listType);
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
     * Selected view: 0 for all, 2 for unread. It is sent as the listType parameter and used
     * everywhere to choose between adapter and adapter1.
     */
    private int listType = 0;//全部为0   未读为2
    /**
     * Page number starting at 1. It is reset to 1 by showList, refresh, the retry tap and every
     * operation callback, raised by loadMore, and lowered again when a later page comes back
     * empty.
     */
    private int pageIndex = 1;
    /**
     * Set in getMessage from mId as it stood before that call recomputed it, then read by onResume
     * and initUserInfo to skip a reload.
     */
    private boolean isLogin = false;
    //消息列表
    private void showList(int type) {
        listType = type;
        if (type == 2){
            mssageTxtUnread.setTextColor(getActivity().getResources().getColor(R.color.white));
            mssageTxtUnread.setBackground(getActivity().getResources().getDrawable(R.drawable.mssage_txt_all));

            mssagetxtAll.setBackground(getActivity().getResources().getDrawable(R.drawable.mssage_txt_unread));
            mssagetxtAll.setTextColor(getActivity().getResources().getColor(R.color.t_666));
        }else {
            mssageTxtUnread.setTextColor(getActivity().getResources().getColor(R.color.t_666));
            mssageTxtUnread.setBackground(getActivity().getResources().getDrawable(R.drawable.mssage_txt_unread));

            mssagetxtAll.setBackground(getActivity().getResources().getDrawable(R.drawable.mssage_txt_all));
            mssagetxtAll.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
        pageIndex = 1;
        getMessage(type);
    }

    /**
     * Requests one page of SUBSCRIBE messages, 20 per page, for the given view and fills the
     * matching adapter. Page 1 replaces the rows and later pages append to them; the response also
     * decides whether the empty, not-logged-in or error layouts show.
     */
    private void getMessage(int type) {
        // isLogin is decided from mId before mId is refreshed below, so it reflects the identity
        // used by the previous request.
        if (!TextUtils.isEmpty(mId)) {
            isLogin = true;
        }else {
            isLogin = false;
        }
        // The selection count is cleared on every load; an appended page recounts it through
        // num().
        tvSelect.setText("0条");
        // For the unread view, the MainActivity count is refreshed alongside the list.
        if (type == 2){
            mainActivity = (MainActivity) getActivity();
            if (mainActivity!=null){
                mainActivity.getUnReadMsg();
            }
        }
        GetRequest<String> request = OkGo.<String>get("http://msg-api.newsapp.example/MessageList.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("pageIndex", "" + pageIndex)
                .params("pageSize", "20")
                .params("msgCategory", "SUBSCRIBE")
                .params("memberTag", "")
                .params("listType", "" + type);
        // Same identity choice as the operation calls: memberid when login info is stored, guid
        // with the device id otherwise.
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
            LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
            mId = loginUserInfo.getData().getUserId() + "";
        } else {
            mId = "";
        }
        Log.e(TAG, "getMessage: <===========" + type);
        Log.e(TAG, "mId: <===========" + mId);
        Log.e(TAG, "pageIndex: <===========" + pageIndex);
        if (!TextUtils.isEmpty(mId)) {
            request.params("memberid", mId);
        } else {
            request.params("guid", MobilephoneUtil.getDeviceId(getActivity()));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "onSuccess: " +  body);
                // Any response first hides the not-logged-in layout and closes the loading dialog;
                // retCode 2 below shows that layout again.
                msgNotLoginLayout.setVisibility(View.GONE);
                closeDialog();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    if (jsonObject.optString("retCode").equals("0")) {
                        MessageListInfo messageListInfo = new Gson().fromJson(body, MessageListInfo.class);
                        if (messageListInfo.getMsgList().size() > 0) {
                            noMsgTipsLayout.setVisibility(View.GONE);
                            // Page 1 clears the adapter before adding, so a refresh replaces rows.
                            // setAdapter is repeated on every page so the RecyclerView shows this
                            // type's adapter even right after a view switch.
                            if (pageIndex == 1) {
                                if (type==0){
                                    adapter.clear();
                                    rcMssageTxt.setAdapter(adapter);
                                    adapter.addAll(messageListInfo.getMsgList());
                                }else if (type==2){
                                    adapter1.clear();
                                    rcMssageTxt.setAdapter(adapter1);
                                    adapter1.addAll(messageListInfo.getMsgList());
                                }
                            } else {
                                if (type==0){
                                    rcMssageTxt.setAdapter(adapter);
                                    adapter.addAll(messageListInfo.getMsgList());
                                }else if (type==2){
                                    rcMssageTxt.setAdapter(adapter1);
                                    adapter1.addAll(messageListInfo.getMsgList());
                                }
                                // After appending, selections are recounted, since manage mode may
                                // be on while more pages load.
                                num(type);
                            }
                        } else {
                            // An empty first page shows the no-messages tip and leaves manage
                            // mode. An empty later page undoes the loadMore step: pageIndex 3
                            // returns to 2, so the next loadMore asks for page 3 again.
                            if (pageIndex == 1) {
                                noMsgTipsLayout.setVisibility(View.VISIBLE);
                                selectTvmanage(1);
                                rManager.setVisibility(View.GONE);
                                if (type==0){
                                    adapter.isSelect =false;
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                }else if (type==2){
                                    adapter1.isSelect =false;
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                    adapter1.clear();
                                    adapter1.notifyDataSetChanged();
                                }
                            } else {
                                pageIndex -= 1;
                                showToast("暂无更多数据");
                            }
                        }
                    }else if (jsonObject.optString("retCode").equals("2")){
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        adapter1.clear();
                        adapter1.notifyDataSetChanged();
                        msgNotLoginLayout.setVisibility(View.VISIBLE);
                    }  else {
                        showToast(jsonObject.optString("errorMsg"));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "onError: " + response.message());
                noMsgTipsLayout.setVisibility(View.VISIBLE);
                closeDialog();
            }
        });
    }

    /**
     * Recounts the selected items of the list for type and writes the total to tvSelect. A null or
     * empty list leaves the text as it was, which getMessage has just set to 0条.
     */
    private void num(int type) {
        if (type==0){
            if (adapter.list != null && adapter.list.size()>0){
                List<String> ids = new ArrayList<>();
                int num=0;
                for (int i=0;i<adapter.list.size();i++){
                    if (adapter.list.get(i).isSelect()){
                        ids.add(adapter.list.get(i).getMsgId());
                        num++;
                    }
                }
                tvSelect.setText(num+"条");
            }
        }else if (type==2){
            if (adapter1.list != null && adapter1.list.size()>0){
                List<String> ids = new ArrayList<>();
                int num=0;
                for (int i=0;i<adapter1.list.size();i++){
                    if (adapter1.list.get(i).isSelect()){
                        ids.add(adapter1.list.get(i).getMsgId());
                        num++;
                    }
                }
                tvSelect.setText(num+"条");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(mId)) {
            initUserInfo();
        } else {
            if (!tvManager.getText().toString().equals("完成")){
                if (!isLogin) {
                    messageKind();
                }
            }
        }
    }

    /**
     * Runs the LoginManager login with mode 2 only when a refresh token is stored. Success picks
     * up the member id from the stored login info, and failure clears it; either way the current
     * list reloads unless manage mode is on or isLogin is set. Without a token, mId is just
     * cleared and nothing loads.
     */
    private void initUserInfo() {
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String obj) {
                    if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                        LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                        mId = loginUserInfo.getData().getUserId() + "";
                    }
                    if (!tvManager.getText().toString().equals("完成")){
                        if (!isLogin) {
                            getMessage(listType);
                        }
                    }
                }
                @Override
                public void onFailure(int statusCode, String error_msg, String type, String errorCode) {
                    mId = "";
                    if (!tvManager.getText().toString().equals("完成")){
                        if (!isLogin) {
                            getMessage(listType);
                        }
                    }
                }
            });
        } else {
            mId = "";
        }
    }

    /**
     * Passing 1 puts the manage button in its idle state, labelled 清理 in black with the normal
     * icon; any other value shows 完成 in push_bg1 with the checked icon. onClick, onResume and
     * initUserInfo compare against these exact strings, so the label text doubles as the
     * manage-mode flag.
     */
    private void selectTvmanage(int select) {
        if (select == 1){
            tvManager.setText("清理");
            Drawable drawable = tvManager.getResources().getDrawable(R.drawable.msg_icon_clear_normol);
            tvManager.setCompoundDrawablesWithIntrinsicBounds(null,drawable, null, null);
            tvManager.setTextColor(tvManager.getResources().getColor(R.color.black));
        }else {
            tvManager.setText("完成");
            Drawable drawable = getResources().getDrawable(R.drawable.msg_icon_clear_checked);
            tvManager.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tvManager.setTextColor(getResources().getColor(R.color.push_bg1));
        }
    }

    /**
     * Single ButterKnife handler for all the listed views, dispatched by view id.
     */
    @OnClick({R.id.messzge_system, R.id.messzge_adverttsing, R.id.messzge_webim, R.id.messzge_college, R.id.mssagetxt_all, R.id.mssage_txt_unread, R.id.tv_manager, R.id.tv_delet, R.id.tv_read,R.id.msgGoToLogin,R.id.noMsgTipsLayout,R.id.hy_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hy_top:
                // Jumps the outer scroll view to the top, then turns off over-scroll effects on
                // it.
                scrollMeeting.scrollTo(0,0);
                scrollMeeting.setOverScrollMode(View.OVER_SCROLL_NEVER);
                break;
            case R.id.msgGoToLogin:
                intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                break;
            // Tapping the no-messages tip shows a loading dialog and retries page 1; both
            // getMessage callbacks close that dialog.
            case R.id.noMsgTipsLayout:
                showDialog("");
                pageIndex = 1;
                getMessage(listType);
                break;
            case R.id.messzge_webim:
                intent = new Intent(getActivity(), MessageWEBIMActivity.class);
                intent.putExtra("title",messageWEBIM);
                startActivity(intent);
                break;
            case R.id.messzge_system:
                intent = new Intent(getActivity(), MessageSYSTEMActivity.class);
                intent.putExtra("title",messagesystem);
                startActivity(intent);
                break;
            case R.id.messzge_adverttsing:
                intent = new Intent(getActivity(), MessageAdvertisingActivity.class);
                intent.putExtra("title",messageADVERTISING);
                startActivity(intent);
                break;
            // Unlike the other category screens, the college screen gets no title extra.
            case R.id.messzge_college:
                intent = new Intent(getActivity(), MessageCollageActivity.class);
                startActivity(intent);
                break;
            case R.id.mssagetxt_all:
                showList(0);
                break;
            case R.id.mssage_txt_unread:
                showList(2);
                break;
            // Manage mode is refused when the current list is empty. Otherwise the button's
            // current label decides whether to enter it (清理) or leave it (完成), toggling the action
            // bar and the isSelect flag of the visible list's adapter only.
            case R.id.tv_manager:
                if (listType==0){
                    if (adapter.list.size()<1){
                        showToast("当前无可操作消息！");
                        return;
                    }
                }else if (listType==2){
                    if (adapter1.list.size()<1){
                        showToast("当前无可操作消息！");
                        return;
                    }
                }
                if (tvManager.getText().toString().equals("清理")){
                    selectTvmanage(2);
                    rManager.setVisibility(View.VISIBLE);
                    if (listType==0){
                        adapter.isSelect = true;
                        adapter.notifyDataSetChanged();
                    }else if (listType==2){
                        adapter1.isSelect = true;
                        adapter1.notifyDataSetChanged();
                    }
                }else {
                    selectTvmanage(1);
                    rManager.setVisibility(View.GONE);
                    if (listType==0){
                        adapter.isSelect = false;
                        adapter.notifyDataSetChanged();
                    }else if (listType==2){
                        adapter1.isSelect = false;
                        adapter1.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.tv_delet:
                isDelet();
                break;
            // messageRead sends no message ids, so the selection plays no part in this action.
            case R.id.tv_read:
                messageRead();
                break;
        }
    }

    /**
     * Confirms a batch delete; only the positive button goes on to messageDelet, which gathers the
     * selected ids.
     */
    private void isDelet() {
        final XAlertDialog.Builder builder = new XAlertDialog.Builder(getActivity());
        builder.setMessage("确认要删除所选中的消息吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                messageDelet();
            }
        });
        builder.setmBCanBack(false);
        builder.create().show();
    }

    //消息批量删除
    private void messageDelet() {
        String id = "";
        if (listType==0){
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < adapter.list.size(); i++) {
                if (adapter.list.get(i).isSelect()){
                    ids.add(adapter.list.get(i).getMsgId());
                }
            }
            if (ids.size()<1){
                showToast("请选中后再进行操作!");
                return;
            }
            // List.toString gives "[11, 12]", and stripping spaces and brackets yields "11,12";
            // any space inside an id is removed as well.
            id = ids.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
            Log.e(TAG, "messageDelet: "+ids.toString() );
        }else if (listType==2){
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < adapter1.list.size(); i++) {
                if (adapter1.list.get(i).isSelect()){
                    ids.add(adapter1.list.get(i).getMsgId());
                }
            }
            if (ids.size()<1){
                showToast("请选中后再进行操作!");
                return;
            }
            id = ids.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
            Log.e(TAG, "messageDelet: "+id);
        }
        Log.e(TAG, "messageDelet:>>>    "+id);
        PostRequest<String> request = OkGo.<String>post("http://msg-api.newsapp.example/MessageBatchOperate.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("msgid",id)
                .params("operatetype","2");
        // The identity is re-read here, just before sending, in the same way as in messageDelets.
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))){
            LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
            mId = loginUserInfo.getData().getUserId()+"";
        }else {
            mId = "";
        }
        if (!TextUtils.isEmpty(mId)) {
            request.params("memberid", mId);
        } else {
            request.params("guid", MobilephoneUtil.getDeviceId(getActivity()));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "删除onSuccess: " + body);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    if (jsonObject.optString("retCode").equals("0")) {
                        showToast("已成功删除！");
                    } else {
                        showToast(jsonObject.optString("errorMsg"));
                    }
                    // Leaves manage mode for the visible list whatever the retCode was, as in the
                    // single-delete path.
                    selectTvmanage(1);
                    rManager.setVisibility(View.GONE);
                    if (listType==0){
                        adapter.isSelect = false;
                        adapter.notifyDataSetChanged();
                    }else if (listType==2){
                        adapter1.isSelect = false;
                        adapter1.notifyDataSetChanged();
                    }
                    pageIndex = 1;
                    mainActivity = (MainActivity) getActivity();
                    if (mainActivity!=null){
                        mainActivity.getUnReadMsg();
                    }
                    getMessage(listType);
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

    //消息批量已读
    private void messageRead() {
        PostRequest<String> request = OkGo.<String>post("http://msg-api.newsapp.example/MessageBatchOperate.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("operatetype","1");
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))){
            LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
            mId = loginUserInfo.getData().getUserId()+"";
        }else {
            mId = "";
        }
        if (!TextUtils.isEmpty(mId)) {
            request.params("memberid", mId);
        } else {
            request.params("guid", MobilephoneUtil.getDeviceId(getActivity()));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "onSuccess: " + body);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    if (jsonObject.optString("retCode").equals("0")) {
                        showToast("所有未读消息已读！");
                    } else {
                        showToast(jsonObject.optString("errorMsg"));
                    }
                    selectTvmanage(1);
                    rManager.setVisibility(View.GONE);
                    if (listType==0){
                        adapter.isSelect = false;
                        adapter.notifyDataSetChanged();
                    }else if (listType==2){
                        adapter1.isSelect = false;
                        adapter1.notifyDataSetChanged();
                    }
                    pageIndex = 1;
                    mainActivity = (MainActivity) getActivity();
                    if (mainActivity!=null){
                        mainActivity.getUnReadMsg();
                    }
                    getMessage(listType);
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

    @Override
    public void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex=1;
                getMessage(listType);
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex += 1;
                getMessage(listType);
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }
}
