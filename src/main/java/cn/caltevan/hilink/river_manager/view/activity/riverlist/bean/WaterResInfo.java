/*
 * Stores one record as plain fields, each with a getter and setter that return or overwrite the
 * stored value without checks or conversion. Gson fills it through the fields, binding JSON keys
 * by field name as they stand. Serializable lets the whole record travel through Java
 * serialization. Besides the record data, it carries IsSuccess, Message and ElapseTime fields on
 * each record. Nothing in the class keeps any field consistent with another.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import java.io.Serializable;

/**
 * 水库信息
 */
public class WaterResInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so adding, removing or retyping any field changes the
     * derived one and stops earlier serialized copies from loading.
     */
    private int ATT_RES_BASE_ID;
    private String RES_CODE;
    private String RES_NAME;
    /**
     * LOW_LEFT_LONG, LOW_LEFT_LAT, UP_RIGHT_LONG and UP_RIGHT_LAT are four independent doubles.
     * Nothing compares them or checks their ranges, and any missing from the JSON stays 0.0.
     */
    private double LOW_LEFT_LONG;
    private double LOW_LEFT_LAT;
    private double UP_RIGHT_LONG;
    private double UP_RIGHT_LAT;
    private String RES_LOC;
    /**
     * Codes such as ENG_GRAD and ENG_SCAL are ints, so Gson reads only whole numbers into them. A
     * fractional value like 2.5 makes parsing fail rather than truncate.
     */
    private int ENG_GRAD;
    private int ENG_SCAL;
    private double WAT_SHED_AREA;
    private double DAAD_MUL_AVER_RUOF;
    /**
     * Level and capacity fields mix int and double: TOT_CAP and NORM_POOL_STAG_AREA take
     * fractions, while neighbours such as NORM_WAT_LEV and DEAD_CAP do not. Check the JSON before
     * changing any of these types.
     */
    private int UPP_LEV_FLCO;
    private int NORM_WAT_LEV;
    private double NORM_POOL_STAG_AREA;
    private int NORM_POOL_STAG_CAP;
    private int FL_LOW_LIM_LEV;
    private int FL_LOW_LIM_LEV_CAP;
    private int DEAD_LEV;
    /**
     * Nothing derives TOT_CAP from the other capacity fields or checks it against them; each value
     * is stored exactly as received.
     */
    private double TOT_CAP;
    private int STOR_FL_CAP;
    private int FLCO_CAP;
    private int BEN_RES_CAP;
    private int DEAD_CAP;
    private int ENG_STAT;
    /**
     * START_DATE, COMP_DATE, EFF_DATE and EXPR_DATE are raw strings. Nothing parses them or checks
     * that one date comes before another.
     */
    private String START_DATE;
    private String COMP_DATE;
    /**
     * ADM_DEP, PARENTID and PARENTTYPE are plain ints, and ParentName is separate text; nothing
     * here keeps the name in step with the ids.
     */
    private int ADM_DEP;
    private String ParentName;
    private int RES_LEVEL;
    private String EFF_DATE;
    private String EXPR_DATE;
    private int PARENTTYPE;
    /**
     * Sys_UserId and Sys_UserName are stored independently, and a missing id stays 0.
     */
    private int Sys_UserId;
    private String Sys_UserName;
    private String ADName;
    /**
     * RES_TYPE and RES_TYPEName are stored independently, so setting one never updates the other.
     */
    private int RES_TYPE;
    private int PARENTID;
    private String RiverOwnerTel;
    /**
     * ElapseTime, IsSuccess and Message sit on each record rather than on a wrapper. A record
     * parsed without IsSuccess reads as false.
     */
    private int ElapseTime;
    private boolean IsSuccess;
    private String Message;
    private String RES_TYPEName;

    /**
     * The accessors for RES_TYPEName come first, out of field order. Their position has no effect
     * on Gson, which binds by field, not by method.
     */
    public String getRES_TYPEName() {
        return RES_TYPEName;
    }

    public void setRES_TYPEName(String RES_TYPEName) {
        // The this prefix is required because the parameter shadows the field; dropping it would
        // assign the parameter to itself and leave the field unchanged. The same holds for every
        // setter here whose parameter repeats the field name.
        this.RES_TYPEName = RES_TYPEName;
    }

    public int getATT_RES_BASE_ID() {
        return ATT_RES_BASE_ID;
    }

    public void setATT_RES_BASE_ID(int ATT_RES_BASE_ID) {
        this.ATT_RES_BASE_ID = ATT_RES_BASE_ID;
    }

    public String getRES_CODE() {
        return RES_CODE;
    }

    public void setRES_CODE(String RES_CODE) {
        this.RES_CODE = RES_CODE;
    }

    public String getRES_NAME() {
        return RES_NAME;
    }

    public void setRES_NAME(String RES_NAME) {
        this.RES_NAME = RES_NAME;
    }

    public double getLOW_LEFT_LONG() {
        return LOW_LEFT_LONG;
    }

    public void setLOW_LEFT_LONG(double LOW_LEFT_LONG) {
        this.LOW_LEFT_LONG = LOW_LEFT_LONG;
    }

    public double getLOW_LEFT_LAT() {
        return LOW_LEFT_LAT;
    }

    public void setLOW_LEFT_LAT(double LOW_LEFT_LAT) {
        this.LOW_LEFT_LAT = LOW_LEFT_LAT;
    }

    public double getUP_RIGHT_LONG() {
        return UP_RIGHT_LONG;
    }

    public void setUP_RIGHT_LONG(double UP_RIGHT_LONG) {
        this.UP_RIGHT_LONG = UP_RIGHT_LONG;
    }

    public double getUP_RIGHT_LAT() {
        return UP_RIGHT_LAT;
    }

    public void setUP_RIGHT_LAT(double UP_RIGHT_LAT) {
        this.UP_RIGHT_LAT = UP_RIGHT_LAT;
    }

    public String getRES_LOC() {
        return RES_LOC;
    }

    public void setRES_LOC(String RES_LOC) {
        this.RES_LOC = RES_LOC;
    }

    public int getENG_GRAD() {
        return ENG_GRAD;
    }

    public void setENG_GRAD(int ENG_GRAD) {
        this.ENG_GRAD = ENG_GRAD;
    }

    public int getENG_SCAL() {
        return ENG_SCAL;
    }

    public void setENG_SCAL(int ENG_SCAL) {
        this.ENG_SCAL = ENG_SCAL;
    }

    public double getWAT_SHED_AREA() {
        return WAT_SHED_AREA;
    }

    public void setWAT_SHED_AREA(double WAT_SHED_AREA) {
        this.WAT_SHED_AREA = WAT_SHED_AREA;
    }

    public double getDAAD_MUL_AVER_RUOF() {
        return DAAD_MUL_AVER_RUOF;
    }

    public void setDAAD_MUL_AVER_RUOF(double DAAD_MUL_AVER_RUOF) {
        this.DAAD_MUL_AVER_RUOF = DAAD_MUL_AVER_RUOF;
    }

    public int getUPP_LEV_FLCO() {
        return UPP_LEV_FLCO;
    }

    public void setUPP_LEV_FLCO(int UPP_LEV_FLCO) {
        this.UPP_LEV_FLCO = UPP_LEV_FLCO;
    }

    public int getNORM_WAT_LEV() {
        return NORM_WAT_LEV;
    }

    public void setNORM_WAT_LEV(int NORM_WAT_LEV) {
        this.NORM_WAT_LEV = NORM_WAT_LEV;
    }

    public double getNORM_POOL_STAG_AREA() {
        return NORM_POOL_STAG_AREA;
    }

    public void setNORM_POOL_STAG_AREA(double NORM_POOL_STAG_AREA) {
        this.NORM_POOL_STAG_AREA = NORM_POOL_STAG_AREA;
    }

    public int getNORM_POOL_STAG_CAP() {
        return NORM_POOL_STAG_CAP;
    }

    public void setNORM_POOL_STAG_CAP(int NORM_POOL_STAG_CAP) {
        this.NORM_POOL_STAG_CAP = NORM_POOL_STAG_CAP;
    }

    public int getFL_LOW_LIM_LEV() {
        return FL_LOW_LIM_LEV;
    }

    public void setFL_LOW_LIM_LEV(int FL_LOW_LIM_LEV) {
        this.FL_LOW_LIM_LEV = FL_LOW_LIM_LEV;
    }

    public int getFL_LOW_LIM_LEV_CAP() {
        return FL_LOW_LIM_LEV_CAP;
    }

    public void setFL_LOW_LIM_LEV_CAP(int FL_LOW_LIM_LEV_CAP) {
        this.FL_LOW_LIM_LEV_CAP = FL_LOW_LIM_LEV_CAP;
    }

    public int getDEAD_LEV() {
        return DEAD_LEV;
    }

    public void setDEAD_LEV(int DEAD_LEV) {
        this.DEAD_LEV = DEAD_LEV;
    }

    public double getTOT_CAP() {
        return TOT_CAP;
    }

    public void setTOT_CAP(double TOT_CAP) {
        this.TOT_CAP = TOT_CAP;
    }

    public int getSTOR_FL_CAP() {
        return STOR_FL_CAP;
    }

    public void setSTOR_FL_CAP(int STOR_FL_CAP) {
        this.STOR_FL_CAP = STOR_FL_CAP;
    }

    public int getFLCO_CAP() {
        return FLCO_CAP;
    }

    public void setFLCO_CAP(int FLCO_CAP) {
        this.FLCO_CAP = FLCO_CAP;
    }

    public int getBEN_RES_CAP() {
        return BEN_RES_CAP;
    }

    public void setBEN_RES_CAP(int BEN_RES_CAP) {
        this.BEN_RES_CAP = BEN_RES_CAP;
    }

    public int getDEAD_CAP() {
        return DEAD_CAP;
    }

    public void setDEAD_CAP(int DEAD_CAP) {
        this.DEAD_CAP = DEAD_CAP;
    }

    public int getENG_STAT() {
        return ENG_STAT;
    }

    public void setENG_STAT(int ENG_STAT) {
        this.ENG_STAT = ENG_STAT;
    }

    public String getSTART_DATE() {
        return START_DATE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    public String getCOMP_DATE() {
        return COMP_DATE;
    }

    public void setCOMP_DATE(String COMP_DATE) {
        this.COMP_DATE = COMP_DATE;
    }

    public int getADM_DEP() {
        return ADM_DEP;
    }

    public void setADM_DEP(int ADM_DEP) {
        this.ADM_DEP = ADM_DEP;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public int getRES_LEVEL() {
        return RES_LEVEL;
    }

    public void setRES_LEVEL(int RES_LEVEL) {
        this.RES_LEVEL = RES_LEVEL;
    }

    public String getEFF_DATE() {
        return EFF_DATE;
    }

    public void setEFF_DATE(String EFF_DATE) {
        this.EFF_DATE = EFF_DATE;
    }

    public String getEXPR_DATE() {
        return EXPR_DATE;
    }

    public void setEXPR_DATE(String EXPR_DATE) {
        this.EXPR_DATE = EXPR_DATE;
    }

    public int getPARENTTYPE() {
        return PARENTTYPE;
    }

    public void setPARENTTYPE(int PARENTTYPE) {
        this.PARENTTYPE = PARENTTYPE;
    }

    public int getSys_UserId() {
        return Sys_UserId;
    }

    /**
     * Here the parameter is spelled differently from the field, so the plain assignment already
     * reaches the field.
     */
    public void setSys_UserId(int sys_UserId) {
        Sys_UserId = sys_UserId;
    }

    public String getSys_UserName() {
        return Sys_UserName;
    }

    public void setSys_UserName(String sys_UserName) {
        Sys_UserName = sys_UserName;
    }

    public String getADName() {
        return ADName;
    }

    public void setADName(String ADName) {
        this.ADName = ADName;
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

    public int getElapseTime() {
        return ElapseTime;
    }

    public void setElapseTime(int elapseTime) {
        ElapseTime = elapseTime;
    }

    /**
     * isSuccess and setSuccess name a bean property called success, but the JSON key remains the
     * field name IsSuccess.
     */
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

    /**
     * The value is held as text exactly as received; nothing here validates or formats it.
     */
    public String getRiverOwnerTel() {
        return RiverOwnerTel;
    }

    public void setRiverOwnerTel(String riverOwnerTel) {
        RiverOwnerTel = riverOwnerTel;
    }
}
