package io.dcloud.inspect;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 巡河定位服务 (Android 8.0 and later): while a patrol runs (extra isInsert true) it locates every
 * itemValue seconds and sends each fix to InspectRiverActivity as a local broadcast
 * BROADCAST_TRADE_INFO with lat, lot and addres. isInsert false stops it.
 */
public class LocationService extends Service implements AMapLocationListener {

    private AMapLocationClient mlocationClient;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !intent.getBooleanExtra("isInsert", false)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mlocationClient.setLocationListener(this);
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(false);
        option.setInterval(interval(intent.getStringExtra("itemValue")) * 1000);
        mlocationClient.setLocationOption(option);
        mlocationClient.startLocation();
        return START_STICKY;
    }

    /** The LocationInterval value in seconds; 5 when it is missing or not a number. */
    private static long interval(String itemValue) {
        try {
            return Long.parseLong(itemValue);
        } catch (NumberFormatException e) {
            return 5;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        Intent intent = new Intent(InspectRiverActivity.BROADCAST_TRADE_INFO);
        intent.putExtra("lat", aMapLocation.getLatitude());
        intent.putExtra("lot", aMapLocation.getLongitude());
        intent.putExtra("addres", aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
