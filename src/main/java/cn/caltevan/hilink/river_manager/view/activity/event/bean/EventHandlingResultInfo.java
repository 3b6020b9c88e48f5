/*
 * Serializable record of one dispatch's handling result: an id, a description, and lists of
 * picture and audio path strings. EventFLowAdpater reads the description and the picture list for
 * each row. The getters return the stored lists themselves, so changes made through them reach
 * this object.
 */
package cn.caltevan.hilink.river_manager.view.activity.event.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class EventHandlingResultInfo  implements Serializable {

    private int DispatchId;
    private String Desc;
    private ArrayList<String> PicList;
    private ArrayList<String> AudioList;

    public int getDispatchId() {
        return DispatchId;
    }

    public void setDispatchId(int dispatchId) {
        DispatchId = dispatchId;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public ArrayList<String> getPicList() {
        return PicList;
    }

    public void setPicList(ArrayList<String> picList) {
        PicList = picList;
    }

    public ArrayList<String> getAudioList() {
        return AudioList;
    }

    public void setAudioList(ArrayList<String> audioList) {
        AudioList = audioList;
    }
}
