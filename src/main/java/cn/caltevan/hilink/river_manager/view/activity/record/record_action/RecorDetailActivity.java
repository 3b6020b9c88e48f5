/*
 * Shows one river-patrol record: it reads the record id from the launching intent, asks the server
 * for that record's details, fills the text views and the photo and event counts from the answer,
 * and draws the patrolled track on an AMap map. initView looks up the views, issues the request,
 * then builds the map. The request's callback replaces lonList, img and event and calls
 * onMapLoaded, which places start and end markers and hands the filtered points to drawTrackLine.
 * The activity is also the map's location source: activate and deactivate start and stop an
 * AMapLocationClient whose fixes are forwarded to the map's listener.
 */
package cn.caltevan.hilink.river_manager.view.activity.record.record_action;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.entity.bean.EventEntity;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.view.activity.patrol.EventDetailActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.RiverPhotosAvtivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPointInfo;
import cn.caltevan.hilink.river_manager.view.activity.record.bean.InspectDetailEntity;
import cn.caltevan.hilink.river_manager.view.activity.record.bean.InspectListDetailEntity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;
import cn.ixlevia.code.library.views.photo.PhotoEntity;
import cn.ixlevia.code.library.views.photo.ShowActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements LocationSource so the map pulls position fixes from this activity, and
 * AMapLocationListener so the location client can push those fixes back here.
 */
public class RecorDetailActivity extends BaseHttpActivity implements LocationSource, AMap.OnMapLoadedListener, AMapLocationListener {

