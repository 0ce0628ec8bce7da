/*
 * Confirm dialog whose content and confirm views are public, so callers set the text and the
 * confirm action themselves; only cancel is wired here, and it dismisses.
 */
package com.garderio.zzx.driversdc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garderio.zzx.driversdc.R;

/**
 * 确认提示框: 内容和确定按钮由调用方设置, 取消只关闭弹窗
 */
public class PromptDialog extends Dialog {
    public TextView tvContent;
    /**
     * No click listener is set here; without one from the caller, tapping confirm does nothing.
     */
    public TextView tvConfirm;
    private TextView tvCancel;

    public PromptDialog(Context context) {
        super(context, R.style.SimpleDialogLight);
        setContentView(R.layout.dialog_prompt);
        tvContent = findViewById(R.id.tvPromptContent);
        tvConfirm = findViewById(R.id.tvPromptConfirm);
        tvCancel = findViewById(R.id.tvPromptCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
