/*
 * Holds a role's numeric id and display name, set together by the constructor. It is Serializable
 * because the user record that carries it is serialized along with its nested objects.
 */
package io.dcloud.inspect.bean;

import java.io.Serializable;

public class RoleInfo implements Serializable{


    /**
     * Sys_RoleId : 1
     * RoleName : 普通用户
     */

    private int Sys_RoleId;
    private String RoleName;

    public RoleInfo(int Sys_RoleId, String RoleName) {
        this.Sys_RoleId = Sys_RoleId;
        this.RoleName = RoleName;
    }

    public int getSys_RoleId() {
        return Sys_RoleId;
    }

    public void setSys_RoleId(int Sys_RoleId) {
        this.Sys_RoleId = Sys_RoleId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }
}
