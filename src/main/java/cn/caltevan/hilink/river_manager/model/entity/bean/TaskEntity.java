/*
 * Holds one handling record of an inspection event as a plain mutable bean. Each private field has
 * its own getter and setter, and these only store and return the value: there is no validation, no
 * derived value and no state shared between fields. Times are kept as raw Strings, ids and the
 * status as ints, and the two flags as booleans. Until they are set, ints read as 0, flags as
 * false, and Strings and the picture list as null.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

import java.util.List;

/**
 * @Package: cn.caltevan.hilink.river_manager.model.entity.bean
 * @Description: 巡查事件中的任务统计
 */

public class TaskEntity {

    /**
     * Starts at 0, and the class does not check it for uniqueness or sign. Two records with the
     * same id are still separate objects with no link between them.
     */
    private int EventHandlingId;
    private String EventCode;
    private String PendingProcessSysUserName;
    private int UserId;
    /**
     * Each time field here and below, including HandlingTime, AuditTime, CloseTime and the
     * DataChange_ times, is an unparsed String. Nothing checks its format, so sorting or comparing
     * two values compares the text and not the instants.
     */
    private String DispatchTime;
    /**
     * Its accessors keep this exact spelling, getHandingUserId and setHandingUserId. Any rename
     * must change the field and both methods together, or accessor-based binding will see a
     * different property name.
     */
    private int HandingUserId;
    private String HandlingTime;
    private String HandleSuggestion;
    private String AuditTime;
    /**
     * A primitive boolean, so an unset record and a failed audit both read false. No third state
     * shows that no audit has happened yet.
     */
    private boolean AuditResult;
    private String AuditSuggestion;
    private int AuditUserId;
    private int HandlingDepartmentId;
    private String CloseTime;
    private int CloseUserId;
    private int InspectEventId;
    /**
     * The underscore is kept in the accessor names, such as getDataChange_CreateTime. Under
     * java.beans naming the property becomes dataChange_CreateTime.
     */
    private String DataChange_CreateTime;
    private String DataChange_LastTime;
    /**
     * This is a bare int with no range check and no mapping to meanings in this class. An unset
     * record reports status 0.
     */
    private int EventHandlingStatus;
    private String HandlingDepartmentName;
    private int DispatchUserId;
    private String DispatchSuggestion;
    /**
     * The accessors are isSpecialAudit and setSpecialAudit and drop the leading Is. Accessor-based
     * binding therefore sees the property specialAudit, while field-based binding sees
     * IsSpecialAudit.
     */
    private boolean IsSpecialAudit;
    private String DispatchUserName;
    private String HandlingUserName;
    private String AuditUserName;
    private String EventAddress;
    private String CreateUserName;
    private String EventHandlingName;
    private String CloseSuggestion;
    private String CloseUserName;
    /**
     * Null until set. The setter keeps the caller's list, and the getter returns that same
     * reference. A change made through either reference is therefore visible to both.
     */
    private List<String> HandlePicture;
    /**
     * A single String, unlike the picture list. At most one audio value is held per record.
     */
    private String HandleAudio;

    public String getCloseSuggestion() {
        return CloseSuggestion;
    }

    public void setCloseSuggestion(String closeSuggestion) {
        CloseSuggestion = closeSuggestion;
    }

    public String getCloseUserName() {
        return CloseUserName;
    }

    public void setCloseUserName(String closeUserName) {
        CloseUserName = closeUserName;
    }

    public int getEventHandlingId() {
        return EventHandlingId;
    }

    public void setEventHandlingId(int eventHandlingId) {
        EventHandlingId = eventHandlingId;
    }

    public String getEventHandlingName() {
        return EventHandlingName;
    }

