/*
 * Holds one news item from the list reply: title, ids, links, picture fields, a nested video and
 * counters. queryDiagram reads only four of them: title, Url, ypic and tnum. It turns each item
 * into a scrolling title line, a gallery image url and a NoticeEntity. The int fields flag,
 * IsAtlas, IsBigPic, tnum and PublishTime stay 0 unless the parser sets them, and the String and
 * object fields stay null.
 */
package cn.caltevan.hilink.river_manager.view.activity.news.bean;

import java.io.Serializable;

public class ValueInfo implements Serializable {

    /**
     * Used for the vertical scrolling line and also filled into three of the six NoticeEntity
     * constructor arguments.
     */
    private String title;
    private String ID;
    private String IsDirect;
    private String Statusdirect;
    private String DID;
    private String ClassID;
    private int flag;
    private String ParentID;
    private String biaoqian;
    /**
     * Passed twice into the NoticeEntity that a gallery click later hands to NoticeInfoActivity.
     */
    private String Url;
    private String IsPic;
    private int IsAtlas;
    private int IsBigPic;
    private String BigPic;
    /**
     * First argument of the NoticeEntity built for this item.
     */
    private int tnum;
    private String uu;
    private String uv;
    private String pic;
    /**
     * The image url that queryDiagram adds to the gallery list; pic and BigPic are not used there.
     */
    private String ypic;
    /**
     * Nested object parsed with the item; no shown code reads it.
     */
    private VideoInfo video;
    /**
     * Kept as an int, so an absent value reads as 0.
     */
    private int PublishTime;
    private String ClassCn;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getIsDirect() {
        return IsDirect;
    }

    public void setIsDirect(String isDirect) {
        IsDirect = isDirect;
    }

    public String getStatusdirect() {
        return Statusdirect;
    }

    public void setStatusdirect(String statusdirect) {
        Statusdirect = statusdirect;
    }

    public String getDID() {
        return DID;
    }

    public void setDID(String DID) {
        this.DID = DID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getIsPic() {
        return IsPic;
    }

    public void setIsPic(String isPic) {
        IsPic = isPic;
    }

    public int getIsAtlas() {
        return IsAtlas;
    }

    public void setIsAtlas(int isAtlas) {
        IsAtlas = isAtlas;
    }

    public int getIsBigPic() {
        return IsBigPic;
    }

    public void setIsBigPic(int isBigPic) {
        IsBigPic = isBigPic;
    }

    public String getBigPic() {
        return BigPic;
    }

    public void setBigPic(String bigPic) {
        BigPic = bigPic;
    }

    public int getTnum() {
        return tnum;
    }

    public void setTnum(int tnum) {
        this.tnum = tnum;
    }

    public String getUu() {
        return uu;
    }

    public void setUu(String uu) {
        this.uu = uu;
    }

    public String getUv() {
        return uv;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getYpic() {
        return ypic;
    }

    public void setYpic(String ypic) {
        this.ypic = ypic;
    }


    public VideoInfo getVideo() {
        return video;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    public int getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(int publishTime) {
        PublishTime = publishTime;
    }

    public String getClassCn() {
        return ClassCn;
    }

    public void setClassCn(String classCn) {
        ClassCn = classCn;
    }
}
