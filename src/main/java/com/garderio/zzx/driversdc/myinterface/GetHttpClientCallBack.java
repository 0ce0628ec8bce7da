/*
 * Generic result callback: onSuccess carries a typed model, and onFailure carries a message
 * string.
 */
package com.garderio.zzx.driversdc.myinterface;

public interface GetHttpClientCallBack<T> {
    void onSuccess(T model);
    void onFailure(String msg);
}
