// Stand-in for the AMap map SDK class BitmapDescriptorFactory (the AMap map renderer can't be had
// here): wraps the resource id or bitmap in a BitmapDescriptor.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, bitmap);
    }

    /** The stock pin; its hue is not drawn by the stand-in. */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0, null);
    }
}
