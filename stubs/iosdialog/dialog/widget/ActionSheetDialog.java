// Stand-in for the FlycoDialog-style ActionSheetDialog (iosdialog module, not published): a bottom list of items and 取消, built in code.
package iosdialog.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import iosdialog.dialog.listener.OnOperItemClickL;

public class ActionSheetDialog extends Dialog {

    private final String[] items;
    private TextView tvTitle;
    private View vTitleLine;
    private OnOperItemClickL onOperItemClickL;

    /** animateView: 原库里用来做背后 View 的缩放动画, 这里不用, 可为 null */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundDrawable(corner(density));
        tvTitle = new TextView(context);
        tvTitle.setText("提示");
        tvTitle.setTextSize(17.5f);
        tvTitle.setTextColor(Color.parseColor("#8F8F8F"));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(pad, pad, pad, pad);
        sheet.addView(tvTitle);
        vTitleLine = new View(context);
        vTitleLine.setBackgroundColor(Color.parseColor("#D7D7D9"));
        sheet.addView(vTitleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        ListView lv = new ListView(context);
        lv.setDivider(new ColorDrawable(Color.parseColor("#D7D7D9")));
        lv.setDividerHeight(1);
        lv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return ActionSheetDialog.this.items.length;
            }

            @Override
            public Object getItem(int position) {
                return ActionSheetDialog.this.items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView == null ? itemView(parent.getContext(), density) : (TextView) convertView;
                tv.setText(ActionSheetDialog.this.items[position]);
                return tv;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        sheet.addView(lv);
        root.addView(sheet);

        TextView tvCancel = itemView(context, density);
        tvCancel.setText("取消");
        tvCancel.setBackgroundDrawable(corner(density));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (7 * density);
        root.addView(tvCancel, lp);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static GradientDrawable corner(float density) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(5 * density);
        return bg;
    }

    private static TextView itemView(Context context, float density) {
        TextView tv = new TextView(context);
        tv.setTextSize(17.5f);
        tv.setTextColor(Color.parseColor("#44A2FF"));
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight((int) (48 * density));
        return tv;
    }

    public ActionSheetDialog title(String title) {
        tvTitle.setText(title);
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float titleTextSize_SP) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize_SP);
        return this;
    }

    public ActionSheetDialog titleTextColor(int titleTextColor) {
        tvTitle.setTextColor(titleTextColor);
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        tvTitle.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        vTitleLine.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }
}
