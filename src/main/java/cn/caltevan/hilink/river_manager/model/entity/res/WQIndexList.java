/*
 * Wraps a list of WQIndex entries in the field WQ_WQSINF_BList, alongside the BaseEntity fields.
 * The list is null until set, and the setter stores the reference it is given.
 */
package cn.caltevan.hilink.river_manager.model.entity.res;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class WQIndexList  extends BaseEntity {


    private List<WQIndex> WQ_WQSINF_BList;

    public List<WQIndex> getWQ_WQSINF_BList() {
        return WQ_WQSINF_BList;
    }

    public void setWQ_WQSINF_BList(List<WQIndex> WQ_WQSINF_BList) {
        this.WQ_WQSINF_BList = WQ_WQSINF_BList;
    }
}
