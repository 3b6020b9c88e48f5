/*
 * Holds the full detail of one patrol record: who patrolled, when, where, how far and how long,
 * plus its picture list, event list and track points. It has only private fields with matching
 * getters and setters that store and return values as given, with no checks or conversion. It
 * repeats every field of InspectEntity under the same names and types. It adds the track picture,
 * the three lists, the period, the resolved count, status, category and area code and name, yet
 * neither class extends the other.
 */
package cn.caltevan.hilink.river_manager.view.activity.record.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.EventEntity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPointInfo;

import java.util.List;

/**
 * @Packagee: cn.caltevan.hilink.river_manager.view.activity.record.bean
 * @Description: 巡查记录详情Bean类
 */
public class InspectDetailEntity {
  /**
   * 巡河类型
   */
  private int InspectType;
  /**
   * 巡河日期
   */
  private String InspectDate;
  /**
   * 巡河开始时间
   */
  private String InspectStartTime;
  /**
   * 巡河结束时间
   */
  private String InspectEndTime;
  /**
   * 巡河人
   */
  private String InspectUserName;
  /**
   * 巡河人单位
   */
  private String InspectUserDepartment;
  /**
   * 巡河记录ID
   */
  private int InspectRecordId;
  /**
   * 轨迹地图图片地址
   */
  private String InspectTrackPicture;
  /**
   * 巡河里程
   */
  private double InspectDistance;
  /**
   * 河流名称
   */
  private String InspectRiverName;
  /**
   * 巡河图片列表
   */
  private List<InspectRecordPictureInfo> InspectPictureList;
  /**
   * 巡河事件列表
   */
  private List<EventEntity> InspectEventList;
  /**
   * 巡河轨迹点
   */
  private List<InspectRecordPointInfo> InspectRecordPointList;
  /**
   * 巡河时长
   */
  private double InspectPeriod;
  /**
   * 事件数
   */
  private int EventCount;
  /**
   * 已解决事件数
   */
  private int ResolvedEventCount;
  /**
   * 巡河状态
   */
  private int InspectStatus;
  /**
   * 类别
   */
  private int Category;
  /**
   * 所属地区行政代码
   */
  private String InspectADCode;
  /**
   * 所属地区行政名称
   */
  private String InspectADName;
  public int getInspectType() {
    return InspectType;
  }

  public void setInspectType(int inspectType) {
    InspectType = inspectType;
  }

  public String getInspectDate() {
    return InspectDate;
  }

  public void setInspectDate(String inspectDate) {
    InspectDate = inspectDate;
  }

  /**
   * Start and end times are kept as strings; no format is parsed or checked here.
   */
  public String getInspectStartTime() {
    return InspectStartTime;
  }

  public void setInspectStartTime(String inspectStartTime) {
    InspectStartTime = inspectStartTime;
  }

  public String getInspectEndTime() {
    return InspectEndTime;
  }

  public void setInspectEndTime(String inspectEndTime) {
    InspectEndTime = inspectEndTime;
  }

  public String getInspectUserName() {
    return InspectUserName;
  }

  public void setInspectUserName(String inspectUserName) {
    InspectUserName = inspectUserName;
  }

  public String getInspectUserDepartment() {
    return InspectUserDepartment;
  }

  public void setInspectUserDepartment(String inspectUserDepartment) {
    InspectUserDepartment = inspectUserDepartment;
  }

  public int getInspectRecordId() {
    return InspectRecordId;
  }

  public void setInspectRecordId(int inspectRecordId) {
    InspectRecordId = inspectRecordId;
  }

  public String getInspectTrackPicture() {
    return InspectTrackPicture;
  }

  public void setInspectTrackPicture(String inspectTrackPicture) {
    InspectTrackPicture = inspectTrackPicture;
  }

  public double getInspectDistance() {
    return InspectDistance;
  }

  public void setInspectDistance(double inspectDistance) {
    InspectDistance = inspectDistance;
  }

  public String getInspectRiverName() {
    return InspectRiverName;
  }

  public void setInspectRiverName(String inspectRiverName) {
    InspectRiverName = inspectRiverName;
  }

  /**
   * Returns the stored list object itself, or null if never set; changes made through it show up
   * in this entity.
   */
  public List<InspectRecordPictureInfo> getInspectPictureList() {
    return InspectPictureList;
  }

  public void setInspectPictureList(List<InspectRecordPictureInfo> inspectPictureList) {
    InspectPictureList = inspectPictureList;
  }

  /**
   * The event list and EventCount are separate fields; nothing here keeps the count equal to the
   * list size.
   */
  public List<EventEntity> getInspectEventList() {
    return InspectEventList;
  }

  public void setInspectEventList(List<EventEntity> inspectEventList) {
    InspectEventList = inspectEventList;
  }

  public List<InspectRecordPointInfo> getInspectRecordPointList() {
    return InspectRecordPointList;
  }

  /**
   * Stores the given list reference, so a later change to that list also changes this entity's
   * track points.
   */
  public void setInspectRecordPointList(List<InspectRecordPointInfo> inspectRecordPointList) {
    InspectRecordPointList = inspectRecordPointList;
  }

  /**
   * A double with no unit fixed in this class; it is 0.0 until set, as every numeric field here
   * starts at zero.
   */
  public double getInspectPeriod() {
    return InspectPeriod;
  }

  public void setInspectPeriod(double inspectPeriod) {
    InspectPeriod = inspectPeriod;
  }

  public int getEventCount() {
    return EventCount;
  }

  public void setEventCount(int eventCount) {
    EventCount = eventCount;
  }

  /**
   * Not checked against EventCount, so a resolved count above the total is stored as given.
   */
  public int getResolvedEventCount() {
    return ResolvedEventCount;
  }

  public void setResolvedEventCount(int resolvedEventCount) {
    ResolvedEventCount = resolvedEventCount;
  }

  /**
   * Status and category are plain ints with no range check here.
   */
  public int getInspectStatus() {
    return InspectStatus;
  }

  public void setInspectStatus(int inspectStatus) {
    InspectStatus = inspectStatus;
  }

  public int getCategory() {
    return Category;
  }

  public void setCategory(int category) {
    Category = category;
  }

  /**
   * The area code is stored as text, not as a number.
   */
  public String getInspectADCode() {
    return InspectADCode;
  }

  public void setInspectADCode(String inspectADCode) {
    InspectADCode = inspectADCode;
  }

  public String getInspectADName() {
    return InspectADName;
  }

  public void setInspectADName(String inspectADName) {
    InspectADName = inspectADName;
  }
}
