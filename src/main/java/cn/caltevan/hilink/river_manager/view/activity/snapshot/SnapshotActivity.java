/*
 * Lets a signed-in user file a public river complaint from the phone. A location fix from the
 * map's location source is reverse-geocoded for the address and province, and is also used to
 * fetch the rivers for that area code. Camera photos are uploaded one at a time before the form is
 * submitted. Location, address, province, area code and river lists are shared fields that
 * asynchronous callbacks fill in, so a submit sends whatever they hold when it is tapped. picList
 * drives the photo grid and listImg carries the submitted paths, and the two are kept in step by
 * position.
 */
package cn.caltevan.hilink.river_manager.view.activity.snapshot;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.AppLoction;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.utils.ImageUtils;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;
import cn.caltevan.hilink.river_manager.view.activity.snapshot.adpater.SnapshotPictureAdapter;
import cn.caltevan.hilink.river_manager.view.activity.snapshot.bean.SnapshotEnity;
import cn.caltevan.hilink.river_manager.view.activity.snapshot.bean.SnapshotInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.bean.FileEntity;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.utils.image.in.PhotoBack;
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
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jalleto.android.lib.base.core.tool.util.DateUtil;
import com.jalleto.android.lib.base.core.tool.util.DialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the map's location source, the location client's listener, the geocoder's
 * listener and the photo adapter's delete/show listener, so all of those callbacks run on this
 * instance.
 */
public class SnapshotActivity extends BaseHttpActivity implements LocationSource,
        AMap.OnMapLoadedListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, SnapshotPictureAdapter.OnPictureDeleteListener {
    private ImageView ivBack;

    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Callback the map supplies in activate so fixes move the location dot; deactivate sets it
     * back to null.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created only in activate and destroyed and nulled in deactivate; settingMap and the locate
     * button both rely on activate having created it.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private LocationManager mAMapLocationManager;
    private MapView mMapviw;
    private TextView tv_site;

    private GeocodeSearch geocoderSearch;
    /**
     * Area code of the last fix padded with six zeros, so an ad code of 123456 becomes
     * 123456000000; it is sent as AreaCode in both the river query and the complaint.
     */
    private String adCode;
    private UserEntity userEntity;
    private Button startPatrol;
    private GridView lvShow;
    private EditText ed_bt;//标题
    private EditText editText;//内容
    private RelativeLayout getRiver;//获取河流列表
    private TextView tv_river;
    private RelativeLayout linerDistan; //定位
    private ImageView img_location;
    /**
     * late and lote start at 0 and hold the last fix; each uploaded photo is stamped with them and
     * the complaint sends them as coordinates.
     */
    private double late; //纬度
    private double lote;//经度
    /**
     * Written only by the reverse-geocode callback and read by queryRiverList to choose the
     * AreaCode.
     */
    private String province;//省市


    private List<String> riverList = new ArrayList<>();
    private List<InspectRecordPictureInfo> picList = new ArrayList<>();
    /**
     * Entries from the last river query; load looks up the chosen name here to get its id.
     */
    private List<SnapshotInfo> infoList = new ArrayList<>();
    /**
     * Names offered in the selection dialog; cleared on each fix and refilled when the river query
     * answers.
     */
    private List<String> riverName = new ArrayList<>();
    /**
     * Raw server file paths of uploaded photos, in upload order, submitted as the material list.
     */
    private List<String> listImg = new ArrayList<>();

    /**
     * Built on the first filladpater call around picList and reused afterwards.
     */
    private SnapshotPictureAdapter adpater = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_snapshot);
        // mMapviw is assigned only in initView, so that must have run by this point; the MapView
        // needs onCreate with the saved state before it can draw.
        mMapviw.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The cached user supplies the upload user id and the complainant name, phone and email on
        // submit.
        userEntity = UserCache.Instance().getUser();
        startPatrol = getView(R.id.startPatrol);
        tv_site = getView(R.id.tv_site);
        ivBack = getView(R.id.ivBack);
        linerDistan = getView(R.id.linerDistan);
        img_location = getView(R.id.img_location);
        getRiver = getView(R.id.getRiver);//河流列表
        lvShow = getView(R.id.lvShow);
        tv_river = getView(R.id.tv_river);
        ed_bt = getView(R.id.ed_bt);
        editText = getView(R.id.editText);

        geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(this);

        mMapviw = getView(R.id.mapView);
        // initMap needs mMapviw from the line above; filladpater then attaches the still-empty
        // photo grid.
        initMap();
        initMoudle();
        filladpater();

    }

    private void initMoudle() {

        linerDistan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Asks for a fresh fix; the result comes back through onLocationChanged, which
                // geocodes it again and queries rivers again.
                mlocationClient.startLocation();

            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
/*
* 提交事件
* */
        startPatrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load();
            }
        });

