/*
 * Wraps a LakeList of WaterlakerInfo records plus a TotalCount, alongside what BaseEntity holds.
 * TotalCount is set on its own and is not computed from the list.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class WaterlakerEnity extends BaseEntity {

    private int TotalCount;
    private List<WaterlakerInfo> LakeList;


    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<WaterlakerInfo> getLakeList() {
        // Returns the stored list reference, not a copy, so changes a caller makes to it show up
        // here.
        return LakeList;
    }

    public void setLakeList(List<WaterlakerInfo> lakeList) {
        LakeList = lakeList;
    }
}
