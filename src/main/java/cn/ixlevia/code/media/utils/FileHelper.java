/*
 * Builds File paths for saved media. A named file goes inside a directory under external storage,
 * or under the app's DCIM files directory when external storage is not mounted. getDirectory
 * creates that directory before returning it, and both createFile overloads go through it, the
 * short form using "/Library". getAudioPath instead returns the app's external cache directory
 * with a trailing separator.
 */
package cn.ixlevia.code.media.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileHelper {

    public static File createFile(Context context, String fileName) {
        return mikFile(context, "/Library", fileName);
    }

    public static File createFile(Context context, String location, String fileName) {
        return mikFile(context, location, fileName);
    }

    public static File getDirectory(Context context, String string) {
        File parent = null;
        //判断外部存储是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            parent = Environment.getExternalStorageDirectory();
        } else {
            parent = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        }
        // The location is appended as a plain string, so it needs a leading separator, as
        // "/Library" has; the mkdirs result isn't checked and the File is returned either way.
        File file = new File(parent + string);
        file.mkdirs();
        return file;
    }

    /**
     * 获取音频的保存路径
     */
    public static String getAudioPath(Context context) {
        // Concatenating the separator gives a path string ending in /, so a file name can be
        // appended directly.
        return context.getExternalCacheDir() + File.separator;
    }

    private static File mikFile(Context context, String location, String fileName) {
        // Only the directory is created; the returned File just names the file inside it.
        return new File(getDirectory(context, location), fileName);
    }
}
