/*
 * Shows the detail entries of one driver trip as a pull-to-refresh list. The trip id comes from
 * the fragment arguments, and setUpView wires the adapter to the models list and starts a refresh.
 * The refresh delegate empties that list and sends a GET for the trip details. The response
 * callback appends the returned entries to the same list and redraws.
 */
package com.garderio.zzx.driversdc.fragment;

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
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.OrderDetailModel;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NormalOrderDetailFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    private List<OrderDetailModel> models;
    private OrderDrtailAdapter adapter;
    private int driverTripId;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // getInt yields 0 when the key is missing, so the request is then sent with an id of 0.
        driverTripId = bundle.getInt("driverTripId");
    }

    @Override
    protected void setUpView() {
        models = new ArrayList<>();
        adapter = new OrderDrtailAdapter(models);
        adapter.notifyDataSetChanged();
        mRefreshLayout.setDelegate(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        // Starting the refresh here makes the layout call onBGARefreshLayoutBeginRefreshing, so
        // the list loads as soon as the view is built.
        mRefreshLayout.beginRefreshing();
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_orderlist;
    }

    @Override
    protected void setCommonEnity(CommonEnity commonEnity) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes each refresh replace the earlier entries instead of appending to
        // them, and the notify keeps the adapter in step with the emptied list.
        models.clear();
        adapter.notifyDataSetChanged();
        requestTrips();
    }

    private void requestTrips() {
        Map<String, Object> params = new HashMap<>();
        params.put("driverTripId", driverTripId);
        HttpUtils.requestGet(mContext, Urls.request_getTripDetails, params, new JsonCallback<List<OrderDetailModel>>(mContext, "加载中...") {
            @Override
            public void onFinish() {
                super.onFinish();
                // Ending the indicator in onFinish covers both the success path and the error
                // path.
                mRefreshLayout.endRefreshing();
            }

            @Override
            public void onError(Response<List<OrderDetailModel>> response) {
                super.onError(response);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Response<List<OrderDetailModel>> response) {
                // A null body leaves the list empty but still triggers a redraw.
                if (response.body() != null) {
                    models.addAll(response.body());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, so the whole trip
        // arrives in the single refresh request.
        return false;
    }
}
