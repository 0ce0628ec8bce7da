/*
 * Binds OrderModel items to adapter_order rows, showing departure time, start place and end place
 * as received. Each field is set without a null check, so a null value goes straight to setText.
 */
package com.garderio.zzx.driversdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.model.OrderModel;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {
    public OrderAdapter(List<OrderModel> data) {
        super(R.layout.adapter_order,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        helper.setText(R.id.tvAdapterOTime,item.getDeparture_time());
        helper.setText(R.id.tvAdapterOStart,item.getStart_place());
        helper.setText(R.id.tvAdapterOEnd,item.getEnd_place());
    }
}
