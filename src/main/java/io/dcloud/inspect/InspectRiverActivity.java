/*
 * Drives a river-patrol screen: it loads the rivers the user may patrol, opens a patrol record on
 * the server, follows the device on a map while the patrol runs, and then ends the record with the
 * collected track and media or cancels it. Positions arrive through the map's location client in
 * onLocationChanged below Android 8.0, and through local broadcasts to MyBordLocation on 8.0 and
 * later. Both paths add accepted points to the drawn track, the running distance rang, the upload
 * list and the local SQLite tables, which monitorLineData reads to offer resuming an unfinished
 * patrol. Settings fetched by GetDictionaryItemDetail set the location interval, the largest
 * counted step, and the minimum distance and time for ending without a warning. Two timers post to
 * the main-thread handler: one speaks progress every five minutes, the other refreshes location or
 * the background service.
 */
package io.dcloud.inspect;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.view.activity.patrol.RiverPhotosAvtivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.bean.FileEntity;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.utils.image.in.PhotoBack;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.jalleto.android.lib.base.core.tool.util.AppUtil;
import com.jalleto.android.lib.base.core.tool.util.DateUtil;
import com.jalleto.android.lib.base.core.tool.util.DialogUtil;
import com.jalleto.android.lib.base.core.tool.util.FileUtil;
import com.jalleto.android.lib.base.core.tool.util.SharePreferenceUtil;
import com.jalleto.android.lib.base.global.AppPath;
import com.hb.dialog.dialog.LoadingDialog;
import com.hb.dialog.myDialog.MyAlertDialog;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.igexin.sdk.PushManager;

import cn.caltevan.hilink.river_manager.base.AppTask;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import io.dcloud.control.DataDemand;
import cn.caltevan.hilink.river_manager.utils.ImageUtils;
import io.dcloud.control.UtilDate;
import io.dcloud.inspect.adpater.PatrolTableOptionAdpater;
import io.dcloud.inspect.adpater.PatrolTableStreamPatternAdpater;
import io.dcloud.inspect.bean.InserRiverInfo;
import io.dcloud.inspect.bean.InsertRiverData;
import io.dcloud.inspect.bean.RiverBelongsCitryInfo;
import io.dcloud.inspect.bean.RiverListInfo;
import io.dcloud.inspect.bean.UpdatPointInfo;
import io.dcloud.inspect.bean.UserRiverListInfo;
import cn.caltevan.hilink.river_manager.sqlite.SqliteFactory;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.IRiverCruiseLineDao;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLineInfo;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLineMuiltInfo;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLinePointInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *描述:巡河页面
 */

