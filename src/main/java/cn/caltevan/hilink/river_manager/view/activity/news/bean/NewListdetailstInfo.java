/*
 * Maps the reply of the news-list POST made in NewsActivity.queryDiagram. It holds status fields
 * (statecode, desc, message, lasttime, DID, rtime) and a nested data object whose value list
 * carries the items. The shown code reads only data, and queryDiagram checks it for null before
 * use.
 */
package cn.caltevan.hilink.river_manager.view.activity.news.bean;

import java.io.Serializable;

public class NewListdetailstInfo implements Serializable{

    private int statecode;
    private String desc;
    private String message;
    private String lasttime;
    private String DID;
    private int rtime;
    /**
     * Nested payload; queryDiagram takes getData().getValue() as a List<ValueInfo>, so a reply
     * without it is dropped silently.
     */
    private Dateinfo data;

    public int getStatecode() {
        return statecode;
    }

    public void setStatecode(int statecode) {
        this.statecode = statecode;
    }

    public Dateinfo getData() {
        return data;
    }

    public void setData(Dateinfo data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public int getRtime() {
        return rtime;
    }

    public void setRtime(int rtime) {
        this.rtime = rtime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDID() {
        return DID;
    }

    public void setDID(String DID) {
        this.DID = DID;
    }

}
