/*
 * Lists express shipment orders whose start code, end code and departure time match the driver's
 * filter, and lets the driver grab one. The filter starts from the OrderModel in the arguments and
 * is changed field by field through CommonEnity events, each of which reloads the list.
 * suYunOrderModels is the list the adapter was given. Searches, refreshes and grabs all edit it in
 * place, then notify the adapter.
 */
package com.garderio.zzx.driversdc.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.adapter.SearchShipmentAdapter;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.OrderModel;
import com.garderio.zzx.driversdc.model.SuYunOrderModel;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchShipmentFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Only the grab request sends this trip's id. The shipment search sends no trip id.
     */
    private OrderModel orderModel;
    private List<SuYunOrderModel> suYunOrderModels;
    private SearchShipmentAdapter shipmentAdapter;
    private String startCode;
    private String endCode;
    private String startTime;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Unlike the trip search, there is no passenger count. A missing OrderModel leaves all
        // three filters null.
        orderModel =  (OrderModel)extras.get("orderModel");
        if(orderModel!=null){
            startCode = orderModel.getStartCode();
            endCode = orderModel.getEndCode();
            startTime = orderModel.getDeparture_time();
        }
    }

    @Override
    protected void setUpView() {
        suYunOrderModels = new ArrayList<>();
        shipmentAdapter = new SearchShipmentAdapter(suYunOrderModels);
        mRefreshLayout.setDelegate(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(shipmentAdapter);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        // The delegate is already set, so this begins the first search through
        // onBGARefreshLayoutBeginRefreshing.
        mRefreshLayout.beginRefreshing();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void setCommonEnity(CommonEnity event) {
        if(event.getType().equals("grabSuYunOrder")){
            // The event data is the row position of the order to grab, cast to Integer.
            requestGrabOrder((Integer)event.getData());
        }
        else if(event.getType().equals("startCode")){
            // Each filter event changes one field and reloads with the others kept.
            startCode = (String)event.getData();
            requestSuYun();
        }else if(event.getType().equals("endCode")){
            endCode = (String)event.getData();
            requestSuYun();
        }else if(event.getType().equals("startTime")){
            startTime = (String)event.getData();
            requestSuYun();
        }
    }

    private void requestSuYun() {
        Map<String,Object> params = new HashMap<>();
        params.put("startCode",startCode);
        params.put("endCode",endCode);
        params.put("departureTime",startTime);
        // The callback is typed to a list of SuYunOrderModel, so the body is added directly with
        // no manual parsing.
        HttpUtils.requestGet(mContext, Urls.request_searchSuYunOrders, params, new JsonCallback<List<SuYunOrderModel>>(mContext,"") {


            @Override
            public void onSuccess(Response<List<SuYunOrderModel>> response) {
                // Clear-then-add replaces the rows. A null body leaves the list empty.
                suYunOrderModels.clear();
                if(response.body()!=null)
                    suYunOrderModels.addAll(response.body());
                shipmentAdapter.notifyDataSetChanged();
                mRefreshLayout.endRefreshing();
            }

            @Override
            public void onError(Response<List<SuYunOrderModel>> response) {
                super.onError(response);
                // On error the existing rows are kept and only the spinner is stopped.
                mRefreshLayout.endRefreshing();
                shipmentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * position is read when the request is sent; the callback removes that order, even if the list
     * has been reloaded in between.
     */
    private void requestGrabOrder(final int position) {
        // get throws if the position is outside the current list.
        final SuYunOrderModel order = suYunOrderModels.get(position);
        Map<String,Object> params = new HashMap<>();
        params.put("driverTripId",orderModel.getId());
        params.put("expressOrderId",order.getId());
        HttpUtils.requestGet(mContext, Urls.request_grabSuYunOrder, params, new JsonCallback<String>(mContext,"接单中...") {

            @Override
            public void onSuccess(Response<String> response) {
                // A successful grab announces grabOrderSuc and removes the captured order, but
                // leaves the screen open. A failure has no override, so only JsonCallback's
                // default handling runs.
                EventBus.getDefault().post(new CommonEnity<>("grabOrderSuc"));
                suYunOrderModels.remove(order);
                shipmentAdapter.notifyDataSetChanged();
            }

        });
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Emptying the rows first means a failed refresh shows an empty list.
        suYunOrderModels.clear();
        shipmentAdapter.notifyDataSetChanged();
        requestSuYun();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // false turns load-more off.
        return false;
    }
}
