/*
 * Computes a per-unit production cost from quantity and unit-price inputs entered on one screen.
 * Each cost line pairs two inputs whose TextWatchers multiply them into a string field and a cost
 * label. The ore unit price comes from a server request built from the RecyclerView rows, or is
 * typed by hand; it then drives the ore cost and, through the ore quantity, the freight line. The
 * commit button checks that every string field is filled, sends them to a second endpoint and
 * shows the two totals it returns. The isNoticfy flag tells a user's edit of the unit-price box
 * apart from updates made in code.
 */
package com.garsario.mainapp.cost.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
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
import com.garsario.mainapp.cost.adapter.HighCarbonAdapter;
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

public class CostHighCarbonActivity extends BaseActivity {

    private String TAG = "CostHighCarbonActivity";
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.rc_highcarbon)
    RecyclerView rcHighcarbon;
    @BindView(R.id.high_carbon_lk_production)
    EditText highCarbonLkProduction;
    @BindView(R.id.high_carbon_lk_price)
    TextView highCarbonLkPrice;
    @BindView(R.id.high_carbon_lk_cost)
    TextView highCarbonLkCost;
    @BindView(R.id.high_carbon_gekuang_cost)
    EditText highCarbonGekuangCost;
    @BindView(R.id.high_carbon_freight_production)
    TextView highCarbonFreightProduction;
    @BindView(R.id.high_carbon_freight_price)
    EditText highCarbonFreightPrice;
    @BindView(R.id.high_carbon_freight_cost)
    TextView highCarbonFreightCost;
    @BindView(R.id.high_carbon_chromeore_cost)
    TextView highCarbonChromeoreCost;
    @BindView(R.id.high_carbon_hardcoke_production)
    EditText highCarbonHardcokeProduction;
    @BindView(R.id.high_carbon_hardcoke_price)
    EditText highCarbonHardcokePrice;
    @BindView(R.id.high_carbon_hardcoke_cost)
    TextView highCarbonHardcokeCost;
    @BindView(R.id.high_carbon_electricity_production)
    EditText highCarbonElectricityProduction;
    @BindView(R.id.high_carbon_electricity_price)
    EditText highCarbonElectricityPrice;
    @BindView(R.id.high_carbon_electricity_cost)
    TextView highCarbonElectricityCost;
    @BindView(R.id.high_carbon_auxiliary_production)
    EditText highCarbonAuxiliaryProduction;
    @BindView(R.id.high_carbon_auxiliary_cost)
    TextView highCarbonAuxiliaryCost;
    @BindView(R.id.high_carbon_taste_price)
    EditText highCarbonTastePrice;
    @BindView(R.id.high_carbon_other_production)
    EditText highCarbonOtherProduction;
    @BindView(R.id.high_carbon_other_cost)
    TextView highCarbonOtherCost;
    @BindView(R.id.high_carbon_50base_cost)
    TextView highCarbon50baseCost;
    @BindView(R.id.highcarbon_all_cost)
    TextView highcarbonAllCost;
    @BindView(R.id.highcarbon_cost_commit)
    TextView highcarbonCostCommit;
    /**
     * Progress dialog shown by commit() and dismissed in both of its callbacks.
     */
    private LoadingDailog dialog;
    private HighCarbonAdapter adapter;
    /**
     * Initial rows handed to the adapter; setPrice() reads grade, price and total price from this
     * field but reads consumption from adapter.list, with rows matched by index.
     */
    private List<SiliconManganeseCn> list;
    /**
     * Ore unit price as last set by the server reply or by user typing. It starts as "0.00", so
     * isCommit() only rejects it after the user has cleared the unit-price box.
     */
    private String gekuangdanjia = "0.00";
    /**
     * Cost strings sent as query params by commit(). Each stays empty until its watcher computes
     * or copies a value, and isCommit() rejects any that are still empty.
     */
    private String gekuang = "";
    private String jiaotan = "";
    private String dianhao = "";
    private String gekuangyunshu = "";
    private String fuzhucailiao = "";
    private String qita = "";
    private String gepinwei = "";
    /**
     * Member details for the setPrice() request; setPrice() does nothing while this is null.
     */
    private LoginUserInfo.DataBean userInfo;
    /**
     * Set true by a touch-down on highCarbonGekuangCost and set false at the start of each
     * setPrice() callback. While true, text in that box is copied into highCarbonLkPrice, and
     * isCommit() skips the per-row checks.
     */
    private boolean isNoticfy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it when the keyboard opens, so the stacked input
        // fields keep their layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_cost_highcarbon_chromium);
        // Views must be bound before intitView(), which dereferences every bound field.
        ButterKnife.bind(this);
        intitView();
    }

    /**
     * Wires every input to its watcher and builds the ore-row list. Listener registration order
     * does not matter, because each watcher reads the current text of its partner view at the
     * moment it fires.
     */
    private void intitView() {
        // The dialog can be cancelled by back or by an outside tap, so commit() callbacks may
        // dismiss a dialog that is no longer showing.
        dialog = new LoadingDailog.Builder(this)
                .setMessage("计算中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        titleBarName.setText("高碳铬铁生产成本计算");
        userInfo = Global.getInstance().getUserInfo();
        // The same MoneyValueFilter is attached to every numeric input, including
        // highCarbonLkPrice, which receives text only from code.
        highCarbonLkProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highCarbonLkPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Ore quantity watcher: multiplies by the ore unit price into gekuang and mirrors the
        // quantity into the freight quantity.
        highCarbonLkProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, with price "1500" and quantity "2", DoubleMath.mul gives 3000, and
                // DoubleMath.DF turns it into the gekuang string that the label shows with 元
                // appended. If the price box is empty, nothing changes and gekuang keeps its last
                // value.
                if (editable.toString().length() > 0) {
                    if (highCarbonLkPrice.getText().toString().length() > 0) {
                        gekuang = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(highCarbonLkPrice.getText().toString()), Double.parseDouble(editable.toString())));
                        highCarbonLkCost.setText(gekuang + "元");
                        // setText on a TextView fires its TextWatchers, so this also runs the
                        // freight-quantity watcher, which recomputes gekuangyunshu whenever a
                        // freight price is present.
                        highCarbonFreightProduction.setText(editable.toString());
                    }
                } else {
                    gekuang = "";
                    // "0.00" is not empty, so the freight watcher recomputes gekuangyunshu from
                    // zero instead of clearing it.
                    highCarbonFreightProduction.setText("0.00");
                    highCarbonLkCost.setText("0.0元");
                }
            }
        });
        // Unit-price watcher, fired by code from the server callbacks, the consumption-total check
        // and the unit-price box. It recomputes gekuang only when a quantity is present; it does
        // not touch the freight quantity.
        highCarbonLkPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    if (highCarbonLkProduction.getText().toString().length() > 0) {
                        gekuang = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(highCarbonLkProduction.getText().toString()), Double.parseDouble(editable.toString())));
                        highCarbonLkCost.setText(gekuang + "元");
                    }
                } else {
                    gekuang = "";
                    highCarbonLkCost.setText("0.0元");
                }
            }
        });
        // The coke, electricity and freight pairs below repeat the same pattern: each side
        // multiplies by its partner when both are non-empty, and clearing either side clears the
        // shared field and resets its label.
        highCarbonHardcokeProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highCarbonHardcokePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highCarbonHardcokeProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Product of coke quantity and price, stored in jiaotan; the partner watcher below
                // computes the same value from the other side.
                if (editable.toString().length() > 0) {
                    if (highCarbonHardcokePrice.getText().toString().length() > 0) {
                        jiaotan = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(highCarbonHardcokePrice.getText().toString()), Double.parseDouble(editable.toString())));
                        highCarbonHardcokeCost.setText(jiaotan + "元");
                    }
                } else {
                    jiaotan = "";
                    highCarbonHardcokeCost.setText("0.0元");
                }
            }
        });
        highCarbonHardcokePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    if (highCarbonHardcokeProduction.getText().toString().length() > 0) {
                        jiaotan = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(highCarbonHardcokeProduction.getText().toString()), Double.parseDouble(editable.toString())));
                        highCarbonHardcokeCost.setText(jiaotan + "元");
                    }
                } else {
                    jiaotan = "";
                    highCarbonHardcokeCost.setText("0.0元");
                }
            }
        });
        // Electricity pair feeding dianhao.
        highCarbonElectricityProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highCarbonElectricityPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highCarbonElectricityProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    if (highCarbonElectricityPrice.getText().toString().length() > 0) {
                        dianhao = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(highCarbonElectricityPrice.getText().toString()), Double.parseDouble(editable.toString())));
                        highCarbonElectricityCost.setText(dianhao + "元");
                    }
                } else {
                    dianhao = "";
                    highCarbonElectricityCost.setText("0.0元");
                }
            }
        });
        highCarbonElectricityPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    if (highCarbonElectricityProduction.getText().toString().length() > 0) {
                        dianhao = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(highCarbonElectricityProduction.getText().toString()), Double.parseDouble(editable.toString())));
                        highCarbonElectricityCost.setText(dianhao + "元");
                    }
                } else {
                    dianhao = "";
                    highCarbonElectricityCost.setText("0.0元");
                }
            }
        });
        // Freight pair feeding gekuangyunshu. Its quantity view is normally filled by the ore
        // quantity watcher, not typed.
        highCarbonFreightProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highCarbonFreightPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highCarbonFreightProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    if (highCarbonFreightPrice.getText().toString().length() > 0) {
                        gekuangyunshu = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(highCarbonFreightPrice.getText().toString()), Double.parseDouble(editable.toString())));
                        highCarbonFreightCost.setText(gekuangyunshu + "元");
                    }
                } else {
                    gekuangyunshu = "";
                    highCarbonFreightCost.setText("0.0元");
                }
            }
        });
        highCarbonFreightPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    if (highCarbonFreightProduction.getText().toString().length() > 0) {
                        gekuangyunshu = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(highCarbonFreightProduction.getText().toString()), Double.parseDouble(editable.toString())));
                        highCarbonFreightCost.setText(gekuangyunshu + "元");
                    }
                } else {
                    gekuangyunshu = "";
                    highCarbonFreightCost.setText("0.0元");
                }
            }
        });

        // Auxiliary and other costs are single inputs taken as typed, with no multiplication, into
        // fuzhucailiao and qita.
        highCarbonAuxiliaryProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highCarbonAuxiliaryProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The raw text is kept as the field value, so the label shows exactly what was
                // typed followed by 元.
                if (editable.toString().length() > 0) {
                    fuzhucailiao = editable.toString();
                    highCarbonAuxiliaryCost.setText(fuzhucailiao + "元");
                } else {
                    fuzhucailiao = "";
                    highCarbonAuxiliaryCost.setText("0.0元");
                }
            }
        });
        highCarbonOtherProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highCarbonOtherProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    qita = editable.toString();
                    highCarbonOtherCost.setText(qita + "元");
                } else {
                    qita = "";
                    highCarbonOtherCost.setText("0.0元");
                }
            }
        });
        // Grade input: it only fills gepinwei for commit() and updates no label.
        highCarbonTastePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highCarbonTastePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    gepinwei = editable.toString();
                } else {
                    gepinwei = "";
                }
            }
        });
        // Ore unit-price box, which the server reply fills and the user may overwrite by hand.
        highCarbonGekuangCost.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highCarbonGekuangCost.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only touch-down sets the flag. The flag stays true until the next setPrice()
                // callback clears it.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.e(TAG, "onTouch: >>>>>" + isNoticfy);
                    isNoticfy = true;
                    Log.e(TAG, "onTouch: >>>>>" + isNoticfy);
                }
                // Returning false leaves the event unconsumed, so the EditText still takes focus
                // and places the cursor.
                return false;
            }
        });
        // Propagates a hand-typed unit price into highCarbonLkPrice, whose watcher then recomputes
        // gekuang.
        highCarbonGekuangCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skipped when isNoticfy is false, so the callbacks in setPrice() can write text
                // such as "1234.00" or a sum with 元 appended into this box without pushing it into
                // highCarbonLkPrice; they set that view directly.
                if (isNoticfy) {
                    if (editable.toString().length() > 0) {
                        gekuangdanjia = editable.toString();
                        highCarbonLkPrice.setText(gekuangdanjia);
                    } else {
                        // An empty box empties gekuangdanjia, which makes isCommit() fail on its
                        // first check.
                        gekuangdanjia = "";
                        highCarbonLkPrice.setText("0.0");
                    }
                }
            }
        });
        // Four starting rows. The last three arguments are kept as "", "", "0.00", "0.00", and the
        // code treats the rows as complete once consumption, grade and price are non-empty.
        list = new ArrayList<>();
        list.add(new SiliconManganeseCn("主流块", "", "", "0.00", "0.00"));
        list.add(new SiliconManganeseCn("南非精粉", "", "", "0.00", "0.00"));
        list.add(new SiliconManganeseCn("南非原矿", "", "", "0.00", "0.00"));
        list.add(new SiliconManganeseCn("其他一", "", "", "0.00", "0.00"));
        rcHighcarbon.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                //建议重写该方法，返回false即禁止RecyclerView滚动。
                return false;
            }
        });
        // The adapter exposes its rows as adapter.list, and both click handlers below edit it in
        // place.
        adapter = new HighCarbonAdapter(getApplicationContext(), list);
        rcHighcarbon.setAdapter(adapter);
        // btnId 1 deletes the row at position and btnId 2 appends a new row; other ids do nothing.
        adapter.setOnViewClickListener(new HighCarbonAdapter.OnViewClickListener() {
            @Override
            public void onClick(int btnId, int position) {
                switch (btnId) {
                    case 1:
                        // Removing a row shifts the later rows up, so every title is rewritten
                        // from its new index below.
                        adapter.list.remove(position);
                        adapter.notifyDataSetChanged();
                        for (int i = 0; i < adapter.list.size(); i++) {
                            if (i == 0) {
                                adapter.list.get(i).setTitle("主流块");
                            } else if (i == 1) {
                                adapter.list.get(i).setTitle("南非精粉");
                            } else if (i == 2) {
                                adapter.list.get(i).setTitle("南非原矿");
                            } else {
                                // Indexes 0 to 2 keep fixed titles, and later rows are numbered
                                // from 1: index 3 gets intToChinese(1) and index 4 gets
                                // intToChinese(2).
                                adapter.list.get(i).setTitle("其他" + NumberToChineseUtil.intToChinese((i - 2)));
                            }
                        }
                        // Copies the rows out, clears the adapter list with a notify, then
                        // restores the rows with a second notify, so the adapter rebinds every row
                        // with its new title.
                        List<SiliconManganeseCn> list = new ArrayList<>();
                        list.addAll(adapter.list);
                        adapter.list.clear();
                        adapter.notifyDataSetChanged();
                        adapter.list.addAll(list);
                        adapter.notifyDataSetChanged();
                        // Sets adapter.isok one second after the rebuild, on a Handler bound to
                        // the main thread's looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.isok = true;
                            }
                        }, 1000);
                        break;
                    case 2:
                        boolean zongheng = false;
                        // A row may only be added once every existing row has consumption, grade
                        // and price filled in.
                        for (int i = 0; i < adapter.list.size(); i++) {
                            if (adapter.list.get(i).getConsumption().equals("") || adapter.list.get(i).getGrade().equals("") || adapter.list.get(i).getPrice().equals("")) {
                                // Sets adapter.isok before returning, whereas the success path
                                // sets it only after the one-second delay.
                                adapter.isok = true;
                                if (i == 0) {
                                    Toast.makeText(getApplicationContext(), "请先完成主流块费用的计算", Toast.LENGTH_SHORT).show();
                                } else if (i == 1) {
                                    Toast.makeText(getApplicationContext(), "请先完成南非精粉费用的计算", Toast.LENGTH_SHORT).show();
                                } else if (i == 2) {
                                    Toast.makeText(getApplicationContext(), "请先完成南非原矿费用的计算", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The toast names the first incomplete row, using the same
                                    // index-to-title rule as the delete case.
                                    Toast.makeText(getApplicationContext(), "请先完成其他" + NumberToChineseUtil.intToChinese((i - 2)) + "费用的计算", Toast.LENGTH_SHORT).show();
                                }
                                return;
                            } else {
                                zongheng = true;
                            }
                        }
                        // zongheng becomes true only when the list is non-empty, because any
                        // incomplete row returns early; an empty list therefore adds nothing.
                        if (zongheng) {
                            for (int i = 0; i < adapter.list.size(); i++) {
                                Log.e(TAG, "onClick: >>" + i + "个Consumption=" + adapter.list.get(i).getConsumption());
                            }
                            // The new row's title number is position minus one; for example,
                            // position 3 yields intToChinese(2). The numeric fields start at
                            // "0.00".
                            adapter.list.add(new SiliconManganeseCn("其他" + NumberToChineseUtil.intToChinese(position - 1), "", "", "0.00", "0.00"));
                            // Same copy, clear and restore sequence as the delete case, so the
                            // appended row is bound along with the others.
                            List<SiliconManganeseCn> list2 = new ArrayList<>();
                            list2.addAll(adapter.list);
                            adapter.list.clear();
                            adapter.notifyDataSetChanged();
                            adapter.list.addAll(list2);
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
        // Runs on a row's item callback and decides whether the server price request is sent; its
        // three arguments are not read.
        adapter.setOnItemClickListener(new HighCarbonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int fuyong, int position, String shuliang) {
                for (int i = 0; i < adapter.list.size(); i++) {

                }
                // Sums the consumption of every row as a double. For example, 60 + 40 = 100 sends
                // the request, while 60 + 30 = 90 zeroes both unit-price views instead.
                double total = 0.0;
                for (int i = 0; i < adapter.list.size(); i++) {
                    total = DoubleMath.add(total, Double.parseDouble(adapter.list.get(i).getConsumption()));
                }

                if (total < 100.00) {
                    // These writes fire the watchers: the unit-price watcher recomputes gekuang
                    // from 0.0, and the box's own watcher also copies "0.0" if isNoticfy is true.
                    highCarbonGekuangCost.setText("0.0");
                    highCarbonLkPrice.setText("0.0");
                } else {
                    setPrice();
                }
            }
        });
    }

    /**
     * 铬矿价格 点击计算
     */
    private void setPrice() {
        // Requests the ore unit price from the server based on the ore rows, and writes the result
        // into both unit-price views.
        if (userInfo == null) {
            return;
        }
        // Each row with positive consumption must already have a total price. Any such row whose
        // total price is still the exact string "0.00" zeroes both unit-price views and stops
        // before a request is sent.
        for (int i = 0; i < adapter.list.size(); i++) {
            if (Double.parseDouble(adapter.list.get(i).getConsumption()) > 0) {
                if (list.get(i).getTotal_price().equals("0.00")) {
                    highCarbonGekuangCost.setText("0.0");
                    highCarbonLkPrice.setText("0.0");
                    return;
                }
            }
        }
        JSONObject object = new JSONObject();
        try {
            object.put("GekuangName", "高碳铬铁");
            object.put("membername", userInfo.getName());
            object.put("membercode", userInfo.getUserId() + "");
            object.put("cellphone", userInfo.getMobilePhoneNumber());
            // A null or empty company name is sent as "", so the key is present in every request.
            if (userInfo.getCompanyName() != null && !userInfo.getCompanyName().equals("")) {
                object.put("enterprisename", userInfo.getCompanyName());
            } else {
                object.put("enterprisename", "");
            }
            // Only rows with positive consumption and a non-empty grade and price go into gkList;
            // rows with zero consumption are left out.
            List<SiliconManganeseCn> list2 = new ArrayList<>();
            for (int m = 0; m < adapter.list.size(); m++) {
                if (Double.parseDouble(adapter.list.get(m).getConsumption()) > 0) {
                    if (!list.get(m).getGrade().equals("") && !list.get(m).getPrice().equals("")) {
                        list2.add(list.get(m));
                    }
                }
            }
            object.put("gkList", SystemTools.getJson1(list2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Form POST whose single param, reqmsg, carries the JSON above as a string. The activity
        // is set as the OkGo tag.
        OkGo.<String>post(baseJsp + "gekuangchenben")
                .headers("secretkey", "YOUR_SECRET_KEY")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this)
                .params("reqmsg", object.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        // Clearing the flag before any setText keeps the unit-price box's watcher
                        // from echoing these writes.
                        isNoticfy = false;
                        Log.e(TAG, "结果: " + s);
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Only the code "SUC000" counts as success; any other code shows
                            // THJ_Msg as a toast and leaves the prices untouched.
                            if (object.optString("THJ_Code").equals("SUC000")) {
                                gekuangdanjia = object.optString("THJ_Data");
                                Log.e(TAG, "onSuccess: " + gekuangdanjia);
                                // Locale.ENGLISH fixes '.' as the decimal separator, which the
                                // Double.parseDouble calls in the watchers expect. For example,
                                // THJ_Data "1234.5" is shown as "1234.50".
                                highCarbonGekuangCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(object.optString("THJ_Data"))));
                                highCarbonLkPrice.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(object.optString("THJ_Data"))));
                            } else {
                                Toast.makeText(getBaseContext(), object.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // A non-numeric THJ_Data is caught here after gekuangdanjia has
                            // already been set from it, and neither view changes.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        isNoticfy = false;
                        // On a failed request, the rows' own total prices are summed and used
                        // instead of the server value.
                        double gekuangpice = 0.0;
                        for (int i = 0; i < adapter.list.size(); i++) {
                            gekuangpice = DoubleMath.add(gekuangpice, Double.parseDouble(adapter.list.get(i).getTotal_price()));
                        }
                        // This box shows the sum with 元 appended, while highCarbonLkPrice gets the
                        // bare number so that its watcher can parse it.
                        highCarbonGekuangCost.setText(gekuangpice + "元");
                        highCarbonLkPrice.setText(gekuangpice + "");
                    }
                });
    }

    /**
     * Back closes the screen at once, the same as the title-bar back button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.highcarbon_cost_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.highcarbon_cost_commit:
                // commit() runs only after isCommit() passes every check.
                if (isCommit()) {
                    commit();
                }
                break;
        }
    }

    /**
     * Sends the seven cost strings as GET query params and shows the two returned totals.
     */
    private void commit() {
        dialog.show();
        OkGo.<String>get(baseJsp + "gaotangetie")
                .headers("secretkey", "YOUR_SECRET_KEY")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("gekuang", gekuang)
                .params("jiaotan", jiaotan)
                .params("dianhao", dianhao)
                .params("gekuangyunshu", gekuangyunshu)
                .params("fuzhucailiao", fuzhucailiao)
                .params("qita", qita)
                .params("gepinwei", gepinwei)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e(TAG, "结果: " + s);
                        // The dialog is dismissed before parsing, so a bad reply still clears it;
                        // onError dismisses it too.
                        dialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optString("THJ_Code").equals("SUC000")) {

                                // THJ_Data holds a JSON object encoded as a string, so it is
                                // parsed a second time to read Heji and Gaotangetieji.
                                String cookded = object.optString("THJ_Data");
                                JSONObject object1 = new JSONObject(cookded);
                                // Both totals are formatted to two decimals with '.' as the
                                // separator and followed by 元.
                                highcarbonAllCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(object1.optString("Heji"))) + "元");
                                highCarbon50baseCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(object1.optString("Gaotangetieji"))) + "元");
                            } else {
                                Toast.makeText(getBaseContext(), object.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialog.dismiss();
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }

    /**
     * Runs the checks in a fixed order and toasts only the first failure, so the user fixes one
     * input at a time.
     */
    private boolean isCommit() {
        if (gekuangdanjia.length() < 1) {
            Toast.makeText(getApplicationContext(), "请完成铬矿成本单价的计算或填入铬矿成本单价", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A hand-typed unit price, with isNoticfy true, skips the row checks. Otherwise rows 0 to
        // 3 are read by index and each must have a total price other than zero.
        if (!isNoticfy) {
            if (Double.parseDouble(adapter.list.get(0).getTotal_price()) == 0) {
                Toast.makeText(getApplicationContext(), "请完成主流块费用的计算", Toast.LENGTH_SHORT).show();
                return false;
            } else if (Double.parseDouble(adapter.list.get(1).getTotal_price()) == 0) {
                Toast.makeText(getApplicationContext(), "请完成南非精粉费用的计算", Toast.LENGTH_SHORT).show();
                return false;
            } else if (Double.parseDouble(adapter.list.get(2).getTotal_price()) == 0) {
                Toast.makeText(getApplicationContext(), "请完成南非原矿费用的计算", Toast.LENGTH_SHORT).show();
                return false;
            } else if (Double.parseDouble(adapter.list.get(3).getTotal_price()) == 0) {
                Toast.makeText(getApplicationContext(), "请完成其他1矿费用的计算", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // The remaining checks mirror the params of commit(): each string field must be non-empty,
        // as set by its watcher.
        if (gekuang.length() < 1) {
            Toast.makeText(getApplicationContext(), "请完成铬矿费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (jiaotan.length() < 1) {
            Toast.makeText(getApplicationContext(), "请完成焦炭费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (dianhao.length() < 1) {
            Toast.makeText(getApplicationContext(), "请完成电耗费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (gekuangyunshu.length() < 1) {
            Toast.makeText(getApplicationContext(), "请完成铬矿运输费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (fuzhucailiao.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入辅助消耗费用", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (qita.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入其他成本", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (gepinwei.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入铬品位", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reached only when every required field holds text; the values are not checked as numbers
        // here.
        return true;
    }
}
