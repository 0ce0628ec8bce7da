/*
 * Rating dialog with a star bar and a description line. The skip and submit texts forward clicks
 * to the listeners from setClick, passing BUTTON_NEGATIVE or BUTTON_POSITIVE. Neither button
 * dismisses the dialog itself, so a listener must call dismiss when the dialog should close.
 */
package com.garderio.zzx.driversdc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garderio.zzx.driversdc.R;

/**
 * 行程结束后的评价弹窗: 星级评分, 跳过或提交
 */
public class CommentDialog extends Dialog {
    /**
     * Public so callers can read the chosen score directly, for example with ratingBar.getRating()
     * inside the submit listener.
     */
    public RatingBar ratingBar;
    private TextView tvDescribe;
    private DialogInterface.OnClickListener skipListener;
    private DialogInterface.OnClickListener submitListener;

    public CommentDialog(Context context) {
        super(context, R.style.SimpleDialogLight);
        setContentView(R.layout.dialog_comment);
        ratingBar = findViewById(R.id.ratingComment);
        tvDescribe = findViewById(R.id.tvCommentDescribe);
        // The listener fields are read at click time, so setClick may be called after
        // construction. A click before that does nothing.
        findViewById(R.id.tvCommentSkip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skipListener != null) {
                    skipListener.onClick(CommentDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        findViewById(R.id.tvCommentSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitListener != null) {
                    submitListener.onClick(CommentDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
    }

    /**
     * The views were looked up in the constructor, so tvDescribe is already set when this runs.
     */
    public void setDescribe(String describe) {
        tvDescribe.setText(describe);
    }

    /**
     * @param skip   跳过
     * @param submit 提交评价
     */
    public void setClick(DialogInterface.OnClickListener skip, DialogInterface.OnClickListener submit) {
        this.skipListener = skip;
        this.submitListener = submit;
    }
}
