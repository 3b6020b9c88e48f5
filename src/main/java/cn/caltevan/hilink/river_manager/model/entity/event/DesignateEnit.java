/*
 * Response wrapper that adds a list of DesignateInfo records to the fields inherited from
 * BaseEntity. The list stays null until the setter stores the reference it is given.
 */
package cn.caltevan.hilink.river_manager.model.entity.event;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

//改派信息列表
public class DesignateEnit extends BaseEntity {
List<DesignateInfo> EventHandlingRedispatchList;

    public List<DesignateInfo> getEventHandlingRedispatchList() {
        return EventHandlingRedispatchList;
    }

    public void setEventHandlingRedispatchList(List<DesignateInfo> eventHandlingRedispatchList) {
        EventHandlingRedispatchList = eventHandlingRedispatchList;
    }
}
