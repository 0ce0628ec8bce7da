/*
 * A bottom-sheet date picker with year, month and day wheels, built through Builder and opened by
 * show. show fills the label lists, seeds the date from the current calendar, inflates the layout
 * and sets visibility for the chosen SelectTimeEnum. It then loads the wheels and only after that
 * attaches the wheel and button listeners. Every wheel change goes through selectDay, which writes
 * the date into the start or end text chosen by type and refits the day wheel to the month length.
 * The confirm button checks the input according to the mode and reports the result to
 * onYearMyClickListener together with the dialog.
 */
package com.garderio.zzx.driversdc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.utils.StringUtil;
import com.garderio.zzx.driversdc.utils.TimeFormatUtil;
import com.garderio.zzx.driversdc.view.wheelview.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import self.androidbase.utils.RegularCheckUtil;

/**
 * 时间选择dialog
 */

public class TimeSelectDialog {
    /**
     * The date last set on the wheels. getNowTime seeds it, selectDay updates it, and dayLength
     * clamps the day to the month length.
     */
    private int mNowYear;
    private int mNowMonth;
    private int mNowDay;
    private WheelView mWheelYear;
    private WheelView mWheelMonth;
    private WheelView mWheelDay;
    private LinearLayout llayoutTitle;
    private LinearLayout llayoutRight;
    private View view;
    private Context mContext;
    private TextView mTvTag;
    private TextView mTvCancel;
    private TextView mTvSure;
    private TextView mTvLeft;
    private TextView mTvRight;
    private TextView mTvTitle;
    private View mView1;
    private View mView2;
    private Dialog dialog = null;
    /**
     * The constructor overwrites this with the builder's value, which stays null unless
     * setSelectTimeEnum was called; a null mode takes the else branches in viewVisible and in the
     * confirm handler.
     */
    private SelectTimeEnum selectTimeEnum = SelectTimeEnum.BETWEEN_TWO_GONS;
    private onYearMyClickListener yearMyClickListener;
    /**
     * Label lists rebuilt by setData on each show: 200 years, 12 months and 31 days, each number
     * followed by its Chinese unit character, which the handlers strip before parsing.
     */
    private List<String> mListYear = new ArrayList<>();
    private List<String> mListMonth = new ArrayList<>();
    private List<String> mListDay = new ArrayList<>();
    private String title = "";
    private int titleSize = 14;
    private int titleColor = R.color.black_text;
    private int type = 0;   //0 显示左边的   1 右边的

    /**
     * Copies the builder's settings only; no views exist until show runs.
     */
    public TimeSelectDialog(Builder builder) {
        this.mContext = builder.mContext;
        this.selectTimeEnum = builder.selectTimeEnum;
        this.yearMyClickListener = builder.yearMyClickListener;
        this.title = builder.title;
        this.titleSize = builder.titleSize;
        this.titleColor = builder.titleColor;
    }

    private void setData() {
        mListYear.clear();
        mListMonth.clear();
        mListDay.clear();
        // yearStart is incremented before each add, so the list runs from 1901 to 2100.
        int yearStart=1900;
        for (int i = 0; i < 200; i++) {
            yearStart=yearStart+1;
            mListYear.add(yearStart + "年");
        }
        for (int i = 1; i < 13; i++) {
            mListMonth.add(i + "月");
        }
        for (int i = 1; i < 32; i++) {
            mListDay.add(i + "日");
        }
    }

    public void show() {
        // The lists and the current date must be ready before yearData, monthData and dayData
        // below read them.
        setData();
        getNowTime();
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_interval, null);
        dialog = new Dialog(mContext, R.style.SimpleDialogLight);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvSure = view.findViewById(R.id.tv_sure);
        mWheelYear = view.findViewById(R.id.wheel_time);
        mWheelMonth = view.findViewById(R.id.wheel_minute);
        mWheelDay = view.findViewById(R.id.wheel_right);
        mWheelDay.setVisibility(View.VISIBLE);
        llayoutTitle = view.findViewById(R.id.llayout_title);
        mTvTag = view.findViewById(R.id.tv_zhi);
        llayoutRight = view.findViewById(R.id.llayout_tag_right);
        mTvTitle = view.findViewById(R.id.tv_title);

        // viewVisible uses mTvTitle and the title row, so it runs after they are found.
        viewVisible();
        yearData();
        monthData();
        dayData();

