/*
 * Wraps a list of UserofficListInfo users on top of the BaseEntity fields. The list stays null
 * until setUserList stores the given reference.
 */
package cn.caltevan.hilink.river_manager.model.entity.event;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

//人员列表
public class UserListEnit extends BaseEntity {

    private List<UserofficListInfo> UserList;

    public List<UserofficListInfo> getUserList() {
        return UserList;
    }

    public void setUserList(List<UserofficListInfo> userList) {
        UserList = userList;
    }

}
