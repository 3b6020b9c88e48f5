/*
 * Pairs an attachment's file name with its server-relative path as plain mutable strings. It has
 * the same shape as the CZ-suffixed attachment holder, but its field names differ.
 */
package io.dcloud.inspect.bean;

public class AttachmentList {
    /**
     * AttachmentFilePath : /UpLoadFile/SaveFiles_ydzssb/aa40befe-045a-44b6-90cd-fb74c7320f27.jpg
     */

    private String AttachmentFileName;
    private String AttachmentFilePath;

    /**
     * The argument order is name, then path; nothing is validated, so nulls go straight into the
     * fields.
     */
    public AttachmentList(String AttachmentFileName, String AttachmentFilePath) {
        this.AttachmentFileName = AttachmentFileName;
        this.AttachmentFilePath = AttachmentFilePath;
    }

    public String getAttachmentFileName() {
        return AttachmentFileName;
    }

    public void setAttachmentFileName(String AttachmentFileName) {
        this.AttachmentFileName = AttachmentFileName;
    }

    public String getAttachmentFilePath() {
        return AttachmentFilePath;
    }

    public void setAttachmentFilePath(String AttachmentFilePath) {
        this.AttachmentFilePath = AttachmentFilePath;
    }
}
