/*
 * Drives the update path end to end. The mine tab of MainActivity shows the version marker, and
 * SettingActivity's update row opens an XAlertDialog. Its positive button starts AppUpdateService
 * with url and fileName extras. Robolectric only records started services, so the test builds the
 * service from that intent and runs it. The service then downloads the file and starts an install
 * view intent. The last checks read the saved bytes back from external storage, so the download
 * path and the content URI must both point at garsaRioApp/app.apk.
 */
package com.garsario.mainapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.garsario.mainapp.service.AppUpdateService;
import com.garsario.mainapp.view.XAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

/** adv.ashx names a newer version: the mine tab shows the dot, settings download and install it. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    @Test
    public void newerVersionIsShownDownloadedAndHandedToTheInstaller() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        // mine_version exists only once the mine fragment is inflated, hence the null check before
        // the visibility test.
        AppTests.waitFor(() -> main.findViewById(R.id.mine_version) != null
                && main.findViewById(R.id.mine_version).getVisibility() == View.VISIBLE);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Two waits let delayed work queued while SettingActivity starts run before the update row
        // is tapped: first AppTests.idleFor, then two more seconds of main-looper clock.
        AppTests.idleFor(1100);
        shadowOf(setting.getMainLooper()).idleFor(Duration.ofSeconds(2));
        setting.findViewById(R.id.setting_update).performClick();
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof XAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // getNextStartedService removes the intent from the queue, so it is kept here and reused
        // to build the service.
        Intent start = shadowOf(setting).getNextStartedService();
        assertEquals(AppUpdateService.class.getName(), start.getComponent().getClassName());
        assertEquals("https://app-api.newsportal.example/download/app.apk", start.getStringExtra("url"));
        assertEquals("app.apk", start.getStringExtra("fileName"));

        // startCommand passes no flags and start id 1. The download finishes later, so the install
        // intent is awaited with peek, which leaves it queued, and only then taken with get.
        Robolectric.buildService(AppUpdateService.class, start).create().startCommand(0, 1);
        AppTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI names the same file that is read from external storage below, so both
        // point at one downloaded copy.
        assertEquals("content://com.garsario.mainapp.fileProvider/external/garsaRioApp/app.apk", install.getDataString());
        File apk = new File(Environment.getExternalStorageDirectory(), "garsaRioApp/app.apk");
        assertEquals("stand-in package, version 1.2.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }
}
