/*
 * Serializable user list item holding an ID, a name, a department name and ID, and a selection
 * flag. The five-argument constructor is the only way to build one. Each value can be changed
 * afterwards through its setter.
 */
package cn.caltevan.hilink.river_manager.model.entity.event;

import java.io.Serializable;

//用户列表项
public class UserofficListInfo implements Serializable {
    public UserofficListInfo(int sys_UserId, String userName, String userDeptName, int userDeptId, boolean isCheck) {
        Sys_UserId = sys_UserId;
        UserName = userName;
        UserDeptName = userDeptName;
        UserDeptId = userDeptId;
        this.isCheck = isCheck;
    }

    /**
     * The false initializer runs before the constructor body, which then overwrites it with the
     * isCheck argument. Every instance therefore ends up with the caller's value.
     */
    private boolean isCheck = false;//是否选中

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

    public String getUserDeptName() {
        return UserDeptName;
    }

    public void setUserDeptName(String userDeptName) {
        UserDeptName = userDeptName;
    }

    public int getUserDeptId() {
        return UserDeptId;
    }

    public void setUserDeptId(int userDeptId) {
        UserDeptId = userDeptId;
    }

    private int Sys_UserId;
    private String UserName;
    private String UserDeptName;
    private int UserDeptId;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
