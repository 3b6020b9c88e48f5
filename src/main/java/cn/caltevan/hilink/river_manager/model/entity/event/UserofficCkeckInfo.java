/*
 * Serializable user entry holding an ID, a name, a department name and ID, and a selection flag.
 * The only constructor takes all five values, so no instance can be built without them. It has the
 * same shape as UserofficListInfo but is a separate type, so a list of one cannot hold the other.
 */
package cn.caltevan.hilink.river_manager.model.entity.event;

import java.io.Serializable;

public class UserofficCkeckInfo implements Serializable {
    public UserofficCkeckInfo(int sys_UserId, String userName, String userDeptName, int userDeptId, boolean isCheck) {
        Sys_UserId = sys_UserId;
        UserName = userName;
        UserDeptName = userDeptName;
        UserDeptId = userDeptId;
        this.isCheck = isCheck;
    }

    /**
     * Selection state, first set by the constructor, then read with isCheck() and changed with
     * setCheck().
     */
    private boolean isCheck;//是否选中

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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
}
