/*
 * Wires InviteActivity to its layout. bind fills the code, count, image and right-hand container
 * fields by id. It then gives the container and the tvCopyCode view each a click listener that
 * passes the tapped view to the single onClick, which tells them apart by id. unbind clears only
 * the four fields.
 */
package com.garderio.zzx.driversdc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garderio.zzx.driversdc.R;

public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvInviteCode, "field 'tvInviteCode'");
        target.tvInviteCode = finder.castView(view, R.id.tvInviteCode, "field 'tvInviteCode'");
        view = finder.findRequiredView(source, R.id.tvInviteNum, "field 'tvInviteNum'");
        target.tvInviteNum = finder.castView(view, R.id.tvInviteNum, "field 'tvInviteNum'");
        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
        target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
        // This view is both a field and a click target, so one lookup serves both the cast and the
        // listener.
        view = finder.findRequiredView(source, R.id.rlRight, "field 'rlRight' and method 'onClick'");
        target.rlRight = finder.castView(view, R.id.rlRight, "field 'rlRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The copy view only takes clicks; no field holds it, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.tvCopyCode, "method 'onClick'");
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
        target.tvInviteCode = null;
        target.tvInviteNum = null;
        target.imgRight = null;
        target.rlRight = null;
    }
}
