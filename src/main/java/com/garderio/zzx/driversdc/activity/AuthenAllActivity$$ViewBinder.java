/*
 * Binds the nine TextView fields of an AuthenAllActivity to views found in the given source by
 * resource id, and routes clicks on the three picture views to the activity's onClick. Each lookup
 * is required, so bind throws through the finder if any id is absent from the source; it must
 * therefore run after the layout is set. unbind later drops the field references so the activity
 * no longer holds the views.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class AuthenAllActivity$$ViewBinder<T extends AuthenAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvNameAll, "field 'tvNameAll'");
    target.tvNameAll = finder.castView(view, R.id.tvNameAll, "field 'tvNameAll'");
    view = finder.findRequiredView(source, R.id.tvCarLicenseAll, "field 'tvCarLicenseAll'");
    target.tvCarLicenseAll = finder.castView(view, R.id.tvCarLicenseAll, "field 'tvCarLicenseAll'");
    // tvPic1All is both stored as a field and given a listener, so the listener has to be set on
    // this view before the variable is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.tvPic1All, "field 'tvPic1All' and method 'onClick'");
    target.tvPic1All = finder.castView(view, R.id.tvPic1All, "field 'tvPic1All'");
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still pending, so a rapid double tap opens one pager rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCarPlateAll, "field 'tvCarPlateAll'");
    target.tvCarPlateAll = finder.castView(view, R.id.tvCarPlateAll, "field 'tvCarPlateAll'");
    view = finder.findRequiredView(source, R.id.tvIDAll, "field 'tvIDAll'");
    target.tvIDAll = finder.castView(view, R.id.tvIDAll, "field 'tvIDAll'");
    view = finder.findRequiredView(source, R.id.tvCarBelongAll, "field 'tvCarBelongAll'");
    target.tvCarBelongAll = finder.castView(view, R.id.tvCarBelongAll, "field 'tvCarBelongAll'");
    view = finder.findRequiredView(source, R.id.tvCarBrandAll, "field 'tvCarBrandAll'");
    target.tvCarBrandAll = finder.castView(view, R.id.tvCarBrandAll, "field 'tvCarBrandAll'");
    view = finder.findRequiredView(source, R.id.tvLoginAll, "field 'tvLoginAll'");
    target.tvLoginAll = finder.castView(view, R.id.tvLoginAll, "field 'tvLoginAll'");
    view = finder.findRequiredView(source, R.id.tvStatusAll, "field 'tvStatusAll'");
    target.tvStatusAll = finder.castView(view, R.id.tvStatusAll, "field 'tvStatusAll'");
    // tvPic3All and tvPic2All get only a listener and no field, which is why unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tvPic3All, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPic2All, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the nine fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvNameAll = null;
    target.tvCarLicenseAll = null;
    target.tvPic1All = null;
    target.tvCarPlateAll = null;
    target.tvIDAll = null;
    target.tvCarBelongAll = null;
    target.tvCarBrandAll = null;
    target.tvLoginAll = null;
    target.tvStatusAll = null;
  }
}
