/*
 * Holds one inspection record: its type, start and end times, date, and the inspector's name and
 * department. It does not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

/**
 * Description:巡检记录实体
 */
public class InspectEntity {
    /**
     * InspectType is a primitive int, so an unset type reads as 0.
     */
    private int InspectType;//巡查类型
    /**
     * The start time, end time and date are plain strings, and no format or ordering between them
     * is checked.
     */
    private String InspectStartTime;
    private String InspectEndTime;
    private String InspectDate;
    private String InspectUserName;
    private String InspectUserDepartment;

    public int getInspectType() {
        return InspectType;
    }

    public void setInspectType(int inspectType) {
        InspectType = inspectType;
    }

    public String getInspectStartTime() {
        return InspectStartTime;
    }

    public void setInspectStartTime(String inspectStartTime) {
        InspectStartTime = inspectStartTime;
    }

    public String getInspectEndTime() {
        return InspectEndTime;
    }

    public void setInspectEndTime(String inspectEndTime) {
        InspectEndTime = inspectEndTime;
    }

    /**
     * The accessors for InspectDate are spelled getInsepectDate/setInsepectDate, so anything that
     * finds properties by accessor name must use that spelling.
     */
    public String getInsepectDate() {
        return InspectDate;
    }

    public void setInsepectDate(String insepectDate) {
        InspectDate = insepectDate;
    }

    public String getInspectUserName() {
        return InspectUserName;
    }

    public void setInspectUserName(String inspectUserName) {
        InspectUserName = inspectUserName;
    }

    public String getInspectUserDepartment() {
        return InspectUserDepartment;
    }

    public void setInspectUserDepartment(String inspectUserDepartment) {
        InspectUserDepartment = inspectUserDepartment;
    }
}
