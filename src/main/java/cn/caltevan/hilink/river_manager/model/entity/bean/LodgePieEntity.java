/*
 * Pairs a complaint type label with a float percentage, one entry per instance. Nothing here
 * checks the percentage's range or that a set of entries sums to any total.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

public class LodgePieEntity {

    private String ComplaintType;
    private float Percentage;

    public String getComplaintType() {
        return ComplaintType;
    }

    public void setComplaintType(String complaintType) {
        ComplaintType = complaintType;
    }

    public float getPercentage() {
        return Percentage;
    }

    public void setPercentage(float percentage) {
        Percentage = percentage;
    }
}
