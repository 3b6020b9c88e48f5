/*
 * Holds a list of AreaListInfo entries in the field AreaList, behind a plain getter and setter.
 */
package cn.caltevan.hilink.river_manager.view.activity.event.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class AreaListEntiy extends BaseEntity {

  private List<AreaListInfo> AreaList;

    public List<AreaListInfo> getAreaList() {
        return AreaList;
    }

    public void setAreaList(List<AreaListInfo> areaList) {
        AreaList = areaList;
    }

}
