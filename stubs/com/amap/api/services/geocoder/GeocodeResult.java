// Stand-in for AMap's GeocodeResult (search SDK).
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {

    private final List<GeocodeAddress> addressList;

    GeocodeResult(List<GeocodeAddress> addressList) {
        this.addressList = addressList;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addressList;
    }
}
