/*
 * Holds one category entry, an int MLID and a String MLName; being Serializable, it can be put
 * into a Bundle or Intent extra.
 */
package cn.caltevan.hilink.river_manager.view.activity.news.bean;

import java.io.Serializable;

public class NewClassInfo implements Serializable{

    private int MLID;
    private String MLName;

    public int getMLID() {
        return MLID;
    }

    public void setMLID(int MLID) {
        this.MLID = MLID;
    }

    public String getMLName() {
        return MLName;
    }

    public void setMLName(String MLName) {
        this.MLName = MLName;
    }
}
