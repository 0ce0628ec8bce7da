/*
 * Withdrawal form: the user picks one of two methods, enters an amount and an account, and submits
 * them as a GET request. The available balance arrives as the money extra. It is shown in the
 * header text, and the all button copies it into the amount field. A text watcher keeps the amount
 * to at most two decimal places and clears input that starts with 00. A successful request posts a
 * withdrawalSuc event and closes the screen.
 */
package com.garderio.zzx.driversdc.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalsActivity extends BaseActivity {
    @Bind(R.id.rb_01With)
    RadioButton rb01With;
    @Bind(R.id.rb_02With)
    RadioButton rb02With;
    @Bind(R.id.edWithMoney)
    EditText edWithMoney;
    @Bind(R.id.edWithNum)
    EditText edWithNum;
    @Bind(R.id.tvWithMoney)
    TextView tvWithMoney;

    /**
     * Balance string from the money extra; it is assigned only in getBundleExtras.
     */
    private String money;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdrawals);
    }

    @Override
    protected void initView() {
        setTitle("我的钱包");
        tvWithMoney.setText("可提现金额:" + money);
    }

    @Override
    protected void initLogic() {
        edWithMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString() == null) {
                    return;
                } else if (s.toString().startsWith("00")) {
                    edWithMoney.setText("");
                    return;
                } else {
                    // Splits on a literal dot: 12.345 gives [12, 345] and is rewritten as 12.34,
                    // while 12. gives just [12] because trailing empty pieces are dropped.
                    String[] parts = s.toString().split("\\.");
                    // A lone dot splits into an empty array, so the text is left as it is.
                    if (parts.length == 0) { //未输入数字
                        return;
                    } else if (parts.length > 1) { //输入了小数点
                        if (parts[1].length() > 2) {
                            // setText fires this watcher again; the second pass finds two decimals
                            // and stops, so the rewrite does not loop.
                            edWithMoney.setText(parts[0] + "." + parts[1].substring(0, 2));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() == null) {
                    return;
                } else if (s.toString().startsWith("00")) {
                    edWithMoney.setText("");
                    return;
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        money = extras.getString("money");
    }

    @OnClick({R.id.tvWithAll, R.id.tvWithSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvWithAll:
                // Fills in the whole balance as the amount; the watcher then applies the same
                // two-decimal and 00 rules to it.
                edWithMoney.setText(money + "");
                break;
            case R.id.tvWithSubmit:
                // Checks run in order (method, amount, account), and only the first failure is
                // reported.
                if (!rb01With.isChecked() && !rb02With.isChecked()) {
                    showToast("请选择提现方式!");
                } else if (checkEmpty(edWithMoney)) {
                    showToast("请填写提现金额!");
                } else if (checkEmpty(edWithNum)) {
                    showToast("请填写提现账号!");
                } else {
                    requestWithDrawal();
                }
                break;
        }
    }

    private void requestWithDrawal() {
        Map<String, Object> map = new HashMap<>();
        // onClick has already ensured that one button is checked, so type 2 here means rb02With.
        if (rb01With.isChecked()){
            map.put("type", "1");
        }else {
            map.put("type", "2");
        }
        map.put("account", edWithNum.getText().toString());
        map.put("amount", edWithMoney.getText().toString());
        // The parameters go out as a GET query; only onSuccess is overridden, so nothing here
        // handles a failed request.
        HttpUtils.requestGet(mContext, Urls.request_Withdrawals, map, new JsonCallback<String>(mContext, "申请提现中...") {

            @Override
            public void onSuccess(Response<String> response) {
                showToast("提现成功!");
                // Posted before finish so EventBus subscribers learn of the withdrawal while this
                // screen closes.
                EventBus.getDefault().post(new CommonEnity<>("withdrawalSuc"));
                finish();
            }
        });
    }
}
