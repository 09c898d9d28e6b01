/*
 * Lists the hotel bookings for one meeting. initView reads the meeting id from the intent and the
 * signed-in user's id from key-value storage. http then fetches the bookings and fills a
 * non-scrolling RecyclerView through MeetingHotelAdapter. The no-data view appears when the
 * response reports failure, holds no bookings or the request errors, and is hidden once bookings
 * arrive. Nothing is requested unless both the "id" extra and the stored login data are present.
 */
package com.garsario.mainapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.garsario.mainapp.adapter.MeetingHotelAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.MeetingOrder;
import com.garsario.mainapp.entity.UserBaseInfo;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingHotelActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.rc_zuoci)
    RecyclerView rcZuoci;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private String TAG = "MeetingHotelActivity";
    private MeetingHotelAdapter adapter;
    /**
     * Meeting id from the "id" intent extra, sent as meetingid; the id field below is the user id,
     * sent as memberid.
     */
    private String mId = "";
    private String id = "";
    private UserBaseInfo userBaseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetinghotel);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        titleBarName.setText("酒店预订");
        if (getIntent().getStringExtra("id") != null) {
            mId =getIntent().getStringExtra("id");
            // Without stored login data no request is made, and the no-data view keeps whatever
            // state the layout gives it.
            if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
                LoginUserInfo login= LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
                // Concatenating with an empty string turns the numeric user id into text, so 42
                // becomes "42".
                id=login.getData().getUserId()+"";
                http();
            }
        }


        // Vertical scrolling is turned off on this layout manager, so the list never scrolls on
        // its own.
        rcZuoci.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滚动
            }
        });

    }


    private void http() {
        String url  = "http://mmw.admin.example/AssistantApi.ashx";
        // Tagged with this activity so OkGo can cancel its requests by tag.
        OkGo.<String>get(url)
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("meetingid", mId)
                .params("memberid",id+"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        Log.e(TAG, "参会人信息: " + res);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString returns text for any JSON value, so a numeric 0 becomes
                            // "0" and passes. A missing retCode gives an empty string and shows
                            // the no-data view.
                            String ot = jsonObject.optString("retCode");
                            if (ot.equals("0")) {
                                MeetingOrder beans = MeetingOrder.fromJson(res);
                                // A new adapter is built for each response rather than updating an
                                // existing one.
                                if (beans.getHotelBookList().size()>0) {
                                    noData.setVisibility(View.GONE);
                                    adapter = new MeetingHotelAdapter(getBaseContext(), beans.getHotelBookList());
                                    rcZuoci.setAdapter(adapter);
                                }else{
                                    noData.setVisibility(View.VISIBLE);
                                }

                            } else {
                                noData.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: "+response.message() );
                        noData.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
