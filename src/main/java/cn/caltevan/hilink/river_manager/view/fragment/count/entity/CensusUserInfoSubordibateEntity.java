/*
 * Holds a user statistics reply grouped by area: the user's district level, an elapsed time, a
 * success flag and message, and a list of areas, each listing river owners with an id, name,
 * registration flag and use count. The reply and its area level each have an empty and a full
 * constructor and a toString that prints nested lists in one line.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.entity;

import java.util.List;

/**
 * 用户信息：实体类
 */

public class CensusUserInfoSubordibateEntity {


    /**
     * Prints the area list through each entry's toString; river owner entries have no toString of
     * their own, so they print as default object text.
     */
    @Override
    public String toString() {
        return "CensusUserInfoSubordibateEntity{" +
                "UserDistrictLevel='" + UserDistrictLevel + '\'' +
                ", ElapseTime=" + ElapseTime +
                ", IsSuccess=" + IsSuccess +
                ", Message='" + Message + '\'' +
                ", UserStatisticByAreaList=" + UserStatisticByAreaList +
                '}';
    }

    /**
     * Stores the given list reference as is, without copying.
     */
    public CensusUserInfoSubordibateEntity(String userDistrictLevel, int elapseTime, boolean isSuccess, String message, List<UserStatisticByAreaListBean> userStatisticByAreaList) {
        UserDistrictLevel = userDistrictLevel;
        ElapseTime = elapseTime;
        IsSuccess = isSuccess;
        Message = message;
        UserStatisticByAreaList = userStatisticByAreaList;
    }

    /**
     * Leaves every field at its default: null strings and list, 0 and false.
     */
    public CensusUserInfoSubordibateEntity() {
    }

    /**
     * UserDistrictLevel : district
     * ElapseTime : 110
     * IsSuccess : true
     * Message :
     */

    private String UserDistrictLevel;
    private int ElapseTime;
    private boolean IsSuccess;
    private String Message;
    private List<UserStatisticByAreaListBean> UserStatisticByAreaList;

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
     * Returns the stored list itself, which may be null.
     */
    public List<UserStatisticByAreaListBean> getUserStatisticByAreaList() {
        return UserStatisticByAreaList;
    }

    public void setUserStatisticByAreaList(List<UserStatisticByAreaListBean> UserStatisticByAreaList) {
        this.UserStatisticByAreaList = UserStatisticByAreaList;
    }

    public static class UserStatisticByAreaListBean {
        @Override
        public String toString() {
            return "UserStatisticByAreaListBean{" +
                    "AreaCode='" + AreaCode + '\'' +
                    ", AreaName='" + AreaName + '\'' +
                    ", RvOwnerStatisticList=" + RvOwnerStatisticList +
                    '}';
        }

        /**
         * Arguments follow the field order: code, name, then owner list.
         */
        public UserStatisticByAreaListBean(String areaCode, String areaName, List<RvOwnerStatisticListBean> rvOwnerStatisticList) {
            AreaCode = areaCode;
            AreaName = areaName;
            RvOwnerStatisticList = rvOwnerStatisticList;
        }

        public UserStatisticByAreaListBean() {
        }

        /**
         * AreaCode : 410503000000000
         * AreaName : 纾河区
         */

        private String AreaCode;
        private String AreaName;
        /**
         * Owner entries for this area; may stay null.
         */
        private List<RvOwnerStatisticListBean> RvOwnerStatisticList;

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

        public List<RvOwnerStatisticListBean> getRvOwnerStatisticList() {
            return RvOwnerStatisticList;
        }

        public void setRvOwnerStatisticList(List<RvOwnerStatisticListBean> RvOwnerStatisticList) {
            this.RvOwnerStatisticList = RvOwnerStatisticList;
        }

        /**
         * One river owner; unlike the levels above it has only the default constructor and no
         * toString.
         */
        public static class RvOwnerStatisticListBean {
            /**
             * RvOwnerId : 78
             * IsRegistActive : false
             * UseCount : 0
             */

            private int RvOwnerId;
            private String RvOwnerName;
            /**
             * Held as a String although the sample shows false, so it is compared as text such as
             * "false", not as a boolean.
             */
            private String IsRegistActive;
            /**
             * An int count that reads as 0 when unset.
             */
            private int UseCount;

            public int getRvOwnerId() {
                return RvOwnerId;
            }

            public void setRvOwnerId(int RvOwnerId) {
                this.RvOwnerId = RvOwnerId;
            }

            public String getRvOwnerName() {
                return RvOwnerName;
            }

            public void setRvOwnerName(String RvOwnerName) {
                this.RvOwnerName = RvOwnerName;
            }



            /**
             * Returns the raw text; no conversion to boolean happens here.
             */
            public String getIsRegistActive() {
                return IsRegistActive;
            }

            public void setIsRegistActive(String IsRegistActive) {
                this.IsRegistActive = IsRegistActive;
            }

            public int getUseCount() {
                return UseCount;
            }

            /**
             * Stores any value, negatives included, without checks.
             */
            public void setUseCount(int UseCount) {
                this.UseCount = UseCount;
            }


        }
    }
}
