/*
 * Reads and writes boolean values in the app's default SharedPreferences.
 */
package com.jalleto.android.lib.base.core.tool.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 类name：SharePreferenceUtil<br>
 * 类description：默认SharedPreferences读写<br>
 */
public class SharePreferenceUtil {

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
