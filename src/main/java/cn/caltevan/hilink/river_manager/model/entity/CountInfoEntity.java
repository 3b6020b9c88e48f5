/*
 * Holds one set of summary figures: totals of rivers, lakes and reservoirs, inspected rivers,
 * events and complaints, plus two ratios. Every field is a plain value with a matching getter and
 * setter. Nothing is computed or checked here, and unset fields read as 0 or 0.0.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

public class CountInfoEntity extends BaseEntity {

    /**
     * Counts are int and the two ratios are double, so a ratio can carry a fraction while each
     * count is a whole number that starts at 0 until set.
     */
    private int RiverTotalCount;
    private int LakeTotalCount;
    private int ReservoirTotalCount;
    private int InspectRiverTotalCount;
    private int EventTotalCount;
    /**
     * Stored as given. No code here derives it from EventTotalCount or InspectRiverTotalCount, so
     * it stays consistent with them only if the caller of the setter keeps it so.
     */
    private double InspectEventRatio;
    private int ComplainTotalCount;
    private int ComplainTypeCount;
    /**
     * Like InspectEventRatio, this is independent of ComplainTotalCount and ComplainTypeCount
     * within this class.
     */
    private double ComplainRatio;

    public int getRiverTotalCount() {
        return RiverTotalCount;
    }

    public void setRiverTotalCount(int RiverTotalCount) {
        this.RiverTotalCount = RiverTotalCount;
    }

    public int getLakeTotalCount() {
        return LakeTotalCount;
    }

    public void setLakeTotalCount(int LakeTotalCount) {
        this.LakeTotalCount = LakeTotalCount;
    }

    public int getReservoirTotalCount() {
        return ReservoirTotalCount;
    }

    public void setReservoirTotalCount(int ReservoirTotalCount) {
        this.ReservoirTotalCount = ReservoirTotalCount;
    }

    public int getInspectRiverTotalCount() {
        return InspectRiverTotalCount;
    }

    public void setInspectRiverTotalCount(int InspectRiverTotalCount) {
        this.InspectRiverTotalCount = InspectRiverTotalCount;
    }

    public int getEventTotalCount() {
        return EventTotalCount;
    }

    public void setEventTotalCount(int EventTotalCount) {
        this.EventTotalCount = EventTotalCount;
    }

    public double getInspectEventRatio() {
        return InspectEventRatio;
    }

    public void setInspectEventRatio(double InspectEventRatio) {
        this.InspectEventRatio = InspectEventRatio;
    }

    public int getComplainTotalCount() {
        return ComplainTotalCount;
    }

    public void setComplainTotalCount(int ComplainTotalCount) {
        this.ComplainTotalCount = ComplainTotalCount;
    }

    public int getComplainTypeCount() {
        return ComplainTypeCount;
    }

    public void setComplainTypeCount(int ComplainTypeCount) {
        this.ComplainTypeCount = ComplainTypeCount;
    }

    public double getComplainRatio() {
        return ComplainRatio;
    }

    public void setComplainRatio(double ComplainRatio) {
        this.ComplainRatio = ComplainRatio;
    }
}
