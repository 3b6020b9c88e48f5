package cn.caltevan.hilink.river_manager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Allow a system application to make full use of APIs that allow it
         * manage users on the device. No third party apps can use this
         * permission.
         */
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";

        /**
         * Generated value; its suffix is this app's package name, cn.caltevan.hilink.river_manager.
         */
        public static final String river_manager = "getui.permission.GetuiService.cn.code.hilink.river_manager";
    }
}
