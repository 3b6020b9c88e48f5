/*
 * One row per problem type: a name, an int id, a total event count, a solved count and a
 * percentage. All are kept in plain fields behind getters and setters with no checks, and the
 * class is Serializable.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean;

import java.io.Serializable;

/**
 * @ques 问题类型分类list Info
 */
public class InspectEventTypeStatisticInfo implements Serializable {
    private String EventProblemName;
    /**
     * An int field is never null and defaults to zero, so a row whose id was never set reads back
     * as id 0 rather than as missing.
     */
    private int EventProblemId;
    private int EventCount;
    private int SolveEventCount;
    private double InspectEventPercentage;

    public String getEventProblemName() {
        return EventProblemName;
    }

    public void setEventProblemName(String eventProblemName) {
        EventProblemName = eventProblemName;
    }

    public int getEventProblemId() {
        return EventProblemId;
    }

    public void setEventProblemId(int eventProblemId) {
        EventProblemId = eventProblemId;
    }

    public int getEventCount() {
        return EventCount;
    }

    public void setEventCount(int eventCount) {
        EventCount = eventCount;
    }

    public int getSolveEventCount() {
        return SolveEventCount;
    }

    public void setSolveEventCount(int solveEventCount) {
        SolveEventCount = solveEventCount;
    }

    public double getInspectEventPercentage() {
        return InspectEventPercentage;
    }

    public void setInspectEventPercentage(double inspectEventPercentage) {
        InspectEventPercentage = inspectEventPercentage;
    }
}
