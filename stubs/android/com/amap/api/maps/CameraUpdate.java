// Stand-in for the AMap map SDK class CameraUpdate (the AMap map renderer can't be had here): a
// camera change that AMap applies to its current CameraPosition.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    private final CameraPosition position;
    private final LatLng target;
    private final float zoom;
    private final float zoomBy;

    /** position replaces the camera; else target (if not null) and zoom (if not NaN) are set, or zoomBy added. */
    CameraUpdate(CameraPosition position, LatLng target, float zoom, float zoomBy) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    CameraPosition applyTo(CameraPosition now) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(target != null ? target : now.target,
                Float.isNaN(zoom) ? now.zoom + zoomBy : zoom, now.tilt, now.bearing);
    }
}
