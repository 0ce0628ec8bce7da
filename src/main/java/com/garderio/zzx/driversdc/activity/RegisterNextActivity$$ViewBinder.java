/*
 * Attaches the views of a RegisterNextActivity layout to that activity's fields, and later
 * detaches them. bind looks up each view by resource id through the ButterKnife Finder, casts it
 * to the field's declared type and stores it on the target. For twelve of those views it also
 * installs a click listener, and each listener forwards to the single target.onClick, where a
 * switch on the view id decides what happens. unbind clears the same twenty-two fields, so bind
 * must have run before the activity reads any of them.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

/**
 * The type parameter lets one binder serve RegisterNextActivity or any subclass of it, because it
 * only reads and writes fields declared on that class.
 */
public class RegisterNextActivity$$ViewBinder<T extends com.garderio.zzx.driversdc.activity.RegisterNextActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched. findRequiredView throws instead of returning
   * null when an id is missing from the inflated layout, and the quoted description names the
   * field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every id that needs both a field and a listener, so the listener goes on the same
    // instance that was cast into the field.
    View view;
    target.edNameRN = finder.castView(finder.findRequiredView(source, R.id.edNameRN, "field 'edNameRN'"), R.id.edNameRN, "field 'edNameRN'");
    target.edCarPlatRN = finder.castView(finder.findRequiredView(source, R.id.edCarPlatRN, "field 'edCarPlatRN'"), R.id.edCarPlatRN, "field 'edCarPlatRN'");
    view = finder.findRequiredView(source, R.id.tvRegisterRN, "field 'tvRegisterRN' and method 'onClick'");
    target.tvRegisterRN = finder.castView(view, R.id.tvRegisterRN, "field 'tvRegisterRN'");
    // A DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled on the main thread. A quick double tap on the register view therefore produces one
    // onClick, not two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSexUD = finder.castView(finder.findRequiredView(source, R.id.tvSexUD, "field 'tvSexUD'"), R.id.tvSexUD, "field 'tvSexUD'");
    view = finder.findRequiredView(source, R.id.llSexUD, "field 'llSexUD' and method 'onClick'");
    target.llSexUD = finder.castView(view, R.id.llSexUD, "field 'llSexUD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edIdenCodeRN = finder.castView(finder.findRequiredView(source, R.id.edIdenCodeRN, "field 'edIdenCodeRN'"), R.id.edIdenCodeRN, "field 'edIdenCodeRN'");
    target.edCarColorRN = finder.castView(finder.findRequiredView(source, R.id.edCarColorRN, "field 'edCarColorRN'"), R.id.edCarColorRN, "field 'edCarColorRN'");
    target.edCarMileageRN = finder.castView(finder.findRequiredView(source, R.id.edCarMileageRN, "field 'edCarMileageRN'"), R.id.edCarMileageRN, "field 'edCarMileageRN'");
    // edDateRN is a TextView on the activity side. It is not typed into: a click hands control to
    // onClick, which opens a date picker and writes the chosen text back.
    view = finder.findRequiredView(source, R.id.edDateRN, "field 'edDateRN' and method 'onClick'");
    target.edDateRN = finder.castView(view, R.id.edDateRN, "field 'edDateRN'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCarOwnRN = finder.castView(finder.findRequiredView(source, R.id.edCarOwnRN, "field 'edCarOwnRN'"), R.id.edCarOwnRN, "field 'edCarOwnRN'");
    target.tvCarBrandRN = finder.castView(finder.findRequiredView(source, R.id.tvCarBrandRN, "field 'tvCarBrandRN'"), R.id.tvCarBrandRN, "field 'tvCarBrandRN'");
    // rlBrandRN and rlCityRN are LinearLayout fields despite their prefix, and the cast follows
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.rlBrandRN, "field 'rlBrandRN' and method 'onClick'");
    target.rlBrandRN = finder.castView(view, R.id.rlBrandRN, "field 'rlBrandRN'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarCityRN = finder.castView(finder.findRequiredView(source, R.id.tvCarCityRN, "field 'tvCarCityRN'"), R.id.tvCarCityRN, "field 'tvCarCityRN'");
    view = finder.findRequiredView(source, R.id.rlCityRN, "field 'rlCityRN' and method 'onClick'");
    target.rlCityRN = finder.castView(view, R.id.rlCityRN, "field 'rlCityRN'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCardNumRN = finder.castView(finder.findRequiredView(source, R.id.edCardNumRN, "field 'edCardNumRN'"), R.id.edCardNumRN, "field 'edCardNumRN'");
    // Each of the seven image views from here on routes to onClick. There a number from 1 to 7 is
    // stored before the photo chooser opens, and that number decides which field the uploaded
    // picture's server path fills.
    view = finder.findRequiredView(source, R.id.ivJiaShiRNZM, "field 'ivJiaShiRNZM' and method 'onClick'");
    target.ivJiaShiRNZM = finder.castView(view, R.id.ivJiaShiRNZM, "field 'ivJiaShiRNZM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivJiaShiRNFM, "field 'ivJiaShiRNFM' and method 'onClick'");
    target.ivJiaShiRNFM = finder.castView(view, R.id.ivJiaShiRNFM, "field 'ivJiaShiRNFM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivXingShiRNZM, "field 'ivXingShiRNZM' and method 'onClick'");
    target.ivXingShiRNZM = finder.castView(view, R.id.ivXingShiRNZM, "field 'ivXingShiRNZM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivXingShiRNFM, "field 'ivXingShiRNFM' and method 'onClick'");
    target.ivXingShiRNFM = finder.castView(view, R.id.ivXingShiRNFM, "field 'ivXingShiRNFM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIDRNZM, "field 'ivIDRNZM' and method 'onClick'");
    target.ivIDRNZM = finder.castView(view, R.id.ivIDRNZM, "field 'ivIDRNZM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIDRNFM, "field 'ivIDRNFM' and method 'onClick'");
    target.ivIDRNFM = finder.castView(view, R.id.ivIDRNFM, "field 'ivIDRNFM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCarRNFM, "field 'ivCarRNFM' and method 'onClick'");
    target.ivCarRNFM = finder.castView(view, R.id.ivCarRNFM, "field 'ivCarRNFM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the activity's references are cleared here. The click listeners set in bind remain
   * attached to the view objects themselves.
   */
  @Override public void unbind(T target) {
    target.edNameRN = null;
    target.edCarPlatRN = null;
    target.tvRegisterRN = null;
    target.tvSexUD = null;
    target.llSexUD = null;
    target.edIdenCodeRN = null;
    target.edCarColorRN = null;
    target.edCarMileageRN = null;
    target.edDateRN = null;
    target.edCarOwnRN = null;
    target.tvCarBrandRN = null;
    target.rlBrandRN = null;
    target.tvCarCityRN = null;
    target.rlCityRN = null;
    target.edCardNumRN = null;
    target.ivJiaShiRNZM = null;
    target.ivJiaShiRNFM = null;
    target.ivXingShiRNZM = null;
    target.ivXingShiRNFM = null;
    target.ivIDRNZM = null;
    target.ivIDRNFM = null;
    target.ivCarRNFM = null;
  }
}
