/*
 * Sets up navigation between one start point and one end point. onCreate wraps mStartLatlng and
 * mEndLatlng in single-element lists and adds this activity as a listener on the AMapNavi
 * instance. The subclass's mAMapNaviView then follows onResume, onPause and onDestroy, and
 * onDestroy also stops and destroys navigation.
 */
package com.garderio.zzx.driversdc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航页基类:子类在super.onCreate前给出起终点,之后设置mAMapNaviView
 */
public class BaseMapActivity extends AppCompatActivity implements AMapNaviListener, AMapNaviViewListener {

    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;
    protected NaviLatLng mStartLatlng;
    protected NaviLatLng mEndLatlng;
    protected List<NaviLatLng> sList = new ArrayList<>();
    protected List<NaviLatLng> eList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are read right after super.onCreate returns. If they are still unset, each
        // list holds a null.
        sList.add(mStartLatlng);
        eList.add(mEndLatlng);
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mAMapNaviView must be non-null by the first onResume and through onDestroy, because
        // every lifecycle call uses it directly.
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
    }

    /**
     * The navigation callbacks are left empty for subclasses to fill in.
     */
    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
    }

    @Override
    public void onNaviViewLoaded() {
    }
}
