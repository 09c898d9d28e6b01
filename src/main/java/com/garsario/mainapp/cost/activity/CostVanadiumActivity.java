/*
 * A cost form: the user enters slag production and slag price, and the product of the two is shown
 * as the slag cost; the machining cost is entered directly and echoed unchanged. Three text
 * watchers keep the shared strings pianFanCost and materialCost in step with the inputs. isCommit
 * checks that both strings are filled, and commit sends them as query parameters to the server.
 * The total returned by the server is shown with two decimals. Views must be bound before
 * inintView runs, because the watchers and the title setup read the bound fields.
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
 * @describe: 钒片钒计算
 */
public class CostVanadiumActivity extends BaseActivity {
  @BindView(R.id.titleBarBackBtn)
  ImageView titleBarBackBtn;
  @BindView(R.id.titleBarName)
  TextView titleBarName;
  @BindView(R.id.vanadium_slag_production)
  EditText vanadiumSlagProduction;
  @BindView(R.id.vanadium_slag_price)
  EditText vanadiumSlagPrice;
  @BindView(R.id.vanadium_slag_cost)
  TextView vanadiumSlagCost;
  @BindView(R.id.vanadium_machining_production)
  EditText vanadiumMachiningProduction;
  @BindView(R.id.vanadium_machining_cost)
  TextView vanadiumMachiningCost;
  @BindView(R.id.vanadium_all_cost)
  TextView vanadiumAllCost;
  @BindView(R.id.vanadium_cost_commit)
  TextView vanadiumCostCommit;

  /**
   * Empty until both slag inputs hold text; after that it holds the product string from
   * DoubleMath.DF. isCommit treats empty as "not yet computed".
   */
  private String pianFanCost = ""; //钒渣费用
  /**
   * Holds the machining input's text exactly as typed, or empty when that field is cleared.
   */
  private String materialCost = ""; //辅料及加工费用
  /**
   * Created in inintView and reused by every commit, so commit must not run before onCreate has
   * finished.
   */
  private LoadingDailog dialog;
  private String TAG = "CostVanadiumActivity";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //键盘不遮挡
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    setContentView(R.layout.activity_cost_vanadium);
    // Must come before inintView, which dereferences the bound fields.
    ButterKnife.bind(this);
    inintView();
  }

  private void inintView() {
    titleBarName.setText("五氧化二钒片钒成本计算");
    vanadiumSlagProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
    vanadiumSlagPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
    vanadiumSlagProduction.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Recomputes only when both slag inputs hold text; for example, production 2 and price
        // 1500 pass through DoubleMath.mul, and the label shows the DF-formatted product followed
        // by 元. Clearing this field resets the label to 0.0元 and empties pianFanCost, so isCommit
        // blocks submission.
        if (s.toString().length() > 0) {
          if (vanadiumSlagPrice.getText().toString().length() > 0) {
            double pianFan = DoubleMath.mul(Double.parseDouble(vanadiumSlagPrice.getText().toString())
              , Double.parseDouble(s.toString()));
            pianFanCost = DoubleMath.DF(pianFan);
            vanadiumSlagCost.setText(pianFanCost + "元");
          }
        } else {
          vanadiumSlagCost.setText("0.0元");
          pianFanCost = "";
        }
      }
    });
    vanadiumSlagPrice.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Mirrors the production watcher with the roles swapped, so filling the two fields in
        // either order produces the same product.
        if (s.toString().length() > 0) {
          if (vanadiumSlagProduction.getText().toString().length() > 0) {
            double pianFan = DoubleMath.mul(Double.parseDouble(vanadiumSlagProduction.getText().toString())
              , Double.parseDouble(s.toString()));
            pianFanCost = DoubleMath.DF(pianFan);
            vanadiumSlagCost.setText(pianFanCost + "元");
          }
        } else {
          vanadiumSlagCost.setText("0.0元");
          pianFanCost = "";
        }
      }
    });
    vanadiumMachiningProduction.setFilters(new InputFilter[]{new MoneyValueFilter()});
    vanadiumMachiningProduction.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // No arithmetic is done here; the machining cost shown and sent is the raw input text.
        if (s.toString().length() > 0) {
          materialCost = s.toString();
          vanadiumMachiningCost.setText(materialCost + "元");
        } else {
          materialCost = "";
          vanadiumMachiningCost.setText("0.0元");
        }
      }
    });
    dialog = new LoadingDailog.Builder(this)
      .setMessage("计算中...")
      .setCancelable(true)
      .setCancelOutside(true)
      .create();
  }

  @Override
  public void onBackPressed() {
    // Closes the screen directly.
    finish();
  }

  @OnClick({R.id.titleBarBackBtn, R.id.vanadium_cost_commit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.titleBarBackBtn:
        finish();
        break;
      case R.id.vanadium_cost_commit:
        // Validation runs before the dialog opens, so a failed check only shows a toast.
        if (isCommit()) {
          commit();
        }
        break;
    }
  }

  private void commit() {
    dialog.show();
    // A GET request to baseJsp + "v2o5", with both strings as query parameters. It is tagged with
    // this activity so that it can be cancelled by tag.
    OkGo.<String>get(baseJsp + "v2o5")
      .tag(this)
      .headers("User-Agent", FeolApiConstant.userAgentValue)
      .headers("secretkey", "Y21iQJ5wW9PuY3FiTLOvmt6guPN=")
      .params("fanzha", pianFanCost)
      .params("materialCost", materialCost)
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          String responseStr = response.body();
          Log.e(TAG, "结果: " + responseStr);
          // The dialog is dismissed before parsing, so it closes even when parsing fails below.
          dialog.dismiss();
          try {
            JSONObject resultJson = new JSONObject(response.body());
            // Only SUC000 counts as success. THJ_Data is parsed and formatted with Locale.ENGLISH
            // so that the decimal separator is a dot; for example, "1234.5" is shown as
            // "1234.50元". Any other code shows THJ_Msg in a toast.
            if (resultJson.optString("THJ_Code").equals("SUC000")) {
              String result = String.format(Locale.ENGLISH, "%.2f"
                , Double.parseDouble(resultJson.optString("THJ_Data")));
              vanadiumAllCost.setText(result + "元");
            } else {
              Toast.makeText(getBaseContext(), resultJson.optString("THJ_Msg"), Toast.LENGTH_SHORT).show();
            }
          } catch (JSONException e) {
            e.printStackTrace();
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          Log.e(TAG, "onError: " + response.message());
          // On failure only the dialog is closed; the total label keeps its previous value.
          dialog.dismiss();
        }
      });
  }

  /***
   * @describe: 提交数据判断
   */
  private boolean isCommit() {
    // The slag cost is checked first, so when both values are missing only the slag message is
    // shown.
    if (pianFanCost.length() < 1) {
      Toast.makeText(getApplicationContext(), "请完成钒渣费用的计算", Toast.LENGTH_SHORT).show();
      return false;
    } else if (materialCost.length() < 1) {
      Toast.makeText(getApplicationContext(), "请输入辅料及加工费用", Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }
}
