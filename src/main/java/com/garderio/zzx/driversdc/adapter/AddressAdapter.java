/*
 * Binds each AddressModel to one adapter_address row showing departure time, start address and end
 * address. BaseQuickAdapter calls convert once per bound row. A null field leaves that view's text
 * untouched, so a recycled row keeps the text from its previous item.
 */
package com.garderio.zzx.driversdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.model.AddressModel;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {
    public AddressAdapter(List<AddressModel> data) {
        super(R.layout.adapter_address,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {
        if (item.getSetOutTime()!=null){
            // Only the trailing seconds are removed, so "08:00:00" shows as "08:00".
            helper.setText(R.id.tvTimeAddress, item.getSetOutTime().replaceAll(":00$",""));
        }
        if (item.getStartAddress()!=null){
            helper.setText(R.id.tvStartAddress, item.getStartAddress());

        }
        if (item.getEndAddress()!=null){
            helper.setText(R.id.tvEndAddress, item.getEndAddress());

        }
    }
}
