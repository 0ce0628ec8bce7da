/*
 * Connects MainActivity's layout to its fields and its click handler for ButterKnife. bind looks
 * up each view by resource id in source, casts it to the field's declared type and stores it on
 * target. It also gives thirteen views a listener that forwards the click to target.onClick(View).
 * unbind clears the same eighteen fields so the target no longer holds the views, while the click
 * listeners stay attached to the views themselves.
 */
package com.garderio.zzx.driversdc.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class MainActivity$$ViewBinder<T extends com.garderio.zzx.driversdc.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is findRequiredView, so this layout has no optional views, and bind stops with an
   * error at the first id that is missing from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView returns the view or fails with a message containing the quoted description.
    // castView then casts the view to the field type, here NavigationView, and fails the same way
    // if the layout uses another widget class.
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navView'");
    target.navView = finder.castView(view, R.id.nav_view, "field 'navView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'");
    target.drawer = finder.castView(view, R.id.drawer_layout, "field 'drawer'");
    view = finder.findRequiredView(source, R.id.tvMainCity, "field 'tvMainCity'");
    target.tvMainCity = finder.castView(view, R.id.tvMainCity, "field 'tvMainCity'");
    view = finder.findRequiredView(source, R.id.tvMainLoc, "field 'tvMainLoc'");
    target.tvMainLoc = finder.castView(view, R.id.tvMainLoc, "field 'tvMainLoc'");
    view = finder.findRequiredView(source, R.id.tvMainDestination, "field 'tvMainDestination'");
    target.tvMainDestination = finder.castView(view, R.id.tvMainDestination, "field 'tvMainDestination'");
    view = finder.findRequiredView(source, R.id.cvMainBottom, "field 'cvMainBottom'");
    target.cvMainBottom = finder.castView(view, R.id.cvMainBottom, "field 'cvMainBottom'");
    view = finder.findRequiredView(source, R.id.cvMainTop, "field 'cvMainTop'");
    target.cvMainTop = finder.castView(view, R.id.cvMainTop, "field 'cvMainTop'");
    view = finder.findRequiredView(source, R.id.cvMainOrder, "field 'cvMainOrder'");
    target.cvMainOrder = finder.castView(view, R.id.cvMainOrder, "field 'cvMainOrder'");
    // cvMainCenter is both a field and a click target, so its description names both, and the
    // listener goes on the same view that was just stored.
    view = finder.findRequiredView(source, R.id.cvMainCenter, "field 'cvMainCenter' and method 'onClick'");
    target.cvMainCenter = finder.castView(view, R.id.cvMainCenter, "field 'cvMainCenter'");
    // DebouncingOnClickListener runs doClick for the first click and ignores later clicks on any
    // debounced view until a re-enable it posts to the main thread has run, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addressRecyclerView, "field 'addressRecyclerView'");
    target.addressRecyclerView = finder.castView(view, R.id.addressRecyclerView, "field 'addressRecyclerView'");
    view = finder.findRequiredView(source, R.id.orderRecyclerView, "field 'orderRecyclerView'");
    target.orderRecyclerView = finder.castView(view, R.id.orderRecyclerView, "field 'orderRecyclerView'");
    view = finder.findRequiredView(source, R.id.tvMainOrderLoc, "field 'tvMainOrderLoc'");
    target.tvMainOrderLoc = finder.castView(view, R.id.tvMainOrderLoc, "field 'tvMainOrderLoc'");
    view = finder.findRequiredView(source, R.id.tvMainOrderDes, "field 'tvMainOrderDes'");
    target.tvMainOrderDes = finder.castView(view, R.id.tvMainOrderDes, "field 'tvMainOrderDes'");
    view = finder.findRequiredView(source, R.id.tvMainOrderTime, "field 'tvMainOrderTime'");
    target.tvMainOrderTime = finder.castView(view, R.id.tvMainOrderTime, "field 'tvMainOrderTime'");
    view = finder.findRequiredView(source, R.id.ivMainInvite, "field 'ivMainInvite'");
    target.ivMainInvite = finder.castView(view, R.id.ivMainInvite, "field 'ivMainInvite'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_find_passenger, "field 'tvFindPassenger' and method 'onClick'");
    target.tvFindPassenger = finder.castView(view, R.id.tv_find_passenger, "field 'tvFindPassenger'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_stroke, "field 'tvCancelStroke' and method 'onClick'");
    target.tvCancelStroke = finder.castView(view, R.id.tv_cancel_stroke, "field 'tvCancelStroke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound only for clicks and get no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.rlMainLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMainCity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlMainRight, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMainStart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMainLoc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMainDestination, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMainBotAddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMainSearch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMainSearchGood, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_see_nearby_passengers, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the eighteen fields bind assigned, in the same order. It does not remove click
   * listeners, so a view still on screen would keep calling target.onClick.
   */
  @Override public void unbind(T target) {
    target.navView = null;
    target.drawer = null;
    target.tvMainCity = null;
    target.tvMainLoc = null;
    target.tvMainDestination = null;
    target.cvMainBottom = null;
    target.cvMainTop = null;
    target.cvMainOrder = null;
    target.cvMainCenter = null;
    target.addressRecyclerView = null;
    target.orderRecyclerView = null;
    target.tvMainOrderLoc = null;
    target.tvMainOrderDes = null;
    target.tvMainOrderTime = null;
    target.ivMainInvite = null;
    target.imgHead = null;
    target.tvFindPassenger = null;
    target.tvCancelStroke = null;
  }
}
