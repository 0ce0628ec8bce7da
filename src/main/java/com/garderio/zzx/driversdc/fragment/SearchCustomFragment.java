/*
 * Shows trips that match the driver's search filter and lets the driver grab an order or invite a
 * passenger from a row. The initial filter comes from the OrderModel in the arguments. Later
 * CommonEnity events replace one filter field at a time and search again, or act on a row by its
 * position. tripModels is shared by the adapter and every network callback. It is only cleared,
 * refilled or edited in place, and each change is followed by notifyDataSetChanged. setUpView must
 * run first, because it creates the list and adapter and starts the first search through the
 * refresh delegate.
 */
package com.garderio.zzx.driversdc.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.adapter.WaitDriverAdapter;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.model.OrderModel;
import com.garderio.zzx.driversdc.model.TripModel;
import com.garderio.zzx.driversdc.myinterface.OnMyTClickListener;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import self.androidbase.json.FastJsonUtil;
import self.androidbase.log.XLog;

public class SearchCustomFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * The driver's own trip. Its id is sent as driverTripId with every search, grab and invite
     * request.
     */
    private OrderModel orderModel;
    private List<TripModel> tripModels;
    private WaitDriverAdapter adapter;

    /**
     * The filter fields start from orderModel and are overwritten by single events. Each search
     * sends all four, so an event for one field keeps the other three.
     */
    private String startCode;
    private String endCode;
    private String startTime;
    private int num;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If no OrderModel was passed, the filter fields stay null and num stays 0.
        orderModel =  (OrderModel)extras.get("orderModel");
        if(orderModel!=null){
            startCode = orderModel.getStartCode();
            endCode = orderModel.getEndCode();
            startTime = orderModel.getDeparture_time();
            num = orderModel.getBear_persons();
        }
    }

    @Override
    protected void setUpView() {
        tripModels = new ArrayList<>();
        adapter = new WaitDriverAdapter(tripModels);
        if(adapter!=null){
            adapter.setOnMyTClickListener(new OnMyTClickListener() {
                @Override
                public void onClick(int index, Object loginId) {
                    getSmallCallPhone(loginId.toString());
                }
            });
        }
        // The delegate must be set before beginRefreshing, so that starting the refresh reaches
        // onBGARefreshLayoutBeginRefreshing and runs the first search.
        mRefreshLayout.setDelegate(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        mRefreshLayout.beginRefreshing();
    }

    /**
     * 获取虚拟小号
     */
    private void getSmallCallPhone(String loginId) {

        Map<String,Object> params = new LinkedHashMap<>();
        params.put("loginId",loginId);
        HttpUtils.requestGet(mContext, Urls.VIRTUAL_TRUMPET,params,new JsonCallback<String>(mContext,"") {
            @Override
            public void onSuccess(Response<String> response) {
                XLog.d("虚拟小号===",FastJsonUtil.toJSONString(response.body()));
                // The response body is passed to callUser as the number to call.
                AppContext.getInstance().callUser(mContext,response.body());
            }
        });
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
        // For "grabOrder" and "createOrder" the event data is a row position in tripModels. Action
        // 1 grabs the order and 0 invites the passenger.
        if(event.getType().equals("grabOrder")){
            requestGrabOrder((Integer)event.getData(),1);
        }else if("createOrder".equals(event.getType())){
            requestGrabOrder((Integer)event.getData(),0);
        }
        else if(event.getType().equals("startCode")){
            // The casts expect a String for startCode, endCode and startTime, and an Integer for
            // numSel. Data of another type throws ClassCastException here.
            startCode = (String)event.getData();
            requestCustoms();
        }else if(event.getType().equals("endCode")){
            endCode = (String)event.getData();
            requestCustoms();
        }else if(event.getType().equals("numSel")){
            num = (Integer)event.getData();
            requestCustoms();
        }else if(event.getType().equals("startTime")){
            startTime = (String)event.getData();
            requestCustoms();
        }else if(event.getType().equals("PLEASE_ASK_THE_DRIVER_TO_TAKE_THE_ORDER")){
            // These two events carry no data and just rerun the search with the current filter.
            requestCustoms();
        }
        else if(event.getType().equals("refreshList")){
            requestCustoms();
        }
    }

    /**
     * On success the list is replaced by the parsed rows. On error it is left as it was. For
     * example, after a filter event whose search fails, the previous results stay on screen, while
     * a failed pull-to-refresh leaves the list empty because the refresh cleared it first.
     */
    private void requestCustoms() {
        Map<String,Object> params = new HashMap<>();
        params.put("driverTripId",orderModel.getId());
        params.put("startCode",startCode);
        params.put("endCode",endCode);
        params.put("departureTime",startTime);
        params.put("num",num);
        HttpUtils.requestGet(mContext, Urls.request_searchOrders, params, new JsonCallback<String>(mContext,"") {

            @Override
            public void onSuccess(Response<String> response) {
                XLog.json(response.body());
                // Clearing before addAll makes each result replace the rows rather than append to
                // them. A null body leaves the list empty.
                tripModels.clear();
                if(response.body()!=null){
                    tripModels.addAll(FastJsonUtil.getList(response.body(), TripModel.class));
                }
                adapter.notifyDataSetChanged();
                mRefreshLayout.endRefreshing();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                adapter.notifyDataSetChanged();
                mRefreshLayout.endRefreshing();
            }
        });
    }

    /**
     * position is read when the request is sent; the callback acts on that trip, even if tripModels
     * has been reloaded in between.
     */
    private void requestGrabOrder(final int position,final  int action) {
        // get throws IndexOutOfBoundsException if the event's position is outside the current
        // list.
        final TripModel trip = tripModels.get(position);
        Map<String,Object> params = new HashMap<>();
        params.put("driverTripId",orderModel.getId());
        params.put("orderId",trip.getId());
        // An action of 0 invites the passenger; any other value grabs the order.
        HttpUtils.requestGet(mContext, action==0?Urls.DRIVER_INVITE_PASSENGERS:Urls.request_GrabOrder, params, new JsonCallback<String>(mContext,"接单中...") {

            @Override
            public void onSuccess(Response<String> response) {
                if(action==0){
                    // An invite keeps the trip in the list and only marks it invited, so the
                    // redraw below can show the new state.
                    trip.setHasInvited(1);
                }
                else{
                    // A successful grab tells other subscribers through grabOrderSuc, then closes
                    // the host activity. getActivity returns null once the fragment is detached,
                    // and the resulting exception is swallowed so that the list update still runs.
                    EventBus.getDefault().post(new CommonEnity<>("grabOrderSuc"));
                    try{
                        getActivity().finish();
                    }catch (Exception e){

                    }

                    tripModels.remove(trip);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                // A failure changes nothing locally. Only the base callback's handling runs.
                super.onError(response);
            }


        });
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The rows are emptied and redrawn before the request, so stale results are not shown
        // while refreshing.
        tripModels.clear();
        adapter.notifyDataSetChanged();
        requestCustoms();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the list is always a single page.
        return false;
    }
}
