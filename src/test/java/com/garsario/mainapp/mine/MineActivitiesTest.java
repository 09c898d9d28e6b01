/*
 * Checks branches of the "mine" area: the main tab when logged out and as a free member, a refused
 * member-info save, and proving company ownership by a security question before editing. It also
 * covers the company editor's address picker and its required fields. The helpers tap views and
 * let the main looper run, gather views of one type from a view tree, and drive the region picker
 * dialog's wheels. Saved results are read back from StubServer.state as JSON text and matched with
 * regular expressions, so these checks depend on the field names and order in that text.
 */
package com.garsario.mainapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.MainActivity;
import com.github.lany192.kv.KVUtils;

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

/** The branches and error paths of my page, personal info, my company and my services. */
@RunWith(RobolectricTestRunner.class)
public class MineActivitiesTest {

    /**
     * Runs before every test, so each test begins after StubServer.reset and AppTests.reset.
     */
    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view, then runs what the tap posted (ButterKnife's tap guard opens again through the looper). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without this idle the guard stays closed, and the next tap on any ButterKnife-bound view
        // is ignored, because all of them share that guard.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects every view of the given type in root's tree, root included, depth first in child
     * order, so views come back in the order they were added. The list passed in is filled and
     * returned.
     */
    private static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Turns the wheels of the open region picker to the given rows and confirms. */
    private static void pick(int... rows) {
        // Reads the dialog shown most recently, so this must be called right after the tap that
        // opens the picker.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(root, NumberPicker.class, new ArrayList<>());
        // Wheel i gets rows[i]. Wheels beyond rows.length keep their values, and passing more rows
        // than there are wheels throws. NumberPicker.setValue does not call the value-change
        // listener, so a wheel that depends on another is not refreshed here; only the confirm tap
        // reads the values.
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setValue(rows[i]);
        }
        // Taps every TextView reading 确定 in the dialog, not only the first one.
        for (TextView t : views(root, TextView.class, new ArrayList<>())) {
            if (t.getText().toString().equals("确定")) {
                t.performClick();
            }
        }
    }

