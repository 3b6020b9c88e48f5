/*
 * Serializable pair of a department's numeric id and name, so it can travel in an Intent extra or
 * a Bundle. It declares no serialVersionUID, so its serialized form depends on these field names
 * and types.
 */
package cn.caltevan.hilink.river_manager.view.activity.event.bean;

import java.io.Serializable;

/***
 *
 * 部门详细信息
 * ***/
public class DepartmentInfo implements Serializable {


    /**
     * Sys_DepartmentId : 1
     * Sys_DepartmentName : 水利部
     */

    private int Sys_DepartmentId;
    private String Sys_DepartmentName;

    public int getSys_DepartmentId() {
        return Sys_DepartmentId;
    }

    public void setSys_DepartmentId(int Sys_DepartmentId) {
        this.Sys_DepartmentId = Sys_DepartmentId;
    }

    public String getSys_DepartmentName() {
        return Sys_DepartmentName;
    }

    public void setSys_DepartmentName(String Sys_DepartmentName) {
        this.Sys_DepartmentName = Sys_DepartmentName;
    }
}
