/*
 * Holds a list of RiverCountEntity items as StatisticRiverList. The reference is stored and
 * returned as given, with no copying and no null check.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.RiverCountEntity;

import java.util.List;

public class RiverCountListEntity extends BaseEntity {
    private List<RiverCountEntity> StatisticRiverList;

    public List<RiverCountEntity> getStatisticRiverList() {
        return StatisticRiverList;
    }

    public void setStatisticRiverList(List<RiverCountEntity> statisticRiverList) {
        StatisticRiverList = statisticRiverList;
    }
}
