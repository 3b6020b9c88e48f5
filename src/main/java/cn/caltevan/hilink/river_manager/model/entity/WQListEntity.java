/*
 * Wraps a list of WQEntity items in one field and extends BaseEntity. The setter stores the given
 * list and the getter returns that same object, which is null until set.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.WQEntity;

import java.util.List;

/**
 * Description:水站集合
 */
public class WQListEntity extends BaseEntity {

    private List<WQEntity> WQ_WQSINF_BList;

    public List<WQEntity> getWQ_WQSINF_BList() {
        return WQ_WQSINF_BList;
    }

    public void setWQ_WQSINF_BList(List<WQEntity> WQ_WQSINF_BList) {
        this.WQ_WQSINF_BList = WQ_WQSINF_BList;
    }
}
