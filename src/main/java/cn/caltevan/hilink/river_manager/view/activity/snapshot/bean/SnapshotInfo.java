/*
 * One river from the area query, with a numeric id, name, river code and area code. It is
 * Serializable, so instances can travel in Android bundles and intents.
 */
package cn.caltevan.hilink.river_manager.view.activity.snapshot.bean;

import java.io.Serializable;

public class SnapshotInfo implements Serializable {

    /**
     * SnapshotFragment matches the chosen river name to an entry and submits this id.
     */
    private int RiverId;
    private String RiverName;
    private String RiverCode;
    private String AreaCode;

    public int getRiverId() {
        return RiverId;
    }

    public void setRiverId(int riverId) {
        RiverId = riverId;
    }

    public String getRiverName() {
        return RiverName;
    }

    public void setRiverName(String riverName) {
        RiverName = riverName;
    }

    public String getRiverCode() {
        return RiverCode;
    }

    public void setRiverCode(String riverCode) {
        RiverCode = riverCode;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }
}
