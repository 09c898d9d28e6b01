/*
 * Builds the whole dialog in code and redraws the month grid through render whenever a setter, an
 * arrow or a day tap changes state. dayOf normalises every date to local midnight, so before,
 * after and equals compare whole days. Setters may be called before the dialog is shown: render
 * returns early until onCreate has built the views, and the render at the end of onCreate applies
 * whatever was set. The selection lives in startDate and endDate, and endDate stays null while
 * only a start is chosen.
 */
package com.garsario.mainapp.view.calendarpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsario.mainapp.view.calendarpicker.core.ColorScheme;
import com.garsario.mainapp.view.calendarpicker.core.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期范围选择对话框：按月显示，只能选setRangeDate范围内的日期。
 * 第一次点选开始日期，第二次点选结束日期（早于开始日期时改为新的开始日期），再点则重新开始；
 * 点“确定”回调OnRangeDatePickListener（只选了开始日期时结束日期同开始日期）。
 */
public class CalendarPicker extends Dialog {
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    private Date minDate, maxDate;        // 可选范围
    private Date startDate, endDate;      // 已选范围
    /**
     * Null until the first render picks a month; afterwards it points at the 1st of the shown
     * month, and the arrow buttons move it by one month.
     */
    private Calendar month;               // 显示的月份（1号）
    private ColorScheme colorScheme = new ColorScheme();
    /**
     * Text added on a second line under the start and end day numbers.
     */
    private String startNote = "", endNote = "";
    private OnRangeDatePickListener onRangeDatePickListener;
    private TextView titleView, prevView, nextView;
    private LinearLayout daysView;

    public CalendarPicker(Activity activity) {
        super(activity);
    }

    /**
     * Normalises both bounds to midnight but leaves the shown month unchanged.
     */
    public void setRangeDate(Date minDate, Date maxDate) {
        this.minDate = dayOf(minDate.getTime());
        this.maxDate = dayOf(maxDate.getTime());
        render();
    }

