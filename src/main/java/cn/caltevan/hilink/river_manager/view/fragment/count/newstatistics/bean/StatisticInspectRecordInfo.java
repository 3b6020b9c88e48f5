/*
 * One per-area row of inspection records: area code and name, done and expected record counts,
 * mileage and an inspect rate. Values are carried through plain accessors, and the class is
 * Serializable.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean;

import java.io.Serializable;

/**
 * @ques 区县list info
 */
public class StatisticInspectRecordInfo implements Serializable {

    private String AreaCode;
    private String AreaName;
    private int InspectRecordCount;
    /**
     * The class never compares this count with InspectRecordCount, so InspectRate need not match
     * their ratio.
     */
    private int ShouldInspectRecordCount;

    private double Mileage;
    /**
     * Mileage and InspectRate are doubles and keep fractions, unlike the int InspectedPercent in
     * StatisticInspectEventInfo.
     */
    private double InspectRate;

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

    public int getInspectRecordCount() {
        return InspectRecordCount;
    }

    public void setInspectRecordCount(int inspectRecordCount) {
        InspectRecordCount = inspectRecordCount;
    }

    public double getMileage() {
        return Mileage;
    }

    public void setMileage(double mileage) {
        Mileage = mileage;
    }

    public double getInspectRate() {
        return InspectRate;
    }

    public void setInspectRate(double inspectRate) {
        InspectRate = inspectRate;
    }

    public int getShouldInspectRecordCount() {
        return ShouldInspectRecordCount;
    }

    public void setShouldInspectRecordCount(int shouldInspectRecordCount) {
        ShouldInspectRecordCount = shouldInspectRecordCount;
    }
}
