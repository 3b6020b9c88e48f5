/*
 * Wraps a single PublicComplanDetailEntiy in a BaseEntity subtype. The field stays null until
 * setPublicComplaintSheetDetailDto is called, because only the implicit constructor exists.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

public class PublicComplaintSheetDetailDtoEnity extends BaseEntity {


    private PublicComplanDetailEntiy PublicComplaintSheetDetailDto;

    public PublicComplanDetailEntiy getPublicComplaintSheetDetailDto() {
        return PublicComplaintSheetDetailDto;
    }

    public void setPublicComplaintSheetDetailDto(PublicComplanDetailEntiy PublicComplaintSheetDetailDto) {
        this.PublicComplaintSheetDetailDto = PublicComplaintSheetDetailDto;
    }
}
