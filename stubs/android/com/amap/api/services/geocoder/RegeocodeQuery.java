// Stand-in for the AMap search SDK class RegeocodeQuery (the AMap search service can't be had
// here): the point to look up, with the search radius (metres) and coordinate type, which
// android.location.Geocoder does not use.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
