// Stands in for com.iflytek.cloud.util.ResourceUtil (iFlytek speech SDK, not served by any
// registry). A plain stand-in: names a local voice resource by where it lies.
package com.iflytek.cloud.util;

import android.content.Context;

public class ResourceUtil {

    public enum RESOURCE_TYPE {
        assets
    }

    /** An asset resource is named by its asset address, e.g. file:///android_asset/tts/common.jet. */
    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return "file:///android_asset/" + path;
    }
}
