// Stand-in for the AMap search SDK class RegeocodeAddress (the AMap search service can't be had
// here): read from an android.location.Address - the address lines joined, admin area as province,
// sub-admin area (else locality) as district, sub-locality as township, thoroughfare (else feature
// name) as neighbourhood; missing parts are "".
package com.amap.api.services.geocoder;

import android.location.Address;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String province;
    private final String district;
    private final String township;
    private final String neighborhood;

    RegeocodeAddress(Address a) {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            lines.append(i > 0 ? " " : "").append(text(a.getAddressLine(i)));
        }
        formatAddress = lines.toString();
        province = text(a.getAdminArea());
        district = text(a.getSubAdminArea() != null ? a.getSubAdminArea() : a.getLocality());
        township = text(a.getSubLocality());
        neighborhood = text(a.getThoroughfare() != null ? a.getThoroughfare() : a.getFeatureName());
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getNeighborhood() {
        return neighborhood;
    }
}
