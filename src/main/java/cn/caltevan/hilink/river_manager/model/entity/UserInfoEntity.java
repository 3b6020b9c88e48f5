/*
 * Wraps one UserEntity in a field that shares its type's name; the setter's parameter is named
 * userEntry and is assigned to that field.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;

public class UserInfoEntity extends BaseEntity {
    private UserEntity UserEntity;

    public UserEntity getUserEntity() {
        return UserEntity;
    }

    public void setUserEntity(UserEntity userEntry) {
        UserEntity = userEntry;
    }
}
