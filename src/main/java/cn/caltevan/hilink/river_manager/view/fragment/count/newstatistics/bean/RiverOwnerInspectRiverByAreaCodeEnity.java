/*
 * Adds to BaseEntity's fields the list of StatisticInspectEventInfo records for one area's
 * river-owner patrols; the list stays null if never filled.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

/**
 * 指定地区河长巡河统计 List
 */
public class RiverOwnerInspectRiverByAreaCodeEnity extends BaseEntity {

    private List<StatisticInspectEventInfo> StatisticInspectEventList;

    public List<StatisticInspectEventInfo> getStatisticInspectEventList() {
        return StatisticInspectEventList;
    }
}
