/*
 * One ranking row per system user: ranking type id and name, user id and name, inspection count,
 * distance, period, event count, rate, user type and area name. Each field has a plain getter and
 * setter, so the class only carries values and none is derived from another.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean;

import java.io.Serializable;

/**
 * @ques 对口河道排名 List Info
 */

public class InspectRankingROInfo implements Serializable {
    /**
     * RankingType and RankingTypeName are set independently, and nothing here keeps the id and the
     * name in step.
     */
    private int RankingType;
    private String RankingTypeName;
    private int SysUserId;
    private String SysUserName;
    private int InspectCount;
    /**
     * InspectDistance and InspectPeriod are doubles and keep fractions, but InspectRate is an int,
     * so a value such as 87.5 only fits after a cast to int, which truncates it to 87.
     */
    private double InspectDistance;
    private double InspectPeriod;
    private int EventCount;
    private int InspectRate;
    private int UserType;
    private String AreaName;


    public int getRankingType() {
        return RankingType;
    }

    public void setRankingType(int rankingType) {
        RankingType = rankingType;
    }

    public String getRankingTypeName() {
        return RankingTypeName;
    }

    public void setRankingTypeName(String rankingTypeName) {
        RankingTypeName = rankingTypeName;
    }

    public int getSysUserId() {
        return SysUserId;
    }

    public void setSysUserId(int sysUserId) {
        SysUserId = sysUserId;
    }

    public String getSysUserName() {
        return SysUserName;
    }

    public void setSysUserName(String sysUserName) {
        SysUserName = sysUserName;
    }

    public int getInspectCount() {
        return InspectCount;
    }

    public void setInspectCount(int inspectCount) {
        InspectCount = inspectCount;
    }

    public double getInspectDistance() {
        return InspectDistance;
    }

    public void setInspectDistance(double inspectDistance) {
        InspectDistance = inspectDistance;
    }

    public double getInspectPeriod() {
        return InspectPeriod;
    }

    public void setInspectPeriod(double inspectPeriod) {
        InspectPeriod = inspectPeriod;
    }

    public int getEventCount() {
        return EventCount;
    }

    public void setEventCount(int eventCount) {
        EventCount = eventCount;
    }

    public int getInspectRate() {
        return InspectRate;
    }

    public void setInspectRate(int inspectRate) {
        InspectRate = inspectRate;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }
}
