/*
 * Describes a user by name and numeric id, plus a choice flag. That flag is absent from the sample
 * payload, starts false and changes only through setChoice.
 */
package io.dcloud.inspect.bean;

import java.io.Serializable;

public class LowerUserInfo implements Serializable {


    /**
     * "Sys_UserId":100124
     */

    private String UserName;
    private int Sys_UserId;
    private boolean choice = false;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public int getSys_UserId() {
        return Sys_UserId;
    }

    public void setSys_UserId(int Sys_UserId) {
        this.Sys_UserId = Sys_UserId;
    }


    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
