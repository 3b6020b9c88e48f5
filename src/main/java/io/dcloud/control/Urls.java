/*
 * Holds server endpoint strings: IMG is the base for uploaded files, and every other endpoint is
 * HOST followed by an operation name, so changing HOST moves them all at once.
 */
package io.dcloud.control;

/**
 * 地址类
 */

public class Urls {

    //地址
    public static final String IMG = "http://203.0.113.1:8903/upload/";//图片
    public static final String HOST = "http://203.0.113.1:8903/json/reply/";//IP接口
    public static final String UPLOAD = HOST + "UploadFile";//上传图片
    //用户
    public static final String UpdateUserIMSI = HOST + "UpdateUserIMSI";
    public static final String GetDictionaryItemDetail = HOST + "GetDictionaryItemDetail";
    //河道巡查
    public static final String QueryUserRiverList = HOST + "QueryUserRiverList";
    /**
     * The constant name drops the New suffix that the server operation carries, so callers see
     * only the shorter name.
     */
    public static final String GetInspectRiverDetail = HOST + "GetInspectRiverDetailNew";
    public static final String StartInspectRiver = HOST + "StartInspectRiver";
    public static final String EndInspectRiver = HOST + "EndInspectRiver";
    public static final String CancelInspectRiver = HOST + "CancelInspectRiver";
    //河长\巡河员
    public static final String QueryZHZRiverList = HOST + "QueryZHZRiverList";//查询我的河道河长
    /**
     * Likewise points at the New variant of the operation despite the plain constant name.
     */
    public static final String CreateSuperviseMatter = HOST + "CreateSuperviseMatterNew";//创建督办事项
    public static final String UpdateSuperviseMatter = HOST + "UpdateSuperviseMatter";//修改督办事项
    public static final String QueryUserListByAdCode = HOST + "QueryUserListByAdCode";//按照行政区划下的所有用户，包括子区划
    //督办事项
    public static final String QueryDepartmentByRiverOwnerList = HOST + "QueryDepartmentByRiverOwnerList";//查询巡查必须的部门


}
