/*
 * Reuses the adapter_orderdetial row for SuYunOrderListModel orders. The cargo kind takes the slot
 * OrderDrtailAdapter uses for head count, and the remark takes the payment-detail slot. Status
 * codes 2, 4, 5, 6 and 7 map to pickup, delivery and closing labels.
 */
package com.garderio.zzx.driversdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.model.SuYunOrderListModel;

import java.util.List;

public class SuYunOrderDrtailAdapter extends BaseQuickAdapter<SuYunOrderListModel,BaseViewHolder> {

    public SuYunOrderDrtailAdapter(List<SuYunOrderListModel> data) {
        super(R.layout.adapter_orderdetial,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuYunOrderListModel item) {

        // Each item must carry member info, because getMemberInfo() is dereferenced here without a
        // check.
        helper.setText(R.id.tvDetailName,item.getMemberInfo().getNick_name());//乘客姓名

        helper.setText(R.id.tvDetailTime,item.getSetouttime());//预定时间

        helper.setText(R.id.tvDetailStart,item.getReservation_address());//接人地址

        helper.setText(R.id.tvDetailNum,item.getType()==1?"小件":"大件");//货物类型

        helper.setText(R.id.tvDetailEnd,item.getDestination());//结束地址

        // Codes outside 2, 4, 5, 6 and 7 (for example 3) leave the status view as a recycled row
        // left it.
        if(item.getStatus()==2){
            helper.setText(R.id.tvDetailStatus,"待取货");//订单状态，2待取货4待送达5已送达6已完成7已取消
        }else if(item.getStatus()==4){
            helper.setText(R.id.tvDetailStatus,"待送达");//订单状态，2待取货4待送达5已送达6已完成7已取消
        }else if(item.getStatus()==5){
            helper.setText(R.id.tvDetailStatus,"已送达");//订单状态，2待取货4待送达5已送达6已完成7已取消
        }else if(item.getStatus()==6){
            helper.setText(R.id.tvDetailStatus,"已完成");//订单状态，2待取货4待送达5已送达6已完成7已取消
        }else if(item.getStatus()==7){
            helper.setText(R.id.tvDetailStatus,"已取消");//订单状态，2待取货4待送达5已送达6已完成7已取消
        }

        helper.setText(R.id.tvDetailDetail,item.getRemark());//货物描述

    }
}
