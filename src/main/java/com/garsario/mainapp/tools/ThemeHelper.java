/*
 * Holds the day/night mode for the CFO screens as a lazily created singleton. The mode is stored
 * as the enum's name in the preferences behind SharedPreferencesUtil. The expected order of calls:
 * initTheme in each activity before super.onCreate, which reads the stored mode and applies the
 * night style. Then changeTheme saves a new choice, and the activity must be recreated to show it.
 * getThemeMode serves the cached value and loads it on first use if no activity has done so.
 */
package com.garsario.mainapp.tools;

import android.app.Activity;
import android.content.Context;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;

/**
 * 日间/夜间模式：the CFO screens' chosen mode, kept across starts. DAY keeps the activity's own
 * theme; NIGHT applies R.style.NightTheme.
 */
public class ThemeHelper {
    private static final String KEY_THEME_MODE = "cfo_theme_mode";
    private static ThemeHelper instance;
    /**
     * Stays null until initTheme, changeTheme or getThemeMode fills it; after that it is only a
     * cache of what is stored.
     */
    private ThemeMode themeMode;

    /**
     * synchronized, so two threads asking at once still share one instance.
     */
    public static synchronized ThemeHelper getInstance() {
        if (instance == null) {
            instance = new ThemeHelper();
        }
        return instance;
    }

    /**
     * Call before super.onCreate, so the layout is inflated under the stored mode.
     */
    public void initTheme(Activity activity) {
        themeMode = load(activity);
        if (themeMode == ThemeMode.NIGHT) {
            // setTheme has to happen before the content view is inflated, or the views keep the
            // manifest theme.
            activity.setTheme(R.style.NightTheme);
        }
    }

    /**
     * Stores the mode; it shows once the activity is recreated.
     */
    public void changeTheme(Activity activity, ThemeMode mode) {
        themeMode = mode;
        // Only the constant's name is stored, and load treats anything but NIGHT's name as DAY.
        SharedPreferencesUtil.putString(activity, KEY_THEME_MODE, mode.name());
    }

    public ThemeMode getThemeMode() {
        if (themeMode == null) {
            // Uses the application context, so the mode can be read where no activity was passed
            // in. With no context yet, it falls back to DAY.
            Context context = Global.getInstance().getApplicationContext();
            themeMode = context == null ? ThemeMode.DAY : load(context);
        }
        return themeMode;
    }

    private ThemeMode load(Context context) {
        // A missing key reads as "", so a first start, or any unknown text, gives DAY.
        return ThemeMode.NIGHT.name().equals(SharedPreferencesUtil.getString(context, KEY_THEME_MODE, ""))
                ? ThemeMode.NIGHT : ThemeMode.DAY;
    }
}
