/*
 * Four constants naming location kinds: first fix, satellite, network, plus TYPE_EXTENSION.
 */
package com.jalleto.android.lib.base.core.gps;

public enum GpsInfoType {
	/**
	 * 首次定位
	 */
	TYPE_FIRST,
	/**
     * 卫星定位
	 */
	TYPE_GPS,
	/**
     * 网络定位
	 */
	TYPE_NETWORK,
	
	TYPE_EXTENSION

}
