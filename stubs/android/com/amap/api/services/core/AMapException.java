// Stand-in for the AMap search SDK class AMapException (the AMap search service can't be had
// here): carries the result code that marks a successful search.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
