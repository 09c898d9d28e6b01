/*
 * Works out a cost breakdown for producing low-carbon ferrochrome from the quantities and prices
 * the user types, and asks a server for two results. A text watcher on each input field recomputes
 * its row's cost once every input of that row holds text, keeps it in a String field and shows it
 * with the 元 suffix. The four ore rows also copy their inputs into list and call gePrice, which
 * posts the complete rows and, on success, stores the returned ore unit price in gekuangdanjia and
 * writes it into lowcarbonLkPrice, whose own watcher then recomputes the chrome ore cost. Tapping
 * commit runs isCommit over the stored strings and, if it passes, commit sends them in a GET
 * request and shows the total and 60-base costs. The chrome ore cost gekuang can only be filled
 * after gePrice has succeeded, so that request must complete before commit can pass its checks.
 */
package com.garsario.mainapp.cost.activity;

import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.cost.bean.LowCarbon;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.tools.DoubleMath;
import com.garsario.mainapp.tools.SystemTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for the cost calculation; all state lives in the bound views and the String fields below,
 * and every change flows through the text watchers set up in initView.
 */
public class CostLowCarbonActivity extends BaseActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.tv_01)
    TextView tv01;
    /**
     * Shows the ore unit price returned by gePrice, or 0.0元 when no ore row is complete.
     */
    @BindView(R.id.lowcarbon_chromeore_cost)
    TextView lowcarbonChromeoreCost;
    /**
     * Chrome ore quantity; multiplied by the server price in gekuangdanjia to give gekuang.
     */
    @BindView(R.id.lowcarbon_lk_production)
    EditText lowcarbonLkProduction;
    /**
     * A TextView, not an EditText: only gePrice writes it, and each write fires the watcher that
     * recomputes gekuang from its text.
     */
    @BindView(R.id.lowcarbon_lk_price)
    TextView lowcarbonLkPrice;
    @BindView(R.id.lowcarbon_lk_cost)
    TextView lowcarbonLkCost;
    @BindView(R.id.lowcarbon_silicochromium_cost)
    TextView lowcarbonSilicochromiumCost;
    @BindView(R.id.lowcarbon_silicochromium_production)
    EditText lowcarbonSilicochromiumProduction;
    @BindView(R.id.lowcarbon_silicochromium_price)
    EditText lowcarbonSilicochromiumPrice;
    @BindView(R.id.lowcarbon_limestone_cost)
    TextView lowcarbonLimestoneCost;
    @BindView(R.id.lowcarbon_limestone_production)
    EditText lowcarbonLimestoneProduction;
    @BindView(R.id.lowcarbon_limestone_price)
    EditText lowcarbonLimestonePrice;
    @BindView(R.id.lowcarbon_brick_cost)
    TextView lowcarbonBrickCost;
    @BindView(R.id.lowcarbon_brick_production)
    EditText lowcarbonBrickProduction;
    @BindView(R.id.lowcarbon_brick_price)
    EditText lowcarbonBrickPrice;
    @BindView(R.id.lowcarbon_electrode_cost)
    TextView lowcarbonElectrodeCost;
    @BindView(R.id.lowcarbon_electrode_production)
    EditText lowcarbonElectrodeProduction;
    @BindView(R.id.lowcarbon_electrode_price)
    EditText lowcarbonElectrodePrice;
    @BindView(R.id.lowcarbon_inlaidrefractory_cost)
    TextView lowcarbonInlaidrefractoryCost;
    @BindView(R.id.lowcarbon_inlaidrefractory_production)
    EditText lowcarbonInlaidrefractoryProduction;
    @BindView(R.id.lowcarbon_inlaidrefractory_price)
    EditText lowcarbonInlaidrefractoryPrice;
    @BindView(R.id.lowcarbon_power_cost)
    TextView lowcarbonPowerCost;
    @BindView(R.id.lowcarbon_power_production)
    EditText lowcarbonPowerProduction;
    @BindView(R.id.lowcarbon_power_price)
    EditText lowcarbonPowerPrice;
    @BindView(R.id.lowcarbon_freight_cost)
    TextView lowcarbonFreightCost;
    @BindView(R.id.lowcarbon_freight_production)
    EditText lowcarbonFreightProduction;
    @BindView(R.id.lowcarbon_freight_price)
    EditText lowcarbonFreightPrice;
    /**
     * Chromium content; its raw text goes into gehanliang and is sent unchanged by commit.
     */
    @BindView(R.id.lowcarbon_chromiumcontent_price)
    EditText lowcarbonChromiumcontentPrice;
    @BindView(R.id.lowcarbon_auxiliary_production)
    EditText lowcarbonAuxiliaryProduction;
    @BindView(R.id.lowcarbon_auxiliary_cost)
    TextView lowcarbonAuxiliaryCost;
    @BindView(R.id.lowcarbon_other_price)
    EditText lowcarbonOtherPrice;
    @BindView(R.id.lowcarbon_other_cost)
    TextView lowcarbonOtherCost;
    /**
     * Filled only by a successful commit reply, from its Heji value.
     */
    @BindView(R.id.lowcarbon_all_cost)
    TextView lowcarbonAllCost;
    @BindView(R.id.lowcarbon_cost_commit)
    TextView lowcarbonCostCommit;
    /**
     * The next four views form ore row 0 of list; the Turkey, South Africa and other groups below
     * form rows 1, 2 and 3 in the same way.
     */
    @BindView(R.id.lowcarbon_zimbabwe_price)
    EditText lowcarbonZimbabwePrice;
    @BindView(R.id.lowcarbon_zimbabwe_production)
    EditText lowcarbonZimbabweProduction;
    @BindView(R.id.lowcarbon_zimbabwe_cost)
    TextView lowcarbonZimbabweCost;
    @BindView(R.id.lowcarbon_zimbabwe_proportion)
    EditText lowcarbonZimbabweProportion;
    @BindView(R.id.lowcarbon_turkey_price)
    EditText lowcarbonTurkeyPrice;
    @BindView(R.id.lowcarbon_turkey_production)
    EditText lowcarbonTurkeyProduction;
    @BindView(R.id.lowcarbon_turkey_cost)
    TextView lowcarbonTurkeyCost;
    @BindView(R.id.lowcarbon_turkey_proportion)
    EditText lowcarbonTurkeyProportion;
    @BindView(R.id.lowcarbon_southafrica_price)
    EditText lowcarbonSouthafricaPrice;
    @BindView(R.id.lowcarbon_southafrica_production)
    EditText lowcarbonSouthafricaProduction;
    @BindView(R.id.lowcarbon_southafrica_cost)
    TextView lowcarbonSouthafricaCost;
    @BindView(R.id.lowcarbon_southafrica_proportion)
    EditText lowcarbonSouthafricaProportion;
    @BindView(R.id.lowcarbon_otherone_price)
    EditText lowcarbonOtheronePrice;
    @BindView(R.id.lowcarbon_otherone_production)
    EditText lowcarbonOtheroneProduction;
    @BindView(R.id.lowcarbon_otherone_cost)
    TextView lowcarbonOtheroneCost;
    @BindView(R.id.lowcarbon_otherone_proportion)
    EditText lowcarbonOtheroneProportion;
    /**
     * Filled only by a successful commit reply, from its Ji value.
     */
    @BindView(R.id.lowcarbon_60base_cost)
    TextView lowcarbon60baseCost;




    /**
     * Built in initView; commit shows it before its request and both callbacks dismiss it.
     */
    private LoadingDailog dialog;
    private String TAG = "CostLowCarbonActivity";

    private LoginUserInfo.DataBean userInfo;
    //各项费用的计算结果，gekuangdanjia为铬矿单价
    private String jbbw="",tuerqi="",nanfei="",qita="",
            gekuangdanjia="",gekuang="",guige="",shihuishi="",meizhuan="",dianji="",daodaliao="",dianhao="",gekuangyunshu="",fuzhucailiao="",other="",gehanliang="";


    /**
     * Four LowCarbon rows, index 0 to 3 for Zimbabwe, Turkey, South Africa and other; watchers
     * write production into pinwei, proportion into bili and price into jiage, and gePrice sends
     * only rows whose three values are all non-empty.
     */
    private List<LowCarbon> list;

    /**
     * Sets up the layout, binds the views and then wires every input through initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window so the focused field stays visible above the soft keyboard
        // instead of resizing the long form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_cost_lowcarbon);

        // Binding must happen before initView, which reads every bound view.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Builds the loading dialog and the ore-row list, then gives each input field an input filter
     * and a watcher; the watchers hold all the calculation logic of the screen.
     */
    private void initView() {

        // Cancelable and cancel-outside both true, so the user can dismiss it while a commit
        // request is still running; the callbacks then call dismiss on a dialog that is already
        // gone.
        dialog = new LoadingDailog.Builder(this)
                .setMessage("计算中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        titleBarName.setText("低碳铬铁生产成本计算");

        // userInfo is read once here. gePrice sends nothing while it is null.
        userInfo =  Global.getInstance().getUserInfo();

        //金属料添加数据到list
        list = new ArrayList<>();
        // Each row starts with all three values empty, so gePrice skips every row until the user
        // fills one completely.
        list.add(new LowCarbon("津巴布韦精粉","","",""));
        list.add(new LowCarbon("土耳其精粉","","",""));
        list.add(new LowCarbon("南非精粉","","",""));
        list.add(new LowCarbon("其他","","",""));


        // Every numeric field gets a MoneyValueFilter; the watchers below call Double.parseDouble
        // on the text, so they depend on this filter to keep it parseable.
        lowcarbonZimbabweProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        lowcarbonZimbabweProportion.setFilters(new InputFilter[]{new MoneyValueFilter()});
        lowcarbonZimbabwePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // Zimbabwe quantity; like its proportion and price siblings it updates row 0 of list,
        // recomputes jbbw when all three fields hold text and then asks gePrice for a new ore
        // price.
        lowcarbonZimbabweProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // An empty field takes the else branch, which clears the row cost and the row
                // entry in list.
                if (s.toString().length()>0){
                    // Kept in list so gePrice can send this row's value to the server.
                    list.get(0).setPinwei(s.toString());

                    // If a sibling field is empty, jbbw is left alone; the sibling's own watcher
                    // already set it to "" when it was cleared, so jbbw is non-empty only while
                    // all three fields hold text.
                    if (lowcarbonZimbabweProportion.getText().toString().length()>0&&lowcarbonZimbabwePrice.getText().toString().length()>0){

                        // b is proportion times price, and the field being edited is scaled by
                        // 0.01, so the result is production × proportion × price / 100. Example:
                        // production 50, proportion 40, price 1200 gives b = 48000, cost = 0.5 and
                        // chengmj = 24000.
                        double b=DoubleMath.mul(Double.parseDouble(lowcarbonZimbabweProportion.getText().toString()),Double.parseDouble(lowcarbonZimbabwePrice.getText().toString()));
                        // The 0.01 factor is applied to whichever field fired; since
                        // multiplication order does not matter, the three watchers of a row agree
                        // on the same product.
                        double cost=DoubleMath.mul(0.01,Double.parseDouble(s.toString()));

                        double chengmj=DoubleMath.mul(b,cost);
                        // DoubleMath.DF turns the product into the string kept in jbbw; isCommit
                        // requires jbbw to be non-empty.
                        jbbw=DoubleMath.DF(chengmj);

                        lowcarbonZimbabweCost.setText(jbbw+"元");
                    }

                }else {
                    // Clearing any of the three fields empties jbbw, so isCommit blocks until the
                    // row is complete again.
                    jbbw="";
                    list.get(0).setPinwei("");
                    lowcarbonZimbabweCost.setText("0.0元");
                }
                // Called on both branches, because clearing a field also removes this row from
                // what gePrice sends.
                gePrice();

            }
        });


        // Zimbabwe proportion; same rule as the quantity watcher, with the proportion written into
        // bili and scaled by 0.01.
        lowcarbonZimbabweProportion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){
                    list.get(0).setBili(s.toString());

                    if (lowcarbonZimbabweProduction.getText().toString().length()>0&&lowcarbonZimbabwePrice.getText().toString().length()>0){

                        double b=DoubleMath.mul(Double.parseDouble(lowcarbonZimbabweProduction.getText().toString()),Double.parseDouble(lowcarbonZimbabwePrice.getText().toString()));
                        // Here the edited proportion carries the 0.01; example: proportion 40,
                        // production 50, price 1200 gives 0.4 × 60000 = 24000, the same as from
                        // the quantity watcher.
                        double cost=DoubleMath.mul(0.01,Double.parseDouble(s.toString()));

                        double chengmj=DoubleMath.mul(b,cost);
                        jbbw=DoubleMath.DF(chengmj);

                        lowcarbonZimbabweCost.setText(jbbw+"元");
                    }

                }else {
                    jbbw="";
                    list.get(0).setBili("");
                    lowcarbonZimbabweCost.setText("0.0元");
                }
                gePrice();

            }
        });

        // Zimbabwe price; written into jiage, and the product is computed as before with the price
        // scaled by 0.01.
        lowcarbonZimbabwePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){
                    list.get(0).setJiage(s.toString());

                    if (lowcarbonZimbabweProportion.getText().toString().length()>0&&lowcarbonZimbabweProduction.getText().toString().length()>0){

                        double b=DoubleMath.mul(Double.parseDouble(lowcarbonZimbabweProportion.getText().toString()),Double.parseDouble(lowcarbonZimbabweProduction.getText().toString()));
                        double cost=DoubleMath.mul(0.01,Double.parseDouble(s.toString()));

                        double chengmj=DoubleMath.mul(b,cost);
                        jbbw=DoubleMath.DF(chengmj);

                        lowcarbonZimbabweCost.setText(jbbw+"元");
                    }

                }else {
                    jbbw="";
                    list.get(0).setJiage("");
                    lowcarbonZimbabweCost.setText("0.0元");
                }
                gePrice();

            }
        });

        // Turkey row, index 1 of list; its three watchers mirror the Zimbabwe ones but keep the
        // result in tuerqi.
        lowcarbonTurkeyProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        lowcarbonTurkeyProportion.setFilters(new InputFilter[]{new MoneyValueFilter()});
        lowcarbonTurkeyPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Turkey quantity: stored as pinwei on row 1, and tuerqi is recomputed only when
        // proportion and price also hold text.
        lowcarbonTurkeyProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){
                    list.get(1).setPinwei(s.toString());

                    if (lowcarbonTurkeyProportion.getText().toString().length()>0&&lowcarbonTurkeyPrice.getText().toString().length()>0){

                        double b=DoubleMath.mul(Double.parseDouble(lowcarbonTurkeyProportion.getText().toString()),Double.parseDouble(lowcarbonTurkeyPrice.getText().toString()));
                        double cost=DoubleMath.mul(0.01,Double.parseDouble(s.toString()));

                        double chengmj=DoubleMath.mul(b,cost);
                        // tuerqi is shown on screen only; neither isCommit nor commit reads it.
                        tuerqi=DoubleMath.DF(chengmj);

                        lowcarbonTurkeyCost.setText(tuerqi+"元");
                    }

                }else {
                    // Clearing the field blanks tuerqi and row 1's pinwei so gePrice leaves this
                    // row out.
                    tuerqi="";
                    list.get(1).setPinwei("");
                    lowcarbonTurkeyCost.setText("0.0元");
                }
                gePrice();

            }
        });


        // Turkey proportion, stored as bili on row 1; the proportion is scaled by 0.01 in the
        // product.
        lowcarbonTurkeyProportion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){
                    list.get(1).setBili(s.toString());

                    if (lowcarbonTurkeyProduction.getText().toString().length()>0&&lowcarbonTurkeyPrice.getText().toString().length()>0){

                        double b=DoubleMath.mul(Double.parseDouble(lowcarbonTurkeyProduction.getText().toString()),Double.parseDouble(lowcarbonTurkeyPrice.getText().toString()));
                        double cost=DoubleMath.mul(0.01,Double.parseDouble(s.toString()));

                        double chengmj=DoubleMath.mul(b,cost);
                        tuerqi=DoubleMath.DF(chengmj);

                        lowcarbonTurkeyCost.setText(tuerqi+"元");
                    }

                }else {
                    tuerqi="";
                    list.get(1).setBili("");
                    lowcarbonTurkeyCost.setText("0.0元");
                }
                gePrice();

            }
        });


        // Turkey price, stored as jiage on row 1; the price carries the 0.01 factor here.
        lowcarbonTurkeyPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){
                    list.get(1).setJiage(s.toString());

                    if (lowcarbonTurkeyProduction.getText().toString().length()>0&&lowcarbonTurkeyProportion.getText().toString().length()>0){

                        double b=DoubleMath.mul(Double.parseDouble(lowcarbonTurkeyProduction.getText().toString()),Double.parseDouble(lowcarbonTurkeyProportion.getText().toString()));
                        double cost=DoubleMath.mul(0.01,Double.parseDouble(s.toString()));

                        double chengmj=DoubleMath.mul(b,cost);
                        tuerqi=DoubleMath.DF(chengmj);

                        lowcarbonTurkeyCost.setText(tuerqi+"元");
                    }

                }else {
                    tuerqi="";
                    list.get(1).setJiage("");
                    lowcarbonTurkeyCost.setText("0.0元");
                }
                gePrice();

            }
        });

        // South Africa row, index 2 of list; the result goes to nanfei, which is displayed but not
        // checked or sent.
        lowcarbonSouthafricaProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        lowcarbonSouthafricaProportion.setFilters(new InputFilter[]{new MoneyValueFilter()});
        lowcarbonSouthafricaPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // South Africa quantity, stored as pinwei on row 2.
        lowcarbonSouthafricaProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){
                    list.get(2).setPinwei(s.toString());

                    if (lowcarbonSouthafricaProportion.getText().toString().length()>0&&lowcarbonSouthafricaPrice.getText().toString().length()>0){

                        double b=DoubleMath.mul(Double.parseDouble(lowcarbonSouthafricaProportion.getText().toString()),Double.parseDouble(lowcarbonSouthafricaPrice.getText().toString()));
                        double cost=DoubleMath.mul(0.01,Double.parseDouble(s.toString()));

                        double chengmj=DoubleMath.mul(b,cost);
                        nanfei=DoubleMath.DF(chengmj);

                        lowcarbonSouthafricaCost.setText(nanfei+"元");
                    }

                }else {
                    nanfei="";
                    list.get(2).setPinwei("");
                    lowcarbonSouthafricaCost.setText("0.0元");
                }
                gePrice();

            }
        });


        // South Africa proportion, stored as bili on row 2.
        lowcarbonSouthafricaProportion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){
                    list.get(2).setBili(s.toString());

                    if (lowcarbonSouthafricaProduction.getText().toString().length()>0&&lowcarbonSouthafricaPrice.getText().toString().length()>0){

                        double b=DoubleMath.mul(Double.parseDouble(lowcarbonSouthafricaProduction.getText().toString()),Double.parseDouble(lowcarbonSouthafricaPrice.getText().toString()));
                        double cost=DoubleMath.mul(0.01,Double.parseDouble(s.toString()));

                        double chengmj=DoubleMath.mul(b,cost);
                        nanfei=DoubleMath.DF(chengmj);

                        lowcarbonSouthafricaCost.setText(nanfei+"元");
                    }

                }else {
                    nanfei="";
                    list.get(2).setBili("");
                    lowcarbonSouthafricaCost.setText("0.0元");
                }
                gePrice();

            }
        });


        // South Africa price, stored as jiage on row 2.
        lowcarbonSouthafricaPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){
                    list.get(2).setJiage(s.toString());

                    if (lowcarbonSouthafricaProduction.getText().toString().length()>0&&lowcarbonSouthafricaProportion.getText().toString().length()>0){

                        double b=DoubleMath.mul(Double.parseDouble(lowcarbonSouthafricaProduction.getText().toString()),Double.parseDouble(lowcarbonSouthafricaProportion.getText().toString()));
                        double cost=DoubleMath.mul(0.01,Double.parseDouble(s.toString()));

                        double chengmj=DoubleMath.mul(b,cost);
                        nanfei=DoubleMath.DF(chengmj);

                        lowcarbonSouthafricaCost.setText(nanfei+"元");
                    }

                }else {
                    nanfei="";
                    list.get(2).setJiage("");
                    lowcarbonSouthafricaCost.setText("0.0元");
                }
                gePrice();

            }
        });



        //其他
        lowcarbonOtheroneProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Other ore row, index 3 of list, whose result goes to qita; that is a different field
        // from other, which holds the separate other-fees input.
        lowcarbonOtheroneProportion.setFilters(new InputFilter[]{new MoneyValueFilter()});
        lowcarbonOtheronePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Other ore quantity, stored as pinwei on row 3.
        lowcarbonOtheroneProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){
                    list.get(3).setPinwei(s.toString());

                    if (lowcarbonOtheroneProportion.getText().toString().length()>0&&lowcarbonOtheronePrice.getText().toString().length()>0){

                        double b=DoubleMath.mul(Double.parseDouble(lowcarbonOtheroneProportion.getText().toString()),Double.parseDouble(lowcarbonOtheronePrice.getText().toString()));
                        double cost=DoubleMath.mul(0.01,Double.parseDouble(s.toString()));

                        double chengmj=DoubleMath.mul(b,cost);
                        qita=DoubleMath.DF(chengmj);

                        lowcarbonOtheroneCost.setText(qita+"元");
                    }

                }else {
                    qita="";
                    list.get(3).setPinwei("");
                    lowcarbonOtheroneCost.setText("0.0元");
                }
                gePrice();

            }
        });


        // Other ore proportion, stored as bili on row 3.
        lowcarbonOtheroneProportion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){
                    list.get(3).setBili(s.toString());

                    if (lowcarbonOtheroneProduction.getText().toString().length()>0&&lowcarbonOtheronePrice.getText().toString().length()>0){

                        double b=DoubleMath.mul(Double.parseDouble(lowcarbonOtheroneProduction.getText().toString()),Double.parseDouble(lowcarbonOtheronePrice.getText().toString()));
                        double cost=DoubleMath.mul(0.01,Double.parseDouble(s.toString()));

                        double chengmj=DoubleMath.mul(b,cost);
                        qita=DoubleMath.DF(chengmj);

                        lowcarbonOtheroneCost.setText(qita+"元");
                    }

                }else {
                    qita="";
                    list.get(3).setBili("");
                    lowcarbonOtheroneCost.setText("0.0元");
                }
                gePrice();

            }
        });


        // Other ore price, stored as jiage on row 3.
        lowcarbonOtheronePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){
                    list.get(3).setJiage(s.toString());

                    if (lowcarbonOtheroneProduction.getText().toString().length()>0&&lowcarbonOtheroneProportion.getText().toString().length()>0){

                        double b=DoubleMath.mul(Double.parseDouble(lowcarbonOtheroneProduction.getText().toString()),Double.parseDouble(lowcarbonOtheroneProportion.getText().toString()));
                        double cost=DoubleMath.mul(0.01,Double.parseDouble(s.toString()));

                        double chengmj=DoubleMath.mul(b,cost);
                        qita=DoubleMath.DF(chengmj);

                        lowcarbonOtheroneCost.setText(qita+"元");
                    }

                }else {
                    qita="";
                    list.get(3).setJiage("");
                    lowcarbonOtheroneCost.setText("0.0元");
                }
                gePrice();

            }
        });


        //格矿含量
        lowcarbonLkProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Chrome ore quantity; unlike the ore rows it does not call gePrice, it only multiplies by
        // the last price gePrice stored.
        lowcarbonLkProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){

                    // Until gePrice has succeeded, gekuangdanjia is "" and nothing is computed, so
                    // gekuang stays empty and isCommit blocks.
                    if (!gekuangdanjia.equals("")){

                        // Uses the unrounded server value; example: quantity 2 and gekuangdanjia
                        // 1523.456 give 3046.912 before DF converts it.
                        double a=Double.parseDouble(s.toString());
                        double b= Double.parseDouble(gekuangdanjia);

                        double jm=DoubleMath.mul(a,b);
                        gekuang=DoubleMath.DF(jm);
                        lowcarbonLkCost.setText(gekuang+"元");
                    }

                }else {
                    gekuang="";
                    lowcarbonLkCost.setText("0.0元");
                }

            }
        });


        // Fires when gePrice writes a price into lowcarbonLkPrice, so a new server price updates
        // gekuang without the user touching the quantity.
        lowcarbonLkPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){

                    // On an early "0.0" write before any successful reply, gekuangdanjia is still
                    // "" and gekuang is left unchanged.
                    if (!gekuangdanjia.equals("")){
                        if (lowcarbonLkProduction.getText().toString().length()>0){
                            double a=Double.parseDouble(lowcarbonLkProduction.getText().toString());
                            // Reads the displayed text, which gePrice rounded to two decimals;
                            // example: quantity 2 and displayed 1523.46 give 3046.92, while the
                            // quantity watcher would use 1523.456.
                            double b= Double.parseDouble(s.toString());

                            double jm=DoubleMath.mul(a,b);
                            gekuang=DoubleMath.DF(jm);
                            lowcarbonLkCost.setText(gekuang+"元");

                        }

                    }

                }else {
                    gekuang="";
                    lowcarbonLkCost.setText("0.0元");
                }

            }
        });

        //请铬含量
        lowcarbonChromiumcontentPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // No product here; the raw text becomes gehanliang, and clearing it makes isCommit show
        // its prompt.
        lowcarbonChromiumcontentPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()>0){
                    gehanliang=s.toString();
                }else {
                    gehanliang="";
                }

            }
        });

        //硅铬
        lowcarbonSilicochromiumProduction.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(3)});
        // The silicochromium quantity filter is built with setDigits(3), as are the magnesia brick
        // and electrode quantities; the other fields use the default MoneyValueFilter.
        lowcarbonSilicochromiumPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Silicochromium quantity; guige becomes quantity × price once the price field holds text.
        // Example: 0.125 × 8000 = 1000.
        lowcarbonSilicochromiumProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    // The equals("") and length()>0 tests check the same thing; either one keeps
                    // parseDouble away from empty text.
                    if (!lowcarbonSilicochromiumPrice.getText().toString().equals("")&&lowcarbonSilicochromiumPrice.getText().toString().length()>0){
                        double a=Double.parseDouble(s.toString());
                        double b= Double.parseDouble(lowcarbonSilicochromiumPrice.getText().toString());

                        double jm=DoubleMath.mul(a,b);
                        guige=DoubleMath.DF(jm);
                        lowcarbonSilicochromiumCost.setText(guige+"元");
                    }

                }else {
                    // Clearing either field of this pair empties guige, which isCommit requires.
                    guige="";
                    lowcarbonSilicochromiumCost.setText("0.0元");
                }

            }
        });


        // Silicochromium price, the mirror of the quantity watcher; either field changing
        // recomputes guige.
        lowcarbonSilicochromiumPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    if (!lowcarbonSilicochromiumProduction.getText().toString().equals("")&&lowcarbonSilicochromiumProduction.getText().toString().length()>0){
                        double a= Double.parseDouble(lowcarbonSilicochromiumProduction.getText().toString());
                        double b= Double.parseDouble(s.toString());

                        double jm=DoubleMath.mul(a,b);
                        guige=DoubleMath.DF(jm);
                        lowcarbonSilicochromiumCost.setText(guige+"元");
                    }

                }else {
                    guige="";
                    lowcarbonSilicochromiumCost.setText("0.0元");
                }

            }
        });


        //石灰石
        lowcarbonLimestoneProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Limestone pair; shihuishi = quantity × price, recomputed from whichever field changed
        // and emptied when either is cleared.
        lowcarbonLimestonePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Limestone quantity side of the product.
        lowcarbonLimestoneProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    if (!lowcarbonLimestonePrice.getText().toString().equals("")&&lowcarbonLimestonePrice.getText().toString().length()>0){
                        double a=Double.parseDouble(s.toString());
                        double b= Double.parseDouble(lowcarbonLimestonePrice.getText().toString());

                        double jm=DoubleMath.mul(a,b);
                        shihuishi=DoubleMath.DF(jm);
                        lowcarbonLimestoneCost.setText(shihuishi+"元");
                    }

                }else {
                    shihuishi="";
                    lowcarbonLimestoneCost.setText("0.0元");
                }

            }
        });


        // Limestone price side of the product.
        lowcarbonLimestonePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    if (!lowcarbonLimestoneProduction.getText().toString().equals("")&&lowcarbonLimestoneProduction.getText().toString().length()>0){
                        double a= Double.parseDouble(lowcarbonLimestoneProduction.getText().toString());
                        double b= Double.parseDouble(s.toString());

                        double jm=DoubleMath.mul(a,b);
                        shihuishi=DoubleMath.DF(jm);
                        lowcarbonLimestoneCost.setText(shihuishi+"元");
                    }

                }else {
                    shihuishi="";
                    lowcarbonLimestoneCost.setText("0.0元");
                }

            }
        });


        //镁砖
        lowcarbonBrickProduction.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(3)});
        // Magnesia brick pair; meizhuan = quantity × price, with the quantity limited by
        // setDigits(3).
        lowcarbonBrickPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Brick quantity side of the product.
        lowcarbonBrickProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    if (!lowcarbonBrickPrice.getText().toString().equals("")&&lowcarbonBrickPrice.getText().toString().length()>0){
                        double a=Double.parseDouble(s.toString());
                        double b= Double.parseDouble(lowcarbonBrickPrice.getText().toString());

                        double jm=DoubleMath.mul(a,b);
                        meizhuan=DoubleMath.DF(jm);
                        lowcarbonBrickCost.setText(meizhuan+"元");
                    }

                }else {
                    meizhuan="";
                    lowcarbonBrickCost.setText("0.0元");
                }

            }
        });


        // Brick price side of the product.
        lowcarbonBrickPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    if (!lowcarbonBrickProduction.getText().toString().equals("")&&lowcarbonBrickProduction.getText().toString().length()>0){
                        double a= Double.parseDouble(lowcarbonBrickProduction.getText().toString());
                        double b= Double.parseDouble(s.toString());

                        double jm=DoubleMath.mul(a,b);
                        meizhuan=DoubleMath.DF(jm);
                        lowcarbonBrickCost.setText(meizhuan+"元");
                    }

                }else {
                    meizhuan="";
                    lowcarbonBrickCost.setText("0.0元");
                }

            }
        });

        //电耗
        lowcarbonPowerProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Power pair; dianhao = consumption × price. Example: 3000 × 0.5 = 1500.
        lowcarbonPowerPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Power consumption side of the product.
        lowcarbonPowerProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    if (!lowcarbonPowerPrice.getText().toString().equals("")&&lowcarbonPowerPrice.getText().toString().length()>0){
                        double a=Double.parseDouble(s.toString());
                        double b= Double.parseDouble(lowcarbonPowerPrice.getText().toString());

                        double jm=DoubleMath.mul(a,b);
                        dianhao=DoubleMath.DF(jm);
                        lowcarbonPowerCost.setText(dianhao+"元");
                    }

                }else {
                    dianhao="";
                    lowcarbonPowerCost.setText("0.0元");
                }

            }
        });

        // Power price side of the product.
        lowcarbonPowerPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    if (!lowcarbonPowerProduction.getText().toString().equals("")&&lowcarbonPowerProduction.getText().toString().length()>0){
                        double a= Double.parseDouble(lowcarbonPowerProduction.getText().toString());
                        double b= Double.parseDouble(s.toString());

                        double jm=DoubleMath.mul(a,b);
                        dianhao=DoubleMath.DF(jm);
                        lowcarbonPowerCost.setText(dianhao+"元");
                    }

                }else {
                    dianhao="";
                    lowcarbonPowerCost.setText("0.0元");
                }

            }
        });


        //电极
        lowcarbonElectrodeProduction.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(3)});
        // Electrode pair; dianji = quantity × price, with the quantity limited by setDigits(3).
        lowcarbonElectrodePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Electrode quantity side of the product.
        lowcarbonElectrodeProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    if (!lowcarbonElectrodePrice.getText().toString().equals("")&&lowcarbonElectrodePrice.getText().toString().length()>0){
                        double a=Double.parseDouble(s.toString());
                        double b= Double.parseDouble(lowcarbonElectrodePrice.getText().toString());

                        double jm=DoubleMath.mul(a,b);
                        dianji=DoubleMath.DF(jm);
                        lowcarbonElectrodeCost.setText(dianji+"元");
                    }

                }else {
                    dianji="";
                    lowcarbonElectrodeCost.setText("0.0元");
                }

            }
        });


        // Electrode price side of the product.
        lowcarbonElectrodePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    if (!lowcarbonElectrodeProduction.getText().toString().equals("")&&lowcarbonElectrodeProduction.getText().toString().length()>0){
                        double a= Double.parseDouble(lowcarbonElectrodeProduction.getText().toString());
                        double b= Double.parseDouble(s.toString());

                        double jm=DoubleMath.mul(a,b);
                        dianji=DoubleMath.DF(jm);
                        lowcarbonElectrodeCost.setText(dianji+"元");
                    }

                }else {
                    dianji="";
                    lowcarbonElectrodeCost.setText("0.0元");
                }

            }
        });

        //镶补耐火料
        lowcarbonInlaidrefractoryProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Refractory repair material pair; its product is kept in daodaliao, the field isCommit
        // and commit use for it.
        lowcarbonInlaidrefractoryPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Refractory quantity side of the product.
        lowcarbonInlaidrefractoryProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    if (!lowcarbonInlaidrefractoryPrice.getText().toString().equals("")&&lowcarbonInlaidrefractoryPrice.getText().toString().length()>0){
                        double a=Double.parseDouble(s.toString());
                        double b= Double.parseDouble(lowcarbonInlaidrefractoryPrice.getText().toString());

                        double jm=DoubleMath.mul(a,b);
                        daodaliao=DoubleMath.DF(jm);
                        lowcarbonInlaidrefractoryCost.setText(daodaliao+"元");
                    }

                }else {
                    daodaliao="";
                    lowcarbonInlaidrefractoryCost.setText("0.0元");
                }

            }
        });


        // Refractory price side of the product.
        lowcarbonInlaidrefractoryPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    if (!lowcarbonInlaidrefractoryProduction.getText().toString().equals("")&&lowcarbonInlaidrefractoryProduction.getText().toString().length()>0){
                        double a= Double.parseDouble(lowcarbonInlaidrefractoryProduction.getText().toString());
                        double b= Double.parseDouble(s.toString());

                        double jm=DoubleMath.mul(a,b);
                        daodaliao=DoubleMath.DF(jm);
                        lowcarbonInlaidrefractoryCost.setText(daodaliao+"元");
                    }

                }else {
                    daodaliao="";
                    lowcarbonInlaidrefractoryCost.setText("0.0元");
                }

            }
        });

        //铬矿运输
        lowcarbonFreightProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Chrome ore freight pair; gekuangyunshu = quantity × rate.
        lowcarbonFreightPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Freight quantity side of the product.
        lowcarbonFreightProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    if (!lowcarbonFreightPrice.getText().toString().equals("")&&lowcarbonFreightPrice.getText().toString().length()>0){
                        double a=Double.parseDouble(s.toString());
                        double b= Double.parseDouble(lowcarbonFreightPrice.getText().toString());

                        double jm=DoubleMath.mul(a,b);
                        gekuangyunshu=DoubleMath.DF(jm);
                        lowcarbonFreightCost.setText(gekuangyunshu+"元");
                    }

                }else {
                    gekuangyunshu="";
                    lowcarbonFreightCost.setText("0.0元");
                }

            }
        });


        // Freight rate side of the product.
        lowcarbonFreightPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){


                    if (!lowcarbonFreightProduction.getText().toString().equals("")&&lowcarbonFreightProduction.getText().toString().length()>0){
                        double a= Double.parseDouble(lowcarbonFreightProduction.getText().toString());
                        double b= Double.parseDouble(s.toString());

                        double jm=DoubleMath.mul(a,b);
                        gekuangyunshu=DoubleMath.DF(jm);
                        lowcarbonFreightCost.setText(gekuangyunshu+"元");
                    }

                }else {
                    gekuangyunshu="";
                    lowcarbonFreightCost.setText("0.0元");
                }

            }
        });


        //辅助材料
        lowcarbonAuxiliaryProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Auxiliary materials are entered as an amount, not quantity and price, so the text is
        // stored and shown as typed.
        lowcarbonAuxiliaryProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){

                    // isCommit does not check fuzhucailiao, so an empty value still lets commit
                    // run.
                    fuzhucailiao=s.toString();
                    lowcarbonAuxiliaryCost.setText(s.toString()+"元");

                }else {
                    fuzhucailiao="";
                    lowcarbonAuxiliaryCost.setText("0.0元");
                }

            }
        });
        //其他费用
        lowcarbonOtherPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Other fees; like auxiliary materials the typed amount is the cost and isCommit does not
        // require it.
        lowcarbonOtherPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (s.toString().length()>0){
                    other=s.toString();

                    lowcarbonOtherCost.setText(s.toString()+"元");

                }else {
                    other="";
                    lowcarbonOtherCost.setText("0.0元");
                }

            }
        });




    }

    /**
     * Back closes the screen straight away; anything typed is lost with the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Commit sends only when isCommit passes; the title-bar back button closes the screen like the
     * back key.
     */
    @OnClick({R.id.lowcarbon_cost_commit, R.id.titleBarBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lowcarbon_cost_commit:

                // isCommit shows its own toast on failure, so nothing else is needed here.
                if (isCommit()){

                    commit();

                }

                break;
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    //获取格矿单价
    private void gePrice() {
            if (userInfo == null) {
                return;
            }

            // This runs after every edit to any of the twelve ore-row fields, so a request can go
            // out per keystroke. Each successful reply overwrites gekuangdanjia with its value.
            JSONObject jsonObject=new JSONObject();
            // Builds the request body: a fixed product name, the user's identity fields and the
            // complete ore rows.
            try {
                jsonObject.put("GekuangName", "低碳铬铁");

                jsonObject.put("membername", userInfo.getName());
                // Appending "" turns the user id into a string before it goes into the JSON.
                jsonObject.put("membercode", userInfo.getUserId()+"");
                jsonObject.put("cellphone", userInfo.getMobilePhoneNumber());

                // The enterprisename key is always present, with "" when the company name is null
                // or empty.
                if (userInfo.getCompanyName()!=null&&!userInfo.getCompanyName().equals("")){
                    jsonObject.put("enterprisename", userInfo.getCompanyName());
                }else {
                    jsonObject.put("enterprisename", "");
                }

                // Only rows with pinwei, bili and jiage all non-empty are sent; example: if only
                // Zimbabwe and South Africa are complete, bjblist holds rows 0 and 2.
                List<LowCarbon> bjblist=new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {

                    // getPinwei and friends are never null here, because each row starts with ""
                    // and the watchers only ever set text or "".
                    if (!list.get(i).getPinwei().equals("")&&!list.get(i).getBili().equals("")&&!list.get(i).getJiage().equals("")){
                        bjblist.add(list.get(i));
                    }

                    // gkList is written on the last pass so it holds every complete row; list
                    // always has four rows, so this runs exactly once.
                    if (i==list.size()-1){
                        jsonObject.put("gkList", SystemTools.getJson(bjblist));
                    }

                }


                // With no complete row there is nothing to price: both displays are reset and no
                // request is sent, while gekuangdanjia keeps its last value.
                if (bjblist.size()<1){
                    lowcarbonChromeoreCost.setText("0.0元");
                    // Writing "0.0" fires the lowcarbonLkPrice watcher; if an earlier price is
                    // stored and a quantity is entered, gekuang becomes quantity × 0.0.
                    lowcarbonLkPrice.setText("0.0");
                    return;
                }



            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Logs the full request body, including the user's name and phone number.
            Log.e(TAG, "gePrice: "+jsonObject.toString() );

            // POSTs the JSON text as the reqmsg parameter; the tag lets OkGo find this request by
            // the activity.
            OkGo.<String>post(baseJsp+"gekuangchenben")
                    .headers("secretkey", "YOUR_SECRET_KEY")
                    .tag(this)
                    .headers("User-Agent", FeolApiConstant.userAgentValue)
                    .params("reqmsg", jsonObject.toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String results=response.body();
                            Log.e(TAG, "结果: "+results );

                            try {
                                JSONObject jsonObject=new JSONObject(response.body());

                                String code=jsonObject.optString("THJ_Code");


                                // SUC000 is the only code treated as success; any other code shows
                                // the server's THJ_Msg.
                                if (code.equals("SUC000")){
                                    // Stored as returned; the chrome ore quantity watcher
                                    // multiplies by this unrounded value.
                                    gekuangdanjia=jsonObject.optString("THJ_Data");
                                    /***
                                     * 转换结果，消除多余的000
                                     */
                                    lowcarbonChromeoreCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(gekuangdanjia))+"元");
                                    // Locale.ENGLISH forces a '.' decimal separator, which the
                                    // lowcarbonLkPrice watcher needs when it parses this text
                                    // back; this write also recomputes gekuang.
                                    lowcarbonLkPrice.setText(""+String.format(Locale.ENGLISH,"%.2f",Double.parseDouble(gekuangdanjia)));
                                }else {
                                    Toast.makeText(getBaseContext(),jsonObject.optString("THJ_Msg"),Toast.LENGTH_SHORT).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // A failed request only logs; the last displayed price and gekuangdanjia
                        // stay as they were.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Log.e(TAG, "onError: " + response.message());
                        }
                    });




    }


    //结果
    private void commit() {
        // Shown before the request and dismissed by both onSuccess and onError.
        dialog.show();

        // Sends the stored cost strings as query parameters; isCommit has ensured all but
        // fuzhucailiao and other are non-empty, and the ore-row strings are not sent.
        GetRequest getRequest=OkGo.<String>get(baseJsp+"ditangetie")
                .headers("secretkey", "YOUR_SECRET_KEY")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)//请求的key值  请求的value值
                .params("gekuang", gekuang)
                .params("guige", guige)
                .params("shihuishi", shihuishi)
                .params("meizhuan", meizhuan)
                .params("dianji", dianji)
                .params("daodaliao", daodaliao)
                .params("dianhao", dianhao)
                .params("gekuangyunshu", gekuangyunshu)
                .params("fuzhucailiao", fuzhucailiao)
                .params("gehanliang", gehanliang)
                .params("qita", other);


        if (!fuzhucailiao.equals("")){
            getRequest.params("fuzhucailiao", fuzhucailiao);
        }

        if (!other.equals("")){
            getRequest.params("qita", other);
        }

        // Handles the result: on SUC000, THJ_Data carries a nested JSON object with the total and
        // 60-base costs.
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String results=response.body();
                // Dismissed before parsing, so a malformed reply does not leave the dialog on
                // screen.
                dialog.dismiss();
                Log.e(TAG, "结果: "+results );

                try {
                    JSONObject jsonObject=new JSONObject(response.body());

                    String code=jsonObject.optString("THJ_Code");

                    // Any other code shows the server's THJ_Msg and leaves the previous results on
                    // screen.
                    if (code.equals("SUC000")){

                        // THJ_Data is a JSON string, not an object, so it is parsed a second time
                        // to read Heji and Ji.
                        String message=jsonObject.optString("THJ_Data");
                        JSONObject data=new JSONObject(message);
                        //和计
                        /***
                         * 转换结果，消除多余的000
                         */
                        lowcarbonAllCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(data.optString("Heji")))+"元");
                        // 60基成本
                        lowcarbon60baseCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(data.optString("Ji")))+"元");



                    }else {
                        // Shows the server's error text; the displayed totals are left as they
                        // were.
                        Toast.makeText(getBaseContext(),jsonObject.optString("THJ_Msg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On a network or HTTP failure the dialog is closed and the error is only logged; no
            // toast is shown.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialog.dismiss();
                Log.e(TAG, "onError: " + response.message());
            }
        });


    }

    //判断输入

    private boolean isCommit() {

        // Checks run in a fixed order and stop at the first empty value, so only one toast shows;
        // of the four ore rows only the Zimbabwe one is required.
        if (jbbw.equals("")){
            Toast.makeText(getApplicationContext(), "请先完成津巴布韦精粉费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        // gekuang is non-empty only after gePrice has returned a price and a chrome ore quantity
        // has been entered.
        if (gekuang.equals("")){
            Toast.makeText(getApplicationContext(), "请先完成铬矿费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (guige.equals("")){
            Toast.makeText(getApplicationContext(), "请先完成硅铬费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (shihuishi.equals("")){
            Toast.makeText(getApplicationContext(), "请先完成石灰石费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (meizhuan.equals("")){
            Toast.makeText(getApplicationContext(), "请先完成镁砖费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (dianji.equals("")){
            Toast.makeText(getApplicationContext(), "请先完成电极费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (daodaliao.equals("")){
            Toast.makeText(getApplicationContext(), "请先完成捣打料费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (dianhao.equals("")){
            Toast.makeText(getApplicationContext(), "请先完成电耗费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (gekuangyunshu.equals("")){
            Toast.makeText(getApplicationContext(), "请先完成铬矿运输费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Checked last; auxiliary materials and other fees have no check and may be empty.
        if (gehanliang.equals("")){
            Toast.makeText(getApplicationContext(), "请输入请铬含量", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Every required cost and the chromium content are present, so commit may send.
        return true;
    }



}
