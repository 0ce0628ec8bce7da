/*
 * Wires UserinfoActivity to its layout. bind looks up five display views by id and stores them in
 * the activity's fields. It then attaches click listeners to five clickable views, and every
 * listener forwards to the activity's single onClick, which dispatches on the view id. unbind
 * releases the stored view fields.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.view.CircleView;

public class UserinfoActivity$$ViewBinder<T extends UserinfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so each bound id must exist in the layout. castView then converts the view to the
    // field's declared type, such as CircleView or TextView.
    view = finder.findRequiredView(source, R.id.civUserHead, "field 'civUserHead'");
    target.civUserHead = finder.castView(view, R.id.civUserHead, "field 'civUserHead'");
    view = finder.findRequiredView(source, R.id.tvUserNickName, "field 'tvUserNickName'");
    target.tvUserNickName = finder.castView(view, R.id.tvUserNickName, "field 'tvUserNickName'");
    view = finder.findRequiredView(source, R.id.tvUserInvite, "field 'tvUserInvite'");
    target.tvUserInvite = finder.castView(view, R.id.tvUserInvite, "field 'tvUserInvite'");
    view = finder.findRequiredView(source, R.id.tvUserWxStatus, "field 'tvUserWxStatus'");
    target.tvUserWxStatus = finder.castView(view, R.id.tvUserWxStatus, "field 'tvUserWxStatus'");
    view = finder.findRequiredView(source, R.id.tvUserType, "field 'tvUserType'");
    target.tvUserType = finder.castView(view, R.id.tvUserType, "field 'tvUserType'");
    // The same local variable is reused for each lookup, and click targets are not kept in fields,
    // so afterwards only their listeners reference the activity.
    view = finder.findRequiredView(source, R.id.llUserHead, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one before
    // calling doClick, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llUserNickName, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llUserPwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llUserWx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five view fields are cleared; the click listeners set in bind stay attached to
    // their views.
    target.civUserHead = null;
    target.tvUserNickName = null;
    target.tvUserInvite = null;
    target.tvUserWxStatus = null;
    target.tvUserType = null;
  }
}