    private TextView tvDate, tvTime, tv_RiverName, tv_Det, tv_Name, tv_Length;
    private MapView mMapviw;
    private AMap aMap;
    private UiSettings mUiSettings;
    private RelativeLayout blow_up;
    /**
     * Starts as null; blopUp passes it as the URL of its single photo.
     */
    private String imgPath = null;
    private RelativeLayout tv_photo, tv_Event;
    private TextView tp_size, ev_size;
    /**
     * These two lists start empty, so the photo and event screens receive empty lists if opened
     * before the answer arrives; the callback replaces both with the server's lists.
     */
    private ArrayList<InspectRecordPictureInfo> img = new ArrayList<>();
    private ArrayList<EventEntity> event = new ArrayList<>();
    private LocationManager mAMapLocationManager;//定位
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Read from the intent's "InspectRiverId" extra, 0 when the extra is absent, and sent as the
     * request's only parameter.
     */
    private int InspectRiverId;//巡河ID
    /**
     * Replaced wholesale by the server's point list; onMapLoaded uses its size to choose between
     * drawing the track and moving to a fallback camera position.
     */
    private List<InspectRecordPointInfo> lonList = new ArrayList<>();//经纬度点
    private ImageView checkMap;
    /**
     * True while the title bar and detail panel are visible; each tap on checkMap flips it.
     */
    private boolean mapType = true;
    private RelativeLayout re_tit;
    private LinearLayout scr_det;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activty_recordetail);
        // mMapviw is assigned only in initView, so that lookup must already have happened when the
        // saved state is forwarded to the map view here.
        mMapviw.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "巡河记录");
        tvDate = getView(R.id.tvDate);
        tvTime = getView(R.id.tvTime);
        tv_RiverName = getView(R.id.tv_RiverName);
        tv_Det = getView(R.id.tv_Det);
        tv_Name = getView(R.id.tv_Name);
        tv_Length = getView(R.id.tv_Length);
        tv_photo = getView(R.id.tv_photo);
        tv_Event = getView(R.id.tv_Event);
        blow_up = getView(R.id.blow_up);
        checkMap = getView(R.id.checkMap);
        scr_det = getView(R.id.scr_det);
        tp_size = getView(R.id.tp_size);
        ev_size = getView(R.id.ev_size);
        re_tit = getView(R.id.re_tit);

        InspectRiverId = getIntent().getIntExtra("InspectRiverId", 0);
        lonList.clear();
        // latLngs collects the drawn track.
        latLngs.clear();
        // The request is answered through a callback, which draws the track (onMapLoaded()) once
        // lonList is replaced.
        getRiverList();

        // The map view is looked up after the request is issued; the callback later draws on aMap,
        // which initMap sets just below.
        mMapviw = getView(R.id.mapView);
        initMap();
        initMoudle();

    }


    private void initMap() {
        // The guard applies the map settings only the first time aMap is obtained.
        if (aMap == null) {
            aMap = mMapviw.getMap();
            mUiSettings = aMap.getUiSettings();
            settingMap();
        }
    }

    public void initMoudle() {
        tv_photo.setOnClickListener(new View.OnClickListener() {//预览图片
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RiverPhotosAvtivity.class);
                intent.putExtra("img", img);
                startActivity(intent);
            }
        });

        tv_Event.setOnClickListener(new View.OnClickListener() {//查看事件详情
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EventDetailActivity.class);
                intent.putExtra("event", event);
                startActivity(intent);
            }
        });

    }

    /**
     * Shows a loading dialog, posts the record id, and on a successful answer fills every detail
     * view; the dialog is dismissed at the start of the callback whatever the state. The checkMap
     * toggle is also wired here, so it responds only after this method has run.
     */
    public void getRiverList() {
        LodingDialog.Instance().showLoding(activity, "正在加载数据");
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("InspectRiverId", InspectRiverId);
        HttpDataControl.getInspectRiverDetail(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    // A null parse result leaves all views and lists as they were and draws no
                    // track.
                    InspectListDetailEntity bean = Analyze.toObj(json, InspectListDetailEntity.class);
                    if (bean != null) {
                        InspectDetailEntity entity = bean.getInspectRiver();
                        lonList = entity.getInspectRecordPointList();//经纬度
                        img = (ArrayList<InspectRecordPictureInfo>) entity.getInspectPictureList();//照片
                        if (img.isEmpty()) {
                            tp_size.setText("0");
                        } else {
                            tp_size.setText(img.size() + "");
                        }
                        event = (ArrayList<EventEntity>) entity.getInspectEventList();//事件
                        if (event.isEmpty()) {
                            ev_size.setText("0");
                        } else {
                            ev_size.setText(event.size() + "");
                        }
                        tv_Det.setText(entity.getInspectUserDepartment());//所属部门
                        tv_Name.setText(entity.getInspectUserName());//巡河人
                        tv_Length.setText(entity.getInspectDistance() + "km");//巡河长度
                        tv_RiverName.setText(entity.getInspectRiverName());//巡河河道名称
                        String date = entity.getInspectDate();
                        String startDate = entity.getInspectStartTime();
                        String enDate = entity.getInspectEndTime();
                        entity.getInspectTrackPicture();//路径图片
                        if (date != null) {
                            // The date line reads yyyy-MM-dd, five spaces, then the weekday; it is
                            // left unchanged when the server sends no date.
                            tvDate.setText(DateUtils.dateForMat(date, "yyyy-MM-dd") + "     " + DateUtils.getWeekOfDate(date));
                        }
                        // The time range is shown only when both ends are present, as start HH:mm
                        // - end HH:mm.
                        if (startDate != null && enDate != null) {
                            tvTime.setText(DateUtils.dateForMat(startDate, "HH:mm") + "  -  " + DateUtils.dateForMat(enDate, "HH:mm"));
                        }
                        // The track is drawn once, from this answer.
                        onMapLoaded();
                    }
                }
            }
        });
        checkMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap (mapType true) hides the title bar and detail panel so the map
                // fills the screen and marks checkMap selected; the next tap restores both.
                if (mapType) {
                    checkMap.setSelected(true);
                    mapType = false;
                    re_tit.setVisibility(View.GONE);
                    scr_det.setVisibility(View.GONE);

                } else {
                    checkMap.setSelected(false);
                    mapType = true;
                    re_tit.setVisibility(View.VISIBLE);
                    scr_det.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Adds a draggable marker at latLng whose icon is decoded from the drawable resource id;
     * onMapLoaded uses it for the track's start and end.
     */
    public void latMeasurStart(LatLng latLng, int id) {//添加标记点
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(true);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), id)));
        Marker marker = aMap.addMarker(markerOption);
        marker.setVisible(true);
    }

    /**
     * Wraps imgPath in a one-element PhotoEntity list of type 1, serializes it to JSON under
     * "image_array", and opens ShowActivity at page 0.
     */
    public void blopUp() {
        List<PhotoEntity> list = new ArrayList<PhotoEntity>();
        PhotoEntity p = new PhotoEntity();
        p.setUrl(imgPath);
        p.setType(1);
        list.add(p);

        Bundle data = new Bundle();
        data.putString("image_array", Analyze.toJson(list));

        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra("page", 0);
        intent.putExtras(data);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView's lifecycle calls here and in onPause and onDestroy are forwarded from the
        // activity's own, which the map view needs to run and release its rendering.
        mMapviw.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapviw.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapviw.onDestroy();
    }

