/*
 * Exercises three of the app's own views directly, outside any screen: FolderTextView's folding,
 * CalendarPicker's range selection and Captcha's slide check. Native graphics mode makes text
 * measurement real, so line counts and folds come out as they would on a device. Views are
 * measured and laid out by hand through layout before their state is read, so results do not wait
 * for a layout pass. Each test gets a fresh activity, since JUnit makes a new instance of the
 * class for every test method.
 */
package com.garsario.mainapp.view.Captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garsario.mainapp.view.FolderTextView;
import com.garsario.mainapp.view.calendarpicker.CalendarPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The rules in the app's own views that the jobs rest on: folding, a picked date range, the slide captcha. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewRulesTest {

    /**
     * Built once per test method, because JUnit creates a new ViewRulesTest for each test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Measures with an exact width and unbounded height, so the view takes the height its content
     * needs at that width.
     */
    private static void layout(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void longTextFoldsToItsLinesAndATapUnfoldsIt() {
        String full = "这是一条很长的消息内容，用来看折叠。这是一条很长的消息内容，用来看折叠。这是一条很长的消息内容，用来看折叠。";
        FolderTextView text = new FolderTextView(activity);
        text.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        text.setText(full);
        // The three sentences need more than two lines at 300 px, so the folded text is cut and
        // ends with the ...展开 marker.
        text.setFoldLine(2);
        layout(text, 300);
        assertTrue(text.getText().toString().endsWith("...展开"));
        assertEquals(2, text.getLineCount());

        // A tap unfolds the text, and the view is laid out again before the full text is compared.
        text.performClick();
        layout(text, 300);
        assertEquals(full, text.getText().toString());
    }

    @Test
    public void calendarHandsBackTheRangeInsideItsLimits() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time of day, so each Date equals the tag of its day cell exactly.
        // Calendar months start at 0, so 2 is March and 4 is May, which gives limits of 10 March
        // to 20 May 2023.
        c.clear();
        c.set(2023, 2, 10);
        Date min = c.getTime();
        c.set(2023, 4, 20);
        CalendarPicker picker = new CalendarPicker(activity);
        picker.setRangeDate(min, c.getTime());
        c.set(2023, 2, 15);
        // The picker opens with 15 March as both the start and the end.
        picker.setSelectedDate(c.getTimeInMillis(), c.getTimeInMillis());
        Date[] picked = new Date[2];
        picker.setOnRangeDatePickListener((start, end) -> {
            picked[0] = start;
            picked[1] = end;
        });
        picker.show();
        View root = picker.getWindow().getDecorView();
        // Tapping 20 sets the end after the 15 start, 12 then starts a new range, and 25 ends it.
        // A day with no cell tagged for it is skipped instead of failing the loop.
        for (int day : new int[]{20, 12, 5, 25}) { // 12 is before the start: a new start; 5 is outside the limits
            c.set(2023, 2, day);
            View cell = root.findViewWithTag(c.getTime());
            if (cell != null) {
                cell.performClick();
            }
        }
        ArrayList<View> ok = new ArrayList<>();
        root.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Confirming hands the range to the listener and closes the dialog, as the asserts below
        // show.
        ok.get(0).performClick();

        c.set(2023, 2, 12);
        assertEquals(c.getTime(), picked[0]);
        c.set(2023, 2, 25);
        assertEquals(c.getTime(), picked[1]);
        assertFalse(picker.isShowing());
    }

    @Test
    public void captchaFailsOffTheGapUpToItsLimitThenPassesOnIt() {
        Captcha captcha = new Captcha(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(captcha);
        activity.setContentView(frame);
        layout(captcha, 600);
        List<String> calls = new ArrayList<>();
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            public String onAccess(long time) {
                calls.add("access");
                return "验证通过";
            }

            public String onFailed(int count) {
                calls.add("failed" + count);
                return "验证失败";
            }

            public String onMaxFailed() {
                calls.add("max");
                return "失败过多";
            }
        });
        // Children are taken by index: 1 is the slider and 2 is the message text that is read at
        // the end.
        SeekBar bar = (SeekBar) captcha.getChildAt(1);
        for (int i = 0; i < 3; i++) {
            bar.setProgress(0);
            // setProgress alone does not end a drag, so the stop callback is called by hand. Each
            // miss disables the slider, and startRefresh1 resets the captcha for the next try.
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            assertFalse(bar.isEnabled());
            captcha.startRefresh1(null, false);
        }
        // An offset of 2 from gapX still counts as a hit, so this attempt passes.
        bar.setProgress(captcha.gapX + 2);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);

        // Three misses give failed1, failed2 and then max instead of failed3, so the limit is
        // three, and a later hit still reaches onAccess.
        assertEquals(Arrays.asList("failed1", "failed2", "max", "access"), calls);
        assertEquals("验证通过", ((TextView) captcha.getChildAt(2)).getText().toString());
    }
}
