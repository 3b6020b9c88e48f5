/*
 * Holds one river record as plain fields, each with a getter and setter. Gson fills and writes it
 * through the fields, and Serializable lets it pass through Java object serialization. No method
 * checks or derives anything: each getter returns the stored value and each setter overwrites it.
 * Fields whose key is missing from the JSON keep their defaults of 0, false or null. Only Type is
 * bound to a JSON key that differs from its field name.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written before the change then fail
 * to load.
 */
public class RiverListInfo implements Serializable {
    /**
     * Gson matches JSON keys against field names, not accessor names, unless the Gson instance
     * sets a naming policy. Renaming a field such as this one changes which key it reads, while
     * renaming getRiverId does not.
     */
    private int RiverId;
    private String RiverCode;
    private String RiverName;
    private String RiverAlias;
    /**
     * Gson reads and writes the key "typeName" into Type instead of a key named after the field.
     * Without the annotation, Type would bind to a key named after the field by default.
     */
    @SerializedName("typeName")
    private String Type;
    /**
     * Boolean fields stay false when their key is missing, so a missing flag reads the same as an
     * explicit false.
     */
    private boolean IsActive;
    private boolean HasRiverOwner;
    /**
     * Measurements are doubles, so they accept fractional JSON numbers. A missing one stays 0.0,
     * which callers cannot tell apart from a real zero.
     */
    private double RiverLength;
    private double RiverWidth;
    private double WaterArea;
    private String AreaName;
    private String RiverLevel;
    private String StartPositionName;
    /**
     * The field name is kept as it stands because Gson binds it as the JSON key; the getter and
     * setter repeat the same spelling.
     */
    private String EndPositiomName;
    private String RiverCoastType;
    private boolean IsMountainOrIsland;
    private String RiverSpaceData;
    /**
     * Start and end coordinates are four independent doubles with no range checks, and a missing
     * coordinate stays 0.0.
     */
    private double StartLatitude;
    private double StartLongitude;
    private double EndLatitude;
    private double EndLongitude;
    private String RiverSignInformation;
    private String OneRiverOnePlan;
    /**
     * Both timestamps are held as raw text; nothing here parses, formats or compares them.
     */
    private String DateChange_CreatTime;
    private String DateChange_LastTime;
    private String WaterQuality;
    /**
     * Counts and codes are ints, so Gson reads only whole numbers into them. A value with a
     * fraction, such as 2.5, makes parsing of the whole object throw instead of truncating.
     */
    private int ComplaintCount;
    private int Category;
    private int RES_LEVEL;
    private String FlowsThrough;
    private String BasinName;

    public int getRiverId() {
        return RiverId;
    }

    public void setRiverId(int riverId) {
        RiverId = riverId;
    }

    public String getRiverCode() {
        return RiverCode;
    }

    public void setRiverCode(String riverCode) {
        RiverCode = riverCode;
    }

    public String getRiverName() {
        return RiverName;
    }

    public void setRiverName(String riverName) {
        RiverName = riverName;
    }

    public String getRiverAlias() {
        return RiverAlias;
    }

    public void setRiverAlias(String riverAlias) {
        RiverAlias = riverAlias;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * The accessor pair isActive and setActive follows bean naming for a property called active,
     * but the JSON key still follows the field name IsActive.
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

    public void setHasRiverOwner(boolean hasRiverOwner) {
        HasRiverOwner = hasRiverOwner;
    }

    public double getRiverLength() {
        return RiverLength;
    }

    public void setRiverLength(double riverLength) {
        RiverLength = riverLength;
    }

    public double getRiverWidth() {
        return RiverWidth;
    }

    public void setRiverWidth(double riverWidth) {
        RiverWidth = riverWidth;
    }

    public double getWaterArea() {
        return WaterArea;
    }

    public void setWaterArea(double waterArea) {
        WaterArea = waterArea;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getRiverLevel() {
        return RiverLevel;
    }

    public void setRiverLevel(String riverLevel) {
        RiverLevel = riverLevel;
    }

    public String getStartPositionName() {
        return StartPositionName;
    }

    public void setStartPositionName(String startPositionName) {
        StartPositionName = startPositionName;
    }

    public String getEndPositiomName() {
        return EndPositiomName;
    }

    public void setEndPositiomName(String endPositiomName) {
        EndPositiomName = endPositiomName;
    }

    public String getRiverCoastType() {
        return RiverCoastType;
    }

    public void setRiverCoastType(String riverCoastType) {
        RiverCoastType = riverCoastType;
    }

    public boolean isMountainOrIsland() {
        return IsMountainOrIsland;
    }

    public void setMountainOrIsland(boolean mountainOrIsland) {
        IsMountainOrIsland = mountainOrIsland;
    }

    public String getRiverSpaceData() {
        return RiverSpaceData;
    }

    public void setRiverSpaceData(String riverSpaceData) {
        RiverSpaceData = riverSpaceData;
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
        // The this prefix is needed because the parameter shares the field's name. Without it, the
        // value would be assigned to the parameter itself and the field would never change.
        this.RES_LEVEL = RES_LEVEL;
    }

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
