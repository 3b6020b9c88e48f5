/*
 * Wraps a list of LodgePieEntity items under StatisticPubComplaintList, the field name
 * LodgeListEntity also uses, so only the class chosen decides the element type of that list.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.LodgePieEntity;

import java.util.List;

public class LodgePieListEntity extends BaseEntity {
    private List<LodgePieEntity> StatisticPubComplaintList;

    public List<LodgePieEntity> getStatisticPubComplaintList() {
        return StatisticPubComplaintList;
    }

    public void setStatisticPubComplaintList(List<LodgePieEntity> statisticPubComplaintList) {
        StatisticPubComplaintList = statisticPubComplaintList;
    }
}
