/*
 * Lets the user enter an amount and a unit price for several cost lines, shows each line's cost as
 * they type, and asks a server for the total. Each amount/price pair has two TextWatchers. Either
 * watcher multiplies amount by price with DoubleMath and stores the formatted result in one of six
 * String fields, which stay empty while that line is incomplete. The commit view first calls
 * isCommit, which requires all six fields to be non-empty. commit then sends the fields as query
 * parameters and writes the returned total into sicrAllCost. The high-carbon amount is also copied
 * into the freight amount, so the freight line always uses the same quantity.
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
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.tools.DoubleMath;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CostSicrActivity extends BaseActivity {
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.sicr_cost_commit)
    TextView sicrCostCommit;
    @BindView(R.id.sicr_highcarbon_production)
    EditText sicrHighcarbonProduction;
    @BindView(R.id.sicr_highcarbon_price)
    EditText sicrHighcarbonPrice;
    @BindView(R.id.sicr_silica_production)
    EditText sicrSilicaProduction;
    @BindView(R.id.sicr_silica_price)
    EditText sicrSilicaPrice;
    @BindView(R.id.sicr_semicoke_production)
    EditText sicrSemicokeProduction;
    @BindView(R.id.sicr_semicoke_price)
    EditText sicrSemicokePrice;
    @BindView(R.id.sicr_kwh_production)
    EditText sicrKwhProduction;
    @BindView(R.id.sicr_kwh_price)
    EditText sicrKwhPrice;
    /**
     * This is a TextView, not an EditText. Its text comes from sicrHighcarbonProduction, yet it
     * still carries a filter and a watcher like the editable amounts.
     */
    @BindView(R.id.sicr_freight_production)
    TextView sicrFreightProduction;
    @BindView(R.id.sicr_freight_price)
    EditText sicrFreightPrice;
    @BindView(R.id.sicr_auxiliary_production)
    EditText sicrAuxiliaryProduction;
    @BindView(R.id.sicr_highcarbon_cost)
    TextView sicrHighcarbonCost;
    @BindView(R.id.sicr_silica_cost)
    TextView sicrSilicaCost;
    @BindView(R.id.sicr_semicoke_cost)
    TextView sicrSemicokeCost;
    @BindView(R.id.sicr_kwh_cost)
    TextView sicrKwhCost;
    @BindView(R.id.sicr_freight_cost)
    TextView sicrFreightCost;
    @BindView(R.id.sicr_auxiliary_cost)
    TextView sicrAuxiliaryCost;
    @BindView(R.id.sicr_all_cost)
    TextView sicrAllCost;

    private String TAG = "CostSicrActivity";


    /**
     * Shown while the request runs and dismissed by both callbacks. It is cancelable and closes on
     * an outside touch, so the user can dismiss it at any time.
     */
    private LoadingDailog dialog;

    /**
     * Per-line costs that are sent to the server. Each holds DoubleMath.DF's formatted product,
     * except fuzhucailiao, which holds the raw auxiliary input. A field is reset to an empty
     * string when its amount or price is cleared, and isCommit treats empty as not yet calculated.
     */
    private String gaotangetie = "";
    private String guishi = "";
    private String lantan = "";
    private String dianhao = "";
    private String gaotangetieyunfei = "";
    private String fuzhucailiao = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window instead of resizing it, so the focused field stays above
        // the keyboard without the form being laid out again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_cost_sicr);
        // Binding must happen before initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("硅铬生产成本计算");
        dialog = new LoadingDailog.Builder(this)
                .setMessage("计算中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();

        // Filters run before the text changes, so the watchers only ever parse text that
        // MoneyValueFilter let through.
        sicrHighcarbonProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        sicrHighcarbonPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        sicrHighcarbonProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does work, because by then the Editable holds the final
                // text. A non-empty amount is copied into sicrFreightProduction, whose own watcher
                // then recomputes gaotangetieyunfei with that amount. Clearing the amount writes
                // "0.0" there instead. For example, with a freight price of 50, clearing this
                // field sets the freight amount to 0.0, and the freight cost becomes DF of 0
                // rather than empty.
                if (s.toString().length() > 0) {
                    //在这里保存高碳铬铁生产所用数量
                    sicrFreightProduction.setText(s.toString());
                    if (sicrHighcarbonPrice.getText().toString().length() > 0) {
                        // Cost is price times amount. For example, a price of 3000 and an amount
                        // of 2.5 give 7500 from DoubleMath.mul, which DF formats for display with
                        // the 元 suffix. While the price is empty nothing is computed, and the
                        // price watcher has already left "0.0元" showing.
                        gaotangetie = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(sicrHighcarbonPrice.getText().toString()), Double.parseDouble(s.toString())));

                        sicrHighcarbonCost.setText(gaotangetie + "元");
                    }
                } else {
                    // Clearing the amount resets both displays and empties gaotangetie, so
                    // isCommit blocks submission until both fields are filled again.
                    sicrFreightProduction.setText("0.0");
                    sicrHighcarbonCost.setText("0.0元");
                    gaotangetie = "";
                }

            }
        });
        sicrHighcarbonPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    // This mirrors the amount watcher. Whichever field is edited last recomputes
                    // the product from the other field's current text, so the order of entry does
                    // not matter.
                    if (sicrHighcarbonProduction.getText().toString().length() > 0) {
                        gaotangetie = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(sicrHighcarbonProduction.getText().toString()), Double.parseDouble(s.toString())));

                        sicrHighcarbonCost.setText(gaotangetie + "元");
                    }
                } else {
                    // An empty price clears the line the same way an empty amount does.
                    sicrHighcarbonCost.setText("0.0元");
                    gaotangetie = "";
                }
            }
        });

        // Same two-watcher pattern, feeding guishi into sicrSilicaCost.
        sicrSilicaProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        sicrSilicaPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        sicrSilicaProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (sicrSilicaPrice.getText().toString().length() > 0) {
                        // For example, a price of 120 and an amount of 0.5 give 60 from mul, which
                        // is stored in guishi and shown with 元.
                        guishi = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(sicrSilicaPrice.getText().toString()), Double.parseDouble(s.toString())));

                        sicrSilicaCost.setText(guishi + "元");
                    }
                } else {
                    sicrSilicaCost.setText("0.0元");
                    guishi = "";
                }
            }
        });
        sicrSilicaPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (sicrSilicaProduction.getText().toString().length() > 0) {
                        guishi = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(sicrSilicaProduction.getText().toString()), Double.parseDouble(s.toString())));

                        sicrSilicaCost.setText(guishi + "元");
                    }
                } else {
                    sicrSilicaCost.setText("0.0元");
                    guishi = "";
                }
            }
        });

        // Same pattern for lantan and sicrSemicokeCost.
        sicrSemicokeProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        sicrSemicokePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        sicrSemicokeProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (sicrSemicokePrice.getText().toString().length() > 0) {
                        lantan = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(sicrSemicokePrice.getText().toString()), Double.parseDouble(s.toString())));

                        sicrSemicokeCost.setText(lantan + "元");
                    }
                } else {
                    sicrSemicokeCost.setText("0.0元");
                    lantan = "";
                }
            }
        });
        sicrSemicokePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (sicrSemicokeProduction.getText().toString().length() > 0) {
                        lantan = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(sicrSemicokeProduction.getText().toString()), Double.parseDouble(s.toString())));

                        sicrSemicokeCost.setText(lantan + "元");
                    }
                } else {
                    sicrSemicokeCost.setText("0.0元");
                    lantan = "";
                }
            }
        });

        // Same pattern for dianhao and sicrKwhCost. The kWh amount and price are multiplied like
        // every other line.
        sicrKwhProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        sicrKwhPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        sicrKwhProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (sicrKwhPrice.getText().toString().length() > 0) {
                        dianhao = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(sicrKwhPrice.getText().toString()), Double.parseDouble(s.toString())));

                        sicrKwhCost.setText(dianhao + "元");
                    }
                } else {
                    sicrKwhCost.setText("0.0元");
                    dianhao = "";
                }
            }
        });
        sicrKwhPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (sicrKwhProduction.getText().toString().length() > 0) {
                        dianhao = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(sicrKwhProduction.getText().toString()), Double.parseDouble(s.toString())));

                        sicrKwhCost.setText(dianhao + "元");
                    }
                } else {
                    sicrKwhCost.setText("0.0元");
                    dianhao = "";
                }
            }
        });

        // The freight amount changes mainly through the copy from sicrHighcarbonProduction, but
        // its watcher handles it like a typed amount.
        sicrFreightProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        sicrFreightPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        sicrFreightProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (sicrFreightPrice.getText().toString().length() > 0) {
                        // For example, a copied amount of 2.5 and a freight price of 80 give 200,
                        // stored in gaotangetieyunfei.
                        gaotangetieyunfei = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(sicrFreightPrice.getText().toString()), Double.parseDouble(s.toString())));

                        sicrFreightCost.setText(gaotangetieyunfei + "元");
                    }
                } else {
                    sicrFreightCost.setText("0.0元");
                    gaotangetieyunfei = "";
                }
            }
        });
        sicrFreightPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (sicrFreightProduction.getText().toString().length() > 0) {
                        gaotangetieyunfei = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(sicrFreightProduction.getText().toString()), Double.parseDouble(s.toString())));

                        sicrFreightCost.setText(gaotangetieyunfei + "元");
                    }
                } else {
                    sicrFreightCost.setText("0.0元");
                    gaotangetieyunfei = "";
                }
            }
        });

        // Auxiliary materials have no price field. The typed value is itself the cost and is
        // stored unparsed in fuzhucailiao, so no multiplication happens here.
        sicrAuxiliaryProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        sicrAuxiliaryProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    fuzhucailiao = s.toString();
                    sicrAuxiliaryCost.setText(fuzhucailiao + "元");
                } else {
                    fuzhucailiao = "";
                    sicrAuxiliaryCost.setText("0.0元");
                }
            }
        });
    }

    /**
     * Also reached through the view binding, which routes both the back button and the commit view
     * here.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.sicr_cost_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.sicr_cost_commit:
                // commit runs only after isCommit passes, so the request never carries an empty
                // cost parameter.
                if (isCommit()) {
                    commit();
                }
                break;
        }
    }

    private void commit() {
        // The dialog is shown before the request starts, and only the callbacks dismiss it.
        dialog.show();
        // Sends a GET to baseJsp plus "guige". tag(this) associates the request with this
        // activity. The six cost strings go out exactly as stored, without the 元 suffix.
        OkGo.<String>get(baseJsp + "guige")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("secretkey", "YOUR_SECRET_KEY")
                .params("gaotangetie", gaotangetie)
                .params("guishi", guishi)
                .params("lantan", lantan)
                .params("dianhao", dianhao)
                .params("gaotangetieyunfei", gaotangetieyunfei)
                .params("fuzhucailiao", fuzhucailiao)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Log.e(TAG, "结果: " + json);
                        // The dialog is dismissed before parsing, so it closes even when the body
                        // is not JSON or THJ_Data is not a number.
                        dialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Only the code SUC000 counts as success. optString returns an empty
                            // string for a missing key, so a body without THJ_Code falls through
                            // to the toast.
                            if (object.optString("THJ_Code").equals("SUC000")) {
                                // Locale.ENGLISH keeps a dot as the decimal separator on any
                                // device. For example, THJ_Data "1234.5" is shown as "1234.50元".
                                sicrAllCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(object.optString("THJ_Data"))) + "元");
                            } else {
                                // The server's THJ_Msg is shown as is.
                                Toast.makeText(getBaseContext(), object.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // A malformed body or a non-numeric THJ_Data is only printed, and
                            // sicrAllCost keeps its previous text.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        // The dialog is dismissed on failure too, so it never stays up after a
                        // failed request.
                        dialog.dismiss();
                    }
                });
    }

    private boolean isCommit() {
        // Checks run in display order and stop at the first empty field, so the user sees a single
        // toast naming the first line still missing.
        if (gaotangetie.length() < 1) {
            Toast.makeText(getApplicationContext(), "请先完成高碳铬铁费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (guishi.length() < 1) {
            Toast.makeText(getApplicationContext(), "请先完成硅石费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (lantan.length() < 1) {
            Toast.makeText(getApplicationContext(), "请先完成兰炭费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (dianhao.length() < 1) {
            Toast.makeText(getApplicationContext(), "请先完成电耗费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (gaotangetieyunfei.length() < 1) {
            Toast.makeText(getApplicationContext(), "请先完成高碳铬铁运费的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        // fuzhucailiao is set straight from the input, so this only checks that something was
        // typed.
        if (fuzhucailiao.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入辅助材料费", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // A back press just finishes the activity, the same as the title-bar back button.
        finish();
    }
}
