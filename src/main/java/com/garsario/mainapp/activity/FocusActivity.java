/*
 * Shows one focus-guide entry. The id from the launching intent is sent to the focusdetail
 * endpoint, and on a success code the parsed image, title and content fill the bound views.
 * ButterKnife binds the views in onCreate, which has to come after setContentView. Both the back
 * arrow and the back key just finish the activity.
 */
package com.garsario.mainapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.R;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.FocusDetail;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FocusActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.tv_focus_title)
    TextView tvFocusTitle;
    @BindView(R.id.tv_focus_content)
    TextView tvFocusContent;
    private String TAG = "FocusActivity";
    /**
     * Stays empty unless the intent carries a non-null "mId" extra; without it no request is made
     * and the views keep their layout defaults.
     */
    private String mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_focusdetail);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        titleBarName.setText("焦点指引");
        if (getIntent().getStringExtra("mId") != null) {
            mId = getIntent().getStringExtra("mId");
            http();
        }
    }

    private void http() {

        // base_url is not declared in this class, so it comes from BaseActivity. The request is
        // tagged with this activity and sends the id as the cid parameter.
        OkGo.<String>get(base_url + "/api/focusdetail")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("cid", "" + mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e(TAG, "焦点详情: " + s);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body());
                            // Only the code SUC000 counts as success. The body is then parsed
                            // again by FocusDetail.fromJson; the JSONObject is used only to read
                            // the code and the message.
                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                                FocusDetail focusDetailJson = FocusDetail.fromJson(s);
                                // The same drawable serves as placeholder, error and fallback
                                // image, so a missing or failed image URL still shows the default.
                                // dontAnimate stops the transition when the loaded image replaces
                                // it.
                                Glide.with(getBaseContext())
                                        .load(focusDetailJson.getTHJ_Data().getFocusImg())
                                        .apply(new RequestOptions()
                                                .error(R.drawable.img_bg_hyzs)
                                                .fallback(R.drawable.img_bg_hyzs)
                                                .placeholder(R.drawable.img_bg_hyzs)
                                                .dontAnimate()
                                        )
                                        .into(ivFocus);
                                tvFocusTitle.setText(focusDetailJson.getTHJ_Data().getImgTitle());
                                tvFocusContent.setText(focusDetailJson.getTHJ_Data().getImgContent());
                            } else {
                                Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only printed; the views stay
                            // unchanged and the user sees no message.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request is only logged, and the screen keeps what it showed
                        // before.
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, the same as the back arrow does.
        finish();
    }

    @OnClick(R.id.titleBarBackBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }
}
