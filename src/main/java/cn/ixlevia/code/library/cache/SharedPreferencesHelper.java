/*
 * Holds one process-wide SharedPreferences file named after the app package. Builder must run with
 * a Context before any put or get, because every accessor uses sp directly. Writes use apply,
 * which updates memory at once and saves to disk in the background.
 */
package cn.ixlevia.code.library.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存储
 */
public class SharedPreferencesHelper {

    private static SharedPreferencesHelper instance;
    private SharedPreferences sp;

    public static synchronized SharedPreferencesHelper getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesHelper();
        }
        return instance;
    }

    public void Builder(Context context) {
        sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string here, and as false from getBoolean(key).
        return sp.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
