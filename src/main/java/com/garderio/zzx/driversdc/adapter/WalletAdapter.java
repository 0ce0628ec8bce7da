/*
 * Lists wallet ledger entries (MingXiModel) in adapter_mingxi rows, each with creation time,
 * amount and a label chosen by operation type code. The amount goes through the public static
 * formatFloatNumber, which reformats a number only when its default string form is longer than six
 * characters.
 */
package com.garderio.zzx.driversdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.model.MingXiModel;

import java.text.DecimalFormat;
import java.util.List;

public class WalletAdapter extends BaseQuickAdapter<MingXiModel,BaseViewHolder> {
    public WalletAdapter(List<MingXiModel> data) {
        super(R.layout.adapter_mingxi,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MingXiModel item) {
        helper.setText(R.id.tvAdapterWalletTime,item.getCreate_time());

        helper.setText(R.id.tvAdapterWalletMoney, formatFloatNumber(item.getAmount()));

        // Only the listed operation types get a label; others show no remark.
        if(item.getOperation_type()==11){
            helper.setText(R.id.tvAdapterWalletRemark,"后台充值");
        }else if(item.getOperation_type()==12){
            helper.setText(R.id.tvAdapterWalletRemark,"前端充值");
        }else if(item.getOperation_type()==13){
            helper.setText(R.id.tvAdapterWalletRemark,"取消订单罚款");
        }else if(item.getOperation_type()==15){
            helper.setText(R.id.tvAdapterWalletRemark,"乘客违约取消订单补偿");
        }else if(item.getOperation_type()==25){
            helper.setText(R.id.tvAdapterWalletRemark,"普通订单金额");
        }else if(item.getOperation_type()==31){
            helper.setText(R.id.tvAdapterWalletRemark,"推荐司机奖励");
        }else if(item.getOperation_type()==32){
            helper.setText(R.id.tvAdapterWalletRemark,"推荐会员奖励");
        }else if(item.getOperation_type()==81){
            helper.setText(R.id.tvAdapterWalletRemark,"提现");
        }else if(item.getOperation_type()==91){
            helper.setText(R.id.tvAdapterWalletRemark,"平台信息费(含保险)");
        }else{
            helper.setText(R.id.tvAdapterWalletRemark,"");
        }
    }

    /**
     * 格式化浮点数，超过6个字符时保留两位小数
     */
    public static String formatFloatNumber(double value) {
        // Worked cases: 12.5 gives "12.5", 4 characters, returned unchanged. 1234.567 gives
        // "1234.567", 8 characters, which becomes "1234.57". 0.30000000000000004 becomes "0.30".
        // 1.23456789E7 becomes "12345678.90", because the # positions do not cap integer digits.
        String doubleStr = value + "";
        if (doubleStr.length() > 6) {
            if (value != 0.0) {
                // The pattern requires one integer digit, so a value below 1 keeps its leading zero.
                DecimalFormat df = new DecimalFormat("#######0.00");
                // DecimalFormat uses its default HALF_EVEN rounding to cut the value to two
                // decimals.
                return df.format(value);
            }
            return "0.00";
        }
        return doubleStr;
    }
}
