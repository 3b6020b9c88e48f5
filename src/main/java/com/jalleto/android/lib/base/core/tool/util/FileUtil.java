/*
 * Deletes file trees and creates folders and empty files, returning a boolean for whether the
 * target exists, or is gone, afterwards.
 */
package com.jalleto.android.lib.base.core.tool.util;

import java.io.File;
import java.io.IOException;

/**
 * 类name：FileUtil<br>
 * 类description：文件工具类<br>
 */
public class FileUtil {

    /**
     * 删除文件或目录(包括目录下所有内容)
     *
     * @return 删除后不再存在时返回true
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error; in that case only the final delete decides
            // the result.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are deleted first, because a directory that still has entries
                    // cannot be deleted. Their results are ignored, and any entry left over makes
                    // the delete below return false.
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 创建目录(包括上级目录)
     *
     * @return 目录存在时返回true
     */
    public static boolean createFolder(File folder) {
        // If a plain file sits at this path, both checks fail and the result is false.
        return folder.isDirectory() || folder.mkdirs();
    }

    /**
     * 创建空文件(包括上级目录)，文件已存在时不变
     *
     * @return 文件存在时返回true
     */
    public static boolean createFile(File file) throws IOException {
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            // The result is ignored. If the parent could not be made, createNewFile throws
            // IOException.
            createFolder(parent);
        }
        return file.createNewFile();
    }
}
