/*
 * Reads the gesture unlock pattern from the preferences file named by
 * FeolSpConstant.GESTURE_UNLOCK, under its GESTURE_UNLOCK_PASSWORD key, without going through
 * SharedPreferencesUtil.
 */
package com.garsario.mainapp.tools;

import android.content.Context;

import com.garsario.mainapp.constant.FeolSpConstant;

/**
 * 手势密码
 */
public class PasswordUtil {

    /**
     * The gesture pattern CustomLockActivity stored; "" when none is set.
     */
    public static String getPin(Context context) {
        return context.getSharedPreferences(FeolSpConstant.GESTURE_UNLOCK, Context.MODE_PRIVATE)
                .getString(FeolSpConstant.GESTURE_UNLOCK_PASSWORD, "");
    }
}
