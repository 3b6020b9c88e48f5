// Stand-in for the AMap location SDK class AMapLocationClient (the AMap location service can't be
// had here): hands on to Android's LocationManager. startLocation asks the GPS and network
// providers for updates (minTime = the option's interval) and posts the newest last known fix;
// every fix reaches the listener on the main thread as an AMapLocation. A "once" option stops
// the client after the first fix. Background location shows the given notification.
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private int notificationId = -1;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** A running client takes the new option at once. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
        if (started) {
            request();
        }
    }

    public void startLocation() {
        started = true;
        request();
        if (option.cacheEnable) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    Location last = lastKnown();
                    if (last != null) {
                        deliver(last);
                    }
                }
            });
        }
    }

    public void stopLocation() {
        started = false;
        if (manager != null) {
            manager.removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        disableBackgroundLocation(true);
        listener = null;
    }

    /** Shows the notification a foreground location service would keep up. */
    public void enableBackgroundLocation(int id, Notification notification) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null && notification != null) {
            nm.notify(id, notification);
            notificationId = id;
        }
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (removeNotification && notificationId != -1 && nm != null) {
            nm.cancel(notificationId);
        }
        notificationId = -1;
    }

    private void request() {
        if (manager == null) {
            return;
        }
        manager.removeUpdates(updates);
        long minTime = option.once ? 0 : option.interval;
        for (String provider : PROVIDERS) {
            try {
                manager.requestLocationUpdates(provider, minTime, 0f, updates, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission, or the device lacks this provider: the other one may still answer
            }
        }
    }

    private Location lastKnown() {
        Location best = null;
        for (String provider : PROVIDERS) {
            try {
                Location l = manager == null ? null : manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // not readable: treated as no last fix
            }
        }
        return best;
    }

    private void deliver(Location fix) {
        if (!started || listener == null || (!option.mockEnable && fix.isFromMockProvider())) {
            return;
        }
        if (option.once) {
            stopLocation();
        }
        listener.onLocationChanged(new AMapLocation(fix, context));
    }
}
