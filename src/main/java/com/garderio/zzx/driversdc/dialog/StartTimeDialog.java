/*
 * The constructor fills the label lists and preselects today, the current hour and the current
 * ten-minute slot. It also wires cancel and OK to the listeners from setButton, and neither button
 * dismisses the dialog by itself. Callers read the choice through getSelectIndex, which returns
 * indexes and labels, or getData, which returns a formatted timestamp.
 */
package com.garderio.zzx.driversdc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.view.wheelview.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 出发时间选择: 今天/明天/后天, 时, 分(10分钟一档) 三个滚轮
 */
public class StartTimeDialog extends Dialog {
    private WheelView wheelDay;
    private WheelView wheelHour;
    private WheelView wheelMinute;
    private List<String> days = new ArrayList<>();
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();
    private DialogInterface.OnClickListener cancelListener;
    private DialogInterface.OnClickListener okListener;

    public StartTimeDialog(Context context) {
        super(context, R.style.SimpleDialogLight);
        setContentView(R.layout.dialog_start_time);
        Window window = getWindow();
        // The dialog is anchored to the bottom of the screen, full width, with its height fitted
        // to the wheels.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        days.add("今天");
        days.add("明天");
        days.add("后天");
        for (int i = 0; i < 24; i++) {
            hours.add(i + "点");
        }
        // Six entries, 0分 to 50分, in steps of 10.
        for (int i = 0; i < 60; i += 10) {
            minutes.add(i + "分");
        }
        // 默认选中今天的当前时刻
        Calendar calendar = Calendar.getInstance();
        wheelDay = findViewById(R.id.wheelStartDay);
        wheelHour = findViewById(R.id.wheelStartHour);
        wheelMinute = findViewById(R.id.wheelStartMinute);
        wheelDay.setItems(days, 0);
        wheelHour.setItems(hours, calendar.get(Calendar.HOUR_OF_DAY));
        // Integer division picks the slot at or below the current minute. For example, at 14:37,
        // 37/10 gives 3, which selects "30分".
        wheelMinute.setItems(minutes, calendar.get(Calendar.MINUTE) / 10);

        findViewById(R.id.tvStartCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(StartTimeDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        findViewById(R.id.tvStartOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onClick(StartTimeDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
    }

    public void setButton(DialogInterface.OnClickListener cancel, DialogInterface.OnClickListener ok) {
        this.cancelListener = cancel;
        this.okListener = ok;
    }

    /**
     * 选中项: [0..2] 天/时/分的索引, [3..5] 对应文字, 如 {"1","8","3","明天","8点","30分"}
     */
    public String[] getSelectIndex() {
        String day = wheelDay.getSelectedItem();
        String hour = wheelHour.getSelectedItem();
        String minute = wheelMinute.getSelectedItem();
        // indexOf recovers each position from its label. Labels are unique within each wheel, so
        // each label gives one index.
        return new String[]{days.indexOf(day) + "", hours.indexOf(hour) + "", minutes.indexOf(minute) + "",
                day, hour, minute};
    }

    /**
     * 选中的出发时间, 格式 yyyy-MM-dd HH:mm
     */
    public String getData() {
        Calendar calendar = Calendar.getInstance();
        // The day index is the offset from today, so "后天" at index 2 adds two days; Calendar.add
        // rolls over into the next month or year.
        calendar.add(Calendar.DAY_OF_MONTH, days.indexOf(wheelDay.getSelectedItem()));
        // "8点" becomes 8 and, on the next line, "30分" becomes 30, so choosing 明天, 8点, 30分 gives
        // tomorrow's date at 08:30. Seconds are left as they are but are not part of the output
        // format.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(wheelHour.getSelectedItem().replace("点", "")));
        calendar.set(Calendar.MINUTE, Integer.parseInt(wheelMinute.getSelectedItem().replace("分", "")));
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
    }
}
