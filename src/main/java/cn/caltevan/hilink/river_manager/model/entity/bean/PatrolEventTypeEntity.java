/*
 * Pairs an integer event type code with its name and a float percentage, one category per
 * instance. The percentage has no range check.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

public class PatrolEventTypeEntity {
    /**
     * The type code and InspectEventTypeName are stored separately, and nothing here checks that
     * they match.
     */
    private int InspectEventType;//事件类型
    private String InspectEventTypeName;
    private float Percentage;

    public int getInspectEventType() {
        return InspectEventType;
    }

    public void setInspectEventType(int inspectEventType) {
        InspectEventType = inspectEventType;
    }

    public String getInspectEventTypeName() {
        return InspectEventTypeName;
    }

    public void setInspectEventTypeName(String inspectEventTypeName) {
        InspectEventTypeName = inspectEventTypeName;
    }

    public float getPercentage() {
        return Percentage;
    }

    public void setPercentage(float percentage) {
        Percentage = percentage;
    }
}
