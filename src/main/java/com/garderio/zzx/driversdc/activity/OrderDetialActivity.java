/*
 * Shows the detail rows of one driver trip. The trip id comes from the "driverTripId" extra.
 * initView sets up the list and starts a refresh. Each refresh clears the rows and fetches every
 * detail for that id in a single request, with no paging. Results are appended to the models list
 * the adapter displays, and the refresh indicator stops when the request finishes either way.
 */
package com.garderio.zzx.driversdc.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.adapter.OrderDrtailAdapter;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.OrderDetailModel;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 描述:  订单详情页面
 */
public class OrderDetialActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    private OrderDrtailAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so clearing or adding here changes what it
     * shows once notified.
     */
    private List<OrderDetailModel> models;

    private int driverTripId;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detial);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt yields 0 when the extra is absent, and that 0 is then sent as the trip id.
        driverTripId = extras.getInt("driverTripId");
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        models = new ArrayList<>();
        adapter = new OrderDrtailAdapter(models);
        adapter.notifyDataSetChanged();

        mRefreshLayout.setDelegate(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));

        // The first load runs through the refresh delegate set above, which clears models and
        // calls requestTrips.
        mRefreshLayout.beginRefreshing();
    }


    @Override
    protected void initLogic() {

    }

    private void requestTrips() {
        Map<String, Object> params = new HashMap<>();
        params.put("driverTripId", driverTripId);
        HttpUtils.requestGet(mContext, Urls.request_getTripDetails, params, new JsonCallback<List<OrderDetailModel>>(mContext, "加载中...") {

            @Override
            public void onFinish() {
                super.onFinish();
                // Ending the refresh in onFinish stops the indicator on success and on error
                // alike.
                mRefreshLayout.endRefreshing();
            }

            @Override
            public void onError(Response<List<OrderDetailModel>> response) {
                super.onError(response);
                // After an error the list is shown as the refresh left it, which is empty because
                // models was cleared first.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Response<List<OrderDetailModel>> response) {
                // A null body appends nothing, leaving the list empty.
                if (response.body() != null) {
                    models.addAll(response.body());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        models.clear();
        requestTrips();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, since all details come back in one request.
        return false;
    }
}
