/*
 * Attaches the views of an AllPassengersActivity to its annotated fields and wires the confirm
 * button's click to the activity. bind looks up each view by id in the given source, casts it to
 * the field's declared type and stores it on the target. unbind clears the same eight fields so
 * the activity no longer holds its views.
 */
package com.garderio.zzx.driversdc.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garderio.zzx.driversdc.R;

public class AllPassengersActivity$$ViewBinder<T extends com.garderio.zzx.driversdc.activity.AllPassengersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout, so
    // a missing view fails at bind time rather than later as a null field; the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'");
    target.toolbarSubtitle = finder.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.rlRight, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rlRight, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    // tv_sure is both stored as a field and given the click handler, so the same looked-up view is
    // reused for the listener below.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap opens the chat screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned; the click listener stays on the view itself.
   */
  @Override
  public void unbind(T target) {
    target.toolbarSubtitle = null;
    target.imgRight = null;
    target.rlRight = null;
    target.toolbarTitle = null;
    target.toolBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvSure = null;
  }
}
