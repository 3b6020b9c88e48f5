/*
 * Holds a list of TaskEntity items as EventHandlingList; TaskDetailEntity is the single-item
 * counterpart. The list is returned as stored, possibly null.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.TaskEntity;

import java.util.List;

public class TaskListEntity extends BaseEntity {
    private List<TaskEntity> EventHandlingList;

    public List<TaskEntity> getEventHandlingList() {
        return EventHandlingList;
    }

    public void setEventHandlingList(List<TaskEntity> eventHandlingList) {
        EventHandlingList = eventHandlingList;
    }
}
