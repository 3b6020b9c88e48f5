/*
 * Maps one row of table T_GROUP: a type id, its name and its parent type's id. TreeNodeId and
 * TreeNodePid mark which field is the node's own id and which is its parent's. For example, a row
 * with id 7 and parent id 2 sits under the row whose id is 2.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.bean;

import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.table.ATable;
import com.jalleto.android.lib.base.view.tree.TreeNodeId;
import com.jalleto.android.lib.base.view.tree.TreeNodePid;

import java.io.Serializable;

/**
 * 事件类型表
 */
@ATable(tableName = "T_GROUP")
public class TypeGroupInfo implements Serializable {
    /**
     * 类型id
     */
    @AField(fieldName = "InsepctObejctId")
    @TreeNodeId
    private int InsepctObejctId;
    /**
     * 类型名称
     */
    @AField(fieldName = "InsepctObejctName")
    private String InsepctObejctName;
    /**
     * 父类id
     */
    @AField(fieldName = "ParentInsepctObejctId")
    @TreeNodePid
    private int ParentInsepctObejctId;

    /**
     * No no-argument constructor exists, so each row object needs all three values up front.
     */
    public TypeGroupInfo(int insepctObejctId, String insepctObejctName, int parentInsepctObejctId) {
        InsepctObejctId = insepctObejctId;
        InsepctObejctName = insepctObejctName;
        ParentInsepctObejctId = parentInsepctObejctId;
    }

    public int getInsepctObejctId() {
        return InsepctObejctId;
    }

    public void setInsepctObejctId(int insepctObejctId) {
        InsepctObejctId = insepctObejctId;
    }

    public String getInsepctObejctName() {
        return InsepctObejctName;
    }

    public void setInsepctObejctName(String insepctObejctName) {
        InsepctObejctName = insepctObejctName;
    }

    public int getParentInsepctObejctId() {
        return ParentInsepctObejctId;
    }

    public void setParentInsepctObejctId(int parentInsepctObejctId) {
        ParentInsepctObejctId = parentInsepctObejctId;
    }
}
