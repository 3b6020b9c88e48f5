/*
 * Extends BaseEntity with a single UserByDepartmentInfo object, not a list, despite the field's
 * name. It is null until setUserByDepartmentIdList stores a reference.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

public class UserByDepartmentEnity extends BaseEntity
{
    private UserByDepartmentInfo UserByDepartmentIdList;

    public UserByDepartmentInfo getUserByDepartmentIdList() {
        return UserByDepartmentIdList;
    }

    public void setUserByDepartmentIdList(UserByDepartmentInfo userByDepartmentIdList) {
        this.UserByDepartmentIdList = userByDepartmentIdList;
    }
}
