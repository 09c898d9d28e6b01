// Stand-in for KVUtils (com.github.lany192.kv, not served by any registry; its MMKV backend needs native code): a key-value store kept in SharedPreferences.
package com.github.lany192.kv;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsario.mainapp.Global;

public class KVUtils {

    private static final KVUtils instance = new KVUtils();

    public static KVUtils get() {
        return instance;
    }

    /**
     * The file lives in the application context that the application class gives Global.
     */
    private SharedPreferences prefs() {
        return Global.getInstance().getApplicationContext().getSharedPreferences("kv_utils", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "": the app's callers hand the value on unchecked (e.g. toUtf8 of
     * "user_token" when a guest reads an article).
     */
    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
