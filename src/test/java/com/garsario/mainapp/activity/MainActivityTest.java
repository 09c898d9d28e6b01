/*
 * Tests MainActivity's start screen. It opens with HomeFragment, fills the home index list from
 * StubServer, and switches to ProductFragment from a row of five tabs. A second test taps the mine
 * tab and then the home tab in quick order, once logged in and once as a guest, and checks that
 * each tab still shows its page afterwards. A third test sets stored timestamps around the
 * six-hour menu and ten-minute article lifetimes and checks isDefult and isArticle on either side
 * of each limit.
 */
package com.garsario.mainapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.garsario.mainapp.fragment.HomeFragment;
import com.garsario.mainapp.fragment.MineFragment;
import com.garsario.mainapp.fragment.ProductFragment;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The start shows the tabs and a home screen filled from the backend. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    @Test
    public void startShowsTabsAndHomeFilledFromBackend() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof HomeFragment);
        RecyclerView indices = activity.findViewById(R.id.home_index_rc);
        // The index list fills only after its request returns, so the test waits for a non-empty
        // adapter.
        AppTests.waitFor(() -> indices.getAdapter() != null && indices.getAdapter().getItemCount() > 0);

        activity.findViewById(R.id.main_tab_product).performClick();
        AppTests.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ProductFragment);
        // Counts the children of the tab row, which the test expects to be five tabs.
        assertEquals(5, ((android.view.ViewGroup) activity.findViewById(R.id.main_tab_home).getParent()).getChildCount());
    }

    /**
     * 我的 and then 首页 tapped at once, logged in and as a guest: the mine tab's calls (member info,
     * version check) answer while it is away, the app stays up, and each tab then shows its page.
     */
    @Test
    public void quickTabSwitchesKeepTheAppUp() {
        // The same sequence runs logged in and then as a guest, with a reset before each pass so
        // the first pass's login does not carry over.
        for (boolean loggedIn : new boolean[]{true, false}) {
            AppTests.reset();
            if (loggedIn) {
                AppTests.login("demo", "demo123");
            } else {
                // Removing the stored refreshtoken leaves the app without a session, so the mine
                // tab shows mine_weidenglu instead of mine_rn_denglu.
                com.github.lany192.kv.KVUtils.get().remove("refreshtoken");
            }
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(R.id.main_tab_mine).performClick();
            // A single idle lets the mine tab send its requests before home is tapped. Their
            // answers then arrive while the mine tab is away.
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.main_tab_home).performClick();
            // 1.5 seconds of idling lets those late answers land while home is showing.
            AppTests.idleFor(1500);
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof HomeFragment);
            AppTests.waitFor(() -> activity.findViewById(R.id.home_index_rc) != null);

            activity.findViewById(R.id.main_tab_mine).performClick();
            AppTests.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof MineFragment
                    && activity.findViewById(loggedIn ? R.id.mine_rn_denglu : R.id.mine_weidenglu).getVisibility() == View.VISIBLE);
            if (loggedIn) {
                AppTests.waitFor(() -> ((TextView) activity.findViewById(R.id.mine_name)).getText().toString().startsWith("Hi，"));
            }
        }
    }

    /** The cache lifetimes the start checks: menus six hours, articles ten minutes. */
    @Test
    public void storedDataExpiresAfterItsLifetime() {
        // Only create is run, with no start or resume. isDefult and isArticle are then compared
        // against the timestamps written below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        long now = DateUtil.getSecondTimestamp();
        // Each value lies one minute inside its lifetime. The menu stamp is 21600 - 60 = 21540
        // seconds old, under six hours, and the article stamp is 600 - 60 = 540 seconds old, under
        // ten minutes, so neither counts as expired.
        SharedPreferencesUtil.putLong(activity, "menutime", now - 6 * 3600 + 60);
        SharedPreferencesUtil.putLong(activity, "articletime", now - 10 * 60 + 60);
        assertFalse(activity.isDefult());
        assertFalse(activity.isArticle());
        // One minute past each lifetime, 21660 and 660 seconds old, so both checks report expired.
        SharedPreferencesUtil.putLong(activity, "menutime", now - 6 * 3600 - 60);
        SharedPreferencesUtil.putLong(activity, "articletime", now - 10 * 60 - 60);
        assertTrue(activity.isDefult());
        assertTrue(activity.isArticle());
    }
}
