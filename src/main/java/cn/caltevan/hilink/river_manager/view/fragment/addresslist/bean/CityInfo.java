package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

/**
 * One area of a sub-area list: its code and its name.
 */
public class CityInfo {

    private String AreaCode;
    private String AreaName;

    public CityInfo(String areaCode, String areaName) {
        AreaCode = areaCode;
        AreaName = areaName;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public String getAreaName() {
        return AreaName;
    }
}
