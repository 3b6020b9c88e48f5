/*
 * Wraps a list of PublicComplaintInfo records in a BaseEntity subtype. The only constructor is the
 * implicit no-argument one, so the list stays null until setPublicComplaintList is called.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class PublicComplaintEntiy extends BaseEntity {


    private List<PublicComplaintInfo> PublicComplaintList;


    public List<PublicComplaintInfo> getPublicComplaintList() {
        return PublicComplaintList;
    }

    public void setPublicComplaintList(List<PublicComplaintInfo> PublicComplaintList) {
        this.PublicComplaintList = PublicComplaintList;
    }
}
