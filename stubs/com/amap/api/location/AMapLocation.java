// Stand-in for AMap's AMapLocation (location SDK): a platform Location with AMap's error code and city.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    int errorCode;
    String errorInfo = "success";
    int locationType;
    String city = "";

    AMapLocation(String provider) {
        super(provider);
    }

    AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    // 1 GPS, 5 网络
    public int getLocationType() {
        return locationType;
    }

    public String getCity() {
        return city;
    }
}
