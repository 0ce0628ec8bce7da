// Stand-in for AMap's BusRouteResult (search SDK): no bus routes are searched here.
package com.amap.api.services.route;

public class BusRouteResult {
}
