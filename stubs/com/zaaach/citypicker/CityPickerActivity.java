// Stand-in for CityPicker 1.x's CityPickerActivity (com.zaaach:citypicker, not served): a list of cities from assets/area.json.
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import self.androidbase.json.AreaJsonBean;
import self.androidbase.utils.ReadAssetsJsonUtil;

public class CityPickerActivity extends Activity {

    public static final String KEY_PICKED_CITY = "picked_city";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        final List<String> cities = new ArrayList<>();
        List<AreaJsonBean> provinces = ReadAssetsJsonUtil.getArea(this);
        if (provinces != null) {
            for (AreaJsonBean province : provinces) {
                if (province.getChildren() == null) continue;
                for (AreaJsonBean city : province.getChildren()) {
                    cities.add(city.getName());
                }
            }
        }
        // A flat list of city names is all that shows, without the search, hot cities, located
        // city and letter index of CityPicker's own screen.
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra(KEY_PICKED_CITY, cities.get(position)));
                finish();
            }
        });
        setContentView(listView);
    }
}
