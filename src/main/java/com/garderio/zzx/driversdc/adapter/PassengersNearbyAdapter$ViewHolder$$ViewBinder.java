/*
 * On bind, finds the required view with id tv_content in the source and casts it into the holder's
 * tvContent field; on unbind, clears that field so the holder no longer references the view.
 */
package com.garderio.zzx.driversdc.adapter;

import butterknife.ButterKnife;

import com.garderio.zzx.driversdc.R;

public class PassengersNearbyAdapter$ViewHolder$$ViewBinder<T extends PassengersNearbyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvContent = null;
    }
}
