package com.jalleto.android.lib.base.global;

import android.content.Context;

import java.io.File;

/**
 * 类name：AppPath<br>
 * 类description：应用目录<br>
 * All directories lie under the app's own external files directory, or its internal files
 * directory when no external storage is mounted, so no storage permission is needed.
 */
public class AppPath {
    private static final String DIR_SQLITE = "sqlite";
    private static final String DIR_PICTURE = "picture";

    /**
     * 应用根目录，不存在时创建
     */
    public static File getAppProjectFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 数据库目录。It is not created here: it appears when a database is opened in it, so its
     * existence tells that local data was stored.
     */
    public static File getAppSqliteFile(Context context) {
        return new File(getAppProjectFile(context), DIR_SQLITE);
    }

    /**
     * 图片目录，不存在时创建
     */
    public static File getAppPictureFile(Context context) {
        File dir = new File(getAppProjectFile(context), DIR_PICTURE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
