/*
 * Serializable description of one user: id, type code and type name, name, phone, department id
 * and duty. The constructor sets all of them at once, and each can be changed later through its
 * setter. There is no no-argument constructor, so every instance must be built with all seven
 * values.
 */
package cn.caltevan.hilink.river_manager.view.activity.event.bean;

import java.io.Serializable;

public class SelectUserListInfo  implements Serializable {

    private int Sys_UserId;
    private int UserType;
    private String UserName;
    private String UserTel;
    private String UserTypeName;
    private int UserDeptId;
    private String UserDuty;

    /**
     * Argument order is id, name, phone, type, type name, department id, duty. The type comes
     * after the phone here, unlike the field order, so callers must pass the values in exactly
     * this order.
     */
    public SelectUserListInfo(int sys_UserId, String userName, String userTel, int userType, String userTypeName, int userDeptId, String userDuty) {
        Sys_UserId = sys_UserId;
        UserName = userName;
        UserTel = userTel;
        UserType = userType;
        UserTypeName = userTypeName;
        UserDeptId = userDeptId;
        UserDuty = userDuty;
    }

    public int getSys_UserId() {
        return Sys_UserId;
    }

    public void setSys_UserId(int sys_UserId) {
        Sys_UserId = sys_UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserTel() {
        return UserTel;
    }

    public void setUserTel(String userTel) {
        UserTel = userTel;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public String getUserTypeName() {
        return UserTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        UserTypeName = userTypeName;
    }

    public int getUserDeptId() {
        return UserDeptId;
    }

    public void setUserDeptId(int userDeptId) {
        UserDeptId = userDeptId;
    }

    public String getUserDuty() {
        return UserDuty;
    }

    public void setUserDuty(String userDuty) {
        UserDuty = userDuty;
    }
}
