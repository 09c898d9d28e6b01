/*
 * Tests that WebActivity takes the page from the url extra and loads it through WebLink.ashx with
 * the page as an encoded callback. When signed in it also sends the stored token as a Bearer
 * header. tel: and mailto: links are handed on as ACTION_VIEW intents, and a guest page's address
 * is unchanged by a pause and resume.
 */
package com.garsario.mainapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.github.lany192.kv.KVUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/** An in-app page opens through WebLink.ashx with the member's token; tel: and mailto: go to the system. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    @Test
    public void pageOpensThroughSingleSignOnAndHandsOnPhoneAndMailLinks() {
        // Uses the login helper of PushTest, a class in the same package.
        PushTest.login("demo", "demo123");
        String page = "https://m.metalportal.example/Guide?a=1";
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", page)).setup().get();
        WebView view = web.findViewById(R.id.mWebView);
        ShadowWebView shadow = shadowOf(view);
        AppTests.waitFor(() -> shadow.getLastLoadedUrl() != null);
        // Uri.encode escapes the page's ?, = and /, so it travels as one callback value;
        // replaceFirst removes a trailing &_= number before the compare.
        assertEquals("https://app-api.webportal.example/WebLink.ashx?callback=" + Uri.encode(page),
                shadow.getLastLoadedUrl().replaceFirst("&_=\\d+$", ""));
        assertEquals("Bearer " + KVUtils.get().getString("user_token"),
                shadow.getLastAdditionalHttpHeaders().get("Authorization"));
        // the signed-in page loads no plain-http scripts
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, view.getSettings().getMixedContentMode());

        for (String link : new String[]{"tel:400-000-0000", "mailto:service@metalportal.example"}) {
            // Calls the client's shouldOverrideUrlLoading directly; each link should start a VIEW
            // intent whose data is the link itself.
            shadow.getWebViewClient().shouldOverrideUrlLoading(view, link);
            Intent intent = shadowOf(web).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(link, intent.getDataString());
        }
    }

    @Test
    public void guestPageKeepsItsAddressAcrossAPause() {
        String page = "https://m.metalportal.example/Guide?a=1";
        ActivityController<WebActivity> c =
                Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", page)).setup();
        // Here the address is compared without removing any suffix, and it has to be the same
        // after the pause and resume.
        c.pause().resume();
        assertEquals("https://app-api.webportal.example/WebLink.ashx?callback=" + Uri.encode(page),
                shadowOf((WebView) c.get().findViewById(R.id.mWebView)).getLastLoadedUrl());
    }
}
