/*
 * Models a success flag plus a nested event-count object; both types are Serializable, so the pair
 * can be serialized together.
 */
package io.dcloud.inspect.bean;

import java.io.Serializable;

public class InsertRiverData implements Serializable{


    /**
     * IsSuccess : true
     * InspectRiver : {"EventCount":63}
     */

    private boolean IsSuccess;
    private InserRiverInfo InspectRiver;

    /**
     * The accessors drop the Is prefix that the field keeps. The nested InspectRiver stays null
     * until set, so read it only after a check.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public InserRiverInfo getInspectRiver() {
        return InspectRiver;
    }

    public void setInspectRiver(InserRiverInfo inspectRiver) {
        InspectRiver = inspectRiver;
    }
}
