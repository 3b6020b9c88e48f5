/*
 * Wraps one list of InspectRankingROInfo rows. The list is null until setInspectRankingROList
 * runs, and the getter returns that same list reference, not a copy.
 */
package cn.caltevan.hilink.river_manager.view.fragment.count.newstatistics.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

/**
 * @ques 对口河道排名 List RO

 */
public class InspectRankingROEnity extends BaseEntity {

    private List<InspectRankingROInfo> InspectRankingROList;

    public List<InspectRankingROInfo> getInspectRankingROList() {
        return InspectRankingROList;
    }

    public void setInspectRankingROList(List<InspectRankingROInfo> inspectRankingROList) {
        InspectRankingROList = inspectRankingROList;
    }
}
