/*
 * Collects the reasons a user gives for cancelling their account and posts them to a server. Six
 * checkboxes each pair with a label, and tapping a label flips its checkbox. Boxes five and six
 * also own a text field, which must hold a non-space character when its box is checked. On commit,
 * isCommit validates the choices, then commit joins the checked labels' texts, sends them with the
 * member id and a bearer token, and opens the success screen when the reply's retCode is "0".
 * onResume refreshes memberId from the global user info, or offers to log in when there is none.
 */
package com.garsario.mainapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingCancellationActivity extends BaseActivity {

    @BindView(R.id.tv_usernum)
    TextView tvUsernum;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.tv_cb_one)
    TextView tvCbOne;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.tv_cb_two)
    TextView tvCbTwo;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.tv_cb_three)
    TextView tvCbThree;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.tv_cb_four)
    TextView tvCbFour;
    @BindView(R.id.checkbox5)
    CheckBox checkbox5;
    @BindView(R.id.tv_cb_five)
    TextView tvCbFive;
    @BindView(R.id.ed_other_platform)
    EditText edOtherPlatform;
    @BindView(R.id.checkbox6)
    CheckBox checkbox6;
    @BindView(R.id.tv_cb_six)
    TextView tvCbSix;
    @BindView(R.id.ed_other_reason)
    EditText edOtherReason;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    private String TAG = "SettingCancellationActivity";
    /**
     * Filled from the logged-in user's id in getUserInfo on every resume. Stays empty until then,
     * and is sent as the memberid parameter.
     */
    private String memberId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingcancellation);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets the title and attaches checkbox listeners, so the text fields react whether the box
     * itself or its label is toggled.
     */
    private void initView() {
        titleBarName.setText("注销账号");

        // Unchecking box five hides the platform field and restores its normal background, which
        // clears the highlight isCommit sets on a blank field.
        checkbox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    edOtherPlatform.setVisibility(View.VISIBLE);
                } else {
                    edOtherPlatform.setVisibility(View.GONE);
                    edOtherPlatform.setBackgroundResource(R.drawable.bg_cancellation_ed2);
                }
            }
        });

        // Box six's reason field stays visible at all times; only its highlight is reset when the
        // box is unchecked.
        checkbox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    edOtherReason.setBackgroundResource(R.drawable.bg_cancellation_ed2);
                }
            }
        });
    }

    /**
     * System back closes the screen directly, the same as the title-bar back button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Dispatches clicks from the back button, the six labels and the commit button. Each label
     * inverts its own checkbox, so the text works as part of the tap target.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.tv_cb_one, R.id.tv_cb_two, R.id.tv_cb_three, R.id.tv_cb_four, R.id.tv_cb_five, R.id.tv_cb_six, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.tv_cb_one:
                // The label toggles its checkbox
                if (checkbox1.isChecked()) {
                    checkbox1.setChecked(false);
                } else {
                    checkbox1.setChecked(true);
                }
                break;
            case R.id.tv_cb_two:
                if (checkbox2.isChecked()) {
                    checkbox2.setChecked(false);
                } else {
                    checkbox2.setChecked(true);
                }
                break;
            case R.id.tv_cb_three:
                if (checkbox3.isChecked()) {
                    checkbox3.setChecked(false);
                } else {
                    checkbox3.setChecked(true);
                }
                break;
            case R.id.tv_cb_four:
                if (checkbox4.isChecked()) {
                    checkbox4.setChecked(false);
                } else {
                    checkbox4.setChecked(true);
                }
                break;
            // setChecked fires checkbox5's listener when the state changes, so these view updates
            // and the listener's leave the field in the same state.
            case R.id.tv_cb_five:
                if (checkbox5.isChecked()) {
                    checkbox5.setChecked(false);
                    edOtherPlatform.setVisibility(View.GONE);
                    edOtherPlatform.setBackgroundResource(R.drawable.bg_cancellation_ed2);
                } else {
                    checkbox5.setChecked(true);
                    edOtherPlatform.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_cb_six:
                if (checkbox6.isChecked()) {
                    checkbox6.setChecked(false);
                    edOtherReason.setBackgroundResource(R.drawable.bg_cancellation_ed2);
                } else {
                    checkbox6.setChecked(true);
                }
                break;
            // Nothing is sent unless isCommit passes; on failure isCommit has already shown a
            // toast or highlighted the empty field.
            case R.id.tv_commit:
                if (isCommit()) {
                    commit();
                }
                break;
        }
    }

    /**
     * Builds the reason string in checkbox order, 1 to 6, and inserts '|' only once result is
     * non-empty, so it never has a leading separator. Example: with boxes 2 and 5 checked and
     * "abc" typed in the platform field, result is box 2's label, then "|", box 5's label, ":abc".
     * The progress dialog opened first is closed in every callback branch.
     */
    private void commit() {
        showDialog(SettingCancellationActivity.this, "提交中...");
        String result = "";
        if (checkbox1.isChecked()) {
            result = tvCbOne.getText().toString();
        }
        if (checkbox2.isChecked()) {
            if (result.length() > 0) {
                result = result + "|" + tvCbTwo.getText().toString();
            } else {
                result = tvCbTwo.getText().toString();
            }
        }
        if (checkbox3.isChecked()) {
            if (result.length() > 0) {
                result = result + "|" + tvCbThree.getText().toString();
            } else {
                result = tvCbThree.getText().toString();
            }
        }
        if (checkbox4.isChecked()) {
            if (result.length() > 0) {
                result = result + "|" + tvCbFour.getText().toString();
            } else {
                result = tvCbFour.getText().toString();
            }
        }
        // Boxes five and six append the typed text after a colon. isCommit has ensured it holds a
        // non-space character, but spaces inside or around it are kept as typed.
        if (checkbox5.isChecked()) {
            if (result.length() > 0) {
                result = result + "|" + tvCbFive.getText().toString() + ":" + edOtherPlatform.getText().toString();
            } else {
                result = tvCbFive.getText().toString() + ":" + edOtherPlatform.getText().toString();
            }
        }
        if (checkbox6.isChecked()) {
            if (result.length() > 0) {
                result = result + "|" + tvCbSix.getText().toString() + ":" + edOtherReason.getText().toString();
            } else {
                result = tvCbSix.getText().toString() + ":" + edOtherReason.getText().toString();
            }
        }
        Log.e(TAG, "commit: " + result);

        // The fixed prefix marks the text as a cancellation request. It is posted as the text
        // parameter, with an empty image parameter.
        String submitText = "会员账号注销申请：" + result;

        // The request is tagged with this activity, and OkGo can cancel requests by tag. The
        // bearer token is read from the key-value store under user_token and passed through toUtf8
        // before it goes into the header.
        OkGo.<String>post("https://app-api.portal.example/freetextsubmit.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")))
                .params("text", submitText)
                .params("image", "")
                .params("memberid", memberId)
                .execute(new StringCallback() {
                    // A JSON body with retCode "0" opens the success screen and closes this one.
                    // Any other retCode, including a missing one (optString gives ""), shows the
                    // server's errMsg. A body that is not JSON shows the generic network error
                    // toast.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.e(TAG, "logintoken: " + result);
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optString("retCode").equals("0")) {
                                closeDialog();
                                Intent intent = new Intent(getApplicationContext(), SettingCancellationSuccessActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                closeDialog();
                                Toast.makeText(SettingCancellationActivity.this.getBaseContext(), object.optString("errMsg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            closeDialog();
                            showToast("网络出错，请稍后再试！");
                        }
                    }

                    // Transport and HTTP failures end here: the dialog is closed and the same
                    // generic toast is shown.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        closeDialog();
                        showToast("网络出错，请稍后再试！");
                    }
                });
    }

    /**
     * Returns false at the first failed check. If no box is checked it shows a toast. If box five
     * or six is checked and its field is empty once spaces are removed, that field's background
     * turns to the highlight drawable, with no toast. Only plain spaces are stripped, so a field
     * holding just a tab or newline counts as filled.
     */
    private boolean isCommit() {
        boolean commit = true;
        if (!checkbox1.isChecked() && !checkbox2.isChecked() && !checkbox3.isChecked() && !checkbox4.isChecked() && !checkbox5.isChecked() && !checkbox6.isChecked()) {
            showToast("请至少选择一项注销原因");
            return false;
        }

        if (checkbox5.isChecked() && edOtherPlatform.getText().toString().replaceAll(" ", "").length() < 1) {
            edOtherPlatform.setBackgroundResource(R.drawable.bg_cancellation_ed1);
            return false;
        }
        if (checkbox6.isChecked()) {
            if (!(edOtherReason.getText().toString().replaceAll(" ", "").length() >= 1)) {
                edOtherReason.setBackgroundResource(R.drawable.bg_cancellation_ed1);
                return false;
            }
        }
        return commit;
    }

    /**
     * User info is re-read on every resume, so coming back from the login screen fills in the
     * account details and memberId.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * With no logged-in user, memberId keeps its previous value and the dialog offers to exit or
     * log in.
     */
    private void getUserInfo() {
        if (global.getUserInfo() != null) {
            memberId = String.valueOf(global.getUserInfo().getUserId());
            initUser();
        } else {
            sendUserToLogin("请登录后再注销账号");
        }
    }

    /**
     * Each text view is overwritten only when the matching value is non-empty, so the layout's
     * text stays otherwise. The account name goes to tvUsernum and the nick name to tvUsername.
     */
    private void initUser() {
        if (!TextUtils.isEmpty(global.getUserInfo().getCompanyName())) {
            tvCompanyname.setText(global.getUserInfo().getCompanyName());
        }
        if (!TextUtils.isEmpty(global.getUserInfo().getName())) {
            tvUsernum.setText(global.getUserInfo().getName());
        }
        if (!TextUtils.isEmpty(global.getUserInfo().getNickName())) {
            tvUsername.setText(global.getUserInfo().getNickName());
        }
    }

    /**
     * The negative button closes this screen. The positive one opens login and keeps this
     * activity, so its onResume re-reads the user on return.
     */
    private void sendUserToLogin(String s) {
        XAlertDialog.Builder builder = new XAlertDialog.Builder(this);

        builder.setMessage(s);
        builder.setNegativeButton("退出", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        builder.setPositiveButton(R.string.login, (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        });
        builder.setmBCanBack(false);
        builder.create().show();
    }

    /**
     * A touch-down that no child view consumed hides the soft keyboard of the focused view, then
     * normal handling continues.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(SettingCancellationActivity.this.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
