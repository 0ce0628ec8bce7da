/*
 * Draws one driving route on an AMap: addToMap walks every step polyline of the DrivePath, places
 * all points between start and end into one polyline, and adds markers for start, end, each step's
 * first point and the through points. Every marker and polyline added is kept in a list so
 * removeFromMap can take them all off again. zoomToSpan reads the points gathered by the last
 * addToMap, so call it after addToMap.
 */
package com.garderio.zzx.driversdc.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.garderio.zzx.driversdc.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层: 把一条 DrivePath 画成折线, 标出起点、终点、途经点和各路段起点
 */
public class DrivingRouteOverlay {
    private AMap mAMap;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    private List<LatLonPoint> throughPointList;
    /**
     * Both visibility flags default to true and are read only inside addToMap, so their setters
     * take effect only when called before it.
     */
    private boolean nodeIconVisible = true;
    private boolean throughPointIconVisible = true;
    /**
     * Rebuilt on each addToMap call and kept afterwards for zoomToSpan.
     */
    private List<LatLng> routePoints = new ArrayList<>();
    private List<Marker> markers = new ArrayList<>();
    private List<Polyline> polylines = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mAMap = amap;
        this.drivePath = path;
        // Start and end are converted at once, so both must be non-null; a null point fails inside
        // AMapUtil.convertToLatLng.
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
    }

    /**
     * 是否显示每个路段起点的标记
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * 是否按路况分色; 这里没有路况数据(TMC), 路线总是单色, 与传 false 相同
     */
    public void setIsColorfulline(boolean colorful) {
    }

    public void setThroughPointIconVisibility(boolean visible) {
        this.throughPointIconVisible = visible;
    }

    public void addToMap() {
        // Clearing first keeps a second addToMap from doubling the point list; markers and
        // polylines are not cleared here, so call removeFromMap before drawing again.
        routePoints.clear();
        routePoints.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> line = step.getPolyline();
            // A step with an empty polyline gets no marker and adds no points.
            if (nodeIconVisible && line.size() > 0) {
                markers.add(mAMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(line.get(0)))));
            }
            for (LatLonPoint point : line) {
                routePoints.add(AMapUtil.convertToLatLng(point));
            }
        }
        // Example: start S, one step with points a and b and another with c gives the line S, a,
        // b, c, E.
        routePoints.add(endPoint);
        polylines.add(mAMap.addPolyline(new PolylineOptions().addAll(routePoints).width(18).color(Color.parseColor("#537EDC"))));
        markers.add(mAMap.addMarker(new MarkerOptions().position(startPoint)));
        markers.add(mAMap.addMarker(new MarkerOptions().position(endPoint)));
        // Through-point markers are skipped when the list is null or the flag is off.
        if (throughPointIconVisible && throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                markers.add(mAMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(point))));
            }
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Emptying the lists after removal makes a repeated removeFromMap do nothing.
        markers.clear();
        polylines.clear();
    }

    /**
     * 移动镜头使整条路线可见
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : routePoints) {
            builder.include(point);
        }
        // The 50 is padding in pixels kept between the route bounds and the map edges.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
