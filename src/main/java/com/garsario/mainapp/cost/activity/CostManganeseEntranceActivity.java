/*
 * Collects six inputs for a cost calculation, checks that none is empty, sends them as query
 * parameters of a GET request and shows the figure the server returns. onCreate sets the layout
 * and binds the views, and then initView installs input filters and builds a loading dialog.
 * commit shows that dialog, and both response callbacks dismiss it. Clicks reach onViewClicked,
 * where the commit button runs isCommit before commit, and the back button or back key closes the
 * screen.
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
import com.lzy.okgo.request.GetRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CostManganeseEntranceActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.manganese_entrance_all_cost)
    TextView manganeseEntranceAllCost;
    @BindView(R.id.manganese_entrance_customsduty)
    EditText manganeseEntranceCustomsduty;
    @BindView(R.id.manganese_entrance_futures_price)
    EditText manganeseEntranceFuturesPrice;
    @BindView(R.id.manganese_entrance_grade)
    EditText manganeseEntranceGrade;
    @BindView(R.id.manganese_entrance_country)
    EditText manganeseEntranceCountry;
    @BindView(R.id.manganese_entrance_miscellaneous)
    EditText manganeseEntranceMiscellaneous;
    @BindView(R.id.manganese_entrance_currencies)
    EditText manganeseEntranceCurrencies;
    @BindView(R.id.manganese_entrance_cost_commit)
    TextView manganeseEntranceCostCommit;
    /**
     * Built in initView with setCancelable and setCancelOutside true, so the user can close it
     * before a response arrives; both callbacks still call dismiss.
     */
    private LoadingDailog dialog;
    private String TAG = "CostManganeseEntranceActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window so the focused input stays visible above the soft keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_cost_manganese_entrance);

        // Must follow setContentView, because the views are looked up in the window's content;
        // initView then uses the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        titleBarName.setText("锰矿进口成本计算");
        // Five numeric inputs get the same MoneyValueFilter; the country field gets none and is
        // sent as plain text.
        manganeseEntranceCustomsduty.setFilters(new InputFilter[]{new BaseActivity.MoneyValueFilter()});
        manganeseEntranceFuturesPrice.setFilters(new InputFilter[]{new BaseActivity.MoneyValueFilter()});
        manganeseEntranceGrade.setFilters(new InputFilter[]{new BaseActivity.MoneyValueFilter()});
        manganeseEntranceMiscellaneous.setFilters(new InputFilter[]{new BaseActivity.MoneyValueFilter()});
        manganeseEntranceCurrencies.setFilters(new InputFilter[]{new BaseActivity.MoneyValueFilter()});

        dialog = new LoadingDailog.Builder(CostManganeseEntranceActivity.this)
                .setMessage("计算中...")
                .setCancelable(true)
                .setCancelOutside(true).create();
    }

    /**
     * Must run only after isCommit has returned true, since each numeric field is passed to
     * Double.parseDouble and an empty string throws NumberFormatException.
     */
    private void commit() {
        dialog.show();
        // Each numeric value is parsed and then turned back into a string, so the server receives
        // Java's double form; for example, an input of 13 is sent as 13.0.
        GetRequest<String> stringGetRequest = OkGo.<String>get(baseJsp + "mengkuangjinkou")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("secretkey", "YOUR_SECRET_KEY")
                .params("zengzhishui", "" + Double.parseDouble(manganeseEntranceCustomsduty.getText().toString()))
                .params("mengkuangqihuo", "" + Double.parseDouble(manganeseEntranceFuturesPrice.getText().toString()))
                .params("pinwei", "" + Double.parseDouble(manganeseEntranceGrade.getText().toString()))
                .params("guobie", "" + manganeseEntranceCountry.getText().toString())
                .params("gangza", "" + Double.parseDouble(manganeseEntranceMiscellaneous.getText().toString()))
                .params("huilv", "" + Double.parseDouble(manganeseEntranceCurrencies.getText().toString()));
        // execute sends the request asynchronously, so commit returns at once and the result
        // arrives in one of the two callbacks below.
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String results = response.body();
                Log.e(TAG, "结果: " + results);
                dialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response.body());
                    // SUC000 marks success; any other code shows THJ_Msg in a toast and leaves the
                    // previous result text unchanged.
                    if (object.optString("THJ_Code").equals("SUC000")) {
                        // THJ_Data is read as a string and formatted to two decimals with
                        // Locale.ENGLISH so the separator is always a dot; for example, 35.456
                        // shows as 35.46 followed by the unit text.
                        manganeseEntranceAllCost.setText(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(object.optString("THJ_Data"))) + "元/吨度");
                    } else {
                        Toast.makeText(getBaseContext(), object.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request is only logged and the dialog closed; no message is shown to
                // the user.
                super.onError(response);
                Log.e(TAG, "onError: " + response.message());
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * One handler for both bound views, chosen by view id.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.manganese_entrance_cost_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.manganese_entrance_cost_commit:
                if (isCommit()) {
                    commit();
                }
                break;
        }
    }

    /**
     * Checks the six fields in screen order and stops at the first empty one, showing a toast that
     * asks for it. Only length is tested, not whether the text is numeric.
     */
    private boolean isCommit() {
        if (manganeseEntranceCustomsduty.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入增值税", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (manganeseEntranceFuturesPrice.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "输入期货价格", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (manganeseEntranceGrade.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入锰矿品位", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (manganeseEntranceCountry.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入锰矿国别", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (manganeseEntranceMiscellaneous.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入港杂", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (manganeseEntranceCurrencies.getText().toString().length() < 1) {
            Toast.makeText(getApplicationContext(), "请输入汇率", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
