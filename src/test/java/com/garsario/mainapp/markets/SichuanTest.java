/*
 * Walks the Sichuan zone as a logged-in member. It covers the home screen's guide prices, the
 * company tab and one company's page, and the association banner with its detail page. It then
 * opens the full price list and one price's trend chart. Every screen after the home is built from
 * the intent the previous screen recorded, read with shadowOf(...).getNextStartedActivity(), which
 * consumes it. Loaded data is always read behind AppTests.waitFor because answers from StubServer
 * arrive asynchronously.
 */
package com.garsario.mainapp.markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.garsario.mainapp.sczq.SCZQHomeActivity;
import com.garsario.mainapp.sczq.activity.SCCFOListActivity;
import com.garsario.mainapp.sczq.activity.SCCfoTrendActivity;
import com.garsario.mainapp.sczq.activity.SCCorpDetailActivity;
import com.garsario.mainapp.sczq.activity.SCXiehuidetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lecho.lib.hellocharts.view.LineChartView;
import stubserver.StubServer;

/** The Sichuan zone: guide prices and their trend, the company list and a company's page, the association. */
@RunWith(RobolectricTestRunner.class)
public class SichuanTest {

    /**
     * Runs before every test, so the test starts from reset StubServer data and a reset app.
     */
    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    /**
     * Reads a TextView's text by id; a view of another type would throw ClassCastException.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsAndACompanysPage() {
        AppTests.login("diamond", "dia123");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SCZQHomeActivity.class).putExtra("productCode", "002002000000000");
        SCZQHomeActivity home = Robolectric.buildActivity(SCZQHomeActivity.class, in).setup().get();
        RecyclerView prices = home.findViewById(R.id.sc_cfo_rc);
        // Waiting for exactly two rows also shows that the guide-price list has finished loading.
        AppTests.waitFor(() -> prices.getAdapter().getItemCount() == 2);

        // companies
        TabLayout tabs = home.findViewById(R.id.mTabTitle2);
        AppTests.waitFor(() -> tabs.getTabCount() == 3);
        // The third tab (index 2) fills sc_article with the company list.
        tabs.getTabAt(2).select();
        RecyclerView list = home.findViewById(R.id.sc_article);
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Opens the second company (position 1). Its page must show that company's name and a
        // product text containing 金属硅.
        CfoTest.clickRow(list, list.getAdapter(), 1);
        SCCorpDetailActivity corp = Robolectric.buildActivity(SCCorpDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppTests.waitFor(() -> text(corp, R.id.sc_companyname).equals("乐山示例硅材有限公司"));
        assertTrue(text(corp, R.id.sc_product).contains("金属硅"));

        // the association
        Banner<?, ?> banner = home.findViewById(R.id.topAdViewPager);
        AppTests.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getRealCount() == 1);
        // Position 1 rather than 0: the adapter's positions include the banner's loop padding, so
        // the single real item sits at 1.
        CfoTest.clickRow(banner.getViewPager2(), banner.getAdapter(), 1);
        SCXiehuidetailActivity guild = Robolectric.buildActivity(SCXiehuidetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppTests.waitFor(() -> text(guild, R.id.sc_President).equals("赵四川"));
        // The association's page must list two vice-president units.
        assertEquals(2, ((RecyclerView) guild.findViewById(R.id.sc_VicePresidentUnit)).getAdapter().getItemCount());

        // guide prices and a trend
        home.findViewById(R.id.sc_cfo_more).performClick();
        // sc_cfo_more opened the full price list. Tapping its first row hands the price id "1" to
        // the trend screen.
        SCCFOListActivity all = Robolectric.buildActivity(SCCFOListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = all.findViewById(R.id.rc_sccfo);
        AppTests.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        CfoTest.clickRow(rows, rows.getAdapter(), 0);
        Intent trendIn = shadowOf(all).getNextStartedActivity();
        assertEquals("1", trendIn.getStringExtra("id"));
        SCCfoTrendActivity trend = Robolectric.buildActivity(SCCfoTrendActivity.class, trendIn).setup().get();
        LineChartView chart = trend.findViewById(R.id.cfotrend_mLineChartView);
        // The trend chart must plot 40 points for that price.
        AppTests.waitFor(() -> chart.getLineChartData().getLines().get(0).getValues().size() == 40);
    }
}
