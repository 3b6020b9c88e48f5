/*
 * Holds one user in a department roster: a string UserId alongside an int Sys_UserId, name, area,
 * phones, district level, email, duty and a nested Role. Accessors read and write single fields
 * with no checks. It is the element type of UserByDepartmentInfo's user list.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import java.io.Serializable;

public class MemberUserList implements Serializable {

    /**
     * UserId and Sys_UserId are two separate identifiers of different types. Neither is derived
     * from the other, so setting one leaves the other unchanged.
     */
    private String UserId;
    private int Sys_UserId;
    private String UserName;
    private String AreaName;
    private String UserTel;
    private String UserMobile;
    private String UserDistrictLevel;
    private String UserEmail;
    private String UserDuty;
    /**
     * The field shares its name with the Role type, and Java tells them apart by context: the
     * first Role is the type and the second is the field.
     */
    private Role Role;

    public String getUserMobile() {
        return UserMobile;
    }

    public void setUserMobile(String userMobile) {
        UserMobile = userMobile;
    }

    public int getSys_UserId() {
        return Sys_UserId;
    }

    public void setSys_UserId(int sys_UserId) {
        this.Sys_UserId = sys_UserId;
    }

    public String getUserId()
    {
        return UserId;
    }

    public void setUserId(String userId)
    {
        this.UserId = userId;
    }

    public String getUserName()
    {
        return UserName;
    }

    public void setUserName(String userName)
    {
        this.UserName = userName;
    }

    public String getAreaName()
    {
        return AreaName;
    }

    public void setAreaName(String areaName)
    {
        this.AreaName = areaName;
    }

    public String getUserTel()
    {
        return UserTel;
    }

    public void setUserTel(String userTel)
    {
        this.UserTel = userTel;
    }

    public String getUserDistrictLevel()
    {
        return UserDistrictLevel;
    }

    public void setUserDistrictLevel(String userDistrictLevel)
    {
        this.UserDistrictLevel = userDistrictLevel;
    }

    public String getUserEmail()
    {
        return UserEmail;
    }

    public void setUserEmail(String userEmail)
    {
        this.UserEmail = userEmail;
    }

    public String getUserDuty()
    {
        return UserDuty;
    }

    public void setUserDuty(String userDuty)
    {
        this.UserDuty = userDuty;
    }

    public Role getRole()
    {
        return Role;
    }

    public void setRole(Role role)
    {
        this.Role = role;
    }

    /**
     * Role is an inner, non-static class, so each instance is tied to an enclosing MemberUserList
     * and must be created through one, as in member.new Role(). It holds an int role id, a name
     * and int level and type values, all 0 or null until set.
     */
    public class Role {
        private int Sys_RoleId;
        private String RoleName;
        private int UserLevel;
        private int UserType;
        public int getSys_RoleId() {
            return Sys_RoleId;
        }
        public void setSys_RoleId(int sys_RoleId) {
            this.Sys_RoleId = sys_RoleId;
        }

        public String getRoleName()
        {
            return RoleName;
        }

        public void setRoleName(String roleName)
        {
            this.RoleName = roleName;
        }

        public int getUserLevel()
        {
            return UserLevel;
        }

        public void setUserLevel(int userLevel)
        {
            this.UserLevel = userLevel;
        }

        public int getUserType()
        {
            return UserType;
        }

        public void setUserType(int userType)
        {
            this.UserType = userType;
        }
    }
}
