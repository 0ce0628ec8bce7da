/*
 * Shows passenger bookings in a RecyclerView, built on MyBaseAdapter, which handles inflation,
 * header and footer offsets and the data list. MyBaseAdapter inflates item_all_passengers_list
 * through initContentView and wraps it in the ButterKnife-bound ViewHolder from myViewholder. It
 * then calls onBaseBindViewHolder with the data index already shifted past any header. Each bind
 * fills time, seat count, addresses, price, name and avatar, and shows the viewIndex marker on the
 * last row only.
 */
package com.garderio.zzx.driversdc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.PassengersDetailInfo;
import com.garderio.zzx.driversdc.utils.StringUtil;
import com.garderio.zzx.driversdc.view.CircleView;

import java.util.List;

public class AllPassengersAdapter  extends MyBaseAdapter<PassengersDetailInfo,AllPassengersAdapter.ViewHolder> {
    public AllPassengersAdapter(Context context, List<PassengersDetailInfo> listData) {
        super(context, listData);
    }

    @Override
    protected int initContentView(int viewType) {
        return R.layout.item_all_passengers_list;
    }

    @Override
    protected RecyclerView.ViewHolder myViewholder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBaseBindViewHolder(int position, PassengersDetailInfo passenger, ViewHolder holder) {
        // Values that StringUtil.isEmpty reports as empty are bound as "", so a recycled row does
        // not keep the previous passenger's text.
        holder.tvTime.setText(StringUtil.isEmpty(passenger.getSetouttime())?"":passenger.getSetouttime());
        int num = passenger.getPassenger_count();
        // The count is followed by the character 人, so 3 renders as "3人".
        holder.tvPeopleCount.setText(""+num+"人");
        holder.tvStartAddress.setText(StringUtil.isEmpty(passenger.getReservation_address())?"":passenger.getReservation_address());
        holder.tvEndAddress.setText(StringUtil.isEmpty(passenger.getDestination())?"":passenger.getDestination());
        holder.tvPrice.setText(""+passenger.getYg_amount());
        // The avatar path is appended to Urls.mainUrl; if the load fails, Glide shows the img_head
        // placeholder.
        Glide.with(getBaseContext())
                .load(Urls.mainUrl + passenger.getHead_portrait())
                .error(R.mipmap.img_head)
                .into(holder.imgUserHead);
        holder.tvUserName.setText(!StringUtil.isEmpty(passenger.getNick_name())?passenger.getNick_name():"");
        // position is already the data index, so with 5 passengers only index 4 shows viewIndex;
        // the else branch hides it again on recycled rows.
        if (position==mListData.size()-1){
            holder.viewIndex.setVisibility(View.VISIBLE);
        }else {
            holder.viewIndex.setVisibility(View.GONE);
        }


    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.img_user_head)
        CircleView imgUserHead;
        @Bind(R.id.tv_people_count)
        TextView tvPeopleCount;
        @Bind(R.id.tv_start_address)
        TextView tvStartAddress;
        @Bind(R.id.tv_end_address)
        TextView tvEndAddress;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.view_index)
        View viewIndex;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }




}
