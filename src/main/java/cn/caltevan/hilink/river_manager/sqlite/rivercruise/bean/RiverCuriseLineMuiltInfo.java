/*
 * Maps one row of table T_RIVERCURISELINEMUILT to an object through the ATable and AField
 * annotations. Each row pairs an int in the MULTIMEDIA column and a path string with an x and y
 * coordinate, and optionally a time string. The four-argument constructor leaves that time null.
 * The five-argument one chains to it and then fills TRAK_TIME, which has a getter but no setter.
 */
package cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean;

import com.jalleto.android.lib.base.core.sqlite.field.AField;
import com.jalleto.android.lib.base.core.sqlite.table.ATable;

import java.io.Serializable;

/**
 * @类名: RiverCuriseLineMuiltInfo
 * @包名：cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean
 */
@ATable(tableName = "T_RIVERCURISELINEMUILT")
public class RiverCuriseLineMuiltInfo implements Serializable {
    /**
     * Key column; nothing in this class sets or reads it.
     */
    @AField(fieldName = "ID",id = true)
    private int id;
    @AField(fieldName = "MULTIMEDIA")
    private int multimedia;
    /**
     * The column name is spelled MULTIMEDIAPAHT and must stay as written to match the table.
     */
    @AField(fieldName = "MULTIMEDIAPAHT")
    private String multimediaPath;
    @AField(fieldName = "POINTX")
    private double pointx;
    @AField(fieldName = "POINTY")
    private double pointy;
    /**   时间, kept by io.dcloud's InspectRiverActivity   **/
    @AField(fieldName = "TRAK_TIME")
    private String trak_time;

    /**
     * Leaves id at 0 and trak_time null.
     */
    public RiverCuriseLineMuiltInfo(int multimedia, String multimediaPath, double pointx, double pointy) {
        this.multimedia = multimedia;
        this.multimediaPath = multimediaPath;
        this.pointx = pointx;
        this.pointy = pointy;
    }

    public RiverCuriseLineMuiltInfo(int multimedia, String multimediaPath, double pointx, double pointy, String trak_time) {
        this(multimedia, multimediaPath, pointx, pointy);
        this.trak_time = trak_time;
    }

    /**
     * Null unless the five-argument constructor was used.
     */
    public String getTrak_time() {
        return trak_time;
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
}
