/*
 * Serializable holder of one private event id, with no accessors.
 */
package cn.caltevan.hilink.river_manager.view.activity.event.bean;

import java.io.Serializable;

public class EventHandlingFlowInfo implements Serializable {

    private int EventId;
}
