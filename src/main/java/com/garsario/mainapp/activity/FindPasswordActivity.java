/*
 * Lets the user request a password reset by mobile number. The number field enables the submit
 * button only while the text is exactly 11 characters long. A click checks the number against a
 * phone pattern, and a passing number is sent with FeolApi.findPassword. A progress dialog is
 * shown while the request is out, and both callbacks switch to the UI thread to dismiss it and
 * report the result in a toast.
 */
package com.garsario.mainapp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.FeolApiBase;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.tools.ScreenUtils;
import com.garsario.mainapp.tools.Validator;
import com.garsario.mainapp.view.XProgressDialog;
import com.garsario.mainapp.view.XToast;

public class FindPasswordActivity extends BaseActivity implements
        View.OnClickListener, TextWatcher {

    private EditText findPasswordMobileNumberText;

    private Button findNowBtn;

    private XToast xToast;

    /**
     * Non-null only while a request is in flight; both callbacks dismiss it and set it back to
     * null.
     */
    private XProgressDialog xProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_password);

        initViewAndEvent();

        // xToast is created after the views are wired; in this class it is only used inside the
        // request callbacks.
        xToast = new XToast(this);
    }

    private void initViewAndEvent() {
        findViewById(R.id.titleBarBackBtn).setOnClickListener(this);

        TextView titleBarName = (TextView) findViewById(R.id.titleBarName);

        titleBarName.setText(R.string.find_password);

        findPasswordMobileNumberText = (EditText) findViewById(R.id.findPasswordMobileNumberText);
        findPasswordMobileNumberText.addTextChangedListener(this);

        findNowBtn = (Button) findViewById(R.id.findNowBtn);
        findNowBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back arrow and the submit button both send their clicks here, told apart by id.
        switch (view.getId()) {
            case R.id.titleBarBackBtn: {
                finish();

                break;
            }
            case R.id.findNowBtn: {
                if (checkInput()) {
                    findPassword();
                }

                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // the button is only enabled once an 11-digit number has been typed
        if (charSequence.length() == 11) {
            findNowBtn.setEnabled(true);
            findNowBtn.setBackgroundResource(R.color.top_bar_bg);
        } else {
            findNowBtn.setEnabled(false);
            findNowBtn.setBackgroundResource(R.color.grey);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    /**
     * isNull starts true and is set false when either check fails, so, despite its name, true
     * means the number passed. The pattern check runs only when checkIsNull did not flag the
     * field.
     */
    private boolean checkInput() {
        boolean isNull = true;
        if (Validator.checkIsNull(findPasswordMobileNumberText)) {
            isNull = false;
        } else {
            // The pattern accepts three forms. First, a zero-led area code of 3 or 4 digits plus
            // one space or dash, or a zero-led code of 3 to 5 digits in parentheses, followed by 6
            // to 8 digits. Second, a bare 6 to 8 digit number not starting with 0. Third, 11
            // digits not starting with 0, for example 12345678901.
            if (!Validator.checkIsCorrect(this, findPasswordMobileNumberText,
                    "^(?:0[0-9]{2,3}[-\\s]{1}|\\(0[0-9]{2,4}\\))[0-9]{6,8}$|^[1-9]{1}[0-9]{5,7}$|^[1-9]{1}[0-9]{10}$",
                    getString(R.string.tel_number))) {
                isNull = false;
            }
        }

        return isNull;
    }

    private void findPassword() {
        final String mobileNumber = findPasswordMobileNumberText.getText()
                .toString();

        // The dialog is built and shown only when none exists. It takes a third of the screen
        // width and 18% of the height, truncated by the int cast: on a 1080 by 1920 screen that is
        // 356 by 345 pixels.
        if (xProgressDialog ==  null) {
            xProgressDialog = new XProgressDialog(this);
            xProgressDialog.setWindowSize((int) (ScreenUtils.getScreenWidth(this) * 0.33f),
                    (int) (ScreenUtils.getScreenHeigth(this) * 0.18f));
            xProgressDialog.setCanceledOnTouchOutside(false);
            // Neither the back key nor an outside touch closes the dialog, so it stays until a
            // callback dismisses it.
            xProgressDialog.setCancelable(false);
            xProgressDialog.setMessage(R.string.sending);
            xProgressDialog.show();
        }

        FeolApi.findPassword(mobileNumber, new HttpCallback<FeolApiBase>() {
            @Override
            public void onSuccess(final FeolApiBase feolApiBase) {
                // Both callbacks go through runOnUiThread, so the dialog and the toast are touched
                // on the main thread whichever thread the callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (xProgressDialog != null && xProgressDialog.isShowing()) {
                            xProgressDialog.dismiss();

                            xProgressDialog = null;
                        }

                        // errCode 0 means the code was sent. Any other code shows the server's
                        // errMsg, and a null result falls back to the generic unknown-error text.
                        if (feolApiBase != null) {
                            if (feolApiBase.getErrCode() == 0) {
                                xToast.initToast(
                                        R.string.verification_code_is_send_please_check_it,
                                        Toast.LENGTH_SHORT);
                            } else {
                                xToast.initToast(feolApiBase.getErrMsg(), Toast.LENGTH_SHORT);
                            }
                        } else {
                            xToast.initToast(getString(R.string.unknown_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Exception e, String errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (xProgressDialog != null && xProgressDialog.isShowing()) {
                            xProgressDialog.dismiss();

                            xProgressDialog  = null;
                        }

                        // A request failure always shows the generic message; neither the
                        // exception nor errorMessage reaches the user.
                        xToast.initToast(getString(R.string.unknown_error), Toast.LENGTH_SHORT);
                    }
                });
            }
        });
    }
}
