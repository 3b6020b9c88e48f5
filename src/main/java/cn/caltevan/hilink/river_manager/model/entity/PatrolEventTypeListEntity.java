/*
 * Holds a list of PatrolEventTypeEntity items as StatisticInspectEventList. The getter returns the
 * same list object that was set, or null if none was, so edits made through it alter this entity.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.PatrolEventTypeEntity;

import java.util.List;

public class PatrolEventTypeListEntity extends BaseEntity {
    private List<PatrolEventTypeEntity> StatisticInspectEventList;

    public List<PatrolEventTypeEntity> getStatisticInspectEventList() {
        return StatisticInspectEventList;
    }

    public void setStatisticInspectEventList(List<PatrolEventTypeEntity> statisticInspectEventList) {
        StatisticInspectEventList = statisticInspectEventList;
    }
}
