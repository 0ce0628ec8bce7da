/*
 * Wires ShipmentOrderActivity's views for ButterKnife. bind looks up each view in source by
 * resource id, casts it into the matching field of target, and attaches debounced click listeners
 * that forward to target.onClick. unbind clears those fields again. Every lookup is required, so
 * the layout inflated into source must contain every id listed here before bind runs.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

/**
 * The type parameter lets the same binder serve ShipmentOrderActivity and any subclass of it,
 * since it only touches fields and the onClick method declared there.
 */
public class ShipmentOrderActivity$$ViewBinder<T extends ShipmentOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument is used only to describe the field in the error raised when the id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.civOrderHead, "field 'civOrderHead'");
    target.civOrderHead = finder.castView(view, R.id.civOrderHead, "field 'civOrderHead'");
    view = finder.findRequiredView(source, R.id.tvOrderName, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tvOrderName, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.ratingOrderBar, "field 'ratingOrderBar'");
    target.ratingOrderBar = finder.castView(view, R.id.ratingOrderBar, "field 'ratingOrderBar'");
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
    // This one view both fills a field and receives clicks, so its description names both uses.
    view = finder.findRequiredView(source, R.id.tvOrderSubmit, "field 'tvOrderSubmit' and method 'onClick'");
    target.tvOrderSubmit = finder.castView(view, R.id.tvOrderSubmit, "field 'tvOrderSubmit'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has finished its frame, so a fast double tap on submit reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.ivShipPhoto, "field 'ivShipPhoto'");
    target.ivShipPhoto = finder.castView(view, R.id.ivShipPhoto, "field 'ivShipPhoto'");
    view = finder.findRequiredView(source, R.id.sbTypePay, "field 'sbTypePay'");
    target.sbTypePay = finder.castView(view, R.id.sbTypePay, "field 'sbTypePay'");
    view = finder.findRequiredView(source, R.id.llPayType, "field 'llPayType'");
    target.llPayType = finder.castView(view, R.id.llPayType, "field 'llPayType'");
    // ivCall and rlPhoto only need click handling, so no field is assigned and unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.ivCall, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlPhoto, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to the
   * views and keep a reference to target.
   */
  @Override public void unbind(T target) {
    target.civOrderHead = null;
    target.tvOrderName = null;
    target.ratingOrderBar = null;
    target.tvOrderScore = null;
    target.tvOrderTime = null;
    target.tvOrderNum = null;
    target.tvOrderStart = null;
    target.tvOrderEnd = null;
    target.tvOrderMoney = null;
    target.tvOrderSubmit = null;
    target.checkBox = null;
    target.ivShipPhoto = null;
    target.sbTypePay = null;
    target.llPayType = null;
  }
}
