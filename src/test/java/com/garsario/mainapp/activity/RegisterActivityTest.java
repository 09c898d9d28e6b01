/*
 * Drives one-tap registration, phone registration and password recovery under Robolectric against
 * the stub backend. askCode types a phone number and passes the sliding image captcha by reading
 * its private gap position through reflection. It then lets the SMS request run. The tests read
 * the sent code or new password from the stub's sms state through LoginActivityTest.state, finish
 * each flow, and check the stored member, Global's member and the saved token.
 */
package com.garsario.mainapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.Captcha.Captcha;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.lany192.kv.KVUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.StubServer;

/** One-tap register falls back to the SMS path; register with phone and SMS code; reset a password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
        Global.getInstance().setUserInfo(null);
    }

    @Test
    public void oneTapRegisterIsUnavailableSoTheSmsFormOpens() {
        // The loginsss flag is stored before the login screen starts, as the other tests that open
        // LoginActivity directly also do.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "loginsss", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.quickRegisterBtn).performClick();
        // The first idle runs the work the click posted. The three-second idle then lets delayed
        // work run, after which the register screen has been started and login is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registersWithPhoneAndSmsCodeThenLogsIn() throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // 13800000001 already belongs to a member in the stub data, so this request is refused.
        // 13900000123 is new and receives a code.
        askCode(reg, "13800000001");
        AppTests.waitFor(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        askCode(reg, "13900000123");
        String sent = reg.getString(R.string.verification_code_is_send_please_check_it);
        AppTests.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the stub's sms state, keyed by phone number.
        String code = LoginActivityTest.state("sms").getAsJsonObject("13900000123").get("code").getAsString();

        ((EditText) reg.findViewById(R.id.smsNumberEditText)).setText(code);
        reg.findViewById(R.id.registerNextStepOneBtn).performClick();
        GridView products = reg.findViewById(R.id.produceItems);
        // The product grid is filled after step one, and its child views exist only once the
        // adapter has bound them.
        AppTests.waitFor(() -> products.getAdapter() != null && products.getChildCount() > 0);
        ((EditText) reg.findViewById(R.id.registerCompanyNameEditText)).setText("示例合金公司");
        ((EditText) reg.findViewById(R.id.registerPersonalNameEditText)).setText("周新");
        products.getChildAt(0).performClick();
        reg.findViewById(R.id.registerNextStepTwoBtn).performClick();
        TextView password = reg.findViewById(R.id.showPassword);
        AppTests.waitFor(() -> password.getText().length() > 0);
        JsonObject member = null;
        // The new member is found among the stub's members by username, which is the phone number.
        // If none matches, member stays null and the next line fails with a NullPointerException.
        for (com.google.gson.JsonElement m : com.google.gson.JsonParser.parseString(StubServer.state("members")).getAsJsonArray()) {
            if (m.getAsJsonObject().get("username").getAsString().equals("13900000123")) {
                member = m.getAsJsonObject();
            }
        }
        assertEquals("周新", member.get("name").getAsString());
        // The password shown on screen must equal the one the server stored.
        assertEquals(password.getText().toString(), member.get("password").getAsString());

        reg.findViewById(R.id.registerNextStepThreeBtn).performClick();
        // Step three brings up an XAlertDialog. Its negative button leads on to the signed-in
        // state, and the member id, stored username and session token are then checked.
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof XAlertDialog);
        ((XAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(member.get("userId").getAsInt(), Global.getInstance().getUserInfo().getUserId());
        assertEquals("13900000123", KVUtils.get().getString("username"));
        assertTrue(StubServer.state("sessions").contains(KVUtils.get().getString("user_token")));
    }

    /** Asks the SMS code for the phone, passing the image captcha by sliding the piece onto the gap. */
    private static void askCode(RegisterActivity reg, String phone) throws Exception {
        ((EditText) reg.findViewById(R.id.mobileNumberEditText)).setText(phone);
        reg.findViewById(R.id.getSecurityCodeBtn).performClick();
        Captcha captcha = ShadowDialog.getLatestDialog().findViewById(R.id.captCha);
        AppTests.idleFor(100);
        // gapX is private, so reflection reads where the gap lies. Moving the slider to that value
        // and ending the drag is what the captcha checks.
        Field gap = Captcha.class.getDeclaredField("gapX");
        gap.setAccessible(true);
        // Children 1 and 2 of the captcha view are taken to be the slider and its status text.
        SeekBar slider = (SeekBar) captcha.getChildAt(1);
        slider.setProgress(gap.getInt(captcha));
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertEquals("验证通过", ((TextView) captcha.getChildAt(2)).getText().toString());
        // One second of idle lets the SMS request that follows a passed captcha get under way
        // before the caller waits for a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void resetsThePasswordByPhone() {
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        ((EditText) find.findViewById(R.id.findPasswordMobileNumberText)).setText("13800000009");
        // An unknown number gives the not-registered toast. A registered one makes the stub record
        // a new password in the sms state.
        find.findViewById(R.id.findNowBtn).performClick();
        AppTests.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) find.findViewById(R.id.findPasswordMobileNumberText)).setText("13800000001");
        find.findViewById(R.id.findNowBtn).performClick();
        AppTests.waitFor(() -> String.valueOf(StubServer.state("sms")).contains("13800000001"));
        String sent = LoginActivityTest.state("sms").getAsJsonObject("13800000001").get("password").getAsString();
        // Logging in with that password and finding user id 1001 shows that the reset took effect.
        AppTests.login("demo", sent);
        assertEquals("1001", KVUtils.get().getString("user_id"));
    }
}

