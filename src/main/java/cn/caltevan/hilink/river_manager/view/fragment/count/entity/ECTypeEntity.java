/*
 * Holds one row of inspection-event type statistics for an area: the type code and name, the
 * number of events of that type, and a percentage. It can be built empty and filled by setters, or
 * created through either of two constructors.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

public class ECTypeEntity extends BaseEntity {
    private String InspectEventTypeName;
    private int InspectEventTypeCount;
    private String AreaName;
    /**
     * A boxed Float so it can be null, but getPercentage unboxes it to a primitive float. Reading
     * it before a value is set, for example after the no-argument constructor, throws
     * NullPointerException.
     */
    private  Float Percentage;

    public void setPercentage(Float percentage) {
        Percentage = percentage;
    }

    public ECTypeEntity() {
    }

    /**
     * Has no areaCode parameter, so AreaCode stays null and InspectEventType stays 0. Its String
     * parameters start with areaName, while the six-argument constructor starts with areaCode, so
     * swapped arguments still compile.
     */
    public ECTypeEntity(String areaName, String inspectEventTypeName, int inspectEventTypeCount, Float percentage) {
        AreaName = areaName;
        InspectEventTypeName = inspectEventTypeName;
        InspectEventTypeCount = inspectEventTypeCount;
        Percentage = percentage;
    }

    public float getPercentage() {
        return Percentage;
    }


    private String AreaCode;

    private int InspectEventType;


    public ECTypeEntity(String areaCode, String areaName, int inspectEventType, String inspectEventTypeName, int inspectEventTypeCount,Float percentage) {
        AreaCode = areaCode;
        AreaName = areaName;
        InspectEventType = inspectEventType;
        InspectEventTypeName = inspectEventTypeName;
        InspectEventTypeCount = inspectEventTypeCount;
        Percentage = percentage;

    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public void setInspectEventType(int inspectEventType) {
        InspectEventType = inspectEventType;
    }

    public void setInspectEventTypeName(String inspectEventTypeName) {
        InspectEventTypeName = inspectEventTypeName;
    }

    public void setInspectEventTypeCount(int inspectEventTypeCount) {
        InspectEventTypeCount = inspectEventTypeCount;
    }



    public String getAreaCode() {
        return AreaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public int getInspectEventType() {
        return InspectEventType;
    }

    public String getInspectEventTypeName() {
        return InspectEventTypeName;
    }

    public int getInspectEventTypeCount() {
        return InspectEventTypeCount;
    }


}
