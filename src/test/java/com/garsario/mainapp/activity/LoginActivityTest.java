/*
 * Login tests for LoginActivity, all run against StubServer. fill builds a fresh activity with
 * name, password and the privacy box. started waits for and takes the next activity the screen
 * starts. state parses a StubServer table as JSON, for example to read the SMS code that was sent.
 * The tests cover the phone-permission explainer on first login, input and password refusals, the
 * SMS check for an unknown device, and fingerprint sign-in, checking the stored user_id and token
 * against the server's sessions and members.
 */
package com.garsario.mainapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.lany192.kv.KVUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Log in with user name and password; the new-device code check. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
        // Clears any logged-in user, so the null and non-null checks on getUserInfo start from no
        // user.
        Global.getInstance().setUserInfo(null);
    }

    static JsonObject state(String table) {
        return JsonParser.parseString(StubServer.state(table)).getAsJsonObject();
    }

    private static LoginActivity fill(String user, String password, boolean privacy) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUserNameText)).setText(user);
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText(password);
        ((CheckBox) login.findViewById(R.id.registerFeolTipsCheckBox)).setChecked(privacy);
        return login;
    }

    /** Waits for the next screen that the activity starts. */
    static Intent started(android.app.Activity activity) {
        // A one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // removes the intent, so it must be saved from the same call that saw it.
        Intent[] next = new Intent[1];
        AppTests.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstLoginExplainsThePhonePermissionThenSignsIn() {
        // Unlike the next two tests, loginsss is not preset here, and the first tap shows the
        // explainer. READ_PHONE_STATE is granted beforehand, so no system prompt follows its
        // positive button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = fill("demo", "demo123", true);
        login.findViewById(R.id.loginBtn).performClick();
        XAlertDialog explainer = (XAlertDialog) ShadowDialog.getLatestDialog();
        explainer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the in-memory user and the stored user_id are awaited, since either can be set
        // first.
        AppTests.waitFor(() -> Global.getInstance().getUserInfo() != null && !KVUtils.get().getString("user_id").isEmpty());
        assertEquals("1001", KVUtils.get().getString("user_id"));
        assertEquals("demo", KVUtils.get().getString("username"));
        assertTrue(KVUtils.get().getBoolean("READ_PHONE_STATE"));
        // The token saved on the device must be one the server holds in its sessions table.
        assertTrue(StubServer.state("sessions").contains(KVUtils.get().getString("user_token")));
    }

    @Test
    public void refusesEmptyNameUntickedPrivacyAndWrongPassword() {
        // With loginsss preset to true, each tap goes straight to the input checks without the
        // explainer.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "loginsss", true);
        fill("", "demo123", true).findViewById(R.id.loginBtn).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_cant_be_null), ShadowToast.getTextOfLatestToast());
        fill("demo", "demo123", false).findViewById(R.id.loginBtn).performClick();
        assertEquals("请阅读隐私声明并勾选同意", ShadowToast.getTextOfLatestToast());
        fill("demo", "wrong", true).findViewById(R.id.loginBtn).performClick();
        // A wrong password yields a server error toast prefixed by its code [101]. No user is set,
        // and sessions stays null or an empty object.
        AppTests.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("[101]"));
        assertNull(Global.getInstance().getUserInfo());
        assertTrue(String.valueOf(StubServer.state("sessions")).matches("null|\\{}"));
    }

    @Test
    public void newDeviceLogsInWithTheSmsCode() {
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "loginsss", true);
        // traveller logs in from a device the server has not seen, so TwoVerificationActivity is
        // started instead of a session.
        LoginActivity activity = fill("traveller", "trip123", true);
        activity.findViewById(R.id.loginBtn).performClick();
        Intent next = started(activity);
        assertEquals(TwoVerificationActivity.class.getName(), next.getComponent().getClassName());
        // The code is read from StubServer's sms table, keyed by the member's phone number.
        String code = state("sms").getAsJsonObject("13800000004").get("code").getAsString();
        TwoVerificationActivity verify = Robolectric.buildActivity(TwoVerificationActivity.class, next).setup().get();
        ((EditText) verify.findViewById(R.id.verificationCodeView)).setText(code);
        verify.findViewById(R.id.verificationLoginBtn).performClick();
        AppTests.waitFor(() -> !KVUtils.get().getString("user_id").isEmpty());
        assertEquals("1004", KVUtils.get().getString("user_id"));
        // The device list still begins with the known device and now has another entry after it,
        // so the new device was appended.
        assertTrue(StubServer.state("members").contains("\"devices\":[\"a-phone-seen-before\","));
    }

    /** After a login the app offers the fingerprint; once set, opening the login screen signs in by it. */
    @Test
    public void fingerprintSetAfterLoginThenSignsIn() {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // The fingerprint check was set as available just above, so after login an XAlertDialog
        // offers fingerprint sign-in.
        LoginActivity first = AppTests.login("demo", "demo123");
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof XAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((XAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Completes the biometric prompt opened by the dialog's positive button, after which the
        // login screen finishes.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppTests.waitFor(first::isFinishing);
        assertEquals("1", first.getSharedPreferences("gesture_unlock", 0).getString("zhiwen", ""));

        // Clearing both the in-memory user and the stored user_id leaves the app logged out. The
        // new LoginActivity then opens the fingerprint prompt by itself, and its success restores
        // user 1001.
        Global.getInstance().setUserInfo(null);
        KVUtils.get().remove("user_id");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppTests.waitFor(again::isFinishing);
        assertEquals("1001", KVUtils.get().getString("user_id"));
    }
}
