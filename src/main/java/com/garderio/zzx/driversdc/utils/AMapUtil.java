/*
 * Converts a search-API LatLonPoint to a map LatLng with latitude and longitude unchanged; a null
 * point throws.
 */
package com.garderio.zzx.driversdc.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德坐标转换
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
