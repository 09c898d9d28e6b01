/*
 * Exercises the article screens against StubServer: reading an article's title, column and HTML
 * body, the login and grade dialogs a gated article raises, posting a comment, saving and deleting
 * a favourite, and reporting a share. The helpers open activities through Robolectric, poll
 * asynchronous loads with AppTests.waitFor, and read StubServer tables as strings so that
 * assertions can search them for posted values. ProductTest and ProductSortTest reuse these
 * helpers. Tests that need a session log in before opening the screens they check.
 */
package com.garsario.mainapp.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ArticleCommentActivity;
import com.garsario.mainapp.activity.ArticleContentActivity;
import com.garsario.mainapp.activity.CollectionActivity;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.view.XAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/** Reading an article, its grade gate, comments, favourites and sharing. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    /**
     * Sets the intent's component to the requested class before building it, so an intent taken
     * from getNextStartedActivity can be replayed as the real next screen. setup runs the activity
     * through create, start and resume, and get returns the live instance.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Passes the id as the article_serializable_id extra and returns only once the title view has
     * text, which the tests take as the article having loaded.
     */
    static ArticleContentActivity read(int id) {
        ArticleContentActivity a = open(ArticleContentActivity.class, new Intent().putExtra("article_serializable_id", id));
        TextView title = a.findViewById(R.id.articleContentTitle);
        AppTests.waitFor(() -> title.getText().length() > 0);
        return a;
    }

    /** Past the fast-click guard (tools.ClickUtils) of the previous tap. */
    static void pause() {
        // Moves the main looper's clock two seconds ahead and runs any tasks posted within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * String.valueOf turns a null table into the text "null" rather than throwing, so contains
     * checks simply fail and waiting continues.
     */
    static String state(String table) {
        return String.valueOf(StubServer.state(table));
    }

    static int rows(RecyclerView list) {
        // A list without an adapter counts as zero rows, so waits can poll before the adapter is
        // attached.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void readsAnArticle() {
        ArticleContentActivity a = read(104);
        assertEquals("金属硅市场每日评述", ((TextView) a.findViewById(R.id.articleContentTitle)).getText().toString());
        assertEquals("每日评述", ((TextView) a.findViewById(R.id.articleTitleName)).getText().toString());
        String page = shadowOf((android.webkit.WebView) a.findViewById(R.id.articleContent)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("丰水期临近"));
    }

    @Test
    public void gradeGateAsksForLoginOrUpgrade() {
        // without a session a members' article asks the guest to log in
        ArticleContentActivity guest = open(ArticleContentActivity.class, new Intent().putExtra("article_serializable_id", 105));
        // The dialog is shown asynchronously, so the test waits for one to exist before clicking
        // its login button.
        AppTests.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.findViewById(R.id.login_iv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // grade 0 below the article's 3: the upgrade dialog, whose close leaves the article
        AppTests.login("free", "free123");
        ArticleContentActivity low = open(ArticleContentActivity.class, new Intent().putExtra("article_serializable_id", 105));
        // getLatestAlertDialog keeps returning the last dialog shown, so the wait is for one
        // different from the earlier login dialog.
        AppTests.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != ask);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(low.getString(R.string.lv_grade_too_low), ((TextView) dialog.findViewById(R.id.lv_message)).getText().toString());
        dialog.findViewById(R.id.lv_close).performClick();
        // isFinishing proves that closing the dialog also finishes the article screen.
        assertTrue(low.isFinishing());

        // a platinum article (grade 5) for a grade-3 member: the platinum dialog
        AppTests.login("demo", "demo123");
        open(ArticleContentActivity.class, new Intent().putExtra("article_serializable_id", 107));
        AppTests.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        // The message is compared with the app's string resource, not with literal text.
        assertEquals(low.getString(R.string.lv_platinum_only),
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_message)).getText().toString());
    }

    @Test
    public void commentIsPostedAndListed() {
        AppTests.login("demo", "demo123");
        ArticleContentActivity a = read(104);
        a.findViewById(R.id.postCommentHintText).performClick();
        ((EditText) a.findViewById(R.id.postCommentEditText)).setText("开工率回升明显");
        a.findViewById(R.id.postCommentBtn).performClick();
        // The posted comment is checked in the server's comments table, not on screen.
        AppTests.waitFor(() -> state("comments").contains("开工率回升明显"));

        a.findViewById(R.id.articleCommentsBtn).performClick();
        // The comments button only starts an intent; open replays that intent to build the comment
        // screen.
        ArticleCommentActivity comments = open(ArticleCommentActivity.class, shadowOf(a).getNextStartedActivity());
        RecyclerView list = comments.findViewById(R.id.rc_comment);
        // Two rows are expected, and the new comment must be the first of them.
        AppTests.waitFor(() -> rows(list) == 2);
        // RecyclerView creates its child views only during layout, so it is measured and laid out
        // before getChildAt is called.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals("开工率回升明显", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void favouriteIsListedThenRemoved() {
        AppTests.login("demo", "demo123");
        ArticleContentActivity a = read(104);
        a.findViewById(R.id.articleCollectionBtn).performClick();
        // saved under the title the member types
        XAlertDialog name = (XAlertDialog) ShadowDialog.getLatestDialog();
        name.getEditText().setText("硅市日评");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTests.waitFor(() -> state("articlefavs").contains("硅市日评"));

        CollectionActivity mine = open(CollectionActivity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.rn_companyinfo);
        AppTests.waitFor(() -> rows(list) == 1);
        // edit mode, all rows, delete (ButterKnife takes one click per frame)
        mine.findViewById(R.id.btn_editor).performClick();
        // Running the looper's posted work after the edit click lets select-all and delete
        // register as separate clicks.
        shadowOf(Looper.getMainLooper()).idle();
        mine.findViewById(R.id.cb_all).performClick();
        mine.findViewById(R.id.tv_delet).performClick();
        ((XAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty JSON array in the table shows that every favourite was deleted; the list then
        // shows its empty-state text.
        AppTests.waitFor(() -> "[]".equals(state("articlefavs")));
        AppTests.waitFor(() -> "暂无数据".equals(((TextView) mine.findViewById(R.id.tv_load)).getText().toString()));
    }

    @Test
    public void shareIsReported() {
        AppTests.login("demo", "demo123");
        ArticleContentActivity a = read(104);
        pause();
        a.findViewById(R.id.shareBtn).performClick();
        // The shares table must record both the share target and the article id as a JSON field,
        // "articleId":104.
        AppTests.waitFor(() -> state("shares").contains("weixin-singlemessage"));
        assertTrue(state("shares").contains("\"articleId\":104"));
    }
}
