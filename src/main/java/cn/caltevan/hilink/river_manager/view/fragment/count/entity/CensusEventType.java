/*
 * Holds a statistics reply on reported inspection events: a success flag, a message and a list of
 * areas, each with its own list of event-type figures. Every figure comes as a pair of an int
 * count and a double percentage, for six type codes. All classes are plain fields with getters and
 * setters; nothing validates, copies or derives values, so a percentage is never recomputed from
 * its count.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.entity;

import java.util.List;

/**
 * 巡检管理-上报事件类型
 */

public class CensusEventType {


    /**
     * Stays false until set, since a boolean field starts at false.
     */
    private boolean IsSuccess;
    private String Message;
    /**
     * Stays null when never set; nothing here swaps in an empty list, so readers must allow for
     * null.
     */
    private List<StatisticInspectEventListBean> StatisticInspectEventList;

    /**
     * Named isIsSuccess because the boolean getter prefix is put in front of the field name
     * IsSuccess.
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

    /**
     * Hands back the stored list itself, so changes made through it show in this object.
     */
    public List<StatisticInspectEventListBean> getStatisticInspectEventList() {
        return StatisticInspectEventList;
    }

    public void setStatisticInspectEventList(List<StatisticInspectEventListBean> StatisticInspectEventList) {
        this.StatisticInspectEventList = StatisticInspectEventList;
    }

    /**
     * Static, so an area entry can be created without an outer reply object.
     */
    public static class StatisticInspectEventListBean {
        /**
         * AreaCode : 410101000000000
         * AreaName : 市辖区
         * StatisticInspectEventByTypeList : [{"PFWCount":5,"PFWPercentage":0,"WSTPCount":3,"WSTPPercentage":0,"WZJZCount":0,"WZJZPercentage":0,"FFBLCount":0,"FFBLPercentage":0,"PHAXCount":4,"PHAXPercentage":0,"KTKBSLCount":12,"KTKBSLPercentage":0}]
         */

        private String AreaCode;
        private String AreaName;
        /**
         * Per-area figures; the sample holds a single element carrying all six pairs.
         */
        private List<StatisticInspectEventByTypeListBean> StatisticInspectEventByTypeList;

        /**
         * The code is kept as a String; a fifteen-digit code like the sample would not fit in an
         * int.
         */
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

        public List<StatisticInspectEventByTypeListBean> getStatisticInspectEventByTypeList() {
            return StatisticInspectEventByTypeList;
        }

        public void setStatisticInspectEventByTypeList(List<StatisticInspectEventByTypeListBean> StatisticInspectEventByTypeList) {
            this.StatisticInspectEventByTypeList = StatisticInspectEventByTypeList;
        }

        /**
         * One set of figures for an area: six count and percentage pairs, each named by its type
         * code.
         */
        public static class StatisticInspectEventByTypeListBean {

            /**
             * PFWCount : 5
             *            * PFWPercentage : 0
             *            * WSTPCount : 3
             *            * WSTPPercentage        : 0
             *            * WZJZCount : 0
             *            * WZJZPercentage        : 0
             *            * FFBLCount : 0
             *            * FFBLPercentage        : 0
             *            * PHAXCount : 4
             *            * PHAXPercentage        : 0
             *            * KTKBSLCount : 12
             *            * KTKBSLPercentage        : 0
             *
             */

            private int PFWCount;
            /**
             * Percentages are double, counts int; the sample pairs counts of 5, 3, 4 and 12 with
             * percentages of 0, so the two halves of a pair are set independently.
             */
            private double PFWPercentage;
            private int WSTPCount;
            private double WSTPPercentage;
            private int WZJZCount;
            private double WZJZPercentage;
            private int FFBLCount;
            private double FFBLPercentage;
            private int PHAXCount;
            private double PHAXPercentage;
            private int KTKBSLCount;
            private double KTKBSLPercentage;

            /**
             * Each accessor below only reads or writes its own field with no checks, so negative
             * counts or percentages outside 0 to 100 are kept as given.
             */
            public int getPFWCount() {
                return PFWCount;
            }

            public void setPFWCount(int PFWCount) {
                this.PFWCount = PFWCount;
            }

            public double getPFWPercentage() {
                return PFWPercentage;
            }

            public void setPFWPercentage(double PFWPercentage) {
                this.PFWPercentage = PFWPercentage;
            }

            public int getWSTPCount() {
                return WSTPCount;
            }

            public void setWSTPCount(int WSTPCount) {
                this.WSTPCount = WSTPCount;
            }

            public double getWSTPPercentage() {
                return WSTPPercentage;
            }

            public void setWSTPPercentage(double WSTPPercentage) {
                this.WSTPPercentage = WSTPPercentage;
            }

            public int getWZJZCount() {
                return WZJZCount;
            }

            public void setWZJZCount(int WZJZCount) {
                this.WZJZCount = WZJZCount;
            }

            public double getWZJZPercentage() {
                return WZJZPercentage;
            }

            public void setWZJZPercentage(double WZJZPercentage) {
                this.WZJZPercentage = WZJZPercentage;
            }

            public int getFFBLCount() {
                return FFBLCount;
            }

            public void setFFBLCount(int FFBLCount) {
                this.FFBLCount = FFBLCount;
            }

            public double getFFBLPercentage() {
                return FFBLPercentage;
            }

            public void setFFBLPercentage(double FFBLPercentage) {
                this.FFBLPercentage = FFBLPercentage;
            }

            public int getPHAXCount() {
                return PHAXCount;
            }

            public void setPHAXCount(int PHAXCount) {
                this.PHAXCount = PHAXCount;
            }

            public double getPHAXPercentage() {
                return PHAXPercentage;
            }

            public void setPHAXPercentage(double PHAXPercentage) {
                this.PHAXPercentage = PHAXPercentage;
            }

            /**
             * KTKBSL is the last of the six pairs; each type has its own fixed fields, so a type
             * not listed here has nowhere to go in this class.
             */
            public int getKTKBSLCount() {
                return KTKBSLCount;
            }

            public void setKTKBSLCount(int KTKBSLCount) {
                this.KTKBSLCount = KTKBSLCount;
            }

            public double getKTKBSLPercentage() {
                return KTKBSLPercentage;
            }

            public void setKTKBSLPercentage(double KTKBSLPercentage) {
                this.KTKBSLPercentage = KTKBSLPercentage;
            }


        }
    }
}
