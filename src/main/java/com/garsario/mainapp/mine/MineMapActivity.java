/*
 * Shows and edits the signed-in member's map point records: company, address, contacts and
 * products. On each resume checkUserInfo refreshes login through LoginManager; on success it reads
 * the stored member info into userId and, if no points are loaded yet, http() fetches them, fills
 * the shared adapter and shows the point at indexPoint. The title-bar right button's text ("编辑" or
 * "保存") is the mode flag that isEdit sets and that the back button, onBackPressed and the save
 * click read. With more than one point, upTemporary lists them through the same adapter and a pick
 * redisplays that point. Save runs isCommit, then MineMapCommit, which opens
 * MineMapSuccessActivity when errorCode is "0".
 */
package com.garsario.mainapp.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.MyPoint;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.mine.adapter.MineMapTelAdapter;
import com.garsario.mainapp.tools.InputMethodUtils;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MineMapActivity extends BaseActivity {

    private String TAG = "MineMapActivity";
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.titleBarright)
    TextView titleBarright;
    @BindView(R.id.minemap_companyname)
    EditText minemapCompanyname;
    @BindView(R.id.mine_map_right)
    ImageView mineMapRightIv;
    @BindView(R.id.minemap_adress)
    EditText minemapAdress;
    @BindView(R.id.minemap_contact)
    EditText minemapContact;
    @BindView(R.id.minemap_moblephone)
    EditText minemapMoblephone;
    @BindView(R.id.minemap_telphone)
    EditText minemapTelphone;
    @BindView(R.id.minemap_product)
    EditText minemapProduct;
    @BindView(R.id.minemap_ph)
    EditText minemapPh;
    /**
     * Id of the point now shown; showPoint sets it and MineMapCommit sends it as locationId.
     */
    private String locationId = "";
    /**
     * Last successful point response; it stays null until http() parses an errorCode of "0", and
     * the dialog and the edit-mode restore check for that null.
     */
    private MyPoint infos;
    /**
     * Company name of the shown point, set only by showPoint; MineMapCommit sends this value
     * rather than the current text of the company-name field.
     */
    private String CompanyName = "";
    /**
     * Filled only in the login-refresh success callback; MineMapCommit sends it as memberId, so it
     * is "" if that callback has not run.
     */
    private String userId = "";
    /**
     * Shared by http(), which appends the points; showPoint and the dialog listener, which set the
     * selection flags; and the dialog's RecyclerView.
     */
    private MineMapTelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_map);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // Starts in view mode: fields are not focusable and the title button reads "编辑". This must
        // run after ButterKnife.bind because it touches the bound views.
        isEdit(false);
        titleBarName.setText("我的地图");
        // Created empty; it gets its rows only when http() succeeds.
        adapter = new MineMapTelAdapter(getApplicationContext());

    }

    private void http() {
        // If no member info is stored, memberId stays "" and the request is still sent with an
        // empty memberId.
        String memberId = "";
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
            LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
            memberId = "" + loginUserInfo.getData().getUserId();
        }
        OkGo.<String>get("https://map.mapservice.example/api/app/MyPoint.ashx")
                .tag(this)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("memberId", memberId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String string = jsonObject.optString("errorCode");
                            // Only the string "0" counts as success; if errorCode is missing,
                            // optString gives "", so the else branch shows errorMsg, or "" when
                            // that is missing too.
                            if (string.equals("0")) {
                                infos = MyPoint.fromJson(body);
                                if (infos != null) {
                                    // addAll appends, which is why checkUserInfo calls http() only
                                    // while infos is still null; otherwise a later resume would
                                    // add the rows again.
                                    adapter.addAll(infos.getPointList());
                                    // indexPoint is never reassigned in this class, so the first
                                    // point (index 0) is shown after loading.
                                    showPoint(infos, indexPoint);
                                }
                            } else {
                                showToast(jsonObject.optString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure shows no message to the user.
                        super.onError(response);
                    }
                });
    }

    /**
     * Index of the point that the edit-mode cancel paths go back to; it stays 0 because picking a
     * point in the dialog does not update it.
     */
    private int indexPoint = 0;

    /**
     * Copies one point into the form fields and marks its row as the only selected one in the
     * adapter.
     */
    private void showPoint(MyPoint infos, int position) {
        // A position past the end leaves everything unchanged; for example, with an empty point
        // list and position 0, nothing is shown or selected.
        if (position >= infos.getPointList().size()) {
            return;
        }

        // Assumes adapter.list lines up with infos.getPointList(), which holds because http()
        // added exactly those points.
        for (int i = 0; i < adapter.list.size(); i++) {
            if (position == i) {
                adapter.list.get(i).setSelect(true);
            } else {
                adapter.list.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        locationId = "" + infos.getPointList().get(position).getLocationId();

        if (!TextUtils.isEmpty(infos.getPointList().get(position).getCompanyName())) {
            minemapCompanyname.setText(infos.getPointList().get(position).getCompanyName());
            CompanyName = infos.getPointList().get(position).getCompanyName();
        } else {
            // An empty server value is shown as a single space, not as blank text; the same holds
            // for the other fields below.
            minemapCompanyname.setText(" ");
            CompanyName = "";
        }
        if (!TextUtils.isEmpty(infos.getPointList().get(position).getAddress())) {
            minemapAdress.setText(infos.getPointList().get(position).getAddress());
        } else {
            minemapAdress.setText(" ");
        }
        if (!TextUtils.isEmpty(infos.getPointList().get(position).getContact())) {
            minemapContact.setText(infos.getPointList().get(position).getContact());
        } else {
            minemapContact.setText(" ");
        }

        if (!TextUtils.isEmpty(infos.getPointList().get(position).getMobilePhone())) {
            minemapMoblephone.setText(infos.getPointList().get(position).getMobilePhone());
        } else {
            minemapMoblephone.setText(" ");
        }
        if (!TextUtils.isEmpty(infos.getPointList().get(position).getTelPhone())) {
            minemapTelphone.setText(infos.getPointList().get(position).getTelPhone());
        } else {
            minemapTelphone.setText(" ");
        }
        if (infos.getPointList().get(position).getProductSeries().size() > 0) {
            // List.toString gives "[a, b]", and removing the brackets leaves "a, b" for the field.
            String productSeries = infos.getPointList().get(position).getProductSeries().toString().replace("[", "").replace("]", "");
            minemapProduct.setText(productSeries);
        } else {
            minemapProduct.setText(" ");
        }
        if (infos.getPointList().get(position).getProductType().size() > 0) {
            String productType = infos.getPointList().get(position).getProductType().toString().replace("[", "").replace("]", "");
            minemapPh.setText(productType);
        } else {
            minemapPh.setText(" ");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the login is refreshed each time the screen comes back to the
        // front.
        checkUserInfo();
    }


    /**
     * Without a stored refresh token, the user goes straight to the login screen.
     */
    private void checkUserInfo() {
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String data) {
                    if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                        LoginUserInfo loginUserInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                        userId = "" + loginUserInfo.getData().getUserId();
                    }
                    // Fetches only once per activity instance; later successful refreshes leave
                    // the loaded points and the adapter as they are.
                    if (infos == null) {
                        http();
                    }
                }

                @Override
                public void onFailure(int failCode, String failMsg, String accessToken, String refreshToken) {
                    // 110 retries login with the stored credentials and the returned tokens; 111
                    // and 999 only show the message and keep the user here; any other code goes to
                    // the login screen.
                    if (failCode == 110) {
                        verificationLogin(KVUtils.get().getString("username"), KVUtils.get().getString("password"), accessToken, refreshToken, MineMapActivity.this);
                    } else if (failCode == 111) {
                        showToast(failMsg);
                    } else if (failCode == 999) {
                        showToast(failMsg);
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
        login(MineMapActivity.this);
    }

    //可编辑字体颜色标题标识
    private void isEdit(boolean isBoolean) {
        // true enters edit mode: the fields become focusable, get the mine_t1 colour and input
        // hints, and the button reads "保存". false reverses all of this and sets "编辑", which the
        // click and back handlers read as the mode.
        if (isBoolean) {
            titleBarright.setText("保存");
            minemapCompanyname.setFocusableInTouchMode(true);
            minemapCompanyname.setFocusable(true);
            // Each requestFocus takes focus from the one before, so minemapPh ends up holding
            // focus.
            minemapCompanyname.requestFocus();
            minemapAdress.setFocusableInTouchMode(true);
            minemapAdress.setFocusable(true);
            minemapAdress.requestFocus();
            minemapContact.setFocusableInTouchMode(true);
            minemapContact.setFocusable(true);
            minemapContact.requestFocus();
            minemapMoblephone.setFocusableInTouchMode(true);
            minemapMoblephone.setFocusable(true);
            minemapMoblephone.requestFocus();
            minemapTelphone.setFocusableInTouchMode(true);
            minemapTelphone.setFocusable(true);
            minemapTelphone.requestFocus();
            minemapProduct.setFocusableInTouchMode(true);
            minemapProduct.setFocusable(true);
            minemapProduct.requestFocus();
            minemapPh.setFocusableInTouchMode(true);
            minemapPh.setFocusable(true);
            minemapPh.requestFocus();


            minemapCompanyname.setTextColor(getResources().getColor(R.color.mine_t1));
            minemapAdress.setTextColor(getResources().getColor(R.color.mine_t1));
            minemapContact.setTextColor(getResources().getColor(R.color.mine_t1));
            minemapMoblephone.setTextColor(getResources().getColor(R.color.mine_t1));
            minemapTelphone.setTextColor(getResources().getColor(R.color.mine_t1));
            minemapProduct.setTextColor(getResources().getColor(R.color.mine_t1));
            minemapPh.setTextColor(getResources().getColor(R.color.mine_t1));

            minemapAdress.setHint("请填写详细地址");
            minemapContact.setHint("请填写联系人");
            minemapMoblephone.setHint("请填写手机号");
            minemapTelphone.setHint("请填写座机号");
            minemapProduct.setHint("请填主营产品");
            minemapPh.setHint("请填主营牌号");
            // Disables both ways of opening the point picker while editing, so the shown point
            // cannot change in the middle of an edit.
            minemapCompanyname.setClickable(false);
            mineMapRightIv.setEnabled(false);
        } else {
            titleBarright.setText("编辑");
            minemapCompanyname.setFocusable(false);
            minemapCompanyname.setFocusableInTouchMode(false);
            minemapAdress.setFocusable(false);
            minemapAdress.setFocusableInTouchMode(false);
            minemapContact.setFocusable(false);
            minemapContact.setFocusableInTouchMode(false);
            minemapMoblephone.setFocusable(false);
            minemapMoblephone.setFocusableInTouchMode(false);
            minemapTelphone.setFocusable(false);
            minemapTelphone.setFocusableInTouchMode(false);
            minemapProduct.setFocusable(false);
            minemapProduct.setFocusableInTouchMode(false);
            minemapPh.setFocusable(false);
            minemapPh.setFocusableInTouchMode(false);

            minemapCompanyname.setTextColor(getResources().getColor(R.color.black));
            minemapAdress.setTextColor(getResources().getColor(R.color.black));
            minemapContact.setTextColor(getResources().getColor(R.color.black));
            minemapMoblephone.setTextColor(getResources().getColor(R.color.black));
            minemapTelphone.setTextColor(getResources().getColor(R.color.black));
            minemapProduct.setTextColor(getResources().getColor(R.color.black));
            minemapPh.setTextColor(getResources().getColor(R.color.black));

            minemapAdress.setHint("");
            minemapContact.setHint("");
            minemapMoblephone.setHint("");
            minemapTelphone.setHint("");
            minemapProduct.setHint("");
            minemapPh.setHint("");
            // Turns the company-name field and the arrow back into triggers for the point-picker
            // dialog.
            minemapCompanyname.setClickable(true);
            mineMapRightIv.setEnabled(true);
        }
    }

    //多个地址弹窗
    public void upTemporary() {
        // Because the dialog is not cancelable, choosing a row is the only way it closes.
        AlertDialog build = new AlertDialog.Builder(MineMapActivity.this).create();
        View inflate = LayoutInflater.from(MineMapActivity.this).inflate(R.layout.dialog_minemap, null);
        build.setView(inflate);
        build.setCancelable(false);
        build.show();
        // An empty BitmapDrawable replaces the dialog window background, so only the inflated
        // layout is drawn.
        build.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Looked up after show(), once the view set with setView has been attached to the dialog.
        final RecyclerView rn_tel = build.findViewById(R.id.rn_tel);
        LinearLayoutManager tel = new LinearLayoutManager(getApplicationContext());
        rn_tel.setLayoutManager(tel);
        rn_tel.setAdapter(adapter);
        // The listener is replaced each time the dialog opens, so only the current dialog is
        // dismissed.
        adapter.setOnItemClickListener(new MineMapTelAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                build.dismiss();
                for (int i = 0; i < adapter.list.size(); i++) {
                    if (position == i) {
                        adapter.list.get(position).setSelect(true);
                    } else {
                        adapter.list.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // showPoint updates the fields and locationId for the chosen row, but indexPoint
                // stays 0, so cancelling a later edit shows point 0 again.
                showPoint(infos, position);
            }
        });
    }

    @OnClick({R.id.mine_map_right, R.id.minemap_companyname, R.id.titleBarBackBtn, R.id.titleBarright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.minemap_companyname:
                // The picker opens only when there are at least two points; otherwise a toast says
                // there is only one located company. The arrow case below behaves the same way.
                if (infos != null && infos.getPointList().size() > 1) {
                    upTemporary();
                } else {
                    showToast("目前只有一个定位企业！");
                }
                break;
            case R.id.mine_map_right:
                if (infos != null && infos.getPointList().size() > 1) {
                    upTemporary();
                } else {
                    showToast("目前只有一个定位企业！");
                }
                break;
            case R.id.titleBarBackBtn:
                // In edit mode, back discards typed changes by redisplaying the indexPoint record
                // and returning to view mode; in view mode it closes the screen.
                if (titleBarright.getText().equals("保存")) {
                    if (infos != null) {
                        showPoint(infos, indexPoint);
                    }
                    isEdit(false);
                } else {
                    finish();
                }
                break;
            case R.id.titleBarright:
                // In edit mode the click validates the fields and submits; in view mode it
                // switches to editing.
                if (titleBarright.getText().equals("保存")) {
                    if (isCommit()) {
                        MineMapCommit();
                    }
                } else {
                    isEdit(true);
                }
                break;
        }
    }

    private void MineMapCommit() {

        // Sends every value as a query parameter of a GET request; the product field goes as
        // productName and the brand field as mainProduct.
        GetRequest<String> headers = OkGo.<String>get("https://map.mapservice.example/api/app/Modify.ashx")
                .tag(this)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("CompanyName", CompanyName)
                .params("productName", minemapProduct.getText().toString())
                .params("Address", minemapAdress.getText().toString())
                .params("mainProduct", minemapPh.getText().toString())
                .params("locationId", locationId)
                .params("memberId", userId);
        // The landline is added only when its text has at least 6 characters, so Contact is
        // "name,mobile" or "name,mobile,landline". The single space that showPoint puts in an
        // empty field has length 1 and is left out.
        if (minemapTelphone.getText().toString().length() < 6) {
            headers.params("Contact",
                    minemapContact.getText().toString() + "," +
                            minemapMoblephone.getText().toString());
        } else {
            headers.params("Contact", minemapContact.getText().toString() + "," +
                    minemapMoblephone.getText().toString() + "," +
                    minemapTelphone.getText().toString());
        }

        Log.e(TAG, "MineMapCommit:CompanyName= " + CompanyName);
        Log.e(TAG, "MineMapCommit:productName= " + minemapProduct.getText().toString());
        Log.e(TAG, "MineMapCommit:Address= " + minemapAdress.getText().toString());
        Log.e(TAG, "MineMapCommit:mainProduct= " + minemapPh.getText().toString());
        Log.e(TAG, "MineMapCommit:locationId= " + locationId);
        Log.e(TAG, "MineMapCommit:memberId= " + userId);
        // This log always joins all three parts, even when the request above left the landline
        // out.
        Log.e(TAG, "MineMapCommit:Contact= " + minemapContact.getText().toString() + "," +
                minemapMoblephone.getText().toString() + "," +
                minemapTelphone.getText().toString());

        headers.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "onSuccess: 》》" + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String string = jsonObject.optString("errorCode");
                    // On success this screen is replaced by MineMapSuccessActivity, and finish()
                    // removes it from the back stack.
                    if (string.equals("0")) {
                        //跳转页面
                        Intent intent = new Intent(getApplicationContext(), MineMapSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast("抱歉，提交失败，请稍后再试...");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("抱歉，提交失败，请稍后再试...");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title-bar back button: in edit mode it cancels editing instead of
        // leaving.
        if (titleBarright.getText().equals("保存")) {
            if (infos != null) {
                showPoint(infos, indexPoint);
            }
            isEdit(false);
        } else {
            finish();
        }

    }


    //提交信息判断
    private boolean isCommit() {
        // Checks run in a fixed order, and the first failure shows its toast and stops. The
        // landline is not checked, and the last two checks show the same message.
        if (minemapAdress.getText().toString().length() < 1) {
            showToast("请填写详细地址！");
            return false;
        }
        if (minemapContact.getText().toString().length() < 1) {
            showToast("请填写联系人！");
            return false;
        }
        if (!isMobileNO(minemapMoblephone.getText().toString())) {
            showToast("请填写正确的手机号码！");
            return false;
        }
        if (minemapProduct.getText().toString().length() < 1) {
            showToast("请填写主营产品！");
            return false;
        }
        if (minemapPh.getText().toString().length() < 1) {
            showToast("请填写主营产品！");
            return false;
        }
        return true;
    }

    /**
     * Accepts only 11 digits: "1", then a digit from 3 to 9, then 9 more digits. For example
     * "13912345678" passes, while "12912345678" and any null or empty string fail.
     */
    public static boolean isMobileNO(String mobileNumber) {
        if (TextUtils.isEmpty(mobileNumber))
            return false;
        String telRegex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(18[0-9])|(17[0-9])|(19[0-9]))\\d{8}$";
        return mobileNumber.matches(telRegex);
    }

    /**
     * Matches the whole string against an optional "(+86)", "(86)", "86" or "86-" prefix, an
     * optional area code of 0 plus 2–3 digits with an optional hyphen, local digits that start
     * with 2–9, and an optional "-" extension of 1–4 digits. For example "010-62345678" matches,
     * while "010-12345678" fails because its local part starts with 1. Not called in this class.
     */
    public static boolean isFixedPhone(String fixedPhone) { // 固定电话
        String reg = "(?:(\\(\\+?86\\))(0[0-9]{2,3}\\-?)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?)|"
                + "(?:(86-?)?(0[0-9]{2,3}\\-?)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?)";
        return Pattern.matches(reg, fixedPhone);
    }


    //软键盘隐藏
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On a finger-down, the soft keyboard is hidden when InputMethodUtils.isShouldHideInput
        // says so for the focused view, and the event then goes on through normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputMethodUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other events go to the window's view hierarchy first; if it does not consume them,
        // Activity's own dispatch handles them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

}
