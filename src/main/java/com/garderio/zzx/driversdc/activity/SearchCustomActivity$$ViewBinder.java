/*
 * Looks up each view SearchCustomActivity needs by id in the given source, casts it into the
 * matching field of the target, and wires four row containers to the target's single onClick. bind
 * has to run before the target reads those fields. unbind sets the five view fields back to null.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class SearchCustomActivity$$ViewBinder<T extends SearchCustomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.tvLocCF, "field 'tvLocCF'");
    target.tvLocCF = finder.castView(view, R.id.tvLocCF, "field 'tvLocCF'");
    view = finder.findRequiredView(source, R.id.tvSearchDes, "field 'tvSearchDes'");
    target.tvSearchDes = finder.castView(view, R.id.tvSearchDes, "field 'tvSearchDes'");
    view = finder.findRequiredView(source, R.id.tvSearchNum, "field 'tvSearchNum'");
    target.tvSearchNum = finder.castView(view, R.id.tvSearchNum, "field 'tvSearchNum'");
    view = finder.findRequiredView(source, R.id.tvSearchTime, "field 'tvSearchTime'");
    target.tvSearchTime = finder.castView(view, R.id.tvSearchTime, "field 'tvSearchTime'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.llLocCF, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive together, so a quick double tap on a
    // row starts its action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All four rows call the same onClick, which tells them apart by the view's id.
    view = finder.findRequiredView(source, R.id.llSearchDes, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSearchNum, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSearchTime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here. The click listeners stay attached to the views.
    target.tvLocCF = null;
    target.tvSearchDes = null;
    target.tvSearchNum = null;
    target.tvSearchTime = null;
    target.mRecyclerView = null;
  }
}
