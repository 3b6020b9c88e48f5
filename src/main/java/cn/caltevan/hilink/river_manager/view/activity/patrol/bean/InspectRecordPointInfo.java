package cn.caltevan.hilink.river_manager.view.activity.patrol.bean;

import java.io.Serializable;

/**
 * One point of a patrol track: PointX is the latitude and PointY the longitude. It is also the
 * element of InspectRecordPointList in the EndInspectRiver request and the GetInspectRiverDetail
 * answer.
 */
public class InspectRecordPointInfo implements Serializable {

    private double PointX;
    private double PointY;

    public InspectRecordPointInfo(double pointX, double pointY) {
        PointX = pointX;
        PointY = pointY;
    }

    public double getPointX() {
        return PointX;
    }

    public double getPointY() {
        return PointY;
    }
}
