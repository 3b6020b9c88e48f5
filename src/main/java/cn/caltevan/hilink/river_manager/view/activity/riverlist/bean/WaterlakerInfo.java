/*
 * Holds one record of values as plain private fields, each read and written only through its own
 * getter and setter pair, with no logic, validation or derived values between them. Nothing ties
 * fields together: setting one never changes another, and a field never set keeps its Java default
 * (0, 0.0, false or null). The same object also carries IsSuccess, Message and ElapseTime beside
 * the other values, so one instance holds both kinds.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

public class WaterlakerInfo {

    /**
     * Stays 0 until set, so a value of 0 read back cannot be told apart from a field that was
     * never filled.
     */
    private  int ATT_LK_BASE_ID;
    /**
     * ADName here and AD_Name further down are two separate fields with separate accessors;
     * writing one leaves the other unchanged, so callers must fill and read the same one.
     */
    private String ADName;
    private String LK_CODE;
    private String LK_NAME;
    /**
     * These four doubles are stored independently; no setter compares the LOW_LEFT values with the
     * UP_RIGHT values or checks any range.
     */
    private double LOW_LEFT_LONG;
    private double LOW_LEFT_LAT;
    private double UP_RIGHT_LONG;
    private double UP_RIGHT_LAT;
    private int CR_OVER_TYPE;
    private String LK_LOC;
    private double MEA_ANN_WAT_AREA;
    private double MEA_ANN_LK_VOL;
    /**
     * SAL_FRE_WAT and SAL_FRE_WATName are set separately; changing the int never updates the
     * string, so the two can disagree unless both are written.
     */
    private int SAL_FRE_WAT;
    private double MEA_ANN_WAT_DEPT;
    private int MAX_DEPT;
    private String NOTE;
    private double PARENTID;
    private String RES_PARENTNAME;
    private int RiverOwnerId;
    private String RiverOwnerName;
    private String AD_Name;
    private String RiverOwnerTel;
    private String RiverOwnerDuty;
    private int ElapseTime;
    private String SAL_FRE_WATName;
    /**
     * Defaults to false, so an instance on which setSuccess(true) was never called reads as
     * unsuccessful through isSuccess().
     */
    private boolean IsSuccess;
    private String Message;


    public int getATT_LK_BASE_ID() {
        return ATT_LK_BASE_ID;
    }

    /**
     * Like every setter here, stores the argument as given with no checks; for String fields a
     * null passed in is returned unchanged by the getter.
     */
    public void setATT_LK_BASE_ID(int ATT_LK_BASE_ID) {
        this.ATT_LK_BASE_ID = ATT_LK_BASE_ID;
    }

    public String getADName() {
        return ADName;
    }

    public void setADName(String ADName) {
        this.ADName = ADName;
    }

    public String getLK_CODE() {
        return LK_CODE;
    }

    public void setLK_CODE(String LK_CODE) {
        this.LK_CODE = LK_CODE;
    }

    public String getLK_NAME() {
        return LK_NAME;
    }

    public void setLK_NAME(String LK_NAME) {
        this.LK_NAME = LK_NAME;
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

    public int getCR_OVER_TYPE() {
        return CR_OVER_TYPE;
    }

    public void setCR_OVER_TYPE(int CR_OVER_TYPE) {
        this.CR_OVER_TYPE = CR_OVER_TYPE;
    }

    public String getLK_LOC() {
        return LK_LOC;
    }

    public void setLK_LOC(String LK_LOC) {
        this.LK_LOC = LK_LOC;
    }

    public double getMEA_ANN_WAT_AREA() {
        return MEA_ANN_WAT_AREA;
    }

    public double getMEA_ANN_LK_VOL() {
        return MEA_ANN_LK_VOL;
    }

    public void setMEA_ANN_LK_VOL(double MEA_ANN_LK_VOL) {
        this.MEA_ANN_LK_VOL = MEA_ANN_LK_VOL;
    }

    public int getSAL_FRE_WAT() {
        return SAL_FRE_WAT;
    }

    public void setSAL_FRE_WAT(int SAL_FRE_WAT) {
        this.SAL_FRE_WAT = SAL_FRE_WAT;
    }

    public double getMEA_ANN_WAT_DEPT() {
        return MEA_ANN_WAT_DEPT;
    }

    public void setMEA_ANN_WAT_DEPT(double MEA_ANN_WAT_DEPT) {
        this.MEA_ANN_WAT_DEPT = MEA_ANN_WAT_DEPT;
    }

    public int getMAX_DEPT() {
        return MAX_DEPT;
    }

    public void setMAX_DEPT(int MAX_DEPT) {
        this.MAX_DEPT = MAX_DEPT;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    /**
     * The setter for MEA_ANN_WAT_AREA sits here, apart from its getter near the top; both use the
     * same field.
     */
    public void setMEA_ANN_WAT_AREA(double MEA_ANN_WAT_AREA) {
        this.MEA_ANN_WAT_AREA = MEA_ANN_WAT_AREA;
    }

    public double getPARENTID() {
        return PARENTID;
    }

    public void setPARENTID(double PARENTID) {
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

    /**
     * Works without this. only because the parameter differs in case from the field; renaming the
     * parameter to RiverOwnerId would shadow the field and make the line assign the parameter to
     * itself, storing nothing.
     */
    public void setRiverOwnerId(int riverOwnerId) {
        RiverOwnerId = riverOwnerId;
    }

    public String getRiverOwnerName() {
        return RiverOwnerName;
    }

    public void setRiverOwnerName(String riverOwnerName) {
        RiverOwnerName = riverOwnerName;
    }

    public String getAD_Name() {
        return AD_Name;
    }

    public void setAD_Name(String AD_Name) {
        this.AD_Name = AD_Name;
    }

    public String getRiverOwnerTel() {
        return RiverOwnerTel;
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

    public int getElapseTime() {
        return ElapseTime;
    }

    public void setElapseTime(int elapseTime) {
        ElapseTime = elapseTime;
    }

    public String getSAL_FRE_WATName() {
        return SAL_FRE_WATName;
    }

    public void setSAL_FRE_WATName(String SAL_FRE_WATName) {
        this.SAL_FRE_WATName = SAL_FRE_WATName;
    }

    /**
     * Named isSuccess/setSuccess rather than after the field, so under the JavaBeans boolean
     * pattern the property is called success while the field is IsSuccess.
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
}
