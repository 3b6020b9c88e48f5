/*
 * Holds a list of UserLocationEntity items as UserLocationList. The getter and setter pass the
 * reference through unchanged, so a null or empty list reaches callers as it was set.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserLocationEntity;

import java.util.List;

public class UserLocationListEntity extends BaseEntity {
    private List<UserLocationEntity> UserLocationList;

    public List<UserLocationEntity> getUserLocationList() {
        return UserLocationList;
    }

    public void setUserLocationList(List<UserLocationEntity> userLocationList) {
        UserLocationList = userLocationList;
    }
}
