/*
 * Binds each TripModel to an adapter_wait row with passenger avatar, name, rating, head count with
 * child or large-item note, carpool choice, estimated fare and any price change. Call taps go to
 * the OnMyTClickListener the host sets through setOnMyTClickListener, passing 0 and the
 * passenger's login id. The action label is derived from hasInvited and inviteFlag near the end of
 * convert. The grab click reads that label back to choose between posting "grabOrder" and
 * "createOrder" on EventBus with the row position.
 */
package com.garderio.zzx.driversdc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.TripModel;
import com.garderio.zzx.driversdc.myinterface.OnMyTClickListener;
import com.garderio.zzx.driversdc.utils.StringUtils;
import com.garderio.zzx.driversdc.utils.ToastUtils;
import com.garderio.zzx.driversdc.view.CircleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaitDriverAdapter extends BaseQuickAdapter<TripModel,BaseViewHolder>{

    //外层点击事件
    private OnMyTClickListener onMyTClickListener;

    public void setOnMyTClickListener(OnMyTClickListener onMyTClickListener) {
        this.onMyTClickListener = onMyTClickListener;
    }

    public WaitDriverAdapter(List<TripModel> data) {
        super(R.layout.adapter_wait,data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final TripModel model){

        //头像
        CircleView civAdapterWHead = baseViewHolder.getView(R.id.civAdapterWHead);
        // Without member info or a portrait, any pending load for this view is cancelled before
        // the default image is set. This keeps a slow load for the item previously shown in this
        // recycled view from overwriting the placeholder.
        if(model.getMemberInfo()!=null&&model.getMemberInfo().getHead_portrait()!=null){
            ImageLoader.getInstance().displayImage(Urls.mainUrl+model.getMemberInfo().getHead_portrait(),civAdapterWHead);
        }else{
            ImageLoader.getInstance().cancelDisplayTask(civAdapterWHead);
            civAdapterWHead.setImageResource(R.mipmap.img_head);
        }

        //View_index
        View viewIndex = baseViewHolder.getView(R.id.view_index);
        viewIndex.setVisibility(baseViewHolder.getPosition()==getItemCount()-1?View.VISIBLE:View.GONE);

        //姓名 昵称为空则显示真实姓名
        if(model.getMemberInfo()!=null){
            // Uses the real name when StringUtils.isEmpty reports the nickname empty. With no
            // member info, the name view keeps whatever it showed before.
            baseViewHolder.setText(R.id.tvAdapterWName, StringUtils.isEmpty(model.getMemberInfo().getNick_name())
                    ?model.getMemberInfo().getReal_name():model.getMemberInfo().getNick_name());
        }

        //星级
        RatingBar ratingBar = baseViewHolder.getView(R.id.ratingAdapterWBar);
        ratingBar.setRating(model.getMember());

        //儿童/大件
        String beizhu = "";
        if (model.getChildren() == 1) {
            beizhu = "儿童/";
        }
        if (model.getLarge_size() == 1) {
            beizhu = beizhu + "大件";
        }

        //操作text
        final TextView tvSubmit = baseViewHolder.getView(R.id.tvAdapterWSubmit);

        //分数
        baseViewHolder.setText(R.id.tvAdapterWScore,"5");

        //打电话
        ImageView ivCall = baseViewHolder.getView(R.id.ivCall);
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call needs both a registered listener and member info; if either is missing,
                // the error toast is shown instead.
                if(onMyTClickListener!=null&&model.getMemberInfo()!=null) {
                    onMyTClickListener.onClick(0, model.getMemberInfo().getLogin_id());
                }else{
                    ToastUtils.showTextToast(mContext,"数据异常");
                }
            }
        });

        //时间
        if(model.getSetouttime()!=null){
            baseViewHolder.setText(R.id.tvAdapterWTime, model.getSetouttime());
        }

        //开始点
        if(model.getReservation_address()!=null){
            baseViewHolder.setText(R.id.tvAdapterWStart,model.getReservation_address());
        }

        //结束点
        if(model.getDestination()!=null){
            baseViewHolder.setText(R.id.tvAdapterWEnd,model.getDestination());
        }

        if(model.isPd_flag()){
            baseViewHolder.setText(R.id.isPd,"接受拼单");
        }else{
            baseViewHolder.setText(R.id.isPd,"不接受拼单");
        }

        //金额
        baseViewHolder.setText(R.id.tvAdapterWMoney,"约"+model.getYg_amount()+"元");

        //乘客数量
        baseViewHolder.setText(R.id.tvAdapterWNum,model.getPassenger_count()+"人"+"  "+beizhu);

        //View_index
        baseViewHolder.setVisible(R.id.view_index,baseViewHolder.getPosition()==getData().size()-1);

        //抢单
        LinearLayout llGrabOrder = baseViewHolder.getView(R.id.llGrabOrder);
        llGrabOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read at click time, so it reflects the latest bind. "已邀请" ignores
                // the tap, "确认同行" posts grabOrder, and any other label posts createOrder.
                if("已邀请".equals(tvSubmit.getText().toString().trim())) {
                    return;
                }
                String state = tvSubmit.getText().toString().trim();
                EventBus.getDefault().post(new CommonEnity<>(state.equals("确认同行")?"grabOrder":"createOrder",baseViewHolder.getLayoutPosition()));
            }
        });

        // hasInvited 0 with inviteFlag 0 gives "请他同行", and hasInvited nonzero with inviteFlag 0
        // gives "已邀请". Any nonzero inviteFlag gives "确认同行" whatever hasInvited is.
        if(model.getHasInvited()==0){
            if(model.getInviteFlag()==0){
                tvSubmit.setText("请他同行");
            }else{
                tvSubmit.setText("确认同行");
            }
        }else{
            if(model.getInviteFlag()==0){
                tvSubmit.setText("已邀请");
            }else{
                tvSubmit.setText("确认同行");
            }
        }

        // A nonzero raise price shows the price panel. Raise type "0" is labelled as a passenger
        // increase and any other value as a decrease; getRaise_type must be non-null here because
        // equals is called on it.
        if(model.getRaise_price()!=0){

            baseViewHolder.setVisible(R.id.ll_priceview,true);

            if(model.getRaise_type().equals("0")){
                baseViewHolder.setText(R.id.tv_text,"乘客加价");
            }else{
                baseViewHolder.setText(R.id.tv_text,"乘客减价");
            }

            baseViewHolder.setText(R.id.tv_price,""+model.getRaise_price());

        }else{
            baseViewHolder.setVisible(R.id.ll_priceview,false);
        }
    }

}
