/*
 * Carries a user's profile and session values as a Serializable bean. It holds flat identity,
 * contact, area and level fields, plus a Department and a Role modelled by inner classes with
 * their own ids and names. The accessors only store and return values. Nothing keeps
 * DepartmentName here in step with Department.getDepartmentName(), and UserId and Sys_UserId are
 * held apart.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

import java.io.Serializable;

public class UserEntity implements Serializable {


    /**
     * The field shares its name with the inner class. In expressions such as the assignment in
     * setDepartment, Department means this field; in declarations it means the type.
     */
    private Department Department;
    private Role Role;
    /**
     * A String id, separate from the int Sys_UserId below. Setting one never changes the other.
     */
    private String UserId;
    private String UserName;
    private String AreaCode;
    private String AreaName;
    private String CityName;
    private String DistrictName;
    private String DepartmentName;//所属单位名称
    private String UserTel;//用户电话
    private String UserMobile;//手机号
    private String UserEmail;
    /**
     * This level is an int, but Department keeps its district level as a String. Comparing the two
     * needs an explicit conversion.
     */
    private int UserDistrictLevel;
    private String AD_Name;
    private int AD_Level;
    private int Sys_UserId;
    /**
     * Stored exactly as given, with no expiry or check. It is non-transient, so default Java
     * serialization of this object writes it along with the other fields.
     */
    private String Token;
    private String UserDuty;

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    /**
     * Declared after the accessors that use it, which Java allows for fields. It reads 0 until
     * set.
     */
    private int UserType;

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public int getAD_Level() {
        return AD_Level;
    }

    /**
     * The parameter has the same name as the field, so this. is needed. Without it the assignment
     * writes the parameter to itself and leaves the field unchanged.
     */
    public void setAD_Level(int AD_Level) {
        this.AD_Level = AD_Level;
    }

    public String getAD_Name() {
        return AD_Name;
    }

    public void setAD_Name(String AD_Name) {
        this.AD_Name = AD_Name;
    }

    public String getUserDuty() {
        return UserDuty;
    }

    public void setUserDuty(String userDuty) {
        UserDuty = userDuty;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getSys_UserId() {
        return Sys_UserId;
    }

    public void setSys_UserId(int sys_UserId) {
        Sys_UserId = sys_UserId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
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

    public int getUserDistrictLevel() {
        return UserDistrictLevel;
    }

    public void setUserDistrictLevel(int userDistrictLevel) {
        UserDistrictLevel = userDistrictLevel;
    }

    public Department getDepartment() {
        return Department;
    }

    public void setDepartment(Department department) {
        Department = department;
    }

    public Role getRole() {
        return Role;
    }

    public String getUserMobile() {
        return UserMobile;
    }

    public void setUserMobile(String userMobile) {
        UserMobile = userMobile;
    }

    public void setRole(Role role) {
        Role = role;
    }

    /**
     * A non-static inner class, so each Department holds a hidden reference to a UserEntity. It
     * must be created from an existing one, as user.new Department().
     */
    public class Department {

        private int Sys_DepartmentId;
        private String DepartmentName;
        /**
         * A String, unlike UserEntity.UserDistrictLevel, so the same level can arrive in two
         * forms.
         */
        private String DepartmentDistrictLevel;

        public int getSys_DepartmentId() {
            return Sys_DepartmentId;
        }

        public void setSys_DepartmentId(int sys_DepartmentId) {
            Sys_DepartmentId = sys_DepartmentId;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String departmentName) {
            DepartmentName = departmentName;
        }

        public String getDepartmentDistrictLevel() {
            return DepartmentDistrictLevel;
        }

        public void setDepartmentDistrictLevel(String departmentDistrictLevel) {
            DepartmentDistrictLevel = departmentDistrictLevel;
        }
    }

    /**
     * Also non-static: creating a Role needs an enclosing UserEntity, as in user.new Role().
     */
    public class Role {

        private int Sys_RoleId;
        private String RoleName;

        public int getSys_RoleId() {
            return Sys_RoleId;
        }

        public void setSys_RoleId(int sys_RoleId) {
            Sys_RoleId = sys_RoleId;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            RoleName = roleName;
        }
    }
}
