/*
 * Read-only pair of an area's name and its patrol record count, with getters and no setters.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

/**
 * 各地区巡河次数
 */
public class PatrolCountEntity {

    private String AreaName;
    private int InspectRecordCount;

    public String getAreaName() {
        return AreaName;
    }

    public int getInspectRecordCount() {
        return InspectRecordCount;
    }
}
