/*
 * Shows a single association detail page. onCreate binds the views and immediately sends an
 * authorized GET with no parameters, and the parsed bean fills the profile, the president texts, a
 * list of vice-president units and a top banner. The list sits in a RecyclerView that does not
 * scroll on its own, inside a NestedScrollView, and the banner falls back to one bundled drawable
 * when the response has no image list.
 */
package com.garsario.mainapp.sczq.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.sczq.adapter.SCXiehuiDetailAdapter;
import com.garsario.mainapp.sczq.bean.SCXieHuiBean;
import com.github.lany192.kv.KVUtils;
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

public class SCXiehuidetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView titleBarBackBtn;
    private TextView titleBarName;
    private Banner topAdViewPager;
    private TextView sc_xiehui_Profile;
    private TextView sc_President;
    private TextView sc_PresidentUnit;
    private RecyclerView sc_VicePresidentUnit;
    private NestedScrollView sc_scroll;
    /**
     * Created anew on each initData call, which runs once per successful response.
     */
    private SCXiehuiDetailAdapter adapter;
    private String TAG = "SCXiehuidetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scxiehuidetail);
        initView();
        // initView has to run first because initData writes into the bound views.
        httpData();
    }

    private void httpData() {
        // Headers match the other detail requests, a user agent plus a bearer token from the
        // key-value store; no query parameters are added.
        GetRequest getRequest = OkGo.<String>get(FeolApiConstant.SC_HOME_guilddetail)
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")));

        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                SCXieHuiBean bean;
                Log.e(TAG, "onSuccess: " + data);
                // No retCode check is made here, unlike the company page; the body goes straight
                // to the bean parser.
                bean = SCXieHuiBean.fromJson(data);

                initData(bean);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("请稍后再试！");
            }
        });

    }


    private void initData(SCXieHuiBean bean) {
        // The title is a fixed string rather than a value from the response.
        titleBarName.setText("四川省铁合金（工业硅）工业协会");
        // The profile is HTML, rendered in compact mode.
        sc_xiehui_Profile.setText(Html.fromHtml(bean.getProfile(), Html.FROM_HTML_MODE_COMPACT));
        sc_President.setText(bean.getPresident());
        sc_PresidentUnit.setText(bean.getPresidentUnit());

        adapter = new SCXiehuiDetailAdapter(getBaseContext());
        // Vertical scrolling is disabled so the outer NestedScrollView scrolls the whole page,
        // list included.
        sc_VicePresidentUnit.setLayoutManager(new LinearLayoutManager(getBaseContext(),  RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Cleared before adding so the adapter holds exactly this response's units.
        adapter.clear();
        adapter.addAll(bean.getVicePresidentUnit());
        sc_VicePresidentUnit.setAdapter(adapter);

        // Only a null list selects the fallback; an empty non-null list still takes this branch
        // and yields a banner with no pages.
        if (bean.getImages() != null) {
            topAdViewPager.setAdapter(new BannerImageAdapter<String>(bean.getImages()) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    // Glide loads each image URL into the holder's image view, bound to the item
                    // view's lifecycle.
                    Glide.with(holder.itemView)
                            .load(data)
                            .into(holder.imageView);
                }
            }).addBannerLifecycleObserver(this)//添加生命周期自动处理解除订阅
                    .setIndicator(new CircleIndicator(this));
        } else {
            // A one-item list holding a local drawable resource id, which Glide loads the same way
            // as a URL.
            List<Integer> data = new ArrayList<>();
            data.add(R.drawable.banner_jiudian);
            topAdViewPager.setAdapter(new BannerImageAdapter<Integer>(data) {
                @Override
                public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                    //图片加载自己实现
                    Glide.with(holder.itemView)
                            .load(data)
                            .into(holder.imageView);
                }
            }).addBannerLifecycleObserver(this)//添加生命周期自动处理解除订阅
                    .setIndicator(new CircleIndicator(this));
        }
    }


    private void initView() {
        titleBarBackBtn = findViewById(R.id.titleBarBackBtn);
        titleBarName = findViewById(R.id.titleBarName);
        topAdViewPager = findViewById(R.id.topAdViewPager);
        sc_xiehui_Profile = findViewById(R.id.sc_xiehui_Profile);
        sc_President = findViewById(R.id.sc_President);
        sc_PresidentUnit = findViewById(R.id.sc_PresidentUnit);
        sc_VicePresidentUnit = findViewById(R.id.sc_VicePresidentUnit);
        sc_scroll = findViewById(R.id.sc_scroll);


        titleBarBackBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it closes the page.
        switch (v.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }
}
