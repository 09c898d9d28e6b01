/*
 * Tests the CFO price screens under Robolectric against a stub server. They cover the series tabs
 * and price table of CFOActivtiy, the prompt a guest sees, the trend screen over a picked date
 * range and its enlarged view, and the upgrade dialog shown to members below the required grade.
 * The static helpers find the current page's table through the pager's fragment tag, pick the
 * newest still-showing dialog that fits, and bind and tap a row without a layout pass. They also
 * page a CalendarPicker month by month and click a day, which is matched by a view tag equal to
 * its Date.
 */
package com.garsario.mainapp.markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.CFOActivtiy;
import com.garsario.mainapp.activity.CfoTrendActivity;
import com.garsario.mainapp.activity.CfotrendPointActivity;
import com.garsario.mainapp.adapter.CfoPriceAdapter;
import com.garsario.mainapp.sczq.activity.SCCfoTrendActivity;
import com.garsario.mainapp.adapter.CfoTrendPointRatioAdapter;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.ThemeHelper;
import com.garsario.mainapp.tools.ThemeMode;
import com.garsario.mainapp.view.calendarpicker.CalendarPicker;
import com.github.lany192.kv.KVUtils;
import com.google.android.material.tabs.TabLayout;
import com.garsario.mainapp.fragment.CFOPriceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import lecho.lib.hellocharts.view.LineChartView;

import stubserver.StubServer;

