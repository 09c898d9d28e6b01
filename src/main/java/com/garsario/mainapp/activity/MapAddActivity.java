/*
 * Lets a user fill in and submit the six fields of a company map entry. On each resume it logs in
 * again with the stored refresh token and reads the user id from the saved member info into mId.
 * If that id matches the memberId kept in SharedPreferences, it pre-fills the fields from the
 * values saved there. Pressing submit runs isCommit and then commit, which posts the fields and
 * mId, adding the saved locationId only for that same matching user. A reply with errorCode "0"
 * closes the screen two seconds later.
 */
package com.garsario.mainapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.mine.MineFeedBackActivity;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

//入驻地图
public class MapAddActivity extends BaseActivity {

    /**
     * Each bound field is filled by ButterKnife.bind in onCreate; it is null before that call and
     * after the binding is cleared.
     */
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.titlerightName)
    TextView titlerightName;
    @BindView(R.id.ed_qiyename)
    EditText edQiyename;
    @BindView(R.id.ed_qiyeadress)
    EditText edQiyeadress;
    @BindView(R.id.ed_contract)
    EditText edContract;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_chanpin)
    EditText edChanpin;
    @BindView(R.id.ed_paihao)
    EditText edPaihao;
    @BindView(R.id.map_commit)
    Button mapCommit;

    private Intent intent;
    /**
     * User id read from saved member info after a successful re-login. It stays empty until then,
     * and commit sends whatever it holds as memberId.
     */
    private String mId = "";
    private String TAG = "MapAddActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmap);
        // Must come after setContentView so the bound ids exist in the layout; initView then
        // relies on titleBarName being set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("加入地图");
        userBaseInfo = Global.getInstance().getUserInfo();
    }


    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of going through the superclass handling.
        finish();
    }

    /**
     * Re-authenticates with the stored refresh token and, on success, restores mId and the
     * previously saved form; with no refresh token it goes straight to the login flow.
     */
    private void checkUserInfo(String message) {
        String refreshToken = KVUtils.get().getString("refreshtoken");

        if (!TextUtils.isEmpty(refreshToken)) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String data) {
                    // mId is only updated when saved member info exists; otherwise it keeps its
                    // earlier value, which is empty on first use.
                    String menber_info = KVUtils.get().getString("menber_info");
                    if (!TextUtils.isEmpty(menber_info)) {
                        LoginUserInfo loginInfo = LoginUserInfo.fromJson(menber_info);
                        mId = loginInfo.getData().getUserId() + "";
                    }

                    String memberIdsp = SharedPreferencesUtil.getString(getApplicationContext(), "memberId", "");
                    // Pre-fills only when the saved form belongs to this user, e.g. stored
                    // memberId "42" and mId "42"; for any other account the fields are left as
                    // they are.
                    if (memberIdsp.equals(mId)) {
                        edQiyename.setText(SharedPreferencesUtil.getString(getApplicationContext(), "CompanyName", ""));
                        edQiyeadress.setText(SharedPreferencesUtil.getString(getApplicationContext(), "Address", ""));
                        edContract.setText(SharedPreferencesUtil.getString(getApplicationContext(), "Contact", ""));
                        edPhone.setText(SharedPreferencesUtil.getString(getApplicationContext(), "phone", ""));
                        edChanpin.setText(SharedPreferencesUtil.getString(getApplicationContext(), "mainProduct", ""));
                        edPaihao.setText(SharedPreferencesUtil.getString(getApplicationContext(), "productName", ""));
                    }
                }

                @Override
                public void onFailure(int code, String msg1, String type, String errorUrl) {
                    // Code 110 retries with the stored username and password, 111 and 999 only
                    // show the server message, and any other code sends the user to the login
                    // flow.
                    if (code == 110) {
                        verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), type, errorUrl, MapAddActivity.this);
                    } else if (code == 111) {
                        showToast(msg1);
                    } else if (code == 999) {
                        showToast(msg1);
                    } else {
                        sendUserToLogin();
                    }
                }
            });
        } else {
            sendUserToLogin();
        }
    }

    private void sendUserToLogin() {
        login(MapAddActivity.this);
    }

    /**
     * The back button closes the screen, the right title text opens the feedback screen, and
     * submit posts only after every field passes validation.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.titlerightName, R.id.map_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.titlerightName:
                intent = new Intent(getBaseContext(), MineFeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.map_commit:
                if(isCommit()){
                    commit();
                }
                break;
        }
    }

    private void commit() {
        // Contact is sent as the contact name and phone joined with no separator, e.g. "Wang" and
        // "5551234" give "Wang5551234". tag(this) labels the request with this activity.
        PostRequest request = OkGo.<String>post("https://map.appserver.example/api/app/Modify.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("CompanyName", edQiyename.getText().toString())
                .params("productName", edPaihao.getText().toString())
                .params("mainProduct", edChanpin.getText().toString())
                .params("Address", edQiyeadress.getText().toString())
                .params("Contact", edContract.getText().toString() + edPhone.getText().toString())
                .params("memberId", mId);

        String memberIdsp = SharedPreferencesUtil.getString(getApplicationContext(), "memberId", "");
        // Uses the same memberId match as the pre-fill, so locationId is sent only for the user
        // whose values were saved.
        if (memberIdsp.equals(mId)){
            request.params("locationId", SharedPreferencesUtil.getString(getApplicationContext(), "locationId", ""));
        }

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "onSuccess: " + body);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.body());
                    String errorCode = jsonObject.optString("errorCode");
                    // An errorCode of "0" shows the server message and keeps the screen open for
                    // 2000 ms before finishing. Any other code shows the message and leaves the
                    // form open for editing.
                    if (errorCode.equals("0")) {
                        Toast.makeText(getBaseContext(),jsonObject.optString("errorMsg"),Toast.LENGTH_SHORT).show();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    } else {
                        Toast.makeText(getBaseContext(),jsonObject.optString("errorMsg"),Toast.LENGTH_SHORT).show();
                    }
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
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so re-login and pre-fill repeat each time, and a
        // matching pre-fill overwrites any text typed before leaving.
        checkUserInfo("您需要先登录才能申请/修改地图定位点");
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, showing that field's own
     * toast. The test length < 1 fails only on truly empty text, so a field holding just spaces
     * passes.
     */
    private boolean isCommit() {
        String qymz = edQiyename.getText().toString();
        if (qymz.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入企业名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        String qydz = edQiyeadress.getText().toString();
        if (qydz.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入企业详细地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        String lxr = edContract.getText().toString();
        if (lxr.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入联系人", Toast.LENGTH_SHORT).show();
            return false;
        }
        String lxdh = edPhone.getText().toString();
        if (lxdh.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入联系电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        String chanpin = edChanpin.getText().toString();
        if (chanpin.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入主营产品", Toast.LENGTH_SHORT).show();
            return false;
        }
        String paihao = edPaihao.getText().toString();
        if (paihao.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入主营牌号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
