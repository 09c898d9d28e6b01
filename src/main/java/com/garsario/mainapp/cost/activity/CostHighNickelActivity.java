/*
 * Collects eighteen numeric inputs for a cost calculation, sends them with the signed-in user's
 * details as a GET request, and shows three returned figures. onCreate sets the layout, binds the
 * views and calls initView, which puts an input filter on every entry field, builds the loading
 * dialog and caches the user. A tap on the commit button runs isCommit first and calls commit only
 * when every field is filled. commit shows the dialog and sends the request; the callback
 * dismisses the dialog and writes the results into the three output TextViews.
 */
package com.garsario.mainapp.cost.activity;

import android.os.Bundle;
import android.text.InputFilter;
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
import com.garsario.mainapp.entity.LoginUserInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CostHighNickelActivity extends BaseActivity {
    /**
     * Log tag for every Log.e call in this class.
     */
    private String TAG = "CostHighNickelActivity";
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.highnickel_consumption)
    EditText highnickelConsumption;
    @BindView(R.id.highnickel_cif)
    EditText highnickelCif;
    @BindView(R.id.highnickel_content)
    EditText highnickelContent;
    @BindView(R.id.highnickel_manufacturing_vat_rate)
    EditText highnickelManufacturingVatRate;
    @BindView(R.id.highnickel_transportation_vat)
    EditText highnickelTransportationVat;
    @BindView(R.id.highnickel_miscellaneous_taxes)
    EditText highnickelMiscellaneousTaxes;
    @BindView(R.id.highnickel_electricity)
    EditText highnickelElectricity;
    @BindView(R.id.highnickel_electricity_price)
    EditText highnickelElectricityPrice;
    @BindView(R.id.highnickel_freight_semicoke)
    EditText highnickelFreightSemicoke;
    @BindView(R.id.highnickel_freight_nickel)
    EditText highnickelFreightNickel;
    @BindView(R.id.highnickel_semicoke_price)
    EditText highnickelSemicokePrice;
    @BindView(R.id.highnickel_lambi_price)
    EditText highnickelLambiPrice;
    @BindView(R.id.highnickel_miscellaneous)
    EditText highnickelMiscellaneous;
    @BindView(R.id.highnickel_cementation)
    EditText highnickelCementation;
    @BindView(R.id.highnickel_other)
    EditText highnickelOther;
    @BindView(R.id.highnickel_rmb_rate)
    EditText highnickelRmbRate;
    @BindView(R.id.highnickel_nickel_iron)
    EditText highnickelNickelIron;
    @BindView(R.id.highnickel_ferronickel_price)
    EditText highnickelFerronickelPrice;
    /**
     * This TextView and the next two are outputs only: onSuccess writes them and nothing here
     * reads them back.
     */
    @BindView(R.id.highnickel_payable)
    TextView highnickelPayable;
    @BindView(R.id.highnickel_production_costs)
    TextView highnickelProductionCosts;
    @BindView(R.id.highnickel_single_nickel_cost)
    TextView highnickelSingleNickelCost;
    @BindView(R.id.highnickel_cost_commit)
    TextView highnickelCostCommit;

    /**
     * Filled from Global in initView and looked up again in commit if still null; it supplies the
     * name, id, phone and company sent with the request.
     */
    private LoginUserInfo.DataBean userInfo;
    /**
     * Built once in initView and reused for every commit. It is shown before the request and
     * dismissed in both callbacks, so commit depends on initView having run.
     */
    private LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN moves the window so the focused field stays visible above the soft keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_cost_highnickel);
        // Binding must follow setContentView, because it looks the views up in the layout just
        // set; initView then uses those fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("高镍铁生产成本计算");

        // Each field gets its own filter instance, and setFilters replaces any filters declared in
        // the layout.
        highnickelCif.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelConsumption.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelContent.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelManufacturingVatRate.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelTransportationVat.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelMiscellaneousTaxes.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelElectricity.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelElectricityPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelFreightSemicoke.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelFreightNickel.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelSemicokePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelLambiPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelMiscellaneous.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelCementation.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelOther.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelRmbRate.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelNickelIron.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highnickelFerronickelPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // The user can cancel the dialog with back or by touching outside while the request is
        // still running; the callbacks still call dismiss when the request ends.
        dialog = new LoadingDailog.Builder(this)
                .setMessage("计算中...")
                .setCancelable(true)
                .setCancelOutside(true).create();


        // May be null; commit reads it again and sends nothing while it stays null.
        userInfo = Global.getInstance().getUserInfo();
        if (userInfo != null) {
            Log.e(TAG, "initView: " + userInfo.getName());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.highnickel_cost_commit})
    public void onViewClicked(View view) {
        // Only these two ids are wired to this method, so any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.highnickel_cost_commit:
                // Validation runs first, so commit only ever parses fields that hold at least one
                // character.
                if (isCommit()) {
                    commit();
                }
                break;
        }
    }

    private void commit() {

        Log.e(TAG, "commit: " + highnickelConsumption.getText().toString());

        // If no user was available at initView, one more lookup happens here; if that also gives
        // null, the method returns before the dialog is shown and nothing is sent.
        if (userInfo == null) {
            userInfo = Global.getInstance().getUserInfo();
            if (userInfo == null) {
                return;
            }
        }

        dialog.show();
        // Each field is parsed to a double and turned back into a string, so the server gets
        // Java's double text: "12" is sent as "12.0" and ".5" as "0.5". The request is tagged with
        // this activity and carries the secretkey and User-Agent headers.
        GetRequest request = OkGo.<String>get(baseJsp+"gaonietie")
                .headers("secretkey", "YOUR_SECRET_KEY")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("membername", userInfo.getName())
                .params("membercode", userInfo.getUserId() + "")
                //高镍铁
                .params("haokuangliang", Double.parseDouble(highnickelConsumption.getText().toString()) + "")
                .params("niekuangcif", Double.parseDouble(highnickelCif.getText().toString()) + "")
                .params("niehanliang", Double.parseDouble(highnickelContent.getText().toString()) + "")
                .params("zhizaoyeshui", Double.parseDouble(highnickelManufacturingVatRate.getText().toString()) + "")
                .params("jiaotongyunshushui", Double.parseDouble(highnickelTransportationVat.getText().toString()) + "")
                .params("gangzashui", Double.parseDouble(highnickelMiscellaneousTaxes.getText().toString()) + "")
                .params("dianhao", Double.parseDouble(highnickelElectricity.getText().toString()) + "")
                .params("dianjia", Double.parseDouble(highnickelElectricityPrice.getText().toString()) + "")
                .params("yunfeilantan", Double.parseDouble(highnickelFreightSemicoke.getText().toString()) + "")
                .params("niekuang", Double.parseDouble(highnickelFreightNickel.getText().toString()) + "")
                .params("lantan", Double.parseDouble(highnickelSemicokePrice.getText().toString()) + "")
                .params("lanbi", Double.parseDouble(highnickelLambiPrice.getText().toString()) + "")
                .params("gangza", Double.parseDouble(highnickelMiscellaneous.getText().toString()) + "")
                .params("shaojie", Double.parseDouble(highnickelCementation.getText().toString()) + "")
                .params("qita", Double.parseDouble(highnickelOther.getText().toString()) + "")
                .params("rmbhuilv", Double.parseDouble(highnickelRmbRate.getText().toString()) + "")
                .params("nietiechengjiaojia", Double.parseDouble(highnickelFerronickelPrice.getText().toString()) + "")
                .params("nietieniehanliang", Double.parseDouble(highnickelNickelIron.getText().toString()) + "")

        ;
        // The real mobile number is preferred. When it is null or empty, the display number is
        // used instead, with no check of its own.
        if (userInfo.getMobilePhoneNumber() != null && !userInfo.getMobilePhoneNumber().equals("")) {
            request.params("cellphone", userInfo.getMobilePhoneNumber());
        } else {
            request.params("cellphone", userInfo.getDisplayMobilePhoneNumber());
        }
        // The enterprisename parameter is always present; a null or empty company name is sent as
        // the empty string.
        if (userInfo.getCompanyName() != null && !userInfo.getCompanyName().equals("")) {
            request.params("enterprisename", userInfo.getCompanyName());
        } else {
            request.params("enterprisename", "");
        }

        // OkGo delivers these callbacks on the main thread, and the view updates inside depend on
        // that.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Log.e(TAG, "结果: " + result);
                // The dialog is dismissed before parsing, so it closes even when the body is not
                // JSON or the code is not a success.
                dialog.dismiss();


                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // optString returns "" for a missing key, so a reply without THJ_Code leaves
                    // the outputs unchanged instead of throwing.
                    String code = jsonObject.optString("THJ_Code");
                    if (code.equals("SUC000")) {
                        String data = jsonObject.optString("THJ_Data");
                        // THJ_Data is read as text and parsed again. This works whether the server
                        // sends a nested object or a string that holds one.
                        JSONObject dataObject = new JSONObject(data);
                        // Each value is formatted to two decimals with Locale.ENGLISH, so the
                        // separator is a dot whatever the device locale: "1234.567" is shown as
                        // "1234.57元/吨".
                        highnickelPayable.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(dataObject.optString("YingJiaoShui"))) + "元/吨");
                        highnickelProductionCosts.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(dataObject.optString("ShengChanChengBen"))) + "元/吨");
                        highnickelSingleNickelCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(dataObject.optString("DanGeNieChengBen"))) + "元/镍");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Only logs and closes the dialog; the result views keep whatever they showed
                // before.
                super.onError(response);

                Log.e(TAG, "onError: " + response.message());
                dialog.dismiss();
            }
        });

    }

    /**
     * Checks the fields in screen order and stops at the first empty one, showing a toast for that
     * field alone. If both consumption and CIF are empty, only the consumption toast appears. Only
     * emptiness is tested here; the numeric form is not.
     */
    private boolean isCommit() {


        if (highnickelConsumption.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入耗矿量", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (highnickelCif.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入CIF价格", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelContent.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入镍含量", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelManufacturingVatRate.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入制造业增值税税率", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelTransportationVat.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入交通运输增值税税率", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelMiscellaneousTaxes.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入港杂税", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelElectricity.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入电力生产消耗", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelElectricityPrice.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入电力单价", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelFreightSemicoke.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入兰炭运费", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelFreightNickel.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入镍矿运费", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelSemicokePrice.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入兰炭单价", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelLambiPrice.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入兰比", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelMiscellaneous.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入港杂", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelCementation.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入烧结成本", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelOther.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入其他费用", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelRmbRate.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入人民币汇率", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelNickelIron.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入镍铁镍含量", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highnickelFerronickelPrice.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入镍铁成交价", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Reached only when all eighteen fields hold at least one character.
        return true;
    }

}
