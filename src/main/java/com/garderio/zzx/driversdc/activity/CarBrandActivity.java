/*
 * Lets the user pick a car brand, then a model, and returns both to the caller as an activity
 * result. On start, one GET fills the brand list. Tapping a brand requests that brand's models; on
 * success it records the brand id and name and refills the model list. Tapping a model sends the
 * model and brand ids and names back under RESUALT_CAR and finishes. Both lists share one
 * item-click handler that tells them apart by the parent view's id.
 */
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

public class CarBrandActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The caller must check for this code, since it is what setResult passes instead of RESULT_OK.
     */
    public static final int RESUALT_CAR = 15;

    @Bind(R.id.lvBrandCB)
    ListView lvBrandCB;
    @Bind(R.id.lvModelCB)
    ListView lvModelCB;

    private List<CarBrandModel> brands, carModels;
    private CarBrandAdapter brandAdapter, modelAdapter;
    /**
     * brandId and brandName are set in the same callback that fills carModels, so by the time a
     * model can be tapped they already hold the chosen brand.
     */
    private String modelId, modelName, brandId, brandName;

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
        brands = new ArrayList<>();
        carModels = new ArrayList<>();
        brandAdapter = new CarBrandAdapter(mContext, brands);
        modelAdapter = new CarBrandAdapter(mContext, carModels);
        lvBrandCB.setAdapter(brandAdapter);
        lvModelCB.setAdapter(modelAdapter);
        lvBrandCB.setOnItemClickListener(this);
        lvModelCB.setOnItemClickListener(this);
    }

    @Override
    protected void initLogic() {
        requestBrandInfo();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.lvBrandCB) {
            requestCarModel(position);

        } else if (parent.getId() == R.id.lvModelCB) {
            modelAdapter.changeSelected(position);
            // The numeric id is turned into text by concatenation, e.g. 7 becomes "7"; the extras
            // use the keys "modleId" and "modleName" as spelled, which the caller must read
            // exactly.
            modelId = carModels.get(position).getId() + "";
            modelName = carModels.get(position).getName();
            Intent intent = new Intent();
            intent.putExtra("modleId", modelId);
            intent.putExtra("modleName", modelName);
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
                    // A null body leaves brands empty, yet the adapter is still notified.
                    brands.addAll(response.body());
                }
                brandAdapter.notifyDataSetChanged();
            }
        });
    }

    private void requestCarModel(final int position) {
        Map<String, Object> params = new HashMap<>();
        // The callback reads brands again at the captured position; that index stays valid because
        // brands is only appended to, in requestBrandInfo.
        params.put("brand", brands.get(position).getId());
        HttpUtils.requestGet(mContext, Urls.requestCarModel, params, new JsonCallback<List<CarBrandModel>>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<List<CarBrandModel>> response) {
                // Clearing first keeps the previous brand's models from mixing in; a null body
                // leaves the model list empty while the brand is still marked selected.
                carModels.clear();
                if (response.body() != null) {
                    carModels.addAll(response.body());
                }
                brandId = brands.get(position).getId() + "";
                brandName = brands.get(position).getName();
                brandAdapter.changeSelected(position);
                modelAdapter.notifyDataSetChanged();
            }
        });
    }
}
