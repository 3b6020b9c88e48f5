/*
 * Carries one patrol event, with these parts: the inspection record and event IDs, the reporter
 * and report time, the event's coordinates and a remark. It also holds a status code and name, the
 * object and defect IDs and names, picture and audio lists, a list of EventProblemInfo, an event
 * code and an address. The class is Serializable, so Java serialization of an instance needs each
 * referenced value, including every EventProblemInfo, to be serializable as well. Accessors are
 * plain get/set pairs with no checks, and lists are stored and returned as the same objects.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.EventProblemInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:事件实体
 */
public class EventEntity implements Serializable{
    private int InspectRecordId;//巡检记录ID
    /**
     * StatusName is text held apart from the numeric Status, and nothing here keeps the two
     * consistent.
     */
    private String StatusName;
    private String InspectRiverName;
    /**
     * The coordinates are primitive doubles, so unset values read as 0.0 and cannot be told apart
     * from a real zero longitude or latitude.
     */
    private double EventLocationLng;//经度
    private double EventLocationLat;//纬度
    private String Remark;//备注
    /**
     * The report time is kept as a String, so no format is enforced and any parsing or ordering is
     * up to callers.
     */
    private String InspectReportTime;//事件上报时间
    private String InspectReporter;//上报人
    private int InspectUserId;//巡检人ID
    private int InspectEventId;//巡检事件Id
    /**
     * IsProcessed is independent of Status. Setting one does not change the other, and the
     * accessors are named isProcessed/setProcessed.
     */
    private boolean IsProcessed;//是否处理
    /**
     * The object and defect IDs pair with InspectObjectName and InspectObjectDefectName, but each
     * of the four is set separately.
     */
    private int InspectObjectId;
    private int InspectObjectDefectId;

    //巡检事件名称
    private String InspectEventName;
    /**
     * The numeric event type is stored separately from InspectEventName, and no lookup links the
     * two.
     */
    private int InspectEventType;//事件类型
    private String InspectObjectName;
    private String InspectObjectDefectName;
    /**
     * The picture list is declared as the concrete ArrayList, in the accessors too, so callers
     * must pass an ArrayList rather than any List.
     */
    private ArrayList<String> EventPictureList;//图片Url集合

    private int Status;//事件状态
    /**
     * The audio list also uses ArrayList in its field and accessors, so a List of another type
     * cannot be passed to setEventAudioList.
     */
    private ArrayList<String> EventAudioList;//录音文件

    /**
     * The problem list is declared as the List interface, unlike the two media lists, so any List
     * implementation is accepted.
     */
    private List<EventProblemInfo> EventProblemList;//问题列表
    private String EventCode;//事件编码
    private String EventAddress;//地点


    public String getInspectEventName() {
        return InspectEventName;
    }

    public void setInspectEventName(String inspectEventName) {
        InspectEventName = inspectEventName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getInspectReportTime() {
        return InspectReportTime;
    }

    public void setInspectReportTime(String inspectReportTime) {
        InspectReportTime = inspectReportTime;
    }

    public String getInspectReporter() {
        return InspectReporter;
    }

    public void setInspectReporter(String inspectReporter) {
        InspectReporter = inspectReporter;
    }

    public int getInspectEventType() {
        return InspectEventType;
    }

    public void setInspectEventType(int inspectEventType) {
        InspectEventType = inspectEventType;
    }

    public int getInspectUserId() {
        return InspectUserId;
    }

    public void setInspectUserId(int inspectUserId) {
        InspectUserId = inspectUserId;
    }

    public int getInspectEventId() {
        return InspectEventId;
    }

    public void setInspectEventId(int inspectEventId) {
        InspectEventId = inspectEventId;
    }

    public String getInspectObjectName() {
        return InspectObjectName;
    }

    public void setInspectObjectName(String inspectObjectName) {
        InspectObjectName = inspectObjectName;
    }

    public String getInspectObjectDefectName() {
        return InspectObjectDefectName;
    }

    public void setInspectObjectDefectName(String inspectObjectDefectName) {
        InspectObjectDefectName = inspectObjectDefectName;
    }

    public double getEventLocationLng() {
        return EventLocationLng;
    }

    public void setEventLocationLng(double eventLocationLng) {
        EventLocationLng = eventLocationLng;
    }

    public String getInspectRiverName() {
        return InspectRiverName;
    }

    public void setInspectRiverName(String inspectRiverName) {
        InspectRiverName = inspectRiverName;
    }

    public double getEventLocationLat() {
        return EventLocationLat;
    }

    public void setEventLocationLat(double eventLocationLat) {
        EventLocationLat = eventLocationLat;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public ArrayList<String> getEventPictureList() {
        return EventPictureList;
    }

    public void setEventPictureList(ArrayList<String> eventPictureList) {
        EventPictureList = eventPictureList;
    }

    public boolean isProcessed() {
        return IsProcessed;
    }

    public void setProcessed(boolean processed) {
        IsProcessed = processed;
    }

    public ArrayList<String> getEventAudioList() {
        return EventAudioList;
    }

    public void setEventAudioList(ArrayList<String> eventAudioList) {
        EventAudioList = eventAudioList;
    }

    public int getInspectRecordId() {
        return InspectRecordId;
    }

    public void setInspectRecordId(int inspectRecordId) {
        InspectRecordId = inspectRecordId;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public int getInspectObjectId() {
        return InspectObjectId;
    }

    public void setInspectObjectId(int inspectObjectId) {
        InspectObjectId = inspectObjectId;
    }

    public int getInspectObjectDefectId() {
        return InspectObjectDefectId;
    }

    public void setInspectObjectDefectId(int inspectObjectDefectId) {
        InspectObjectDefectId = inspectObjectDefectId;
    }

    public List<EventProblemInfo> getEventProblemList() {
        return EventProblemList;
    }

    public void setEventProblemList(List<EventProblemInfo> eventProblemList) {
        EventProblemList = eventProblemList;
    }

    public String getEventCode() {
        return EventCode;
    }

    public void setEventCode(String eventCode) {
        EventCode = eventCode;
    }

    public String getEventAddress() {
        return EventAddress;
    }

    public void setEventAddress(String eventAddress) {
        EventAddress = eventAddress;
    }
}
