/*
 * Holds the list of SuperviseMatterEntity items as UserSuperviseMatterList. The setter stores the
 * given reference without copying, so later changes to that list by its owner show through this
 * entity's getter.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.SuperviseMatterEntity;

import java.util.List;

public class SuperviseMatterListEntity extends BaseEntity {
    private List<SuperviseMatterEntity> UserSuperviseMatterList;

    public List<SuperviseMatterEntity> getUserSuperviseMatterList() {
        return UserSuperviseMatterList;
    }

    public void setUserSuperviseMatterList(List<SuperviseMatterEntity> userSuperviseMatterList) {
        UserSuperviseMatterList = userSuperviseMatterList;
    }
}
