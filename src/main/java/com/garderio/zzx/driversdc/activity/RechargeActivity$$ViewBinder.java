/*
 * Binds RechargeActivity's amount field and its two payment radio buttons by id, and routes clicks
 * on the submit view to the activity's onClick.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edRechargeNum, "field 'edRechargeNum'");
    target.edRechargeNum = finder.castView(view, R.id.edRechargeNum, "field 'edRechargeNum'");
    view = finder.findRequiredView(source, R.id.rb_01Recharge, "field 'rb01Recharge'");
    target.rb01Recharge = finder.castView(view, R.id.rb_01Recharge, "field 'rb01Recharge'");
    view = finder.findRequiredView(source, R.id.rb_02Recharge, "field 'rb02Recharge'");
    target.rb02Recharge = finder.castView(view, R.id.rb_02Recharge, "field 'rb02Recharge'");
    // The submit view is looked up only to attach the listener. ButterKnife's
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls onClick once.
    view = finder.findRequiredView(source, R.id.tvRechargeSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The submit view has no field, so only the three fields are cleared.
    target.edRechargeNum = null;
    target.rb01Recharge = null;
    target.rb02Recharge = null;
  }
}
