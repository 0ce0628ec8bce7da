/*
 * Shows the express orders attached to one driver trip, identified by an int id read from the
 * arguments. Every pull-to-refresh clears the list and fetches the orders again. The spinner is
 * stopped in onFinish, so it ends whether the request succeeds or fails. CommonEnity events are
 * ignored, so the list changes only on refresh.
 */
package com.garderio.zzx.driversdc.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.adapter.SuYunOrderDrtailAdapter;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.SuYunOrderListModel;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuYunOrderDetailFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    private List<SuYunOrderListModel> models;
    private int driverTripId;
    private SuYunOrderDrtailAdapter adapter;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt returns 0 when the key is absent, so the request would then send a driverTripId
        // of 0.
        driverTripId = extras.getInt("driverTripId");

    }

    @Override
    protected void setUpView() {
        models = new ArrayList<>();
        adapter = new SuYunOrderDrtailAdapter(models);

        adapter.notifyDataSetChanged();
        mRefreshLayout.setDelegate(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        // This triggers the first load through the refresh delegate set above.
        mRefreshLayout.beginRefreshing();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_orderlist;
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void setCommonEnity(CommonEnity event) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The adapter is not notified at this point. Both onSuccess and onError notify, so the
        // cleared list is shown once the request ends.
        models.clear();
        requestTrips();

    }

    private void requestTrips() {

        Map<String,Object> params = new HashMap<>();
        params.put("driverTripId",driverTripId);
        HttpUtils.requestGet(mContext, Urls.request_suYunorderList, params, new JsonCallback<List<SuYunOrderListModel>>(mContext,"加载中...") {


            @Override
            public void onFinish() {
                super.onFinish();
                // Stopping the spinner here covers success and error with one call, instead of
                // repeating it in each branch.
                mRefreshLayout.endRefreshing();
            }

            @Override
            public void onError(Response<List<SuYunOrderListModel>> response) {
                super.onError(response);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Response<List<SuYunOrderListModel>> response) {
                // Because requestTrips runs only after the refresh clears the list, addAll here
                // replaces the rows rather than appending to them.
                if(response.body()!=null)
                    models.addAll(response.body());
                adapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // false disables load-more, so all orders arrive in one request.
        return false;
    }
}
