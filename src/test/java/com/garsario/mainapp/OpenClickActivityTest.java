/*
 * Feeds OpenClickActivity a push message in its JMessageExtra intent extra, checks that it
 * finishes at once, and reads the next activity it started from the Robolectric application
 * shadow. The tests then assert on that intent, or build its target to see which screen or main
 * tab it shows.
 */
package com.garsario.mainapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garsario.mainapp.activity.ArticleContentActivity;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.activity.PushTest;
import com.garsario.mainapp.activity.WebActivity;
import com.garsario.mainapp.fragment.MessageFragment;
import com.garsario.mainapp.fragment.ProductFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A tap on a push notification opens what its extras name. */
@RunWith(RobolectricTestRunner.class)
public class OpenClickActivityTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        // Runs after the server setup, so stale calls and static state from the previous test are
        // cleared before this test starts.
        AppTests.reset();
    }

    /** Taps a notification with these n_extras and returns the screen it starts. */
    private static Intent tap(String extras) {
        // Only n_extras changes between tests; the other fields are fixed sample values.
        String message = "{\"msg_id\":\"m1\",\"rom_type\":0,\"n_title\":\"铁合金\",\"n_content\":\"新消息\",\"n_extras\":" + extras + "}";
        OpenClickActivity open = Robolectric.buildActivity(OpenClickActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class).putExtra("JMessageExtra", message)).setup().get();
        assertTrue(open.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Object tabOf(Intent intent) {
        // The main tab is whichever fragment MainActivity put in R.id.main_content after setup
        // with the tapped intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    @Test
    public void notificationWithArticleIdOpensThatArticle() {
        // Read anonymously the article screen fails on the missing token (see the report); a member reads it.
        PushTest.login("demo", "demo123");
        Intent intent = tap("{\"articleId\":\"101\"}");
        assertEquals(ArticleContentActivity.class.getName(), intent.getComponent().getClassName());
        ArticleContentActivity article = Robolectric.buildActivity(ArticleContentActivity.class, intent).setup().get();
        TextView title = article.findViewById(R.id.articleContentTitle);
        // The title arrives from the server asynchronously, so the test waits for it instead of
        // asserting at once.
        AppTests.waitFor(() -> "金属硅553#招标价格小幅上调".contentEquals(title.getText()));
    }

    @Test
    public void notificationWithUrlOrMessageOpensTheWebPageOrTheMessages() {
        Intent web = tap("{\"url\":\"https://m.metalportal.example/Guide\"}");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.metalportal.example/Guide", web.getStringExtra("url"));

        // A msgId opens the messages tab, while an unknown key falls back to the product tab.
        assertTrue(tabOf(tap("{\"msgId\":\"7\"}")) instanceof MessageFragment);
        assertTrue(tabOf(tap("{\"other\":\"1\"}")) instanceof ProductFragment);
    }

    @Test
    public void notificationWithoutValidExtrasOpensTheHome() {
        // Here n_extras is a JSON string instead of an object, and the tap still leads to the main
        // screen.
        assertEquals(MainActivity.class.getName(), tap("\"\"").getComponent().getClassName());
    }
}
