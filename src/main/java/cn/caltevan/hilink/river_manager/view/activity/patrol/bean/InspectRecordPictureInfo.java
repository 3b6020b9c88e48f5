/*
 * Describes one picture attached to a record: its URL, an X and Y point and a description. All
 * four values are plain fields with no unit, range or format check.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.bean;

import java.io.Serializable;

public class InspectRecordPictureInfo implements Serializable {

    /**
     * PictureURL : http://xxxxxxxxxxx.ipg(照片URL路径)
     * PointX : 12720023.547
     * PointY : 4670072.185
     * PictureDesc : 点位纠正--原位置127.382333 31.489(照片名称)
     */

    private String PictureURL;
    private double PointX;
    private double PointY;
    private String PictureDesc;

    /**
     * Each argument is stored as passed. A null URL or description is kept as null, and the point
     * values are not rounded or converted.
     */
    public InspectRecordPictureInfo(String pictureURL, double pointX, double pointY, String pictureDesc) {
        PictureURL = pictureURL;
        PointX = pointX;
        PointY = pointY;
        PictureDesc = pictureDesc;
    }

    public String getPictureURL() {
        return PictureURL;
    }

    public void setPictureURL(String pictureURL) {
        PictureURL = pictureURL;
    }

    public double getPointX() {
        return PointX;
    }

    public void setPointX(double pointX) {
        PointX = pointX;
    }

    public double getPointY() {
        return PointY;
    }

    public void setPointY(double pointY) {
        PointY = pointY;
    }

    public String getPictureDesc() {
        return PictureDesc;
    }

    public void setPictureDesc(String pictureDesc) {
        PictureDesc = pictureDesc;
    }
}
