/*
 * Holds an inspection overview: the user's district level, and counts for the month, the day,
 * yesterday, this week and last week. It also holds two percentage values and a per-area list of
 * inspection counts and mileage. Eight fields carry Gson @SerializedName keys in lower camel case,
 * so their JSON names differ from the capitalized field names; the list field carries none. Each
 * field has a plain getter and setter, and nothing is computed here.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 巡查概况
 */

public class RiverInspectCensusOverviewEntity extends BaseEntity {

    /**
     * Gson reads and writes this field under the key userDistrictLevel rather than the field's own
     * name. The same holds for each annotated field below, each under its own key.
     */
    @SerializedName("userDistrictLevel")
    private String UserDistrictLevel;
    @SerializedName("monthCount")
    private int MonthCount;
    @SerializedName("dayCount")
    private int DayCount;
    @SerializedName("yesterdayCount")
    private int YesterdayCount;
    @SerializedName("thisWeekCount")
    private int ThisWeekCount;
    @SerializedName("lastWeekCount")
    private int LastWeekCount;
    /**
     * Both percentages are int, so they hold whole numbers only; nothing here derives them from
     * the day or week counts.
     */
    @SerializedName("yesterdayPercentage")
    private int YesterdayPercentage;
    @SerializedName("lastWeekPercentage")
    private int LastWeekPercentage;
    private List<StatisticInspectRecordListBean> StatisticInspectRecordList;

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

    public List<StatisticInspectRecordListBean> getStatisticInspectRecordList() {
        return StatisticInspectRecordList;
    }

    public void setStatisticInspectRecordList(List<StatisticInspectRecordListBean> StatisticInspectRecordList) {
        this.StatisticInspectRecordList = StatisticInspectRecordList;
    }

    /**
     * One area's inspection count and mileage. It has only the four-argument constructor, so any
     * Java code that builds one must pass all four values.
     */
    public static class StatisticInspectRecordListBean {

        private String AreaCode;
        private String AreaName;
        private int InspectRecordCount;
        /**
         * Mileage is an int, so this field cannot hold a fractional distance.
         */
        private int Mileage;

        /**
         * Arguments follow the field order: code, name, inspection count, mileage. The two ints
         * can be swapped without a compile error.
         */
        public StatisticInspectRecordListBean(String areaCode, String areaName, int inspectRecordCount, int mileage) {
            AreaCode = areaCode;
            AreaName = areaName;
            InspectRecordCount = inspectRecordCount;
            Mileage = mileage;
        }

        @Override
        public String toString() {
            return "StatisticInspectRecordListBean{" +
                    "AreaCode='" + AreaCode + '\'' +
                    ", AreaName='" + AreaName + '\'' +
                    ", InspectRecordCount=" + InspectRecordCount +
                    ", Mileage=" + Mileage +
                    '}';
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

        public int getInspectRecordCount() {
            return InspectRecordCount;
        }

        public void setInspectRecordCount(int InspectRecordCount) {
            this.InspectRecordCount = InspectRecordCount;
        }

        public int getMileage() {
            return Mileage;
        }

        public void setMileage(int Mileage) {
            this.Mileage = Mileage;
        }
    }
}
