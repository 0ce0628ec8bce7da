// Stand-in for AMap's RideRouteResult (search SDK): no ride routes are searched here.
package com.amap.api.services.route;

public class RideRouteResult {
}
