/*
 * Binds the views of a SearchShipmentActivity to its fields and routes clicks on five of those
 * views to the activity's single onClick handler. bind looks each view up by its resource id in
 * the given source, casts it to the field's type and stores it on the target. unbind later clears
 * the stored fields. bind must run after the layout holding these ids has been set, or the lookups
 * fail.
 */
package com.garderio.zzx.driversdc.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

/**
 * The type bound T is limited to SearchShipmentActivity so that every field and onClick named
 * below exists on the target.
 */
public class SearchShipmentActivity$$ViewBinder<T extends SearchShipmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and puts the quoted description
    // into the error so the missing binding can be named.
    view = finder.findRequiredView(source, R.id.tvLocCF, "field 'tvLocCF'");
    target.tvLocCF = finder.castView(view, R.id.tvLocCF, "field 'tvLocCF'");
    view = finder.findRequiredView(source, R.id.tvSearchDes, "field 'tvSearchDes'");
    target.tvSearchDes = finder.castView(view, R.id.tvSearchDes, "field 'tvSearchDes'");
    view = finder.findRequiredView(source, R.id.tvSearchNum, "field 'tvSearchNum'");
    target.tvSearchNum = finder.castView(view, R.id.tvSearchNum, "field 'tvSearchNum'");
    view = finder.findRequiredView(source, R.id.tvSearchTime, "field 'tvSearchTime'");
    target.tvSearchTime = finder.castView(view, R.id.tvSearchTime, "field 'tvSearchTime'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The description names both the field and the method, because this one view supplies the
    // mTvSure field and also takes a click listener.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    // DebouncingOnClickListener drops further clicks that arrive straight after one it has
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_marquee, "field 'mTvMarquee'");
    target.mTvMarquee = finder.castView(view, R.id.tv_marquee, "field 'mTvMarquee'");
    view = finder.findRequiredView(source, R.id.view_index, "field 'mViewIndex'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.mViewIndex = view;
    view = finder.findRequiredView(source, R.id.llSearchNum, "field 'llSearchNum' and method 'onClick'");
    target.llSearchNum = finder.castView(view, R.id.llSearchNum, "field 'llSearchNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is kept for this row; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.llLocCF, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSearchDes, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSearchTime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the ten stored fields so the target no longer holds its views; the click listeners set
   * in bind stay on those views.
   */
  @Override public void unbind(T target) {
    target.tvLocCF = null;
    target.tvSearchDes = null;
    target.tvSearchNum = null;
    target.tvSearchTime = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mTvSure = null;
    target.mTvMarquee = null;
    target.mViewIndex = null;
    target.llSearchNum = null;
  }
}
