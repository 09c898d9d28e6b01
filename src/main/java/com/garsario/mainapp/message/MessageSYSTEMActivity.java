/*
 * Shows a paged list of system-category messages fetched from a remote message service,
 * identifying the user by member id when stored login info exists and by device id otherwise.
 * getMessage is the single loader: onResume, pull-to-refresh, load-more, the empty-state tap and
 * both delete flows all set pageIndex and then call it. Its callback decides whether to replace or
 * append adapter rows, and which of the empty-state or not-logged-in layouts to show. Single and
 * batch deletes go through a confirm dialog, post with operatetype 2, and then reload from page 1.
 * The fields mId and pageIndex are shared mutable state read by every request.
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
 * 系统消息
 */
public class MessageSYSTEMActivity extends BaseActivity implements BaseRefreshListener {
    /**
     * The bound views below are filled by ButterKnife.bind in onCreate, so nothing may touch them
     * before that call.
     */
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
    private String TAG = "MessageSYSTEMActivity";
    private MessagesSystemAdapter adapter;
    /**
     * Member id of the logged-in user, re-read from stored login info before each request. When
     * empty, requests send the device id instead, and onResume uses the emptiness to decide
     * whether to attempt a token login first.
     */
    private String mId = "";
    /**
     * 1-based page number sent to the list service; getMessage replaces the rows when it is 1 and
     * appends otherwise. Callers roll it back when a later page is empty or fails, e.g. after two
     * load-mores it is 3, and an empty page 3 sets it back to 2.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowStatusBarColor(this, R.color.push_bg);
        setContentView(R.layout.activity_message_system);
        // Binding must happen before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // A non-empty "title" intent extra overrides the default title text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            titleBarName.setText(getIntent().getStringExtra("title"));
        } else {
            titleBarName.setText("系统消息");
        }
        titleBarright.setText("清空");
        productRefresh.setRefreshListener(this);
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView itself
        // never scrolls.
        messageSystem.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new MessagesSystemAdapter(this);
        messageSystem.setAdapter(adapter);
        // A row delete reads the message id at the clicked position from the adapter's list and
        // goes through the confirm dialog in msgDelet; appending "" turns the id into a String.
        adapter.setOnDeletClickListener(new MessagesSystemAdapter.OnDeletClickListener() {
            @Override
            public void onClick(int position) {
                msgDelet(adapter.list.get(position).getMsgId() + "");
            }
        });
    }

    /**
     * Builds a GET for one page of 20 SYSTEM messages, tagged with this activity, before the
     * identity parameter is chosen below.
     */
    private void getMessage() {
        GetRequest request = OkGo.get("http://msg-api.example/MessageList.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("pageIndex", pageIndex + "")
                .params("pageSize", "20")
                .params("msgCategory", "SYSTEM")
                .params("memberTag", "")
                .params("listType", "0");

        // Identity is re-derived from stored login JSON on every call, so a login or logout
        // elsewhere takes effect on the next load. The request carries memberid when one is
        // present and guid (the device id) otherwise, never both.
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
            LoginUserInfo infos = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
            mId = infos.getData().getUserId() + "";
        } else {
            mId = "";
        }
        Log.e(TAG, "mId: <===========" + mId);
        Log.e(TAG, "pageIndex: <===========" + pageIndex);
        if (!TextUtils.isEmpty(mId)) {
            request.params("memberid", mId);
        } else {
            request.params("guid", MobilephoneUtil.getDeviceId(getApplicationContext()));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String str = response.body();
                Log.e(TAG, "onSuccess: " + str);
                // Any successful HTTP response hides the not-logged-in layout; retCode 2 below
                // shows it again.
                msgNotLoginLayout.setVisibility(View.GONE);
                closeDialog();
                try {
                    JSONObject json = new JSONObject(str);
                    // retCode 0 carries a list. retCode 2 clears the rows and shows the login
                    // prompt. Any other code leaves the rows unchanged.
                    if (json.optString("retCode").equals("0")) {
                        Gson gson = new Gson();
                        MessageListInfo messageListInfo = gson.fromJson(str, MessageListInfo.class);
                        if (messageListInfo.getMsgList().size() > 0) {
                            noMsgTipsLayout.setVisibility(View.GONE);
                            // Page 1 replaces the rows and later pages append, e.g. page 2 adds
                            // rows 21 to 40 after the first 20.
                            if (pageIndex == 1) {
                                adapter.clear();
                                adapter.addAll(messageListInfo.getMsgList());
                            } else {
                                adapter.addAll(messageListInfo.getMsgList());
                            }
                        } else {
                            // An empty first page clears the rows and shows the no-messages
                            // layout. An empty later page undoes the increment from loadMore, so
                            // the next load-more asks for the same page again.
                            if (pageIndex == 1) {
                                noMsgTipsLayout.setVisibility(View.VISIBLE);
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                pageIndex--;
                                showToast("暂无更多数据");
                            }
                        }
                    } else if (json.optString("retCode").equals("2")) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        msgNotLoginLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "onError: " + response.message());
                // A failed later page is rolled back like an empty one; page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // On error the no-messages layout is shown, and tapping it retries from page 1.
                noMsgTipsLayout.setVisibility(View.VISIBLE);
                closeDialog();
            }
        });
    }

    private void msgDelet(String msgid) {
        XAlertDialog.Builder builder = new XAlertDialog.Builder(this);
        builder.setMessage("确认要删除该条消息吗？");
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                messageDelets(msgid);
            }
        });
        builder.setmBCanBack(false);
        builder.create().show();
    }

    /**
     * Posts a delete (operatetype 2) for one id, using the same member-id or device-id choice as
     * getMessage.
     */
    private void messageDelets(String msgid) {
        PostRequest request = OkGo.post("http://msg-api.example/MessageBatchOperate.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("msgid", msgid)
                .params("operatetype", "2");
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
            LoginUserInfo infos = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
            mId = infos.getData().getUserId() + "";
        } else {
            mId = "";
        }
        if (!TextUtils.isEmpty(mId)) {
            request.params("memberid", mId);
        } else {
            request.params("guid", MobilephoneUtil.getDeviceId(getApplicationContext()));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String str = response.body();
                Log.e(TAG, "删除onSuccess: " + str);
                try {
                    JSONObject json = new JSONObject(str);
                    if (json.optString("retCode").equals("0")) {
                        showToast("已成功删除！");
                    } else {
                        // A non-zero retCode shows the server's errorMsg text.
                        showToast(json.optString("errorMsg"));
                    }
                    adapter.notifyDataSetChanged();
                    // Whatever the retCode, the list is reloaded from page 1, so the shown rows
                    // always come from the server rather than from local removal.
                    pageIndex = 1;
                    getMessage();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure only a log line is written, and the list is not reloaded.
                super.onError(response);
                Log.e(TAG, "删除onError: " + response.message());
            }
        });

    }

    /**
     * Handles clicks on four bound views. Clearing needs at least one row. Tapping the empty-state
     * layout shows the loading dialog, which getMessage's callbacks close, and reloads page 1.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.titleBarright, R.id.msgGoToLogin, R.id.noMsgTipsLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.titleBarright:
                if (adapter.list.size() < 1) {
                    showToast("暂无消息内容可操作！");
                } else {
                    isDelet();
                }
                break;
            case R.id.msgGoToLogin:
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                break;
            case R.id.noMsgTipsLayout:
                showDialog(this, "");
                pageIndex = 1;
                getMessage();
                break;
        }
    }

    /**
     * The confirm text depends on the row count because messageDelet sends at most 50 ids per
     * request.
     */
    private void isDelet() {
        XAlertDialog.Builder builder = new XAlertDialog.Builder(this);
        if (adapter.list.size() > 50) {
            builder.setMessage("确认要删除当前列中的前50条消息吗？");
        } else {
            builder.setMessage("确认要删除当前页面所有消息吗？");
        }
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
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
     * Joins the msgIds of the first min(50, rows) adapter rows into one comma-separated string.
     * List.toString gives "[a, b, c]", and stripping spaces and brackets leaves "a,b,c". With 73
     * rows, only the first 50 ids are sent, and the rest are still there after the reload.
     */
    private void messageDelet() {
        String msgids = "";
        if (adapter.list.size() > 50) {
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < 50; i++) {
                mList.add(adapter.list.get(i).getMsgId());
            }
            msgids = mList.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
        } else {
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < adapter.list.size(); i++) {
                mList.add(adapter.list.get(i).getMsgId());
            }
            msgids = mList.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
        }
        Log.e(TAG, "messageDelet:>>>    " + msgids);
        // Same batch endpoint and identity choice as the single delete; only the msgid value
        // differs.
        PostRequest request = OkGo.post("http://msg-api.example/MessageBatchOperate.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("msgid", msgids)
                .params("operatetype", "2");
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
            LoginUserInfo infos = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
            mId = infos.getData().getUserId() + "";
        } else {
            mId = "";
        }
        if (!TextUtils.isEmpty(mId)) {
            request.params("memberid", mId);
        } else {
            request.params("guid", MobilephoneUtil.getDeviceId(getApplicationContext()));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String str = response.body();
                Log.e(TAG, "删除onSuccess: " + str);
                try {
                    JSONObject json = new JSONObject(str);
                    if (json.optString("retCode").equals("0")) {
                        showToast("已成功删除！");
                    } else {
                        showToast(json.optString("errorMsg"));
                    }
                    // The reload from page 1 happens whether or not the server reports success.
                    pageIndex = 1;
                    getMessage();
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
     * Runs on every return to the screen. mId starts empty, so the first resume goes through
     * initUserInfo; later resumes with a member id reload page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(mId)) {
            initUserInfo();
        } else {
            pageIndex = 1;
            getMessage();
        }
    }

    /**
     * With a stored refresh token, a login with type 2 is attempted. On success with stored member
     * info, the list loads as that member; if member info is still empty after success, nothing
     * loads. On failure, the list loads with the device id. Without a token, no request is made
     * and the login prompt is shown.
     */
    private void initUserInfo() {
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String data) {
                    if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                        LoginUserInfo infos = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                        mId = infos.getData().getUserId() + "";
                        pageIndex = 1;
                        getMessage();
                    }

                }

                @Override
                public void onFailure(int code, String message, String retcode, String reterrorMsg) {
                    mId = "";
                    pageIndex = 1;
                    getMessage();
                }
            });
        } else {
            mId = "";
            msgNotLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refresh() {
        // refresh waits one second on a Handler before reloading page 1. The refresh indicator is
        // finished right after the request is sent, not when it returns.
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
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageIndex is advanced before the request, and getMessage's callbacks roll it
                // back if the page is empty or fails.
                pageIndex++;
                getMessage();
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }
}
