/*
 * Checks the device's SDK level against a fixed Android release, here Nougat.
 */
package com.jalleto.android.lib.base.core.tool.util;

import android.os.Build;

/**
 * 类name：Version<br>
 * 类description：系统版本判断<br>
 */
public class Version {

    /**
     * Android 7.0 (API 24) 及以上
     */
    public static boolean hasNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
