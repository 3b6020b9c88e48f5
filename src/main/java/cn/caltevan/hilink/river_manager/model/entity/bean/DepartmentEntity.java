/*
 * Models one department tree node: an ID, a name, child nodes of the same type and a leaf flag. It
 * is Serializable, so a whole subtree serializes only if the Children list and every node in it
 * can be serialized.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

import java.io.Serializable;
import java.util.List;

public class DepartmentEntity implements Serializable{
    private int DepartmentNodeId;//部门ID
    private String DepartmentName;//部门名称
    /**
     * This field is recursive, since each child is itself a DepartmentEntity. The list is null
     * until set.
     */
    private List<DepartmentEntity> Children;//子节点
    /**
     * IsLeaf is stored on its own and is not derived from whether Children is null or empty.
     */
    private boolean IsLeaf;

    public int getDepartmentNodeId() {
        return DepartmentNodeId;
    }

    public void setDepartmentNodeId(int departmentNodeId) {
        DepartmentNodeId = departmentNodeId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public List<DepartmentEntity> getChildren() {
        return Children;
    }

    public void setChildren(List<DepartmentEntity> children) {
        Children = children;
    }

    /**
     * The accessors drop the field's Is prefix and are named isLeaf/setLeaf.
     */
    public boolean isLeaf() {
        return IsLeaf;
    }

    public void setLeaf(boolean leaf) {
        IsLeaf = leaf;
    }
}
