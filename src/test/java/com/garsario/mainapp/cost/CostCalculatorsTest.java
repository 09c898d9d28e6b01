/*
 * Drives the cost screens under Robolectric against StubServer. Each test logs in through
 * AppTests, builds a screen and types values by view id through fill. It then taps the commit
 * button through cost and compares the formatted total the screen shows. List rows get a layout
 * pass before their row views are filled, since a row has no view until then. setUp starts the
 * server once and then clears its state and the app's, so no login or logged calculation carries
 * over between tests.
 */
package com.garsario.mainapp.cost;

import static com.garsario.mainapp.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.cost.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The cost catalogue behind its login and grade gate, and each of its 16 calculators. */
@RunWith(RobolectricTestRunner.class)
public class CostCalculatorsTest {

    @Before
    public void setUp() {
        // startOnce keeps one server for the whole run, and reset must follow it so every test
        // begins with empty server state such as calcLog.
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    /** Opens a calculator as a grade-3 member. */
    private static Activity open(Class<? extends Activity> screen) {
        // Logging in before setup means the screen is created with the member session already in
        // place.
        AppTests.login("demo", "demo123");
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Types each (view id, text) pair into the screen or into the given row view. */
    private static void fill(View in, Object... idText) {
        // Steps by two over (id, text) pairs. An odd number of arguments throws
        // ArrayIndexOutOfBoundsException at the last id, and a non-Integer id or non-String text
        // throws ClassCastException.
        for (int i = 0; i < idText.length; i += 2) {
            ((TextView) in.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
        }
    }

    private static void fill(Activity a, Object... idText) {
        // Searches the whole window from its decor view. Where several rows share an id, the first
        // match in the tree gets the text, which is why row fields go through the View overload
        // instead.
        fill(a.getWindow().getDecorView(), idText);
    }

    /** Taps the commit button and returns the cost the screen then shows. */
    private static String cost(Activity a, int commit, int result) {
        TextView out = a.findViewById(result);
        // The text before the tap is kept so the wait can tell when the asynchronous result has
        // arrived. A total equal to what was already shown is never seen as a change.
        String before = out.getText().toString();
        a.findViewById(commit).performClick();
        AppTests.waitFor(() -> !out.getText().toString().equals(before));
        return out.getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The view of a list's row, laid out first. */
    private static View row(Activity a, int list, int position) {
        return row((RecyclerView) a.findViewById(list), position);
    }

    private static View row(RecyclerView rv, int position) {
        // An exact width of 1080 and an unspecified height let the list measure every row at full
        // length, so every position gets a bound holder and not only the visible ones.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, so
        // an index past the adapter's items fails here with a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeIconOpensCatalogueWhoseTabsOpenEachCalculator() {
        // Logs in first, because the catalogue would otherwise show its login dialog, which the
        // assertSame below rules out.
        AppTests.login("demo", "demo123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager grid = main.findViewById(viewpager);
        // The home grid is filled asynchronously, so the pager has no page until its first child
        // appears; row 1 of that first page is the tile that opens the catalogue.
        AppTests.waitFor(() -> grid.getChildCount() > 0);
        row((RecyclerView) grid.getChildAt(0), 1).performClick();
        Intent toCatalogue = shadowOf(main).getNextStartedActivity();
        assertEquals(CostCatalogActivity.class.getName(), toCatalogue.getComponent().getClassName());

        // Holding the latest dialog from before the catalogue is built lets assertSame prove that
        // this member gets neither the login dialog nor the upgrade dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        CostCatalogActivity catalogue = Robolectric.buildActivity(CostCatalogActivity.class, toCatalogue).setup().get();
        assertSame(before, ShadowDialog.getLatestDialog());
        // One array per catalogue tab, in tab order, listing the calculator each catalogue row
        // opens. The counts 2, 3, 5, 2, 3 and 1 add up to the 16 calculators.
        Class<?>[][] tabs = {
                {CostFerriliconActivity.class, CostMetallicsiliconActivity.class},
                {CostSilicoManganeseActivity.class, CostElectrolyticManganeseActivity.class, CostManganeseEntranceActivity.class},
                {CostHighCarbonActivity.class, CostLowCarbonActivity.class, CostSicrActivity.class,
                        CostHighChromiumEntranceActivity.class, CostChromoreEntanceActivity.class},
                {CostHighNickelActivity.class, CostNickeOreEntranceActivity.class},
                {CostVanadiumActivity.class, CostFerrvanadiumActivity.class, CostVNAlloyActivity.class},
                {CostFemoActivity.class}};
        for (int t = 0; t < tabs.length; t++) {
            // Tapping tab t swaps the cost_catalog adapter. The new list is checked first by its
            // item count and then row by row through the intent each row starts.
            row(catalogue, cost_title, t).performClick();
            assertEquals(tabs[t].length, ((RecyclerView) catalogue.findViewById(cost_catalog)).getAdapter().getItemCount());
            for (int i = 0; i < tabs[t].length; i++) {
                row(catalogue, cost_catalog, i).performClick();
                assertEquals(tabs[t][i].getName(), shadowOf(catalogue).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // After the loop the last tab is still selected, so the heading shows that tab's title.
        assertEquals("钼系成本计算", text(catalogue, tv_cost));
    }

    /** The last dialog shown that holds the given view. */
    private static View dialogView(int id) {
        // Walks every dialog shown so far and keeps the last one that holds the id, so a later
        // dialog wins over an earlier one. Returns null when no dialog has the id, which makes the
        // caller's performClick fail.
        View found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = d.findViewById(id) != null ? d.findViewById(id) : found;
        }
        return found;
    }

    @Test
    public void catalogueAsksGuestsToLogInAndLowGradesToUpgrade() {
        // With no login the catalogue opens its login dialog, and cancelling that dialog finishes
        // the screen.
        Activity guest = Robolectric.buildActivity(CostCatalogActivity.class).setup().get();
        assertNotNull(dialogView(login_iv));
        dialogView(tv_cancel).performClick();
        assertTrue(guest.isFinishing());

        // The free account is logged in but gets the other dialog, and its close button also
        // finishes the screen.
        AppTests.login("free", "free123");
        Activity free = Robolectric.buildActivity(CostCatalogActivity.class).setup().get();
        dialogView(lv_close).performClick();
        assertTrue(free.isFinishing());
    }

    @Test
    public void formWithAnEmptyItemIsRefused() {
        Activity a = open(CostFerriliconActivity.class);
        // Every field except ferrosilicon_consumption_price is filled, so the electricity item
        // cannot be computed and the form is refused.
        fill(a, ferrosilicon_silica_production, "1.8", ferrosilicon_silica_price, "300", ferrosilicon_semicoke_production, "1.1",
                ferrosilicon_semicoke_price, "1500", ferrosilicon_scrap_production, "0.25", ferrosilicon_scrap_price, "2000",
                ferrosilicon_electrode_production, "0.05", ferrosilicon_electrode_price, "4000",
                ferrosilicon_consumption_production, "8500", ferrosilicon_consume_production, "1000");
        a.findViewById(ferrosilicon_cost_commit).performClick();
        assertEquals("请先完成电耗费用的计算", ShadowToast.getTextOfLatestToast());
        // Idling for 300 ms gives any request that was sent time to reach StubServer. calcLog
        // stays null when no calculation was logged at all.
        AppTests.idleFor(300);
        String log = StubServer.state("calcLog");
        assertTrue(log == null || !log.contains("guitie"));
        // Computed totals end in 元, so a result without it shows that nothing was calculated.
        assertFalse(text(a, ferrosilicon_all_cost).endsWith("元"));
    }

    @Test
    public void ferrosilicon() {
        Activity a = open(CostFerriliconActivity.class);
        fill(a, ferrosilicon_silica_production, "1.8", ferrosilicon_silica_price, "300", ferrosilicon_semicoke_production, "1.1",
                ferrosilicon_semicoke_price, "1500", ferrosilicon_scrap_production, "0.25", ferrosilicon_scrap_price, "2000",
                ferrosilicon_electrode_production, "0.05", ferrosilicon_electrode_price, "4000",
                ferrosilicon_consumption_production, "8500", ferrosilicon_consumption_price, "0.4", ferrosilicon_consume_production, "1000");
        // The five quantity-price pairs give 540 + 1650 + 500 + 200 + 3400; adding the flat 1000
        // gives 7290.
        assertEquals("7290.00元", cost(a, ferrosilicon_cost_commit, ferrosilicon_all_cost));
    }

    @Test
    public void metallicSilicon() {
        Activity a = open(CostMetallicsiliconActivity.class);
        fill(a, metallicsilicon_coke_production, "0.5", metallicsilicon_coke_price, "2000", metallicsilicon_silica_production, "2.5",
                metallicsilicon_silica_price, "200", metallicsilicon_silicacoal_production, "0.6", metallicsilicon_silicacoal_price, "1000",
                metallicsilicon_consumption_production, "12000", metallicsilicon_consumption_price, "0.4",
                metallicsilicon_smallelectrode_production, "0.1", metallicsilicon_smallelectrode_price, "1000",
                metallicsilicon_largelectrode_production, "0.05", metallicsilicon_largelectrode_price, "6000",
                metallicsilicon_tonbag_production, "1", metallicsilicon_tonbag_price, "50", metallicsilicon_charcoal_production, "0.2",
                metallicsilicon_charcoal_price, "500", metallicsilicon_artificial_production, "300", metallicsilicon_depreciation_production, "200",
                metallicsilicon_auxiliary_production, "100", metallicsilicon_taxation_production, "400", metallicsilicon_freight_production, "150");
        // The eight quantity-price pairs give 1000 + 500 + 600 + 4800 + 100 + 300 + 50 + 100 =
        // 7450. The five flat amounts add 1150, giving 8600.
        assertEquals("8600.00元", cost(a, metallicsilicon_cost_commit, metallicsilicon_all_cost));
    }

    @Test
    public void silicomanganeseSumsImportedAndDomesticOreRows() {
        Activity a = open(CostSilicoManganeseActivity.class);
        // Each row is a separate view with the same field ids, so rows are filled through their
        // own view rather than through the window.
        fill(row(a, rc_silicomanganese_entrance, 0), electrolytic_manganese_importer, "南非", electrolytic_manganese_garner_grade, "37",
                electrolytic_manganese_price, "40", electrolytic_manganese_garner_production, "0.5");
        fill(row(a, rc_silicomanganese_entrance, 1), electrolytic_manganese_importer, "加蓬", electrolytic_manganese_garner_grade, "44",
                electrolytic_manganese_price, "45", electrolytic_manganese_garner_production, "0.5");
        fill(row(a, rc_silicomanganese_cn, 0), silimanganese_grade, "20", silimanganese_production, "0.5", silimanganese_price, "1000");
        fill(a, silicomanganese_manganese_rich_price, "1500", silicomanganese_manganese_rich_production, "0.8",
                silicomanganese_manganese_rich_grade, "40", silicomanganese_coke_price, "2000", silicomanganese_coke_consume, "500",
                silicomanganese_power_price, "0.5", silicomanganese_power_consume, "4000", silicomanganese_auxiliary, "800");
        // 740 + 990 imported, 100 domestic, 480 slag (a decimal consumption), 1000 coke, 2000 power, 800 other
        assertEquals("6110.00元", cost(a, silicomanganese_cost_commit, silicomanganese_all_cost));
    }

    @Test
    public void electrolyticManganese() {
        Activity a = open(CostElectrolyticManganeseActivity.class);
        // Row 0 gives 20 × 2 × 300 / 100 = 120 and row 1 gives 18 × 3 × 250 / 100 = 135, the
        // domestic figures in the comment below.
        fill(row(a, rc_electrolytic_manganese_cn, 0), silimanganese_grade, "20", silimanganese_production, "2", silimanganese_price, "300");
        fill(row(a, rc_electrolytic_manganese_cn, 1), silimanganese_grade, "18", silimanganese_production, "3", silimanganese_price, "250");
        fill(a, electrolytic_manganese_garner_grade, "28", electrolytic_manganese_garner_production, "0.8", electrolytic_manganese_garner_price, "50",
                electrolytic_manganese_sulphuric_consume, "1.5", electrolytic_manganese_sulphuric_price, "500",
                electrolytic_manganese_selenium_dioxide_consume, "0.01", electrolytic_manganese_selenium_dioxide_price, "20000",
                electrolytic_manganese_ammonia_consume, "100", electrolytic_manganese_ammonia_price, "3000",
                electrolytic_manganese_power_consume, "6000", electrolytic_manganese_power_price, "0.5", electrolytic_manganese_auxiliary, "1000");
        // 120 + 135 domestic ore, 1120 Ghana ore (a decimal consumption), 750 + 200 + 300 + 3000 + 1000
        assertEquals("6625.00元", cost(a, electrolytic_manganese_cost_commit, electrolytic_manganese_all_cost));
    }

    @Test
    public void manganeseOreImport() {
        Activity a = open(CostManganeseEntranceActivity.class);
        fill(a, manganese_entrance_customsduty, "10", manganese_entrance_futures_price, "5.5", manganese_entrance_grade, "40",
                manganese_entrance_country, "南非", manganese_entrance_miscellaneous, "40", manganese_entrance_currencies, "7");
        // The expected value matches 5.5 × 7 × 1.10 = 42.35 plus 40 / 40 = 1, giving 43.35 per
        // ton-degree.
        assertEquals("43.35元/吨度", cost(a, manganese_entrance_cost_commit, manganese_entrance_all_cost));
    }

    @Test
    public void highCarbonFerrochromePricesTheOreBlendFirst() {
        Activity a = open(CostHighCarbonActivity.class);
        String[][] ores = {{"40", "30", "40"}, {"45", "40", "30"}, {"42", "35", "20"}, {"38", "30", "10"}};
        // The shares are typed in a separate pass after every grade and price. They total exactly
        // 40 + 30 + 20 + 10 = 100, so no row is capped.
        for (int i = 0; i < ores.length; i++) {
            fill(row(a, rc_highcarbon, i), highcarbon_grade, ores[i][0], highcarbon_price, ores[i][1]);
        }
        for (int i = 0; i < ores.length; i++) {
            fill(row(a, rc_highcarbon, i), highcarbon_production, ores[i][2]);
        }
        // the shares reach 100%: the blend is 480 + 540 + 294 + 114 per ton of ore
        AppTests.waitFor(() -> text(a, high_carbon_lk_price).equals("1428.00"));
        fill(a, high_carbon_lk_production, "2.5");
        // 1428 × 2.5 = 3570, shown as soon as the consumption is typed, without a commit.
        assertEquals("3570.00元", text(a, high_carbon_lk_cost));
        fill(a, high_carbon_hardcoke_production, "0.5", high_carbon_hardcoke_price, "2000", high_carbon_electricity_production, "3200",
                high_carbon_electricity_price, "0.5", high_carbon_freight_price, "100", high_carbon_auxiliary_production, "200",
                high_carbon_other_production, "300", high_carbon_taste_price, "55");
        assertEquals("6920.00元", cost(a, highcarbon_cost_commit, highcarbon_all_cost));
        // The 50-base figure is the total rescaled from the 55 typed into high_carbon_taste_price:
        // 6920 × 50 / 55 = 6290.91.
        assertEquals("6290.91元", text(a, high_carbon_50base_cost));
    }

    @Test
    public void highCarbonRowCappedAtTheHundredPercentTotalsItsCappedShare() {
        Activity a = open(CostHighCarbonActivity.class);
        // Row 0 takes 70 of the 100 share, which leaves 30 for row 1.
        fill(row(a, rc_highcarbon, 0), highcarbon_grade, "40", highcarbon_price, "30", highcarbon_production, "70");
        View second = row(a, rc_highcarbon, 1);
        fill(second, highcarbon_grade, "45", highcarbon_price, "40", highcarbon_production, "50");
        // 50 is capped to the 30 left: 45 * 40 * 30%
        assertEquals("540.00元", ((TextView) second.findViewById(highcarbon_totalprice)).getText().toString());
    }

    @Test
    public void lowCarbonFerrochromeLeavesOptionalItemsOut() {
        Activity a = open(CostLowCarbonActivity.class);
        fill(a, lowcarbon_lk_production, "2", lowcarbon_zimbabwe_production, "40", lowcarbon_zimbabwe_proportion, "60", lowcarbon_zimbabwe_price, "30");
        // The ore price is 40 × 60% × 30 = 720. Waiting for it makes sure the ore cost of 720 × 2
        // = 1440 is in place before the other items are typed.
        AppTests.waitFor(() -> text(a, lowcarbon_lk_price).equals("720.00"));
        fill(a, lowcarbon_silicochromium_production, "0.5", lowcarbon_silicochromium_price, "8000", lowcarbon_limestone_production, "1.2",
                lowcarbon_limestone_price, "300", lowcarbon_brick_production, "0.02", lowcarbon_brick_price, "5000",
                lowcarbon_electrode_production, "0.03", lowcarbon_electrode_price, "4000", lowcarbon_inlaidrefractory_production, "0.01",
                lowcarbon_inlaidrefractory_price, "3000", lowcarbon_power_production, "1500", lowcarbon_power_price, "0.5",
                lowcarbon_freight_production, "2", lowcarbon_freight_price, "50", lowcarbon_chromiumcontent_price, "55",
                lowcarbon_auxiliary_production, "200");
        // 1440 chrome ore + 4000 + 360 + 100 + 120 + 30 + 750 + 100 + 200; no other costs
        assertEquals("7100.00元", cost(a, lowcarbon_cost_commit, lowcarbon_all_cost));
        // The 60-base figure is rescaled from 55: 7100 × 60 / 55 = 7745.45.
        assertEquals("7745.45元", text(a, lowcarbon_60base_cost));
    }

    @Test
    public void siliconChrome() {
        Activity a = open(CostSicrActivity.class);
        fill(a, sicr_highcarbon_production, "0.9", sicr_highcarbon_price, "7000", sicr_silica_production, "1.2", sicr_silica_price, "200",
                sicr_semicoke_production, "0.4", sicr_semicoke_price, "1500", sicr_kwh_production, "4500", sicr_kwh_price, "0.5",
                sicr_freight_price, "100", sicr_auxiliary_production, "300");
        assertEquals("9780.00元", cost(a, sicr_cost_commit, sicr_all_cost));
    }

    @Test
    public void highChromeImport() {
        Activity a = open(CostHighChromiumEntranceActivity.class);
        fill(a, highchromium_entrance_dollar_price, "1.2", highchromium_entrance_renminbi, "7", highchromium_entrance_customsduty, "10",
                highchromium_entrance_tons, "1300", highchromium_entrance_miscellaneous, "50");
        // 10920 is 1.2 × 7 × 1300, and with the 10% duty, 10920 × 1.10 + 50 = 12062.
        assertEquals("12062.00元", cost(a, highchromium_entrance_cost_commit, highchromium_entrance_all_cost));
        assertEquals("10920.00元", text(a, highchromium_entrance_rmb_cost));
        assertEquals("10227.74元", text(a, highchromium_entrance_50base_cost));
    }

    @Test
    public void chromeOreImport() {
        Activity a = open(CostChromoreEntanceActivity.class);
        fill(a, chromeore_entrance_futures_price, "6", chromeore_entrance_renminbi, "7", chromeore_entrance_customsduty, "10",
                chromeore_entrance_content, "40", chromeore_entrance_miscellaneous, "50");
        // 6 × 7 × 1.10 × 40 = 1848, and adding 50 gives 1898.
        assertEquals("1898.00元", cost(a, chromeore_entrance_cost_commit, chromeore_entrance_all_cost));
    }

    @Test
    public void highNickelPigIron() {
        Activity a = open(CostHighNickelActivity.class);
        fill(a, highnickel_consumption, "10", highnickel_cif, "50", highnickel_content, "1.5", highnickel_manufacturing_vat_rate, "13",
                highnickel_transportation_vat, "9", highnickel_miscellaneous_taxes, "5", highnickel_electricity, "600",
                highnickel_electricity_price, "0.5", highnickel_freight_semicoke, "100", highnickel_freight_nickel, "20",
                highnickel_semicoke_price, "1500", highnickel_lambi_price, "0.8", highnickel_miscellaneous, "30", highnickel_cementation, "200",
                highnickel_other, "100", highnickel_rmb_rate, "7", highnickel_nickel_iron, "12", highnickel_ferronickel_price, "1000");
        assertEquals("5880.00元/吨", cost(a, highnickel_cost_commit, highnickel_production_costs));
        // 490 is 5880 divided by the 12 typed into highnickel_nickel_iron.
        assertEquals("490.00元/镍", text(a, highnickel_single_nickel_cost));
        assertEquals("672.07元/吨", text(a, highnickel_payable));
    }

    @Test
    public void nickelOreImport() {
        Activity a = open(CostNickeOreEntranceActivity.class);
        fill(a, nickelore_entrance_cif, "50", nickelore_entrance_renminbi, "7", nickelore_entrance_customsduty, "10",
                nickelore_entrance_miscellaneous, "30");
        // 50 × 7 × 1.10 = 385, and adding 30 gives 415.
        assertEquals("415.00元", cost(a, nickelore_entrance_cost_commit, nickelore_entrance_all_cost));
    }

    @Test
    public void vanadiumPentoxide() {
        Activity a = open(CostVanadiumActivity.class);
        fill(a, vanadium_slag_production, "1.5", vanadium_slag_price, "2000", vanadium_machining_production, "1000");
        // 1.5 × 2000 + 1000 = 4000.
        assertEquals("4000.00元", cost(a, vanadium_cost_commit, vanadium_all_cost));
    }

    @Test
    public void ferrovanadium() {
        Activity a = open(CostFerrvanadiumActivity.class);
        fill(a, ferrovanadium_slag_production, "1.1", ferrovanadium_slag_price, "9000", ferrovanadium_machining_production, "2000");
        // 1.1 × 9000 + 2000 = 11900.
        assertEquals("11900.00元", cost(a, ferrovanadium_cost_commit, ferrovanadium_all_cost));
    }

    /** Deleting the 0 of "0." keeps the amount as it was, not a bare dot that the watchers can't read. */
    @Test
    public void deletingTheZeroBeforeTheDotKeepsTheAmount() {
        Activity a = open(CostFerrvanadiumActivity.class);
        fill(a, ferrovanadium_slag_price, "9000", ferrovanadium_slag_production, "0.");
        TextView production = a.findViewById(ferrovanadium_slag_production);
        // Removing the first character would leave a lone dot; the watcher puts the 0 back, so the
        // field still reads "0.".
        production.getEditableText().delete(0, 1);
        assertEquals("0.", production.getText().toString());
    }

    @Test
    public void vanadiumNitrogenAlloy() {
        Activity a = open(CostVNAlloyActivity.class);
        fill(a, vnalloy_slag_production, "1.8", vnalloy_slag_price, "9000", vnalloy_machining_production, "3000");
        // 1.8 × 9000 + 3000 = 19200.
        assertEquals("19200.00元", cost(a, vnalloy_cost_commit, vnalloy_all_cost));
    }

    @Test
    public void ferromolybdenum() {
        Activity a = open(CostFemoActivity.class);
        fill(a, femo_concentrate_price, "2000", femo_concentrate_production, "1.6", femo_fessipowder_price, "7000",
                femo_fessipowder_production, "0.2", femo_aluminumgranule_price, "15000", femo_aluminumgranule_production, "0.02",
                femo_fe_p_price, "500", femo_fe_p_production, "0.3", femo_steelcuttings_price, "2500", femo_steelcuttings_production, "0.1",
                femo_niter_price, "3000", femo_niter_production, "0.01", femo_freight_price, "100", femo_freight_production, "1.6",
                femo_artificial_production, "500");
        // The seven pairs give 3200 + 1400 + 300 + 150 + 250 + 30 + 160; adding the flat 500 gives
        // 5990.
        assertEquals("5990.00元", cost(a, femo_cost_commit, femo_all_cost));
    }
}
