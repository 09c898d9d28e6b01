/*
 * Collects four numeric inputs for a nickel ore import cost, sends them as query parameters to a
 * remote calculation endpoint, and shows the returned total with two decimals. onCreate binds the
 * views before initView attaches input filters and builds the loading dialog. A tap on the commit
 * view runs isCommit, and only when all four fields are non-empty does commit show the dialog and
 * send the GET request. The callback then dismisses the dialog and writes either the result or a
 * toast.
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
 * 镍矿进口成本计算
 */
public class CostNickeOreEntranceActivity extends BaseActivity {
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    private String TAG=CostNickeOreEntranceActivity.class.getSimpleName();
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.nickelore_entrance_cif)
    EditText nickeloreEntranceCif;
    @BindView(R.id.nickelore_entrance_renminbi)
    EditText nickeloreEntranceRenminbi;
    @BindView(R.id.nickelore_entrance_customsduty)
    EditText nickeloreEntranceCustomsduty;
    @BindView(R.id.nickelore_entrance_miscellaneous)
    EditText nickeloreEntranceMiscellaneous;
    @BindView(R.id.nickelore_entrance_all_cost)
    TextView nickeloreEntranceAllCost;
    @BindView(R.id.nickelore_entrance_cost_commit)
    TextView nickeloreEntranceCostCommit;

    /**
     * Built in initView and shown while a request runs. Both the success and error callbacks
     * dismiss it.
     */
    private LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused field in view when the keyboard opens, instead of resizing
        // the window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_cost_nickelore_entrance);
        // Binding must follow setContentView and come before initView, which uses the bound
        // fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("镍矿进口成本计算");
        // Each of the four inputs gets its own filter instance.
        nickeloreEntranceCif.setFilters(new InputFilter[]{new MoneyValueFilter()});
        nickeloreEntranceRenminbi.setFilters(new InputFilter[]{new MoneyValueFilter()});
        nickeloreEntranceCustomsduty.setFilters(new InputFilter[]{new MoneyValueFilter()});
        nickeloreEntranceMiscellaneous.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Because the dialog is cancelable, the user can hide it, but that does not stop the
        // request, whose callback still writes the result.
        dialog = new LoadingDailog.Builder(this)
                .setMessage("计算中...")
                .setCancelable(true)
                .setCancelOutside(true).create();
    }

    @Override
    public void onBackPressed() {
        // The back key finishes directly, just as the title-bar back button does.
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.nickelore_entrance_cost_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.nickelore_entrance_cost_commit:
                // The request goes out only when isCommit passes, so commit can assume that no
                // field is empty.
                if (isCommit()){
                    commit();
                }
                break;
        }
    }

    private void commit(){
        dialog.show();
        // The URL is baseJsp followed by the endpoint name. Each value is parsed to a double and
        // turned back into text, which normalises it: "12." becomes "12.0" and ".5" becomes "0.5".
        OkGo.<String>get(baseJsp+"niekuangjinkou")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("secretkey", "YOUR_SECRET_KEY")
                .params("niekuangcif", "" + Double.parseDouble(nickeloreEntranceCif.getText().toString()))
                .params("rmbhuilv", "" + Double.parseDouble(nickeloreEntranceRenminbi.getText().toString()))
                .params("zengzhishui", "" + Double.parseDouble(nickeloreEntranceCustomsduty.getText().toString()))
                .params("gangza", "" + Double.parseDouble(nickeloreEntranceMiscellaneous.getText().toString()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.e(TAG,"结果: " + result);
                        // Dismissed before parsing, so the dialog closes even if the parsing below
                        // throws.
                        dialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString returns an empty string for a missing key, so a response
                            // without THJ_Code falls into the toast branch.
                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                                // THJ_Data arrives as a string. A missing or non-numeric value
                                // throws NumberFormatException, which is caught below and leaves
                                // the previous total on screen.
                                double d = Double.parseDouble(jsonObject.optString("THJ_Data"));
                                // Locale.ENGLISH fixes '.' as the decimal mark. For example,
                                // THJ_Data "1234.567" shows as "1234.57元".
                                nickeloreEntranceAllCost.setText(String.format(Locale.ENGLISH,"%.2f",d) + "元");
                            } else {
                                Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // Parse failures are only printed, and the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network or HTTP error, the total stays unchanged and only the
                        // dialog is closed.
                        Log.e(TAG,"onError: "+response.message());
                        dialog.dismiss();
                    }
                });
    }

    private boolean isCommit() {
        // Checks the fields in screen order and stops at the first empty one, so each tap shows at
        // most one toast.
        if (nickeloreEntranceCif.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入CIF到岸价格", Toast.LENGTH_SHORT).show();
            return false;
        } else if (nickeloreEntranceRenminbi.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入人民币汇率", Toast.LENGTH_SHORT).show();
            return false;
        } else if (nickeloreEntranceCustomsduty.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入增值税", Toast.LENGTH_SHORT).show();
            return false;
        } else if (nickeloreEntranceMiscellaneous.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入港杂成本", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // Reached only when all four fields contain text.
            return true;
        }
    }
}
