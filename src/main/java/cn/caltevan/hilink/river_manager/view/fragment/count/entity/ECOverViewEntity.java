/*
 * Holds one overview of inspection-event statistics: headline counts for the day, yesterday, this
 * week, last week and the month, two percentage figures, an elapsed-time value, a success flag
 * with a message, and a per-area breakdown list. The outer object holds the list, and each element
 * is an InspectEventStatisticListBean carrying one area's counts. Values arrive only through the
 * all-argument constructors or the setters. Nothing is computed or validated here, so every count,
 * percentage and flag is stored exactly as given. Neither class declares a no-argument
 * constructor, so creating one in Java code requires passing every field at once.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.entity;

import java.util.List;

public class ECOverViewEntity {
    private String UserDistrictLevel;
    private int MonthCount;
    private int DayCount;
    private int YesterdayCount;
    private int ThisWeekCount;
    private int LastWeekCount;
    /**
     * Stored as an int, so it can only hold whole percentages; a value such as 12.5 cannot be kept
     * here, whereas the per-area percentage in InspectEventStatisticListBean is a double.
     */
    private int YesterdayPercentage;
    private int LastWeekPercentage;
    private int ElapseTime;
    /**
     * A primitive boolean, so it reads false until assigned; its getter is isIsSuccess, the
     * is-prefix added to the field name.
     */
    private boolean IsSuccess;
    private String Message;
    /**
     * Null unless assigned through the constructor or the setter; no empty list is created here,
     * so callers iterating it must check for null first.
     */
    private List<InspectEventStatisticListBean> InspectEventStatisticList;

    /**
     * Assigns the twelve arguments to the fields in declaration order. The list reference is
     * stored as given, so later changes to the caller's list show through
     * getInspectEventStatisticList.
     */
    public ECOverViewEntity(String userDistrictLevel, int monthCount, int dayCount, int yesterdayCount, int thisWeekCount, int lastWeekCount, int yesterdayPercentage, int lastWeekPercentage, int elapseTime, boolean isSuccess, String message, List<InspectEventStatisticListBean> inspectEventStatisticList) {
        UserDistrictLevel = userDistrictLevel;
        MonthCount = monthCount;
        DayCount = dayCount;
        YesterdayCount = yesterdayCount;
        ThisWeekCount = thisWeekCount;
        LastWeekCount = lastWeekCount;
        YesterdayPercentage = yesterdayPercentage;
        LastWeekPercentage = lastWeekPercentage;
        ElapseTime = elapseTime;
        IsSuccess = isSuccess;
        Message = message;
        InspectEventStatisticList = inspectEventStatisticList;
    }

    @Override
    public String toString() {
        // Renders every field, and renders the list through each element's own toString, so the
        // per-area rows print their values rather than class name and hash.
        return "ECOverViewEntity{" +
                "UserDistrictLevel='" + UserDistrictLevel + '\'' +
                ", MonthCount=" + MonthCount +
                ", DayCount=" + DayCount +
                ", YesterdayCount=" + YesterdayCount +
                ", ThisWeekCount=" + ThisWeekCount +
                ", LastWeekCount=" + LastWeekCount +
                ", YesterdayPercentage=" + YesterdayPercentage +
                ", LastWeekPercentage=" + LastWeekPercentage +
                ", ElapseTime=" + ElapseTime +
                ", IsSuccess=" + IsSuccess +
                ", Message='" + Message + '\'' +
                ", InspectEventStatisticList=" + InspectEventStatisticList +
                '}';
    }

    public String getUserDistrictLevel() {
        return UserDistrictLevel;
    }

    public void setUserDistrictLevel(String UserDistrictLevel) {
        this.UserDistrictLevel = UserDistrictLevel;
    }

    public int getMonthCount() {
        return MonthCount;
    }

    public void setMonthCount(int MonthCount) {
        this.MonthCount = MonthCount;
    }

    public int getDayCount() {
        return DayCount;
    }

    public void setDayCount(int DayCount) {
        this.DayCount = DayCount;
    }

    public int getYesterdayCount() {
        return YesterdayCount;
    }

    public void setYesterdayCount(int YesterdayCount) {
        this.YesterdayCount = YesterdayCount;
    }

    public int getThisWeekCount() {
        return ThisWeekCount;
    }

    public void setThisWeekCount(int ThisWeekCount) {
        this.ThisWeekCount = ThisWeekCount;
    }

    public int getLastWeekCount() {
        return LastWeekCount;
    }

    public void setLastWeekCount(int LastWeekCount) {
        this.LastWeekCount = LastWeekCount;
    }

    public int getYesterdayPercentage() {
        return YesterdayPercentage;
    }

    public void setYesterdayPercentage(int YesterdayPercentage) {
        this.YesterdayPercentage = YesterdayPercentage;
    }

    public int getLastWeekPercentage() {
        return LastWeekPercentage;
    }

    public void setLastWeekPercentage(int LastWeekPercentage) {
        this.LastWeekPercentage = LastWeekPercentage;
    }

    public int getElapseTime() {
        return ElapseTime;
    }

    public void setElapseTime(int ElapseTime) {
        this.ElapseTime = ElapseTime;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<InspectEventStatisticListBean> getInspectEventStatisticList() {
        return InspectEventStatisticList;
    }

    public void setInspectEventStatisticList(List<InspectEventStatisticListBean> InspectEventStatisticList) {
        this.InspectEventStatisticList = InspectEventStatisticList;
    }

    /**
     * Static nested class, so rows can be created without an outer ECOverViewEntity; each row
     * holds one area with total and solved event counts and a double percentage.
     */
    public static class InspectEventStatisticListBean {
        private int SolveInspectEventCount;
        /**
         * A double, unlike the int percentages in the outer class, so fractional values such as
         * 33.3 are kept.
         */
        private double InspectEventPercentage;
        private String AreaCode;
        private String AreaName;
        private int InspectEventCount;

        @Override
        public String toString() {
            return "InspectEventStatisticListBean{" +
                    "SolveInspectEventCount=" + SolveInspectEventCount +
                    ", InspectEventPercentage=" + InspectEventPercentage +
                    ", AreaCode='" + AreaCode + '\'' +
                    ", AreaName='" + AreaName + '\'' +
                    ", InspectEventCount=" + InspectEventCount +
                    '}';
        }

        /**
         * The only constructor, so each row needs every value up front. No check ties
         * SolveInspectEventCount to InspectEventCount, so a solved count above the total is stored
         * as is.
         */
        public InspectEventStatisticListBean(int solveInspectEventCount, double inspectEventPercentage, String areaCode, String areaName, int inspectEventCount) {
            SolveInspectEventCount = solveInspectEventCount;
            InspectEventPercentage = inspectEventPercentage;
            AreaCode = areaCode;
            AreaName = areaName;
            InspectEventCount = inspectEventCount;

        }

        public void setSolveInspectEventCount(int solveInspectEventCount) {
            SolveInspectEventCount = solveInspectEventCount;
        }

        public void setInspectEventPercentage(double inspectEventPercentage) {
            InspectEventPercentage = inspectEventPercentage;
        }

        public int getSolveInspectEventCount() {
            return SolveInspectEventCount;
        }

        public double getInspectEventPercentage() {
            return InspectEventPercentage;
        }

        public String getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(String AreaCode) {
            this.AreaCode = AreaCode;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public int getInspectEventCount() {
            return InspectEventCount;
        }

        public void setInspectEventCount(int InspectEventCount) {
            this.InspectEventCount = InspectEventCount;
        }
    }
}
