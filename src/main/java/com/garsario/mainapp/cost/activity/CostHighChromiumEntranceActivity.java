/*
 * A screen for computing a cost from five user inputs. The inputs are a dollar price, an RMB
 * exchange rate, VAT, a per-ton figure and port charges. onCreate binds the views and runs
 * initView, which installs input filters and builds a loading dialog. Pressing the commit button
 * runs isCommit, and only if every field has text does commit send the values to the remote
 * gaogejinkou endpoint. A successful reply fills three result views with two-decimal amounts; a
 * reply with a failure code shows the server's message. The dialog is shown before the request and
 * dismissed in both the success and the error callback.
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
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 高铬进口成本计算
 *
 */
public class CostHighChromiumEntranceActivity extends BaseActivity {

    /**
     * Tag for every Log call in this class.
     */
    private String TAG = "CostHighChromiumEntranceActivity";

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.highchromium_entrance_dollar_price)//美元价格
            EditText highchromiumEntranceDollarPrice;
    @BindView(R.id.highchromium_entrance_renminbi)//人民币
            EditText highchromiumEntranceRenminbi;
    @BindView(R.id.highchromium_entrance_customsduty)//增值税
            EditText highchromiumEntranceCustomsduty;
    @BindView(R.id.highchromium_entrance_tons)//吨/磅
            EditText highchromiumEntranceTons;
    @BindView(R.id.highchromium_entrance_miscellaneous)//港杂成本
            EditText highchromiumEntranceMiscellaneous;
    @BindView(R.id.highchromium_entrance_all_cost)
    TextView highchromiumEntranceAllCost;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.highchromium_entrance_50base_cost)
    TextView highchromiumEntrance50baseCost;
    @BindView(R.id.highchromium_entrance_rmb_cost)
    TextView highchromiumEntranceRmbCost;
    @BindView(R.id.highchromium_entrance_cost_commit)
    TextView highchromiumEntranceCostCommit;
    /**
     * Created in initView, and commit assumes it is non-null. initView must therefore run before
     * any click is handled.
     */
    private LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With adjust-resize the window shrinks when the keyboard opens, so the lower inputs and
        // the commit button stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_cost_highchromium_entrance);
        // Binding has to follow setContentView, because lookups search the layout that was just
        // set. initView then relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("高铬进口成本计算");
        // Each input gets its own MoneyValueFilter. setFilters replaces the whole filter array, so
        // any filter declared in the layout, such as a max length, no longer applies.
        highchromiumEntranceDollarPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highchromiumEntranceRenminbi.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highchromiumEntranceCustomsduty.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highchromiumEntranceTons.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highchromiumEntranceMiscellaneous.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Cancelable and cancel-outside let the user close the dialog while the request is still
        // pending. The callbacks will still update the result views when it finishes.
        dialog = new LoadingDailog.Builder(this)
                .setMessage("计算中...")
                .setCancelable(true)
                .setCancelOutside(true).create();
    }

    @Override
    public void onBackPressed() {
        // Behaves like the title bar back button: the activity simply finishes.
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.highchromium_entrance_cost_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.highchromium_entrance_cost_commit:
                // isCommit toasts about the first empty field and returns false, so no request
                // goes out until all five fields have text.
                if (isCommit()) {
                    commit();
                }
                break;
        }
    }

    private void commit() {
        // Shown before the request starts; both callbacks below dismiss it.
        dialog.show();

        // Each value goes through Double.parseDouble and is concatenated back to a string, so the
        // server gets Java's double form. For example, "7" is sent as "7.0" and ".5" as "0.5". The
        // tag(this) call groups the request under this activity.
        OkGo.<String>get(baseJsp + "gaogejinkou")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("secretkey", "YOUR_SECRET_KEY")
                .params("meijinjia", "" + Double.parseDouble(highchromiumEntranceDollarPrice.getText().toString()))
                .params("rmbhuilv", "" + Double.parseDouble(highchromiumEntranceRenminbi.getText().toString()))
                .params("zengzhishui", "" + Double.parseDouble(highchromiumEntranceCustomsduty.getText().toString()))
                .params("dunbangge", "" + Double.parseDouble(highchromiumEntranceTons.getText().toString()))
                .params("gangza", "" + Double.parseDouble(highchromiumEntranceMiscellaneous.getText().toString()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "结果: " + body);
                        // The dialog is dismissed before parsing, so a JSON error below cannot
                        // leave it on screen.
                        dialog.dismiss();
                        try {
                            JSONObject res = new JSONObject(response.body());
                            // optString returns an empty string for a missing key. A reply without
                            // THJ_Code therefore goes to the else branch, like any non-success
                            // code.
                            if (res.optString("THJ_Code").equals("SUC000")) {
                                String data = res.optString("THJ_Data");
                                // THJ_Data carries the result as a JSON string, so it is parsed a
                                // second time.
                                JSONObject jsonObject = new JSONObject(data);
                                // Locale.ENGLISH keeps '.' as the decimal separator, and %.2f
                                // rounds. For example, a Heji of 1234.567 shows as "1234.57元".
                                highchromiumEntranceAllCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(jsonObject.optString("Heji"))) + "元");
                                highchromiumEntrance50baseCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(jsonObject.optString("Jidunjia"))) + "元");
                                highchromiumEntranceRmbCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(jsonObject.optString("RMBChengben"))) + "元");
                            } else {
                                Toast.makeText(getBaseContext(), res.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or HTTP failure is only logged and ends the loading state. The
                        // user sees no message, and the result views keep their previous text.
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        dialog.dismiss();
                    }
                });
    }

    private boolean isCommit() {
        // Fields are checked in screen order and checking stops at the first empty one. Text is
        // not trimmed, so a field holding only spaces passes.
        if (highchromiumEntranceDollarPrice.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入美金价", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highchromiumEntranceRenminbi.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入人民币汇率", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highchromiumEntranceCustomsduty.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入增值税", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highchromiumEntranceTons.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入吨/磅铬", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (highchromiumEntranceMiscellaneous.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入港杂成本", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

}
