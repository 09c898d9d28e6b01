/*
 * Runs the online meeting registration screen. It loads one event by the id passed in the intent
 * and shows its time, place, fee and extra question rows, then collects the registrant's form.
 * Sending the SMS code takes two steps: the phone number is checked against a pattern, and a
 * dialog asks for the code held in vcode. Only a match sends the SMS request, which then locks the
 * button for a sixty-second countdown tracked in mlinum. The enterprise-type picker writes a
 * comma-joined string into enterpriseType, and submission runs commit() validation before
 * commitHtml() posts everything as one JSON message. Sharing builds per-platform content from the
 * title, image and time/place text that the load request fills in.
 */
package com.garsario.mainapp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.EnrollpopAdapter;
import com.garsario.mainapp.adapter.ErollCommentAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.EnroSbean;
import com.garsario.mainapp.entity.Enrollees;
import com.garsario.mainapp.tools.ClickUtils;
import com.garsario.mainapp.tools.InputMethodUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议报名
 */

public class EnrolleesActivity extends BaseActivity {
    private String TAG = "EnrolleesActivity";
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.tv_titles)
    TextView tv_titles;
    @BindView(R.id.tv_times)
    TextView tv_times;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_qymc)
    EditText ed_qymc;
    @BindView(R.id.tv_qyxz)
    TextView tv_qyxz;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_job)
    EditText ed_job;
    @BindView(R.id.ed_sale)
    EditText ed_sale;
    @BindView(R.id.ed_buy)
    EditText ed_buy;
    @BindView(R.id.ed_appointment)
    EditText ed_appointment;
    @BindView(R.id.ed_remake)
    EditText ed_remake;
    @BindView(R.id.ed_phonecode)
    EditText ed_phonecode;
    @BindView(R.id.ed_email)
    EditText ed_email;
    @BindView(R.id.ed_qyjj)
    EditText ed_qyjj;
    @BindView(R.id.caves)
    TextView caves;
    @BindView(R.id.rn_xz)
    LinearLayout rn_xz;
    @BindView(R.id.enrollees_commit)
    TextView enrollees_commit;
    @BindView(R.id.ln_qyxz)
    LinearLayout ln_qyxz;
    @BindView(R.id.tv_code_viefy)
    TextView tv_code_viefy;
    @BindView(R.id.commentenroll)
    RecyclerView commentenroll;
    @BindView(R.id.rn_canhuifei)
    RelativeLayout rn_canhuifei;
    @BindView(R.id.tv_canhuiname)
    TextView tv_canhuiname;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Popup of the current enterprise-type picker; a new one replaces it on each opening, and
     * onKeyDown checks it to decide what Back does.
     */
    private PopupWindow popupWindow;
    private EnrollpopAdapter adapter;
    private ErollCommentAdapter commentAdapter;
    private Enrollees infos;
    /**
     * Event id from the intent extra. It stays empty when no extra is given; then nothing is
     * loaded and the share link ends with an empty id.
     */
    private String mId = "";
    /**
     * Names picked in the enterprise-type popup, joined with a comma and space; it is empty until
     * the user confirms, and commit() rejects submission while it is empty.
     */
    private String enterpriseType = "";
    /**
     * Expected image code. The load response fills it first, and it is replaced whenever the code
     * view in the dialog is tapped; the dialog compares the typed input against it.
     */
    private String vcode = "";
    /**
     * Text typed into the image-code dialog, updated after every edit and sent as ImageCode with
     * the SMS request.
     */
    private String svcode = "";
    /**
     * User id text sent with the load request; it stays null when no user info is held.
     */
    private String userid = null;
    private String nOther = "";
    /**
     * Share content filled by http(): img is the event icon address, title the event name, and
     * city a two-line time and place text. All three stay empty until the load succeeds.
     */
    private String img = "";
    private String title = "";
    private String city = "";
    /**
     * Extra question items from the server, null until loaded. The same list is handed to the
     * comment adapter, checked item by item in commit(), and serialized by getJson() on submit.
     */
    private List<Enrollees.THJDataBean.CommonItemListBean> itemListBeans;
    /**
     * One EnroSbean per enterprise type, all unselected at first. It is null until the load
     * succeeds, which is how the picker knows data is ready, and it is kept across popup openings
     * so earlier selections stay.
     */
    private List<EnroSbean> list;
    private EnroSbean mEnroll;
    /**
     * Seconds left in the SMS countdown. Zero means no countdown is running, and the phone watcher
     * enables the send button only then.
     */
    private int mlinum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrollees);
        // Views must be bound before initView(), which reads them right away.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Fetches a fresh image code. On success it stores the code in vcode and shows it in the given
     * dialog view, so the dialog's later comparison uses the new value; any other result shows the
     * server message and leaves vcode unchanged.
     */
    private void httpcode(TextView tv_img) {
        OkGo.<String>get(base_url1 + "Register/GetValidateCode")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG, "报名图形验证码: " + data);
                        try {
                            JSONObject jo = new JSONObject(response.body());
                            // THJ_Code equal to SUC000 is the only value treated as success in
                            // every request of this class; anything else shows THJ_Msg as a toast.
                            if (jo.optString("THJ_Code").equals("SUC000")) {
                                vcode = jo.optString("THJ_Data");
                                tv_img.setText(vcode);
                            } else {
                                Toast.makeText(getBaseContext(),
                                        jo.optString("THJ_Msg"),
                                        Toast.LENGTH_SHORT).show();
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

    private void initView() {
        titleBarName.setText("在线报名");
        shareBtn.setVisibility(View.VISIBLE);
        // Loading happens only when the intent carries mId. The user id is read first because
        // http() sends it.
        if (getIntent().getStringExtra("mId") != null) {
            userBaseInfo = Global.getInstance().getUserInfo();
            if (userBaseInfo == null) {
                userid = null;
            } else {
                userid = userBaseInfo.getUserId() + "";
            }
            mId = getIntent().getStringExtra("mId");
            http();
        }
        // The send-code button starts disabled; the phone watcher below is the only thing that
        // enables it before a countdown.
        tv_code_viefy.setEnabled(false);
        // Vertical scrolling is turned off on the question list, so the list itself never scrolls.
        commentenroll.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Enables the button only when the phone field holds exactly 11 characters and no
                // countdown runs (mlinum 0). For example, typing a tenth or twelfth character
                // turns it back to the disabled look, and so does any edit during a countdown.
                if (s.toString().length() == 11 && mlinum == 0) {
                    tv_code_viefy.setBackgroundResource(R.drawable.btn_enroolees1);
                    tv_code_viefy.setTextColor(getResources().getColor(R.color.white));
                    tv_code_viefy.setEnabled(true);
                } else {
                    tv_code_viefy.setBackgroundResource(R.drawable.btn_enroolees);
                    tv_code_viefy.setTextColor(getResources().getColor(R.color.bg_1));
                    tv_code_viefy.setEnabled(false);
                }
            }
        });
    }

    /**
     * Loads the event's registration data, sending eventId and userid as query parameters. With a
     * null userid the string concatenation sends the text null.
     */
    private void http() {
        Log.e(TAG, "httpMeeting: " + mId);
        OkGo.<String>get(base_url1 + "Register/MeetingRegister")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("eventId", "" + mId)
                .params("userid", "" + userid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG, "报名信息: " + data);
                        try {
                            JSONObject jo = new JSONObject(response.body());
                            if (jo.optString("THJ_Code").equals("SUC000")) {
                                // The body is parsed twice: once as a plain JSONObject to read
                                // THJ_Code, then into Enrollees by fromJson for the typed fields.
                                Enrollees info = Enrollees.fromJson(data);
                                infos = info;
                                if (info.getTHJ_Data() != null) {
                                    // Every screen field, the type list, the question rows, vcode
                                    // and the fee block are filled only when TypeList is
                                    // non-empty. Otherwise the screen stays blank and list stays
                                    // null, so the type picker keeps saying data is loading.
                                    if (info.getTHJ_Data().getTypeList() != null && info.getTHJ_Data().getTypeList().size() > 0) {
                                        list = new ArrayList<>();
                                        for (int i = 0; i < info.getTHJ_Data().getTypeList().size(); i++) {
                                            list.add(new EnroSbean(false, info.getTHJ_Data().getTypeList().get(i)));
                                        }
                                        // The time text is the year, the year character, then the
                                        // server's time string.
                                        tv_times.setText(info.getTHJ_Data().getYear() + "年" + info.getTHJ_Data().getTimeStr());
                                        tv_adress.setText(info.getTHJ_Data().getAddress());
                                        tv_titles.setText(info.getTHJ_Data().getEventName());
                                        title = info.getTHJ_Data().getEventName();
                                        img = info.getTHJ_Data().getIconImage();
                                        // city joins a time line and a place line with a newline;
                                        // it is used only as share body text.
                                        city = "会议时间：" + info.getTHJ_Data().getYear() + "年" + info.getTHJ_Data().getTimeStr() + "\n会议地点：" + info.getTHJ_Data().getAddress();
                                        if (info.getTHJ_Data().getCommonItemList() != null) {
                                            itemListBeans = info.getTHJ_Data().getCommonItemList();
                                            commentAdapter = new ErollCommentAdapter(getBaseContext(), itemListBeans);
                                            commentenroll.setAdapter(commentAdapter);
                                        }
                                        // The load response also supplies the expected image code,
                                        // so the dialog works without tapping to refresh first.
                                        vcode = info.getTHJ_Data().getVerificationCode();
                                        // The fee row shows only when EventPrice is non-empty. The
                                        // fee title is set only when EventTitle is non-empty too;
                                        // otherwise the layout's own text stays.
                                        if (!TextUtils.isEmpty(info.getTHJ_Data().getEventPrice())) {
                                            rn_canhuifei.setVisibility(View.VISIBLE);
                                            tv_price.setText(info.getTHJ_Data().getEventPrice());
                                            if (!TextUtils.isEmpty(info.getTHJ_Data().getEventTitle())) {
                                                tv_canhuiname.setText(info.getTHJ_Data().getEventTitle());
                                            }

                                        } else {
                                            rn_canhuifei.setVisibility(View.GONE);
                                        }

                                    }
                                }
                            } else {
                                Toast.makeText(getBaseContext(),
                                        jo.optString("THJ_Msg"),
                                        Toast.LENGTH_SHORT).show();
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
    public void onBackPressed() {
        // Back closes the screen directly, with no confirmation and no check of form contents.
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.enrollees_commit, R.id.tv_code_viefy, R.id.shareBtn, R.id.ln_qyxz})
    public void onViewClicked(View view) {

        // One handler serves all bound buttons and branches on the view id.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;

            case R.id.shareBtn:

                showShare();
                break;
            case R.id.enrollees_commit:
                // Submission runs only when ClickUtils.isFastClick() returns true, and then only
                // after commit() passes; commitHtml() does no checks of its own.
                if (ClickUtils.isFastClick()) {
                    if (commit()) {
                        commitHtml();
                    }
                }
                break;
            case R.id.tv_code_viefy:
                // The number must match the pattern in isMobileNO before the image-code dialog
                // opens; the 11-character check in the watcher is not enough on its own.
                if (isMobileNO(ed_phone.getText().toString())) {
                    showImgVcode();
                } else {
                    Toast.makeText(getBaseContext(), "请输入正确的手机号码!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ln_qyxz:
                if (ClickUtils.isFastClick()) {
                    // The picker needs list from the load request. The keyboard is closed first so
                    // it does not sit over the bottom popup.
                    if (list != null) {
                        closeInputMethod();
                        showPopwindow();
                    } else {
                        Toast.makeText(getApplicationContext(), "请等待数据加载完成...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Asks the server to send an SMS code to the phone by posting a reqmsg JSON that holds phone
     * and ImageCode. On success the button is disabled and the countdown starts; on failure only
     * the message is shown and the button stays enabled.
     */
    private void httpVcode() {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", ed_phone.getText().toString());
            object.put("ImageCode", svcode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(base_url1 + "Register/GetMobilCode")
                .tag(this)
                .params("reqmsg", object.toString())
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG, "发送验证码: " + data);
                        try {
                            JSONObject jo = new JSONObject(response.body());
                            if (jo.optString("THJ_Code").equals("SUC000")) {
                                Toast.makeText(getBaseContext(),
                                        jo.optString("THJ_Msg"),
                                        Toast.LENGTH_SHORT).show();
                                tv_code_viefy.setEnabled(false);
                                // Starting the timer restarts the sixty-second countdown; this is
                                // the only place it is started.
                                timer.start();
                            } else {
                                Toast.makeText(getBaseContext(),
                                        jo.optString("THJ_Msg"),
                                        Toast.LENGTH_SHORT).show();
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

    /**
     * Countdown for the send-code button: sixty seconds in one-second ticks. It is a field, so the
     * same instance is started again after each successful send.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tv_code_viefy.setText(millisUntilFinished / 1000 + "秒后获取");
            // mlinum keeps the whole seconds left; for example, 45000 ms gives 45. While it is
            // non-zero, the phone watcher refuses to enable the button.
            mlinum = Integer.parseInt("" + millisUntilFinished) / 1000;
            tv_code_viefy.setBackgroundResource(R.drawable.btn_enroolees);
            tv_code_viefy.setTextColor(getResources().getColor(R.color.bg_1));
        }

        @Override
        public void onFinish() {
            // Resetting mlinum to zero lets the watcher enable the button again; the button is
            // also enabled here directly and relabelled.
            mlinum = 0;
            tv_code_viefy.setBackgroundResource(R.drawable.btn_enroolees1);
            tv_code_viefy.setTextColor(getResources().getColor(R.color.white));
            tv_code_viefy.setEnabled(true);
            tv_code_viefy.setText("重新获取");
        }
    };

    /**
     * Builds one JSON message from the form and posts it as reqmsg to SaveData, assuming commit()
     * already passed. LanguageType is fixed at 0, and the question answers are added only when
     * itemListBeans is loaded.
     */
    private void commitHtml() {
        Log.e(TAG, "eventid:" + mId);
        Log.e(TAG, "name: " + ed_name.getText().toString());
        Log.e(TAG, "EnterpriseName: " + ed_qymc.getText().toString());
        Log.e(TAG, "CellPhone: " + ed_phone.getText().toString());
        Log.e(TAG, "EnterpriseType: " + enterpriseType);
        Log.e(TAG, "Position: " + ed_job.getText().toString());
        Log.e(TAG, "SaleItem: " + ed_sale.getText().toString());
        Log.e(TAG, "BuyItem: " + ed_buy.getText().toString());
        Log.e(TAG, "Appointment: " + ed_appointment.getText().toString());
        Log.e(TAG, "Note: " + ed_remake.getText().toString());
        JSONObject object = new JSONObject();
        try {
            // EventId is sent as a number, so mId from the intent is expected to be numeric text.
            object.put("EventId", Integer.parseInt(mId));
            object.put("CellPhone", ed_phone.getText().toString());
            object.put("Name", ed_name.getText().toString());
            object.put("EnterpriseName", ed_qymc.getText().toString());
            object.put("EnterpriseType", enterpriseType + "");
            object.put("Position", ed_job.getText().toString() + "");
            object.put("SaleItem", ed_sale.getText().toString() + "");
            object.put("BuyItem", ed_buy.getText().toString() + "");
            object.put("Appointment", ed_appointment.getText().toString() + "");
            object.put("Note", ed_remake.getText().toString() + "");
            // ValidateCode is the SMS code typed by the user; the image code is not part of this
            // message.
            object.put("ValidateCode", ed_phonecode.getText().toString() + "");
            object.put("Email", ed_email.getText().toString() + "");
            object.put("Intro", ed_qyjj.getText().toString() + "");
            object.put("LanguageType", 0);
            if (itemListBeans != null) {
                object.put("CommonItemList", getJson(itemListBeans));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "commitHtml: " + object.toString());
        OkGo.<String>post(base_url1 + "Register/SaveData")
                .tag(this)
                .params("reqmsg", object.toString())
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG, "提交报名: " + data);
                        try {
                            JSONObject jo = new JSONObject(response.body());
                            // On success the success screen opens. This screen is not finished, so
                            // Back returns to the filled form.
                            if (jo.optString("THJ_Code").equals("SUC000")) {
                                Intent intent1 = new Intent(getApplicationContext(), SuccessActivcity.class);
                                startActivity(intent1);
                            } else {
                                Toast.makeText(getBaseContext(),
                                        jo.optString("THJ_Msg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "提交报名: " + response.message());
                    }
                });
    }

    /**
     * Checks required fields in a fixed order and stops at the first failure with a toast naming
     * it: name, enterprise name, enterprise type, phone, position, each extra question, then the
     * SMS code. Email, intro, sale, buy, appointment and note are never checked.
     */
    private boolean commit() {
        if (ed_name.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入您的姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ed_qymc.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入企业名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (enterpriseType.length() < 1) {
            Toast.makeText(getApplicationContext(), "请选择企业性质", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only length is checked here (at least 11 characters); the number pattern is checked when
        // the SMS code is requested.
        if (ed_phone.getText().toString().length() < 11) {
            Toast.makeText(getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ed_job.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入您的职位", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (itemListBeans != null) {
            for (int i = 0; i < itemListBeans.size(); i++) {
                // Every extra question is required: an item whose content is the empty string
                // blocks submission, and its Name appears in the toast.
                if (itemListBeans.get(i).getCotent().equals("")) {
                    Toast.makeText(getApplicationContext(), "请输入您的" + itemListBeans.get(i).getName(), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }

        if (ed_phonecode.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入您接收到的验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void showPopwindow() {
        // Builds a new bottom popup on each opening over the shared list. Taps toggle isSelect and
        // redraw the grid, and confirm joins the selected names in list order into enterpriseType.
        // Cancel only dismisses, so toggles made before cancelling stay on the items and count at
        // the next confirm.
        View rootView = LayoutInflater.from(this).inflate(R.layout.popwind_enrollees, null);

        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_cancel = (TextView) rootView.findViewById(R.id.cancel);
        TextView tv_commit = (TextView) rootView.findViewById(R.id.commit);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rc_enrolle);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Three-column grid that does not scroll by itself.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter = new EnrollpopAdapter(getApplicationContext(), list));
        adapter.setOnItemClickListener(new EnrollpopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                if (!adapter.list.get(index).isSelect) {
                    adapter.list.get(index).setSelect(true);

                } else {
                    adapter.list.get(index).setSelect(false);
                }
                // The whole grid is redrawn after each toggle so the changed cell shows its new
                // state.
                adapter.notifyDataSetChanged();
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> mList = new ArrayList<>();
                for (int i = 0; i < adapter.list.size(); i++) {
                    if (adapter.list.get(i).isSelect()) {
                        mList.add(adapter.list.get(i).getName());
                    }
                }
                // List.toString gives text such as [A, B], and removing the brackets leaves A, B.
                // With nothing selected the result is empty and commit() rejects it; brackets
                // inside a name would also be removed.
                enterpriseType = mList.toString().replace("[", "").replace("]", "");
                tv_qyxz.setText(enterpriseType);
                popupWindow.dismiss();
                Log.e(TAG, "公司性质: " + enterpriseType);
            }
        });


        popupWindow.setFocusable(true);
        // A background drawable together with outside-touchable lets a touch outside close the
        // popup; focusable lets it receive key events such as Back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // Shown against the bottom edge of the window, with no offset.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //重写onKeyDown，当读取到返回键的时候使popupwindow消失。
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open popup and consumes the key. With no popup showing it
            // finishes the screen, and every other key returns false.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return true;
            }
            if (popupWindow == null || !popupWindow.isShowing()) {
                finish();
            }
        }
        return false;
    }

    public void showImgVcode() {
        // Shows a dialog that holds the expected code, an input, cancel and OK. OK sends the SMS
        // request only when the typed text equals vcode exactly, with case counted.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.dialog_verfycode, null));
        // Not cancelable, so only the cancel and OK buttons close it.
        dialog.setCancelable(false);
        // The dialog is shown before its views are looked up and its window styled, because an
        // AlertDialog builds its content when shown.
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        final TextView tv_image = (TextView) dialog.findViewById(R.id.tv_image);
        TextView tv_Cancel = (TextView) dialog.findViewById(R.id.dialog_cancel);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.dialog_ok);
        final EditText ed_code = (EditText) dialog.findViewById(R.id.ed_code);
        tv_image.setText(vcode);
        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // svcode follows the input after every edit; httpVcode later sends it as
                // ImageCode.
                svcode = editable.toString();
            }
        });
        tv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the code fetches a new one into vcode and this view.
                httpcode(tv_image);

            }
        });

        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vcode.equals(svcode)) {
                    dialog.dismiss();
                    httpVcode();
                } else {
                    showToast("请输入正确的图形验证码！");
                }
            }
        });
    }

    /**
     * Accepts exactly 11 digits: a 1, then a second digit from 3 to 9, then nine more digits.
     * Empty or null input returns false; a number whose second digit is 2, or one with only 10
     * digits, also fails.
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;

        return mobiles.matches("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(18[0-9])|(17[0-9])|(19[0-9]))\\d{8}$");
    }

    /**
     * Turns each question item into its own JSON object, where the item's key maps to its content,
     * plus Name and Status, and returns them in list order. An item with key k and content x gives
     * the element {k: x, Name: ..., Status: ...}.
     */
    public static JSONArray getJson(List<Enrollees.THJDataBean.CommonItemListBean> list) {
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        for (int i = 0; i < list.size(); i++) {
            JSONObject object1 = new JSONObject();
            try {
                object1.put((list.get(i).getKey()), list.get(i).getCotent());
                object1.put("Name", list.get(i).getName());
                object1.put("Status", list.get(i).getStatus());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The element is added even when a put above failed, so it may be only partly filled.
            jsonArray.put(object1);
        }
        String aa = jsonArray.toString();
        return jsonArray;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the keyboard is hidden when InputMethodUtils.isShouldHideInput says
        // so for the focused view, and the event then continues normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (InputMethodUtils.isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other touch events go to the window first; true is returned when it consumes them,
        // otherwise the activity's normal dispatch runs.
        if (getWindow().superDispatchTouchEvent(ev)) return true;
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 关闭软键盘
     */
    private void closeInputMethod() {
        // Does nothing when InputMethodUtils reports a navigation bar. Otherwise, if the input
        // method manager is active, it hides the keyboard from the focused view's window with
        // HIDE_NOT_ALWAYS.
        if (InputMethodUtils.checkDeviceHasNavigationBar(getApplicationContext())) {
            return;
        }

        boolean isOpen = false;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            isOpen = imm.isActive();
        }

        if (isOpen) {
            InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm2 != null) {
                imm2.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 分享
     */
    private void showShare() {
        // The launcher icon is decoded up front as the fallback image for events without an icon
        // address; the content for each platform is set in the callback just before sending.
        final Bitmap b = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);
        // The shared link carries mId as its activeid query parameter.
        final String mUrl = "https://m-event.alloy-portal.example/register?activeid=" + mId;
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, final Platform.ShareParams paramsToShare) {

                // QZone, QQ and the three WeChat targets each get the registration label joined to
                // title as the title, city as the body, the link, and img or the fallback bitmap.
                if (QZone.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle("会议报名|" + title);
                    paramsToShare.setTitleUrl(mUrl); // 标题的超链接
                    paramsToShare.setText(city);
                    paramsToShare.setSite(getString(R.string.china_ferroalloy_on_line));
                    if (!TextUtils.isEmpty(img)) {
                        paramsToShare.setImageUrl(img);
                    } else {
                        paramsToShare.setImageData(changeColor(b));
                    }
                    // QZone alone also gets a site name from resources and an empty site URL.
                    paramsToShare.setSiteUrl("");
                }

                if (QQ.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle("会议报名|" + title);
                    paramsToShare.setTitleUrl(mUrl); // 标题的超链接
                    paramsToShare.setText(city);
                    if (!TextUtils.isEmpty(img)) {
                        paramsToShare.setImageUrl(img);
                    } else {
                        paramsToShare.setImageData(changeColor(b));
                    }
                }
                if (Wechat.NAME.equals(platform.getName())) {
                    // The WeChat targets are sent as web pages with the link as the page URL,
                    // instead of the title link used for QQ and QZone.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle("会议报名|" + title);
                    paramsToShare.setText(city);
                    paramsToShare.setUrl(mUrl);
                    if (!TextUtils.isEmpty(img)) {
                        paramsToShare.setImageUrl(img);
                    } else {
                        paramsToShare.setImageData(changeColor(b));
                    }
                }
                if (WechatFavorite.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle("会议报名|" + title);
                    paramsToShare.setText(city);
                    paramsToShare.setUrl(mUrl);
                    if (!TextUtils.isEmpty(img)) {
                        paramsToShare.setImageUrl(img);
                    } else {
                        paramsToShare.setImageData(changeColor(b));
                    }
                }
                if (WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle("会议报名|" + title);
                    paramsToShare.setText(city);
                    paramsToShare.setUrl(mUrl);
                    if (!TextUtils.isEmpty(img)) {
                        paramsToShare.setImageUrl(img);
                    } else {
                        paramsToShare.setImageData(changeColor(b));
                    }
                }
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    // Weibo gets one text that combines title, city and link, since only setText
                    // is called for it.
                    paramsToShare.setText("会议报名|" + title + "\n" + city + "\n"
                            + mUrl);
                }

            }
        });
        // Results are only logged, except completion, which also shows a toast; cancel and error
        // show nothing to the user.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                Log.d("SHARELOGIN", "onError ----> " + " 分享失败"
                        + arg2.getStackTrace().toString());
                Log.d("SHARELOGIN", "onError ----> " + " 分享失败"
                        + arg2.getMessage());

            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                Log.d("SHARELOGIN", "onComplete ----> " + " 分享成功");
                Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                Log.d("SHARELOGIN", "onCancel ----> " + " 分享取消");

            }
        });
        // Opens the share panel over this screen.
        oks.show(this);
    }
}
