/*
 * Checks the data centre screen under Robolectric against a stub server. The tests cover the
 * product line chart on each tab, the monthly output column chart over a chosen month range, the
 * refusal of an end month before the start, the enlarged view, and the closing dialog shown to a
 * non-platinum member. choose drives a MaterialSpinner by tapping it and picking an item in the
 * alert dialog it opens. columns counts the bars of a column chart.
 */
package com.garsario.mainapp.markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.Datacenter.DataCenterPointActivity;
import com.garsario.mainapp.Datacenter.DatacenterActivity;
import com.garsario.mainapp.R;
import com.garsario.mainapp.view.materialspinner.MaterialSpinner;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import stubserver.StubServer;

/** The data centre's charts of a product, over the months picked. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    static void choose(MaterialSpinner spinner, int item) {
        // Relies on the spinner's click opening an AlertDialog that becomes the latest one;
        // clickOnItem takes the list position.
        spinner.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    static int columns(ColumnChartView chart) {
        return chart.getColumnChartData().getColumns().size();
    }

    @Test
    public void chartsOfAProduct() {
        AppTests.login("platinum", "plat123");
        DatacenterActivity a = Robolectric.buildActivity(DatacenterActivity.class).setup().get();
        LineChartView line = a.findViewById(R.id.data_mLineChartView);
        TextView title = a.findViewById(R.id.data_product_title);
        // Line counts are written as series plus one. The first product has one series and the
        // second, priced in two regions, has two.
        AppTests.waitFor(() -> title.getText().toString().equals("硅锰6517内蒙价格") && line.getLineChartData().getLines().size() == 1 + 1);
        ((TabLayout) a.findViewById(R.id.tab_cfo)).getTabAt(1).select();
        AppTests.waitFor(() -> line.getLineChartData().getLines().size() == 2 + 1 && title.getText().toString().equals("金属硅553#四川与云南价格"));
        assertEquals("金属硅", ((TabLayout) a.findViewById(R.id.tab_datacenter_p)).getTabAt(0).getText().toString());
        // Each line plots 30 points.
        assertEquals(30, line.getLineChartData().getLines().get(0).getValues().size());

        // output, month by month
        choose(a.findViewById(R.id.spinner1), 1);
        ColumnChartView column = a.findViewById(R.id.data_mColumnchart);
        // Picking item 1 of spinner1 shows the column chart with 30 columns.
        AppTests.waitFor(() -> column.getVisibility() == View.VISIBLE && columns(column) == 30);
        choose(a.findViewById(R.id.spinner2), 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.datatimes).getVisibility());
        // With the start month at item 9, the chart narrows to 3 columns.
        choose(a.findViewById(R.id.data_time_spinner), 9);
        AppTests.waitFor(() -> columns(column) == 3);

        // an end before the start is refused and not asked for
        choose(a.findViewById(R.id.data_time_spinner1), 5);
        // End item 5 comes before start item 9, so it is refused with a toast.
        assertEquals("结束时间不能小于开始时间,请重新选择结束时间!", ShadowToast.getTextOfLatestToast());
        // Time is given for any request to land, so the unchanged 3 columns show that none was
        // made. End item 10 then narrows the chart to 2 columns.
        AppTests.idleFor(300);
        assertEquals(3, columns(column));
        choose(a.findViewById(R.id.data_time_spinner1), 10);
        AppTests.waitFor(() -> columns(column) == 2);

        // enlarged
        a.findViewById(R.id.cfotrend_fangda).performClick();
        DataCenterPointActivity big = Robolectric.buildActivity(DataCenterPointActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The enlarged view keeps the chosen range's 2 columns.
        assertEquals(2, columns(big.findViewById(R.id.data_mColumnchart)));
    }

    @Test
    public void chartsArePlatinumOnly() {
        AppTests.login("demo", "demo123");
        DatacenterActivity a = Robolectric.buildActivity(DatacenterActivity.class).setup().get();
        // The demo user is not platinum, so a dialog appears instead of charts. Closing it
        // finishes the activity.
        AppTests.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_iv) != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_close).performClick();
        assertTrue(a.isFinishing());
    }
}
