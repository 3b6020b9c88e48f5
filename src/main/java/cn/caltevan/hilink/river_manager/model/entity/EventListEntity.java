/*
 * Carries a list of EventEntity items; the getter returns the stored list itself, or null if
 * setEventList was never called.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.EventEntity;

import java.util.List;

public class EventListEntity extends BaseEntity {
    private List<EventEntity> EventList;

    public List<EventEntity> getEventList() {
        return EventList;
    }

    public void setEventList(List<EventEntity> eventList) {
        EventList = eventList;
    }
}
