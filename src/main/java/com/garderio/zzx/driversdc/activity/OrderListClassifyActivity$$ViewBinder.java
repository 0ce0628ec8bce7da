/*
 * Binds the tab strip and pager of an OrderListClassifyActivity. bind finds each required view by
 * id, casts it to the field's type and stores it on the target. A missing view fails with the
 * quoted field description. unbind sets both fields back to null.
 */
package com.garderio.zzx.driversdc.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.garderio.zzx.driversdc.R;

public class OrderListClassifyActivity$$ViewBinder<T extends com.garderio.zzx.driversdc.activity.OrderListClassifyActivity>
implements ButterKnife.ViewBinder<T> {
		@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
				View view;
				view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
				target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
				view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
				target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
		}

		@Override public void unbind(T target) {
				target.tabLayout = null;
				target.viewPager = null;
		}
}
