/*
 * Shows passengers near a city in a three-column grid that reloads on pull-to-refresh. initView
 * wires the adapter and starts the first refresh. The refresh callback turns the "city" extra into
 * an area code through CitySelectCodeUtil. getListData then fetches Urls.Passengers_Nearby with
 * that code as startCode, and listData stamps the code on every item before redrawing and closing
 * the refresh indicator. mListData is created once, passed to the adapter, and afterwards only
 * cleared or extended; loading more is switched off.
 */
package com.garderio.zzx.driversdc.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.adapter.PassengersNearbyAdapter;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.PassengersNearbyInfo;
import com.garderio.zzx.driversdc.myinterface.GetHttpClientCallBack;
import com.garderio.zzx.driversdc.utils.CitySelectCodeUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import self.androidbase.json.AreaJsonBean;
import self.androidbase.json.FastJsonUtil;
import self.androidbase.log.XLog;
import self.androidbase.utils.ReadAssetsJsonUtil;

public class PassengersNearbyActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.rlRight)
    RelativeLayout rlRight;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    //定义RecyclerView需要的变量
    private PassengersNearbyAdapter mAdapter;
    private List<PassengersNearbyInfo> mListData;
    private List<AreaJsonBean> areaBeanList;
    private int pageIndex = 1;
    /**
     * Filled from the "city" extra, and stays "" if that extra is absent.
     */
    private String cityName = "";
    /**
     * Area code from the last successful lookup, copied onto each item in listData.
     */
    private String startCode = "";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_passengers_nearby);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @Bind fields through PassengersNearbyActivity$$ViewBinder once the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("附近乘客");
        //初始化详细适配器
        mListData = new ArrayList<PassengersNearbyInfo>();
        mAdapter = new PassengersNearbyAdapter(PassengersNearbyActivity.this, mListData);
        // The delegate is set before beginRefreshing below, so that the first refresh reaches
        // onBGARefreshLayoutBeginRefreshing and starts the first load.
        mRefreshLayout.setDelegate(PassengersNearbyActivity.this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        mRefreshLayout.beginRefreshing();
        areaBeanList = ReadAssetsJsonUtil.getArea(PassengersNearbyActivity.this);
    }

    /**
     * 初始化默认数据
     *
     * @param bundle 传过来的数据
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        cityName = bundle.getString("city", "");
    }

    @Override
    protected void initLogic() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //获取数据
        pageIndex = 1;
        // Every refresh repeats the city-to-code lookup instead of reusing startCode.
        getAddressCode(true);
    }

    private void getAddressCode(final boolean refresh) {
        //地址转换为地址编码
        CitySelectCodeUtil.cityNameToCityCode(PassengersNearbyActivity.this, cityName, new GetHttpClientCallBack() {
            @Override
            public void onSuccess(Object model) {
                // The callback's model is cast to RegeocodeAddress, and its ad code becomes
                // startCode for the list request.
                RegeocodeAddress address = (RegeocodeAddress) model;
                getListData(address.getAdCode(), refresh);
            }

            @Override
            public void onFailure(String error) {
                // The spinner is stopped here on lookup failure, because getListData is never
                // reached.
                toast("获取地理编码失败");
                mRefreshLayout.endRefreshing();
            }
        });
    }

    /**
     * 获取RecyclerView需要的Data
     * 这里一般是访问网络获取
     */
    private void getListData(final String startCode, final boolean refresh) {
        this.startCode = startCode;
        Map<String, Object> paramsMap = new ConcurrentHashMap<>();
        paramsMap.put("startCode", startCode);
        HttpUtils.requestGet(PassengersNearbyActivity.this, Urls.Passengers_Nearby,
                paramsMap, new JsonCallback<String>(PassengersNearbyActivity.this, "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        XLog.e("====附近乘客", response.body());
                        // A refresh replaces the list and any other call appends: with 10 items
                        // shown and 8 returned, a refresh leaves 8 items and an append leaves 18.
                        if (refresh) {
                            mListData.clear();
                        }
                        List<PassengersNearbyInfo> list = FastJsonUtil.getList(response.body(),
                                PassengersNearbyInfo.class);
                        // When the body does not parse into a list, nothing is added and listData
                        // is not called.
                        if (list != null) {
                            mListData.addAll(list);
                            listData(0);
                            pageIndex++;
                        }
                    }
                });
    }

    private void listData(int p) {
        // Every item gets the current startCode, including items from earlier pages.
        for (int i = 0; i < mListData.size(); i++) {
            mListData.get(i).setStartCode(startCode);
        }
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means the layout never starts a load-more, so data comes only from
        // pull-to-refresh.
        return false;
    }

}
