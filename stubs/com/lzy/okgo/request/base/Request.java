// Stand-in for OkGo 3.x's request base (com.lzy.okgo.request.base.Request): builds and runs one OkHttp call.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    /** 子类给出 url 与 body */
    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * onStart 在主线程, 请求与 convertResponse 在 OkHttp 的工作线程,
     * 然后 onSuccess 或 onError, 最后 onFinish, 都回到主线程
     */
    public void execute(final Callback<T> callback) {
        okhttp3.Request.Builder builder = generateRequest().tag(tag);
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        Runnable start = new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkGo retries a timed-out call up to its retry count, three by default,
                        // before reporting it; this stub sends every failure straight to onError
                        // and then onFinish.
                        deliverError(callback, e);
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response rawResponse) {
                        int code = rawResponse.code();
                        if (code == 404 || code >= 500) {
                            rawResponse.close();
                            deliverError(callback, new IllegalStateException("网络错误, 服务器返回 " + code));
                            return;
                        }
                        try {
                            T body = callback.convertResponse(rawResponse);
                            final Response<T> response = new Response<>();
                            response.setBody(body);
                            OkGo.getInstance().getDelivery().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(response);
                                    callback.onFinish();
                                }
                            });
                        } catch (Throwable t) {
                            deliverError(callback, t);
                        } finally {
                            rawResponse.close();
                        }
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            OkGo.getInstance().getDelivery().post(start);
        }
    }

    private void deliverError(final Callback<T> callback, Throwable t) {
        final Response<T> response = new Response<>();
        response.setException(t);
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
