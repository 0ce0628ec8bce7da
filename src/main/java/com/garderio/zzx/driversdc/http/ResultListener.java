package com.garderio.zzx.driversdc.http;

/**
 * @description:网络请求返回接口
 */
public abstract class  ResultListener {
	//上传成功时调用此方法
	public abstract void onSuccess(String json,String msg);
	//上传失败时调用此方法
	public abstract void onFailure(String msg);
	//关闭弹出框等
	public void onFinish(){

	}
}
