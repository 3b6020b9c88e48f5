/*
 * Models one user's profile as returned with their rivers: a success flag, identity and contact
 * strings, a role, a department, and the areas the user covers, each with its own river and user
 * lists. A separate flat riverList holds rivers directly; nothing in this class fills it from the
 * area lists, so the two can differ and either may be null. Every nested type implements
 * Serializable, so an instance can be serialized together with its role, department, areas and
 * rivers. The getters return the stored list references, not copies.
 */
package io.dcloud.inspect.bean;

import java.io.Serializable;
import java.util.List;

public class UserRiverListInfo implements Serializable{


    /**
     * Sys_UserId : 100147
     * UserId : user2
     * UserDuty : 管理员
     * UserDistrictLevel : 330602
     * UserTel : //管理员手机
     * UserEmail : //管理员邮箱
     * AreaList : [{"AreaCodeRiverList":[{"DateChange_CreatTime":"/Date(1483848936727)/","Type":"aa","RiverSignInformation":"","OneRiverOnePlan":"","WaterArea":1.0E-4,"RiverLength":10.0,"RiverCode":"1","RiverName":"高一级","StartPositionName":"1","RiverWidth":10.0,"EndPositiomName":"1","DateChange_LastTime":"/Date(1483848936727)/","HasRiverOwner":false,"RiverSpaceData":"33010000,33052000,33052040","AreaName":"西塘街道,温岭市经济开发区,南洁街道","RiverLevel":"大江大河大湖","RiverCoastType":"123","RiverAlias":"1","IsMountainOrIsland":true,"IsActive":true,"RiverId":332},{"DateChange_CreatTime":"/Date(1483848552573)/","Type":"aa","RiverSignInformation":"","OneRiverOnePlan":"","WaterArea":1.0E-4,"RiverLength":10.0,"RiverCode":"2","RiverName":"高一级","StartPositionName":"1","RiverWidth":10.0,"EndPositiomName":"2","DateChange_LastTime":"/Date(1483848552573)/","HasRiverOwner":false,"RiverSpaceData":"33010000,33052000,33052040","AreaName":"西塘街道,温岭市经济开发区,南洁街道,馀段镇","RiverLevel":"大江大河大湖","RiverCoastType":"12","RiverAlias":"2","IsMountainOrIsland":false,"IsActive":false,"RiverId":333}],"AreaCode":"330600","AreaName":"绍兴市","UserList":[{"Sys_UserId":100239},{"Sys_UserId":100124}]},{"AreaCodeRiverList":[{"DateChange_CreatTime":"/Date(1488858522720)/","Type":"aa","RiverSignInformation":"","OneRiverOnePlan":"","WaterArea":0.1981,"RiverLength":65.0,"RiverCode":"SL_APP_ID201702067202","RiverName":"测试河道2","StartPositionName":"设印区","RiverWidth":15.0,"EndPositiomName":"设印区","DateChange_LastTime":"/Date(1488858522720)/","HasRiverOwner":false,"RiverSpaceData":"330603,330681,330681007","AreaName":"皤滨街道,风情小镇,风情小镇/皤滨农场","RiverLevel":"","RiverCoastType":"000","RiverAlias":"测试河道2","IsMountainOrIsland":false,"IsActive":false,"RiverId":26886}],"AreaCode":"330603","AreaName":"龙湾区","UserList":[{"Sys_UserId":100239},{"Sys_UserId":100124}]}]
     * Department : {"Sys_DepartmentId":1,"DepartmentName":"管理员","DepartmentDistrictLevel":"330603"}
     * Role : {"Sys_RoleId":1,"RoleName":"普通用户"}
     */

    private boolean IsSuccess;
    /**
     * A numeric user key, separate from the string UserId; both are kept, and neither is derived
     * from the other.
     */
    private int Sys_UserId;
    private String UserId;
    private String UserName;
    private String UserDuty;
    /**
     * A district code kept as text, like the department's district field; no check ties the two
     * together.
     */
    private String UserDistrictLevel;
    /**
     * Phone and email are stored as given, with no format check.
     */
    private String UserTel;
    private String UserEmail;
    /**
     * Not among the sample payload keys, so it stays null unless set.
     */
    private String AreaName;

    /**
     * Role and department stay null when never set, so check them before reading their ids or
     * names.
     */
    private RoleInfo Role;
    private DepartmentInfo Department;
    private List<RiverBelongsCitryInfo> AreaList;
    /**
     * Unlike the other fields, its name starts lower-case, so under name-based mapping its key is
     * riverList, not RiverList.
     */
    private List<RiverListInfo> riverList;

    public List<RiverBelongsCitryInfo> getAreaList() {
        return AreaList;
    }

    public void setAreaList(List<RiverBelongsCitryInfo> areaList) {
        AreaList = areaList;
    }

    /**
     * Reports the IsSuccess field through an accessor without the Is prefix.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public int getSys_UserId() {
        return Sys_UserId;
    }

    public void setSys_UserId(int Sys_UserId) {
        this.Sys_UserId = Sys_UserId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserDuty() {
        return UserDuty;
    }

    public void setUserDuty(String UserDuty) {
        this.UserDuty = UserDuty;
    }

    public String getUserDistrictLevel() {
        return UserDistrictLevel;
    }

    public void setUserDistrictLevel(String UserDistrictLevel) {
        this.UserDistrictLevel = UserDistrictLevel;
    }
    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }
    public RoleInfo getRole() {
        return Role;
    }

    public void setRole(RoleInfo Role) {
        this.Role = Role;
    }

    public DepartmentInfo getDepartment() {
        return Department;
    }

    public void setDepartment(DepartmentInfo Department) {
        this.Department = Department;
    }

    public String getUserTel() {
        return UserTel;
    }

    public void setUserTel(String userTel) {
        UserTel = userTel;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public void setUserEmail(String userEmail) {
        UserEmail = userEmail;
    }

    /**
     * Returns the list as stored, possibly null; it is not built from AreaList.
     */
    public List<RiverListInfo> getRiverList() {
        return riverList;
    }

    public void setRiverList(List<RiverListInfo> riverList) {
        this.riverList = riverList;
    }
}
