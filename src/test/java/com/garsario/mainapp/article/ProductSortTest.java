/*
 * Checks that reordering the three followed products is sent to StubServer and shown again. This
 * is tested on the sort screen reached from the hub's more button, and on the product tab's grid,
 * where dragging works only in edit mode. setUp follows three product codes for this device's push
 * registration ID by calling Tag.ashx directly, so each test starts from the same three-item
 * order. drag calls the same listeners the library's touch helper would, and waitForOrder polls
 * the tags table for the codes as a JSON array in the expected order.
 */
package com.garsario.mainapp.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ChildProductActivity1;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.activity.ProductDragSortActivity;
import com.garsario.mainapp.adapter.HomeFollowAdapter;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.URL;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

/** Reordering the followed products, on the sort screen the hub opens and in the product tab's edit mode. */
@RunWith(RobolectricTestRunner.class)
public class ProductSortTest {
    /**
     * Product codes added as tags in setUp in the order MN, CR, SI; their order in the tags table
     * is what both tests check.
     */
    static final String MN = "001002000000000", CR = "003001000000000", SI = "002001000000000";

    @Before
    public void setUp() throws Exception {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
        Context app = RuntimeEnvironment.getApplication();
        // Each entry is a code, an encoded bar (%7C) and ADD, with entries joined by commas.
        // openStream sends the request and close discards the reply.
        new URL("http://app-api.example/Tag.ashx?operate=tagModify&devicesn=" + JPushInterface.getRegistrationID(app)
                + "&modifyTagList=" + MN + "%7CADD," + CR + "%7CADD," + SI + "%7CADD").openStream().close();
    }

    /** Drags row from onto row to as the library's touch helper does: the app's move listener, then the drop. */
    static void drag(SwipeRecyclerView grid, int from, int to) throws Exception {
        layout(grid);
        // mItemTouchHelper is private, so reflection is used to read it; getDeclaredField throws
        // NoSuchFieldException if the library has no field by that name.
        Field f = SwipeRecyclerView.class.getDeclaredField("mItemTouchHelper");
        f.setAccessible(true);
        DefaultItemTouchHelper helper = (DefaultItemTouchHelper) f.get(grid);
        // Both view holders must exist, which the layout call above ensures; onItemMove must
        // return true for the move to count.
        assertTrue(helper.getOnItemMoveListener().onItemMove(grid.findViewHolderForAdapterPosition(from), grid.findViewHolderForAdapterPosition(to)));
        // Reporting the idle state plays the part of the drop that ends the drag.
        helper.getOnItemStateChangedListener().onSelectedChanged(null, OnItemStateChangedListener.ACTION_STATE_IDLE);
    }

    static void layout(View grid) {
        // The width is fixed at 480 and the height allowed up to 2000, so every row is bound and
        // has a view holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 480, 2000);
    }

    static void waitForOrder(String... codes) {
        // The codes are joined into a quoted JSON array, so codes A and B give ["A","B"] as the
        // text searched for.
        AppTests.waitFor(() -> ArticleTest.state("tags").contains("[\"" + String.join("\",\"", codes) + "\"]"));
    }

    @Test
    public void sortScreenFromTheHubSendsTheNewOrder() throws Exception {
        ActivityController<ChildProductActivity1> hub = Robolectric.buildActivity(ChildProductActivity1.class,
                new Intent().putExtra(ChildProductActivity1.CHILD_CODE, MN)).setup();
        RecyclerView strip = hub.get().findViewById(R.id.home_follow);
        AppTests.waitFor(() -> ArticleTest.rows(strip) > 3);
        hub.get().findViewById(R.id.home_more).performClick();
        ProductDragSortActivity sort = ArticleTest.open(ProductDragSortActivity.class, shadowOf(hub.get()).getNextStartedActivity());
        SwipeRecyclerView grid = sort.findViewById(R.id.product_attention_rc);
        // The sort grid must show exactly the three products followed in setUp.
        AppTests.waitFor(() -> ArticleTest.rows(grid) == 3);

        // Starting from MN, CR, SI, moving position 0 onto 2 must give SI, CR, MN, so the two ends
        // trade places.
        drag(grid, 0, 2);
        waitForOrder(SI, CR, MN);
        // the screen reloads the order from the stand-in into the cache the hub shows on its return
        Context app = RuntimeEnvironment.getApplication();
        // The cached string under the registration ID only needs SI somewhere before MN to match
        // the regex.
        AppTests.waitFor(() -> SharedPreferencesUtil.getString(app, JPushInterface.getRegistrationID(app), "").matches(".*" + SI + ".*" + MN + ".*"));
        sort.findViewById(R.id.titleBarBackBtn).performClick();
        assertTrue(sort.isFinishing());
        // The hub goes through stop and restart before its strip is read again; after this,
        // positions 1 and 3 of the strip hold the reordered product names.
        hub.pause().stop().restart().start().resume();
        AppTests.waitFor(() -> "硅铁".equals(((HomeFollowAdapter) strip.getAdapter()).list.get(1).getTagName()));
        assertEquals("电解锰", ((HomeFollowAdapter) strip.getAdapter()).list.get(3).getTagName());
    }

    @Test
    public void productTabDragsOnlyInEditMode() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_product).performClick();
        AppTests.waitFor(() -> main.findViewById(R.id.rc_product_attention) != null);
        SwipeRecyclerView grid = main.findViewById(R.id.rc_product_attention);
        AppTests.waitFor(() -> ArticleTest.rows(grid) == 3);
        // Long-press dragging starts off. The edit label turns it on and reads 完成 while editing.
        assertFalse(grid.isLongPressDragEnabled());
        TextView edit = main.findViewById(R.id.product_compile_tv);
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        assertTrue(grid.isLongPressDragEnabled());

        // Moving position 2 onto 0 gives the same swapped order as the hub test.
        drag(grid, 2, 0);
        waitForOrder(SI, CR, MN);
        edit.performClick();
        assertFalse(grid.isLongPressDragEnabled());
        // A fresh layout after leaving edit mode binds the holder at position 0, so its label can
        // be read.
        layout(grid);
        assertEquals("硅铁", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_product_attention_tv)).getText().toString());
    }
}
