/*
 * Holds per-area event counts in three states (untreated, handling and solved), keyed by area code
 * and name. The counts are float fields and are read back as float.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

public class LodgeEntity {

    private String AreaCode;
    private String AreaName;
    private float UntreatedEventCount;
    private float HandlingEventCount;
    private float SolvedEventCount;

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public float getUntreatedEventCount() {
        return UntreatedEventCount;
    }

    /**
     * This setter takes an int and widens it to the float field, while the other two count setters
     * take float. For example, passing 3 stores 3.0, and a fractional count cannot be set through
     * this method.
     */
    public void setUntreatedEventCount(int untreatedEventCount) {
        UntreatedEventCount = untreatedEventCount;
    }

    public float getHandlingEventCount() {
        return HandlingEventCount;
    }

    public void setHandlingEventCount(float handlingEventCount) {
        HandlingEventCount = handlingEventCount;
    }

    public float getSolvedEventCount() {
        return SolvedEventCount;
    }

    public void setSolvedEventCount(float solvedEventCount) {
        SolvedEventCount = solvedEventCount;
    }
}
