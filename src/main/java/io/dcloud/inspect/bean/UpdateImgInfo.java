/*
 * Describes one uploaded picture: its server-relative URL, a point given as two doubles, and a
 * text description, all set by the constructor and replaceable through setters.
 */
package io.dcloud.inspect.bean;

import java.io.Serializable;

public class UpdateImgInfo implements Serializable {


    /**PictureURL:"/UpLoadFile/SaveFiles_RiverService/45160aba-af9f-4400-8952-dae298eb8fd4.jpg",
     PointX:120.73777662037037,PointY:28.337727430555555,PictureDesc:"【清理】1483850627206问题"
     */

    private String PictureURL;
    /**
     * PointX and PointY are doubles with no range check. Both are set only by value, so whatever
     * the caller passes is stored unchanged.
     */
    private double PointX;
    private double PointY;
    /**
     * Free text; the sample shows a bracketed tag before the description, but nothing here builds
     * or parses that format.
     */
    private String PictureDesc;

    /**
     * The argument order is URL, X, Y, description. Swapping the two doubles still compiles and
     * silently moves the point.
     */
    public UpdateImgInfo(String PictureURL, double PointX, double PointY, String PictureDesc) {
        this.PictureURL = PictureURL;
        this.PointX = PointX;
        this.PointY = PointY;
        this.PictureDesc = PictureDesc;
    }

    public String getPictureURL() {
        return PictureURL;
    }

    public void setPictureURL(String PictureURL) {
        this.PictureURL = PictureURL;
    }

    public double getPointX() {
        return PointX;
    }

    public void setPointX(double PointX) {
        this.PointX = PointX;
    }

    public double getPointY() {
        return PointY;
    }

    public void setPointY(double PointY) {
        this.PointY = PointY;
    }

    public String getPictureDesc() {
        return PictureDesc;
    }

    public void setPictureDesc(String PictureDesc) {
        this.PictureDesc = PictureDesc;
    }
}