/** CFO price tables and trends. */
@RunWith(RobolectricTestRunner.class)
public class CfoTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    /** The table of the pager's current series. */
    static CfoPriceAdapter table(CFOActivtiy a) {
        // The tag uses the android:switcher:<pager id>:<position> form that FragmentPagerAdapter
        // gives its fragments, so the current page's fragment is found by it.
        ViewPager vp = a.findViewById(R.id.vp_cfo);
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_cfo + ":" + vp.getCurrentItem());
        RecyclerView rc = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.cfo_rc);
        // Returns null while the fragment, its view or the list is missing, or while the table has
        // no rows, so waitFor can poll until data has landed.
        return rc == null || rc.getAdapter().getItemCount() == 0 ? null : (CfoPriceAdapter) rc.getAdapter();
    }

    @Test
    public void priceTableOfASeries() {
        AppTests.login("demo", "demo123");
        // The product code extra picks the series whose tab is selected once the three tabs
        // arrive.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CFOActivtiy.class).putExtra("productCode", "001001000000000");
        CFOActivtiy a = Robolectric.buildActivity(CFOActivtiy.class, in).setup().get();
        TabLayout series = a.findViewById(R.id.tab_cfo);
        AppTests.waitFor(() -> series.getTabCount() == 3);
        assertEquals("锰系", series.getTabAt(series.getSelectedTabPosition()).getText().toString());
        AppTests.waitFor(() -> table(a) != null);
        CfoPriceAdapter t = table(a);
        assertEquals(1, t.getItemCount());
        assertEquals("FeMn65Si17", t.list.get(0).getProductSpec());
        assertEquals("内蒙古", t.list.get(0).getProductName());

        // the first-run hint shows until it is closed
        Dialog hint = shown(d -> d.findViewById(R.id.iv_back) != null);
        // The first-run hint is found among the shown dialogs by its close button.
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.iv_back).performClick();
        assertFalse(hint.isShowing());
        // Closing the hint stores the cfocomme flag as true in KVUtils.
        assertTrue(KVUtils.get().getBoolean("cfocomme"));

        // a row opens its trend
        clickRow(a.findViewById(R.id.vp_cfo), t, 0);
        // clickRow binds a fresh holder, so the row is tapped without laying out the pager page.
        Intent trend = shadowOf(a).getNextStartedActivity();
        assertEquals(CfoTrendActivity.class.getName(), trend.getComponent().getClassName());
        assertEquals("001001000000000", trend.getStringExtra("seriesNumber"));
        // The trend intent carries the series code and the row's id, both as strings.
        assertEquals("5", trend.getStringExtra("id"));

        // another series, filtered by area
        series.getTabAt(0).select();
        // Selecting tab 0 changes the pager's current item, so table now reads the page at
        // position 0.
        AppTests.waitFor(() -> table(a) != null && table(a).getItemCount() == 3);
        View page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_cfo + ":0").getView();
        ((EditText) page.findViewById(R.id.ed_cfo_adress)).setText("云南");
        // The search applies the typed area, so the three rows narrow to the one from that area.
        page.findViewById(R.id.tv_cfo_serch).performClick();
        AppTests.waitFor(() -> table(a) != null && table(a).getItemCount() == 1);
        assertEquals("云南", table(a).list.get(0).getProductName());

        // day / night
        a.findViewById(R.id.shareBtn).performClick();
        // The theme is switched back to day afterwards so night mode does not carry into later
        // tests.
        assertEquals(ThemeMode.NIGHT, ThemeHelper.getInstance().getThemeMode());
        ThemeHelper.getInstance().changeTheme(a, ThemeMode.DAY);
    }

    @Test
    public void tableAsksAGuestToLogIn() {
        // With no login the page shows the CFOLayout prompt instead of a table, so table stays
        // null.
        CFOActivtiy a = Robolectric.buildActivity(CFOActivtiy.class).setup().get();
        View page = a.findViewById(R.id.vp_cfo);
        AppTests.waitFor(() -> page.findViewById(R.id.CFOLayout) != null && page.findViewById(R.id.CFOLayout).getVisibility() == View.VISIBLE);
        assertEquals(null, table(a));
    }

    @Test
    public void trendOverADateRangeShowsThatRangesPoints() {
        AppTests.login("diamond", "dia123");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CfoTrendActivity.class)
                .putExtra("seriesNumber", "002002000000000").putExtra("id", "1");
        CfoTrendActivity a = Robolectric.buildActivity(CfoTrendActivity.class, in).setup().get();
        RecyclerView rows = a.findViewById(R.id.cfotrend_list);
        LineChartView chart = a.findViewById(R.id.cfotrend_mLineChartView);
        AppTests.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // For this series, 15 rows are listed while the chart plots 40 points.
        assertEquals(15, rows.getAdapter().getItemCount());
        assertEquals(40, chart.getLineChartData().getLines().get(0).getValues().size());

        // Row 0 holds the newest date, which anchors the range picked below.
        String last = ((CfoTrendPointRatioAdapter) rows.getAdapter()).list.get(0).getAddtime();
        a.findViewById(R.id.cfotrend_tieme).performClick();
        View picker = shown(d -> d instanceof CalendarPicker).getWindow().getDecorView();
        // The range from last minus 9 days to last minus 2 days is inclusive and spans 8 days,
        // which matches the 8 rows and 8 chart points awaited below.
        pick(picker, day(last, -9));
        pick(picker, day(last, -2));
        click(picker, "确定");
        AppTests.waitFor(() -> rows.getAdapter().getItemCount() == 8);
        assertEquals(8, chart.getLineChartData().getLines().get(0).getValues().size());
        // After the filter, the newest row is the range's end day, formatted as yyyy-MM-dd.
        assertEquals(DateUtil.getDateToString(day(last, -2).getTime(), "yyyy-MM-dd"),
                ((CfoTrendPointRatioAdapter) rows.getAdapter()).list.get(0).getAddtime());

        // enlarged, in landscape
        a.findViewById(R.id.cfotrend_fangda).performClick();
        // The clock is advanced briefly before the started intent is read. The enlarged chart must
        // then plot as many points as the filtered one.
        AppTests.idleFor(100);
        Intent big = shadowOf(a).getNextStartedActivity();
        CfotrendPointActivity p = Robolectric.buildActivity(CfotrendPointActivity.class, big).setup().get();
        LineChartView bigChart = p.findViewById(R.id.mLineChartView);
        assertEquals(chart.getLineChartData().getLines().get(0).getValues().size(), bigChart.getLineChartData().getLines().get(0).getValues().size());
    }

    @Test
    public void trendBelowGrade7ShowsTheUpgradeDialog() {
        AppTests.login("demo", "demo123");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CfoTrendActivity.class)
                .putExtra("seriesNumber", "002002000000000").putExtra("id", "1");
        CfoTrendActivity a = Robolectric.buildActivity(CfoTrendActivity.class, in).setup().get();
        Dialog up = shown(d -> d.findViewById(R.id.lv_close) != null);
        assertTrue(up.isShowing());
        // With the upgrade dialog up, the liner view is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.liner).getVisibility());
        AppTests.idleFor(500);
        // After half a second of simulated time the list is still empty, so no trend rows appear
        // behind the dialog.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.cfotrend_list)).getAdapter().getItemCount());
        up.findViewById(R.id.lv_close).performClick();
        assertTrue(a.isFinishing());

        // the Sichuan guide price's trend too
        in.setClass(RuntimeEnvironment.getApplication(), SCCfoTrendActivity.class);
        // The same intent is retargeted to SCCfoTrendActivity and keeps its extras.
        SCCfoTrendActivity sc = Robolectric.buildActivity(SCCfoTrendActivity.class, in).setup().get();
        // The earlier screen's dialog is excluded explicitly, so the close button tapped belongs
        // to the new screen.
        shown(d -> d.findViewById(R.id.lv_close) != null && d != up).findViewById(R.id.lv_close).performClick();
        assertTrue(sc.isFinishing());
    }

    /** The last dialog shown that is still showing and fits. */
    static Dialog shown(Predicate<Dialog> fits) {
        // Walks the shown dialogs from newest to oldest and returns the first one that is still
        // showing and passes fits. If none does it throws AssertionError, failing the test rather
        // than handing back null.
        List<Dialog> l = ShadowDialog.getShownDialogs();
        for (int k = l.size() - 1; k >= 0; k--) {
            if (l.get(k).isShowing() && fits.test(l.get(k))) {
                return l.get(k);
            }
        }
        throw new AssertionError("no such dialog");
    }

    /** Taps a row of a list as bound by its adapter. */
    static <H extends RecyclerView.ViewHolder> void clickRow(ViewGroup parent, RecyclerView.Adapter<H> adapter, int position) {
        // The holder is created and bound straight from the adapter, bypassing the RecyclerView,
        // so no measure or layout is needed; parent serves only for inflating the row.
        H row = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.performClick();
    }

    static Date day(String date, int plus) {
        // Parses a yyyy-MM-dd date in the default time zone and adds plus days. Calendar rolls
        // across month and year ends, so 2 days before the first of a month lands on the previous
        // month's second-to-last day.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateUtil.getStringToDate(date, "yyyy-MM-dd"));
        c.add(Calendar.DAY_OF_MONTH, plus);
        return c.getTime();
    }

    /** Picks a day in a CalendarPicker, paging through the months as a person does. */
    static void pick(View picker, Date day) {
        // Tries the day first, then presses > and retries up to 24 times. It gives up silently if
        // the day is not found in that many months. The picker only pages forward, so it must open
        // on or before the day's month.
        for (int k = 0; k < 24 && !click(picker, day); k++) {
            click(picker, ">");
        }
    }

    /** Clicks the view whose tag or text is the given object. */
    static boolean click(View v, Object what) {
        // When v itself matches, the method returns performClick's result and does not search v's
        // children. Otherwise the children are searched depth-first and the first click that
        // returns true ends the search. A matching view whose click returns false lets the search
        // go on with later siblings.
        if (what.equals(v.getTag()) || v instanceof TextView && what.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                if (click(((ViewGroup) v).getChildAt(k), what)) {
                    return true;
                }
            }
        }
        return false;
    }
}
