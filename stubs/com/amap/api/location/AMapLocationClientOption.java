// Stand-in for AMap's AMapLocationClientOption (location SDK): only once/interval/address are used here.
package com.amap.api.location;

public class AMapLocationClientOption {

    boolean onceLocation;
    boolean needAddress = true;
    long interval = 2000;

    public enum AMapLocationMode {
        Battery_Saving
    }

    // 这里总是询问 GPS 和网络两个定位源
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        // The mode, Wi-Fi scan and mock settings are dropped in this stub, unlike AMap, which
        // keeps them on the option.
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setWifiActiveScan(boolean wifiActiveScan) {
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
