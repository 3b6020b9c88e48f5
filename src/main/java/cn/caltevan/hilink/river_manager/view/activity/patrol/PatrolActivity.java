/*
 * Runs a river patrol on an AMap map: the location client writes each fix into late/lote, and
 * valid fixes keep loading the user's rivers until a load yields at least one name, which then
 * offers to resume an unfinished patrol kept in the local SQLite store. Starting a patrol makes
 * two server calls (riverQuest, then startPatrol), saves a patrol record to the database, switches
 * location to continuous updates and starts two timers whose ticks reach the main thread through
 * handler. While online, the 10 s tick stores the current fix in InspectRecordPoint and the
 * database, and the 60 s tick draws one segment from startLate/endLote to the fix and adds its
 * length to rang. Photos are uploaded, captioned and kept in img and pic, and events reported on
 * EReportActivity raise eventNum. Ending sends points, photos and rang to the server and, on
 * success, stops the timers and location and deletes the local database; cancelling does the same
 * reset through cleanPatrol.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.base.RMApplication;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.AppLoction;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.sqlite.SqliteFactory;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.IRiverCruiseLineDao;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLineInfo;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLineMuiltInfo;
import cn.caltevan.hilink.river_manager.sqlite.rivercruise.bean.RiverCuriseLinePointInfo;
import cn.caltevan.hilink.river_manager.utils.ImageUtils;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.caltevan.hilink.river_manager.view.activity.event.EventListActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPointInfo;
import cn.caltevan.hilink.river_manager.view.activity.record.RecordActivity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.RiverDetailInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.RiverListInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.bean.FileEntity;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.utils.ViewHelper;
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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.jalleto.android.lib.base.core.tool.util.AppUtil;
import com.jalleto.android.lib.base.core.tool.util.DateUtil;
import com.jalleto.android.lib.base.core.tool.util.DialogUtil;
import com.jalleto.android.lib.base.core.tool.util.FileUtil;
import com.jalleto.android.lib.base.core.tool.util.ToastUtil;
import com.jalleto.android.lib.base.global.AppPath;

import java.io.File;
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
 * 河道巡查
 */
public class PatrolActivity extends BaseHttpActivity implements LocationSource, AMap.OnMapLoadedListener, AMapLocationListener, AMap.OnMapClickListener, AMap.OnMapScreenShotListener {

    private ImageView ivBack, Imgimg;

    private Chronometer dateTv;

    private LinearLayout event;
    private LinearLayout linImg;
    //    地图
    private MapView mMapviw;

    private PopupWindow popupWindow;
    private ImageView checkMap, jiaImg, jianImg, locationImg;

    private Button startPatrol, cancelTv, overTv;
    private LinearLayout patrolButton, patrolButton2, showpartol;
    private TextView eventTv, mileage, ivMore, tvImg;
    private TextView tvRiver;
    private ImageView ImgEvect, imgPatrol, imgPatrol2;

    private UserEntity userEntity;
    /**
     * Patrol mileage in metres. Only the 60 s tick adds to it, a resume restores it from the last
     * saved point, cliean sets it back to 0, and endPatrol sends it as InspectDistance.
     */
    private double rang = 0;
    /**
     * True while no patrol is running. startPatrol's success callback sets it false, and a
     * successful cancel or end sets it true again. It decides what back does, whether onPause
     * shows the floating view, and which buttons act.
     */
    private boolean isPatrol = true;
    /**
     * True while the satellite layer is shown; checkMap flips it and the map type together.
     */
    private boolean mapType;
    /**
     * River names for the selection dialog, appended by getRiverList. Only names that are not
     * empty are added, so an index here does not match an index in riverList.
     */
    private List<String> str = new ArrayList<>();

    /**
     * Stays 0 until a river name matches an entry in riverList. It is sent to the event report
     * screen.
     */
    private int riverId = 0;
    /**
     * Events reported during this patrol. onActivityResult adds to it, cliean resets it, and
     * endPatrol uses it to offer the event list.
     */
    private int eventNum = 0;
    /**
     * Shared by every drawTrackLine(LatLng, LatLng) call, so points pile up here across ticks.
     * cliean replaces it so that a new patrol does not redraw the old track.
     */
    private PolylineOptions options = new PolylineOptions();
    private MyLocationStyle myLocationStyle;
    /**
     * Drives the 10 s point-saving tick (message 1). It is created in startTime and is null until
     * a patrol starts or resumes.
     */
    private Timer timer;
    /**
     * Drives the 60 s mileage tick (message 2). It is created in crossTime and cancelled on
     * cancel, end and destroy.
     */
    private Timer cross;
    private List<LatLng> listpoint = new ArrayList<>();

    /**
     * Every point sent as InspectRecordPointList when the patrol ends: one per 10 s tick, plus the
     * saved points added on resume.
     */
    private List<InspectRecordPointInfo> InspectRecordPoint = new ArrayList<>();
    private String riverName = null;
    /**
     * Photo entries with Urls.IMG put in front of the path, for the photo viewer. They are added
     * in pairs with img.
     */
    private ArrayList<InspectRecordPictureInfo> pic = new ArrayList<>();
    /**
     * Photo entries with the server path only, sent as InspectRecordPicture by endPatrol.
     */
    private ArrayList<InspectRecordPictureInfo> img = new ArrayList<>();

    private int Category;

    /**
     * While true, each valid fix calls getRiverList. It is set false only once a load returns at
     * least one river name, so a failed or empty load is retried on the next fix.
     */
    private boolean lca = true;
    /*获取地址参数*/
    private String adCode;
    /**
     * Latitude of the latest fix. It stays 0 until the first fix, and the timer ticks skip any
     * value that is not positive.
     */
    private double late;
    private double lote;

    /**
     * Id of the current patrol record: the server's InspectRiverId for a new patrol, or the saved
     * record id on resume. Every later patrol request sends it as InspectRiverId.
     */
    private int inspectUserId;

