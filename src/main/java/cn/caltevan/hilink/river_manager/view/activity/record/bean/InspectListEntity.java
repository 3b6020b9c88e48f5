/*
 * Wraps a list of patrol summaries on top of whatever BaseEntity carries; a list of this element
 * type is what RecordRiverAdapter takes in refreshData and loadData.
 */
package cn.caltevan.hilink.river_manager.view.activity.record.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

/**
 * @Packagee: cn.caltevan.hilink.river_manager.view.activity.record.bean
 * @Description: 巡查记录
 */
public class InspectListEntity extends BaseEntity {
  private List<InspectEntity> InspectRiverList;

  public List<InspectEntity> getInspectRiverList() {
    return InspectRiverList;
  }

  /**
   * Stores the list reference as given, without copying it.
   */
  public void setInspectRiverList(List<InspectEntity> inspectRiverList) {
    InspectRiverList = inspectRiverList;
  }
}
