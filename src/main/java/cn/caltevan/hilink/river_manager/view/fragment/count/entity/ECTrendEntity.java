/*
 * Carries monthly trend data for inspection events as a three-level tree. The top object holds an
 * elapsed-time value and a list of areas. Each area holds its code, its name and a list of month
 * entries, and each month entry holds a year, a month, an event count and a percentage. All three
 * classes rely on the implicit no-argument constructor and the setters, so every field starts at 0
 * or null until filled. Only the innermost class overrides toString.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.entity;

import java.util.List;

public class ECTrendEntity {

    private int ElapseTime;
    /**
     * Null until set; each element is one area with its months nested inside it, so reading every
     * month takes two nested loops, first over areas and then over months.
     */
    private List<StatisticInspectEventListBean> StatisticInspectEventList;

    public int getElapseTime() {
        return ElapseTime;
    }

    public void setElapseTime(int ElapseTime) {
        this.ElapseTime = ElapseTime;
    }

    public List<StatisticInspectEventListBean> getStatisticInspectEventList() {
        return StatisticInspectEventList;
    }

    public void setStatisticInspectEventList(List<StatisticInspectEventListBean> StatisticInspectEventList) {
        this.StatisticInspectEventList = StatisticInspectEventList;
    }

    public static class StatisticInspectEventListBean {
        private String AreaCode;
        private String AreaName;
        /**
         * The per-area month series keeps whatever order the list was given in, because nothing
         * here sorts by Year and Month.
         */
        private List<InspectEventTimePerMonthListBean> InspectEventTimePerMonthList;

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

        public List<InspectEventTimePerMonthListBean> getInspectEventTimePerMonthList() {
            return InspectEventTimePerMonthList;
        }

        public void setInspectEventTimePerMonthList(List<InspectEventTimePerMonthListBean> InspectEventTimePerMonthList) {
            this.InspectEventTimePerMonthList = InspectEventTimePerMonthList;
        }

        /**
         * Static nested inside a static nested class, so it can be built on its own as
         * ECTrendEntity.StatisticInspectEventListBean.InspectEventTimePerMonthListBean.
         */
        public static class InspectEventTimePerMonthListBean {
            private int InspectEventCount;
            /**
             * Month and Year are plain ints with no range check, so a value such as 13 or 0 is
             * stored unchanged.
             */
            private int Month;
            private int Year;
            private double InspectEventPercentage;

            @Override
            public String toString() {
                return "InspectEventTimePerMonthListBean{" +
                        "InspectEventCount=" + InspectEventCount +
                        ", Month=" + Month +
                        ", Year=" + Year +
                        ", InspectEventPercentage=" + InspectEventPercentage +
                        '}';
            }

            public void setInspectEventPercentage(double inspectEventPercentage) {
                InspectEventPercentage = inspectEventPercentage;
            }

            public double getInspectEventPercentage() {
                return InspectEventPercentage;
            }

            public int getInspectEventCount() {
                return InspectEventCount;
            }

            public void setInspectEventCount(int InspectEventCount) {
                this.InspectEventCount = InspectEventCount;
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
