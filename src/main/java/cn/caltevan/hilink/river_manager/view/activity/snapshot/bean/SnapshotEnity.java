/*
 * Holds the river list returned by the area query; SnapshotFragment reads RiverList after
 * converting the response JSON into this type.
 */
package cn.caltevan.hilink.river_manager.view.activity.snapshot.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class SnapshotEnity extends BaseEntity {


    private List<SnapshotInfo> RiverList;


    public List<SnapshotInfo> getRiverList() {
        return RiverList;
    }

    public void setRiverList(List<SnapshotInfo> riverList) {
        RiverList = riverList;
    }

}
