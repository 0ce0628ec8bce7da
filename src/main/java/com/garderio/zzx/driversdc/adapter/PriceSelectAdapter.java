/*
 * Shows PriceSeleModel options in popwindow rows and highlights the items whose isSelect flag is
 * set. Selection state lives in the models, so a change appears only after the caller updates the
 * flags and refreshes the adapter.
 */
package com.garderio.zzx.driversdc.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.model.PriceSeleModel;

import java.util.List;

public class PriceSelectAdapter extends BaseQuickAdapter<PriceSeleModel,BaseViewHolder>{

    public PriceSelectAdapter(List<PriceSeleModel> data) {
        super(R.layout.popwindow,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceSeleModel item) {

        helper.setText(R.id.tv_price,item.getPrice());

        // Both branches set the background and both text colours, so a recycled row never keeps
        // the styling of a previously selected item.
        if(item.isSelect()){
            helper.setBackgroundRes(R.id.ll_jian1,R.drawable.price_xz);
            helper.setTextColor(R.id.tv_price, Color.parseColor("#F57C29"));
            helper.setTextColor(R.id.tv_yuan,Color.parseColor("#F57C29"));
        }else{
            helper.setBackgroundRes(R.id.ll_jian1,R.drawable.price_wxz);
            helper.setTextColor(R.id.tv_price,Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_yuan,Color.parseColor("#333333"));
        }

    }
}
