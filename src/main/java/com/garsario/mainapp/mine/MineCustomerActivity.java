/*
 * Requests the member's account managers from getmemberkefu.ashx once, in onCreate, and only when
 * a token is stored; without one it shows no_data and calls login instead. The reply's groups of
 * MineKefu entries are concatenated into one list for MineCustomerAdapter. no_data shows when that
 * list is empty, the server reports an error, or the request fails. A tap on a number arrives from
 * the adapter as a type and a position and is dialled through lmCallphone.
 */
package com.garsario.mainapp.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.MineKefu;
import com.garsario.mainapp.mine.adapter.MineCustomerAdapter;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的客服: the member's account managers, all groups in one list. A tap on a number calls it.
 */
public class MineCustomerActivity extends BaseActivity {
    private String TAG = "MineCustomerActivity";
    /**
     * Created before the request starts, so the reply always has an adapter to fill.
     */
    private MineCustomerAdapter adapter;
    private View noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_customer);
        ((TextView) findViewById(R.id.titleBarName)).setText("我的客服");
        findViewById(R.id.titleBarBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noData = findViewById(R.id.no_data);
        RecyclerView rcCustomer = findViewById(R.id.rc_customer);
        rcCustomer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineCustomerAdapter(this);
        adapter.setOnViewClickListener(new MineCustomerAdapter.OnViewClickListener() {
            @Override
            public void onClick(int type, int position) {
                // type 1 picks the mobile number and any other type picks the phone. position
                // indexes adapter.list, e.g. type 1 at position 0 dials the first manager's
                // mobile.
                String number = type == 1 ? adapter.list.get(position).getMoblie() : adapter.list.get(position).getPhone();
                // A null or empty number does nothing, so a manager without that number gives a
                // dead tap.
                if (!TextUtils.isEmpty(number)) {
                    lmCallphone(MineCustomerActivity.this, number);
                }
            }
        });
        rcCustomer.setAdapter(adapter);
        // The managers are the member's own, so a session is needed.
        if (TextUtils.isEmpty(KVUtils.get().getString("user_token"))) {
            // Without a token the request is skipped, and no_data stays visible behind the login
            // step.
            noData.setVisibility(View.VISIBLE);
            login(this);
        } else {
            http();
        }
    }

    private void http() {
        // tag(this) lets OkGo find this request by the activity. The stored token passes through
        // toUtf8 before it goes into the Bearer header.
        OkGo.<String>get("https://app-api.example/getmemberkefu.ashx")
                .tag(this)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // retCode is compared as the string "0". Any other value, including a
                            // missing key, for which optString gives "", shows no_data and the
                            // server's errorMsg.
                            if (!jsonObject.optString("retCode").equals("0")) {
                                noData.setVisibility(View.VISIBLE);
                                showToast(jsonObject.optString("errorMsg"));
                                return;
                            }
                            // Groups are concatenated in reply order, and a null group list is
                            // skipped. E.g. groups of 2 and 3 managers give one list of 5, indexed
                            // 0 to 4 for the tap handler.
                            List<MineKefu.UserInfoListBean.ListBean> list = new ArrayList<>();
                            MineKefu kefu = MineKefu.fromJson(response.body());
                            if (kefu.getUserInfoList() != null) {
                                for (MineKefu.UserInfoListBean group : kefu.getUserInfoList()) {
                                    if (group.getList() != null) {
                                        list.addAll(group.getList());
                                    }
                                }
                            }
                            adapter.addAll(list);
                            // Only a non-empty list hides no_data, so a reply of empty groups
                            // reads as no data.
                            noData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        } catch (JSONException e) {
                            // A body that is not JSON only prints the trace, and no_data keeps
                            // whatever visibility it had.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request, such as a network error or an error status, shows
                        // no_data with no toast.
                        noData.setVisibility(View.VISIBLE);
                    }
                });
    }
}
