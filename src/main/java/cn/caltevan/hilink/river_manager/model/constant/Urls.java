package cn.caltevan.hilink.river_manager.model.constant;

public class Urls {

    /* 服务器: system property river.server (a host), else the code's address */
    private static final String SERVER = System.getProperty("river.server");
    /**
     * Static fields initialize in textual order, so SERVER must stay declared above IP. If it were
     * moved below, host would still see null, and the property would be ignored for every URL
     * built from IP.
     */
    private static final String IP = host("203.0.113.10");

    /* The host for one of the code's addresses: with the setting, its host; without it, address */
    public static String host(String address) {
        return SERVER == null ? address : SERVER;
    }

     //外网
    public static final String HOST="http://" + IP + ":8903/json/reply/";
    /**
     * DOWN has its own default host, uses port 8098 and has no trailing slash. With the property
     * set, it points at the same host as the others.
     */
    public static final String DOWN ="http://" + host("192.168.1.100") + ":8098";

    /**
     * IMG and FILE hold the same root on port 8903, ending in a slash so a relative path can be
     * appended directly.
     */
    public static final String IMG = "http://" + IP + ":8903/";
    public static final String FILE = "http://" + IP + ":8903/";
    /**
     * h5 is a complete page address on port 8913, whereas SOUND, on the same port, is a root for
     * appending paths.
     */
    public static final String h5 ="http://" + IP + ":8913/App/NRGL/NRGLDetail.html";
    /* 有声河长制 */
    public static final String SOUND = "http://" + IP + ":8913/";

    /* 新闻推送: with the setting, the same path on its host; without it, the code's address */
    public static String news(String address) {
        // Unlike host, the override here yields a fixed URL built around river.server; the given
        // address is used only when river.server is unset.
        return SERVER == null ? address : "http://" + SERVER + ":8903/app/mobile/wxhnpush.php";
    }

    /* 上传图片 */
    public static final String UPLOAD = HOST+"UploadFile";//上传附件
    /* 登录 */
    public static final String LOGIN = HOST + "Login";
    /* 获取行政区域树 */
    public static final String GET_TREE = HOST + "QueryDepartmentList";
    /* 获取巡检列表 */
    public static final String GET_INSPECTLIST = HOST + "QueryInspectRiverList";

    /* 获取河道列表 */
    public static final String GET_RIVERLIST = HOST + "QueryRiverList";
    /**
     * RIVER and GET_RIVERLIST resolve to the same URL, so renaming that operation means updating
     * both.
     */
    public static final String RIVER = HOST + "QueryRiverList";
    /* 河道统计 */
    public static final String GET_RIVERCOUNT = HOST + "QueryRiverStatisticList";
    /* 获取水质列表 */
    public static final String GET_WATERQUALITYLIST = HOST + "QueryWQ_WQSINF_BList";
    /* 获取水质详情 */
    public static final String GET_WATERQUALITYINFO = HOST + "QueryWQ_NMISP_DList";
    /* 获取任务列表 */
    public static final String GET_TASK = HOST + "QueryEventHandlingList";
    /**
     * Each operation constant is HOST plus the exact operation name, so a server-side rename only
     * needs the string after HOST changed.
     */
    public static final String GET_TASK_DETAIL =HOST + "GetEventHandlingDetail";
    /*  获取问题上报列表 */
    public static final String GET_EVENTLIST = HOST + "QueryEventList";
    /* 获取巡河信息 */
    public static final String GET_PATROLCOUNT = HOST + "QueryInspectRecordStatisticList";
    /* 巡河统计 */
    public static final String GET_COUNTPATROL = HOST + "QueryInspectRiverStatisticList";

    /* 获取巡查事件统计 */
    public static final String GET_PATROLEVENTCOUNT = HOST +"QueryInspectEventStatisticList";

    /* 获取巡查事件类型统计 */
    public static final String GET_PATROLEVENTTYPECOUNT = HOST + "QueryInspectEventStatisticByTypeList";
    /* 获取巡河某一时间服务的巡河人员的定位 */
    public static final String LINE_PERSON = HOST + "QueryInspectingUserLocationList";

    /* 修改用户信息 */
    public static final String MODIFY_USER = HOST + "SaveUser";//SaveUser

