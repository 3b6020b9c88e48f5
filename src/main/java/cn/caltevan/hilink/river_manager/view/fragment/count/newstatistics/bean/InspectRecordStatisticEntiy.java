/*
 * Holds one summary of river inspection records: how many inspections were expected, how many were
 * done, a rate, a district level string and a list of per-area rows (StatisticInspectRecordInfo).
 * All members are plain accessors, and no value is computed or validated.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

/**
 * 巡河统计entiy
 */
public class InspectRecordStatisticEntiy extends BaseEntity {

    private int ShouldInspectCount;
    private int ActualInspectCount;
    /**
     * Rate is stored as given and is not derived from ShouldInspectCount and ActualInspectCount.
     */
    private double Rate;
    private String UserDistrictLevel;

    public String getUserDistrictLevel() {
        return UserDistrictLevel;
    }

    public void setUserDistrictLevel(String userDistrictLevel) {
        UserDistrictLevel = userDistrictLevel;
    }

    public int getShouldInspectCount() {
        return ShouldInspectCount;
    }

    public void setShouldInspectCount(int shouldInspectCount) {
        ShouldInspectCount = shouldInspectCount;
    }

    public int getActualInspectCount() {
        return ActualInspectCount;
    }

    public void setActualInspectCount(int actualInspectCount) {
        ActualInspectCount = actualInspectCount;
    }

    public List<StatisticInspectRecordInfo> getStatisticInspectRecordList() {
        return StatisticInspectRecordList;
    }

    public void setStatisticInspectRecordList(List<StatisticInspectRecordInfo> statisticInspectRecordList) {
        StatisticInspectRecordList = statisticInspectRecordList;
    }

    /**
     * This field is declared after the accessors that use it, which Java allows, and it stays null
     * until its setter runs.
     */
    private List<StatisticInspectRecordInfo> StatisticInspectRecordList;


    public double getRate() {
        return Rate;
    }

    public void setRate(double rate) {
        Rate = rate;
    }


}
