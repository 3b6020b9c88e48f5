/*
 * Holds per-area counts of reservoirs, lakes and rivers, keyed by area code and name. The counts
 * are stored as floats with plain accessors, and a toString prints every field.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

public class RiverCountEntity {

    private String AreaCode;
    private String AreaName;
    private float ReservoirCount;
    private float LakeCount;
    private float RiverCount;

    @Override
    public String toString() {
        return "RiverCountEntity{" +
                "AreaCode='" + AreaCode + '\'' +
                ", AreaName='" + AreaName + '\'' +
                ", ReservoirCount=" + ReservoirCount +
                ", LakeCount=" + LakeCount +
                ", RiverCount=" + RiverCount +
                '}';
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public float getReservoirCount() {
        return ReservoirCount;
    }

    public void setReservoirCount(float reservoirCount) {
        ReservoirCount = reservoirCount;
    }

    public float getLakeCount() {
        return LakeCount;
    }

    public void setLakeCount(float lakeCount) {
        LakeCount = lakeCount;
    }

    public float getRiverCount() {
        return RiverCount;
    }

    public void setRiverCount(float riverCount) {
        RiverCount = riverCount;
    }
}
