/*
 * Gathers everything recorded for one event when it is added. That covers its source (patrol or
 * report), the inspected object and its defect as ids and names, the reporter, the processed flag,
 * pictures, audio, position and a remark. Values enter only through the constructor or the
 * setters, and none of them is validated. The class is Serializable, so the whole record can be
 * passed on as one value.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.bean;

import java.io.Serializable;
import java.util.List;

//添加信息
public class IncidentDeatilInfo implements Serializable {

    //事件类型（0巡查 1上报 ）
    private int EventType;
    //巡查事件巡查对象类型ID 无 为空
    private int InspectObjectType;
    //巡查事件巡查对象ID 无 为空
    private int InspectObject;
    //巡查对象缺陷ID（河流缺陷）
    private int InspectObjectDefect;
    //巡查事件巡查对象名称
    private String InspectObjectName;
    //巡查对象缺陷名称
    private String InspectObjectDefectName;
    //巡查人
    private int InspectReporter;
    //是否已经处理（0未处理 1已处理），已处理多，添加则默认为0
    private int IsProcessed;
    //巡查图片和上报图片
    private List<String> EventPicture;
    //上报语音
    private String EventAudio;
    //事件位置经度坐标
    private double EventLocationLng;
    //事件位置纬度坐标
    private double EventLocationLat;
    //事件备注 上报(EventProblemName/EventProblemId(,)EventProblemName/EventProblemId)
    private String Remark;

    /**
     * Each field is set from the argument in the same position. The object and defect ids are
     * primitive ints, so an object or defect that the field comments call empty cannot be null
     * here; some int value must still be passed.
     */
    public IncidentDeatilInfo(int eventType, int inspectObjectType, int inspectObject, int inspectObjectDefect, String inspectObjectName, String inspectObjectDefectName, int inspectReporter, int isProcessed, List<String> eventPicture, String eventAudio, double eventLocationLng, double eventLocationLat, String remark) {
        EventType = eventType;
        InspectObjectType = inspectObjectType;
        InspectObject = inspectObject;
        InspectObjectDefect = inspectObjectDefect;
        InspectObjectName = inspectObjectName;
        InspectObjectDefectName = inspectObjectDefectName;
        InspectReporter = inspectReporter;
        IsProcessed = isProcessed;
        EventPicture = eventPicture;
        EventAudio = eventAudio;
        EventLocationLng = eventLocationLng;
        EventLocationLat = eventLocationLat;
        Remark = remark;
    }

    public int getEventType() {
        return EventType;
    }

    public void setEventType(int eventType) {
        EventType = eventType;
    }

    public int getInspectObjectType() {
        return InspectObjectType;
    }

    public void setInspectObjectType(int inspectObjectType) {
        InspectObjectType = inspectObjectType;
    }

    public int getInspectObject() {
        return InspectObject;
    }

    public void setInspectObject(int inspectObject) {
        InspectObject = inspectObject;
    }

    public int getInspectObjectDefect() {
        return InspectObjectDefect;
    }

    public void setInspectObjectDefect(int inspectObjectDefect) {
        InspectObjectDefect = inspectObjectDefect;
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

    public int getInspectReporter() {
        return InspectReporter;
    }

    public void setInspectReporter(int inspectReporter) {
        InspectReporter = inspectReporter;
    }

    public int getIsProcessed() {
        return IsProcessed;
    }

    /**
     * Per the field comment only 0 and 1 are meaningful, but any int is accepted and stored
     * unchanged.
     */
    public void setIsProcessed(int isProcessed) {
        IsProcessed = isProcessed;
    }

    public List<String> getEventPicture() {
        return EventPicture;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to the same list object
     * show up in this record too.
     */
    public void setEventPicture(List<String> eventPicture) {
        EventPicture = eventPicture;
    }

    public String getEventAudio() {
        return EventAudio;
    }

    public void setEventAudio(String eventAudio) {
        EventAudio = eventAudio;
    }

    public double getEventLocationLng() {
        return EventLocationLng;
    }

    /**
     * Longitude and latitude are separate doubles with no range check. The constructor takes
     * longitude before latitude, so a swapped pair is not caught here.
     */
    public void setEventLocationLng(double eventLocationLng) {
        EventLocationLng = eventLocationLng;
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

    /**
     * For a report with a checked problem named A (id 3) and another named B (id 5), the format in
     * the field comment gives A/3,B/5. Nothing in this class builds or checks that string.
     */
    public void setRemark(String remark) {
        Remark = remark;
    }
}
