/*
 * Pairs an event problem's id and name with a changeable checked flag, so a list of these objects
 * can record which entries are selected.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.bean;

import java.io.Serializable;

public class EventProblemInfo implements Serializable {

    private int EventProblemId;
    private String EventProblemName;
    /**
     * The only constructor always assigns this flag, so the false initialiser matters only if
     * another constructor is added.
     */
    private boolean isChecked = false;

    public EventProblemInfo(int eventProblemId, String eventProblemName, boolean isChecked) {
        EventProblemId = eventProblemId;
        EventProblemName = eventProblemName;
        this.isChecked = isChecked;
    }

    public int getEventProblemId() {
        return EventProblemId;
    }

    public void setEventProblemId(int eventProblemId) {
        EventProblemId = eventProblemId;
    }

    public String getEventProblemName() {
        return EventProblemName;
    }

    public void setEventProblemName(String eventProblemName) {
        EventProblemName = eventProblemName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
