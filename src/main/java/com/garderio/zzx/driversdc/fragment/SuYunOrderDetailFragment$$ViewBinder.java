/*
 * Binds a SuYunOrderDetailFragment's recycler view and refresh layout from the inflated layout,
 * and releases them on unbind. If either id is missing, findRequiredView throws an error naming
 * the field it was binding.
 */
package com.garderio.zzx.driversdc.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garderio.zzx.driversdc.R;

public class SuYunOrderDetailFragment$$ViewBinder<T extends SuYunOrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Both references are set to null so the fragment does not hold views from a destroyed layout.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
