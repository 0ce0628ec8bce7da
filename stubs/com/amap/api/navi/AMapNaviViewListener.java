// Stand-in for AMap's AMapNaviViewListener (navi SDK): only the callback this stand-in sends.
package com.amap.api.navi;

public interface AMapNaviViewListener {

    void onNaviViewLoaded();
}
