/*
 * Runs GPS driving navigation between two points passed in the intent. onCreate turns the
 * "point_start" and "point_end" LatLng extras into navigation coordinates before calling
 * super.onCreate, so the base class has them when its own setup runs. It then binds the navigation
 * view and toolbar. After navigation initialises, onInitNaviSuccess asks for a drive route, and a
 * successful route starts guidance in onCalculateRouteSuccess.
 */
package com.garderio.zzx.driversdc.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;
import com.garderio.zzx.driversdc.R;

public class NavActivity extends BaseMapActivity {

    Toolbar toolBar;

    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are required: a missing one yields null and reading its latitude throws.
        LatLng endPoint = getIntent().getParcelableExtra("point_end");
        LatLng startPoint = getIntent().getParcelableExtra("point_start");
        mStartLatlng = new NaviLatLng(startPoint.latitude, startPoint.longitude);
        mEndLatlng = new NaviLatLng(endPoint.latitude, endPoint.longitude);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav);
        mAMapNaviView = findViewById(R.id.naviMap);
        toolBar = findViewById(R.id.toolBar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        // The navigation view receives the creation lifecycle call and this activity as its
        // listener before any route work begins.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        initEvent();
    }

    private void initEvent() {
        toolbarTitle.setText("导航");
        toolBar.setNavigationIcon(R.mipmap.img_back);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // If strategyConvert throws, the route is calculated with strategy 0.
        int strategy = 0;
        try {
            //最后一个参数为true时代表多路径，否则代表单路径
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No waypoints are passed (null), so the route runs straight from the start list to the
        // end list.
        mAMapNavi.calculateDriveRoute(sList, eList, null, strategy);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        // Guidance starts only after route calculation succeeds. NaviType.GPS follows the device's
        // real position rather than simulating the drive.
        mAMapNavi.startNavi(NaviType.GPS);
    }
}
