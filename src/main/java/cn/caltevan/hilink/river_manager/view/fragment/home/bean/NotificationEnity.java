/*
 * Response body holding the NRGLML_XXList of NotificationInfo records, alongside whatever
 * BaseEntity supplies; a plain getter and setter expose the list.
 */
package cn.caltevan.hilink.river_manager.view.fragment.home.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class NotificationEnity extends BaseEntity {

    private List<NotificationInfo> NRGLML_XXList;

    public List<NotificationInfo> getNRGLML_XXList() {
        return NRGLML_XXList;
    }

    public void setNRGLML_XXList(List<NotificationInfo> NRGLML_XXList) {
        this.NRGLML_XXList = NRGLML_XXList;
    }
}