    public void setEventHandlingName(String eventHandlingName) {
        EventHandlingName = eventHandlingName;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getDispatchTime() {
        return DispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        DispatchTime = dispatchTime;
    }

    public int getHandlingDepartmentId() {
        return HandlingDepartmentId;
    }

    public void setHandlingDepartmentId(int handlingDepartmentId) {
        HandlingDepartmentId = handlingDepartmentId;
    }

    public int getDispatchUserId() {
        return DispatchUserId;
    }

    public void setDispatchUserId(int dispatchUserId) {
        DispatchUserId = dispatchUserId;
    }

    public boolean isSpecialAudit() {
        return IsSpecialAudit;
    }

    public void setSpecialAudit(boolean specialAudit) {
        IsSpecialAudit = specialAudit;
    }

    public String getDispatchSuggestion() {
        return DispatchSuggestion;
    }

    public void setDispatchSuggestion(String dispatchSuggestion) {
        DispatchSuggestion = dispatchSuggestion;
    }

    public String getHandlingTime() {
        return HandlingTime;
    }

    public void setHandlingTime(String handlingTime) {
        HandlingTime = handlingTime;
    }

    public int getHandingUserId() {
        return HandingUserId;
    }

    public void setHandingUserId(int handingUserId) {
        HandingUserId = handingUserId;
    }

    /**
     * Callers that iterate the result must handle null, because nothing initialises the list.
     */
    public List<String> getHandlePicture() {
        return HandlePicture;
    }

    public void setHandlePicture(List<String> handlePicture) {
        HandlePicture = handlePicture;
    }

    public String getHandleAudio() {
        return HandleAudio;
    }

    public void setHandleAudio(String handleAudio) {
        HandleAudio = handleAudio;
    }

    public String getHandleSuggestion() {
        return HandleSuggestion;
    }

    public void setHandleSuggestion(String handleSuggestion) {
        HandleSuggestion = handleSuggestion;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(String auditTime) {
        AuditTime = auditTime;
    }

    public boolean isAuditResult() {
        return AuditResult;
    }

    public void setAuditResult(boolean auditResult) {
        AuditResult = auditResult;
    }

    public String getAuditSuggestion() {
        return AuditSuggestion;
    }

    public void setAuditSuggestion(String auditSuggestion) {
        AuditSuggestion = auditSuggestion;
    }

    public int getAuditUserId() {
        return AuditUserId;
    }

    public void setAuditUserId(int auditUserId) {
        AuditUserId = auditUserId;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    public int getCloseUserId() {
        return CloseUserId;
    }

    public void setCloseUserId(int closeUserId) {
        CloseUserId = closeUserId;
    }

    public int getInspectEventId() {
        return InspectEventId;
    }

    public void setInspectEventId(int inspectEventId) {
        InspectEventId = inspectEventId;
    }

    public String getDataChange_CreateTime() {
        return DataChange_CreateTime;
    }

    public void setDataChange_CreateTime(String dataChange_CreateTime) {
        DataChange_CreateTime = dataChange_CreateTime;
    }

    public String getDataChange_LastTime() {
        return DataChange_LastTime;
    }

    public void setDataChange_LastTime(String dataChange_LastTime) {
        DataChange_LastTime = dataChange_LastTime;
    }

    public int getEventHandlingStatus() {
        return EventHandlingStatus;
    }

    public void setEventHandlingStatus(int eventHandlingStatus) {
        EventHandlingStatus = eventHandlingStatus;
    }

    public String getHandlingDepartmentName() {
        return HandlingDepartmentName;
    }

    public void setHandlingDepartmentName(String handlingDepartmentName) {
        HandlingDepartmentName = handlingDepartmentName;
    }

    public String getDispatchUserName() {
        return DispatchUserName;
    }

    public void setDispatchUserName(String dispatchUserName) {
        DispatchUserName = dispatchUserName;
    }

    public String getHandlingUserName() {
        return HandlingUserName;
    }

    public void setHandlingUserName(String handlingUserName) {
        HandlingUserName = handlingUserName;
    }

    public String getAuditUserName() {
        return AuditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        AuditUserName = auditUserName;
    }

    public String getEventAddress() {
        return EventAddress;
    }

    public void setEventAddress(String eventAddress) {
        EventAddress = eventAddress;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public String getEventCode() {
        return EventCode;
    }

    public void setEventCode(String eventCode) {
        EventCode = eventCode;
    }

    public String getPendingProcessSysUserName() {
        return PendingProcessSysUserName;
    }

    public void setPendingProcessSysUserName(String pendingProcessSysUserName) {
        PendingProcessSysUserName = pendingProcessSysUserName;
    }
}
