/*
 * Carries a department's numeric id, display name and district code, filled by the three-argument
 * constructor and read or replaced through getters and setters. It is Serializable, so it can
 * travel inside the serialized user record that holds it. With no explicit serialVersionUID, the
 * JVM derives one from the class shape, so adding or renaming fields stops older serialized copies
 * from being read back.
 */
package io.dcloud.inspect.bean;

import java.io.Serializable;

public class DepartmentInfo implements Serializable{


    /**
     * "Sys_DepartmentId":1,"DepartmentName":"管理员","DepartmentDistrictLevel":"330603"
     */

    private int Sys_DepartmentId;
    private String DepartmentName;
    /**
     * Held as a string, unlike the integer id, so a code keeps any leading zeros or non-digit
     * characters.
     */
    private String DepartmentDistrictLevel;

    public DepartmentInfo(int Sys_DepartmentId, String DepartmentName, String DepartmentDistrictLevel) {
        this.Sys_DepartmentId = Sys_DepartmentId;
        this.DepartmentName = DepartmentName;
        this.DepartmentDistrictLevel = DepartmentDistrictLevel;
    }

    public int getSys_DepartmentId() {
        return Sys_DepartmentId;
    }

    public void setSys_DepartmentId(int Sys_DepartmentId) {
        this.Sys_DepartmentId = Sys_DepartmentId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getDepartmentDistrictLevel() {
        return DepartmentDistrictLevel;
    }

    public void setDepartmentDistrictLevel(String DepartmentDistrictLevel) {
        this.DepartmentDistrictLevel = DepartmentDistrictLevel;
    }
}
