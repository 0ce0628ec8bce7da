/*
 * Lists trips in adapter_main_order rows, choosing the type and status labels from the trip's
 * classification and status codes. Classification 1 clears the type label and maps status 2
 * through 6 to five status labels. Classification 2 sets the parcel type label and maps statuses
 * 2, 4 and 5. Any other combination leaves the type or status views unchanged, so a recycled row
 * keeps its earlier text.
 */
package com.garderio.zzx.driversdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.TripModel;
import com.garderio.zzx.driversdc.view.CircleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MainOrderAdapter extends BaseQuickAdapter<TripModel, BaseViewHolder> {
    public MainOrderAdapter(List<TripModel> data) {
        super(R.layout.adapter_main_order,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TripModel item) {
        // Time and addresses are set only when non-null; a null leaves whatever the recycled row
        // last showed.
        if (item.getSetOutTime()!=null){
            helper.setText(R.id.tvAdapterOrderTime, item.getSetOutTime());
        }
        if (item.getReservationAddress()!=null){
            helper.setText(R.id.tvAdapterOrderStart, item.getReservationAddress());
        }
        if (item.getDestination()!=null){
            helper.setText(R.id.tvAdapterOrderEnd, item.getDestination());
        }
        CircleView civAdapterOrderHead = helper.getView(R.id.civAdapterOrderHead);
        // With no head portrait the image request is skipped and the view shows the default head.
        if (item.getHeadPortrait()!=null){
            // Universal Image Loader loads Urls.mainUrl plus the portrait path into the circular
            // head view.
            ImageLoader.getInstance().displayImage(Urls.mainUrl+ item.getHeadPortrait(),civAdapterOrderHead);
        }else {
            // Cancelling first stops an earlier load started for this recycled view from replacing
            // the default head once the default is set.
            ImageLoader.getInstance().cancelDisplayTask(civAdapterOrderHead);
            civAdapterOrderHead.setImageResource(R.mipmap.img_head);
        }
        if (item.getClassification()==1){
            helper.setText(R.id.tvAdapterOrderType, "");
            if (item.getStatus()==2){
                helper.setText(R.id.tvAdapterOrderStatus, "等待出发");
            }
            else if (item.getStatus()==3){
                helper.setText(R.id.tvAdapterOrderStatus, "接人中");
            }
            else if (item.getStatus()==4){
                helper.setText(R.id.tvAdapterOrderStatus, "行程中");
            }
            else if (item.getStatus()==5){
                helper.setText(R.id.tvAdapterOrderStatus, "未支付");
            }
            else if (item.getStatus()==6){
                helper.setText(R.id.tvAdapterOrderStatus, "已完成");
            }
        }else if (item.getClassification()==2){
            // Only parcels show the type label; passenger rows clear it.
            helper.setText(R.id.tvAdapterOrderType, "快件");
            if (item.getStatus()==2){
                helper.setText(R.id.tvAdapterOrderStatus, "待取货");
            }
            else if (item.getStatus()==4){
                helper.setText(R.id.tvAdapterOrderStatus, "待送达");
            }
            else if (item.getStatus()==5){
                helper.setText(R.id.tvAdapterOrderStatus, "已完成");
            }
        }
    }
}
