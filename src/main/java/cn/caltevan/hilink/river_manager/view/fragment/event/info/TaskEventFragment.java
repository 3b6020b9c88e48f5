/*
 * Shows one event's details on a card that flips between an info side and a map side. Instance
 * stores the event handling id as an argument, onCreate reads it back, and onActivityCreated
 * starts the map view and then requests the event detail. The response fills the text fields,
 * drops a marker, moves the camera to the event location, and shows a photo grid when the event
 * has pictures. The fragment forwards its lifecycle calls to the MapView, and buttons on the map
 * side zoom in and out or switch between the normal and satellite layers.
 */
package cn.caltevan.hilink.river_manager.view.fragment.event.info;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpControl;
import cn.caltevan.hilink.river_manager.model.entity.EventInfoEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.EventEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.NetFileEntity;
import cn.caltevan.hilink.river_manager.utils.DateUtils;
import cn.caltevan.hilink.river_manager.view.adapter.PhotoAdapter;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ViewHelper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskEventFragment extends BaseHttpFragment implements View.OnClickListener {

    /**
     * The event handling id read from the arguments in onCreate and sent as EventHandlingId.
     */
    private int id;
    private RelativeLayout relShow;
    /**
     * Reused by getPhotos, which clears it on every call, so it holds only the latest event's
     * pictures.
     */
    private List<NetFileEntity> photos = new ArrayList<>();
    private TextView tvEventName, tvEventType, tvEventMark, tvEventTime,
            tvEventPerson, tvEventObj, tvEventError;
    private GridView gvPhoto;
    private EasyFlipView fillView;
    private ImageView ivSwith;
    private MapView mapView;
    private AMap aMap;
    /**
     * True while the normal layer is shown. controlType flips it before applying the layer.
     */
    private boolean isNormal=true;
    private LinearLayout lv1,lv2,lv3,lv4,lv5,lv6;

    /**
     * The id argument is set only here. onCreate calls getArguments() directly, so a fragment
     * created without these arguments throws a NullPointerException there.
     */
    public static Fragment Instance(int id) {
        TaskEventFragment instance=new TaskEventFragment();
        Bundle data=new Bundle();
        data.putInt("id",id);
        instance.setArguments(data);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id=getArguments().getInt("id");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // MapView must get onCreate before it can draw, and mapView has to be assigned by initView
        // before this point. The detail request comes after it, so the map exists when initData
        // adds the marker.
        mapView.onCreate(savedInstanceState);
        getData();
    }

    @Override
    protected void initView() {
        LinearLayout content= getView(R.id.content);
        // The flip card comes from a separate layout and is added to the content container once
        // its views are wired.
        View fragment = View.inflate(getActivity(), R.layout.item_fragment_content, null);
        fillView = (EasyFlipView) ViewHelper.get(fragment, R.id.fillView);
        View itemInfo =ViewHelper.get(fragment, R.id.itemInfo);
        View itemMap =ViewHelper.get(fragment, R.id.itemMap);
        mapView = (MapView) ViewHelper.get(itemMap, R.id.mapView);
        initMap();
        ViewGroup.LayoutParams lp = itemMap.getLayoutParams();
        // The map side takes four fifths of the display height, using integer arithmetic: a
        // 1920-pixel display gives 1536.
        int height=getActivity().getWindowManager().getDefaultDisplay()
                .getHeight();
        lp.height = 4*height/5;
        itemMap.setLayoutParams(lp);
        content.addView(fragment);
        /**
         * 地图操作按钮
         */
        ivSwith = (ImageView) ViewHelper.get(itemMap, R.id.ivSwitch);
        ivSwith.setOnClickListener(this);
        ViewHelper.get(itemMap, R.id.ivBig).setOnClickListener(this);
        ViewHelper.get(itemMap, R.id.ivSmoll).setOnClickListener(this);
        ViewHelper.get(itemInfo, R.id.ivMap).setOnClickListener(this);
        ViewHelper.get(itemMap, R.id.ivInfo).setOnClickListener(this);


        tvEventName = (TextView) ViewHelper.get(itemInfo, R.id.tvEventName );
        tvEventType = (TextView) ViewHelper.get(itemInfo, R.id.tvEventType);
        tvEventMark = (TextView) ViewHelper.get(itemInfo, R.id.tvEventMark);
        tvEventTime = (TextView) ViewHelper.get(itemInfo, R.id.tvEventTime);
        tvEventPerson = (TextView) ViewHelper.get(itemInfo, R.id.tvEventPerson);
        tvEventObj = (TextView) ViewHelper.get(itemInfo, R.id.tvEventObj);
        tvEventError = (TextView) ViewHelper.get(itemInfo, R.id.tvEventError);
        gvPhoto = (GridView) ViewHelper.get(itemInfo, R.id.gvPhoto);
        relShow = (RelativeLayout) ViewHelper.get(itemInfo, R.id.relShow);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // ivMap on the info side and ivInfo on the map side both flip the same card, so each
            // side has a way back to the other.
            case R.id.ivMap:
                fillView.flipTheView();
                break;
            case R.id.ivInfo:
                fillView.flipTheView();
                break;
            case R.id.ivSwitch:
                controlType();
                break;
            case R.id.ivBig:
                // Zooming goes through these buttons because initMap hides the built-in zoom
                // controls. animateCamera steps the zoom level with an animation.
                aMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.ivSmoll:
                aMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;
        }
    }

    private void controlType() {
        // Starting from true, the first tap shows the satellite layer with the satellite-on icon,
        // and a second tap returns to the normal layer.
        isNormal= !isNormal;
        if (isNormal){
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            ivSwith.setImageResource(R.mipmap.satellite_off_icon);
        }else{
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            ivSwith.setImageResource(R.mipmap.satellite_on_icon);
        }

    }

    private void initData(EventEntity e){
        // A null event leaves every field at its layout default and adds no marker.
        if (e!=null){
            tvEventName.setText(e.getInspectEventName());
            // Only type 1 shows the first label. Any other value, including 0, shows the second.
            if (e.getInspectEventType()==1) {
                tvEventType.setText("实施");
            }else{
                tvEventType.setText("执法");
            }
            tvEventMark.setText(e.getRemark());
            tvEventTime.setText(DateUtils.dateForMat(e.getInspectReportTime(),"yyyy-MM-dd HH:mm"));
            tvEventPerson.setText(e.getInspectReporter());
            tvEventObj.setText(e.getInspectObjectName());
            tvEventError.setText(e.getInspectObjectDefectName());
            LatLng l=new LatLng(e.getEventLocationLng(),e.getEventLocationLat());
            addMarkersToMap(l);
            // The arguments are target, zoom 16, tilt 30 degrees and bearing 0. moveCamera jumps
            // straight to the marker without animation.
            CameraPosition cp = new CameraPosition(l, 16, 30, 0);
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(cp);
            aMap.moveCamera(update);
            // The photo area becomes visible only for a non-empty list. getPhotos wraps each path
            // in a NetFileEntity with no bitmap.
            if (e.getEventPictureList() != null && e.getEventPictureList().size()>0){
                   relShow.setVisibility(View.VISIBLE);
                gvPhoto.setAdapter(new PhotoAdapter(getActivity(), getPhotos( e.getEventPictureList()), 80));
            }
        }
    }


    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("EventHandlingId",id);
        HttpControl.getEventDetail(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // A failed or unparsable response leaves the screen as it is, and no retry is
                // made.
                if (isSuccess(state, json)) {
                    EventInfoEntity bean = (EventInfoEntity) Analyze.toObj(json, EventInfoEntity.class);
                    if (bean != null) {
                       initData(bean.getEventInfo());
                    }
                }
            }
        });

    }

    private List<NetFileEntity> getPhotos(List<String> list) {
        // Clearing first stops pictures from an earlier call from appearing twice. A null list
        // yields the emptied list.
        photos.clear();
        if (list == null)
            return photos;
        for (String s : list) {
            NetFileEntity p = new NetFileEntity();
            p.setFilePath(s);
            p.setBimap(null);
            photos.add(p);

        }
        return photos;
    }  /**
     * 初始化AMap对象
     */
    private void initMap() {
        // aMap is taken once here and used by every later map call, so initMap has to run before
        // any click or data handler touches the map.
        aMap = mapView.getMap();
        UiSettings mUiSettings = aMap.getUiSettings();// 获取UiSettings对象
        mUiSettings.setMyLocationButtonEnabled(false); // 不显示默认的定位按钮
        mUiSettings.setZoomControlsEnabled(false);// 不显示缩放按钮
        mUiSettings.setZoomPosition(1);
        mUiSettings.setScaleControlsEnabled(true);//比例尺
        mUiSettings.setCompassEnabled(false);  //指南针
        mUiSettings.setZoomGesturesEnabled(true);// 允许手势缩放
    }

    private void addMarkersToMap(LatLng l) {
        // The marker icon is decoded from a bundled resource on each call and the marker is
        // draggable. Each call adds another marker and does not replace an existing one.
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_gcoding))).position(l).draggable(true);

            aMap.addMarker(markerOption);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Resume, pause, save and destroy are each forwarded to the MapView after the superclass
        // call, keeping the map in step with the fragment.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
