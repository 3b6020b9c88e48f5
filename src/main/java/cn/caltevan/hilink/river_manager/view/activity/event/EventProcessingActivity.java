/*
 * Shows one river patrol event and lets the current user act on it by auditing, closing,
 * assigning, disposing or reporting it upward. initView reads the intent extras, wires the action
 * buttons, sets up the map and requests the event detail. The detail callback fills the text,
 * photo and problem views, centres the map on the event, and then requests the redispatch history,
 * which is drawn as a timeline. The showFlow extra decides which action row and status text
 * appear, and clicked gates the audit and close buttons. Every action builds a parameter map and
 * sends it through commit.
 */
package cn.caltevan.hilink.river_manager.view.activity.event;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.custom.FlowView;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.EventInfoEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.EventEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.NetFileEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.model.entity.event.DesignateEnit;
import cn.caltevan.hilink.river_manager.model.entity.event.DesignateInfo;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.view.activity.event.adpater.EventFLowAdpater;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.ContentAdpater;
import cn.caltevan.hilink.river_manager.view.activity.event.bean.EventHandlingResultInfo;
import cn.caltevan.hilink.river_manager.view.activity.gisgovern.bean.RiverGovernInfo;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.EventProblemInfo;
import cn.caltevan.hilink.river_manager.view.adapter.PhotoAdapter;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.utils.ViewHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;
import com.jalleto.android.lib.base.core.quick.findview.FindViewUtil;
import com.jalleto.android.lib.base.core.tool.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventProcessingActivity extends BaseHttpActivity {
    /**
     * Filled from the "taskId" extra, defaulting to 0. Every request and every screen launched
     * from here uses it as the EventHandlingId or id.
     */
    private int InspectEventId = 0;  //任务id
    /**
     * Filled from the "showFlow" extra. It picks the visible action row in initView and the status
     * label in getData. Only 1 to 5 select an action row; 0 still gets a normal status label but
     * shows the error message.
     */
    private int showFlow = 0;  //显示的流程
    private List<String> photo = new ArrayList<>();
    private List<String> sound = new ArrayList<>();
    private List<String> flowDate = new ArrayList<>();//流程时间
    private List<String> tit = new ArrayList<>();//流程描述事件
    /**
     * Set to true only when showFlow is 3. The audit-pass, audit-fail and close handlers open
     * their dialogs only when it is true, and otherwise just show a waiting toast.
     */
    private boolean clicked = false; //流程处罚状态
    private EventDispositionActivity comit = new EventDispositionActivity();
    /**
     * Replaced wholesale by the list from the detail response. The history adapter is attached
     * only if that list is not empty.
     */
    private ArrayList<EventHandlingResultInfo> flowList = new ArrayList<EventHandlingResultInfo>();

    private ListView lvList;
    @AFindView
    private TextView createRiver;
    @AFindView
    private TextView RiverName, ev1, ev2, ev3, ev4, ev5, ev6;
    private TextView stateEvent, eventId, inspect, settle, inspecterr;
    private GridView tv_en;
    /**
     * Collects one unselected entry per problem name from the event detail. It is appended to on
     * every detail response and never cleared.
     */
    private List<RiverGovernInfo> contenList = new ArrayList<RiverGovernInfo>();
    @AFindView
    private LinearLayout linerDescribe;
    @AFindView
    private GridView phontShow;
    @AFindView
    private LinearLayout linerPhoto;
    @AFindView
    private GridView soundShow;
    @AFindView
    private LinearLayout lineSound;

    //地图
    private MapView mMapviw;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Taken from the event's location fields in the detail callback and forwarded unchanged to the
     * disposal screen. Both stay 0 until the detail arrives.
     */
    private double loat, lnat;

    private LinearLayout line1, line3, line4, line5, line10;
    private TextView tv_addres, tv_dis, tv_dispore, tv_assgn, tv_dispatch, eventConten;
    private FlowView vflowViews;
    private EventEntity entity;
    private List<NetFileEntity> photos = new ArrayList<NetFileEntity>();
    private List<NetFileEntity> dis_photo = new ArrayList<NetFileEntity>();
    private UserEntity userEntity;
    /**
     * When the "pendId" extra is 1, initView shows only the waiting message with pendName and
     * skips the showFlow branches. That leaves clicked false, so audit and close stay locked.
     */
    private int pendId;
    private String pendName;
    private String createName;

    /**
     * mMapviw is assigned only in initView, so the map's onCreate call here relies on initView
     * having run during setLayout. View injection runs last and fills the fields marked for it,
     * which getData's callback later writes to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_eventprocessing);
        mMapviw.onCreate(savedInstanceState);
        FindViewUtil.getInstance(context).findViews(this, this);
    }

    @Override
    protected void initView() {
        // The order matters. Views are looked up first because initMoudle attaches listeners to
        // them and initMap needs mMapviw. getData starts the network request only after the map
        // exists, because its callback moves the camera and adds a marker.
        initTile(true, 0, true, "问题处理");
        lvList = getView(R.id.lvList);
        InspectEventId = getIntent().getIntExtra("taskId", 0);
        showFlow = getIntent().getIntExtra("showFlow", 0);
        createName = getIntent().getStringExtra("createName");
        pendId = getIntent().getIntExtra("pendId", 0);
        pendName = getIntent().getStringExtra("pendName");
        vflowViews = getView(R.id.vflowViews);
        tv_dis = getView(R.id.tv_dis);
        line10 = getView(R.id.line10);
        tv_addres = getView(R.id.tv_addres);
        tv_dispatch = getView(R.id.tv_dispatch);
        eventConten = getView(R.id.eventConten);
        tv_assgn = getView(R.id.tv_assgn);
        inspect = getView(R.id.inspect);
        settle = getView(R.id.settle);
        tv_en = getView(R.id.tv_en);
        line1 = getView(R.id.line1);
        line3 = getView(R.id.line3);
        line4 = getView(R.id.line4);
        line5 = getView(R.id.line5);
        tv_dispore = getView(R.id.tv_dispore);
        stateEvent = getView(R.id.stateEvent);
        eventId = getView(R.id.eventId);
        inspecterr = getView(R.id.inspecterr);
        mMapviw = getView(R.id.mapview);
        // The cached user supplies AD_Level and UserType for the button rules below and the id and
        // name sent with every submission.
        userEntity = UserCache.Instance().getUser();
        initMoudle();
        initMap();
        getData();
        // pendId 1 takes priority over showFlow. Otherwise showFlow maps 1 or 2 to line1, 3 to
        // line3 (which also unlocks audit and close), 4 to line4 and 5 to line5. Any other value,
        // such as 0 or 7, shows line10 with an error message.
        if (pendId == 1) {
            line10.setVisibility(View.VISIBLE);
            tv_dis.setText("等待" + pendName + "处理");
        } else {
            // Users at AD_Level 1 never see the report-upward button, whatever showFlow is.
            if (userEntity.getAD_Level() == 1) {
                tv_dispatch.setVisibility(View.GONE);
            }
            if (showFlow == 1 || showFlow == 2) {
                line1.setVisibility(View.VISIBLE);
            } else if (showFlow == 3) {
                line3.setVisibility(View.VISIBLE);
                clicked = true;
            } else if (showFlow == 4) {
                line4.setVisibility(View.VISIBLE);
            } else if (showFlow == 5) {
                line5.setVisibility(View.VISIBLE);
            } else {
                line10.setVisibility(View.VISIBLE);
                tv_dis.setText("处理信息有误");
            }
        }
    }

    /**
     * The null check makes repeated calls harmless, because only the first one fetches the map and
     * its UI settings. The negative bottom margin pushes the logo below the visible edge.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mMapviw.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setLogoBottomMargin(-50);  //隐藏logo
        }
    }

    /**
     * moveCamera jumps straight to the new position with no animation. This keeps the first view
     * of the event location immediate.
     */
    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }

    /**
     * Attaches all six action handlers. Assign and disposal open another screen and finish this
     * one. The audit, close and report actions confirm in a dialog and then submit through commit.
     */
    private void initMoudle() {
        // 指派
        tv_assgn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 2 and the event id are handed to the department assignment screen. Calling
                // finish removes this screen, so back does not return to a stale copy.
                Intent intent = new Intent(activity, AssignDepartmentActivity.class);
                intent.putExtra("id", InspectEventId);
                intent.putExtra("state", 2);
                startActivity(intent);
                finish();
            }
        });
        //处置
        tv_dispore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coordinates sent here are the values from the detail response, or 0 if the
                // disposal button is tapped before it arrives.
                Intent intent = new Intent(activity, EventDispositionActivity.class);
                intent.putExtra("id", InspectEventId);
                intent.putExtra("loat", loat);
                intent.putExtra("lnat", lnat);
                startActivity(intent);
                finish();
            }
        });
        inspecterr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == true) {
                    // A fresh dialog layout is inflated on each tap so the text box starts empty.
                    // Its text is read only when the positive button fires, and an empty opinion
                    // is sent as an empty string.
                    final View view = LayoutInflater.from(context).inflate(R.layout.img_action_archive_main_dialog, null);
                    final EditText etShow = (EditText) ViewHelper.get(view, R.id.etShow);
                    DialogUtil.showTitleMessageDialog(activity, view, "审核不通过意见", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String content = etShow.getText().toString();
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // Action 3 with AuditResult false records a failed audit, and the
                            // typed opinion is sent as HandleSuggestion.
                            map.put("EventHandlingAction", 3);
                            map.put("EventHandlingId", InspectEventId);
                            map.put("AuditResult", false);
                            map.put("HandleSuggestion", content);
                            map.put("OperateUserId", userEntity.getSys_UserId());
                            map.put("OperateUserName", userEntity.getUserName());
                            commit(map); //处理结果反馈
                        }
                    });
                } else {
                    ToastHelper.showToast(context, "等待审核");
                }
            }
        });
        inspect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == true) {
                    final View view = LayoutInflater.from(context).inflate(R.layout.img_action_archive_main_dialog, null);
                    final EditText etShow = (EditText) ViewHelper.get(view, R.id.etShow);
                    DialogUtil.showTitleMessageDialog(activity, view, "审核通过意见", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String content = etShow.getText().toString();
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // This is the same action 3 request as the failed audit, differing
                            // only in AuditResult true.
                            map.put("EventHandlingAction", 3);
                            map.put("EventHandlingId", InspectEventId);
                            map.put("AuditResult", true);
                            map.put("HandleSuggestion", content);
                            map.put("OperateUserId", userEntity.getSys_UserId());
                            map.put("OperateUserName", userEntity.getUserName());
                            commit(map); //处理结果反馈
                        }
                    });
                } else {
                    ToastHelper.showToast(context, "等待审核");
                }
            }
        });
        settle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clicked == true) {
                    final View view = LayoutInflater.from(context).inflate(R.layout.img_action_archive_main_dialog, null);
                    final EditText etShow = (EditText) ViewHelper.get(view, R.id.etShow);
                    // A close uses action 4 and sends the opinion as CloseSuggestion. Unlike the
                    // audit requests, it has no AuditResult.
                    DialogUtil.showTitleMessageDialog(activity, view, "结案意见", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String content = etShow.getText().toString();
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            hashMap.put("EventHandlingAction", 4);
                            hashMap.put("EventHandlingId", InspectEventId);
                            hashMap.put("CloseSuggestion", content);
                            hashMap.put("OperateUserId", userEntity.getSys_UserId());
                            hashMap.put("OperateUserName", userEntity.getUserName());
                            commit(hashMap); //处理结果反馈
                        }
                    });
                } else {
                    ToastHelper.showToast(context, "等待河长办结案!");
                }
            }
        });
        tv_dispatch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The label names who receives the report. AD_Level 5 is checked before UserType,
                // so a level-5 user with UserType 3 is shown the township label, not the chief
                // label. UserType 1 and 2 share one label.
                String userinfo = null;
                if (userEntity.getAD_Level() == 5) {
                    userinfo = "乡级河长";
                } else if (userEntity.getUserType() == 3) {
                    userinfo = "总河长";
                } else if (userEntity.getUserType() == 1 || userEntity.getUserType() == 2) {
                    userinfo = "上级河长办";
                } else if (userEntity.getUserType() == 4) {
                    userinfo = "河长办主任";
                } else {
                    // An unrecognised account gets an alert that closes the screen. The return
                    // stops the report confirmation from also appearing.
                    DialogUtil.showAlertDialog(activity, "提示", "账号有误", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    return;
                }
                DialogUtil.showTitleMessageDialog(activity, "提示", "只有无法处理问题才需要上报，您确认上报给" + userinfo + "吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        // Action 10 carries only the event id and the operator, with no opinion
                        // text.
                        hashMap.put("EventHandlingAction", 10);
                        hashMap.put("EventHandlingId", InspectEventId);
                        hashMap.put("OperateUserId", userEntity.getSys_UserId());
                        hashMap.put("OperateUserName", userEntity.getUserName());
                        commit(hashMap); //处理结果反馈
                    }
                });
            }
        });
    }

    /**
     * Shared submit path for every action. It shows a blocking loading dialog and dismisses it on
     * any reply. On success it opens the event list and finishes this screen. On failure it shows
     * the server's Message field, or a generic toast when the body is null or cannot be read.
     */
    public void commit(HashMap<String, Object> map) {
        LodingDialog.Instance().showLoding(activity, "正在提交");
        HttpControl.handlerCase(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    ToastHelper.showToast(context, "提交成功");
                    jumpActivity(EventListActivity.class);
                    finish();
                } else {
                    try {
                        if (json != null) {
                            JSONObject obj = new JSONObject(json);
                            // getString throws if "Message" is missing, and so does a non-JSON
                            // body. The catch below then shows a generic toast.
                            String err = obj.getString("Message");
                            ToastHelper.showToast(context, err);
                        } else {
                            ToastHelper.showToast(context, "请求异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastHelper.showToast(context, "请求异常");
                    }
                }
            }
        });

    }

    private void contentAdpater() {
        ContentAdpater contentAdpater = new ContentAdpater(context, contenList);
        tv_en.setAdapter(contentAdpater);
    }

    /**
     * Requests the event detail by id. Nothing changes unless the reply is successful and parses
     * to a non-null bean. A failed request leaves the screen with its initial placeholder views.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("EventHandlingId", InspectEventId);
        HttpControl.getEventDetail(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                if (isSuccess(state, json)) {
                    EventInfoEntity bean = (EventInfoEntity) Analyze.toObj(json, EventInfoEntity.class);
                    if (bean != null) {
                        entity = bean.getEventInfo();
                        flowList = bean.getEventHandlingResultList();
                        if (!flowList.isEmpty()) {
                            EventFLowAdpater adpater = new EventFLowAdpater(context, flowList);
                            lvList.setAdapter(adpater);
                        }
                        // The problem grid's adapter is attached inside QueryEventRedispatchList,
                        // which runs before the problem names are appended to contenList below.
                        QueryEventRedispatchList();
                        RiverName.setText(entity.getInspectRiverName());
                        createRiver.setText(DateUtils.dateForMat(entity.getInspectReportTime(), "yyyy-MM-dd HH:mm"));
                        String Remark = entity.getRemark();
                        tv_addres.setText(entity.getEventAddress());
                        List<EventProblemInfo> EventProblemList = entity.getEventProblemList();
                        // Each problem becomes an unselected RiverGovernInfo with both numeric
                        // fields set to 0, only to feed the grid's labels.
                        if (EventProblemList.size() > 0) {
                            for (EventProblemInfo pro : EventProblemList) {
                                contenList.add(new RiverGovernInfo(pro.getEventProblemName(), false, 0, 0));
                            }
                        }
                        if (TextUtils.isEmpty(Remark)) {
                            eventConten.setText("没有描述内容");
                        } else {
                            eventConten.setText(Remark + "");
                        }
                        // Photo paths are wrapped into NetFileEntity objects by getPhotos. The
                        // grid gets an adapter only when at least one path exists.
                        photo = entity.getEventPictureList();
                        if (photo.size() != 0) {
                            phontShow.setAdapter(new PhotoAdapter(activity, getPhotos(photo), 76));
                        }
                        loat = entity.getEventLocationLng();
                        lnat = entity.getEventLocationLat();
                        // The LatLng is built from the same two fields stored just above, in the
                        // same order. CameraPosition takes zoom 16, tilt 30 and bearing 30. A
                        // default marker with hue 0 pins the spot.
                        LatLng site = new LatLng(entity.getEventLocationLng(), entity.getEventLocationLat());
                        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(site, 16, 30, 30)));
                        aMap.addMarker(new MarkerOptions().position(site).icon(BitmapDescriptorFactory.defaultMarker(0F)));
                        eventId.setText(entity.getEventCode() + "");
                        // The label depends only on showFlow, not on the server data. 0, 1 and 2
                        // read as awaiting disposal, 3 as awaiting check, 4 and 5 as closed, and
                        // anything else as pending. This runs even when pendId is 1.
                        if (showFlow == 0) {
                            stateEvent.setText("待处置");
                        } else if (showFlow == 1) {
                            stateEvent.setText("待处置");
                        } else if (showFlow == 2) {
                            stateEvent.setText("待处置");
                        } else if (showFlow == 3) {
                            stateEvent.setText("待核查");
                        } else if (showFlow == 4) {
                            stateEvent.setText("已结案");
                        } else if (showFlow == 5) {
                            stateEvent.setText("已结案");
                        } else {
                            stateEvent.setText("待处理");
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the photos field itself rather than a new list, so a second call clears and refills
     * the same object it returned before. A null input yields that field emptied.
     */
    private List<NetFileEntity> getPhotos(List<String> list) {
        photos.clear();
        if (list == null) {
            return photos;
        } else {
            for (String s : list) {
                NetFileEntity p = new NetFileEntity();
                p.setFilePath(s);
                p.setBimap(null);
                photos.add(p);
            }
        }
        return photos;
    }

    private List<NetFileEntity> getDis_photo(ArrayList<String> list) {
        dis_photo.clear();
        if (list == null) {
            return dis_photo;
        } else {
            for (String s : list) {
                NetFileEntity p = new NetFileEntity();
                p.setFilePath(s);
                p.setBimap(null);
                dis_photo.add(p);
            }
        }
        return dis_photo;
    }

    /**
     * Attaches the problem grid adapter, then clears flowDate so a repeat call does not duplicate
     * steps. It then requests page 1 with 20 records of the event's redispatch history for the
     * cached user. So at most 20 steps are requested.
     */
    public void QueryEventRedispatchList() {
        contentAdpater();
        flowDate.clear();
        UserEntity u = UserCache.Instance().getUser(); //获取流程时间列表
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageSize", 20);
        map.put("PageIndex", 1);
        map.put("EventHandlingId", InspectEventId);
        map.put("UserId", u.getSys_UserId());
        HttpDataControl.QueryEventRedispatchList(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    DesignateEnit bean = (DesignateEnit) Analyze.toObj(json, DesignateEnit.class);
                    if (bean != null) {
                        List<DesignateInfo> designateInfoList = bean.getEventHandlingRedispatchList();
                        if (designateInfoList.size() > 0) {
                            for (DesignateInfo des : designateInfoList) {
                                // Each record becomes one timeline line made of time, area, user
                                // type, source user name and an action phrase. A null area or type
                                // becomes an empty string. For example, area "A" and type null
                                // give the prefix "A".
                                String time = DateUtils.dateForMat(des.getDataChange_CreateTime(), "yyyy-MM-dd HH:mm:ss");
                                int type = des.getType();
                                String userType = des.getSourceUserType();
                                String userArea = des.getSourceUserAreaName();
                                if (userType == null) userType = "";
                                if (userArea == null) userArea = "";
                                String userDt = userArea + userType;
                                // Type 0 omits the area and type and uses three spaces after the
                                // time. Types 2, 3, 4 and 10 add the target user's name. Type 7
                                // adds a line break and the dispatch description. Types 8, 9 and
                                // any value above 10 add no line at all.
                                if (type == 0) {
                                    flowDate.add(time + "   " + des.getSourceUserName() + "未知");
                                } else if (type == 1) {
                                    flowDate.add(time + userDt + des.getSourceUserName() + "发现问题");
                                } else if (type == 2) {
                                    flowDate.add(time + userDt + des.getSourceUserName() + "上报给" + des.getTargetUserName());
                                } else if (type == 3) {
                                    flowDate.add(time + userDt + des.getSourceUserName() + "交办给" + des.getTargetUserName());
                                } else if (type == 4) {
                                    flowDate.add(time + userDt + des.getSourceUserName() + "转派给" + des.getTargetUserName());
                                } else if (type == 5) {
                                    flowDate.add(time + userDt + des.getSourceUserName() + "已处置");
                                } else if (type == 6) {
                                    flowDate.add(time + userDt + des.getSourceUserName() + "核查通过");
                                } else if (type == 7) {
                                    flowDate.add(time + userDt + des.getSourceUserName() + "核查不通过\n" + des.getDispatchDesc());
                                } else if (type == 10) {
                                    flowDate.add(time + userDt + des.getSourceUserName() + "上报到" + des.getTargetUserName());
                                }
                            }
                            // The timeline becomes visible only when the record list is non-empty.
                            // An empty list leaves it unchanged, and a failed request hides it.
                            setShowFlow(flowDate);
                        }
                    }
                } else {
                    ToastHelper.showToast(activity, "获取数据异常!");
                    vflowViews.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Passing the list size as both counts marks every step as reached. For example, 4 records
     * draw 4 of 4 steps complete.
     */
    private void setShowFlow(List<String> list) {
        vflowViews.setVisibility(View.VISIBLE);
        vflowViews.setProgress(list.size(), list.size(), flowDate, tit);
    }
}