    /* 修改用户密码 */
    public static final String UPDATE_PASS = HOST + "UpdatePassword";
    /* 系列反馈 */
    public static final String EVENT = HOST + "CreateEvent";
    /* 开始巡河 */
    public static final String START_PATROL = HOST + "StartInspectRiver";
    /* 同步巡河位置 */
    public static final String START_POINT = HOST + "SyncInspectRiverLocation";
    /* 停止巡河 */
    public static final String STOP_PARTROL = HOST + "EndInspectRiver";
    /* 取消巡河 */
    public static final String CANCEL_RIVAR =HOST+ "CancelInspectRiver";
    /* 获取App新版本 */
    public static final String GETAPP_NEWVERSION = HOST + "GetAppVersion";

    /* 获取用户信息*/
    public static final String GET_USERINFO = HOST + "GetUserDetail";

    /* 获取统计信息*/
    public static final String  GET_COUNTINFO = HOST + "QueryAPPBussinessCount";

    /* 获取巡查检查所有河道或湖库*/
    public static final String  OBJECT_DATA = HOST + "QueryInsepctObejctList";
    /* 获取巡查检查指定河道或湖库缺陷类型的列表 */
    public static final String  DERECT_OBJECT = HOST + "QueryInsepctObejctDefectList";
    /* 获取用户的巡查河长*/
    public static final String  MYRIVERLIST = HOST + "QueryUserRiverList";
    /* 获取所有巡查河长列表*/
    public static final String  ALLRIVERLIST = HOST + "QueryRiverUserList";
    /* 选择地区列表*/
    public static final String  CITY = HOST + "QueryAreaList";
    public static final String  QueryCityList = HOST + "QueryCityList";
    /* 河道详情*/
    public static final String  GETRIVERDETAIL = HOST + "GetRiverDetail";

    /* 河道所有者*/
    public static final String  GETRIVERUSRDTAIL = HOST + "GetRiverUserDetail";
    /* 巡河详情*/
    public static final String  GETINSPECTRIVERDETAIL  = HOST + "GetInspectRiverDetail";

    /*事件统计列表*/
    public static final String  GET_COUNTEVENTLIST  = HOST + "QueryEventStatisticList";
    /*问题上报*/
    public static final String  GET_EVENT_DETAIL  = HOST + "GetEventDetail";

    //统计管理
    public static final String  GET_INSPECTCENSUS  = HOST + "QueryInspectRecordStatisticList";
    /* 巡河人员统计-受理率-待办*/
    public static final String  GET_USERINFOCENSUS_USAFERATE = HOST + "QueryUserStatisticList";
    // 统计管理 巡河人员统计-下属辖区-下属辖区的巡查情况
    public static final String  GET_USERINFOCENSUS_SUBORDILATERO = HOST + "QueryUserStatisticByAreaList";
    //获取用户上报事件关注消息List"
    public static final String  GET_SUPERVISE_LIST = HOST + "QueryUserSuperviseMatterList";



//去查询河湖关联的"河湖库列表"
    public static final String  GetATT_LK_BASEDetail = HOST +  "GetATT_LK_BASEDetail";
    /**
     * From here on, most constant names equal the operation name they append, which makes it easy
     * to match a constant to its server operation.
     */
    public static final String  QueryATT_LK_BASEList = HOST +  "QueryATT_LK_BASEList";
    public static final String  GetATT_RES_BASE = HOST +  "GetATT_RES_BASE";
    public static final String  QueryATT_RES_BASEList = HOST +  "QueryATT_RES_BASEList";
    public static final String  GetATT_RVP_BASEDetail = HOST +  "GetATT_RVP_BASEDetail";
    public static final String  QueryATT_RVP_BASEList = HOST +  "QueryATT_RVP_BASEList";
    /**
     * ProcessEventHandling and HANDLING_CASE are the same URL.
     */
    public static final String  ProcessEventHandling = HOST +  "ProcessEventHandling";
    public static final String  HANDLING_CASE = HOST +  "ProcessEventHandling";

    public static final String QueryOneLakeAndFourWater = HOST +  "QueryOneLakeAndFourWater";
    public static final String QueryMessageNoticeList = HOST +  "QueryMessageNoticeList";
    public static final String QueryDepartmentByRiverOwnerList = HOST +  "QueryDepartmentByRiverOwnerList";

