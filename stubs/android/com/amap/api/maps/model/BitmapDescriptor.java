// Stand-in for the AMap map SDK class BitmapDescriptor (the AMap map renderer can't be had here):
// keeps the image a marker, line or location dot was given (a resource id or a Bitmap).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
