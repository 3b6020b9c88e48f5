/*
 * Read-only person tied to a river, holding a name and a role type name, both strings filled from
 * the server.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import java.io.Serializable;

/**
 * 河流相关人员：姓名和角色类型名称
 */
public class UserListInfo implements Serializable {

    private String UserName;
    private String RoleTypeName;

    public String getUserName() {
        return UserName;
    }

    public String getRoleTypeName() {
        return RoleTypeName;
    }
}
