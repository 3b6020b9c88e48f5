/*
 * Wraps each server call the app makes in a static method that builds the request and hands it to
 * the inherited askFor together with the caller's listener. Every method except newspaper does the
 * same three steps: put the current user's token into a new header map, join an endpoint name onto
 * Urls.HOST, and turn the caller's map into a request body through Parameter. The class keeps no
 * per-call state; the only shared values are the constant url field and the token, which is read
 * from UserCache at the moment of each call. Every method returns void, so callers see the outcome
 * only through the HttpCall.ResultBackListener they pass in. Any token-bearing method expects
 * UserCache to already hold the token the server should see.
 */
package cn.caltevan.hilink.river_manager.control;

import android.util.Log;

import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.ixlevia.code.library.network.BasePresenter;
import cn.ixlevia.code.library.network.Parameter;
import cn.ixlevia.code.library.network.in.HttpCall;

import java.util.HashMap;

/**
 * Extends BasePresenter so the static methods below can call askFor without a qualifier, which the
 * language only allows if the askFor overloads used here are static.
 */
public class HttpDataControl extends BasePresenter {
    /**
     * Built once, when the class is initialised, by passing a fixed address through Urls.news;
     * unlike every other endpoint here it does not start from Urls.HOST, and newspaper is its only
     * user.
     */
    private static final String url=Urls.news("https://news.example/app/mobile/wxhnpush.php");
    /**
     *获取河流列表
     */
    public static void getRiverList(HashMap<String, Object> mMap, HttpCall.ResultBackListener listener){
        // A new header map is made on every call, so no two requests share a header object and a
        // later token change cannot alter a request already built.
        HashMap<String, String> mHead= new HashMap<String, String>();
        // HashMap accepts null values, so if no token is stored the map still gets a Token entry
        // holding null; what goes on the wire then is up to Parameter.getHead.
        mHead.put("Token", UserCache.Instance().getToken());
        // The address is built by plain string concatenation with no separator added: a HOST of
        // "h/" gives "h/QueryRiverList", while a HOST of "h" gives "hQueryRiverList". Every askFor
        // call in this class passes the same false flag and 273.
        askFor(false, 273,Urls.HOST + "QueryRiverList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取保护地列表
     */
    public static void QueryATT_LK_BASEList(HashMap<String, Object> mMap, HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // The endpoint name is appended exactly as written, underscores and letter case included,
        // so renaming it on the server means editing this string.
        askFor(false, 273,Urls.HOST + "QueryATT_LK_BASEList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取水源保护地列表
     */
    public static void QueryATT_RES_BASEList(HashMap<String, Object> mMap, HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Same pattern as QueryATT_LK_BASEList; the keys in mMap go into the body unchanged,
        // because nothing is added or removed here.
        askFor(false, 273,Urls.HOST + "QueryATT_RES_BASEList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取饮用水保护地列表
     */
    public static void QueryATT_RVP_BASEList(HashMap<String, Object> mMap, HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        askFor(false, 273,Urls.HOST + "QueryATT_RVP_BASEList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取区域列表
     */
    public static void getArealist(HttpCall.ResultBackListener listener){
        // This method takes no map, so it calls the askFor overload that has no body argument and
        // sends only the Token header.
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        askFor(false, 273,Urls.HOST + "QueryAreaList",Parameter.getHead(mHead), listener);
    }
    /**
     *获取我的河流列表
     */
    public static void getMyriver(HashMap<String, Object> mMap, HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Logs the full address at error level under the tag url before sending; the log line
        // holds only the address, not the token or the body.
        Log.e("url",Urls.HOST + "QueryUserRiverList");
        // Same request as getMyRiverList below: same endpoint, header and body building, with only
        // the log line added.
        askFor(false, 273,Urls.HOST + "QueryUserRiverList",Parameter.getHead(mHead), Parameter.getJsonBody(mMap),listener);
    }
    /**
     *获取巡河列表
     */
    public static void getInspectList( HashMap<String, Object> mMap,HttpCall.ResultBackListener listener) {
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Paging or filter keys for the patrol list have to be in mMap before this call, since the
        // method passes the map straight to getJsonBody.
        askFor(false, 273,Urls.HOST + "QueryInspectRiverList",Parameter.getHead(mHead), Parameter.getJsonBody(mMap),listener);
    }
    /**
     *获取河流列详详情
     */
    public static void getRiverDetails(HashMap<String, Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Posts to GetRiverUserDetail, the same endpoint GetRiverUserDetail below uses, with
        // identical header and body building, so both methods send the same request for the same
        // map.
        askFor(false, 273,Urls.HOST + "GetRiverUserDetail", Parameter.getHead(mHead),Parameter.getJsonBody(mMap),listener);
    }
    /**
     *获取用户巡河列详情
     */
    public static void getInspectRiverDetail(HashMap<String, Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Whatever keys the detail endpoint needs to pick one patrol record must come in mMap; the
        // method adds only the Token header.
        askFor(false, 273,Urls.HOST + "GetInspectRiverDetail", Parameter.getHead(mHead),Parameter.getJsonBody(mMap),listener);
    }
    /**
     *获取河流用户详情
     */
    public static void GetRiverUserDetail(HashMap<String, Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // The request is identical to the one getRiverDetails builds; either method can be called
        // with the same map.
        askFor(false, 273,Urls.HOST + "GetRiverUserDetail", Parameter.getHead(mHead),Parameter.getJsonBody(mMap),listener);
    }
    /**
     *获取饮用水保护地详情
     */
    public static void GetATT_RVP_BASEDetail(HashMap<String, Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Detail call for the ATT_RVP_BASE list fetched by QueryATT_RVP_BASEList; the body is the
        // caller's map unchanged.
        askFor(false, 273,Urls.HOST + "GetATT_RVP_BASEDetail", Parameter.getHead(mHead),Parameter.getJsonBody(mMap),listener);
    }
    /**
     *获取湖泊保护地详情
     */
    public static void GetATT_LK_BASEDetail(HashMap<String, Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Detail call for the ATT_LK_BASE list fetched by QueryATT_LK_BASEList; same header and
        // body steps as the other detail methods.
        askFor(false, 273,Urls.HOST + "GetATT_LK_BASEDetail", Parameter.getHead(mHead),Parameter.getJsonBody(mMap),listener);
    }
    /**
     *获取水源保护地详情
     */
    public static void GetATT_RES_BASE(HashMap<String, Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // This endpoint name has no Detail suffix, unlike the two methods above; it is sent
        // verbatim, so it must match the server's name exactly.
        askFor(false, 273,Urls.HOST + "GetATT_RES_BASE", Parameter.getHead(mHead),Parameter.getJsonBody(mMap),listener);
    }
    /**
     *获取公开投诉列表
     */
    public static void QueryPublicComplaintList(HashMap<String, Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // List call for public complaints; any paging or filter keys travel only through mMap.
        askFor(false, 273,Urls.HOST + "QueryPublicComplaintList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap),listener);
    }
    /**
     *获取公开投诉详情
     */
    public static void PublicComplaintSheetDetail(HashMap<String, Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Detail call that pairs with QueryPublicComplaintList; the caller supplies the keys that
        // identify the complaint in mMap.
        askFor(false, 273,Urls.HOST + "PublicComplaintSheetDetail",Parameter.getHead(mHead),Parameter.getJsonBody(mMap),listener);
    }
    /**
     *获取我的河流列表
     */
    public static void  getMyRiverList(HashMap<String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Same endpoint and body building as getMyriver, without the log line.
        askFor(false, 273,Urls.HOST + "QueryUserRiverList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获请求所以河流信息
     */
    public static void  getALLRiverList(HashMap<String,Object>mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Posts to QueryUserRiverList, the endpoint getMyriver and getMyRiverList also use; the
        // request differs from theirs only by what the caller puts in mMap.
        askFor(false, 273,Urls.HOST + "QueryUserRiverList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     * 获取巡河事件类型列表
     */
    public static  void  getEvetObject( HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Takes no map, so only the Token header is sent; the endpoint string is appended as
        // written.
        askFor(false, 273,Urls.HOST + "QueryInsepctObejctList",Parameter.getHead(mHead), listener);
    }
    /**
     * 获取巡河事件问题列表
     */
    public static void  getObjectEvet(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Uses the caller's map as the JSON body, so whatever the server needs to select one event
        // type has to be set in mMap.
        askFor(false, 273,Urls.HOST + "QueryInsepctObejctDefectList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     * 获取实时在线人员信息
     */
    public static void  getOnlineNumber(HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Another body-less call: askFor gets the header map but no body, the same overload
        // getArealist uses.
        askFor(false, 273,Urls.HOST + "QueryInspectingUserLocationList",Parameter.getHead(mHead), listener);
    }
    /**
     * 上传文件
     */
    public static void  upload(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Unlike every other method here, the map goes through Parameter.getFileBody instead of
        // getJsonBody, so mMap must hold entries in the form getFileBody accepts rather than plain
        // JSON fields.
        askFor(false, 273,Urls.HOST + "UploadFile",Parameter.getHead(mHead),Parameter.getFileBody(mMap), listener);
    }
    /**
     * 上报巡河事件
     */
    public static void  reportEvent(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Sends the event report as a JSON body built from mMap; a report that depends on uploaded
        // files has to be posted after the upload call's listener returns, since both calls run
        // independently.
        askFor(false, 273,Urls.HOST + "CreateEvent",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     * 同步位置信息
     */
    public static void  startPatrol(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Posts to SyncInspectRiverLocation. Each call is an independent request with its own
        // header map and the token read at that moment, so repeated location syncs never share
        // state.
        askFor(false, 273,Urls.HOST + "SyncInspectRiverLocation",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *取消巡河
     */
    public static void cleanPatrol(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Posts to CancelInspectRiver. The class keeps no patrol state and checks no order among
        // riverQuest, startPatrol, stopPatrol and cleanPatrol, so any sequencing is left to
        // callers and the server.
        askFor(false, 273,Urls.HOST + "CancelInspectRiver",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *结束巡河
     */
    public static void stopPatrol(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Posts to EndInspectRiver with the caller's map as the body; as with cleanPatrol, nothing
        // here records whether a patrol was started.
        askFor(false, 273,Urls.HOST + "EndInspectRiver",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *开始巡河
     */
    public static void riverQuest(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Posts to StartInspectRiver; the listener receives the server's reply, and nothing from
        // that reply is stored by this class.
        askFor(false, 273,Urls.HOST + "StartInspectRiver",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     * 新闻轮播图url
     */
    public static void newspaper(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        // The only call without a header map: askFor gets the precomputed url and the JSON body,
        // so this method never reads UserCache and needs no stored token.
        askFor(false, 273,url ,Parameter.getJsonBody(mMap), listener);
    }
    /**
     * 动态信息轮播列表
     */
    public static void QueryNRGLML_XXList(HashMap <String,Object>mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Token-bearing list call for the dynamic-information carousel; mMap becomes the body
        // unchanged.
        askFor(false, 273,Urls.HOST + "QueryNRGLML_XXList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     * 动态信息列表
     */
    public static void QueryNRGLMLList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Same steps as QueryNRGLML_XXList, posting to QueryNRGLMLList instead.
        askFor(false, 273,Urls.HOST + "QueryNRGLMLList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     * 动态信息类型列表
     */
    public static void QueryNRGLMLTypeList( HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Type list for dynamic information; it still takes a map, so callers pass one even when
        // the server needs no fields from it.
        askFor(false, 273,Urls.HOST + "QueryNRGLMLTypeList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取区域人员列表
     */
    public static void QueryUserListByAdCode( HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Posts to QueryUserListByAdCode, which is a different endpoint from
        // QueryUserListByAreaCode further down; choose the method by the endpoint it hits.
        askFor(false, 273,Urls.HOST + "QueryUserListByAdCode",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取通知事件列表
     */
    public static void QueryEventHandlingByRedispatchList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Shares its Javadoc text with the next method, but the two post to different endpoints:
        // this one to QueryEventHandlingByRedispatchList.
        askFor(false, 273,Urls.HOST + "QueryEventHandlingByRedispatchList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取通知事件列表
     */
    public static void QueryEventRedispatchList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Posts to QueryEventRedispatchList; the body and header steps are the same as the method
        // above.
        askFor(false, 273,Urls.HOST + "QueryEventRedispatchList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取区域河流列表
     */
    public static void QueryRiverListByAreaCode(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // The area code the server filters by has to be placed in mMap by the caller; the method
        // adds no keys.
        askFor(false, 273,Urls.HOST + "QueryRiverListByAreaCode",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *提交公开民意表
     */
    public static void SavePublicComplaint(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Submits the complaint form: every field the server stores must already be in mMap,
        // because this method only adds the Token header.
        askFor(false, 273,Urls.HOST + "SavePublicComplaint",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**获取区域用户
     *
     */
    public static void  QueryUserListByAreaCode(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Posts to QueryUserListByAreaCode; see QueryUserListByAdCode for the similarly named
        // endpoint.
        askFor(false, 273,Urls.HOST + "QueryUserListByAreaCode",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取单位检查
     */
    public static void  QueryOneLakeAndFourWater(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Same header and JSON body steps; the endpoint name is appended verbatim.
        askFor(false, 273,Urls.HOST + "QueryOneLakeAndFourWater",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *动态信息轮播
     */
    public static void  QueryNRGLML_XXBySlidesList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Posts to QueryNRGLML_XXBySlidesList, separate from the QueryNRGLML_XXList endpoint used
        // earlier for a similar carousel list.
        askFor(false, 273,Urls.HOST + "QueryNRGLML_XXBySlidesList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取部门人员列表
     */
    public static void  QueryUserByDepartmentIdList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Any department id the server needs goes into mMap; nothing is added here.
        askFor(false, 273,Urls.HOST + "QueryUserByDepartmentIdList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *重转河长
     */
    public static void  ProcessEventHandling(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // A write call: it sends mMap as the JSON body to ProcessEventHandling, and the outcome is
        // seen only through the listener.
        askFor(false, 273,Urls.HOST + "ProcessEventHandling",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取问题列表
     */
    public static void  QueryEventProblemList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Problem list call with the usual token header and the caller's map as the body.
        askFor(false, 273,Urls.HOST + "QueryEventProblemList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取提醒消息
     */
    public static void  QueryMessageNoticeList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Reminder messages are fetched with the token read at call time, so after a user switch
        // the next call carries the new user's token.
        askFor(false, 273,Urls.HOST + "QueryMessageNoticeList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *标记已读
     */
    public static void  ReadMessageNoticeList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Marks messages as read; the caller's map is the only input, so whatever identifies the
        // messages must already be set in it.
        askFor(false, 273,Urls.HOST + "ReadMessageNoticeList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *查询市州信息
     */
    public static void  QueryCityList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // City list call; the same three steps as the other list methods.
        askFor(false, 273,Urls.HOST + "QueryCityList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *查询区域信息
     */
    public static void  QuerySubAreaList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Sub-area list call; the caller's map carries any parent-area key the server filters on.
        askFor(false, 273,Urls.HOST + "QuerySubAreaList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *通知媒介
     */
    public static void  QueryNewsMediaList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Posts to QueryNewsMediaList with the usual token header and JSON body.
        askFor(false, 273,Urls.HOST + "QueryNewsMediaList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取通知部门
     */
    public static void  QueryMemberDepartmentList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // One of two department list calls; this one posts to QueryMemberDepartmentList.
        askFor(false, 273,Urls.HOST + "QueryMemberDepartmentList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *获取通知部门2
     */
    public static void  QueryDepartmentByRiverOwnerList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // The other department list call, posting to QueryDepartmentByRiverOwnerList; both take
        // the same map-plus-listener arguments.
        askFor(false, 273,Urls.HOST + "QueryDepartmentByRiverOwnerList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *巡河次数
     */
    public static void  QueryInspectRecordStatisticList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Patrol count statistics; any time range or area filter travels only through mMap.
        askFor(false, 273,Urls.HOST + "QueryInspectRecordStatisticList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *巡河概览
     */
    public static void  QueryInspectRecordRankingOverView(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Overview figures for the patrol ranking, fetched with the same header and body steps as
        // the ranking list below.
        askFor(false, 273,Urls.HOST + "QueryInspectRecordRankingOverView",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *巡河排行
     */
    public static void  QueryInspectRecordRankingList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Ranking list that pairs with QueryInspectRecordRankingOverView; the two are separate
        // requests, and each gets its own listener.
        askFor(false, 273,Urls.HOST + "QueryInspectRecordRankingList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *河流巡河
     */
    public static void  QueryRiverOwnerInspectRiverByAreaCodeList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Posts to QueryRiverOwnerInspectRiverByAreaCodeList; the area code has to be supplied in
        // mMap.
        askFor(false, 273,Urls.HOST + "QueryRiverOwnerInspectRiverByAreaCodeList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *事件统计
     */
    public static void  QueryInspectEventStatisticList(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Event statistics request; the body is the caller's map, unchanged.
        askFor(false, 273,Urls.HOST + "QueryInspectEventStatisticList",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     *更新最近登录时间
     */
    public static void  UpdateDataLoginLastTime(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // Needs a stored token like the others, so it only makes sense after UserCache holds the
        // logged-in user's token.
        askFor(false, 273,Urls.HOST + "UpdateDataLoginLastTime",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }
    /**
     * 问题排行
     */
    public static void  QueryInspectEventProblemAread(HashMap <String,Object> mMap,HttpCall.ResultBackListener listener){
        HashMap<String, String> mHead= new HashMap<String, String>();
        mHead.put("Token", UserCache.Instance().getToken());
        // The last endpoint here; it is appended exactly as spelled, using the same header and
        // JSON body steps as the rest.
        askFor(false, 273,Urls.HOST + "QueryInspectEventProblemAread",Parameter.getHead(mHead),Parameter.getJsonBody(mMap), listener);
    }

}
