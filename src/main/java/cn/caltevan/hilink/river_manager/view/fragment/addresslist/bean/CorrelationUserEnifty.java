/*
 * Extends BaseEntity with one list of CorrelationUserInfo entries. The setter keeps the caller's
 * list object and the getter hands back that same object, which is null until set.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class CorrelationUserEnifty extends BaseEntity
{
    private List<CorrelationUserInfo> OneLakeAndFourWaterList;

    public List<CorrelationUserInfo> getOneLakeAndFourWaterList() {
        return OneLakeAndFourWaterList;
    }

    public void setOneLakeAndFourWaterList(List<CorrelationUserInfo> oneLakeAndFourWaterList) {
        OneLakeAndFourWaterList = oneLakeAndFourWaterList;
    }
}
