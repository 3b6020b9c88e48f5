/*
 * Pairs one EventEntity with the list of its handling results in a BaseEntity subtype. Both fields
 * stay null until set. The accessors pass references through without copying, so edits to the
 * returned list change this object's state.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.EventEntity;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.EventHandlingResultInfo;

import java.util.ArrayList;

public class EventInfoEntity extends BaseEntity {
    private EventEntity EventInfo;
    private ArrayList<EventHandlingResultInfo> EventHandlingResultList;

    public EventEntity getEventInfo() {
        return EventInfo;
    }

    public void setEventInfo(EventEntity eventInfo) {
        EventInfo = eventInfo;
    }

    public ArrayList<EventHandlingResultInfo> getEventHandlingResultList() {
        return EventHandlingResultList;
    }

    public void setEventHandlingResultList(ArrayList<EventHandlingResultInfo> eventHandlingResultList) {
        EventHandlingResultList = eventHandlingResultList;
    }
}
