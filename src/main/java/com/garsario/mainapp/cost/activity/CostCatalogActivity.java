/*
 * Shows a two-level menu of cost calculators: a four-column grid of six category titles above a
 * list of the entries for the selected category, where tapping an entry opens a matching
 * calculator activity. initData builds the category list once, and initView hands it to the title
 * adapter, starts on category 0, and puts in a fresh entry adapter whenever a title is tapped. The
 * field type holds the selected category index, and together with the tapped entry position it
 * picks which activity to start. Each time the screen resumes, it reads the stored login record
 * under "menber_info" and either sends the user to log in or checks their member grade.
 */
package com.garsario.mainapp.cost.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.cost.adapter.CostCatalogCotentAdapter;
import com.garsario.mainapp.cost.adapter.CostCatalogTitleAdapter;
import com.garsario.mainapp.cost.bean.CostCatalog;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.lany192.kv.KVUtils;

import java.util.ArrayList;
import java.util.List;

public class CostCatalogActivity extends BaseActivity {
    private String TAG = "CostCatalogActivity";
    private Intent intent;
    /**
     * Categories built by initData; an index in this list is the value stored in type, and the
     * order here must match the if-chains in the entry click listeners.
     */
    private List<CostCatalog> list;
    private CostCatalogTitleAdapter titleAdapter;
    /**
     * Replaced with a new instance each time a category title is tapped.
     */
    private CostCatalogCotentAdapter costCatalogCotentAdapter;
    private XAlertDialog xAlertDialog;
    /**
     * Index of the selected category, 0 to 5; it starts at 0 to match the first category, which is
     * created with its check flag true and whose entries fill the list first.
     */
    private int type = 0;

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.cost_title)
    RecyclerView costTitle;
    @BindView(R.id.cost_catalog)
    RecyclerView costCatalog;
    @BindView(R.id.tv_cost)
    TextView tvCost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_catalog);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Builds six categories, each with a title, a heading shown in tvCost, a check flag and its
     * entry names; only the first is created checked. The entry counts are 2, 3, 5, 2, 3 and 1,
     * and every (category, entry) pair has one branch in the click listeners below, so adding or
     * reordering an entry here needs the same change there.
     */
    private void initData() {
        list = new ArrayList<>();
        List<String> lists = new ArrayList<>();
        lists.add("硅铁成本计算");
        lists.add("金属硅生产成本计算");
        list.add(new CostCatalog("硅系", "硅系成本计算", true, lists));
        List<String> lists1 = new ArrayList<>();
        lists1.add("硅锰生产成本计算");
        lists1.add("电解锰生产成本计算");
        lists1.add("锰矿进口成本计算");
        list.add(new CostCatalog("锰系", "锰系成本计算", false, lists1));
        List<String> lists2 = new ArrayList<>();
        lists2.add("高碳铬铁生产成本计算");
        lists2.add("低碳铬铁生产成本计算");
        lists2.add("硅铬生产成本计算");
        lists2.add("高铬进口成本计算");
        lists2.add("铬矿进口成本计算");
        list.add(new CostCatalog("铬系", "铬系成本计算", false, lists2));
        List<String> lists3 = new ArrayList<>();
        lists3.add("高镍铁生产成本计算");
        lists3.add("镍矿进口成本计算");
        list.add(new CostCatalog("镍系", "镍系成本计算", false, lists3));
        List<String> lists4 = new ArrayList<>();
        lists4.add("五氧化二钒片钒成本计算");
        lists4.add("50钒铁生产成本计算");
        lists4.add("钒氮合金生产成本计算");
        list.add(new CostCatalog("钒系", "钒系成本计算", false, lists4));
        List<String> lists5 = new ArrayList<>();
        lists5.add("钼铁成产成本计算");
        list.add(new CostCatalog("钼系", "钼系成本计算", false, lists5));
    }

    private void initView() {
        // Both layout managers report that they cannot scroll vertically, so neither RecyclerView
        // scrolls its own items; with four spans the six titles fill one row of four and a second
        // row of two.
        costTitle.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        costCatalog.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        titleBarName.setText("铁合金成本计算器");
        // The initial heading comes from category 0, in step with type = 0.
        tvCost.setText(list.get(0).getTv_name());
        titleAdapter = new CostCatalogTitleAdapter(getApplicationContext(), list);
        costTitle.setAdapter(titleAdapter);
        // Tapping a title updates the heading, records the index in type, marks only that title as
        // checked, and rebuilds the entry list from that category's names.
        titleAdapter.setOnItemClickListener(new CostCatalogTitleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                tvCost.setText(titleAdapter.list.get(position).getTv_name());
                type = position;
                // Example: tapping index 2 leaves indexes 0, 1, 3, 4 and 5 unchecked and index 2
                // checked.
                for (int i = 0; i < titleAdapter.list.size(); i++) {
                    if (i == position) {
                        titleAdapter.list.get(i).setCheck(true);
                    } else {
                        titleAdapter.list.get(i).setCheck(false);
                    }
                }
                // A new entry adapter is created on each tap instead of updating the old one, so
                // its click listener has to be set again right after.
                costCatalogCotentAdapter = new CostCatalogCotentAdapter(getApplicationContext(), titleAdapter.list.get(position).getNames());
                costCatalog.setAdapter(costCatalogCotentAdapter);
                costCatalogCotentAdapter.setOnItemClickListener(new CostCatalogCotentAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        if ( type == 0 && position == 0 ){
                            intent = new Intent(getApplicationContext(), CostFerriliconActivity.class);
                            startActivity(intent);
                        }else if(type == 0 && position == 1 ) {
                            intent = new Intent(getApplicationContext(), CostMetallicsiliconActivity.class);
                            startActivity(intent);
                        }else if(type == 1 && position == 0){
                            intent = new Intent(getApplicationContext(), CostSilicoManganeseActivity.class);
                            startActivity(intent);
                        }else if(type == 1 && position == 1){
                            intent = new Intent(getApplicationContext(), CostElectrolyticManganeseActivity.class);
                            startActivity(intent);
                        }else if(type == 1 && position == 2){
                            intent = new Intent(getApplicationContext(), CostManganeseEntranceActivity.class);
                            startActivity(intent);
                        }else if(type == 2 && position == 0){
                            intent = new Intent(getApplicationContext(), CostHighCarbonActivity.class);
                            startActivity(intent);
                        }else if(type == 2 && position == 1){
                            intent = new Intent(getApplicationContext(), CostLowCarbonActivity.class);
                            startActivity(intent);
                        }else if(type == 2 && position == 2){
                            intent = new Intent(getApplicationContext(), CostSicrActivity.class);
                            startActivity(intent);
                        } else if(type == 2 && position == 3){
                            intent = new Intent(getApplicationContext(), CostHighChromiumEntranceActivity.class);
                            startActivity(intent);
                        }else if(type == 2 && position == 4){
                            intent = new Intent(getApplicationContext(), CostChromoreEntanceActivity.class);
                            startActivity(intent);
                        }else if(type == 3 && position == 0){
                            intent = new Intent(getApplicationContext(), CostHighNickelActivity.class);
                            startActivity(intent);
                        }else if(type == 3 && position == 1){
                            intent = new Intent(getApplicationContext(), CostNickeOreEntranceActivity.class);
                            startActivity(intent);
                        }else if(type == 4 && position == 0){
                            intent = new Intent(getApplicationContext(), CostVanadiumActivity.class);
                            startActivity(intent);
                        }else if(type == 4 && position == 1){
                            intent = new Intent(getApplicationContext(), CostFerrvanadiumActivity.class);
                            startActivity(intent);
                        }else if(type == 4 && position == 2){
                            intent = new Intent(getApplicationContext(), CostVNAlloyActivity.class);
                            startActivity(intent);
                        }else if(type == 5 && position == 0){
                            intent = new Intent(getApplicationContext(), CostFemoActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // Rebinds the title grid so the changed check flags take effect.
                titleAdapter.notifyDataSetChanged();
            }
        });
        // Fills the entry list for category 0 before any title is tapped; without this the lower
        // list starts empty.
        costCatalogCotentAdapter = new CostCatalogCotentAdapter(getApplicationContext(), list.get(0).getNames());
        costCatalog.setAdapter(costCatalogCotentAdapter);
        costCatalogCotentAdapter.setOnItemClickListener(new CostCatalogCotentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if ( type == 0 && position == 0 ){
                    intent = new Intent(getApplicationContext(), CostFerriliconActivity.class);
                    startActivity(intent);
                }else if(type == 0 && position == 1 ) {
                    intent = new Intent(getApplicationContext(), CostMetallicsiliconActivity.class);
                    startActivity(intent);
                }else if(type == 1 && position == 0){
                    intent = new Intent(getApplicationContext(), CostSilicoManganeseActivity.class);
                    startActivity(intent);
                }else if(type == 1 && position == 1){
                    intent = new Intent(getApplicationContext(), CostElectrolyticManganeseActivity.class);
                    startActivity(intent);
                }else if(type == 1 && position == 2){
                    intent = new Intent(getApplicationContext(), CostManganeseEntranceActivity.class);
                    startActivity(intent);
                }else if(type == 2 && position == 0){
                    intent = new Intent(getApplicationContext(), CostHighCarbonActivity.class);
                    startActivity(intent);
                }else if(type == 2 && position == 1){
                    intent = new Intent(getApplicationContext(), CostLowCarbonActivity.class);
                    startActivity(intent);
                }else if(type == 2 && position == 2){
                    intent = new Intent(getApplicationContext(), CostSicrActivity.class);
                    startActivity(intent);
                } else if(type == 2 && position == 3){
                    intent = new Intent(getApplicationContext(), CostHighChromiumEntranceActivity.class);
                    startActivity(intent);
                }else if(type == 2 && position == 4){
                    intent = new Intent(getApplicationContext(), CostChromoreEntanceActivity.class);
                    startActivity(intent);
                }else if(type == 3 && position == 0){
                    intent = new Intent(getApplicationContext(), CostHighNickelActivity.class);
                    startActivity(intent);
                }else if(type == 3 && position == 1){
                    intent = new Intent(getApplicationContext(), CostNickeOreEntranceActivity.class);
                    startActivity(intent);
                }else if(type == 4 && position == 0){
                    intent = new Intent(getApplicationContext(), CostVanadiumActivity.class);
                    startActivity(intent);
                }else if(type == 4 && position == 1){
                    intent = new Intent(getApplicationContext(), CostFerrvanadiumActivity.class);
                    startActivity(intent);
                }else if(type == 4 && position == 2){
                    intent = new Intent(getApplicationContext(), CostVNAlloyActivity.class);
                    startActivity(intent);
                }else if(type == 5 && position == 0){
                    intent = new Intent(getApplicationContext(), CostFemoActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.titleBarBackBtn)
    public void onViewClicked(View view) {
        switch ( view.getId() ) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reads the login record stored under "menber_info"; an empty or null value counts as logged
     * out.
     */
    private void checkUserInfo() {
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
            LoginUserInfo userInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
            String userId = userInfo.getData().getUserId() + "";

            // A parsed record goes on to the grade check.
            checkUserLv(userInfo.getData());
        } else {
            checkUserInfo("您需要先登录才能使用成本计算器");
        }
    }

    private void checkUserLv(LoginUserInfo.DataBean userInfo) {
        // Grades below 3 (0, 1 or 2) trigger upLv; grade 3 or higher passes with no action.
        if (userInfo.getMemberGrade() < 3) {
            showLvToLow();
        }
    }

    private void showLvToLow() {
        upLv(CostCatalogActivity.this);
    }

    /**
     * Re-reads the same key; checkUserInfo() reaches this only when the key was empty, so on that
     * path it goes on to sendUserToLogin.
     */
    private void checkUserInfo(String msg) {
        if (!TextUtils.isEmpty(KVUtils.get().getString("menber_info"))) {
            LoginUserInfo userInfo = LoginUserInfo.fromJson(KVUtils.get().getString("menber_info"));
            String userId = userInfo.getData().getUserId() + "";

        } else {
            sendUserToLogin(msg);
        }
    }

    /**
     * Hands off to the inherited login(this).
     */
    private void sendUserToLogin(String msg) {
        login(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkUserInfo();
    }

    /**
     * Opens the given URI string with a generic view intent and leaves the choice of handling app
     * to the system.
     */
    private void callThePhone(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
}
