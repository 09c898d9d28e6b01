/*
 * Tests of the company screens. A demo user opens CompanysInfoActiivty for corp 501, checks name,
 * membership label and type, adds a favourite, and follows the first supply row to
 * CompanysProductActivity, whose button dials the trader. CompanyBusinessActivity lists five
 * companies; a keyword search narrows this to one, whose tap passes corp id 505. A free user
 * instead gets upgrade dialogs and an empty directory. open sets the component on any intent,
 * fresh or captured, and tapRow waits for rows and lays the list out so view holders exist.
 */
package com.garsario.mainapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A company's page, its listings and favourite; the business directory. */
@RunWith(RobolectricTestRunner.class)
public class CompanyScreensTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass fills in the component, so an intent taken from getNextStartedActivity and a
        // blank new Intent are opened the same way.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void tapRow(RecyclerView list, int position) {
        // Waits until the adapter holds more rows than the index: position 0 needs a count of at
        // least 1.
        AppTests.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        // A 4000-pixel-tall layout keeps the wanted row on screen. Without any layout no view
        // holders exist and the lookup returns null.
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void companyPageShowsListingsAndFavourites() {
        AppTests.login("demo", "demo123");
        CompanysInfoActiivty page = open(CompanysInfoActiivty.class, new Intent().putExtra(CompanysInfoActiivty.CORP_ID, 501));
        TextView name = page.findViewById(R.id.tv_companyname);
        AppTests.waitFor(() -> name.getText().toString().equals("成都示例硅业有限公司"));
        assertEquals("白金会员", ((TextView) page.findViewById(R.id.btn_levl)).getText().toString());
        assertEquals(page.getString(R.string.manufacturer), ((TextView) page.findViewById(R.id.company_type)).getText().toString());

        // The shareBtn tap is judged as a favourite: by its toast and by CompanyId 501 appearing
        // in StubServer's companyfavs table.
        page.findViewById(R.id.shareBtn).performClick();
        AppTests.waitFor(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.state("companyfavs").contains("\"CompanyId\":501"));

        // the supply tab's shop listing opens with its trader to call
        tapRow(page.findViewById(R.id.rn_companyinfo), 0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CompanysProductActivity.class.getName(), next.getComponent().getClassName());
        CompanysProductActivity listing = open(CompanysProductActivity.class, next);
        TextView title = listing.findViewById(R.id.tv_companyname);
        AppTests.waitFor(() -> title.getText().toString().equals("供应金属硅553# 500吨"));
        // CALL_PHONE is granted before the tap, so the listing's button is expected to dial
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        listing.findViewById(R.id.btn_levl).performClick();
        AppTests.waitFor(() -> shadowOf(listing).peekNextStartedActivity() != null);
        assertEquals("tel:13800000001", shadowOf(listing).getNextStartedActivity().getDataString());
    }

    @Test
    public void directorySearchFindsCompaniesAndOpensOne() {
        AppTests.login("demo", "demo123");
        CompanyBusinessActivity directory = open(CompanyBusinessActivity.class, new Intent());
        RecyclerView list = directory.findViewById(R.id.re_company);
        // Five companies before the search; the keyword below must leave exactly one.
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 5);

        ((EditText) directory.findViewById(R.id.ed_serch_cbusiness)).setText("乐山");
        directory.findViewById(R.id.tv_serch_cbusiness).performClick();
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        AppTests.waitFor(() -> shadowOf(directory).peekNextStartedActivity() != null);
        assertEquals(505, shadowOf(directory).getNextStartedActivity().getIntExtra(CompanysInfoActiivty.CORP_ID, 0));
    }

    @Test
    public void unpaidMemberGetsTheUpgradeDialogInsteadOfCompanies() {
        AppTests.login("free", "free123");
        open(CompanysInfoActiivty.class, new Intent().putExtra(CompanysInfoActiivty.CORP_ID, 501));
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_iv) != null);
        // Counts the dialogs already shown by the company page, so the wait below looks only at
        // dialogs opened after the directory starts.
        int before = ShadowDialog.getShownDialogs().size();
        CompanyBusinessActivity directory = open(CompanyBusinessActivity.class, new Intent());
        // the directory's own upgrade dialog, once the stand-in has confirmed the token
        AppTests.waitFor(() -> ShadowDialog.getShownDialogs().stream().skip(before).anyMatch(d -> d.findViewById(R.id.lv_iv) != null));
        // No companies are loaded for the free user: the adapter is empty rather than null.
        assertEquals(0, ((RecyclerView) directory.findViewById(R.id.re_company)).getAdapter().getItemCount());
    }
}
