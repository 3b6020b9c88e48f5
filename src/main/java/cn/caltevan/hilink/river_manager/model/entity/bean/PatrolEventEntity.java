/*
 * Read-only pair of an area's name and its reported event count, with getters and no setters.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

/**
 * 各地区上报事件件数
 */
public class PatrolEventEntity {

    private String AreaName;
    private int InspectEventCount;

    public String getAreaName() {
        return AreaName;
    }

    public int getInspectEventCount() {
        return InspectEventCount;
    }
}
