/*
 * Shows an AMap map centred on a position taken from the host EReportActivity and reverse-geocodes
 * that point. It then drops a marker labelled with the returned township. onCreateView copies the
 * activity's late and lote and builds the LatLng only when both are non-zero, then calls initMap.
 * The fragment's own lifecycle callbacks forward to the MapView. The township reaches the public
 * EventAddress field only after the asynchronous lookup returns.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.patrol.EReportActivity;
import cn.ixlevia.code.library.base.BaseFragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Only the reverse-geocode callback does any work; the long-click and forward-geocode callbacks
 * are empty.
 */
public class EReportLocationFragment extends BaseFragment implements AMap.OnMapLongClickListener, GeocodeSearch.OnGeocodeSearchListener {
    @Override
    protected void initView() {

    }

    private ListView lvShow;
    private MapView mMapviw;
    private AMap aMap;

    private LatLng lng;
    private UiSettings mUiSettings;
    private GeocodeSearch geocoderSearch;
    /**
     * Stays null until a successful lookup with a formatted address arrives. It then holds the
     * township, not the full formatted address.
     */
    public String EventAddress;
    /**
     * Zero stands for no position; the values are replaced only when the activity has both
     * coordinates non-zero.
     */
    private double late=0;
    private double lote=0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_erport_location,container,false);
        lvShow= view.findViewById(R.id.lvShow);
        mMapviw= view.findViewById(R.id.mMapviw);


        // The host must be an EReportActivity or this cast throws ClassCastException. A point on
        // the equator or prime meridian has a zero coordinate, so it is treated as missing and the
        // map keeps its default view.
        if (((EReportActivity)getActivity()).late!=0.0&&((EReportActivity)getActivity()).lote!=0.0){
            late=((EReportActivity)getActivity()).late;
            lote=((EReportActivity)getActivity()).lote;
            // AMap's LatLng takes latitude first, so late is used as the latitude and lote as the
            // longitude.
            lng =new LatLng(late,lote);
        }
        initMap();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    private void initMap(){

        // Setup runs only while aMap is still null, so repeat calls do nothing.
        if (aMap==null){
            aMap=mMapviw.getMap();
            mUiSettings = aMap.getUiSettings();
            aMap.setOnMapLongClickListener(this);
            // Without a position the long-click listener is still attached, but the camera moves
            // and the lookup are skipped. No marker is added and EventAddress stays null.
            if (lng==null){
                return;
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lng,12));

            // This replaces the zoom-12 view at once with zoom 18, tilt 30 and bearing 30, so the
            // earlier move has no lasting effect.
            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(lng,18,30,30)));
            geocoderSearch = new GeocodeSearch(getContext());
            // The listener must be set before getAddress sends the query, because the answer
            // arrives only through onRegeocodeSearched.
            geocoderSearch.setOnGeocodeSearchListener(this);
            LatLonPoint llp=new LatLonPoint(late,lote);
            getAddress(llp);
        }

    }
    //改变地图状态
    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved state is handed to the MapView so it can restore its own state.
        mMapviw.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapviw.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapviw.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mMapviw is null only if onCreateView never ran; the check avoids a NullPointerException
        // in that case.
        if (mMapviw!=null){
            mMapviw.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        if (mMapviw!=null){
            mMapviw.onDestroy();
        }
        super.onDestroy();
    }
    private void addMarkersToMap(String name) {
        MarkerOptions markerOption = new MarkerOptions();
        // Uses lng, so this may run only after lng is set. initMap returns before any lookup when
        // lng is null, which ensures that.
        markerOption.position(lng);
        markerOption.draggable(true);//设置Marker可拖动
        markerOption.title("当前位置").snippet(""+name);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.red_object_icon)));
        Marker marker = aMap.addMarker(markerOption);
        marker.setVisible(true);
        // The info window opens at once with the title and the passed name; an empty name still
        // shows the title.
        marker.showInfoWindow();
    }

    /**
     * Long presses are received but ignored, so they neither move the marker nor start a new
     * lookup.
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Any result code other than success adds no marker. A success without a formatted address
        // adds a marker with an empty snippet and leaves EventAddress unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // The null check is on the formatted address, but the township is what is shown
                // and stored; a null township becomes the text "null" in the snippet.
                addMarkersToMap(result.getRegeocodeAddress().getTownship());
                EventAddress=result.getRegeocodeAddress().getTownship();
            } else {
                addMarkersToMap("");
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.GPS);// 第一个参数表示一个Latlng(纬度在前，经度在后)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // Returns at once; the answer comes later through onRegeocodeSearched, so EventAddress is
        // not yet set when this method returns.
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }
}
