package io.dcloud.inspect.bean;

import java.io.Serializable;

/**
 * 巡河轨迹点: one element of InspectRecordPointList in EndInspectRiver. PointX is the latitude,
 * PointY the longitude, TrakTime the time of the fix ("yyyy-MM-dd HH:mm:ss").
 */
public class UpdatPointInfo implements Serializable {

    private double PointX;
    private double PointY;
    private String TrakTime;

    public UpdatPointInfo(double PointX, double PointY, String TrakTime) {
        this.PointX = PointX;
        this.PointY = PointY;
        this.TrakTime = TrakTime;
    }

    public double getPointX() {
        return PointX;
    }

    public double getPointY() {
        return PointY;
    }
}
