/*
 * Pairs a list of RiverListDetailsInfo records with a TotalCount inside a BaseEntity subtype. Both
 * values are filled through setters on an instance made by the implicit constructor.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class RiverListDetailsEnity extends BaseEntity {


    /**
     * TotalCount is stored on its own and is not derived from the size of RvpList, so the two can
     * differ.
     */
    private int TotalCount;
    private List<RiverListDetailsInfo> RvpList;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<RiverListDetailsInfo> getRvpList() {
        return RvpList;
    }

    public void setRvpList(List<RiverListDetailsInfo> RvpList) {
        this.RvpList = RvpList;
    }
}
