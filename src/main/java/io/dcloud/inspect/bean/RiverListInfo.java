/*
 * Describes one river as held in the area and user records: its identity (id, code, name, alias),
 * size figures, endpoints by name and by coordinates, classification strings and counters, and two
 * timestamp strings. Most field names match the payload keys letter for letter, so Gson's default
 * mapping binds them by name. Only the type field is bound to a different key, through an
 * annotation. The class adds a local ischange flag, and every accessor reads or writes exactly one
 * field, with no validation or derived values.
 */
package io.dcloud.inspect.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RiverListInfo implements Serializable {


    /**
     * DateChange_CreatTime : /Date(1483848936727)/
     * Type : aa
     * RiverSignInformation :
     * OneRiverOnePlan :
     * WaterArea : 1.0E-4
     * RiverLength : 10.0
     * RiverCode : 1
     * RiverName : 高一级
     * StartPositionName : 1
     * RiverWidth : 10.0
     * EndPositiomName : 1
     * DateChange_LastTime : /Date(1483848936727)/
     * HasRiverOwner : false
     * RiverSpaceData : 33010000,33052000,33052040
     * AreaName : 西塘街道,温岭市经济开发区,南洁街道
     * RiverLevel : 大江大河大湖
     * RiverCoastType : 123
     * RiverAlias : 1
     * IsMountainOrIsland : true
     * IsActive : true
     * RiverId : 332
     */
    private boolean ischange=false;
    /**
     * Kept as raw payload text in a /Date(...)/ wrapper; nothing here parses it, so ordering by
     * this string is textual rather than by time.
     */
    private String DateChange_CreatTime;
    /**
     * Gson reads and writes this field under the JSON key typeName, not Type. Renaming the Java
     * field leaves that key unchanged, while editing the annotation changes which payload key
     * fills it.
     */
    @SerializedName("typeName")
    private String Type;
    private String RiverSignInformation;
    private String OneRiverOnePlan;
    /**
     * The size figures are doubles that default to 0.0 when absent, which reads the same as a
     * measured zero.
     */
    private double WaterArea;
    private double RiverLength;
    private String RiverCode;
    private String RiverName;
    private String StartPositionName;
    private double RiverWidth;
    private String EndPositiomName;
    private String DateChange_LastTime;
    private boolean HasRiverOwner;
    /**
     * A comma-separated list of codes kept whole; this class never splits it. In one sample river,
     * three codes sit beside four area names, so callers cannot pair this list with AreaName index
     * by index.
     */
    private String RiverSpaceData;
    /**
     * Comma-separated like the codes above and likewise never split here; an entry can itself
     * contain a slash.
     */
    private String AreaName;
    private String RiverLevel;
    private String RiverCoastType;
    private String RiverAlias;
    private boolean IsMountainOrIsland;
    private boolean IsActive;
    /**
     * Integer id, distinct from the string RiverCode; an unset value is 0.
     */
    private int RiverId;
    /**
     * None of the four coordinates appears in the sample payload, so they stay 0.0 unless set. A
     * 0.0 pair cannot be told apart from a real point at zero.
     */
    private double StartLatitude;
    private double StartLongitude;
    private double EndLatitude;
    private double EndLongitude;
    /**
     * Category, ComplaintCount and RES_LEVEL are ints that default to 0; this class holds no
     * mapping from their numbers to meanings.
     */
    private int Category;
    /**
     * Free text; nothing here limits it to the grades listed in the trailing note.
     */
    private String WaterQuality;//水质状态，I,II,III
    private int ComplaintCount;//民情
    private int RES_LEVEL;
    private String FlowsThrough;
    private String BasinName;


    /**
     * A local flag that is not among the payload keys; it starts false and changes only through
     * setIschange.
     */
    public boolean ischange() {
        return ischange;
    }

    public void setIschange(boolean ischange) {
        this.ischange = ischange;
    }

    public int getRiverId() {
        return RiverId;
    }

    public void setRiverId(int RiverId) {
        this.RiverId = RiverId;
    }

    public String getRiverCode() {
        return RiverCode;
    }

    public void setRiverCode(String RiverCode) {
        this.RiverCode = RiverCode;
    }

    public String getRiverName() {
        return RiverName;
    }

    public void setRiverName(String RiverName) {
        this.RiverName = RiverName;
    }

    public String getRiverAlias() {
        return RiverAlias;
    }

    public void setRiverAlias(String RiverAlias) {
        this.RiverAlias = RiverAlias;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    /**
     * The accessor pair drops the Is prefix the field keeps. Gson binds the field itself, so the
     * payload key stays IsActive whatever these methods are called.
     */
    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public boolean isHasRiverOwner() {
        return HasRiverOwner;
    }

    public void setHasRiverOwner(boolean HasRiverOwner) {
        this.HasRiverOwner = HasRiverOwner;
    }

    public double getRiverLength() {
        return RiverLength;
    }

    public void setRiverLength(double RiverLength) {
        this.RiverLength = RiverLength;
    }

    public double getRiverWidth() {
        return RiverWidth;
    }

    public void setRiverWidth(double RiverWidth) {
        this.RiverWidth = RiverWidth;
    }

    public double getWaterArea() {
        return WaterArea;
    }

    public void setWaterArea(double WaterArea) {
        this.WaterArea = WaterArea;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getRiverLevel() {
        return RiverLevel;
    }

    public void setRiverLevel(String RiverLevel) {
        this.RiverLevel = RiverLevel;
    }



    public String getStartPositionName() {
        return StartPositionName;
    }

    public void setStartPositionName(String StartPositionName) {
        this.StartPositionName = StartPositionName;
    }
    /**
     * The field, its accessors and the payload key all use the EndPositiomName spelling. Renaming
     * the field alone would stop Gson from filling it.
     */
    public String getEndPositiomName() {
        return EndPositiomName;
    }

    public void setEndPositiomName(String EndPositiomName) {
        this.EndPositiomName = EndPositiomName;
    }


    public String getRiverCoastType() {
        return RiverCoastType;
    }

    public void setRiverCoastType(String RiverCoastType) {
        this.RiverCoastType = RiverCoastType;
    }

    /**
     * Like isActive, this pair drops the Is prefix while the field and its key keep it.
     */
    public boolean isMountainOrIsland() {
        return IsMountainOrIsland;
    }

    public void setMountainOrIsland(boolean MountainOrIsland) {
        IsMountainOrIsland = MountainOrIsland;
    }



    public String getRiverSpaceData() {
        return RiverSpaceData;
    }

    public void setRiverSpaceData(String RiverSpaceData) {
        this.RiverSpaceData = RiverSpaceData;
    }

    public double getStartLatitude() {
        return StartLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        StartLatitude = startLatitude;
    }

    public double getStartLongitude() {
        return StartLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        StartLongitude = startLongitude;
    }

    public double getEndLatitude() {
        return EndLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        EndLatitude = endLatitude;
    }

    public double getEndLongitude() {
        return EndLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        EndLongitude = endLongitude;
    }

    public String getRiverSignInformation() {
        return RiverSignInformation;
    }

    public void setRiverSignInformation(String riverSignInformation) {
        RiverSignInformation = riverSignInformation;
    }

    public String getOneRiverOnePlan() {
        return OneRiverOnePlan;
    }

    public void setOneRiverOnePlan(String oneRiverOnePlan) {
        OneRiverOnePlan = oneRiverOnePlan;
    }

    public String getDateChange_CreatTime() {
        return DateChange_CreatTime;
    }

    public void setDateChange_CreatTime(String dateChange_CreatTime) {
        DateChange_CreatTime = dateChange_CreatTime;
    }

    public String getDateChange_LastTime() {
        return DateChange_LastTime;
    }

    public void setDateChange_LastTime(String dateChange_LastTime) {
        DateChange_LastTime = dateChange_LastTime;
    }


    public String getWaterQuality() {
        return WaterQuality;
    }

    public void setWaterQuality(String waterQuality) {
        WaterQuality = waterQuality;
    }

    public int getComplaintCount() {
        return ComplaintCount;
    }

    public void setComplaintCount(int complaintCount) {
        ComplaintCount = complaintCount;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public int getRES_LEVEL() {
        return RES_LEVEL;
    }

    public void setRES_LEVEL(int RES_LEVEL) {
        this.RES_LEVEL = RES_LEVEL;
    }

    /**
     * FlowsThrough and BasinName are plain strings absent from the sample payload, so they stay
     * null until set.
     */
    public String getFlowsThrough() {
        return FlowsThrough;
    }

    public void setFlowsThrough(String flowsThrough) {
        FlowsThrough = flowsThrough;
    }

    public String getBasinName() {
        return BasinName;
    }

    public void setBasinName(String basinName) {
        BasinName = basinName;
    }
}
