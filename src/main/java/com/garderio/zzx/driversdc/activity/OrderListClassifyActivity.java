/*
 * Shows one trip's orders in two tabs, normal trips and express orders, each a fragment inside a
 * ViewPager. getBundleExtras creates both fragments and passes each the activity's extras bundle,
 * so both see the same "driverTripId". initView needs those fragments: it pairs each with its tab
 * title, sets the pager adapter over that list and links the TabLayout to the pager. The items
 * list is the one source of page count, fragments and titles.
 */
package com.garderio.zzx.driversdc.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.fragment.NormalOrderDetailFragment;
import com.garderio.zzx.driversdc.fragment.SuYunOrderDetailFragment;

import java.util.ArrayList;
import java.util.List;

import self.androidbase.utils.DensityUtils;

/**
 * @desc 描述:行程分类列表
 */
public class OrderListClassifyActivity extends BaseActivity {
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private NormalOrderDetailFragment normalOrderFragment;
    private SuYunOrderDetailFragment suYunOrderDetailFragment;

    /**
     * The index in this list is the tab and page position, so the order of the add calls sets the
     * tab order.
     */
    private List<Pair<String, Fragment>> items;
    private int driverTripId;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_list_classify);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        normalOrderFragment = new NormalOrderDetailFragment();
        suYunOrderDetailFragment = new SuYunOrderDetailFragment();

        // Both fragments get the same extras bundle as their arguments.
        normalOrderFragment.setArguments(extras);
        suYunOrderDetailFragment.setArguments(extras);
    }

    @Override
    protected void initView() {
        setTitle("我的订单");
        items = new ArrayList<>();
        items.add(new Pair<String, Fragment>("普通行程", normalOrderFragment));
        items.add(new Pair<String, Fragment>("快件订单", suYunOrderDetailFragment));
        viewPager.setAdapter(new OrderAdapter(getSupportFragmentManager()));
        // The TabLayout's first child is the strip that holds the tab views. The divider goes
        // between tabs, with a 10dp padding converted to pixels.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider));
        linearLayout.setDividerPadding(DensityUtils.dip2px(mContext, 10));
        // This is called after setAdapter, so the tabs are created from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initLogic() {

    }

    /**
     * Serves the fragments already made in getBundleExtras from the outer items list, rather than
     * building new ones in getItem.
     */
    private class OrderAdapter extends FragmentPagerAdapter {

        OrderAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return items.get(position).second;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).first;
        }
    }

}
