/*
 * Binds MsgModel items to adapter_msg rows with title, content and creation time. Each field is
 * written in both branches, as "" when null, so a recycled row never shows text from its previous
 * message.
 */
package com.garderio.zzx.driversdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.model.MsgModel;

import java.util.List;

/**
 * One message per row; null fields show empty.
 */
public class MessageAdapter extends BaseQuickAdapter<MsgModel, BaseViewHolder> {
    public MessageAdapter(List<MsgModel> data) {
        super(R.layout.adapter_msg,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgModel item) {
        if (item.getTitle()!=null){
            helper.setText(R.id.tvMsgTitle,item.getTitle());
        }else {
            helper.setText(R.id.tvMsgTitle,"");
        }
        if (item.getContent()!=null){
            helper.setText(R.id.tvMsgContent,item.getContent());
        }else {
            helper.setText(R.id.tvMsgContent,"");
        }
        // create_time is shown exactly as received, with no date formatting.
        if (item.getCreate_time()!=null){
            helper.setText(R.id.tvMsgTime,item.getCreate_time());
        }else {
            helper.setText(R.id.tvMsgTime,"");
        }
    }
}
