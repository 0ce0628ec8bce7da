/*
 * Shows nearby-passenger entries as fixed-width text cells through MyBaseAdapter, which inflates
 * the layout named by initContentView, wraps it with myViewholder and then calls
 * onBaseBindViewHolder for each item. Each cell shows its city text and end code count. Tapping a
 * cell opens AllPassengersActivity with that entry's start and end codes in a Bundle.
 */
package com.garderio.zzx.driversdc.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.activity.AllPassengersActivity;
import com.garderio.zzx.driversdc.model.PassengersNearbyInfo;
import com.garderio.zzx.driversdc.utils.StringUtil;

import java.util.List;

import self.androidbase.utils.DensityUtils;

/**
 * 周边乘客
 */

public class PassengersNearbyAdapter extends MyBaseAdapter<PassengersNearbyInfo, PassengersNearbyAdapter.ViewHolder> {

    public PassengersNearbyAdapter(Context context, List<PassengersNearbyInfo> list) {
        super(context, list);
    }

    /**
     * ButterKnife.bind in the constructor fills tvContent through the matching ViewBinder, so the
     * field is set before the first bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected RecyclerView.ViewHolder myViewholder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected ViewGroup.LayoutParams setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // The incoming params are ignored. Every item view gets new wrap-content LinearLayout
        // params, which are passed on to the base implementation.
        return super.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 绑定控件
     */
    @Override
    protected void onBaseBindViewHolder(int position, final PassengersNearbyInfo bean, final ViewHolder viewHolder) {
        // This cast requires the text view's parent in item_passengers_nearby to be a
        // LinearLayout; any other parent type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.tvContent.getLayoutParams();
        // Three cells fit across the screen after 40dp of total margin: on a 1080px-wide screen at
        // density 3, (1080 - 120) / 3 = 320px per cell.
        layoutParams.width = (int) (DensityUtils.getWidthInPx(getBaseContext()) - DensityUtils.dip2px(getBaseContext(), 40)) / 3;
        viewHolder.tvContent.setLayoutParams(layoutParams);

        // When StringUtil.isEmpty reports the city value empty, "" is used in its place; the end
        // code count is then appended after a single space.
        String citys = StringUtil.isEmpty(bean.getCitys()) ? "" : bean.getCitys();

        viewHolder.tvContent.setText(citys + " " + bean.getEndCodeNum());
        // The listener captures this row's final bean, so a tap sends the codes of the entry bound
        // last; each rebind replaces the listener.
        viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("startCode", bean.getStartCode());
                bundle.putString("endCode", bean.getEndCode());
                startActivity(AllPassengersActivity.class, bundle);
            }
        });


    }

    @Override
    protected int initContentView(int viewType) {
        return R.layout.item_passengers_nearby;
    }
}
