/*
 * Binds UploadPwdActivity's three password fields by resource id and routes debounced taps on
 * tvPwdSubmit to the target's no-argument onClick; unbind nulls the fields. Every lookup is
 * required, so the inflated layout must contain all four ids.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class UploadPwdActivity$$ViewBinder<T extends UploadPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edPwdNow, "field 'edPwdNow'");
    target.edPwdNow = finder.castView(view, R.id.edPwdNow, "field 'edPwdNow'");
    view = finder.findRequiredView(source, R.id.edPwdNew, "field 'edPwdNew'");
    target.edPwdNew = finder.castView(view, R.id.edPwdNew, "field 'edPwdNew'");
    view = finder.findRequiredView(source, R.id.edPwdConfirmPwd, "field 'edPwdConfirmPwd'");
    target.edPwdConfirmPwd = finder.castView(view, R.id.edPwdConfirmPwd, "field 'edPwdConfirmPwd'");
    // The submit view has only a listener and no field, which is why unbind does not clear it.
    view = finder.findRequiredView(source, R.id.tvPwdSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edPwdNow = null;
    target.edPwdNew = null;
    target.edPwdConfirmPwd = null;
  }
}
