/*
 * Wraps a list of WaterResInfo records with a separate TotalCount, on top of whatever BaseEntity
 * holds. Nothing here ties TotalCount to the size of the list.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class WaterResEnity extends BaseEntity {
    private int TotalCount;
    private List<WaterResInfo> ResList;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<WaterResInfo> getResList() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
        // this object. It is null when never set.
        return ResList;
    }

    public void setResList(List<WaterResInfo> resList) {
        ResList = resList;
    }
}
