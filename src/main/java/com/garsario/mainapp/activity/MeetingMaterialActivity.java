/*
 * Shows the meeting's downloadable documents, read from a JSON string passed in the "data" intent
 * extra, and on a row tap asks before opening that document's URL in an outside app. onCreate
 * inflates the layout, binds views through ButterKnife and only then calls initView, because
 * initView writes to the bound title, list and empty-state views. initView parses the payload and
 * either fills the list through MeetingMaterialAdapter or shows the no-data layout, and it
 * installs the row click handler. The intent field is shared: the row handler replaces it, and the
 * dialog's go button fills it and starts it.
 */
package com.garsario.mainapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.garsario.mainapp.adapter.MeetingMaterialAdapter;
import com.garsario.mainapp.entity.ConferenceDetail;
import com.garsario.mainapp.view.XAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资料下载
 */
public class MeetingMaterialActivity extends BaseActivity {
    private String TAG = MeetingMaterialActivity.class.getSimpleName();
    /**
     * Holds the most recent confirmation dialog; each row tap replaces it with a new one.
     */
    private XAlertDialog xAlertDialog;
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    //列表
    @BindView(R.id.rc_zuoci)
    RecyclerView rcZuoci;
    private MeetingMaterialAdapter adapter;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Raw JSON payload from the launching intent; stays empty when the extra is missing.
     */
    private String data = "";
    /**
     * Replaced with a fresh Intent on every row tap, then given an action and URL and launched by
     * the dialog's go button.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetingmaterial);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("资料下载");
        // The anonymous layout manager refuses vertical scrolling, so the RecyclerView itself
        // never scrolls.
        rcZuoci.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //列表
        if (getIntent().getStringExtra("data") != null) {
            data = getIntent().getStringExtra("data");
            if (data.length() > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only a retCode of "0" counts as success. A missing retCode reads as ""
                    // through optString and, like any other code, falls to the no-data branch.
                    if (jsonObject.optString("retCode").equals("0")) {

                        ConferenceDetail conferenceDetail = ConferenceDetail.fromJson(data);

                        // Rows come from meetingInfo's extra-info document list. An empty list
                        // shows the no-data layout instead of an empty RecyclerView.
                        if (conferenceDetail.getMeetingInfo().getExtraInfo().getAssistantDocumentList().size() > 0) {
                            noData.setVisibility(View.GONE);
                            adapter = new MeetingMaterialAdapter(this.getApplicationContext(), conferenceDetail.getMeetingInfo().getExtraInfo().getAssistantDocumentList());

                            rcZuoci.setAdapter(adapter);
                            adapter.setOnItemClickListener(new MeetingMaterialAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(int position) {

                                    XAlertDialog.Builder dialog = new XAlertDialog.Builder(MeetingMaterialActivity.this);
                                    dialog.setMessage("是否跳转外部浏览器进行下载？");
                                    // The negative slot carries the go action labelled 跳转 and the
                                    // positive slot carries cancel, so swapping the labels would
                                    // also swap the behaviour.
                                    dialog.setNegativeButton("跳转", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // intent was replaced when this dialog was shown. The
                                            // button can only fire after that handler has
                                            // returned, so the field is set by now; position is
                                            // the tapped row captured by the enclosing handler.
                                            intent.setAction(Intent.ACTION_VIEW);
                                            // The URL is read from the adapter's list when the
                                            // button is pressed, using the row position captured
                                            // at tap time.
                                            Uri uri = Uri.parse(adapter.list.get(position).getFileUrl());
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }
                                    });
                                    dialog.setPositiveButton("取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    dialog.setmBCanBack(false);
                                    xAlertDialog = dialog.create();
                                    xAlertDialog.show();
                                    // This runs after show, yet still before any dialog button can
                                    // be pressed, because button clicks are dispatched later on
                                    // the same main thread.
                                    intent = new Intent();
                                }
                            });
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A malformed payload is logged and shows the no-data layout instead of ending
                    // the screen.
                    e.printStackTrace();
                    noData.setVisibility(View.VISIBLE);
                }
            } else {
                noData.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly rather than going through the superclass handling.
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        // Only the back button acts; a tap on the title reaches this method but hits an empty
        // case.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.titleBarName:
                break;
        }
    }
}
