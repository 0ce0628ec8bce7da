/*
 * Shows the driver's saved addresses in a pull-to-refresh list and keeps it matched to the server.
 * Opening the screen starts a refresh, whose callback empties the shared models list and fetches
 * it again. Events from the base class's event interface either repeat that reload ("addCom") or
 * delete one row on the server ("delCom"). models is the one list the adapter reads, so each
 * change to it is followed by notifyDataSetChanged.
 */
package com.garderio.zzx.driversdc.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.adapter.ComAddressAdapter;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.AddressModel;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.myinterface.EventInterface;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommonAddressActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    private ComAddressAdapter adapter;
    /**
     * Handed to the adapter once and then cleared and refilled in place, so the adapter always
     * reads this same instance.
     */
    private List<AddressModel> models;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common_address);
    }

    @Override
    protected void initView() {
        setTitle("常用地址");
        models = new ArrayList<>();
        adapter = new ComAddressAdapter(models);
        adapter.notifyDataSetChanged();
        mRefreshLayout.setDelegate(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        // Starting the refresh from code fires onBGARefreshLayoutBeginRefreshing, which does the
        // first load.
        mRefreshLayout.beginRefreshing();
    }

    @Override
    protected void initLogic() {
        setEventInterface(new EventInterface() {
            @Override
            public void setEvent(CommonEnity entity) {
                if (entity.getType().equals("addCom")) {
                    models.clear();
                    adapter.notifyDataSetChanged();
                    getComList();
                } else if (entity.getType().equals("delCom")) {
                    // The event data must be an Integer. It is used as an index into models, so it
                    // has to match the row's current position.
                    int position = (int) entity.getData();
                    delCom(position);
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    @OnClick(R.id.tvComAdd)
    public void onClick() {
        startActivity(AddComAddressActivity.class);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before the request means the response is appended to an empty list instead of
        // after stale rows.
        models.clear();
        adapter.notifyDataSetChanged();
        getComList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, so paging stays off.
        return false;
    }

    private void getComList() {
        HttpUtils.requestGet(mContext, Urls.request_ComList, null, new JsonCallback<List<AddressModel>>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<List<AddressModel>> response) {
                // With a null body the list stays empty, but endRefreshing still runs so the
                // refresh indicator stops.
                if (response.body() != null) {
                    models.addAll(response.body());
                }
                mRefreshLayout.endRefreshing();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void delCom(final int position) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", models.get(position).getId());
        HttpUtils.requestGet(mContext, Urls.request_DelCom, params, new JsonCallback<String>(mContext, "删除中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // The row is removed only after the server replies with success, and the
                // "delComSuccess" event then lets other listeners react.
                models.remove(position);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new CommonEnity("delComSuccess"));
            }
        });
    }
}
