/*
 * Lets the user enter amounts, grades and unit prices for the inputs of electrolytic manganese
 * production. It shows each input's cost as the fields change, then posts the figures to a server
 * that returns the total cost. TextWatchers on the EditTexts recompute one cost string field and
 * its TextView on every edit. Those string fields are the state shared with isCommit and commit.
 * The domestic ore rows live in adapter.list, edited through ElectrolyticManganeseAdapter, and the
 * listener set up in initView removes or appends rows. The commit button runs isCommit first and
 * calls commit only when every required value is present; the server reply fills the total-cost
 * TextView.
 */
package com.garsario.mainapp.cost.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.cost.adapter.ElectrolyticManganeseAdapter;
import com.garsario.mainapp.cost.bean.SiliconManganeseCn;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.tools.DoubleMath;
import com.garsario.mainapp.tools.NumberToChineseUtil;
import com.garsario.mainapp.tools.SystemTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述: 电解锰生产成本计算
 */
public class CostElectrolyticManganeseActivity extends BaseActivity {

    /**
     * View fields are filled by ButterKnife.bind in onCreate, so none of them may be read before
     * that call.
     */
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    /**
     * Grade, unit price and production of the garner input form a triple; their product is shown
     * in electrolyticManganeseGarnerCost.
     */
    @BindView(R.id.electrolytic_manganese_garner_grade)
    EditText electrolyticManganeseGarnerGrade;
    @BindView(R.id.electrolytic_manganese_garner_price)
    EditText electrolyticManganeseGarnerPrice;
    @BindView(R.id.electrolytic_manganese_garner_production)
    EditText electrolyticManganeseGarnerProduction;
    @BindView(R.id.electrolytic_manganese_garner_cost)
    TextView electrolyticManganeseGarnerCost;
    /**
     * Shows the ore rows held in adapter.list; each row carries a title plus grade, consumption
     * and price strings that isCommit and commit read.
     */
    @BindView(R.id.rc_electrolytic_manganese_cn)
    RecyclerView rcElectrolyticManganeseCn;
    /**
     * Each consume/price pair below feeds one cost TextView. The auxiliary field has no partner,
     * and its text is shown as its cost unchanged.
     */
    @BindView(R.id.electrolytic_manganese_sulphuric_consume)
    EditText electrolyticManganeseSulphuricConsume;
    @BindView(R.id.electrolytic_manganese_sulphuric_price)
    EditText electrolyticManganeseSulphuricPrice;
    @BindView(R.id.electrolytic_manganese_sulphuric_cost)
    TextView electrolyticManganeseSulphuricCost;
    @BindView(R.id.electrolytic_manganese_selenium_dioxide_consume)
    EditText electrolyticManganeseSeleniumDioxideConsume;
    @BindView(R.id.electrolytic_manganese_selenium_dioxide_price)
    EditText electrolyticManganeseSeleniumDioxidePrice;
    @BindView(R.id.electrolytic_manganese_selenium_dioxide_cost)
    TextView electrolyticManganeseSeleniumDioxideCost;
    @BindView(R.id.electrolytic_manganese_ammonia_consume)
    EditText electrolyticManganeseAmmoniaConsume;
    @BindView(R.id.electrolytic_manganese_ammonia_price)
    EditText electrolyticManganeseAmmoniaPrice;
    @BindView(R.id.electrolytic_manganese_ammonia_cost)
    TextView electrolyticManganeseAmmoniaCost;
    @BindView(R.id.electrolytic_manganese_power_consume)
    EditText electrolyticManganesePowerConsume;
    @BindView(R.id.electrolytic_manganese_power_price)
    EditText electrolyticManganesePowerPrice;
    @BindView(R.id.electrolytic_manganese_power_cost)
    TextView electrolyticManganesePowerCost;
    @BindView(R.id.electrolytic_manganese_auxiliary)
    EditText electrolyticManganeseAuxiliary;
    @BindView(R.id.electrolytic_manganese_auxiliary_cost)
    TextView electrolyticManganeseAuxiliaryCost;
    @BindView(R.id.electrolytic_manganese_cost_commit)
    TextView electrolyticManganeseCostCommit;
    /**
     * Filled only from a successful server reply in commit; no local computation writes it.
     */
    @BindView(R.id.electrolytic_manganese_all_cost)
    TextView electrolyticManganeseAllCost;

