/*
 * Finds the eight views of an AllPassengersAdapter row by id, stores them in the ViewHolder's
 * fields, and clears them on unbind. The holder's constructor reaches bind through
 * ButterKnife.bind. Each lookup uses findRequiredView, which fails with the quoted field name when
 * the id is missing from the layout, and castView converts the view to the field's declared type.
 */
package com.garderio.zzx.driversdc.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garderio.zzx.driversdc.R;

public class AllPassengersAdapter$ViewHolder$$ViewBinder<T extends AllPassengersAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_people_count, "field 'tvPeopleCount'");
    target.tvPeopleCount = finder.castView(view, R.id.tv_people_count, "field 'tvPeopleCount'");
    view = finder.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress'");
    target.tvStartAddress = finder.castView(view, R.id.tv_start_address, "field 'tvStartAddress'");
    view = finder.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress'");
    target.tvEndAddress = finder.castView(view, R.id.tv_end_address, "field 'tvEndAddress'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead'");
    target.imgUserHead = finder.castView(view, R.id.img_user_head, "field 'imgUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    // viewIndex is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.view_index, "field 'viewIndex'");
    target.viewIndex = view;
  }

  /**
   * Nulling every field releases the row's views, so holder code that runs after unbind finds null
   * fields.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvPeopleCount = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvPrice = null;
    target.imgUserHead = null;
    target.tvUserName = null;
    target.viewIndex = null;
  }
}
