/*
 * Holds one monthly figure of reported inspection events for one area: area code and name, event
 * count, month, year and a percentage. An instance is built either empty and filled through
 * setters, or all at once through the full constructor.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

/**
 * 巡检管理-事件上报趋势
 */

public class CensusTrendEntity extends BaseEntity {
    private String AreaCode;
    private String AreaName;
    private int InspectEventCount;
    private int Month;
    private int Year;
    /**
     * Held apart from the count; nothing here computes it from InspectEventCount.
     */
    private double InspectEventPercentage;

    @Override
    public String toString() {
        return "CensusTrendEntity{" +
                "AreaCode='" + AreaCode + '\'' +
                ", AreaName='" + AreaName + '\'' +
                ", InspectEventCount=" + InspectEventCount +
                ", Month=" + Month +
                ", Year=" + Year +
                ", InspectEventPercentage=" + InspectEventPercentage +
                '}';
    }

    /**
     * Empty constructor for setter-based filling; numbers start at 0 and strings at null.
     */
    public CensusTrendEntity() {
    }

    /**
     * Argument order is area code, area name, count, month, then year, so month and year must not
     * be swapped; both are stored without range checks.
     */
    public CensusTrendEntity(String areaCode, String areaName, int inspectEventCount, int month, int year, double inspectEventPercentage) {
        AreaCode = areaCode;
        AreaName = areaName;
        InspectEventCount = inspectEventCount;
        Month = month;
        Year = year;
        InspectEventPercentage = inspectEventPercentage;
    }

    public double getInspectEventPercentage() {

        return InspectEventPercentage;
    }

    public void setInspectEventPercentage(double inspectEventPercentag) {
        InspectEventPercentage = inspectEventPercentag;
    }


    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public void setInspectEventCount(int inspectEventCount) {
        InspectEventCount = inspectEventCount;
    }

    public void setMonth(int month) {
        Month = month;
    }

    public void setYear(int year) {
        Year = year;
    }

    public String getAreaCode() {

        return AreaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public int getInspectEventCount() {
        return InspectEventCount;
    }

    public int getMonth() {
        return Month;
    }

    public int getYear() {
        return Year;
    }
}
