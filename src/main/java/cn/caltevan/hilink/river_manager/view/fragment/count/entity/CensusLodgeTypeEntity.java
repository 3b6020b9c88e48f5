/*
 * Holds a complaint statistics reply: a success flag, a message and a list of areas, each with a
 * list of complaint types carrying a count and a percentage. Every level overrides toString, and
 * each list prints through its elements' toString, so printing the reply writes the whole tree on
 * one line.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.entity;

import java.util.List;

/**
 * 投诉举报：实体类
 */

public class CensusLodgeTypeEntity {

    @Override
    public String toString() {
        // Placed before the fields it reads, which Java allows for instance members.
        return "CensusLodgeTypeEntity{" +
                "IsSuccess=" + IsSuccess +
                ", Message='" + Message + '\'' +
                ", StatisticPubComplaintList=" + StatisticPubComplaintList +
                '}';
    }


    private boolean IsSuccess;
    private String Message;
    /**
     * May stay null; toString then prints "null" instead of failing.
     */
    private List<StatisticPubComplaintListBean> StatisticPubComplaintList;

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

    public List<StatisticPubComplaintListBean> getStatisticPubComplaintList() {
        return StatisticPubComplaintList;
    }

    public void setStatisticPubComplaintList(List<StatisticPubComplaintListBean> StatisticPubComplaintList) {
        this.StatisticPubComplaintList = StatisticPubComplaintList;
    }

    /**
     * One area entry; its AreaCode is text, not a number.
     */
    public static class StatisticPubComplaintListBean {
        /**
         * AreaCode : 410503000000000
         * AreaName : 纾河区
         */

        private String AreaCode;
        private String AreaName;
        /**
         * Stays null when absent; the toString below prints it as "null".
         */
        private List<StatisticPubComplaintTypeListBean> StatisticPubComplaintTypeList;

        @Override
        public String toString() {
            return "StatisticPubComplaintListBean{" +
                    "AreaCode='" + AreaCode + '\'' +
                    ", AreaName='" + AreaName + '\'' +
                    ", StatisticPubComplaintTypeList=" + StatisticPubComplaintTypeList +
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

        public List<StatisticPubComplaintTypeListBean> getStatisticPubComplaintTypeList() {
            return StatisticPubComplaintTypeList;
        }

        public void setStatisticPubComplaintTypeList(List<StatisticPubComplaintTypeListBean> StatisticPubComplaintTypeList) {
            this.StatisticPubComplaintTypeList = StatisticPubComplaintTypeList;
        }

        /**
         * One complaint type within an area, named by the PubComplaintType text.
         */
        public static class StatisticPubComplaintTypeListBean {

            private String PubComplaintType;
            /**
             * An int, so an unset count reads as 0, unlike the percentage below.
             */
            private int PubComplaintCount;
            /**
             * A boxed Float rather than float, so it stays null when unset; toString prints "null"
             * for it, but unboxing it to a float would throw.
             */
            private Float PubComplaintPercentage;

            @Override
            public String toString() {
                return "StatisticPubComplaintTypeListBean{" +
                        "PubComplaintType='" + PubComplaintType + '\'' +
                        ", PubComplaintCount=" + PubComplaintCount +
                        ", PubComplaintPercentage=" + PubComplaintPercentage +
                        '}';
            }

            public Float getPubComplaintPercentage() {
                return PubComplaintPercentage;
            }

            /**
             * The parameter starts lower-case, so the plain assignment reaches the field without
             * this.
             */
            public void setPubComplaintPercentage(Float pubComplaintPercentage) {
                PubComplaintPercentage = pubComplaintPercentage;
            }

            public String getPubComplaintType() {
                return PubComplaintType;
            }

            public void setPubComplaintType(String PubComplaintType) {
                this.PubComplaintType = PubComplaintType;
            }

            public int getPubComplaintCount() {
                return PubComplaintCount;
            }

            public void setPubComplaintCount(int PubComplaintCount) {
                this.PubComplaintCount = PubComplaintCount;
            }

        }
    }
}
