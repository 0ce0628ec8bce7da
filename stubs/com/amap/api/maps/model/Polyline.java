// Stand-in for AMap's Polyline (maps SDK): a line kept in the map's memory, nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {

    private final PolylineOptions options;
    private final List<Polyline> polylines;

    public Polyline(PolylineOptions options, List<Polyline> polylines) {
        this.options = options;
        this.polylines = polylines;
    }

    public void remove() {
        polylines.remove(this);
    }
}
