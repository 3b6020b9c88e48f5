// Stands in for com.tencent.bugly.crashreport.CrashReport (Tencent Bugly crash-report service).
// A plain stand-in: the served SDK sends reports to Tencent's servers, which no run may reach,
// so initialising only notes that it happened in the log; crashes are not reported anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static boolean initialised;

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }
    }

    public static synchronized void initCrashReport(Context context, String appId, boolean debug,
            UserStrategy strategy) {
        if (initialised) return;
        initialised = true;
        Log.i("CrashReport", "crash reporting initialised for " + appId + " (stand-in, nothing is sent)");
    }
}
