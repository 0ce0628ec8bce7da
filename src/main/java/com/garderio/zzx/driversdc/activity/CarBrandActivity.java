package com.garderio.zzx.driversdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.adapter.CarBrandAdapter;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.model.CarBrandModel;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A two-step picker: choosing a brand loads its models, and choosing a model returns both ids and
 * names under RESUALT_CAR, then finishes.
 */
public class CarBrandActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The result code 15 is what the caller must test for. It is passed instead of RESULT_OK.
     */
    public static final int RESUALT_CAR = 15;

    @Bind(R.id.lvBrandCB)
    ListView lvBrandCB;
    @Bind(R.id.lvModelCB)
    ListView lvModelCB;

    private List<CarBrandModel> infos1, infos2;
    private CarBrandAdapter adapter1, adapter2;
    private String modleId, modleName, brandId, brandName;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_brand);
    }

    @Override
    protected void initView() {
        setTitle("设置车辆");
        infos1 = new ArrayList<>();
        infos2 = new ArrayList<>();
        adapter1 = new CarBrandAdapter(mContext, infos1);
        adapter2 = new CarBrandAdapter(mContext, infos2);
        lvBrandCB.setAdapter(adapter1);
        lvModelCB.setAdapter(adapter2);
        lvBrandCB.setOnItemClickListener(this);
        lvModelCB.setOnItemClickListener(this);
    }

    @Override
    protected void initLogic() {
        requestBrandInfo();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener and are told apart by the parent view id.
        if (parent.getId() == R.id.lvBrandCB) {
            requestCarModel(position);

        } else if (parent.getId() == R.id.lvModelCB) {
            adapter2.changeSelected(position);
            modleId = infos2.get(position).getId() + "";
            modleName = infos2.get(position).getName();
            Intent intent = new Intent();
            intent.putExtra("modleId", modleId);
            intent.putExtra("modleName", modleName);
            // brandId is always set here, because model rows exist only after a brand request has
            // succeeded and recorded it.
            intent.putExtra("brandId", brandId);
            intent.putExtra("brandName", brandName);
            setResult(RESUALT_CAR, intent);
            finish();
        }
    }


    private void requestBrandInfo() {
        HttpUtils.requestGet(mContext, Urls.requestCarBrand, null, new JsonCallback<List<CarBrandModel>>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<List<CarBrandModel>> response) {
                if (response.body() != null) {
                    // Items are appended, not replaced. This relies on the request running once,
                    // from initLogic.
                    infos1.addAll(response.body());
                }
                adapter1.notifyDataSetChanged();
            }
        });
    }

    private void requestCarModel(final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("brand", infos1.get(position).getId());
        HttpUtils.requestGet(mContext, Urls.requestCarModel, params, new JsonCallback<List<CarBrandModel>>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<List<CarBrandModel>> response) {
                // The list is cleared first so models of an earlier brand do not linger. A null
                // body leaves the model list empty.
                infos2.clear();
                if (response.body() != null) {
                    infos2.addAll(response.body());
                }
                // The brand is recorded and highlighted only once the response arrives. A failed
                // request keeps the previous choice.
                brandId = infos1.get(position).getId() + "";
                brandName = infos1.get(position).getName();
                adapter1.changeSelected(position);
                adapter2.notifyDataSetChanged();
            }
        });
    }
}
