/*
 * Robolectric tests of the 发布 tab of MainActivity, whose ViewPager holds a buy page (0) and a sell
 * page (1). openPage logs in and waits until the login prompt is hidden before returning the
 * page's fragment. fill and publish then enter the fixed values, confirm the preview and dismiss
 * the review dialog. Published posts are read back from the server's feedback state. tearDown runs
 * posted main-looper work, so nothing a tap queued is left over after the test.
 */
package com.garsario.mainapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.activity.SelectPictureActivity;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.lany192.kv.KVUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.StubServer;

/** The 发布 tab publishes a purchase request and a sale offer with a photo. */
@RunWith(RobolectricTestRunner.class)
public class IssueFragmentTest {

    /**
     * Starts the server once, then clears server and app state before every test.
     */
    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    /** Runs what the last tap posted (ButterKnife's click guard re-arms itself through the main looper). */
    @After
    public void tearDown() {
        // Runs everything queued on the main looper after each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in, opens the 发布 tab and shows the given page (0 我要买, 1 我要卖); returns that page's fragment. */
    private Fragment openPage(int page) {
        AppTests.login("demo", "demo123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_issue).performClick();
        AppTests.waitFor(() -> main.findViewById(R.id.mViewPager) != null);
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(page);
        // Waits until the chosen page's own button exists, which shows that page has been created.
        AppTests.waitFor(() -> main.findViewById(page == 0 ? R.id.issueBuyBtn : R.id.issueSellBtn) != null);
        // the login prompt goes once the stand-in has confirmed the token (IssueFragment.onResume)
        AppTests.waitFor(() -> main.findViewById(R.id.productNotAttentionLayout).getVisibility() == View.GONE);
        // The page's fragment is the child of the main_content fragment at the same index, which
        // relies on the child list following the pager's order.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content).getChildFragmentManager().getFragments().get(page);
    }

    private static void fill(View a, int... idsAndValues) {
        // Values are used in order for the given ids, so at most five ids can be passed.
        String[] values = {"金属硅553#现货", "100吨", "Fe≤0.5", "四川成都", "云南"};
        for (int i = 0; i < idsAndValues.length; i++) {
            ((EditText) a.findViewById(idsAndValues[i])).setText(values[i]);
        }
    }

    /** 确定 on the preview, then waits for the 审核 dialog that follows a stored post. */
    private static void publish(View a) {
        a.findViewById(R.id.issueToastConfirmBtn).performClick();
        // A post has been stored once an XAlertDialog shows the review message; its positive
        // button is then pressed to close it.
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof XAlertDialog && ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.message)).getText().toString().equals(a.getContext().getString(R.string.upload_successfully_release_after_verification)));
        ((XAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void loggedOutTheTabAsksToLogIn() {
        // No login happens here, so the tab shows productNotAttentionLayout, and its button starts
        // LoginActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_issue).performClick();
        AppTests.waitFor(() -> main.findViewById(R.id.productNotAttentionLayout) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.productNotAttentionLayout).getVisibility());
        main.findViewById(R.id.productGoToLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishPurchaseRequestAndRefuseAnEmptyForm() {
        View main = openPage(0).getView();
        main.findViewById(R.id.issueBuyBtn).performClick();
        // An empty form is refused with a toast, and the preview stays hidden.
        assertEquals(main.getContext().getString(R.string.please_enter_full_information_before_submitting), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.fragmentItemIssueSuccess).getVisibility());

        fill(main, R.id.productBuyTitle, R.id.productBuyNum, R.id.productBuyCharacteristics, R.id.productBuyPlace, R.id.productBuyPlaceOfOrigin);
        // Gives the typed text's posted work time to run before the tap.
        AppTests.idleFor(100);
        main.findViewById(R.id.issueBuyBtn).performClick();
        View preview = main.findViewById(R.id.fragmentItemIssueSuccess);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals("锰系-硅锰", ((TextView) preview.findViewById(R.id.productName)).getText().toString());
        publish(main);
        String posts = StubServer.state("feedback");
        // The stored post contains the title, the 硅锰 category and memberId 1001 of the demo
        // member; posts goes into the failure message.
        assertTrue(posts, posts.contains("金属硅553#现货") && posts.contains("硅锰") && posts.contains("\"memberId\":1001"));
        // After publishing, the form is cleared.
        assertEquals("", ((EditText) main.findViewById(R.id.productBuyTitle)).getText().toString());
    }

    @Test
    public void publishSaleOfferWithAPhoto() throws Exception {
        Fragment sell = openPage(1);
        assertTrue(sell instanceof SellFragment);
        View main = sell.getView();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        KVUtils.get().putBoolean("READ_EXTERNAL_STORAGE", true);
        GridView grid = main.findViewById(R.id.productSellGridView);
        // Cell 0's child_iv opens SelectPictureActivity for a result, once the media permission
        // and storage flag are set.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.child_iv).performClick();
        Intent pick = shadowOf(sell.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(SelectPictureActivity.class.getName(), pick.getComponent().getClassName());

        // the picker hands back the file path of a picture
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "offer.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes the decoded bytes as offer.png and copies them to second.png, so two distinct
            // paths can be handed back.
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
        }
        File second = new File(photo.getParentFile(), "second.png");
        java.nio.file.Files.copy(photo.toPath(), second.toPath());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        picked.add(second.getAbsolutePath());
        // The picker's result carries an ArrayList of file paths under intent_selected_picture;
        // two pictures give a count of 3, one cell beyond the pictures.
        shadowOf(sell.getActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("intent_selected_picture", picked));
        assertEquals(3, grid.getAdapter().getCount());
        // the uploads' answers land on OkHttp's own thread, with no sign on the screen: wait for their URLs
        java.lang.reflect.Field urls = SellFragment.class.getDeclaredField("imgUpLoadedUrls");
        urls.setAccessible(true);
        java.util.function.IntSupplier uploaded = () -> {
            try {
                return ((java.util.List<?>) urls.get(sell)).size();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        };
        AppTests.waitFor(() -> uploaded.getAsInt() == 2);
        // the second picture is taken out again before publishing
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.child_delete).performClick();
        assertEquals(2, grid.getAdapter().getCount());
        AppTests.waitFor(() -> uploaded.getAsInt() == 1);

        fill(main, R.id.productSellTitle, R.id.productSellNum, R.id.productSellCharacteristics, R.id.productSellPlace, R.id.productSellPlaceOfOrigin);
        main.findViewById(R.id.issueSellBtn).performClick();
        publish(main);
        String posts = StubServer.state("feedback");
        // (?s) lets .* cross line breaks. The post's image must be an upload URL ending in
        // img0.jpg, with no empty image and no img1.
        assertTrue(posts, posts.contains("金属硅553#现货") && posts.matches("(?s).*\"image\":\"https://app-api.example/upload/[^\"]+img0.jpg\".*"));
        assertFalse(posts.contains("\"image\":\"\"") || posts.contains("img1.jpg"));
    }
}
