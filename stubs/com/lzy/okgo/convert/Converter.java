// Stand-in for OkGo 3.x's Converter<T>: turns the raw OkHttp response into T (on the worker thread).
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {

    T convertResponse(Response response) throws Throwable;
}
