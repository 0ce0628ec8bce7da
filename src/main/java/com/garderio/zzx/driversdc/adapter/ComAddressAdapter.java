/*
 * Renders saved common routes in adapter_comaddress rows with time, start, end and a delete
 * button. Tapping delete posts a CommonEnity tagged "delCom" with the row's layout position on the
 * default EventBus. The adapter never changes its own data, so removal is left to whichever
 * subscriber receives that event.
 */
package com.garderio.zzx.driversdc.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.model.AddressModel;
import com.garderio.zzx.driversdc.model.CommonEnity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ComAddressAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {
    public ComAddressAdapter(List<AddressModel> data) {
        super(R.layout.adapter_comaddress,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AddressModel item) {
        if (item.getSetOutTime()!=null){
            helper.setText(R.id.tvAdapterAddTime, item.getSetOutTime().replaceAll(":00$",""));
        }
        if (item.getStartAddress()!=null){
            helper.setText(R.id.tvAdapterAddStart, item.getStartAddress());
        }
        if (item.getEndAddress()!=null){
            helper.setText(R.id.tvAdapterAddEnd, item.getEndAddress());
        }
        TextView tvAdapterAddDelete = helper.getView(R.id.tvAdapterAddDelete);
        tvAdapterAddDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it reflects where the row
                // sits when tapped.
                EventBus.getDefault().post(new CommonEnity<>("delCom",helper.getLayoutPosition()));
            }
        });
    }
}
