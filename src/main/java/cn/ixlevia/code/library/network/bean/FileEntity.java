/*
 * A plain holder that pairs a form field name with the file to upload under it; both fields stay
 * null until they are set.
 */
package cn.ixlevia.code.library.network.bean;

import java.io.File;

/**
 * 上传文件：表单字段名与文件
 */
public class FileEntity {

    private String name;
    private File file;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
