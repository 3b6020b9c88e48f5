/*
 * Robolectric shadow for Geocoder.getFromLocation that answers every lookup with the same single
 * address in 长沙市岳麓区望月湖街道, carrying the requested latitude and longitude back on it.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A geocoding service that knows one place: every position is on 岳麓区's 望月湖街道. */
@Implements(Geocoder.class)
public class ShadowChangshaGeocoder {

    public static final String ADDRESS = "湖南省长沙市岳麓区望月湖街道";

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address a = new Address(Locale.CHINA);
        a.setAddressLine(0, ADDRESS);
        a.setAdminArea("湖南省");
        a.setLocality("长沙市");
        a.setSubAdminArea("岳麓区");
        a.setSubLocality("望月湖街道");
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        // maxResults is ignored. The result is an immutable one-element list, so callers must not
        // add to it.
        return Collections.singletonList(a);
    }
}
