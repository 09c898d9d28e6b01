/*
 * Drives the message tab of MainActivity under Robolectric against a stub server. The tests check
 * the category headers, the subscription list and the unread badge, then open a message and
 * collect, delete and batch-read messages. Each test starts from a reset server and app state,
 * logs in and opens the tab through openCentre, then taps views and waits with AppTests.waitFor
 * for the asynchronous loads to land. Screens that a tap starts are built by open from the intent
 * the previous activity recorded, so a test walks the chain of activities by hand. Server-side
 * effects are checked by searching the JSON text that StubServer.state returns.
 */
package com.garsario.mainapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.activity.MsgContentActivity;
import com.garsario.mainapp.message.MessageCollageActivity;
import com.garsario.mainapp.message.MessageSYSTEMActivity;
import com.garsario.mainapp.view.XAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The message centre, reading a message, managing the lists. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Before
    public void setUp() {
        // The shared server is started if needed before it is reset, and both it and the app
        // helpers are reset before every test, so read or collect state written by one test does
        // not carry into the next.
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    /** Runs what the last tap posted (ButterKnife's click guard re-arms itself through the main looper). */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in before MainActivity is built so the activity starts signed in, then switches to the
     * message tab. It returns only once the list view exists, has an adapter and holds at least
     * one row. The null checks cover the tab's views not being inflated yet and the adapter not
     * being set yet.
     */
    private MainActivity openCentre() {
        AppTests.login("demo", "demo123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_message).performClick();
        AppTests.waitFor(() -> main.findViewById(R.id.rc_mssage_txt) != null
                && list(main, R.id.rc_mssage_txt).getAdapter() != null && list(main, R.id.rc_mssage_txt).getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * The generic findViewById infers RecyclerView from the return type, which saves a cast at
     * every call site.
     */
    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String badge(MainActivity main) {
        TextView num = main.findViewById(R.id.main_msg_num);
        // A hidden badge reads as "0", so a test can wait for zero whether the app hides the view
        // or only changes its text.
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "0";
    }

    private static View row(RecyclerView rv, int position, int id) {
        // Without a measure and layout pass the RecyclerView has bound no view holders, and
        // findViewHolderForAdapterPosition would return null. The tall 1080 by 5000 area lets rows
        // below the first screen be laid out as well.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Waits for the dialog that asks the given question and answers 确定. */
    private static void confirm(String question) {
        // Matching on the question text keeps a dialog left over from an earlier tap from being
        // answered by mistake.
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof XAlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().contains(question));
        ((XAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so each started screen can be
        // opened only once. The asserted class guards against building the wrong activity, and
        // setup runs the new one through to resumed and visible.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void centreShowsCategoriesSubscriptionsAndUnreadBadge() {
        MainActivity main = openCentre();
        AppTests.waitFor(() -> "系统消息".equals(((TextView) main.findViewById(R.id.messzge_system)).getText().toString()));
        // The headers are filled together, so once the first one shows, the second is read without
        // waiting.
        assertEquals("在线咨询", ((TextView) main.findViewById(R.id.messzge_webim)).getText().toString());
        assertEquals(2, list(main, R.id.rc_mssage_txt).getAdapter().getItemCount());
        // The unread count loads separately from the list, so it is awaited rather than asserted.
        AppTests.waitFor(() -> badge(main).equals("6"));
    }

    @Test
    public void openingAMessageMarksItReadAndTheCountFalls() {
        // The manufacturer is set before MainActivity is built so the app takes its launcher-badge
        // path for that maker, which is checked at the end of the test.
        ShadowBuild.setManufacturer("HUAWEI");
        MainActivity main = openCentre();
        AppTests.waitFor(() -> badge(main).equals("6"));
        main.findViewById(R.id.messzge_system).performClick();
        MessageSYSTEMActivity system = open(main, MessageSYSTEMActivity.class);
        RecyclerView rv = list(system, R.id.message_system);
        AppTests.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("会员服务即将续期", ((TextView) row(rv, 0, R.id.msgTitle)).getText().toString());
        // Tapping the second row's clickable hint opens that message, and the title bar fills with
        // its title once it loads.
        row(rv, 1, R.id.msgCanClickTips).performClick();
        MsgContentActivity content = open(system, MsgContentActivity.class);
        AppTests.waitFor(() -> "客户端新版本发布".equals(((TextView) content.findViewById(R.id.titleBarName)).getText().toString()));
        // The read flag is checked in the raw JSON of the server's message state, so the key text
        // and field order must match exactly.
        assertTrue(StubServer.state("msgstate").contains("\"m1001|m6\":{\"read\":true"));
        // getUnReadMsg is called directly to fetch the count again. It falls from 6 to 5 for the
        // one message read.
        main.getUnReadMsg();
        AppTests.waitFor(() -> badge(main).equals("5"));
        // on a Huawei phone the launcher badge is the unread notification's number
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the first posted notification; its number field carries the unread count of 5.
        assertEquals(5, shadowOf(nm).getAllNotifications().get(0).number);
    }

    @Test
    public void deleteCollectAndBatchReadChangeTheLists() {
        MainActivity main = openCentre();
        RecyclerView rv = list(main, R.id.rc_mssage_txt);
        // collect the first subscription: it turns up among the collected messages
        row(rv, 0, R.id.msgCollectionImg).performClick();
        confirm("收藏这条消息");
        // Collecting marks the message important on the server and leaves its read flag false.
        AppTests.waitFor(() -> StubServer.state("msgstate").contains("\"m1001|m1\":{\"read\":false,\"important\":true"));
        main.findViewById(R.id.messzge_college).performClick();
        MessageCollageActivity collected = open(main, MessageCollageActivity.class);
        AppTests.waitFor(() -> list(collected, R.id.message_system).getAdapter().getItemCount() == 1);

        // swipe-delete the second subscription, once the reloads the collecting started have landed
        AppTests.waitForCalls();
        // The count is captured at this point, not fixed, so the later check of before minus one
        // holds whatever size the list has after the collect.
        int before = rv.getAdapter().getItemCount();
        row(rv, 1, R.id.msg_swip_delet).performClick();
        confirm("删除该条消息");
        AppTests.waitFor(() -> rv.getAdapter().getItemCount() == before - 1);

        // batch: mark everything read, the badge goes
        main.findViewById(R.id.tv_manager).performClick();
        // The manage tap shows the batch bar at once, without a server round trip.
        assertEquals(View.VISIBLE, main.findViewById(R.id.r_manager).getVisibility());
        // Idling lets the click guard that the manage tap posted re-arm, so the read tap that
        // follows is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_read).performClick();
        AppTests.waitFor(() -> badge(main).equals("0"));
    }
}