/*
* 查找河流列表
* */
        getRiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the names from the last river query, which is an empty list if no query
                // has answered yet; the empty click handler leaves the choice to the dialog helper
                // and tv_river.
                DialogUtil.showTextSelectDialog(activity, riverName, tv_river, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        });

        tv_river.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Submit becomes enabled once tv_river holds a river name.
                if (!TextUtils.isEmpty(tv_river.getText().toString())) {
                    startPatrol.setEnabled(true);
                    startPatrol.setBackgroundResource(R.drawable.selector_button_save);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

/*
* 现场记录
* */
        lvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the position one past the last photo opens the camera: with two photos,
                // taps on 0 and 1 do nothing here and a tap on 2 opens it.
                if (i == picList.size()) {
                    callPhoto(false, CAMERA, new PhotoBack() {
                        @Override
                        public void resultBack(Bitmap bitmap) {
                            // The capture time, to the second, becomes the PNG file name.
                            String photoName = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                            File file = ImageUtils.saveBitmap(context, bitmap, photoName + ".png");
                            uploadFile(file, bitmap);
                        }
                    });
                }

            }
        });
    }

    private void uploadFile(final File file, final Bitmap bitmap) {
        // The response callback dismisses this dialog on both success and failure.
        LodingDialog.Instance().showLoding(activity, "正在上传图片'");
        HashMap<String, Object> hashMap = new HashMap<>();
        FileEntity f = new FileEntity();
        f.setFile(file);
        f.setName("File");
        hashMap.put("file", f);
        hashMap.put("Sys_UserId", userEntity.getSys_UserId());
        HttpDataControl.upload(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int resultCode, String result) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(resultCode, result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // The reply's FilePath goes raw into listImg for submission, while picList
                        // gets it prefixed with Urls.IMG for display, together with the current
                        // fix and time.
                        String filePath = object.getString("FilePath");
                        String date = DateUtil.getStringByFormat(new Date(), "HH:mm:ss");
                        String url = Urls.IMG + filePath;
                        picList.add(new InspectRecordPictureInfo(url, late, lote, date));
                        listImg.add(filePath);
                        filladpater();
                    } catch (JSONException e) {
                        // A reply without FilePath is only logged; neither list grows, so the two
                        // stay aligned.
                        e.printStackTrace();
                    }
                } else {
                    ToastHelper.showToast(context, "上传失败!");
                }
            }
        });

    }

    /**
     * The first call binds the adapter to picList itself, so later calls only need to notify it
     * after picList changes in place.
     */
    private void filladpater() {
        if (adpater == null) {
            adpater = new SnapshotPictureAdapter(context, picList, this);
            lvShow.setAdapter(adpater);
        } else {
            adpater.notifyDataSetChanged();
        }
    }

    private void initMap() {
        // Guards against running settingMap twice on the same map.
        if (aMap == null) {
            aMap = mMapviw.getMap();
            mUiSettings = aMap.getUiSettings();

            settingMap();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                tv_site.setText(result.getRegeocodeAddress().getFormatAddress() + "");
                Log.e("ggg", "ddd" + result.getRegeocodeAddress().getDistrict() + "gg" +
                        result.getRegeocodeAddress().getTownship() + "pp" +
                        result.getRegeocodeAddress().getFormatAddress() + "ppp" +
                        result.getRegeocodeAddress().getNeighborhood() + "d" +
                        result.getRegeocodeAddress().getProvince());
                // The next queryRiverList reads this value; because the geocode is asynchronous,
                // the query sent from the same onLocationChanged may still see the previous
                // province, or null on the first fix.
                province = result.getRegeocodeAddress().getProvince();

            } else {
                ToastHelper.showToast(context, "未获取到位置!!");
            }
        } else {
            ToastHelper.showToast(context, "获取位置失败!");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    public void getAddress(AMapLocation latLonPoint) {
        LatLonPoint latLonPoint1 = new LatLonPoint(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        // Searches within 200 metres of the fix, with the point given as GPS coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint1, 200, GeocodeSearch.GPS);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Passes the fix to the map so the location dot follows it.
        mListener.onLocationChanged(aMapLocation);
        adCode = aMapLocation.getAdCode(); //地区编码
        adCode = adCode + "000000";
        getAddress(aMapLocation);

        late = aMapLocation.getLatitude();
        lote = aMapLocation.getLongitude();
        // Cleared before the asynchronous query refills it, so names from an earlier fix do not
        // linger.
        riverName.clear();
        // A latitude or longitude below 1, including the 0 of a missing fix, counts as a failure;
        // the settings dialog is offered, but the river query below still runs.
        if (late < 1 || lote < 1) {
            ToastHelper.showToast(context, "位置获取失败!,请重新定位");
            DialogUtil.showTitleMessageDialog(activity, "提示:位置定位失败,", "相关河道需要开启定位,是否去设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AppLoction.Instance().settingApp(activity);
                }
            });
        }
        queryRiverList(adCode);
    }

    @Override
    public void onMapLoaded() {

        // Once the map loads, it centres on this fixed point at zoom level 10, which replaces the
        // zoom 18 set in settingMap.
        LatLng latLng = new LatLng(28.11, 112.58);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // Creates the client only once; after deactivate nulls it, the next activate builds a new
        // one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // Fixes are delivered to onLocationChanged.
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            // The client is released and then nulled, so later startLocation calls need activate
            // to run again.
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private void settingMap() {
        aMap.setMapCustomEnable(true);//自定义地图
        aMap.setOnMapLoadedListener(this);

        aMap.setLocationSource(this);
        mUiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // These lines use mLocationOption and mlocationClient, which only activate creates, so
        // they rely on activate having run once location was enabled above; after that, fixes
        // repeat every 500000 ms instead of coming once.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setInterval(500000);
        mlocationClient.setLocationOption(mLocationOption);
        //缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setZoomPosition(1);
        //比例尺
        mUiSettings.setScaleControlsEnabled(true);
        //指南针
        mUiSettings.setCompassEnabled(false);
        //手势
        mUiSettings.setZoomGesturesEnabled(false);
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.track_blue));//设置连续定位模式下的定位标志
        myLocationStyle.strokeColor(Color.BLUE);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.strokeWidth(0.1f);// 设置定位蓝点精度圆圈的边框宽度的方法。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));//设置缩放级别
    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapviw.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each activity lifecycle step is forwarded to the MapView, as the map requires.
        mMapviw.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapviw.onDestroy();
    }

    /*
        *
        * 根据县级编码查询所有的河流
        *
        * */
    public void queryRiverList(String code) {
        // Only the response callback below dismisses this dialog.
        LodingDialog.Instance().showLoding(activity, "获取河流名称");
        HashMap<String, Object> map = new HashMap<>();
        if (code == null) {
            ToastHelper.showToast(context, "请重新获取位置");
        } else {

            // With province "湖南省" the padded code is sent; with any other non-empty province a
            // fixed code is sent instead; while province is null or empty the request goes out
            // with no AreaCode.
            if (!TextUtils.isEmpty(province)) {
                if (province.equals("湖南省")) {
                    map.put("AreaCode", code);
                } else {
                    map.put("AreaCode", "430100000000");
                }
            }

            HttpDataControl.QueryRiverListByAreaCode(map, new HttpCall.ResultBackListener() {
                @Override
                public void resultBack(int resultCode, String result) {
                    LodingDialog.Instance().dismiss();
                    if (isSuccess(resultCode, result)) {

                        // A missing river list becomes an empty one, so the loop adds nothing;
                        // names are appended to riverName, which onLocationChanged emptied.
                        SnapshotEnity bean = Analyze.toObj(result, SnapshotEnity.class);
                        if (bean != null) {
                            infoList = bean.getRiverList() != null ? bean.getRiverList() : new ArrayList<SnapshotInfo>();
                            if (infoList != null) {
                                for (SnapshotInfo info : infoList) {
                                    riverName.add(info.getRiverName());
                                }
                            }
                        }
                    } else {
                        ToastHelper.showToast(context, "请检查网络!");
                    }
                }
            });
        }
    }

    /*
    *
    * 发布事件
    * */
    private void load() {
        String bt = ed_bt.getText().toString();
        String content = editText.getText().toString();
        String address = tv_site.getText().toString();
        // Stays 0 if no river name matches; if names repeat, the id of the last match wins.
        int riverId = 0;
        String river = tv_river.getText().toString();

        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map1 = new HashMap<>();

        for (SnapshotInfo infoRer : infoList) {
            if (river != null) {
                if (infoRer.getRiverName().equals(river)) {
                    riverId = infoRer.getRiverId();

                }
            }
        }
        // Both AreaName and PublicComplaintAddress carry the geocoded address shown in tv_site,
        // and the coordinates are those of the last fix.
        map.put("CompalintType", "手机app");
        map.put("ComplatintTitle", bt);
        map.put("ComplaintContent", content);
        map.put("AreaName", address);
        map.put("ComplainantName", userEntity.getUserName());
        map.put("ComplainantPhone", userEntity.getUserTel());
        map.put("ComplainantEmail", userEntity.getUserEmail());
        map.put("AreaCode", adCode);
        map.put("RiverId", riverId);
        map.put("RiverName", river);
        map.put("PC_SOUR_LONG", lote);
        map.put("PC_SOUR_LAT", late);
        map.put("PublicComplaintAddress", address);
        // The request body nests the complaint fields under PublicComplaintDetailDto and sends the
        // raw photo paths beside them.
        map1.put("MatericalUrlList", listImg);
        map1.put("PublicComplaintDetailDto", map);
        LodingDialog.Instance().showLoding(activity, "正在提交");
        HttpDataControl.SavePublicComplaint(map1, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int resultCode, String result) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(resultCode, result)) {
                    ToastHelper.showToast(context, "提交成功!");
                    // The activity closes only on success; on failure the form stays filled so it
                    // can be sent again.
                    finish();

                } else {
                    ToastHelper.showToast(context, "操作失败");
                }

            }
        });

    }


    /**
     * 删除图片
     *
     * @param bean
     */
    @Override
    public void deletePicture(InspectRecordPictureInfo bean) {
        // listImg, which load() submits, holds the same photo at the same position.
        listImg.remove(picList.indexOf(bean));
        // This must come after the indexOf above, because once the bean is removed its position
        // can no longer be found.
        picList.remove(bean);
        filladpater();
        ToastHelper.showToast(context, "删除成功");

    }

    @Override
    public void showPicture(List<InspectRecordPictureInfo> imgs) {
        // Each picture URL becomes a PhotoEntity of type 1 for the viewer.
        List<PhotoEntity> photos = new ArrayList<>();
        for (InspectRecordPictureInfo imgurl : imgs) {
            String url = imgurl.getPictureURL();
            PhotoEntity p = new PhotoEntity();
            p.setUrl(url);
            p.setType(1);
            photos.add(p);
        }
        blopUp(photos);
    }

    //展示图片
    public void blopUp(List<PhotoEntity> springList) {
        // The viewer gets the photos as JSON under image_array and opens on page 0.
        Bundle bundle = new Bundle();
        bundle.putString("image_array", Analyze.toJson(springList));
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra("page", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
