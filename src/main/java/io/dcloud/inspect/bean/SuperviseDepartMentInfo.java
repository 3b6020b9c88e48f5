/*
 * Describes a supervising department by numeric id and name, plus a choice flag that is not in the
 * sample payload and starts false.
 */
package io.dcloud.inspect.bean;

import java.io.Serializable;

public class SuperviseDepartMentInfo implements Serializable {


    /**
     * "Sys_DepartmentId":"1","Sys_DepartmentName":"市水利局"
     */

    private boolean choice = false;
    /**
     * Declared as int, though the sample payload shows the id quoted, so the id must arrive as a
     * numeric string or number.
     */
    private int Sys_DepartmentId;
    private String Sys_DepartmentName;


    /**
     * Changes only through setChoice; it is serialized with the rest because it is not transient.
     */
    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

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
