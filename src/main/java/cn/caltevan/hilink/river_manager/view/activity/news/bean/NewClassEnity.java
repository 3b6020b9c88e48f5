/*
 * Holds the parsed category reply: the NRGLMLList list of NewClassInfo entries, which NewsActivity
 * reads after Analyze.toObj and which may be null.
 */
package cn.caltevan.hilink.river_manager.view.activity.news.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class NewClassEnity extends BaseEntity {

    private List<NewClassInfo> NRGLMLList;

    public List<NewClassInfo> getNRGLMLList() {
        return NRGLMLList;
    }

    public void setNRGLMLList(List<NewClassInfo> NRGLMLList) {
        this.NRGLMLList = NRGLMLList;
    }
}
