/*
 * Wraps a single event count; until it is set the int holds zero, which cannot be told apart from
 * a real count of zero.
 */
package io.dcloud.inspect.bean;

import java.io.Serializable;

public class InserRiverInfo implements Serializable{


    /**
     * EventCount : 63
     */

    private int EventCount;

    public int getEventCount() {
        return EventCount;
    }

    public void setEventCount(int EventCount) {
        this.EventCount = EventCount;
    }
}
