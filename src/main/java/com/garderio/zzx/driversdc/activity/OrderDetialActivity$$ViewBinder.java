/*
 * Binds the list and pull-to-refresh views of an OrderDetialActivity. bind finds each required
 * view by id, casts it to the field's type and stores it on the target. A missing view fails with
 * the quoted field description. unbind sets both fields back to null.
 */
package com.garderio.zzx.driversdc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garderio.zzx.driversdc.R;

public class OrderDetialActivity$$ViewBinder<T extends com.garderio.zzx.driversdc.activity.OrderDetialActivity>
implements ButterKnife.ViewBinder<T> {
		@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
				View view;
				view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
				target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
				view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
				target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
		}

		@Override public void unbind(T target) {
				target.mRecyclerView = null;
				target.mRefreshLayout = null;
		}
}
