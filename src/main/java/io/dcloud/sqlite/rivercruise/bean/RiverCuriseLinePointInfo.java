/*
 * Bean for one track point row in T_RIVERCURISELINEPOINT, holding a record point int, x/y
 * coordinates, a distance and a time string. RiverCruiseLineDao writes each point via
 * createOrUpdatePointTableInfo and returns the whole table from QueryRiverCuriseLinePointList.
 */
package io.dcloud.sqlite.rivercruise.bean;

import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.table.ATable;

import java.io.Serializable;

@ATable(tableName = "T_RIVERCURISELINEPOINT")
public class RiverCuriseLinePointInfo implements Serializable {
    /**
     * Primary-key column. The constructor leaves it unset, and no getter or setter exposes it.
     */
    @AField(fieldName = "ID", id = true)
    private int id;
    /**
     * A column with the same name is also stored in T_RIVERCURISELINE.
     */
    @AField(fieldName = "INSPECTRECORDPOINT")
    private int InspectRecordPoint;
    @AField(fieldName = "POINTX")
    private double pointx;
    @AField(fieldName = "POINTY")
    private double pointy;
    @AField(fieldName = "DISTANCE")
    private double distance;
    /**
     * Stored as text exactly as passed; no date pattern is applied on write.
     */
    @AField(fieldName = "TRAK_TIME")
    private String trak_time;

    /**
     * Sets every mapped column except ID.
     */
    public RiverCuriseLinePointInfo(int inspectRecordPoint, double pointx, double pointy, double distance, String trak_time) {
        InspectRecordPoint = inspectRecordPoint;
        this.pointx = pointx;
        this.pointy = pointy;
        this.distance = distance;
        this.trak_time = trak_time;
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

    public String getTrak_time() {
        return trak_time;
    }

    public void setTrak_time(String trak_time) {
        this.trak_time = trak_time;
    }
}
