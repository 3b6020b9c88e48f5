/*
 * Read-only holder for event statistics, grouped first by area and then by problem type within
 * each area. Nothing in this code sets the fields, so a list that was never filled reads as null.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.censusevent;

import java.util.List;

/**
 * 事件类型统计：每个地区一项，各含按问题类型的件数和占比
 */
public class ECEventTypeEntity {

    private List<StatisticInspectEventListBean> StatisticInspectEventList;

    public List<StatisticInspectEventListBean> getStatisticInspectEventList() {
        return StatisticInspectEventList;
    }

    public static class StatisticInspectEventListBean {
        private String AreaName;
        private List<StatisticInspectEventByTypeListBean> StatisticInspectEventByTypeList;

        public String getAreaName() {
            return AreaName;
        }

        public List<StatisticInspectEventByTypeListBean> getStatisticInspectEventByTypeList() {
            return StatisticInspectEventByTypeList;
        }

        /**
         * 一种问题类型：名称、件数、占比(%)
         */
        public static class StatisticInspectEventByTypeListBean {
            private String ProblemName;
            private int ProblemCount;
            /**
             * Boxed, unlike ProblemCount, so an absent percentage stays null instead of reading as
             * 0; callers must check before unboxing.
             */
            private Float ProblemPercentage;

            public String getProblemName() {
                return ProblemName;
            }

            public int getProblemCount() {
                return ProblemCount;
            }

            public Float getProblemPercentage() {
                return ProblemPercentage;
            }
        }
    }
}
