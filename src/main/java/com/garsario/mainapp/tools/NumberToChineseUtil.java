/*
 * Builds the Chinese reading from two four-digit groups. section writes one group as
 * digit-plus-unit pairs, and intToChinese joins the high group with 万, adds the zero between
 * groups and shortens a leading 一十.
 */
package com.garsario.mainapp.tools;

/**
 * 阿拉伯数字转中文数字 (0 to 99999999): 1 → 一, 10 → 十, 12 → 十二, 105 → 一百零五, 20010 → 二万零一十.
 */
public class NumberToChineseUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String intToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        int rest = number % 10000;
        // When the low group is under 1000, its leading zero is dropped by section, so 零 is added
        // here: 20010 gives 二万 + 零 + 一十.
        String result = number < 10000 ? section(number)
                : section(number / 10000) + "万" + (rest == 0 ? "" : (rest < 1000 ? "零" : "") + section(rest));
        // 10 to 19 (and 十万 to 十九万) are read 十, 十一 ... rather than 一十, 一十一
        return result.startsWith("一十") ? result.substring(1) : result;
    }

    /**
     * 1 to 9999; inner zeros collapse to one 零 and trailing zeros are dropped.
     */
    private static String section(int number) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 3; i >= 0; i--) {
            // Picks the digit at position i, thousands first: for 105, i = 2 gives 1, i = 1 gives
            // 0 and i = 0 gives 5.
            int digit = number / (int) Math.pow(10, i) % 10;
            if (digit == 0) {
                // A zero only counts once something has been written, so leading zeros never
                // produce 零. The flag only takes effect if a non-zero digit follows, so trailing
                // zeros vanish.
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[i]);
            }
        }
        return sb.toString();
    }
}
