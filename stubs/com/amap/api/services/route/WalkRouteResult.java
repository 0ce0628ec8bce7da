// Stand-in for AMap's WalkRouteResult (search SDK): no walk routes are searched here.
package com.amap.api.services.route;

public class WalkRouteResult {
}
