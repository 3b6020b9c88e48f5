/*
 * Holds one summary of inspection events: a district level string, processed and total counts, a
 * rate, and two lists. One list holds per-area rows (InspectEventStatisticInfo) and the other
 * holds per-problem-type rows (InspectEventTypeStatisticInfo). Every member is a plain getter or
 * setter, so values are only stored and returned, never computed or checked here.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

/**
 * @ques 在控问题list Info
 */
public class InspectEventStatisEntiy extends BaseEntity {


    private String UserDistrictLevel;
    private int ProcessedCount;
    private int TotalCount;
    /**
     * Rate is kept exactly as set and is not derived from ProcessedCount and TotalCount, so a
     * caller that changes either count must also update Rate.
     */
    private double Rate;
    /**
     * Both lists are null until their setters run, and the getters return the stored reference
     * rather than a copy, so editing a returned list edits this object's list.
     */
    private List<InspectEventStatisticInfo> InspectEventStatisticList;

    private List<InspectEventTypeStatisticInfo> InspectEventTypeStatisticList;


    public String getUserDistrictLevel() {
        return UserDistrictLevel;
    }

    public void setUserDistrictLevel(String userDistrictLevel) {
        UserDistrictLevel = userDistrictLevel;
    }

    public int getProcessedCount() {
        return ProcessedCount;
    }

    public void setProcessedCount(int processedCount) {
        ProcessedCount = processedCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public double getRate() {
        return Rate;
    }

    public void setRate(double rate) {
        Rate = rate;
    }

    public List<InspectEventStatisticInfo> getInspectEventStatisticList() {
        return InspectEventStatisticList;
    }

    public void setInspectEventStatisticList(List<InspectEventStatisticInfo> inspectEventStatisticList) {
        InspectEventStatisticList = inspectEventStatisticList;
    }

    public List<InspectEventTypeStatisticInfo> getInspectEventTypeStatisticList() {
        return InspectEventTypeStatisticList;
    }

    public void setInspectEventTypeStatisticList(List<InspectEventTypeStatisticInfo> inspectEventTypeStatisticList) {
        InspectEventTypeStatisticList = inspectEventTypeStatisticList;
    }
}
