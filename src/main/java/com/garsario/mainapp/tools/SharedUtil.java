/*
 * Writes to or clears whatever preferences instance the caller passes in. Each call opens its own
 * editor and commits it before returning.
 */
package com.garsario.mainapp.tools;

import android.content.SharedPreferences;

/**
 * Writes to or empties a given SharedPreferences file at once (commit).
 */
public class SharedUtil {

    public static void commitInfo(SharedPreferences sharedPreferences, String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static void commitInfo(SharedPreferences sharedPreferences, String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Removes every key in the given file, not only keys written through this class.
     */
    public static void clearInfo(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().clear().commit();
    }
}
