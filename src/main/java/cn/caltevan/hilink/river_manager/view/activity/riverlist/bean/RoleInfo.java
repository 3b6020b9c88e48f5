/*
 * Pairs a role id with its role name. The two-argument constructor is the only one declared, so
 * every instance is created with both values, and the setters may later replace them.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import java.io.Serializable;

public class RoleInfo implements Serializable {

    private int Sys_RoleId;
    private String RoleName;

    public RoleInfo(int sys_RoleId, String roleName) {
        Sys_RoleId = sys_RoleId;
        RoleName = roleName;
    }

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
