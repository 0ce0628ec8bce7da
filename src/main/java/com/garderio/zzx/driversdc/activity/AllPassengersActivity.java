/*
 * Shows a pull-to-refresh list of passengers for the route given by the startCode and endCode
 * extras, and lets the user open a chat screen. initView builds an empty list and its adapter,
 * attaches them to the RecyclerView, sets up the refresh header and starts a refresh at once. The
 * refresh layout then calls onBGARefreshLayoutBeginRefreshing, which runs getList. The HTTP
 * callback replaces the shared mListData in place, notifies the adapter and ends the refresh
 * animation. The user's phone number and avatar are sent to the chat client on start and again
 * when the chat screen is opened.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.adapter.AllPassengersAdapter;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.PassengersDetailInfo;
import com.lzy.okgo.model.Response;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnClientInfoCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import self.androidbase.json.FastJsonUtil;
import self.androidbase.log.XLog;

public class AllPassengersActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{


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

    /**
     * Holds a reference to mListData, so filling or clearing that list and then calling
     * notifyDataSetChanged is how new results reach the screen.
     */
    private AllPassengersAdapter mAdapter;
    private List<PassengersDetailInfo> mListData;
    /**
     * Set back to 1 on every refresh; the request in getList sends only the two route codes.
     */
    private int pageIndex = 1;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    /**
     * Both codes default to empty strings, so when the extras omit them the request still goes out
     * with empty values rather than nulls.
     */
    private String startCode = "";
    private String endCode = "";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_passengers_nearby_detail);
    }

    @Override
    protected void initView() {
        setTitle("附近乘客");
        // The list must exist before the adapter is built, because the adapter is given this same
        // instance and later updates go through it.
        mListData = new ArrayList<>();
        mAdapter = new AllPassengersAdapter(this,mListData);

        mRefreshLayout.setDelegate(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // The true argument lets the header also show a load-more footer, though
        // onBGARefreshLayoutBeginLoadingMore refuses every load-more.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Starting a refresh here invokes the delegate set above, which fetches the first data;
        // without it the list stays empty until the user pulls down.
        mRefreshLayout.beginRefreshing();

        // The phone number is used as the display name and the avatar path as the picture; a
        // failure only shows a toast and does not stop the screen.
        HashMap<String, String> clientInfo = new HashMap<>();
        //设置用户昵称(必填)
        clientInfo.put("name", getUserInfo().getPhone() );
        //设置用户头像，绝对路径（选填）
        clientInfo.put("avatar", getUserInfo().getHead_portrait());

        //一次性设置用户信息
        MQManager.getInstance(this).setClientInfo(clientInfo, new OnClientInfoCallback() {
            @Override
            public void onSuccess() {
                XLog.e("用户信息设置成功");
            }

            @Override
            public void onFailure(int code, String message) {
                toast(message);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString with a default of "" keeps both fields non-null even when a key is absent.
        startCode = extras.getString("startCode","");
        endCode = extras.getString("endCode","");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        /****刷新数据*******/
        pageIndex = 1;
        getList(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that there is nothing more to load, so it never
        // shows the load-more state.
        return false;
    }

    private void getList(final boolean isRefresh) {
        // The parameters are just the two route codes from the extras.
        Map<String,Object> map = new ConcurrentHashMap<>();
        map.put("startCode",startCode);
        map.put("endCode",endCode);
        HttpUtils.requestGet(this, Urls.Passengers_Nearby_Detail, map, new JsonCallback<String>(this,"") {
            @Override
            public void onSuccess(Response<String> response) {
                XLog.e("详情",response.body());
                // With isRefresh true the old rows are removed first, so a refresh that returns 3
                // items leaves exactly 3 rows; with false new items would be appended.
                if(isRefresh){
                    mListData.clear();
                }
                List<PassengersDetailInfo> list = FastJsonUtil.getList(response.body(), PassengersDetailInfo.class);
                // When the body cannot be parsed into a list the old rows stay cleared, and the
                // spinner is still stopped below.
                if(list!=null){
                    mListData.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                // Stopping the refresh animation happens only in onSuccess, so on an error the
                // header keeps spinning.
                mRefreshLayout.endRefreshing();
            }
        });
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // The same user details as in initView are passed here to both setClientInfo and
        // updateClientInfo before the chat screen opens.
        HashMap<String, String> clientInfo = new HashMap<>();
        //设置用户昵称(必填)
        clientInfo.put("name", getUserInfo().getPhone() );
        //设置用户头像，绝对路径（选填）
        clientInfo.put("avatar", getUserInfo().getHead_portrait());
        Intent intent = new MQIntentBuilder(AllPassengersActivity.this)
                .setClientInfo(clientInfo)//用户资料
                .updateClientInfo(clientInfo)//用户资料
                .build();//获得客户端自定义跳转类
        startActivity(intent);
    }
}