//开启定位

    private void settingMap() {
        aMap.setMapCustomEnable(true);
        aMap.setLocationSource(this);
        mUiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        //持续定位
        mLocationOption.setOnceLocation(false);
        // Continuous mode with an interval of 500000 ms, one fix about every 500 seconds;
        // mLocationOption and mlocationClient are created only in activate, so these lines rely on
        // activate having run by now.
        mLocationOption.setInterval(500000);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        //设置logo间距
        mUiSettings.setLogoBottomMargin(-50);
        mUiSettings.setZoomControlsEnabled(false);//缩放按钮
        mUiSettings.setZoomPosition(1);//缩放按钮位置
        mUiSettings.setScaleControlsEnabled(true);//比例尺
        mUiSettings.setCompassEnabled(true);//指南针
        mUiSettings.setZoomGesturesEnabled(true);//双指缩放
        //定位点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.track_blue));//设置定位点的图标
        myLocationStyle.strokeColor(Color.BLUE);
        // Of the two stroke colours the later, fully transparent one takes effect, and the fill is
        // transparent too, so only the icon marks the position, with no accuracy circle.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0.1f);
        aMap.setMyLocationStyle(myLocationStyle);
        //设置定位扩大比例尺
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));


    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Forwards each fix to the map's listener; mListener is set in activate and cleared in
        // deactivate.
        mListener.onLocationChanged(aMapLocation);
        Log.e("gg", "第3");

    }

    @Override
    public void onMapLoaded() {
        // An empty track moves the camera to fixed fallback coordinates at zoom 10 with a toast; 1
        // to 3 points take the same path in the last branch, so only 4 or more points draw
        // anything. For example 3 points give the fallback view, 4 give markers and a line.
        if (lonList.isEmpty()) {
            Log.e("gg", "巡河记录为空");
            LatLng latLng = new LatLng(28.11, 112.58);//如果巡河经纬度为空则定位到默认位置
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
            ToastHelper.showToast(context, "巡河距离太短");
        } else if (lonList.size() >= 4) {//经纬度数量不少于4个时
            // This dialog is dismissed in drawTrackLine() once the line is drawn.
            LodingDialog.Instance().showLoding(activity, "加载巡河路径");
            InspectRecordPointInfo pointStart = lonList.get(0);
            // getPointX is passed as latitude and getPointY as longitude; the camera first centres
            // on the first point at zoom 12.
            LatLng mapLongy3 = new LatLng(pointStart.getPointX(), pointStart.getPointY());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapLongy3, 12));
            latMeasurStart(mapLongy3, R.drawable.track_start);
            // Start and end markers use the first and last points even when their coordinates are
            // zero, while the loop below leaves such points out of the line.
            InspectRecordPointInfo end = lonList.get(lonList.size() - 1);
            double endx = end.getPointX();
            LatLng endPoint = new LatLng(endx, end.getPointY());
            latMeasurStart(endPoint, R.drawable.track_end);
            // Cleared again so a repeated call does not append onto a track collected earlier.
            latLngs.clear();
            for (InspectRecordPointInfo pt : lonList) {
                // A point with either coordinate exactly 0 is dropped; for example, of 5 points
                // where one is (0, 112.5), the line gets 4.
                if (pt.getPointX() != 0 && pt.getPointY() != 0) {
                    LatLng latLng = new LatLng(pt.getPointX(), pt.getPointY());
                    latLngs.add(latLng);
                }
            }
            drawTrackLine(latLngs);//画线

        } else {//经纬度不够的情况
            ToastHelper.showToast(context, "巡河距离太短");
            LatLng latLng = new LatLng(28.11, 112.58);//如果巡河经纬度不够则定位到默认位置
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
        }
    }

    /**
     * Stores the map's listener, and creates, configures and starts a high-accuracy client only
     * when none exists, so repeated calls reuse the running client.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();

            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * Clears the listener so no fix is forwarded afterwards, then stops, destroys and nulls the
     * client so the next activate builds a fresh one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Initialised with the object, so it is already non-null when initView clears it, even though
     * it is declared down here.
     */
    private List<LatLng> latLngs = new ArrayList<>();

    /**
     * Draws the points as one 8-pixel-wide polyline in R.color.blue, dismisses the dialog shown by
     * onMapLoaded, then animates the camera to a box built from every point with 15 pixels of
     * padding, replacing the zoom-12 start view.
     */
    public void drawTrackLine(List<LatLng> list) {//经过的路线
        LatLngBounds.Builder newbounds = new LatLngBounds.Builder();
        aMap.addPolyline(new PolylineOptions().
                addAll(list).width(8).color(getResources().getColor(R.color.blue)));
        LodingDialog.Instance().dismiss();
        for (LatLng lg : list) {
            newbounds.include(lg);
        }

        aMap.animateCamera(CameraUpdateFactory.
                newLatLngBounds(newbounds.build(), 15));
    }

}
