/*
 * Holds one row of the T_DEFER table, mapped through the ATable and AField annotations. Each row
 * has a problem's numeric id, its display name and the id of the type it belongs to. That type id
 * uses the same column name as the type id in TypeGroupInfo, which lets a problem be matched to
 * its type.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.bean;

import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.table.ATable;

import java.io.Serializable;

/**
 * 事件问题类型表
 */
@ATable(tableName = "T_DEFER")
public class DefercTypeInfo implements Serializable {
    /**
     * 问题id
     */
    @AField(fieldName = "InsepctObejctDefectId")
    private int InsepctObejctDefectId;
    /**
     * 问题名称
     */
    @AField(fieldName = "InsepctObejctDefectName")
    private String InsepctObejctDefectName;
    /**
     * 类型id
     */
    @AField(fieldName = "InsepctObejctId")
    private int InsepctObejctId;

    /**
     * No no-argument constructor is declared, so every instance must be built with all three
     * column values at once.
     */
    public DefercTypeInfo(int insepctObejctDefectId, String insepctObejctDefectName, int insepctObejctId) {
        InsepctObejctDefectId = insepctObejctDefectId;
        InsepctObejctDefectName = insepctObejctDefectName;
        InsepctObejctId = insepctObejctId;
    }

    public int getInsepctObejctDefectId() {
        return InsepctObejctDefectId;
    }

    public void setInsepctObejctDefectId(int insepctObejctDefectId) {
        InsepctObejctDefectId = insepctObejctDefectId;
    }

    public String getInsepctObejctDefectName() {
        return InsepctObejctDefectName;
    }

    public void setInsepctObejctDefectName(String insepctObejctDefectName) {
        InsepctObejctDefectName = insepctObejctDefectName;
    }

    public int getInsepctObejctId() {
        return InsepctObejctId;
    }

    public void setInsepctObejctId(int insepctObejctId) {
        InsepctObejctId = insepctObejctId;
    }
}
