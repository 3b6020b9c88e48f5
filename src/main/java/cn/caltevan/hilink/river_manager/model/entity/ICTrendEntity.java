/*
 * Models an inspection trend result in three nested levels. The outer object holds a district
 * level, elapsed time, success flag and message, plus a list of areas; each area holds its own
 * list of per-month inspection counts. Each level has a no-argument constructor, an all-fields
 * constructor and plain getters and setters. Each level also overrides toString, so printing the
 * outer object prints the whole tree, because a list's toString calls each element's toString.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import java.util.List;

public class ICTrendEntity {

    /**
     * Fields are read here although they are declared further down, which Java allows inside
     * methods. A null Message or list prints as the text null rather than failing.
     */
    @Override
    public String toString() {
        return "ICTrendEntity{" +
                "UserDistrictLevel='" + UserDistrictLevel + '\'' +
                ", ElapseTime=" + ElapseTime +
                ", IsSuccess=" + IsSuccess +
                ", Message='" + Message + '\'' +
                ", StatisticInspectRecordList=" + StatisticInspectRecordList +
                '}';
    }

    /**
     * Leaves every reference field null, ElapseTime 0 and IsSuccess false until setters run.
     */
    public ICTrendEntity() {
    }

    /**
     * Parameters follow the field order. The list is stored by reference, so later changes to it
     * show in this object.
     */
    public ICTrendEntity(String UserDistrictLevel, int ElapseTime, boolean IsSuccess,
                         String Message, List<StatisticInspectRecordListBean> StatisticInspectRecordList) {
        this.UserDistrictLevel = UserDistrictLevel;
        this.ElapseTime = ElapseTime;
        this.IsSuccess = IsSuccess;
        this.Message = Message;
        this.StatisticInspectRecordList = StatisticInspectRecordList;
    }

    private String UserDistrictLevel;
    private int ElapseTime;
    private boolean IsSuccess;
    private String Message;
    /**
     * May be null or empty; no code here guards against either.
     */
    private List<StatisticInspectRecordListBean> StatisticInspectRecordList;

    public String getUserDistrictLevel() {
        return UserDistrictLevel;
    }

    public void setUserDistrictLevel(String UserDistrictLevel) {
        this.UserDistrictLevel = UserDistrictLevel;
    }

    public int getElapseTime() {
        return ElapseTime;
    }

    public void setElapseTime(int ElapseTime) {
        this.ElapseTime = ElapseTime;
    }

    /**
     * Follows the is-prefix form for boolean getters, which gives the doubled name isIsSuccess;
     * callers must use this exact name.
     */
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

    public List<StatisticInspectRecordListBean> getStatisticInspectRecordList() {
        return StatisticInspectRecordList;
    }

    public void setStatisticInspectRecordList(List<StatisticInspectRecordListBean> StatisticInspectRecordList) {
        this.StatisticInspectRecordList = StatisticInspectRecordList;
    }

    /**
     * One area in the trend: its code, name and the months recorded for it.
     */
    public static class StatisticInspectRecordListBean {

        @Override
        public String toString() {
            return "StatisticInspectRecordListBean{" +
                    "AreaCode='" + AreaCode + '\'' +
                    ", AreaName='" + AreaName + '\'' +
                    ", InspectTimePerMonthList=" + InspectTimePerMonthList +
                    '}';
        }

        public StatisticInspectRecordListBean() {
        }

        /**
         * Takes the month list by reference, without copying it.
         */
        public StatisticInspectRecordListBean(String AreaCode, String AreaName, List<InspectTimePerMonthListBean> InspectTimePerMonthList) {
            this.AreaCode = AreaCode;
            this.AreaName = AreaName;
            this.InspectTimePerMonthList = InspectTimePerMonthList;
        }

        private String AreaCode;
        private String AreaName;
        private List<InspectTimePerMonthListBean> InspectTimePerMonthList;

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

        public List<InspectTimePerMonthListBean> getInspectTimePerMonthList() {
            return InspectTimePerMonthList;
        }

        public void setInspectTimePerMonthList(List<InspectTimePerMonthListBean> InspectTimePerMonthList) {
            this.InspectTimePerMonthList = InspectTimePerMonthList;
        }

        /**
         * One month's inspection count for an area, identified by Month and Year together; nothing
         * here checks the range of the month value.
         */
        public static class InspectTimePerMonthListBean {
            /**
             * Argument order is count, then Month, then Year. All three are int, so swapping any
             * two still compiles and silently stores wrong values.
             */
            public InspectTimePerMonthListBean(int InspectRecordCount, int Month, int Year) {
                this.InspectRecordCount = InspectRecordCount;
                this.Month = Month;
                this.Year = Year;
            }

            /**
             * Leaves all three values at 0 until they are set.
             */
            public InspectTimePerMonthListBean() {
            }

            @Override
            public String toString() {
                return "InspectTimePerMonthListBean{" +
                        "InspectRecordCount=" + InspectRecordCount +
                        ", Month=" + Month +
                        ", Year=" + Year +
                        '}';
            }

            private int InspectRecordCount;
            private int Month;
            private int Year;

            public int getInspectRecordCount() {
                return InspectRecordCount;
            }

            public void setInspectRecordCount(int InspectRecordCount) {
                this.InspectRecordCount = InspectRecordCount;
            }

            public int getMonth() {
                return Month;
            }

            public void setMonth(int Month) {
                this.Month = Month;
            }

            public int getYear() {
                return Year;
            }

            public void setYear(int Year) {
                this.Year = Year;
            }
        }
    }
}
