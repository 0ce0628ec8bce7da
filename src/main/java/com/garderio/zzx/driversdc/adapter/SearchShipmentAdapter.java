/*
 * Binds each SuYunOrderModel to an adapter_srarch_shipment row showing avatar, name, time,
 * addresses, estimated amount and cargo kind with remark. A call tap hands the user's phone to
 * AppContext.callUser. A grab tap posts a CommonEnity tagged "grabSuYunOrder" with the row
 * position on the default EventBus, and the subscriber resolves the order from that index.
 */
package com.garderio.zzx.driversdc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.SuYunOrderModel;
import com.garderio.zzx.driversdc.view.CircleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchShipmentAdapter extends BaseQuickAdapter<SuYunOrderModel,BaseViewHolder>{

    public SearchShipmentAdapter(List<SuYunOrderModel> data) {
        super(R.layout.adapter_srarch_shipment,data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final SuYunOrderModel model){

        //头像
        if(model.getHeadPortrait()!=null){
            CircleView civAdapterSearch = baseViewHolder.getView(R.id.civAdapterSHead);
            ImageLoader.getInstance().displayImage(Urls.mainUrl+model.getHeadPortrait(),civAdapterSearch);
        }

        //姓名
        if(model.getNickName()!=null){
            baseViewHolder.setText(R.id.tvAdapterSName,model.getNickName());
        }

        //View_index
        View viewIndex = baseViewHolder.getView(R.id.view_index);
        // Only the last row shows this view: with 5 items, only position 4 shows it.
        viewIndex.setVisibility(baseViewHolder.getPosition()==getItemCount()-1?View.VISIBLE:View.GONE);

        //打电话
        ImageView ivCall = baseViewHolder.getView(R.id.ivCall);
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the context BaseQuickAdapter holds for the adapter.
                AppContext.getInstance().callUser(mContext,model.getUserPhone());
            }
        });

        //时间
        if(model.getSetouttime()!=null){
            baseViewHolder.setText(R.id.tvAdapterSTime, model.getSetouttime());
        }

        //开始点
        if(model.getReservation_address()!=null){
            baseViewHolder.setText(R.id.tvAdapterSStart,model.getReservation_address());
        }

        //结束点
        if(model.getDestination()!=null){
            baseViewHolder.setText(R.id.tvAdapterSEnd,model.getDestination());
        }

        //金额
        baseViewHolder.setText(R.id.tvAdapterSMoney,"约"+model.getYg_amount()+"元");

        //货物
        baseViewHolder.setText(R.id.tvAdapterSShip,((model.getType()==1?"小件":"大件") + "   "+model.getRemark()));

        //抢单
        LinearLayout llGrabOrder = baseViewHolder.getView(R.id.llGrabOrder);
        llGrabOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not when it was bound, so the index
                // matches the row's current layout place.
                EventBus.getDefault().post(new CommonEnity<>("grabSuYunOrder",baseViewHolder.getLayoutPosition()));
            }
        });
    }
}
