// Stand-in for the AMap map SDK interface LocationSource (the AMap map renderer can't be had
// here): AMap activates the app's source when the "my location" layer is switched on and hands it
// a listener that records the fixes the source reports.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
