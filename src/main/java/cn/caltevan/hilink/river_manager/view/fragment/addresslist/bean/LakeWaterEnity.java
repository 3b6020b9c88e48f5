/*
 * Extends BaseEntity with one list of LakeWaterInfo groups, each naming a river and nesting its
 * CorrelationUserInfo members. The list is passed by reference and is null until set.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class LakeWaterEnity extends BaseEntity
{
    private List<LakeWaterInfo> OneLakeAndFourWaterDtoList;

    public List<LakeWaterInfo> getOneLakeAndFourWaterDtoList() {
        return OneLakeAndFourWaterDtoList;
    }

    public void setOneLakeAndFourWaterDtoList(List<LakeWaterInfo> oneLakeAndFourWaterDtoList) {
        OneLakeAndFourWaterDtoList = oneLakeAndFourWaterDtoList;
    }
}
