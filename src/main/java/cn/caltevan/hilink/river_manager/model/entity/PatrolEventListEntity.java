/*
 * Holds a list of PatrolEventEntity items as InspectEventStatisticList. The accessors neither copy
 * nor check the list, so callers share one instance and must handle a null or empty value.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.PatrolEventEntity;

import java.util.List;

public class PatrolEventListEntity extends BaseEntity {
    private List<PatrolEventEntity> InspectEventStatisticList;

    public List<PatrolEventEntity> getInspectEventStatisticList() {
        return InspectEventStatisticList;
    }

    public void setInspectEventStatisticList(List<PatrolEventEntity> inspectEventStatisticList) {
        InspectEventStatisticList = inspectEventStatisticList;
    }
}
