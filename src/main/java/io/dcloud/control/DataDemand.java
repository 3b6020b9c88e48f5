package io.dcloud.control;

import cn.ixlevia.code.library.network.BasePresenter;
import cn.ixlevia.code.library.network.Parameter;
import cn.ixlevia.code.library.network.in.HttpCall;

import java.util.HashMap;

public class DataDemand extends BasePresenter {
    public static void QueryUserRiverList(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, "http://203.0.113.10:8903/json/reply/QueryUserRiverList", Parameter.getJsonBody(map), httpListener);
    }

    public static void QueryZHZRiverList(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, "http://203.0.113.10:8903/json/reply/QueryZHZRiverList", Parameter.getJsonBody(map), httpListener);
    }

    public static void StartInspectRiver(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, "http://203.0.113.10:8903/json/reply/StartInspectRiver", Parameter.getJsonBody(map), httpListener);
    }

    public static void GetDictionaryItemDetail(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, "http://203.0.113.10:8903/json/reply/GetDictionaryItemDetail", Parameter.getJsonBody(map), httpListener);
    }

    public static void CancelInspectRiver(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, "http://203.0.113.10:8903/json/reply/CancelInspectRiver", Parameter.getJsonBody(map), httpListener);
    }

    public static void EndInspectRiver(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, "http://203.0.113.10:8903/json/reply/EndInspectRiver", Parameter.getJsonBody(map), httpListener);
    }

    public static void UPLOAD(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, "http://203.0.113.10:8903/json/reply/UploadFile", Parameter.getFileBody(map), httpListener);
    }

    public static void GetInspectRiverDetail(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, "http://203.0.113.10:8903/json/reply/GetInspectRiverDetailNew", Parameter.getJsonBody(map), httpListener);
    }

    public static void UpdateUserIMSI(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, "http://203.0.113.10:8903/json/reply/UpdateUserIMSI", Parameter.getJsonBody(map), httpListener);
    }

    public static void QueryDepartmentByRiverOwnerList(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, "http://203.0.113.10:8903/json/reply/QueryDepartmentByRiverOwnerList", Parameter.getJsonBody(map), httpListener);
    }

    public static void QueryUserListByAdCode(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, "http://203.0.113.10:8903/json/reply/QueryUserListByAdCode", Parameter.getJsonBody(map), httpListener);
    }

    public static void CreateSuperviseMatter(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, "http://203.0.113.10:8903/json/reply/CreateSuperviseMatterNew", Parameter.getJsonBody(map), httpListener);
    }

    public static void UpdateSuperviseMatter(HashMap<String, Object> map, HttpCall.ResultBackListener httpListener) {
        HashMap<String, String> tip = new HashMap<>();
        askFor(false, 273, "http://203.0.113.10:8903/json/reply/UpdateSuperviseMatter", Parameter.getJsonBody(map), httpListener);
    }
}
