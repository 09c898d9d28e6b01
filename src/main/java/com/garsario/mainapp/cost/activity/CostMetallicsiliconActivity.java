/*
 * Computes a production cost breakdown on one screen. For eight items the user types an amount and
 * a unit price; as soon as both fields hold text, the two are multiplied into a per-item cost.
 * Five more items are typed in directly as ready-made costs. Each text watcher writes its result
 * into a label with the 元 suffix and into a matching string field, where an empty string means the
 * item has no value yet. The commit view runs isCommit over all thirteen strings and, only if none
 * is empty, commit sends them to the server and shows the returned total under a loading dialog.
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
 * Activity whose state is split between ButterKnife-bound views and thirteen cost strings. The
 * watchers set up in initView write those strings, isCommit reads them, and commit parses and
 * sends them, so all three must agree on which field belongs to which item.
 */
public class CostMetallicsiliconActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    /**
     * The eight multiplied items each bind three views: an EditText for the amount, an EditText
     * for the price and a TextView for the product. Only the two EditTexts of a pair are watched;
     * the TextView is output only.
     */
    @BindView(R.id.metallicsilicon_coke_production)
    EditText metallicsiliconCokeProduction;
    @BindView(R.id.metallicsilicon_coke_cost)
    TextView metallicsiliconCokeCost;
    @BindView(R.id.metallicsilicon_coke_price)
    EditText metallicsiliconCokePrice;
    @BindView(R.id.metallicsilicon_silica_cost)
    TextView metallicsiliconSilicaCost;
    @BindView(R.id.metallicsilicon_silica_production)
    EditText metallicsiliconSilicaProduction;
    @BindView(R.id.metallicsilicon_silica_price)
    EditText metallicsiliconSilicaPrice;
    @BindView(R.id.metallicsilicon_silicacoal_cost)
    TextView metallicsiliconSilicacoalCost;
    @BindView(R.id.metallicsilicon_silicacoal_production)
    EditText metallicsiliconSilicacoalProduction;
    @BindView(R.id.metallicsilicon_silicacoal_price)
    EditText metallicsiliconSilicacoalPrice;
    @BindView(R.id.metallicsilicon_consumption_cost)
    TextView metallicsiliconConsumptionCost;
    @BindView(R.id.metallicsilicon_consumption_production)
    EditText metallicsiliconConsumptionProduction;
    @BindView(R.id.metallicsilicon_consumption_price)
    EditText metallicsiliconConsumptionPrice;
    @BindView(R.id.metallicsilicon_smallelectrode_cost)
    TextView metallicsiliconSmallelectrodeCost;
    @BindView(R.id.metallicsilicon_smallelectrode_production)
    EditText metallicsiliconSmallelectrodeProduction;
    @BindView(R.id.metallicsilicon_smallelectrode_price)
    EditText metallicsiliconSmallelectrodePrice;
    @BindView(R.id.metallicsilicon_largelectrode_cost)
    TextView metallicsiliconLargelectrodeCost;
    @BindView(R.id.metallicsilicon_largelectrode_production)
    EditText metallicsiliconLargelectrodeProduction;
    @BindView(R.id.metallicsilicon_largelectrode_price)
    EditText metallicsiliconLargelectrodePrice;
    @BindView(R.id.metallicsilicon_tonbag_cost)
    TextView metallicsiliconTonbagCost;
    @BindView(R.id.metallicsilicon_tonbag_production)
    EditText metallicsiliconTonbagProduction;
    @BindView(R.id.metallicsilicon_tonbag_price)
    EditText metallicsiliconTonbagPrice;
    @BindView(R.id.metallicsilicon_charcoal_cost)
    TextView metallicsiliconCharcoalCost;
    @BindView(R.id.metallicsilicon_charcoal_production)
    EditText metallicsiliconCharcoalProduction;
    @BindView(R.id.metallicsilicon_charcoal_price)
    EditText metallicsiliconCharcoalPrice;
    /**
     * From this view on, each item has one EditText and one TextView and no price field. The typed
     * text is copied straight into the cost label and the matching string, with no arithmetic.
     */
    @BindView(R.id.metallicsilicon_artificial_cost)
    TextView metallicsiliconArtificialCost;
    @BindView(R.id.metallicsilicon_artificial_production)
    EditText metallicsiliconArtificialProduction;
    @BindView(R.id.metallicsilicon_depreciation_cost)
    TextView metallicsiliconDepreciationCost;
    @BindView(R.id.metallicsilicon_depreciation_production)
    EditText metallicsiliconDepreciationProduction;
    @BindView(R.id.metallicsilicon_auxiliary_cost)
    TextView metallicsiliconAuxiliaryCost;
    @BindView(R.id.metallicsilicon_auxiliary_production)
    EditText metallicsiliconAuxiliaryProduction;
    @BindView(R.id.metallicsilicon_taxation_cost)
    TextView metallicsiliconTaxationCost;
    @BindView(R.id.metallicsilicon_taxation_production)
    EditText metallicsiliconTaxationProduction;
    @BindView(R.id.metallicsilicon_freight_cost)
    TextView metallicsiliconFreightCost;
    @BindView(R.id.metallicsilicon_freight_production)
    EditText metallicsiliconFreightProduction;
    /**
     * Written only by the success callback in commit, after the server answers with a success
     * code. The watchers never touch it, so editing an input leaves an earlier total on screen
     * until the next commit.
     */
    @BindView(R.id.metallicsilicon_all_cost)
    TextView metallicsiliconAllCost;
    /**
     * Clicks on this view reach onViewClicked through the OnClick binding, which gates the request
     * on isCommit.
     */
    @BindView(R.id.metallicsilicon_cost_commit)
    TextView metallicsiliconCostCommit;

    /**
     * Log tag used by the logging calls in the silica price watcher and in both request callbacks.
     */
    private String TAG = "CostMetallicsiliconActivity";
    /**
     * Built once in initView. Shown at the start of commit and dismissed in both onSuccess and
     * onError, so each request path closes it again.
     */
    private LoadingDailog dialog;
    /**
     * The thirteen strings below hold each item's cost as text and start empty. Each watcher keeps
     * its string empty unless its input is complete. isCommit treats an empty string as missing,
     * and commit turns each one back into a double before sending.
     */
    private String guishi = "";
    private String youjiao = "";
    private String guimei = "";
    private String xiaodianji = "";
    private String dianhao = "";
    private String dadianji = "";
    private String dundai = "";
    private String mutan = "";
    private String caiwu = "";
    private String rengong = "";
    private String fuzhu = "";
    private String shuifei = "";
    private String yunfei = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The super call comes first so the activity is set up before the window mode and the
        // layout are applied.
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused field stays visible above the soft keyboard,
        // instead of resizing the layout. With so many stacked inputs, the lower fields would
        // otherwise sit behind the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_cost_metallicsilicon);
        // Binding must follow setContentView, because ButterKnife looks up the annotated ids in
        // the inflated layout. Called earlier, the view fields would not be found.
        ButterKnife.bind(this);

        // initView runs after binding, since every line in it dereferences bound view fields.
        initView();
    }

    /**
     * Wires every input: each pair of amount and price fields gets a filter and two watchers, and
     * each single field gets a filter and one watcher. No values are computed here; results only
     * appear once the user types.
     */
    private void initView() {
        titleBarName.setText("金属硅生产成本计算");

        // Cancelable both by the back key and by a tap outside. Closing the dialog this way only
        // hides it; commit's callbacks still run and call dismiss again when the reply arrives.
        dialog = new LoadingDailog.Builder(this)
                .setMessage("计算中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();

        // setFilters replaces whatever filters the layout gave the field, so MoneyValueFilter is
        // the only filter on each of these inputs. Each field gets its own filter instance.
        metallicsiliconCokeProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconCokePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // The amount watcher recomputes the product only when both fields hold text. Because the
        // price watcher below does the same, the product is refreshed whichever field changes
        // last.
        metallicsiliconCokeProduction.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does any work in these watchers; the other two callbacks are
            // empty because the TextWatcher interface requires them.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field takes the else branch, which resets both the label and
                // youjiao. As a result, youjiao is non-empty only while both coke fields hold
                // text.
                if (s.toString().length() > 0) {
                    // If the price is still empty, nothing is written. youjiao stays empty here,
                    // because clearing the price or starting with a blank field already left it
                    // empty.
                    if (metallicsiliconCokePrice.getText().toString().length() > 0) {
                        // Both texts are parsed as doubles, multiplied through DoubleMath.mul and
                        // turned into a string by DoubleMath.DF. For example, a price of 2000 and
                        // an amount of 1.5 give a product of 3000, which is stored and then shown
                        // with 元 appended.
                        youjiao = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconCokePrice.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconCokeCost.setText(youjiao + "元");
                    }
                } else {
                    // The label falls back to 0.0元 while youjiao becomes empty. The screen shows
                    // zero, but isCommit still treats the item as missing.
                    metallicsiliconCokeCost.setText("0.0元");
                    youjiao = "";
                }
            }
        });
        // Mirror of the amount watcher, with the operands of mul swapped; the product is the same
        // either way, so both watchers leave youjiao in the same state.
        metallicsiliconCokePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconCokeProduction.getText().toString().length() > 0) {
                        youjiao = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconCokeProduction.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconCokeCost.setText(youjiao + "元");
                    }
                } else {
                    metallicsiliconCokeCost.setText("0.0元");
                    youjiao = "";
                }
            }
        });

        // The silica pair follows the coke pattern, writing guishi and metallicsiliconSilicaCost
        // in place of youjiao and the coke label.
        metallicsiliconSilicaProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconSilicaPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Fires on edits to the silica amount and reads the current price text from the other
        // field.
        metallicsiliconSilicaProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconSilicaPrice.getText().toString().length() > 0) {
                        guishi = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconSilicaPrice.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconSilicaCost.setText(guishi + "元");
                    }
                } else {
                    metallicsiliconSilicaCost.setText("0.0元");
                    guishi = "";
                }
            }
        });
        // Fires on edits to the silica price and reads the current amount text from the other
        // field.
        metallicsiliconSilicaPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconSilicaProduction.getText().toString().length() > 0) {
                        guishi = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconSilicaProduction.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconSilicaCost.setText(guishi + "元");
                        // Logs the freshly computed guishi. This price watcher is the only one in
                        // initView that logs its result.
                        Log.e(TAG, "afterTextChanged: " + guishi);
                    }
                } else {
                    // An empty price resets guishi, so isCommit will stop at the silica check
                    // until the price is entered again.
                    metallicsiliconSilicaCost.setText("0.0元");
                    guishi = "";
                }
            }
        });

        // The silicacoal pair writes guimei. It keeps the same rule: guimei is non-empty only
        // while both fields hold text.
        metallicsiliconSilicacoalProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconSilicacoalPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconSilicacoalProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconSilicacoalPrice.getText().toString().length() > 0) {
                        guimei = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconSilicacoalPrice.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconSilicacoalCost.setText(guimei + "元");
                    }
                } else {
                    metallicsiliconSilicacoalCost.setText("0.0元");
                    guimei = "";
                }
            }
        });
        // Price side of the silicacoal pair; an amount of 2 and a price of 800 would store the DF
        // form of 1600 in guimei.
        metallicsiliconSilicacoalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconSilicacoalProduction.getText().toString().length() > 0) {
                        guimei = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconSilicacoalProduction.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconSilicacoalCost.setText(guimei + "元");
                    }
                } else {
                    metallicsiliconSilicacoalCost.setText("0.0元");
                    guimei = "";
                }
            }
        });

        // The consumption pair writes dianhao and metallicsiliconConsumptionCost, computed the
        // same way as the other pairs.
        metallicsiliconConsumptionProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconConsumptionPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconConsumptionProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconConsumptionPrice.getText().toString().length() > 0) {
                        dianhao = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconConsumptionPrice.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconConsumptionCost.setText(dianhao + "元");
                    }
                } else {
                    metallicsiliconConsumptionCost.setText("0.0元");
                    dianhao = "";
                }
            }
        });
        // Price side of the consumption pair; it clears dianhao whenever the price field becomes
        // empty.
        metallicsiliconConsumptionPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconConsumptionProduction.getText().toString().length() > 0) {
                        dianhao = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconConsumptionProduction.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconConsumptionCost.setText(dianhao + "元");
                    }
                } else {
                    metallicsiliconConsumptionCost.setText("0.0元");
                    dianhao = "";
                }
            }
        });

        // The smallelectrode pair writes xiaodianji, which isCommit checks fifth, right after
        // dianhao.
        metallicsiliconSmallelectrodeProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconSmallelectrodePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconSmallelectrodeProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconSmallelectrodePrice.getText().toString().length() > 0) {
                        xiaodianji = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconSmallelectrodePrice.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconSmallelectrodeCost.setText(xiaodianji + "元");
                    }
                } else {
                    metallicsiliconSmallelectrodeCost.setText("0.0元");
                    xiaodianji = "";
                }
            }
        });
        // Price side of the smallelectrode pair, reading the amount from
        // metallicsiliconSmallelectrodeProduction.
        metallicsiliconSmallelectrodePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconSmallelectrodeProduction.getText().toString().length() > 0) {
                        xiaodianji = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconSmallelectrodeProduction.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconSmallelectrodeCost.setText(xiaodianji + "元");
                    }
                } else {
                    metallicsiliconSmallelectrodeCost.setText("0.0元");
                    xiaodianji = "";
                }
            }
        });

        // The largelectrode pair writes dadianji into its own label; it shares no state with the
        // smallelectrode pair.
        metallicsiliconLargelectrodeProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconLargelectrodePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconLargelectrodeProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconLargelectrodePrice.getText().toString().length() > 0) {
                        dadianji = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconLargelectrodePrice.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconLargelectrodeCost.setText(dadianji + "元");
                    }
                } else {
                    metallicsiliconLargelectrodeCost.setText("0.0元");
                    dadianji = "";
                }
            }
        });
        // Price side of the largelectrode pair, with the same empty and non-empty branches as the
        // amount side.
        metallicsiliconLargelectrodePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconLargelectrodeProduction.getText().toString().length() > 0) {
                        dadianji = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconLargelectrodeProduction.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconLargelectrodeCost.setText(dadianji + "元");
                    }
                } else {
                    metallicsiliconLargelectrodeCost.setText("0.0元");
                    dadianji = "";
                }
            }
        });

        // The tonbag pair writes dundai, computed as amount times price like every other pair.
        metallicsiliconTonbagProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconTonbagPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconTonbagProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconTonbagPrice.getText().toString().length() > 0) {
                        dundai = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconTonbagPrice.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconTonbagCost.setText(dundai + "元");
                    }
                } else {
                    metallicsiliconTonbagCost.setText("0.0元");
                    dundai = "";
                }
            }
        });
        // Price side of the tonbag pair; clearing it empties dundai and shows 0.0元.
        metallicsiliconTonbagPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconTonbagProduction.getText().toString().length() > 0) {
                        dundai = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconTonbagProduction.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconTonbagCost.setText(dundai + "元");
                    }
                } else {
                    metallicsiliconTonbagCost.setText("0.0元");
                    dundai = "";
                }
            }
        });

        // The charcoal pair is the last multiplied item and writes mutan.
        metallicsiliconCharcoalProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconCharcoalPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconCharcoalProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconCharcoalPrice.getText().toString().length() > 0) {
                        mutan = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconCharcoalPrice.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconCharcoalCost.setText(mutan + "元");
                    }
                } else {
                    metallicsiliconCharcoalCost.setText("0.0元");
                    mutan = "";
                }
            }
        });
        // Price side of the charcoal pair, reading the amount from
        // metallicsiliconCharcoalProduction.
        metallicsiliconCharcoalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (metallicsiliconCharcoalProduction.getText().toString().length() > 0) {
                        mutan = DoubleMath.DF(
                                DoubleMath.mul(
                                        Double.parseDouble(metallicsiliconCharcoalProduction.getText().toString()),
                                        Double.parseDouble(s.toString()))
                        );
                        metallicsiliconCharcoalCost.setText(mutan + "元");
                    }
                } else {
                    metallicsiliconCharcoalCost.setText("0.0元");
                    mutan = "";
                }
            }
        });

        // The single-field items start here. There is no price input, so only one filter and one
        // watcher are attached per item.
        metallicsiliconArtificialProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconArtificialProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    // The raw text is stored unparsed, so typing 350 stores "350" and shows 350元.
                    // The text is only converted to a number later, in commit.
                    rengong = s.toString();
                    metallicsiliconArtificialCost.setText(rengong + "元");
                } else {
                    // Clearing the field empties rengong, which makes isCommit ask for this cost
                    // again.
                    rengong = "";
                    metallicsiliconArtificialCost.setText("0.0元");
                }
            }
        });

        // Same copy-through rule as the field above, storing the text in caiwu.
        metallicsiliconDepreciationProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconDepreciationProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    caiwu = s.toString();
                    metallicsiliconDepreciationCost.setText(caiwu + "元");
                } else {
                    caiwu = "";
                    metallicsiliconDepreciationCost.setText("0.0元");
                }
            }
        });

        // Copies the typed text into fuzhu and the auxiliary label, or resets both when the field
        // is empty.
        metallicsiliconAuxiliaryProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconAuxiliaryProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    fuzhu = s.toString();
                    metallicsiliconAuxiliaryCost.setText(fuzhu + "元");
                } else {
                    fuzhu = "";
                    metallicsiliconAuxiliaryCost.setText("0.0元");
                }
            }
        });

        // Copies the typed text into shuifei; an empty field leaves shuifei empty and the label at
        // 0.0元.
        metallicsiliconTaxationProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconTaxationProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    shuifei = s.toString();
                    metallicsiliconTaxationCost.setText(shuifei + "元");
                } else {
                    shuifei = "";
                    metallicsiliconTaxationCost.setText("0.0元");
                }
            }
        });

        // Copies the typed text into yunfei, the last string that isCommit checks.
        metallicsiliconFreightProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        metallicsiliconFreightProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    yunfei = s.toString();
                    metallicsiliconFreightCost.setText(yunfei + "元");
                }else {
                    yunfei = "";
                    metallicsiliconFreightCost.setText("0.0元");
                }
            }
        });
    }

    /**
     * The back key just finishes the activity, the same action as the title bar back button in
     * onViewClicked.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * One handler serves both bound views, so the click target is told apart by its id below.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.metallicsilicon_cost_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.metallicsilicon_cost_commit:
                // The request is sent only when isCommit returns true. A failed check has already
                // shown its own toast, so nothing more is done here.
                if(isCommit()){
                    commit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the thirteen strings in a fixed order and stops at the first empty one, showing its
     * message. The user therefore sees one missing item at a time, and the multiplied items are
     * reported before the typed ones.
     */
    private boolean isCommit() {
        // length() < 1 is the empty test. A watcher sets its string to empty whenever its inputs
        // are incomplete, so this catches both untouched and cleared items.
        if (youjiao.length() < 1) {
            Toast.makeText(getApplicationContext(), "请先完成油焦费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (guishi.length() < 1) {
            Toast.makeText(getApplicationContext(), "请先完成硅石费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (guimei.length() < 1) {
            Toast.makeText(getApplicationContext(), "请先完成硅煤费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (dianhao.length() < 1) {
            Toast.makeText(getApplicationContext(), "请先完成电耗费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (xiaodianji.length() < 1) {
            Toast.makeText(getApplicationContext(), "请先完成小电极费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (dadianji.length() < 1) {
            Toast.makeText(getApplicationContext(), "请先完成大电极费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (dundai.length() < 1) {
            Toast.makeText(getApplicationContext(), "请先完成吨袋费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mutan.length() < 1) {
            Toast.makeText(getApplicationContext(), "请先完成木炭/木片费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        // From here the checks cover the single-field items, so the messages ask the user to enter
        // a value rather than finish a calculation.
        if (rengong.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入人工成本", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (caiwu.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入财务/折旧成本", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (fuzhu.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入辅助成本", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (shuifei.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入税费", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (yunfei.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入运费", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reached only when every string holds text, which the watchers guarantee only while all
        // their inputs are non-empty.
        return true;
    }

    /**
     * Sends one GET request with every cost as a query parameter and shows the total from the
     * reply. It relies on isCommit having run first, since parsing an empty string here would
     * throw.
     */
    private void commit() {
        // The dialog is shown before the request starts and stays up until one of the two
        // callbacks dismisses it.
        dialog.show();
        // The address is baseJsp, inherited from BaseActivity, followed by jinshugui. tag(this)
        // marks the request with this activity so OkGo can find it by tag. Each value passes
        // through Double.parseDouble and back to a string, so a typed 12 is sent as 12.0 and all
        // parameters share Java's double format.
        OkGo.<String>get(baseJsp + "jinshugui")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("secretkey", "YOUR_SECRET_KEY")
                .params("guishi", "" + Double.parseDouble(guishi))
                .params("youjiao", "" + Double.parseDouble(youjiao))
                .params("guimei", "" + Double.parseDouble(guimei))
                .params("xiaodianji", "" + Double.parseDouble(xiaodianji))
                .params("dianhao", "" + Double.parseDouble(dianhao))
                .params("dadianji", "" + Double.parseDouble(dadianji))
                .params("dundai", "" + Double.parseDouble(dundai))
                .params("mutan", "" + Double.parseDouble(mutan))
                .params("caiwu", "" + Double.parseDouble(caiwu))
                .params("rengong", "" + Double.parseDouble(rengong))
                .params("fuzhu", "" + Double.parseDouble(fuzhu))
                .params("shuifei", "" + Double.parseDouble(shuifei))
                .params("yunfei", "" + Double.parseDouble(yunfei))
                .execute(new StringCallback() {
                    // Runs on a successful HTTP reply. A failure reported inside the JSON is still
                    // handled here, not in onError.
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is logged in full for debugging before it is parsed.
                        String body = response.body();
                        Log.e(TAG, "结果: " + body);
                        // Dismissing before parsing means the dialog closes even when the JSON or
                        // number parsing below throws.
                        dialog.dismiss();
                        try {
                            // A body that is not a JSON object throws JSONException, which the
                            // catch below absorbs without any message to the user.
                            JSONObject object = new JSONObject(response.body());
                            // optString returns an empty string for a missing key, so a reply
                            // without THJ_Code falls into the else branch instead of throwing.
                            if (object.optString("THJ_Code").equals("SUC000")) {
                                // Locale.ENGLISH keeps the dot as decimal separator whatever the
                                // device language. For example, a THJ_Data of 12345.678 is shown
                                // as 12345.68元. A missing or non-numeric THJ_Data throws
                                // NumberFormatException, which is caught below.
                                metallicsiliconAllCost.setText(String.format(Locale.ENGLISH, "%.2f",
                                        Double.parseDouble(object.optString("THJ_Data"))) + "元");
                            } else {
                                // Shows the server's THJ_Msg text; if that key is absent,
                                // optString yields an empty toast.
                                Toast.makeText(getBaseContext(), object.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // Both parse failures only print the stack trace, so the total label
                            // keeps whatever it showed before.
                            e.printStackTrace();
                        }
                    }

                    // Runs on network or HTTP failures; the super call keeps OkGo's default error
                    // handling before the local steps.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        // Closes the dialog without showing the user anything, so the only trace
                        // of the failure is the log line above.
                        dialog.dismiss();
                    }
                });
    }
}
