/*
 * Holds a list of NoticeEntity items in the field NRGLML_XXList. The getter and setter pass the
 * reference through unchanged, so a null or empty list reaches callers as it was set.
 */
package cn.caltevan.hilink.river_manager.model.entity;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.NoticeEntity;

import java.util.List;

public class NoticeListEnity extends BaseEntity {
    private List<NoticeEntity> NRGLML_XXList;

    public List<NoticeEntity> getNRGLML_XXList() {
        return NRGLML_XXList;
    }

    public void setNRGLML_XXList(List<NoticeEntity> NRGLML_XXList) {
        this.NRGLML_XXList = NRGLML_XXList;
    }
}
