/*
 * Attaches the views of an Authen3Activity to its fields and routes clicks on the image and next
 * button to onClick. Each view is found by id in the source and cast to the field's type. unbind
 * clears the five stored fields.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class Authen3Activity$$ViewBinder<T extends com.garderio.zzx.driversdc.activity.Authen3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edPlateA3, "field 'edPlateA3'");
    target.edPlateA3 = finder.castView(view, R.id.edPlateA3, "field 'edPlateA3'");
    view = finder.findRequiredView(source, R.id.edBelongA3, "field 'edBelongA3'");
    target.edBelongA3 = finder.castView(view, R.id.edBelongA3, "field 'edBelongA3'");
    view = finder.findRequiredView(source, R.id.edBrandA3, "field 'edBrandA3'");
    target.edBrandA3 = finder.castView(view, R.id.edBrandA3, "field 'edBrandA3'");
    view = finder.findRequiredView(source, R.id.edDateA3, "field 'edDateA3'");
    target.edDateA3 = finder.castView(view, R.id.edDateA3, "field 'edDateA3'");
    // ivPlatA3 is both kept as a field and given the click listener, so it is looked up once for
    // both uses.
    view = finder.findRequiredView(source, R.id.ivPlatA3, "field 'ivPlatA3' and method 'onClick'");
    target.ivPlatA3 = finder.castView(view, R.id.ivPlatA3, "field 'ivPlatA3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvNextA3 is looked up only to attach its listener; onClick tells it apart from the image by
    // view id.
    view = finder.findRequiredView(source, R.id.tvNextA3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same five fields bind set; tvNextA3 was never stored.
   */
  @Override
  public void unbind(T target) {
    target.edPlateA3 = null;
    target.edBelongA3 = null;
    target.edBrandA3 = null;
    target.edDateA3 = null;
    target.ivPlatA3 = null;
  }
}
