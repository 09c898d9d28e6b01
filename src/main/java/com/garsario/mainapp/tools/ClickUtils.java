/*
 * Throttles taps across the whole app with one static timestamp shared by every caller, so an
 * accepted tap on any screen holds back taps everywhere for a second.
 */
package com.garsario.mainapp.tools;

/**
 * 防止重复点击
 */
public class ClickUtils {
    // 两次点击间隔不能少于1000ms
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0, so the very first tap always passes.
     */
    private static long lastClickTime;

    /**
     * true when the tap may go on: at least MIN_CLICK_DELAY_TIME since the last accepted tap
     * (or the clock was set back). A refused tap does not restart the interval.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME || curClickTime < lastClickTime) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
