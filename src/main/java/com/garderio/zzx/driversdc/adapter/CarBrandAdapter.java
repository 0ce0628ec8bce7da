/*
 * ListView adapter over CarBrandModel names that highlights one row. changeSelected stores a
 * position and redraws, and getView compares each position against it to choose the highlighted or
 * plain colours.
 */
package com.garderio.zzx.driversdc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.model.CarBrandModel;

import java.util.List;

/**
 * 车辆品牌/车型列表(ListView), 选中的行高亮
 */
public class CarBrandAdapter extends BaseAdapter {
    private Context mContext;
    private List<CarBrandModel> mList;
    /**
     * -1 matches no position, so no row is highlighted until changeSelected is called.
     */
    private int selectedPosition = -1;

    public CarBrandAdapter(Context context, List<CarBrandModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void changeSelected(int position) {
        selectedPosition = position;
        // Every row is redrawn, so the old highlight is removed as well as the new one applied.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. Text and colours are reset on every call, so
        // a reused row never keeps an earlier highlight.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_car_brand, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tvCarBrandName);
        tvName.setText(mList.get(position).getName());
        boolean selected = position == selectedPosition;
        // Colours are ARGB ints with alpha FF, so they are fully opaque.
        tvName.setTextColor(selected ? 0xFFFF8C00 : 0xFF333333);
        convertView.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F5F5);
        return convertView;
    }
}
