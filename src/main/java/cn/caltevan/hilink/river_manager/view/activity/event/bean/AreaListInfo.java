/*
 * Administrative area with its user list from the server, plus a local pitch flag that the list
 * screen toggles to mark the selected row. The flag starts false on every new instance.
 */
package cn.caltevan.hilink.river_manager.view.activity.event.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 行政区划及其下的河长；pitch 为列表中是否选中（高亮），不来自接口。
 */
public class AreaListInfo implements Serializable {

    private String AreaName;
    private List<SelectUserListInfo> UserList;
    private boolean pitch = false;

    public String getAreaName() {
        return AreaName;
    }

    public List<SelectUserListInfo> getUserList() {
        return UserList;
    }

    public boolean isPitch() {
        return pitch;
    }

    public void setPitch(boolean pitch) {
        this.pitch = pitch;
    }
}
