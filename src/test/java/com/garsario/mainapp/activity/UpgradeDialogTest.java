/*
 * Checks that a free member who opens the cost catalog gets an upgrade dialog that the back key
 * does not dismiss. Its button leads through a consent dialog to a started ACTION_VIEW intent for
 * a tel: URI. setUp starts StubServer, then resets it and AppTests before each test, so login and
 * dialogs begin from the same state.
 */
package com.garsario.mainapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.garsario.mainapp.R;
import com.garsario.mainapp.cost.activity.CostCatalogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.garsario.mainapp.AppTests;
import stubserver.StubServer;

/** A gate's upgrade dialog stays in force and ends in a call to the hotline. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    @Test
    public void upgradeDialogEndsInACallToTheHotline() {
        // The phone permission is granted before any screen is built, so the test runs with
        // CALL_PHONE already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        PushTest.login("free", "free123");
        CostCatalogActivity catalog = Robolectric.buildActivity(CostCatalogActivity.class).setup().get();
        // getLatestDialog returns the most recently shown dialog, so it is read right after setup
        // and read again after each click that opens another dialog.
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        upgrade.onBackPressed();
        assertTrue("not cancelable", upgrade.isShowing());

        upgrade.findViewById(R.id.lv_iv).performClick();
        // The click must close the upgrade dialog and show a consent dialog in its place.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertFalse(upgrade.isShowing());
        consent.findViewById(R.id.positiveButton).performClick();
        // getNextStartedActivity removes the intent that the catalog started, so this must be the
        // intent produced by the consent click.
        Intent call = shadowOf(catalog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }
}
