/*
 * Binds the brand and model ListViews of a CarBrandActivity by resource id, throwing through the
 * finder if either is absent from the source, and clears both fields on unbind. No click listeners
 * are set here; the activity attaches its own in initView.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garderio.zzx.driversdc.R;

public class CarBrandActivity$$ViewBinder<T extends CarBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvBrandCB, "field 'lvBrandCB'");
    target.lvBrandCB = finder.castView(view, R.id.lvBrandCB, "field 'lvBrandCB'");
    view = finder.findRequiredView(source, R.id.lvModelCB, "field 'lvModelCB'");
    target.lvModelCB = finder.castView(view, R.id.lvModelCB, "field 'lvModelCB'");
  }

  @Override
  public void unbind(T target) {
    target.lvBrandCB = null;
    target.lvModelCB = null;
  }
}
