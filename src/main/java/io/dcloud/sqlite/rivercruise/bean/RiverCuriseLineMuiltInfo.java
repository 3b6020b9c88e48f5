/*
 * Bean for one row of T_RIVERCURISELINEMUILT. It holds a multimedia int, a file path, an x/y
 * coordinate pair and a track time string. RiverCruiseLineDao writes it through
 * createOrUpdateMulitileTableInfo and returns all rows as a list.
 */
package io.dcloud.sqlite.rivercruise.bean;

import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.table.ATable;

import java.io.Serializable;

@ATable(tableName = "T_RIVERCURISELINEMUILT")
public class RiverCuriseLineMuiltInfo implements Serializable {
    /**
     * Primary-key column. The constructor does not set it, and no accessor reads or writes it.
     */
    @AField(fieldName = "ID",id = true)
    private int id;
    @AField(fieldName = "MULTIMEDIA")
    private int multimedia;
    /**
     * The DAO writes under this exact column name, so the annotation and the DAO key must stay
     * spelled the same.
     */
    @AField(fieldName = "MULTIMEDIAPAHT")
    private String multimediaPath;
    @AField(fieldName = "POINTX")
    private double pointx;
    @AField(fieldName = "POINTY")
    private double pointy;
    /**
     * Stored as the plain string given, with no date format applied, unlike the start time in
     * RiverCuriseLineInfo.
     */
    @AField(fieldName = "TRAK_TIME")
    private String trak_time;

    /**
     * Sets every mapped column except ID.
     */
    public RiverCuriseLineMuiltInfo(int multimedia, String multimediaPath, double pointx, double pointy, String trak_time) {
        this.multimedia = multimedia;
        this.multimediaPath = multimediaPath;
        this.pointx = pointx;
        this.pointy = pointy;
        this.trak_time = trak_time;
    }

    public int getMultimedia() {
        return multimedia;
    }

    public void setMultimedia(int multimedia) {
        this.multimedia = multimedia;
    }

    public String getMultimediaPath() {
        return multimediaPath;
    }

    public void setMultimediaPath(String multimediaPath) {
        this.multimediaPath = multimediaPath;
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

    public String getTrak_time() {
        return trak_time;
    }

    public void setTrak_time(String trak_time) {
        this.trak_time = trak_time;
    }
}
