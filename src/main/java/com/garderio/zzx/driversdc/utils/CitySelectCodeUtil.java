/*
 * Wraps AMap's GeocodeSearch for two asynchronous lookups, place name to coordinates and
 * coordinates to address, and reports results through GetHttpClientCallBack. Each call builds a
 * new GeocodeSearch, sets a listener that handles only the matching callback, then starts the
 * query. cityNameToCityCode chains the two lookups by feeding the point of the first
 * GeocodeAddress into the reverse lookup.
 */
package com.garderio.zzx.driversdc.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.garderio.zzx.driversdc.myinterface.GetHttpClientCallBack;

import self.androidbase.json.FastJsonUtil;
import self.androidbase.log.XLog;

/**
 * 获取城市编码
 */

public class CitySelectCodeUtil {
    /**
     * Forward geocodes name within cityName and reports only the first GeocodeAddress. Any rCode
     * other than 1000, a null result or an empty list is reported through onFailure.
     */
    public static void getLatlon(Context context, String name, String cityName, final GetHttpClientCallBack back) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        // The listener is registered before the query starts, so the asynchronous result has a
        // receiver.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

                //解析result获取坐标信息
                if (rCode == 1000) {
                    if (result != null) {
                        if (result.getGeocodeAddressList() != null &&
                                result.getGeocodeAddressList().size() > 0) {
                            // Only the first match is used, even when the search returns several.
                            GeocodeAddress address = result.getGeocodeAddressList().get(0);
                            if (back != null) {
                                back.onSuccess(address);
                                XLog.e("============", FastJsonUtil.toJSONString(address));
                            }
                            // Returning here keeps the success case from also reaching the
                            // onFailure call below.
                            return;
                        }
                    }
                }
                // The message carries rCode; for example, rCode 1000 with an empty address list
                // yields "地址解析失败:1000".
                if (back != null) {
                    back.onFailure("地址解析失败:" + rCode);
                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

            }
        });
        //地址名称，城市
        GeocodeQuery query = new GeocodeQuery(name.trim(), cityName);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    public static void getLatLonName(Context context, double latitude, double longitude, final GetHttpClientCallBack back) {
        Log.e("Shunxu", "调用getadress");
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        //根据经纬度坐标查询地址，范围为200，坐标类型为AMap
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200.f,
                GeocodeSearch.AMAP);

        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // 查询失败时结果可能为空
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                if (back != null) {
                    back.onSuccess(regeocodeAddress);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });
        //异步按照查询条件获取位置描述信息。解析成功时通过onRegeocodeSearched(RegeocodeResult, int)返回查询结果，用户可以通过RegeocodeResult获取位置描述。
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Chains both lookups: city name to coordinates, then coordinates back to an address the
     * caller reads city data from. A failed name search is handed on to back.onFailure.
     */
    public static void cityNameToCityCode(final Context context, String cityName, final GetHttpClientCallBack back) {
        // cityName is passed as the search text, with an empty city argument.
        getLatlon(context, cityName, "", new GetHttpClientCallBack() {
            @Override
            public void onSuccess(Object model) {
                // The cast holds because getLatlon only hands a GeocodeAddress to onSuccess.
                GeocodeAddress address = (GeocodeAddress) model;
                LatLonPoint latLonPoint = address.getLatLonPoint();
                getLatLonName(context, latLonPoint.getLatitude(), latLonPoint.getLongitude(), new GetHttpClientCallBack() {
                    @Override
                    public void onSuccess(Object model) {
                        RegeocodeAddress regeocodeAddress = (RegeocodeAddress) model;
                        if (back != null) {
                            back.onSuccess(regeocodeAddress);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed reverse lookup is only logged and not passed to back;
                        // getLatLonName never calls this method.
                        XLog.e("地址转换==", msg);
                    }
                });

            }

            @Override
            public void onFailure(String msg) {
                XLog.e("地址转换==", msg);
                if (back != null) {
                    // A failed name search reaches the caller with the message from getLatlon,
                    // which includes its rCode.
                    back.onFailure(msg);
                }
            }
        });
    }
}
