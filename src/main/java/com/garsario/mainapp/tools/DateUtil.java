/*
 * Converts between epoch time and the date strings the app shows or sends. Every String-to-String
 * helper goes through parse, which turns the server text into a Date, and then format renders it
 * with the target pattern. The numeric field helpers read parse's Date through a Calendar. A new
 * SimpleDateFormat is built with Locale.CHINA on each call, so no formatter instance is shared
 * between callers.
 */
package com.garsario.mainapp.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 * <p>
 * The server sends dates as "yyyy-MM-dd'T'HH:mm:ss" (or "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd");
 * every converter here reads all three. Unreadable or null input gives "" (or 0 for numbers).
 * Cache and token ages are compared in seconds (getSecondTimestamp), meeting times in
 * milliseconds (getStringToDate, getCurTimeLong).
 */
public class DateUtil {

    /**
     * 当前时间戳（秒）。Stored as "menutime", "cfotime", "expires_in_time"... and subtracted from a
     * later value to get an age in seconds.
     */
    public static long getSecondTimestamp() {
        // Integer division truncates: 1709619730999 ms gives 1709619730 s.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 当前时间戳（毫秒）
     */
    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * Current time as a file-name part, e.g. "20240305142210".
     */
    public static String getCurDate() {
        return getDateToString(getCurTimeLong(), "yyyyMMddHHmmss");
    }

    /**
     * Current date, e.g. "2024-03-05".
     */
    public static String getCurDate1() {
        return getDateToString(getCurTimeLong(), "yyyy-MM-dd");
    }

    /**
     * Current date and time, sent as the "querytime" of page 1 of a list, e.g. "2024-03-05 14:22:10".
     */
    public static String getDateFormatStr() {
        return getDateToString(getCurTimeLong(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 毫秒值转字符串
     */
    public static String getDateToString(long milliseconds, String pattern) {
        // Formats in the device's default time zone, so the same milliseconds give different text
        // in different zones.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(milliseconds));
    }

    /**
     * 字符串转毫秒值; 0 when the string does not match the pattern.
     */
    public static long getStringToDate(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            // parse(String) reads only as much as the pattern needs. "2024-03-05 14:22:10" with
            // "yyyy-MM-dd" therefore gives midnight of that day and is not rejected.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * "2024-03-05T14:22:10" → "2024-03-05"
     */
    public static String formatDate(String date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * "2024-03-05T14:22:10" → "2024年03月05日"
     */
    public static String getStringData(String date) {
        return format(date, "yyyy年MM月dd日");
    }

    /**
     * "2024-03-05T14:22:10" → "2024-03-05" (the index base date, split on "-" by IndexRatioActivity)
     */
    public static String getStringData1(String date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * "2024-03-05T14:22:10" → "2024-03-05 14:22:10", the form getStringToDate reads back
     */
    public static String getStringData2(String date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "2024-03-05" → "2024/03/05" (the shown date range)
     */
    public static String getStringcfoData(String date) {
        return format(date, "yyyy/MM/dd");
    }

    /**
     * "2024-03-05" → "03/05" (chart axis labels)
     */
    public static String getStringcfoData1(String date) {
        return format(date, "MM/dd");
    }

    public static int getStringcfoDatayear(String date) {
        return field(date, Calendar.YEAR);
    }

    /**
     * Month 1 to 12; callers subtract 1 for Calendar.
     */
    public static int getStringcfoDatamoth(String date) {
        // Calendar.MONTH counts from 0 (March is 2), hence the +1. The null check keeps an
        // unreadable date at 0 rather than 1.
        return parse(date) == null ? 0 : field(date, Calendar.MONTH) + 1;
    }

    public static int getStringcfoDataday(String date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    private static int field(String date, int field) {
        Date d = parse(date);
        if (d == null) {
            return 0;
        }
        // Uses the same default zone that parse read the text in, so the fields come back exactly
        // as written.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar.get(field);
    }

    private static String format(String date, String pattern) {
        Date d = parse(date);
        return d == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        // Turning 'T' into a space lets the ISO form match the first pattern:
        // "2024-03-05T14:22:10" becomes "2024-03-05 14:22:10".
        String s = date.trim().replace('T', ' ');
        // The longer pattern must come first. A bare "2024-03-05" fails it and falls to
        // "yyyy-MM-dd". In the other order the date prefix would always match and the time would
        // be dropped.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
            } catch (ParseException ignored) {
            }
        }
        // Nothing matched, for example "" or "05/03/2024".
        return null;
    }
}
