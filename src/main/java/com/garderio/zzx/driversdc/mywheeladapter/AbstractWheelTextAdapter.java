/*
 * Base for text wheel adapters: getItem asks the subclass for the text at an index and shows it in
 * a centered TextView, reusing convertView when it already is a TextView. Observers passed to the
 * register and unregister methods are only kept in a private list.
 */
package com.garderio.zzx.driversdc.mywheeladapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮适配器: 子类只需给出每项的文字和数量, 每项显示为一个居中的 TextView
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;
    private List<DataSetObserver> datasetObservers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * 第 index 项的文字
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Valid indexes run from 0 to getItemsCount() minus 1; e.g. with 5 items, index 5 or -1
        // gives null.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A recycled TextView is reused; any other view type is ignored and a fresh TextView is
        // built from the stored context.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(getItemText(index));
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // null: 空项用默认的 View
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // List.remove drops only the first equal entry, so an observer registered twice is still
        // registered once after one unregister.
        datasetObservers.remove(observer);
    }
}
