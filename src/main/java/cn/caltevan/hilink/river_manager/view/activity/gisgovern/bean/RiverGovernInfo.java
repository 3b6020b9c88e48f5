/*
 * Menu entry model. The name, icon resource id and unread count are fixed at construction; only
 * the check flag changes afterwards, through setCheck.
 */
package cn.caltevan.hilink.river_manager.view.activity.gisgovern.bean;

/**
 * 菜单项：名称、是否选中、图标与未读数
 */
public class RiverGovernInfo {

    private String name;
    private boolean check;
    private int img;
    private int unReadCount;

    public RiverGovernInfo(String name, boolean check, int img, int unReadCount) {
        this.name = name;
        this.check = check;
        this.img = img;
        this.unReadCount = unReadCount;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getImg() {
        return img;
    }

    public int getUnReadCount() {
        return unReadCount;
    }
}
