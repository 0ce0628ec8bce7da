/*
 * Binds the waiting-trip screen's views into the fields of a WaitCustomActivity and releases them
 * again. bind looks up each id in the source with findRequiredView, then castView converts the
 * found view to the field's declared type before it is assigned. unbind clears the same ten
 * fields, so the two methods must stay in step whenever a field is added or removed.
 */
package com.garderio.zzx.driversdc.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garderio.zzx.driversdc.R;

public class WaitCustomActivity$$ViewBinder<T extends WaitCustomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single temporary variable is reused for every lookup, since each found view is stored in
    // its field straight away.
    View view;
    view = finder.findRequiredView(source, R.id.tvWaitStart, "field 'tvWaitStart'");
    target.tvWaitStart = finder.castView(view, R.id.tvWaitStart, "field 'tvWaitStart'");
    view = finder.findRequiredView(source, R.id.tvWaitEnd, "field 'tvWaitEnd'");
    target.tvWaitEnd = finder.castView(view, R.id.tvWaitEnd, "field 'tvWaitEnd'");
    view = finder.findRequiredView(source, R.id.tvWaitTime, "field 'tvWaitTime'");
    target.tvWaitTime = finder.castView(view, R.id.tvWaitTime, "field 'tvWaitTime'");
    view = finder.findRequiredView(source, R.id.tvWaitNum, "field 'tvWaitNum'");
    target.tvWaitNum = finder.castView(view, R.id.tvWaitNum, "field 'tvWaitNum'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // Ids and field names do not always match (tv_zrs goes into zrs). The quoted text names the
    // field, so lookup errors point at the field rather than the id.
    view = finder.findRequiredView(source, R.id.tv_zrs, "field 'zrs'");
    target.zrs = finder.castView(view, R.id.tv_zrs, "field 'zrs'");
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'sj'");
    target.sj = finder.castView(view, R.id.tv_sj, "field 'sj'");
    view = finder.findRequiredView(source, R.id.tv_marquee, "field 'mTvMarquee'");
    target.mTvMarquee = finder.castView(view, R.id.tv_marquee, "field 'mTvMarquee'");
    view = finder.findRequiredView(source, R.id.tv_contact_customer_service, "field 'mTvContactCustomerService'");
    target.mTvContactCustomerService = finder.castView(view, R.id.tv_contact_customer_service, "field 'mTvContactCustomerService'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is set back to null here, so the activity holds no view references
    // after unbinding.
    target.tvWaitStart = null;
    target.tvWaitEnd = null;
    target.tvWaitTime = null;
    target.tvWaitNum = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.zrs = null;
    target.sj = null;
    target.mTvMarquee = null;
    target.mTvContactCustomerService = null;
  }
}
