/*
 * Holds a DepartmentList of DepartmentInfo entries. The getter and setter store and return the
 * same list reference.
 */
package cn.caltevan.hilink.river_manager.view.activity.event.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class DepartmentEntiy extends BaseEntity {

   private List<DepartmentInfo> DepartmentList;

    public List<DepartmentInfo> getDepartmentList() {
        return DepartmentList;
    }

    public void setDepartmentList(List<DepartmentInfo> departmentList) {
        DepartmentList = departmentList;
    }
}
