/*
 * Wraps a single DepartmentEntity node in a BaseEntity subtype; the getter hands back the stored
 * reference, which is null until setDepartmentNode is called.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.DepartmentEntity;

public class DepartmentInfoEntity extends BaseEntity {
    private DepartmentEntity DepartmentNode;

    public DepartmentEntity getDepartmentNode() {
        return DepartmentNode;
    }

    public void setDepartmentNode(DepartmentEntity departmentNode) {
        DepartmentNode = departmentNode;
    }
}
