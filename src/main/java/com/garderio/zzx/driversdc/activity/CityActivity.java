/*
 * Walks a three-level list, provinces, then cities, then districts, reusing one ListView and
 * adapter that are refilled from the server at each level. level records which list is on screen.
 * The picked province and city codes and names are kept until a district tap returns all six
 * values to the caller.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.http.HttpUtils;
import com.garderio.zzx.driversdc.http.JsonCallback;
import com.garderio.zzx.driversdc.http.Urls;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省 -> 市 -> 区 选择,选完返回结果码16
 */
public class CityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Callers compare the result code against this value to know a district was chosen.
     */
    public static final int RESUALT_CITY = 16;

    private ListView lvCity;
    private ArrayAdapter<String> adapter;
    /**
     * names and codes are parallel lists: index i in each describes the same row, so a tapped
     * position picks both.
     */
    private List<String> names = new ArrayList<>();
    private List<String> codes = new ArrayList<>();
    /**
     * level only increases, from 0 to 2. A tap at level 2 ends the screen.
     */
    private int level;//0省 1市 2区
    private String proCode, cityCode, proName, cityName;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_city);
    }

    @Override
    protected void initView() {
        setTitle("选择省份");
        lvCity = findViewById(R.id.lvCity);
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names);
        lvCity.setAdapter(adapter);
        lvCity.setOnItemClickListener(this);
    }

    @Override
    protected void initLogic() {
        requestArea(Urls.requestPro, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (level == 0) {
            proCode = codes.get(position);
            proName = names.get(position);
            level = 1;
            setTitle("选择城市");
            requestArea(Urls.requestCity, proCode);
        } else if (level == 1) {
            cityCode = codes.get(position);
            cityName = names.get(position);
            level = 2;
            setTitle("选择区县");
            // Districts use the same requestCity URL as cities, queried with the city code instead
            // of the province code.
            requestArea(Urls.requestCity, cityCode);
        } else {
            Intent intent = new Intent();
            intent.putExtra("proCode", proCode);
            intent.putExtra("cityCode", cityCode);
            intent.putExtra("areaCode", codes.get(position));
            intent.putExtra("proName", proName);
            intent.putExtra("cityName", cityName);
            intent.putExtra("areaName", names.get(position));
            setResult(RESUALT_CITY, intent);
            finish();
        }
    }

    /**
     * 省份不带参数;市和区按上一级的code查询,每项有code和name
     */
    private void requestArea(String url, String code) {
        Map<String, Object> params = null;
        if (code != null) {
            params = new HashMap<>();
            params.put("code", code);
        }
        HttpUtils.requestGet(mContext, url, params, new JsonCallback<String>(mContext, "加载中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // Lists are cleared only on success, so a failed request keeps the previous
                // level's rows on screen.
                names.clear();
                codes.clear();
                JSONArray array = JSON.parseArray(response.body());
                // If parseArray yields null, both lists stay empty and an empty list is shown.
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        codes.add(array.getJSONObject(i).getString("code"));
                        names.add(array.getJSONObject(i).getString("name"));
                    }
                }
                // The adapter wraps names directly, so one notify after both lists are refilled
                // redraws the new rows.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