    public void setSelectedDate(long startTimeInMillis, long endTimeInMillis) {
        startDate = dayOf(startTimeInMillis);
        endDate = dayOf(endTimeInMillis);
        // Clearing month makes the next render jump to the month of the new start date.
        month = null;
        render();
    }

    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
        render();
    }

    public void setIntervalNotes(String startNote, String endNote) {
        this.startNote = startNote;
        this.endNote = endNote;
        render();
    }

    public void setOnRangeDatePickListener(OnRangeDatePickListener onRangeDatePickListener) {
        this.onRangeDatePickListener = onRangeDatePickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(12);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout header = row();
        prevView = cell("<");
        nextView = cell(">");
        titleView = cell("");
        header.addView(prevView, weight(1));
        header.addView(titleView, weight(5));
        header.addView(nextView, weight(1));
        prevView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // month is set by the render at the end of onCreate, before either arrow can be
                // tapped, and a disabled arrow fires no click.
                month.add(Calendar.MONTH, -1);
                render();
            }
        });
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, 1);
                render();
            }
        });
        root.addView(header);

        LinearLayout weeks = row();
        for (String week : WEEKS) {
            weeks.addView(cell(week), weight(1));
        }
        root.addView(weeks);
        daysView = new LinearLayout(getContext());
        daysView.setOrientation(LinearLayout.VERTICAL);
        root.addView(daysView);

        LinearLayout buttons = row();
        TextView cancel = cell("取消");
        TextView ok = cell("确定");
        buttons.addView(cancel, weight(1));
        buttons.addView(ok, weight(1));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no start chosen, OK leaves the dialog open.
                if (startDate == null) {
                    return;
                }
                if (onRangeDatePickListener != null) {
                    onRangeDatePickListener.onRangeDatePicked(startDate, endDate != null ? endDate : startDate);
                }
                dismiss();
            }
        });
        root.addView(buttons);
        setContentView(root);
        render();
    }

    /**
     * 点某一天：范围外的不理会
     */
    private void onDayClick(Date day) {
        // Applies the same bounds test as the cell's enabled flag in dayCell.
        if ((minDate != null && day.before(minDate)) || (maxDate != null && day.after(maxDate))) {
            return;
        }
        // A tap starts a new selection when none exists, when a full range is already chosen, or
        // when the day is earlier than the start. E.g. with the start on the 10th, tapping the 5th
        // makes the 5th the start with no end, while tapping the 15th sets the end.
        if (startDate == null || endDate != null || day.before(startDate)) {
            startDate = day;
            endDate = null;
        } else {
            endDate = day;
        }
        render();
    }

    /**
     * 画当前月：6行7列，每格的tag是那天0点的Date
     */
    private void render() {
        // daysView is built in onCreate; until then setters only store their values.
        if (daysView == null) {
            return;
        }
        if (month == null) {
            // When no month is set, it picks the start date, else maxDate, else now, and then
            // moves that into the allowed range.
            Date shown = startDate != null ? startDate : (maxDate != null ? maxDate : new Date());
            if (minDate != null && shown.before(minDate)) shown = minDate;
            if (maxDate != null && shown.after(maxDate)) shown = maxDate;
            month = DateUtils.calendar(dayOf(shown.getTime()));
            month.set(Calendar.DAY_OF_MONTH, 1);
        }
        titleView.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        // Back stays enabled only while minDate lies in an earlier month; a minDate anywhere in
        // the shown month, even on the 1st, disables it.
        prevView.setEnabled(minDate == null || month.getTime().after(minDate));
        Calendar next = (Calendar) month.clone();
        next.add(Calendar.MONTH, 1);
        // Forward stays enabled only while maxDate reaches at least the 1st of the next month.
        nextView.setEnabled(maxDate == null || !next.getTime().after(maxDate));

        daysView.removeAllViews();
        Calendar day = (Calendar) month.clone();
        // DAY_OF_WEEK counts Sunday as 1, matching the WEEKS header, so a month whose 1st is a
        // Wednesday (4) starts the grid 3 days earlier, on Sunday.
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
        // Six rows of seven cells (42) always cover the leading days plus a 31-day month, which
        // need at most 6 + 31 = 37 cells.
        for (int r = 0; r < 6; r++) {
            LinearLayout row = row();
            for (int c = 0; c < 7; c++) {
                row.addView(dayCell(day), weight(1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            daysView.addView(row);
        }
    }

    private TextView dayCell(Calendar calendar) {
        TextView cell = cell("");
        // Days of neighbouring months become blank cells with no tag and no click handler.
        if (calendar.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
            return cell;
        }
        final Date date = calendar.getTime();
        String text = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        boolean valid = (minDate == null || !date.before(minDate)) && (maxDate == null || !date.after(maxDate));
        // Highlights every day from start to end inclusive; with no end yet, only the start day is
        // highlighted.
        boolean selected = startDate != null && !date.before(startDate) && !date.after(endDate != null ? endDate : startDate);
        // When start and end fall on the same day, only startNote is shown.
        if (date.equals(startDate)) {
            text += "\n" + startNote;
        } else if (date.equals(endDate)) {
            text += "\n" + endNote;
        }
        cell.setText(text);
        cell.setTag(date);
        cell.setEnabled(valid);
        if (selected) {
            cell.setBackgroundColor(colorScheme.daySelectBackgroundColor());
            cell.setTextColor(Color.WHITE);
        } else {
            // Days outside the range are greyed out; days inside it use the scheme's text colour.
            cell.setTextColor(valid ? colorScheme.dayStressTextColor() : Color.rgb(0xBB, 0xBB, 0xBB));
        }
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClick(date);
            }
        });
        return cell;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        view.setMinHeight(dp(40));
        return view;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private LinearLayout.LayoutParams weight(float weight) {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
    }

    private int dp(int dp) {
        // Converts dp to pixels by screen density and truncates; e.g. 12 dp at density 2.75 gives
        // 33 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * 那天的0点
     */
    private static Date dayOf(long timeInMillis) {
        // Midnight in the default time zone, through DateUtils.calendar.
        Calendar calendar = DateUtils.calendar(new Date(timeInMillis));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
