/*
 * Wraps a list of RiverDetailInfo records in a BaseEntity subtype.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class MyRiverListInfo extends BaseEntity {


    private List<RiverDetailInfo> UserRiverList;

    public MyRiverListInfo(List<RiverDetailInfo> userRiverList) {
        UserRiverList = userRiverList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<RiverDetailInfo> getUserRiverList() {
        return UserRiverList;
    }

    public void setUserRiverList(List<RiverDetailInfo> userRiverList) {
        UserRiverList = userRiverList;
    }
}
