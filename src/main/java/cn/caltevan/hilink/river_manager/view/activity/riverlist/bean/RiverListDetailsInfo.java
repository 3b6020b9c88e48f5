/*
 * Holds one river record. It covers the river's level, type and parent, its code and name, its
 * location and area values, district and administrative names, its owner's id, name, phone and
 * duty, and its length. A success flag, a message and an elapsed time are carried in the same
 * record. Every value is filled through setters on an instance made by the implicit no-argument
 * constructor, so unset numbers read 0 or 0.0 and references read null.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import java.io.Serializable;

public class RiverListDetailsInfo implements Serializable {

    private int RES_LEVEL;
    /**
     * ADName and AD_Name are separate fields with separate accessors, so setting one leaves the
     * other unchanged.
     */
    private String ADName;
    private int ATT_RVP_BASE_ID;
    private String RV_CODE;
    private String RV_NAME;
    /**
     * These two coordinates are stored as doubles, while the source and mouth locations in
     * RV_SOUR_LOC and RV_MOU_LOC are kept as Strings; no code here relates them.
     */
    private double RV_MOU_LONG;
    private double RV_SOUR_LAT;
    private String RV_SOUR_LOC;
    private String RV_MOU_LOC;
    /**
     * FLOW_AREA is a String while RV_BAS_AREA is a double, and no code in this class relates the
     * two.
     */
    private String FLOW_AREA;
    private String DistrictCode;
    private int RES_TYPE;
    private int PARENTID;
    private String RES_PARENTNAME;
    private int RiverOwnerId;
    private String RiverOwnerName;
    private String AD_Name;
    /**
     * ElapseTime, IsSuccess and Message sit in each record next to the river values and use the
     * same plain accessors.
     */
    private int ElapseTime;
    /**
     * The accessors for this boolean are isSuccess and setSuccess, not getIsSuccess and
     * setIsSuccess.
     */
    private boolean IsSuccess;
    private String Message;
    private String RiverOwnerTel;
    private String RiverOwnerDuty;
    private double RV_LEN;
    /**
     * RV_BAS_AREA is a double, but it has two setters, one taking an int and one taking a double.
     */
    private double RV_BAS_AREA;

    public int getRES_LEVEL() {
        return RES_LEVEL;
    }

    public void setRES_LEVEL(int RES_LEVEL) {
        this.RES_LEVEL = RES_LEVEL;
    }

    public String getADName() {
        return ADName;
    }

    public void setADName(String ADName) {
        this.ADName = ADName;
    }

    public int getATT_RVP_BASE_ID() {
        return ATT_RVP_BASE_ID;
    }

    public void setATT_RVP_BASE_ID(int ATT_RVP_BASE_ID) {
        this.ATT_RVP_BASE_ID = ATT_RVP_BASE_ID;
    }

    public String getRV_CODE() {
        return RV_CODE;
    }

    public void setRV_CODE(String RV_CODE) {
        this.RV_CODE = RV_CODE;
    }

    public String getRV_NAME() {
        return RV_NAME;
    }

    public void setRV_NAME(String RV_NAME) {
        this.RV_NAME = RV_NAME;
    }

    public double getRV_MOU_LONG() {
        return RV_MOU_LONG;
    }

    public void setRV_MOU_LONG(double RV_MOU_LONG) {
        this.RV_MOU_LONG = RV_MOU_LONG;
    }


    public double getRV_SOUR_LAT() {
        return RV_SOUR_LAT;
    }

    public void setRV_SOUR_LAT(double RV_SOUR_LAT) {
        this.RV_SOUR_LAT = RV_SOUR_LAT;
    }

    public String getRV_SOUR_LOC() {
        return RV_SOUR_LOC;
    }

    public void setRV_SOUR_LOC(String RV_SOUR_LOC) {
        this.RV_SOUR_LOC = RV_SOUR_LOC;
    }

    public String getRV_MOU_LOC() {
        return RV_MOU_LOC;
    }

    public void setRV_MOU_LOC(String RV_MOU_LOC) {
        this.RV_MOU_LOC = RV_MOU_LOC;
    }

    public String getFLOW_AREA() {
        return FLOW_AREA;
    }

    public void setFLOW_AREA(String FLOW_AREA) {
        this.FLOW_AREA = FLOW_AREA;
    }

    /**
     * The int argument is widened to double on assignment. For example, setRV_BAS_AREA(12) picks
     * this overload as the exact match and stores 12.0, the same value the double overload would
     * store. A long, float or double argument cannot go to int, so it uses the double overload.
     */
    public void setRV_BAS_AREA(int RV_BAS_AREA) {
        this.RV_BAS_AREA = RV_BAS_AREA;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String DistrictCode) {
        this.DistrictCode = DistrictCode;
    }

    public int getRES_TYPE() {
        return RES_TYPE;
    }

    public void setRES_TYPE(int RES_TYPE) {
        this.RES_TYPE = RES_TYPE;
    }

    public int getPARENTID() {
        return PARENTID;
    }

    public void setPARENTID(int PARENTID) {
        this.PARENTID = PARENTID;
    }

    public String getRES_PARENTNAME() {
        return RES_PARENTNAME;
    }

    public void setRES_PARENTNAME(String RES_PARENTNAME) {
        this.RES_PARENTNAME = RES_PARENTNAME;
    }

    public int getRiverOwnerId() {
        return RiverOwnerId;
    }

    public void setRiverOwnerId(int RiverOwnerId) {
        this.RiverOwnerId = RiverOwnerId;
    }

    public String getRiverOwnerName() {
        return RiverOwnerName;
    }

    public void setRiverOwnerName(String RiverOwnerName) {
        this.RiverOwnerName = RiverOwnerName;
    }

    public String getAD_Name() {
        return AD_Name;
    }

    public void setAD_Name(String AD_Name) {
        this.AD_Name = AD_Name;
    }

    public int getElapseTime() {
        return ElapseTime;
    }

    public void setElapseTime(int elapseTime) {
        ElapseTime = elapseTime;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getRiverOwnerTel() {
        return RiverOwnerTel;
    }

    public double getRV_LEN() {
        return RV_LEN;
    }

    public void setRV_LEN(double RV_LEN) {
        this.RV_LEN = RV_LEN;
    }

    public double getRV_BAS_AREA() {
        return RV_BAS_AREA;
    }

    /**
     * Stores the value as given, with no range check, so negative or NaN areas are kept unchanged.
     */
    public void setRV_BAS_AREA(double RV_BAS_AREA) {
        this.RV_BAS_AREA = RV_BAS_AREA;
    }

    public void setRiverOwnerTel(String riverOwnerTel) {
        RiverOwnerTel = riverOwnerTel;
    }

    public String getRiverOwnerDuty() {
        return RiverOwnerDuty;
    }

    public void setRiverOwnerDuty(String riverOwnerDuty) {
        RiverOwnerDuty = riverOwnerDuty;
    }
}
