/*
 * Wraps a single patrol detail, held in the InspectRiver field, on top of whatever BaseEntity
 * carries; the getter returns null until the setter has been called.
 */
package cn.caltevan.hilink.river_manager.view.activity.record.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

/**
 * @Packagee: cn.caltevan.hilink.river_manager.view.activity.record.bean
 * @Description: 河流巡查-详情
 */
public class InspectListDetailEntity extends BaseEntity {
  /**
   * 巡查记录
   */
  private InspectDetailEntity InspectRiver;

  public InspectDetailEntity getInspectRiver() {
    return InspectRiver;
  }

  public void setInspectRiver(InspectDetailEntity inspectRiver) {
    InspectRiver = inspectRiver;
  }
}