    /**
     * Saved points restored on resume, with only positive coordinates kept. onLine draws them.
     */
    private List<InspectRecordPointInfo> lonList = new ArrayList<>();
    /**
     * Points onLine passes to drawTrackLine(List); each one comes from lonList with both
     * coordinates checked positive.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    private List<RiverListInfo> riverList;

    private IRiverCruiseLineDao iRiverCruiseLineDao;

    //    地图优化
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Listener that AMap hands over in activate. onLocationChanged passes each fix to it so the
     * map moves its location dot.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in activate. deactivate destroys it and sets it to null.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;


    /**
     * Line kept so that cliean can remove it; only riverLine assigns it.
     */
    private Polyline polyline;
    /**
     * Start and end markers placed by latMeasurStart. cliean removes them from the map and empties
     * the list.
     */
    private List<Marker> listMark = new ArrayList<>();
    /**
     * Never changed in this class, so initData always shows the first river name.
     */
    private int selectEventStatusIndex = 0;

    //    定位上传
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (AppUtil.isNetworkAvailable(context)) {
                    // late and lote start at 0, so ticks before the first fix are skipped instead
                    // of recording a point at 0,0.
                    if (late > 0 && lote > 0) {

                        //封装需要上传的点数据
                        InspectRecordPoint.add(new InspectRecordPointInfo(late, lote));
                        //封装数据到数据库
                        RiverCuriseLinePointInfo riverCuriseLinePointInfo = new RiverCuriseLinePointInfo(1, late, lote, rang);
                        try {
                            //保存巡查点数据到数据库
                            boolean isCreate = iRiverCruiseLineDao.createOrUpdatePointTableInfo(riverCuriseLinePointInfo);
                            if (isCreate) {
                                Log.e("sql", "本地照片上传成功");
                            } else {
                                Log.e("sql", "本地照片上传失败");
                            }

                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    // Offline ticks drop the point: nothing is queued for later.
                    ToastHelper.showToast(context, "请检查网络!");
                }
            }
            // Mileage tick, every 60 s: one segment from the previous mileage point to the current
            // fix. startLate/endLote hold that previous point and must be positive, so the first
            // tick after a start draws from the start point, after a resume from the last one.
            if (msg.what == 2) {
                if (AppUtil.isNetworkAvailable(context)) {
                    // Both the segment start and the current fix must be positive; otherwise the
                    // tick does nothing and the start does not move.
                    if (late > 0 && lote > 0 && startLate > 0 && endLote > 0) {

                        LatLng latLng1 = new LatLng(startLate, endLote);
                        LatLng latLng2 = new LatLng(late, lote);
                        // Straight-line distance in metres, cut down to an int; for example 123.8
                        // m counts as 123.
                        int distance = (int) AMapUtils.calculateLineDistance(latLng1, latLng2);
                        // The segment start moves to the current fix before the distance check, so
                        // a rejected jump still becomes the start of the next segment.
                        startLate = late;
                        endLote = lote;

                        //      绘制巡河轨迹并累计里程
                        if (late > 0 && lote > 0 && startLate > 0 && endLote > 0) {
                            drawTrackLine(latLng1, latLng2);
                            // A segment longer than 10000 m is drawn but not counted, so one bad
                            // fix cannot add kilometres. Example: rang 2500 + 340 = 2840, shown as
                            // "2.84 km".
                            if (distance <= 10000) {
                                rang = rang + distance;
                                mileage.setText(getDistanceLengthStr(rang));
                            }
                        }


                    }
                }
            }
        }
    };
    /**
     * Up to three decimals with no trailing zeros; getDistanceLengthStr uses it for kilometres.
     */
    private DecimalFormat df = new DecimalFormat("0.###");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_inspect_patrol);
        // mMapviw is assigned only in initView, so that has to have run by this line; the map view
        // needs onCreate before it draws.
        mMapviw.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The cached user supplies the Sys_UserId that every request and the resume check depend
        // on.
        userEntity = UserCache.Instance().getUser();
        mMapviw = getView(R.id.mMapviw);
        checkMap = getView(R.id.checkMap);
        jiaImg = getView(R.id.jiaImg);
        jianImg = getView(R.id.jianImg);
        locationImg = getView(R.id.locationImg);

        startPatrol = getView(R.id.startPatrol);
        patrolButton = getView(R.id.patrolButton);
        patrolButton2 = getView(R.id.patrolButton2);
        cancelTv = getView(R.id.cancelTv);
        overTv = getView(R.id.overTv);
        dateTv = getView(R.id.dateTv);
        mileage = getView(R.id.mileage);
        ImgEvect = getView(R.id.ImgEvect);
        eventTv = getView(R.id.eventTv);
        imgPatrol = getView(R.id.imgPatrol);
        imgPatrol2 = getView(R.id.imgPatrol2);
        showpartol = getView(R.id.showpartol);
        event = getView(R.id.event);
        linImg = getView(R.id.img);
        ivBack = getView(R.id.ivBack);
        ivMore = getView(R.id.ivMore);
        tvImg = getView(R.id.tvImg);
        tvRiver = getView(R.id.tvRiver);
        Imgimg = getView(R.id.Imgimg);

        // initMap attaches click listeners to the views above, so all getView calls must come
        // first.
        initMap();
        flash();
        riverList = new ArrayList<>();
        showpartol.setVisibility(View.GONE);
        // The DAO is used by the timer ticks, photo uploads and the resume check. Those only
        // happen after a location fix or a patrol start, which comes later than this line.
        iRiverCruiseLineDao = SqliteFactory.getInstance(context).createRiverCruiseLineDao();



    }


    /**
     * 获取数据库
     */

    private void monitorLineData() {
        // The resume check runs only when the app's SQLite path exists as a directory. Otherwise
        // there is nothing to resume and only a log line is written.
        if (AppPath.getAppSqliteFile(context).exists()) {
            if (AppPath.getAppSqliteFile(context).isDirectory()) {
                try {
                    final RiverCuriseLineInfo info = iRiverCruiseLineDao.getRiverCuriseLineData();
//                判断用户是否中断上传
                    if (info != null) {
                        // A record from another user is ignored: no dialog is shown and nothing is
                        // deleted.
                        if (info.getSys_UserId() == userEntity.getSys_UserId()) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("提示");
                            builder.setMessage("您上次巡河尚未结束，是否继续上次巡河，点击取消将开始新的巡河");
                            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // The saved record id becomes the active patrol id, so the
                                    // requests that follow carry on the same server record.
                                    inspectUserId = info.getInspectRecordId();
                                    tvRiver.setText(info.getInspectRiverName());
                                    riverName = info.getInspectRiverName();
                                    // riverId and Category come from the river whose name matches;
                                    // if several match, the last one wins, and if none match, the
                                    // old values stay.
                                    for (RiverListInfo river : riverList) {
                                        if (riverName.equals(river.getRiverName())) {
                                            riverId = river.getRiverId();
                                            Category = river.getCategory();
                                        }
                                    }
//                    多点查询
                                    try {
                                        // Saved points are looked up by the user id as a string.
                                        List<RiverCuriseLinePointInfo> pointInfoList = iRiverCruiseLineDao.QueryRiverCuriseLinePointList(Integer.toString(info.getSys_UserId()));
                                        // The track is restored only from more than 2 saved
                                        // points. rang and the segment start come from the last
                                        // point.
                                        if (pointInfoList.size() > 2) {

                                            // The last saved point holds both the running mileage
                                            // and where the next segment starts.
                                            rang = pointInfoList.get(pointInfoList.size() - 1).getDistance();

                                            startLate = pointInfoList.get(pointInfoList.size() - 1).getPointx();
                                            endLote = pointInfoList.get(pointInfoList.size() - 1).getPointy();
                                            // Switches location to continuous mode before starting
                                            // it again, so fixes keep arriving during the resumed
                                            // patrol.
                                            settingTrackingMap();
                                            tvRiver.setClickable(false);
                                            mlocationClient.startLocation();
                                            LatLng latLng = new LatLng(startLate, endLote);
                                            listpoint.add(latLng);
                                            // Points with a non-positive coordinate are left out
                                            // of both lists. The kept ones go to the end request
                                            // and to the drawn track.
                                            for (RiverCuriseLinePointInfo info1 : pointInfoList) {
                                                if (info1.getPointx() > 0 && info1.getPointy() > 0) {
                                                    InspectRecordPoint.add(new InspectRecordPointInfo(info1.getPointx(), info1.getPointy()));
                                                    lonList.add(new InspectRecordPointInfo(info1.getPointx(), info1.getPointy()));
                                                }
                                            }
                                            onLine();

                                        } else {
                                            // With too few saved points, the segment starts at the
                                            // current fix, the same as a new patrol.
                                            startLate = late;
                                            endLote = lote;
                                            settingTrackingMap();
                                            tvRiver.setClickable(false);
                                            mlocationClient.startLocation();
                                        }


//                    图片查询
                                        List<RiverCuriseLineMuiltInfo> muiltInfoList = iRiverCruiseLineDao.QueryRiverCuriseLineMuiltList(Integer.toString(info.getSys_UserId()));
                                        // Restored photos go into both lists the same way
                                        // captionConten adds them, with the user's AD_Name as the
                                        // caption.
                                        if (muiltInfoList != null) {
                                            for (RiverCuriseLineMuiltInfo info1 : muiltInfoList) {
                                                img.add(new InspectRecordPictureInfo(info1.getMultimediaPath(), info1.getPointx(), info1.getPointy(), userEntity.getAD_Name()));
                                                pic.add(new InspectRecordPictureInfo(Urls.IMG + info1.getMultimediaPath(), info1.getPointx(), info1.getPointy(), userEntity.getAD_Name()));
                                            }
                                        }


                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }

//                    计算时间
                                    startPatrol();
                                    event.setVisibility(View.VISIBLE);
                                    linImg.setVisibility(View.VISIBLE);
                                    imgPatrol.setVisibility(View.GONE);
                                    tvImg.setVisibility(View.VISIBLE);
                                    ivMore.setVisibility(View.GONE);
                                    // The timers are restarted because they do not survive the
                                    // previous session.
                                    startTime();
                                    crossTime();

                                }
                            });
//                删除数据
                            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Declining deletes the whole local database path, so the
                                    // unfinished patrol is not offered again.
                                    FileUtil.delete(AppPath.getAppSqliteFile(context));
                                }
                            });
                            builder.show();


                        }
                    }

                } catch (SQLException e) {
                    e.printStackTrace();
                }

            }
        } else {
            Log.e("sql", "没有要上传的数据");
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Removes the floating view that onPause shows during a patrol; any error is only
            // logged.
            RMApplication.getInstance().closeFloat();
        } catch (Exception e) {
            Log.e("巡河窗口", "" + e);
        }
    }

    /**
     * 巡河动画
     **/

    private void flash() {
        // Both views get the same animation list, but only imgPatrol2's animation is started here.
        imgPatrol.setImageResource(R.drawable.myanim);
        imgPatrol2.setImageResource(R.drawable.myanim);
        AnimationDrawable ad2 = (AnimationDrawable) imgPatrol2.getDrawable();
        ad2.start();
    }

    private void initMap() {
        // The guard keeps the map set up and the listeners attached only once.
        if (aMap == null) {
            aMap = mMapviw.getMap();
            mUiSettings = aMap.getUiSettings();
            // settingMap registers this activity as the location source, which leads AMap to call
            // activate and create the location client that later code uses.
            settingMap();
            mUiSettings.setLogoBottomMargin(-50);
            initMoudle();
        }
    }


    private void initMoudle() {


        // Opens the river picker over str. The listener passed in does nothing; riverQuest later
        // reads the chosen name back from tvRiver's text.
        tvRiver.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (str == null) {
                    str.add("数据有误！");
                }
                DialogUtil.showTextSelectDialog(activity, str, tvRiver, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        });
        checkMap.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
        jiaImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aMap.animateCamera(CameraUpdateFactory.zoomIn());
            }
        });
        jianImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aMap.animateCamera(CameraUpdateFactory.zoomOut());
            }
        });
        locationImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a fresh fix and marks the button selected. The camera listener set in
                // onCameraChange clears the mark when the map moves.
                mlocationClient.startLocation();
                locationImg.setSelected(true);
            }
        });
        dateTv.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                chronometer.getText().toString();
            }
        });
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // During a patrol the activity is not finished; MainActivity is opened instead,
                // and onPause then shows the floating view.
                if (!isPatrol) {
                    jumpActivity(MainActivity.class);

                } else {
                    finish();
                }

            }
        });
