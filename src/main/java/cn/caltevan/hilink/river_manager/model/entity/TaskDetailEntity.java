/*
 * Holds one TaskEntity under the field EventHandling, while TaskListEntity holds a list of
 * TaskEntity under EventHandlingList.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.TaskEntity;

public class TaskDetailEntity extends BaseEntity {
    private TaskEntity EventHandling;

    public TaskEntity getEventHandling() {
        return EventHandling;
    }

    public void setEventHandling(TaskEntity eventHandling) {
        EventHandling = eventHandling;
    }
}
