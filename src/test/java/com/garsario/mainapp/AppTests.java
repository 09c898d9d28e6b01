/*
 * Static helpers for Robolectric tests that drive the app against StubServer: reset goes in
 * @Before, login gives a signed-in member, and waitFor, waitForCalls or idleFor let network
 * answers run. All waiting idles the paused main looper in a loop with short real sleeps, because
 * OkGo's HTTP calls finish on background threads and post their results to the main looper.
 */
package com.garsario.mainapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.tools.ClickUtils;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** What the job tests share: waiting for the app's own asynchronous calls to the backend stand-in. */
public final class AppTests {

    private AppTests() {
    }

    /**
     * What one test leaves in static state that the next would trip on: the member Global holds,
     * ButterKnife's tap guard, which a test that ends right after a bound click leaves shut (the post
     * that opens it again dies with that test's main looper), and the app's own fast-tap guard, whose
     * last tap may stand at the very time the next test's clock starts at. The calls the last test
     * left running are cancelled and their answers run now, so that none lands in this test's screens.
     * Call it in @Before.
     */
    public static void reset() {
        // Cancelling first and then sleeping gives callbacks already under way time to post, so
        // the idle below runs them now instead of during the next test.
        OkGo.getInstance().cancelAll();
        sleep(200);
        try {
            // Exceptions from those left-over callbacks are swallowed so they cannot fail the new
            // test.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException leftOver) {
            // an answer meant for the last test's screens
        }
        Global.getInstance().setUserInfo(null);
        Global.getInstance().setUserBaseInfo(null);
        try {
            // Reflection writes static private fields; if a field is renamed, the reset fails
            // loudly through the AssertionError below.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            // Zero puts the last tap far in the past, so the next test's first tap passes the
            // guard.
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (OkGo answers on the main thread), at most 30 s (a loaded machine). */
    public static void waitFor(BooleanSupplier condition) {
        // The 30 s limit is measured in real time, not on Robolectric's clock.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // The looper is idled before the condition is checked so that posted answers are
            // applied first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            sleep(20);
        }
    }

    /**
     * Logs in through LoginActivity as a person does (user name, password, privacy box, 登录) and waits
     * until the member info has arrived, with the permission explainer already answered once
     * ("loginsss"). The backend stand-in's members are in stubs/stubserver/data/members.json.
     */
    public static LoginActivity login(String userName, String password) {
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "loginsss", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUserNameText)).setText(userName);
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText(password);
        ((CheckBox) login.findViewById(R.id.registerFeolTipsCheckBox)).setChecked(true);
        login.findViewById(R.id.loginBtn).performClick();
        // Login counts as finished only when both the member info in Global and the stored user_id
        // are present.
        waitFor(() -> Global.getInstance().getUserInfo() != null && !TextUtils.isEmpty(KVUtils.get().getString("user_id")));
        return login;
    }

    /**
     * Waits until every call the app made to the backend stand-in has answered and the answers (and
     * the calls they start in turn) have run on the main looper: for a step whose screen shows the
     * same before and after.
     */
    public static void waitForCalls() {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> {
            // Counts are checked before and after idling, because running an answer may start new
            // calls.
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
    }

    /** Lets the app's calls run for the given real time, running the main looper meanwhile. */
    public static void idleFor(long millis) {
        // Unlike waitFor, this always waits the full time, for steps with nothing to check.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }
}
