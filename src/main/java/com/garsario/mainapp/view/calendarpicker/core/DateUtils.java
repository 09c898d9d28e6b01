/*
 * Wraps a Date in a Calendar from Calendar.getInstance, so the default time zone and locale apply.
 */
package com.garsario.mainapp.view.calendarpicker.core;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * 返回设置为date的Calendar对象
     */
    public static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