//      上报事件;
        ImgEvect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen gets the current fix, river, area and patrol id, and sends its
                // result back under EVETNUMBER.
                Intent intent = new Intent(context, EReportActivity.class);
                intent.putExtra("late", late);
                intent.putExtra("lote", lote);
                intent.putExtra("riverId", riverId);
                intent.putExtra("adCode", adCode);
                intent.putExtra("Category", Category);
                intent.putExtra("inspectUserId", inspectUserId);
                startActivityForResult(intent, EVETNUMBER);

            }
        });
        startPatrol.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an idle patrol with network can start: old track, markers and counters are
                // cleared first, then the server is asked for a new patrol record.
                if (isPatrol == true) {
                    if (AppUtil.isNetworkAvailable(context)) {
//                        删除残留
                        cliean();
                        riverQuest();
                    } else {
                        ToastHelper.showToast(context, "请检查网络!");
                    }
                }
            }
        });
        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isNetworkAvailable(context)) {
                    DialogUtil.showTitleMessageDialog(activity, "提示", "是否取消巡河", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The server is asked to cancel only when a patrol is running; the
                            // local reset waits for its success callback.
                            if (isPatrol == false) {
                                cliean();
                                cleanPatrol();

                            }
                        }
                    });

                } else {
                    ToastHelper.showToast(context, "检查网络");
                }
            }
        });
        overTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isNetworkAvailable(context)) {
                    // Ending goes through the summary popup; its stop button calls stopPatrol.
                    if (isPatrol == false) {
                        showPoPwindin();
                    }
                } else {
                    ToastHelper.showToast(context, "请检查网络!");
                }

            }
        });
        ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the patrol history for this user's id.
                Bundle date = new Bundle();
                date.putInt("sys_id", userEntity.getSys_UserId());
                jumpActivity(RecordActivity.class, date);
            }
        });

