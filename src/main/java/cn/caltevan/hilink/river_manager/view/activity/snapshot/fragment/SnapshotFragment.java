/*
 * Lets the user file a public complaint: it follows the device location on an AMap map, turns each
 * fix into an address and a river list, uploads camera photos one at a time, and submits the form
 * in one request. The map starts and stops locating through activate and deactivate; each fix in
 * onLocationChanged stores coordinates and area code, starts reverse geocoding whose reply fills
 * tv_site, and refills the river picker's names. picList and listImg grow in step, so one index
 * links a shown picture to its server path. load reads all this state when submit is pressed.
 */
package cn.caltevan.hilink.river_manager.view.activity.snapshot.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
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
import cn.ixlevia.code.library.base.BaseEditActivity;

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

public class SnapshotFragment extends BaseHttpFragment implements LocationSource, AMap.OnMapLoadedListener,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, SnapshotPictureAdapter.OnPictureDeleteListener {
    private BaseHttpActivity act;
    private ImageView ivBack;
    private TextView tv_site;
    private EditText editText, ed_bt;
    private TextView tv_river;
    private Button startPatrol;
    private RelativeLayout getRiver, linerDistan;
    private GridView lvShow;
    private ImageView img_location;
    private AMap aMap;
    private MapView mMapviw;
    private UiSettings mUiSettings;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private LocationSource.OnLocationChangedListener mListener;
    private GeocodeSearch geocoderSearch;
    /**
     * Latitude of the latest successful fix; 0 until onLocationChanged runs, and stamped onto each
     * uploaded picture and onto the submission.
     */
    private double late;
    /**
     * Longitude of the latest successful fix, paired with late.
     */
    private double lote;
    private List<String> riverList = new ArrayList<>();
    /**
     * Pictures shown in the grid with full URLs; index-aligned with listImg, which holds the
     * matching server file paths.
     */
    private List<InspectRecordPictureInfo> picList = new ArrayList<>();
    /**
     * River entries from the last list reply; load searches it by name for the river id, and it
     * may be null if the reply carried no list.
     */
    private List<SnapshotInfo> infoList = new ArrayList<>();
    /**
     * Names offered by the river picker dialog; cleared on each fix and refilled from the reply.
     */
    private List<String> riverName = new ArrayList<>();
    private List<String> listImg = new ArrayList<>();//文件服务器返回的图片地址集合
    /**
     * Area code of the latest fix padded with six zeros; null until the first fix.
     */
    private String adCode;
    /**
     * Created on the first filladpater call and reused afterward.
     */
    private SnapshotPictureAdapter adpater = null;
    private UserEntity userEntity;
    private LocationManager mAMapLocationManager;

