/*
 * Takes a single location fix, sends the city and coordinates to the server with a GET request,
 * then stops itself. onStartCommand builds one AMapLocationClient on first use, set for a one-shot
 * fix with address, and starts locating on every start; onLocationChanged reports on success, logs
 * on failure and calls stopSelf either way, and onDestroy releases the client.
 */
package com.garderio.zzx.driversdc.recriver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.utils.L;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 由AlarmReceiver定时启动:定位一次,上报司机位置后停止
 */
public class MyLocationService extends Service implements AMapLocationListener {

    private AMapLocationClient mLocationClient;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Built once per service instance; a start while the service is alive reuses the client
        // and only starts locating again.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Address is needed because getCity feeds positionName; once-location makes the client
            // deliver one result and stop.
            option.setNeedAddress(true);
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
        }
        mLocationClient.startLocation();
        // If the system kills the service, it is not recreated until the next explicit start.
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means success; coordinates are sent as strings by appending an empty
        // string, e.g. 116.4 becomes "116.4".
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("positionName", aMapLocation.getCity());
            map.put("pointLongitude", aMapLocation.getLongitude() + "");
            map.put("pointLatitude", aMapLocation.getLatitude() + "");
            HttpUtils.requestGet(this, Urls.reportDriverPosition, map, new JsonCallback<String>() {
                @Override
                public void onSuccess(Response<String> response) {
                    L.d("--->>>   reportDriverPosition success");
                }
            });
        } else if (aMapLocation != null) {
            L.d("--->>>   location error " + aMapLocation.getErrorInfo());
        }
        // Runs after a null, failed or successful result alike, so each callback ends the service
        // and triggers onDestroy.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Releasing and nulling the client lets a later start build a fresh one.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
