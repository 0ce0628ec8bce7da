/*
 * Shows the message list. The RecyclerView adapter wraps the models list, and a single GET to the
 * message-list URL in initLogic fills it. The request shows a loading dialog through JsonCallback,
 * and the parsed list is appended to models before the adapter is notified.
 */
package com.garderio.zzx.driversdc.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.adapter.MessageAdapter;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.MsgModel;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private MessageAdapter adapter;
    /**
     * Created in initView and shared by reference with MessageAdapter, so it exists before
     * initLogic adds to it.
     */
    private List<MsgModel> models;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initView() {
        setTitle("消息");
        mRecyclerView = findViewById(R.id.mRecyclerView);
        models = new ArrayList<>();
        adapter = new MessageAdapter(models);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initLogic() {
        HttpUtils.requestGet(mContext, Urls.request_MessageList, null, new JsonCallback<List<MsgModel>>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<List<MsgModel>> response) {
                // A null body leaves the list empty, but the notify still runs.
                if (response.body() != null) {
                    // addAll appends to the list, so a second load would add its rows after the
                    // existing ones.
                    models.addAll(response.body());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
