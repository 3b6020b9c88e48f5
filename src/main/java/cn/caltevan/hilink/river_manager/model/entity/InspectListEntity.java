/*
 * Holds a list of InspectEntity items and, unlike most wrappers next to it, does not extend
 * BaseEntity; the list is null until set.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.InspectEntity;

import java.util.List;

public class InspectListEntity {
    private List<InspectEntity> InspectRiverList;

    public List<InspectEntity> getInspectRiverList() {
        return InspectRiverList;
    }

    public void setInspectRiverList(List<InspectEntity> inspectRiverList) {
        InspectRiverList = inspectRiverList;
    }
}
