/*
 * Wraps a list of LodgeEntity items under the field name StatisticPubComplaintList.
 * LodgePieListEntity uses the same name for a list of a different element type. The getter returns
 * the stored list itself.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.LodgeEntity;

import java.util.List;

public class LodgeListEntity extends BaseEntity {
    private List<LodgeEntity> StatisticPubComplaintList;

    public List<LodgeEntity> getStatisticPubComplaintList() {
        return StatisticPubComplaintList;
    }

    public void setStatisticPubComplaintList(List<LodgeEntity> statisticPubComplaintList) {
        StatisticPubComplaintList = statisticPubComplaintList;
    }
}
