/*
 * Computes a production cost in two stages. Text watchers on the quantity and price fields
 * multiply them into pianFanCost on every edit, and the fee watcher copies its text into
 * materialCost; each string is also mirrored into its cost label. A tap on the commit view runs
 * isCommit, then commit sends the two strings to the server and shows the returned total. These
 * two fields are the only state shared by the watchers, the check and the request, so a value
 * reaches the server only if its watcher has stored it.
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
 * 钒氮合金生产成本计算: the same form as the 50钒铁 calculator (片钒 quantity × price, plus
 * auxiliary materials and processing), sent to the VN-alloy service.
 */
public class CostVNAlloyActivity extends BaseActivity {
    /**
     * Holds the last computed slag cost as a string. Empty means it has not been computed yet, and
     * isCommit rejects that.
     */
    private String pianFanCost = "";//片钒成本
    /**
     * Holds the fee field text exactly as typed. Empty means no fee has been entered.
     */
    private String materialCost = "";//辅助材料及加工费
    /**
     * Created once in initView and reused; commit shows it and both callbacks dismiss it.
     */
    private LoadingDailog dialog;

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.vnalloy_slag_production)
    EditText vnalloySlagProduction;
    @BindView(R.id.vnalloy_slag_price)
    EditText vnalloySlagPrice;
    @BindView(R.id.vnalloy_slag_cost)
    TextView vnalloySlagCost;
    @BindView(R.id.vnalloy_machining_production)
    EditText vnalloyMachiningProduction;
    @BindView(R.id.vnalloy_machining_cost)
    TextView vnalloyMachiningCost;
    @BindView(R.id.vnalloy_all_cost)
    TextView vnalloyAllCost;
    @BindView(R.id.vnalloy_cost_commit)
    TextView vnalloyCostCommit;
    /**
     * Tag for the log lines written by the two request callbacks.
     */
    private String TAG = "CostVNAlloyActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window so the focused input stays above the keyboard, instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_cost_vnalloy);
        // Must come after setContentView, because binding looks views up in the inflated layout.
        ButterKnife.bind(this);

        // initView uses the bound fields, so it runs after binding.
        initView();
    }

    private void initView() {
        titleBarName.setText("钒氮合金生产成本计算");

        //设置只能输入固定小数点后两位小数
        vnalloySlagProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Both slag fields pass through the same filter, so the two operands parsed below come
        // from text it has allowed.
        vnalloySlagPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        //监听片钒产量是否变化
        vnalloySlagProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cost is recomputed only when both quantity and price are present. If the
                // price is empty, the previous cost and label stay as they were. For example, 2.5
                // and 40000 give a product of 100000.
                if (s.toString().length() > 0) {
                    if (vnalloySlagPrice.getText().toString().length() > 0) {
                        // Price times quantity through DoubleMath.mul, then DoubleMath.DF turns
                        // the product into the string that is kept in pianFanCost and shown in the
                        // label.
                        double pianFanCost1 = DoubleMath.mul(Double.parseDouble(vnalloySlagPrice.getText().toString()), Double.parseDouble(s.toString()));
                        //保留两位小数
                        pianFanCost = DoubleMath.DF(pianFanCost1);
                        // The label appends 元 to the stored string, while the server gets the
                        // string without it.
                        vnalloySlagCost.setText(pianFanCost + "元");
                    }
                } else {
                    //没有数量时，将成本同时改成0
                    vnalloySlagCost.setText("0.0" + "元");
                    // Clearing the string, not just the label, makes isCommit block the request
                    // until a new cost is computed.
                    pianFanCost = "";
                }
            }
        });
        //监听片钒单价是否变化
        vnalloySlagPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the quantity watcher with its operands swapped. Keep both in step, so
                // that editing either field gives the same cost.
                if (s.toString().length() > 0) {
                    if (vnalloySlagProduction.getText().toString().length() > 0) {
                        double pianFanCost1 = DoubleMath.mul(Double.parseDouble(vnalloySlagProduction.getText().toString()), Double.parseDouble(s.toString()));
                        //保留两位小数
                        pianFanCost = DoubleMath.DF(pianFanCost1);
                        vnalloySlagCost.setText(pianFanCost + "元");
                    }
                } else {
                    //没有量时，将成本同时改成0
                    vnalloySlagCost.setText("0.0" + "元");
                    // Clearing pianFanCost even when the quantity is still filled means that
                    // deleting the price after a calculation also blocks the request.
                    pianFanCost = "";
                }
            }
        });
        //设置只能输入固定小数点后两位小数
        vnalloyMachiningProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
        //监听辅助材料及加工费是否变化
        vnalloyMachiningProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts, so a fee of 0 passes isCommit while an empty field
                // does not.
                if (s.toString().length() > 0) {
                    // Taken as typed, with no parsing. The server receives this text unchanged.
                    materialCost = s.toString();
                    // The label shows the fee text followed by 元, exactly as typed.
                    vnalloyMachiningCost.setText(materialCost + "元");
                } else {
                    //没有数量时，将成本同时改成0
                    materialCost = "";
                    // The label shows 0.0 while materialCost is empty; isCommit reads the string,
                    // not the label.
                    vnalloyMachiningCost.setText("0.0" + "元");
                }
            }
        });

        // The dialog can be cancelled by back press or an outside touch. Cancelling it does not
        // cancel the request, and onSuccess and onError still dismiss it.
        dialog=new LoadingDailog.Builder(this)
                .setMessage("计算中...")
                .setCancelable(true)
                .setCancelOutside(true).create();
    }

    /**
     * One handler serves both bound clicks and branches on the id of the tapped view.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.vnalloy_cost_commit})
    public void onViewClicked(View view) {
        // The ids are the two registered in the OnClick annotation; any other view falls through
        // with no effect.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.vnalloy_cost_commit:
                //校验数据完整性
                if(isCommit()){
                    commit();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back just finishes, the same as the title-bar back button.
        finish();
    }

    //计算
    private void commit() {
        // Shown before the request starts; both onSuccess and onError dismiss it.
        dialog.show();
        // Sends the precomputed slag cost and the fee text, not the raw quantity and price. The
        // tag ties the request to this activity, so it can be cancelled by tag.
        OkGo.<String>get(baseJsp + "fandanhejin")                                       // 请求方式和请求url
                .tag(this)                                                             // 请求的 tag, 主要用于取消对应的请求
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("secretkey", "YOUR_SECRET_KEY")
                .params("pianFanCost", pianFanCost)
                .params("materialCost", "" + materialCost)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is read as a string here and parsed again below, and it is
                        // logged whatever its result code.
                        String result = response.body();
                        Log.e(TAG, "结果: " + result);
                        // Dismissed before parsing, so a parse failure does not leave the dialog
                        // on screen.
                        dialog.dismiss();
                        try {
                            // A body that is not a JSON object throws JSONException, which the
                            // catch below handles.
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only SUC000 counts as success. Any other code shows THJ_Msg as a
                            // toast and leaves the total unchanged.
                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                                // optString gives an empty string for a missing THJ_Data, which
                                // parseDouble rejects with NumberFormatException, and the catch
                                // absorbs that. vnalloyAllCost is written only on this path, so it
                                // keeps the last successful total until another request succeeds.
                                double result1 = Double.parseDouble(jsonObject.optString("THJ_Data"));
                                // Locale.ENGLISH keeps a dot as the decimal separator whatever the
                                // device locale. For example, 123456.789 shows as "123456.79元".
                                vnalloyAllCost.setText(String.format(Locale.ENGLISH, "%.2f", result1) + "元");
                            } else {
                                // The message is shown as the server sent it, and the total and
                                // the two stored strings stay unchanged.
                                Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // A malformed body is only logged, and the total keeps its previous
                            // text.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Request failures end here: they are only logged, with no toast, and the
                        // total is left as it was.
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Checks run in order. The first missing value shows its toast and returns false, so each tap
     * shows at most one message.
     */
    private boolean isCommit() {
        // Compares the stored string, not the label, so a cost cleared by either slag watcher
        // fails here.
        if (pianFanCost.length() < 1) {
            Toast.makeText(getApplicationContext(), "请完成片钒费用的计算", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Reached only when the slag cost exists, so with both values missing only the slag
        // message appears.
        if (materialCost.length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入辅料及加工费用", Toast.LENGTH_SHORT).show();
            return false;
        }
        // True means both strings are non-empty; their numeric content is not checked here.
        return true;
    }
}
