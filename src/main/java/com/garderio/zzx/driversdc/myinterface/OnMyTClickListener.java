/*
 * Click listener that passes both the clicked index and its model of type T.
 */
package com.garderio.zzx.driversdc.myinterface;

/**
 * 点击事件
 */
public interface OnMyTClickListener<T> {
    void onClick(int index, T model);
}
