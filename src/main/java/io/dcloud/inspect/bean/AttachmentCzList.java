/*
 * Holds one attachment as a file name and a server-relative path, both set together by the
 * constructor and changeable later through setters. No value is checked, so either field may be
 * null or empty.
 */
package io.dcloud.inspect.bean;

public class AttachmentCzList {
    /**
     * AttachmentFilePathCZ : /UpLoadFile//SaveFiles_ydzssb/61cd2be3-32e8-4386-a219-a9534b358ea9.jpg
     */

    private String AttachmentFileNameCZ;
    private String AttachmentFilePathCZ;

    /**
     * Takes the name first and the path second; both are strings, so a call with the two swapped
     * still compiles and stores them the wrong way round.
     */
    public AttachmentCzList(String AttachmentFileNameCZ, String AttachmentFilePathCZ) {
        this.AttachmentFileNameCZ = AttachmentFileNameCZ;
        this.AttachmentFilePathCZ = AttachmentFilePathCZ;
    }

    public String getAttachmentFileNameCZ() {
        return AttachmentFileNameCZ;
    }

    public void setAttachmentFileNameCZ(String AttachmentFileNameCZ) {
        this.AttachmentFileNameCZ = AttachmentFileNameCZ;
    }

    public String getAttachmentFilePathCZ() {
        return AttachmentFilePathCZ;
    }

    public void setAttachmentFilePathCZ(String AttachmentFilePathCZ) {
        this.AttachmentFilePathCZ = AttachmentFilePathCZ;
    }
}
