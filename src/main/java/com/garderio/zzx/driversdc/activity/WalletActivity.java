/*
 * Wallet screen: loads an account summary, fills a month spinner from it and lists the transaction
 * details for the chosen month. initLogic calls requestAmount. On success that stores walletModel
 * and the usable money, then initUI fills the spinner and the balance label. A spinner selection
 * then calls requestAmountOfMonth, which appends results to the models list shared with
 * WalletAdapter. A "withdrawalSuc" event reloads both the summary and the first month.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.adapter.WalletAdapter;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.MingXiModel;
import com.garderio.zzx.driversdc.model.WalletModel;
import com.garderio.zzx.driversdc.myinterface.EventInterface;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletActivity extends BaseActivity {

    @Bind(R.id.tvWalletMoney)
    TextView tvWalletMoney;
    @Bind(R.id.spinner)
    Spinner spinner;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private WalletAdapter adapter;
    /**
     * The same list instance is handed to WalletAdapter. It is cleared before each month request
     * and filled in place, so notifyDataSetChanged is enough to redraw.
     */
    private List<MingXiModel> models;
    private WalletModel walletModel;
    private ArrayAdapter<String> spinnerAdapter = null;
    /**
     * Usable money parsed from the summary; it stays 0.0 until a parse succeeds.
     */
    private double money;
    /**
     * When true, the next selection loads month index 0 whatever position was picked, and the flag
     * is reset.
     */
    private boolean isFirst;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        setTitle("我的钱包");
        toolbar_subtitle.setText("提现");
        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is passed as text; for example, 12.5 becomes "12.5".
                startActivity(new Intent(mContext, WithdrawalsActivity.class).putExtra("money", money + ""));
            }
        });
        toolbar_subtitle.setVisibility(View.VISIBLE);
        models = new ArrayList<>();
        adapter = new WalletAdapter(models);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clearing first makes the new month's entries replace the old ones instead of
                // being appended to them.
                models.clear();


                if (isFirst) {
                    isFirst = false;
                    requestAmountOfMonth(0);
                } else {
                    requestAmountOfMonth(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerAdapter.notifyDataSetChanged();

    }

    /**
     * Needs walletModel to be set, so it is called only from requestAmount's success path. Months
     * are re-added in server order. If the balance cannot be parsed, the error is logged and the
     * label keeps its previous text.
     */
    private void initUI() {
        spinnerAdapter.clear();
        if (walletModel.getMonths() != null && walletModel.getMonths().size() > 0) {
            for (int i = 0; i < walletModel.getMonths().size(); i++) {
                spinnerAdapter.add(walletModel.getMonths().get(i).getMonth());
            }
        }
        spinnerAdapter.notifyDataSetChanged();
        try {
            tvWalletMoney.setText(formatFloatNumber(Double.parseDouble(walletModel.getBalance())));
        } catch (Exception e) {
            Log.d("金额转化", String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void initLogic() {
        requestAmount();
        setEventInterface(new EventInterface() {
            @Override
            public void setEvent(CommonEnity entity) {
                // Only the "withdrawalSuc" event type triggers a reload; all others are ignored.
                if (entity.getType().equals("withdrawalSuc")) {
                    requestAmount();

                    models.clear();
                    // This runs right after requestAmount starts, so it uses the month list from
                    // the previous summary, not the one being fetched.
                    requestAmountOfMonth(0);
                }
            }
        });
    }
    /**
     * Returns the double's plain string unless that string is longer than 6 characters. In that
     * case it is reformatted with at most two decimals and no grouping. For example, 12.5 gives
     * "12.5", while 100000.0 ("100000.0", 8 characters) gives "100000" and 1234.5678 gives
     * "1234.57".
     */
    public static String formatFloatNumber(double value) {
        String text = value + "";
        if (text.length() > 6) {
            if (value != 0.0) {
                DecimalFormat df = new DecimalFormat("########.##");
                return df.format(value);
            } else {
                return "0.00";
            }
        } else {
            return text;
        }

    }

    /**
     * 账务总概览
     */
    private void requestAmount() {
        // Sends no parameters. A response with a null body changes nothing on screen.
        HttpUtils.requestGet(mContext, Urls.request_Amount, null, new JsonCallback<WalletModel>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<WalletModel> response) {
                if (response.body() != null) {
                    walletModel = response.body();
                    try {
                        // On a parse failure the error is only logged and money keeps its previous
                        // value.
                        money = Double.parseDouble(walletModel.getUsableMoney());
                    } catch (Exception e) {
                        Log.d("金额转化", String.valueOf(e.getMessage()));
                    }
                    initUI();
                }
            }
        });
    }

    /**
     * 账务明细
     */
    private void requestAmountOfMonth(int position) {
        Map<String, Object> map = new HashMap<>();
        // The month comes from the summary at the spinner position. Page 1 with size 1000 fetches
        // up to 1000 entries in one request.
        map.put("month", walletModel.getMonths().get(position).getMonth());
        map.put("pageIndex", 1);
        map.put("pageSize", 1000);
        HttpUtils.requestGet(mContext, Urls.request_AmountOfMonth, map, new JsonCallback<List<MingXiModel>>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<List<MingXiModel>> response) {
                if (response.body() != null) {
                    models.addAll(response.body());
                }

                // Called even when the body is null, so a month with no data shows the cleared,
                // empty list.
                adapter.notifyDataSetChanged();

            }
        });
    }
}
