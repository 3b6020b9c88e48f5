// Stand-in for the AMap map SDK class UiSettings (the AMap map renderer can't be had here): keeps
// which map controls and gestures the app asked for; no controls are drawn.
package com.amap.api.maps;

public final class UiSettings {

    boolean myLocationButtonEnabled;
    boolean zoomControlsEnabled = true;
    int zoomPosition;
    boolean scaleControlsEnabled;
    boolean compassEnabled;
    boolean zoomGesturesEnabled = true;
    int logoBottomMargin;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }
}
