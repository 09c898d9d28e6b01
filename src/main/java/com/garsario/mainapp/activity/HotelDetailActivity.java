/*
 * Shows one hotel's details for an event, fetched from the server using ids passed in the
 * launching intent. onCreate sets the layout, binds the views and calls initView. initView reads
 * the intent extras and the current user, and starts the request only when both ids are present.
 * On a success code, the response is parsed into a HotelDetail and initData fills the banner, fee
 * badge, texts, price list and phone button. Clicks go back, expand or collapse the hotel
 * introduction, or dial the hotel after the call permission is granted.
 */
package com.garsario.mainapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.HotelDetailAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.HotelDetail;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelDetailActivity extends BaseActivity {
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;

    /**
     * Log tag used by the request and its callbacks.
     */
    private String TAG = "HotelDetailActivity";
    /**
     * Taken from the "mId" extra and sent as the eventid parameter.
     */
    private String mId = "";
    /**
     * Taken from the "id" extra and sent as the id parameter.
     */
    private String id = "";
    /**
     * Taken from the "time" extra and shown as is; the response does not supply it.
     */
    private String time = "";
    /**
     * Filled from the response. An empty value makes the phone click show a toast instead of
     * dialing.
     */
    private String phoneNum = "";
    /**
     * Stays null when no user is logged in, so the userid parameter is then null.
     */
    private String userid = null;
    /**
     * True while the introduction is expanded; each tap on the toggle flips it.
     */
    private boolean flag = false;

    @BindView(R.id.topAdViewPager)
    Banner topAdViewPager;
    @BindView(R.id.iv_topic_hot)
    ImageView ivTopicHot;
    @BindView(R.id.iv_topic_ff)
    ImageView ivTopicFf;
    @BindView(R.id.topic_title)
    TextView topicTitle;
    @BindView(R.id.topic_adress)
    TextView topicAdress;
    @BindView(R.id.topic_times)
    TextView topicTimes;
    @BindView(R.id.hotel_jieshao)
    TextView hotelJieshao;
    @BindView(R.id.hotel_more_jieshao)
    TextView hotelMoreJieshao;
    @BindView(R.id.hotel_title)
    TextView hotelTitle;
    @BindView(R.id.rc_price)
    RecyclerView rcPrice;
    @BindView(R.id.hotel_beizhu)
    TextView hotelBeizhu;
    @BindView(R.id.hotel_adress)
    TextView hotelAdress;
    @BindView(R.id.hotel_phone)
    LinearLayout hotelPhone;
    @BindView(R.id.hotel_more_)
    LinearLayout hotelMore;

    /**
     * Replaced on each response that carries a room price list.
     */
    private HotelDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hoteldetail);
        // Binding must precede initView, which writes to the bound title and phone views.
        ButterKnife.bind(this);
        initView();
    }

    private void http() {
        Log.e(TAG, "httpMeeting: " + userid);
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        GetRequest<String> request = OkGo.get(base_url1 + "Hotel/Hotel");
        request.tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("id", id + "", new boolean[0])
                .params("userid", userid, new boolean[0])
                .params("eventid", mId + "", new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "酒店详情: " + body);
                        try {
                            // The body is parsed twice: once as a plain JSONObject to read
                            // THJ_Code, then into HotelDetail. A malformed body is caught and only
                            // printed, leaving the screen in its initial state.
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString returns an empty string for a missing key. A body without
                            // THJ_Code therefore takes the toast branch, which shows THJ_Msg (or
                            // an empty message).
                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                                HotelDetail hotelDetail = HotelDetail.fromJson(body);
                                initData(hotelDetail);
                            } else {
                                Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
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

    private void initData(HotelDetail hotelDetail) {
        // The button is enabled for any non-null number, even an empty one. For "" the button is
        // active, but onViewClicked's isEmpty check shows the toast instead of dialing.
        phoneNum = hotelDetail.getTHJ_Data().getTelPhone();
        if (hotelDetail.getTHJ_Data().getTelPhone() != null) {
            hotelPhone.setBackgroundResource(R.color.hmp);
            hotelPhone.setEnabled(true);
        } else {
            hotelPhone.setBackgroundResource(R.color.gray);
            hotelPhone.setEnabled(false);
        }
        // With server image URLs the banner loads them. Otherwise it shows a single bundled
        // drawable. Both paths round the corners with a 30-pixel radius through Glide.
        if (hotelDetail.getTHJ_Data().getImageURLList() != null) {
            //如果有图片
            topAdViewPager.setAdapter(new BannerImageAdapter<String>(hotelDetail.getTHJ_Data().getImageURLList()) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    //图片加载自己实现
                    Glide.with(holder.itemView)
                            .load(data)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(holder.imageView);
                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
        } else {
            //如果无图片，设置默认图片
            List<Integer> urls = new ArrayList<>();
            urls.add(R.drawable.banner_jiudian);
            topAdViewPager.setAdapter(new BannerImageAdapter<Integer>(urls) {
                @Override
                public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                    //图片加载自己实现
                    Glide.with(holder.itemView)
                            .load(data)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(holder.imageView);
                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
        }
        // Fees "0" shows icon_mfhd and "1" shows icon_ffhd. Any other value, or null, hides the
        // badge.
        if (hotelDetail.getTHJ_Data().getFees() != null) {
            if (hotelDetail.getTHJ_Data().getFees().equals("0")) {
                ivTopicFf.setVisibility(View.VISIBLE);
                ivTopicFf.setImageResource(R.drawable.icon_mfhd);
            } else if (hotelDetail.getTHJ_Data().getFees().equals("1")) {
                ivTopicFf.setVisibility(View.VISIBLE);
                ivTopicFf.setImageResource(R.drawable.icon_ffhd);
            } else {
                ivTopicFf.setVisibility(View.GONE);
            }
        } else {
            ivTopicFf.setVisibility(View.GONE);
        }

        //标题
        topicTitle.setText(hotelDetail.getTHJ_Data().getTitle());
        //地址
        topicAdress.setText("" + hotelDetail.getTHJ_Data().getAd());

        topicTimes.setText(time);
        //酒店介绍
        if (hotelDetail.getTHJ_Data().getHotelContent() != null) {
            if (hotelDetail.getTHJ_Data().getHotelContent().length() > 0) {
                hotelMoreJieshao.setVisibility(View.VISIBLE);
            } else {
                hotelMoreJieshao.setVisibility(View.GONE);
            }
        } else {
            hotelMoreJieshao.setVisibility(View.GONE);
        }

        hotelJieshao.setText(hotelDetail.getTHJ_Data().getHotelContent());
        //房间价格
        if (hotelDetail.getTHJ_Data().getHotelList() != null) {
            hotelMore.setVisibility(View.VISIBLE);
            hotelTitle.setText(Html.fromHtml(hotelDetail.getTHJ_Data().getHotelList().getHotelMoneyTitle()));
            if (hotelDetail.getTHJ_Data().getHotelList().getHotelMoneyList() != null) {
                adapter = new HotelDetailAdapter(getApplicationContext(), hotelDetail.getTHJ_Data().getHotelList().getHotelMoneyList());
                rcPrice.setAdapter(adapter);
            }
        } else {
            hotelMore.setVisibility(View.GONE);
        }

        //酒店地址
        hotelAdress.setText(hotelDetail.getTHJ_Data().getAddress());
        //备注
        if (hotelDetail.getTHJ_Data().getRemark() != null && !hotelDetail.getTHJ_Data().getRemark().equals("")) {
            hotelBeizhu.setText(hotelDetail.getTHJ_Data().getRemark());
        } else {
            hotelBeizhu.setText("无");
        }
    }

    private void initView() {
        titleBarName.setText("酒店详情");
        // The phone button starts gray and disabled; only a response carrying a number enables it.
        hotelPhone.setBackgroundResource(R.color.gray);
        hotelPhone.setEnabled(false);
        // Without an "mId" extra nothing is loaded, and only the title is set.
        if (getIntent().getStringExtra("mId") != null) {
            mId = getIntent().getStringExtra("mId");
            id = getIntent().getStringExtra("id");
            time = getIntent().getStringExtra("time");
            // The user info is re-read from the Global singleton each time the screen opens.
            userBaseInfo = Global.getInstance().getUserInfo();
            if (userBaseInfo == null) {
                userid = null;
            } else {
                userid = userBaseInfo.getUserId() + "";
            }
            // The request is skipped when either id is empty, so the views keep their layout
            // defaults.
            if (mId.equals("") || id.equals("")) {
                return;
            }
            http();
        }


    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.hotel_more_jieshao, R.id.hotel_phone})
    public void onViewClicked(View view) {
        // One handler serves three views, so the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.hotel_more_jieshao:
                // Expanding removes the ellipsis and the single-line limit. Collapsing restores a
                // three-line limit with an ellipsis at the end. The label and arrow icon switch to
                // match.
                if (!flag) {
                    flag = true;
                    hotelJieshao.setEllipsize(null);
                    hotelJieshao.setSingleLine(false);
                    hotelMoreJieshao.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_upss);
                    // setCompoundDrawables draws with the bounds as given, so the bounds are set
                    // to the drawable's minimum size first; with zero bounds it would not be
                    // visible.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    hotelMoreJieshao.setCompoundDrawables(null, null, drawable, null);
                } else {
                    flag = false;
                    hotelJieshao.setEllipsize(TextUtils.TruncateAt.END);
                    hotelJieshao.setLines(3);
                    hotelMoreJieshao.setText("查看更多");
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_dododo);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    hotelMoreJieshao.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.hotel_phone:
                // isEmpty treats both null and "" as no number.
                if (!TextUtils.isEmpty(phoneNum)) {
                    telPhone(phoneNum);
                } else {
                    showToast("暂无可拨打号码！");
                }
                break;
        }
    }

    public void telPhone(final String uri) {
        // CALL_PHONE is requested at run time. The listener either opens the number or explains
        // the denial in a toast.
        String[] permissions={Manifest.permission.CALL_PHONE};
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                // The number is turned into a tel: URI before it is handed on.
                callThePhone("tel:" + uri);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(getApplicationContext(), "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
            }
        }, permissions, false, null);
    }

    public void callThePhone(String uri) {
        // An ACTION_VIEW intent with a tel: URI goes to whatever app handles that scheme,
        // typically the dialer with the number filled in.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(intent);
    }
}
