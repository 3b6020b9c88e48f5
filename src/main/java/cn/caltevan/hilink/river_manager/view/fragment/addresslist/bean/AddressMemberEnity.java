/*
 * Extends BaseEntity with one list of AddressMemberInfo departments. The getter returns the same
 * list object the setter stored, and it is null until set.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class AddressMemberEnity extends BaseEntity
{
    private List<AddressMemberInfo> DepartmentList;

    public List<AddressMemberInfo> getDepartmentList() {
        return DepartmentList;
    }

    public void setDepartmentList(List<AddressMemberInfo> departmentList) {
        this.DepartmentList = departmentList;
    }
}
