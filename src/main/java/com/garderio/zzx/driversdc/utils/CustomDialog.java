/*
 * Builds a confirm dialog entirely in code: a white vertical layout holding the title, the message
 * and a row of two equal-width buttons, cancel on the left and OK on the right. Cancel always
 * dismisses, while the OK listener is passed in and the dialog does not close itself on OK, so
 * that listener must call dismiss if the dialog should close. All sizes go through dp so padding
 * and width scale with screen density.
 */
package com.garderio.zzx.driversdc.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题 + 内容 + 确定/取消 的提示框（代码布局）
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, String title, String message, String okText,
                        View.OnClickListener okListener, String cancelText) {
        super(context);
        // Must come before setContentView, since Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A minimum of 280dp keeps short text from producing a narrow box.
        root.setMinimumWidth(dp(context, 280));

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        // The title has no bottom padding; the message's top padding provides the gap.
        tvTitle.setPadding(pad, pad, pad, 0);
        root.addView(tvTitle);

        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextSize(15);
        tvMessage.setTextColor(Color.parseColor("#666666"));
        tvMessage.setPadding(pad, pad, pad, pad);
        root.addView(tvMessage);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = button(context, cancelText, "#999999");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvOk = button(context, okText, "#FF8C00");
        tvOk.setOnClickListener(okListener);
        buttons.addView(tvCancel);
        buttons.addView(tvOk);
        root.addView(buttons);

        setContentView(root);
    }

    private static TextView button(Context context, String text, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(context, 12), 0, dp(context, 12));
        // Width 0 with weight 1 makes the two buttons split the row equally whatever their text
        // length.
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    private static int dp(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 12dp at density 2.625 is 31.5, plus 0.5
        // gives 32.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 禁止返回键关闭
     */
    public void setCanotBackPress() {
        // Also stops closing by a touch outside, since a dialog that is not cancelable ignores
        // both.
        setCancelable(false);
    }
}
