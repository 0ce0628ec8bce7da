/*
 * OkGo converter that turns an HTTP response into T, choosing the parse path from the target type.
 * convertResponse takes that type from a constructor argument or, when none was given, from the
 * subclass's generic superclass. It then dispatches to parseClass, parseParameterizedType or
 * parseType. Replies in the server envelope (status, msg, data) are unwrapped: status OK yields
 * the value, NOAUTH also posts an otherLogin CommonEnity on EventBus before failing, and any other
 * status throws IllegalStateException carrying the server msg.
 */
package com.garderio.zzx.driversdc.http;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.stream.JsonReader;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.utils.L;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class JsonConvert<T> implements Converter<T> {

    /**
     * Resolved lazily and cached: the first convertResponse stores the reflected type here, so
     * later calls skip the lookup.
     */
    private Type type;
    /**
     * When set and no Type was given, it takes precedence and goes straight to parseClass.
     */
    private Class<T> clazz;

    /**
     * The no-arg form relies on being created as an anonymous subclass such as new
     * JsonConvert<Foo>(){}, since the type is read from the generic superclass.
     */
    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                // Index 0 is JsonConvert's single type argument as written in the subclass
                // declaration.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }

        // A generic target such as List<Foo> or ServerData<Foo> takes the parameterized path, a
        // plain class goes to parseClass, and any other Type gets a streaming parse.
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // The whole body is read into memory as one string, which also consumes and closes the
        // body.
        String data = body.string();
        L.d("返回的数据:"+data);
        // For String targets, the envelope's data field is returned as it is, without further
        // parsing.
        if (rawType == String.class) {
            ServerData serverData = JSONObject.parseObject(data, ServerData.class);
            if (serverData == null) {
                throw new IllegalStateException("请求失败，返回数据为空！");
            }else {
                if (serverData.getStatus().equals("OK")){
                    return (T) serverData.getData();
                }else if (serverData.getStatus().equals("NOAUTH")) {
                    EventBus.getDefault().post(new CommonEnity("otherLogin"));
                    throw new IllegalStateException(serverData.getMsg());
                }else {
                    throw new IllegalStateException(serverData.getMsg());
                }
            }
        } else if (rawType == org.json.JSONObject.class) {
            // org.json targets skip the envelope and status check and parse the raw body directly.
            return (T) new org.json.JSONObject(data);
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(data);
        }  else {
            ServerData serverData= JSONObject.parseObject(data,ServerData.class);
            if (serverData==null)throw new IllegalStateException("请求失败，返回数据为空！");
            if (serverData.getStatus().equals("OK")){
                // On OK, data is parsed a second time with fastjson into rawType, so a reply with
                // status OK and an object in data yields that inner object.
                return (T) JSONObject.parseObject(serverData.getData(),rawType);
            }
            else if (serverData.getStatus().equals("NOAUTH")) {
                EventBus.getDefault().post(new CommonEnity("otherLogin"));
                throw new IllegalStateException(serverData.getMsg());
            }
            else {
                throw new IllegalStateException(serverData.getMsg());
            }
        }
    }

    private T parseType(Response response, Type type) throws Exception {
        if (type == null) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // Streams the body through Gson's JsonReader; the finally closes the response even when
        // parsing throws.
        JsonReader jsonReader = new JsonReader(body.charStream());
        try {
            return Convert.fromJson(jsonReader, type);
        } finally {
            response.close();
        }
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = type.getRawType();
        Type typeArgument = type.getActualTypeArguments()[0];
        if (rawType != ServerData.class) {
            // A generic type other than ServerData, such as List<Foo>, is treated as the type of
            // the envelope's data. The body is read as ServerData, and its data is converted into
            // the full parameterized type.
            ServerData serverData = JSONObject.parseObject(body.string(), ServerData.class);

            T t = Convert.fromJson(serverData.getData(), type);
            response.close();
            String status = serverData.getStatus();
            if (status.equals("OK")){
                return t;
            }
            else if (status.equals("NOAUTH")) {
                EventBus.getDefault().post(new CommonEnity("otherLogin"));
                throw new IllegalStateException(serverData.getMsg());
            }
            else{
                throw new IllegalStateException(serverData.getMsg());

            }
        } else {
            if (typeArgument == Void.class) {
                // ServerData<Void> reads only status and msg and is returned without a status
                // check, so the caller must inspect the status itself.
                SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toLzyResponse();
            } else {
                // Otherwise the whole envelope is parsed as ServerData<X>, and on OK the envelope
                // itself is returned.
                ServerData serverData = Convert.fromJson(jsonReader, type);
                response.close();
                String status = serverData.getStatus();
                if (status.equals("OK")) {
                    return (T) serverData;
                } else if (status.equals("NOAUTH")) {
                    EventBus.getDefault().post(new CommonEnity("otherLogin"));
                    throw new IllegalStateException(serverData.getMsg());
                } else {
                    throw new IllegalStateException(serverData.getMsg());
                }
            }
        }
    }
}
