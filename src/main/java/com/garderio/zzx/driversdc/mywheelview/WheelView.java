/*
 * Bare View subclass with only the two standard constructors, so it draws nothing and keeps no
 * wheel state; the AttributeSet form allows inflation from XML.
 */
package com.garderio.zzx.driversdc.mywheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮控件; 项目中只作为 OnWheelChangedListener / OnWheelClickedListener / OnWheelScrollListener 的参数类型
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
