/*
 * Holds one overview of public-complaint statistics with the same headline fields as the
 * inspection-event overview: day, yesterday, week and month counts, two whole-number percentages,
 * elapsed time, a success flag with a message, and a per-area complaint list. No constructor or
 * toString is declared. Instances therefore start from the implicit no-argument constructor with
 * 0, false and null defaults and are filled only through setters. Printing one shows the default
 * Object text.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.entity;

import java.util.List;

public class LCOverviewEntity {

    private String UserDistrictLevel;
    private int MonthCount;
    private int DayCount;
    private int YesterdayCount;
    private int ThisWeekCount;
    private int LastWeekCount;
    /**
     * Stored as an int, so only whole percentages fit, while each area row keeps a double
     * PublicComplaintPercentage.
     */
    private int YesterdayPercentage;
    private int LastWeekPercentage;
    private int ElapseTime;
    /**
     * Reads false until setIsSuccess is called; the getter uses the is-prefix form isIsSuccess.
     */
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set; nothing here substitutes an empty list, so a reader must check for null
     * before iterating.
     */
    private List<StatisticPubComplaintListBean> StatisticPubComplaintList;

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

    /**
     * Returns the held list itself, so adding or removing rows through it changes this object.
     */
    public List<StatisticPubComplaintListBean> getStatisticPubComplaintList() {
        return StatisticPubComplaintList;
    }

    public void setStatisticPubComplaintList(List<StatisticPubComplaintListBean> StatisticPubComplaintList) {
        this.StatisticPubComplaintList = StatisticPubComplaintList;
    }

    /**
     * Static nested row for one area. PublicComplaintCount and SolvedPublicComplaintCount are
     * independent ints, with no check that the solved count stays within the total.
     * PublicComplaintPercentage is not derived from them, so setting counts of 4 and 2 leaves the
     * percentage at whatever was last set, which is 0.0 by default.
     */
    public static class StatisticPubComplaintListBean {
        private String AreaCode;
        private String AreaName;
        private int PublicComplaintCount;
        private int SolvedPublicComplaintCount;
        private double PublicComplaintPercentage;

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

        public int getPublicComplaintCount() {
            return PublicComplaintCount;
        }

        public void setPublicComplaintCount(int PublicComplaintCount) {
            this.PublicComplaintCount = PublicComplaintCount;
        }

        public int getSolvedPublicComplaintCount() {
            return SolvedPublicComplaintCount;
        }

        public void setSolvedPublicComplaintCount(int SolvedPublicComplaintCount) {
            this.SolvedPublicComplaintCount = SolvedPublicComplaintCount;
        }

        public double getPublicComplaintPercentage() {
            return PublicComplaintPercentage;
        }

        public void setPublicComplaintPercentage(double PublicComplaintPercentage) {
            this.PublicComplaintPercentage = PublicComplaintPercentage;
        }
    }
}
