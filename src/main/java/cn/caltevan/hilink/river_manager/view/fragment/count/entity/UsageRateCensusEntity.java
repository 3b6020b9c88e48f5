/*
 * Holds a usage-rate summary for subordinate river owners. It stores an overall use percentage,
 * the subordinate owner count and how many of them used it, this week's and last week's counts
 * with a last-week percentage, elapsed time, a success flag with a message, and a per-area list.
 * Each UserStatisticListBean row gives one area's total, used count and percentage. Every value is
 * stored as supplied, and the percentages are separate fields that are not recomputed from the
 * counts. The outer class uses the implicit no-argument constructor and setters, and both classes
 * print every field through toString.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.entity;

import java.util.List;

public class UsageRateCensusEntity {
    private String UserDistrictLevel;
    /**
     * A double, while LastWeekPercentage is an int, so the overall rate can keep a fraction such
     * as 62.5 but the week comparison cannot.
     */
    private double UsePercentage;
    /**
     * No check keeps UseCount at or below this count. With 8 owners and a UseCount of 6, the
     * stored UsePercentage is still whatever was set, not 75 or 0.75.
     */
    private int SubordinateRvOwnerCount;
    private int UseCount;
    private int ThisWeekCount;
    private int LastWeekCount;
    private int LastWeekPercentage;
    private int ElapseTime;
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until setUserStatisticList is called, and toString then prints null for it. A non-null
     * list prints each row through UserStatisticListBean.toString.
     */
    private List<UserStatisticListBean> UserStatisticList;

    @Override
    public String toString() {
        return "UsageRateCensusEntity{" +
                "UserDistrictLevel='" + UserDistrictLevel + '\'' +
                ", UsePercentage=" + UsePercentage +
                ", SubordinateRvOwnerCount=" + SubordinateRvOwnerCount +
                ", UseCount=" + UseCount +
                ", ThisWeekCount=" + ThisWeekCount +
                ", LastWeekCount=" + LastWeekCount +
                ", LastWeekPercentage=" + LastWeekPercentage +
                ", ElapseTime=" + ElapseTime +
                ", IsSuccess=" + IsSuccess +
                ", Message='" + Message + '\'' +
                ", UserStatisticList=" + UserStatisticList +
                '}';
    }

    public String getUserDistrictLevel() {
        return UserDistrictLevel;
    }

    public void setUserDistrictLevel(String UserDistrictLevel) {
        this.UserDistrictLevel = UserDistrictLevel;
    }

    public double getUsePercentage() {
        return UsePercentage;
    }

    public void setUsePercentage(double UsePercentage) {
        this.UsePercentage = UsePercentage;
    }

    public int getSubordinateRvOwnerCount() {
        return SubordinateRvOwnerCount;
    }

    public void setSubordinateRvOwnerCount(int SubordinateRvOwnerCount) {
        this.SubordinateRvOwnerCount = SubordinateRvOwnerCount;
    }

    public int getUseCount() {
        return UseCount;
    }

    public void setUseCount(int UseCount) {
        this.UseCount = UseCount;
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

    public List<UserStatisticListBean> getUserStatisticList() {
        return UserStatisticList;
    }

    public void setUserStatisticList(List<UserStatisticListBean> UserStatisticList) {
        this.UserStatisticList = UserStatisticList;
    }

    /**
     * Static nested row that can be made empty and filled by setters, or built in one call with
     * all five values.
     */
    public static class UserStatisticListBean {
        private String AreaCode;
        private String AreaName;
        private int AllCount;
        private int UseCount;
        /**
         * Stored independently of AllCount and UseCount. A row built with 10 and 4 keeps exactly
         * the usePercentage argument it was given, whatever its scale.
         */
        private double UsePercentage;

        @Override
        public String toString() {
            return "UserStatisticListBean{" +
                    "AreaCode='" + AreaCode + '\'' +
                    ", AreaName='" + AreaName + '\'' +
                    ", AllCount=" + AllCount +
                    ", UseCount=" + UseCount +
                    ", UsePercentage=" + UsePercentage +
                    '}';
        }

        public UserStatisticListBean() {
        }

        /**
         * Assigns the five arguments in order. The ints allCount and useCount are adjacent, so
         * swapping them still compiles and silently inverts the row.
         */
        public UserStatisticListBean(String areaCode, String areaName, int allCount, int useCount, double usePercentage) {
            AreaCode = areaCode;
            AreaName = areaName;
            AllCount = allCount;
            UseCount = useCount;
            UsePercentage = usePercentage;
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

        public int getAllCount() {
            return AllCount;
        }

        public void setAllCount(int AllCount) {
            this.AllCount = AllCount;
        }

        public int getUseCount() {
            return UseCount;
        }

        public void setUseCount(int UseCount) {
            this.UseCount = UseCount;
        }

        public double getUsePercentage() {
            return UsePercentage;
        }

        public void setUsePercentage(double UsePercentage) {
            this.UsePercentage = UsePercentage;
        }
    }
}
