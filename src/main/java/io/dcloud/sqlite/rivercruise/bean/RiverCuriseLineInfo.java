/*
 * Bean mapped by @ATable and @AField to T_RIVERCURISELINE. Each instance is one cruise line row
 * holding a user ID, a start time, a record ID, a river name, and the record point, multimedia and
 * itemvaluetime ints. RiverCruiseLineDao writes it column by column and reads it back through the
 * annotations.
 */
package io.dcloud.sqlite.rivercruise.bean;

import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.field.DataType;
import com.jalleto.android.lib.base.core.sqlite.table.ATable;

import java.io.Serializable;
import java.util.Date;

@ATable(tableName = "T_RIVERCURISELINE")
public class RiverCuriseLineInfo implements Serializable {

    /**
     * Primary-key column. The constructor never sets it, and no getter or setter exposes it, so
     * callers cannot read a stored row's ID from this class.
     */
    @AField(fieldName = "ID",id = true)
    private int id;
    @AField(fieldName = "SYS_USERID")
    private int Sys_UserId;
    /**
     * Kept as text in this pattern. The DAO formats the Date with the same pattern on writes, so
     * the annotation and the DAO must change together.
     */
    @AField(fieldName = "INSPECTSTARTTIME", dataType = DataType.DATE_STRING, form = "yyyy-MM-dd HH:mm:ss")
    private Date InspectStartTime;
    @AField(fieldName = "INSPECTRECORDID")
    private int InspectRecordId;
    @AField(fieldName = "INSPECTRIVERNAME")
    private String InspectRiverName;
    /**
     * A column with this same name also exists in T_RIVERCURISELINEPOINT.
     */
    @AField(fieldName = "INSPECTRECORDPOINT")
    private int InspectRecordPoint;
    /**
     * A MULTIMEDIA column also exists in T_RIVERCURISELINEMUILT.
     */
    @AField(fieldName = "MULTIMEDIA")
    private int multimedia;
    @AField(fieldName = "ITEMVALUETIME")
    private int itemvaluetime;


    /**
     * Sets every mapped column except ID.
     */
    public RiverCuriseLineInfo(int sys_UserId, Date inspectStartTime, int inspectRecordId, String inspectRiverName, int inspectRecordPoint, int multimedia, int itemvaluetime) {
        Sys_UserId = sys_UserId;
        InspectStartTime = inspectStartTime;
        InspectRecordId = inspectRecordId;
        InspectRiverName = inspectRiverName;
        InspectRecordPoint = inspectRecordPoint;
        this.multimedia = multimedia;
        this.itemvaluetime = itemvaluetime;
    }

    public int getSys_UserId() {
        return Sys_UserId;
    }

    public void setSys_UserId(int sys_UserId) {
        Sys_UserId = sys_UserId;
    }

    public Date getInspectStartTime() {
        return InspectStartTime;
    }

    public void setInspectStartTime(Date inspectStartTime) {
        InspectStartTime = inspectStartTime;
    }

    public int getInspectRecordId() {
        return InspectRecordId;
    }

    public void setInspectRecordId(int inspectRecordId) {
        InspectRecordId = inspectRecordId;
    }

    public String getInspectRiverName() {
        return InspectRiverName;
    }

    public void setInspectRiverName(String inspectRiverName) {
        InspectRiverName = inspectRiverName;
    }

    public int getInspectRecordPoint() {
        return InspectRecordPoint;
    }

    public void setInspectRecordPoint(int inspectRecordPoint) {
        InspectRecordPoint = inspectRecordPoint;
    }

    public int getMultimedia() {
        return multimedia;
    }

    public void setMultimedia(int multimedia) {
        this.multimedia = multimedia;
    }

    public int getItemvaluetime() {
        return itemvaluetime;
    }

    public void setItemvaluetime(int itemvaluetime) {
        this.itemvaluetime = itemvaluetime;
    }
}
