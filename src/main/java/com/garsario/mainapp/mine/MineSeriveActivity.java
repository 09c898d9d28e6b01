/*
 * Shows the member's current service and service history, and reloads both from the server each
 * time the screen resumes. http sends an authorised GET, and onSuccess reads retCode to choose an
 * outcome: fill the service panel, switch to the no-service panel, re-authenticate through
 * getLogin, or show the server's error text. When getLogin succeeds it calls http again, so a
 * request rejected for its login is sent once more after logging in. initView sets the starting
 * visibility of the three panels, and each successful response resets it before its branch adjusts
 * it.
 */
package com.garsario.mainapp.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.MineService;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.mine.adapter.MineServiceAdapter;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MineSeriveActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.mine_service_name)
    TextView mineServiceName;
    @BindView(R.id.mine_service_date)
    TextView mineServiceDate;
    @BindView(R.id.re_mineservice)
    RecyclerView reMineservice;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.mine_service_no)
    TextView mineServiceNo;
    @BindView(R.id.mine_serive_yes)
    RelativeLayout mineSeriveYes;
    private String TAG = "MineSeriveActivity";
    /**
     * A new adapter replaces this one on every load that has records; it is not reused between
     * loads.
     */
    private MineServiceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mineservice);
        ButterKnife.bind(this);
        initView();


    }

    /**
     * Starting state: service panel shown, no-service label and empty-list placeholder hidden
     * until the first response arrives.
     */
    private void initView() {
        titleBarName.setText("我的服务");
        reMineservice.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        noData.setVisibility(View.GONE);
        mineServiceNo.setVisibility(View.GONE);
        mineSeriveYes.setVisibility(View.VISIBLE);
    }

    private void http() {
        // The stored user token is passed through toUtf8 and sent as a Bearer header, and the
        // request is tagged with this activity so OkGo can cancel it by that tag.
        OkGo.<String>get("https://app-api.example/getmemberservice.ashx")
                .tag(this)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG, "onSuccess: " + data);
                        // Resets to the default panels first, so the state from an earlier load
                        // doesn't carry into this one.
                        noData.setVisibility(View.GONE);
                        mineServiceNo.setVisibility(View.GONE);
                        mineSeriveYes.setVisibility(View.VISIBLE);
                        try {
                            JSONObject object = new JSONObject(data);
                            // retCode is compared as text, so optString turns a numeric 0 into
                            // "0"; a missing retCode matches none of the codes and falls through
                            // to the toast.
                            if (object.optString("retCode").equals("0")) {
                                MineService mineService = null;
                                mineService = MineService.fromJson(data);
                                showService(mineService);

                            } else if (object.optString("retCode").equals("96004")) {
                                getLogin();
                            } else if (object.optString("retCode").equals("96003")) {
                                getLogin();
                            } else if (object.optString("retCode").equals("-1")) {
                                // For -1 the no-service label replaces the service panel, but any
                                // history is still listed. For example, three records give a
                                // three-row list with the placeholder hidden, while an empty or
                                // absent list shows the placeholder.
                                MineService mineService = null;
                                mineService = MineService.fromJson(data);
                                mineServiceNo.setVisibility(View.VISIBLE);
                                mineSeriveYes.setVisibility(View.GONE);
                                if (mineService.getServiceRecord() != null && mineService.getServiceRecord().size() > 0) {
                                    adapter = new MineServiceAdapter(getApplicationContext(), mineService.getServiceRecord());
                                    reMineservice.setAdapter(adapter);
                                    noData.setVisibility(View.GONE);
                                } else {
                                    noData.setVisibility(View.VISIBLE);
                                }

                            } else if (object.optString("retCode").equals("-2")) {
                                // For -2 the no-service label and empty placeholder are shown, and
                                // the parsed result is not used.
                                MineService.fromJson(data);
                                mineServiceNo.setVisibility(View.VISIBLE);
                                mineSeriveYes.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            } else {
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

    /**
     * Requests a fresh login, and success re-runs http. On failure, 110 passes the stored and
     * returned credentials to verificationLogin, 111 and 999 show the error text, and any other
     * code goes to sendUserToLogin.
     */
    private void getLogin() {
        LoginManager.getInstance().login(1, new HttpCallback1<String>() {
            @Override
            public void onSuccess(String model) {
                http();
            }

            @Override
            public void onFailure(int retCode, String errorMsg, String username, String password) {
                switch (retCode) {
                    case 110:
                        verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), username, password, MineSeriveActivity.this);
                        break;
                    case 111:
                        showToast(errorMsg);
                        break;
                    case 999:
                        showToast(errorMsg);
                        break;
                    default:
                        sendUserToLogin();
                        break;
                }
            }
        });
    }

    /**
     * Fills the service name and end date, then lists records only when there is at least one; a
     * null record list and an empty one both show the placeholder.
     */
    private void showService(MineService mineService) {
        mineServiceName.setText(mineService.getCurrentService());
        mineServiceDate.setText(mineService.getLastServiceEndDate());
        if (mineService.getServiceRecord() != null && mineService.getServiceRecord().size() > 0) {
            adapter = new MineServiceAdapter(getApplicationContext(), mineService.getServiceRecord());
            reMineservice.setAdapter(adapter);
            noData.setVisibility(View.GONE);

        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.titleBarBackBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        http();
    }

    /**
     * Delegates to the inherited login method, passing this activity.
     */
    private void sendUserToLogin() {
        login(this);
    }
}
