/*
 * Wires OrderTripActivity's layout views into its fields and routes three views' clicks to its
 * single onClick handler. bind looks up each required view by id in the source, casts it into the
 * matching target field, and gives ivNav, tvOrderSubmit and ivCall a debouncing click listener.
 * unbind sets the bound fields back to null.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.view.CircleView;

public class OrderTripActivity$$ViewBinder<T extends OrderTripActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted description names
    // the field or method so that failure identifies which binding is missing.
    view = finder.findRequiredView(source, R.id.civOrderHead, "field 'civOrderHead'");
    target.civOrderHead = finder.castView(view, R.id.civOrderHead, "field 'civOrderHead'");
    view = finder.findRequiredView(source, R.id.tvOrderName, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tvOrderName, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.ratingOrderBar, "field 'ratingOrderBar'");
    target.ratingOrderBar = finder.castView(view, R.id.ratingOrderBar, "field 'ratingOrderBar'");
    // ivNav is bound twice over: its view fills a field and also gets a click listener, which the
    // description string records.
    view = finder.findRequiredView(source, R.id.ivNav, "field 'ivNav' and method 'onClick'");
    target.ivNav = finder.castView(view, R.id.ivNav, "field 'ivNav'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on a request
    // button reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          // All three listeners call the same target.onClick, which tells the views apart by
          // view.getId().
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tvOrderScore, "field 'tvOrderScore'");
    target.tvOrderScore = finder.castView(view, R.id.tvOrderScore, "field 'tvOrderScore'");
    view = finder.findRequiredView(source, R.id.tvOrderTime, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tvOrderTime, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tvOrderNum, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tvOrderNum, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tvOrderStart, "field 'tvOrderStart'");
    target.tvOrderStart = finder.castView(view, R.id.tvOrderStart, "field 'tvOrderStart'");
    view = finder.findRequiredView(source, R.id.tvOrderEnd, "field 'tvOrderEnd'");
    target.tvOrderEnd = finder.castView(view, R.id.tvOrderEnd, "field 'tvOrderEnd'");
    view = finder.findRequiredView(source, R.id.tvOrderMoney, "field 'tvOrderMoney'");
    target.tvOrderMoney = finder.castView(view, R.id.tvOrderMoney, "field 'tvOrderMoney'");
    view = finder.findRequiredView(source, R.id.tvOrderSubmit, "field 'tvOrderSubmit' and method 'onClick'");
    target.tvOrderSubmit = finder.castView(view, R.id.tvOrderSubmit, "field 'tvOrderSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // The field is named mMapView but the layout id is map, so the id, not the field name, drives
    // the lookup.
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    // ivCall has no field on the activity, so only its click listener is installed and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ivCall, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Nulls all twelve bound fields; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.civOrderHead = null;
    target.tvOrderName = null;
    target.ratingOrderBar = null;
    target.ivNav = null;
    target.tvOrderScore = null;
    target.tvOrderTime = null;
    target.tvOrderNum = null;
    target.tvOrderStart = null;
    target.tvOrderEnd = null;
    target.tvOrderMoney = null;
    target.tvOrderSubmit = null;
    target.mMapView = null;
  }
}
