/*
 * Wires WithdrawalsActivity's views for ButterKnife. bind looks up each required view in source by
 * id, casts it into the matching target field, and routes clicks on tvWithAll and tvWithSubmit to
 * target.onClick. unbind nulls the five view fields again.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field or method
    // that needed it.
    view = finder.findRequiredView(source, R.id.rb_01With, "field 'rb01With'");
    target.rb01With = finder.castView(view, R.id.rb_01With, "field 'rb01With'");
    view = finder.findRequiredView(source, R.id.rb_02With, "field 'rb02With'");
    target.rb02With = finder.castView(view, R.id.rb_02With, "field 'rb02With'");
    view = finder.findRequiredView(source, R.id.edWithMoney, "field 'edWithMoney'");
    target.edWithMoney = finder.castView(view, R.id.edWithMoney, "field 'edWithMoney'");
    view = finder.findRequiredView(source, R.id.edWithNum, "field 'edWithNum'");
    target.edWithNum = finder.castView(view, R.id.edWithNum, "field 'edWithNum'");
    view = finder.findRequiredView(source, R.id.tvWithMoney, "field 'tvWithMoney'");
    target.tvWithMoney = finder.castView(view, R.id.tvWithMoney, "field 'tvWithMoney'");
    view = finder.findRequiredView(source, R.id.tvWithAll, "method 'onClick'");
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // limits double taps on the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWithSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners set in bind stay on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.rb01With = null;
    target.rb02With = null;
    target.edWithMoney = null;
    target.edWithNum = null;
    target.tvWithMoney = null;
  }
}
