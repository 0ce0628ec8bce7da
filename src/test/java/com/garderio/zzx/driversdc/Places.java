/*
 * Replaces Geocoder in Robolectric with fixed lookups that answer through the listener before
 * returning. A name search returns every known station whose name the query contains. Failing
 * that, it returns one address at 30.27, 120.15, or nothing for a blank name. A reverse lookup
 * returns the station at exactly that position, or else a nameless address whose city follows the
 * latitude.
 */
package com.garderio.zzx.driversdc;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The platform Geocoder for every test (robolectric.properties), which the AMap stand-ins hand on to:
 * three stations by name, and any other named place or position in Hangzhou's Xihu district
 * (Ningbo south of 30°); a blank name finds nothing.
 */
@Implements(Geocoder.class)
public class Places {
    static final List<Address> KNOWN = new ArrayList<>();

    static {
        // Each record is name, latitude, longitude, adcode and city, separated by spaces.
        for (String p : "上海虹桥站 31.1979 121.3264 310112 上海市,无锡站 31.5886 120.3053 320202 无锡市,苏州站 31.3313 120.6108 320508 苏州市".split(",")) {
            String[] f = p.split(" ");
            KNOWN.add(address(f[0], Double.parseDouble(f[1]), Double.parseDouble(f[2]), f[3], f[4]));
        }
    }

    static Address address(String name, double lat, double lng, String adcode, String city) {
        Address a = new Address(Locale.CHINA);
        a.setAddressLine(0, name);
        a.setLatitude(lat);
        a.setLongitude(lng);
        a.setLocality(city);
        a.setExtras(new Bundle());
        // Address has no adcode field, so the adcode travels in the extras bundle.
        a.getExtras().putString("adcode", adcode);
        return a;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        // Matching is by containment, so a query naming two stations returns both in list order.
        for (Address a : KNOWN) if (name.contains(a.getAddressLine(0))) found.add(a);
        if (found.isEmpty() && !name.trim().isEmpty()) found.add(address(name, 30.27, 120.15, "330106", "杭州市"));
        listener.onGeocode(found);
    }

    @Implementation
    protected void getFromLocation(double lat, double lng, int max, Geocoder.GeocodeListener listener) {
        for (Address a : KNOWN) {
            // Coordinates must match exactly, for example 31.1979 and 121.3264.
            if (a.getLatitude() == lat && a.getLongitude() == lng) {
                listener.onGeocode(Collections.singletonList(a));
                return;
            }
        }
        // The cutoff is strict: 30.27 gives 杭州市, while 30 exactly and 29.87 give 宁波市.
        listener.onGeocode(Collections.singletonList(address("", lat, lng, "330106", lat > 30 ? "杭州市" : "宁波市")));
    }
}
