/*
 * Walks product navigation against StubServer: following a product from the product tab, opening
 * its hub, tapping hub tiles for the index, market analysis and steel-mill screens, paging and
 * refreshing their lists, and searching. The helpers lay views out at fixed sizes so Robolectric
 * binds their rows, then tap them. tapTile pages through the hub's ViewPager of GridViews to find
 * a tile by its label. Started activities are taken from getNextStartedActivity and replayed with
 * ArticleTest.open, so each screen is built from the intent the previous one produced.
 */
package com.garsario.mainapp.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ChildProductActivity1;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.activity.MarketAnalysisActivity;
import com.garsario.mainapp.activity.SearchActivity;
import com.garsario.mainapp.activity.SteelPlantActivity;
import com.garsario.mainapp.fragment.MarketAnalysisFragment1;
import com.garsario.mainapp.fragment.SteelPlanFragment;
import com.garsario.mainapp.index.IndexActivity;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.lany192.kv.KVUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Following a product, its channel hub, a channel's list, steel-mill news and search. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    /** Lays the list out and taps its row, which it returns. */
    static View tap(RecyclerView list, int row) {
        // Waits until the adapter has more rows than the index, so row is in range. The 4000-high
        // layout binds rows far down the list.
        AppTests.waitFor(() -> ArticleTest.rows(list) > row);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, which
        // would throw here.
        View v = list.findViewHolderForAdapterPosition(row).itemView;
        v.performClick();
        return v;
    }

    /**
     * Opens the hub for a product code passed in the CHILD_CODE extra.
     */
    static ChildProductActivity1 hub(String code) {
        return ArticleTest.open(ChildProductActivity1.class, new Intent().putExtra(ChildProductActivity1.CHILD_CODE, code));
    }

    @Test
    public void followedProductShowsInHub() {
        AppTests.login("demo", "demo123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_product).performClick();
        AppTests.waitFor(() -> main.findViewById(R.id.rv_sort_right) != null);
        RecyclerView groups = main.findViewById(R.id.rv_sort_right);
        // Six groups must be listed on the product tab before the first one is tapped.
        AppTests.waitFor(() -> ArticleTest.rows(groups) == 6);
        tap(groups, 0);
        // 锰系's second product, 电解锰
        tap(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gridView), 1);
        // Checking both the dialog type and a message naming the product keeps the test from
        // confirming an earlier dialog.
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof XAlertDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().contains("电解锰"));
        ((XAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming must add the product's code to the tags table, which the followed grid then
        // lists.
        AppTests.waitFor(() -> ArticleTest.state("tags").contains("001002000000000"));

        RecyclerView followed = main.findViewById(R.id.rc_product_attention);
        tap(followed, 0);
        // Tapping the followed product starts the hub with that code in CHILD_CODE.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("001002000000000", next.getStringExtra(ChildProductActivity1.CHILD_CODE));
        ChildProductActivity1 hub = ArticleTest.open(ChildProductActivity1.class, next);
        RecyclerView strip = hub.findViewById(R.id.home_follow);
        // tap returns the clicked item view, so the strip row's title can be read after the click.
        assertEquals("电解锰", ((TextView) tap(strip, 1).findViewById(R.id.title)).getText().toString());
        assertEquals("电解锰资讯", ((TextView) hub.findViewById(R.id.titleBarName)).getText().toString());
    }

    /** Taps the tile with the label in the hub's tile pages. */
    static void tapTile(ChildProductActivity1 hub, String label) {
        ViewPager pages = hub.findViewById(R.id.viewpager1);
        // An exact 480 by 800 size makes the pager attach its page views as children.
        pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 480, 800);
        for (int p = 0; p < pages.getAdapter().getCount(); p++) {
            // setCurrentItem without smooth scrolling switches the page at once. Only the pages
            // attached at that moment are searched, through getChildCount.
            pages.setCurrentItem(p, false);
            for (int c = 0; c < pages.getChildCount(); c++) {
                GridView grid = (GridView) pages.getChildAt(c);
                for (int i = 0; i < grid.getCount(); i++) {
                    // Items are compared to the label with equals, so a tile matches only if the
                    // adapter item equals that label string.
                    if (label.equals(grid.getItemAtPosition(i))) {
                        // Advances the clock first, so the tile tap is not swallowed after earlier
                        // taps.
                        ArticleTest.pause();
                        // AdapterView.performItemClick calls the grid's item click listener with
                        // position i and its id, even though no view is passed.
                        grid.performItemClick(null, i, grid.getItemIdAtPosition(i));
                        return;
                    }
                }
            }
        }
        // Reached only when no attached page held a tile with this label.
        throw new AssertionError("no tile " + label);
    }

    @Test
    public void indexTileOpensOnlyTheIndexScreen() {
        ChildProductActivity1 hub = hub("002002000000000");
        tapTile(hub, "指数频道");
        assertEquals(IndexActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // A second call returning null proves the tile started one screen and no more.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void channelListLoadsItsNextPage() {
        ChildProductActivity1 hub = hub("002002000000000");
        // the hub's 钻石信息 tab: the product's three diamond articles, the first left out
        RecyclerView tab = hub.findViewById(R.id.day_hot_rc);
        // The hub's first list must be loaded before tab 2 is selected; otherwise the later count
        // of 2 could come from that first load.
        AppTests.waitFor(() -> ArticleTest.rows(tab) > 2);
        ((TabLayout) hub.findViewById(R.id.mTabTitle2)).getTabAt(2).select();
        AppTests.waitFor(() -> ArticleTest.rows(tab) == 2);
        tapTile(hub, "市场分析");
        Intent next = shadowOf(hub).getNextStartedActivity();
        MarketAnalysisActivity market = ArticleTest.open(MarketAnalysisActivity.class, next);
        // The fragment is added after the activity is set up, so the test waits for it before
        // reading its list.
        AppTests.waitFor(() -> market.getSupportFragmentManager().getFragments().size() > 0);
        MarketAnalysisFragment1 daily = (MarketAnalysisFragment1) market.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = daily.getView().findViewById(R.id.rc_index);
        // page 1 of 每日评述 shows 9 of its 10 (the first is left out), page 2 adds the 11th
        AppTests.waitFor(() -> ArticleTest.rows(list) == 9);
        // loadMore is called directly instead of scrolling, and pause lets the delayed request run
        // before the count is checked.
        daily.loadMore();
        ArticleTest.pause();
        AppTests.waitFor(() -> ArticleTest.rows(list) == 10);
    }

    /** Leaving a channel list while a later page loads: the reply comes after the screen is gone. */
    @Test
    public void leavingAChannelListWhileAPageLoads() {
        ChildProductActivity1 hub = hub("002002000000000");
        tapTile(hub, "市场分析");
        ActivityController<MarketAnalysisActivity> market = Robolectric.buildActivity(MarketAnalysisActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup();
        AppTests.waitFor(() -> market.get().getSupportFragmentManager().getFragments().size() > 0);
        MarketAnalysisFragment1 daily = (MarketAnalysisFragment1) market.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = daily.getView().findViewById(R.id.rc_index);
        AppTests.waitFor(() -> ArticleTest.rows(list) == 9);
        daily.loadMore();
        ArticleTest.pause();
        AppTests.waitFor(() -> ArticleTest.rows(list) == 10);
        // page 3 is empty, which a shown list answers with a toast
        daily.loadMore();
        // runs the delayed load, then leaves before its reply
        shadowOf(market.get().getMainLooper()).idleFor(Duration.ofMillis(1500));
        market.pause().stop().destroy();
        // No assertion follows. The test passes if waiting on AppTests.waitForCalls, with the
        // reply arriving after destroy, raises nothing.
        AppTests.waitForCalls();
    }

    @Test
    public void steelPlantTileListsSteelMillTenders() {
        ChildProductActivity1 hub = hub("002002000000000");
        tapTile(hub, "钢厂动态");
        SteelPlantActivity steel = ArticleTest.open(SteelPlantActivity.class, shadowOf(hub).getNextStartedActivity());
        AppTests.waitFor(() -> steel.getSupportFragmentManager().getFragments().size() > 0);
        RecyclerView tenders = steel.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rc_steelplan);
        // the newest of the tender articles is left out of page 1
        tap(tenders, 0);
        assertEquals(133, shadowOf(steel).getNextStartedActivity().getIntExtra("article_serializable_id", 0));
        // 招标排名 (album 54): its three articles
        ((ViewPager) steel.findViewById(R.id.mViewPager)).setCurrentItem(3, false);
        // FragmentPagerAdapter tags its fragments android:switcher:, the pager id, and the
        // position, which is how the fragment for page 3 is found.
        AppTests.waitFor(() -> steel.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":3") != null);
        RecyclerView ranking = steel.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":3").getView().findViewById(R.id.rc_steelplan);
        AppTests.waitFor(() -> ArticleTest.rows(ranking) == 3);
    }

    @Test
    public void steelMarketNewsTabRefreshesItsOwnList() {
        // The screen is opened directly with a productCode extra, without going through the hub.
        SteelPlantActivity steel = ArticleTest.open(SteelPlantActivity.class, new Intent().putExtra("productCode", "002002000000000"));
        ((ViewPager) steel.findViewById(R.id.mViewPager)).setCurrentItem(4, false);
        String tag = "android:switcher:" + R.id.mViewPager + ":4";
        AppTests.waitFor(() -> steel.getSupportFragmentManager().findFragmentByTag(tag) != null);
        SteelPlanFragment news = (SteelPlanFragment) steel.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView list = news.getView().findViewById(R.id.rc_steelplan);
        // 钢市资讯 (APP-3-1): three articles, the newest left out of page 1
        AppTests.waitFor(() -> ArticleTest.rows(list) == 2);
        // After the refresh the list must still hold 2 rows, so the refresh replaces the list
        // rather than appending; 2 plus 2 rows would fail.
        news.refresh();
        ArticleTest.pause();
        AppTests.waitForCalls();
        assertEquals(2, ArticleTest.rows(list));
    }

    @Test
    public void searchFindsArticlesAndRefusesAnEmptyWord() {
        SearchActivity search = ArticleTest.open(SearchActivity.class, new Intent());
        ViewGroup hot = search.findViewById(R.id.id_flowlayout);
        // Four hot words in the flow layout mark the screen as loaded before the first search.
        AppTests.waitFor(() -> hot.getChildCount() == 4);
        search.findViewById(R.id.searchBtn).performClick();
        // A search with no text must show this toast.
        assertEquals(search.getString(R.string.please_input_search_key_word), ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.searchEditText)).setText("铬铁");
        search.findViewById(R.id.searchBtn).performClick();
        RecyclerView results = search.findViewById(R.id.rc_meeting_title);
        // tap waits for more than one result and opens row 1; the list must then hold exactly two
        // results.
        tap(results, 1);
        assertEquals(2, ArticleTest.rows(results));
        assertEquals(114, shadowOf(search).getNextStartedActivity().getIntExtra("article_serializable_id", 0));
        // The stored value must equal the last word searched.
        assertEquals("铬铁", KVUtils.get().getString("search_history_share_info"));
    }
}
