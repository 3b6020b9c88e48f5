/*
 * Wraps one list of InspectRankingSummaryInfo rows. The list is null until its setter runs, and
 * the getter hands back the stored reference, so changes made through it change this object.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

/**
 * @ques 对口河道排名
 */
public class InspectRankingSummaryEnity extends BaseEntity {

    private List<InspectRankingSummaryInfo> InspectRankingSummaryList;

    public List<InspectRankingSummaryInfo> getInspectRankingSummaryList() {
        return InspectRankingSummaryList;
    }

    public void setInspectRankingSummaryList(List<InspectRankingSummaryInfo> inspectRankingSummaryList) {
        InspectRankingSummaryList = inspectRankingSummaryList;
    }
}
