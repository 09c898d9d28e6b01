/*
 * Screen that computes chrome ore import cost on a server from five numeric inputs. onCreate binds
 * the views and then runs initView, which attaches input filters and builds the loading dialog. A
 * click on the commit button runs isCommit, which checks that no field is empty, and then commit.
 * commit parses each field as a double and sends the values as query parameters of a GET request.
 * The JSON reply either fills the total cost text with a two-decimal amount or shows the server's
 * message in a toast, and the dialog is closed on both success and error.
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
 * 铬矿石进口成本计算
 */

public class CostChromoreEntanceActivity extends BaseActivity {
    /**
     * Built once in initView and reused for every request, so commit must not run before initView.
     */
    private LoadingDailog dialog;
    /**
     * Log tag used by the success and error callbacks.
     */
    private String TAG = "CostChromoreEntanceActivity";
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.chromeore_entrance_futures_price)
    EditText chromeoreEntranceFuturesPrice;
    @BindView(R.id.chromeore_entrance_renminbi)
    EditText chromeoreEntranceRenminbi;
    @BindView(R.id.chromeore_entrance_customsduty)
    EditText chromeoreEntranceCustomsduty;
    @BindView(R.id.chromeore_entrance_content)
    EditText chromeoreEntranceContent;
    @BindView(R.id.chromeore_entrance_miscellaneous)
    EditText chromeoreEntranceMiscellaneous;
    @BindView(R.id.chromeore_entrance_all_cost)
    TextView chromeoreEntranceAllCost;
    @BindView(R.id.chromeore_entrance_cost_commit)
    TextView chromeoreEntranceCostCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window so the focused input stays visible above the soft keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_cost_chromeore_entrance);
        // Must come after setContentView, because binding looks views up in the content just set,
        // and before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("铬矿进口成本计算");
        // Each input gets its own filter instance, and setFilters replaces any filters the layout
        // itself declared on that field.
        chromeoreEntranceFuturesPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        chromeoreEntranceRenminbi.setFilters(new InputFilter[]{new MoneyValueFilter()});
        chromeoreEntranceCustomsduty.setFilters(new InputFilter[]{new MoneyValueFilter()});
        chromeoreEntranceContent.setFilters(new InputFilter[]{new MoneyValueFilter()});
        chromeoreEntranceMiscellaneous.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // The user may dismiss the dialog with back or an outside touch while the request is still
        // in flight.
        dialog = new LoadingDailog.Builder(this)
                .setMessage("计算中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly rather than delegating to the superclass's back handling.
        finish();
    }

    /**
     * Both bound clicks arrive here and are told apart by the clicked view's id.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.chromeore_entrance_cost_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.chromeore_entrance_cost_commit:
                // The request is only sent when isCommit returns true, which means every field has
                // text.
                if (isCommit()) {
                    commit();
                }
                break;
        }
    }

    /**
     * Numbers are round-tripped through Double, so an input of "12" is sent as "12.0".
     */
    private void commit() {
        dialog.show();
        // Tagging with this activity lets the request be cancelled by that tag.
        OkGo.<String>get(baseJsp + "gekuangjinkou")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("secretkey", "YOUR_SECRET_KEY")
                .params("Gekuangqihuojiage", Double.parseDouble(chromeoreEntranceFuturesPrice.getText().toString()) + "")
                .params("rmbhuilv", Double.parseDouble(chromeoreEntranceRenminbi.getText().toString()) + "")
                .params("zengzhishui", Double.parseDouble(chromeoreEntranceCustomsduty.getText().toString()) + "")
                .params("Gekuanghanliang", Double.parseDouble(chromeoreEntranceContent.getText().toString()) + "")
                .params("gangza", Double.parseDouble(chromeoreEntranceMiscellaneous.getText().toString()) + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw body is only logged; the parse below reads response.body()
                        // again.
                        String cacheData = response.body();
                        Log.e(TAG, "结果: " + cacheData);
                        // Dismissed before parsing so the dialog closes even if parsing throws
                        // below.
                        dialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // "SUC000" marks success, and THJ_Data must then parse as a number;
                            // for example "1234.5" is shown as "1234.50元". Locale.ENGLISH keeps
                            // the decimal separator a dot whatever the device locale is.
                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                                chromeoreEntranceAllCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(jsonObject.optString("THJ_Data"))) + "元");
                            } else {
                                // On any other code, the server's THJ_Msg text is shown to the
                                // user.
                                Toast.makeText(getBaseContext(), jsonObject.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // Malformed JSON or non-numeric THJ_Data is only printed, and the
                            // previous result text stays as it was.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or HTTP failure is logged and the dialog closed; the user gets
                        // no toast, and the result text is unchanged.
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, showing a toast that
     * names it. Only the length is tested, so whitespace or other non-numeric text still passes.
     */
    private boolean isCommit() {
        if (chromeoreEntranceFuturesPrice.getText().toString().length() < 1) {
            Toast.makeText(this.getApplicationContext(), "请输入CIF价格", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (chromeoreEntranceRenminbi.getText().toString().length() < 1) {
            Toast.makeText(this.getApplicationContext(), "请输入人民币汇率", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (chromeoreEntranceCustomsduty.getText().toString().length() < 1) {
            Toast.makeText(this.getApplicationContext(), "请输入增值税", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (chromeoreEntranceContent.getText().toString().length() < 1) {
            Toast.makeText(this.getApplicationContext(), "请输入铬矿含量", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (chromeoreEntranceMiscellaneous.getText().toString().length() < 1) {
            Toast.makeText(this.getApplicationContext(), "请输入港杂成本", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

}
