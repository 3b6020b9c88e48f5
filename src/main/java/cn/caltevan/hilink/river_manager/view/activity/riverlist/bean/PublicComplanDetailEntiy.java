/*
 * Wraps the list of OperateLogsListDtoInfo entries in a BaseEntity subtype. It is the type held by
 * PublicComplaintSheetDetailDtoEnity, so a caller reaches each log entry by going through both
 * wrappers in turn.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class PublicComplanDetailEntiy extends BaseEntity {


    private List<OperateLogsListDtoInfo> queryBussiness_OperateLogsListDto;

    public List<OperateLogsListDtoInfo> getQueryBussiness_OperateLogsListDto() {
        return queryBussiness_OperateLogsListDto;
    }

    public void setQueryBussiness_OperateLogsListDto(List<OperateLogsListDtoInfo> queryBussiness_OperateLogsListDto) {
        this.queryBussiness_OperateLogsListDto = queryBussiness_OperateLogsListDto;
    }
}
