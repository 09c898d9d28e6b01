/*
 * Helpers for the soft keyboard and system bars. One does a hit test that decides whether a touch
 * left the focused text field; the other reads the platform's navigation bar setting.
 */
package com.garsario.mainapp.tools;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 软键盘相关
 */
public class InputMethodUtils {

    /**
     * true when the focused view is an EditText and the touch falls outside it, so the keyboard
     * can be hidden.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            // Bounds are strict, so a touch exactly on an edge counts as outside. For a field at
            // left 40 and width 200, x = 40 or x = 240 returns true, while x = 41 returns false.
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        return false;
    }

    /**
     * Whether the device shows an on-screen navigation bar.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // config_showNavigationBar is a framework resource looked up by name. An id of 0 means it
        // is absent, which reads as no navigation bar.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }
}
