/*
 * Static request helpers, one for each server endpoint. Each helper appends an endpoint name to
 * Urls.HOST and turns the caller's map into a body, with Parameter.getJsonBody or, for UPLOAD
 * only, Parameter.getFileBody. It then passes the request to the inherited askFor with false, 273
 * and the caller's listener.
 */
package io.dcloud.control;

import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.ixlevia.code.library.network.BasePresenter;
import cn.ixlevia.code.library.network.Parameter;
import cn.ixlevia.code.library.network.in.HttpCall;

import java.util.HashMap;

public class DataDemand extends BasePresenter {
    /**
     * No separator is put between Urls.HOST and the endpoint name, so HOST must already end with
     * one. The map's entries are sent as given: no keys are added or checked in any helper here.
     */
    public static void QueryUserRiverList(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, Urls.HOST + "QueryUserRiverList", Parameter.getJsonBody(map), httpListener);
    }

    public static void QueryZHZRiverList(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, Urls.HOST + "QueryZHZRiverList", Parameter.getJsonBody(map), httpListener);
    }

    /**
     * Starting, cancelling and ending an inspection are separate endpoints. The caller picks which
     * one to send and supplies the fields in map.
     */
    public static void StartInspectRiver(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, Urls.HOST + "StartInspectRiver", Parameter.getJsonBody(map), httpListener);
    }

    public static void GetDictionaryItemDetail(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, Urls.HOST + "GetDictionaryItemDetail", Parameter.getJsonBody(map), httpListener);
    }

    public static void CancelInspectRiver(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, Urls.HOST + "CancelInspectRiver", Parameter.getJsonBody(map), httpListener);
    }

    public static void EndInspectRiver(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, Urls.HOST + "EndInspectRiver", Parameter.getJsonBody(map), httpListener);
    }

    /**
     * The only helper that builds a file body instead of JSON. Its endpoint is named UploadFile,
     * not UPLOAD.
     */
    public static void UPLOAD(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, Urls.HOST + "UploadFile", Parameter.getFileBody(map), httpListener);
    }

    /**
     * Calls the GetInspectRiverDetailNew endpoint, not one matching the method's name.
     */
    public static void GetInspectRiverDetail(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, Urls.HOST + "GetInspectRiverDetailNew", Parameter.getJsonBody(map), httpListener);
    }

    /**
     * Like the other helpers, it passes whatever the caller put in map straight to the body
     * builder.
     */
    public static void UpdateUserIMSI(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, Urls.HOST + "UpdateUserIMSI", Parameter.getJsonBody(map), httpListener);
    }

    public static void QueryDepartmentByRiverOwnerList(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, Urls.HOST + "QueryDepartmentByRiverOwnerList", Parameter.getJsonBody(map), httpListener);
    }

    public static void QueryUserListByAdCode(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, Urls.HOST + "QueryUserListByAdCode", Parameter.getJsonBody(map), httpListener);
    }

    /**
     * Targets CreateSuperviseMatterNew. UpdateSuperviseMatter below still targets the endpoint
     * without the suffix.
     */
    public static void CreateSuperviseMatter(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, Urls.HOST + "CreateSuperviseMatterNew", Parameter.getJsonBody(map), httpListener);
    }

    public static void UpdateSuperviseMatter(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, Urls.HOST + "UpdateSuperviseMatter", Parameter.getJsonBody(map), httpListener);
    }
}
