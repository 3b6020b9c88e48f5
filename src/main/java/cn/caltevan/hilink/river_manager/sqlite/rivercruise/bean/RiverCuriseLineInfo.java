/*
 * Maps one row of table T_RIVERCURISELINE to an object through the ATable and AField annotations,
 * which give each field its column name. The constructors fill every column except ID. The pairs
 * of getters and setters read and write those columns, except ITEMVALUETIME, which can only be set
 * by the seven-argument constructor and only read afterwards. INSPECTRECORDPOINT and MULTIMEDIA
 * are plain ints, and columns with the same names also appear in the point table and the
 * multimedia table.
 */
package cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean;

import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.field.DataType;
import com.jalleto.android.lib.base.core.sqlite.table.ATable;

import java.io.Serializable;
import java.util.Date;

/**
 * @类名: RiverCuriseLineInfo
 * @包名：cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean
 */
@ATable(tableName = "T_RIVERCURISELINE")
public class RiverCuriseLineInfo implements Serializable {

    /**
     * ID is the key column, and no constructor, getter or setter in this class reads or writes it.
     */
    @AField(fieldName = "ID",id = true)
    private int id;
    /**   Sys_UserID   **/
    @AField(fieldName = "SYS_USERID")
    private int Sys_UserId;
    /**   巡查开始时间   **/
    @AField(fieldName = "INSPECTSTARTTIME",dataType = DataType.DATE_STRING,form = "yyyy-MM-dd HH:mm:ss")
    private Date InspectStartTime;
    /**   巡查记录ID   **/
    @AField(fieldName = "INSPECTRECORDID")
    private int InspectRecordId;
    /**   河道名称   **/
    @AField(fieldName = "INSPECTRIVERNAME")
    private String InspectRiverName;
    /**   巡查记录节点   **/
    @AField(fieldName = "INSPECTRECORDPOINT")
    private int InspectRecordPoint;
    /**   多媒体   **/
    @AField(fieldName = "MULTIMEDIA")
    private int multimedia;
    /**   定位间隔(秒), kept by io.dcloud's InspectRiverActivity for a resumed patrol   **/
    @AField(fieldName = "ITEMVALUETIME")
    private int itemvaluetime;

    /**
     * Leaves id and itemvaluetime at 0; use the seven-argument form when the interval must be
     * kept.
     */
    public RiverCuriseLineInfo(int sys_UserId, Date inspectStartTime,
                               int inspectRecordId, String inspectRiverName,
                               int inspectRecordPoint, int multimedia) {
        Sys_UserId = sys_UserId;
        InspectStartTime = inspectStartTime;
        InspectRecordId = inspectRecordId;
        InspectRiverName = inspectRiverName;
        InspectRecordPoint = inspectRecordPoint;
        this.multimedia = multimedia;
    }

    /**
     * Delegates to the six-argument constructor first, then adds the interval, because there is no
     * setter for it.
     */
    public RiverCuriseLineInfo(int sys_UserId, Date inspectStartTime, int inspectRecordId, String inspectRiverName, int inspectRecordPoint, int multimedia, int itemvaluetime) {
        this(sys_UserId, inspectStartTime, inspectRecordId, inspectRiverName, inspectRecordPoint, multimedia);
        this.itemvaluetime = itemvaluetime;
    }

    /**
     * Read-only after construction, and 0 for objects built with the six-argument constructor.
     */
    public int getItemvaluetime() {
        return itemvaluetime;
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
}
