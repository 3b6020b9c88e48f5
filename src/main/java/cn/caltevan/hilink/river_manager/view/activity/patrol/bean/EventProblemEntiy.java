/*
 * Wraps a list of EventProblemInfo items in a BaseEntity subclass; the list is stored and returned
 * as given, with no copy or null check.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class EventProblemEntiy extends BaseEntity {

    private List<EventProblemInfo> EventProblemList;

    public List<EventProblemInfo> getEventProblemList() {
        return EventProblemList;
    }

    public void setEventProblemList(List<EventProblemInfo> eventProblemList) {
        EventProblemList = eventProblemList;
    }

}
