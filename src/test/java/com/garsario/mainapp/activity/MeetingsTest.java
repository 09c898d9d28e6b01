/*
 * Robolectric tests that walk the meeting screens against StubServer. Robolectric never launches a
 * started activity itself. So open builds an activity from an intent, next asserts the class of
 * the next started intent and returns it, and chaining the two follows the app's navigation. row
 * waits for an exact item count and lays the list out before returning a row, so clicks reach
 * bound views. Tests check texts, toasts and the server's sms and registrants state. tap inserts
 * just over a second of idle time before every click that a fast-click guard would otherwise
 * swallow.
 */
package com.garsario.mainapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.github.lany192.kv.KVUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/** Meetings and events, through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {

    /**
     * Starts the server once per run, then clears server and app state before every test.
     */
    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    /**
     * intent may be null, as for ConferenceTopicActivity; setup() brings the activity to resumed.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the list holds n rows and returns row i, laid out so that its views can be clicked. */
    static View row(Activity a, int listId, int n, int i) {
        RecyclerView rv = a.findViewById(listId);
        // Waits for exactly n items, so a list holding more or fewer never satisfies the wait.
        AppTests.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        // A 1080x4000 exact measure binds the rows; i has to fall among the rows that fit in 4000
        // px, or the holder is null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static Intent next(Activity a, Class<?> expected) {
        // getNextStartedActivity consumes the intent, so repeated calls on one activity see
        // successive starts; if nothing was started, getComponent is called on null and throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static String text(View v, int id) {
        // Casts to TextView, so id has to name a TextView under v.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The meeting service lists upcoming meetings and topics; a topic, the past sessions and a meeting open. */
    @Test
    public void browseMeetings() {
        ConferenceTopicActivity a = open(ConferenceTopicActivity.class, null);
        // Two upcoming meetings are listed, and the first is titled 铁合金产业链年会.
        assertEquals("铁合金产业链年会", text(row(a, R.id.rc_meeting, 2, 0), R.id.tv_title));

        // The first of the 3 topics opens TopicActivity; its first tab shows no_data until
        // tv_recent lists the one recent meeting.
        row(a, R.id.rc_meeting_title, 3, 0).performClick();
        TopicActivity topic = open(TopicActivity.class, next(a, TopicActivity.class));
        AppTests.waitFor(() -> topic.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        topic.findViewById(R.id.tv_recent).performClick();
        assertEquals("铁合金产业链年会", text(row(topic, R.id.rc_meeting, 1, 0), R.id.tv_title));

        a.findViewById(R.id.tv_meeting_befor).performClick();
        PreviousSessionActivity past = open(PreviousSessionActivity.class, next(a, PreviousSessionActivity.class));
        assertEquals("金属硅产业链论坛", text(row(past, R.id.rc_late_meeting, 1, 0), R.id.tv_title));

        row(a, R.id.rc_meeting, 2, 0).performClick();
        // The first upcoming row passes its id, 9001, under the mId extra.
        assertEquals("9001", next(a, MeetingRecentDetailActivity.class).getStringExtra("mId"));
    }

    /** Picks the last year (2018) of the year popup that the time label opens. */
    static void pickOldestYear(Activity a) {
        a.findViewById(R.id.tv_time).performClick();
        // The year list sits in a popup that no window lays out, so it is measured 300 px wide
        // here; the last adapter position is the oldest year.
        RecyclerView years = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rc_time);
        years.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        years.layout(0, 0, 300, 4000);
        years.findViewHolderForAdapterPosition(years.getAdapter().getItemCount() - 1).itemView.performClick();
    }

    /** A year without past meetings empties the past sessions' list. */
    @Test
    public void pastSessionsOfAYearWithoutMeetingsShowNone() {
        ConferenceTopicActivity a = open(ConferenceTopicActivity.class, null);
        a.findViewById(R.id.tv_meeting_befor).performClick();
        PreviousSessionActivity past = open(PreviousSessionActivity.class, next(a, PreviousSessionActivity.class));
        // Waits for the initial single row first, so the empty state checked below comes from the
        // year change and not from an unfinished load.
        row(past, R.id.rc_late_meeting, 1, 0);
        pickOldestYear(past);
        AppTests.waitFor(() -> past.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) past.findViewById(R.id.rc_late_meeting)).getAdapter().getItemCount());
    }

    /** The recent tab of a topic drops the year picked under the past tab. */
    @Test
    public void topicsRecentTabIgnoresThePastTabsYear() {
        ConferenceTopicActivity a = open(ConferenceTopicActivity.class, null);
        row(a, R.id.rc_meeting_title, 3, 0).performClick();
        TopicActivity topic = open(TopicActivity.class, next(a, TopicActivity.class));
        // The oldest year is picked under the past tab, yet the recent tab below still lists its
        // one meeting.
        pickOldestYear(topic);
        tap(topic.findViewById(R.id.tv_recent));
        assertEquals("铁合金产业链年会", text(row(topic, R.id.rc_meeting, 1, 0), R.id.tv_title));
    }

    /** An upcoming meeting's detail with its sponsors, its hotel and prices. */
    @Test
    public void meetingAndItsHotel() {
        MeetingRecentDetailActivity a = open(MeetingRecentDetailActivity.class, new Intent().putExtra("mId", "9001"));
        // Waits for both the title and the coomit view, since the detail loads asynchronously.
        AppTests.waitFor(() -> text(a.getWindow().getDecorView(), R.id.topic_title).equals("铁合金产业链年会"));
        AppTests.waitFor(() -> a.findViewById(R.id.coomit).getVisibility() == View.VISIBLE);
        // Row 2 of the 3 sections carries the tv_more link that opens the sponsor list of 3.
        row(a, R.id.title, 3, 2).findViewById(R.id.tv_more).performClick();
        row(open(SponsorActivity.class, next(a, SponsorActivity.class)), R.id.rc_sponsor, 3, 0);
        a.findViewById(R.id.topic_hotel_detail).performClick();
        HotelDetailActivity hotel = open(HotelDetailActivity.class, next(a, HotelDetailActivity.class));
        // The hotel lists 2 prices; the second reads 520元/晚.
        assertEquals("520元/晚", text(row(hotel, R.id.rc_price, 2, 1), R.id.tv_price));
        assertEquals("成都市锦江区示例街10号", text(hotel.getWindow().getDecorView(), R.id.hotel_adress));
    }

    /** Taps a view after the fast-click guard's second has passed. */
    static void tap(View v) {
        // 1050 ms just exceeds the one-second guard, so the click is not swallowed as a double
        // tap.
        AppTests.idleFor(1050);
        v.performClick();
    }

    static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /** The form refuses an empty name; with both codes it enrols and opens the success page. */
    @Test
    public void enrolWithCodes() throws Exception {
        EnrolleesActivity a = open(EnrolleesActivity.class, new Intent().putExtra("mId", "9001"));
        View root = a.getWindow().getDecorView();
        AppTests.waitFor(() -> text(root, R.id.tv_titles).equals("铁合金产业链年会"));
        type(root, R.id.ed_qymc, "示例冶金有限公司");
        type(root, R.id.ed_phone, "13912345678");
        type(root, R.id.ed_job, "采购经理");
        // The two commentenroll rows are the form's extra questions, each answered through its own
        // ed_content.
        type(row(a, R.id.commentenroll, 2, 0), R.id.ed_content, "示例冶金");
        type(row(a, R.id.commentenroll, 2, 1), R.id.ed_content, "3月1日");
        // Every field except the name is filled, so this refusal shows that the name is required.
        tap(a.findViewById(R.id.enrollees_commit));
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        type(root, R.id.ed_name, "周文");

        // Position 1 of the company type popup is picked and confirmed; the stored registration
        // later shows it as 贸易商.
        tap(a.findViewById(R.id.ln_qyxz));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView types = pop.findViewById(R.id.rc_enrolle);
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 1000);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        pop.findViewById(R.id.commit).performClick();

        tap(a.findViewById(R.id.tv_code_viefy));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.ed_code)).setText(((TextView) d.findViewById(R.id.tv_image)).getText());
        d.findViewById(R.id.dialog_ok).performClick();
        AppTests.waitFor(() -> String.valueOf(StubServer.state("sms")).contains("13912345678"));
        // The server records each sent code under its phone number in the sms state, which is
        // where the right code is read from.
        type(root, R.id.ed_phonecode, new JSONObject(StubServer.state("sms")).getJSONObject("13912345678").getString("code"));
        tap(a.findViewById(R.id.enrollees_commit));
        // Submission is asynchronous. peek does not consume the intent, so next still finds it.
        AppTests.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, SuccessActivcity.class);
        JSONArray regs = new JSONArray(StubServer.state("registrants"));
        // The newest registrant is the last element of the array.
        JSONObject mine = regs.getJSONObject(regs.length() - 1);
        assertEquals("周文", mine.getString("Name"));
        assertEquals("贸易商", mine.getJSONArray("Type").getString(0));
    }

    /** Registrants filtered by company type; following one puts it under 我的关注. */
    @Test
    public void registrantsAndFollow() {
        AppTests.login("demo", "demo123");
        // isTrue is passed as true with the meeting id; the list starts with 3 registrants.
        MoreEnrolleesActivity a = open(MoreEnrolleesActivity.class, new Intent().putExtra("mId", "9001").putExtra("isTrue", true));
        row(a, R.id.rc_meeting, 3, 0);
        // The click is retried inside the wait until a popup exists, since the first taps may come
        // before the view can open it.
        AppTests.waitFor(() -> a.findViewById(R.id.enrollees_company).performClick()
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ViewGroup types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_flowlayout);
        // Child 2 of the type flow layout narrows the list to the one trading company.
        types.getChildAt(2).performClick();
        AppTests.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rc_meeting)).getAdapter().getItemCount() == 1);
        View zhao = row(a, R.id.rc_meeting, 1, 0);
        assertEquals("上海示例金属贸易有限公司", text(zhao, R.id.title_name));
        zhao.findViewById(R.id.title_clik).performClick();
        AppTests.waitFor(() -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));

        // titleRight opens the followed list, which now holds the company just followed.
        a.findViewById(R.id.titleRight).performClick();
        MeetingEnrolleesActivity mine = open(MeetingEnrolleesActivity.class, next(a, MeetingEnrolleesActivity.class));
        assertEquals("上海示例金属贸易有限公司", text(row(mine, R.id.rc_meeting, 1, 0), R.id.title_name));
    }

    /** A past meeting's photo row opens its photo wall on that menu; another menu shows its photos. */
    @Test
    public void photoWall() {
        // Meeting 9002 is a past meeting with one photo row; load_more passes its menu name, 开幕式.
        MeetingRecentDetailActivity a = open(MeetingRecentDetailActivity.class, new Intent().putExtra("mId", "9002"));
        row(a, R.id.title, 1, 0).findViewById(R.id.load_more).performClick();
        Intent i = next(a, MeetingPhotoWallActivity.class);
        assertEquals("开幕式", i.getStringExtra("name"));
        MeetingPhotoWallActivity wall = open(MeetingPhotoWallActivity.class, i);
        View root = wall.getWindow().getDecorView();
        // The title counts the photos of the shown menu: 2 for 开幕式, and 1 for 晚宴 after row 1 of
        // the menu is picked.
        AppTests.waitFor(() -> text(root, R.id.tv_title).equals("开幕式(2)"));
        assertEquals(2, ((RecyclerView) wall.findViewById(R.id.rc_imgall)).getAdapter().getItemCount());
        row(wall, R.id.title, 2, 1).performClick();
        AppTests.waitFor(() -> text(root, R.id.tv_title).equals("晚宴(1)"));
    }

    /**
     * The selfie search, in native graphics as the start draws: a picked picture is shown, a wrong
     * code is refused and the dialog asks again, the right code gives the photos with the member in them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoWallSelfieSearch() throws Exception {
        MeetingRecentDetailActivity a = open(MeetingRecentDetailActivity.class, new Intent().putExtra("mId", "9002"));
        row(a, R.id.title, 1, 0).findViewById(R.id.load_more).performClick();
        MeetingPhotoWallActivity wall = open(MeetingPhotoWallActivity.class, next(a, MeetingPhotoWallActivity.class));
        View root = wall.getWindow().getDecorView();
        AppTests.waitFor(() -> text(root, R.id.tv_title).equals("开幕式(2)"));
        // The storage flag and the media permissions are set before hy_zzj, so the picker is
        // reached without a permission prompt.
        KVUtils.get().putBoolean("READ_EXTERNAL_STORAGE", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
        wall.findViewById(R.id.hy_zzj).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_up).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_phone).performClick();
        // The picker is started for a result; the test answers it with a file URI to a real 8x8
        // PNG written in native graphics mode.
        Intent pick = shadowOf(wall).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "selfie.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(wall).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked picture shows up as the drawable of iv_photowall.
        assertTrue(((ImageView) wall.findViewById(R.id.iv_photowall)).getDrawable() != null);

        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(ask, R.id.ed_photo_phone, "13800000001");
        // tv_photo_phone sends the SMS, and the server records it in the sms state for that
        // number.
        ask.findViewById(R.id.tv_photo_phone).performClick();
        AppTests.waitFor(() -> String.valueOf(StubServer.state("sms")).contains("13800000001"));
        type(ask, R.id.ed_photo_num, "0000");
        ask.findViewById(R.id.tv_up).performClick();
        // A wrong code, here 0000, is refused with this toast.
        AppTests.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // After the refusal a new dialog is shown, not the old one reused, so its fields start
        // empty and are typed again.
        assertTrue(again != ask);
        type(again, R.id.ed_photo_phone, "13800000001");
        type(again, R.id.ed_photo_num, new JSONObject(StubServer.state("sms")).getJSONObject("13800000001").getString("code"));
        again.findViewById(R.id.tv_up).performClick();
        // The search is asynchronous; a title starting with the result prefix marks its
        // completion.
        AppTests.waitFor(() -> text(root, R.id.meetingaphotowall_title).startsWith("识别结果：找到"));
        assertEquals("识别结果：找到2张符合特征照片", text(root, R.id.meetingaphotowall_title));
    }

    /** The meeting assistant lists the member's meetings now on and attended; one opens its services. */
    @Test
    public void myMeetings() {
        AppTests.login("demo", "demo123");
        ConferenceAssistantActivity a = open(ConferenceAssistantActivity.class, null);
        a.findViewById(R.id.tv_lsch).performClick();
        // The history list holds one attended meeting; the attending list's one row opens meeting
        // 8001's services.
        HistoryActivity past = open(HistoryActivity.class, next(a, HistoryActivity.class));
        assertEquals("金属硅产业链论坛", text(row(past, R.id.rc_attending, 1, 0), R.id.tv_title));
        a.findViewById(R.id.tv_zzcj).performClick();
        AttendingActivity now = open(AttendingActivity.class, next(a, AttendingActivity.class));
        row(now, R.id.rc_attending, 1, 0).performClick();
        assertEquals("8001", next(now, ConferenceDetailActivity.class).getStringExtra("id"));

        // a refresh replaces the rows; the replaced row's countdown stops
        TextView replaced = row(now, R.id.rc_attending, 1, 0).findViewById(R.id.tv_time);
        RecyclerView.Adapter<?> first = ((RecyclerView) now.findViewById(R.id.rc_attending)).getAdapter();
        now.refresh();
        // Two seconds of looper time let the refresh run, and the adapter must then be a new
        // instance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppTests.waitFor(() -> ((RecyclerView) now.findViewById(R.id.rc_attending)).getAdapter() != first);
        // The old row's text is read and then read again after 3 more seconds; equal texts mean
        // its countdown no longer ticks.
        String left = replaced.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, replaced.getText().toString());
    }

    /** A meeting's services: its schedule, the hall's seat map with my own seat marked, its news. */
    @Test
    public void scheduleAndMySeat() {
        AppTests.login("demo", "demo123");
        ConferenceDetailActivity a = open(ConferenceDetailActivity.class, new Intent().putExtra("id", "8001"));
        AppTests.waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_title).equals("铁合金产业链年会"));
        // The 8 service entries are opened by position: 0 is the schedule, 1 the seat map, 6 the
        // news.
        tap(row(a, R.id.rc_title, 8, 0));
        MeetingScheduleDetailActivity plan = open(MeetingScheduleDetailActivity.class, next(a, MeetingScheduleDetailActivity.class));
        AppTests.waitFor(() -> text(plan.getWindow().getDecorView(), R.id.tv_content).equals("第一天 开幕式、主旨演讲；第二天 分论坛"));

        tap(row(a, R.id.rc_title, 8, 1));
        MeetingSeatOrderActivity seats = open(MeetingSeatOrderActivity.class, next(a, MeetingSeatOrderActivity.class));
        // Row 0 of the 4 seats is the member's own, drawn in white text; any other seat's text is
        // not white.
        AppTests.waitFor(() -> ((TextView) row(seats, R.id.recyclerView, 4, 0).findViewById(R.id.tv_name)).getCurrentTextColor() == Color.WHITE);
        assertEquals("张明", text(row(seats, R.id.recyclerView, 4, 0), R.id.tv_name));
        assertTrue(((TextView) row(seats, R.id.recyclerView, 4, 1).findViewById(R.id.tv_name)).getCurrentTextColor() != Color.WHITE);

        tap(row(a, R.id.rc_title, 8, 6));
        MeetingVoiceActivity voice = open(MeetingVoiceActivity.class, next(a, MeetingVoiceActivity.class));
        row(voice, R.id.rc_zuoci, 1, 0).performClick();
        ArticleContentActivity news = open(ArticleContentActivity.class, next(voice, ArticleContentActivity.class));
        AppTests.waitFor(() -> text(news.getWindow().getDecorView(), R.id.articleContentTitle).equals("2025铁合金年会在成都召开"));
    }
}
