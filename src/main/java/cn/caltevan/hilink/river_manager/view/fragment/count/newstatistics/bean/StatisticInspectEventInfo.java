/*
 * One inspection row per river owner: an id and name, total and completed inspection counts, a
 * completed percentage, an ordering value, a distance and a user type. The class is Serializable
 * and has only plain getters and setters, so nothing here sorts rows or computes the percentage.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean;

import java.io.Serializable;

public class StatisticInspectEventInfo implements Serializable {


    private int RiverOwnerPkId;
    private String RiverOwnerName;
    private int TotalInspectCount;
    private int InspectedCount;
    /**
     * As an int this holds whole percentages only, and because it is stored as given it can
     * disagree with TotalInspectCount and InspectedCount.
     */
    private int  InspectedPercent;


    /**
     * Only stored and returned, since this class orders nothing by it.
     */
    private int UserOrderBy;
    private double InspectedDistance;
    private int UserType;

    public int getRiverOwnerPkId() {
        return RiverOwnerPkId;
    }

    public void setRiverOwnerPkId(int riverOwnerPkId) {
        RiverOwnerPkId = riverOwnerPkId;
    }

    public String getRiverOwnerName() {
        return RiverOwnerName;
    }

    public void setRiverOwnerName(String riverOwnerName) {
        RiverOwnerName = riverOwnerName;
    }

    public int getTotalInspectCount() {
        return TotalInspectCount;
    }

    public void setTotalInspectCount(int totalInspectCount) {
        TotalInspectCount = totalInspectCount;
    }

    public int getInspectedCount() {
        return InspectedCount;
    }

    public void setInspectedCount(int inspectedCount) {
        InspectedCount = inspectedCount;
    }

    public int getUserOrderBy() {
        return UserOrderBy;
    }

    public void setUserOrderBy(int userOrderBy) {
        UserOrderBy = userOrderBy;
    }

    public double getInspectedDistance() {
        return InspectedDistance;
    }

    public void setInspectedDistance(double inspectedDistance) {
        InspectedDistance = inspectedDistance;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public int getInspectedPercent() {
        return InspectedPercent;
    }

    public void setInspectedPercent(int inspectedPercent) {
        InspectedPercent = inspectedPercent;
    }
}
