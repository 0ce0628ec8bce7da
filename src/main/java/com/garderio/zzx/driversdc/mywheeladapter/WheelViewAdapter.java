package com.garderio.zzx.driversdc.mywheeladapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * The interface that describes the adapter for the wheel view.
 */
//一些方法的定义，继承该接口的类，必须重写这个方法才行的.。
public interface WheelViewAdapter {
    /**
     * Gets items count
     * 1获取数据个数
     * @return the count of wheel items
     */
    public int getItemsCount();
    
    /**
     * Gets a view for item at the specified position
     * 2获取指定索引的View  特殊Item
     * @param index the item position in the wheel
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    public View getItem(int index, View convertView, ViewGroup parent);
    
    /**
     * Gets a view for an item to uses as an empty item
     * 3获取空Item
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view with eventually be attached to
     * @return the empty item View, or null if an empty item uses the default
     * view
     */
    public View getEmptyItem(View convertView, ViewGroup parent);
    
    /**
     * Register an observer that is called when changes happen to the data used
     * by this adapter.  
     * @param observer
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer
     * @param observer the previously registered with  "registerDataSetObserver" observer
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
