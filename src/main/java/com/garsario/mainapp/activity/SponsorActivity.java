/*
 * Fetches the sponsorship tiers from Event/GetSponsor and shows them in a vertical list. The reply
 * is checked for THJ_Code SUC000 and then parsed into Sponsor, whose THJ_Data list feeds
 * SponsorAdapter. Any other code shows the no-data view and THJ_Msg as a toast. A network error
 * shows the no-data view too.
 */
package com.garsario.mainapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.SponsorAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.Sponsor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赞助方案: the sponsorship tiers of the event service, one card per tier.
 */
public class SponsorActivity extends BaseActivity {
    private String TAG = "SponsorActivity";
    private RecyclerView rcSponsor;
    private View noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor);
        ((TextView) findViewById(R.id.titleBarName)).setText("赞助方案");
        findViewById(R.id.titleBarBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noData = findViewById(R.id.no_data);
        rcSponsor = findViewById(R.id.rc_sponsor);
        rcSponsor.setLayoutManager(new LinearLayoutManager(this));
        // Called once per onCreate; nothing refreshes or retries the request.
        http();
    }

    private void http() {
        OkGo.<String>get(base_url1 + "Event/GetSponsor")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: " + response.body());
                        try {
                            // The body is parsed twice: first as a plain JSONObject just to read
                            // the status fields, then as a Sponsor.
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString gives an empty string for a missing key, so a reply
                            // without THJ_Code takes the else branch rather than throwing.
                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                                Sponsor sponsor = Sponsor.fromJson(response.body());
                                // A null or empty list leaves the adapter unset and shows the
                                // no-data view.
                                boolean empty = sponsor.getTHJ_Data() == null || sponsor.getTHJ_Data().size() == 0;
                                noData.setVisibility(empty ? View.VISIBLE : View.GONE);
                                if (!empty) {
                                    rcSponsor.setAdapter(new SponsorAdapter(SponsorActivity.this, sponsor.getTHJ_Data()));
                                }
                            } else {
                                noData.setVisibility(View.VISIBLE);
                                showToast(jsonObject.optString("THJ_Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        noData.setVisibility(View.VISIBLE);
                    }
                });
    }
}
