/*
 * Stores and reads strings and longs in one private preferences file. Every call reopens that file
 * through sp(), and Android returns the same cached instance for a given name. Writes use apply(),
 * so the value is in memory at once and reaches disk in the background; a getString right after
 * putString already sees the new value.
 */
package com.garsario.mainapp.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsario.mainapp.constant.FeolSpConstant;

/**
 * 文章内容缓存：article bodies and their fetch times, kept in the "article_content_share" file
 * that BaseActivity empties once the article cache has expired.
 */
public class SharedPreferencesUtil1 {

    /**
     * Each helper goes through here, so all four read and write the same file and never touch the
     * app's other preference files.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FeolSpConstant.ARTICLE_CONTENT_SHARE, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }
}