//        拍照


        Imgimg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo is named after the current time, saved as PNG, then uploaded; the
                // result fills the photo lists through captionConten.
                callPhoto(false, CAMERA, new PhotoBack() {
                    @Override
                    public void resultBack(Bitmap bitmap) {
                        String photoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                        File file = ImageUtils.saveBitmap(context, bitmap, photoName + ".png");
                        uploadFile(file, bitmap);
                    }
                });
            }
        });


//        查看巡河照片

        tvImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RiverPhotosAvtivity.class);
                intent.putExtra("img", pic);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    private void uploadFile(final File file, final Bitmap bitmap
    ) {
        // The loading dialog is dismissed in the callback whatever the result.
        LodingDialog.Instance().showLoding(activity, "正在上传图片");
        HashMap<String, Object> hashMap = new HashMap<>();
        FileEntity f = new FileEntity();
        f.setFile(file);
        f.setName("File");
        hashMap.put("file", f);
        hashMap.put("Sys_UserId", userEntity.getSys_UserId());
        HttpDataControl.upload(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    try {
                        JSONObject job = new JSONObject(json);
                        // The server's FilePath is the relative path that img keeps and that pic
                        // prefixes with Urls.IMG.
                        final String fileName = job.getString("FilePath");
                        // The caption dialog fills the in-memory lists only when confirmed. The
                        // database row below is written right away, no matter how that dialog is
                        // closed.
                        captionConten(fileName);
//                保存本地数据库
                        RiverCuriseLineMuiltInfo riverCuriseLineMuiltInfo = new RiverCuriseLineMuiltInfo(1, fileName, late, lote);
                        try {
                            boolean isCreate = iRiverCruiseLineDao.createOrUpdateMulitileTableInfo(riverCuriseLineMuiltInfo);
                            if (isCreate) {
                                Log.e("sql", "本地照片上传成功");
                            } else {
                                Log.e("sql", "本地照片上传失败");
                            }

                        } catch (SQLException e) {
                            e.printStackTrace();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastHelper.showToast(context, "上传失败!");
                }
            }
        });
    }

    private void captionConten(final String pathName) {
        View view = LayoutInflater.from(context).inflate(R.layout.img_action_archive_main_dialog, null);
        final EditText etShow = (EditText) ViewHelper.get(view, R.id.etShow);
        String title = "照片描述";
        String message = "";
        DialogUtil.showTitleMessageDialog(activity, view, title, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String content = etShow.getText().toString();
                // Both lists get the same caption and position; only the URL form differs.
                String url = Urls.IMG + pathName;
                img.add(new InspectRecordPictureInfo(pathName, late, lote, content));
                pic.add(new InspectRecordPictureInfo(url, late, lote, content));
                ToastHelper.showToast(context, "照片上传成功");
            }
        });

    }

    public void riverQuest() {
        HashMap<String, Object> map = new HashMap<>();
        // The river name is read from the view, so it is whatever the picker or initData last
        // showed.
        riverName = tvRiver.getText().toString();
        // An empty river list means no river to patrol, so no request is sent.
        if (riverList.size() != 0) {
            for (RiverListInfo river : riverList) {

                if (!TextUtils.isEmpty(river.getRiverName())) {
                    if (river.getRiverName().equals(riverName)) {
                        riverId = river.getRiverId();
                        Category = river.getCategory();
                        // RiverId is added only when a name matches, so a request with no match
                        // goes out without it.
                        map.put("RiverId", riverId);
                    }
                }

            }
            map.put("InspectUserId", userEntity.getSys_UserId());//巡查人id
            map.put("InspectUserName", userEntity.getUserName());//巡河人员名字
            map.put("InspectType", 1);//巡查类型(1：个人 2：组)
            // A new record starts with empty times and zero distance and duration; endPatrol later
            // sends the real distance.
            map.put("InspectStartTime", "");//巡查时间
            map.put("InspectEndTime", "");//巡查结束时间
            map.put("InspectDistance", 0);//巡查里程m
            map.put("InspectDuration", 0);//巡查时长
            map.put("DistrictCode", adCode);//行政区划编码
            map.put("PointLat", late);//巡查纬度
            map.put("PointLng", lote);//巡查经度
            map.put("RiverName", riverName);//巡河名称
            map.put("Category", Category);//河道级别
//        开始巡河数据库数据
            HttpDataControl.riverQuest(map, new HttpCall.ResultBackListener() {
                @Override
                public void resultBack(int i, String s) {
                    if (isSuccess(i, s)) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The server's InspectRiverId is kept as inspectUserId for
                            // startPatrol, cancel, end and the event report.
                            inspectUserId = jsonObject.getInt("InspectRiverId");
                            mileage.setText("0km");//里程表
                            // A second request marks the patrol as started; its callback flips
                            // isPatrol and starts the chronometer.
                            startPatrol();
                            // The first mileage segment starts at the position used for the
                            // request.
                            startLate = late;
                            endLote = lote;
                            settingTrackingMap();//解放定位界面
                            tvRiver.setClickable(false);
                            mlocationClient.startLocation();
                            LatLng latLng = new LatLng(late, lote);
                            listpoint.add(latLng);
                            eventTv.setText("0");


                            // The start marker goes into listMark so cliean can remove it.
                            latMeasurStart(latLng, R.drawable.track_start);
//                    巡河开始显示界面
                            event.setVisibility(View.VISIBLE);
                            linImg.setVisibility(View.VISIBLE);
                            imgPatrol.setVisibility(View.GONE);

                            tvImg.setVisibility(View.VISIBLE);
                            ivMore.setVisibility(View.GONE);
//                    timer
                            startTime();
                            crossTime();

                            //保存巡河目录记录到数据库
                            RiverCuriseLineInfo riverCuriseLineInfo = new RiverCuriseLineInfo(userEntity.getSys_UserId(),
                                    new Date(), inspectUserId, riverName, userEntity.getSys_UserId(), userEntity.getSys_UserId());

                            try {
                                boolean isCreateRiverCurise = iRiverCruiseLineDao.createOrUpdateTableInfo(riverCuriseLineInfo);
                                if (isCreateRiverCurise) {
                                    Log.e("sql", "创建巡河记录成功");
                                } else {
                                    Log.e("sql", "创建巡河记录失败");
                                }

                            } catch (SQLException e) {
                                e.printStackTrace();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        ToastUtil.showToast(context, "巡查请求失败!");
                    }
                }
            });
        } else {
            ToastHelper.showToast(context, "此河道不属于巡查范围内!");
        }

    }

    //    开始巡查
    public void startPatrol() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("InspectUserId", userEntity.getSys_UserId());
        map.put("InspectRiverId", inspectUserId);
        map.put("PointLat", late);
        map.put("PointLng", lote);
        HttpDataControl.startPatrol(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String s) {
                // A null response is ignored with no message; any other failure shows a network
                // toast.
                if (s != null) {
                    if (isSuccess(i, s)) {
                        showpartol.setVisibility(View.VISIBLE);
                        patrolButton.setVisibility(View.GONE);
                        patrolButton2.setVisibility(View.VISIBLE);
                        // The chronometer counts from the base cliean set, so a new patrol starts
                        // from zero.
                        dateTv.start();
                        eventTv.setText("" + eventNum);
                        isPatrol = false;
                    } else {
                        ToastHelper.showToast(context, "网络出错，请检查网络！");
                    }
                }

            }
        });
    }

    //    取消巡查
    public void cleanPatrol() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("InspectUserId", userEntity.getSys_UserId());
        map.put("InspectRiverId", inspectUserId);
        HttpDataControl.cleanPatrol(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String s) {
                // The reset only happens when the server accepts the cancel; it stops location,
                // deletes the local database and cancels both timers.
                if (isSuccess(i, s)) {
                    patrolButton2.setVisibility(View.GONE);
                    patrolButton.setVisibility(View.VISIBLE);
                    dateTv.stop();
                    tvRiver.setClickable(true);
                    mileage.setText("0km");
                    dateTv.setBase(SystemClock.elapsedRealtime());
                    showpartol.setVisibility(View.GONE);
                    isPatrol = true;
                    event.setVisibility(View.GONE);
                    linImg.setVisibility(View.GONE);
                    imgPatrol.setVisibility(View.GONE);
                    tvImg.setVisibility(View.GONE);
                    ivMore.setVisibility(View.VISIBLE);
                    mlocationClient.stopLocation();
                    listMark.clear();
                    FileUtil.delete(AppPath.getAppSqliteFile(context));
                    timer.cancel();
                    cross.cancel();
                } else {
                    ToastHelper.showToast(context, "取消巡查失败");
                }
            }
        });
    }

    //    结束巡河
    public void stopPatrol() {
        // The end marker is placed at the current fix before the server answers.
        LodingDialog.Instance().showLoding(activity, "正在上传巡河数据...");
        LatLng latLng = new LatLng(late, lote);
        latMeasurStart(latLng, R.drawable.track_end);
        tvRiver.setClickable(true);
        imgPatrol.setVisibility(View.GONE);
        tvImg.setVisibility(View.GONE);
        ivMore.setVisibility(View.VISIBLE);
        endPatrol();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back does the same as ivBack: during a patrol MainActivity is opened instead of
                // finishing.
                if (!isPatrol) {
                    jumpActivity(MainActivity.class);

                } else {
                    finish();
                }
                onKeyDown = true;
                break;
            }
            default: {
                onKeyDown = super.onKeyDown(keyCode, event);
                break;
            }
        }
        return onKeyDown;
    }

    //    绘制河道轨迹
    public void riverLine(List<LatLng> list) {
        polyline = aMap.addPolyline(new PolylineOptions().visible(true).addAll(list)
                .width(5).color(getResources().getColor(R.color.blue)));
    }

    public void drawTrackLine(LatLng latLng1, LatLng latLng2) {
        // options keeps every point from earlier calls, so each call adds another line made of the
        // whole track so far; cliean's aMap.clear removes them all.
        options.width(8);
        options.add(latLng1, latLng2);
        options.color(getResources().getColor(R.color.darkblue));
        aMap.addPolyline(options);
        options.visible(true);
        options.geodesic(false);

    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            RMApplication.getInstance().closeFloat();
        } catch (Exception e) {
            Log.e("巡河窗口", "" + e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapviw.onResume();
        try {
            RMApplication.getInstance().closeFloat();
        } catch (Exception e) {
            Log.e("巡河窗口", "" + e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapviw.onPause();
        // The floating view is shown only while a patrol is running; onStart, onResume and
        // onNewIntent close it again.
        if (!isPatrol) {
            try {
                RMApplication.getInstance().showFloatView(activity);
            } catch (Exception e) {
                Log.e("巡河窗口", "" + e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapviw.onDestroy();
        // The timers are null when no patrol was started, hence the checks.
        if (timer != null) {
            timer.cancel();
        }
        if (cross != null) {
            cross.cancel();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mMapviw = null;
        }

    }

    //    Map
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // AMap calls this once this activity is the location source and the location layer is on.
        // The client is built only once, in high-accuracy mode, and starts right away.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();

        }
    }


    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLoaded() {
        // Fixed start view at zoom 10, used until a fix moves the camera.
        LatLng latlng = new LatLng(28.110000, 112.580000);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 10));
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The fix goes to the map first so the location dot moves even if the rest of this method
        // leaves early.
        mListener.onLocationChanged(aMapLocation);
        // Registers a new camera listener on every fix, replacing the previous one.
        onCameraChange();
        adCode = aMapLocation.getAdCode();
        // Six zeros are appended to the area code; for example "123456" becomes "123456000000".
        adCode = adCode + "000000";
        late = aMapLocation.getLatitude();
        lote = aMapLocation.getLongitude();
        if (AppUtil.isNetworkAvailable(context)) {
            // A latitude or longitude below 1.0 is treated as a failed fix, and the user is
            // offered the app's settings.
            if (late < 1.0 || lote < 1.0) {
                DialogUtil.showTitleMessageDialog(activity, "提示，位置定位失败", "是否去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //        去设置 APP 权限
                        AppLoction.Instance();
                        AppLoction.settingApp(activity);
                    }
                });
            } else if (lca) {
                // Rivers are loaded only while lca is true; the first load that returns a name
                // turns it off.
                getRiverList();
            }
        } else {
            ToastHelper.showToast(context, "请检查网络");
        }
    }

    /**
     * The icon is decoded from the resource on every call. The marker is kept in listMark so
     * cliean can remove it.
     */
    public void latMeasurStart(LatLng latLng, int i) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(true);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), i)));
        Marker marker = aMap.addMarker(markerOption);
        marker.setVisible(true);
        listMark.add(marker);
    }

    @Override
    public void deactivate() {
        // Clearing the listener and client lets a later activate build a new client.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {
        // The screenshot is saved under a timestamp name and uploaded; the returned path is only
        // printed.
        String photoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
        File file = ImageUtils.saveBitmap(activity, bitmap, photoName + ".png");
        uploadFile(file);
    }

    private void uploadFile(final File file) {
        HashMap<String, Object> hashMap = new HashMap<>();
        FileEntity f = new FileEntity();
        f.setFile(file);
        f.setName("File");
        hashMap.put("file", f);
        hashMap.put("Sys_UserId", userEntity.getSys_UserId());
        HttpDataControl.upload(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // The loading dialog is dismissed here too; a failure shows the track-upload
                // toast.
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    try {
                        JSONObject job = new JSONObject(json);
                        String fileName = job.getString("FilePath");
                        System.out.println("图片地址" + fileName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastHelper.showToast(context, "上传巡河轨迹失败");
                }
            }
        });
    }

    //    获取管辖河道列表
    public void getRiverList() {
        LodingDialog.Instance().showLoding(activity, "加载河道信息");
        HashMap<String, Object> hashMap = new HashMap<>();
        // Asks for the first page of up to 100 rivers for this user in the current area.
        hashMap.put("UserId", userEntity.getSys_UserId());
        hashMap.put("PageSize", 100);
        hashMap.put("PageIndex", 1);
        hashMap.put("AreaCode", adCode);
        HttpDataControl.getMyriver(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String s) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(i, s)) {
                    RiverDetailInfo bean = (RiverDetailInfo) Analyze.toObj(s, RiverDetailInfo.class);
                    if (bean != null) {
                        riverList.clear();
                        // The response list replaces the previous one, so riverQuest and the
                        // resume check match against the latest rivers.
                        riverList = bean.getRiverList();
                        if (riverList.size() == 0) {
                            tvRiver.setText("无管辖河道");
                            ToastHelper.showToast(context, "无管辖河道");
                            startPatrol.setText("无管辖河道");
                            startPatrol.setBackgroundColor(Color.parseColor("#E3E3E3"));
                            startPatrol.setEnabled(false);
                        } else {
                            // Rivers with an empty name are skipped, so a list of only nameless
                            // rivers ends in the no-river state below.
                            for (RiverListInfo string : riverList) {
                                if (!TextUtils.isEmpty(string.getRiverName())) {
                                    str.add(string.getRiverName());
                                }
                            }
                            if (str.size() > 0) {
                                riverName = str.get(0);
                                startPatrol.setEnabled(true);
                                startPatrol.setText("开始巡河");
                                startPatrol.setBackgroundResource(R.drawable.selector_button_save);
                                // Setting lca false stops further loads. initData then shows the
                                // first name and runs the resume check, which needs riverList to
                                // be filled.
                                lca = false;
//                              查询数据库
                                initData();
                            } else {
                                tvRiver.setText("无管辖河道");
                                ToastHelper.showToast(context, "无管辖河道");
                                startPatrol.setText("无管辖河道");
                                startPatrol.setBackgroundColor(Color.parseColor("#E3E3E3"));
                                startPatrol.setEnabled(false);
                            }
                        }
                    } else {
                        tvRiver.setText("获取河道列表异常");
                    }
                } else {
                    tvRiver.setText("获取河道列表异常");
                    startPatrol.setText("获取河道列表异常");
                    ToastHelper.showToast(context, "获取数据失败!");
                }

            }
        });
    }

    private void initData() {
        // Shows the name at selectEventStatusIndex, which is always 0.
        tvRiver.setText("" + str.get(selectEventStatusIndex));
//        监听是否上传上次河道记录
        monitorLineData();
    }

    //    结束巡查
    public void endPatrol() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("InspectUserId", userEntity.getSys_UserId());
        map.put("InspectRiverId", inspectUserId);
        map.put("PointLat", late);
        map.put("PointLng", lote);
        // No track picture is sent; the track goes only as the point list.
        map.put("InspectTrackPicture", "");
        // rang is sent in metres as a double, for example 2840.0.
        map.put("InspectDistance", rang);
        // img carries the server paths, not the prefixed URLs in pic.
        map.put("InspectRecordPicture", img);
        // The point list includes points restored on resume and those taken by the 10 s tick
        // since.
        map.put("InspectRecordPointList", InspectRecordPoint);
        HttpDataControl.stopPatrol(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String s) {
                // The reset below runs only when the server accepts the stop. It also deletes the local
                // database, so this patrol is never offered for resume.
                LodingDialog.Instance().dismiss();
                if (!isSuccess(i, s)) {
                    tvRiver.setClickable(false);
                    tvImg.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.GONE);
                    ToastHelper.showToast(context, "结束巡河失败");
                    return;
                }
                LatLng startA = new LatLng(startLate, endLote);
                mlocationClient.stopLocation();
                showpartol.setVisibility(View.GONE);
                dateTv.stop();
                patrolButton2.setVisibility(View.GONE);
                patrolButton.setVisibility(View.VISIBLE);
                isPatrol = true;
                event.setVisibility(View.GONE);
                linImg.setVisibility(View.GONE);
                timer.cancel();
                cross.cancel();
                // The local database is deleted only after success, so a failed end can still be
                // resumed later.
                FileUtil.delete(AppPath.getAppSqliteFile(context));

                // With any reported events, the user is offered the event list; confirming opens
                // it and finishes this activity.
                if (eventNum > 0) {
                    DialogUtil.showTitleMessageDialog(activity, "提示", "有" + eventNum + "件事件，是否去处理", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            jumpActivity(EventListActivity.class);
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Request code for the event report screen, checked in onActivityResult.
     */
    private static final int EVETNUMBER = 99;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == EVETNUMBER) {
            //恢复状态
            EReportActivity.getInserent();
            // Only result code 111 carries an event count; a missing "eventNum" extra counts as 0.
            // Example: 2 earlier + 1 new = 3.
            if (resultCode == 111) {
                int num = data.getIntExtra("eventNum", 0);
                eventNum = eventNum + num;
                eventTv.setText("" + eventNum);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Idle map setup: one-shot location, a plain map and no compass. It needs activate to have
     * created mlocationClient and mLocationOption before they are set up below.
     */
    private void settingMap() {
        //自定义定位蓝点图标
        aMap.setMapCustomEnable(true);//启动自定义样式
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setLocationSource(this);//设置定位监听
        mUiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);// 显示定位层并且可以触发定位，默认是flase
        mLocationOption.setOnceLocation(true);//一次定位
        mLocationOption.setInterval(50000);//设置定位间隔,单位毫秒
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //*缩放按钮*/
        //是否显示缩放控件
        mUiSettings.setZoomControlsEnabled(false);
        //缩放控件的位置
        mUiSettings.setZoomPosition(1);
        //*比例尺控件*/
        //是否显示比例尺控件
        mUiSettings.setScaleControlsEnabled(false);
        //是否显示指南针
        mUiSettings.setCompassEnabled(false);
        //*手势*/
        //设置地图的缩放手势是否可用
        mUiSettings.setZoomGesturesEnabled(true);
        // The accuracy circle is made transparent, so only the custom icon marks the position.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.track_blue));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 显示定位层并且可以触发定位，默认是flase
        // Zoom 16 is applied here, but onMapLoaded and the first fix can move the camera
        // afterwards.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    /**
     * Tracking setup: continuous fixes every 30000 ms and the compass on. Callers start the
     * location client right after, so the new option takes effect.
     */
    private void settingTrackingMap() {
        //自定义定位蓝点图标
        aMap.setMapCustomEnable(true);//启动自定义样式
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setLocationSource(this);//设置定位监听
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setLogoBottomMargin(-50);//隐藏logo
        aMap.setMyLocationEnabled(true);// 显示定位层并且可以触发定位，默认是flase
        mLocationOption.setOnceLocation(false);//连续定位
        mLocationOption.setInterval(30000);//设置定位间隔,单位毫秒
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //*缩放按钮*/
        //是否显示缩放控件
        mUiSettings.setZoomControlsEnabled(false);
        //缩放控件的位置
        mUiSettings.setZoomPosition(1);
        //*比例尺控件*/
        //是否显示比例尺控件
        mUiSettings.setScaleControlsEnabled(false);
        //是否显示指南针
        mUiSettings.setCompassEnabled(true);
        //*手势*/
        //设置地图的缩放手势是否可用
        mUiSettings.setZoomGesturesEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.track_blue));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        aMap.setMyLocationEnabled(true);// 显示定位层并且可以触发定位，默认是flase
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    private void onCameraChange() {
        // Any camera movement clears the location button's selected state set by locationImg.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // A pan, zoom or location move all clear the button.
                locationImg.setSelected(false);

            }
        });

    }

    /**
     * The point-saving tick runs on a Timer thread; the message moves the work to handler.
     */
    private void startTime() {
//                    启动定时器 间隔继续
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // First tick after 1 s, then every 10 s until the timer is cancelled.
        timer.schedule(task, 1000, 10000);

    }

    private void crossTime() {
//                    启动定时器 间隔继续
        cross = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        };
        // First tick after 1 s, then every 60 s, so the first segment is measured soon after the
        // start.
        cross.schedule(task, 1000, 60000);

    }


    //        清除数据
    private void cliean() {
        // Setting the base to now makes the chronometer read zero when it is next started.
        dateTv.setBase(SystemClock.elapsedRealtime());
        rang = 0;
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        // aMap.clear removes every line and marker from the map. A new options object follows so
        // that old track points are not redrawn.
        aMap.clear();
        options = new PolylineOptions();
        listpoint.clear();
        pic.clear();
        img.clear();
        dateTv.stop();
        eventNum = 0;
        InspectRecordPoint.clear();
        // The markers were already cleared from the map above; this loop removes them and the list
        // is emptied to match.
        for (Marker mk : listMark) {
            mk.remove();
        }
        listMark.clear();
        mMapviw.invalidate();

    }

    /**
     * Latitude and longitude where the current mileage segment starts. They are set at start,
     * restored from the last saved point on resume and moved forward on every 60 s tick that
     * passes its checks.
     */
    double startLate;
    double endLote;

    /**
     * 格式化距离
     *
     * @return 返回最多三位小数的公里
     */
    private String getDistanceLengthStr(double distanceLength) {
        // Metres to kilometres with up to three decimals; for example 1234.5678 m gives "1.235 km"
        // and 2840 m gives "2.84 km".
        return df.format(distanceLength / 1000) + " km";
    }

    private void showPoPwindin() {
        //设置contentView
        View popupWindowView = this.getLayoutInflater().inflate(R.layout.activity_stop_patrol_pop, null);
        TextView tv_tel = popupWindowView.findViewById(R.id.tv_tel);
        TextView tv_duty = popupWindowView.findViewById(R.id.tv_duty);
        TextView tv_name = popupWindowView.findViewById(R.id.tv_name);
        TextView tv_dis = popupWindowView.findViewById(R.id.tv_dis);
        TextView tv_close = popupWindowView.findViewById(R.id.tv_close);
        TextView stop = popupWindowView.findViewById(R.id.stop);
        // The popup shows the event count, the number of photos in pic, the mileage and the river
        // name.
        tv_tel.setText(eventNum + "件");
        tv_dis.setText(pic.size() + "张");
        tv_duty.setText("" + getDistanceLengthStr(rang));
        tv_name.setText("" + riverName);
        //将上面创建的View实例化
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.TopSelectAnimationShow);
        View rootview = activity.getLayoutInflater().inflate(R.layout.activity_inspect_patrol, null);


        //在顶部居中显示
        popupWindow.showAtLocation(rootview, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
//        监听窗体消失
        popupWindow.setOnDismissListener(new popupDismissListener());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
//        添加压暗效果
        backgroundAlpha(0.8f);
//       刷新
        popupWindow.update();
        popupWindow.setTouchable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindowView.setClickable(false);//防止事件穿透

        tv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        stop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping closes the popup first, then starts the end request.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    stopPatrol();

                }

            }
        });
    }

    /*窗体关闭事件*/
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Runs on every dismiss, from tv_close or from stop, and restores full window
            // brightness.
            backgroundAlpha(1.0f);
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole window's alpha, between 0.0 and 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //    绘制轨迹
    public void onLine() {

        // With no restored points, the camera goes to the default start view and the patrol is
        // reported as too short.
        if (lonList.isEmpty()) {
            Log.e("gg", "巡河记录为空");
            LatLng latlng = new LatLng(28.110000, 112.580000);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 10));
            ToastHelper.showToast(context, "巡河距离太短");
        } else {
            // At least four restored points are needed to draw a track; one to three are treated
            // like an empty list.
            if (lonList.size() >= 4) {
                //        显示进度条

                LodingDialog.Instance().showLoding(activity, "加载巡河路径");

                InspectRecordPointInfo pointStart = lonList.get(0);//测量起点
                final LatLng lng = new LatLng(pointStart.getPointX(), pointStart.getPointY());
                // The camera jumps to the first point at zoom 12, and drawTrackLine then animates
                // it to fit the whole track.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 12));
                latMeasurStart(lng, R.drawable.track_start);

                InspectRecordPointInfo end = lonList.get(lonList.size() - 1);
                double endx = end.getPointX();
                double endy = end.getPointY();
                LatLng ed = new LatLng(endx, endy);//标记测量最后

                // Only points with both coordinates positive are drawn.
                for (InspectRecordPointInfo pt : lonList) {
                    if (pt.getPointX() > 0 && pt.getPointY() > 0) {

                        LatLng latLng = new LatLng(pt.getPointX(), pt.getPointY());
                        latLngs.add(latLng);

                    }
                }
                drawTrackLine(latLngs);
            } else {
                ToastHelper.showToast(context, "巡河距离太短");
                LatLng latlng = new LatLng(28.110000, 112.580000);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 10));
            }
        }

    }

    public void drawTrackLine(List<LatLng> list) {
        // Every point is included in the bounds, so the final camera shows the whole track with 15
        // px padding.
        LatLngBounds.Builder newbounds = new LatLngBounds.Builder();
        aMap.addPolyline(new PolylineOptions().
                addAll(list).width(8).color(getResources().getColor(R.color.blue)));
        LodingDialog.Instance().dismiss();
        for (LatLng lg : list) {
            newbounds.include(lg);
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(newbounds.build(), 15));
    }
}
