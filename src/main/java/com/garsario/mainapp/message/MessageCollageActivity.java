/*
 * Shows a paged list of saved messages for the signed-in member, or for the device when nobody is
 * signed in, and lets the user delete one message or up to 50 at once. onResume either signs in
 * again through LoginManager or loads page 1. getMessage fetches the page named by pageIndex and
 * merges it into MessagesCollageAdapter, and the pull-to-refresh callbacks move pageIndex before
 * calling it. Both delete paths post ids to the batch-operation endpoint and then reload from page
 * 1, so the list always comes back from the server rather than being edited locally. pageIndex and
 * mId are shared by every request and callback.
 */
package com.garsario.mainapp.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.MessageListInfo;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.MobilephoneUtil;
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
 * 我的收藏
 */
public class MessageCollageActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.titleBarright)
    TextView titleBarright;
    @BindView(R.id.message_system)
    RecyclerView messageSystem;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.msgGoToLogin)
    TextView msgGoToLogin;
    @BindView(R.id.msgNotLoginLayout)
    LinearLayout msgNotLoginLayout;
    @BindView(R.id.noMsgTipsLayout)
    RelativeLayout noMsgTipsLayout;
    private String TAG = "MessageCollageActivity";
    /**
     * Member id re-read from the "menber_info" store before each request. Empty means requests
     * carry the device guid instead, and onResume treats empty as "no member resolved yet".
     */
    private String mId = "";
    /**
     * 1-based page for the next getMessage call. loadMore raises it first, and the response
     * handlers step it back when a later page is empty or fails, so it ends up naming the last
     * page actually shown.
     */
    private int pageIndex = 1;
    /**
     * Its public list holds the loaded messages; both delete actions read msgId values from it by
     * position.
     */
    private MessagesCollageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowStatusBarColor(this, R.color.push_bg);
        setContentView(R.layout.activity_message_system);
        // Binding has to follow setContentView so the annotated views exist; initView uses them
        // right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("我的收藏");
        titleBarright.setText("清空");
        productRefresh.setRefreshListener(this);
        // With vertical scrolling off, the list never moves by itself; new pages arrive only
        // through the refresh layout's refresh and loadMore callbacks.
        messageSystem.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {//取消recycleview的竖向滚动事件
                return false;
            }
        });
        adapter = new MessagesCollageAdapter(this);
        messageSystem.setAdapter(adapter);
        // Tapping a row does not open it; it reloads from page 1.
        adapter.setOnItemClickListener(new MessagesCollageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                pageIndex = 1;
                getMessage();
            }
        });
        // A single delete takes the msgId at the tapped position and asks for confirmation before
        // any request is made.
        adapter.setOnDeletClickListener(new MessagesCollageAdapter.OnDeletClickListener() {
            @Override
            public void onClick(int position) {
                msgDelet("" + adapter.list.get(position).getMsgId());
            }
        });

    }

    /**
     * Callers set pageIndex first, because this method never resets it. A page of 20 replaces the
     * adapter contents when pageIndex is 1 and is appended otherwise. Both callbacks call
     * closeDialog, which ends the progress dialog that some callers show.
     */
    private void getMessage() {
        GetRequest<String> stringPostRequest = OkGo.<String>get("http://msg-api.newsportal.example/MessageList.ashx")//
                .tag(this)//
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("pageIndex", pageIndex + "")
                .params("pageSize", 20 + "")
                .params("msgCategory", "")
                .params("memberTag", "")
                .params("listType", "3");
        // Identity is resolved on every request: a stored member record wins, otherwise the device
        // id is sent as guid, so the same screen serves signed-in and anonymous users.
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
            LoginUserInfo info = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
            mId = info.getData().getUserId() + "";
        } else {
            mId = "";
        }
        Log.e(TAG, "mId: <===========" + mId);
        Log.e(TAG, "pageIndex: <===========" + pageIndex);
        if (!TextUtils.isEmpty(mId)) {
            stringPostRequest.params("memberid", mId);
        } else {
            stringPostRequest.params("guid", MobilephoneUtil.getDeviceId(getApplicationContext()));
        }
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "onSuccess: " + body);
                // Any successful HTTP reply hides the sign-in prompt; the retCode "2" branch below
                // shows it again.
                msgNotLoginLayout.setVisibility(View.GONE);
                closeDialog();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Only retCode "0" is parsed into MessageListInfo. Codes other than "0" and
                    // "2" leave the list and the panels as they were.
                    if (jsonObject.optString("retCode").equals("0")) {
                        MessageListInfo info = new Gson().fromJson(body, MessageListInfo.class);
                        if (info.getMsgList().size() > 0) {
                            noMsgTipsLayout.setVisibility(View.GONE);
                            if (pageIndex == 1) {
                                adapter.clear();
                                adapter.addAll(info.getMsgList());
                            } else {
                                adapter.addAll(info.getMsgList());
                            }
                        } else {
                            // An empty page 1 shows the empty-state panel. An empty later page
                            // steps back instead: loading page 3 with no items leaves pageIndex at
                            // 2, so the next loadMore asks for page 3 again.
                            if (pageIndex == 1) {
                                noMsgTipsLayout.setVisibility(View.VISIBLE);
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                pageIndex--;
                                showToast("暂无更多数据");
                            }
                        }
                    } else if (jsonObject.optString("retCode").equals("2")) {
                        // retCode "2" empties the list and shows the sign-in prompt.
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        msgNotLoginLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is only logged; the dialog was already closed above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "onError: " + response.message());
                // A failed later page is undone the same way as an empty one, while page 1 stays
                // at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // The empty-state panel doubles as a retry target, because tapping it reloads page
                // 1 (see onClick).
                noMsgTipsLayout.setVisibility(View.VISIBLE);
                closeDialog();
            }
        });
    }

    /**
     * Confirmation only: the request is sent solely from the positive button, with the id captured
     * when the row was tapped.
     */
    private void msgDelet(String msgId) {
        //生成一个AlertDialog 对话框，显示一条消息，并授予用户两个选择 按钮：确定 和 取消。
        XAlertDialog.Builder builder = new XAlertDialog.Builder(MessageCollageActivity.this);
        builder.setMessage("确认要删除该条消息吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                messageDelets(msgId);
            }
        });
        builder.setmBCanBack(false);
        builder.create().show();
    }

    /**
     * 删除消息
     *
     * @param msgIds 要删除的消息id
     */
    private void messageDelets(String msgIds) {
        // Sends the given id with the same member-or-guid identity as getMessage. Any reply that
        // parses, success or not, leads to a reload from page 1 so the list matches the server. A
        // network error only logs.
        PostRequest<String> messageBatchOperate = OkGo.<String>post("http://msg-api.newsportal.example/MessageBatchOperate.ashx")//
                .tag(this)//
                .headers("User-Agent", FeolApiConstant.userAgentValue) //
                .params("msgid", msgIds)// 标识一条或多条信息
                .params("operatetype", "2"); // 2删除
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
            LoginUserInfo info = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
            mId = info.getData().getUserId() + "";
        } else {
            mId = "";
        }
        if (!TextUtils.isEmpty(mId)) {
            messageBatchOperate.params("memberid", mId);
        } else {
            messageBatchOperate.params("guid", MobilephoneUtil.getDeviceId(getApplicationContext()));
        }
        messageBatchOperate.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "删除onSuccess: " + body);
                try {
                    JSONObject jsonObjec = new JSONObject(body);
                    if (jsonObjec.optString("retCode").equals("0")) {
                        showToast("已成功删除！");
                    } else {
                        showToast(jsonObjec.optString("errorMsg"));
                    }
                    adapter.notifyDataSetChanged();
                    pageIndex = 1;
                    getMessage();// 再次请求刷新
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

    @OnClick({R.id.titleBarBackBtn, R.id.titleBarright, R.id.msgGoToLogin, R.id.noMsgTipsLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.titleBarright:
                // 全部删除
                if(adapter.list.size()<1){
                    showToast("暂无消息内容可操作！");
                }else{
                    isDelet();
                }

                break;
            case R.id.msgGoToLogin:
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                break;
            case R.id.noMsgTipsLayout: // 重新刷新
                // The dialog opened here is closed by either getMessage callback.
                showDialog(MessageCollageActivity.this, "");
                pageIndex = 1;
                getMessage();
                break;
        }
    }

    /**
     * The prompt wording depends on whether more than 50 messages are loaded, which matches the
     * cap applied in messageDelet.
     */
    private void isDelet() {
        //生成一个AlertDialog 对话框，显示一条消息，并授予用户两个选择 按钮：确定 和 取消。
        XAlertDialog.Builder builder = new XAlertDialog.Builder(MessageCollageActivity.this);
        if (adapter.list.size() > 50) {
            builder.setMessage("确认要删除当前列中的前50条消息吗？");
        } else {
            builder.setMessage("确认要删除当前页面所有消息吗？");
        }
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                messageDelet();
            }
        });
        builder.setmBCanBack(false);
        builder.create().show();
    }

    /**
     * Builds one comma-separated id string from the loaded rows and posts it in a single batch
     * request.
     */
    private void messageDelet() {
        String replace = "";
        // At most the first 50 loaded rows are sent. For example, with 73 rows loaded, only rows 0
        // to 49 are deleted and the rest come back on the reload.
        if (adapter.list.size() > 50) {
            List<Object> strings = new ArrayList<>();
            for (int i = 0; i < 50; i++) {
                strings.add(adapter.list.get(i).getMsgId());
            }
            //将集合转为字符串，会在前后加“[ ]”，元素间用“, ”拼接
            String stringValue = strings.toString();
            //去掉字符串中的“[]”和空格，得到逗号分隔的id
            replace = stringValue.replaceAll(" ", "").replace("[", "").replace("]", "");
        } else {
            List<Object> strings = new ArrayList<>();
            for (int i = 0; i < adapter.list.size(); i++) {
                strings.add(adapter.list.get(i).getMsgId());
            }
            // For ids 12, 34 and 56 this gives "[12, 34, 56]", and the replacements below reduce
            // it to "12,34,56".
            String str = strings.toString();
            replace = str.replaceAll(" ", "").replace("[", "").replace("]", "");
        }

        Log.e(TAG, "messageDelet:>>>    " + replace);
        PostRequest<String> messageBatchOperate = OkGo.<String>post("http://msg-api.newsportal.example/MessageBatchOperate.ashx")//
                .tag(this)//
                .headers("User-Agent", FeolApiConstant.userAgentValue) //
                .params("msgid", replace)// 标识一条或多条信息
                .params("operatetype", "2"); // 2删除
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
            LoginUserInfo info = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
            mId = info.getData().getUserId() + "";
        } else {
            mId = "";
        }
        if (!TextUtils.isEmpty(mId)) {
            messageBatchOperate.params("memberid", mId);
        } else {
            messageBatchOperate.params("guid", MobilephoneUtil.getDeviceId(getApplicationContext()));
        }
        messageBatchOperate.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "删除onSuccess: " + body);
                try {
                    JSONObject jsonObjec = new JSONObject(body);
                    if (jsonObjec.optString("retCode").equals("0")) {
                        showToast("已成功删除！");
                    } else {
                        showToast(jsonObjec.optString("errorMsg"));
                    }
                    // As with the single delete, any parsed reply reloads page 1; a network error
                    // leaves the list unchanged.
                    pageIndex = 1;
                    getMessage();// 再次请求刷新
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

    @Override
    protected void onResume() {
        // Runs each time the screen returns, so the list is refetched after the user comes back
        // from LoginActivity.
        super.onResume();
        if (TextUtils.isEmpty(mId)) {
            initUserInfo();
        } else {
            pageIndex = 1;
            getMessage();
        }
    }

    /**
     * A sign-in is attempted only when a "refreshtoken" is stored. Without one, the sign-in prompt
     * shows and no list is requested.
     */
    private void initUserInfo() {
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String data) {
                    // The list loads only if the sign-in left a "menber_info" record; otherwise
                    // nothing on screen changes.
                    if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                        LoginUserInfo info = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                        mId = info.getData().getUserId() + "";
                        pageIndex = 1;
                        getMessage();
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage, String nickName, String unionCode) {
                    // Code 110 passes the stored username and password to verificationLogin. 111
                    // and 999 show the server message. Every code other than 110 shows the sign-in
                    // prompt.
                    if (errorCode == 110) {
                        verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), nickName, unionCode, MessageCollageActivity.this);
                    } else if (errorCode == 111) {
                        showToast(errorMessage);
                        msgNotLoginLayout.setVisibility(View.VISIBLE);
                    } else if (errorCode == 999) {
                        showToast(errorMessage);
                        msgNotLoginLayout.setVisibility(View.VISIBLE);
                    } else {
                        msgNotLoginLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            mId = "";
            msgNotLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refresh() {
        // After one second, resets to page 1 and fetches. finishRefresh runs as soon as the
        // request is started, not when its reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                getMessage();
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        // Advances pageIndex before fetching; getMessage's handlers roll it back if that page is
        // empty or fails.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                getMessage();
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }
}
