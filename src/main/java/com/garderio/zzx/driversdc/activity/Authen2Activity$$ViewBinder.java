/*
 * Binds Authen2Activity's views by id. It stores the ID-number field and the image view on the
 * target and routes taps on the image and on the submit button to the activity's onClick, while
 * unbind clears only the two stored fields.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class Authen2Activity$$ViewBinder<T extends Authen2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edIDA2, "field 'edIDA2'");
    target.edIDA2 = finder.castView(view, R.id.edIDA2, "field 'edIDA2'");
    view = finder.findRequiredView(source, R.id.ivIDA2, "field 'ivIDA2' and method 'onClick'");
    target.ivIDA2 = finder.castView(view, R.id.ivIDA2, "field 'ivIDA2'");
    // The debouncing listener drops rapid repeat taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The submit button only gets a listener and is never stored in a field.
    view = finder.findRequiredView(source, R.id.tvSubmitA2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edIDA2 = null;
    target.ivIDA2 = null;
  }
}
