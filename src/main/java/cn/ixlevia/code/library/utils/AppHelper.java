/*
 * Reads facts about the app from system services: the current process name, and a package's
 * version name and version code. Each lookup falls back to a default when it fails.
 */
package cn.ixlevia.code.library.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;

/**
 * 应用信息辅助类
 */
public class AppHelper {

    /**
     * The name of this process; the package name when the system lists none.
     */
    public static String getAppProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The null check on the list guards the loop, which calls getRunningAppProcesses a second
        // time.
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                // Matches this process by pid; with no match the method falls through to the
                // package name.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /* 版本名称 */
    public static String getAppVersion(Context context, String packName) {
        PackageInfo info = getInfo(context, packName);
        // Gives an empty string when the package is not installed or the lookup throws.
        return info != null ? info.versionName : "";
    }

    /* 版本号 */
    public static int getAppVersionNum(Context context, String packName) {
        PackageInfo info = getInfo(context, packName);
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo getInfo(Context context, String packName) {
        try {
            // Flags 0 asks for the basic PackageInfo only; any exception, such as one for an
            // unknown package name, gives null.
            return context.getPackageManager().getPackageInfo(packName, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
