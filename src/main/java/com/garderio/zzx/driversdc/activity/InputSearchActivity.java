/*
 * Lets the user type a place name and geocodes it within the city given in the "city" extra. Each
 * point found is then reverse-geocoded to get a display address and an area code. Three parallel
 * lists (names, points, codes) are cleared on every edit and appended together in each
 * reverse-geocode callback, so one index means the same place in all three. Tapping a row returns
 * that index's data and closes the screen, and replies for a keyword that no longer matches the
 * trimmed input are dropped.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.garderio.zzx.driversdc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点搜索:输入地名,在当前城市内查找,点选后以结果码12返回坐标、名称和区域编码
 */
public class InputSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Result code passed to setResult; the calling screen must check for this value when it
     * handles the result.
     */
    public static final int RESUALT_SEARCH = 12;

    private EditText edSearch;
    private ListView lvSearch;
    private ArrayAdapter<String> adapter;
    /**
     * This is the adapter's own backing list, so rows change by clearing or adding here and then
     * calling notifyDataSetChanged. It stays index-aligned with points and codes.
     */
    private List<String> names = new ArrayList<>();
    private List<LatLonPoint> points = new ArrayList<>();
    private List<String> codes = new ArrayList<>();
    private String city;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A null city is passed as-is into every GeocodeQuery built by search.
        city = extras.getString("city");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_search);
    }

    @Override
    protected void initView() {
        setTitle("搜索地点");
        edSearch = findViewById(R.id.edSearch);
        lvSearch = findViewById(R.id.lvSearch);
        // The adapter is built on the names list object itself, so later changes to names show up
        // after a notify.
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names);
        lvSearch.setAdapter(adapter);
        lvSearch.setOnItemClickListener(this);
    }

    @Override
    protected void initLogic() {
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three lists are cleared together so the index alignment that onItemClick
                // relies on holds. The notify right after empties the visible list before any new
                // request starts.
                names.clear();
                points.clear();
                codes.clear();
                adapter.notifyDataSetChanged();
                String keyword = s.toString().trim();
                // Blank or whitespace-only input only clears the list and starts no request.
                if (!checkEmpty(keyword)) {
                    search(keyword);
                }
            }
        });
    }

    /**
     * 地名查坐标,再由坐标查地址名称和区域编码;输入已变的结果丢弃
     */
    private void search(final String keyword) {
        // A new GeocodeSearch is made on every edit, so several requests can be in flight at once;
        // the keyword checks in the callbacks keep stale replies out.
        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // Only code 1000 with a non-null result is used. For example, typing "ab" and then
                // "abc" starts two searches; when the "ab" reply arrives the box reads "abc", so
                // it is ignored. Each address found starts its own reverse lookup, so rows appear
                // in reply order.
                if (rCode == 1000 && result != null && keyword.equals(edSearch.getText().toString().trim())) {
                    for (GeocodeAddress address : result.getGeocodeAddressList()) {
                        searchName(keyword, address.getLatLonPoint());
                    }
                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }
        });
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(keyword, city));
    }

    /**
     * Reverse-geocodes one point; the keyword is carried along so the reply can be dropped if the
     * input changed in the meantime.
     */
    private void searchName(final String keyword, final LatLonPoint point) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // A non-null address is also required, since both the format address and the area
                // code are read from it.
                if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null
                        && keyword.equals(edSearch.getText().toString().trim())) {
                    // The three lists are appended in one step, so position i in names always
                    // pairs with position i in codes and points.
                    names.add(result.getRegeocodeAddress().getFormatAddress());
                    codes.add(result.getRegeocodeAddress().getAdCode());
                    points.add(point);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Looks up the address within a 200 radius of the point, which is given in AMap
        // coordinates.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200f, GeocodeSearch.AMAP));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Coordinates are sent as strings built by concatenation, so the receiver must read them
        // with getStringExtra and parse them.
        intent.putExtra("searchLat", points.get(position).getLatitude() + "");
        intent.putExtra("searchLng", points.get(position).getLongitude() + "");
        intent.putExtra("searchName", names.get(position));
        intent.putExtra("cityCode", codes.get(position));
        setResult(RESUALT_SEARCH, intent);
        finish();
    }
}
