/*
 * Extends BaseEntity with one list of CityInfo areas, stored and returned by reference. The list
 * stays null until setAreaList is called.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class CityEnity extends BaseEntity
{
    private List<CityInfo> AreaList;

    public List<CityInfo> getAreaList() {
        return AreaList;
    }

    public void setAreaList(List<CityInfo> areaList) {
        this.AreaList = areaList;
    }
}