    public static final String QueryEventProblemList = HOST +  "QueryEventProblemList";
    public static final String QueryEventHandlingByRedispatchList = HOST +  "QueryEventHandlingByRedispatchList";
    public static final String QueryInspectEventProblemAread = HOST +  "QueryInspectEventProblemAread";
    public static final String QueryUserListByAdCode = HOST +  "QueryUserListByAdCode";
    public static final String QueryEventRedispatchList = HOST +  "QueryEventRedispatchList";
    public static final String QueryRiverOwnerInspectRiverByAreaCodeList = HOST +  "QueryRiverOwnerInspectRiverByAreaCodeList";
    public static final String QuerySubAreaList = HOST +  "QuerySubAreaList";

    public static final String QueryMemberDepartmentList = HOST +  "QueryMemberDepartmentList";
    public static final String QueryNRGLMLTypeList = HOST +  "QueryNRGLMLTypeList";

    public static final String QueryNewsMediaList = HOST +  "QueryNewsMediaList";
    public static final String QueryNRGLMLList = HOST +  "QueryNRGLMLList";
    public static final String QueryNRGLML_XXBySlidesList = HOST +  "QueryNRGLML_XXBySlidesList";
    public static final String QueryNRGLML_XXList = HOST +  "QueryNRGLML_XXList";
    public static final String ReadMessageNoticeList = HOST +  "ReadMessageNoticeList";
    public static final String UpdateDataLoginLastTime = HOST +  "UpdateDataLoginLastTime";
    public static final String QueryInspectRecordRankingList = HOST +  "QueryInspectRecordRankingList";
    public static final String QueryInspectRecordRankingOverView = HOST +  "QueryInspectRecordRankingOverView";
    /**
     * This constant matches GET_PATROLCOUNT and GET_INSPECTCENSUS. QueryInspectEventStatisticList
     * below matches GET_PATROLEVENTCOUNT and GET_EVENTCENSUS_OVERVIEW, so every name in each group
     * reaches one operation.
     */
    public static final String QueryInspectRecordStatisticList = HOST +  "QueryInspectRecordStatisticList";
    public static final String QueryInspectEventStatisticList = HOST +  "QueryInspectEventStatisticList";
    public static final String GET_EVENTCENSUS_OVERVIEW = HOST +  "QueryInspectEventStatisticList";
    /**
     * Same URL as GET_PATROLEVENTTYPECOUNT.
     */
    public static final String GET_EVENTCENSUS_TYPE = HOST +  "QueryInspectEventStatisticByTypeList";
    /**
     * GET_LODGECENSUS_OVERVIEW and GET_LODGELIST share one operation, as do GET_LODGECENSUS_TYPE
     * and GET_LODGEPIE.
     */
    public static final String GET_LODGECENSUS_OVERVIEW = HOST + "QueryPublicComplaintStatisticByAreaCodeList";
    public static final String GET_LODGELIST = HOST + "QueryPublicComplaintStatisticByAreaCodeList";
    public static final String GET_LODGECENSUS_TREND = HOST + "QueryPublicComplaintsByMonthStasticList ";
    public static final String GET_LODGECENSUS_TYPE = HOST + "QueryPublicComplaintStatisticByCompalintTypeList";
    public static final String GET_LODGEPIE = HOST + "QueryPublicComplaintStatisticByCompalintTypeList";
    public static final String GET_INSPECTCENSUS_TREND = HOST + "QueryInspectRecordByMonthStasticList";
    public static final String GET_EVENTCENSUS_TREND = HOST + "QueryInspectEventByMonthStasticList ";
    public static final String QueryPublicComplaintList = HOST + "QueryPublicComplaintList";
    public static final String PublicComplaintSheetDetail = HOST + "PublicComplaintSheetDetail";
    public static final String SavePublicComplaint = HOST + "SavePublicComplaint";
    public static final String QueryRiverListByAreaCode = HOST + "QueryRiverListByAreaCode";
    public static final String QueryUserListByAreaCode = HOST + "QueryUserListByAreaCode";
    /**
     * Like every constant here, this URL is fixed once the class loads, so setting river.server
     * afterwards changes none of them. news also uses the SERVER value captured at that same
     * moment.
     */
    public static final String QueryUserByDepartmentIdList = HOST + "QueryUserByDepartmentIdList";



}
