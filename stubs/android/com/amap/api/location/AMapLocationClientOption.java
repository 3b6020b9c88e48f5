// Stand-in for the AMap location SDK class AMapLocationClientOption (the AMap location service
// can't be had here): keeps the settings AMapLocationClient reads when it asks Android's
// LocationManager for fixes.
package com.amap.api.location;

public class AMapLocationClientOption {

    /** Only the mode the app uses; it asks both the GPS and the network provider. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean once;
    long interval = 2000;
    boolean cacheEnable = true;
    boolean mockEnable = true;
    long httpTimeOut = 30000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    /** true: the first fix is delivered, then the client stops. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.once = once;
        return this;
    }

    /** Milliseconds between fixes in continuous mode (LocationManager's minTime). */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** false: startLocation does not hand over the last known fix. */
    public AMapLocationClientOption setLocationCacheEnable(boolean cacheEnable) {
        this.cacheEnable = cacheEnable;
        return this;
    }

    /** false: fixes from a mock provider are dropped. */
    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    /** Kept only: the stand-in makes no network requests of its own. */
    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
        return this;
    }
}
