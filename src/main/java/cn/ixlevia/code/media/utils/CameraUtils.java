/*
 * Reports camera hardware support and stores the chosen camera facing and flash mode as integers
 * in the default shared preferences. The two support checks query the camera list and the system
 * feature list. The two setters and two getters all go through one lazily built SharedPreferences
 * instance kept in a static field. Writes use apply, so they are saved in the background while
 * later reads in the same process already see the new value.
 */
package cn.ixlevia.code.media.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.preference.PreferenceManager;

public class CameraUtils {

    private static SharedPreferences sPreferences;

    /**
     * 检测设备是否支持摄像前置头
     */
    public static boolean isSupportFrontCamera() {
        boolean result = false;
        int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera.getNumberOfCameras and CameraInfo need API 9, Gingerbread; on older versions the
        // result stays false.
        if (getSdkVersion() >= Build.VERSION_CODES.GINGERBREAD) {
            int cameraCount = 0;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            cameraCount = Camera.getNumberOfCameras();
            // Scans camera ids in order and stops at the first front-facing one; with zero cameras
            // the loop does nothing and false is returned.
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (facing == cameraInfo.facing) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 检测设备是否支持闪光灯
     */
    public static boolean isSupportFlashCamera(Context context) {
        boolean result = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            // 查看该硬件是否有闪光灯功能
            FeatureInfo[] featureInfos = packageManager.getSystemAvailableFeatures();
            if (featureInfos != null) {
                for (FeatureInfo featureInfo : featureInfos) {
                    if (featureInfo != null && PackageManager.FEATURE_CAMERA_FLASH.equals(featureInfo.name)) {
                        result = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取sdk版本
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static void setCameraFacing(Context context, int facing) {
        putValue(context, "FACE_STATE", facing);
    }

    public static void setCameraFlash(Context context, int facing) {
        putValue(context, "FLASH_STATE", facing);
    }

    /**
     * The caller supplies the default returned when no facing has been saved, whereas flash
     * defaults to 0.
     */
    public static int getCameraFacing(Context context, int facing) {
        return builder(context).getInt("FACE_STATE", facing);
    }

    public static int getCameraFlash(Context context) {
        return builder(context).getInt("FLASH_STATE", 0);
    }

    private static SharedPreferences builder(Context context) {
        // The first context passed builds the instance, which every later call then reuses
        // whatever context it is given.
        if (sPreferences == null) {
            sPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return sPreferences;
    }

    private static void putValue(Context context, String key, int value) {
        // builder returns the cached instance, so after the first call this assignment leaves the
        // field unchanged.
        sPreferences = builder(context);
        SharedPreferences.Editor edit = sPreferences.edit();
        edit.putInt(key, value);
        // apply writes asynchronously and reports no success result, unlike commit.
        edit.apply();
    }
}
