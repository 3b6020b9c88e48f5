/*
 * Maps one row of table T_RIVERCURISELINEPOINT to an object through the ATable and AField
 * annotations. A row holds an int record-point value, an x and y coordinate, a distance and an
 * optional time string. The four-argument constructor leaves the time null. The five-argument one
 * chains to it and then sets TRAK_TIME, which has no setter afterwards, so it stays fixed.
 */
package cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean;

import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.table.ATable;

import java.io.Serializable;

/**
 * @类名: RiverCuriseLinePointInfo
 * @包名：cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean
 */
@ATable(tableName = "T_RIVERCURISELINEPOINT")
public class RiverCuriseLinePointInfo implements Serializable {
    /**
     * Key column; no constructor or accessor here touches it, so it stays 0 in new objects.
     */
    @AField(fieldName = "ID",id = true)
    private int id;
    /**   巡查记录节点   **/
    @AField(fieldName = "INSPECTRECORDPOINT")
    private int InspectRecordPoint;
    @AField(fieldName = "POINTX")
    private double pointx;
    @AField(fieldName = "POINTY")
    private double pointy;
    @AField(fieldName = "DISTANCE")
    private double distance;
    /**   定位时间, kept by io.dcloud's InspectRiverActivity   **/
    @AField(fieldName = "TRAK_TIME")
    private String trak_time;

    /**
     * Leaves id at 0 and trak_time null.
     */
    public RiverCuriseLinePointInfo(int inspectRecordPoint, double pointx, double pointy, double distance) {
        InspectRecordPoint = inspectRecordPoint;
        this.pointx = pointx;
        this.pointy = pointy;
        this.distance = distance;
    }

    public RiverCuriseLinePointInfo(int inspectRecordPoint, double pointx, double pointy, double distance, String trak_time) {
        this(inspectRecordPoint, pointx, pointy, distance);
        this.trak_time = trak_time;
    }

    /**
     * Null for points built with the four-argument constructor.
     */
    public String getTrak_time() {
        return trak_time;
    }

    public int getInspectRecordPoint() {
        return InspectRecordPoint;
    }

    public void setInspectRecordPoint(int inspectRecordPoint) {
        InspectRecordPoint = inspectRecordPoint;
    }

    public double getPointx() {
        return pointx;
    }

    public void setPointx(double pointx) {
        this.pointx = pointx;
    }

    public double getPointy() {
        return pointy;
    }

    public void setPointy(double pointy) {
        this.pointy = pointy;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
