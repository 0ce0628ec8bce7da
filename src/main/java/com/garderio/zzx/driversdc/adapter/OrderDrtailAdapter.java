/*
 * Renders each OrderDetailModel as one adapter_orderdetial row; BaseQuickAdapter calls convert
 * once for each row it binds. Name, time, pickup and end addresses and head count are copied into
 * text views, while the numeric status and pay type are turned into display strings.
 */
package com.garderio.zzx.driversdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.model.OrderDetailModel;

import java.util.List;

public class OrderDrtailAdapter extends BaseQuickAdapter<OrderDetailModel,BaseViewHolder> {

    public OrderDrtailAdapter(List<OrderDetailModel> data) {
        super(R.layout.adapter_orderdetial,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailModel item) {

        helper.setText(R.id.tvDetailName,item.getMemberNickName());//乘客姓名

        helper.setText(R.id.tvDetailTime,item.getSetOutTime());//预定时间

        helper.setText(R.id.tvDetailStart,item.getStartAddress());//接人地址

        helper.setText(R.id.tvDetailNum,item.getPersons()+"人");//乘客人数

        helper.setText(R.id.tvDetailEnd,item.getEndAddress());//结束地址

        // Only codes 4 to 7 set the status text. Any other code leaves the view untouched, so a
        // recycled row keeps the status of the item it showed before.
        if(item.getStatus()==4){
            helper.setText(R.id.tvDetailStatus,"行程中");//订单状态，4行程中5待支付6已完成7已取消
        }else if(item.getStatus()==5){
            helper.setText(R.id.tvDetailStatus,"待支付");//订单状态，4行程中5待支付6已完成7已取消
        }else if(item.getStatus()==6){
            helper.setText(R.id.tvDetailStatus,"已完成");//订单状态，4行程中5待支付6已完成7已取消
        }else if(item.getStatus()==7){
            helper.setText(R.id.tvDetailStatus,"已取消");//订单状态，4行程中5待支付6已完成7已取消
        }

        // A pay type of 0 shows the pending-payment label instead of the breakdown. Any other
        // value joins the real amount, platform fee and insurance fee in that order: 30, 2 and 1
        // give one line listing 30, 2 and 1.
        if(item.getPayType()!=0){
            helper.setText(R.id.tvDetailDetail,"订单金额"+item.getRealPay()+"，平台服务费"+item.getPtxxf()+"，保险费"+item.getBxf());//支付详情
        }else{
            helper.setText(R.id.tvDetailDetail,"待支付");
        }

    }
}
