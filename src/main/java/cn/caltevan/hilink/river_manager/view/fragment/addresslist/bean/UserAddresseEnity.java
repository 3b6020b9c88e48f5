package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;

import java.util.List;

/**
 * Wraps one page of contacts; getUserList returns null when the answer has no list.
 */
public class UserAddresseEnity extends BaseEntity
{
    private List<UserEntity> UserList;

    public List<UserEntity> getUserList() {
        return UserList;
    }
}
