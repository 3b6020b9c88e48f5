/*
 * Data holder for two message counts, a total and an unread number, each with a plain getter and
 * setter, on top of whatever BaseEntity contributes.
 */
package cn.caltevan.hilink.river_manager.view.activity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

public class MessagerNumberEntiy extends BaseEntity {
    private int TotalCount;
    private int UnReadCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getUnReadCount() {
        return UnReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        UnReadCount = unReadCount;
    }
}
