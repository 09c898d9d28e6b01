/*
 * Runs a silicomanganese production-cost form. Text watchers recompute each cost line as the user
 * types, two row lists collect imported and domestic ore entries, and a commit button posts
 * everything to the server for a total. Each group of inputs feeds a formatted cost label and a
 * String field. isCommit reads those fields and the first two imported rows, then commit builds a
 * JSON body from them. The adapters own the row lists; row add and delete clicks call back here,
 * where adapter.list is edited directly, titles are renumbered and the adapter is notified.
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
import com.garsario.mainapp.cost.adapter.SiliconManganeseCNAdapter;
import com.garsario.mainapp.cost.adapter.SiliconManganeseElectrolyticAdapter;
import com.garsario.mainapp.cost.bean.SiliconManganeseCn;
import com.garsario.mainapp.cost.bean.SiliconManganeseEletrolytic;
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
 * Form state is kept in String fields rather than numbers, and an empty string marks a cost line
 * that cannot be computed yet. isCommit and commit both rely on that marker.
 */
public class CostSilicoManganeseActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.silicomanganese_manganese_rich_price)
    EditText silicomanganeseManganeseRichPrice;

    @BindView(R.id.silicomanganese_manganese_rich_production)
    EditText silicomanganeseManganeseRichProduction;

    @BindView(R.id.silicomanganese_manganese_rich_grade)
    EditText silicomanganeseManganeseRichGrade;

    @BindView(R.id.silicomanganese_coke_price)
    EditText silicomanganeseCokePrice;
    @BindView(R.id.silicomanganese_coke_consume)
    EditText silicomanganeseCokeConsume;
    @BindView(R.id.silicomanganese_power_price)
    EditText silicomanganesePowerPrice;
    @BindView(R.id.silicomanganese_power_consume)
    EditText silicomanganesePowerConsume;

    @BindView(R.id.silicomanganese_auxiliary)
    EditText silicomanganeseAuxiliary;

    @BindView(R.id.silicomanganese_manganese_rich_cost)
    TextView silicomanganeseManganeseRichCost;
    @BindView(R.id.silicomanganese_coke_cost)
    TextView silicomanganeseCokeCost;
    @BindView(R.id.silicomanganese_power_cost)
    TextView silicomanganesePowerCost;
    @BindView(R.id.silicomanganese_auxiliary_cost)
    TextView silicomanganeseAuxiliaryCost;
    @BindView(R.id.silicomanganese_all_cost)
    TextView silicomanganeseAllCost;

    @BindView(R.id.rc_silicomanganese_entrance)
    RecyclerView rcSilicomanganeseEntrance;
    @BindView(R.id.rc_silicomanganese_cn)
    RecyclerView rcSilicomanganeseCn;

    @BindView(R.id.silicomanganese_cost_commit)
    TextView silicomanganeseCostCommit;
    /**
     * Read once in initView from Global. While it is null, commit returns at once, so neither the
     * request nor the dialog appears.
     */
    private LoginUserInfo.DataBean userInfo;
    private String TAG = "CostSilicoManganeseActivity";
    /**
     * Raw text of the three slag inputs. Each is copied only while its field is non-empty and
     * reset to an empty string when the field is cleared. commit parses these three values, not
     * the computed slag cost.
     */
    private String Fumengzhapinwei = "";
    private String Fumengzhaxiaohaoliang = "";
    private String Fumengzhadanjia = "";
    /**
     * Unlike the slag fields, Jiaotan and Dianli hold the computed costs formatted by
     * DoubleMath.DF. Rengongfuliao holds the typed auxiliary amount unchanged. commit parses all
     * three with Double.parseDouble.
     */
    private String Jiaotan = "";
    private String Dianli = "";
    private String Rengongfuliao = "";

    /**
     * These lists are handed to the adapters, and all later code works on adapter.list rather than
     * these fields. Locals inside commit reuse the same names and shadow the fields there.
     */
    private SiliconManganeseElectrolyticAdapter electrolyticAdapter;
    private List<SiliconManganeseEletrolytic> electrolyticList;
    private SiliconManganeseCNAdapter cnAdapter;
    private List<SiliconManganeseCn> cnList;
    /**
     * Computed slag cost as text. isCommit checks only this value, not the three raw slag fields,
     * to decide whether the slag line is done.
     */
    private String fumengzha = "";


    /**
     * Built in initView and shown only for the network call. Both onSuccess and onError dismiss
     * it, and because it is cancelable the user can also close it early.
     */
    private LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window so the focused input stays above the soft keyboard, instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_cost_silicomanganese);
        // Binding must run after setContentView and before initView, because initView uses every
        // @BindView field.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Wires the whole form: filters and watchers for the cost inputs, then the two row lists with
     * their add and delete callbacks. Called once from onCreate.
     */
    private void initView() {
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(this)
                .setMessage("计算中...")
                .setCancelable(true)
                .setCancelOutside(true);
        dialog = loadBuilder.create();
        titleBarName.setText("硅锰生产成本计算");
        userInfo = Global.getInstance().getUserInfo();

        // setFilters replaces any filters already set on the field, so MoneyValueFilter is the
        // only filter on each of these inputs.
        silicomanganeseManganeseRichGrade.setFilters(new InputFilter[]{new MoneyValueFilter()});
        silicomanganeseManganeseRichPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        silicomanganeseManganeseRichProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Slag cost = production * price * grade%
        silicomanganeseManganeseRichGrade.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // All three slag watchers share this shape: store the raw text, then recompute only
            // when the other two fields are non-empty. For production 2, price 1000 and grade 40:
            // a = 2 × 1000 = 2000, b = 0.01 × 40 = 0.4, and fumengzha becomes DF(800).
            @Override
            public void afterTextChanged(Editable s) {
                // If a partner field is still empty, the label and fumengzha keep their previous
                // values. They are reset only when the edited field itself becomes empty.
                if (s.toString().length() > 0) {
                    Fumengzhapinwei = s.toString();
                    if (silicomanganeseManganeseRichProduction.getText().toString().length() > 0) {
                        if (silicomanganeseManganeseRichPrice.getText().toString().length() > 0) {
                            double a = DoubleMath.mul(Double.parseDouble(silicomanganeseManganeseRichProduction.getText().toString().trim()), Double.parseDouble(silicomanganeseManganeseRichPrice.getText().toString().trim()));
                            double b = DoubleMath.mul(0.01, Double.parseDouble(s.toString().trim()));
                            fumengzha = DoubleMath.DF(DoubleMath.mul(a, b));
                            silicomanganeseManganeseRichCost.setText(fumengzha + "元");
                        }
                    }
                } else {
                    // Clearing any one slag input sets fumengzha to an empty string. isCommit then
                    // rejects the slag line until all three inputs are filled again.
                    fumengzha = "";
                    Fumengzhapinwei = "";
                    silicomanganeseManganeseRichCost.setText("0.0元");
                }
            }
        });
        silicomanganeseManganeseRichProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    Fumengzhaxiaohaoliang = s.toString();
                    if (silicomanganeseManganeseRichGrade.getText().toString().length() > 0) {
                        if (silicomanganeseManganeseRichPrice.getText().toString().length() > 0) {
                            // The factors are grouped differently here (grade × price, then 0.01 ×
                            // production), but the same three values and the 0.01 factor are
                            // multiplied.
                            double a = DoubleMath.mul(Double.parseDouble(silicomanganeseManganeseRichGrade.getText().toString().trim()), Double.parseDouble(silicomanganeseManganeseRichPrice.getText().toString().trim()));
                            double b = DoubleMath.mul(0.01, Double.parseDouble(s.toString().trim()));
                            fumengzha = DoubleMath.DF(DoubleMath.mul(a, b));
                            silicomanganeseManganeseRichCost.setText(fumengzha + "元");
                        }
                    }
                } else {
                    fumengzha = "";
                    Fumengzhaxiaohaoliang = "";
                    silicomanganeseManganeseRichCost.setText("0.0元");
                }
            }
        });
        silicomanganeseManganeseRichPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    Fumengzhadanjia = s.toString();
                    if (silicomanganeseManganeseRichGrade.getText().toString().length() > 0) {
                        if (silicomanganeseManganeseRichProduction.getText().toString().length() > 0) {
                            // Here the 0.01 factor scales the price being typed instead of the
                            // grade. The product still covers all three fields, with 0.01 applied
                            // once.
                            double a = DoubleMath.mul(Double.parseDouble(silicomanganeseManganeseRichGrade.getText().toString().trim()), Double.parseDouble(silicomanganeseManganeseRichProduction.getText().toString().trim()));
                            double b = DoubleMath.mul(0.01, Double.parseDouble(s.toString().trim()));
                            fumengzha = DoubleMath.DF(DoubleMath.mul(a, b));
                            silicomanganeseManganeseRichCost.setText(fumengzha + "元");
                        }
                    }

                } else {
                    fumengzha = "";
                    Fumengzhadanjia = "";
                    silicomanganeseManganeseRichCost.setText("0.0元");
                }
            }
        });
        silicomanganeseCokeConsume.setFilters(new InputFilter[]{new MoneyValueFilter()});
        silicomanganeseCokePrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Coke cost = price * consumption / 1000
        silicomanganeseCokeConsume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Coke cost needs both fields. For consumption 500 and price 2000: a = 0.001 × 500
                // = 0.5, and Jiaotan = DF(2000 × 0.5) = DF(1000).
                if (s.toString().length() > 0) {
                    if (silicomanganeseCokePrice.getText().toString().length() > 0) {
                        double a = DoubleMath.mul(0.001, Double.parseDouble(s.toString().trim()));
                        Jiaotan = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(silicomanganeseCokePrice.getText().toString().trim()), a));
                        silicomanganeseCokeCost.setText(Jiaotan + "元");
                    }
                } else {
                    // Only clearing the edited field resets Jiaotan. An empty partner field leaves
                    // the last computed value in place.
                    Jiaotan = "";
                    silicomanganeseCokeCost.setText("0.0元");
                }
            }
        });
        silicomanganeseCokePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (silicomanganeseCokeConsume.getText().toString().length() > 0) {
                        // Mirror of the consumption watcher: the 0.001 factor scales the price
                        // text, and the consumption field supplies the other factor.
                        double a = DoubleMath.mul(0.001, Double.parseDouble(s.toString().trim()));
                        Jiaotan = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(silicomanganeseCokeConsume.getText().toString().trim()), a));
                        silicomanganeseCokeCost.setText(Jiaotan + "元");
                    }
                } else {
                    Jiaotan = "";
                    silicomanganeseCokeCost.setText("0.0元");
                }
            }
        });
        silicomanganesePowerConsume.setFilters(new InputFilter[]{new MoneyValueFilter()});
        silicomanganesePowerPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        silicomanganesePowerConsume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Power cost is the plain product of price and consumption, with no scale factor.
                // For example, 0.5 × 4000 gives DF(2000). It is computed only when both fields
                // hold text.
                if (s.toString().length() > 0) {
                    if (silicomanganesePowerPrice.getText().toString().length() > 0) {
                        Dianli = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(silicomanganesePowerPrice.getText().toString().trim()), Double.parseDouble(s.toString().trim())));
                        silicomanganesePowerCost.setText(Dianli + "元");
                    }
                } else {
                    // An empty Dianli makes isCommit stop at the power step.
                    Dianli = "";
                    silicomanganesePowerCost.setText("0.0元");
                }
            }
        });
        silicomanganesePowerPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (silicomanganesePowerConsume.getText().toString().length() > 0) {
                        Dianli = DoubleMath.DF(DoubleMath.mul(Double.parseDouble(silicomanganesePowerConsume.getText().toString().trim()), Double.parseDouble(s.toString().trim())));
                        silicomanganesePowerCost.setText(Dianli + "元");
                    }
                } else {
                    Dianli = "";
                    silicomanganesePowerCost.setText("0.0元");
                }

            }
        });
        silicomanganeseAuxiliary.setFilters(new InputFilter[]{new MoneyValueFilter()});
        silicomanganeseAuxiliary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The auxiliary amount is not computed. The typed text is stored in Rengongfuliao
                // and echoed in the label unchanged.
                if (s.toString().length() > 0) {
                    Rengongfuliao=s.toString();
                    silicomanganeseAuxiliaryCost.setText(s.toString() + "元");
                }else {
                    Rengongfuliao="";
                    silicomanganeseAuxiliaryCost.setText("0.0元");
                }

            }
        });

        // Overriding canScrollVertically to false stops this RecyclerView from scrolling on its
        // own, so its rows move with the rest of the page.
        rcSilicomanganeseEntrance.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Starts with three imported rows that have empty inputs and a cost of 0.00. isCommit
        // reads rows 0 and 1 by position.
        electrolyticList = new ArrayList<>();
        electrolyticList.add(new SiliconManganeseEletrolytic("进口锰矿一", "", "", "", "", "0.00"));
        electrolyticList.add(new SiliconManganeseEletrolytic("进口锰矿二", "", "", "", "", "0.00"));
        electrolyticList.add(new SiliconManganeseEletrolytic("进口锰矿三", "", "", "", "", "0.00"));

        electrolyticAdapter = new SiliconManganeseElectrolyticAdapter(getApplicationContext(), electrolyticList);
        rcSilicomanganeseEntrance.setAdapter(electrolyticAdapter);
        // Rows report clicks as (viewid, index). Viewid 1 deletes the row at index; viewid 2 asks
        // to append a new row.
        electrolyticAdapter.setOnViewClickListener(new SiliconManganeseElectrolyticAdapter.OnViewClickListener() {
            @Override
            public void onClick(int viewid, int index) {
                switch (viewid) {
                    case 1:
                        // Remove the row and renumber the remaining titles
                        electrolyticAdapter.list.remove(index);
                        // The first notify shows the removal. Titles are then rewritten by
                        // position, so after deleting row two of three the old third row becomes
                        // row two, and the second notify redraws the titles.
                        electrolyticAdapter.notifyDataSetChanged();
                        for (int i = 0; i < electrolyticAdapter.list.size(); i++) {
                            electrolyticAdapter.list.get(i).setTitle("进口锰矿" + NumberToChineseUtil.intToChinese(i + 1));
                        }
                        electrolyticAdapter.notifyDataSetChanged();
                        // After a one-second delay, the adapter's isBoolean flag is set to true on
                        // the thread that created this Handler, which is the UI thread in this
                        // click callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                electrolyticAdapter.isBoolean = true;
                            }
                        }, 1000);

                        break;
                    case 2:
                        // Add a new row only when every existing row is complete
                        boolean a = false;
                        // a is set to true at the start of each pass. On the first incomplete row
                        // it is set to false and the loop breaks, so after the loop a is true only
                        // if every row has consumption, country, grade and price.
                        for (int i = 0; i < electrolyticAdapter.list.size(); i++) {
                            a = true;
                            if (electrolyticAdapter.list.get(i).getConsumption().equals("") || electrolyticAdapter.list.get(i).getCountry().equals("") || electrolyticAdapter.list.get(i).getGrade().equals("") || electrolyticAdapter.list.get(i).getPrice().equals("")) {
                                a = false;
                                Log.e(TAG, "onClick: " + "i=" + i + "," + "Consumption()=" + electrolyticAdapter.list.get(i).getConsumption() + "," + "Country()=" + electrolyticAdapter.list.get(i).getCountry() + "," + "Grade=" + electrolyticAdapter.list.get(i).getGrade() + "," + "Price()=" + electrolyticAdapter.list.get(i).getPrice());
                                // On an incomplete row the flag is set at once, without the
                                // one-second delay used after a successful add or delete. The
                                // toast names the first incomplete row by its position.
                                electrolyticAdapter.isBoolean = true;
                                Toast.makeText(getApplicationContext(), "请先完成进口锰矿" + NumberToChineseUtil.intToChinese(i + 1) + "费用的计算", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                        if (a) {
                            // The new title number is the clicked row's index plus two, so
                            // clicking add on index 1 (row two) titles the new row three. The row
                            // is always appended at the end, whatever the index.
                            electrolyticAdapter.list.add(new SiliconManganeseEletrolytic("进口锰矿" + NumberToChineseUtil.intToChinese(index + 2), "", "", "", "", "0.00"));
                            electrolyticAdapter.notifyDataSetChanged();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    electrolyticAdapter.isBoolean = true;
                                }
                            }, 1000);
                        }
                        break;
                }
            }
        });


        // The domestic list mirrors the imported one, but it starts with one row and its rows have
        // no country field.
        cnList = new ArrayList<>();
        rcSilicomanganeseCn.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cnList.add(new SiliconManganeseCn("国产锰矿一", "", "", "", "0.00"));

        cnAdapter = new SiliconManganeseCNAdapter(getApplicationContext(), cnList);
        rcSilicomanganeseCn.setAdapter(cnAdapter);
        // Same add and delete handling as the imported list, except that the completeness check
        // covers only consumption, grade and price, and the adapter flag is isok rather than
        // isBoolean.
        cnAdapter.setOnViewClickListener(new SiliconManganeseCNAdapter.OnViewClickListener() {
            @Override
            public void onClick(int viewid, int index) {
                switch (viewid) {
                    case 1:
                        cnAdapter.list.remove(index);
                        cnAdapter.notifyDataSetChanged();
                        for (int i = 0; i < cnAdapter.list.size(); i++) {
                            cnAdapter.list.get(i).setTitle("国产锰矿" + NumberToChineseUtil.intToChinese(i + 1));
                        }
                        cnAdapter.notifyDataSetChanged();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                cnAdapter.isok = true;
                            }
                        }, 1000);
                        break;
                    case 2:
                        boolean a = false;
                        for (int i = 0; i < cnAdapter.list.size(); i++) {
                            a = true;
                            if (cnAdapter.list.get(i).getConsumption().equals("") || cnAdapter.list.get(i).getGrade().equals("") || cnAdapter.list.get(i).getPrice().equals("")) {
                                a = false;
                                Log.e(TAG, "onClick: " + "i=" + i + "," + "Consumption()=" + cnAdapter.list.get(i).getConsumption() + "," + "Grade=" + cnAdapter.list.get(i).getGrade() + "," + "Price()=" + cnAdapter.list.get(i).getPrice());
                                cnAdapter.isok = true;
                                Toast.makeText(getApplicationContext(), "请先完成国产锰矿" + NumberToChineseUtil.intToChinese(i + 1) + "费用的计算", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                        if (a) {
                            // The title is again index plus two, so adding from the only row
                            // (index 0) gives row two.
                            cnAdapter.list.add(new SiliconManganeseCn("国产锰矿" + NumberToChineseUtil.intToChinese(index + 2), "", "", "", "0.00"));
                            cnAdapter.notifyDataSetChanged();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    cnAdapter.isok = true;
                                }
                            }, 1000);
                        }
                        break;
                }
            }
        });


    }

    /**
     * Finishes the activity directly instead of calling super, the same action as the title bar
     * back button.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    /**
     * ButterKnife routes both the commit button and the back arrow here. commit runs only after
     * isCommit returns true.
     */
    @OnClick({R.id.silicomanganese_cost_commit, R.id.titleBarBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.silicomanganese_cost_commit:
                if (isCommit()) {
                    commit();
                }
                break;
            case R.id.titleBarBackBtn:
                this.finish();
                break;
        }
    }

    /**
     * Builds the request body from the stored String fields and the filled adapter rows, then
     * posts it. A successful response's THJ_Data becomes the total cost label.
     */
    private void commit() {
        if (userInfo == null) {
            return;
        }
        // The dialog is shown before the JSON is built, so it is closed only by onSuccess, onError
        // or the user.
        dialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("membername", userInfo.getName());
            object.put("membercode", userInfo.getUserId());
            // Each cost field goes into the body as a JSON number parsed from its stored text, not
            // as a string.
            object.put("Fumengzhapinwei", Double.parseDouble(Fumengzhapinwei));
            object.put("Fumengzhaxiaohaoliang", Double.parseDouble(Fumengzhaxiaohaoliang));
            object.put("Fumengzhadanjia", Double.parseDouble(Fumengzhadanjia));
            object.put("Jiaotan", Double.parseDouble(Jiaotan));
            object.put("Dianli", Double.parseDouble(Dianli));
            object.put("Rengongfuliao", Double.parseDouble(Rengongfuliao));
            object.put("cellphone",userInfo.getMobilePhoneNumber());
            // A null or empty company name is sent as an empty string, so the enterprisename key
            // is present either way.
            if (userInfo.getCompanyName() != null&&!userInfo.getCompanyName().equals("")) {
                object.put("enterprisename", userInfo.getCompanyName());
            }else {
                object.put("enterprisename", "");
            }
            // Only fully filled rows are sent
            List<SiliconManganeseEletrolytic> electrolyticList = new ArrayList<>();
            // The JSON array is written only on the last iteration, after all rows have been
            // filtered, so jinkouList is put once. With an empty adapter list the loop never runs
            // and the key is left out.
            for (int y = 0; y < electrolyticAdapter.list.size(); y++) {

                if (!electrolyticAdapter.list.get(y).getConsumption().equals("") && !electrolyticAdapter.list.get(y).getCountry().equals("") && !electrolyticAdapter.list.get(y).getGrade().equals("") && !electrolyticAdapter.list.get(y).getPrice().equals("")) {
                    electrolyticList.add(electrolyticAdapter.list.get(y));

                }
                if (y == (electrolyticAdapter.list.size() - 1)) {
                    object.put("jinkouList", SystemTools.getJson2(electrolyticList));
                }
            }

            // Same pattern for the domestic rows under guochanList; the filter checks consumption,
            // grade and price only.
            List<SiliconManganeseCn> cnList = new ArrayList<>();
            for (int c = 0; c < cnAdapter.list.size(); c++) {

                if (!cnAdapter.list.get(c).getConsumption().equals("") && !cnAdapter.list.get(c).getGrade().equals("") && !cnAdapter.list.get(c).getPrice().equals("")) {
                    cnList.add(cnAdapter.list.get(c));

                }
                if (c == (cnAdapter.list.size() - 1)) {
                    object.put("guochanList", SystemTools.getJson3(cnList));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e(TAG, "commit: " + object.toString());
        // Posts the body as the single form parameter reqmsg to baseJsp plus guimeng. tag(this)
        // attaches the activity as the request's tag.
        OkGo.<String>post(baseJsp + "guimeng").headers("User-Agent", FeolApiConstant.userAgentValue).headers("secretkey", "YOUR_SECRET_KEY")
                .tag(this)
                .params("reqmsg", object.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.e(TAG, "结果: " + result);
                        // The dialog is dismissed before parsing, so it closes even when the body
                        // is not valid JSON.
                        dialog.dismiss();
                        try {
                            JSONObject js = new JSONObject(response.body());
                            // Only code SUC000 counts as success. THJ_Data is then parsed and
                            // shown with two decimals, so 1234.5 displays as 1234.50, and
                            // Locale.ENGLISH keeps a dot as the decimal separator. A non-numeric
                            // THJ_Data is caught as NumberFormatException, and the total label
                            // keeps its old text.
                            if (js.optString("THJ_Code").equals("SUC000")) {
                                silicomanganeseAllCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(js.optString("THJ_Data"))) + "元");
                            } else {
                                // Any other code shows the server's THJ_Msg text in a toast.
                                Toast.makeText(getBaseContext(), js.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException | NumberFormatException e) {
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
     * Checks the form in a fixed order and stops at the first gap: imported rows 0 and 1 field by
     * field, then slag, coke, power and auxiliary. Only the first failing check shows a toast.
     * Domestic rows are not checked here.
     */
    private boolean isCommit() {
        boolean b = true;

        if (electrolyticAdapter.list.get(0).getGrade().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成进口锰矿一费用的计算", Toast.LENGTH_SHORT).show();
            b = false;
        } else if (electrolyticAdapter.list.get(0).getCountry().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成进口锰矿一费用的计算", Toast.LENGTH_SHORT).show();
            b = false;
        } else if (electrolyticAdapter.list.get(0).getPrice().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成进口锰矿一费用的计算", Toast.LENGTH_SHORT).show();
            b = false;
        } else if (electrolyticAdapter.list.get(0).getConsumption().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成进口锰矿一费用的计算", Toast.LENGTH_SHORT).show();
            b = false;
        } else if (electrolyticAdapter.list.get(1).getGrade().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成进口锰矿二费用的计算", Toast.LENGTH_SHORT).show();
            b = false;
        } else if (electrolyticAdapter.list.get(1).getCountry().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成进口锰矿二费用的计算", Toast.LENGTH_SHORT).show();
            b = false;
        } else if (electrolyticAdapter.list.get(1).getPrice().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成进口锰矿二费用的计算", Toast.LENGTH_SHORT).show();
            b = false;
        } else if (electrolyticAdapter.list.get(1).getConsumption().equals("")) {
            Toast.makeText(getApplicationContext(), "请完成进口锰矿二费用的计算", Toast.LENGTH_SHORT).show();
            b = false;
        } else if (fumengzha.equals("")) {
            Toast.makeText(getApplicationContext(), "请完成富锰渣费用的计算", Toast.LENGTH_SHORT).show();
            b = false;
        } else if (Jiaotan.equals("")) {
            Toast.makeText(getApplicationContext(), "请完成焦炭费用的计算", Toast.LENGTH_SHORT).show();
            b = false;
        } else if (Dianli.equals("")) {
            Toast.makeText(getApplicationContext(), "请完成电力费用的计算", Toast.LENGTH_SHORT).show();
            b = false;
        } else if (Rengongfuliao.equals("")) {
            Toast.makeText(getApplicationContext(),"请输入人工辅助材料费用",Toast.LENGTH_SHORT).show();
            b=false;
        }
        // True only when none of the branches above matched.
        return b;
    }
}
