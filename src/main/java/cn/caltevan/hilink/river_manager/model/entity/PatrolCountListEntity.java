/*
 * Holds a list of PatrolCountEntity items in StatisticInspectRecordList. ICTrendEntity and
 * RiverInspectCensusOverviewEntity use the same field name with other element types. The list is
 * null until set.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.PatrolCountEntity;

import java.util.List;

public class PatrolCountListEntity extends BaseEntity {
    private List<PatrolCountEntity> StatisticInspectRecordList;

    public List<PatrolCountEntity> getStatisticInspectRecordList() {
        return StatisticInspectRecordList;
    }

    public void setStatisticInspectRecordList(List<PatrolCountEntity> statisticInspectRecordList) {
        StatisticInspectRecordList = statisticInspectRecordList;
    }
}
