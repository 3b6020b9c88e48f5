/*
 * Holds one contact entry: an int NewsMediaId plus unit name, contact person, office phone, duty,
 * mobile and remark strings. Each accessor maps to exactly one field with no validation, so empty
 * or null strings pass through unchanged and NewsMediaId reads 0 until set.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class shape.
 * Changing these fields breaks reading of previously serialized copies.
 */
public class JurnalismDepartmentInfo implements Serializable {

    private int NewsMediaId;
    private String UnitName;
    private String ContacterName;
    private String OfficeTel;
    private String ContacterDuty;
    private String OfficeMobile;
    private String Remark;

    public int getNewsMediaId() {
        return NewsMediaId;
    }

    public void setNewsMediaId(int newsMediaId) {
        this.NewsMediaId = newsMediaId;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        this.UnitName = unitName;
    }

    public String getContacterName() {
        return ContacterName;
    }

    public void setContacterName(String contacterName) {
        this.ContacterName = contacterName;
    }

    public String getOfficeTel() {
        return OfficeTel;
    }

    public void setOfficeTel(String officeTel) {
        this.OfficeTel = officeTel;
    }

    public String getContacterDuty() {
        return ContacterDuty;
    }

    public void setContacterDuty(String contacterDuty) {
        this.ContacterDuty = contacterDuty;
    }

    public String getOfficeMobile() {
        return OfficeMobile;
    }

    public void setOfficeMobile(String officeMobile) {
        this.OfficeMobile = officeMobile;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }
}
