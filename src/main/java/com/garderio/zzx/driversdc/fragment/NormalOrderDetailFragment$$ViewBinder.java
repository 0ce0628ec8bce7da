/*
 * Fills the fragment's list and refresh-layout fields from the inflated view and sets both back to
 * null on unbind.
 */
package com.garderio.zzx.driversdc.fragment;

import butterknife.ButterKnife;

import com.garderio.zzx.driversdc.R;

public class NormalOrderDetailFragment$$ViewBinder<T extends NormalOrderDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, naming the field in its
        // error message.
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'"), R.id.mRefreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
