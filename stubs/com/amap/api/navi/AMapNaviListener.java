// Stand-in for AMap's AMapNaviListener (navi SDK): only the callbacks this stand-in sends.
package com.amap.api.navi;

public interface AMapNaviListener {

    void onInitNaviSuccess();

    void onCalculateRouteSuccess(int[] routeIds);
}
