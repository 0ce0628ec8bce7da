/*
 * Binds the wallet screen's balance label, month spinner and detail list into a WalletActivity's
 * fields by id, casting each view to its field type, and sets all three back to null in unbind.
 */
package com.garderio.zzx.driversdc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garderio.zzx.driversdc.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvWalletMoney, "field 'tvWalletMoney'");
    target.tvWalletMoney = finder.castView(view, R.id.tvWalletMoney, "field 'tvWalletMoney'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigns.
    target.tvWalletMoney = null;
    target.spinner = null;
    target.recyclerView = null;
  }
}
