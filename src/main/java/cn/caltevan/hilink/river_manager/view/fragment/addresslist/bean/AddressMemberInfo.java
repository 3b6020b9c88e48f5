/*
 * Describes one department: an int id, contact numbers, address, level and area strings, a link to
 * its parent by id and name, and a nested list of DepartmentMemberInfo members. Each accessor
 * reads or writes one field directly with no checks, so strings stay null and ints stay 0 until
 * set. The class implements Serializable without a serialVersionUID, so the JVM derives one from
 * the class structure. Adding, removing or renaming fields therefore makes earlier serialized
 * instances unreadable.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import java.io.Serializable;
import java.util.List;

public class AddressMemberInfo implements Serializable {

    /**
     * Defaults to 0 when never set, and nothing here rejects 0 or negative values, so 0 cannot be
     * told apart from a missing id.
     */
    private int Sys_DepartmentId;
    private String AreaCode;
    private String DepartmentName;
    private String DepartmentTel;
    private String FaxTel;
    private String ZipCode;
    private String TelCode;
    private String OfficeTel;
    /**
     * The parent link is kept as two independent fields. Setting the id does not update
     * ParentDepartmentName, so callers must set both together to keep them consistent.
     */
    private int ParentDepartmentId;
    private String ParentDepartmentName;
    private String DepartmentAddress;
    private String DistrictLevel;
    private String RiverChiefOffice;
    private String AreaName;
    private List<DepartmentMemberInfo> DepartmentMemberList;

    public int getSys_DepartmentId() {
        return Sys_DepartmentId;
    }

    public void setSys_DepartmentId(int sys_DepartmentId) {
        this.Sys_DepartmentId = sys_DepartmentId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.DepartmentName = departmentName;
    }

    public String getDepartmentTel() {
        return DepartmentTel;
    }

    public void setDepartmentTel(String departmentTel) {
        this.DepartmentTel = departmentTel;
    }

    public String getFaxTel() {
        return FaxTel;
    }

    public void setFaxTel(String faxTel) {
        this.FaxTel = faxTel;
    }

    public String getOfficeTel() {
        return OfficeTel;
    }

    public void setOfficeTel(String officeTel) {
        this.OfficeTel = officeTel;
    }

    public int getParentDepartmentId() {
        return ParentDepartmentId;
    }

    public void setParentDepartmentId(int parentDepartmentId) {
        this.ParentDepartmentId = parentDepartmentId;
    }

    public String getParentDepartmentName() {
        return ParentDepartmentName;
    }

    public void setParentDepartmentName(String parentDepartmentName) {
        this.ParentDepartmentName = parentDepartmentName;
    }

    public String getDepartmentAddress() {
        return DepartmentAddress;
    }

    public void setDepartmentAddress(String departmentAddress) {
        this.DepartmentAddress = departmentAddress;
    }

    public String getDistrictLevel() {
        return DistrictLevel;
    }

    public void setDistrictLevel(String districtLevel) {
        this.DistrictLevel = districtLevel;
    }

    public String getRiverChiefOffice() {
        return RiverChiefOffice;
    }

    public void setRiverChiefOffice(String riverChiefOffice) {
        this.RiverChiefOffice = riverChiefOffice;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        this.AreaCode = areaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        this.AreaName = areaName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this object. It is null until setDepartmentMemberList is called.
     */
    public List<DepartmentMemberInfo> getDepartmentMemberList() {
        return DepartmentMemberList;
    }

    public void setDepartmentMemberList(List<DepartmentMemberInfo> departmentMemberList) {
        this.DepartmentMemberList = departmentMemberList;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        this.ZipCode = zipCode;
    }

    public String getTelCode() {
        return TelCode;
    }

    public void setTelCode(String telCode) {
        this.TelCode = telCode;
    }
}
