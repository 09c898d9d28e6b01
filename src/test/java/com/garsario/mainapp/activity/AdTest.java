/*
 * Robolectric test of the ad banner on ChildProductActivity1. The activity is opened with a child
 * code, and the test taps the banner page that is currently shown. It then checks that an
 * ArticleContentActivity intent carrying article id 104 was started and that StubServer counted
 * one click for "ad11". setUp starts the shared StubServer once, clears its tables and resets the
 * app helpers, so each test sees the same data.
 */
package com.garsario.mainapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garsario.mainapp.AppTests;
import com.garsario.mainapp.R;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** An ad slot shows the stand-in's ads; a tap opens the ad's target and reports the click. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Before
    public void setUp() {
        StubServer.startOnce();
        StubServer.reset();
        AppTests.reset();
    }

    @Test
    public void adTapOpensItsArticleAndReportsTheClick() {
        ChildProductActivity1 hub = Robolectric.buildActivity(ChildProductActivity1.class,
                new Intent().putExtra(ChildProductActivity1.CHILD_CODE, "002002000000000")).setup().get();
        // Banner wraps a ViewPager2 whose first child is its inner RecyclerView, so page views are
        // looked up there by the pager's current item.
        ViewPager2 pager = ((Banner<?, ?>) hub.findViewById(R.id.rv_banner)).getViewPager2();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // The banner fills after its ad request returns. Until then there is no view holder for
        // the current page, and clicking it at once would throw a NullPointerException.
        AppTests.waitFor(() -> pages.findViewHolderForAdapterPosition(pager.getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.performClick();

        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleContentActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(104, article.getIntExtra("article_serializable_id", 0));
        // The click is reported in the background, so the test polls the text of StubServer's
        // adClicks table for the JSON fragment instead of asserting at once.
        AppTests.waitFor(() -> String.valueOf(StubServer.state("adClicks")).contains("\"ad11\":1"));
    }
}
