/*
 * Drives the index screens under Robolectric against StubServer. It covers the first tab's latest
 * values and analyses, the full analysis list, the ratio table with its chart, narrowing that to
 * one month, and the enlarged chart. Each screen after the first is built from the intent the
 * previous one recorded, read with shadowOf(...).getNextStartedActivity(), so screens are checked
 * in the order a user reaches them. Loaded data arrives asynchronously, so every read of it sits
 * behind AppTests.waitFor. A second test seeds the cached definition without series numbers and
 * checks that the tabs still come up complete.
 */
package com.garsario.mainapp.markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.garsario.mainapp.index.IndexActivity;
import com.garsario.mainapp.index.activity.IndexAnalysisActivity;
import com.garsario.mainapp.index.activity.IndexPointActivity;
import com.garsario.mainapp.index.activity.IndexRatioActivity;
import com.garsario.mainapp.index.adapter.IndexPointRatioAdapter;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lecho.lib.hellocharts.view.LineChartView;
import stubserver.StubServer;

/** Price indices, their table and chart over a date range. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    /**
     * Runs before every test, so each test begins after StubServer.reset and AppTests.reset rather
     * than from whatever the previous test left behind.
     */
    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    /**
     * Counts the values of the chart's first line. It assumes the chart data holds at least one
     * line, since get(0) on an empty list throws.
     */
    static int points(LineChartView chart) {
        return chart.getLineChartData().getLines().get(0).getValues().size();
    }

    @Test
    public void indexTableAndItsChart() {
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.index_tab);
        // The tabs appear only after the index definition has loaded, so their count is waited
        // for; the test data gives three series.
        AppTests.waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("硅系指数", tabs.getTabAt(0).getText().toString());
        // FragmentPagerAdapter tags each page fragment as "android:switcher:" + pager id + ":" +
        // position, so this finds the first page without going through the adapter.
        Fragment page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.index_vp + ":0");
        RecyclerView latest = page.getView().findViewById(R.id.rc_index);
        AppTests.waitFor(() -> latest.getAdapter() != null && latest.getAdapter().getItemCount() > 0);
        // The summary title is set once the series data has loaded, so it is waited for instead of
        // read at once.
        AppTests.waitFor(() -> "CFO硅系指数估价指数".equals(((TextView) page.getView().findViewById(R.id.f_indexmain_all)).getText().toString()));

        // the series' analyses
        RecyclerView analyses = page.getView().findViewById(R.id.f_indexmain_fenxi);
        AppTests.waitFor(() -> analyses.getAdapter() != null && analyses.getAdapter().getItemCount() > 0);
        // This "more" sits next to the analyses and opens the full analysis list. idleFor lets the
        // click's posted work run before the started intent is read.
        page.getView().findViewById(R.id.f1_indexmain_all_more).performClick();
        AppTests.idleFor(100);
        // getNextStartedActivity consumes the recorded intent, so a later call returns the next
        // one started.
        IndexAnalysisActivity more = Robolectric.buildActivity(IndexAnalysisActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView moreRows = more.findViewById(R.id.rc_index);
        // The full list must hold exactly as many analyses as the first page shows, compared once
        // both lists have loaded.
        AppTests.waitFor(() -> moreRows.getAdapter().getItemCount() == analyses.getAdapter().getItemCount());
        assertEquals("CFO硅系指数指数分析", ((TextView) more.findViewById(R.id.titleBarName)).getText().toString());

        // The other "more" opens the ratio table for the shown series, and its intent carries the
        // index code.
        page.getView().findViewById(R.id.f_indexmain_all_more).performClick();
        AppTests.idleFor(100);
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals("SI441", in.getStringExtra("indexcode"));
        IndexRatioActivity r = Robolectric.buildActivity(IndexRatioActivity.class, in).setup().get();
        RecyclerView rows = r.findViewById(R.id.rc_index);
        LineChartView chart = r.findViewById(R.id.mLineChartView);
        AppTests.waitFor(() -> rows.getAdapter().getItemCount() > 0 && chart.getLineChartData().getLines().get(0).getValues().size() > 0);
        // With the default range the table holds 20 rows while the chart plots 40 points, so the
        // two are checked separately.
        assertEquals(20, rows.getAdapter().getItemCount());
        assertEquals(40, points(chart));

        // one month back: the chart and the table hold that month's points, newest first
        r.findViewById(R.id.tv_time).performClick();
        // idleFor lets the popup open before getLatestPopupWindow reads it.
        AppTests.idleFor(100);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = pop.getContentView().findViewById(R.id.pop_rc);
        // Row 0 of the popup's choices is the one-month range, as the label check below confirms.
        CfoTest.clickRow(choices, choices.getAdapter(), 0);
        assertEquals("1个月", ((TextView) r.findViewById(R.id.tv_time)).getText().toString());
        // A range is accepted instead of an exact count, because how many points one month back
        // holds depends on the day the test runs.
        AppTests.waitFor(() -> points(chart) < 40);
        int n = points(chart);
        assertTrue(n >= 28 && n <= 32);
        // The table keeps its 20 rows after the range changes; only their contents change.
        AppTests.waitFor(() -> rows.getAdapter().getItemCount() == 20);
        IndexPointRatioAdapter t = (IndexPointRatioAdapter) rows.getAdapter();
        // Newest first means the first row's date compares greater than the second's.
        assertTrue(t.list.get(0).getPointDate().compareTo(t.list.get(1).getPointDate()) > 0);

        // enlarged
        r.findViewById(R.id.index_fangda).performClick();
        AppTests.idleFor(100);
        // The enlarged chart starts from the ratio screen's recorded intent and must plot the same
        // n points, so the one-month range carries over instead of falling back to the default 40.
        IndexPointActivity big = Robolectric.buildActivity(IndexPointActivity.class, shadowOf(r).getNextStartedActivity()).setup().get();
        LineChartView bigChart = big.findViewById(R.id.mLineChartView);
        // the chart shows a placeholder line until the stand-in's points arrive
        AppTests.waitFor(() -> points(bigChart) == n);
        assertEquals(n, points(bigChart));
    }

    @Test
    public void aCachedDefinitionWithoutSeriesNumbersIsFetchedAgain() {
        // The seeded definition names one series but has no series numbers. Three tabs can appear
        // only if the activity fetches the definition again instead of using this cache.
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "APIDefine", "{\"indexSeriesDefine\":{\"SI\":\"硅系指数\"}}");
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.index_tab);
        AppTests.waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("硅系指数", tabs.getTabAt(0).getText().toString());
    }
}
