// Stand-in for AMap's AMapLocationClient (location SDK): hands on to the platform's LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

// 取 GPS 或网络的最近已知位置并监听其更新，城市由平台的 Geocoder 填写；没有位置时错误码 12
public class AMapLocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    // 先交出最近一次已知位置，连续定位时再监听平台的位置更新
    public void startLocation() {
        // In this stub, the client only reads the platform's last known fix, or reports error 12
        // when there is none. Unlike AMap's client, it does no positioning of its own, so a
        // once-only request never waits for a new fix.
        Location last = null;
        for (String provider : PROVIDERS) {
            try {
                if (last == null) {
                    last = manager.getLastKnownLocation(provider);
                }
                if (!option.onceLocation) {
                    manager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // 没有权限或没有这个定位源
            }
        }
        deliver(last);
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location fix) {
        if (fix == null) {
            AMapLocation error = new AMapLocation("");
            error.errorCode = 12;
            error.errorInfo = "定位失败：没有已知位置（缺少定位权限或定位未开）";
            post(error);
            return;
        }
        final AMapLocation location = new AMapLocation(fix);
        location.locationType = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? 1 : 5;
        if (!option.needAddress || !Geocoder.isPresent()) {
            post(location);
            return;
        }
        final Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    fillCity(location, addresses);
                    post(location);
                }

                @Override
                public void onError(String errorMessage) {
                    post(location);
                }
            });
        } else {
            new Thread() {
                @Override
                public void run() {
                    try {
                        fillCity(location, geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1));
                    } catch (Exception e) {
                        // 地理编码不可用：城市留空
                    }
                    post(location);
                }
            }.start();
        }
    }

    private static void fillCity(AMapLocation location, List<Address> addresses) {
        if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
            location.city = addresses.get(0).getLocality();
        }
    }

    private void post(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
