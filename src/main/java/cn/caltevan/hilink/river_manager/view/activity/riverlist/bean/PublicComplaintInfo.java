/*
 * Holds one complaint record. It carries the complaint's identifying numbers and text, where and
 * when it was raised, who raised it and how to reach them, its processing status, a coordinate
 * pair and the attached material entries. Every value is filled through setters on an instance
 * made by the implicit no-argument constructor, so unset ints read 0, doubles 0.0 and references
 * null. PublicComplaintEntiy keeps a list of these.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.bean;

import java.io.Serializable;
import java.util.List;

public class PublicComplaintInfo implements Serializable {


    private int AreaId;
    private int PublicComplaintId;
    private String ComplaintNumber;
    private String ComplatintTitle;
    private String CompalintType;
    private String ComplaintContent;
    private String AreaCode;
    private String AreaName;
    /**
     * CreateTime is a plain String that is not parsed, so whatever format the setter receives is
     * kept as is.
     */
    private String CreateTime;
    private String ComplainantName;
    private String ComplainantPhone;
    private String ComplainantEmail;
    private int RiverId;
    /**
     * ProcessingStatus is an int with no range check, and this class does not define what each
     * value means.
     */
    private int ProcessingStatus;
    /**
     * Both coordinates default to 0.0, so reading these fields alone cannot tell an unset position
     * from a real 0.0.
     */
    private double PC_SOUR_LONG;
    private double PC_SOUR_LAT;
    /**
     * Unlike the other fields, this name starts with a lower-case letter, and its accessor names
     * follow it. Java serialization of this object succeeds only if the List implementation stored
     * here is serializable; its element class, QueryMatericalListDtoInfo, is.
     */
    private List<QueryMatericalListDtoInfo> queryMatericalListDto;

    public int getAreaId() {
        return AreaId;
    }

    /**
     * The parameter name differs in case from the field, so a plain assignment without this
     * reaches the field.
     */
    public void setAreaId(int areaId) {
        AreaId = areaId;
    }

    public int getPublicComplaintId() {
        return PublicComplaintId;
    }

    public void setPublicComplaintId(int PublicComplaintId) {
        this.PublicComplaintId = PublicComplaintId;
    }

    public String getComplaintNumber() {
        return ComplaintNumber;
    }

    public void setComplaintNumber(String ComplaintNumber) {
        this.ComplaintNumber = ComplaintNumber;
    }

    public String getComplatintTitle() {
        return ComplatintTitle;
    }

    public void setComplatintTitle(String ComplatintTitle) {
        this.ComplatintTitle = ComplatintTitle;
    }

    public String getCompalintType() {
        return CompalintType;
    }

    public void setCompalintType(String CompalintType) {
        this.CompalintType = CompalintType;
    }

    public String getComplaintContent() {
        return ComplaintContent;
    }

    public void setComplaintContent(String ComplaintContent) {
        this.ComplaintContent = ComplaintContent;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getComplainantName() {
        return ComplainantName;
    }

    public void setComplainantName(String ComplainantName) {
        this.ComplainantName = ComplainantName;
    }

    public String getComplainantPhone() {
        return ComplainantPhone;
    }

    public void setComplainantPhone(String ComplainantPhone) {
        this.ComplainantPhone = ComplainantPhone;
    }

    public String getComplainantEmail() {
        return ComplainantEmail;
    }

    public void setComplainantEmail(String ComplainantEmail) {
        this.ComplainantEmail = ComplainantEmail;
    }

    public int getRiverId() {
        return RiverId;
    }

    public void setRiverId(int RiverId) {
        this.RiverId = RiverId;
    }

    public int getProcessingStatus() {
        return ProcessingStatus;
    }

    /**
     * As with setAreaId, the lower-case parameter lets the field be assigned without this.
     */
    public void setProcessingStatus(int processingStatus) {
        ProcessingStatus = processingStatus;
    }

    public double getPC_SOUR_LONG() {
        return PC_SOUR_LONG;
    }

    public void setPC_SOUR_LONG(double PC_SOUR_LONG) {
        this.PC_SOUR_LONG = PC_SOUR_LONG;
    }

    public double getPC_SOUR_LAT() {
        return PC_SOUR_LAT;
    }

    public void setPC_SOUR_LAT(double PC_SOUR_LAT) {
        this.PC_SOUR_LAT = PC_SOUR_LAT;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<QueryMatericalListDtoInfo> getQueryMatericalListDto() {
        return queryMatericalListDto;
    }

    public void setQueryMatericalListDto(List<QueryMatericalListDtoInfo> queryMatericalListDto) {
        this.queryMatericalListDto = queryMatericalListDto;
    }


}
