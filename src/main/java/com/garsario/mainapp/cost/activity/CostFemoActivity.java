/*
 * Collects a price and a quantity for each of seven cost rows plus one direct labor figure, shows
 * each row's cost as the user types, and sends all eight figures to a server that returns the
 * total. Each pair of EditTexts gets two TextWatchers, one per field, and both write the same
 * shared string field, so the row result does not depend on which field was edited last. Those
 * eight string fields are the only state passed from the watchers to isCommit, which blocks
 * submission while any of them is empty, and then to commit, which sends them as query parameters.
 * The loading dialog built at the end of initView is shown by commit and dismissed in both network
 * callbacks, so initView must run (from onCreate) before any commit.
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

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All view fields below are injected by ButterKnife.bind in onCreate, so none of them may be
 * touched before that call returns.
 */
public class CostFemoActivity extends BaseActivity {
    /**
     * Apart from the title bar, the bound views form rows: a price EditText, a quantity EditText
     * and a cost TextView for each of seven rows, then one input and one label for labor, then the
     * total and the submit button.
     */
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.femo_concentrate_price)
    EditText femoConcentratePrice;
    @BindView(R.id.femo_concentrate_production)
    EditText femoConcentrateProduction;
    @BindView(R.id.femo_concentrate_cost)
    TextView femoConcentrateCost;
    @BindView(R.id.femo_fessipowder_price)
    EditText femoFessipowderPrice;
    @BindView(R.id.femo_fessipowder_production)
    EditText femoFessipowderProduction;
    @BindView(R.id.femo_fessipowder_cost)
    TextView femoFessipowderCost;
    @BindView(R.id.femo_aluminumgranule_price)
    EditText femoAluminumgranulePrice;
    @BindView(R.id.femo_aluminumgranule_production)
    EditText femoAluminumgranuleProduction;
    @BindView(R.id.femo_aluminumgranule_cost)
    TextView femoAluminumgranuleCost;
    @BindView(R.id.femo_fe_p_price)
    EditText femoFePPrice;
    @BindView(R.id.femo_fe_p_production)
    EditText femoFePProduction;
    @BindView(R.id.femo_fe_p_cost)
    TextView femoFePCost;
    @BindView(R.id.femo_steelcuttings_price)
    EditText femoSteelcuttingsPrice;
    @BindView(R.id.femo_steelcuttings_production)
    EditText femoSteelcuttingsProduction;
    @BindView(R.id.femo_steelcuttings_cost)
    TextView femoSteelcuttingsCost;
    @BindView(R.id.femo_niter_price)
    EditText femoNiterPrice;
    @BindView(R.id.femo_niter_production)
    EditText femoNiterProduction;
    @BindView(R.id.femo_niter_cost)
    TextView femoNiterCost;
    @BindView(R.id.femo_freight_price)
    EditText femoFreightPrice;
    @BindView(R.id.femo_freight_production)
    EditText femoFreightProduction;
    @BindView(R.id.femo_freight_cost)
    TextView femoFreightCost;
    /**
     * The labor row has no price field; its cost label only echoes the typed value.
     */
    @BindView(R.id.femo_artificial_production)
    EditText femoArtificialProduction;
    @BindView(R.id.femo_artificial_cost)
    TextView femoArtificialCost;
    /**
     * Written only by commit's success callback; no watcher touches it.
     */
    @BindView(R.id.femo_all_cost)
    TextView femoAllCost;
    @BindView(R.id.femo_cost_commit)
    TextView femoCostCommit;
    /**
     * Log tag used in commit's success and error callbacks.
     */
    private String TAG = "CostFemoActivity";
    /**
     * Each string holds the last cost text for one row, in layout order; an empty string means the
     * row is incomplete, and isCommit refuses to submit while any is empty. The values are sent as
     * request parameters exactly as stored, so the seven product rows carry whatever text
     * DoubleMath.DF returned, and rengong carries the raw typed labor text.
     */
    private String mujingkuang = "", guitiefen = "", lvli = "", tielin = "", gangxie = "", xiaoshi = "", yunfei = "", rengong = "";
    /**
     * Created once in initView and reused: shown at the start of every commit and dismissed in
     * both onSuccess and onError.
     */
    private LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时调整界面大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_cost_femo);
        // Must follow setContentView, because binding looks up each view by id in the inflated
        // layout; initView then relies on the bound fields being non-null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("钼铁生产成本计算");
        //界面计算相关初始化
        femoConcentrateProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // setFilters replaces the view's whole filter array with this one MoneyValueFilter, and
        // the filters are installed before the watchers, so the watchers only see text the filter
        // let through.
        femoConcentratePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Quantity watcher for the first row; all work happens in afterTextChanged, and the other
        // two callbacks exist only because the TextWatcher interface requires them.
        femoConcentrateProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When this field has text and the price field also has text, both are parsed with
                // Double.parseDouble, passed through DoubleMath.mul and DoubleMath.DF, stored in
                // mujingkuang and shown with the 元 suffix. For example, "12.5" and "4" reach the
                // call as 12.5 and 4.0. If the price field is still empty, neither mujingkuang nor
                // the label changes.
                if (s.toString().length() > 0) {
                    if (femoConcentratePrice.getText().toString().length() > 0) {
                        mujingkuang = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoConcentratePrice.getText().toString()), Double.parseDouble(s.toString())));
                        femoConcentrateCost.setText(mujingkuang + "元");
                    }
                } else {
                    femoConcentrateCost.setText("0.0元");
                    mujingkuang = "";
                }
            }
        });
        // Mirror of the quantity watcher with the roles swapped: whichever field is typed into
        // last triggers the calculation once both hold text, and clearing either one resets the
        // row.
        femoConcentratePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (femoConcentrateProduction.getText().toString().length() > 0) {
                        mujingkuang = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoConcentrateProduction.getText().toString()), Double.parseDouble(s.toString())));
                        femoConcentrateCost.setText(mujingkuang + "元");
                    }
                } else {
                    femoConcentrateCost.setText("0.0元");
                    mujingkuang = "";
                }
            }
        });

        // Second row, same two-watcher pattern as the first, writing guitiefen and
        // femoFessipowderCost.
        femoFessipowderProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        femoFessipowderPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        femoFessipowderProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (femoFessipowderPrice.getText().toString().length() > 0) {
                        guitiefen = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoFessipowderPrice.getText().toString()), Double.parseDouble(s.toString())));
                        femoFessipowderCost.setText(guitiefen + "元");
                    }
                } else {
                    femoFessipowderCost.setText("0.0元");
                    guitiefen = "";
                }
            }
        });
        femoFessipowderPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (femoFessipowderProduction.getText().toString().length() > 0) {
                        guitiefen = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoFessipowderProduction.getText().toString()), Double.parseDouble(s.toString())));
                        femoFessipowderCost.setText(guitiefen + "元");
                    }
                } else {
                    femoFessipowderCost.setText("0.0元");
                    guitiefen = "";
                }
            }
        });

        // Third row, same pattern, writing lvli and femoAluminumgranuleCost.
        femoAluminumgranuleProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        femoAluminumgranulePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        femoAluminumgranuleProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (femoAluminumgranulePrice.getText().toString().length() > 0) {
                        lvli = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoAluminumgranulePrice.getText().toString()), Double.parseDouble(s.toString())));
                        femoAluminumgranuleCost.setText(lvli + "元");
                    }
                } else {
                    femoAluminumgranuleCost.setText("0.0元");
                    lvli = "";
                }
            }
        });
        femoAluminumgranulePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (femoAluminumgranuleProduction.getText().toString().length() > 0) {
                        lvli = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoAluminumgranuleProduction.getText().toString()), Double.parseDouble(s.toString())));
                        femoAluminumgranuleCost.setText(lvli + "元");
                    }
                } else {
                    femoAluminumgranuleCost.setText("0.0元");
                    lvli = "";
                }
            }
        });

        // Fourth row, same pattern, writing tielin and femoFePCost.
        femoFePProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        femoFePPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        femoFePProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (femoFePPrice.getText().toString().length() > 0) {
                        tielin = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoFePPrice.getText().toString()), Double.parseDouble(s.toString())));
                        femoFePCost.setText(tielin + "元");
                    }
                } else {
                    femoFePCost.setText("0.0元");
                    tielin = "";
                }
            }
        });
        femoFePPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (femoFePProduction.getText().toString().length() > 0) {
                        tielin = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoFePProduction.getText().toString()), Double.parseDouble(s.toString())));
                        femoFePCost.setText(tielin + "元");
                    }
                } else {
                    femoFePCost.setText("0.0元");
                    tielin = "";
                }
            }
        });

        // Fifth row, same pattern, writing gangxie and femoSteelcuttingsCost.
        femoSteelcuttingsProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        femoSteelcuttingsPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        femoSteelcuttingsProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (femoSteelcuttingsPrice.getText().toString().length() > 0) {
                        gangxie = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoSteelcuttingsPrice.getText().toString()), Double.parseDouble(s.toString())));
                        femoSteelcuttingsCost.setText(gangxie + "元");
                    }
                } else {
                    femoSteelcuttingsCost.setText("0.0元");
                    gangxie = "";
                }
            }
        });
        femoSteelcuttingsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (femoSteelcuttingsProduction.getText().toString().length() > 0) {
                        gangxie = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoSteelcuttingsProduction.getText().toString()), Double.parseDouble(s.toString())));
                        femoSteelcuttingsCost.setText(gangxie + "元");
                    }
                } else {
                    femoSteelcuttingsCost.setText("0.0元");
                    gangxie = "";
                }
            }
        });

        // Sixth row, same pattern, writing xiaoshi and femoNiterCost.
        femoNiterProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        femoNiterPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        femoNiterProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (femoNiterPrice.getText().toString().length() > 0) {
                        xiaoshi = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoNiterPrice.getText().toString()), Double.parseDouble(s.toString())));
                        femoNiterCost.setText(xiaoshi + "元");
                    }
                } else {
                    femoNiterCost.setText("0.0元");
                    xiaoshi = "";
                }
            }
        });
        femoNiterPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (femoNiterProduction.getText().toString().length() > 0) {
                        xiaoshi = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoNiterProduction.getText().toString()), Double.parseDouble(s.toString())));
                        femoNiterCost.setText(xiaoshi + "元");
                    }
                } else {
                    femoNiterCost.setText("0.0元");
                    xiaoshi = "";
                }
            }
        });

        // Seventh row, same pattern, writing yunfei and femoFreightCost.
        femoFreightProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        femoFreightPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        femoFreightProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (femoFreightPrice.getText().toString().length() > 0) {
                        yunfei = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoFreightPrice.getText().toString()), Double.parseDouble(s.toString())));
                        femoFreightCost.setText(yunfei + "元");
                    }
                } else {
                    femoFreightCost.setText("0.0元");
                    yunfei = "";
                }
            }
        });

        femoFreightPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (femoFreightProduction.getText().toString().length() > 0) {
                        yunfei = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(femoFreightProduction.getText().toString()), Double.parseDouble(s.toString())));
                        femoFreightCost.setText(yunfei + "元");
                    }
                } else {
                    femoFreightCost.setText("0.0元");
                    yunfei = "";
                }
            }
        });

        // The labor row has one input and nothing to multiply: the typed text itself becomes
        // rengong and is echoed to the label, so typing 300 shows 300元 and sends "300".
        femoArtificialProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        femoArtificialProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    rengong = s.toString();
                    femoArtificialCost.setText(rengong + "元");
                } else {
                    // Clearing the labor field empties rengong, which is the last check isCommit
                    // makes.
                    rengong = "";
                    femoArtificialCost.setText("0.0元");
                }
            }
        });
        //对话框初始化
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(this).setMessage("计算中...").setCancelable(true).setCancelOutside(true);
        // The dialog is built once here; the builder settings let the user close it by back key or
        // by tapping outside.
        dialog = loadBuilder.create();
    }

    /**
     * Back closes the screen directly through finish, without calling the superclass handler, just
     * like the title-bar back button.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.femo_cost_commit})
    public void onViewClicked(View view) {
        // The submit case only sends when isCommit returns true, so no request goes out while any
        // of the eight strings is empty.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                this.finish();
                break;
            case R.id.femo_cost_commit:
                if (isCommit()) {
                    commit();
                }
                break;
        }
    }

    private void commit() {
        // Shown before the request is queued; each of the two callbacks below dismisses it.
        dialog.show();
        // Issues a GET to baseJsp + "mutie" with the eight stored strings as query parameters
        // named after their fields, plus the User-Agent and secretkey headers; tag(this) attaches
        // this activity as the request's tag.
        OkGo.<String>get(baseJsp + "mutie").tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("secretkey", "YOUR_SECRET_KEY")
                .params("mujingkuang", this.mujingkuang)
                .params("guitiefen", this.guitiefen)
                .params("lvli", this.lvli)
                .params("tielin", this.tielin)
                .params("gangxie", this.gangxie)
                .params("xiaoshi", this.xiaoshi)
                .params("yunfei", this.yunfei)
                .params("rengong", this.rengong)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        // Logs the raw body at error level before any parsing, so the server reply
                        // is visible even if parsing fails.
                        Log.e(TAG, "结果: " + result);
                        // Dismissed before parsing, so the dialog closes even when the JSON or the
                        // number inside it cannot be read.
                        dialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Only an exact "SUC000" in THJ_Code counts as success; any other
                            // value, including a missing key (optString then yields an empty
                            // string), shows THJ_Msg in a toast instead.
                            if (object.optString("THJ_Code").equals("SUC000")) {//表示返回的结果成功
                                // THJ_Data arrives as a string and is parsed here; if the key is
                                // missing, optString gives an empty string and parseDouble throws
                                // NumberFormatException, which the catch below handles while the
                                // total label keeps its previous text.
                                double resultNum = Double.parseDouble(object.optString("THJ_Data"));
                                // Locale.ENGLISH forces a dot as the decimal separator whatever
                                // the device locale, and %.2f rounds to two places, so 1234.567 is
                                // shown as 1234.57元.
                                femoAllCost.setText(String.format(Locale.ENGLISH, "%.2f", resultNum) + "元");
                            } else {
                                Toast.makeText(getBaseContext(), object.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // Malformed JSON or a non-numeric total is only printed to the stack
                            // trace; no toast appears and the total label is left unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or server failures log the message and close the dialog; the
                        // user sees no toast and the total keeps its previous text.
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Checks the eight stored strings in row order and stops at the first empty one, showing that
     * row's toast and returning false, so each tap shows at most one message. The strings are set
     * only by the watchers, so a product row counts as complete only once both of its fields have
     * text, and the labor row once its single field has text.
     */
    private boolean isCommit() {
        //数据校验，看是否填写完整
        if (this.mujingkuang.length() < 1) {
            Toast.makeText(getApplicationContext(), "请完钼精矿费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.guitiefen.length() < 1) {
            Toast.makeText(getApplicationContext(), "请完硅铁粉费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.lvli.length() < 1) {
            Toast.makeText(getApplicationContext(), "请完铝粒费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.tielin.length() < 1) {
            Toast.makeText(getApplicationContext(), "请完铁磷费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.gangxie.length() < 1) {
            Toast.makeText(getApplicationContext(), "请完钢屑费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.xiaoshi.length() < 1) {
            Toast.makeText(getApplicationContext(), "请完硝石费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.yunfei.length() < 1) {
            Toast.makeText(getApplicationContext(), "请完运费费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.rengong.length() < 1) {
            // The labor check comes last and asks the user to enter a value rather than to finish
            // a calculation, because that row has a single input.
            Toast.makeText(getApplicationContext(), "请输入人工成本", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reached only when all eight strings are non-empty.
        return true;
    }
}
