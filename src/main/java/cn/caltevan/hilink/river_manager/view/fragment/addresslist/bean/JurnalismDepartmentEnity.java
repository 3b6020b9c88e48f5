/*
 * Extends BaseEntity with one list of JurnalismDepartmentInfo entries. The list is stored and
 * returned by reference and is null until setNewsMediaList runs.
 */
package cn.caltevan.hilink.river_manager.view.fragment.addresslist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class JurnalismDepartmentEnity extends BaseEntity
{
    private List<JurnalismDepartmentInfo> NewsMediaList;

    public List<JurnalismDepartmentInfo> getNewsMediaList() {
        return NewsMediaList;
    }

    public void setNewsMediaList(List<JurnalismDepartmentInfo> newsMediaList) {
        NewsMediaList = newsMediaList;
    }
}
