// Stand-in for AMap's NaviType (navi SDK).
package com.amap.api.navi.enums;

public class NaviType {

    public static final int GPS = 1;
}
