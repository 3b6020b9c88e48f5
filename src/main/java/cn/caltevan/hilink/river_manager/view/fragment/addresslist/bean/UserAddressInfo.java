/*
 * Holds a user's name, duty and phone. UserDuty and UserTel are public fields that code can change
 * directly, while UserName is reachable only through its getter and setter.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import java.io.Serializable;

public class UserAddressInfo implements Serializable {

    private String UserName;
    public String UserDuty;
    public String UserTel;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getUserDuty() {
        return UserDuty;
    }

    public void setUserDuty(String userDuty) {
        this.UserDuty = userDuty;
    }

    public String getUserTel() {
        return UserTel;
    }

    public void setUserTel(String userTel) {
        this.UserTel = userTel;
    }
}
