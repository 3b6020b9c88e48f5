/*
 * Pairs a list of RiverListInfo records with a TotalCount inside a BaseEntity subtype. It has the
 * same shape as RiverListDetailsEnity but a different element type.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class RiverListEntity extends BaseEntity {


    /**
     * TotalCount is not derived from the size of riverList, so the two can differ.
     */
    private int TotalCount;
    private List<RiverListInfo> riverList;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<RiverListInfo> getRiverList() {
        return riverList;
    }

    public void setRiverList(List<RiverListInfo> riverList) {
        this.riverList = riverList;
    }
}
