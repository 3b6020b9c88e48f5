/*
 * Describes one subordinate river owner within an area: the area code and name, the owner's
 * numeric id and name, a registration-activity marker and a use count. Instances are made empty
 * and filled by setters, or built in one step by the six-argument constructor. toString prints
 * every field.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.entity;

public class SubordibateRiverOwnerEntity {
    private String AreaCode;
    private String AreaName;
    private int RvOwnerId;
    private String RvOwnerName;
    /**
     * Kept as a String rather than a boolean, so checks against it compare text, and null means it
     * was never set.
     */
    private String IsRegistActive;
    /**
     * A primitive int that stays 0 when not provided.
     */
    private int UseCount;

    @Override
    public String toString() {
        return "SubordibateRiverOwnerEntity{" +
                "AreaCode='" + AreaCode + '\'' +
                ", AreaName='" + AreaName + '\'' +
                ", RvOwnerId=" + RvOwnerId +
                ", RvOwnerName='" + RvOwnerName + '\'' +
                ", IsRegistActive='" + IsRegistActive + '\'' +
                ", UseCount=" + UseCount +
                '}';
    }

    public SubordibateRiverOwnerEntity() {
    }

    /**
     * Assigns each argument to the field of the same name. Only rvOwnerId and useCount are ints;
     * the four Strings come in the order areaCode, areaName, rvOwnerName, isRegistActive, so
     * mixed-up String arguments compile.
     */
    public SubordibateRiverOwnerEntity(String areaCode, String areaName, int rvOwnerId, String rvOwnerName, String isRegistActive, int useCount) {
        AreaCode = areaCode;
        AreaName = areaName;
        RvOwnerId = rvOwnerId;
        RvOwnerName = rvOwnerName;
        IsRegistActive = isRegistActive;
        UseCount = useCount;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public void setRvOwnerId(int rvOwnerId) {
        RvOwnerId = rvOwnerId;
    }

    public void setRvOwnerName(String rvOwnerName) {
        RvOwnerName = rvOwnerName;
    }

    public void setIsRegistActive(String isRegistActive) {
        IsRegistActive = isRegistActive;
    }

    public void setUseCount(int useCount) {
        UseCount = useCount;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public int getRvOwnerId() {
        return RvOwnerId;
    }

    public String getRvOwnerName() {
        return RvOwnerName;
    }

    public String getIsRegistActive() {
        return IsRegistActive;
    }

    public int getUseCount() {
        return UseCount;
    }
}
