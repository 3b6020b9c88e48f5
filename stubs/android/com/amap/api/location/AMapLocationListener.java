// Stand-in for the AMap location SDK interface AMapLocationListener (the AMap location service
// can't be had here): AMapLocationClient calls it on the main thread with each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