    /**
     * Creates a fresh fragment; nothing from this instance is carried over.
     */
    public Fragment Instance() {
        return new SnapshotFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.activity_snapshot);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView needs its own onCreate call with the saved state; mMapviw is assigned in
        // initView.
        mMapviw.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Stops and frees the location client before the map view is destroyed, so no fix is
        // delivered to a destroyed map.
        deactivate();
        mMapviw.onDestroy();
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        // Supplies the user id sent with each upload and the name, phone and email sent with the
        // complaint.
        userEntity = UserCache.Instance().getUser();
        act = (BaseHttpActivity) getActivity();
        startPatrol = getView(R.id.startPatrol);
        tv_site = getView(R.id.tv_site);
        ivBack = getView(R.id.ivBack);
        linerDistan = getView(R.id.linerDistan);
        img_location = getView(R.id.img_location);
        getRiver = getView(R.id.getRiver);
        lvShow = getView(R.id.lvShow);
        tv_river = getView(R.id.tv_river);
        ed_bt = getView(R.id.ed_bt);
        editText = getView(R.id.editText);
        geocoderSearch = new GeocodeSearch(getContext());
        // Reverse geocoding replies arrive in onRegeocodeSearched through this listener.
        geocoderSearch.setOnGeocodeSearchListener(this);
        mMapviw = getView(R.id.mapView);
        // initMap needs mMapviw and filladpater needs lvShow, so both run only after the views are
        // found.
        initMap();
        initMoudle();
        filladpater();
    }

    private void initMoudle() {
        linerDistan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a fresh fix; its result goes through onLocationChanged like any
                // periodic one.
                mlocationClient.startLocation();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        startPatrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });

        getRiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers the names from the last river query with tv_river as the target view; the
                // click callback itself does nothing.
                DialogUtil.showTextSelectDialog(getActivity(), riverName, tv_river, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        });


        tv_river.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit button is only switched on here and is not turned back off in this
                // code, so clearing the text leaves it enabled.
                if (!TextUtils.isEmpty(tv_river.getText().toString())) {
                    startPatrol.setEnabled(true);
                    startPatrol.setBackgroundResource(R.drawable.selector_button_save);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add cell sits one past the last picture: with 2 pictures, position 2 opens
                // the camera.
                if (position == picList.size()) {
                    act.callPhoto(false, BaseEditActivity.CAMERA, new PhotoBack() {
                        @Override
                        public void resultBack(Bitmap bitmap) {
                            // The current time, to the second, names the saved PNG before it is
                            // uploaded.
                            String ss = DateUtil.getStringByFormat(new Date(), "yyyy-MM-dd HH:mm:ss");
                            File file = ImageUtils.saveBitmap(getContext(), bitmap, ss + ".png");
                            uploadFile(file, bitmap);
                        }
                    });
                }
            }
        });

    }
    //文件上传服务器
    private void uploadFile(File file, Bitmap bitmap) {
        // The loading dialog stays up until the upload callback dismisses it, whatever the
        // outcome.
        LodingDialog.Instance().showLoding(getActivity(), "正在上传图片'");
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
                        // FilePath is the stored path on the file server; a reply without it
                        // throws JSONException, and nothing is added to either list.
                        String fileName = new JSONObject(json).getString("FilePath");
                        String date = DateUtil.getStringByFormat(new Date(), "HH:mm:ss");
                        // The full URL is only used to show the thumbnail; listImg keeps the bare
                        // path that load submits.
                        String url = "http://" + Urls.host("203.0.113.1") + ":8903/" + fileName;
                        // Both lists are appended in the same step, keeping the index pairing that
                        // deletePicture relies on.
                        picList.add(new InspectRecordPictureInfo(url, late, lote, date));
                        listImg.add(fileName);
                        filladpater();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastHelper.showToast(getContext(), "上传失败!");
                }
            }
        });
    }


    private void filladpater() {
        // The adapter is given picList itself, so later changes to picList show up after
        // notifyDataSetChanged.
        if (adpater == null) {
            adpater = new SnapshotPictureAdapter(getContext(), picList, this);
            lvShow.setAdapter(adpater);
        } else {
            adpater.notifyDataSetChanged();
        }
    }

    private void initMap() {
        // Runs its body once per fragment instance; later calls keep the existing map.
        if (aMap == null) {
            aMap = mMapviw.getMap();
            mUiSettings = aMap.getUiSettings();
            settingMap();
        }

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only a success code with a non-null formatted address updates tv_site; load later
        // submits this text as both the area name and the complaint address.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                tv_site.setText("" + result.getRegeocodeAddress().getFormatAddress());
                Log.e("ggg", "ddd" + result.getRegeocodeAddress().getDistrict() +
                        "gg" + result.getRegeocodeAddress().getTownship() + "pp" + result.getRegeocodeAddress().getFormatAddress() + "ppp" + result.getRegeocodeAddress().getNeighborhood());

            } else {
                ToastHelper.showToast(getContext(), "未获取到位置!!");
            }
        } else {
            ToastHelper.showToast(getContext(), "获取位置失败!");
        }


    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }


    public void getAddress(final AMapLocation latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.getLatitude(), latLng.getLongitude());
        // Searches within 200 meters of the fix, with the coordinates given as GPS; the reply
        // arrives later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.GPS);
        geocoderSearch.getFromLocationAsyn(query);

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Failed fixes with a non-zero error code are ignored, so the previous coordinates and
        // area code stay in place.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        // Hands the fix to the map so it draws the location marker.
        mListener.onLocationChanged(aMapLocation);
        adCode = aMapLocation.getAdCode();
        // Appends six zeros to the area code, so 123456 becomes 123456000000.
        adCode = adCode + "000000";
        getAddress(aMapLocation);
        late = aMapLocation.getLatitude();
        lote = aMapLocation.getLongitude();
        // Cleared before the query so that repeated fixes don't stack duplicate names in the
        // picker.
        riverName.clear();
        queryRiverList(adCode);//这个方法请求河流名称
    }

    @Override
    public void onMapLoaded() {


    }

    @Override

    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is stored on every activate, but the client is built only when none exists,
        // so a second activate keeps the running client.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();//初始化
            mlocationClient.setLocationListener(this);//设置回调定位
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式（高精度模式）
            mlocationClient.setLocationOption(mLocationOption);//设置定位参数
            mlocationClient.startLocation();//启动定位

        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client lets the next activate build a new one.
        mlocationClient = null;
    }


    private void settingMap() {
        aMap.setMapCustomEnable(true);
        aMap.setOnMapLoadedListener(this);
        // mlocationClient and mLocationOption are created in activate, which the map calls for
        // this location source; the option and client lines below need both to exist.
        aMap.setLocationSource(this);
        mUiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        mLocationOption.setOnceLocation(false);
        // The interval is in milliseconds, so 500000 asks for a fix every 500 seconds, with
        // repeated rather than single-shot locating.
        mLocationOption.setInterval(500000);
        mlocationClient.setLocationOption(mLocationOption);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setZoomPosition(1);
        // 设置是否显示地图缩放比例尺 默认不显示
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setZoomGesturesEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.track_blue));
        //设置圆形的边框颜色
        myLocationStyle.strokeColor(Color.BLUE);
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        // 设置圆形的边框粗细
        myLocationStyle.strokeWidth(0.1f);
        // 设置定位样式
        aMap.setMyLocationStyle(myLocationStyle);
        // Starts at zoom level 18; zoom gestures and zoom controls are off, so the level stays
        // unless code changes it.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));//设置地图缩放
    }

    /*
         * 查询河流列表
         * */
    public void queryRiverList(String adCode) {

        LodingDialog.Instance().showLoding(getActivity(), "获取河流名称");
        HashMap<String, Object> map = new HashMap<>();
        // A null code means no fix has been stored yet, so no request is sent.
        if (adCode == null) {
            ToastHelper.showToast(getContext(), "请重新获取位置");
        } else {
            map.put("AreaCode", "430100000000");
            HttpDataControl.QueryRiverListByAreaCode(map, new HttpCall.ResultBackListener() {
                @Override
                public void resultBack(int state, String json) {
                    LodingDialog.Instance().dismiss();
                    if (isSuccess(state, json)) {
                        SnapshotEnity bean = Analyze.toObj(json, SnapshotEnity.class);
                        if (bean != null) {
                            // infoList is replaced by the reply's list, which may be null; names
                            // are appended in the order the server sent them.
                            infoList = bean.getRiverList();
                            if (infoList != null) {
                                for (SnapshotInfo name : infoList) {
                                    riverName.add(name.getRiverName());
                                }
                            }
                        }
                    } else {
                        ToastHelper.showToast(getContext(), "请检查网络!");
                    }
                }
            });
        }
    }

    /**
     * 上传数据
     */
    private void load() {
        String bt = ed_bt.getText().toString();
        String content = editText.getText().toString();
        String address = tv_site.getText().toString();
        String river = tv_river.getText().toString();
        // Stays 0 when no river in infoList has exactly the chosen name; if several match, the
        // last one wins.
        int riverId = 0;
        // Keys are sent exactly as written, spelling included, so changing a key changes the
        // request.
        HashMap hashMap = new HashMap();
        HashMap<String, Object> mp = new HashMap<>();
        // 服务器可能没有返回河流列表
        if (infoList != null) {
            for (SnapshotInfo rn : infoList) {
                if (river != null && rn.getRiverName().equals(river)) {
                    riverId = rn.getRiverId();
                }
            }
        }
        hashMap.put("CompalintType", "手机app");
        hashMap.put("ComplatintTitle", bt);
        hashMap.put("ComplaintContent", content);
        hashMap.put("AreaName", address);
        hashMap.put("ComplainantName", userEntity.getUserName());
        hashMap.put("ComplainantPhone", userEntity.getUserTel());
        hashMap.put("ComplainantEmail", userEntity.getUserEmail());
        hashMap.put("AreaCode", adCode);
        hashMap.put("RiverId", riverId);//河流Id
        hashMap.put("PC_SOUR_LONG", lote);
        hashMap.put("PC_SOUR_LAT", late);
        hashMap.put("PublicComplaintAddress", address);
        // The bare server paths from the uploads, not the display URLs.
        hashMap.put("MatericalUrlList", listImg);
        // The whole complaint is nested under one key in the request body.
        mp.put("PublicComplaintDetailDto", hashMap);
        LodingDialog.Instance().showLoding(getActivity(), "正在提交");
        HttpDataControl.SavePublicComplaint(mp, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    ToastHelper.showToast(getContext(), "提交成功!");
                    // The screen closes only on success; on failure the form stays filled in for
                    // another try.
                    getActivity().finish();
                } else {
                    ToastHelper.showToast(getContext(), "操作失败");
                }
            }
        });
    }


    /*
* 删除图片
* */
    @Override
    public void deletePicture(InspectRecordPictureInfo info) {
        // indexOf finds the item through equals, and the same index is removed from listImg so
        // that each remaining picture keeps its own server path. An item that is not found leaves
        // both lists unchanged, but the grid refresh and the toast still happen.
        int index = picList.indexOf(info);
        if (index >= 0) {
            picList.remove(index);
            listImg.remove(index);
        }
        filladpater();
        ToastHelper.showToast(getContext(), "删除成功");
    }

    @Override
    public void showPicture(List<InspectRecordPictureInfo> pictureInfos) {

    }
}
