/*
 * Robolectric tests that drive the map screen against StubServer. Each test resets the server and
 * app state, logs in a member whose grade decides what the company map shows, then clicks views
 * and waits on overlay counts, toasts, dialogs and started intents. openMap has to run before
 * companyMap, because companyMap clicks the company-map tab of an activity that is already built.
 * pickInPopup acts on whichever popup the click before it opened. Outcomes are checked on screen
 * and in StubServer.state, which holds what the app sent.
 */
package com.garsario.mainapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.fragment.PriceMapFragment;
import com.garsario.mainapp.mine.MineFeedBackActivity;
import com.garsario.mainapp.mine.MineMapActivity;
import com.garsario.mainapp.mine.MineMapSuccessActivity;
import com.github.lany192.kv.KVUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** The company map and its grade gates, the price map's page bridge, my company on the map, map errors. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMapTest {

    /**
     * Runs before every test, so state written by one test, such as mapPoints or feedback, is not
     * seen by the next.
     */
    @Before
    public void setUp() {
        // startOnce keeps a single server for the whole run; reset then clears its state before
        // each test.
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    /** Logs in and opens the map screen with location allowed; it starts on the price map. */
    private static BaiduMapActivity openMap(String user, String password, int grade) {
        AppTests.login(user, password);
        // Login completes asynchronously. Waiting for the expected member grade matters because
        // the company map's gates depend on that grade.
        AppTests.waitFor(() -> Global.getInstance().getUserInfo().getMemberGrade() == grade);
        // The storage flag and the granted permissions are set before the activity is built, so it
        // starts with location already allowed.
        KVUtils.get().putBoolean("READ_EXTERNAL_STORAGE", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        // setup() takes the activity through create, start and resume, and idleFor then lets the
        // work posted during startup run.
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class).setup().get();
        AppTests.idleFor(100);
        return map;
    }

    private static BaiduMap companyMap(BaiduMapActivity map) {
        // llmap2 switches from the price map to the company map; bmapView can appear only
        // afterwards, hence the wait.
        map.findViewById(R.id.llmap2).performClick();
        AppTests.waitFor(() -> map.findViewById(R.id.bmapView) != null);
        return ((MapView) map.findViewById(R.id.bmapView)).getMap();
    }

    /**
     * The popup's list is not laid out by any window, so it is measured and laid out at 480x600 by
     * hand. Without that, findViewHolderForAdapterPosition returns null, and the click throws.
     */
    private static void pickInPopup(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.rc_time);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 600);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppTests.idleFor(100);
    }

    @Test
    public void filterShowsThatFiltersCompaniesAndAMarkerOpensOne() {
        BaiduMapActivity map = openMap("platinum", "plat123", 6);
        BaiduMap baidu = companyMap(map);
        // The platinum member starts with 9 company markers and no filter.
        AppTests.waitFor(() -> baidu.getOverlays().size() == 9);

        map.findViewById(R.id.categroy).performClick();
        AppTests.idleFor(100);
        pickInPopup(0); // 硅系
        map.findViewById(R.id.series).performClick();
        AppTests.idleFor(100);
        pickInPopup(0); // 金属硅
        // Category 硅系 plus series 金属硅 narrows the 9 markers to 7, and tv_jieguo reports that
        // count.
        AppTests.waitFor(() -> baidu.getOverlays().size() == 7);
        assertEquals("共7个筛选结果", ((TextView) map.findViewById(R.id.tv_jieguo)).getText().toString());

        // a keyword search drops the filters; the list of results and a marker open a company
        EditText keyword = map.findViewById(R.id.ed_serch);
        keyword.setText("攀枝花");
        // Sends the search action as the keyboard would, which runs the keyword search.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTests.waitFor(() -> baidu.getOverlays().size() == 1);
        // tv_check opens a dialog listing the results; its one row matches the one remaining
        // marker.
        map.findViewById(R.id.tv_check).performClick();
        AppTests.idleFor(100);
        assertEquals(1, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rc_time)).getAdapter().getItemCount());
        // performMarkerClick returns true when the click is handled; the started intent is then
        // used to build the detail page by hand.
        assertTrue(baidu.performMarkerClick((Marker) baidu.getOverlays().get(0)));
        Intent detail = shadowOf(map).getNextStartedActivity();
        BaiduMapDetailActivity page = Robolectric.buildActivity(BaiduMapDetailActivity.class, detail).setup().get();
        TextView title = page.findViewById(R.id.map_title);
        AppTests.waitFor(() -> title.getText().toString().equals("攀枝花示例硅业"));

        // a filter picked after the search empties the keyword before it asks: all of 四川
        map.findViewById(R.id.adress).performClick();
        AppTests.idleFor(100);
        pickInPopup(0); // 四川
        // Picking 四川 after the keyword search gives all 7 companies there and leaves the keyword
        // field empty.
        AppTests.waitFor(() -> baidu.getOverlays().size() == 7);
        assertEquals("", keyword.getText().toString());
    }

    @Test
    public void gradeGatesOfTheCompanyMap() {
        BaiduMap baidu = companyMap(openMap("demo", "demo123", 3));
        // Grade 3 gets a dialog holding lv_iv. The extra 300 ms gives any markers time to appear,
        // so the zero count below is meaningful.
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_iv) != null);
        AppTests.idleFor(300);
        assertEquals(0, baidu.getOverlays().size());

        // Grade 5 sees a toast and is capped at 5 markers.
        BaiduMap trial = companyMap(openMap("trial", "trial123", 5));
        AppTests.waitFor(() -> "对不起，您不是白金正式会员。最多只能浏览5家企业信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, trial.getOverlays().size());
    }

    @Test
    public void priceMapPageBridge() {
        BaiduMapActivity map = openMap("demo", "demo123", 3);
        WebView web = map.findViewById(R.id.web_content);
        // The price map page is loaded through WebLink.ashx, carrying the stored token as a Bearer
        // Authorization header.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("WebLink.ashx?callback=https://map.alloy.example"));
        assertEquals("Bearer " + KVUtils.get().getString("user_token"), shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));

        ((PriceMapFragment.UserToLogin) shadowOf(web).getJavascriptInterface("android_login")).loginc();
        assertEquals(LoginActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());

        // With the Call_phone flag set, callphone starts an intent whose data is the tel: number.
        KVUtils.get().putBoolean("Call_phone", true);
        ((PriceMapFragment.CallPhone) shadowOf(web).getJavascriptInterface("android_call")).callphone();
        assertEquals("tel:400-555-0100", shadowOf(map).getNextStartedActivity().getDataString());

        // one-tap register is unavailable here, so the page's register leads to SMS registration
        ((PriceMapFragment.UserToRegister) shadowOf(web).getJavascriptInterface("android_register")).registerc();
        AppTests.idleFor(300);
        // Advances the main looper by 3 seconds, so work the register path posts with a delay has
        // run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RegisterActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addMyCompanyThenEditItUnderMyMapPoints() {
        // The free member adds a company; the first commit, on an empty form, is refused with the
        // name message.
        AppTests.login("free", "free123");
        MapAddActivity add = Robolectric.buildActivity(MapAddActivity.class).setup().get();
        add.findViewById(R.id.map_commit).performClick();
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        // fields and values pair up by index, so the two arrays must stay the same length and in
        // the same order.
        int[] fields = {R.id.ed_qiyename, R.id.ed_qiyeadress, R.id.ed_contract, R.id.ed_phone, R.id.ed_chanpin, R.id.ed_paihao};
        String[] values = {"攀枝花新建钒业", "四川攀枝花东区示例路3号", "孙丽", "13800000005", "钒氮合金", "VN16"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        // Lets 700 ms of posted work and time pass between the two commit taps.
        AppTests.idleFor(700);
        add.findViewById(R.id.map_commit).performClick();
        AppTests.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        MineMapActivity mine = Robolectric.buildActivity(MineMapActivity.class).setup().get();
        EditText name = mine.findViewById(R.id.minemap_companyname);
        // MineMapActivity loads the stored point; the wait covers the asynchronous load of the
        // name.
        AppTests.waitFor(() -> name.getText().toString().equals("攀枝花新建钒业"));
        assertEquals("13800000005", ((EditText) mine.findViewById(R.id.minemap_moblephone)).getText().toString());
        assertEquals("VN16", ((EditText) mine.findViewById(R.id.minemap_product)).getText().toString());

        // The first tap on titleBarright comes before the address edit, and the second submits it.
        mine.findViewById(R.id.titleBarright).performClick();
        AppTests.idleFor(700);
        ((EditText) mine.findViewById(R.id.minemap_adress)).setText("四川攀枝花西区示例路9号");
        mine.findViewById(R.id.titleBarright).performClick();
        AppTests.waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        assertEquals(MineMapSuccessActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // The stored point holds the new address and no longer the old one, while the product
        // survives: the edit replaces the point rather than adding a second one.
        assertTrue(StubServer.state("mapPoints").contains("四川攀枝花西区示例路9号"));
        assertFalse(StubServer.state("mapPoints").contains("四川攀枝花东区示例路3号"));
        assertTrue(StubServer.state("mapPoints").contains("VN16"));
    }

    @Test
    public void reportAMapError() {
        BaiduMapActivity map = openMap("platinum", "plat123", 6);
        BaiduMap baidu = companyMap(map);
        AppTests.waitFor(() -> baidu.getOverlays().size() == 9);
        // iv_correct opens the feedback screen titled 内容纠错, and the submitted text ends up in the
        // server's feedback state.
        map.findViewById(R.id.iv_correct).performClick();
        Intent report = shadowOf(map).getNextStartedActivity();
        MineFeedBackActivity feedback = Robolectric.buildActivity(MineFeedBackActivity.class, report).setup().get();
        assertEquals("内容纠错", ((TextView) feedback.findViewById(R.id.titleBarName)).getText().toString());
        ((EditText) feedback.findViewById(R.id.ed_minefeedback)).setText("乐山示例硅厂二的地址已搬迁");
        feedback.findViewById(R.id.minefeedback_commit).performClick();
        AppTests.waitFor(() -> "意见已查收,感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(StubServer.state("feedback"));
        assertTrue(StubServer.state("feedback").contains("乐山示例硅厂二的地址已搬迁"));
    }
}
