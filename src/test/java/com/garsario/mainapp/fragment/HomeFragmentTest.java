/*
 * Checks MainActivity's home and product tabs under Robolectric against a reset StubServer, with
 * every test starting logged out. Taps go to the laid-out home grid and to header buttons, and
 * each test reads the intent the tap started rather than running the next screen. The QR test
 * feeds a scan result back through receiveResult and checks that StubServer recorded the web login
 * under the user's id. The hub test drives MainActivity's lifecycle by hand so that coming back
 * from the hub runs the activity's restart and resume path.
 */
package com.garsario.mainapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ChildProductActivity1;
import com.garsario.mainapp.activity.CompanyBusinessActivity;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.activity.PushTest;
import com.garsario.mainapp.activity.SearchActivity;
import com.garsario.mainapp.cost.activity.CostCatalogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** The home tab's tiles, search bar and QR web login, and the tab switch of the product hub. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
        // Clearing the user info after AppTests.reset makes every test here start logged out,
        // which the QR test's first tap relies on.
        Global.getInstance().setUserInfo(null);
    }

    @Test
    public void homeTilesAndSearchBarOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) ((ViewPager) activity.findViewById(R.id.viewpager)).getChildAt(0);
        // Waiting for position 2 makes sure both tiles tapped below, positions 1 and 2, are bound.
        AppTests.waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null);
        String[] screens = {CostCatalogActivity.class.getName(), CompanyBusinessActivity.class.getName()};
        for (int i = 0; i < 2; i++) {
            // the tiles' fast-click guard wants a second between taps
            AppTests.idleFor(1100);
            // Advancing the main looper by two seconds runs the delayed work the guard posted, so
            // the next tap is accepted.
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
            grid.findViewHolderForAdapterPosition(i + 1).itemView.performClick();
            assertEquals(screens[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.home_serch_rn).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife's click guard re-arms through the main looper: run it before the test ends
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void qrScanConfirmsTheWebLoginOnlyForAMember() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.qrScanBtn).performClick();
        // While logged out, the scan button starts nothing for a result and shows a dialog
        // instead; dismissing that dialog makes way for the second tap.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Once logged in through PushTest, the same tap starts the scan intent.
        PushTest.login("demo", "demo123");
        activity.findViewById(R.id.qrScanBtn).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        // receiveResult runs the activity's result handling as if the scanner had returned, and
        // the guid in that result is what StubServer records.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://passport.metalportal.example/qrlogin?guid=web-42"));
        AppTests.waitFor(() -> "扫码登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // qrlogins holds each confirmed guid as a quoted key followed by a user id, so the guid
        // must point at the logged-in user's id.
        assertTrue(StubServer.state("qrlogins").contains("\"web-42\":" + Global.getInstance().getUserInfo().getUserId()));
    }

    /** The hub's "全部" closes the hub; back on the product tab, MainActivity.setMineFragment shows the mine tab. */
    @Test
    public void allInTheHubLeadsToTheMineTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_tab_product).performClick();
        shadowOf(main.get().getMainLooper()).idle();
        // Pausing and stopping MainActivity mimics the hub covering it, so restart and resume
        // later run the return path.
        main.pause().stop();
        ChildProductActivity1 hub = Robolectric.buildActivity(ChildProductActivity1.class,
                new Intent().putExtra(ChildProductActivity1.CHILD_CODE, "002002000000000")).setup().get();
        RecyclerView follow = hub.findViewById(R.id.home_follow);
        // The first row of home_follow exists only after the hub's list has loaded.
        AppTests.waitFor(() -> follow.findViewHolderForAdapterPosition(0) != null);
        follow.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(hub.isFinishing());
        main.restart().resume();
        // Idling lets the work posted during resume run before main_content is checked.
        shadowOf(main.get().getMainLooper()).idle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof MineFragment);
    }
}
