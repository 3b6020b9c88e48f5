/*
 * Read-only holder for complaint trends, with one entry per area and a list of monthly records in
 * each. Nothing here sets the fields, so a list that was never filled reads as null.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.entity;

import java.util.List;

/**
 * 投诉趋势：每个地区一项，各含逐月投诉件数
 */
public class LCTrendEntity {

    private List<StatisticPublicComplaintsListBean> StatisticPublicComplaintsList;

    public List<StatisticPublicComplaintsListBean> getStatisticPublicComplaintsList() {
        return StatisticPublicComplaintsList;
    }

    public static class StatisticPublicComplaintsListBean {
        private String AreaCode;
        private String AreaName;
        private List<PublicComplaintsTimePerMonthListBean> PublicComplaintsTimePerMonthList;

        public String getAreaCode() {
            return AreaCode;
        }

        public String getAreaName() {
            return AreaName;
        }

        public List<PublicComplaintsTimePerMonthListBean> getPublicComplaintsTimePerMonthList() {
            return PublicComplaintsTimePerMonthList;
        }

        /**
         * 某地区一个月的投诉件数及处理率
         */
        public static class PublicComplaintsTimePerMonthListBean {
            /**
             * Year and Month together identify a record; this code does not sort the list, so
             * records keep the order in which they were supplied.
             */
            private int Year;
            private int Month;
            private int PublicComplaintsCount;
            /**
             * A primitive double, so an absent value reads as 0.0 and cannot be told apart from a
             * real zero.
             */
            private double PublicComplaintsPercentage;

            public int getYear() {
                return Year;
            }

            public int getMonth() {
                return Month;
            }

            public int getPublicComplaintsCount() {
                return PublicComplaintsCount;
            }

            public double getPublicComplaintsPercentage() {
                return PublicComplaintsPercentage;
            }
        }
    }
}
