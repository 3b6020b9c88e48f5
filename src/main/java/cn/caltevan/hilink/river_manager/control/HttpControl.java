/*
 * Wraps each server operation the app uses in a static method that builds a request and passes it
 * to askFor, inherited from BasePresenter. Every endpoint URL is Urls.HOST with an operation name
 * appended, and the caller's HashMap becomes the request body through Parameter: as JSON for most
 * calls, and as a file body for upload. Most methods first read the session token from the
 * UserCache singleton and send it as a Token header, so they depend on UserCache already holding
 * that token. Every method returns void, so results reach the caller only through the supplied
 * ResultBackListener.
 */
package cn.caltevan.hilink.river_manager.control;

import android.util.Log;

import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.ixlevia.code.library.network.BasePresenter;
import cn.ixlevia.code.library.network.Parameter;
import cn.ixlevia.code.library.network.in.HttpCall;

import java.io.File;
import java.util.HashMap;

/**
 * The class declares no fields, so the only state its methods read is the token in UserCache. A
 * new endpoint is added by copying one of the methods below and deciding whether the request
 * should carry the Token header.
 */
public class HttpControl extends BasePresenter {

    /**
     * Uses the askFor overload that takes no header argument, so this request carries nothing from
     * UserCache. The body map is still serialised with Parameter.getJsonBody, like the other
     * requests.
     */
    public static void login(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        // Every request method in this class passes false and 273 as the first two askFor
        // arguments; keep new methods consistent with them, since their handling lives in
        // BasePresenter.
        askFor(false, 273, Urls.HOST + "Login", Parameter.getJsonBody(body), callback);
    }

    /**
     * A fresh header map is built on every call and the token is read from UserCache at that
     * moment. A token replaced after an earlier request is therefore used by the next one, and
     * concurrent calls never share header state. The same pattern repeats in each token-bearing
     * method below.
     */
    public static void getTask(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryEventHandlingList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    /**
     * The URL carries only the operation name, so any identifier for the item must travel inside
     * the body map.
     */
    public static void getTaskDetail(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "GetEventHandlingDetail", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void getEventDetail(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "GetEventDetail", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void getRiverList(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryRiverList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }


    /**
     * Same header and JSON body pattern as getRiverList; only the operation name appended to
     * Urls.HOST differs.
     */
    public static void getInspectList(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryInspectRiverList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void getEventList(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryEventList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }


    public static void getUserInfo(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "GetUserDetail", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void updatePass(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "UpdatePassword", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }


    /**
     * Unlike the other methods, this one first writes the full URL to logcat at error level under
     * the tag "url", then sends the usual Token header and JSON body.
     */
    public static void handlerCase(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        Log.e("url", Urls.HOST + "ProcessEventHandling");
        askFor(false, 273, Urls.HOST + "ProcessEventHandling", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void getTree(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryDepartmentList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    /**
     * The body goes through Parameter.getFileBody instead of getJsonBody, so the map's entries are
     * handed to that builder for a file upload rather than serialised as JSON. The Token header is
     * still attached.
     */
    public static void upload(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "UploadFile", Parameter.getHead(head), Parameter.getFileBody(body), callback);
    }

    /**
     * Takes a complete url rather than an operation name, so Urls.HOST is not prepended and no
     * Token header is sent. It calls a different askFor overload that receives the target File and
     * the callback, without the 273 constant.
     */
    public static void downLoad(String url, File file, HttpCall.ResultBackListener callback) {
        askFor(false, url, file, callback);
    }

    /**
     * Operation names such as QueryWQ_WQSINF_BList are appended verbatim, and string concatenation
     * inserts no separator. Urls.HOST must therefore end with any delimiter the server paths need;
     * for example, a HOST of "X/" yields "X/QueryWQ_WQSINF_BList".
     */
    public static void getWQLIST(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryWQ_WQSINF_BList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void getWQInfo(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryWQ_NMISP_DList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }


    /**
     * Builds the same kind of request as the list queries above; filters or paging for the
     * statistics must be placed in the body map, because nothing else varies.
     */
    public static void getCountPatrol(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryEventStatisticList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void getSuperviseList(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryUserSuperviseMatterList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    /**
     * Uses the header-less overload like login, so it never reads UserCache and can run whatever
     * the cache holds.
     */
    public static void getAppNewVersion(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        askFor(false, 273, Urls.HOST + "GetAppVersion", Parameter.getJsonBody(body), callback);
    }

    /**
     * Posts to the same endpoint as getLodgeCensusOverview, but through the header-less overload,
     * so no Token is attached. Choose between the two according to whether the token should be
     * sent.
     */
    public static void getLodgeList(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        askFor(false, 273, Urls.HOST + "QueryPublicComplaintStatisticByAreaCodeList", Parameter.getJsonBody(body), callback);
    }

    public static void modifyUser(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "SaveUser", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }


    /**
     * Builds a request identical to getCensusLodgeTyep, with the same endpoint, Token header and
     * JSON body. Changing the operation string here does not change that method.
     */
    public static void getLodgePie(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryPublicComplaintStatisticByCompalintTypeList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    /**
     * Same Token header and JSON body pattern; the body map is forwarded untouched, so an empty
     * map produces a request with an empty JSON body rather than being rejected here.
     */
    public static void getCountInfo(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryAPPBussinessCount", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void getRiverCount(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryRiverStatisticList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    /**
     * Builds the same request as getPatrolCount. Both hard-code QueryInspectRecordStatisticList
     * separately, so an endpoint rename must be applied in both places.
     */
    public static void getRiverInspectCensus(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryInspectRecordStatisticList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void getLodgeCensusOverview(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryPublicComplaintStatisticByAreaCodeList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    /**
     * The two user statistic queries differ only in the appended operation name; both read the
     * token at call time.
     */
    public static void getUserInfoCensusUsageRate(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryUserStatisticList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void getUserInfoCensusSubordibate(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryUserStatisticByAreaList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    /**
     * Builds the same request as getPatrolEventCount, against QueryInspectEventStatisticList with
     * a Token header.
     */
    public static void getEventOverViewCensus(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryInspectEventStatisticList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    /**
     * Monthly trend queries follow the same pattern as the other statistic calls. Any month or
     * range selection travels in the body map, since the URL is fixed.
     */
    public static void getRiverInspectCensusTrend(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryInspectRecordByMonthStasticList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void getCensusEventTrend(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryInspectEventByMonthStasticList ", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void getCensusLodgeTrend(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryPublicComplaintsByMonthStasticList ", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    /**
     * Builds the same request as getPatrolTypeCount, against QueryInspectEventStatisticByTypeList.
     */
    public static void getCensusEventTyep(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryInspectEventStatisticByTypeList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void getCensusLodgeTyep(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryPublicComplaintStatisticByCompalintTypeList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    public static void getPatrolCount(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryInspectRecordStatisticList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    /**
     * Duplicates getEventOverViewCensus request for request; callers in either screen reach the
     * same endpoint with the same token.
     */
    public static void getPatrolEventCount(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryInspectEventStatisticList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }

    /**
     * Identical to getCensusEventTyep at the request level, with the same endpoint, Token header
     * and JSON body built from the caller's map.
     */
    public static void getPatrolTypeCount(HashMap<String, Object> body, HttpCall.ResultBackListener callback) {
        HashMap<String, String> head = new HashMap<>();
        head.put("Token", UserCache.Instance().getToken());
        askFor(false, 273, Urls.HOST + "QueryInspectEventStatisticByTypeList", Parameter.getHead(head), Parameter.getJsonBody(body), callback);
    }
}
