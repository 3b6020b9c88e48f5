/*
 * Groups CorrelationUserInfo members under one river name. The getter and setter pass the list
 * reference through unchanged.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import java.io.Serializable;
import java.util.List;

public class LakeWaterInfo implements Serializable {

    private String RiverName;
    /**
     * The name held here is separate from each member's own River_Name, and nothing keeps the two
     * in agreement.
     */
    private List<CorrelationUserInfo> OneLakeAndFourWaterMemBerList;

    public String getRiverName() {
        return RiverName;
    }
    public void setRiverName(String riverName) {
        RiverName = riverName;
    }

    public List<CorrelationUserInfo> getOneLakeAndFourWaterMemBerList() {
        return OneLakeAndFourWaterMemBerList;
    }

    public void setOneLakeAndFourWaterMemBerList(List<CorrelationUserInfo> oneLakeAndFourWaterMemBerList) {
        OneLakeAndFourWaterMemBerList = oneLakeAndFourWaterMemBerList;
    }
}
