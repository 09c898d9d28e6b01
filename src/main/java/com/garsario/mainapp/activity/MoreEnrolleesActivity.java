/*
 * Shows the people registered for one event, loaded from the server and narrowed by a company-type
 * category and a search keyword. onCreate binds the views, and initView reads the event id and
 * display extras from the launching Intent and fires the first list request through http().
 * inithttp separately fills mList with the category labels that the filter popup offers. The
 * fields mId, company_code and keywords together form the query of every http() call, so typing or
 * picking a category only matters once a request is sent. Row clicks either POST a follow/unfollow
 * change or, for logged-in users, open dialogs with contact details that can start a phone call
 * once CALL_PHONE is granted; the share button builds per-platform content through ShareSDK's
 * OnekeyShare.
 */
package com.garsario.mainapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.garsario.mainapp.tools.ClickUtils;
import com.garsario.mainapp.tools.InputMethodUtils;
import com.garsario.mainapp.view.FlowLayout;
import com.garsario.mainapp.view.NoLineClickSpan;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名人员
 */
public class MoreEnrolleesActivity extends BaseActivity implements BaseRefreshListener {
    private String TAG = "MoreEnrolleesActivity";
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.ed_serch_enrollees)
    EditText edSerchEnrollees;
    @BindView(R.id.rc_meeting)
    RecyclerView rcMeeting;
    @BindView(R.id.pop_wind)
    LinearLayout popWind;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.im_serch_enrollees)
    ImageView imSerchEnrollees;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.titleRight)
    TextView titleRight;

    /**
     * Reused by onViewClicked for both screens it launches; not the Intent that started this
     * activity.
     */
    private Intent intent;
    private TopicMoreBaomingAdapter adapter;
    private EnrollessPhoneAdapter phoneAdapter;
    /**
     * Event id taken from the "mId" extra; stays "" when the extra is absent, and is sent as
     * eventid in every list request and in the share link.
     */
    private String mId = "";
    /**
     * Category labels for the filter popup; null until inithttp succeeds, and when filled its
     * first entry is always "全部".
     */
    private List<String> mList;
    /**
     * Phone numbers of the row last opened in showPhone, split on commas; showNumber reads it to
     * build its list.
     */
    private List<String> mPhonelist;
    private String userid = null;
    /**
     * Non-null only after the filter popup has been shown once; each showPopueWindow call replaces
     * it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Holds the chosen category label itself, sent as the "type" parameter; "" means no category
     * filter.
     */
    private String company_code = "";
    /**
     * Mirrors the search box on every keystroke, but is only sent when http() next runs.
     */
    private String keywords = "";
    @BindView(R.id.enrollees_company)
    TextView enrolleesCompany;
    /**
     * Extras from the launching Intent, used only to build share content; img empty means the
     * launcher icon is shared instead.
     */
    private String img = "", title = "", city = "";
    /**
     * When false the sign-up button shows the inactive icon and is disabled.
     */
    private boolean isTrue = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, since initView writes to the bound views
        // straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreenrollees1);
        ButterKnife.bind(this);
        initView();
        inithttp();
    }

    /**
     * Loads the category list once per screen. On SUC000 it rebuilds mList as "全部" followed by the
     * server labels; any other code only shows THJ_Msg, and a JSON error is just printed, so mList
     * stays null and the filter button answers "请稍后再试".
     */
    private void inithttp() {
        OkGo.<String>get(base_url1 + "Register/SerchType")//
                .tag(this)//
                .headers("User-Agent", FeolApiConstant.userAgentValue)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String result = response.body();

                        Log.e(TAG, "企业性质: " + result);
                        try {
                            JSONObject jsonObj = new JSONObject(response.body());
                            if (jsonObj.optString("THJ_Code").equals("SUC000")) {
                                EnrollesType enrollesType = EnrollesType.fromJson(result);

                                mList=new ArrayList<>();
                                mList.add("全部");
                                // An empty server list leaves mList holding only "全部", which still
                                // lets the popup open.
                                if(enrollesType.getTHJ_Data().size()>0){
                                    mList.addAll(enrollesType.getTHJ_Data());
                                }
                            } else {
                                Toast.makeText(getBaseContext(), jsonObj.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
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
     * 拿数据
     */
    private void http() {

        // The user id is read again on each request, so a login made in between is picked up. With
        // no user, userid is null and userid + "" sends the text "null".
        userBaseInfo = Global.getInstance().getUserInfo();
        if (userBaseInfo == null) {
            userid = null;
        } else {
            userid = userBaseInfo.getUserId()+"";
        }
        // Query: eventid from mId, type from company_code ("" for all), keywords from the search
        // box, a fixed LanguageType of "0" and an empty myFocus.
        OkGo.<String>get(base_url1 + "Register/MoreRegister")//
                .tag(this)//
                .headers("User-Agent", FeolApiConstant.userAgentValue)//
                .params("eventid", mId + "")//
                .params("type", company_code + "")//
                .params("keywords", keywords)//
                .params("LanguageType", "0")//
                .params("myFocus", "")//
                .params("userid", userid + "")//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();

                        Log.e(TAG, "报名人员: " + result);
                        try {
                            JSONObject jsonObj = new JSONObject(response.body());
                            if (jsonObj.optString("THJ_Code").equals("SUC000")) {
                                MoreEnrollees moreEnrollees = MoreEnrollees.fromJson(result);

                                // Results replace the whole list, clear then addAll, with no
                                // paging. setAdapter is repeated on each success, which attaches
                                // the adapter the first time.
                                if ((moreEnrollees.getTHJ_Data() != null && moreEnrollees.getTHJ_Data().size() > 0)) {
                                    noData.setVisibility(View.GONE);
                                    adapter.clear();
                                    adapter.addAll(moreEnrollees.getTHJ_Data());
                                    rcMeeting.setAdapter(adapter);
                                } else {
                                    adapter.clear();
                                    noData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-success code is handled like an empty result, with the
                                // server message added as a toast.
                                adapter.clear();
                                noData.setVisibility(View.VISIBLE);
                                Toast.makeText(getBaseContext(), jsonObj.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON leaves the current list and the no-data view
                            // unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure also empties the list and shows the no-data
                        // view.
                        adapter.clear();
                        noData.setVisibility(View.VISIBLE);
                        Log.e(TAG, "onError: " + response.message());
                    }
                });

    }


    private void initView() {
        // The no-data view starts visible and is hidden only when a request returns at least one
        // row.
        noData.setVisibility(View.VISIBLE);
        titleBarName.setText("报名人员");
        productRefresh.setRefreshListener(this);

        rcMeeting.setLayoutManager(new LinearLayoutManager(getApplicationContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The extras are read only when "mId" is present. Without it no first request runs, isTrue
        // stays false and the sign-up button stays disabled. The list response is delivered
        // asynchronously, after initView has gone on to create adapter below.
        if (getIntent().getStringExtra("mId") != null) {
            mId = getIntent().getStringExtra("mId");
            isTrue = getIntent().getBooleanExtra("isTrue", false);
            img = getIntent().getStringExtra("img");
            title = getIntent().getStringExtra("title");
            city = getIntent().getStringExtra("city");
            http();
        }

        // A disabled commit view never reaches onViewClicked, so sign-up is possible only when the
        // launcher passed isTrue = true.
        if (isTrue) {
            commit.setImageResource(R.drawable.icon_baoming);
            commit.setEnabled(true);
        } else {
            commit.setImageResource(R.drawable.icon_baomingjs);
            commit.setEnabled(false);
        }
        //输入监听，有内容时隐藏搜索图标并记录关键词
        edSerchEnrollees.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text hides the search icon and updates keywords. Clearing the box resets
                // keywords to "", so the next request is unfiltered.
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

        //键盘点击搜索监听
        edSerchEnrollees.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Both branches hide the keyboard and run http(); the empty branch simply searches
                // with keywords "", which lists everyone. Returning true consumes the search
                // action, and other IME actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (!TextUtils.isEmpty(edSerchEnrollees.getText().toString())) {
                        //隐藏键盘
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                        Log.e(TAG, "onEditorAction: 开始搜索");
                        //搜索请求
                        http();
                        return true;
                    } else {
                        //搜索请求
                        http();
                        //隐藏键盘
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                        Log.e(TAG, "onEditorAction: 开始搜索");
                        return true;
                    }
                }
                return false;
            }
        });
        // Row action codes: 1 follows and sends the event id, 2 unfollows and sends an empty event
        // id (so FocusOperate leaves eventId out), 3 opens contact details. postion indexes
        // adapter.list.
        adapter = new TopicMoreBaomingAdapter(getApplicationContext());
        adapter.setOnViewClickListener(new TopicMoreBaomingAdapter.OnViewClickListener() {
            @Override
            public void onClick(int postion, int type) {
                switch (type) {
                    case 1:
                        FocusOperate(1, adapter.list.get(postion).getCID(), mId, postion);
                        break;
                    case 2:
                        FocusOperate(2, adapter.list.get(postion).getCID(), "", postion);
                        break;
                    case 3:
                        checkLogin(postion);

                        break;
                }
            }
        });
    }

    /**
     * Guests are sent to login. Logged-in users get the contact dialog only for rows marked
     * isRegister(); every other row gets the prompt to contact the organisers.
     */
    private void checkLogin(int postion) {

        //判断登陆
        userBaseInfo = Global.getInstance().getUserInfo();

        if (userBaseInfo == null) {
            sendUserToLogin("您需要先登录才能查看信息!");
        } else {
            if (adapter.list.get(postion).isRegister()) {
                showPhone(postion);
            } else {
                showMaker();
            }
        }
    }

    //展示弹框
    private void showMaker() {
        // Prompts the user to phone the organisers. show() comes before findViewById because an
        // AlertDialog builds its content views when it is first shown. The empty BitmapDrawable
        // replaces the default window background, so only the inflated layout is drawn.
        final AlertDialog dialog = new AlertDialog.Builder(this).create(); // 创建对话框
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.dialog_tishi, null));
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView tv_num = (TextView) dialog.findViewById(R.id.tv_num);

        SpannableStringBuilder stypohoneStr = new SpannableStringBuilder();
        stypohoneStr.append("请联系会务组400-555-0100马上报名");
        // Offsets 6 to 18 cover the phone number: "请联系会务组" takes indices 0–5 and the
        // twelve-character number takes 6–17, with 18 exclusive. Tapping it asks for CALL_PHONE
        // and dials only when the permission is granted.
        stypohoneStr.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {

                PermissionsUtil.requestPermission(MoreEnrolleesActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        callThePhone("400-555-0100");
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        Toast.makeText(getApplicationContext(), "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                    }
                }, new String[]{Manifest.permission.CALL_PHONE}, false, null);
            }
        }, 6, 18, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_num.setText(stypohoneStr);
        stypohoneStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0093DC")), 6, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_num.setMovementMethod(LinkMovementMethod.getInstance());

        // The text is set again after the colour span and LinkMovementMethod are added, so the
        // displayed text carries both spans. LinkMovementMethod is what passes taps on to the
        // clickable span.
        tv_num.setText(stypohoneStr);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    //展示联系方式
    private void showNumber() {
        // Lists every number in mPhonelist, so it relies on showPhone having filled that list
        // first. Tapping a number closes the dialog and dials it. Because the dialog is not
        // cancelable, back and outside taps do nothing; only the close icon or a number tap closes
        // it.
        final AlertDialog dialog = new AlertDialog.Builder(this).create(); // 创建对话框
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.dialog_phone, null));
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        RecyclerView rv_phone = (RecyclerView) dialog.findViewById(R.id.rv_phone);

        rv_phone.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        phoneAdapter = new EnrollessPhoneAdapter(getApplicationContext(), mPhonelist);
        rv_phone.setAdapter(phoneAdapter);

        phoneAdapter.setOnItemClickListener(new EnrollessPhoneAdapter.OnItemClickListener() {
            @Override
            public void onClick(int postion) {
                dialog.dismiss();
                callThePhone(phoneAdapter.list.get(postion));
            }
        });


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    //展示联系方式
    private void showPhone(final int postion) {
        // Contact-card dialog for the row at postion, reading every field from adapter.list. Like
        // showNumber, it closes only through its own views.
        final AlertDialog dialog = new AlertDialog.Builder(this).create(); // 创建对话框
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.dialog_constact, null));
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // In this layout the iv_close id belongs to a RelativeLayout, hence the cast.
        final RelativeLayout tv_cancel = (RelativeLayout) dialog.findViewById(R.id.iv_close);
        ImageView im_touxiang = (ImageView) dialog.findViewById(R.id.im_touxiang);
        TextView title_name = (TextView) dialog.findViewById(R.id.title_name);
        TextView tv_buyItem_name = (TextView) dialog.findViewById(R.id.tv_buyItem_name);
        TextView tv_saleitem_name = (TextView) dialog.findViewById(R.id.tv_saleitem_name);
        TextView tv_phone = (TextView) dialog.findViewById(R.id.tv_phone);
        RecyclerView recycler_email_name = (RecyclerView) dialog.findViewById(R.id.recycler_email_name);
        final RelativeLayout rn_email = (RelativeLayout) dialog.findViewById(R.id.rn_email);
        LinearLayout re_company = (LinearLayout) dialog.findViewById(R.id.re_company);

        LinearLayout ll_uername = (LinearLayout) dialog.findViewById(R.id.ll_uername);
        RelativeLayout rn_cellphone = (RelativeLayout) dialog.findViewById(R.id.rn_cellphone);

        recycler_email_name.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The email block appears only when the row has at least one email. An item tap copies the
        // address and shows a toast; the other view tap copies through setPrimaryClip without a
        // toast.
        if (adapter.list.get(postion).getEmailList() != null && adapter.list.get(postion).getEmailList().size() > 0) {
            rn_email.setVisibility(View.VISIBLE);
            MeetingEmailAdapter emailAdapter = new MeetingEmailAdapter(getApplicationContext(), adapter.list.get(postion).getEmailList());
            recycler_email_name.setAdapter(emailAdapter);
            emailAdapter.setOnItemClickListener(new MeetingEmailAdapter.OnItemClickListener() {
                @Override
                public void onClick(int postion) {
                    ClipboardManager cm = (ClipboardManager) MoreEnrolleesActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(emailAdapter.list.get(postion));
                    showToast("已复制成功");
                }
            });
            emailAdapter.setOnViewClickListener(new MeetingEmailAdapter.OnViewClickListener() {
                @Override
                public void onClick(int postion) {
                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, emailAdapter.list.get(postion)));
                }
            });
        } else {
            rn_email.setVisibility(View.GONE);
        }

        // The same avatar drawable covers loading, load errors and a null URL (fallback).
        Glide.with(getApplicationContext())
                .load(adapter.list.get(postion).getHeadshotUrl())//头像
                .apply(new RequestOptions()
                        .error(R.drawable.baoming_img_tx)
                        .fallback(R.drawable.baoming_img_tx)
                        .placeholder(R.drawable.baoming_img_tx)
                        .dontAnimate())
                .into(im_touxiang);

        title_name.setText(adapter.list.get(postion).getEnterpriseName());//单位名称

        // The name row is hidden rather than shown empty when the row has no name.
        if (!TextUtils.isEmpty(adapter.list.get(postion).getName())) {
            tv_buyItem_name.setText(adapter.list.get(postion).getName());
            ll_uername.setVisibility(View.VISIBLE);
        } else {
            tv_buyItem_name.setText("");
            ll_uername.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(adapter.list.get(postion).getCellPhone())) {
            tv_saleitem_name.setText(adapter.list.get(postion).getCellPhone());
            // CellPhone may hold several numbers joined by commas. For example, "a,b" splits into
            // two entries and later opens showNumber, while "a" yields one entry and is dialled
            // directly.
            mPhonelist = Arrays.asList(adapter.list.get(postion).getCellPhone().split(","));
            rn_cellphone.setVisibility(View.VISIBLE);
        } else {
            tv_saleitem_name.setText("");
            rn_cellphone.setVisibility(View.GONE);
        }


        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is asked for on each tap. When it is granted, the card closes,
                // and more than one number opens the chooser while exactly one is dialled; a null
                // list does nothing.
                PermissionsUtil.requestPermission(MoreEnrolleesActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        dialog.dismiss();
                        if (mPhonelist != null && mPhonelist.size() > 1) {
                            //展示联系人
                            showNumber();
                        } else if (mPhonelist != null && mPhonelist.size() == 1) {
                            //拨打电话
                            callThePhone(adapter.list.get(postion).getCellPhone());
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        Toast.makeText(getApplicationContext(), "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                    }
                }, new String[]{Manifest.permission.CALL_PHONE}, false, null);


            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //拨打电话
    private void callThePhone(String phone){
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in, and the user
        // still confirms the call there.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    //关注操作
    private void FocusOperate(final int type, int registerId, String eventId, final int postion) {

        userBaseInfo = Global.getInstance().getUserInfo();
        if (userBaseInfo == null) {
            userid=null;
            sendUserToLogin("您需要先登录才能关注");
            return;
        }else{
            userid=userBaseInfo.getUserId() +"";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            // userId and eventId are sent as JSON numbers, so both strings are parsed to int here.
            jsonObject.put("userId", Integer.parseInt(userid));
            jsonObject.put("registerId", registerId);
            // eventId is added only when non-empty; unfollow passes "" and so leaves the key out.
            if (!TextUtils.isEmpty(eventId)) {
                jsonObject.put("eventId", Integer.parseInt(eventId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "FocusOperate: " + jsonObject.toString());

        OkGo.<String>post(base_url1 + "Register/FocusOperate")//
                .tag(this)//
                .headers("User-Agent", FeolApiConstant.userAgentValue)//
                .params("reqmsg", jsonObject.toString())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: " + response.body());
                        try {
                            JSONObject jsonObj = new JSONObject(response.body());

                            // On success only that row's focus flag is changed locally, and the
                            // list is redrawn without a reload.
                            if (jsonObj.optString("THJ_Code").equals("SUC000")) {
                                if (type == 1) {
                                    adapter.list.get(postion).setIsFocus(true);
                                    adapter.notifyDataSetChanged();
                                    showToast("关注成功！");
                                } else {
                                    adapter.list.get(postion).setIsFocus(false);
                                    adapter.notifyDataSetChanged();
                                    showToast("取消关注成功！");
                                }


                            } else if(jsonObj.optString("THJ_Code").equals("ERR448")){
                                showToast(jsonObj.optString("THJ_Msg"));
                                http();
                            }  else if(jsonObj.optString("THJ_Code").equals("ERR449")){
                                showToast(jsonObj.optString("THJ_Msg"));
                                http();
                            } else{
                                showToast(jsonObj.optString("THJ_Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        showToast(response.message());
                    }
                });

    }

    /**
     * Closes the filter popup if one was ever created, then finishes in either case.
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


    @Override
    public void refresh() {
        // After two seconds this reissues the list request and ends the refresh animation at once,
        // without waiting for the response.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                http();
                productRefresh.finishRefresh();
            }
        }, 2000);
    }

    @Override
    public void loadMore() {
        // Only ends the load-more animation; http() always replaces the whole list, so there is no
        // further page to fetch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                productRefresh.finishLoadMore();
            }
        }, 2000);
    }


    @OnClick({R.id.share, R.id.titleBarBackBtn, R.id.commit, R.id.enrollees_company, R.id.titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                showShare();
                break;
            case R.id.titleBarBackBtn:
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                    finish();
                } else {
                    finish();
                }

                break;
            case R.id.commit: //我要报名
                // isFastClick guards against a quick second tap opening the sign-up screen twice.
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getApplicationContext(), EnrolleesActivity.class);
                    intent.putExtra("mId", mId);
                    startActivity(intent);
                }
                break;
            case R.id.enrollees_company:
                // The filter popup needs the category labels from inithttp; until they arrive the
                // user gets a retry message.
                if (null != mList && mList.size() > 0) {
                    showPopueWindow(popWind);
                } else {
                    showToast("请稍后再试");
                }
                break;
            case R.id.titleRight:
                intent = new Intent(getApplicationContext(), MeetingEnrolleesActivity.class);
                intent.putExtra("mId", mId);
                startActivity(intent);
                break;
        }
    }


    //展示PopuWindow
    @SuppressLint("WrongConstant")
    public void showPopueWindow(View view) {
        // Builds a fresh popup on each call: -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
        // height, and true makes it focusable. One label view is inflated per mList entry.
        View contentView = View.inflate(this, R.layout.wind_enrolless, null);
        mPopupWindow = new PopupWindow(contentView, -1, -2, true);
        FlowLayout mFlowLayout = (FlowLayout) contentView.findViewById(R.id.id_flowlayout);
        LayoutInflater mInflater = LayoutInflater.from(this);
        for (int i = 0; i < mList.size(); i++) {
            final TextView tv = (TextView) mInflater.inflate(R.layout.tv1, mFlowLayout, false);
            tv.setText(mList.get(i));
            // The current category is highlighted by matching its label. With no category chosen,
            // index 0 ("全部") is highlighted instead.
            if(!TextUtils.isEmpty(company_code)){
                if (company_code.equals(mList.get(i))) {
                    //改变文字颜色
                    tv.setTextColor(getResources().getColor(R.color.top_bar_bg));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }else{
                if(i==0){
                    tv.setTextColor(getResources().getColor(R.color.top_bar_bg));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }


            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    // Choosing "全部" clears the filter and restores the default caption; any other
                    // label becomes company_code and the caption. Either way the list is requested
                    // again with the new filter.
                    if(tv.getText().toString().equals("全部")){
                        company_code = "";
                        enrolleesCompany.setText("企业性质");
                    } else{
                        company_code = tv.getText().toString();
                        enrolleesCompany.setText(company_code);
                    }

                    http();
                }
            });
            mFlowLayout.addView(tv);
        }

        mPopupWindow.setContentView(contentView);

        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(view);

    }

    //dispatchTouchEvent实现输入法的显示隐藏
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the keyboard is hidden whenever InputMethodUtils.isShouldHideInput
        // says so for the focused view, and the event is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (InputMethodUtils.isShouldHideInput(view, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions go to the window first; if it handles them the event counts as consumed,
        // otherwise the activity's default dispatch runs.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * msg is not shown; the call only hands over to the base class login flow.
     */
    private void sendUserToLogin(String msg) {
       login(MoreEnrolleesActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Share link built from mId. The launcher bitmap is decoded once and passed through
     * changeColor whenever no event image URL was supplied.
     */
    private void showShare() {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        final String mUrl = "https://event.example/register/moreregister?eventid=" + mId;
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                // Each platform gets its own fields. QZone and QQ link through the title URL, with
                // QZone also setting a site name; the three WeChat targets share a web page via
                // setUrl; Weibo gets a single text holding title, city and link.
                if (QZone.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle("已报名企业|" + title);
                    paramsToShare.setTitleUrl(mUrl);
                    paramsToShare.setText(city);
                    paramsToShare.setSite(getString(R.string.china_ferroalloy_on_line));
                    if (!TextUtils.isEmpty(img)) {
                        paramsToShare.setImageUrl(img);
                    } else {
                        //调用获取logo方法
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                    paramsToShare.setSiteUrl("");
                }
                if (QQ.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle("已报名企业|" + title);
                    paramsToShare.setTitleUrl(mUrl);
                    paramsToShare.setText(city);
                    if (!TextUtils.isEmpty(img)) {
                        paramsToShare.setImageUrl(img);
                    } else {
                        //调用获取logo方法
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                }
                if (Wechat.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle("已报名企业|" + title);
                    paramsToShare.setText(city);
                    paramsToShare.setUrl(mUrl);
                    if (!TextUtils.isEmpty(img)) {
                        paramsToShare.setImageUrl(img);
                    } else {
                        //调用获取logo方法
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                }
                if (WechatFavorite.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle("已报名企业|" + title);
                    paramsToShare.setText(city);
                    paramsToShare.setUrl(mUrl);
                    if (!TextUtils.isEmpty(img)) {
                        paramsToShare.setImageUrl(img);
                    } else {
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                }
                if (WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle("已报名企业|" + title);
                    paramsToShare.setText(city);
                    paramsToShare.setUrl(mUrl);
                    if (!TextUtils.isEmpty(img)) {
                        paramsToShare.setImageUrl(img);
                    } else {
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                }
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setText("已报名企业|" + title + "\n" + city + "\n" + mUrl);
                }
            }
        });
        // Only a completed share shows a toast; errors and cancels are just logged.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
                // 回调信息，可以在这里获取详细的分享列表信息
                Log.d("SHARELOGIN", "onComplete ----> " + " 分享成功");
                Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // 失败信息，可以在这里获取详细的错误信息
                Log.d("SHARELOGIN", "onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                Log.d("SHARELOGIN", "onError ----> " + " 分享失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 取消信息，可以在这里获取详细的取消信息
                Log.d("SHARELOGIN", "onCancel ----> " + " 分享取消");
            }
        });
        // 启动分享GUI
        oks.show(this);
    }

}
