/*
 * Shows a map with the device's own position and, every ten seconds, markers for the users
 * returned by HttpDataControl.getOnlineNumber. A Timer task posts message 1 to a Handler, which
 * runs getLinePerson on the Handler's thread; each reply is broadcast inside the app, parsed, and
 * used to replace the previous poll's markers. The map drives location through activate and
 * deactivate, and every fix goes to the map's location layer; a fix below 1.0 in latitude or
 * longitude prompts the user toward settings. Buttons switch the map type and zoom in and out.
 */
package cn.caltevan.hilink.river_manager.view.fragment.location;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.AppLoction;
import cn.caltevan.hilink.river_manager.model.entity.UserLocationListEntity;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserLocationEntity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.jalleto.android.lib.base.core.tool.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocationFragment extends BaseHttpFragment implements LocationSource, AMap.OnMapLoadedListener, AMapLocationListener, AMap.OnMapClickListener {
  private MapView mMapviw;
  private AMap aMap;
  private AMapLocationClientOption mLocationOption;
  private AMapLocationClient mlocationClient;
  private LocationSource.OnLocationChangedListener mListener;
  private UiSettings mUiSettings;
  private ImageView checkMap, jiaImg, jianImg;
  /**
   * True when map type 2 is shown and checkMap is selected; false for type 1, which is the state
   * at start.
   */
  private boolean mapType;
  private Timer timer = new Timer();
  /**
   * Runs on the Timer's own thread, so it only posts message 1 and leaves the network call and the
   * marker changes to the Handler.
   */
  private TimerTask task = new TimerTask() {
    @Override
    public void run() {
      Message message = new Message();
      message.what = 1;
      handler.sendMessage(message);
    }
  };
  /**
   * Created with no Looper argument, it handles messages on the thread that constructed the
   * fragment.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1) {
        getLinePerson();
      }
    }
  };
  /**
   * The markers of the last poll; each poll replaces them.
   */
  private List<Marker> markers = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return setLayout(inflater, container, R.layout.fragment_personlocation);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The MapView needs each lifecycle call forwarded: onCreate here, then onResume, onPause and
    // onDestroy below.
    mMapviw.onCreate(savedInstanceState);
  }

  @Override
  protected void initView() {
    mMapviw = getView(R.id.mMapviw);
    checkMap = getView(R.id.checkMap);
    jiaImg = getView(R.id.jiaImg);
    jianImg = getView(R.id.jianImg);

    initMap();
    //1秒后开始执行,10秒执行一次
    timer.schedule(task, 1000, 10000);
  }

  private void initMap() {
    // The null check makes map setup run only once, even if initView runs again.
    if (aMap == null) {
      aMap = mMapviw.getMap();
      mUiSettings = aMap.getUiSettings();
      settingMap();
      initMoudle();
    }
  }

  /**
   * mLocationOption and mlocationClient are created only in activate, so the location lines below
   * depend on activate having run once location was enabled on the map above.
   */
  private void settingMap() {
    //是否有自定义地图
    aMap.setMapCustomEnable(true);
    //设定地图点击事件
    aMap.setOnMapClickListener(this);
    //地图加载事件
    aMap.setOnMapLoadedListener(this);

    //设置位置监听
    aMap.setLocationSource(this);// 设置定位监听
    //去掉自带的定位按钮
    mUiSettings.setMyLocationButtonEnabled(false);
    //开启定位图层
    aMap.setMyLocationEnabled(true);

    // 设置为连续定位
    mLocationOption.setOnceLocation(false);
    //设置定位间隔
    mLocationOption.setInterval(5000);
    // The option is applied again so the client switches to continuous fixes every 5000 ms.
    mlocationClient.setLocationOption(mLocationOption);

    //隐藏缩放按钮
    mUiSettings.setZoomControlsEnabled(false);
    mUiSettings.setZoomPosition(1);
    //显示比例尺
    mUiSettings.setScaleControlsEnabled(true);
    //是否显示方向盘
    mUiSettings.setCompassEnabled(false);
    //是否支持缩放
    mUiSettings.setZoomGesturesEnabled(true);

    //定位点样式
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.track_blue));
    myLocationStyle.strokeColor(toColor(R.color.blue));
    myLocationStyle.radiusFillColor(toColor(R.color.green));
    myLocationStyle.strokeWidth(0.1f);
    aMap.setMyLocationStyle(myLocationStyle);

    //初始缩放级别
    aMap.moveCamera(CameraUpdateFactory.zoomTo(8));
  }

  private void initMoudle() {
    checkMap.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each tap flips between the two map types and keeps the button's selected state in step.
        if (mapType) {
          checkMap.setSelected(false);
          mapType = false;
          aMap.setMapType(1);
        } else {
          checkMap.setSelected(true);
          mapType = true;
          aMap.setMapType(2);
        }
      }
    });
    jiaImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        aMap.animateCamera(CameraUpdateFactory.zoomIn());
      }
    });
    jianImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        aMap.animateCamera(CameraUpdateFactory.zoomOut());
      }
    });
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
  public void onDestroy() {
    super.onDestroy();
    mMapviw.onDestroy();
    // Cancelling the task stops further polls after the fragment is destroyed.
    task.cancel();
  }

  @Override
  public void onMapClick(LatLng latLng) {

  }

  @Override
  public void onMapLoaded() {

  }


  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    //定位改变监听
    mListener.onLocationChanged(aMapLocation);
    // A fix counts as failed when either coordinate is below 1.0: a fix of 0.0, 0.0 shows the
    // toast and the settings dialog, while 30.5, 114.3 passes silently.
    double late = aMapLocation.getLatitude();
    double lote = aMapLocation.getLongitude();
    if (late < 1.0 || lote < 1.0) {
      ToastHelper.showToast(getActivity(), "位置获取失败!,请重新定位");
      // 初始化Dialog
      DialogUtil.showTitleMessageDialog(getActivity(), "提示:位置定位失败,", "巡河需要开启定位,是否去设置", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          AppLoction.Instance();
          AppLoction.settingApp(getActivity());
        }
      });
    }
  }

  @Override
  public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
    // Kept so that onLocationChanged can forward each fix to the map's location layer.
    mListener = onLocationChangedListener;
    // A client is built only when none exists; deactivate destroys it and sets it to null, so the
    // next activate builds a fresh one.
    if (mlocationClient == null) {
      //初始化定位
      mlocationClient = new AMapLocationClient(getActivity());
      //初始化AMapLocationClientOption对象
      mLocationOption = new AMapLocationClientOption();
      //设置定位回调监听
      mlocationClient.setLocationListener(this);
      //设置定位模式
      mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      //设置定位参数
      mlocationClient.setLocationOption(mLocationOption);
      mlocationClient.startLocation();//启动定位
    }
  }

  @Override
  public void deactivate() {
    mListener = null;
    if (mlocationClient != null) {
      mlocationClient.stopLocation();//停止定位
      mlocationClient.onDestroy();//销毁定位客户端。
    }
    mlocationClient = null;
  }

  /**
   * Adds one draggable marker with an icon decoded from drawable resource img, and records it so
   * the next successful poll can remove it.
   */
  public void addLineUser(LatLng latLng, int img) {
    MarkerOptions markerOption = new MarkerOptions();
    markerOption.position(latLng);
    //Marker 可拖拽
    markerOption.draggable(true);
    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), img)));
    Marker marker = aMap.addMarker(markerOption);
    marker.setVisible(true);
    markers.add(marker);
  }

  /**
   * Broadcasts the raw reply under a fixed action, limited to this app's package; nothing is sent
   * while the fragment has no activity.
   */
  private void sendMess(String json) {
    Intent intent = new Intent();
    intent.setAction("cn.ixlevia.code.Action.mess");
    intent.putExtra("cn.ixlevia.code.Pass.data", json);
    if (getActivity() != null) {
      intent.setPackage(getActivity().getPackageName());
      getActivity().sendBroadcast(intent);
    }
  }

  private void getLinePerson() {
    // A loading dialog opens on every poll and is dismissed first in the callback, whatever the
    // result.
    LodingDialog.Instance().showLoding(this.getActivity(), "正在获取数据");
    HttpDataControl.getOnlineNumber(new HttpCall.ResultBackListener() {
      @Override
      public void resultBack(int state, String json) {
        LodingDialog.Instance().dismiss();
        if (isSuccess(state, json)) {
          // The raw JSON is broadcast before parsing, so receivers get it even if it cannot be
          // turned into a UserLocationListEntity.
          sendMess(json);
          UserLocationListEntity bean = (UserLocationListEntity) Analyze.toObj(json, UserLocationListEntity.class);
          // Markers are swapped only when parsing succeeds, so a failed poll leaves the last
          // positions on the map; with 3 users and then 2, the second poll removes 3 markers and
          // adds 2.
          if (bean != null) {
            for (Marker m : markers) {
              m.remove();
            }
            markers.clear();
            // An empty user list leaves the map with no user markers.
            for (UserLocationEntity u : bean.getUserLocationList()) {
              LatLng lng = new LatLng(u.getUserLocationLat(), u.getUserLocationLng());
              addLineUser(lng, R.drawable.user);
            }
          }
        }
      }
    });
  }
}
