// Stand-in for AMap's GeocodeSearch (search SDK): hands on to the platform's Geocoder.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

// 在主线程回答：Geocoder 回答了为 1000，没能回答为 1900 和空结果
public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    private static final int SUCCESS = 1000;
    private static final int ERROR = 1900;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    // 地名（可带城市）转坐标
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        // The city is joined as text in front of the name, unlike AMap, where it is a separate
        // restriction on the search.
        String name = (query.city == null ? "" : query.city) + query.locationName;
        ask(name, null, new Answer() {
            @Override
            public void answer(List<Address> addresses) {
                List<GeocodeAddress> list = new ArrayList<>();
                if (addresses != null) {
                    for (Address address : addresses) {
                        if (address.hasLatitude() && address.hasLongitude()) {
                            list.add(new GeocodeAddress(new LatLonPoint(address.getLatitude(), address.getLongitude())));
                        }
                    }
                }
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(list), addresses == null ? ERROR : SUCCESS);
                }
            }
        });
    }

    // 坐标转地址；区域编码取自 Address 附加信息中的 "adcode"
    public void getFromLocationAsyn(RegeocodeQuery query) {
        ask(null, query.point, new Answer() {
            @Override
            public void answer(List<Address> addresses) {
                RegeocodeAddress regeocodeAddress = null;
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    String line = address.getAddressLine(0);
                    String adCode = address.getExtras() == null ? null : address.getExtras().getString("adcode");
                    regeocodeAddress = new RegeocodeAddress(line == null ? "" : line, adCode == null ? "" : adCode);
                }
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(regeocodeAddress), addresses == null ? ERROR : SUCCESS);
                }
            }
        });
    }

    // addresses 为 null 表示 Geocoder 没有回答
    private interface Answer {
        void answer(List<Address> addresses);
    }

    private void ask(final String name, final LatLonPoint point, final Answer answer) {
        if (!Geocoder.isPresent()) {
            post(answer, null);
            return;
        }
        final Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            Geocoder.GeocodeListener geocodeListener = new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    post(answer, addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    post(answer, null);
                }
            };
            if (point == null) {
                geocoder.getFromLocationName(name, 5, geocodeListener);
            } else {
                geocoder.getFromLocation(point.getLatitude(), point.getLongitude(), 5, geocodeListener);
            }
        } else {
            new Thread() {
                @Override
                public void run() {
                    List<Address> addresses = null;
                    try {
                        addresses = point == null ? geocoder.getFromLocationName(name, 5)
                                : geocoder.getFromLocation(point.getLatitude(), point.getLongitude(), 5);
                    } catch (Exception e) {
                        // Geocoder 不可用
                    }
                    post(answer, addresses);
                }
            }.start();
        }
    }

    private void post(final Answer answer, final List<Address> addresses) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                answer.answer(addresses);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);

        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }
}