        mTvLeft = view.findViewById(R.id.tv_time_left);
        mTvRight = view.findViewById(R.id.tv_time_right);
        mView1 = view.findViewById(R.id.time_left);
        mView2 = view.findViewById(R.id.time_minute);


        // The initial texts use unpadded numbers, e.g. 2024-3-5, while texts written later by
        // selectDay are zero-padded, e.g. 2024-03-05.
        mTvLeft.setText(mNowYear + "-" + mNowMonth + "-" + mNowDay);
        mTvRight.setText(mNowYear + "-" + mNowMonth + "-" + mNowDay);
        Window window = dialog.getWindow();
        // The window sits at the bottom edge and spans the full width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        window.setAttributes(lp);

        RegularCheckUtil.animation(0, view, dialog);

        // The back key and taps outside the dialog do not close it.
        dialog.setCancelable(false);
        dialog.show();
        // Wheel listeners are attached only after the wheels are loaded, so the setItems calls
        // above cannot reach selectDay.
        timeSelect();
        viewListener();


    }

    private void viewListener() {
        // Sends later wheel changes to the start text, but leaves the start text itself as it is.
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvLeft.setTextColor(mContext.getResources().getColor(R.color.background));
                mView1.setBackgroundColor(mContext.getResources().getColor(R.color.background));
                mTvRight.setTextColor(mContext.getResources().getColor(R.color.background));
                mView2.setBackgroundColor(mContext.getResources().getColor(R.color.background));
                type = 0;
            }
        });

        // Copies the current wheel selection into the end text unpadded, e.g. 2024-3-5, and sends
        // later wheel changes there.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvLeft.setTextColor(mContext.getResources().getColor(R.color.background));
                mView1.setBackgroundColor(mContext.getResources().getColor(R.color.background));
                mTvRight.setTextColor(mContext.getResources().getColor(R.color.background));
                mView2.setBackgroundColor(mContext.getResources().getColor(R.color.background));
                mTvRight.setText(mWheelYear.getSelectedItem().replace("年", "") + "-"
                        + mWheelMonth.getSelectedItem().replace("月", "") + "-" + mWheelDay.getSelectedItem().replace("日", ""));
                type = 1;
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegularCheckUtil.animation(1, view, dialog);
            }
        });
        // Nothing happens without a listener. The checks depend on the mode: a date range, a
        // single date not after now, or the start text alone.
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yearMyClickListener != null) {
                    if (selectTimeEnum == SelectTimeEnum.BETWEEN_TWO_DATES) {
                        // An end date before the start is rejected with a toast, and the dialog
                        // stays open with both texts unchanged.
                        if (!timeCompare(mTvLeft.getText().toString().trim(), mTvRight.getText().toString().trim())) {
                            Toast.makeText(mContext, "结束时间不能小于起始时间！", Toast.LENGTH_SHORT).show();
                        } else {
                            // type goes back to 0, so the next wheel change writes the start text
                            // again.
                            type = 0;
                            yearMyClickListener.onModeTwoTextLiftRigth(mTvLeft.getText().toString().trim() + " 至 " + mTvRight.getText().toString().trim(), dialog, mTvLeft.getText().toString().trim(), mTvRight.getText().toString().trim());
                        }
                    } else if (selectTimeEnum == SelectTimeEnum.BETWEEN_TWO_GONS) {
                        // Month and day are padded to two digits to fit yyyy-MM-dd, e.g. 2024年,
                        // 3月, 5日 gives 2024-03-05.
                        String month = mWheelMonth.getSelectedItem().replace("月", "");
                        String day = mWheelDay.getSelectedItem().replace("日", "");
                        if (Integer.parseInt(month) < 10) month = "0" + month;
                        if (Integer.parseInt(day) < 10) day = "0" + day;
                        long time = TimeFormatUtil.dateTimeStamp(mWheelYear.getSelectedItem().replace("年", "") + "-" + month + "-" + day, "yyyy-MM-dd");
                        // A stamp later than System.currentTimeMillis() is refused, and the
                        // listener is not called.
                        if (time - System.currentTimeMillis() > 0) {
                            Toast.makeText(mContext, "非法的生日日期", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        yearMyClickListener.onModeCenterText(mWheelYear.getSelectedItem().replace("年", "") + "-" + month + "-" + day, dialog);
                    } else {
                        type = 0;
                        // Only the start text is reported in this mode.
                        yearMyClickListener.onModeTopGonsText(mTvLeft.getText().toString().trim(), dialog);
                    }

                }
            }
        });

    }

    /**
     * Each wheel passes its new item, plus the other two wheels' current selections, into
     * selectDay with the unit characters removed.
     */
    private void timeSelect() {
        mWheelYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                int month = Integer.parseInt(mWheelMonth.getSelectedItem().replace("月", ""));
                int year = Integer.parseInt(item.replace("年", ""));
                int day = Integer.parseInt(mWheelDay.getSelectedItem().replace("日", ""));
                selectDay(day, month, year);
            }
        });
        mWheelMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                int month = Integer.parseInt(item.replace("月", ""));
                int year = Integer.parseInt(mWheelYear.getSelectedItem().replace("年", ""));
                int day = Integer.parseInt(mWheelDay.getSelectedItem().replace("日", ""));
                selectDay(day, month, year);

            }
        });
        mWheelDay.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                int month = Integer.parseInt(mWheelMonth.getSelectedItem().replace("月", ""));
                int year = Integer.parseInt(mWheelYear.getSelectedItem().replace("年", ""));
                int day = Integer.parseInt(item.replace("日", ""));
                selectDay(day, month, year);
            }
        });
    }

    /**
     * Example: with the day at 31 and the month moved to 4, the text first reads -04-31. dayData
     * then clamps mNowDay to 30, and the second call rewrites it as -04-30.
     */
    private void selectDay(int day, int month, int year) {
        // Years within 1901 to 2100 always have four digits, so in practice only the month and day
        // gain a leading zero.
        String y = year < 10 ? "0" + year : year + "";
        String m = month < 10 ? "0" + month : month + "";
        String d = day < 10 ? "0" + day : day + "";
        if (type == 0) {
            mTvLeft.setText(y + "-" + m + "-" + d);
        } else {
            mTvRight.setText(y + "-" + m + "-" + d);
        }

        mNowDay = day;
        mNowMonth = month;
        mNowYear = year;
        dayData();
        // A day past the new month's end was clamped by dayLength; the text takes the clamped day.
        if (mNowDay != day) selectDay(mNowDay, month, year);
    }

    private void dayData() {
        // The cases 01 to 07 are octal literals equal to 1 to 7. All other months, here 4, 6, 9
        // and 11, get 30 days.
        switch (mNowMonth) {
            case 01:
            case 03:
            case 05:
            case 07:
            case 8:
            case 10:
            case 12:
                dayLength(31);
                break;
            case 02:
                // Gregorian rule: 2024 and 2000 are leap years, but 2100 is not.
                boolean leap = (mNowYear % 4 == 0 && mNowYear % 100 != 0) || (mNowYear % 400 == 0);
                dayLength(leap ? 29 : 28);
                break;
            default:
                dayLength(30);
                break;
        }
    }

    /**
     * The last day is selected first, so a stored day past the month's end falls back to the last
     * day, e.g. 31 becomes 30 after switching to April, and is stored so. The loop then reselects
     * the stored day if it fits.
     */
    private void dayLength(int length) {
        mNowDay = Math.min(mNowDay, length);
        // The first length labels of mListDay are copied. mListDay holds 31 labels, so length must
        // not exceed 31.
        List<String> listDay = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            listDay.add(mListDay.get(i));
        }
        mWheelDay.setItems(listDay, listDay.size() - 1);
        for (int i = 0; i < listDay.size(); i++) {
            String day = listDay.get(i).replace("日", "");
            if (day.equals(mNowDay + "")) {
                mWheelDay.setItems(listDay, i);
            }
        }
    }

    private void monthData() {
        // Selects the index whose number equals mNowMonth, e.g. month 3 selects index 2. If
        // nothing matches, the wheel is left untouched.
        for (int i = 0; i < mListMonth.size(); i++) {
            String month = mListMonth.get(i).replace("月", "");
            if (month.equals(mNowMonth + "")) {
                mWheelMonth.setItems(mListMonth, i);
            }
        }
    }

    private void yearData() {
        // Same lookup for the year, e.g. 2024 sits at index 123 because the list starts at 1901. A
        // year outside 1901 to 2100 finds no index, and the wheel is not filled here.
        for (int i = 0; i < mListYear.size(); i++) {
            String year = mListYear.get(i).replace("年", "");
            if (year.equals(mNowYear + "")) {
                mWheelYear.setItems(mListYear, i);
            }
        }
    }

    private void viewVisible() {
        // Two-date mode shows the separator and the end column, and the single-date default hides
        // the whole title row. Any other value, null included, shows the row with only the start
        // text.
        if (selectTimeEnum == SelectTimeEnum.BETWEEN_TWO_DATES) {
            mTvTag.setVisibility(View.VISIBLE);
            llayoutTitle.setVisibility(View.VISIBLE);
            llayoutRight.setVisibility(View.VISIBLE);
        } else if (selectTimeEnum == SelectTimeEnum.BETWEEN_TWO_GONS) {
            llayoutTitle.setVisibility(View.GONE);
        } else {
            llayoutTitle.setVisibility(View.VISIBLE);
            mTvTag.setVisibility(View.GONE);
            llayoutRight.setVisibility(View.GONE);
        }
        // An empty title is hidden rather than shown blank. titleColor is a color resource id
        // resolved here, and setTextSize reads titleSize as scaled pixels.
        mTvTitle.setText(StringUtil.isEmpty(title) ? "" : title);
        mTvTitle.setVisibility(StringUtil.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTvTitle.setTextColor(mContext.getResources().getColor(titleColor));
        mTvTitle.setTextSize(titleSize);
    }

    public void setYearMyClickListener(onYearMyClickListener yearMyClick) {
        this.yearMyClickListener = yearMyClick;
    }

    /**
     * Each mode calls one of these methods and passes the dialog along; the confirm handler itself
     * does not close it.
     */
    public interface onYearMyClickListener {
        /**
         * 上边选择时间
         *
         * @param time   返回的数据字符串
         * @param dialog
         */
        void onModeTopGonsText(String time, Dialog dialog);

        /**
         * 底部选择时间
         *
         * @param time
         * @param dialog
         */
        void onModeCenterText(String time, Dialog dialog);

        /**
         * Receives the joined text in the form start 至 end, plus the two dates separately.
         */
        void onModeTwoTextLiftRigth(String all, Dialog dialog, String left, String right);
    }


    /**
     * BETWEEN_TWO_DATES picks a start and an end date, and BETWEEN_TWO_GONS picks one date that
     * must not be after now. BETWEEN_ONE_DATES reports the start text alone.
     */
    public enum SelectTimeEnum {
        BETWEEN_TWO_DATES,
        BETWEEN_ONE_DATES,
        BETWEEN_TWO_GONS;
    }

    /**
     * 比较起始时间与结束时间
     *
     * @param time1
     * @param time2
     * @return
     */
    private boolean timeCompare(String time1, String time2) {
        //如果想比较日期则写成"yyyy-MM-dd"就可以了
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long minutes = -1;
        //将字符串形式的时间转化为Date类型的时间
        try {
            Date start = sdf.parse(time1);
            Date end = sdf.parse(time2);
            // The difference is taken in whole minutes. An end date on or after the start counts,
            // so equal dates return true and unparsable text (minutes stays -1) returns false.
            minutes = (end.getTime() - start.getTime()) / (60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return minutes >= 0;
    }

    /***
     * 获取现在时间
     */
    private void getNowTime() {
        Calendar calendar = Calendar.getInstance();
        mNowYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to match the labels 1 to 12.
        mNowMonth = calendar.get(Calendar.MONTH) + 1;
        mNowDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Does nothing if show never ran, and returns this so calls can be chained.
     */
    public TimeSelectDialog dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }

        return this;
    }

    /**
     * Defaults are an empty title, size 14 and the black text color. The mode, context and
     * listener stay null until set.
     */
    public static class Builder {
        private String title = "";
        private int titleSize = 14;
        private int titleColor = R.color.black_text;
        private SelectTimeEnum selectTimeEnum;
        private onYearMyClickListener yearMyClickListener;
        private Context mContext;

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setmContext(Context mContext) {
            this.mContext = mContext;
            return this;
        }

        public Builder setSelectTimeEnum(SelectTimeEnum selectTimeEnum) {
            this.selectTimeEnum = selectTimeEnum;
            return this;
        }

        public Builder setYearMyClickListener(onYearMyClickListener yearMyClickListener) {
            this.yearMyClickListener = yearMyClickListener;
            return this;
        }

        /**
         * Builds without checking any field.
         */
        public TimeSelectDialog build() {
            return new TimeSelectDialog(this);
        }
    }

}
