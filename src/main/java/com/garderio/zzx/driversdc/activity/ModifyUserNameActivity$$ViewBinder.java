/*
 * Wires a ModifyUserNameActivity to its views. bind finds the name edit field and stores it on the
 * target, then attaches click listeners to the clear icon and the submit button, and both forward
 * to the target's single onClick. unbind clears only the stored field reference.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class ModifyUserNameActivity$$ViewBinder<T extends com.garderio.zzx.driversdc.activity.ModifyUserNameActivity>
implements ButterKnife.ViewBinder<T> {
		@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
				View view;
				view = finder.findRequiredView(source, R.id.edUserNameMN, "field 'edUserNameMN'");
				target.edUserNameMN = finder.castView(view, R.id.edUserNameMN, "field 'edUserNameMN'");
				// The quoted "method 'onClick'" text is the description used in the error raised
				// when this required view is absent from the layout.
				view = finder.findRequiredView(source, R.id.ivCancleMN, "method 'onClick'");
				// DebouncingOnClickListener drops a click that arrives immediately after another,
				// so a quick double tap on submit reaches onClick once.
				view.setOnClickListener(new DebouncingOnClickListener() {
						@Override public void doClick(
								View p0
						) {
							target.onClick(p0);
						}
				});
				view = finder.findRequiredView(source, R.id.tvModifySubmit, "method 'onClick'");
				view.setOnClickListener(new DebouncingOnClickListener() {
						@Override public void doClick(
								View p0
						) {
							target.onClick(p0);
						}
				});
		}

		/**
		 * Only the field is nulled here; the listeners stay attached to the two clickable views.
		 */
		@Override public void unbind(T target) {
				target.edUserNameMN = null;
		}
}
