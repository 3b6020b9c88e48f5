/*
 * Holds one operation-log entry as seven values, filled through setters only. No constructor is
 * declared, so Java supplies a no-argument one, and a fresh instance has every int at 0 and both
 * Strings null until the setters run.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import java.io.Serializable;

public class OperateLogsListDtoInfo implements Serializable {

    private int Bussiness_operateLogId;
    private int PublicComplaintSheetId;
    private String OperatorName;
    private int UserPKId;
    /**
     * The time is kept as the raw String it was given; nothing here parses or validates it.
     */
    private String OperatTime;
    private int OperationType;
    /**
     * MaterialId has the same name and int type as the field in QueryMatericalListDtoInfo, but
     * nothing in this class links the two.
     */
    private int MaterialId;

    public int getBussiness_operateLogId() {
        return Bussiness_operateLogId;
    }

    public void setBussiness_operateLogId(int Bussiness_operateLogId) {
        this.Bussiness_operateLogId = Bussiness_operateLogId;
    }

    public int getPublicComplaintSheetId() {
        return PublicComplaintSheetId;
    }

    public void setPublicComplaintSheetId(int PublicComplaintSheetId) {
        this.PublicComplaintSheetId = PublicComplaintSheetId;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String OperatorName) {
        this.OperatorName = OperatorName;
    }

    public int getUserPKId() {
        return UserPKId;
    }

    public void setUserPKId(int UserPKId) {
        this.UserPKId = UserPKId;
    }

    public String getOperatTime() {
        return OperatTime;
    }

    public void setOperatTime(String OperatTime) {
        this.OperatTime = OperatTime;
    }

    public int getOperationType() {
        return OperationType;
    }

    public void setOperationType(int OperationType) {
        this.OperationType = OperationType;
    }

    public int getMaterialId() {
        return MaterialId;
    }

    public void setMaterialId(int MaterialId) {
        this.MaterialId = MaterialId;
    }
}
