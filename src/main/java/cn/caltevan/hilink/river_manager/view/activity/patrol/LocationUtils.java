package cn.caltevan.hilink.river_manager.view.activity.patrol;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * The device's position for a problem reported outside a patrol: initLocation asks for one
 * high-accuracy fix, which then sits in latitude and longitude (0 until it arrives).
 */
public class LocationUtils {

    public static double latitude;
    public static double longitude;

    public static void initLocation(Context context) {
        final AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                }
                client.onDestroy();
            }
        });
        client.startLocation();
    }
}
