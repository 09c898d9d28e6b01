/*
 * Shows one meeting hall's seats as a grid and lets the user switch halls and search by name or
 * company. onCreate parses the meeting and its halls from the intent, starts the request for my
 * seat numbers and selects the first hall; selectHall marks the choice, clears the search box and
 * calls getSeatMap, which fetches the hall's seats and lays them out by row and column. The two
 * requests run independently and fill different lists of one MeetingOrderAdapter: data for my seat
 * numbers, list for the seat map. Search and hall switching act on whatever list currently holds.
 */
package com.garsario.mainapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.MeetingOrderAdapter;
import com.garsario.mainapp.adapter.MeetinghallNameAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.ConferenceDetail;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.MeetingOrder;
import com.garsario.mainapp.entity.MeetingOrderNum;
import com.garsario.mainapp.entity.SeatOrder;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.view.MeetingHScrollView;
import com.garsario.mainapp.view.MeetingScrollView;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会场座次: the seat map of one hall of the meeting whose MeetingApi reply comes as "data". My
 * own seats are highlighted, a name or company can be searched, and 切换会场 picks another hall.
 */
public class MeetingSeatOrderActivity extends BaseActivity {
    /**
     * Log tag used by getSeatMap when it logs the raw reply.
     */
    private String TAG = "MeetingSeatOrderActivity";
    /**
     * Both requests in this screen go to this one endpoint and differ only in their query
     * parameters.
     */
    private static final String ASSISTANT_API = "http://mmw.admin.example/AssistantApi.ashx";

    // Bound, with their clicks, by the present MeetingSeatOrderActivity_ViewBinding.
    ImageView titleBarBackBtn;
    TextView titleBarName;
    TextView titlerightName;
    ImageView ivSerch;
    EditText edSerch;
    ImageView imgDel;
    TextView tvSerch;
    TextView tvHallname;
    RecyclerView recyclerView;
    MeetingHScrollView scrollView;
    MeetingScrollView scanner_view;
    TextView tvHalltime;
    RelativeLayout oree;

