/*
 * Builds the path of the downloaded APK file inside the app's download directory and returns it as
 * a string, first creating an entry at that path when nothing exists there.
 */
package cn.caltevan.hilink.river_manager.app;

import android.content.Context;

import cn.ixlevia.code.library.utils.FileHelper;

import java.io.File;

class StorageUtil {


    static String getDirName(Context context) {
        String path = FileHelper.getDirectory(context, "/RiverOwer/apk/Download/").getAbsolutePath();
        File file = new File(path + "/river_manger2.apk");
        if (!file.exists()) {
            file.mkdir();
        }
        return path + "/river_manger2.apk";
    }

}
