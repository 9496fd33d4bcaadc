/*
 * Holds one process-wide SharedPreferences file, opened in private mode, behind a static instance
 * that each init call replaces. getInstance returns null until init has run. Only long values are
 * read and written.
 */
package com.dalnezo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide SharedPreferences. init must run before the first getInstance.
 */
public class PreferenceUtils {
    private static final String NAME = "game_ad_prefs";
    private static PreferenceUtils instance;
    private final SharedPreferences preferences;

    private PreferenceUtils(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is kept so that the singleton never holds on to an Activity.
        instance = new PreferenceUtils(context.getApplicationContext());
    }

    public static PreferenceUtils getInstance() {
        return instance;
    }

    /**
     * Returns 0 when the key is absent.
     */
    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public void putLong(String key, long value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // getLong right after it sees the new value.
        preferences.edit().putLong(key, value).apply();
    }
}
