/*
 * Shows the current user's followed sign-ups for one event ("我的关注") in a pull-to-refresh list,
 * with a keyword search and a company-type filter. onCreate binds the views, wires listeners and
 * loads the type list once. The enrollee list itself is first loaded from onResume, and only after
 * checkUserInfo logs in again with the stored refresh token. Search, filter, refresh and unfollow
 * all run http(), which replaces the adapter's contents from the server. Row taps lead to follow
 * or unfollow calls, or to contact dialogs whose phone buttons hand a tel: URI to another app once
 * CALL_PHONE is granted.
 */
package com.garsario.mainapp.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.EnrollessPhoneAdapter;
import com.garsario.mainapp.adapter.MeetingEmailAdapter;
import com.garsario.mainapp.adapter.TopicMoreBaomingAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.EnrollesType;
import com.garsario.mainapp.entity.MoreEnrollees;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.InputMethodUtils;
import com.garsario.mainapp.view.FlowLayout;
import com.garsario.mainapp.view.NoLineClickSpan;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseRefreshListener so the PullToRefreshLayout's pull-down and pull-up gestures call
 * refresh() and loadMore() on this activity.
 */
public class MeetingEnrolleesActivity extends BaseActivity implements BaseRefreshListener {
    private String TAG = "MeetingEnrolleesActivity";
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.ed_serch_enrollees)
    EditText edSerchEnrollees;
    @BindView(R.id.im_serch_enrollees)
    ImageView imSerchEnrollees;
    @BindView(R.id.rc_meeting)
    RecyclerView rcMeeting;
    @BindView(R.id.enrollees_company)
    TextView enrolleesCompany;
    @BindView(R.id.pop_wind)
    LinearLayout popWind;
    @BindView(R.id.mmkkk)
    LinearLayout mmkkk;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    /**
     * Null until the filter popup is first shown. After that it keeps the last popup, even once
     * dismissed, and the back handlers check it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Filter labels: "全部" at index 0, then the type names from Register/SerchType. It stays null
     * if that request fails, and the filter button then only shows a toast.
     */
    private List<String> mList;
    private TopicMoreBaomingAdapter adapter;
    private Intent intent;
    /**
     * Event id taken from the "mId" intent extra. It stays "" when the extra is missing and is
     * sent as the eventid parameter.
     */
    private String mId = "";
    /**
     * Rebuilt from Global's user info before each request. It is null when nobody is logged in.
     */
    private String userid = null;
    /**
     * Holds the selected type's display text, not a separate code. An empty string means "全部", so
     * no filter.
     */
    private String company_code = "";//企业性质code
    /**
     * Phone numbers of the contact last opened in showPhone, split on commas. It survives between
     * dialogs and feeds showNumber.
     */
    private List<String> mPhonelist;
    private EnrollessPhoneAdapter phoneAdapter;
    /**
     * Kept in sync with the search box by the TextWatcher and sent on every http() call, not only
     * after pressing search.
     */
    private String keywords = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreenrollees1);
        ButterKnife.bind(this);
        // initView must run before any request, because http() callbacks use the adapter it
        // creates.
        initView();
        inithttp();
    }

    /**
     * Fetches the company-type names for the filter popup. On SUC000, mList is rebuilt with "全部"
     * first. Any other code shows THJ_Msg and leaves mList as it was. A body that is not valid
     * JSON is only printed.
     */
    private void inithttp() {
        OkGo.<String>get(base_url1 + "Register/SerchType")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "企业性质: " + body);
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optString("THJ_Code").equals("SUC000")) {
                                EnrollesType entity = EnrollesType.fromJson(body);
                                mList = new ArrayList<>();
                                mList.add("全部");
                                if (entity.getTHJ_Data().size() > 0) {
                                    mList.addAll(entity.getTHJ_Data());
                                }
                            } else {
                                Toast.makeText(getBaseContext(), object.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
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
     * Reloads the whole enrollee list for mId using the current company_code, keywords and user,
     * with myFocus fixed at 1 and LanguageType at 0. Because userid is concatenated with "", a
     * logged-out user sends the text "null".
     */
    private void http() {

        userBaseInfo = Global.getInstance().getUserInfo();
        if (userBaseInfo == null) {
            userid = null;
        } else {
            userid = userBaseInfo.getUserId() +"";
        }

        Log.e(TAG, "eventid: " + mId);
        Log.e(TAG, "type: " + company_code);
        Log.e(TAG, "keywords: " + keywords);
        Log.e(TAG, "LanguageType: " + "0");
        Log.e(TAG, "myFocus: " + "1");
        Log.e(TAG, "userid: " + userid);
        OkGo.<String>get(base_url1 + "Register/MoreRegister")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("eventid", mId + "")
                .params("type", company_code + "")
                .params("keywords", keywords)
                .params("LanguageType", "0")
                .params("myFocus", "1")
                .params("userid", userid + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "报名人员: " + body);

                        try {
                            JSONObject object = new JSONObject(response.body());
                            // A SUC000 reply with rows clears the adapter and refills it, then
                            // reattaches it. A SUC000 reply with no rows, a failure code or a
                            // network error clears the list and shows the empty view. A body that
                            // fails JSON parsing leaves the old rows on screen.
                            if (object.optString("THJ_Code").equals("SUC000")) {
                                MoreEnrollees enrollees = MoreEnrollees.fromJson(body);
                                if (enrollees.getTHJ_Data() != null && enrollees.getTHJ_Data().size() > 0) {
                                    noData.setVisibility(View.GONE);
                                    adapter.clear();
                                    adapter.addAll(enrollees.getTHJ_Data());
                                    rcMeeting.setAdapter(adapter);
                                } else {
                                    adapter.clear();
                                    noData.setVisibility(View.VISIBLE);
                                }

                            } else {
                                adapter.clear();
                                noData.setVisibility(View.VISIBLE);
                                Toast.makeText(getBaseContext(), object.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        adapter.clear();
                        noData.setVisibility(View.VISIBLE);
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }

    private void initView() {
        // The empty view starts visible and stays that way until a successful http() supplies
        // rows.
        noData.setVisibility(View.VISIBLE);
        titleBarName.setText("我的关注");
        titleRight.setVisibility(View.GONE);
        mmkkk.setVisibility(View.GONE);
        productRefresh.setRefreshListener(this);
        // Vertical scrolling is turned off on the list's own layout manager, so the RecyclerView
        // never scrolls by itself.
        rcMeeting.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (getIntent().getStringExtra("mId") != null) {
            mId = getIntent().getStringExtra("mId");
        }
        // Hides the search icon while the box has text and mirrors the text into keywords.
        // Clearing the box resets keywords to "", so the next request is unfiltered.
        edSerchEnrollees.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    imSerchEnrollees.setVisibility(View.GONE);
                    keywords = s.toString();
                } else {
                    imSerchEnrollees.setVisibility(View.VISIBLE);
                    keywords = "";
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only the IME search action is handled. Both branches hide the keyboard and call http(),
        // so searching with an empty box reloads the unfiltered list. Other editor actions return
        // false and fall through to default handling.
        edSerchEnrollees.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(edSerchEnrollees.getText().toString())) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        Log.e(TAG, "onEditorAction: 开始搜索");
                        http();
                    } else {
                        http();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        Log.e(TAG, "onEditorAction: 开始搜索");
                    }
                    return true;
                }
                return false;
            }
        });
        adapter = new TopicMoreBaomingAdapter(getApplicationContext());
        // Row callbacks arrive as (position, type). Type 1 follows the row's CID within this
        // event. Type 2 unfollows it with no event id. Type 3 opens the contact flow. Positions
        // index straight into adapter.list.
        adapter.setOnViewClickListener(new TopicMoreBaomingAdapter.OnViewClickListener() {
            @Override
            public void onClick(int position, int type) {
                Log.e(TAG, "onClick: 》》》》》》》》》》");
                switch (type) {
                    case 1:
                       FocusOperate(1,adapter.list.get(position).getCID(),mId,position); //关注
                        break;
                    case 2:
                        FocusOperate(2,adapter.list.get(position).getCID(),"",position); //取消关注
                        break;
                    case 3:
                        checkLogin(position);//拨打电话
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Routes a contact tap. A logged-out user goes to login. An entry whose isRegister() is true
     * gets the contact dialog. Any other entry gets a dialog telling the user to sign up through
     * the organisers' hotline.
     */
    private void checkLogin(int position) {
        userBaseInfo = Global.getInstance().getUserInfo();
        if (userBaseInfo == null) {
            sendUserToLogin();
        } else {
            if (adapter.list.get(position).isRegister()){
                showPhone(position);
            }else {
                showMaker();//弹出去报名弹框
            }

        }
    }

    /**
     * Shows the hotline message with only the number tappable. Tapping asks for CALL_PHONE and, if
     * granted, opens the number through callThePhone. Refusal shows a toast.
     */
    private void showMaker() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogView = LayoutInflater.from(MeetingEnrolleesActivity.this).inflate(R.layout.dialog_tishi, null);
        dialog.setView(dialogView);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());


        SpannableStringBuilder ssb = new SpannableStringBuilder();

        TextView tvNum = dialog.findViewById(R.id.tv_num);

        //电话号码
        ssb.append("请联系会务组400-555-0100马上报名");
        // Characters 6 to 18 cover the number. "请联系会务组" is 6 characters, and "400-555-0100" adds
        // 12 more, ending before index 18.
        ssb.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {//打电话
                PermissionsUtil.requestPermission(MeetingEnrolleesActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        callThePhone("400-555-0100");
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        Toast.makeText(getApplicationContext(), "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                    }
                }, new String[]{Manifest.permission.CALL_PHONE}, false, null);
            }

        }, 6, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNum.setText(ssb);
        // The colour span is added after the first setText. The text is then set again together
        // with LinkMovementMethod, which makes the click span respond to touches.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0093DC")), 6, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //让条目具备点击事件
        tvNum.setMovementMethod(LinkMovementMethod.getInstance());
        tvNum.setText(ssb);


        ImageView close = (ImageView) dialog.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Lists every number in mPhonelist when a contact has more than one. The dialog can't be
     * cancelled by back or outside touch; it closes through the close icon or by picking a number.
     * Picking a number closes it and hands that number to callThePhone.
     */
    private void showNumber() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogView = LayoutInflater.from(MeetingEnrolleesActivity.this).inflate(R.layout.dialog_phone, null);
        dialog.setView(dialogView);
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        ImageView close = (ImageView) dialog.findViewById(R.id.iv_close);
        RecyclerView phone = (RecyclerView) dialog.findViewById(R.id.rv_phone);
        phone.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter receives mPhonelist as last set by showPhone, so showPhone must run before
        // this dialog.
        phoneAdapter = new EnrollessPhoneAdapter(getApplicationContext(), mPhonelist);
        phone.setAdapter(phoneAdapter);
        phoneAdapter.setOnItemClickListener(new EnrollessPhoneAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                dialog.dismiss();
                callThePhone(phoneAdapter.list.get(position));
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the contact dialog for one row: avatar, company name, optional personal name, optional
     * phone numbers and optional email list. The call button needs CALL_PHONE, then either dials
     * the single number or opens showNumber to choose among several.
     */
    private void showPhone(int position) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogView = LayoutInflater.from(MeetingEnrolleesActivity.this).inflate(R.layout.dialog_constact, null);
        dialog.setView(dialogView);
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        RelativeLayout close = (RelativeLayout) dialog.findViewById(R.id.iv_close);
        ImageView head = (ImageView) dialog.findViewById(R.id.im_touxiang);
        TextView companyName = (TextView) dialog.findViewById(R.id.title_name);
        TextView userName = (TextView) dialog.findViewById(R.id.tv_buyItem_name);
        TextView phone = (TextView) dialog.findViewById(R.id.tv_saleitem_name);
        TextView call_phone = (TextView) dialog.findViewById(R.id.tv_phone);
        RecyclerView emailList = (RecyclerView) dialog.findViewById(R.id.recycler_email_name);
        RelativeLayout rnEmail = (RelativeLayout) dialog.findViewById(R.id.rn_email);
        emailList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        LinearLayout recompany = (LinearLayout) dialog.findViewById(R.id.re_company);//公司
        LinearLayout llUername = (LinearLayout) dialog.findViewById(R.id.ll_uername);//个人
        RelativeLayout rnCellphone = (RelativeLayout) dialog.findViewById(R.id.rn_cellphone);//手机号

        // The email section appears only for a non-empty list. An item tap copies through
        // ClipboardManager.setText and shows a toast. The separate view callback copies a
        // plain-text ClipData silently.
        if (adapter.list.get(position).getEmailList() != null && adapter.list.get(position).getEmailList().size() > 0) {
            rnEmail.setVisibility(View.VISIBLE);
            MeetingEmailAdapter meetingEmailAdapter = new MeetingEmailAdapter(getApplicationContext(), adapter.list.get(position).getEmailList());
            emailList.setAdapter(meetingEmailAdapter);
            meetingEmailAdapter.setOnItemClickListener(new MeetingEmailAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cbm.setText(meetingEmailAdapter.list.get(position));
                    showToast("已复制成功");
                }
            });
            meetingEmailAdapter.setOnViewClickListener(new MeetingEmailAdapter.OnViewClickListener() {
                @Override
                public void onClick(int p) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, meetingEmailAdapter.list.get(p));
                    cm.setPrimaryClip(mClipData);
                }
            });
        } else {
            rnEmail.setVisibility(View.GONE);
        }
        // The same default avatar serves as placeholder, error and fallback image, so a missing or
        // null URL still shows a picture. dontAnimate avoids the crossfade into the small view.
        Glide.with(getApplicationContext()).load(adapter.list.get(position).getHeadshotUrl())
                .apply(new RequestOptions().error(R.drawable.baoming_img_tx).
                        fallback(R.drawable.baoming_img_tx).
                        placeholder(R.drawable.baoming_img_tx).dontAnimate())
                .into(head);
        //公司名称 企业展示
        companyName.setText(adapter.list.get(position).getEnterpriseName());
        //用户名称 个人展示
        if (!TextUtils.isEmpty(adapter.list.get(position).getName())){
            userName.setText(adapter.list.get(position).getName());
            llUername.setVisibility(View.VISIBLE);
        }else {
            userName.setText("");
            llUername.setVisibility(View.GONE);
        }
        //手机号码
        if (!TextUtils.isEmpty(adapter.list.get(position).getCellPhone())){
            phone.setText(adapter.list.get(position).getCellPhone());
            String is_seez = adapter.list.get(position).getCellPhone();
            mPhonelist = Arrays.asList(is_seez.split(","));
            rnCellphone.setVisibility(View.VISIBLE);
        }else {
            phone.setText("");
            rnCellphone.setVisibility(View.GONE);
        }
        call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsUtil.requestPermission(MeetingEnrolleesActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        dialog.dismiss();
                        // This dialog is dismissed before the choice is made. With one number, the
                        // raw CellPhone string, which has no comma, is dialed directly. When
                        // mPhonelist is null, nothing happens beyond the dismissal.
                        if (mPhonelist != null && mPhonelist.size() > 1) {
                            showNumber();
                        } else if (mPhonelist != null && mPhonelist.size() == 1) {
                            callThePhone(adapter.list.get(position).getCellPhone());
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        Toast.makeText(getApplicationContext(), "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                    }
                }, new String[]{Manifest.permission.CALL_PHONE}, false, null);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //拨打电话
    private void callThePhone(String phoneNumber) {
        // 调用外部应用程序类
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Sends a follow (type 1) or unfollow (type 2) request as a JSON string in the reqmsg form
     * field. A logged-out user is sent to login and nothing is posted. eventId is included only
     * when it is non-empty, so an unfollow never carries one. For example, a follow might send
     * {"type":1,"userId":5,"registerId":9,"eventId":3}.
     */
    private void FocusOperate(int type,int registerId,String eventId,int position) {
        userBaseInfo = Global.getInstance().getUserInfo();
        if (userBaseInfo == null) {
            userid = null;
            sendUserToLogin();
            return;
        } else {
            userid = userBaseInfo.getUserId() + "";
        }
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("userId", Integer.parseInt(userid));
            object.put("registerId", registerId);
            if (!TextUtils.isEmpty(eventId)) {
                object.put("eventId", Integer.parseInt(eventId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "FocusOperate: " + object.toString());
        OkGo.<String>post(base_url1 + "Register/FocusOperate")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("reqmsg", object.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: " + response.body());
                        try {
                            JSONObject object1 = new JSONObject(response.body());
                            // A successful follow only flips isFocus on the tapped row and redraws
                            // it. A successful unfollow reloads the list through http(), which
                            // requests myFocus=1 rows. ERR448 and ERR449 show the server message
                            // and also reload, so the screen matches the server again.
                            if (object1.optString("THJ_Code").equals("SUC000")) {
                                if (type == 1){
                                    adapter.list.get(position).setIsFocus(true);
                                    adapter.notifyDataSetChanged();
                                    showToast("关注成功！");
                                }else {
                                    http();
                                    showToast("取消关注成功！");
                                }

                            } else if (object1.optString("THJ_Code").equals("ERR448")) {
                                showToast(object1.optString("THJ_Msg"));
                                http();
                            } else if (object1.optString("THJ_Code").equals("ERR449")) {
                                showToast(object1.optString("THJ_Msg"));
                                http();
                            } else {
                                showToast(object1.optString("THJ_Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network failures only show the response message. The row keeps its current
                    // follow state.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        showToast(response.message());
                    }
                });
    }

    /**
     * Dismisses the filter popup if one was ever created, then always finishes. Both branches end
     * the activity.
     */
    @Override
    public void onBackPressed() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            finish();
        } else {
            finish();
        }
    }

    /**
     * Waits 2 seconds, then starts http() and ends the refresh animation at once. The animation
     * therefore stops before the new data arrives.
     */
    @Override
    public void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                http();
                productRefresh.finishRefresh();
            }
        }, 2000);
    }

    /**
     * The list is not paged, so load-more only ends the animation after 2 seconds without fetching
     * anything.
     */
    @Override
    public void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                productRefresh.finishLoadMore();
            }
        }, 2000);
    }

    /**
     * The commit button is bound here but does nothing. The filter button needs mList to be loaded
     * first. The back button behaves like onBackPressed.
     */
    @OnClick({R.id.enrollees_company, R.id.titleBarBackBtn, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                break;
            case R.id.enrollees_company:
                if (mList != null && mList.size() > 0) {
                    showPopueWindow(popWind);
                } else {
                    showToast("请稍后再试");
                }
                break;
            case R.id.titleBarBackBtn:
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Builds a new popup of filter chips from mList on every call. The chip matching company_code
     * is drawn in the top-bar colour and the rest in grey. With no filter set, index 0 ("全部") is
     * the highlighted one.
     */
    public void showPopueWindow(View anchorView) {
        View contentView = View.inflate(this, R.layout.wind_enrolless, null);
        //处理popWindow 显示内容
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        FlowLayout flowLayout = (FlowLayout) contentView.findViewById(R.id.id_flowlayout);
        LayoutInflater mInflater = LayoutInflater.from(this);
        for (int i = 0; i < mList.size(); i++) {
            final TextView tv = (TextView) mInflater.inflate(R.layout.tv1, flowLayout, false);
            tv.setText(mList.get(i));
            if (!TextUtils.isEmpty(company_code)) {
                if (company_code.equals(mList.get(i))) {
                    tv.setTextColor(getResources().getColor(R.color.top_bar_bg));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_999999));
                }
            } else {
                if (i == 0) {
                    tv.setTextColor(getResources().getColor(R.color.top_bar_bg));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }
            // Picking a chip closes the popup and then reloads the list. "全部" clears company_code
            // and restores the button text "企业性质". Any other label becomes both the filter value
            // and the button text.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    if (tv.getText().toString().equals("全部")) {
                        company_code = "";
                        enrolleesCompany.setText("企业性质");
                    } else {
                        company_code = tv.getText().toString();
                        enrolleesCompany.setText(company_code);
                    }
                    http();
                }

            });
            flowLayout.addView(tv);
        }
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(anchorView);
    }

    /**
     * On ACTION_DOWN, hides the keyboard when InputMethodUtils.isShouldHideInput says the touch is
     * outside the focused view, then dispatches normally. Other events go to the window first and
     * reach the activity's own dispatch only if the window does not consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void sendUserToLogin() {
        login(this);
    }

    /**
     * Runs on every resume. With a stored refresh token it calls LoginManager.login(2, …), and
     * success triggers http(), which is how the list first loads. Status 110 retries through
     * verificationLogin with the stored username and password. Statuses 111 and 999 only show the
     * message. Any other failure, or a missing token, sends the user to login.
     */
    private void checkUserInfo() {
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String result) {
                    http();
                }

                @Override
                public void onFailure(int status, String message, String startTime, String endTime) {
                    if (status == 110) {
                        //验证码登录
                        verificationLogin(KVUtils.get().getString("username"),
                                KVUtils.get().getString("password"), startTime, endTime, MeetingEnrolleesActivity.this);
                    } else if (status == 111) {
                        showToast(message);
                    } else if (status == 999) {
                        showToast(message);
                    } else {
                        sendUserToLogin();
                    }
                }
            });
        } else {
            sendUserToLogin();
        }
    }

    /**
     * Rechecking on resume re-validates the session and reloads the list after the user returns,
     * including after a login screen opened by sendUserToLogin.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkUserInfo();
    }
}
