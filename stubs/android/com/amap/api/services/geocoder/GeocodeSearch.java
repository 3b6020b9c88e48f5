// Stand-in for the AMap search SDK class GeocodeSearch (the AMap search service can't be had
// here): hands reverse lookups on to android.location.Geocoder on a background thread and answers
// on the main thread - code 1000 with the first address (or no address when none is found), or
// CODE_FAILED with no result when the geocoder fails (no geocoding service, I/O error).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class GeocodeSearch {

    public static final String GPS = "gps";

    /** Any code but 1000 is a failure to the callers. */
    private static final int CODE_FAILED = 1900;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = null;
                int code = CODE_FAILED;
                try {
                    LatLonPoint p = query.getPoint();
                    List<Address> found = new Geocoder(context).getFromLocation(p.getLatitude(), p.getLongitude(), 1);
                    result = new RegeocodeResult(query,
                            found == null || found.isEmpty() ? null : new RegeocodeAddress(found.get(0)));
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (Exception e) {
                    result = null;
                }
                final RegeocodeResult answer = result;
                final int answerCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRegeocodeSearched(answer, answerCode);
                        }
                    }
                });
            }
        }, "GeocodeSearch").start();
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
