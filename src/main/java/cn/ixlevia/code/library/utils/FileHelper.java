/*
 * Resolves cache directories and files. getDirectory picks external storage when it is mounted and
 * the app's external DCIM folder otherwise, appends the given subpath and creates the directories.
 * Both createFile overloads build a File inside such a directory without creating the file itself.
 */
package cn.ixlevia.code.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件辅助类
 */

public class FileHelper {

    /**
     * 获取 /Library 缓存目录下的文件
     */
    public static File createFile(Context context, String name) {
        return mikFile(context, "/Library", name);
    }

    /**
     * 获取指定缓存目录下的文件
     */
    public static File createFile(Context context, String str, String name) {
        return mikFile(context, str, name);
    }

    /**
     * 创建缓存目录
     */
    public static File getDirectory(Context context, String str) {
        File file;
        String path = Environment.getExternalStorageState();
        //SD卡检测
        if (path.equals(Environment.MEDIA_MOUNTED)) {
            file = Environment.getExternalStorageDirectory();
        } else {
            file = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        }
        // This is plain string concatenation, so str needs a leading separator: "/Library" gives
        // "<root>/Library".
        File directory = new File(file + str);
        directory.mkdirs();
        return directory;
    }

    private static File mikFile(Context context, String str, String name) {
        return new File(getDirectory(context, str), name);
    }

}