    private MeetingOrderAdapter adapter;
    /**
     * Starts empty so every size check works even when the intent has no hall data.
     */
    private List<ConferenceDetail.HallInfoBean> halls = new ArrayList<>();
    /**
     * Stays empty when the intent has no meeting info; requests then go out with an empty
     * meetingid.
     */
    private String meetingId = "";
    /**
     * Counts seat-map requests so a reply can tell whether it is still the latest one.
     */
    private int seatRequest = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_seat_order);
        // Must follow setContentView so the binding finds the views in the inflated layout.
        ButterKnife.bind(this);
        titleBarName.setText("会场座次");
        titlerightName.setText("切换会场");
        titlerightName.setVisibility(View.VISIBLE);
        adapter = new MeetingOrderAdapter(this);
        recyclerView.setAdapter(adapter);
        // If parsing yields no detail or no meeting info, meetingId and halls keep their defaults.
        ConferenceDetail detail = ConferenceDetail.fromJson(getIntent().getStringExtra("data"));
        if (detail != null && detail.getMeetingInfo() != null) {
            meetingId = detail.getMeetingInfo().getMeetingId() + "";
            if (detail.getHallInfo() != null) {
                halls = detail.getHallInfo();
            }
        }
        // Started before any hall is chosen; the two replies may arrive in either order because
        // they fill separate lists.
        getMySeats();
        if (halls.size() > 0) {
            selectHall(0);
        } else {
            tvHallname.setText("暂无会场信息");
        }
    }

    /**
     * The logged-in attendee's seat numbers (up to four), which the seat map highlights.
     */
    private void getMySeats() {
        // Without a stored login there is no member id to send, so no request is made.
        if (TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
            return;
        }
        LoginUserInfo login = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
        OkGo.<String>get(ASSISTANT_API)
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("meetingid", meetingId)
                .params("memberid", login.getData().getUserId() + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // retCode is read as a string, so both a JSON number 0 and the string
                            // "0" pass; a body that is not JSON ends in the JSONException catch.
                            if (new JSONObject(response.body()).optString("retCode").equals("0")) {
                                MeetingOrder.SeatNumberBean seat = MeetingOrder.fromJson(response.body()).getSeatNumber();
                                if (seat != null) {
                                    // Up to four seat holders; empty or null entries are skipped,
                                    // so two filled holders leave two numbers.
                                    String[] numbers = {seat.getSeatHolderOne(), seat.getSeatHolderTwo(), seat.getSeatHolderThree(), seat.getSeatHolderFour()};
                                    // Replaced, not appended, so a repeated reply does not
                                    // duplicate numbers.
                                    adapter.data.clear();
                                    for (String number : numbers) {
                                        if (!TextUtils.isEmpty(number)) {
                                            adapter.data.add(number);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void selectHall(int position) {
        for (int i = 0; i < halls.size(); i++) {
            // Exactly one hall ends up selected; the hall dialog receives this same list.
            halls.get(i).setSelect(i == position);
        }
        ConferenceDetail.HallInfoBean hall = halls.get(position);
        tvHallname.setText(hall.getHallName());
        tvHalltime.setText(DateUtil.getStringData(hall.getScheduleDate()));
        // The search box is emptied because the new seat map comes without search marks.
        edSerch.setText("");
        getSeatMap(hall);
    }

    /**
     * The hall's seats. The hall's layout places each attendee's seat at its row and column
     * (both counted from 1); cells without a seat stay blank. Without a layout the seats fill
     * the grid in order.
     */
    private void getSeatMap(final ConferenceDetail.HallInfoBean hall) {
        // GridLayoutManager rejects a span count below 1, so a hall reporting 0 columns still gets
        // a one-column grid.
        final int columns = Math.max(1, hall.getColumnNumber());
        recyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        // The old hall's seats are removed at once so they never show under the new hall's name.
        adapter.clearList();
        // Example: choosing hall A makes this 1, switching to hall B makes it 2; when A's late
        // reply arrives, 1 differs from 2 and it is dropped.
        final int request = ++seatRequest;
        OkGo.<String>get(ASSISTANT_API)
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("meetingid", meetingId)
                .params("hallid", hall.getHallId() + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (request != seatRequest) {
                            return;
                        }
                        Log.e(TAG, "getSeatMap: " + response.body());
                        SeatOrder seatOrder = SeatOrder.fromJson(response.body());
                        // A failed reply shows its error text and leaves the grid empty.
                        if (seatOrder == null || seatOrder.getRetCode() != 0 || seatOrder.getSeatMap() == null) {
                            showToast(seatOrder == null ? "" : seatOrder.getErrorMsg());
                            return;
                        }
                        // The layout is its own JSON string inside the hall record and is parsed
                        // on each reply.
                        MeetingOrderNum layout = MeetingOrderNum.fromJson(hall.getLayoutString());
                        // Without a usable layout or row count, seats are shown in reply order,
                        // wrapping every columns cells.
                        if (layout == null || layout.getLayoutString() == null || hall.getRowNumber() < 1) {
                            adapter.addList(seatOrder.getSeatMap());
                            return;
                        }
                        List<SeatOrder.SeatMapBean> cells = new ArrayList<>();
                        // rowNumber times columns blank cells, so every grid position exists
                        // before seats are placed; 3 rows of 4 give 12.
                        for (int i = 0; i < hall.getRowNumber() * columns; i++) {
                            cells.add(new SeatOrder.SeatMapBean("", 0, "", ""));
                        }
                        for (MeetingOrderNum.LayoutStringBean row : layout.getLayoutString()) {
                            // Rows outside 1..rowNumber and rows without columns are skipped,
                            // keeping every index inside cells.
                            if (row.getHallColumnList() == null || row.getRowIndex() < 1 || row.getRowIndex() > hall.getRowNumber()) {
                                continue;
                            }
                            for (MeetingOrderNum.LayoutStringBean.HallColumnListBean column : row.getHallColumnList()) {
                                if (column.getColumnIndex() < 1 || column.getColumnIndex() > columns) {
                                    continue;
                                }
                                for (SeatOrder.SeatMapBean seat : seatOrder.getSeatMap()) {
                                    // Seats match layout positions by attendee id; a seat with no
                                    // matching position is not shown.
                                    if (seat.getAttendeeId() == column.getSeatAttendeeId()) {
                                        // Row and column count from 1: row 3, column 4 of a
                                        // 4-column hall gives (3-1)*4+4-1 = 11, the last of 12
                                        // cells.
                                        cells.set((row.getRowIndex() - 1) * columns + column.getColumnIndex() - 1, seat);
                                    }
                                }
                            }
                        }
                        adapter.addList(cells);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("网络出错！");
                    }
                });
    }

    /**
     * Marks the seats whose attendee or company contains the keyword; returns how many.
     */
    private int search(String keyword) {
        int found = 0;
        // Walks every cell of the current grid; a cell without name or company never matches.
        for (SeatOrder.SeatMapBean seat : adapter.list) {
            // An empty keyword marks nothing, so search("") clears all marks and returns 0.
            boolean match = !TextUtils.isEmpty(keyword) && ((seat.getAttendeeName() != null && seat.getAttendeeName().contains(keyword))
                    || (seat.getCompanyAlias() != null && seat.getCompanyAlias().contains(keyword)));
            // Every cell is written, so marks from an earlier search are reset on cells that no
            // longer match.
            seat.setSelelct(match);
            if (match) {
                found++;
            }
        }
        adapter.notifyDataSetChanged();
        return found;
    }

    private void showHalls() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.pop_meeting_hall);
        RecyclerView rcHall = dialog.findViewById(R.id.rc_hall);
        rcHall.setLayoutManager(new LinearLayoutManager(this));
        // The dialog adapter gets the same halls list, so the selection flags set by selectHall
        // are what it sees.
        MeetinghallNameAdapter hallAdapter = new MeetinghallNameAdapter(this, halls);
        hallAdapter.setOnItemClickListener(new MeetinghallNameAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Dismissed before selectHall starts the new request.
                dialog.dismiss();
                selectHall(position);
            }
        });
        rcHall.setAdapter(hallAdapter);
        dialog.show();
    }

    /**
     * Receives the taps wired by the view binding; each case is keyed by the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.titlerightName:
                // With no halls the switch button does nothing.
                if (halls.size() > 0) {
                    showHalls();
                }
                break;
            case R.id.img_del:
                edSerch.setText("");
                search("");
                break;
            case R.id.tv_serch:
                String keyword = edSerch.getText().toString().trim();
                // A blank or space-only entry only prompts; otherwise a search with no hits shows
                // 未找到相关座位 and still clears earlier marks.
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入姓名或公司名称");
                } else if (search(keyword) == 0) {
                    showToast("未找到相关座位");
                }
                break;
        }
    }
}
