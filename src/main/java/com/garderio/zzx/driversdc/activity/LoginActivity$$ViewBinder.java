/*
 * Wires LoginActivity to its layout. bind finds the phone field, the password field and the
 * remember checkbox and assigns them to the activity. It then attaches a click listener to five
 * more views: rlLogFinish, tvLogForPwd, tvLogLogin, tvLogRegister and ivWxLogin. Each listener
 * passes the tapped view to the single onClick, which switches on its id. unbind clears the three
 * fields only.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edLogPhone, "field 'edLogPhone'");
        target.edLogPhone = finder.castView(view, R.id.edLogPhone, "field 'edLogPhone'");
        view = finder.findRequiredView(source, R.id.edLogPwd, "field 'edLogPwd'");
        target.edLogPwd = finder.castView(view, R.id.edLogPwd, "field 'edLogPwd'");
        // The view id is checkboxL while the field is named checkbox; the id must match the
        // layout, and the field name must match the activity.
        view = finder.findRequiredView(source, R.id.checkboxL, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkboxL, "field 'checkbox'");
        // These five views only take clicks. Nothing stores them, so each lookup just fetches the
        // view to attach a listener.
        view = finder.findRequiredView(source, R.id.rlLogFinish, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLogForPwd, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLogLogin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLogRegister, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivWxLogin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners stay attached to the click-only views; only references held in fields are
        // dropped.
        target.edLogPhone = null;
        target.edLogPwd = null;
        target.checkbox = null;
    }
}