public class InspectRiverActivity extends BaseHttpActivity
        implements LocationSource, AMap.OnMapLoadedListener, AMapLocationListener, InitListener, PatrolTableOptionAdpater.OnItemOptionClick, PatrolTableStreamPatternAdpater.OnItemStreamPattem {
    /**
     * Receives position broadcasts on Android 8.0 and later. startInserpt registers it, and
     * stopInserpt or onDestroy unregisters it; registTag records whether it is currently
     * registered.
     */
    private MyBordLocation recevier;
    private MapView mMapviw;
    /**
     * Action that MyBordLocation is registered for through LocalBroadcastManager; only local
     * broadcasts carrying this action reach it.
     */
    public static final String BROADCAST_TRADE_INFO = "com.at.wallet.other.broadcast_trade_socket";
    /**
     * Name of the notification channel that buildNotification creates once for the
     * background-location notification.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    /**
     * True from startInserpt until stopInserpt. It selects patrol or idle handling in
     * onLocationChanged, the handler, the back key and the back arrow.
     */
    private boolean isInspectRiver = false;
    private ImageView jiaImg;
    private ImageView jianImg;
    private ImageView checkMap;
    private Button startPatrol;
    private TextView tvRiver;
    private Button cancelPatrol;
    private Button enpPatrol;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * True is the satellite state; each click on the map-type button flips this flag and the map
     * type together.
     */
    private boolean mapType = true;
    private UiSettings mUiSettings;
    private LinearLayout event;
    private LinearLayout imgLiner;
    private Chronometer dateTv;
    private TextView eventTv;
    private TextView mileage;
    /**
     * Supplied by the map through activate and cleared in deactivate; onLocationChanged forwards
     * every fix to it to move the position icon.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Category and river id of the selected river. They are copied from the matching RiverListInfo
     * in startRiverInspect or restored from the local record, and go into the start request, the
     * local record and the problem-report URL.
     */
    private int Category = 0;
    private int inspertRiverId = 0;
    private List<String> riverList = new ArrayList<String>();
    /**
     * Last position accepted as the previous track point. Step distances are measured from here,
     * and it is sent as the start and end coordinates. Stays zero until the first successful fix.
     */
    private double lateitude = 0;
    private double longitude = 0;
    private List<RiverListInfo> riverListInfoList = new ArrayList<RiverListInfo>();
    private List<RiverBelongsCitryInfo> citryInfos = new ArrayList<RiverBelongsCitryInfo>();
    private String userid;
    /**
     * Patrol record id returned by the start request; cancel, end, the event-count query and the
     * problem-report page all use it.
     */
    private int InspectRiverIdLoing = 0;
    /**
     * Patrol distance in metres, summed from accepted steps. It is also stored with each local
     * point, so a resumed patrol recovers it from the last row.
     */
    private double rang = 0;
    /**
     * Every recorded track point. It is sent as InspectRecordPointList when the patrol ends and is
     * used to redraw a resumed track.
     */
    private List<UpdatPointInfo> updatPointInfos = new ArrayList<UpdatPointInfo>();
    /**
     * Media entries holding the server file paths returned by successful uploads; the end request
     * sends this list.
     */
    private List<InspectRecordPictureInfo> updateImgInfos = new ArrayList<InspectRecordPictureInfo>();
    /**
     * Media entries shown by the photo viewer. New captures are added with their local path before
     * upload; resumed ones get Urls.IMG prefixed to the server path.
     */
    private ArrayList<InspectRecordPictureInfo> showImgInfos = new ArrayList<InspectRecordPictureInfo>();
    /**
     * Set when a patrol is resumed, so the first recorded fix redraws the restored track and
     * fetches the event count; cleared right after.
     */
    private boolean isContinue = false;
    private ImageView locationImg;
    private ImageView addImgBut;
    private PopupWindow popupWindow;
    private Timer timer;
    /**
     * Passed as typeNumber to GetDictionaryItemDetail; the value 4 makes the reply set
     * intervalDistance.
     */
    private int interval = 4;
    /**
     * Minutes elapsed since the unfinished local record began, computed at resume; zero for a
     * patrol started in this session. riverVoice and the chronometer read it.
     */
    private long min = 0;
    private Timer locationTimer;
    /**
     * Largest step in metres that counts as movement, set from the TwoPointDistance setting. While
     * it is still "0", no step passes the range check in either position handler.
     */
    private String intervalDistance = "0";
    /**
     * Holds at most one pending previous point between fixes; addPolylines draws when a second
     * point is added and then drops the first.
     */
    List<LatLng> inspectArr = new ArrayList<LatLng>();
    private long insertMinTime = 0;
    /**
     * Last value read from the settings service, and also the interval passed to LocationService.
     * Every GetDictionaryItemDetail reply overwrites it.
     */
    private String itemValue = "5";
    private String AreaCode;
    /**
     * Whether recevier is currently registered, so that it is unregistered only once.
     */
    private boolean registTag = false;
    /**
     * Guards the one-time creation of the notification channel in buildNotification.
     */
    boolean isCreateChannel = false;
    private NotificationManager notificationManager = null;
    /**
     * Start time of a patrol begun in this session; riverVoice measures elapsed minutes from it
     * when min is zero.
     */
    private Date startDataTime;
    /**
     * Address of the latest fix, read aloud by riverVoice.
     */
    private String getAddress;
    //voice
    private SpeechSynthesizer mSynthesizer;
    public static String voicerLocal = "xiaoyan";
    private ImageView ivBack;
    private ImageView ImgEvect;
    private TextView inspectShowImg;
    public TextView ivMore;
    private String InspectUserName;
    private String AD_Level;
    private String UserType;
    private PopupWindow mPopupWindow;
    private ListView listInsideView;
    private ListView listItemView;
    /**
     * Up to three decimals and no trailing zeros: 2500 / 1000 formats as "2.5", and 1234 / 1000 as
     * "1.234".
     */
    private DecimalFormat df = new DecimalFormat("0.###");
    /**
     * Request code for picking a gallery image, matched in onActivityResult.
     */
    private static final int REQ_THUMB = 111;

    /**
     * True until the first fix after a patrol start has been stored. That fix skips the distance
     * check so the track gets its starting point; stopInserpt sets this true again.
     */
    private boolean oneStart = true;
    private IRiverCruiseLineDao iRiverCruiseLineDao;
    private int v = 0;
    /**
     * Keeps showDialog from stacking a second settings prompt; either of its buttons sets it back
     * to true.
     */
    private boolean openSetting = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inspectriver);
        // Hands the required permission list to the base class before any view or SDK setup.
        checkRole();
        SpeechUtility.createUtility(InspectRiverActivity.this.getApplicationContext(), "appid=YOUR_APP_ID");
        //1.创建SpeechSynthesizer对象，第二个参数：本地合成时传InitListener
        mSynthesizer = SpeechSynthesizer.createSynthesizer(InspectRiverActivity.this, InspectRiverActivity.this);
        recevier = new MyBordLocation();
        mMapviw = findViewById(R.id.mMapviw);
        // The MapView has to receive onCreate before initMap calls getMap on it.
        mMapviw.onCreate(savedInstanceState);
        userid = getIntent().getStringExtra("userid");
        //巡河地区人的编码
        AreaCode = getIntent().getStringExtra("AreaCode");
        InspectUserName = getIntent().getStringExtra("InspectUserName");
        AD_Level = getIntent().getStringExtra("AD_Level");
        UserType = getIntent().getStringExtra("UserType");

        // A missing or empty user id shows a dialog that closes the screen when confirmed. The
        // setup below still runs, and later Integer.parseInt(userid) calls need a numeric id.
        if (userid == null || userid.equals("")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(InspectRiverActivity.this);
            builder.setTitle("提示");
            builder.setMessage("用户信息有误!");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.show();
        }
        // The DAO is created before initMap because the location callbacks started from there read
        // and write the local patrol tables.
        iRiverCruiseLineDao = SqliteFactory.getInstance(context).createRiverCruiseLineDao();
        initMap();
        PushManager.getInstance().getClientid(context);
        // Users at level "3" also report their push client id to the server.
        if (AD_Level.equals("3")){
            UpdateUserIMSI();
        }

    }

    @Override
    protected void initView() {

    }

    /**
     * 检查本地是否有未结束的巡河数据，并提示是否继续上次巡河
     **/
    private void monitorLineData() {

        // Local patrol data lives under the app SQLite directory; when that directory is absent
        // there is nothing to resume.
        if (AppPath.getAppSqliteFile(context).exists() && AppPath.getAppSqliteFile(context).isDirectory()) {


            try {
                //获取巡河基本信息表
                final RiverCuriseLineInfo info = iRiverCruiseLineDao.getRiverCuriseLineData();
                //获取巡河的轨迹表
                final List<RiverCuriseLinePointInfo> pointInfoList = iRiverCruiseLineDao.QueryRiverCuriseLinePointList(userid);
                if (info == null) {
                    Log.e("sql", "没有上传记录");
                } else {
                    // Elapsed time since the record started. min is the minute count plus hour *
                    // 60, so hour 2 and minute count 15 give 135.
                    Date createTime = info.getInspectStartTime();
                    Long hour = UtilDate.getDatePoor(new Date(), createTime);
                    min = UtilDate.getDateMin(new Date(), createTime);
                    min += hour * 60;
                    Log.e("c", "相差几分钟" + min);
                    // A record that meets this check is discarded by deleting the whole local
                    // database directory.
                    if (hour > 6 && min < 1) { //判断为无效记录，删除本地的数据和巡河轨迹
                        FileUtil.delete(AppPath.getAppSqliteFile(context));
                    } else {
                        // Only a record owned by the current user is offered for resuming. One
                        // with no stored track points is deleted instead.
                        if (Integer.parseInt(userid) == info.getSys_UserId()) {
                            if (pointInfoList.size() < 1) {
                                FileUtil.delete(AppPath.getAppSqliteFile(context));
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setTitle("提示");
                                builder.setMessage("您上次巡河尚未结束，是否继续上次巡河，点击取消将开始新的巡河!");
                                builder.setPositiveButton("继续上次巡河", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        try {
                                            if (pointInfoList.size() < 1) {
                                                GetDictionaryItemDetail(1, "LocationInterval");
                                            } else {
                                                // Restores the river, record id, river id and
                                                // category, so that cancel, end and reports refer to
                                                // the same server record.
                                                tvRiver.setText(info.getInspectRiverName());
                                                InspectRiverIdLoing = info.getInspectRecordId();
                                                inspertRiverId = info.getInspectRecordPoint();
                                                Category = info.getMultimedia();

                                                // The first stored point becomes the start marker,
                                                // with pointx used as latitude and pointy as
                                                // longitude.
                                                double poingx = pointInfoList.get(0).getPointx();
                                                double pointy = pointInfoList.get(0).getPointy();
                                                LatLng pointA = new LatLng(poingx, pointy);
                                                latMeasurStart(pointA);
                                                for (RiverCuriseLinePointInfo pt : pointInfoList) {
                                                    updatPointInfos.add(new UpdatPointInfo(pt.getPointx(), pt.getPointy(), pt.getTrak_time()));
                                                }

                                                // Each stored point carries the running distance at
                                                // the moment it was written, so the last row gives
                                                // the total so far.
                                                rang = pointInfoList.get(pointInfoList.size() - 1).getDistance();
                                                mileage.setText(getDistanceLengthStr(rang));
                                                List<RiverCuriseLineMuiltInfo> muiltInfoList = iRiverCruiseLineDao.QueryRiverCuriseLineMuiltList(userid);
                                                if (muiltInfoList.size() < 0) {
                                                    Log.e("sql", "无照片");
                                                } else {
                                                    for (RiverCuriseLineMuiltInfo mt : muiltInfoList) {
                                                        // The upload list keeps the bare server path, while
                                                        // the viewer needs a full address, so only the
                                                        // second list gets the Urls.IMG prefix.
                                                        updateImgInfos.add(new InspectRecordPictureInfo(mt.getMultimediaPath(), mt.getPointx(), mt.getPointy(), mt.getTrak_time()));
                                                        showImgInfos.add(new InspectRecordPictureInfo(Urls.IMG + mt.getMultimediaPath(), mt.getPointx(), mt.getPointy(), mt.getTrak_time()));
                                                    }
                                                }
                                                // startInserpt restarts the chronometer from zero
                                                // and re-saves the header record, so the elapsed
                                                // time is applied after it. With min 25, the base
                                                // moves 1,500,000 ms back and the display continues
                                                // from 25:00.
                                                itemValue = String.valueOf(info.getItemvaluetime());
                                                startInserpt(info.getItemvaluetime());
                                                dateTv.setBase(SystemClock.elapsedRealtime() - min * 60 * 1000);
                                                // Makes the first recorded fix redraw the restored
                                                // track and refresh the event count.
                                                isContinue = true;
                                            }

                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                builder.setNegativeButton("取消上次巡河", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Discarding the unfinished patrol removes all local
                                        // tables; no server request is made here.
                                        FileUtil.delete(AppPath.getAppSqliteFile(context));
                                    }
                                });
                                // The dialog has to be answered with one of its two buttons, so
                                // the local data is either resumed or deleted.
                                builder.setCancelable(false);
                                builder.show();
                            }
                        }
                    }
                }

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 巡河开始的打点
     */
    public void latMeasurStart(LatLng latLng) {
        // Places the track_start marker at the given point. Callers pass the first stored point on
        // resume, or the last accepted fix on a new start.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(
                        getResources(),
                        R.drawable.track_start)));
        Marker marker = aMap.addMarker(markerOptions);
        marker.setVisible(true);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // getMap is taken only once. The controls and location settings below need aMap and
        // mUiSettings to be set first.
        if (aMap == null) {
            aMap = mMapviw.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setLogoBottomMargin(-50);
            //调用初始化模块方法
            initMoudle();
            //设置地图样式
            settingMap();
        }
    }

    /**
     * 地图初始化Moudle
     */
    private void initMoudle() {
        startPatrol = findViewById(R.id.startPatrol);
        jiaImg = findViewById(R.id.jiaImg);
        jianImg = findViewById(R.id.jianImg);
        checkMap = findViewById(R.id.checkMap);
        tvRiver = findViewById(R.id.tvRiver);
        locationImg = findViewById(R.id.locationImg);
        event = findViewById(R.id.event);
        imgLiner = findViewById(R.id.img);
        cancelPatrol = findViewById(R.id.cancelPatrol);
        enpPatrol = findViewById(R.id.enpPatrol);
        dateTv = findViewById(R.id.dateTv);
        eventTv = findViewById(R.id.eventTv);
        mileage = findViewById(R.id.mileage);
        addImgBut = findViewById(R.id.Imgimg);
        ivBack = findViewById(R.id.ivBack);
        ImgEvect = findViewById(R.id.ImgEvect);
        inspectShowImg = findViewById(R.id.inspectShowImg);
        ivMore = findViewById(R.id.ivMore);
        //地图放大点击事件
        jiaImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aMap.animateCamera(CameraUpdateFactory.zoomIn());
            }
        });
        //地图缩小点击事件
        jianImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aMap.animateCamera(CameraUpdateFactory.zoomOut());
            }
        });
        //地图切换
        checkMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While mapType is true the satellite map is shown, so a click switches to the
                // normal map and clears the selected state; the next click switches back.
                if (mapType) {
                    checkMap.setSelected(false);
                    mapType = false;
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                } else {
                    checkMap.setSelected(true);
                    mapType = true;
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                }
            }
        });
        //根据用户ID查询用户所管辖的河流或者根据用户选择城市查询区域的河流
        tvRiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Users below level 5 with user type 3, and all users at level 5 or above, pick
                // from the flat riverList. Other users below level 5 pick an area first in the
                // popup. The same split decides which query loads rivers at the end of initMoudle.
                if (Integer.parseInt(AD_Level) < 5) {
                    if (Integer.parseInt(UserType) == 3) {
                        if (riverList == null || (riverList.size() < 0)) {
                            riverList.add("没有管辖河流");
                        }
                        // The dialog writes the chosen name into tvRiver, and startRiverInspect
                        // later matches that text against riverListInfoList. Picking a river
                        // cancels the periodic location timer.
                        DialogUtil.showTextSelectDialog(InspectRiverActivity.this, riverList, tvRiver, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (locationTimer != null) {
                                    locationTimer.cancel();
                                }


                            }
                        });
                    } else {
                        showAreaRiverPopup();
                    }

                } else {
                    if (riverList == null || (riverList.size() < 0)) {
                        riverList.add("没有管辖河流");
                    }
                    DialogUtil.showTextSelectDialog(InspectRiverActivity.this, riverList, tvRiver, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (locationTimer != null) {
                                locationTimer.cancel();
                            }

                        }
                    });
                }

            }
        });
        //地图定位
        locationImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a fresh fix; onLocationChanged clears the button's selected state when
                // the fix arrives.
                mlocationClient.startLocation();
                locationImg.setSelected(true);
            }
        });
        //开始巡河
        startPatrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starting goes through the settings service first: type 1 fetches the location
                // interval and then calls startRiverInspect with it.
                GetDictionaryItemDetail(1, "LocationInterval");

            }
        });
        //取消巡河
        cancelPatrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(InspectRiverActivity.this);
                builder.setTitle("提示");
                builder.setMessage("是否取消巡河");
                builder.setPositiveButton("取消巡河", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                    public void onClick(DialogInterface dialog, int which) {


                        // The patrol is torn down locally only after the server confirms the
                        // cancel, in CancelInspectRiver.
                        CancelInspectRiver();


                    }
                });
                builder.setNegativeButton("继续巡河", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ToastHelper.showToast(InspectRiverActivity.this, "继续巡河");
                    }
                });
                builder.show();
            }
        });

        //结束巡河
        enpPatrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(InspectRiverActivity.this);
                builder.setTitle("提示");
                builder.setMessage("是否结束巡河");
                builder.setPositiveButton("结束巡河", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                    public void onClick(DialogInterface dialog, int which) {

                        // Type 2 checks the minimum distance. It either asks the user or chains to
                        // the minimum-time check before EndInspectRiver runs.
                        GetDictionaryItemDetail(2, "LowestInspectPeriod");

                    }
                });
                builder.setNegativeButton("继续巡河", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ToastHelper.showToast(InspectRiverActivity.this, "继续巡河");
                    }
                });
                builder.show();
            }
        });
        //增加图片
        addImgBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPoPwindin();
            }
        });
        //退出应用时候根据当前的状态是否进行提示
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During a patrol the back arrow offers the same ending checks; otherwise it
                // clears the task stack and closes the screen.
                if (isInspectRiver) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(InspectRiverActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("是否结束巡河");
                    builder.setPositiveButton("结束巡河", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                        public void onClick(DialogInterface dialog, int which) {
                            GetDictionaryItemDetail(2, "LowestInspectPeriod");

                        }
                    });
                    builder.setNegativeButton("继续巡河", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            ToastHelper.showToast(InspectRiverActivity.this, "继续巡河");
                        }
                    });
                    builder.show();

                } else {
                    AppTask.Instance().cleanTask();
                    activity.finish();

                }

            }
        });
        //有问题上报
        ImgEvect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebAppActivty.class);
                // The report page receives the record id, the river id and the last accepted
                // position as query parameters.
                String _url = "home/action/inspectProblemHandle/Appfeekback.html?InspectRiverId=" + InspectRiverIdLoing + "&riverId=" + inspertRiverId + "&late=" + lateitude + "&lote=" + longitude;
                intent.putExtra("url", _url);
                startActivity(intent);
            }
        });
        //查看所有巡河记录
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebAppActivty.class);
                String _url = "home/action/inspectRiveLake/AppInspectRecord.html";
                intent.putExtra("url", _url);
                startActivity(intent);
            }
        });

        //查看本次巡河所有照片
        inspectShowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RiverPhotosAvtivity.class);
                // Hands the viewer the whole media list of this patrol, including captures that
                // are still uploading.
                intent.putExtra("img", showImgInfos);
                startActivity(intent);
            }
        });
        //根据登陆人级别做执行河流或者地区进行查河流
        if (Integer.parseInt(AD_Level) < 5) {
            if (Integer.parseInt(UserType) == 3) {
                getRiverList();
            } else {
                QueryZHZRiverList();
            }
        } else {
            getRiverList();
        }
    }

    private void showAreaRiverPopup() {

        // Building the content view also fills both lists from citryInfos and riverListInfoList.
        final View contentView = getPopupWindowContentView();
        //PopupWindow可以通过构造函数进行创建，然后通过以下方法进行显示
        //第一个参数pV表示PopupWindow弹出窗口的根View，
        //第二个参数w,是弹出窗口宽度
        //第三个参数h是弹出窗口的高度
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOnDismissListener(new popupDismissListener());

        // Dims the activity until popupDismissListener restores full opacity.
        backgroundAlpha(0.4f);

        //这里我们采用这个方法来定位PopupWindow的位置。
        contentView.measure(0, 0);
        final int Width = tvRiver.getWidth() / 2 - contentView.getMeasuredWidth() / 2;

        // Shown as a drop-down 15 px below the river label.
        mPopupWindow.showAsDropDown(tvRiver, 0, 15);
    }

    private View getPopupWindowContentView() {
        int layoutId = R.layout.popwind_patrol_type_item;
        final View contentView = LayoutInflater.from(this).inflate(layoutId, null);
        View.OnClickListener menuItemOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(), "Click " + ((TextView) v).getText(), Toast.LENGTH_SHORT).show();
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };
        // The list views have to be assigned before fillapaater and optionTableAdpater, which set
        // adapters on them.
        listInsideView = contentView.findViewById(R.id.listInsideView);
        listItemView = contentView.findViewById(R.id.listItemView);
        TextView tv_submit = contentView.findViewById(R.id.tv_submit);

        TextView cleanOutSheep = contentView.findViewById(R.id.cleanOutSheep);

        // Both buttons only close the popup; the choice itself is applied in the adapter
        // callbacks.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        cleanOutSheep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        fillapaater();
        optionTableAdpater();
        return contentView;
    }

    private void fillapaater() {

        // Area list adapter, whose clicks come back through onclicStreamType.
        PatrolTableStreamPatternAdpater adpater = new PatrolTableStreamPatternAdpater(context, citryInfos, InspectRiverActivity.this);
        //设置Adapter
        listInsideView.setAdapter(adpater);

    }

    private void optionTableAdpater() {
        // River list adapter for the current area, whose clicks come back through onclicOption. It
        // is recreated whenever the selection changes so that the mark is redrawn.
        PatrolTableOptionAdpater areaOptionAdpater = new PatrolTableOptionAdpater(context, riverListInfoList, InspectRiverActivity.this);
        listItemView.setAdapter(areaOptionAdpater);
    }

    /**
     * Receives ticks from the two Timer threads, which run off the main thread, and does the work
     * on the thread that created the handler, where views and the location client are used. what 1
     * comes from startTime and what 2 from locationPosition.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            if (msg.what == 1) {
                // Speaks the progress, then asks for a new fix.
                riverVoice();
                mlocationClient.startLocation();
            } else if (msg.what == 2) {
                if (mlocationClient != null) {
                    // During a patrol the tick starts LocationService with the current interval
                    // again; otherwise it requests a single fix.
                    if (isInspectRiver) {
                        startLocationService();
                    } else {
                        mlocationClient.startLocation();
                    }
                }
            }
        }
    };

    /**
     * 开始巡河
     */
    private void startInserpt(int itemValue) {
        // Clears the patrol preference flag. When set, the flag makes the next position update
        // fetch the event count and clear it.
        SharePreferenceUtil.setPrefBoolean(context, "patrol", false);
        isInspectRiver = true;
        //巡河事件显示
        event.setVisibility(View.VISIBLE);
        imgLiner.setVisibility(View.VISIBLE);
        //巡河取消按钮显示，开始按钮隐藏
        startPatrol.setVisibility(View.GONE);
        cancelPatrol.setVisibility(View.VISIBLE);
        enpPatrol.setVisibility(View.VISIBLE);
        //开始进行计时操作
        dateTv.setBase(SystemClock.elapsedRealtime());
        dateTv.setText("00:00");
        eventTv.setText("0");
        dateTv.start();
        //巡河开始查看所有记录取消，按钮取消
        ivMore.setVisibility(View.GONE);
        // The river cannot be changed while a patrol runs.
        tvRiver.setClickable(false);
        inspectShowImg.setVisibility(View.VISIBLE);
        // 开启定位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (recevier != null && activity != null) {
                IntentFilter myIntentFilter = new IntentFilter();
                myIntentFilter.addAction(BROADCAST_TRADE_INFO);
                LocalBroadcastManager.getInstance(activity).registerReceiver(recevier, myIntentFilter);
                registTag = true;
            }
            //开启定位服务和定时器
            locationPosition();
        } else {
            mlocationClient.stopLocation();
            // An interval of 5 gives an update every 5000 ms.
            settingMap2(itemValue);
            mlocationClient.startLocation();
        }
        startDataTime = new Date();

        String inspectRiverName = tvRiver.getText().toString();
        // The header record stores the user, river, server record id, category and interval, so
        // monitorLineData can resume the patrol after a restart.
        RiverCuriseLineInfo info = new RiverCuriseLineInfo(Integer.parseInt(userid), new Date(), InspectRiverIdLoing, inspectRiverName, inspertRiverId, Category, itemValue);
        try {
            boolean isCreateRiverCurise = iRiverCruiseLineDao.createOrUpdateTableInfo(info);
            if (isCreateRiverCurise) {
                // The five-minute voice timer and full media volume start only after the local
                // record is saved.
                startTime();
                AudioManager audioMa = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioMa.setStreamVolume(AudioManager.STREAM_MUSIC, audioMa.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_SHOW_UI);
                Log.e("sql", "创建巡河记录成功");
            } else {
                Log.e("sql", "创建巡河记录失败");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    private Notification  buildNotification(String address) {
        Notification.Builder builder = null;
        Notification notification = null;
        // Android 8.0 and later need a channel. It is created once per activity instance, guarded
        // by isCreateChannel, with the package name as its id.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            //Android8.0新特性
            if (notificationManager == null) {
                notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent intent = new Intent(getApplicationContext(), InspectRiverActivity.class);
        // Tapping the notification opens this activity; FLAG_CANCEL_CURRENT replaces any earlier
        // pending intent with this one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.drawable.icon)
                .setContentTitle("正在巡河中")
                .setContentText(address)
                .setWhen(System.currentTimeMillis());


        // build() exists from API 16; older versions use getNotification().
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }


    /**
     * 取消巡河
     */
    private void stopInserpt() {
        //停止巡河 删除本地上次的数据
        FileUtil.delete(AppPath.getAppSqliteFile(context));
        // Runs after the server has confirmed a cancel or end. With the local data deleted above,
        // a restart will not offer to resume, and clearing the flag switches position handling
        // back to idle.
        isInspectRiver = false;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            // Stops the periodic service refresh, starts the service once with isInsert now false
            // and then stops it, and detaches the broadcast receiver.
            if (locationTimer != null) {
                locationTimer.cancel();
            }

            startLocationService();
            stopLocationService();

            if (recevier != null && activity != null && registTag) {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(recevier);
                registTag = false;
            }
            // A single fix keeps the map icon current after the patrol.
            mlocationClient.startLocation();
        } else {
            mlocationClient.stopLocation();
            // Below Android 8.0 the client goes back to one-shot mode.
            settingMap();
            mlocationClient.startLocation();
        }
        event.setVisibility(View.GONE);
        imgLiner.setVisibility(View.GONE);
        startPatrol.setVisibility(View.VISIBLE);
        cancelPatrol.setVisibility(View.GONE);
        enpPatrol.setVisibility(View.GONE);
        dateTv.setText("00:00");
        eventTv.setText("0");
        tvRiver.setClickable(true);
        mileage.setText("0km");
        dateTv.stop();
        // Clears every map overlay and resets each per-patrol value, so the next start begins from
        // zero.
        aMap.clear();
        rang = 0;
        // oneStart has to be true again so that the next patrol's first fix is stored as its start
        // point.
        oneStart = true;
        inspectArr.clear();
        min = 0;
        showImgInfos.clear();
        updateImgInfos.clear();
        updatPointInfos.clear();
        inspectShowImg.setVisibility(View.GONE);
        ivMore.setVisibility(View.VISIBLE);
        mlocationClient.disableBackgroundLocation(true);
    }

    /**
     * 设置地图
     */
    private void settingMap() {
        // Idle configuration: single high-accuracy fixes with no cache and a 20 s network timeout.
        aMap.setMapCustomEnable(true);
        aMap.setOnMapLoadedListener(this);
        // 设置定位监听
        aMap.setLocationSource(this);
        //设置默认定位按钮是否显示(我们自己实现)
        mUiSettings.setMyLocationButtonEnabled(false);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        //只进行一次定位
        mLocationOption.setOnceLocation(true);
        // The options take effect only once they are passed to the client through
        // setLocationOption below. mLocationOption and mlocationClient are created in activate,
        // which the map calls through the location source set above.
        mLocationOption.setInterval(1000);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setHttpTimeOut(20000);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数 定位model为高精度，低功耗，仅设备
        mlocationClient.setLocationOption(mLocationOption);
        mUiSettings.setZoomControlsEnabled(false);//设置是否显示缩放按钮
        mUiSettings.setZoomPosition(1);//放大缩小按钮的位置
        mUiSettings.setScaleControlsEnabled(true);//设置比例尺，默认为 false
        mUiSettings.setCompassEnabled(false);//禁用指南针控件
        mLocationOption.setMockEnable(true);//设置是否允许模拟位置
        mUiSettings.setZoomGesturesEnabled(true);//设置是否可以通过手势缩放地图
        // 自定义系统定位小蓝点
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked));// 设置小蓝点的图标
        // A fully transparent stroke and fill hide the accuracy circle around the custom icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // 设置初始的缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
    }

    /**
     * 巡河时设置地图，按间隔连续定位
     */
    private void settingMap2(int itemVlaue) {
        // Patrol configuration: the same map setup as settingMap, but with continuous fixes every
        // itemVlaue seconds.
        aMap.setMapCustomEnable(true);
        aMap.setOnMapLoadedListener(this);
        // 设置定位监听
        aMap.setLocationSource(this);
        //设置默认定位按钮是否显示(我们自己实现)
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setLogoBottomMargin(-50);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        //连续定位
        mLocationOption.setOnceLocation(false);
        // A value of 5 gives an interval of 5000 ms.
        mLocationOption.setInterval(itemVlaue * 1000);
        mLocationOption.setHttpTimeOut(20000);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数 定位model为高精度，低功耗，仅设备
        mlocationClient.setLocationOption(mLocationOption);
        mUiSettings.setZoomControlsEnabled(false);//设置是否显示缩放按钮
        mUiSettings.setZoomPosition(1);//放大缩小按钮的位置
        mUiSettings.setScaleControlsEnabled(true);//设置比例尺，默认为 false

        mUiSettings.setZoomControlsEnabled(false);//设置是否显示缩放按钮
        mUiSettings.setZoomPosition(1);//放大缩小按钮的位置
        mUiSettings.setScaleControlsEnabled(true);//设置比例尺，默认为 false

        mUiSettings.setCompassEnabled(false);//禁用指南针控件
        mLocationOption.setMockEnable(true);//设置是否允许模拟位置
        mUiSettings.setZoomGesturesEnabled(true);//设置是否可以通过手势缩放地图
        // 自定义系统定位小蓝点
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false


        // 设置初始的缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map calls this when a location source is set and the location layer is enabled. The
        // client is created only once and reports to onLocationChanged.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
            //设置定位参数
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
            // Also starts the periodic location timer that feeds the handler.
            locationPosition();
        }

    }

    @Override
    public void deactivate() {
        // Once the client is released here, a later use has to go through activate again.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 展示距离
     */
    private String getDistanceLengthStr(double distanctLengthStr) {

        // Converts metres to kilometres with up to three decimals: 2500 gives "2.5 km", and 0
        // gives "0 km".
        return df.format(distanctLengthStr / 1000.0) + " km";
    }

    /**
     * 显示当前没有定位到的问题
     */
    private void showDialog(String startSetting,int tyupeSetting) {
        // Only one prompt is shown at a time, and both buttons re-arm it. Going to settings opens
        // the system settings screen; cancelling closes this activity.
        if (openSetting) {
        openSetting = false;
        MyAlertDialog myAlertDialog = new MyAlertDialog(this).builder()
                .setTitle("提示")
                .setMsg(startSetting+",否则不能正常巡河")
                .setPositiveButton("前去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSetting = true;
                        String setting = "com.android.settings.Settings";
                        Intent intent = new Intent("/");
                        ComponentName cm = new ComponentName("com.android.settings", setting);
                        intent.setComponent(cm);
                        intent.setAction("android.intent.action.VIEW");
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSetting = true;
                        finish();
                    }
                });
            myAlertDialog.setCancelable(false);
            myAlertDialog.show();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Checked on every fix. With both the GPS and the network provider off, the user is
        // prompted and the fix is ignored.
        boolean isLocation = isOPen(context);
        if (!isLocation) {
            showDialog("请设置手机Gps定位服务",1);
            Toast.makeText(InspectRiverActivity.this, "请打开定位服务", Toast.LENGTH_SHORT).show();
        } else {

            // The fix reaches the map's position icon even when it is later treated as failed.
            mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点

            double late = aMapLocation.getLatitude();
            double lote = aMapLocation.getLongitude();
            String info = aMapLocation.getErrorInfo();
            int errCode = aMapLocation.getErrorCode();
            Log.e("code", errCode + "");
            locationImg.setSelected(false);
            Log.e("dd", late + "");
            getAddress = aMapLocation.getAddress();
            // A non-positive latitude or longitude counts as a failed fix, and the error code
            // picks the prompt.
            if (late <= 0 || lote <= 0) {
                if (errCode == 4) {
                    showDialog("定位失败,网络异常",2);
                    Toast.makeText(InspectRiverActivity.this, "定位失败,网络异常!", Toast.LENGTH_SHORT).show();

                } else if (errCode == 14) {

                    showDialog("定位失败,请打开手机定位权限",1);
                    Toast.makeText(InspectRiverActivity.this, "GPS 定位失败，由于设备当前 GPS 状态差!", Toast.LENGTH_SHORT).show();

                } else if (errCode == 12) {
                    showDialog("定位失败,请打开手机app定位权限",3);
                } else if (errCode == 13) {
                    showDialog("定位失败,请打开手机定位权限",1);
                } else {
                    Toast.makeText(InspectRiverActivity.this, "定位失败!" + errCode, Toast.LENGTH_SHORT).show();
                }
                // After a failed position the start button is disabled until a position succeeds.
                startPatrol.setEnabled(false);
            } else {
                // Timestamp stored with each track point.
                String trak_time = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                if (errCode == 0) {
                    if (isInspectRiver) {
                        // Below Android 8.0 this callback records the track; on 8.0 and later
                        // MyBordLocation does the same from broadcasts.
                        if (android.os.Build.VERSION.SDK_INT < 26) {
                            // The first fix of a patrol is stored without the distance check, as
                            // the starting point. oneStart stays true if the write fails, so the
                            // next fix tries again.
                            if (oneStart) {
                                try {
                                    RiverCuriseLinePointInfo infoA = new RiverCuriseLinePointInfo(Integer.parseInt(userid), late, lote, rang, trak_time);
                                    updatPointInfos.add(new UpdatPointInfo(late, lote, trak_time));
                                    boolean isCreate = iRiverCruiseLineDao.createOrUpdatePointTableInfo(infoA);
                                    if (isContinue) {
                                        addPolylinesWithTexture();
                                        GetInspectRiverDetail(InspectRiverIdLoing);
                                        isContinue = false;
                                    }
                                    if (isCreate) {
                                        oneStart = false;
                                        Log.e("sql", "本地坐标上传成功");
                                    } else {
                                        Log.e("sql", "本地坐标上传失败");
                                    }
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }

                            }
                            String addres = aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet();
                            // Keeps location running in the background under notification id 2001,
                            // with the current city, district and street as the text.
                            mlocationClient.enableBackgroundLocation(2001, buildNotification(addres));
                            // A set patrol flag triggers one event-count refresh and is then
                            // cleared.
                            boolean isStart = SharePreferenceUtil.getPrefBoolean(context, "patrol", false);
                            if (isStart) {

                                GetInspectRiverDetail(InspectRiverIdLoing);
                                SharePreferenceUtil.setPrefBoolean(context, "patrol", false);
                            }
                            // A step counts only when both coordinates changed and its length lies
                            // strictly between 0.5 m and intervalDistance. With intervalDistance
                            // 50, a 12 m step adds 12 to rang, while a 0.3 m or 80 m step is
                            // skipped but still becomes the new reference point.
                            if (lateitude != late && longitude != lote) {
                                LatLng pointA = new LatLng(lateitude, longitude);
                                LatLng pointB = new LatLng(late, lote);
                                double i = AMapUtils.calculateLineDistance(pointA, pointB);
                                Log.e("xx", intervalDistance + "米");
                                if (i > 0.5 && i < Integer.parseInt(intervalDistance)) {
                                    rang += i;
                                    mileage.setText(getDistanceLengthStr(rang));
                                    // inspectArr trails one fix behind. For fixes P0, P1 and P2,
                                    // it receives P0 at P1 and P1 at P2, and at P2 addPolylines
                                    // draws the segment from P0 to P1.
                                    inspectArr.add(pointA);
                                    if (inspectArr.size() == 2) {
                                        addPolylines(inspectArr);
                                    }
                                    // Each accepted point goes to the upload list and to the local
                                    // table together with the running distance.
                                    updatPointInfos.add(new UpdatPointInfo(late, lote, trak_time));
                                    RiverCuriseLinePointInfo info2 = new RiverCuriseLinePointInfo(Integer.parseInt(userid), late, lote, rang, trak_time);
                                    try {
                                        if (iRiverCruiseLineDao.createOrUpdatePointTableInfo(info2)) {
                                            Log.e("sql", "本地坐标上传成功");
                                        } else {
                                            Log.e("sql", "本地坐标上传失败");
                                        }
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }

                                }
                                lateitude = late;
                                longitude = lote;

                            } else {
                                lateitude = late;
                                longitude = lote;
                            }
                        }

                    } else {
                        //未巡河时启用开始按钮，检查本地未结束的巡河记录并获取两点间距离限制
                        startPatrol.setEnabled(true);
                        startPatrol.setText("开始巡河");
                        startPatrol.setBackgroundResource(R.drawable.selector_button_save);
                        // Every idle fix checks for an unfinished local patrol and refreshes the
                        // step limit; the fix then becomes the reference point for the first step.
                        monitorLineData();
                        GetDictionaryItemDetail(interval, "TwoPointDistance");
                        Log.e("xx", intervalDistance + "米");
                        lateitude = late;
                        longitude = lote;
                    }
                } else {
                    Toast.makeText(InspectRiverActivity.this, "定位失败!" + errCode, Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * 开始进行巡河计时
     */
    private void startTime() {

        // First tick after 1 s, then every 300,000 ms (5 minutes); each tick posts what 1 to the
        // handler.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }

        };
        timer.schedule(task, 1000, 1000 * 60 * 5);
    }

    /**
     * 定位
     */
    private void locationPosition() {
        // First tick after 1 s, then every 4,800,000 ms (80 minutes); each tick posts what 2. The
        // new Timer replaces the field's reference to any earlier one.
        locationTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }

        };
        locationTimer.schedule(task, 1000, 1000 * 60 * 80);
    }

    /**
     * 显示提示框
     */

    public void showDia() {
        // Shows an alert whose button only closes it.
        DialogUtil.showAlertDialog(activity, "确定", "提示",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                    }
                });

    }

    private void riverVoice() {
        // For a patrol started in this session, the elapsed minutes come from startDataTime. For a
        // resumed one, the min value computed at resume is used as it is.
        if (min == 0) {
            Long hour = UtilDate.getDatePoor(new Date(), startDataTime);
            insertMinTime = UtilDate.getDateMin(new Date(), startDataTime);
            insertMinTime = insertMinTime + hour * 60;
        } else {
            insertMinTime = min;
        }

        Log.e("dd", "是否执行这个方法");
        // The spoken text gives the latest address, the distance in metres with up to three
        // decimals, and the minutes; progress callbacks go to mSynthesizerListener.
        mSynthesizer.startSpeaking("当前位置是：" + getAddress + "，已巡" + df.format(rang) + "米,耗时" + insertMinTime + "分", mSynthesizerListener);
    }

    /**
     * 绘制两点之间的河道线
     */
    public void drawTrackLine(LatLng first, LatLng end) {

        //创建一个线性对象
        PolylineOptions options = new PolylineOptions();
        //设置线条的默认宽度
        options.width(8);
        //将巡河记录的坐标转化为线条需要的坐标点

        options.add(first, end);
        //设置线条颜色
        options.color(getResources().getColor(R.color.darkblue));
        //绘制折线
        aMap.addPolyline(options);
        //设置显示
        options.visible(true);
        options.geodesic(false);

    }

    /**
     * 对应地图上加载方法
     */
    @Override
    public void onMapLoaded() {
        // Once the map has loaded, the camera moves to a fixed coordinate at zoom 18, and later
        // fixes move the position icon from there.
        LatLng initialCenter = new LatLng(28.11, 112.58);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(initialCenter, 18));
    }

    /**
     * 河流集合
     */
    public void getRiverList() {
        // Cleared first so that a retry does not duplicate names.
        riverList.clear();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("UserId", Integer.parseInt(userid));
        // Requests the first page, of up to 100 rivers, for this user and area.
        hashMap.put("PageSize", 100);
        hashMap.put("PageIndex", 1);
        hashMap.put("AreaCode", AreaCode);

        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在加载...");
        loadingDialog.show();
        DataDemand.QueryUserRiverList(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int code, String result) {
                loadingDialog.dismiss();
                // A null result means the request failed; askRetryRiverList offers to retry
                // getRiverList.
                if (result == null) {
                    ToastHelper.showToast(context, "获取河流数据异常!");
                    askRetryRiverList();
                    return;
                }
                UserRiverListInfo bean = (UserRiverListInfo) Analyze.toObj(result, UserRiverListInfo.class);
                if (bean.isSuccess()) {
                    riverListInfoList = bean.getRiverList();
                    if (riverListInfoList.size() > 0) {
                        for (RiverListInfo info : riverListInfoList) {
                            riverList.add(info.getRiverName());
                        }
                        // A single river is preselected. With several, the placeholder text stays,
                        // and startRiverInspect refuses to start until one is chosen.
                        if (riverListInfoList.size() == 1) {
                            tvRiver.setText(riverListInfoList.get(0).getRiverName());
                        } else {
                            tvRiver.setText("请选择河流");
                        }
                    } else {
                        // Without rivers the screen cannot be used, so the dialog only offers to
                        // close it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(InspectRiverActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("该用户没有管辖河流!");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                            }
                        });
                        builder.setCancelable(false);
                        builder.show();

                    }

                } else {
                    askRetryRiverList();
                }
            }

        });
    }


    /**
     * 根据当前登陆用户的信息进行河流的操作
     */
    public void QueryZHZRiverList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("UserId", Integer.parseInt(userid));

        DataDemand.QueryZHZRiverList(hashMap, new HttpCall.ResultBackListener() {

            @Override
            public void resultBack(int code, String result) {
                if (result == null) {
                    ToastHelper.showToast(context, "获取河流数据异常!");
                    askRetryRiverList();
                    return;
                }
                UserRiverListInfo bean = (UserRiverListInfo) Analyze.toObj(result, UserRiverListInfo.class);
                if (bean.isSuccess()) {

                    // The first area is marked as selected and its rivers become the pickable
                    // list. The start button is enabled here rather than after a fix.
                    citryInfos = bean.getAreaList();
                    if (citryInfos.size() > 0) {
                        citryInfos.get(0).setIschange(true);
                        riverListInfoList = citryInfos.get(0).getAreaCodeRiverList();
                        tvRiver.setText("请选择河流");
                        startPatrol.setEnabled(true);
                        startPatrol.setText("开始巡河");
                        startPatrol.setBackgroundResource(R.drawable.selector_button_save);
                        // Looks for an unfinished local patrol once the rivers are known.
                        monitorLineData();

                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(InspectRiverActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("该用户没有管辖河流!");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                            }
                        });
                        builder.setCancelable(false);
                        builder.show();

                    }
                } else {
                    askRetryRiverList();
                }


            }

        });
    }

    /**
     * 获取河流失败时提示是否重新查询
     */
    private void askRetryRiverList() {
        DialogUtil.showTitleMessageDialog(this, "消息", "获取河流失败!是否重新查询", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                getRiverList();
            }

        });
    }

    /**
     * 开始巡河回调
     */
    private void startRiverInspect(String itemName) {
        // Matches the label text to a river to get its category and id. With duplicate names the
        // last match wins; with no match the previous values stay.
        String inspectRiverName = tvRiver.getText().toString();
        for (RiverListInfo info : riverListInfoList) {
            if (info.getRiverName().equals(inspectRiverName)) {
                Category = info.getCategory();
                inspertRiverId = info.getRiverId();

            }
        }

        // The placeholder means no river has been chosen yet.
        if (inspectRiverName.equals("请选择河流")) {
            ToastHelper.showToast(InspectRiverActivity.this, "请选择要巡河道!");
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("InspectUserId", Integer.parseInt(userid));
            hashMap.put("InspectUserName", InspectUserName);
            hashMap.put("InspectType", 1);
            // The start position sent is the last accepted fix.
            hashMap.put("PointLat", lateitude);
            hashMap.put("PointLng", longitude);
            hashMap.put("RiverName", inspectRiverName);
            hashMap.put("Category", Category);
            hashMap.put("RiverId", inspertRiverId);

            DataDemand.StartInspectRiver(hashMap, new HttpCall.ResultBackListener() {

                @Override
                public void resultBack(int code, String result) {
                    // Closes the loading dialog that GetDictionaryItemDetail opened before this
                    // request.
                    LodingDialog.Instance().dismiss();

                    try {

                        if (result == null) {
                            ToastHelper.showToast(InspectRiverActivity.this, "请求巡河失败！");
                        } else {
                            JSONObject jsonObject = new JSONObject(result);
                            boolean IsSuccess = jsonObject.optBoolean("IsSuccess");

                            if (IsSuccess) {
                                // getInt throws JSONException when the id is missing; the
                                // exception is caught below, and the patrol does not start.
                                InspectRiverIdLoing = jsonObject.getInt("InspectRiverId");

                                LatLng p = new LatLng(lateitude, longitude);
                                latMeasurStart(p);

                                // itemName is the LocationInterval setting in seconds. A
                                // non-numeric value throws NumberFormatException, which the
                                // JSONException catch does not handle.
                                startInserpt(Integer.parseInt(itemName));


                            } else {
                                ToastHelper.showToast(InspectRiverActivity.this, "请求巡河失败！");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            });
        }

    }

    /**
     * 判断巡河的时间和巡河的距离，判断当前巡河是否有效巡河
     */
    private void GetDictionaryItemDetail(final int typeNumber, String typeName) {
        // Fetches one named setting and branches on typeNumber: 1 starts a patrol, 2 checks the
        // minimum distance, 3 checks the minimum time, 4 stores the step limit. Each callback
        // closes the loading dialog, and the chained checks reopen it as needed.
        LodingDialog.Instance().showLoding(this, "请求数据...");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Sys_DicItemEnName", typeName);
        DataDemand.GetDictionaryItemDetail(hashMap, new HttpCall.ResultBackListener() {

            @Override
            public void resultBack(int code, String result) {
                LodingDialog.Instance().dismiss();
                if (result != null) {
                    try {
                        // Cleared before parsing, so a failed reply leaves null behind instead of
                        // the previous setting.
                        itemValue = null;
                        JSONObject jsonObject = new JSONObject(result);
                        boolean IsSuccess = jsonObject.optBoolean("IsSuccess");

                        if (IsSuccess) {
                            itemValue = jsonObject.getString("Sys_DictionaryItemValue1");
                            if (1 == typeNumber) {
                                startRiverInspect(itemValue);
                            } else if (2 == typeNumber) {
                                String amount = mileage.getText().toString();
                                Log.e("d", amount);
                                // LowestInspectPeriod is compared with rang in metres. With a
                                // setting of 1000, 750 m walked makes the app ask the user, while
                                // 1200 m goes on to the time check.
                                if (itemValue == null || Double.parseDouble(itemValue) > rang) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(InspectRiverActivity.this);
                                    builder.setTitle("提示");
                                    builder.setMessage("当前巡河不足" + itemValue + "米，是否继续巡河");
                                    builder.setPositiveButton("结束巡河", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                                        public void onClick(DialogInterface dialog, int which) {
                                            LodingDialog.Instance().showLoding(InspectRiverActivity.this, "正在结束...");
                                            EndInspectRiver();
                                        }
                                    });
                                    builder.setNegativeButton("继续巡河", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            ToastHelper.showToast(InspectRiverActivity.this, "继续巡河");
                                        }
                                    });
                                    builder.show();
                                } else {
                                    GetDictionaryItemDetail(3, "LowestInspectTime");
                                }

                            } else if (3 == typeNumber) {
                                // LowestInspectTime is in seconds and is compared with the
                                // chronometer. The prompt shows it in whole minutes, so 1800 shows
                                // 30.
                                int tem = patrolTime();
                                if (Integer.parseInt(itemValue) > tem) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(InspectRiverActivity.this);
                                    builder.setTitle("提示");
                                    builder.setMessage("当前巡河不足" + Integer.parseInt(itemValue) / 60 + "分钟，是否继续巡河");
                                    builder.setPositiveButton("结束巡河", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                                        public void onClick(DialogInterface dialog, int which) {

                                            LodingDialog.Instance().showLoding(InspectRiverActivity.this, "正在结束...");
                                            EndInspectRiver();
                                        }
                                    });
                                    builder.setNegativeButton("继续巡河", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            ToastHelper.showToast(InspectRiverActivity.this, "继续巡河");
                                        }
                                    });
                                    builder.show();
                                } else {
                                    LodingDialog.Instance().showLoding(InspectRiverActivity.this, "正在结束...");
                                    EndInspectRiver();
                                }


                            } else if (4 == typeNumber) {

                                // Becomes the upper bound for a counted step in both position
                                // handlers.
                                intervalDistance = itemValue;

                            }
                        } else {
                            ToastHelper.showToast(InspectRiverActivity.this, "请求失败！");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    /**
     * 取消巡河
     */
    private void CancelInspectRiver() {
        // Asks the server to cancel this record. Only a successful reply stops the voice timer and
        // the speech and tears down the local patrol state.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("InspectUserId", Integer.parseInt(userid));
        hashMap.put("InspectRiverId", InspectRiverIdLoing);
        DataDemand.CancelInspectRiver(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int code, String result) {
                LodingDialog.Instance().dismiss();
                JSONObject jsonObject = null;
                try {
                    if (result == null) {
                        ToastHelper.showToast(InspectRiverActivity.this, "取消巡河失败！");
                        return;
                    }
                    jsonObject = new JSONObject(result);
                    boolean IsSuccess = jsonObject.optBoolean("IsSuccess");
                    if (IsSuccess) {
                        //控制时间器
                        timer.cancel();
                        mSynthesizer.stopSpeaking();
                        //控制关闭位置以及巡河
                        stopInserpt();

                    } else {
                        ToastHelper.showToast(InspectRiverActivity.this, "取消巡河失败！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 结束巡河的接口
     */
    private void EndInspectRiver() {


        // Sends the final position, the distance with up to three decimals, the uploaded media
        // paths and all track points, plus the device model and app version.
        String phoneVersion = Build.MODEL; // 手机型号
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("InspectUserId", Integer.parseInt(userid));
        hashMap.put("InspectRiverId", InspectRiverIdLoing);
        hashMap.put("PointLat", lateitude);
        hashMap.put("PointLng", longitude);
        hashMap.put("InspectDistance", df.format(rang));
        hashMap.put("InspectRecordPicture", updateImgInfos);
        hashMap.put("InspectRecordPointList", updatPointInfos);
        hashMap.put("MobilePhoneModel", phoneVersion);
        hashMap.put("AppVersion", AppUtil.getAppVersionName(context));
        DataDemand.EndInspectRiver(hashMap, new HttpCall.ResultBackListener() {

            @Override
            public void resultBack(int code, String result) {
                LodingDialog.Instance().dismiss();
                JSONObject jsonObject = null;
                try {
                    if (result == null) {
                        ToastHelper.showToast(InspectRiverActivity.this, "结束巡河失败！");

                    } else {
                        jsonObject = new JSONObject(result);
                        boolean IsSuccess = jsonObject.optBoolean("IsSuccess");
                        // The local patrol is torn down only after the server accepts the end; on
                        // failure all state stays, so ending can be tried again.
                        if (IsSuccess) {

                            //控制时间器
                            timer.cancel();
                            mSynthesizer.stopSpeaking();
                            //控制关闭位置以及巡河
                            stopInserpt();
                        } else {
                            ToastHelper.showToast(InspectRiverActivity.this, "结束巡河失败！");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查看当前巡河时长(秒)
     */
    private int patrolTime() {
        // Converts the chronometer text to seconds. "12:34" gives 12*60+34 = 754, and "1:05:00"
        // gives 3600+300 = 3900.
        String choneTime = dateTv.getText().toString();
        int totalss;
        // Text of seven characters or more has an hours field, as in "1:05:00"; "59:59" has five
        // characters and is read as minutes and seconds.
        if (choneTime.length() >= 7) {
            String[] split = choneTime.split(":");
            int Hours = Integer.parseInt(split[0]) * 3600;
            int Mins = Integer.parseInt(split[1]) * 60;
            int SS = Integer.parseInt(split[2]);
            totalss = Hours + Mins + SS;
        } else {
            String[] split = choneTime.split(":");
            int Mins = Integer.parseInt(split[0]) * 60;
            int SS = Integer.parseInt(split[1]);
            totalss = Mins + SS;
        }

        return totalss;
    }

    /**
     * 添加布局
     */

    private void showPoPwindin() {
        // Full-screen sheet for adding media; the window behind it is dimmed to 0.2 until the
        // sheet is dismissed.
        View popupWindowView = getLayoutInflater().inflate(R.layout.inspect_sear_pop, null);
        TextView closePop = popupWindowView.findViewById(R.id.closePop);
        TextView photoTv = popupWindowView.findViewById(R.id.photoTv);
        TextView videoTv = popupWindowView.findViewById(R.id.videoTv);
        TextView photographTv = popupWindowView.findViewById(R.id.photographTv);
        //设置整个popupwindow的宽和高
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        //设置popupwindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        //在底部显示
        popupWindow.showAtLocation(this.getLayoutInflater().inflate(R.layout.inspectriver, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //popupwindow消失时恢复之前的透明度
        popupWindow.setOnDismissListener(new popupDismissListener());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ECECEC")));
        backgroundAlpha(0.2f);
        //刷新状态(必须刷新否则无效)
        popupWindow.update();
        // Any touch on the sheet's root closes it, and returning false lets the touch carry on to
        // child views.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
        //关闭事件
        closePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //拍照
        photographTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The captured bitmap is saved as a PNG named by the current time, shown at once
                // with the last accepted position, and uploaded.
                callPhoto(false, CAMERA, new PhotoBack() {
                    @Override
                    public void resultBack(Bitmap bitmap) {
                        String photoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                        File file = ImageUtils.saveBitmap(context, bitmap, photoName + ".png");
                        showImgInfos.add(new InspectRecordPictureInfo(file.getPath(), lateitude, longitude, photoName));
                        uploadFile(file);
                    }
                });

            }
        });
        //相册选择
        photoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // The picked image comes back in onActivityResult under REQ_THUMB.
                startActivityForResult(intent, REQ_THUMB);
            }
        });
        videoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.addCategory(intent.CATEGORY_DEFAULT);
                // Low quality, a limit of 8 seconds and a size limit of 4096 bytes are passed to
                // the capture app.
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 8);
                intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT,4096);
                startActivityForResult(intent, VIDEO_WITH_CAMERA);
            }
        });
    }

    /**
     * Request code for video capture, matched in onActivityResult.
     */
    private static final int VIDEO_WITH_CAMERA = 222;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A gallery image is decoded, saved again as a PNG under a timestamp name, shown with the
        // last accepted position, and uploaded.
        if (requestCode == REQ_THUMB && resultCode == RESULT_OK && data != null) { //选择图片
            Uri uri;
            try {
                uri = data.getData();
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                String photoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                File file = ImageUtils.saveBitmap(context,bitmap, photoName + ".png");
                showImgInfos.add(new InspectRecordPictureInfo(file.getPath(), lateitude, longitude, photoName));
                uploadFile(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == (VIDEO_WITH_CAMERA) && resultCode == RESULT_OK && data!=null) {//选择视频
            // The video is copied from the returned content URI into the app picture directory as
            // an MP4 with a random name, 1 KB at a time.
            String timeName = AppUtil.getUUid();
            String name = timeName + ".mp4";
            Log.e("aa", name);
            try {
                AssetFileDescriptor videoAsset = getContentResolver().openAssetFileDescriptor(data.getData(), "r");
                FileInputStream fis = videoAsset.createInputStream();
                File tmpFile = new File(AppPath.getAppPictureFile(context), name);
                FileUtil.createFile(tmpFile);
                FileOutputStream fos = new FileOutputStream(tmpFile);

                byte[] buf = new byte[1024];
                int len;
                while ((len = fis.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                }
                fis.close();
                fos.close();
            } catch (IOException io_e) {

            }

            // The entry is added and uploaded after the copy block, whether or not the copy
            // finished.
            File file = new File(AppPath.getAppPictureFile(context), name);
            String photoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
            showImgInfos.add(new InspectRecordPictureInfo(file.getPath(), lateitude, longitude, photoName));
            uploadFile(file);
        }
    }

    @Override
    public void onInit(int code) {
        // A non-zero code means the synthesizer could not initialise; on success it is switched to
        // the cloud engine.
        if (code != 0) {
            ToastHelper.showToast(context, "初始化失败" + code);
            Log.d("xfcsh", "初始化失败");
        } else {
            mSynthesizer.setParameter("engine_mode", "msc");
            mSynthesizer.setParameter("engine_type", "cloud");// 云端
            mSynthesizer.setParameter("net_check", "false");
        }
    }

    /**
     * 本地合成资源路径
     */
    private String getResourcePath() {
        // Builds two asset paths, the common resource and the voicerLocal voice, joined by a
        // semicolon.
        StringBuffer tempBuffer = new StringBuffer();
        // 合成通用资源
        tempBuffer.append(ResourceUtil.generateResourcePath(getApplicationContext(), ResourceUtil.RESOURCE_TYPE.assets, "tts/common.jet"));
        tempBuffer.append(";");
        // 发音人资源
        tempBuffer.append(ResourceUtil.generateResourcePath(getApplicationContext(), ResourceUtil.RESOURCE_TYPE.assets, "tts/" + voicerLocal + ".jet"));

        return tempBuffer.toString();
    }


    /**
     * 语音合成回调
     ***/
    private SynthesizerListener mSynthesizerListener = new SynthesizerListener() {
        // Callbacks for riverVoice; only onEvent does anything, and it only logs the event codes.
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onCompleted(SpeechError speechError) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
            Log.e("xxxxff", "a" + eventType + "b" + arg1 + "c" + arg2);
        }
    };
    /***
     * 选择河流
     */
    @Override
    public void onclicOption(RiverListInfo infos) {
        // Marks only the clicked object as chosen, compared by identity. The list is then rebuilt
        // so the mark shows, the name goes into tvRiver for startRiverInspect, and the popup
        // closes.
        for (RiverListInfo rvList : riverListInfoList) {
            if (rvList == infos) {
                rvList.setIschange(true);
            } else {
                rvList.setIschange(false);
            }

        }
        tvRiver.setText(infos.getRiverName());
        optionTableAdpater();
        mPopupWindow.dismiss();
    }

    /**
     * 选择地区
     */
    @Override
    public void onclicStreamType(RiverBelongsCitryInfo infos) {
        // Choosing an area switches the river list to that area's rivers and rebuilds both lists;
        // the popup stays open for the river choice.
        for (RiverBelongsCitryInfo ct : citryInfos) {
            if (ct == infos) {
                ct.setIschange(true);
            } else {
                ct.setIschange(false);
            }
        }

        riverListInfoList = infos.getAreaCodeRiverList();
        optionTableAdpater();
        fillapaater();
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Applies to the whole activity window; popupDismissListener sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 上传文件
     *
     * @param file
     */
    private void uploadFile(File file) {
        // Sends the file as a part named "File" together with the user id; the callback closes the
        // loading dialog.
        LodingDialog.Instance().showLoding(activity, "正在上传多媒体");
        //上传文件
        HashMap<String, Object> hashMap = new HashMap<String, Object>();

        FileEntity f = new FileEntity();
        f.setFile(file);
        f.setName("File");
        hashMap.put("file", f);
        hashMap.put("Sys_UserId", userid);

        DataDemand.UPLOAD(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                try {
                    if (json == null || json.isEmpty()) {

                        ToastHelper.showToast(context, "上传失败");
                    } else {
                        JSONObject jsonObject = new JSONObject(json);
                        boolean IsSuccess = jsonObject.optBoolean("IsSuccess");
                        // getString throws JSONException when Message is missing, so such a reply
                        // is not recorded even if IsSuccess is true.
                        String Message = jsonObject.getString("Message");
                        if (IsSuccess) {

                            String fileName = jsonObject.getString("FilePath");
                            String trak_time = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                            // Only confirmed uploads reach updateImgInfos, which the end request
                            // sends, and the local media table used for resuming.
                            updateImgInfos.add(new InspectRecordPictureInfo(fileName, lateitude, longitude, trak_time));

                            RiverCuriseLineMuiltInfo info = new RiverCuriseLineMuiltInfo(Integer.parseInt(userid), fileName, lateitude, longitude, "'");

                            if (iRiverCruiseLineDao.createOrUpdateMulitileTableInfo(info)) {
                                Log.e("sql", "照片保留成功");

                            } else {
                                Log.e("sql", "照片保留失败");
                            }

                        } else {

                            ToastHelper.showToast(context, "上传失败!" + Message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkRole() {
        // Permissions for camera, storage, audio, phone and location, handed to the base class
        // through initHttp.
        String[] permission = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.REQUEST_INSTALL_PACKAGES

        };
        initHttp(permission);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                // During a patrol the back key opens the ending checks instead of leaving; when
                // idle it clears the task stack and closes. Either way the key is consumed.
                if (isInspectRiver) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(InspectRiverActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("是否取消巡河");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                        public void onClick(DialogInterface dialog, int which) {


                            GetDictionaryItemDetail(2, "LowestInspectPeriod");


                        }
                    });
                    builder.setNegativeButton("继续巡河", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            ToastHelper.showToast(InspectRiverActivity.this, "继续巡河");
                        }
                    });
                    builder.show();

                } else {
                    AppTask.Instance().cleanTask();
                    activity.finish();
                }
                handled = true;
                break;

            default:
                handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /**
     * 销毁时释放资源
     */
    @Override
    protected void onDestroy() {
        // Releases the map, the synthesizer, both timers and the receiver, and stops location
        // updates.
        super.onDestroy();
        mMapviw.onDestroy();
        mSynthesizer.destroy();
        if (timer != null) {
            timer.cancel();
        }
        if (locationTimer != null) {
            locationTimer.cancel();
        }
        // Unregisters only when startInserpt registered the receiver and stopInserpt has not
        // already removed it.
        if (registTag) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(recevier);
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mMapviw = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The MapView needs the activity lifecycle passed on to it.
        mMapviw.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mMapviw.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mMapviw.onSaveInstanceState(savedInstanceState);
    }

    /**
     * 恢复已记录的轨迹
     */
    private void addPolylinesWithTexture() {
        PolylineOptions options = new PolylineOptions();
        List<LatLng> list = new ArrayList<>();
        for (UpdatPointInfo up : updatPointInfos) {
            LatLng ll = new LatLng(up.getPointX(), up.getPointY());
            list.add(ll);
            options.add(ll);
            Log.e("lat", ll + "");
        }

        List<BitmapDescriptor> texTuresList = new ArrayList<>();
        texTuresList.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr));
        options.width(20);
        options.setCustomTextureList(texTuresList);
        aMap.addPolyline(options);
        LodingDialog.Instance().dismiss();

    }
    /**
     * 绘制轨迹线段
     */
    private void addPolylines(List<LatLng> arrList) {
        // Draws a textured segment through the given points and drops the oldest point from
        // inspectArr, so the newer one starts the next segment.
        List<BitmapDescriptor> texTuresList = new ArrayList<>();
        texTuresList.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr));
        PolylineOptions options = new PolylineOptions();
        options.width(20);
        for (LatLng lan : arrList) {
            options.add(lan);
        }

        options.setCustomTextureList(texTuresList);
        aMap.addPolyline(options);
        inspectArr.remove(0);

    }

    /**
     * 巡河绘制线路
     */
    public void drawInspectTrack() {

        // Draws all recorded points as a 6 px blue line, then animates the camera to fit them with
        // 15 px of padding.
        List<LatLng> list = new ArrayList<>();
        for (UpdatPointInfo up : updatPointInfos) {
            LatLng ll = new LatLng(up.getPointX(), up.getPointY());
            list.add(ll);
        }
        LatLngBounds.Builder newbounds = new LatLngBounds.Builder();
        //巡河的记录轨迹
        aMap.addPolyline((new PolylineOptions())
                .addAll(list)
                .width(6).color(getResources().getColor(R.color.blue)));
        LodingDialog.Instance().dismiss();
        for (LatLng lg : list) {
            newbounds.include(lg);
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(newbounds.build(), 15));

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    private void GetInspectRiverDetail(int insertLoingId) {
        // Asks the server for the record and shows its event count; a null reply or a null parse
        // result leaves the count unchanged.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("InspectRiverId", insertLoingId);
        DataDemand.GetInspectRiverDetail(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int code, String result) {
                LodingDialog.Instance().dismiss();
                if (result == null) {

                } else {
                    InsertRiverData data = (InsertRiverData) Analyze.toObj(result, InsertRiverData.class);
                    if (data != null) {
                        //拿到最新的巡河详情数据
                        InserRiverInfo bean = data.getInspectRiver();
                        //把事件显示
                        eventTv.setText(bean.getEventCount() + "个");
                    }
                }

            }
        });
    }

    /**
     * 判断是否开启定位服务
     */
    public static final boolean isOPen(Context context) {
        // True when either the GPS or the network provider is enabled.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) return true;
        return false;
    }

    /***
     * 在android8.0启动服务
     */
    private void startLocationService() {
        // Passes the current interval setting and the patrol state to LocationService. It runs on
        // each location-timer tick during a patrol and once from stopInserpt.
        Intent intent = new Intent(this, LocationService.class);
        intent.putExtra("itemValue", itemValue);
        intent.putExtra("isInsert", isInspectRiver);
        startService(intent);
    }

    /***
     * 在android8.0关闭服务
     */
    private void stopLocationService() {
        Intent intent = new Intent(this, LocationService.class);
        stopService(intent);

    }

    /**
     * 巡河广播
     */
    public class MyBordLocation extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Each broadcast also requests a map fix so that the position icon follows.
            mlocationClient.startLocation();
            // Missing extras read as 0.
            double late = intent.getDoubleExtra("lat", 0);
            double lote = intent.getDoubleExtra("lot", 0);
            String addres = intent.getStringExtra("addres");
            LatLng pointC = new LatLng(late, lote);
            String trak_time = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
            // Same as the patrol branch of onLocationChanged, for Android 8.0 and later: a start
            // point on the first broadcast, then the same distance filter, track drawing and local
            // storage.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                if (oneStart) {
                    try {
                        RiverCuriseLinePointInfo infoA = new RiverCuriseLinePointInfo(Integer.parseInt(userid), late, lote, rang, trak_time);
                        updatPointInfos.add(new UpdatPointInfo(late, lote, trak_time));
                        boolean isCreate = iRiverCruiseLineDao.createOrUpdatePointTableInfo(infoA);
                        if (isContinue) {
                            addPolylinesWithTexture();
                            GetInspectRiverDetail(InspectRiverIdLoing);
                            isContinue = false;
                        }
                        if (isCreate) {
                            oneStart = false;
                            Log.e("sql", "本地坐标上传成功");
                        } else {
                            Log.e("sql", "本地坐标上传失败");
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                // Refreshes the background notification with the address sent in the broadcast.
                mlocationClient.enableBackgroundLocation(2001, buildNotification(addres));
                boolean isStart = SharePreferenceUtil.getPrefBoolean(context, "patrol", false);
                if (isStart) {
                    GetInspectRiverDetail(InspectRiverIdLoing);
                    SharePreferenceUtil.setPrefBoolean(context, "patrol", false);
                }
                if (lateitude != late && longitude != lote) {
                    LatLng pointA = new LatLng(lateitude, longitude);
                    LatLng pointB = new LatLng(late, lote);
                    double i = AMapUtils.calculateLineDistance(pointA, pointB);
                    Log.e("xx", i + "米");
                    // Same window as in onLocationChanged: more than 0.5 m and less than
                    // intervalDistance.
                    if (i > 0.5 && i < Integer.parseInt(intervalDistance)) {
                        rang = rang + i;
                        mileage.setText(getDistanceLengthStr(rang));
                        inspectArr.add(pointA);
                        if (inspectArr.size() == 2) {
                            addPolylines(inspectArr);
                        }
                        updatPointInfos.add(new UpdatPointInfo(late, lote, trak_time));
                        RiverCuriseLinePointInfo info2 = new RiverCuriseLinePointInfo(Integer.parseInt(userid), late, lote, rang, trak_time);
                        try {
                            if (iRiverCruiseLineDao.createOrUpdatePointTableInfo(info2)) {
                                Log.e("sql", "本地坐标上传成功");
                            } else {
                                Log.e("sql", "本地坐标上传失败");
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    lateitude = late;
                    longitude = lote;
                } else {
                    lateitude = late;
                    longitude = lote;
                }
            }
        }
    }



    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Removes the dimming applied when either popup opened.
            backgroundAlpha(1f);
        }
    }
    private void UpdateUserIMSI(){
        // Sends the push client id to the server in the IMSI field; the result is only logged.
        String cid= PushManager.getInstance().getClientid(context);
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Sys_UserId",userid);
        hashMap.put("IMSI",cid);
        DataDemand.UpdateUserIMSI(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int code, String result) {
                LodingDialog.Instance().dismiss();
                if(result==null){
                }else{
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        boolean IsSuccess = jsonObject.optBoolean("IsSuccess");
                        if(IsSuccess){
                            Log.e("aa", "成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