    @Test
    public void loggedOutAndFreeMember() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_mine);
        // When logged out, the tab shows the not-logged-in block and the membership offer, and
        // tapping the offer shows a dialog.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_weidenglu).getVisibility());
        assertEquals("开通权益", text(main, R.id.mine_text_equity));
        AppTests.idleFor(1100);
        click(main, R.id.mine_text_equity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // After login the free member gets a fresh MainActivity. The greeting is waited for
        // because it comes from the loaded profile, the grade badge is hidden and the offer reads
        // 升级权益.
        AppTests.login("free", "free123");
        MainActivity free = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(free, R.id.main_tab_mine);
        AppTests.waitFor(() -> text(free, R.id.mine_name).equals("Hi，孙丽"));
        assertEquals("升级会员获取更多最新资讯", text(free, R.id.mine_vip_describe));
        assertEquals(View.GONE, free.findViewById(R.id.mine_grade).getVisibility());
        assertEquals("升级权益", text(free, R.id.mine_text_equity));

        // The services page shows the free grade name and, once loaded, the no-data view.
        MineSeriveActivity services = Robolectric.buildActivity(MineSeriveActivity.class).setup().get();
        AppTests.waitFor(() -> text(services, R.id.mine_service_name).equals("普通会员"));
        AppTests.waitFor(() -> services.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void memberInfoFixedFieldsAndARefusedSave() {
        AppTests.login("demo", "demo123");
        MineMemberInfoActivity info = Robolectric.buildActivity(MineMemberInfoActivity.class).setup().get();
        AppTests.waitFor(() -> text(info, R.id.mine_member_adress).equals("四川  成都"));
        // Tapping the company name only opens a dialog asking the user to get in touch; it does
        // not open an editor.
        click(info, R.id.mine_member_companyname);
        Dialog fixed = ShadowDialog.getLatestDialog();
        assertEquals("如需您需要修改公司名，请联系我们", ((TextView) fixed.findViewById(R.id.tv_content)).getText().toString());
        fixed.findViewById(R.id.tc_close).performClick();

        // The first tap on the title bar's right button switches to editing, and the second tries
        // to save.
        click(info, R.id.titleBarright);
        ((EditText) info.findViewById(R.id.mine_member_email)).setText("zhang.example.com");
        click(info, R.id.titleBarright);
        // An email without @ is refused with a toast, and the button stays on 保存. The member
        // record in StubServer still holds the earlier email, so nothing was saved.
        AppTests.waitFor(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存", text(info, R.id.titleBarright));
        assertTrue(StubServer.state("members").contains("\"displayEmail\":\"zhang@example.com\""));
    }

    @Test
    public void companyOwnershipByQuestionThenItsMainProducts() {
        AppTests.login("demo", "demo123");
        MineCompanyInfoAvtivity company = Robolectric.buildActivity(MineCompanyInfoAvtivity.class).setup().get();
        AppTests.waitFor(() -> text(company, R.id.mine_company_name).equals("成都示例硅业有限公司"));
        assertEquals("白金会员", text(company, R.id.mine_company_grade));
        // Editing needs proof of ownership. The right button opens a verification dialog, where
        // the security-question method is chosen and confirmed to reveal the question.
        click(company, R.id.titleBarright);
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_verify_type) != null);
        Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.tv_verify_type).performClick();
        verify.findViewById(R.id.cb_answer).performClick();
        verify.findViewById(R.id.tv_okey).performClick();
        AppTests.waitFor(() -> "企业成立年份？".equals(((TextView) verify.findViewById(R.id.tv_answer)).getText().toString()));
        assertEquals(View.VISIBLE, verify.findViewById(R.id.liner_answer).getVisibility());
        ((EditText) verify.findViewById(R.id.ed_answer_code)).setText("1990");
        // A wrong answer shows the error under the field and starts nothing; a null from
        // getNextStartedActivity means no intent was recorded.
        verify.findViewById(R.id.tv_okey).performClick();
        TextView error = verify.findViewById(R.id.tv_phnecode_errormsg);
        AppTests.waitFor(() -> error.getText().toString().equals("* 验证失败: 密保答案错误"));
        assertEquals(null, shadowOf(company).getNextStartedActivity());

        // (?s) lets . match line breaks. The group takes the digits of the first "answer" after
        // the last "CompanyId":501, and replaceAll reduces the whole state to them. If the pattern
        // does not match, the whole JSON is typed in instead and the wait below times out.
        String answer = StubServer.state("companies").replaceAll("(?s).*\"CompanyId\":501.*?\"answer\":\"(\\d+)\".*", "$1");
        ((EditText) verify.findViewById(R.id.ed_answer_code)).setText(answer);
        verify.findViewById(R.id.tv_okey).performClick();
        // peekNextStartedActivity waits for the intent without consuming it, so
        // getNextStartedActivity below still returns it.
        AppTests.waitFor(() -> shadowOf(company).peekNextStartedActivity() != null);
        Intent next = shadowOf(company).getNextStartedActivity();
        assertEquals(MineCompanyEditActivity.class.getName(), next.getComponent().getClassName());

        // main products: add 硅锰 (first tab), drop 硅铁 (硅系 tab), save
        MineCompanyEditActivity edit = Robolectric.buildActivity(MineCompanyEditActivity.class, next).setup().get();
        // Waits until the editor has filled the contact field from the loaded company before
        // touching the product dialog.
        AppTests.waitFor(() -> text(edit, R.id.mine_company_econtact).length() > 0);
        click(edit, R.id.mine_company_rneproduct);
        Dialog products = ShadowDialog.getLatestDialog();
        RecyclerView list = products.findViewById(R.id.rc_company_product);
        // row lays the list out first so that the row's view holder exists. It is called again
        // after the tab switch because the list then shows that tab's products.
        row(list, 1).performClick();
        TabLayout tabs = products.findViewById(R.id.mTabTitle);
        tabs.getTabAt(1).select();
        row(list, 1).performClick();
        products.findViewById(R.id.tv_okey).performClick();
        click(edit, R.id.titleBarright);
        AppTests.waitFor(() -> "企业资料编辑成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Compares the saved list as raw JSON text, taken from the first RelateSeriesCodeList
        // after the first "CompanyId":501, so the order of the codes is part of the check.
        assertEquals("[\"001000000000000\",\"001001000000000\",\"002000000000000\",\"002002000000000\"]",
                StubServer.state("companies").replaceAll("(?s).*?\"CompanyId\":501,.*?\"RelateSeriesCodeList\":(\\[[^]]*]).*", "$1"));
    }

    /**
     * An exact width with unbounded height lets the RecyclerView lay out every row, so the holder
     * for any position exists. A position that was not laid out would give null and throw on
     * itemView.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The editor's address picker (China one line, elsewhere typed province and city) and its required fields. */
    @Test
    public void companyEditAddressAndRequiredFields() {
        AppTests.login("demo", "demo123");
        MineCompanyEditActivity edit = Robolectric.buildActivity(MineCompanyEditActivity.class).setup().get();
        AppTests.waitFor(() -> text(edit, R.id.mine_company_eadress).equals("CHN 四川 成都") && text(edit, R.id.mine_company_enature).equals("民营企业"));
        // Delays opening the picker until the app has stored a non-empty value under mine_adress.
        AppTests.waitFor(() -> KVUtils.get().getString("mine_adress").length() > 0);
        click(edit, R.id.mine_company_rneadress);
        // Row 1 of the first wheel is a country other than China, which shows the typed province
        // and city fields.
        pick(1);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.liner_adress).getVisibility());
        click(edit, R.id.mine_company_rneadress);
        // Rows 0, 2 and 0 pick China, the third province and its first city. That fills the
        // address line with the exact spacing asserted below and hides the typed fields again.
        pick(0, 2, 0);
        assertEquals("CHN  内蒙古 包头", text(edit, R.id.mine_company_eadress));
        assertEquals(View.GONE, edit.findViewById(R.id.liner_adress).getVisibility());

        ((EditText) edit.findViewById(R.id.mine_company_econtact)).setText("");
        // An emptied contact field stops the save with a toast, which is read right after the tap
        // without waiting.
        click(edit, R.id.titleBarright);
        assertEquals("请填写联系人！", ShadowToast.getTextOfLatestToast());
    }
}
