/*
 * Computes a ferrosilicon production cost from six values and asks a server for the total. Five
 * lines each have a quantity box and a price box, and each box has its own watcher. Whenever
 * either box of a pair changes and both are filled, the product is formatted by DoubleMath and
 * stored in one of six string fields, and a matching label shows it with a 元 suffix. The sixth
 * value is copied straight from its single box. The commit button first runs isCommit to check
 * that all six fields are non-empty, then commit sends them as request parameters and writes the
 * returned total into the result label.
 */
package com.garsario.mainapp.cost.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.tools.DoubleMath;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 硅铁生产成本计算
 */
public class CostFerriliconActivity extends BaseActivity {

    /**
     * Loading indicator that commit shows while the request runs and that both onSuccess and
     * onError dismiss. It is built once in initView and reused for every request, so it is null
     * until onCreate has reached that call.
     */
    private LoadingDailog dialog;
    /**
     * ButterKnife fills these annotated view fields during onCreate, and they stay null until
     * ButterKnife.bind has run.
     */
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.ferrosilicon_silica_production)
    EditText ferrosiliconSilicaProduction;
    @BindView(R.id.ferrosilicon_silica_price)
    EditText ferrosiliconSilicaPrice;
    @BindView(R.id.ferrosilicon_semicoke_production)
    EditText ferrosiliconSemicokeProduction;
    @BindView(R.id.ferrosilicon_semicoke_price)
    EditText ferrosiliconSemicokePrice;
    @BindView(R.id.ferrosilicon_scrap_production)
    EditText ferrosiliconScrapProduction;
    @BindView(R.id.ferrosilicon_scrap_price)
    EditText ferrosiliconScrapPrice;
    @BindView(R.id.ferrosilicon_electrode_production)
    EditText ferrosiliconElectrodeProduction;
    @BindView(R.id.ferrosilicon_electrode_price)
    EditText ferrosiliconElectrodePrice;
    @BindView(R.id.ferrosilicon_consumption_production)
    EditText ferrosiliconConsumptionProduction;
    @BindView(R.id.ferrosilicon_consumption_price)
    EditText ferrosiliconConsumptionPrice;
    @BindView(R.id.ferrosilicon_consume_production)
    EditText ferrosiliconConsumeProduction;
    @BindView(R.id.ferrosilicon_cost_commit)
    TextView ferrosiliconCostCommit;
    @BindView(R.id.ferrosilicon_silica_cost)
    TextView ferrosiliconSilicaCost;
    @BindView(R.id.ferrosilicon_semicoke_cost)
    TextView ferrosiliconSemicokeCost;
    @BindView(R.id.ferrosilicon_scrap_cost)
    TextView ferrosiliconScrapCost;
    @BindView(R.id.ferrosilicon_electrode_cost)
    TextView ferrosiliconElectrodeCost;
    @BindView(R.id.ferrosilicon_consumption_cost)
    TextView ferrosiliconConsumptionCost;
    @BindView(R.id.ferrosilicon_consume_cost)
    TextView ferrosiliconConsumeCost;
    @BindView(R.id.ferrosilicon_all_cost)
    TextView ferrosiliconAllCost;
    // log标签
    private String TAG = "CostFerriliconActivity";

    /**
     * These six strings are the state shared by the watchers, isCommit and commit. An empty string
     * means the line is not computed yet, or one of its boxes was cleared. Any other value is
     * number text that commit later parses with Double.parseDouble.
     */
    private String guishi = "";
    private String lantan = "";
    private String tiepi = "";
    private String dianjihu = "";
    private String dianhao = "";
    /**
     * Unlike the other five fields, this one holds the raw text of its single input box rather
     * than a computed product.
     */
    private String rengong = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_ferrosilicon);
        // Binding has to come after setContentView, because the annotated views are looked up in
        // the inflated layout. It has to come before initView, which installs filters and
        // listeners on those same views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("硅铁生产成本计算");
        // The dialog is created here, not in commit, so one instance is shown and dismissed for
        // every request.
        dialog = new LoadingDailog.Builder(this)
                .setMessage("计算中...")
                .setCancelable(true)
                .setCancelOutside(true).create();

        /**
         * 硅石
         * 限制为金额格式输入
         */
        ferrosiliconSilicaProduction.setFilters(new InputFilter[]{
                new MoneyValueFilter()});
        ferrosiliconSilicaPrice.setFilters(new InputFilter[]{
                new MoneyValueFilter()});
        // Each input pair gets two mirror-image watchers, one per box, so the cost is recomputed
        // whichever box the user edits last. The partner box is read from its EditText at that
        // moment.
        ferrosiliconSilicaProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the edited box decides whether to clear. If it is empty, the line is reset.
                // If it is filled but its partner is empty, nothing changes, and guishi stays the
                // empty string that the partner's own watcher set, or its initial value.
                if (s.toString().length() > 0) {
                    if (ferrosiliconSilicaPrice.getText().toString().length() > 0) {
                        // The stored cost is whatever DF returns for the result of mul on the two
                        // parsed numbers. The label then shows that same text followed by 元, so
                        // the label and the field always agree.
                        guishi = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(ferrosiliconSilicaPrice.getText().toString()),
                                        Double.parseDouble(s.toString())
                                ));
                        ferrosiliconSilicaCost.setText(guishi + "元");

                    }
                } else {
                    // Clearing resets both the label and the field, so isCommit rejects the submit
                    // until this box is filled again.
                    ferrosiliconSilicaCost.setText("0.0元");
                    guishi = "";
                }
            }
        });
        // Mirror of the quantity watcher above, with the roles of the two boxes swapped.
        ferrosiliconSilicaPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the quantity side: an empty price box clears the line, and a filled
                // one recomputes only when the quantity box is also filled.
                if (s.toString().length() > 0) {
                    if (ferrosiliconSilicaProduction.getText().toString().length() > 0) {
                        guishi = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(ferrosiliconSilicaProduction.getText().toString()),
                                        Double.parseDouble(s.toString())
                                ));
                        ferrosiliconSilicaCost.setText(guishi + "元");
                    }
                } else {
                    ferrosiliconSilicaCost.setText("0.0元");
                    guishi = "";
                }
            }
        });

        /**
         * 兰碳(小料)
         * 限制为金额格式输入
         */
        ferrosiliconSemicokeProduction.setFilters(new InputFilter[]{
                new MoneyValueFilter()});
        ferrosiliconSemicokePrice.setFilters(new InputFilter[]{
                new MoneyValueFilter()});
        // Semicoke line: the same two-watcher pattern as silica, writing lantan and its label.
        ferrosiliconSemicokeProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (ferrosiliconSemicokePrice.getText().toString().length() > 0) {
                        lantan = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(ferrosiliconSemicokePrice.getText().toString()),
                                        Double.parseDouble(s.toString())
                                ));
                        ferrosiliconSemicokeCost.setText(lantan + "元");

                    }
                } else {
                    ferrosiliconSemicokeCost.setText("0.0元");
                    lantan = "";
                }
            }
        });
        // Price side of the semicoke pair, mirroring the watcher above.
        ferrosiliconSemicokePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (ferrosiliconSemicokeProduction.getText().toString().length() > 0) {
                        lantan = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(ferrosiliconSemicokeProduction.getText().toString()),
                                        Double.parseDouble(s.toString())
                                ));
                        ferrosiliconSemicokeCost.setText(lantan + "元");
                    }
                } else {
                    ferrosiliconSemicokeCost.setText("0.0元");
                    lantan = "";
                }
            }
        });
        /**
         * 氧化铁皮、钢屑
         * 限制为金额格式输入
         */
        ferrosiliconScrapProduction.setFilters(new InputFilter[]{
                new MoneyValueFilter()});
        ferrosiliconScrapPrice.setFilters(new InputFilter[]{
                new MoneyValueFilter()});
        // Scrap line: the same two-watcher pattern, writing tiepi and its label.
        ferrosiliconScrapProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (ferrosiliconScrapPrice.getText().toString().length() > 0) {
                        tiepi = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(ferrosiliconScrapPrice.getText().toString()),
                                        Double.parseDouble(s.toString())
                                ));
                        ferrosiliconScrapCost.setText(tiepi + "元");
                    }
                } else {
                    ferrosiliconScrapCost.setText("0.0元");
                    tiepi = "";
                }
            }
        });
        // Price side of the scrap pair, mirroring the watcher above.
        ferrosiliconScrapPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (ferrosiliconScrapProduction.getText().toString().length() > 0) {
                        tiepi = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(ferrosiliconScrapProduction.getText().toString()),
                                        Double.parseDouble(s.toString())
                                ));
                        ferrosiliconScrapCost.setText(tiepi + "元");
                    }
                } else {
                    ferrosiliconScrapCost.setText("0.0元");
                    tiepi = "";
                }
            }
        });
        /**
         * 电极糊
         * 限制为金额格式输入
         */
        ferrosiliconElectrodeProduction.setFilters(new InputFilter[]{
                new MoneyValueFilter()});
        ferrosiliconElectrodePrice.setFilters(new InputFilter[]{
                new MoneyValueFilter()});
        // Electrode paste line: the same two-watcher pattern, writing dianjihu and its label.
        ferrosiliconElectrodeProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (ferrosiliconElectrodePrice.getText().toString().length() > 0) {
                        dianjihu = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(ferrosiliconElectrodePrice.getText().toString()),
                                        Double.parseDouble(s.toString())
                                ));
                        ferrosiliconElectrodeCost.setText(dianjihu + "元");

                    }
                } else {
                    ferrosiliconElectrodeCost.setText("0.0元");
                    dianjihu = "";
                }
            }
        });
        // Price side of the electrode pair, mirroring the watcher above.
        ferrosiliconElectrodePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (ferrosiliconElectrodeProduction.getText().toString().length() > 0) {
                        dianjihu = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(ferrosiliconElectrodeProduction.getText().toString()),
                                        Double.parseDouble(s.toString())
                                ));
                        ferrosiliconElectrodeCost.setText(dianjihu + "元");
                    }
                } else {
                    ferrosiliconElectrodeCost.setText("0.0元");
                    dianjihu = "";
                }
            }
        });
        /**
         * 电耗
         * 限制为金额格式输入
         */
        ferrosiliconConsumptionProduction.setFilters(new InputFilter[]{
                new MoneyValueFilter()});
        ferrosiliconConsumptionPrice.setFilters(new InputFilter[]{
                new MoneyValueFilter()});
        // Power consumption line: the same two-watcher pattern, writing dianhao and its label.
        ferrosiliconConsumptionProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (ferrosiliconConsumptionPrice.getText().toString().length() > 0) {
                        dianhao = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(ferrosiliconConsumptionPrice.getText().toString()),
                                        Double.parseDouble(s.toString())
                                ));
                        ferrosiliconConsumptionCost.setText(dianhao + "元");
                    }
                } else {
                    ferrosiliconConsumptionCost.setText("0.0元");
                    dianhao = "";
                }
            }
        });
        // Price side of the consumption pair, mirroring the watcher above.
        ferrosiliconConsumptionPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (ferrosiliconConsumptionProduction.getText().toString().length() > 0) {
                        dianhao = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(ferrosiliconConsumptionProduction.getText().toString()),
                                        Double.parseDouble(s.toString())
                                ));
                        ferrosiliconConsumptionCost.setText(dianhao + "元");
                    }
                } else {
                    ferrosiliconConsumptionCost.setText("0.0元");
                    dianhao = "";
                }
            }
        });
        /**
         * 人工、财务、折旧、辅助材料
         * 限制为金额格式输入
         */
        ferrosiliconConsumeProduction.setFilters(new InputFilter[]{
                new MoneyValueFilter()});
        // This line has only one box and no multiplication. The typed text itself is the cost, so
        // the label simply echoes the input.
        ferrosiliconConsumeProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    // The value is stored exactly as typed. Because commit parses it before
                    // sending, an input of "12.50" reaches the server as 12.5.
                    rengong = s.toString();
                    ferrosiliconConsumeCost.setText(rengong + "元");
                } else {
                    rengong = "";
                    ferrosiliconConsumeCost.setText("0.0元");
                }
            }
        });
    }

    /**
     * Back press finishes the activity directly, with the same effect as the title-bar back
     * button.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    @OnClick({R.id.ferrosilicon_cost_commit, R.id.titleBarBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ferrosilicon_cost_commit:
                // The request is sent only when isCommit reports all six values present. isCommit
                // shows the toast naming the first missing value itself.
                if (isCommit()) {
                    commit();
                }
                break;
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }

    /**
     * Precondition: all six fields must be non-empty, which onViewClicked guarantees through
     * isCommit. Double.parseDouble("") throws NumberFormatException before the request is built.
     * Each value goes through parseDouble and back to text, so the server receives Java's double
     * form: "400" becomes "400.0".
     */
    private void commit(){
        dialog.show();
        // Sends a GET to the guitie path under the base address provided by BaseActivity. Tagging
        // the request with this activity lets OkGo cancel it by that tag.
        OkGo.<String>get(baseJsp + "guitie")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("secretkey", "YOUR_SECRET_KEY")
                .params("guishi", "" + Double.parseDouble(guishi))
                .params("lantan", "" + Double.parseDouble(lantan))
                .params("tiepi", "" + Double.parseDouble(tiepi))
                .params("dianjihu", "" +Double.parseDouble(dianjihu))
                .params("dianhao", "" +Double.parseDouble(dianhao))
                .params("rengong", "" + Double.parseDouble(rengong))
                .execute(new StringCallback() {
                    // Called once the request succeeds at the HTTP level. The server's own success
                    // or failure is carried inside the JSON body.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String msg = response.body();

                        Log.e(TAG, "结果: " + msg);
                        // The dialog is dismissed before parsing, so it closes even when the body
                        // turns out to be unusable.
                        dialog.dismiss();

                        try {
                            JSONObject jsapiObj = new JSONObject(response.body());

                            // SUC000 in THJ_Code marks success, and THJ_Data then carries the
                            // total as text. optString returns an empty string for a missing key,
                            // so a body without a code falls through to the else branch.
                            if (jsapiObj.optString("THJ_Code").equals("SUC000")) {
                                // Formatted to two decimals with Locale.ENGLISH so the decimal
                                // separator is always a dot. A THJ_Data of 1234.567 is shown as
                                // 1234.57元.
                                ferrosiliconAllCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(jsapiObj.optString("THJ_Data"))) + "元");
                            } else {
                                // Any other code shows the server's THJ_Msg as a toast and leaves
                                // the previous total in the label.
                                Toast.makeText(getBaseContext(), jsapiObj.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException | NumberFormatException e) {
                            // A body that is not JSON, or a THJ_Data that is not numeric, is only
                            // printed. The label keeps its old text and the user sees no message.
                            e.printStackTrace();
                        }

                    }

                    // On a network or HTTP failure the error is only logged and no toast is shown.
                    // The dialog still has to be dismissed here, or it would stay on screen.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Checks the six fields in a fixed order and stops at the first empty one, so each tap shows
     * only one toast. The first five messages ask the user to finish that line's calculation, and
     * the last asks for the direct input.
     */
    private boolean isCommit() {
        if(guishi.length() < 1){
            Toast.makeText(getApplicationContext(), "请先完成硅石费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(lantan.length() < 1){
            Toast.makeText(getApplicationContext(), "请先完成兰炭(小料)费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(tiepi.length() < 1){
            Toast.makeText(getApplicationContext(), "请先完成氧化铁皮、钢屑费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(dianjihu.length() < 1){
            Toast.makeText(getApplicationContext(), "请先完成电极糊费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(dianhao.length() < 1){
            Toast.makeText(getApplicationContext(), "请先完成电耗费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(rengong.length() < 1){
            Toast.makeText(getApplicationContext(), "请输入人工、财务、折旧、辅助材料", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reached only when every field holds text, which is what commit needs in order to parse
        // them.
        return true;
    }

}
