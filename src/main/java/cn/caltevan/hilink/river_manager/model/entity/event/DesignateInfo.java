/*
 * Serializable record for one event handling log or redispatch entry. It holds the operation type,
 * the event handling ID, the source and target user IDs and names, a description, a creation time
 * kept as a string, and the source user's type and area name. Each field has a plain getter and
 * setter with no checks.
 */
package cn.caltevan.hilink.river_manager.model.entity.event;

import java.io.Serializable;

//日志和改派信息
public class DesignateInfo implements Serializable {


    //操作类型
    private int Type;
    //ID
    private int EventHandlingId;
    //源用户ID
    private int SourceUserId;
    //源用户名称
    private String SourceUserName;
    //目标用户ID
    private int TargetUserId;
    //目标用户名称
    private String TargetUserName;
    //改派描述
    private String DispatchDesc;
    //创建时间
    private String DataChange_CreateTime;
    //用户类型
    private String SourceUserType;
    //机构名称
    private String SourceUserAreaName;

    /**
     * Type is returned exactly as last set. Since int fields start at 0, an unset type reads as 0.
     */
    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * Like the other int fields, this ID reads 0 until set, so an unset ID and a real 0 look the
     * same to callers.
     */
    public int getEventHandlingId() {
        return EventHandlingId;
    }

    public void setEventHandlingId(int eventHandlingId) {
        EventHandlingId = eventHandlingId;
    }

    public int getSourceUserId() {
        return SourceUserId;
    }

    public void setSourceUserId(int sourceUserId) {
        SourceUserId = sourceUserId;
    }

    /**
     * String fields start as null, so each getter returns null until its setter has been called.
     */
    public String getSourceUserName() {
        return SourceUserName;
    }

    public void setSourceUserName(String sourceUserName) {
        SourceUserName = sourceUserName;
    }

    public int getTargetUserId() {
        return TargetUserId;
    }

    public void setTargetUserId(int targetUserId) {
        TargetUserId = targetUserId;
    }

    public String getTargetUserName() {
        return TargetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        TargetUserName = targetUserName;
    }

    public String getDispatchDesc() {
        return DispatchDesc;
    }

    public void setDispatchDesc(String dispatchDesc) {
        DispatchDesc = dispatchDesc;
    }

    /**
     * The creation time is stored and returned as the raw string given to the setter; it is
     * neither parsed nor checked for format.
     */
    public String getDataChange_CreateTime() {
        return DataChange_CreateTime;
    }

    public void setDataChange_CreateTime(String dataChange_CreateTime) {
        DataChange_CreateTime = dataChange_CreateTime;
    }

    public String getSourceUserType() {
        return SourceUserType;
    }

    public void setSourceUserType(String sourceUserType) {
        SourceUserType = sourceUserType;
    }

    public String getSourceUserAreaName() {
        return SourceUserAreaName;
    }

    public void setSourceUserAreaName(String sourceUserAreaName) {
        SourceUserAreaName = sourceUserAreaName;
    }
}
