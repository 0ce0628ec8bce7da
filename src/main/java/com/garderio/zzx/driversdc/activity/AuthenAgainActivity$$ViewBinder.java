/*
 * Binds the views of AuthenAgainActivity and routes their clicks. bind looks up each view by id in
 * the source, casts it to the field's type and stores it on the target. The six photo views and
 * the submit button also get a click listener that forwards to target.onClick, where the view id
 * decides the action. unbind clears the stored fields again, so nothing should touch them after it
 * runs.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class AuthenAgainActivity$$ViewBinder<T extends AuthenAgainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view must exist in the layout, or ButterKnife's findRequiredView throws. The
   * quoted text only names the missing binding in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edNameAuthen, "field 'edNameAuthen'");
    target.edNameAuthen = finder.castView(view, R.id.edNameAuthen, "field 'edNameAuthen'");
    view = finder.findRequiredView(source, R.id.edCardNumAuthen, "field 'edCardNumAuthen'");
    target.edCardNumAuthen = finder.castView(view, R.id.edCardNumAuthen, "field 'edCardNumAuthen'");
    view = finder.findRequiredView(source, R.id.edDateAuthen, "field 'edDateAuthen'");
    target.edDateAuthen = finder.castView(view, R.id.edDateAuthen, "field 'edDateAuthen'");
    // This text names both the field and the onClick method, because this view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.ivJiaShiAuthenZM, "field 'ivJiaShiAuthenZM' and method 'onClick'");
    target.ivJiaShiAuthenZM = finder.castView(view, R.id.ivJiaShiAuthenZM, "field 'ivJiaShiAuthenZM'");
    // A DebouncingOnClickListener drops rapid repeat clicks and passes the view on to
    // target.onClick, which tells the slots apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivJiaShiAuthenFM, "field 'ivJiaShiAuthenFM' and method 'onClick'");
    target.ivJiaShiAuthenFM = finder.castView(view, R.id.ivJiaShiAuthenFM, "field 'ivJiaShiAuthenFM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivXingShiAuthenZM, "field 'ivXingShiAuthenZM' and method 'onClick'");
    target.ivXingShiAuthenZM = finder.castView(view, R.id.ivXingShiAuthenZM, "field 'ivXingShiAuthenZM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivXingShiAuthenFM, "field 'ivXingShiAuthenFM' and method 'onClick'");
    target.ivXingShiAuthenFM = finder.castView(view, R.id.ivXingShiAuthenFM, "field 'ivXingShiAuthenFM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIDAuthenZM, "field 'ivIDAuthenZM' and method 'onClick'");
    target.ivIDAuthenZM = finder.castView(view, R.id.ivIDAuthenZM, "field 'ivIDAuthenZM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIDAuthenFM, "field 'ivIDAuthenFM' and method 'onClick'");
    target.ivIDAuthenFM = finder.castView(view, R.id.ivIDAuthenFM, "field 'ivIDAuthenFM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivCarAuthenFM is only stored, with no listener, so tapping it does nothing.
    view = finder.findRequiredView(source, R.id.ivCarAuthenFM, "field 'ivCarAuthenFM'");
    target.ivCarAuthenFM = finder.castView(view, R.id.ivCarAuthenFM, "field 'ivCarAuthenFM'");
    // The submit button is not stored on the target; only its click is wired, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvSubmitAuthen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are cleared here; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.edNameAuthen = null;
    target.edCardNumAuthen = null;
    target.edDateAuthen = null;
    target.ivJiaShiAuthenZM = null;
    target.ivJiaShiAuthenFM = null;
    target.ivXingShiAuthenZM = null;
    target.ivXingShiAuthenFM = null;
    target.ivIDAuthenZM = null;
    target.ivIDAuthenFM = null;
    target.ivCarAuthenFM = null;
  }
}
