/*
 * Wires CommonAddressActivity to its layout: bind finds the list and refresh views by id, casts
 * them into the activity's fields, and sends clicks on the tvComAdd view to onClick, while unbind
 * clears the two fields. Each lookup is required, so a layout without one of these ids fails at
 * bind time.
 */
package com.garderio.zzx.driversdc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garderio.zzx.driversdc.R;

public class CommonAddressActivity$$ViewBinder<T extends CommonAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tvComAdd, "method 'onClick'");
        // The debouncing listener ignores further clicks until it re-enables itself, so a quick
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the listener stays attached to the tvComAdd view.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
