package com.garderio.zzx.driversdc.mywheelview;

/**
 * Text wheel adapter; indexes start at 0, and a maximum length of -1 means no width limit.
 */
public interface WheelAdapter {
    /**
     * 获取数据条数
     * @return the items count
     */
    int getItemsCount();
    /**
     * 根据位置取数据, 索引从0开始.
     * Get a wheel item by index.
     * 
     * @param index the item index 索引
     * @return the item or null if item is empty 是空的，就返回空
     */
    String getItem(int index);
    /**
     * Gets maximum item length. It is used to determine the wheel width.
     * If -1 is returned there will be no limits, the width will be like {@link LayoutParams#WRAP_CONTENT}.
     * @return the maximum length of item
     */
    int getMaximumLength();
}
