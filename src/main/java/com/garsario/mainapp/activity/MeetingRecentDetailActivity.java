/*
 * Shows the detail screen for one meeting: it fetches the event by the "mId" intent extra, fills
 * the upcoming or after-meeting layout from the parsed MeetingRecentAndAfter, and runs a
 * start-time countdown. onCreate binds the views, and initView then sends the request. The success
 * callback stores the model in infos and calls initData, which builds the list adapters and sets
 * the ids, the time text and the timer. Click handlers, sharing and the image popup all read
 * infos, EventId, hotelId and time after that callback has run, and onDestroy cancels the timer.
 */
package com.garsario.mainapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.garsario.mainapp.adapter.MeetingDetailBaomingAdapter;
import com.garsario.mainapp.adapter.MeetingDetailEventAdapter;
import com.garsario.mainapp.adapter.MeetingHezuoAdapter;
import com.garsario.mainapp.adapter.TopicPhoneAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.MeetingRecentAndAfter;
import com.garsario.mainapp.photoview.PhotoView;
import com.garsario.mainapp.tools.ClickUtils;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.view.MyScrollView;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * base_url1, userBaseInfo and changeColor are not declared in this class; they are used here as
 * members inherited from BaseActivity.
 */
public class MeetingRecentDetailActivity extends BaseActivity {
    private String TAG = "MeetingRecentDetailActivity";
    @BindView(R.id.meetingafter_dinggou)
    TextView meetingafterDinggou;
    @BindView(R.id.meetingafter_ziliao)
    TextView meetingafterZiliao;
    @BindView(R.id.coomit)
    TextView coomit;
    @BindView(R.id.baoming_mode)
    LinearLayout baomingMode;
    @BindView(R.id.hotel_mode)
    LinearLayout hotelMode;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.ivm)
    LinearLayout ivm;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_hotel_adress)
    TextView tvHotelAdress;
    @BindView(R.id.tv_hotel_phone)
    TextView tvHotelPhone;
    @BindView(R.id.meeting_enroller_more)
    TextView meetingEnrollerMore;
    @BindView(R.id.meetingafter_title)
    TextView meetingafterTitle;
    @BindView(R.id.meetingafter_top)
    LinearLayout meetingafterTop;
    @BindView(R.id.iv_topic_hot)
    ImageView ivTopicHot;
    @BindView(R.id.iv_topic_title)
    ImageView ivTopicTitle;
    @BindView(R.id.topic_title)
    TextView topicTitle;
    @BindView(R.id.topic_times)
    TextView topicTimes;
    @BindView(R.id.topic_adress)
    TextView topicAdress;
    @BindView(R.id.topic_day)
    TextView topicDay;
    @BindView(R.id.topic_shi)
    TextView topicShi;
    @BindView(R.id.topic_fen)
    TextView topicFen;
    @BindView(R.id.daojishi)
    LinearLayout daojishi;
    @BindView(R.id.tv_hq_see)
    TextView tvHqSee;
    @BindView(R.id.tv_hh_see)
    TextView tvHhSee;
    @BindView(R.id.meetingafter_iv)
    ImageView meetingafterIv;
    @BindView(R.id.meeting_recent_top)
    LinearLayout meetingRecentTop;
    @BindView(R.id.rc_hezuo)
    RecyclerView rcHezuo;
    @BindView(R.id.topic_hotel_detail)
    TextView topicHotelDetail;
    @BindView(R.id.iv_topic_ff)
    ImageView ivTopicFf;
    @BindView(R.id.rc_xiangxun)
    RecyclerView rcXiangxun;
    @BindView(R.id.rc_baoming)
    RecyclerView rcBaoming;
    @BindView(R.id.no_data_baoming)
    RelativeLayout noDataBaoming;
    @BindView(R.id.title)
    RecyclerView title;
    @BindView(R.id.scroll_meeting)
    MyScrollView scrollMeeting;
    @BindView(R.id.metting_init)
    LinearLayout mettingInit;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.topic_miao)
    TextView topicMiao;

    /**
     * Each adapter field is replaced with a new instance every time initData runs, and only when
     * the matching list in the response is non-null.
     */
    private MeetingHezuoAdapter adapter;
    private MeetingDetailEventAdapter eventAdapter;//会议内容
    private MeetingDetailBaomingAdapter baomingAdapter;
    private TopicPhoneAdapter phoneAdapter;
    /**
     * Holds the most recent image-viewer popup. onBackPressed checks it so that the first back
     * press closes the popup instead of the screen.
     */
    private PopupWindow mPopupWindow;//图片放大缩小

    private Intent intent;
    /**
     * The id received through the "mId" extra. It is sent as the "id" query parameter of the
     * detail request.
     */
    private String eventId = "";
    /**
     * The id read back from the server response in initData. This one, not eventId, is forwarded
     * to the sign-up, enrollee and hotel screens, so it stays empty until a successful response
     * arrives.
     */
    private String EventId = "";
    /**
     * Left empty unless the response carries a hotel model; the hotel-detail click shows a toast
     * while it is empty.
     */
    private String hotelId = "";
    /**
     * Holds the begin and end dates joined with "-". Built in initData and reused in the share
     * text and the extras for the enrollee and hotel screens.
     */
    private String time = "";
    private String cellPhone = "";
    /**
     * Stays null when Global has no user info. Otherwise it holds the user id as a string for the
     * "userid" request parameter.
     */
    private String userid = null;
    /**
     * Null until the first response with the success code. The share button checks it, but other
     * handlers read it directly.
     */
    private MeetingRecentAndAfter infos;
    /**
     * The countdown timer, created only when the start time is still in the future. onDestroy
     * cancels it so onTick stops writing to this activity's views.
     */
    private CountDownTimer cou;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView reads the bound view fields
        // at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_meetingrecentdetail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks from updating views that belong to
        // a finished activity.
        if (cou != null) {
            cou.cancel();
            cou = null;
        }
        super.onDestroy();
    }

    /**
     * Hides the optional sections until data arrives, starts the request when an id was passed,
     * and gives the four RecyclerViews their layout managers. http() is asynchronous, so the
     * managers are in place before initData attaches adapters in the callback.
     */
    private void initView() {
        meetingEnrollerMore.setVisibility(View.GONE);
        hotelMode.setVisibility(View.GONE);
        baomingMode.setVisibility(View.GONE);
        daojishi.setVisibility(View.GONE);
        ivTopicFf.setVisibility(View.GONE);
        meetingRecentTop.setVisibility(View.VISIBLE);
        meetingafterTop.setVisibility(View.GONE);
        mettingInit.setVisibility(View.VISIBLE);
        // Without an "mId" extra no request is made and the screen keeps the default visibility
        // set above.
        if (getIntent().getStringExtra("mId") != null) {
            eventId = getIntent().getStringExtra("mId");
            // Updates the inherited userBaseInfo from the Global singleton on each entry, so a
            // logged-out user sends a null userid.
            userBaseInfo = Global.getInstance().getUserInfo();
            if (null == userBaseInfo) {
                userid = null;
            }
            else{
                userid = "" + userBaseInfo.getUserId();
            }
            Log.e(TAG, "initView: " + eventId);
            http();
        }
        rcHezuo.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });

        title.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        rcXiangxun.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        rcBaoming.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });

    }

    /**
     * A single GET to base_url1 + "Event/GetDetail" with the event id, the user id and the shared
     * User-Agent header. The request is tagged with this activity.
     */
    private void http() {
        Log.e(TAG, "httpMeeting: " + userid );
        OkGo.<String>get(base_url1 + "Event/GetDetail")//
                .tag(this)//
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("id", eventId)
                .params("userid", userid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: " + response.body());
                        try {
                            JSONObject jo = new JSONObject(response.body());
                            // The body is parsed twice: first as a JSONObject just to read
                            // THJ_Code, then as a whole through MeetingRecentAndAfter.fromJson.
                            // Any code other than SUC000 shows the server's THJ_Msg as a toast and
                            // leaves infos unchanged.
                            if (jo.optString("THJ_Code").equals("SUC000")) {
                                MeetingRecentAndAfter infoMeFor = MeetingRecentAndAfter.fromJson(response.body());
                                infos = infoMeFor;
                                // The raw body string is passed along as well, so initData can
                                // forward it unchanged to the photo wall screen.
                                initData(infoMeFor,response.body());
                            } else {
                                Toast.makeText(MeetingRecentDetailActivity.this.getBaseContext(), jo.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only printed; the screen keeps its initial state
                            // and infos stays null.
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
     * Fills every section from one response. The isIsHQ flag picks which header block and title
     * are shown and whether the sign-up button is visible and enabled. Both banner images, titles
     * and view counts are filled either way, so both layouts hold data. mettingMore is the raw
     * response body.
     */
    private void initData(MeetingRecentAndAfter infos, String mettingMore) {
        Log.e(TAG, "initData: " + infos.getTHJ_Data().getIconImage());
        // When true, the upcoming-meeting header and intro block show and the sign-up button is
        // enabled. When false, the after-meeting header shows and the button is hidden and
        // disabled.
        if (infos.getTHJ_Data().isIsHQ()) {
            meetingRecentTop.setVisibility(View.VISIBLE);
            meetingafterTop.setVisibility(View.GONE);
            mettingInit.setVisibility(View.VISIBLE);
            coomit.setBackgroundResource(R.color.hmp);
            coomit.setVisibility(View.VISIBLE);
            coomit.setText("马上报名");
            coomit.setEnabled(true);
            titleBarName.setText("会议详情");

        } else {
            meetingRecentTop.setVisibility(View.GONE);
            meetingafterTop.setVisibility(View.VISIBLE);
            mettingInit.setVisibility(View.GONE);
            coomit.setVisibility(View.GONE);
            coomit.setText("报名已结束");
            coomit.setBackgroundResource(R.color.grey);
            coomit.setEnabled(false);
            titleBarName.setText("会后详情");
        }

        // Both dates are reformatted by DateUtil.getStringData2 and then parsed back to epoch
        // milliseconds with the "yyyy-MM-dd HH:mm:ss" pattern for the comparisons below.
        String dataString= DateUtil.getStringData2(infos.getTHJ_Data().getBeginDate());
        String esndData= DateUtil.getStringData2(infos.getTHJ_Data().getEndDate());
        // Three cases are possible. Start in the future: first icon and the countdown shown. Start
        // passed but end not reached: second icon and the countdown hidden. Any other case, such
        // as a past end or a start exactly equal to now, changes neither the icon nor the
        // countdown visibility.
        if (DateUtil.getStringToDate(dataString,"yyyy-MM-dd HH:mm:ss")>getCurTimeLong()){
            ivTopicHot.setImageResource(R.drawable.icon_hrbm);
            daojishi.setVisibility(View.VISIBLE);
        }else if (DateUtil.getStringToDate(dataString,"yyyy-MM-dd HH:mm:ss")<getCurTimeLong()
                &&getCurTimeLong()<DateUtil.getStringToDate(esndData,"yyyy-MM-dd HH:mm:ss")){
            ivTopicHot.setImageResource(R.drawable.icon_zzjx);
            daojishi.setVisibility(View.GONE);
        }

        // Taken from the response body rather than the intent, so later navigation uses the
        // server's id.
        EventId = "" + infos.getTHJ_Data().getId();
        // A present hotel model both shows the hotel block and sets hotelId, which enables the
        // hotel-detail click.
        if (infos.getTHJ_Data().getEventHotelModel() != null) {
            hotelId = "" + infos.getTHJ_Data().getEventHotelModel().getId();
            hotelMode.setVisibility(View.VISIBLE);
        } else {
            hotelMode.setVisibility(View.GONE);
        }
        tvHqSee.setText(infos.getTHJ_Data().getLinkCount() + "浏览");
        // Uses getStringData, a different formatter from the one used for the comparisons above,
        // so this display string can differ from the parsed values.
        time = DateUtil.getStringData(infos.getTHJ_Data().getBeginDate()) + "-" + DateUtil.getStringData(infos.getTHJ_Data().getEndDate());
        //正在报名
        Glide.with(getBaseContext()).load(infos.getTHJ_Data().getEventWAPBannerPath()).apply(new RequestOptions().error(R.drawable.img_jiazaizhong).fallback(R.drawable.img_jiazaizhong).placeholder(R.drawable.img_jiazaizhong).dontAnimate()).into(ivTopicTitle);
        topicTitle.setText(infos.getTHJ_Data().getTitle());
        topicAdress.setText(infos.getTHJ_Data().getAddress());

        // The time row is cleared when either date is empty, instead of showing a partial range.
        if (!TextUtils.isEmpty(infos.getTHJ_Data().getBeginDate())&&!TextUtils.isEmpty(infos.getTHJ_Data().getEndDate())){
            topicTimes.setText( DateUtil.getStringData(infos.getTHJ_Data().getBeginDate()) + "-" + DateUtil.getStringData(infos.getTHJ_Data().getEndDate()));
        }else topicTimes.setText("");

        // Repeats the start-time parsing to decide whether a countdown is needed. changes is the
        // remaining milliseconds and is used only when positive.
        String starttime = DateUtil.getStringData2(infos.getTHJ_Data().getBeginDate());
        Log.e(TAG, "initData: " + starttime);
        long changes = 0;
        if (DateUtil.getStringToDate(starttime, "yyyy-MM-dd HH:mm:ss") > getCurTimeLong()) {
            changes = DateUtil.getStringToDate(starttime, "yyyy-MM-dd HH:mm:ss") - getCurTimeLong();
            // Ticks once per second until the start time. Each tick redraws days, hours, minutes
            // and seconds from the remaining milliseconds.
            cou = new CountDownTimer(changes, 1000) {


                @Override
                public void onTick(long millisUntilFinished) {

                    // Example: 93,784,000 ms gives second = 93784, s = 4, m = 1563, h = 26, d = 1,
                    // h1 = 2, m2 = 3. The fields then read 01, 02, 03, 04.
                    long second = millisUntilFinished / 1000;

                    long s = second % 60;//秒    %取余秒
                    long m = second / 60;//分
                    long h = m / 60;//时
                    long d = h / 24;//天
                    long h1 = h % 24;//时
                    long m2 = m % 60;//分
                    // Each field is padded to two digits. Days are not capped, so 100 or more days
                    // prints three digits.
                    if (d < 10) {
                        topicDay.setText("0" + d);
                    } else {
                        topicDay.setText("" + d);
                    }
                    if (h1 < 10) {
                        topicShi.setText("0" + h1);
                    } else {
                        topicShi.setText("" + h1);
                    }
                    if (m2 < 10) {
                        topicFen.setText("0" + m2);
                    } else {
                        topicFen.setText("" + m2);
                    }
                    if (s < 10) {
                        topicMiao.setText("0" + s);
                    } else {
                        topicMiao.setText("" + s);
                    }
                }

                @Override
                public void onFinish() {
                    // At expiry every field reads 00, the same as the else branch below, where the
                    // start time has already passed.
                    topicDay.setText("00" );
                    topicShi.setText("00" );
                    topicFen.setText("00" );
                    topicMiao.setText("00" );

                }

            };
            cou.start();
        } else {
            topicDay.setText("00" );
            topicShi.setText("00" );
            topicFen.setText("00" );
            topicMiao.setText("00" );
        }


        // The after-meeting banner uses the same URL and placeholders as the upcoming banner, so
        // both headers are ready whichever one isIsHQ shows.
        Glide.with(getBaseContext()).load(infos.getTHJ_Data().getEventWAPBannerPath()).apply(new RequestOptions().error(R.drawable.img_jiazaizhong).fallback(R.drawable.img_jiazaizhong).placeholder(R.drawable.img_jiazaizhong).dontAnimate()).into(meetingafterIv);
        meetingafterTitle.setText(infos.getTHJ_Data().getTitle());
        tvHhSee.setText(infos.getTHJ_Data().getLinkCount() + "浏览");

        //会后
        if (infos.getTHJ_Data().getFilesContactMethodModel() != null) {
            // The file name and the ordering contact line appear only together. Without the files
            // model both views are hidden.
            meetingafterZiliao.setVisibility(View.VISIBLE);
            meetingafterDinggou.setVisibility(View.VISIBLE);
            meetingafterZiliao.setText(infos.getTHJ_Data().getFilesContactMethodModel().getFilesName());
            meetingafterDinggou.setText("订购电话：" + infos.getTHJ_Data().getFilesContactMethodModel().getContact() + "  " +
                    infos.getTHJ_Data().getFilesContactMethodModel().getCellPhone());
        } else {
            meetingafterZiliao.setVisibility(View.GONE);
            meetingafterDinggou.setVisibility(View.GONE);
        }


        //合作媒体
        if (infos.getTHJ_Data().getEventEnterpriseItemList()!= null) {
            // With a null list the partner RecyclerView keeps whatever adapter it had before, or
            // none.
            adapter = new MeetingHezuoAdapter(getApplicationContext(), infos.getTHJ_Data().getEventEnterpriseItemList());
            rcHezuo.setAdapter(adapter);
        }


        //酒店信息
        if (infos.getTHJ_Data().getEventHotelModel() != null) {
            // Each hotel text field is set only when its value is non-null. The phone line falls
            // back to its label with no number.
            if (infos.getTHJ_Data().getEventHotelModel().getHotelName() != null) {
                tvHotelName.setText(infos.getTHJ_Data().getEventHotelModel().getHotelName());

            }
            if (infos.getTHJ_Data().getEventHotelModel().getAddress() != null) {
                tvHotelAdress.setText(infos.getTHJ_Data().getEventHotelModel().getAddress());
            }
            if (infos.getTHJ_Data().getEventHotelModel().getTel() != null) {
                tvHotelPhone.setText("电话：" + infos.getTHJ_Data().getEventHotelModel().getTel());
            } else {
                tvHotelPhone.setText("电话：");
            }
        }

        //联系电话
        if (infos.getTHJ_Data().getContactMentodModel() != null) {
            phoneAdapter = new TopicPhoneAdapter(getApplicationContext(), infos.getTHJ_Data().getContactMentodModel().getContactMethodList());
            rcXiangxun.setAdapter(phoneAdapter);
            phoneAdapter.setOnItemClickListener(new TopicPhoneAdapter.OnItemClickListener() {
                @Override
                public void onClick(int index) {
                    // Reads the phone number from the adapter's own list at the tapped index, then
                    // asks for permission before dialing.
                    cellPhone = phoneAdapter.list.get(index).getCellPhone();
                    telPhone(cellPhone);
                }
            });
        }

        //报名企业
        if (infos.getTHJ_Data().getApiEnterpriseDetailList()!= null && infos.getTHJ_Data().getApiEnterpriseDetailList().size() > 0) {
            // An empty or null enrollee list hides the section and its "more" link and shows the
            // no-data view instead.
            noDataBaoming.setVisibility(View.GONE);
            baomingAdapter = new MeetingDetailBaomingAdapter(getBaseContext(), infos.getTHJ_Data().getApiEnterpriseDetailList());
            rcBaoming.setAdapter(baomingAdapter);
            meetingEnrollerMore.setVisibility(View.VISIBLE);
            baomingMode.setVisibility(View.VISIBLE);
        } else {
            meetingEnrollerMore.setVisibility(View.GONE);
            noDataBaoming.setVisibility(View.VISIBLE);
            baomingMode.setVisibility(View.GONE);
        }

        //会议内容
        if (infos.getTHJ_Data().getEventItemList() != null) {
            // The adapter receives the activity, the scroll view and the event id as a string, in
            // addition to the item list.
            eventAdapter = new MeetingDetailEventAdapter(this, infos.getTHJ_Data().getEventItemList(), scrollMeeting, infos.getTHJ_Data().getId() + "");
            title.setAdapter(eventAdapter);
            // The view-click callback is registered with an empty body, so these clicks do nothing
            // here.
            eventAdapter.setOnViewClickListener(new MeetingDetailEventAdapter.OnViewClickListener() {
                @Override
                public void onClick(List<String> list, int i) {

                }
            });
            eventAdapter.setOnItemClickListener(new MeetingDetailEventAdapter.OnItemClickListener() {
                @Override
                public void onClick(int index) {
                    // Opens the photo wall with the raw response body, the tapped item's name and
                    // the event id, so that screen can work from the same payload without another
                    // detail request.
                    intent = new Intent(getApplicationContext(), MeetingPhotoWallActivity.class);
                    intent.putExtra("remmmms", "" + mettingMore);
                    intent.putExtra("name", eventAdapter.list.get(index).getEventItemName());
                    intent.putExtra("id", "" + infos.getTHJ_Data().getId());
                    startActivity(intent);
                }
            });
            eventAdapter.setOnItemClickListeners(new MeetingDetailEventAdapter.OnItemClickListener0() {
                @Override
                public void onClick(int img, int index) {
                    // img is passed as the starting image index and index as the event item whose
                    // images the popup shows.
                    showShareWindow(img,index);
                }
            });
        }
        //收费类型
        //1 收费，2 免费
        if (infos.getTHJ_Data().isFees() == 1) {
            // Any value other than 1 or 2 hides the fee badge entirely.
            ivTopicFf.setVisibility(View.VISIBLE);
            ivTopicFf.setImageResource(R.drawable.icon_ffhd);
        } else if (infos.getTHJ_Data().isFees() == 2) {
            ivTopicFf.setVisibility(View.VISIBLE);
            ivTopicFf.setImageResource(R.drawable.icon_mfhd);
        } else {
            ivTopicFf.setVisibility(View.GONE);
        }

    }

    /**
     * The dial action runs only from the grant callback. A denial shows a toast and makes no call.
     */
    public void telPhone(String phone) {
        PermissionsUtil.requestPermission(MeetingRecentDetailActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                String s = "tel:" + phone;
                callThePhone(s);
            }

            @Override
            public void permissionDenied(String[] permission) {
                Toast.makeText(getApplicationContext(),"用户拒绝了拨打电话的权限，无法直接拨打电话",Toast.LENGTH_SHORT).show();
            }
        }, new String[]{Manifest.permission.CALL_PHONE}, false, null);
    }

    /**
     * Builds an ACTION_VIEW intent from a URI string that telPhone has already prefixed with
     * "tel:".
     */
    public void callThePhone(String number) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(number));
        startActivity(intent);
    }

    /**
     * A visible popup is dismissed first. A second back press finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            finish();
        }
    }

    /**
     * The sign-up, enrollee-list, hotel-detail and share actions run only when
     * ClickUtils.isFastClick() returns true. The back button always finishes.
     */
    @OnClick({R.id.coomit, R.id.meeting_enroller_more, R.id.titleBarBackBtn, R.id.topic_hotel_detail, R.id.shareBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //报名
            case R.id.coomit:
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getApplicationContext(), EnrolleesActivity.class);//报名页面
                    intent.putExtra("mId", EventId);
                    startActivity(intent);
                }
                break;
            //报名企业更多
            case R.id.meeting_enroller_more:
                if (ClickUtils.isFastClick()) {
                    intent = new Intent(getApplicationContext(), MoreEnrolleesActivity.class);
                    intent.putExtra("mId", EventId);
                    // The enrollee screen gets the icon, the title and a two-line text made from
                    // time and the address, in the same wording the share text uses.
                    intent.putExtra("img",infos.getTHJ_Data().getIconImage());
                    intent.putExtra("title",infos.getTHJ_Data().getTitle());
                    intent.putExtra("city","会议时间："+time+"\n会议地点："+infos.getTHJ_Data().getAddress());
                    intent.putExtra("isTrue",true);
                    startActivity(intent);
                }

                break;
            case R.id.titleBarBackBtn:
                finish();
                break;
            //查看酒店
            case R.id.topic_hotel_detail:
                // hotelId is non-empty only after a response that included a hotel model; until
                // then this shows a toast.
                if (hotelId != null && !hotelId.equals("")) {
                    if (ClickUtils.isFastClick()) {
                        intent = new Intent(getApplicationContext(), HotelDetailActivity.class);
                        intent.putExtra("mId", EventId);
                        intent.putExtra("id", hotelId);
                        intent.putExtra("time", time);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "暂无酒店详情可查看！", Toast.LENGTH_SHORT).show();
                }
                break;
            //分享
            case R.id.shareBtn:
                if (ClickUtils.isFastClick()) {
                    // Before the first successful response, infos is null and a loading toast is
                    // shown instead of the share sheet.
                    if (infos != null) {
                        showShare();
                    } else {
                        Toast.makeText(getApplicationContext(), "请等待，数据正在加载中...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;


        }
    }

    //当前毫秒数
    public long getCurTimeLong() {
        // Read again at each call, so the comparisons in initData each compare against a fresh
        // current time.
        long currentTime = System.currentTimeMillis();
        return currentTime;
    }

    /* 调用ShareSDK提供的一键分享 */
    private void showShare() {
        // Decoded once per share. changeColor(bmp) supplies the image data for any platform branch
        // where the icon URL is null.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The callback fills the share parameters for the platform the user picks. Each branch
        // compares the platform name, so at most one of them applies to a given share.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                // The QQ-family branches put the link in titleUrl. The WeChat branches below use
                // setUrl with the webpage share type instead.
                if (QZone.NAME.equals(platform.getName())) { //qq 空间
                    if (infos.getTHJ_Data().isIsHQ()){
                        // While sign-up is open (isIsHQ), every title in this method gets the same
                        // fixed suffix; after the meeting the bare title is used.
                        paramsToShare.setTitle(infos.getTHJ_Data().getTitle() + "|会议报名-铁合金在线");
                    }else{
                        paramsToShare.setTitle(infos.getTHJ_Data().getTitle());
                    }
                    paramsToShare.setTitleUrl(infos.getTHJ_Data().getShareUrl()); // 标题的超链接
                    paramsToShare.setText("会议时间：" + time + "\n会议地点：" + infos.getTHJ_Data().getAddress());
                    paramsToShare.setSite(getString(R.string.china_ferroalloy_on_line));//具体站点
                    if (null != infos.getTHJ_Data().getIconImage()) {
                        paramsToShare.setImageUrl(infos.getTHJ_Data().getIconImage());
                    } else {
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                    paramsToShare.setSiteUrl("");//具体路径
                }
                if (QQ.NAME.equals(platform.getName())) {
                    if (infos.getTHJ_Data().isIsHQ()){
                        paramsToShare.setTitle(infos.getTHJ_Data().getTitle() + "|会议报名-铁合金在线");
                    }else{
                        paramsToShare.setTitle(infos.getTHJ_Data().getTitle());
                    }
                    paramsToShare.setTitleUrl(infos.getTHJ_Data().getShareUrl()); // 标题的超链接
                    paramsToShare.setText("会议时间：" + time + "\n会议地点：" + infos.getTHJ_Data().getAddress());
                    if (null != infos.getTHJ_Data().getIconImage()) {
                        paramsToShare.setImageUrl(infos.getTHJ_Data().getIconImage());
                    } else {
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                }
                // SHARE_WEBPAGE makes WeChat, WeChat favorites and Moments share a link card built
                // from the title, text, URL and image.
                if (Wechat.NAME.equals(platform.getName())) { //微信好友
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    if (infos.getTHJ_Data().isIsHQ()){
                        paramsToShare.setTitle(infos.getTHJ_Data().getTitle() + "|会议报名-铁合金在线");
                    }else{
                        paramsToShare.setTitle(infos.getTHJ_Data().getTitle());
                    }
                    paramsToShare.setText("会议时间：" + time + "\n会议地点：" + infos.getTHJ_Data().getAddress());
                    paramsToShare.setUrl(infos.getTHJ_Data().getShareUrl());
                    if (null != infos.getTHJ_Data().getIconImage()) {
                        paramsToShare.setImageUrl(infos.getTHJ_Data().getIconImage());
                    } else {
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                }
                if (WechatFavorite.NAME.equals(platform.getName())) { //微信收藏
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    if (infos.getTHJ_Data().isIsHQ()){
                        paramsToShare.setTitle(infos.getTHJ_Data().getTitle() + "|会议报名-铁合金在线");
                    }else{
                        paramsToShare.setTitle(infos.getTHJ_Data().getTitle());
                    }
                    paramsToShare.setText("会议时间：" + time + "\n会议地点：" + infos.getTHJ_Data().getAddress());
                    paramsToShare.setUrl(infos.getTHJ_Data().getShareUrl());
                    if (null != infos.getTHJ_Data().getIconImage()) {
                        paramsToShare.setImageUrl(infos.getTHJ_Data().getIconImage());
                    } else {
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                }
                if (WechatMoments.NAME.equals(platform.getName())) {  //微信朋友圈
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    if (infos.getTHJ_Data().isIsHQ()){
                        paramsToShare.setTitle(infos.getTHJ_Data().getTitle() + "|会议报名-铁合金在线");
                    }else{
                        paramsToShare.setTitle(infos.getTHJ_Data().getTitle());
                    }
                    paramsToShare.setText("会议时间：" + time + "\n会议地点：" + infos.getTHJ_Data().getAddress());
                    paramsToShare.setUrl(infos.getTHJ_Data().getShareUrl());
                    if (null != infos.getTHJ_Data().getIconImage()) {
                        paramsToShare.setImageUrl(infos.getTHJ_Data().getIconImage());
                    } else {
                        paramsToShare.setImageData(changeColor(bmp));
                    }
                }

                // Weibo gets no title or URL fields. The title, optional suffix and share URL are
                // all packed into the text instead.
                if (SinaWeibo.NAME.equals(platform.getName())) //新浪微博
                {
                    if (infos.getTHJ_Data().isIsHQ()){
                        paramsToShare.setText(infos.getTHJ_Data().getTitle() + "|会议报名-铁合金在线" + "\n" + infos.getTHJ_Data().getShareUrl());
                    }else{
                        paramsToShare.setText(infos.getTHJ_Data().getTitle() + "\n" + infos.getTHJ_Data().getShareUrl());
                    }
                }
            }
        });

        // 分享结果回调
        oks.setCallback(new PlatformActionListener() {
            // Only success shows a toast. Errors and cancels are just logged.
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("SHARELOGIN", "onComplete ---->  分享成功");
                Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // getStackTrace() returns an array, so this line logs the array's default
                // toString; the next line logs the message text.
                Log.d("SHARELOGIN", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("SHARELOGIN", "onError ---->  分享失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("SHARELOGIN", "onCancel ---->  分享取消");
            }
        });
        // Shows the share sheet; the content callback above runs once the user has chosen a
        // platform.
        oks.show(this);
    }

    /**
     * Shows a full-screen pager of the images of one event item. i is the starting image index and
     * j selects the event item. Images come from the first content detail of that item, so that
     * item needs at least one content detail.
     */
    public void showShareWindow(int i, int j) {
        //图片查看弹窗
        View mView = null;
        mView = LayoutInflater.from(this).inflate(R.layout.pop_photowallimg, null);
        // The previous popup reference is dropped and a new one built on each call, so back
        // handling only knows about the newest window.
        mPopupWindow = null;
        mPopupWindow = new PopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set on the popup, and touch and focus settings are applied
        // here, then changed again before showing.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        List<MeetingRecentAndAfter.THJDataBean.EventItemListBean.EventItemContentDetailListBean.EventImageDetailListBean> listBeans;
        //所选会议内容的图片列表
        listBeans = infos.getTHJ_Data().getEventItemList().get(j).getEventItemContentDetailList().get(0).getEventImageDetailList();

        TextView tvWallSize = (TextView) mView.findViewById(R.id.tv_wall_size);
        RelativeLayout ivBack = (RelativeLayout) mView.findViewById(R.id.iv_back);
        ImageView ivShare = (ImageView) mView.findViewById(R.id.hy_shared);
        LinearLayout llDowaload = (LinearLayout) mView.findViewById(R.id.ll_dowaload);
        // The share and download controls in the shared popup layout are hidden for this viewer.
        ivShare.setVisibility(View.GONE);
        llDowaload.setVisibility(View.GONE);
        ViewPager viewPager = (ViewPager) mView.findViewById(R.id.vp_img);
        List<View> array = new ArrayList<View>();
        final TextView tvWallTitle = (TextView) mView.findViewById(R.id.tv_wall_title);

        View view;
        // One page is inflated per image up front, and each loads its file with the loading
        // drawable as placeholder, error and fallback. With an empty list the pager has no pages
        // and the counter reads "i+1/0".
        for (int a = 0; a < listBeans.size(); a++) {
            view = getLayoutInflater().inflate(R.layout.activity_img, null);
            //找到viewpager滑动的view
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);

            Glide.with(getApplicationContext())
                    .load(listBeans.get(a).getFileName())
                    .apply(new RequestOptions().
                            error(R.drawable.img_loading).
                            fallback(R.drawable.img_loading).
                            placeholder(R.drawable.img_loading).dontAnimate())
                    .into(photoView);
            array.add(view);


        }
        MyAdapter adapter = new MyAdapter(array);
        //自定义适配器
        viewPager.setAdapter(adapter);
        // Sets the page before the listener below is attached, so the counter for the first page
        // is written by hand on the next line.
        viewPager.setCurrentItem(i);
        // Pages are zero-based but the counter is one-based: opening at i = 2 with 5 images shows
        // "3/5".
        tvWallTitle.setText(i + 1 + "/" + listBeans.size());

        // Keeps the counter in step with swipes, using the same one-based format.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tvWallTitle.setText((i + 1) + "/" + listBeans.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        // These calls override the true values set earlier, so the popup shows with outside
        // touches and focus turned off.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        // Anchored to the decor view at center with zero offsets, filling the window because of
        // the MATCH_PARENT size.
        mPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Pages come from a fixed list of views built before the adapter exists. The adapter never
     * inflates views itself; it only attaches and detaches them.
     */
    public class MyAdapter extends PagerAdapter {
        private List<View> viewArray;

        public MyAdapter(List<View> viewArray) {
            this.viewArray = viewArray;
        }

        // 选项卡数量
        @Override
        public int getCount() {

            return viewArray.size();
        }

        // 判断选项卡是不是view对应的数据
        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so a plain identity check
            // is enough.
            return view == o;
        }

        // 删除view
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view for that position, so a later instantiateItem can add the
            // same object again.
            container.removeView(viewArray.get(position));

        }

        // 给容器添加view
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the prebuilt view: it is added to the pager and returned as the page key.
            View view = viewArray.get(position);
            container.addView(view);
            return view;
        }

    }

}
