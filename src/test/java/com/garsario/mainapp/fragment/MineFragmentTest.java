/*
 * Exercises the mine tab of MainActivity and the screens it opens, under Robolectric against a
 * stub server. The tests cover the member grade and rights list, editing personal and company
 * details, services, feedback, account managers, the about page and the guide. Each test logs in
 * as a stub user through mine, which waits until the greeting shows. Each screen is then reached
 * through tap: it moves the clock past the fast-click guard, taps the entry and builds the started
 * activity from its intent. Results are read from on-screen text, toasts, and the JSON text that
 * StubServer.state returns for the collection touched. Different stub users carry different member
 * grades.
 */
package com.garsario.mainapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.AboutUsActivity;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.activity.WebActivity;
import com.garsario.mainapp.constant.FeolUrlConstant;
import com.garsario.mainapp.mine.MineCompanyEditActivity;
import com.garsario.mainapp.mine.MineCompanyEditIntroductionActivity;
import com.garsario.mainapp.mine.MineCompanyInfoAvtivity;
import com.garsario.mainapp.mine.MineCompanyIntroductionActivity;
import com.garsario.mainapp.mine.MineCustomerActivity;
import com.garsario.mainapp.mine.MineFeedBackActivity;
import com.garsario.mainapp.mine.MineMemberInfoActivity;
import com.garsario.mainapp.mine.MineSeriveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** My page and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        // The server is started if needed, and both it and the app helpers are reset before each
        // test, so saved member, company and feedback data start fresh.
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
     * The login must come before MainActivity is built so the page loads for that user. A greeting
     * that starts with "Hi" marks the member info as loaded.
     */
    private MainActivity mine(String user, String password) {
        AppTests.login(user, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        AppTests.waitFor(() -> main.findViewById(R.id.mine_name) != null && text(main, R.id.mine_name).startsWith("Hi"));
        return main;
    }

    /** Taps an entry of my page (past the fast-click guard) and starts the screen it opens. */
    private static <T extends Activity> T tap(Activity from, int id, Class<T> type) {
        // Advancing the clock by 1100 ms moves past the fast-click guard, so an entry tapped soon
        // after another one is not ignored.
        AppTests.idleFor(1100);
        from.findViewById(id).performClick();
        return next(from, type);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next started intent, so a second call finds the next screen. It asserts the
        // target class and runs the activity from that intent through setup.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Adds v and then all of its descendants, depth-first with each parent before its children, to
     * all and returns that list. The loop condition doubles as the ViewGroup check, so a plain
     * view adds only itself. For a dialog's decor view this gives the NumberPickers in tree order,
     * which the address test relies on.
     */
    private static List<View> views(View v, List<View> all) {
        all.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            views(((ViewGroup) v).getChildAt(i), all);
        }
        return all;
    }

    private static void click(Activity a, int id) {
        // Only the main looper is idled here, so a guard re-armed by a post from the previous tap
        // is ready; unlike tap, the clock is not advanced.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    @Test
    public void myPageShowsGradeAndRights() {
        MainActivity main = mine("diamond", "dia123");
        assertEquals("Hi，王强", text(main, R.id.mine_name));
        assertEquals("2025-10-01至2026-09-30", text(main, R.id.mine_vip_describe));
        // getCreatedFromResId shows which drawable resource the grade icon was made from, which
        // identifies the grade being shown.
        assertEquals(R.drawable.mine_icon_zsvip, shadowOf(((ImageView) main.findViewById(R.id.mine_grade)).getDrawable()).getCreatedFromResId());
        assertEquals("升级权益", text(main, R.id.mine_text_equity));
        RecyclerView rights = main.findViewById(R.id.mine_rn_equity);
        // Collapsed, the rights list shows 4 items. The more button expands it to all 14 and
        // relabels itself.
        assertEquals(4, rights.getAdapter().getItemCount());
        main.findViewById(R.id.mine_equity_more).performClick();
        assertEquals(14, rights.getAdapter().getItemCount());
        assertEquals("收起", text(main, R.id.mine_equity_more));
    }

    @Test
    public void editAndSavePersonalInfo() {
        MineMemberInfoActivity info = tap(mine("demo", "demo123"), R.id.mine_menberinfo, MineMemberInfoActivity.class);
        AppTests.waitFor(() -> text(info, R.id.mine_member_username).equals("张明"));
        // The first tap on the title-bar button switches to edit mode, which shows in the button's
        // label.
        click(info, R.id.titleBarright);
        assertEquals("保存", text(info, R.id.titleBarright));
        AppTests.waitForCalls(); // the regions the picker offers arrive with the screen
        click(info, R.id.mine_member_rnadress);
        // The region picker is reached through the view tree of the latest dialog rather than by
        // view id.
        List<View> picker = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        // skip(1) takes the second NumberPicker in tree order and sets it to value 1. With the
        // first column left as it is, this yields the province and city asserted below.
        picker.stream().filter(v -> v instanceof NumberPicker).skip(1).findFirst().ifPresent(v -> ((NumberPicker) v).setValue(1));
        // The confirm button is found by its text among the dialog's views; get fails the test if
        // there is none.
        picker.stream().filter(v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).findFirst().get().performClick();
        assertEquals("四川  乐山", text(info, R.id.mine_member_adress));
        ((EditText) info.findViewById(R.id.mine_member_qq)).setText("80001001");
        ((EditText) info.findViewById(R.id.mine_member_email)).setText("zhang@silicon.example");
        // The second tap on the same button saves the edits.
        click(info, R.id.titleBarright);
        AppTests.waitFor(() -> "修改资料成功！".equals(ShadowToast.getTextOfLatestToast()));
        String members = StubServer.state("members");
        // The stored member JSON must hold the new QQ and email, with province and city as
        // adjacent fields in that order.
        assertTrue(members.contains("\"displayQq\":\"80001001\"") && members.contains("zhang@silicon.example")
                && members.contains("\"memberProvince\":\"四川\",\"memberCity\":\"乐山\""));
        // After a successful save the button returns to its edit label.
        assertEquals("编辑", text(info, R.id.titleBarright));
    }

    @Test
    public void proveCompanyOwnershipByCodeThenEditItsIntroduction() {
        MineCompanyInfoAvtivity company = tap(mine("demo", "demo123"), R.id.mine_company, MineCompanyInfoAvtivity.class);
        AppTests.waitFor(() -> company.findViewById(R.id.mine_company_enintroduction) != null);
        // The title-bar button asks for proof of ownership through a phone-code dialog.
        click(company, R.id.titleBarright);
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_phonecode_send) != null);
        android.app.Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.tv_okey).performClick();
        // Confirming with an empty code field is refused with a toast.
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        verify.findViewById(R.id.tv_phonecode_send).performClick();
        // String.valueOf turns a null state into the text "null", so the wait keeps polling
        // instead of failing before any SMS is recorded.
        AppTests.waitFor(() -> String.valueOf(StubServer.state("sms")).contains("company501vcode"));
        // Takes the sent code out of the recorded SMS JSON. The dotall regex matches the whole
        // text and keeps only the digits of the code field under the company501vcode key.
        String code = StubServer.state("sms").replaceAll("(?s).*\"company501vcode\":\\{\"code\":\"(\\d+)\".*", "$1");
        ((EditText) verify.findViewById(R.id.ed_phone_code)).setText(code);
        verify.findViewById(R.id.tv_okey).performClick();
        // The edit screen starts only after the code is checked asynchronously.
        // peekNextStartedActivity leaves the intent in place so next can consume it.
        AppTests.waitFor(() -> shadowOf(company).peekNextStartedActivity() != null);
        MineCompanyEditActivity edit = next(company, MineCompanyEditActivity.class);
        AppTests.waitFor(() -> text(edit, R.id.mine_company_eintroduction).startsWith("专业生产553#"));

        click(edit, R.id.mine_company_eintroduction);
        // The introduction editor is started for a result, so its intent comes from
        // getNextStartedActivityForResult. The editor's save sets its result, and receiveResult
        // hands that result back to the edit screen by hand.
        Intent ask = shadowOf(edit).getNextStartedActivityForResult().intent;
        MineCompanyEditIntroductionActivity editor = Robolectric.buildActivity(MineCompanyEditIntroductionActivity.class, ask).setup().get();
        ((EditText) editor.findViewById(R.id.ed_introduction)).setText("金属硅、硅铁生产，年产能五万吨。");
        editor.findViewById(R.id.titlerightName).performClick();
        shadowOf(edit).receiveResult(ask, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        click(edit, R.id.titleBarright);
        AppTests.waitFor(() -> "企业资料编辑成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.state("companies").contains("\"Introduction\":\"金属硅、硅铁生产，年产能五万吨。\""));

        // A fresh company screen loads from the server, so the introduction it shows proves the
        // save persisted.
        MineCompanyInfoAvtivity again = Robolectric.buildActivity(MineCompanyInfoAvtivity.class).setup().get();
        // Its load requests must finish before the introduction entry is opened.
        AppTests.waitForCalls();
        click(again, R.id.mine_company_enintroduction);
        MineCompanyIntroductionActivity shown = next(again, MineCompanyIntroductionActivity.class);
        assertEquals("金属硅、硅铁生产，年产能五万吨。", text(shown, R.id.tv_introduction));
    }

    @Test
    public void myServices() {
        MineSeriveActivity services = tap(mine("demo", "demo123"), R.id.mine_service, MineSeriveActivity.class);
        // The service name and the service list load separately, so each one is awaited.
        AppTests.waitFor(() -> text(services, R.id.mine_service_name).equals("黄金会员"));
        AppTests.waitFor(() -> ((RecyclerView) services.findViewById(R.id.re_mineservice)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void sendFeedbackAndRefuseAnEmptyOne() {
        MineFeedBackActivity feedback = tap(mine("demo", "demo123"), R.id.mine_feedback, MineFeedBackActivity.class);
        // The clock is advanced before the first commit so that tap is not caught by a guard.
        AppTests.idleFor(500);
        click(feedback, R.id.minefeedback_commit);
        // An empty commit is refused with a toast, and the screen stays open.
        assertEquals("请输入信息后再提交喔...", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.ed_minefeedback)).setText("希望增加硅铁价格推送。");
        click(feedback, R.id.minefeedback_commit);
        // A successful commit finishes the screen; the server then holds the text under the
        // member's id.
        AppTests.waitFor(feedback::isFinishing);
        assertEquals("意见已查收,感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.state("feedback").contains("\"memberId\":1001,\"text\":\"希望增加硅铁价格推送。\""));
    }

    @Test
    public void myAccountManagersAboutAndGuide() {
        MainActivity main = mine("demo", "demo123");
        MineCustomerActivity managers = tap(main, R.id.mine_customer, MineCustomerActivity.class);
        RecyclerView list = managers.findViewById(R.id.rc_customer);
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 1);

        // tap moves the clock again, so a second entry of the same page can be tapped right after
        // the first.
        AboutUsActivity about = tap(main, R.id.mine_about, AboutUsActivity.class);
        // The version label must end in a space, V and dot-separated numbers.
        assertTrue(text(about, R.id.about_version).matches(".+ V\\d+(\\.\\d+)*"));
        assertEquals(FeolUrlConstant.ABOUT_US, shadowOf((WebView) about.findViewById(R.id.about_webview)).getLastLoadedUrl());

        // This is done by hand instead of with tap because the intent's url extra must be read
        // before the activity is built.
        AppTests.idleFor(1100);
        main.findViewById(R.id.mine_guide).performClick();
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("http://m.portal.example/Guide", guide.getStringExtra("url"));
        // The WebActivity is built only to show that it sets up from this intent without failing.
        Robolectric.buildActivity(WebActivity.class, guide).setup();
    }
}
