/*
 * Starts or stops MyLocationService depending on which of two action strings the incoming
 * broadcast carries, and ignores any other action.
 */
package com.garderio.zzx.driversdc.recriver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garderio.zzx.driversdc.utils.L;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent incomingIntent) {
        // One explicit intent serves both branches, since startService and stopService both name
        // the service by its component.
        Intent serviceIntent = new Intent(context, MyLocationService.class);
        if (incomingIntent.getAction().equals("LOCATION_CLOCK_DRIVER")) {
            L.d("--->>>   onReceive  LOCATION_CLOCK_DRIVER");
            context.startService(serviceIntent);
        } else if (incomingIntent.getAction().equals("LOCATION_STOP_DRIVER")) {
            L.d("--->>>   onReceive  LOCATION_STOP_DRIVER");
            context.stopService(serviceIntent);
        }
    }
}
