// Stand-in for the AMap location SDK class AMapLocation (the AMap location service can't be had
// here): an android.location.Location copied from LocationManager's fix. The address parts are
// looked up once, when first asked for, through android.location.Geocoder; the area code comes
// from the system property "amap.adcode" (empty when unset).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;

public class AMapLocation extends Location {

    private final Context context;
    private Address address;
    private boolean looked;

    AMapLocation(Location fix, Context context) {
        super(fix);
        this.context = context;
    }

    /** 0: every location handed out is a real fix. */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public String getAdCode() {
        return System.getProperty("amap.adcode", "");
    }

    public String getAddress() {
        Address a = address();
        if (a == null) {
            return "";
        }
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            lines.append(i > 0 ? " " : "").append(text(a.getAddressLine(i)));
        }
        return lines.toString();
    }

    public String getCity() {
        Address a = address();
        return a == null ? "" : text(a.getLocality());
    }

    public String getDistrict() {
        Address a = address();
        return a == null ? "" : text(a.getSubAdminArea() != null ? a.getSubAdminArea() : a.getSubLocality());
    }

    public String getStreet() {
        Address a = address();
        return a == null ? "" : text(a.getThoroughfare());
    }

    private Address address() {
        if (!looked) {
            looked = true;
            try {
                List<Address> found = new Geocoder(context).getFromLocation(getLatitude(), getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0);
                }
            } catch (Exception e) {
                address = null;
            }
        }
        return address;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
