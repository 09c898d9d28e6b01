/*
 * Covers settings flows under Robolectric with the stub backend: drawing and verifying a gesture
 * lock, logging out, cancelling an account, and opening the terms and privacy pages. Screens are
 * chained by next, which takes the intent an activity started and builds its target from it. draw
 * feeds touch events to the gesture view, and click idles the main looper after each tap so that
 * the next tap is accepted. Checks read the stored KV values, Global's member and the stub's
 * sessions and feedback state.
 */
package com.garsario.mainapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.lany192.kv.KVUtils;
import com.leo.gesturelibray.view.CustomLockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/** Gesture lock; log out; cancel the account; the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
        // Global is a singleton shared across tests, so its member is cleared before each one.
        Global.getInstance().setUserInfo(null);
    }

    /** Draws a pattern over the 3x3 points (0 to 8, row by row) as a finger does. */
    private static void draw(CustomLockView lock, int... points) {
        // The grid is taken as a square with side min(width, height), centred in the view and
        // split into three cells per side.
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < points.length; k++) {
            // Point p lies at column p % 3 and row p / 3, at the centre of its cell. For example,
            // point 5 in a 900 by 900 view is column 2, row 1, giving x = 750 and y = 450.
            float x = (lock.getWidth() - 3 * cell) / 2 + (points[k] % 3 + 0.5f) * cell;
            float y = (lock.getHeight() - 3 * cell) / 2 + (points[k] / 3 + 0.5f) * cell;
            // The first point is sent as DOWN and the others as MOVE, all with the same time stamp
            // t.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (k == points.length - 1) {
                // An UP at the last point ends the pattern; a single-point pattern gets both DOWN
                // and UP at that point.
                lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /** A tap; ButterKnife's listeners take the next one only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = LoginActivityTest.started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The target is built from the started intent, so any extras carry over.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void setsAGesturePatternThenUnlocksWithIt() {
        AppTests.login("demo", "demo123");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_gesture).performClick();
        CustomLockSettingActivity lockSetting = next(setting, CustomLockSettingActivity.class);
        lockSetting.findViewById(R.id.goSetCustomLockBtn).performClick();
        CustomLockActivity set = next(lockSetting, CustomLockActivity.class);
        CustomLockView lock = set.findViewById(R.id.lvLock);
        // The pattern 0, 1, 2, 5, 8 runs along the top row and then down the right column. Drawing
        // it twice is what sets it.
        draw(lock, 0, 1, 2, 5, 8);
        assertEquals("请再次输入密码", ((TextView) set.findViewById(R.id.tvHint)).getText().toString());
        draw(lock, 0, 1, 2, 5, 8);
        assertTrue(set.isFinishing());

        // The member is cleared while the gesture stays stored. The new LoginActivity then
        // finishes at once and starts the lock screen instead.
        Global.getInstance().setUserInfo(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        CustomLockActivity unlock = next(login, CustomLockActivity.class);
        CustomLockView verify = unlock.findViewById(R.id.lvLock);
        // Ending on 7 instead of 8 makes a wrong pattern, which gives the retry hint.
        draw(verify, 0, 1, 2, 5, 7);
        assertEquals("密码错误，请重新输入", ((TextView) unlock.findViewById(R.id.tvHint)).getText().toString());
        draw(verify, 0, 1, 2, 5, 8);
        AppTests.waitFor(unlock::isFinishing);
        // Unlocking brings back member 1001, the demo account.
        assertEquals(1001, Global.getInstance().getUserInfo().getUserId());
    }

    @Test
    public void logOutClearsTheStoredSession() {
        AppTests.login("demo", "demo123");
        // The token is kept so that the removal of its session on the server can be checked later.
        String token = KVUtils.get().getString("user_token");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = setting.findViewById(R.id.setting_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        // The logout row is clicked, and the dialog's positive button confirms.
        logout.performClick();
        ((XAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(setting.isFinishing());
        // Both stored tokens become empty strings and Global's member becomes null.
        assertEquals("", KVUtils.get().getString("user_token"));
        assertEquals("", KVUtils.get().getString("refreshtoken"));
        assertNull(Global.getInstance().getUserInfo());
        AppTests.waitFor(() -> !StubServer.state("sessions").contains(token));
        // A new settings screen hides the logout row once no one is signed in.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.setting_logout).getVisibility());
    }

    @Test
    public void cancelsTheAccountWithAReason() {
        AppTests.login("free", "free123");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_cancellation).performClick();
        SettingCancellationActivity cancel = next(setting, SettingCancellationActivity.class);
        click(cancel.findViewById(R.id.tv_commit));
        // Submitting with no reason picked is refused by a toast.
        assertEquals("请至少选择一项注销原因", ShadowToast.getTextOfLatestToast());
        click(cancel.findViewById(R.id.tv_cb_one));
        click(cancel.findViewById(R.id.tv_cb_six));
        click(cancel.findViewById(R.id.tv_commit));
        // With reason six picked but its text field empty, the submit sends no cancellation
        // feedback.
        assertTrue(String.valueOf(StubServer.state("feedback")).indexOf("会员账号注销申请") < 0);
        ((EditText) cancel.findViewById(R.id.ed_other_reason)).setText("换岗");
        click(cancel.findViewById(R.id.tv_commit));
        next(cancel, SettingCancellationSuccessActivity.class);
        // The feedback joins the picked reasons with | and adds the other-reason text after a
        // colon.
        assertTrue(StubServer.state("feedback").contains("会员账号注销申请：" + cancel.getString(R.string.cancellation_reason_1)
                + "|" + cancel.getString(R.string.cancellation_reason_6) + ":换岗"));

        // Logging in again with the cancelled account is then refused with the cancelled-account
        // toast.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "loginsss", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUserNameText)).setText("free");
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText("free123");
        ((CheckBox) login.findViewById(R.id.registerFeolTipsCheckBox)).setChecked(true);
        login.findViewById(R.id.loginBtn).performClick();
        AppTests.waitFor(() -> "该账号已注销".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void termsAndPrivacyPagesOpenThroughTheSignOnLink() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.servtermBtn).performClick();
        WebActivity terms = next(register, WebActivity.class);
        // The register screen's terms link loads the terms article through the portal's WebLink
        // callback, with the target Uri.encode'd.
        assertEquals("https://app-api.webportal.example/WebLink.ashx?callback=" + Uri.encode("https://m.app-vendor.example/Article/2459222.aspx"),
                shadowOf((WebView) terms.findViewById(R.id.mWebView)).getLastLoadedUrl());

        // an expired token is first renewed through LoginManager (refreshtoken.ashx)
        LoginActivity login = AppTests.login("demo", "demo123");
        String expired = KVUtils.get().getString("user_token");
        // A zero expiry time makes the stored token count as expired.
        KVUtils.get().putLong("expires_in_time", 0);
        login.findViewById(R.id.servtermBtn).performClick();
        WebViewActivity privacy = next(login, WebViewActivity.class);
        ShadowWebView web = shadowOf((WebView) privacy.findViewById(R.id.mWebView));
        AppTests.waitFor(() -> web.getLastLoadedUrl() != null);
        // A changed token shows that the renewal ran before the page loaded.
        assertTrue(!expired.equals(KVUtils.get().getString("user_token")));
        assertTrue(web.getLastLoadedUrl().startsWith("https://app-api.webportal.example/WebLink.ashx?callback=https://m.webportal.example/Article/1907680.aspx"));
        // The page is loaded with the renewed token sent as a Bearer Authorization header.
        assertEquals("Bearer " + KVUtils.get().getString("user_token"), web.getLastAdditionalHttpHeaders().get("Authorization"));
    }
}
