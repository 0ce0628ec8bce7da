/*
 * Attaches the views of an Authen1Activity to its fields and sends clicks on the image and the
 * next button to onClick. Views are looked up by id in the source and cast to the field types.
 * unbind clears the three stored fields.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class Authen1Activity$$ViewBinder<T extends com.garderio.zzx.driversdc.activity.Authen1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edNameA1, "field 'edNameA1'");
    target.edNameA1 = finder.castView(view, R.id.edNameA1, "field 'edNameA1'");
    view = finder.findRequiredView(source, R.id.edCardNumA1, "field 'edCardNumA1'");
    target.edCardNumA1 = finder.castView(view, R.id.edCardNumA1, "field 'edCardNumA1'");
    // ivPlatA1 is stored and also clickable, so the upload image needs both the cast and a
    // listener.
    view = finder.findRequiredView(source, R.id.ivPlatA1, "field 'ivPlatA1' and method 'onClick'");
    target.ivPlatA1 = finder.castView(view, R.id.ivPlatA1, "field 'ivPlatA1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvNextA1 has no field; it is looked up only so onClick can receive its clicks, and it tells
    // the two apart by view id.
    view = finder.findRequiredView(source, R.id.tvNextA1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three stored fields are cleared; tvNextA1 was never kept.
   */
  @Override
  public void unbind(T target) {
    target.edNameA1 = null;
    target.edCardNumA1 = null;
    target.ivPlatA1 = null;
  }
}
