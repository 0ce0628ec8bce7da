/*
 * Lists the driver's trips ten per page with pull-to-refresh and load-more. pageIndex holds the
 * last page requested: a refresh resets it to 1 and clears the list, and load-more raises it by
 * one. Each request appends its page to the models list shared with the adapter. Tapping a row
 * opens OrderListClassifyActivity with that trip's id as "driverTripId".
 */
package com.garderio.zzx.driversdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.adapter.OrderAdapter;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.OrderModel;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 描述: 我的订单列表
 */
public class OrderListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    private OrderAdapter adapter;

    /**
     * The page number is 1-based. For example, a refresh followed by two load-mores gives 3, so
     * page 3 is requested; if that request fails, the value drops back to 2.
     */
    private int pageIndex = 1;

    private List<OrderModel> models;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_list);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        setTitle("我的行程");
        models = new ArrayList<>();
        adapter = new OrderAdapter(models);
        adapter. notifyDataSetChanged();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into models, the same list the adapter
                // shows.
                startActivity(new Intent(mContext,OrderListClassifyActivity.class).putExtra("driverTripId",models.get(position).getId()));
            }
        });

        mRefreshLayout.setDelegate(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));

        mRefreshLayout.beginRefreshing();
    }

    @Override
    protected void initLogic() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageIndex = 1;
        models.clear();
        // The adapter is notified right after clearing, so old rows vanish while the new first
        // page is loading.
        adapter.notifyDataSetChanged();
        requestTrips();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        pageIndex++;
        requestTrips();
        // Returning true tells the layout that loading more has started. onFinish closes it with
        // endLoadingMore.
        return true;
    }

    private void requestTrips() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        // The page size is fixed at 10 items per request.
        params.put("pageSize", 10);
        HttpUtils.requestGet(mContext, Urls.request_getMyTrips, params, new JsonCallback<List<OrderModel>>(mContext, "加载中...") {

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are ended on every finish, because the same request serves both
                // refresh and load-more.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
            }

            @Override
            public void onError(Response<List<OrderModel>> response) {
                super.onError(response);
                // The failed page is asked for again by the next load.
                pageIndex--;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Response<List<OrderModel>> response) {
                // An empty or null page appends nothing and leaves pageIndex raised, so the next
                // load-more asks for the page after it.
                if (response.body() != null) {
                    models.addAll(response.body());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

}
