/*
 * Static helpers that read network state, the package name and the version name from a Context,
 * plus a random identifier.
 */
package com.jalleto.android.lib.base.core.tool.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

/**
 * 类name：AppUtil<br>
 * 类description：应用信息工具类<br>
 */
public class AppUtil {

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, which is treated as no network.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When no network is active the info is null, which is also reported as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 应用版本名称，取不到时返回""
     */
    public static String getAppVersionName(Context context) {
        try {
            // Looked up for this app's own package with no flags. A null versionName becomes "",
            // the same as a failed lookup.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 应用包名
     */
    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 32位无分隔符的随机UUID，可作文件名
     */
    public static String getUUid() {
        // toString gives 36 characters containing four hyphens; removing them leaves 32 lowercase
        // hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
