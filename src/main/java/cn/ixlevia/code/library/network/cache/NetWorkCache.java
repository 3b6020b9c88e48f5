/*
 * Builds an OkHttp disk cache from the size and directory set beforehand. Where the setters were
 * not used, it fills in a 20 MiB size and a directory from FileHelper.getDirectory.
 */
package cn.ixlevia.code.library.network.cache;

import android.content.Context;

import cn.ixlevia.code.library.utils.FileHelper;

import java.io.File;

import okhttp3.Cache;

public class NetWorkCache {

    private File directory;
    private long maxSize = 0;

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    public void setDirectory(File directory) {
        this.directory = directory;
    }

    public Cache getCache(Context context, String str) {
        // Zero means the size was never set. The default is 20 * 1024 * 1024 = 20,971,520 bytes,
        // and it stays in the field for later calls.
        if (maxSize == 0) {
            maxSize = 20 * 1024 * 1024;
        }
        if (directory == null) {
            directory = FileHelper.getDirectory(context, str);
        }
        return new Cache(directory, maxSize);
    }

}
