// Stand-in for the addapp DatePicker (cn.addapp.pickers, not served by any registry): a dialog of year, month and day wheels that returns the picked date.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import cn.addapp.pickers.common.LineConfig;

/**
 * Year, month and day wheels limited to the range (default 1900-1-1 to 2100-12-31) and opened on
 * the selected date (default today). Months and days are handed on as two digits, e.g. "05".
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity activity;
    private final Dialog dialog;
    private final LinearLayout root;
    private final LinearLayout bar;
    private final View topLine;
    private final LinearLayout row;
    private final TextView cancel;
    private final TextView title;
    private final TextView submit;
    /**
     * The wheels are platform NumberPicker views; the addapp pickers library draws its own wheel
     * views, so the look and scrolling of these wheels differ from it.
     */
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final int[] start = {1900, 1, 1};
    private final int[] end = {2100, 12, 31};
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancel = text("取消");
        title = text("");
        title.setGravity(Gravity.CENTER);
        submit = text("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        topLine = new View(activity);
        topLine.setBackgroundColor(0xff93969b);
        root.addView(topLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        year = wheel();
        month = wheel();
        day = wheel();
        root.addView(row);
        Calendar today = Calendar.getInstance();
        setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limit();
                if (wheelListener != null) {
                    wheelListener.onYearWheeled(newVal - year.getMinValue(), getSelectedYear());
                }
            }
        });
        month.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limit();
                if (wheelListener != null) {
                    wheelListener.onMonthWheeled(newVal - month.getMinValue(), getSelectedMonth());
                }
            }
        });
        day.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (wheelListener != null) {
                    wheelListener.onDayWheeled(newVal - day.getMinValue(), getSelectedDay());
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (pickListener != null) {
                    pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                }
            }
        });
        dialog.setContentView(root);
    }

    private TextView text(String s) {
        TextView t = new TextView(activity);
        int pad = dp(12);
        t.setPadding(pad, 0, pad, 0);
        t.setText(s);
        return t;
    }

    private NumberPicker wheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel);
        return wheel;
    }

    private int dp(int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }

    /** Narrows the month and day wheels to the range and to the length of the month. */
    private void limit() {
        year.setMinValue(start[0]);
        year.setMaxValue(end[0]);
        int y = year.getValue();
        month.setMinValue(y == start[0] ? start[1] : 1);
        month.setMaxValue(y == end[0] ? end[1] : 12);
        int m = month.getValue();
        Calendar c = Calendar.getInstance();
        c.set(y, m - 1, 1);
        day.setMinValue(y == start[0] && m == start[1] ? start[2] : 1);
        day.setMaxValue(y == end[0] && m == end[1] ? end[2] : c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setRangeStart(int y, int m, int d) {
        start[0] = y;
        start[1] = m;
        start[2] = d;
        limit();
    }

    public void setRangeEnd(int y, int m, int d) {
        end[0] = y;
        end[1] = m;
        end[2] = d;
        limit();
    }

    public void setSelectedItem(int y, int m, int d) {
        limit();
        set(year, y);
        limit();
        set(month, m);
        limit();
        set(day, d);
    }

    /** Clamps first: a looping wheel would wrap a value outside the range. */
    private static void set(NumberPicker wheel, int value) {
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(wheel.getMaxValue(), value)));
    }

    public String getSelectedYear() {
        return String.valueOf(year.getValue());
    }

    public String getSelectedMonth() {
        return String.format(Locale.US, "%02d", month.getValue());
    }

    public String getSelectedDay() {
        return String.format(Locale.US, "%02d", day.getValue());
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public void setTitleText(CharSequence text) {
        title.setText(text);
    }

    public void setTitleTextSize(int sp) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setCancelTextSize(int sp) {
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setSubmitTextColor(int color) {
        submit.setTextColor(color);
    }

    public void setSubmitTextSize(int sp) {
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setSelectedTextColor(int color) {
        year.setTextColor(color);
        month.setTextColor(color);
        day.setTextColor(color);
    }

    /** Height of the title bar in dp. */
    public void setTopHeight(int dp) {
        bar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(dp)));
    }

    /** Height of the line under the title bar in px. */
    public void setTopLineHeight(int px) {
        topLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, px));
    }

    /** Space in dp between the title bar and the wheels. */
    public void setTopPadding(int dp) {
        row.setPadding(0, dp(dp), 0, 0);
    }

    public void setLineConfig(LineConfig config) {
        // Only the line under the title bar takes the colour here; in the addapp library the
        // LineConfig styles the divider lines of the wheels.
        topLine.setBackgroundColor(config.getColor());
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    /** Whether the wheels run on past their ends. */
    public void setCanLoop(boolean canLoop) {
        year.setWrapSelectorWheel(canLoop);
        month.setWrapSelectorWheel(canLoop);
        day.setWrapSelectorWheel(canLoop);
    }

    /** The wheels are always wheels here. */
    public void setWheelModeEnable(boolean enable) {
    }

    /** True shares the width among the three wheels. */
    public void setWeightEnable(boolean enable) {
        for (NumberPicker wheel : new NumberPicker[]{year, month, day}) {
            wheel.setLayoutParams(enable ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void show() {
        dialog.show();
    }
}
