/*
 * Checks that logging in registers the device on the stub backend under the push registration id,
 * with the member id and push system code stored. It then checks that starting MainActivity stores
 * tags under that same id. The static login helper clears Global's member, logs in through
 * AppTests and declines the dialogs that follow; state parses one stub state as a Gson object.
 */
package com.garsario.mainapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.view.XAlertDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

/** The device and its push tags reach the backend under the push stand-in's registration id. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
        // Global is a singleton, so its member and base info are cleared here along with the
        // server and app state.
        Global.getInstance().setUserInfo(null);
        Global.getInstance().setUserBaseInfo(null);
    }

    /**
     * Logs in through LoginActivity and declines its offers of fingerprint and gesture login, as a
     * person does; declining registers the device for push. Global's member is cleared first, since it outlives a test.
     */
    public static void login(String userName, String password) {
        Global.getInstance().setUserInfo(null);
        Global.getInstance().setUserBaseInfo(null);
        LoginActivity login = AppTests.login(userName, password);
        // At most two offered dialogs are declined, and the loop stops early if login is already
        // finishing. The final assertion requires that it is.
        for (int i = 0; i < 2 && !login.isFinishing(); i++) {
            // Each round waits for an XAlertDialog that is showing, so a dialog just dismissed is
            // not clicked a second time.
            AppTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof XAlertDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        }
        assertTrue(login.isFinishing());
    }

    private static JsonObject state(String name) {
        String json = StubServer.state(name);
        // A missing state becomes an empty object, so has() in a wait returns false instead of
        // throwing.
        return json == null ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void loginRegistersTheDeviceAndTagsAreKeptUnderItsRegistrationId() {
        // The id is read before login so that every later lookup uses the same key.
        String registrationId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        login("demo", "demo123");
        AppTests.waitFor(() -> state("devices").has(registrationId));
        JsonObject device = state("devices").getAsJsonObject(registrationId);
        // The stored member id is read with getAsString and compared as text.
        assertEquals(String.valueOf(Global.getInstance().getUserInfo().getUserId()), device.get("AttachMemberId").getAsString());
        assertEquals("jiguang", device.get("systemcode").getAsString());

        // the start asks the tag service for this device's follows under the same id
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTests.waitFor(() -> state("tags").has(registrationId));
    }
}
