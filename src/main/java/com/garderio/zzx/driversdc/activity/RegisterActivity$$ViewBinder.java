/*
 * Connects a RegisterActivity's views to its fields and its click handler through ButterKnife.
 * bind looks up each required view id in source, casts it to the field's declared type and stores
 * it on target. For four ids it also installs a debouncing listener that forwards the click to
 * target.onClick. unbind clears the eight view fields that bind set, but leaves the listeners on
 * the views.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class RegisterActivity$$ViewBinder<T extends com.garderio.zzx.driversdc.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast must stay directly after the find whose
    // view it reads.
    View view;
    view = finder.findRequiredView(source, R.id.edRegPhone, "field 'edRegPhone'");
    target.edRegPhone = finder.castView(view, R.id.edRegPhone, "field 'edRegPhone'");
    view = finder.findRequiredView(source, R.id.edRegCode, "field 'edRegCode'");
    target.edRegCode = finder.castView(view, R.id.edRegCode, "field 'edRegCode'");
    view = finder.findRequiredView(source, R.id.tvRegCode, "field 'tvRegCode' and method 'onClick'");
    target.tvRegCode = finder.castView(view, R.id.tvRegCode, "field 'tvRegCode'");
    // This listener goes on the same view just stored in tvRegCode, so that view is both held in a
    // field and routed to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edRegPwd, "field 'edRegPwd'");
    target.edRegPwd = finder.castView(view, R.id.edRegPwd, "field 'edRegPwd'");
    view = finder.findRequiredView(source, R.id.edRegFrmPwd, "field 'edRegFrmPwd'");
    target.edRegFrmPwd = finder.castView(view, R.id.edRegFrmPwd, "field 'edRegFrmPwd'");
    view = finder.findRequiredView(source, R.id.edRegInvite, "field 'edRegInvite'");
    target.edRegInvite = finder.castView(view, R.id.edRegInvite, "field 'edRegInvite'");
    view = finder.findRequiredView(source, R.id.tvRegSubmit, "field 'tvRegSubmit' and method 'onClick'");
    target.tvRegSubmit = finder.castView(view, R.id.tvRegSubmit, "field 'tvRegSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkboxR, "field 'checkboxR'");
    target.checkboxR = finder.castView(view, R.id.checkboxR, "field 'checkboxR'");
    // tvRegAgreement and rlRegisterFinish get a listener but no field, which is why unbind has no
    // line for them.
    view = finder.findRequiredView(source, R.id.tvRegAgreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlRegisterFinish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; the listeners set in bind
    // stay attached to the views.
    target.edRegPhone = null;
    target.edRegCode = null;
    target.tvRegCode = null;
    target.edRegPwd = null;
    target.edRegFrmPwd = null;
    target.edRegInvite = null;
    target.tvRegSubmit = null;
    target.checkboxR = null;
  }
}
