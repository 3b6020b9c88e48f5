/*
 * Holds the summary of one patrol record that RecordRiverAdapter shows as one row: river name,
 * distance, record id, start and end times and event count. It also carries type, date and
 * patroller fields the adapter does not read. Getters and setters store and return values
 * unchanged.
 */
package cn.caltevan.hilink.river_manager.view.activity.record.bean;

/**
 * @Packagee: cn.caltevan.hilink.river_manager.view.activity.record.bean
 * @Description: 巡查记录 Bean类
 */
public class InspectEntity {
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
   * 河流名称
   */
  private String InspectRiverName;
  /**
   * 巡河里程
   */
  private double InspectDistance;
  /**
   * 事件数
   */
  private int EventCount;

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
   * The adapter reformats and parses this string for the day label and the duration, and formats
   * it again for the HH:mm part.
   */
  public String getInspectStartTime() {
    return InspectStartTime;
  }

  public void setInspectStartTime(String inspectStartTime) {
    InspectStartTime = inspectStartTime;
  }

  /**
   * The adapter subtracts the start from this time to show the minutes of the patrol.
   */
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

  /**
   * Shown as text in the row's number field.
   */
  public int getInspectRecordId() {
    return InspectRecordId;
  }

  public void setInspectRecordId(int inspectRecordId) {
    InspectRecordId = inspectRecordId;
  }

  public String getInspectRiverName() {
    return InspectRiverName;
  }

  public void setInspectRiverName(String inspectRiverName) {
    InspectRiverName = inspectRiverName;
  }

  public double getInspectDistance() {
    return InspectDistance;
  }

  public void setInspectDistance(double inspectDistance) {
    InspectDistance = inspectDistance;
  }

  /**
   * Zero makes the row read 没有问题; any other value is shown as the count followed by 个问题.
   */
  public int getEventCount() {
    return EventCount;
  }

  public void setEventCount(int eventCount) {
    EventCount = eventCount;
  }
}
