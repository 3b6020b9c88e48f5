/*
 * Describes one department with its users: an int id, name, phone, zip and tel codes, address,
 * level, fax, office phone, email, and a list of MemberUserList entries that each carry a Role.
 * Each accessor reads or writes one field directly, so strings and the list stay null and the id
 * stays 0 until set.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class structure
 * and any field change alters it.
 */
public class UserByDepartmentInfo implements Serializable {
    private int Sys_DepartmentId;
    private String DepartmentName;
    private String DepartmentTel;
    private String ZipCode;
    private String TelCode;
    private String DepartmentAddress;
    private String DistrictLevel;
    private String Fax;
    private String OfficeTel;
    private String Email;
    /**
     * Returned and stored by reference, not copied: adding to the list obtained from getUserList
     * changes this object's contents, and setting null here makes getUserList return null.
     */
    private List<MemberUserList> UserList;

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

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        this.Fax = fax;
    }

    public String getOfficeTel() {
        return OfficeTel;
    }

    public void setOfficeTel(String officeTel) {
        this.OfficeTel = officeTel;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public List<MemberUserList> getUserList() {
        return UserList;
    }

    public void setUserList(List<MemberUserList> userList) {
        this.UserList = userList;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }

    public String getTelCode() {
        return TelCode;
    }

    public void setTelCode(String telCode) {
        TelCode = telCode;
    }
}
