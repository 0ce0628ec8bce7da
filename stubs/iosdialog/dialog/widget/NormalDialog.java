// Stand-in for the FlycoDialog-style NormalDialog (iosdialog module, not published): title, content, two buttons, built in code.
package iosdialog.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import iosdialog.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {

    private TextView tvTitle;
    private View vTitleLine;
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;
    private OnBtnClickL onBtnClickL;
    private OnBtnClickL onBtnClickR;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackgroundDrawable(bg);

        tvTitle = new TextView(context);
        tvTitle.setText("温馨提示");
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(0, (int) (15 * density), 0, (int) (10 * density));
        root.addView(tvTitle);
        vTitleLine = line(context, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        root.addView(vTitleLine);

        tvContent = new TextView(context);
        tvContent.setTextSize(15);
        tvContent.setTextColor(Color.parseColor("#383838"));
        tvContent.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        tvContent.setPadding(pad, pad, pad, pad);
        root.addView(tvContent);
        root.addView(line(context, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tvLeft = button(context, "取消", density);
        tvRight = button(context, "确定", density);
        buttons.addView(tvLeft);
        buttons.addView(line(context, 1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(tvRight);
        root.addView(buttons);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickL != null) {
                    onBtnClickL.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickR != null) {
                    onBtnClickR.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });

        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context context, String text, float density) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(Color.parseColor("#8A000000"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    private static View line(Context context, int width, int height) {
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        line.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return line;
    }

    public NormalDialog content(String content) {
        tvContent.setText(content);
        return this;
    }

    public NormalDialog isTitleShow(boolean isTitleShow) {
        tvTitle.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        vTitleLine.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    /** 按钮顺序: 左, 右 */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        if (onBtnClickLs.length > 0) onBtnClickL = onBtnClickLs[0];
        if (onBtnClickLs.length > 1) onBtnClickR = onBtnClickLs[1];
    }
}
