/*
 * Holds one member of a department and is the element type of AddressMemberInfo's member list: an
 * int user id plus member type, name, mobile, phone and duty strings.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import java.io.Serializable;

public class DepartmentMemberInfo implements Serializable {
    /**
     * Sets all six fields at once, and because it is the only constructor, instances cannot be
     * built without supplying every value.
     */
    public DepartmentMemberInfo(int sys_UserId, String memberType, String userName, String userMobile, String userTel, String userDuty) {
        Sys_UserId = sys_UserId;
        MemberType = memberType;
        UserName = userName;
        UserMobile = userMobile;
        UserTel = userTel;
        UserDuty = userDuty;
    }

    /**
     * These five fields are public, so code can read and write them without the accessors. Only
     * UserDuty is private and is reachable just through getUserDuty and setUserDuty.
     */
    public int Sys_UserId;
    public String MemberType;
    public String UserName;
    public String UserMobile;
    public String UserTel;
    private String UserDuty;

    public int getSys_UserId() {
        return Sys_UserId;
    }

    public void setSys_UserId(int sys_UserId) {
        this.Sys_UserId = sys_UserId;
    }

    public String getMemberType() {
        return MemberType;
    }

    public void setMemberType(String memberType) {
        this.MemberType = memberType;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getUserMobile() {
        return UserMobile;
    }

    public void setUserMobile(String userMobile) {
        this.UserMobile = userMobile;
    }

    public String getUserTel() {
        return UserTel;
    }

    public void setUserTel(String userTel) {
        this.UserTel = userTel;
    }

    public String getUserDuty() {
        return UserDuty;
    }

    public void setUserDuty(String userDuty) {
        this.UserDuty = userDuty;
    }
}
