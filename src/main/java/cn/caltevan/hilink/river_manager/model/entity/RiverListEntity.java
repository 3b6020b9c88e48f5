/*
 * Wraps a list of RiverEntity items in a BaseEntity subtype; the getter returns the stored list
 * itself, which is null until setRiverList runs.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.RiverEntity;

import java.util.List;

public class RiverListEntity extends BaseEntity {

    private List<RiverEntity> RiverList;

    public List<RiverEntity> getRiverList() {
        return RiverList;
    }

    public void setRiverList(List<RiverEntity> riverList) {
        RiverList = riverList;
    }

}