    /**
     * Initial row list handed to the adapter; all later reads and edits go through adapter.list,
     * not this field.
     */
    private List<SiliconManganeseCn> list;

    private String TAG = "CostElectrolyticManganeseActivity";
    /**
     * Jianameng holds the formatted garner cost, or "" after any garner field has been emptied.
     * The other three hold the raw grade, production and price texts, each written only by its own
     * field's watcher.
     */
    private String Jianameng = "";
    private String Jianapinwei = "";
    private String Jianaxiaohaoliang = "";
    private String Jianadanjia = "";

    /**
     * Cost strings for the other inputs; "" means the cost is not available yet and makes isCommit
     * reject the submission. Liusuan, Eryanghuaxi, Yean and Dianhao store products, while Qita
     * stores the auxiliary text as typed.
     */
    private String Liusuan = "";
    private String Eryanghuaxi = "";
    private String Yean = "";
    private String Qita = "";
    private String Dianhao = "";

    private LoginUserInfo.DataBean userInfo;   //登录用户信息
    private ElectrolyticManganeseAdapter adapter;
    /**
     * Progress dialog for the request, built once in initView and reused by every commit; it is
     * cancellable, also by a tap outside, so the user can close it before the reply arrives.
     */
    private LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window to keep the focused field visible above the soft keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_cost_electrolytic_manganese);
        // Must follow setContentView, since binding looks the views up in the inflated layout, and
        // must precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Creates the dialog, attaches a filter and a watcher to every numeric field, and fills
        // the ore list with its first three rows and the row click handling.
        dialog = new LoadingDailog.Builder(this)
                .setMessage("计算中...")
                .setCancelable(true)
                .setCancelOutside(true).create();
        titleBarName.setText("电解锰生产成本计算");
        // Read once here; commit sends nothing while this is null.
        userInfo = Global.getInstance().getUserInfo();
        electrolyticManganeseGarnerGrade.setFilters(new InputFilter[]{new MoneyValueFilter()});
        electrolyticManganeseGarnerPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        electrolyticManganeseGarnerProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        electrolyticManganeseGarnerGrade.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The garner cost is computed only when all three fields have text. For example,
                // production 4 and price 3 give mul 12, then 12 × grade 2 = 24, which is passed
                // through DoubleMath.DF and shown with a 元 suffix.
                if(s.toString().length()>0){
                    // The raw grade text is stored even while the other two fields are empty, so
                    // it is ready once a cost exists.
                    Jianapinwei = s.toString();
                    if(electrolyticManganeseGarnerProduction.getText().toString().length()>0 && electrolyticManganeseGarnerPrice.getText().toString().length()>0){
                        double mul = DoubleMath.mul(Double.parseDouble(electrolyticManganeseGarnerProduction.getText().toString()), Double.parseDouble(electrolyticManganeseGarnerPrice.getText().toString()));
                        double numnew = Double.parseDouble(s.toString());
                        Jianameng = DoubleMath.DF(DoubleMath.mul(mul,numnew));
                        electrolyticManganeseGarnerCost.setText(Jianameng+"元");
                    }
                }else{
                    // Emptying the field clears both its raw text and the cost. Jianameng then
                    // stays empty until an edit finds all three fields filled again.
                    Jianapinwei = "";
                    Jianameng = "";
                    electrolyticManganeseGarnerCost.setText("0.0元");
                }

            }
        });
        electrolyticManganeseGarnerProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same computation as the grade watcher, with production as the last factor; the
                // order of multiplication differs but the product does not.
                if(s.toString().length()>0){
                    Jianaxiaohaoliang = s.toString();
                    if(electrolyticManganeseGarnerGrade.getText().toString().length()>0 && electrolyticManganeseGarnerPrice.getText().toString().length()>0){
                        double mul = DoubleMath.mul(Double.parseDouble(electrolyticManganeseGarnerGrade.getText().toString()), Double.parseDouble(electrolyticManganeseGarnerPrice.getText().toString()));
                        double numnew = Double.parseDouble(s.toString());
                        Jianameng = DoubleMath.DF(DoubleMath.mul(mul,numnew));
                        electrolyticManganeseGarnerCost.setText(Jianameng+"元");
                    }
                }else{
                    // Clearing production empties the cost just as clearing grade does, so commit
                    // then leaves out all three garner values.
                    Jianameng = "";
                    Jianaxiaohaoliang = "";
                    electrolyticManganeseGarnerCost.setText("0.0元");
                }

            }
        });
        electrolyticManganeseGarnerPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Price watcher: the third side of the same product, so the cost is rebuilt
                // whichever of the three fields is typed last.
                if(s.toString().length()>0){
                    Jianadanjia = s.toString();
                    if(electrolyticManganeseGarnerProduction.getText().toString().length()>0 && electrolyticManganeseGarnerGrade.getText().toString().length()>0){
                        double mul = DoubleMath.mul(Double.parseDouble(electrolyticManganeseGarnerProduction.getText().toString()), Double.parseDouble(electrolyticManganeseGarnerGrade.getText().toString()));
                        double numnew = Double.parseDouble(s.toString());
                        Jianameng = DoubleMath.DF(DoubleMath.mul(mul,numnew));
                        electrolyticManganeseGarnerCost.setText(Jianameng+"元");
                    }
                }else{
                    Jianameng = "";
                    Jianadanjia = "";
                    electrolyticManganeseGarnerCost.setText("0.0元");
                }

            }
        });
        electrolyticManganeseSulphuricConsume.setFilters(new InputFilter[]{new MoneyValueFilter()});
        electrolyticManganeseSulphuricPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        electrolyticManganeseSulphuricConsume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The sulphuric cost is consume × price, computed only when the partner field has
                // text; e.g. consume 2.5 and price 600 give 1500. With the partner empty, Liusuan
                // and the shown cost keep whatever they last held.
                if(s.toString().length()>0){
                    if(electrolyticManganeseSulphuricPrice.getText().toString().length()>0){
                        Liusuan = DoubleMath.DF(
                                DoubleMath.mul(Double.parseDouble(electrolyticManganeseSulphuricPrice.getText().toString()),Double.parseDouble(s.toString())));
                        electrolyticManganeseSulphuricCost.setText(Liusuan+"元");
                    }
                }else{
                    // Emptying either field of the pair resets Liusuan to "", which makes isCommit
                    // refuse to submit until the pair is complete again.
                    Liusuan = "";
                    electrolyticManganeseSulphuricCost.setText("0.0元");
                }

            }
        });
        electrolyticManganeseSulphuricPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the consume watcher: either field of the pair rebuilds the same
                // product, so the order of typing does not matter.
                if(s.toString().length()>0){
                    if(electrolyticManganeseSulphuricConsume.getText().toString().length()>0){
                        Liusuan = DoubleMath.DF(
                                DoubleMath.mul(Double.parseDouble(electrolyticManganeseSulphuricConsume.getText().toString()),Double.parseDouble(s.toString())));
                        electrolyticManganeseSulphuricCost.setText(Liusuan+"元");
                    }
                }else{
                    Liusuan = "";
                    electrolyticManganeseSulphuricCost.setText("0.0元");
                }

            }
        });
        electrolyticManganeseSeleniumDioxideConsume.setFilters(new InputFilter[]{new MoneyValueFilter()});
        electrolyticManganeseSeleniumDioxidePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        electrolyticManganeseSeleniumDioxideConsume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pair rule for Eryanghuaxi: product of consume and price, rebuilt only when
                // both fields have text, reset to "" when this one is emptied.
                if(s.toString().length()>0){
                    if(electrolyticManganeseSeleniumDioxidePrice.getText().toString().length()>0){
                        Eryanghuaxi = DoubleMath.DF(
                                DoubleMath.mul(Double.parseDouble(electrolyticManganeseSeleniumDioxidePrice.getText().toString()),Double.parseDouble(s.toString())));
                        electrolyticManganeseSeleniumDioxideCost.setText(Eryanghuaxi+"元");
                    }
                }else{
                    Eryanghuaxi = "";
                    electrolyticManganeseSeleniumDioxideCost.setText("0.0元");
                }

            }
        });
        electrolyticManganeseSeleniumDioxidePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the consume watcher for the same pair.
                if(s.toString().length()>0){
                    if(electrolyticManganeseSeleniumDioxideConsume.getText().toString().length()>0){
                        Eryanghuaxi = DoubleMath.DF(
                                DoubleMath.mul(Double.parseDouble(electrolyticManganeseSeleniumDioxideConsume.getText().toString()),Double.parseDouble(s.toString())));
                        electrolyticManganeseSeleniumDioxideCost.setText(Eryanghuaxi+"元");
                    }
                }else{
                    Eryanghuaxi = "";
                    electrolyticManganeseSeleniumDioxideCost.setText("0.0元");
                }

            }
        });
        electrolyticManganeseAmmoniaConsume.setFilters(new InputFilter[]{new MoneyValueFilter()});
        electrolyticManganeseAmmoniaPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});

        electrolyticManganeseAmmoniaConsume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().length()>0){
                    if(electrolyticManganeseAmmoniaPrice.getText().toString().length()>0){
                        // The ammonia cost has an extra factor of 0.001. For example, consume 500
                        // becomes 0.001 × 500 = 0.5, then 0.5 × price 4 = 2.
                        double numnew = DoubleMath.mul(0.001, Double.parseDouble(s.toString()));
                        Yean = DoubleMath.DF(
                                DoubleMath.mul(Double.parseDouble(electrolyticManganeseAmmoniaPrice.getText().toString()),numnew));
                        electrolyticManganeseAmmoniaCost.setText(Yean+"元");
                    }
                }else{
                    Yean = "";
                    electrolyticManganeseAmmoniaCost.setText("0.0元");
                }

            }
        });

        electrolyticManganeseAmmoniaPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().length()>0){
                    if(electrolyticManganeseAmmoniaConsume.getText().toString().length()>0){
                        // Here the 0.001 scales the price rather than the consume, which leaves
                        // the product unchanged: price 4 gives 0.004, and 0.004 × consume 500 = 2.
                        double numnew = DoubleMath.mul(0.001, Double.parseDouble(s.toString()));
                        Yean = DoubleMath.DF(
                                DoubleMath.mul(Double.parseDouble(electrolyticManganeseAmmoniaConsume.getText().toString()),numnew));
                        electrolyticManganeseAmmoniaCost.setText(Yean+"元");
                    }
                }else{
                    Yean = "";
                    electrolyticManganeseAmmoniaCost.setText("0.0元");
                }

            }
        });
        electrolyticManganesePowerConsume.setFilters(new InputFilter[]{new MoneyValueFilter()});
        electrolyticManganesePowerPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        electrolyticManganesePowerConsume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Power cost is consume × price with no extra factor; e.g. consume 6000 and price
                // 0.5 give 3000, stored in Dianhao.
                if(s.toString().length()>0){
                    if(electrolyticManganesePowerPrice.getText().toString().length()>0){
                        Dianhao = DoubleMath.DF(
                                DoubleMath.mul(Double.parseDouble(electrolyticManganesePowerPrice.getText().toString()),Double.parseDouble(s.toString())));
                        electrolyticManganesePowerCost.setText(Dianhao+"元");
                    }
                }else{
                    Dianhao = "";
                    electrolyticManganesePowerCost.setText("0.0元");
                }

            }
        });

        electrolyticManganesePowerPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the power consume watcher, so Dianhao follows whichever field of the
                // pair changes last.
                if(s.toString().length()>0){
                    if(electrolyticManganesePowerConsume.getText().toString().length()>0){
                        Dianhao = DoubleMath.DF(
                                DoubleMath.mul(Double.parseDouble(electrolyticManganesePowerConsume.getText().toString()),Double.parseDouble(s.toString())));
                        electrolyticManganesePowerCost.setText(Dianhao+"元");
                    }
                }else{
                    Dianhao = "";
                    electrolyticManganesePowerCost.setText("0.0元");
                }

            }
        });
        electrolyticManganeseAuxiliary.setFilters(new InputFilter[]{new MoneyValueFilter()});

        electrolyticManganeseAuxiliary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No partner field: the typed text is itself the cost. It is stored in Qita
                // unparsed and shown with 元 as entered.
                if(s.toString().length()>0){
                    Qita = s.toString();
                    electrolyticManganeseAuxiliaryCost.setText(Qita+"元");
                }else {
                    Qita = "";
                    electrolyticManganeseAuxiliaryCost.setText("0.0元");
                }

            }
        });



        list = new ArrayList<>();
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView never
        // scrolls its rows by itself.
        rcElectrolyticManganeseCn.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Starts with three empty rows titled one to three. isCommit requires the first two to be
        // complete; the third may stay empty and is then left out of pxdList.
        list.add(new SiliconManganeseCn("国产锰矿一","","","","0.00"));
        list.add(new SiliconManganeseCn("国产锰矿二","","","","0.00"));
        list.add(new SiliconManganeseCn("国产锰矿三","","","","0.00"));
        adapter = new ElectrolyticManganeseAdapter(getApplicationContext(), list);
        rcElectrolyticManganeseCn.setAdapter(adapter);
        // Type 1 removes the row at position and type 2 appends a row. Each path ends by setting
        // adapter.isok to true: at once when the add is refused, and after 1000 ms otherwise.
        adapter.setOnViewClickListener(new ElectrolyticManganeseAdapter.OnViewClickListener() {
            @Override
            public void onClick(int type, final int position) {
                switch (type) {
                    case 1:         //移除
                        // After removal the remaining rows are retitled from one upward, so
                        // removing row two of three makes the former row three read 国产锰矿二.
                        adapter.list.remove(position);
                        adapter.notifyDataSetChanged();
                        for (int i = 0; i < adapter.list.size(); i++) {
                            adapter.list.get(i).setTitle("国产锰矿" + NumberToChineseUtil.intToChinese(i + 1));
                        }
                        // A second notify is needed so the new titles set in the loop above are
                        // drawn.
                        adapter.notifyDataSetChanged();
                        // adapter.isok becomes true only one second after the change, through a
                        // Handler created on the thread running this callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.isok = true;
                            }
                        }, 1000);
                        break;
                    case 2:         //添加一条
                        // b ends true only if the list is non-empty and every row has consumption,
                        // grade and price, because an incomplete row returns before b is set.
                        boolean b = false;
                        for (int i = 0; i < adapter.list.size(); i++) {
                            if (adapter.list.get(i).getConsumption().equals("") || adapter.list.get(i).getGrade().equals("") || adapter.list.get(i).getPrice().equals("")) {
                                Log.e(TAG, "onClick: i=" + i + ",Consumption()=" + adapter.list.get(i).getConsumption()
                                        + ",Grade=" + adapter.list.get(i).getGrade() + ",Price()=" + adapter.list.get(i).getPrice());
                                // On this path isok is set at once, without the delay used after a
                                // successful change, and the toast names the first incomplete row.
                                adapter.isok = true;
                                Toast.makeText(getApplicationContext(), "请先完成国产锰矿" + NumberToChineseUtil.intToChinese(i + 1) + "费用的计算", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            b = true;
                        }
                        if (b) {
                            // The new title numbers from position + 2, the clicked row's index
                            // plus two, not from the list size; clicking the third row (position
                            // 2) titles the new row with intToChinese(4).
                            adapter.list.add(new SiliconManganeseCn("国产锰矿" + NumberToChineseUtil.intToChinese(position + 2), "", "", "", "0.00"));
                            adapter.notifyDataSetChanged();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.isok = true;
                                }
                            }, 1000);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly, the same as the title bar back button.
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.electrolytic_manganese_cost_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.electrolytic_manganese_cost_commit:
                // commit runs only after isCommit passes, so the five required cost strings are
                // non-empty when commit parses them.
                if (isCommit()) {
                    commit();
                }
                break;
        }
    }

    /**
     * 提交计算
     */
    private void commit() {
        // Without a user nothing is sent, no dialog is shown and no message appears.
        if (userInfo == null) {
            return;
        }
        dialog.show();
        JSONObject object = new JSONObject();
        try {
            // Name, user id and phone come from the userInfo read in initView.
            object.put("membername", userInfo.getName());
            object.put("membercode",userInfo.getUserId());
            // isCommit has already rejected empty values for these five keys, so each string has
            // content before it is parsed.
            object.put("Liusuan", Double.parseDouble(Liusuan));
            object.put("Eryanghuaxi", Double.parseDouble(Eryanghuaxi));
            object.put("Yean", Double.parseDouble(Yean));
            object.put("Dianhao", Double.parseDouble(Dianhao));
            object.put("Qita", Double.parseDouble(Qita));


            object.put("cellphone", userInfo.getMobilePhoneNumber());
            // A null or empty company name is sent as an empty string, so enterprisename is always
            // in the request.
            if (userInfo.getCompanyName() != null && !userInfo.getCompanyName().equals("")) {
                object.put("enterprisename", userInfo.getCompanyName());
            } else {
                object.put("enterprisename", "");
            }

            // The three garner values are sent only when Jianameng holds a computed cost. Clearing
            // any of the three fields empties Jianameng, so when it is non-empty all three strings
            // hold the current field texts.
            if (!Jianameng.equals("")){
                object.put("Jianapinwei",Double.parseDouble(Jianapinwei));
                object.put("Jianaxiaohaoliang",Double.parseDouble(Jianaxiaohaoliang));
                object.put("Jianadanjia",Double.parseDouble(Jianadanjia));

            }
            // Only complete rows go into pxdList; incomplete ones, such as an untouched third row,
            // are dropped.
            List<SiliconManganeseCn> lt = new ArrayList<>();

            for (int i = 0; i < adapter.list.size(); i++) {

                if (!(adapter.list.get(i).getConsumption().equals("") || adapter.list.get(i).getGrade().equals("") || adapter.list.get(i).getPrice().equals(""))){
                    lt.add(adapter.list.get(i));
                }
                // pxdList is written on the last pass, after lt holds every complete row; with an
                // empty list the loop never runs and the key is absent.
                if(i == adapter.list.size() -1){
                    object.put("pxdList", SystemTools.getJson4(lt));
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "commit: " + object.toString());
        // The JSON text is sent as the form parameter reqmsg of a POST to baseJsp + "dianjiemeng";
        // tag(this) labels the request with this activity.
        OkGo.<String>post(baseJsp + "dianjiemeng")
                .headers("secretkey", "YOUR_SECRET_KEY")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("reqmsg", object.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String login = response.body();
                        Log.e(TAG, "结果: " + login);

                        // The dialog is dismissed before parsing, so it closes even if the body is
                        // not valid JSON.
                        dialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Only the code SUC000 counts as success. Any other code shows the
                            // server's THJ_Msg in a toast and leaves the total unchanged.
                            if (object.optString("THJ_Code").equals("SUC000")) {
                                double v = Double.parseDouble(object.optString("THJ_Data"));
                                // Locale.ENGLISH keeps a dot as the decimal separator and %.2f
                                // rounds to two places; e.g. THJ_Data "1234.5" is shown as
                                // 1234.50元.
                                String format = String.format(Locale.ENGLISH, "%.2f", v);
                                electrolyticManganeseAllCost.setText(format+"元");
                            } else {
                                Toast.makeText(getBaseContext(), object.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // A malformed body or a non-numeric THJ_Data is only printed; the
                            // total keeps its previous text.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Dismissing here too means the dialog closes on a failed request as well
                        // as on a reply.
                        dialog.dismiss();
                        Log.e(TAG, "onError: " + response.message());
                    }


                });


    }

    /**
     * 检查非空
     */
    private boolean isCommit() {
        // Checks run in a fixed order and stop at the first gap, so the toast names only the first
        // missing item: ore rows one and two (grade, consumption, price), then Liusuan,
        // Eryanghuaxi, Yean, Dianhao and Qita. Rows are read by index 0 and 1, so the list must
        // hold at least two rows here.
        if (adapter.list.get(0).getGrade().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成国产锰矿一费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (adapter.list.get(0).getConsumption().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成国产锰矿一费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (adapter.list.get(0).getPrice().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成国产锰矿一费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (adapter.list.get(1).getGrade().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成国产锰矿二费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (adapter.list.get(1).getConsumption().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成国产锰矿二费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (adapter.list.get(1).getPrice().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成国产锰矿二费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The garner fields and ore rows after the second are not checked here; commit sends them
        // only when they are complete.
        if (Liusuan.equals("")) {
            Toast.makeText(getApplicationContext(), "请完成硫酸费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Eryanghuaxi.equals("")) {
            Toast.makeText(getApplicationContext(), "请完成二氧化硒费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Yean.equals("")) {
            Toast.makeText(getApplicationContext(), "请完成液氨费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Dianhao.equals("")) {
            Toast.makeText(getApplicationContext(), "请完成电耗费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Qita.equals("")) {
            Toast.makeText(getApplicationContext(), "请输入其他人工辅助材料等费用", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Every required value is present, so commit may parse and send them.
        return true;
    }
}
