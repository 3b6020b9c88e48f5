/*
 * One per-area row of inspection event counts: an area code and name, a total event count, a
 * solved count and a percentage. Each value is stored and returned unchanged by plain accessors,
 * and the class is Serializable, so rows can go through standard Java serialization.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean;

import java.io.Serializable;

/**
 * @ques 区县list Info
 */
public class InspectEventStatisticInfo implements Serializable {
    private String AreaCode;
    private String AreaName;
    private int InspectEventCount;
    private int SolveInspectEventCount;
    /**
     * The percentage is stored as given and is never recomputed from InspectEventCount and
     * SolveInspectEventCount, so all three can disagree if they are set separately.
     */
    private double InspectEventPercentage;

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

    public int getInspectEventCount() {
        return InspectEventCount;
    }

    public void setInspectEventCount(int inspectEventCount) {
        InspectEventCount = inspectEventCount;
    }

    public int getSolveInspectEventCount() {
        return SolveInspectEventCount;
    }

    public void setSolveInspectEventCount(int solveInspectEventCount) {
        SolveInspectEventCount = solveInspectEventCount;
    }

    public double getInspectEventPercentage() {
        return InspectEventPercentage;
    }

    public void setInspectEventPercentage(double inspectEventPercentage) {
        InspectEventPercentage = inspectEventPercentage;
    }
}
