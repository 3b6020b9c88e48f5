// Stand-in for the AMap search SDK class GeocodeResult (the AMap search service can't be had
// here): the forward-geocode answer type; the app only issues reverse lookups, so none is made.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
